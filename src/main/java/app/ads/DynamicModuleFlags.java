/*
 * Declares a boolean flag for using the dynamic module, defaulting to true.
 */
package app.ads;

public final class DynamicModuleFlags {
    public static final FlagDefinition<Boolean> DYNAMIC_MODULE_FLAG = FlagDefinition.of("gads:sdk_use_dynamic_module", true);
}
