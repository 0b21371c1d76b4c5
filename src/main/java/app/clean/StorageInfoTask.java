/*
 * Reads free and total storage as strings and emits them in one two-element array. Free space is
 * at index 0 and total at index 1, the order StorageUsageConsumer reads.
 */
package app.clean;

import app.bridedex.StorageUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class StorageInfoTask implements ObservableOnSubscribe<String[]> {

    public StorageInfoTask(CacheSizeCalculator presenter) {}

    @Override
    public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
        String[] storageArr = new String[2];
        storageArr[0] = StorageUtils.getFreeSize();
        storageArr[1] = StorageUtils.getTotalSize();
        emitter.onNext(storageArr);
    }
}
