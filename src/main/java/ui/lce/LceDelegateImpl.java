/*
 * Drives a paged RecyclerView list for an LceView. setupRecyclerView takes the recycler view,
 * layout manager, adapter, decoration, ILoadMore and IPage from the view and wires them together.
 * loadMore, onErrorViewClicked and onRefreshViewPulled each build a DefaultLceRequest and give it
 * to the view as a DataLoader. Results return through onLoadSuccess or onLoadFailed, which update
 * the IPage and toggle load-more and pull-to-refresh. setupRecyclerView must run first, because
 * the getters throw on unset fields.
 */
package ui.lce;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lce.DataLoader;
import lce.DefaultLceRequest;
import lce.LoadResult;
import lce.PagedRequest;
import lce.Request;
import loadmore.ILoadMore;
import page.IPage;
import refresh.IRefresh;

public final class LceDelegateImpl<M> implements LceDelegate<M> {

    /**
     * Throws until setupRecyclerView has assigned the helper.
     */
    public ILoadMore getILoadMore() {
        ILoadMore loadMore = this.iLoadMore;
        if (loadMore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mILoadMore");
            throw null;
        } else {
            return loadMore;
        }
    }

    @Override
    public int getItemCount() {
        IPage<M> page = this.iPage;
        if (page == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIPage");
            throw null;
        } else {
            return page.getItemCount();
        }
    }

    @Override
    public void onLoadFailed(Throwable throwable, Request loadRequest, IRefresh iRefresh) {

        Intrinsics.checkNotNullParameter(iRefresh,"iRefresh");
        String msg = "onLoadDataFailed, loadRequest = " + loadRequest + ", error message = " + throwable.getMessage();
        Intrinsics.checkNotNullParameter(msg, "msg");
        // loadRequest must be a PagedRequest or this cast throws. A failed first page only resets
        // load-more to the view's setting. A failed later page restores the refresh that loadMore
        // turned off and marks load-more failed.
        if (((PagedRequest) loadRequest).isFirstPage()) {
            getILoadMore().setEnableLoadMore(lceView.enableLoadMore());
        } else {

            iRefresh.setEnableRefresh(lceView.enableRefresh());
            getILoadMore().loadMoreFail();
        }

    }

