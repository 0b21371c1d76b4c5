package tools;

import utils.AppCheckUtil;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

/**
 * Installed-app checks and size spans of the clean tools.
 */
public class ApkScanUtils {

    /**
     * Whether the chat app (WeChat) is installed.
     */
    public static boolean isChatAppInstalled() {
        return AppCheckUtil.isWeChatInstalled();
    }

    /**
     * The text with the characters from start to end drawn at proportion times the text size.
     */
    public static SpannableString createSizedSpan(String text, float proportion, int start, int end) {
        SpannableString span = new SpannableString(text);
        // start is inclusive and end exclusive. For "12.5MB" with proportion 0.5, start 4 and end
        // 6, "MB" is drawn at half size. An index out of range throws IndexOutOfBoundsException.
        span.setSpan(new RelativeSizeSpan(proportion), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
