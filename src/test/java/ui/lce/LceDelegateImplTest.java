/*
 * Robolectric tests that drive LceDelegateImpl through a fake list screen acting as its view, data
 * loader, load-more footer and refresh control at once. The screen loads nothing: it records each
 * request the delegate issues, and answer() feeds a result back for the newest one. Each test
 * therefore alternates a delegate call, a check of the request, an answer, and checks of the shown
 * list, the load-more log and the refresh switch. The tests call onLoadMore directly, and it is
 * only set through setOnLoadMoreListener, so they rely on the delegate having registered it by
 * then.
 */
package ui.lce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lce.DataLoader;
import lce.DefaultLceRequest;
import lce.LoadResult;
import lce.Request;
import loadmore.ILoadMore;
import page.IPage;
import page.NotFixedSizePage;
import refresh.IRefresh;

@RunWith(RobolectricTestRunner.class)
public class LceDelegateImplTest {

    /** A list screen as the LCE classes expect one: it loads by request and shows what it gets. */
    static class ListScreen implements LceView<String>, DataLoader<String>, ILoadMore, IRefresh {
        final LceDelegateImpl<String> delegate = new LceDelegateImpl<>(this);
        /**
         * Requests in the order the delegate asked for them; a test answers the last one with
         * answer().
         */
        final List<DefaultLceRequest> requests = new ArrayList<>();
        /**
         * Entries from the ILoadMore callbacks, such as "complete", "end", "fail" or
         * "enableLoadMore true"; tests read only the newest entry.
         */
        final List<String> log = new ArrayList<>();
        /**
         * A copy of what setAdapterData last received, so later changes to the caller's list do
         * not show here; empty before the first answer.
         */
        List<? extends String> shown = Collections.emptyList();
        /**
         * Calling this stands in for the user reaching the load-more footer; it stays null until
         * the delegate registers a listener.
         */
        Function1<? super ILoadMore, Unit> onLoadMore;
        /**
         * The tests expect false while a next page is pending and true once it succeeds or fails.
         */
        boolean refreshEnabled = true;

