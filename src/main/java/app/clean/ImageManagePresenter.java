package app.clean;

/**
 * The pictures of the shared storage (jpg and png) in the same four date groups as the videos.
 */
public class ImageManagePresenter extends VideoManagePresenter {
    @Override
    public boolean isWanted(String name) {
        // The name is lowercased first, so ".JPG" and ".Png" names also match.
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".png");
    }
}
