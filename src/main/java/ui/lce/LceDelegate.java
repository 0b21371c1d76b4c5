/*
 * Contract for the object that runs a paged list: setup, paging parameters, the success and
 * failure callbacks that update the list and pull-to-refresh, and the reloads a user can trigger.
 */
package ui.lce;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import page.IPage;
import refresh.IRefresh;
import lce.LoadResult;
import lce.Request;

public interface LceDelegate<M> {

    RecyclerView.Adapter<?> getAdapter();

    int getItemCount();

    IPage<M> getIPage();

    void loadMore(IRefresh iRefresh);

    RecyclerView.ItemDecoration onCreateItemDecoration(Context context);

    /**
     * The IRefresh is passed in so that refresh can be turned back on once a later page finishes
     * loading.
     */
    void onLoadSuccess(LoadResult<List<M>> result, IRefresh iRefresh);

    void onLoadFailed(Throwable throwable, Request loadRequest, IRefresh iRefresh);

    void setupRecyclerView(Context context);

    boolean enableLoadMore();

    boolean goneLoadMoreView();

    RecyclerView.LayoutManager onCreateLayoutManager(Context context);

    void onErrorViewClicked();

    void onRefreshViewPulled();

    int pageSize();

    int pageStart();
}
