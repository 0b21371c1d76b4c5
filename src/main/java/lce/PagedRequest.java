/*
 * Adds paging fields: page index and size, first-page and reset-data flags.
 */
package lce;

public interface PagedRequest extends StatefulRequest {

  boolean isResetData();

  int getPageIndex();

  boolean isFirstPage();

  int pageSize();
}
