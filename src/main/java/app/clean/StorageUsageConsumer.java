/*
 * Shows storage usage from a pair of free and total strings: a text line of used and total
 * gigabytes, and an animated circular percentage. The text uses String.format with the default
 * locale, so the decimal separator follows the device locale.
 */
package app.clean;

import android.widget.TextView;

import com.solroto.clean.widget.CircleProgressView;

import app.bridedex.FloatFormatter;
import io.reactivex.functions.Consumer;
import util.AppUtil;

public class StorageUsageConsumer implements Consumer<String[]> {

    public final TextView              usedText;
    public final CircleProgressView    progressView;

    public StorageUsageConsumer(CacheSizeCalculator presenter, TextView usedText,
                                 CircleProgressView progressView) {
        this.usedText     = usedText;
        this.progressView = progressView;
    }

    /**
     * Index 0 holds free space and index 1 total space; used is total minus free, e.g. 64.0 total
     * and 16.0 free shows "48.0GB/64.0GB".
     */
    @Override public void accept(String[] storage) throws Exception {
        // storage[0] 为可用空间，storage[1] 为总空间
        usedText.setText(
                AppUtil.builder("已用：")
                        .append(String.format("%.1f",
                                Double.valueOf(storage[1]) - Double.valueOf(storage[0])))
                        .append("GB/")
                        .append(String.format("%.1f", Double.valueOf(storage[1])))
                        .append("GB")
                        .toString()
        );

        // The percentage used is (total − free) × 100 / total, truncated to an int. With 64 and 16
        // it is 48 × 100 / 64 = 75, which is passed on to the progress ring's animation.
        int percent = (int) ((FloatFormatter.parse(storage[1]) - FloatFormatter.parse(storage[0])) * 100 / FloatFormatter.parse(storage[1]));
        progressView.animateProgress(percent, 700);
    }
}
