package page;

import java.util.ArrayList;
import java.util.List;

import lce.LoadResult;
import ui.lce.LceView;

/**
 * Paging for lists whose pages may come back shorter than the page size: only an empty page tells
 * that there is no more data. Items go to the view's adapter after each change.
 */
public class NotFixedSizePage<M> implements IPage<M> {
    public final LceView<M> lceView;
    public final List<M> data = new ArrayList<>();
    /**
     * Pages loaded from pageStart on.
     */
    public int loadedCount;
    public boolean noMoreData;

    public NotFixedSizePage(LceView<M> lceView) {
        this.lceView = lceView;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void setNewData(List<M> data) {
        this.data.clear();
        loadedCount = 0;
        noMoreData = false;
        // The first page goes through addData, so an empty first page sets noMoreData at once.
        addData(data, pageStart());
    }

    @Override
    public void addData(List<M> data, int page) {
        if (data == null || data.isEmpty()) {
            noMoreData = true;
        } else {
            this.data.addAll(data);
        }
        // loadedCount follows the page just given, not a running total. With pageStart 1 and page
        // 3 it becomes 3, and nextPage gives 4. An empty page still moves it.
        loadedCount = page - pageStart() + 1;
        // Runs for an empty page too, so the view is refreshed either way.
        lceView.setAdapterData(this.data);
    }

    @Override
    public boolean isLastPage(LoadResult<List<M>> result) {
        // result is not used: only an empty page ends the paging.
        return noMoreData;
    }

    @Override
    public int nextPage() {
        return pageStart() + loadedCount;
    }

    @Override
    public int pageSize() {
        return lceView.pageSize();
    }

    @Override
    public int pageStart() {
        return lceView.pageStart();
    }
}
