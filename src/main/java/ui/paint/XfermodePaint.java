/*
 * A Paint subclass whose mode-taking constructors install a PorterDuffXfermode for that blend
 * mode, and which drops any text-locale setting.
 */
package ui.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class XfermodePaint extends Paint {

    public XfermodePaint() {
        super();
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(@NonNull PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(int flags, @NonNull PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * The override discards the call without reaching Paint, so the paint keeps whatever text
     * locales it already had.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
        // Text locales are ignored.
    }
}
