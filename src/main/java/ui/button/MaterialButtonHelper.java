/*
 * Builds the button background as a ripple whose content is an inset two-layer stack, with a
 * stroke layer under a filled, stroked background layer, and whose mask is a white shape. It then
 * keeps those drawables in step with the shape, insets and strokes. createBackground must run
 * before the getters return anything, because they all dig through layerDrawable and return null
 * while it is unset.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.view.ViewCompat;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/**
 * Builds and updates the background drawables of a {@link MaterialButton}.
 */
public class MaterialButtonHelper {

    /**
     * Shape used for all three shape drawables the next time createBackground runs;
     * setShapeAppearance also updates any that are already built.
     */
    public ShapeAppearanceModel shapeAppearance;

    public final MaterialButton button;

    /**
     * Insets around the two-layer stack, in the order left, top, right, bottom; updatePadding
     * changes only top and bottom.
     */
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public Drawable shapeDrawable;
    /**
     * The ripple built by createBackground, held as a LayerDrawable; it is null until then, which
     * makes every getter return null.
     */
    public LayerDrawable layerDrawable;
    public int elevation;
    /**
     * When true, the stroke layer's outline is drawn in the theme's colorSurface; otherwise it is
     * transparent.
     */
    public boolean useSurfaceColor = false;
    public boolean backgroundReady = false;
    public boolean rippleEnabled = false;

    public boolean pendingUpdate;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        button = materialButton;
        shapeAppearance = shapeAppearanceModel;
    }

    public void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        shapeAppearance = shapeAppearanceModel;

        // Before createBackground each getter returns null, so only the field changes, and the new
        // shape applies when the background is built.
        if (getBackground() != null) {
            MaterialShapeDrawable background = getBackground();
            background.setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getRippleBackground() != null) {
            MaterialShapeDrawable rippleBackground = getRippleBackground();
            rippleBackground.setShapeAppearanceModel(shapeAppearanceModel);
        }

        if (getMaterialShapeDrawable() != null) {
            Shapeable materialShapeDrawable = getMaterialShapeDrawable();
            materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Shifts the button's top and bottom padding by how much each inset changes, keeping content
     * at the same distance from the inset edge. For example, padding top 20 with insetTop going
     * from 4 to 6 gives padding top 20 + 6 - 4 = 22. Start and end padding are kept as read.
     */
    public final void updatePadding(int paddingTop, int paddingBottom) {
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop2 = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom2 = button.getPaddingBottom();

        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;

        // The insets are stored before createBackground, so a background built here uses the new
        // values.
        insetBottom = paddingBottom;
        insetTop = paddingTop;

        if (!backgroundReady) {
            createBackground();
        }

        ViewCompat.setPaddingRelative(
                button,
                paddingStart,
                (paddingTop2 + paddingTop) - oldInsetTop,
                paddingEnd,
                (paddingBottom2 + paddingBottom) - oldInsetBottom);
    }

    public final void createBackground() {
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(shapeAppearance);
        backgroundDrawable.initializeElevationOverlay(button.getContext());
        backgroundDrawable.setTintList(backgroundTint);
        if (tintMode != null) {
            backgroundDrawable.setTintMode(tintMode);
        }
        backgroundDrawable.setStroke(strokeWidth, strokeColor);

        MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // The stroke layer has a transparent fill, so only its outline shows around the
        // background.
        strokeDrawable.setTint(Color.TRANSPARENT);
        strokeDrawable.setStroke(
                strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeAppearance);
        shapeDrawable = maskDrawable;
        // The white fill makes the mask opaque over the whole shape, so the ripple is clipped to
        // it.
        maskDrawable.setTint(Color.WHITE);

        // The stroke layer lies under the background; both are inset inside the ripple
        layerDrawable = new RippleDrawable(
                RippleUtils.sanitizeRippleDrawableColor(rippleColor),
                new InsetDrawable(
                        new LayerDrawable(new Drawable[] {strokeDrawable, backgroundDrawable}),
                        insetLeft, insetTop, insetRight, insetBottom),
                shapeDrawable);
        button.setBackground(layerDrawable);

        // The background is read back through the new layer tree, so this must follow the
        // assignment of layerDrawable; it sets the elevation on the background layer.
        MaterialShapeDrawable background = getBackground();
        if (background != null) {
            background.setElevation(elevation);
        }
    }

    /**
     * The ripple built here has two layers, content then mask, so index 1 yields the mask shape; a
     * drawable with more than two layers yields index 2 instead.
     */
    public Shapeable getMaterialShapeDrawable() {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            Drawable drawable =
                    layerDrawable.getNumberOfLayers() > 2
                            ? layerDrawable.getDrawable(2)
                            : layerDrawable.getDrawable(1);
            return (Shapeable) drawable;
        } else {
            return null;
        }
    }

    /**
     * Gets the background shape drawable of the button.
     *
     * @return The background drawable, or null before the background has been created.
     */
    public MaterialShapeDrawable getBackground() {
        return getLayerBackground(false);
    }

    /**
     * Gets one of the two shape layers inside the inset background.
     *
     * @param forRipple {@code true} for the stroke layer, {@code false} for the background layer
     * @return The requested layer, or null before the background has been created.
     */
    public final MaterialShapeDrawable getLayerBackground(boolean forRipple) {
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }

        // Layer 0 of the ripple is the InsetDrawable. Inside its LayerDrawable, index 0 is the
        // stroke layer and index 1 the background layer, matching the order in which
        // createBackground adds them.
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()).getDrawable(
                !forRipple ? 1 : 0);
    }

    public final MaterialShapeDrawable getRippleBackground() {
        return getLayerBackground(true);
    }

    /**
     * Reapplies stroke width and colors to both layers. It does nothing before the background
     * exists, and the stroke layer is updated only together with the background.
     */
    public final void updateTint() {
        MaterialShapeDrawable background = getBackground();
        MaterialShapeDrawable rippleBackground = getRippleBackground();
        if (background != null) {
            background.setStroke(strokeWidth, strokeColor);
            if (rippleBackground != null) {
                rippleBackground.setStroke(
                        strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }
}
