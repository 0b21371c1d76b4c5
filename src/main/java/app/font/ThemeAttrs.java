package app.font;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Helper class for reading values from a theme attributes.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeAttrs {

  /** Returns the attribute value if it is set otherwise it returns {@code null}. */
  @Nullable
  public static TypedValue resolveThemeAttr(@NonNull Context context, @AttrRes int attrRes) {
    // Passing true resolves references, so an attribute pointing at another resource yields the
    // final value.
    TypedValue tv = new TypedValue();
    boolean resolved = context.getTheme().resolveAttribute(attrRes, tv, true);
    // Null means the theme does not define the attribute at all.
    return resolved ? tv : null;
  }

  /**
   * Returns defaultValue when the attribute is unset or is not a boolean, for example an integer.
   */
  public static boolean getBooleanThemeAttr(@NonNull Context context, @AttrRes int attrRes, boolean defaultValue) {
    TypedValue tv = resolveThemeAttr(context, attrRes);
    if(tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) {
      // Boolean data is non-zero when true.
      return tv.data != 0;
    }
    return defaultValue;
  }

  /**
   * Returns attribute integer value for the given theme and attribute resource id. If it does not
   * exist, raises an {@link IllegalArgumentException}. If {@code name} is defined the exception
   * message explains which component needs to have this attribute.
   */
  public static int getThemeIntOrThrow(
      @NonNull Context context, @AttrRes int attributeResId, @NonNull String name) {
    TypedValue value = resolveThemeAttr(context, attributeResId);
    if (value != null) {
      // Returns the raw data field whatever the value type, so a color, dimension or boolean comes
      // back as its packed int.
      return value.data;
    } else {
      // getResourceName can itself throw if the id is not a valid resource.
      throw new IllegalArgumentException(
          String.format(
              "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
              name, context.getResources().getResourceName(attributeResId)));
    }
  }
}
