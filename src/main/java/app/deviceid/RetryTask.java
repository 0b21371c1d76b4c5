/*
 * Passes a record's k() id and g() data to the static DeviceIdProvider listener from the executor
 * thread.
 */
package app.deviceid;

import android.text.TextUtils;

import com.baidu.mobstat.bw;

public class RetryTask implements Runnable {

    public final bw.a info;

    @Override
    public void run() {
        // The listener and the record are checked again here because the shared static listener
        // can be cleared after this task was queued; an unusable record clears it as well.
        if (DeviceIdProvider.listener == null) {
            return;
        }
        if (info == null || info.f() || TextUtils.isEmpty(info.g())) {
            DeviceIdProvider.listener = null;
            return;
        }
        DeviceIdProvider.listener.request(info.k(), info.g(), new DeviceIdProvider.Callback() {

        });
    }

    public RetryTask(DeviceIdProvider owner, bw.a info) {
        this.info = info;
    }
}
