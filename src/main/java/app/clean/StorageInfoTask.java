package app.clean;

import app.bridedex.StorageUtils;
import observable.Emitter;
import observable.EmitterSource;
import operators.CreateObservable;

/**
 * Emits one pair of storage strings, free size then total size, as expected by
 * StorageUsageConsumer.
 */
public class StorageInfoTask implements EmitterSource<String[]> {

    public StorageInfoTask(CacheSizeCalculator presenter) {}

    @Override
    public void subscribe(Emitter<String[]> emitter) throws Exception {
        // Index 0 holds free size and index 1 total size.
        String[] storageArr = new String[2];
        storageArr[0] = StorageUtils.getFreeSize();
        storageArr[1] = StorageUtils.getTotalSize();
        ((CreateObservable.CreateEmitter<String[]>) emitter).onNext(storageArr);
    }
}
