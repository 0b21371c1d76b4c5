package app.cleanup;

import app.bridedex.ImageLoader;
import app.bridedex.ItemAction;

import common.ItemFactory1;

import handlers.ItemFactory3;

import events.ScanFinishEvent;

import formatting.FileSizeFormatter;

import m5.d;

import factory.ItemFactory2;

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
     * through to FileSizeFormatter(0).
     */
    public CleanActionSelector(String title) {
        d.f(title, "title");
        switch (title) {
            // Three wordings share one action, so any of these titles starts the same clean.
            case "一键清理":
            case "建议清理":
            case "立即清理":
                action = new ItemFactory1(0);
                break;

            case "病毒查杀":
                action = new FileSizeFormatter(1);
                break;

            case "一键加速":
                action = new ImageLoader(0);
                break;

            case "超强省电":
                action = new ScanFinishEvent(1);
                break;

            case "微信专清":
                action = new d(2);
                break;

            case "抖音专清":
                action = new ItemFactory2(1);
                break;

            case "快手专清":
                action = new ImageLoader(1);
                break;

            case "手机降温":
                action = new ItemFactory2(0);
                break;

            case "通知栏清理":
                action = new ItemFactory3(1);
                break;

            case "网络加速":
                action = new d(1);
                break;

            default:
                action = new FileSizeFormatter(0);
                break;
        }
    }
}
