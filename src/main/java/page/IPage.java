package page;

import java.util.List;

import lce.LoadResult;

/**
 * Paging state of a list: the items loaded so far, which page comes next and whether the last one
 * has arrived.
 */
public interface IPage<M> {

    int getItemCount();

    /**
     * Replaces all items with the first page.
     */
    void setNewData(List<M> data);

    /**
     * Adds the items of the given page after those already loaded.
     */
    void addData(List<M> data, int page);

    /**
     * True when no page after this one should be requested.
     */
    boolean isLastPage(LoadResult<List<M>> result);

    /**
     * The page number to request next, counted from pageStart().
     */
    int nextPage();

    int pageSize();

    int pageStart();
}
