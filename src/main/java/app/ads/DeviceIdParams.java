/*
 * Supplies device identifiers to an SDK through IDParams: a list of IMEIs or the legacy device id,
 * and an OAID read from MMKV.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.log.StringUtils;

import com.sdk.engine.IDParams;

import tracking.MmkvStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class DeviceIdParams implements IDParams {

    public final Application mApplication;

    public DeviceIdParams(Application application) {
        mApplication = application;
    }

    @Override
    public List<String> getIDList() {
        Context context = mApplication;
        List<String> imeiList;
        // A null context, a missing telephony service or an exception all yield an empty list,
        // never null.
        if (context == null) {
            imeiList = Collections.emptyList();
        } else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    imeiList = Collections.emptyList();
                } else {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Android 10 及以上不再读取 IMEI
                    if (sdkInt > Build.VERSION_CODES.P) {
                        imeiList = Collections.emptyList();
                    } else if (sdkInt >= Build.VERSION_CODES.O) {
                        // Reads one IMEI per SIM slot, so a dual-SIM phone gives up to two
                        // entries; empty values are dropped and the rest are lower-cased with
                        // Locale.US so the result does not depend on the device locale.
                        int phoneCount = telephonyManager.getPhoneCount();
                        List<String> list = new ArrayList<>(phoneCount + 1);
                        for (int slot = 0; slot < phoneCount; slot++) {
                            String imei = telephonyManager.getImei(slot);
                            if (!StringUtils.isEmpty(imei)) {
                                list.add(imei.toLowerCase(Locale.US));
                            }
                        }
                        imeiList = list;
                    } else {
                        // Below API 26 only the single device id is available, giving at most one
                        // entry.
                        List<String> list = new ArrayList<>(1);
                        String deviceId = telephonyManager.getDeviceId();
                        if (!StringUtils.isEmpty(deviceId)) {
                            list.add(deviceId.toLowerCase(Locale.US));
                        }
                        imeiList = list;
                    }
                }
            } catch (Exception e) {
                imeiList = Collections.emptyList();
                // The catch covers a SecurityException thrown when the phone-state permission is
                // missing.
                Log.v("DeviceUtil", "getIMEI meets exception");
            }
        }
        return imeiList;
    }

    @Override
    public String getOaid() {
        String oaid = MmkvStore.INSTANCE.getMmkv().decodeString("oaid");
        // A missing OAID is returned as an empty string, so callers never receive null.
        return oaid == null ? "" : oaid;
    }
}
