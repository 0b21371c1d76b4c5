package header;

import cn.solroto.api.model.HeaderBean;

/**
 * The header fields the app sends with its API calls; the finish page stores the located city here.
 */
public class HeaderStore {
    /**
     * Null until setLocation is called; after that, the last call wins.
     */
    public static HeaderBean.Location location;

    public static void setLocation(HeaderBean.Location location) {
        HeaderStore.location = location;
    }
}
