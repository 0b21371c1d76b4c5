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
    private final String key;

    public ProClickAction(String key) {
        this.key = key;
    }

    @Override
    public Unit invoke(View view) {
        Class<?> screen;
        switch (key) {
            case "speed_up":
                screen = PhoneCleanActivity.class;
                break;
            case "wechat_clean":
                screen = WechatCleanHomeActivity.class;
                break;
            case "power_save":
                screen = PhoneSuperPowerActivity.class;
                break;
            case "kill_virus":
                screen = VirusKillActivity.class;
                break;
            case "deep_clean":
                screen = CleanBigFileActivity.class;
                break;
            case "trash_clean":
                screen = NowCleanActivity.class;
                break;
            case "wifi_speed":
                screen = NetWorkActivity.class;
                break;
            case "cool_down":
                screen = PhoneCoolingActivity.class;
                break;
            default:
                return Unit.INSTANCE;
        }
        Context context = view.getContext();
        context.startActivity(new Intent(context, screen));
        return Unit.INSTANCE;
    }
}
