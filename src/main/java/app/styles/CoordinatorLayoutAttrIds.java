/*
 * Holds two constant int arrays of attribute resource ids; in any TypedArray obtained with one of
 * these arrays, each value sits at the index its id has here, so the order of entries matters.
 */
package app.styles;

public final class CoordinatorLayoutAttrIds {

    // Attribute resource ids
    public static final int[] attrs = new int[] {
            2130969112,
            2130969467
    };

    /**
     * The array references are final, but their elements can still be changed at runtime.
     */
    public static final int[] layoutParamsAttrs = new int[] {
            16842931,
            2130969123,
            2130969124,
            2130969125,
            2130969174,
            2130969184,
            2130969185
    };
}
