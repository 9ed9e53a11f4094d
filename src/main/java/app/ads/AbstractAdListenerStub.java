/*
 * Abstract base joining BaseStub with the AdOverlayLifecycle callbacks; its constructor always
 * passes null to BaseStub.
 */
package app.ads;

public abstract class AbstractAdListenerStub extends BaseStub implements AdOverlayLifecycle {
    public static final int NO_FLAGS = 0;

    protected AbstractAdListenerStub() {
        super(null);
    }
}
