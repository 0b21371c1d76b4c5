/*
 * Binder interface skeleton: Stub is the Binder-side base class, and Proxy wraps a remote IBinder
 * and hands that same object back from asBinder.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AppService extends IInterface {
    abstract class Stub extends Binder implements AppService {
        public static final int NO_TRANSACTION = 0x00000000;

        public static class Proxy implements AppService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
