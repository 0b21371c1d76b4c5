package callbacks;

import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;

import java.util.List;

import app.wifi.DeviceItem;
import network.ScanDeviceManager;

/**
 * The LAN device scan's callback (kind 10: the Wi-Fi security scan page): hands the devices found to
 * the page.
 */
public final class DeviceScanCallback implements ScanDeviceManager.ScanCallback {
    private final Object target;

    /**
     * kind is not kept. The target is always treated as the Wi-Fi security scan page, and any
     * other target fails on the first result.
     */
    public DeviceScanCallback(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onDevicesFound(List<DeviceItem> devices) {
        WiFiSecurityScanFragment.dispatchDevicesFound((WiFiSecurityScanFragment) target, devices);
    }
}
