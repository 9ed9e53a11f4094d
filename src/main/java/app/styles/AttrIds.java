/*
 * Holds five static int arrays of attribute resource IDs, one per style group. Each array is
 * sorted in ascending order, the order Android's obtainStyledAttributes requires of an attribute
 * array.
 */
package app.styles;

public final class AttrIds {
    public static final int[] layoutAttrs = new int[] {
            16843173, 16843551, 16844359, 2130968624, 2130969113
    };
    public static final int[] gridAttrs = new int[] {
            2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028
    };
    public static final int[] shapeAttrs = new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969020, 2130969029, 2130969030,
            2130969031, 2130969624
    };
    public static final int[] textAttrs = new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };
    /**
     * Its first ID is also the first entry of layoutAttrs.
     */
    public static final int[] tintAttrs = new int[] {
            16843173, 16844052
    };
}
