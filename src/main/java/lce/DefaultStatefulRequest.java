/*
 * Immutable request holding only the two loading flags, with two ready-made instances for refresh
 * loading and data loading. The defaults mask works as a filter: a set bit forces its flag to
 * false.
 */
package lce;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultStatefulRequest implements StatefulRequest {
  @Override
  public boolean isShowRefreshLoading() {
    return this.showRefreshLoading;
  }

  @Override
  public boolean showDataLoading() {
    return this.showDataLoading;
  }

  public final boolean showRefreshLoading;

  public final boolean showDataLoading;

  public DefaultStatefulRequest(boolean showRefreshLoading, boolean showDataLoading, int defaults) {
    // bit 1 of defaults turns showRefreshLoading off, bit 2 turns showDataLoading off
    this.showRefreshLoading = (defaults & 1) != 0 ? false : showRefreshLoading;
    this.showDataLoading = (defaults & 2) != 0 ? false : showDataLoading;
  }

  @Override
  public String toString() {
    return "DefaultStatefulRequest(showRefreshLoading=" + this.showRefreshLoading + ", showDataLoading=" + this.showDataLoading + ")";
  }

  public static final Companion EMPTY = new Companion(null);

  /**
   * Bit 2 clears showDataLoading, already false here, leaving only refresh loading on;
   * DATA_LOADING below uses bit 1 to leave only data loading on.
   */
  public static final DefaultStatefulRequest REFRESHING = new DefaultStatefulRequest(true,false,2);

  public static final DefaultStatefulRequest DATA_LOADING = new DefaultStatefulRequest(false,true,1);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
