package internal;

/**
 * The settings a SettingsHolder holds; SettingsHolder only stores and hands out the instance.
 */
public class SettingsData {
}
