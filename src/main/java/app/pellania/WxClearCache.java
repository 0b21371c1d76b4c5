/*
 * Holds two static, process-wide lists of WeChat cleanup entries: all scanned entries and the ones
 * selected.
 */
package app.pellania;

import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;

import java.util.ArrayList;
import java.util.List;

/*
微信清理记录
 */
public class WxClearCache {
    public static List<CleanWxClearInfo> scannedInfos = new ArrayList<>();

    public static List<CleanWxClearInfo> selectedInfos = new ArrayList<>();
}
