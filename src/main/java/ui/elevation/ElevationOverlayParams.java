/*
 * Reads the theme's elevation overlay settings from a Context once: whether overlays are enabled,
 * the overlay and surface colors, and the display density. Missing attributes fall back to false
 * and to color 0, which is transparent.
 */
package ui.elevation;

import android.content.Context;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayParams {

    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayParams(Context context) {
        overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Pixels per dp. For example, 2.0 means one dp is two pixels.
        this.density = context.getResources().getDisplayMetrics().density;
    }

}
