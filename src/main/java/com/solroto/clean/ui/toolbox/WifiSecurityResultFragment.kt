/*
 * Builds the Wi-Fi security result screen from four expandable groups: maximum speed, online
 * devices, network security and network details. The data comes from stored speed-test results,
 * NetInfoProvider and the WifiManager. initView does all the work in one pass: it records the
 * detection time, works out a speed in KB/s and its level, decides whether to offer the speed-up
 * button, and reads the RSSI and the saved configuration of the current network. It then hands the
 * four groups to NetResultAdapter and expands all of them. The companion's handlers close the
 * screen, or open the next screen and finish the activity.
 */
package com.solroto.clean.ui.toolbox

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.view.View
import android.widget.ExpandableListView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import app.bridedex.AppPrefs
import logging.Logger
import app.bridedex.FloatFormatter

import app.bridge.AppContextHolder

import app.wifi.WiFiResultChild
import app.wifi.WiFiResultParent

import cn.opip.tool.R

import com.google.gson.Gson
import com.solroto.clean.base.SimpleFragment
import com.solroto.clean.ui.main.activity.NetWorkActivity
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity

import network.NetInfoProvider

import formatting.IpFormatter

import util.AppUtils

import adapter.NetResultAdapter

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale
import app.ui.click.ActivityClickListener
import ui.click2.DispatchClickListener

/**
 * Wi-Fi安全结果页面
 */
class WifiSecurityResultFragment : SimpleFragment() {

    /**
     * Created on first use in initView, and its groups are replaced each time initView runs.
     */
    val mAdapter: NetResultAdapter by lazy {
        NetResultAdapter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_wifi_result

    override fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.back_title).setOnClickListener(DispatchClickListener(this, 10))

        // commit writes synchronously on the calling thread, unlike apply; every run of initView
        // overwrites the stored time.
        AppUtils.getNamedPrefs(AppContextHolder.getContext(),"key_caches_files").edit()
            .putLong("save_wifi_detection_time", System.currentTimeMillis()).commit()

        var delayMs = AppPrefs.getLastWifiSpeedDelay().delay
        val onlineDevices = AppPrefs.getLastWifiSpeedDelay().devices

        // A stored delay of 0 is replaced by a value from FloatFormatter.randomInRange(10, 1000),
        // and that value is what the detail row shows.
        if (delayMs == 0L) delayMs = FloatFormatter.randomInRange(10, 1000).toLong()
        val provider = NetInfoProvider()
        val speedText = provider.getSpeedText(mActivity?.applicationContext)
        val speedKb = if (speedText.contains("MB/S")) {
            speedText.replace("MB/S", "").trim().toDouble()
                .times(1024).toInt().coerceAtLeast(100)
        } else {
            FloatFormatter.randomInRange(100, 500)
        }

        // 速度等级：1 最低 ~ 4 最高
        val maxSpeedLevel = when (speedKb) {
            in 0..50 -> 1
            in 51..100 -> 2
            in 101..300 -> 3
            else -> 4
        }
        // Above 1024 it uses integer division: 2560 shows "2MB/s", while 800 shows "800KB/s".
        val maxSpeedTip =
            "网络最大速度:  " + if (speedKb > 1024) "${speedKb / 1024}MB/s" else "${speedKb}KB/s"

        // The speed-up button is shown and wired only when the speed is 500 KB/s or less.
        if (speedKb > 500) {
            requireView().findViewById<AppCompatTextView>(R.id.sub_title).setText("放心使用")
            requireView().findViewById<AppCompatButton>(R.id.go_net_speed_button).setVisibility(View.GONE)

        } else {
            requireView().findViewById<AppCompatTextView>(R.id.sub_title).setText("当前网速过低建议加速！")
            requireView().findViewById<AppCompatButton>(R.id.go_net_speed_button).setVisibility(View.VISIBLE)
            requireView().findViewById<AppCompatButton>(R.id.go_net_speed_button)
                .setOnClickListener(ActivityClickListener(this, 12))

        }

        val maxSpeedParent = WiFiResultParent(
            type = 1,
            icon = R.mipmap.wifi_result_max_speed,
            title = maxSpeedTip,
            list = listOf(
                WiFiResultChild(WiFiResultChild.NetMaxSpeed(maxSpeedLevel))
            )
        )


        val brand = Build.BRAND
        val device = Build.DEVICE
        val deviceName = brand + " " + device

        val mac = provider.getMac(mActivity?.applicationContext)

        // The count adds one for this phone to the stored device list, so three stored devices
        // show 4 and an empty list shows 1.
        val onlineTip =
            if (onlineDevices.isEmpty()) "在线设备:  1台" else "在线设备:  ${onlineDevices.size + 1}台"
        val onlineParent = WiFiResultParent(
            type = 2,
            icon = R.mipmap.wifi_result_online_device,
            title = onlineTip,
            list = listOf(
                WiFiResultChild(
                    WiFiResultChild.OnlineDevice(
                        deviceName, mac, onlineDevices
                    )
                )
            )
        )

        // The security group holds one child with two fixed NetSecurity entries, 0 and 1, and none
        // of the measured values above feed into it.
        val netSafeParent = WiFiResultParent(
            type = 3,
            icon = R.mipmap.wifi_result_net_security,
            title = "网络安全",
            list = listOf(
                WiFiResultChild(
                    WiFiResultChild.NetSecurity(0),
                    WiFiResultChild.NetSecurity(1)
                )
            )
        )

        /**
         * 网络强度
         */
        val context= mActivity!!.applicationContext.applicationContext;
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val connectionInfo = wifiManager.connectionInfo

        Logger.log(connectionInfo.ssid+"------zzz--"+Gson().toJson(connectionInfo))

