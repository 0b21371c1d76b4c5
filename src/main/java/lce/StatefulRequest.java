/*
 * Request flags for showing refresh or data loading; START_PAGE is 0.
 */
package lce;

public interface StatefulRequest extends Request {

  int START_PAGE = initStartPage();

  boolean isShowRefreshLoading();

  boolean showDataLoading();

  static int initStartPage() {
    return 0;
  }
}
