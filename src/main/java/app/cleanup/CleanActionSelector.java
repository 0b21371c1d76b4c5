package app.cleanup;

import app.bridedex.ItemAction;
import app.bridedex.ToolAction;

import kotlin.jvm.internal.Intrinsics;

// 标题与动作的映射
public final class CleanActionSelector {

    /**
     * Set once by the constructor from the title. Every branch assigns it, so it is never left
     * null.
     */
    public ItemAction action;

    /**
     * Maps a card title to the action it triggers. The keys must match the titles CleanCardItem
     * carries exactly. Any other string, including the "微信清理" style entries of itemTitles, falls
     * through to the action of no tool.
     */
    public CleanActionSelector(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        switch (title) {
            // Three wordings share one action, so any of these titles starts the same clean.
            case "一键清理":
            case "建议清理":
            case "立即清理":
                action = new ToolAction("一键清理");
                break;

            case "病毒查杀":
                action = new ToolAction("病毒查杀");
                break;

            case "内存加速":
            case "一键加速":
                action = new ToolAction("一键加速");
                break;

            case "超强省电":
                action = new ToolAction("超强省电");
                break;

            case "微信专清":
                action = new ToolAction("微信专清");
                break;

            case "抖音专清":
                action = new ToolAction("抖音专清");
                break;

            case "快手专清":
                action = new ToolAction("快手专清");
                break;

            case "手机降温":
                action = new ToolAction("手机降温");
                break;

            case "通知栏清理":
            case "通知栏清理数据":
                action = new ToolAction("通知栏清理");
                break;

            case "网络加速":
                action = new ToolAction("网络加速");
                break;

            default:
                action = new ToolAction("");
                break;
        }
    }

    /**
     * Set when the page is left by back or by its title: the user went back, not to a card.
     */
    private boolean doBackClick;

    /**
     * Whether the page was reached from the WeChat clean.
     */
    private boolean fromWechatClean;

    public void setDoBackClick() {
        doBackClick = true;
    }

    public void setFromWechatClean(boolean fromWechatClean) {
        this.fromWechatClean = fromWechatClean;
    }
}
