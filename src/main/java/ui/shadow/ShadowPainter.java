/*
 * Holds the paints and gradient colour data used to draw a soft shadow. A base colour is split
 * into start, middle and end shades of falling alpha, and the start shade becomes shadowPaint's
 * colour.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowPainter {

  @NonNull public final Paint shadowPaint;
  @NonNull public final Paint cornerPaint;
  @NonNull public final Paint edgePaint;

  public int startColor;
  public int midColor;
  public int endColor;

  /**
   * The static arrays are shared by every instance and start filled with zeros; the colour arrays
   * have three and four slots, matching the three edge stops and four corner stops.
   */
  public static final int[] shadowColors = new int[3];
  public static final float[] shadowStops = new float[]{0f, .5f, 1f};
  public static final int[] cornerColors = new int[4];
  public static final float[] cornerStops = new float[]{0f, 0f, .5f, 1f};

  public final Path path = new Path();

  public Paint clearPaint;

  /**
   * shadowPaint must exist before setBaseColor runs, since that method writes its colour;
   * edgePaint copies cornerPaint's dither flag and fill style.
   */
  public ShadowPainter() {
    shadowPaint = new Paint();
    setBaseColor(Color.BLACK);
    clearPaint = new Paint();
    clearPaint.setColor(Color.TRANSPARENT);
    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);
    edgePaint = new Paint(cornerPaint);
  }

  public void setBaseColor(int baseColor) {
    // Alphas are 68, 20 and 0 out of 255; for black this gives 0x44000000, 0x14000000 and fully
    // transparent.
    startColor = ColorUtils.setAlphaComponent(baseColor, 68);
    midColor = ColorUtils.setAlphaComponent(baseColor, 20);
    endColor = ColorUtils.setAlphaComponent(baseColor, 0);
    shadowPaint.setColor(startColor);
  }

}
