/*
 * Holds a SettingsData reference that setSettings replaces while holding lock.
 */
package app.settings;

import internal.SettingsData;

public final class SettingsHolder {
    public final Object lock = new Object();
    public SettingsData settings;

    public final void setSettings(SettingsData data) {
        synchronized (lock) {
            // The field is public and not volatile, so a reader reliably sees this write only by
            // also synchronizing on lock.
            this.settings = data;
        }
    }
}
