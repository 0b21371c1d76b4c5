/*
 * Tints the theme's surface color toward the theme's overlay color by an amount that grows with
 * elevation. The constructor reads the theme attributes once. compositeOverlayColor then returns a
 * color unchanged unless overlays are enabled and the color, ignoring alpha, equals the theme
 * surface.
 */
package app.ui.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import cn.opip.tool.R;

/** 根据高度为主题表面颜色叠加覆盖色 */
public class ElevationOverlayProvider {

    /** 为true时启用高度覆盖，取自主题的elevationOverlayEnabled属性。
     */
    public final boolean enabled;

    // 主题的elevationOverlayColor
    public final int overlayColor;

    // 主题的表面颜色，用于判断是否应用覆盖
    @ColorInt
    public final int surfaceColor;

    /**
     * 系统显示的密度比例
     */
    public final float displayDensity;

    public ElevationOverlayProvider(@NonNull Context context) {
        // If the theme lacks these attributes, enabled becomes false and the colors become 0. With
        // enabled false, compositeOverlayColor returns its input untouched.
        this.enabled = MaterialAttributes.resolveBoolean(
                context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /** 返回给定的suggestedSurfaceColor的组合表面颜色 */
    @ColorInt
    public int compositeOverlayColor(@ColorInt int suggestedSurfaceColor, float elevationDp) {
        if (!enabled || !isThemeSurfaceColor(suggestedSurfaceColor)) {
            // 未启用或不是主题表面颜色时原样返回
            return suggestedSurfaceColor;
        }

        float overlayAlphaFraction = calculateOverlayAlphaFraction(elevationDp);
        int backgroundAlpha = Color.alpha(suggestedSurfaceColor);
        // Compositing is done on the opaque color and the original alpha is restored afterwards,
        // so a surface with alpha 128 still has alpha 128.
        int opaqueSuggestedSurfaceColor = ColorUtils.setAlphaComponent(suggestedSurfaceColor, 255);
        int compositeOverlayFraction =
                MaterialColors.layer(opaqueSuggestedSurfaceColor, overlayColor, overlayAlphaFraction);
        return ColorUtils.setAlphaComponent(compositeOverlayFraction, backgroundAlpha);
    }

    private boolean isThemeSurfaceColor(@ColorInt int color) {
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    /** 计算给定高度的叠加色透明度(0-1)。 */
    private float calculateOverlayAlphaFraction(float elevation) {
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }
        float dp = elevation / displayDensity;
        // Zero or negative elevation, or a non-positive density, gives no overlay. Example:
        // density 2 and elevation 8 give dp 4 and log1p(4) of about 1.61, so (4.5 × 1.61 + 2) /
        // 100 ≈ 0.092. The result is capped at 1.
        return Math.min(((4.5f * (float) Math.log1p(dp)) + 2f) / 100f, 1f);
    }
}
