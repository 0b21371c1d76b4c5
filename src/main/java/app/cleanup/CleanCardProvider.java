/*
 * Supplies recommendation cards one at a time from a single shared instance. Each nextCard call
 * advances cursor through itemTitles and returns the first entry whose conditions hold, or null
 * once the list is used up. An entry's conditions combine a due check from AppPrefs with its
 * dismissed flag. The short-video and chat entries also require the app to be installed. Generated
 * figures for power and memory are stored in fields, so later cards reuse the same text. This
 * class never resets cursor, so once null is returned later calls keep returning null unless
 * cursor is set back from outside.
 */
package app.cleanup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;

import prefs.PrefsReader;

import tools.ApkScanUtils;
import app.bridedex.AppPrefs;
import app.bridedex.FloatFormatter;

import ui.target.CleanUtils;

import cn.opip.tool.R;

import com.solroto.clean.ui.main.bean.CountEntity;

import app.bridge.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;
import stats.JunkStatsHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

// 单例 provider，按顺序提供卡片
public final class CleanCardProvider {

    /**
     * Volatile, so the unlocked first read in Companion.getInstance sees a fully built instance
     * published by another thread.
     */
    public static volatile CleanCardProvider instance;

    public static final Companion Companion = new Companion(null);

    /**
     * When a flag is true, nextCard skips that entry's card. This class only reads these flags.
     */
    public boolean cleanDismissed;
    public boolean virusDismissed;
    public boolean accelerateDismissed;
    public boolean powerSaveDismissed;
    public boolean wechatDismissed;
    public boolean tikTokDismissed;
    public boolean kuaishouDismissed;
    public boolean coolDownDismissed;
    public boolean noticeDismissed;

    /**
     * The array order is the order cards are offered. Several entries produce cards with another
     * title, e.g. 微信清理 yields a card titled 微信专清, and that card title is what CleanActionSelector
     * matches.
     */
    public String[] itemTitles = {
        "一键清理", "病毒查杀", "一键加速", "超强省电",
        "微信清理", "抖音清理", "快手清理", "手机降温", "通知栏清理"
    };

    /**
     * An empty string means not yet generated. The first card that needs a value fills it and
     * keeps it for later calls.
     */
    public String memoryUsage = "";
    public String powerAppCount = "";
    public String temperatureText = "";
    /**
     * Starts at -1 so the first increment in nextCard lands on index 0.
     */
    public int cursor = -1;

