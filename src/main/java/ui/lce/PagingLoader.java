/*
 * Paged data source that exposes a PagingModel LiveData and loads one PagedRequest as a Kotlin
 * suspend call through the continuation.
 */
package ui.lce;

import androidx.lifecycle.MutableLiveData;

import base.DataSource;
import kotlin.coroutines.Continuation;
import lce.PagedRequest;

import java.util.List;

public interface PagingLoader<M> extends DataSource<List<? extends M>> {

    MutableLiveData<PagingModel> getPagingModel();

    Object loadData(PagedRequest request, Continuation<? super List<? extends M>> continuation);
}
