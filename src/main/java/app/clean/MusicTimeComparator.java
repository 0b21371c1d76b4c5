package app.clean;

import com.solroto.clean.ui.main.bean.MusicInfoBean;

import java.util.Comparator;

/**
 * Sorts by the time string in descending order, so the later string comes first.
 */
public final class MusicTimeComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        // The compare is on strings, which follows duration order only while the minute parts have
        // the same width.
        return ((MusicInfoBean) obj2).time.compareTo(((MusicInfoBean) obj).time);
    }

    public static final MusicTimeComparator instance = new MusicTimeComparator();
}