        // 1 高，2 中，3 低
        val rssi: Int = connectionInfo.rssi
        // -50..-1 dBm is high and -70..-51 is medium. Below -70, and 0 or above, count as low.
        // For example, -60 gives 2.
        val signalLevel = if (rssi >= -50 && rssi < 0) {
            1
        } else if (rssi >= -70 && rssi < -50) {
            2
        } else {
            3
        }

        /*******************网络安全处理*******************/
        // 1 NONE，2 WEB，3 PSK，4 EAP，5 未找到当前网络的配置
        var securityType : Int  = 5
        val appContext= mActivity?.applicationContext;
        val securityWifiManager = appContext?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = securityWifiManager.connectionInfo
        // configuredNetworks can be null, and that case is checked below; then, or when no entry
        // matches, securityType stays 5 and the row shows UNKNOWN.
        val wifiConfigList = securityWifiManager.configuredNetworks

        //获得网关加密方式。
        if (wifiConfigList != null)
        {
            for (i in 0..wifiConfigList.size - 1)
            {
                val wifiConfiguration = wifiConfigList[i]
                val configSsid = wifiConfiguration.SSID
                configSsid.replace("\"", "")
                val currentSsid = wifiInfo.ssid
                currentSsid.replace("\"", "")
                // A configuration matches only when both its SSID and its network id equal those
                // of the current connection; the first match sets the type and the loop stops.
                if (currentSsid == configSsid && wifiInfo.networkId == wifiConfiguration.networkId)
                {
                    // The checks run in order: WPA_PSK gives 3, then WPA_EAP or IEEE8021X gives 4,
                    // then a non-null first WEP key gives 2, and a network with none of these gets
                    // 1.
                    if (wifiConfiguration.allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_PSK]) {
                        securityType= 3
                    } else if (wifiConfiguration.allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_EAP] || wifiConfiguration.allowedKeyManagement[WifiConfiguration.KeyMgmt.IEEE8021X])
                    {
                        securityType= 4
                    } else if (wifiConfiguration.wepKeys[0] != null) {
                        securityType=  2
                    } else {
                        securityType=  1
                    }
                    break
                }
            }
        }

        // 网络名称
        // 信号强度（低、中、高）
        // 网络延时（ping）
        // 网络Ip地址
        // 本机mac地址
        val netDetailParent = WiFiResultParent(
            type = 4,
            icon = R.mipmap.wifi_result_net_detail,
            title = "网络详情",
            list = listOf(
                WiFiResultChild(
                    WiFiResultChild.NetDetail(
                        provider.getSsid(mActivity?.applicationContext)

                        , when (signalLevel) {
                            1 -> "高"
                            2 -> "中"
                            3 -> "低"
                            else -> "低"
                        },
                        "${delayMs}ms",
                        when (securityType) {
                            1 -> "NONE"
                            2 -> "WEB"
                            3 -> "PSK"
                            4 -> "EAP"
                            else -> "UNKNOWN"
                        },

                        IpFormatter.format(getIPAddress())
                        ,

                        provider.getMac(mActivity?.applicationContext)
                    )
                )
            )
        )

        // This order is also the group order in the list, so expandGroup 0 to 3 below opens speed,
        // online devices, security and details.
        val list = listOf(maxSpeedParent, onlineParent, netSafeParent, netDetailParent)

        // The groups are replaced only while an application context is available; otherwise the
        // adapter keeps the groups it already had.
        if (mActivity?.applicationContext != null) {
            mAdapter.apply {
                groups.clear()
                groups.addAll(list)
            }
        }
        // setAdapter comes before the expandGroup calls so that the four groups exist when they
        // are expanded; each call looks the list view up again.
        requireView().findViewById<ExpandableListView>(R.id.expand_list_view).setAdapter(mAdapter)

        requireView().findViewById<ExpandableListView>(R.id.expand_list_view).expandGroup(0)
        requireView().findViewById<ExpandableListView>(R.id.expand_list_view).expandGroup(1)
        requireView().findViewById<ExpandableListView>(R.id.expand_list_view).expandGroup(2)
        requireView().findViewById<ExpandableListView>(R.id.expand_list_view).expandGroup(3)

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 获取手机IP,v4地址，取最后一个非回环的IPv4地址，没有时为null
     *
     * 示例：192.168.0.1
     */
    private fun getIPAddress(): String? {
        var ipAddress: String? = null
        try {
            // Every interface is scanned and each later IPv4 match overwrites the earlier one, so
            // the result depends on the order NetworkInterface returns them; a SocketException
            // leaves whatever was found so far, or null.
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                for (inetAddress in Collections.list(networkInterface.inetAddresses)) {
                    if (!inetAddress.isLoopbackAddress) {
                        val hostAddress = inetAddress.hostAddress.uppercase(Locale.getDefault())
                        if (inetAddress is Inet4Address) {
                            ipAddress = hostAddress
                        }
                    }
                }
            }
        } catch (e: SocketException) {
        }

        return ipAddress
    }

    companion object {
        @JvmStatic
        fun handleBackClick(fragment: WifiSecurityResultFragment, view: View) {
            fragment.mActivity?.onBackPressed()
        }

        @JvmStatic
        fun handleNextClick(fragment: WifiSecurityResultFragment, view: View) {
            // When a speed-up is due, the network activity opens; otherwise the security finish
            // screen starts with the arguments 8 and false. In both cases the host activity
            // finishes afterwards.
            if (AppPrefs.isSpeedNetworkDue()) {
                fragment.startActivity(NetWorkActivity::class.java)
            } else {
                NewCleanSecurityFinishPlusActivity.start(
                    fragment.mActivity,
                    8,
                    false
                )
            }
            fragment.mActivity?.finish()
        }
    }
}
