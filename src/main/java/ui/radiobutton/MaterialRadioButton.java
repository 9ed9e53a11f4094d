package ui.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.u_2;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import d.b_2;

import f6.k_2;

import h6.c_2;

/** Radio button styled with the Material components radio button style. */
public class MaterialRadioButton extends u_2 {

  /**
   * Order matters: a ColorStateList uses the first set that matches, and colors[i] in
   * getMaterialThemeColorsTintList pairs with stateSets[i].
   */
  public static final int[][] stateSets = new int[][] {
      new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
      new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
  };

  public boolean useMaterialThemeColors;
  public ColorStateList materialThemeTintList;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        o6.a_2.a(
            context, attrs, R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);

    Context context2 = getContext();

    TypedArray attributes =
        k_2.d(
            context2,
            attrs,
            o5.a_2.q,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // Index 0 and 1 are positions in the o5.a_2.q array passed above. An explicit tint from index
    // 0 is set only when it is present.
    if (attributes.hasValue(0)) {
      setButtonTintList(c_2.a(context2, attributes, 0));
    }

    useMaterialThemeColors = attributes.getBoolean(1, false);
    // The array is recycled once both values are read, so it must not be used afterwards.
    attributes.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Theme colors apply only when no tint list exists yet, so an explicit tint keeps priority.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Sets {@code MaterialRadioButton} to be tinted from the Material theme's color primitives.
   *
   * <p>The button will be tinted with:
   *
   * <ul>
   *   <li>{@code colorControlActivated} when checked and enabled
   *   <li>{@code colorOnSurface} at 54% alpha when unchecked and enabled
   *   <li>{@code colorOnSurface} at 38% alpha when disabled
   * </ul>
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false clears the tint list entirely, including one set from attributes.
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {

    // Built on first use and reused after that. Entries 2 and 3 both use 0.38, so a disabled
    // button looks the same whether checked or not.
    if (materialThemeTintList == null) {
      int colorControlActivated = b_2.d(this, R.attr.colorControlActivated);
      int colorOnSurface = b_2.d(this, R.attr.colorOnSurface);
      int colorSurface = b_2.d(this, R.attr.colorSurface);

      int[] colors = new int[stateSets.length];
      colors[0] = b_2.e(colorSurface, colorControlActivated, 1f);
      colors[1] = b_2.e(colorSurface, colorOnSurface, 0.54f);
      colors[2] = b_2.e(colorSurface, colorOnSurface, 0.38f);
      colors[3] = b_2.e(colorSurface, colorOnSurface, 0.38f);
      materialThemeTintList = new ColorStateList(stateSets, colors);
    }
    return materialThemeTintList;
  }
}