    /**
     * Each call consumes titles until one yields a card. Example: from cursor -1, if 一键清理 is not
     * due, index 0 fails and the method recurses to index 1 (病毒查杀). The recursion depth is bounded
     * by the array length plus one.
     */
    public final CleanCardItem nextCard() {
        cursor++;
        // Past the end, cursor still grows by one on every call, and each call returns null.
        if (cursor >= itemTitles.length) {
            return null;
        }
        String title = itemTitles[cursor];
        // Hash codes can collide, so each case confirms the title with equals. A non-matching
        // title falls to break and moves on to the next entry.
        switch (title.hashCode()) {
            case 1103699817: {
                if (title.equals("超强省电") && AppPrefs.isPowerDue() && !powerSaveDismissed) {
                    // Generated once from randomInRange(5, 15); a draw of 9 gives "9个", shown as
                    // "9个应用耗电".
                    if (powerAppCount.length() == 0) {
                        powerAppCount = Intrinsics.stringPlus(
                            String.valueOf(FloatFormatter.randomInRange(5, 15)), "个");
                    }
                    return new CleanCardItem(
                        R.mipmap.ic_power_save_top_small,
                        "超强省电",
                        new SpannableString(Intrinsics.stringPlus(powerAppCount, "应用耗电")),
                        new SpannableString("耗电应用严重影响电池续航"),
                        R.mipmap.ic_power_save_middle_cover,
                        "省电"
                    );
                }
                break;
            }
            case 756602465: {
                if (title.equals("快手清理")) {
                    // With no context, the app counts as not installed. getPackageInfo throws
                    // NameNotFoundException when the package is absent, which leaves packageInfo
                    // null.
                    Context context = AppContextHolder.getContext();
                    boolean installed = false;
                    if (context != null && "com.smile.gifmaker".length() != 0) {
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = context.getPackageManager().getPackageInfo("com.smile.gifmaker", 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        installed = packageInfo != null;
                    }
                    if (installed) {
                        // Defaults to 0 when no clean time is stored, so an app never cleaned
                        // counts as cleaned long ago.
                        long lastClean = PrefsReader.getLong("key_caches_files", "gif_show_clean_time", 0L);
                        // 3 * 60_000 ms is 180000 ms. The card shows only when more than three
                        // minutes have passed since the last recorded clean and the card is not
                        // dismissed.
                        if (System.currentTimeMillis() - lastClean > 3 * 60_000L && !kuaishouDismissed) {
                            return new CleanCardItem(
                                R.mipmap.ic_top_git_show_small,
                                "快手专清",
                                new SpannableString(Intrinsics.stringPlus(
                                    String.valueOf(FloatFormatter.randomInRange(100, 300)), " M垃圾")),
                                new SpannableString("发现大量缓存"),
                                R.mipmap.ic_gif_show_middle,
                                "清理"
                            );
                        }
                    }
                }
                break;
            }
            case 790150014: {
                if (title.equals("抖音清理")) {
                    Context context = AppContextHolder.getContext();
                    boolean installed = false;
                    if (context != null && "com.ss.android.ugc.aweme".length() != 0) {
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = context.getPackageManager().getPackageInfo("com.ss.android.ugc.aweme", 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        installed = packageInfo != null;
                    }
                    if (installed) {
                        // Same three-minute rule as the 快手 entry, read from its own key,
                        // tik_tok_clean_time.
                        long lastClean = PrefsReader.getLong("key_caches_files", "tik_tok_clean_time", 0L);
                        if (System.currentTimeMillis() - lastClean > 3 * 60_000L && !tikTokDismissed) {
                            return new CleanCardItem(
                                R.mipmap.ic_top_tik_tok_small,
                                "抖音专清",
                                new SpannableString(Intrinsics.stringPlus(
                                    String.valueOf(FloatFormatter.randomInRange(100, 300)), " M垃圾")),
                                new SpannableString("发现大量缓存"),
                                R.mipmap.ic_tik_tok_middle,
                                "清理"
                            );
                        }
                    }
                }
                break;
            }
            case 750255060: {
                if (title.equals("微信清理")) {
                    // The return value is ignored. Only ApkScanUtils decides whether the app is
                    // installed.
                    AppContextHolder.getContext();
                    boolean installed = ApkScanUtils.isChatAppInstalled();
                    // All three must hold: the app is installed, the WeChat clean is due, and the
                    // card is not dismissed.
                    if (installed && AppPrefs.isWeCleanDue() && !wechatDismissed) {
                        return new CleanCardItem(
                            R.mipmap.ic_wechat_top_small,
                            "微信专清",
                            new SpannableString(Intrinsics.stringPlus(
                                String.valueOf(FloatFormatter.randomInRange(100, 300)), " M垃圾")),
                            new SpannableString("发现大量聊天缓存"),
                            R.mipmap.ic_wechat_middle_cover,
                            "清理"
                        );
                    }
                }
                break;
            }
            case 649829381: {
                if (title.equals("通知栏清理") && AppPrefs.isNotificationDue() && !noticeDismissed) {
                    // The card title 通知栏清理数据 is one that CleanActionSelector maps back to the
                    // 通知栏清理 action.
                    return new CleanCardItem(
                        R.mipmap.ic_notice_top_small,
                        "通知栏清理数据",
                        new SpannableString(Intrinsics.stringPlus(
                            String.valueOf(FloatFormatter.randomInRange(1, 10)), " 个骚扰通知")),
                        new SpannableString("垃圾通知正在拖慢手机速度"),
                        R.mipmap.ic_notice_middle_cover,
                        "清理"
                    );
                }
                break;
            }
            case 632470095: {
                if (title.equals("一键清理") && AppPrefs.isNowCleanDue() && !cleanDismissed) {
                    SpannableString sizeLabel;
                    // A zero or negative junk total shows a generic label. A positive total is
                    // split by createCountEntity into size and unit, joined with no space and
                    // followed by 垃圾.
                    if (JunkStatsHolder.get().junkBytes <= 0L) {
                        sizeLabel = new SpannableString("大量缓存垃圾");
                    } else {
                        CountEntity entity = CleanUtils.createCountEntity(
                            JunkStatsHolder.get().junkBytes);
                        sizeLabel = new SpannableString(Intrinsics.stringPlus(
                            Intrinsics.stringPlus(entity.getTotalSize(), entity.getUnit()), "垃圾"));
                    }
                    return new CleanCardItem(
                        R.mipmap.ic_yjql_top_small,
                        "一键清理",
                        sizeLabel,
                        new SpannableString("手机垃圾过多"),
                        R.mipmap.ic_yjql_middle_cover,
                        "清理"
                    );
                }
                break;
            }
            case 632259885: {
                // This entry produces a card titled 内存加速, which CleanActionSelector maps to the
                // same 一键加速 action.
                if (title.equals("一键加速") && AppPrefs.isCleanDue() && !accelerateDismissed) {
                    if (memoryUsage.length() == 0) {
                        memoryUsage = Intrinsics.stringPlus(
                            String.valueOf(FloatFormatter.randomInRange(70, 85)), "%");
                    }
                    return new CleanCardItem(
                        R.mipmap.ic_accelerate_top_small,
                        "内存加速",
                        new SpannableString(Intrinsics.stringPlus("已占用", memoryUsage)),
                        new SpannableString("不清理将导致手机卡慢"),
                        R.mipmap.ic_accelerate_middle_cover,
                        "清理"
                    );
                }
                break;
            }
            case 776247307: {
                if (title.equals("手机降温") && AppPrefs.isCoolingDue() && !coolDownDismissed) {
                    if (temperatureText.length() == 0) {
                        // Falls back to the fixed text 37°C when no temperature has been stored.
                        temperatureText = "37°C";
                    }
                    return new CleanCardItem(
                        R.mipmap.ic_cool_down_top_small,
                        "手机降温",
                        new SpannableString(Intrinsics.stringPlus("温度高达", temperatureText)),
                        new SpannableString("手机CPU温度过高"),
                        R.mipmap.ic_cool_down_middle_cover,
                        "降温"
                    );
                }
                break;
            }
            case 925545320: {
                if (title.equals("病毒查杀") && AppPrefs.isVirusDue() && !virusDismissed) {
                    return new CleanCardItem(
                        R.mipmap.ic_virus_top_small,
                        "病毒查杀",
                        new SpannableString(Intrinsics.stringPlus(
                            String.valueOf(FloatFormatter.randomInRange(1, 10)), " 威胁")),
                        new SpannableString("你的手机存在安全风险"),
                        R.mipmap.ic_virus_middle_cover,
                        "杀毒"
                    );
                }
                break;
            }
        }
        // Reached when the current title produced no card; the next entry is tried.
        return nextCard();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Double-checked locking: a fast unlocked read, then a re-read under the Companion's lock,
         * so only one provider is created even when threads race here.
         */
        public final CleanCardProvider getInstance() {
            CleanCardProvider result = CleanCardProvider.instance;
            if (result == null) {
                synchronized (this) {
                    result = CleanCardProvider.instance;
                    if (result == null) {
                        result = new CleanCardProvider();
                        CleanCardProvider.instance = result;
                    }
                }
            }
            return result;
        }
    }
}
