package aidl;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The app's copy of the platform's package size callback (android.content.pm.IPackageStatsObserver),
 * handed to PackageManager.getPackageSizeInfo below API 26.
 */
public interface IPackageStatsObserver extends IInterface {
    void onGetStatsCompleted(PackageStats stats, boolean succeeded) throws RemoteException;

    abstract class Stub extends Binder implements IPackageStatsObserver {
        public Stub() {
            // The descriptor must be the platform interface's name, because the system's binder
            // calls are addressed to that interface.
            attachInterface(this, "android.content.pm.IPackageStatsObserver");
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }
    }
}
