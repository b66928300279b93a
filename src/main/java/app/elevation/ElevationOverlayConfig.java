/*
 * Reads theme attributes and the screen density once, at construction, into public final fields:
 * whether the elevation overlay is on, plus the overlay, accent and surface colors.
 */
package app.elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.R;

public final class ElevationOverlayConfig {

  /**
   * Math.round of 5.1000000000000005 returns 5L, and the int cast leaves 5.
   */
  public static final int ALPHA_OFFSET = (int) Math.round(5.1000000000000005);

  public final boolean overlayEnabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayConfig(Context context) {
    // Each lookup falls back to its given default (false or color 0) when the theme does not
    // resolve the attribute.
    this.overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
