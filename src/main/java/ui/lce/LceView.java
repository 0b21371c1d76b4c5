/*
 * Contract for a screen hosting a paged list. LceDelegateImpl calls its factory methods once
 * during setup, and reads enableLoadMore, goneLoadMoreView, pageSize and pageStart whenever it
 * loads or handles a result.
 */
package ui.lce;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import base.RefreshView;
import loadmore.ILoadMore;
import page.IPage;

import java.util.List;

public interface LceView<M> extends RefreshView {

    LceDelegate<M> getLceDelegate();

    RecyclerView requireRecyclerView();

    RecyclerView.LayoutManager onCreateLayoutManager(Context context);

    RecyclerView.Adapter<?> onCreateAdapter();

    RecyclerView.ItemDecoration onCreateItemDecoration(Context context);

    boolean enableLoadMore();

    ILoadMore onCreateILoadMore();

    IPage<M> onCreateIPage();

    void onLoadMoreRequest();

    void setAdapterData(List<? extends M> data);

    int pageSize();

    int pageStart();

    boolean goneLoadMoreView();
}
