package contract;

import android.app.Activity;

import app.cleanup.CleanCardItem;

import com.solroto.clean.ui.main.bean.BubbleCollected;

import mvp.MvpView;

/**
 * The finish page as its presenter sees it: the two recommendation cards, the scratch card shown in
 * place of a missing second card, and the gold-coin dialog.
 */
public interface FinishView extends MvpView {
    Activity getActivity();

    void visibleRecommendViewFirst(CleanCardItem item);

    void visibleRecommendViewSecond(CleanCardItem item);

    /**
     * The page shows either the second recommendation card or this scratch card.
     */
    void visibleScratchCardView();

    void goneScratchCardView();

    void showGoldCoinDialog(BubbleCollected bubbleCollected, boolean isColdFingerLock);

    /**
     * Counterpart of showGoldCoinDialog.
     */
    void dismissGoldCoinDialog();

    void netError();
}
