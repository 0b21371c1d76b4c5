package network;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.bridge.AppContextHolder;
import app.wifi.DeviceItem;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Looks for the other devices on the Wi-Fi's LAN: probes every address of the /24 that the phone's
 * Wi-Fi address is in, and hands those that answer, with the MAC the ARP table holds for them (null
 * when it holds none), to scanCallback on the main thread. The system property wifi.lan.range
 * ("a.b.c.first-last") replaces the /24 (runs and tests point it at 127.0.0.1).
 */
public class ScanDeviceManager {

    /**
     * Called on the main thread, with the devices in ascending address order.
     */
    public interface ScanCallback {
        void onDevicesFound(List<DeviceItem> devices);
    }

    public ScanCallback scanCallback;
    private Disposable disposable;

    public void start() {
        // If the scan throws, the stack trace is printed and scanCallback is not called.
        disposable = Observable.fromCallable(this::scan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(devices -> scanCallback.onDevicesFound(devices), Throwable::printStackTrace);
    }

    public void stop() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private List<DeviceItem> scan() {
        WifiManager wifiManager = (WifiManager) AppContextHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String own = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        String range = System.getProperty("wifi.lan.range", own.substring(0, own.lastIndexOf('.') + 1) + "1-254");
        // prefix keeps the trailing dot ("192.168.1."), and the first and last numbers are read on
        // either side of the dash. Only the last octet varies, so a range stays inside one /24.
        String prefix = range.substring(0, range.lastIndexOf('.') + 1);
        int dash = range.indexOf('-');
        int last = Integer.parseInt(range.substring(dash + 1));
        // There are 64 probes at once and each waits up to 500 ms. The 253 addresses take about
        // four rounds, roughly 2 s, instead of over two minutes one by one.
        ExecutorService pool = Executors.newFixedThreadPool(64);
        // Insertion order keeps the probes, and so the result, in ascending address order.
        Map<String, Future<Boolean>> probes = new LinkedHashMap<>();
        for (int i = Integer.parseInt(range.substring(prefix.length(), dash)); i <= last; i++) {
            String ip = prefix + i;
            // The phone's own address is never probed or listed.
            if (!ip.equals(own)) {
                probes.put(ip, pool.submit(() -> InetAddress.getByName(ip).isReachable(500)));
            }
        }
        List<String> answered = new ArrayList<>();
        try {
            for (Map.Entry<String, Future<Boolean>> probe : probes.entrySet()) {
                try {
                    // get() waits for the probes in submit order. A probe that throws ends in
                    // ExecutionException and counts as no answer.
                    if (probe.getValue().get()) {
                        answered.add(probe.getKey());
                    }
                } catch (ExecutionException e) {
                    // No answer from this address.
                }
            }
        } catch (InterruptedException e) {
            // Stopped: the result is not delivered.
        } finally {
            // This stops the pool's threads on every path, and interrupts any probes still
            // running.
            pool.shutdownNow();
        }
        // The probes have filled the ARP table by now.
        Map<String, String> arp = readArpTable();
        List<DeviceItem> devices = new ArrayList<>();
        for (String ip : answered) {
            // The MAC is null when the ARP table has no row for this address.
            devices.add(new DeviceItem(ip, arp.get(ip)));
        }
        return devices;
    }

    /**
     * IP to MAC from /proc/net/arp; empty where the system does not let the app read it.
     */
    private static Map<String, String> readArpTable() {
        Map<String, String> table = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            // Skips the column header line.
            reader.readLine();
            for (String line; (line = reader.readLine()) != null; ) {
                // The columns are IP address, HW type, flags, HW address, mask and device, so
                // index 3 holds the MAC.
                String[] columns = line.trim().split("\\s+");
                // An all-zero MAC marks an incomplete entry. Leaving it out makes that address get
                // a null MAC.
                if (columns.length > 3 && !"00:00:00:00:00:00".equals(columns[3])) {
                    table.put(columns[0], columns[3]);
                }
            }
        } catch (IOException e) {
            // No table to read.
        }
        return table;
    }
}
