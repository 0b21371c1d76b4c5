/*
 * Maps a pro-list tool key to the activity class that serves it. As a Kotlin click lambda on a
 * view, it starts that activity from the view's context. screenFor is static so that
 * CleanActionHandler can use the same key table without a click, and invoke looks the key up again
 * on each tap.
 */
package action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.viruskill.VirusKillActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a pro_list tool opens the tool's screen; an unknown key opens nothing.
 */
public final class ProClickAction implements Function1<View, Unit> {
    /**
     * Set once in the constructor, so one instance opens the same screen on every tap.
     */
    private final String key;

    public ProClickAction(String key) {
        this.key = key;
    }

    /**
     * The screen a pro-list key opens, or null for a key no screen serves.
     */
    public static Class<?> screenFor(String key) {
        // A switch on a String calls key.hashCode, so a null key throws NullPointerException
        // instead of reaching default. Matching is exact and case-sensitive, so "Speed_Up" returns
        // null.
        switch (key) {
            case "speed_up":
                return PhoneCleanActivity.class;
            case "wechat_clean":
                return WechatCleanHomeActivity.class;
            case "power_save":
                return PhoneSuperPowerActivity.class;
            case "kill_virus":
                return VirusKillActivity.class;
            case "deep_clean":
                return CleanBigFileActivity.class;
            case "trash_clean":
                return NowCleanActivity.class;
            case "wifi_speed":
                return NetWorkActivity.class;
            case "cool_down":
                return PhoneCoolingActivity.class;
            default:
                return null;
        }
    }

    @Override
    public Unit invoke(View view) {
        Class<?> screen = screenFor(key);
        // An unknown key ends the tap without opening anything. Unit.INSTANCE is the Kotlin void
        // result that Function1 requires.
        if (screen == null) {
            return Unit.INSTANCE;
        }
        // The activity starts from the view's own context with no new-task flag.
        // CleanActionHandler, by contrast, starts from the application and adds
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = view.getContext();
        context.startActivity(new Intent(context, screen));
        return Unit.INSTANCE;
    }
}
