/*
 * Maps a numeric function id to a ToolAction with a fixed label and stores it in the public item
 * field through setItem. The constructor works through three nested switches whose defaults chain
 * into one another. The net effect is a single lookup over ids 1 to 8, 101, 102, 104 and 106 to
 * 109. Every case returns right after setting the item.
 */
package ui.recommend;

import app.bridedex.ItemAction;
import app.bridedex.ToolAction;

public final class RecmedItemBuilder {
    /**
     * Holds the action chosen by the constructor; setItem can replace it later.
     */
    public ItemAction item;

    public RecmedItemBuilder(String title, int functionId) {
        // Picks the item action for the function id; unknown ids fall back to the action of no tool
        switch (functionId) {
            case 101:
                setItem(new ToolAction("账号检测"));
                return;
            case 102:
                setItem(new ToolAction("支付环境检测"));
                return;
            case 104:
                setItem(new ToolAction("软件检测"));
                return;
            default:
                // Reached only when the id is none of 101, 102 or 104.
                switch (functionId) {
                    case 1:
                        setItem(new ToolAction("一键清理"));
                        return;
                    case 2:
                        setItem(new ToolAction("一键加速"));
                        return;
                    case 3:
                        setItem(new ToolAction("病毒查杀"));
                        return;
                    case 4:
                        setItem(new ToolAction("超强省电"));
                        return;
                    case 5:
                        setItem(new ToolAction("微信专清"));
                        return;
                    case 6:
                        setItem(new ToolAction("手机降温"));
                        return;
                    case 7:
                        setItem(new ToolAction("通知栏清理"));
                        return;
                    case 8:
                        setItem(new ToolAction("网络加速"));
                        return;
                    default:
                        // Reached only when the id is also outside 1 to 8. For example, 103 passes
                        // all three switches and ends in the last default.
                        switch (functionId) {
                            case 106:
                                setItem(new ToolAction("病毒库更新"));
                                return;
                            case 107:
                                setItem(new ToolAction("全盘杀毒"));
                                return;
                            case 108:
                                setItem(new ToolAction("摄像头检测"));
                                return;
                            case 109:
                                setItem(new ToolAction("电池检测"));
                                return;
                            default:
                                setItem(new ToolAction(""));
                                return;
                        }
                }
        }
    }

    /**
     * Overwrites the stored action; each constructor path calls it exactly once.
     */
    public final void setItem(ItemAction itemAction) {
        this.item = itemAction;
    }
}
