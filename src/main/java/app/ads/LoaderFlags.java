/*
 * Declares two boolean flags, both defaulting to false, for forcing dynamite loading or local
 * loading.
 */
package app.ads;

public final class LoaderFlags {
    public static final FlagDefinition<Boolean> forceDynamiteLoading = FlagDefinition.of("gad:force_dynamite_loading_enabled", false);
    public static final FlagDefinition<Boolean> forceLocalLoading = FlagDefinition.of("gad:force_local_loading_enabled", false);
}
