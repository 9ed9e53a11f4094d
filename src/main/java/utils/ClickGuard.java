package utils;

/** The app-wide premium state: set from what billing answers (billing.ClickGuard). */
public class ClickGuard {
    /** True once premium is bought: no ad is requested or shown. */
    public static boolean adsDisabled = false;
    /** The premium price as billing formats it, shown in the premium dialog. */
    public static String premiumPrice = "";
}