    @Override
    public void onLoadSuccess(LoadResult<List<M>> result,IRefresh iRefresh) {
        Intrinsics.checkNotNullParameter(iRefresh,"iRefresh");
        Request request = result.loadRequest;
        // The result must carry its request, and that request must be a PagedRequest.
        Intrinsics.checkNotNull(request);
        PagedRequest lceRequest = (PagedRequest)request;
        String msg = "onLoadDataSuccess, lceRequest = " +  lceRequest;
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (lceRequest.isFirstPage()) {
            // A reset request, such as a refresh or error retry, replaces the whole list.
            // Otherwise the first page is added at its page index.
            if (lceRequest.isResetData()) {
                this.getIPage().setNewData(result.data);
            } else {
                this.getIPage().addData(result.data, lceRequest.getPageIndex());
            }

            this.getILoadMore().setEnableLoadMore(lceView.enableLoadMore());
            // If the first page is already the last one, load-more is ended at once.
            // goneLoadMoreView decides whether its footer is hidden.
            if (lceView.enableLoadMore() && this.getIPage().isLastPage(result)) {
                this.getILoadMore().loadMoreEnd(lceView.goneLoadMoreView());
            }
        } else {
            // A later page is appended, then load-more is either ended or reset so the next page
            // can be asked for.
            this.getIPage().addData(result.data, lceRequest.getPageIndex());
            if (this.getIPage().isLastPage(result)) {
                this.getILoadMore().loadMoreEnd(lceView.goneLoadMoreView());
            } else {
                this.getILoadMore().loadMoreComplete();
            }

            // Pull-to-refresh comes back only after a later page succeeds, balancing the disable
            // in loadMore.
            iRefresh.setEnableRefresh(lceView.enableRefresh());
        }

    }

    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        RecyclerView.Adapter<?> currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        } else {
            return currentAdapter;
        }
    }

    @Override
    public void setupRecyclerView(Context context) {
        // The factories are called on lceView, not on this delegate's own defaults, and each runs
        // once here. The adapter is attached before the layout manager.
        this.recyclerView = lceView.requireRecyclerView();
        this.layoutManager = lceView.onCreateLayoutManager(context);
        this.adapter = lceView.onCreateAdapter();
        this.itemDecoration = lceView.onCreateItemDecoration(context);
        this.iLoadMore = lceView.onCreateILoadMore();
        this.iPage = lceView.onCreateIPage();
        ILoadMore loadMoreHelper = iLoadMore;
        if (loadMoreHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mILoadMore");
            throw null;
        } else {
            loadMoreHelper.setEnableLoadMore(lceView.enableLoadMore());
            // The callback forwards each load-more trigger to lceView.onLoadMoreRequest.
            loadMoreHelper.setOnLoadMoreListener(new LoadMoreCallback());
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                throw null;
            } else {
                RecyclerView.Adapter<?> adapter = this.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                } else {
                    recyclerView.setAdapter(adapter);
                    RecyclerView.LayoutManager layoutManager = this.layoutManager;
                    if (layoutManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
                        throw null;
                    } else {
                        recyclerView.setLayoutManager(layoutManager);
                        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
                        // The decoration is optional. A null from the view adds nothing.
                        if (itemDecoration != null) {
                            recyclerView.addItemDecoration(itemDecoration);
                        }
                    }
                }
            }
        }
    }

    @Override
    public IPage<M> getIPage() {
        IPage<M> page = this.iPage;
        if (page == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIPage");
            throw null;
        } else {
            return page;
        }
    }

    @Override
    public void loadMore(IRefresh iRefresh) {
        // lceView must also implement DataLoader, or the cast below fails.
        Intrinsics.checkNotNullParameter(iRefresh, "iRefresh");
        // Refresh stays off while a page loads, so a pull cannot reset the list mid-load. It is
        // turned back on in the later-page branch of onLoadSuccess or onLoadFailed.
        iRefresh.setEnableRefresh(false); // 禁用下拉刷新
        // Asks for the page after the last one loaded, with the IPage's size and start.
        DefaultLceRequest lceRequest = new DefaultLceRequest(getIPage().nextPage(), getIPage().pageSize(), getIPage().pageStart(), false, false, false, 56);
        String msg = "onLoadMoreRequest, lceRequest = " + lceRequest;
        Intrinsics.checkNotNullParameter(msg, "msg");
        ((DataLoader)lceView).loadData(lceRequest);
    }

    /**
     * These defaults are unused by setupRecyclerView, which asks lceView instead: no decoration, a
     * linear layout, load-more off, 20 items per page, first page 1.
     */
    @Override
    public RecyclerView.ItemDecoration onCreateItemDecoration(Context context) {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onErrorViewClicked() {


        // An error retry starts again from the view's first page.
        DefaultLceRequest lceRequest = new DefaultLceRequest(lceView.pageStart(), lceView.pageSize(), lceView.pageStart(), false, true, true, 8);
        String msg = "onErrorViewClicked, lceRequest = " + lceRequest;
        Intrinsics.checkNotNullParameter(msg, "msg");
        ((DataLoader)lceView).loadData(lceRequest);
    }

    @Override
    public void onRefreshViewPulled() {


        // A pull-to-refresh also restarts at pageStart, with different request flags from the
        // error retry.
        DefaultLceRequest lceRequest = new DefaultLceRequest(lceView.pageStart(), lceView.pageSize(), lceView.pageStart(), true, false, true, 16);
        String msg = "onRefreshViewPulled, lceRequest = " + lceRequest;
        Intrinsics.checkNotNullParameter(msg, "msg");
        ((DataLoader)lceView).loadData(lceRequest);
    }

    @Override
    public boolean enableLoadMore() {
        return false;
    }

    @Override
    public boolean goneLoadMoreView() {
        return false;
    }

    @Override
    public int pageSize() {
        return 20;
    }

    @Override
    public int pageStart() {
        return 1;
    }

    public final LceView<M> lceView;

    public RecyclerView recyclerView;

    public RecyclerView.LayoutManager layoutManager;

    public RecyclerView.Adapter<?> adapter;

    public RecyclerView.ItemDecoration itemDecoration;

    public ILoadMore iLoadMore;

    public IPage<M> iPage;

    /**
     * A one-argument Kotlin function handed to ILoadMore. invoke expects an ILoadMore argument, so
     * the cast throws on anything else, and it returns Unit.
     */
    private final class LoadMoreCallback extends Lambda implements Function1 {

        @Override
        public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((ILoadMore) it, "it");
            lceView.onLoadMoreRequest();
            return Unit.INSTANCE;
        }

        LoadMoreCallback() {
            super(1);
        }
    }

    /**
     * Only the view is kept here. All list parts stay null until setupRecyclerView.
     */
    public LceDelegateImpl(LceView<M> lceView) {
        this.lceView = lceView;
    }
}
