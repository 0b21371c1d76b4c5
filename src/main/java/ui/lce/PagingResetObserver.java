/*
 * Resets paging whenever the PagingModel LiveData emits. It clears the delegate's
 * NotFixedSizePage, setting loadedCount to zero and noMoreData to false, so counting starts
 * afresh. Any other IPage type throws IllegalArgumentException.
 */
package ui.lce;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import page.IPage;
import page.NotFixedSizePage;

public final class PagingResetObserver implements Observer {

    public final LceView lceView;

    public PagingResetObserver(LceView lceView){
        super();
        this.lceView = lceView;
    }

    @Override
    public final void onChanged(Object value) {
        LceView view = lceView;
        PagingModel pagingModel = (PagingModel)value;
        Intrinsics.checkNotNullParameter(view, "$lceView");
        // getIPage throws if the view's delegate has not run setupRecyclerView.
        IPage page = view.getLceDelegate().getIPage();
        if (page instanceof NotFixedSizePage) {
            NotFixedSizePage notFixedSizePage = (NotFixedSizePage)page;
            // A null emitted model throws NullPointerException, even though its fields are not
            // read.
            Objects.requireNonNull(pagingModel);
            notFixedSizePage.loadedCount = 0;
            notFixedSizePage.noMoreData = false;
        } else {
            throw new IllegalArgumentException("can not update pagingModel because iPage is not a NotFixedSizePage");
        }
    }
}
