/*
 * Declares a boolean flag for adshield instrumentation whose default is false.
 */
package app.ads;

public final class AdShieldFlags {
    public static final FlagDefinition<Boolean> ADSHIELD_INSTRUMENTATION_FLAG = FlagDefinition.of("gads:adshield:enable_adshield_instrumentation", false);
}
