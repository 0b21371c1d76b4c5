package app.clean;

import com.solroto.clean.ui.main.bean.MusicInfoBean;

import java.util.Comparator;

/**
 * Orders MusicInfoBean objects by their time strings in descending order, for example 03''10'
 * before 01''05', through one shared stateless instance.
 */
public final class MusicTimeComparator implements Comparator {
    public final int compare(Object first, Object second) {
        return ((MusicInfoBean) second).time.compareTo(((MusicInfoBean) first).time);
    }

    public static final MusicTimeComparator instance = new MusicTimeComparator();
}
