package text;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Text styles of the size labels.
 */
public class TextViewUtil {

    /**
     * Gives the label the digit font; the app ships no font file of its own, so the bold system face.
     */
    public static void setFont(TextView textView) {
        // This replaces any typeface the layout set, its style included.
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
