package bottomtab;

import androidx.fragment.app.Fragment;

/**
 * One tab of the main screen's bottom bar: its id, icons, title and the fragment of its page.
 */
public final class BottomTab {
    public final int id;
    public final int icon;
    public final String lottieAsset;
    public final String title;
    public final Class<? extends Fragment> fragment;
    public final int checkedIcon;

    /**
     * checkedIcon comes last, after fragment, not next to icon. Swapping the two int arguments
     * still compiles but shows the wrong icons.
     */
    public BottomTab(int id, int icon, String lottieAsset, String title, Class<? extends Fragment> fragment, int checkedIcon) {
        this.id = id;
        this.icon = icon;
        this.lottieAsset = lottieAsset;
        this.title = title;
        this.fragment = fragment;
        this.checkedIcon = checkedIcon;
    }
}
