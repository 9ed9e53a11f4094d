/*
 * Copies three booleans from an AdConfig at construction, so later changes to that config don't
 * show here.
 */
package app.settings;

import internal.AdConfig;

public final class FlagSnapshot {
    public final boolean dynamiteEnabled;
    public final boolean localEnabled;
    public final boolean adshieldEnabled;

    public FlagSnapshot(AdConfig config) {
        dynamiteEnabled = config.dynamiteEnabled;
        localEnabled = config.localEnabled;
        adshieldEnabled = config.adshieldEnabled;
    }
}
