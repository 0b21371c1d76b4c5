/*
 * Immutable paged load request carrying page position, page size and three display flags. The
 * constructor sets every field once, and the defaults bit mask can only force a flag to false,
 * never to true. isFirstPage derives its answer from pageIndex and pageStart. equals, hashCode and
 * toString cover all six fields, so two requests built from the same values compare equal.
 */
package lce;

public final class DefaultLceRequest implements PagedRequest {
  @Override
  public int getPageIndex() {
    return this.pageIndex;
  }

  @Override
  public boolean isFirstPage() {
    return this.getPageIndex() == this.getPageStart();
  }

  public final int pageIndex;

  public final int pageSize;

  public final int pageStart;

  public final boolean showRefreshLoading;

  public final boolean showDataLoading;

  public final boolean resetData;

  @Override
  public boolean isResetData() {
    return this.resetData;
  }

  @Override
  public boolean isShowRefreshLoading() {
    return this.showRefreshLoading;
  }

  public int getPageStart() {
    return this.pageStart;
  }

  public DefaultLceRequest(int pageIndex, int pageSize, int pageStart, boolean showRefreshLoading, boolean showDataLoading, boolean resetData, int defaults) {
    // set bits of defaults (8, 0x10, 0x20) turn the matching flag off
    this.pageIndex = pageIndex;
    this.pageSize = pageSize;
    this.pageStart = pageStart;
    // Example: defaults 0x18 with all three flags passed true yields showRefreshLoading false,
    // showDataLoading false and resetData true; pageIndex, pageSize and pageStart are never
    // masked.
    this.showRefreshLoading = (defaults & 8) != 0 ? false : showRefreshLoading;
    this.showDataLoading = (defaults & 0x10) != 0 ? false : showDataLoading;
    this.resetData = (defaults & 0x20) != 0 ? false : resetData;
  }

  @Override
  public int pageSize() {
    return this.pageSize;
  }

  @Override
  public boolean showDataLoading() {
    return this.showDataLoading;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DefaultLceRequest)) {
      return false;
    }
    DefaultLceRequest other = (DefaultLceRequest) obj;
    if (this.pageIndex != other.pageIndex) {
      return false;
    }
    if (this.pageSize != other.pageSize) {
      return false;
    }
    if (this.pageStart != other.pageStart) {
      return false;
    }
    if (this.showRefreshLoading != other.showRefreshLoading) {
      return false;
    }
    if (this.showDataLoading != other.showDataLoading) {
      return false;
    }
    return this.resetData == other.resetData;
  }

  @Override
  public int hashCode() {
    int res = 0;
    res = res * 31 + this.pageIndex;
    res = res * 31 + this.pageSize;
    res = res * 31 + this.pageStart;
    res = res * 31 + (this.showRefreshLoading ? 1 : 0);
    res = res * 31 + (this.showDataLoading ? 1 : 0);
    res = res * 31 + (this.resetData ? 1 : 0);
    return res;
  }

  @Override
  public String toString() {
    return "DefaultLceRequest(pageIndex=" + this.pageIndex + ", pageSize=" + this.pageSize + ", pageStart=" + this.pageStart + ", showRefreshLoading=" + this.showRefreshLoading + ", showDataLoading=" + this.showDataLoading + ", resetData=" + this.resetData + ")";
  }
}
