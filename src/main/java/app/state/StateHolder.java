package app.state;

import i0.l_2;

/**
 * Read access to an l_2 and its StateSpec.
 */
public interface StateHolder {

    l_2 getStore();

    StateSpec getSpec();
}
