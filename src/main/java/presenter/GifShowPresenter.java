package presenter;

/**
 * Presenter of the Kuaishou (GifShow) cache clean: the same icon spin as the TikTok clean.
 */
public class GifShowPresenter extends TikTokCleanPresenter {
}
