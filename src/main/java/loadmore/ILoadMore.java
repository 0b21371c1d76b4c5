package loadmore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The load-more footer of a list: asks for the next page when the list reaches its end and shows
 * how that load went.
 */
public interface ILoadMore {

    void setEnableLoadMore(boolean enable);

    void loadMoreFail();

    /**
     * No more pages; gone hides the footer instead of showing the end text.
     */
    void loadMoreEnd(boolean gone);

    void loadMoreComplete();

    /**
     * The listener receives this footer, so it can report its result through loadMoreComplete,
     * loadMoreFail or loadMoreEnd.
     */
    void setOnLoadMoreListener(Function1<? super ILoadMore, Unit> listener);
}
