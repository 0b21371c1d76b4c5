/*
 * Turns one feature key string into a grid cell. The key picks a fixed label and a top icon
 * drawable, and a tap hands the key to ProClickAction. Both lookups use the same eight keys and
 * run again on every bind.
 */
package com.solroto.magnifier.module.pro;

import android.widget.TextView;

import ui.ClickUtils;

import cn.opip.tool.R;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.solroto.app.databinding.MfItemProBinding;

import kotlin.jvm.internal.Intrinsics;

import binder.BaseItemBinder;

import action.ProClickAction;

public final class ProBinder extends BaseItemBinder<String, MfItemProBinding> {

    @Override
    public void convert(QuickViewBindingItemBinder.BinderVBHolder<MfItemProBinding> holder, String key) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(key, "data");
        TextView textView = holder.getViewBinding().tvAction;
        // The key was checked non-null above, so switching on it cannot throw. An unknown key
        // keeps this empty label and the cell shows no text. The last case needs no break because
        // it ends the switch.
        String label = "";
        switch (key) {
            case "speed_up":
                label = "超级加速";
                break;
            case "wechat_clean":
                label = "微信清理";
                break;
            case "power_save":
                label = "超强省电";
                break;
            case "kill_virus":
                label = "病毒查杀";
                break;
            case "deep_clean":
                label = "深度清理";
                break;
            case "trash_clean":
                label = "垃圾清理";
                break;
            case "wifi_speed":
                label = "网络加速";
                break;
            case "cool_down":
                label = "极速降温";
        }
        textView.setText(label);
        // Zero means no drawable. For example, an unknown key such as "foo" gives empty text and
        // no icon.
        int iconRes = 0;
        switch (key) {
            case "speed_up":
                iconRes = R.drawable.__mf_icon_pro_speed_up;
                break;
            case "wechat_clean":
                iconRes = R.drawable.__mf_icon_pro_wechat_clean;
                break;
            case "power_save":
                iconRes = R.drawable.__mf_icon_pro_power_save;
                break;
            case "kill_virus":
                iconRes = R.drawable.__mf_icon_pro_kill_virus;
                break;
            case "deep_clean":
                iconRes = R.drawable.__mf_icon_pro_deep_clean;
                break;
            case "trash_clean":
                iconRes = R.drawable.__mf_icon_pro_trash_clean;
                break;
            case "wifi_speed":
                iconRes = R.drawable.__mf_icon_pro_wifi_speed;
                break;
            case "cool_down":
                iconRes = R.drawable.__mf_icon_pro_cool_down;
                break;
        }
        // The icon goes in the top slot, the second argument, at its intrinsic size, so it sits
        // above the label while start, end and bottom stay empty.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconRes, 0, 0);
        // The raw key, not the label, goes to the action, so the click works the same whatever
        // text is shown.
        ClickUtils.bindClick(holder.itemView, new ProClickAction(key));
    }
}
