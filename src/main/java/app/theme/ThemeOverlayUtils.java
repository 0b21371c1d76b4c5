/*
 * Returns a context wrapped in the materialThemeOverlay resolved from the view's attributes and
 * default style, or the given context unchanged when no overlay is set or it is already the
 * wrapper's theme.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import cn.opip.tool.R;

/**
 * Applies Material theme overlays encoded in theme attributes.
 */
public class ThemeOverlayUtils {

    /**
     * Index order matters: index 0, android:theme, wins over index 1, app:theme, which is used
     * only when the first resolves to 0.
     */
    public static final int[] THEME_ATTRS = new int[] {
            android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = new int[] {
            R.attr.materialThemeOverlay};

    @NonNull
    public static Context wrapWithOverlay(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {

        TypedArray attributes = context.obtainStyledAttributes(
                attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int materialThemeOverlayId = attributes.getResourceId(0, 0);
        attributes.recycle();

        // Skipping an existing wrapper with the same theme keeps repeated calls from stacking the
        // overlay twice.
        boolean hasThemeOverlay = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId;

        if (materialThemeOverlayId != 0 && !hasThemeOverlay) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, materialThemeOverlayId);
            // The theme attributes are read from the original context and applied on top of the overlay.
            TypedArray themeAttributes = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int themeId = themeAttributes.getResourceId(0, 0);
            int appThemeId = themeAttributes.getResourceId(1, 0);
            themeAttributes.recycle();
            if (themeId == 0) {
                themeId = appThemeId;
            }
            if (themeId != 0) {
                // force=true lets the view's own theme override values the overlay set.
                themeWrapper.getTheme().applyStyle(themeId, true);
            }
            return themeWrapper;
        }

        return context;
    }
}
