/*
 * Handles method calls arriving over a channel by name, launching the matching tool from the
 * application context. Each recognized name starts one tool; three of them first ask AppPrefs
 * whether the tool is due and, if not, open NewCleanFinishPlusActivity with a title and an unused
 * flag instead. Only startExternalClean reads arguments. The result callback is not invoked, and
 * the method returns Unit for every name.
 */
package app.bridge;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import cn.opip.tool.R;

import com.solroto.clean.ui.clean.activity.SuperCleanActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;
import com.solroto.clean.ui.viruskill.VirusKillActivity;

import app.bridedex.AppPrefs;

import channel.CallResult;
import channel.MethodCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.softcheck.SoftwareCheck;

public final class NativeCallHandler extends Lambda<Unit> implements Function2<MethodCall, Function1<? super CallResult, Unit>, Unit> {
    public final Application application;

    public NativeCallHandler(Application application) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.application = application;
    }

    @Override
    public Unit invoke(MethodCall methodCall, Function1<? super CallResult, Unit> methodResult) {
        Intrinsics.checkNotNullParameter(methodCall, "call");
        Intrinsics.checkNotNullParameter(methodResult, "resultCallback");
        String method = methodCall.method;
        // The hash picks a candidate case and equals confirms the exact name, so an unknown or
        // colliding name falls to break and the call does nothing.
        switch (method.hashCode()) {
            case -590273540:
                if (method.equals("startExternalClean")) {
                    Integer cleanSize = (Integer) methodCall.argument("cleanSize");
                    // Missing arguments default to 0; a non-Integer argument fails the cast with
                    // ClassCastException.
                    int cleanSizeValue = cleanSize != null ? cleanSize.intValue() : 0;
                    Integer isInstall = (Integer) methodCall.argument("isInstall");
                    SuperCleanActivity.start(this.application, cleanSizeValue, isInstall != null ? isInstall.intValue() : 0);
                    break;
                }
                break;
            case -456810913:
                if (method.equals("startSoftwareCheck")) {
                    SoftwareCheck.INSTANCE.start(this.application);
                    break;
                }
                break;
            case 168143948:
                if (method.equals("startSuperPower")) {
                    // When due, the tool screen opens directly with autoClick set; otherwise the
                    // finish screen is shown in its place.
                    if (AppPrefs.isPowerDue()) {
                        Intent intent = new Intent(this.application, PhoneSuperPowerActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the launch comes from an
                        // Application, not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("autoClick", true);
                        this.application.startActivity(intent);
                        break;
                    } else {
                        // The finish screen gets the tool's localized title, empty num and unit
                        // extras, and unused set to true.
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", this.application.getString(R.string.tool_super_power_saving));
                        intent.putExtra("num", "");
                        intent.putExtra("unit", "");
                        intent.putExtra("unused", true);
                        Application application = this.application;
                        if (application == null) {
                            break;
                        } else {
                            try {
                                intent.setClass(application, NewCleanFinishPlusActivity.class);
                                application.startActivity(intent);
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }
                break;
            case 1407354668:
                if (method.equals("startNetSpeed")) {
                    // Same due-or-finish choice as startSuperPower, but the tool opens without
                    // autoClick.
                    if (AppPrefs.isSpeedNetworkDue()) {
                        Intent intent = new Intent(this.application, NetWorkActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.application.startActivity(intent);
                        break;
                    } else {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Unlike the power branch, no num or unit extras are set here.
                        intent.putExtra("title", "\u7f51\u7edc\u52a0\u901f");
                        intent.putExtra("unused", true);
                        Application application = this.application;
                        if (application == null) {
                            break;
                        } else {
                            try {
                                intent.setClass(application, NewCleanFinishPlusActivity.class);
                                application.startActivity(intent);
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }
                break;
            case 1492207280:
                if (method.equals("startPhoneAccess")) {
                    Bundle bundle = new Bundle();
                    // The title travels in a Bundle merged into the intent's extras, next to
                    // autoClick.
                    bundle.putString("title_name", this.application.getString(R.string.tool_one_key_speed));
                    Intent intent = new Intent(this.application, PhoneCleanActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("autoClick", true);
                    intent.putExtras(bundle);
                    this.application.startActivity(intent);
                    break;
                }
                break;
            case 1603649068:
                if (method.equals("startKillVirusActivity")) {
                    // Same due-or-finish choice, using the virus check in AppPrefs.
                    if (AppPrefs.isVirusDue()) {
                        Intent intent = new Intent(this.application, VirusKillActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.application.startActivity(intent);
                        break;
                    } else {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "\u75c5\u6bd2\u67e5\u6740");
                        intent.putExtra("unused", true);
                        Application application = this.application;
                        if (application == null) {
                            break;
                        } else {
                            try {
                                intent.setClass(application, NewCleanFinishPlusActivity.class);
                                application.startActivity(intent);
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }
                break;
            case 1769082567:
                if (method.equals("startWifiMeasure")) {
                    Intent intent = new Intent(this.application, WiFiSecurityScanActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The scan activity receives type 111 as an extra.
                    intent.putExtra("type", 111);
                    this.application.startActivity(intent);
                    break;
                }
                break;
        }
        // Reached for every name, matched or not.
        return Unit.INSTANCE;
    }
}
