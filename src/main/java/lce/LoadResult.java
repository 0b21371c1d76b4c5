/*
 * Immutable outcome of a load: the request that produced it, the data and an optional error.
 * Success or failure depends only on whether throwable is null, so data may be present either way.
 * equals and hashCode treat two null fields as equal and hash a null field as 0.
 */
package lce;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadResult<M> {
  public final Request loadRequest;

  public final M data;

  public final Throwable throwable;

  /**
   * A result carrying both data and a throwable still counts as a failure.
   */
  public boolean isFailure() {
    return this.throwable != null;
  }

  public boolean isSuccess() {
    return this.throwable == null;
  }

  /**
   * All fields are null, so this empty result reports isSuccess true.
   */
  public LoadResult() {
    this(null, null, null);
  }

  public LoadResult(Request loadRequest, M data, Throwable throwable) {
    this.loadRequest = loadRequest;
    this.data = data;
    this.throwable = throwable;
  }


  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LoadResult)) {
      return false;
    }

    LoadResult<M> otherLoadResult = (LoadResult)obj;
    if (!Intrinsics.areEqual(this.loadRequest, otherLoadResult.loadRequest)) {
      return false;
    }

    if (!Intrinsics.areEqual(this.data, otherLoadResult.data)) {
      return false;
    }

    // Throwable does not override equals, so this holds only for the same exception instance.
    return Intrinsics.areEqual(this.throwable, otherLoadResult.throwable);
  }

  @Override
  public int hashCode() {
    int res = this.loadRequest != null ? this.loadRequest.hashCode():0;
    res = res*31 + (this.data!= null? this.data.hashCode():0);
    res = res*31 + (this.throwable!=null?this.throwable.hashCode():0);
    return res;
  }

  @Override
  public String toString() {
    return "LoadResult(loadRequest=" + this.loadRequest + ", data=" + this.data + ", throwable=" + this.throwable + ")";
  }

  public static final Companion EMPTY = new Companion(null);


  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