        @Override public LceDelegate<String> getLceDelegate() { return delegate; }
        @Override public RecyclerView requireRecyclerView() { return new RecyclerView(RuntimeEnvironment.getApplication()); }
        @Override public RecyclerView.LayoutManager onCreateLayoutManager(Context context) { return delegate.onCreateLayoutManager(context); }
        @Override public RecyclerView.Adapter<?> onCreateAdapter() {
            return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) { return null; }
                @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
                // Follows the last setAdapterData, so the adapter's size always matches shown.
                @Override public int getItemCount() { return shown.size(); }
            };
        }
        @Override public RecyclerView.ItemDecoration onCreateItemDecoration(Context context) { return null; }
        @Override public boolean enableLoadMore() { return true; }
        @Override public ILoadMore onCreateILoadMore() { return this; }
        @Override public IPage<String> onCreateIPage() { return new NotFixedSizePage<>(this); }
        @Override public void onLoadMoreRequest() { delegate.loadMore(this); }
        @Override public void setAdapterData(List<? extends String> data) { shown = new ArrayList<>(data); }
        /**
         * Pages are numbered from 1 with 2 items each. The first test shows that a one-item page
         * still reports complete, and only an empty page reports end.
         */
        @Override public int pageSize() { return 2; }
        @Override public int pageStart() { return 1; }
        @Override public boolean goneLoadMoreView() { return false; }
        @Override public boolean enableRefresh() { return true; }
        /**
         * The cast throws ClassCastException if the delegate ever passes another Request type.
         */
        @Override public void loadData(Request request) { requests.add((DefaultLceRequest) request); }

        @Override public void setEnableLoadMore(boolean enable) { log.add("enableLoadMore " + enable); }
        @Override public void loadMoreFail() { log.add("fail"); }
        @Override public void loadMoreEnd(boolean gone) { log.add("end"); }
        @Override public void loadMoreComplete() { log.add("complete"); }
        @Override public void setOnLoadMoreListener(Function1<? super ILoadMore, Unit> listener) { onLoadMore = listener; }
        @Override public void setEnableRefresh(boolean enable) { refreshEnabled = enable; }

        /**
         * Throws IndexOutOfBoundsException before the first request, so answer() must come after a
         * delegate call that loads.
         */
        DefaultLceRequest lastRequest() { return requests.get(requests.size() - 1); }
        /**
         * Wraps the items as the successful result of the newest request and hands it back with
         * this screen as the load-more footer.
         */
        void answer(String... items) { delegate.onLoadSuccess(new LoadResult<>(lastRequest(), Arrays.asList(items), null), this); }
    }

    private ListScreen screen;

    @Before
    public void setUp() {
        screen = new ListScreen();
        // Runs before every test on a fresh screen, so no request or log entry carries over
        // between tests.
        screen.delegate.setupRecyclerView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pullLoadsTheFirstPageThenLoadMoreAddsPagesUntilAnEmptyOne() {
        screen.delegate.onRefreshViewPulled();
        DefaultLceRequest first = screen.lastRequest();
        assertEquals(1, first.getPageIndex());
        // A pull asks for page 1, clears old data and shows the pull-to-refresh spinner.
        assertTrue(first.isFirstPage() && first.isResetData() && first.isShowRefreshLoading());
        screen.answer("a", "b");
        assertEquals(Arrays.asList("a", "b"), screen.shown);
        assertEquals(2, screen.delegate.getItemCount());

        screen.onLoadMore.invoke(screen);
        DefaultLceRequest next = screen.lastRequest();
        assertEquals(2, next.getPageIndex());
        // Load more asks for page 2 (start 1, plus one page already shown), keeps the old rows,
        // and switches refresh off until the page answers.
        assertFalse(next.isFirstPage() || next.isResetData());
        assertFalse(screen.refreshEnabled);
        screen.answer("c");
        // A next page is appended: two rows plus "c" gives three.
        assertEquals(Arrays.asList("a", "b", "c"), screen.shown);
        assertTrue(screen.refreshEnabled);
        assertEquals("complete", screen.log.get(screen.log.size() - 1));

        screen.onLoadMore.invoke(screen);
        assertEquals(3, screen.lastRequest().getPageIndex());
        // An empty page makes the footer report end instead of complete.
        screen.answer();
        assertEquals("end", screen.log.get(screen.log.size() - 1));

        // pulling again starts over from the first page and replaces the list
        screen.delegate.onRefreshViewPulled();
        screen.answer("z");
        assertEquals(Collections.singletonList("z"), screen.shown);
        screen.onLoadMore.invoke(screen);
        // After the new first page, counting starts again, so the next page is 2 and not 4.
        assertEquals(2, screen.lastRequest().getPageIndex());
    }

    @Test
    public void aFailedPageIsReportedAndTheErrorViewRetriesTheFirstPage() {
        screen.delegate.onRefreshViewPulled();
        screen.answer("a", "b");
        screen.onLoadMore.invoke(screen);
        screen.delegate.onLoadFailed(new RuntimeException("offline"), screen.lastRequest(), screen);
        // A failed next page reports fail, switches refresh back on and leaves the rows already
        // shown untouched.
        assertEquals("fail", screen.log.get(screen.log.size() - 1));
        assertTrue(screen.refreshEnabled);
        assertEquals(Arrays.asList("a", "b"), screen.shown);

        screen.delegate.onErrorViewClicked();
        DefaultLceRequest retry = screen.lastRequest();
        // Unlike a pull, the error view's retry shows the full-screen data loading instead of the
        // refresh spinner, though it too asks for the first page and resets data.
        assertTrue(retry.isFirstPage() && retry.isResetData() && retry.showDataLoading());
        assertFalse(retry.isShowRefreshLoading());
        screen.delegate.onLoadFailed(new RuntimeException("offline"), retry, screen);
        // A failed first page switches load more back on; it does not report fail as a failed next
        // page does.
        assertEquals("enableLoadMore true", screen.log.get(screen.log.size() - 1));
        screen.answer("x");
        assertEquals(Collections.singletonList("x"), screen.shown);
    }
}
