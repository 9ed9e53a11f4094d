package ui.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;

/** Radio button styled with the Material components radio button style. */
public class MaterialRadioButton extends AppCompatRadioButton {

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
        com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(
            context, attrs, R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);

    Context context2 = getContext();

    TypedArray attributes =
        ThemeEnforcement.obtainStyledAttributes(
            context2,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // The indexes are positions in the MaterialRadioButton styleable passed above. An explicit tint
    // is set only when it is present.
    if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      setButtonTintList(MaterialResources.getColorStateList(context2, attributes, R.styleable.MaterialRadioButton_buttonTint));
    }

    useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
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
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

      int[] colors = new int[stateSets.length];
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      materialThemeTintList = new ColorStateList(stateSets, colors);
    }
    return materialThemeTintList;
  }
}
