/*
 * Stores a resolved bw.a record on the provider's executor thread, writing it through owner.cuid
 * and owner.idCache. Whether or not the writes succeed, it ends with cuid.d(), closing the step
 * that resolveInfo opened with cuid.c().
 */
package app.deviceid;

import android.text.TextUtils;

import com.baidu.mobstat.br;
import com.baidu.mobstat.bw;

import java.util.Objects;

public class PersistTask implements Runnable {

    public final DeviceIdProvider owner;
    public final bw.a info;

    public PersistTask(DeviceIdProvider owner, bw.a info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        try {
            Objects.requireNonNull(info, "cuidV270Info should not be null");
            // i() is read before h() may be called, and that br is what idCache.a receives below.
            br c20Info = info.i();
            if (!info.d() || TextUtils.isEmpty(info.e())) {
                info.h();
            }
            owner.cuid.a(info, true, false);
            owner.idCache.a(c20Info);
            owner.cuid.a(info);
        } finally {
            owner.cuid.d();
        }
    }
}
