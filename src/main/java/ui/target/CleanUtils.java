/*
 * Static helpers grouped by use: small float geometry, byte-size formatting into a CountEntity or
 * a localized string, deletion of checked junk files, reading Android and JVM system properties
 * with range checks, stopping background processes, reporting ad fill and failure events,
 * registering foreground listeners, and Kotlin-style close and coroutine-job helpers. The helpers
 * are independent of one another and keep no state of their own. The app context comes from
 * AppContextHolder, and foreground listeners live on the shared ForegroundTracker.instance. The
 * interface methods at the top are minimal: a fresh concurrent map, priority zero, and a reset
 * that does nothing.
 */
package ui.target;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import cn.opip.tool.R;
import cn.solroto.api.model.TrackEventParam;

import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;

import app.bridedex.FileUtils;
import app.bridedex.ItemAction;

import app.bridge.AppContextHolder;

import ib.Module;

import ic.Handler;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Job;

import l3.FactoryConfig;
import l3.ObjectFactory;

import tracking.EventTracker;

import ra.Service;

import analytics.Analytics;

import lifecycle.ForegroundTracker;

public class CleanUtils implements ItemAction, Handler, ObjectFactory, Service, Module {

    public static boolean enabled;
    public static boolean paused = false;
    public static boolean loggable;
    /**
     * One shared instance is created when the class loads; the public constructors still allow
     * further instances.
     */
    public static final CleanUtils instance = new CleanUtils();

    public CleanUtils() {
    }

    /**
     * The argument is ignored; this builds the same empty object as the no-argument constructor.
     */
    public CleanUtils(FactoryConfig config) {
    }

    public CleanUtils(int value) {
    }

    @Override
    public Object createMap() {
        // Each call returns a new map; ConcurrentHashMap rejects null keys and values, so callers
        // cannot store nulls in it.
        return new ConcurrentHashMap<Object, Object>();
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void reset() {

    }

    /**
     * Linear interpolation: k=0 gives a, k=1 gives b, and k outside 0..1 extrapolates. Example:
     * a=2, b=10, k=0.25 gives 2*0.75 + 10*0.25 = 4.
     */
    public static float lerp(float a, float b, float k)
    {
        return a * (1 - k) + b * k;
    }

    public static float distance(float x1,float y1,float x2,float y2)
    {
        float x = x1 - x2;
        float y = y1 - y2;
        // Math.hypot works in double and avoids overflow while squaring, and the result is then
        // narrowed to float.
        return (float) Math.hypot(x,y);
    }

    /**
     * Returns the distance from (x1,y1) to the farthest corner of the axis-aligned rectangle whose
     * opposite corners are (x2,y2) and (x3,y3); the other two corners are (x3,y2) and (x2,y3).
     * Example: point (0,0) with corners (1,1) and (3,4) gives candidates of about 1.41, 3.16, 5
     * and 4.12, so 5 is returned.
     */
    public static float maxDistance(float x1,float y1,float x2,float y2,float x3,float y3)
    {
        float dis1 = distance(x1,y1,x2,y2);
        float dis2 = distance(x1,y1,x3,y2);
        float dis3 = distance(x1,y1,x3,y3);
        float dis4 = distance(x1,y1,x2,y3);
        float ans = dis1;
        // Comparisons are strict, so on a tie a later candidate is returned; the value is the same
        // either way.
        if(ans  > dis2 && ans > dis3 && ans > dis4)
        {
            return ans;
        }
        else
        {
            ans = dis2;
            if(ans > dis3 && ans > dis4)
            {
                return ans;
            }
            else
            {
                ans = dis3;
                if(ans > dis4)
                {
                    return ans;
                }
                else
                {
                    ans = dis4;
                    return ans;
                }
            }
        }
    }

    /**
     * Orders null before any non-null value. The identity check returns 0 for two nulls or the
     * same object without calling compareTo; otherwise compareTo decides and may throw for
     * unrelated types.
     */
    public static final int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Builds a CountEntity holding the formatted size and its unit.
     */
    public static CountEntity createCountEntity(long sizeBytes) {

        CountEntity countEntity = new CountEntity();
        // Each step divides by 1024 and moves to the next unit, up to petabytes; larger values
        // stay in petabytes with a figure of 1024 or more. Example: 1536 bytes becomes 1.5
        // kilobytes, and 150000 bytes becomes about 146.48 kilobytes.
        float scaledSize = sizeBytes;
        String sizeText;
        int stringId = R.string.byte_short;
        if (scaledSize >= 1024) {
            scaledSize = (float) (scaledSize / 1024.0);
            stringId = R.string.kilo_byte_short;
        }
        if (scaledSize >= 1024) {
            scaledSize = (float) (scaledSize / 1024.0);
            stringId = R.string.mega_byte_short;
        }
        if (scaledSize >= 1024) {
            scaledSize = (float) (scaledSize / 1024.0);
            stringId = R.string.giga_byte_short;
        }
        if (scaledSize >= 1024) {
            scaledSize = (float) (scaledSize / 1024.0);
            stringId = R.string.tera_byte_short;
        }
        if (scaledSize >= 1024) {
            scaledSize = (float) (scaledSize / 1024.0);
            stringId = R.string.peta_byte_short;
        }
        // Values under 10 keep two decimals, under 100 one, and the rest none; Locale.ENGLISH
        // fixes '.' as the decimal point. Example: 1.5 gives "1.50" and 146.48 gives "146". A
        // negative count never scales and is shown in bytes with two decimals.
        if (scaledSize < 1) {
            sizeText = String.format(Locale.ENGLISH, "%.2f", scaledSize);
        } else if (scaledSize < 10) {
            sizeText = String.format(Locale.ENGLISH, "%.2f", scaledSize);
        } else if (scaledSize < 100) {
            sizeText = String.format(Locale.ENGLISH, "%.1f", scaledSize);
        } else {
            sizeText = String.format(Locale.ENGLISH, "%.0f", scaledSize);
        }
        // totalLong and number both receive the raw byte count, while totalSize gets the number
        // text without its unit.
        countEntity.setTotalLong(sizeBytes);
        countEntity.setTotalSize(sizeText);
        AppContextHolder.getContext();
        // If looking up the unit string throws, the exception is dropped and unit and resultSize
        // may stay unset; the numeric fields are still filled and the entity is returned.
        try {
            countEntity.setUnit(AppContextHolder.getContext().getString(stringId));
            // resultSize joins number and unit with no space between them, e.g. "1.50" followed by
            // the kilobyte string.
            countEntity.setResultSize("" + sizeText + AppContextHolder.getContext().getString(stringId));
        } catch (Exception e) {

        }

        countEntity.setNumber(sizeBytes);
        return countEntity;

    }

    /**
     * Formats a byte count with its unit suffix.
     */
    public static String formatFileSize(Context context, long sizeBytes) {


        // A null context yields an empty string rather than an exception.
        if (context == null) {
            return "";
        }

        // Uses the same 1024-step scaling, up to petabytes, as createCountEntity.
        float scaledSize = sizeBytes;
        int unitTextId = R.string.byte_short;
        if (scaledSize >= 1024) {
            scaledSize = (float) (scaledSize / 1024.0);
            unitTextId = R.string.kilo_byte_short;
        }
        if (scaledSize >= 1024) {
            scaledSize = (float) (scaledSize / 1024.0);
            unitTextId = R.string.mega_byte_short;
        }
        if (scaledSize >= 1024) {
            scaledSize = (float) (scaledSize / 1024.0);
            unitTextId = R.string.giga_byte_short;
        }
        if (scaledSize >= 1024) {
            scaledSize = (float) (scaledSize / 1024.0);
            unitTextId = R.string.tera_byte_short;
        }
        if (scaledSize >= 1024) {
            scaledSize = (float) (scaledSize / 1024.0);
            unitTextId = R.string.peta_byte_short;
        }
        // Same precision rules as createCountEntity, but String.format here uses the default
        // locale, so the decimal separator can be a comma in some locales.
        String size;
        if (scaledSize < 1) {
            size = String.format("%.2f", scaledSize);
        } else if (scaledSize < 10) {
            size = String.format("%.2f", scaledSize);
        } else if (scaledSize < 100) {
            size = String.format("%.1f", scaledSize);
        } else {
            size = String.format("%.0f", scaledSize);
        }

        // The final text comes from the clean_file_size_suffix format resource, given the number
        // and the unit string as its two arguments.
        return context.getResources().getString(R.string.clean_file_size_suffix, size, context.getString(unitTextId));
    }


    /**
     * Deletes the files of the checked junk entries and returns their total size.
     */
    public static long deleteCheckedFiles(ArrayList<FirstJunkInfo> data) {

        long deleteSize = 0L;
        // A null list deletes nothing and returns 0; null entries inside the list are skipped.
        if (data==null) {
            return deleteSize;
        }

        for (int i = 0; i < data.size();i++){
            if (data.get(i)==null) {
                continue;
            }

            // An entry counts as selected when it is fully checked, or when it is three-level or
            // partly checked and either its careful or uncareful flag is set.
            if (data.get(i).isAllchecked() || (data.get(i).isThreeLevel() && data.get(i).isUncarefulIsChecked())
                    || (data.get(i).isThreeLevel() && data.get(i).isCarefulIsChecked())
                    || (data.get(i).isSomeChecked() && (data.get(i).isUncarefulIsChecked() || data.get(i).isCarefulIsChecked()))) {
                // The entry's whole total size is added before any deletion, so the returned sum
                // reflects what was selected, not what was actually removed.
                deleteSize = deleteSize + data.get(i).getTotalSize();
                if(data.get(i).getSubGarbages() != null){
                    for (SecondJunkInfo second : data.get(i).getSubGarbages()) {
                        // A child path is deleted when the child is checked or when the parent's
                        // careful flag is set, even if the child itself is unchecked.
                        if (second.isChecked() || data.get(i).isCarefulIsChecked()) {
                            try {
                                if (second.getFilecatalog() != null) {
                                    File file = new File(second.getFilecatalog());
                                    if (file.exists()) {
                                        FileUtils.delete(file);
                                    }
                                }
                            } catch (Exception e) {
                                // Failures are printed and skipped per path, so one bad file does
                                // not stop the remaining deletions.
                                e.printStackTrace();
                            }
                        }


                    }
                }

                try {
                    // After its children, the entry's own catalog path is deleted when it exists,
                    // with the same print-and-continue handling.
                    if (data.get(i).getGarbageCatalog() != null  && new File(data.get(i).getGarbageCatalog()).exists() ) {
                        FileUtils.delete(new File(data.get(i).getGarbageCatalog()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }

        return deleteSize;
    }


    /**
     * Reads an Android system property through reflection.
     *
     * @param key
     * @param defaultValue returned when the lookup fails
     * @return
     */
    public static String getSystemProperty(String key, String defaultValue) {

        try {
            // android.os.SystemProperties is a hidden platform class, so it is reached by
            // reflection; its get method is static, so the receiver passed to invoke is ignored.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method getter = clz.getMethod("get", String.class, String.class);
            return (String) getter.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any failure, such as the class or method being unavailable, prints the trace and falls
        // back to defaultValue.
        return defaultValue;
    }

    public static void killBackgroundApp(String processName, int processId) {
        // Null or empty process names are ignored.
        if (processName == null || processName.isEmpty()) {
            return;
        }

        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);

        try {
            // Names that FileUtils reports as protected are left running.
            if (FileUtils.isProtected(processName)) {
                return;
            }
            // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission; if it or the
            // protection check throws, the code falls back to killing by pid.
            am.killBackgroundProcesses(processName);
        } catch (Exception e) {
            // A processId of 0 turns the pid fallback off.
            if (processId != 0) {
                try {
                    android.os.Process.killProcess(processId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the event name with a "_request_fail" suffix and a map of code and message to
     * Analytics, then tracks an ad event of type "fail" for the same name.
     */
    public static void reportRequestFail(String event,String errorCode,String errorMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", errorCode);
        params.put("message", errorMsg);
        Analytics.INSTANCE.onEvent(event + "_request_fail", params);
        EventTracker.INSTANCE.track(TrackEventParam.Companion.ad("fail",event));
    }

    /**
     * Same pairing as reportRequestFail, with a "_fill" suffix, no parameters and an ad event of
     * type "fill".
     */
    public static void reportFill(String event) {
        Analytics.INSTANCE.onEvent(event + "_fill");
        EventTracker.INSTANCE.track(TrackEventParam.Companion.ad("fill",event));
    }

    /**
     * @param application System-wide context
     * @param listener    Component callback
     */
    public static void registerForegroundListener(Application application, ForegroundTracker.ForegroundListener listener) {
        // The tracker is created and registered only on the first call; later calls just add
        // listeners.
        if (ForegroundTracker.instance == null) {
            ForegroundTracker.instance = new ForegroundTracker();
            // From here on the tracker receives activity lifecycle callbacks for the whole
            // application.
            application.registerActivityLifecycleCallbacks(ForegroundTracker.instance);
        }

        if (ForegroundTracker.instance != null) {
            ForegroundTracker.instance.listeners.add(listener);
        } else {
            throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
        }

    }

    /**
     * Returns null when the property is unset or when a SecurityException blocks the read.
     */
    public static final String systemProp(String name) {
        String value = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
        }
        return value;
    }

    /**
     * Reads a JVM system property as a long: an unset property returns defaultValue without a
     * range check, a parsable value must lie within minValue..maxValue, and anything else throws
     * IllegalStateException.
     */
    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {

        String value = systemProp(name);
        if (value != null) {
            CharsKt.checkRadix(10);
            int length = value.length();
            Long longValue;
            parse: {
                invalid: {
                    if (length != 0) {
                        char first = value.charAt(0);
                        // A first character below '0' can only be a sign; a lone sign or any other
                        // such character is rejected.
                        int cmp = Intrinsics.compare(first, 48);
                        // Digits are accumulated as a negative number so Long.MIN_VALUE, whose
                        // magnitude exceeds Long.MAX_VALUE, can be parsed; limit is
                        // -Long.MAX_VALUE for positive input and Long.MIN_VALUE for negative
                        // input.
                        long limit = -9223372036854775807L;
                        int negative;
                        int index;
                        if (cmp < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (first == '-') {
                                limit = Long.MIN_VALUE;
                                negative = 1;
                            } else {
                                if (first != '+') {
                                    break invalid;
                                }
                                negative = 0;
                            }
                            index = 1;
                        } else {
                            negative = 0;
                            index = 0;
                        }
                        // Each digit computes result*10 - digit. Example: "-12" gives -1 then -12
                        // and is returned as is, while "12" gives the same -12 and is negated to
                        // 12.
                        long result = 0L;
                        long limitBeforeMul = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                if (negative != 0) {
                                    longValue = result;
                                    break parse;
                                }
                                longValue = -result;
                                break parse;
                            }
                            int next = index + 1;
                            int digit = Character.digit((int) value.charAt(index), 10);
                            // A non-digit anywhere after the sign ends the loop, and the value is
                            // treated as unrecognized.
                            if (digit < 0) {
                                break;
                            }
                            // Overflow guard: the first time result falls below the starting
                            // bound, the bound is tightened to limit/10; falling below that, or
                            // below an already tightened bound, means another multiply by 10 would
                            // overflow.
                            if (result < limitBeforeMul) {
                                if (limitBeforeMul != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMul = limit / 10;
                                if (result < limitBeforeMul) {
                                    break;
                                }
                            }
                            long times10 = result * 10;
                            long digitValue = digit;
                            // Rejects the value when subtracting this digit would pass the limit.
                            if (times10 < limit + digitValue) {
                                break;
                            }
                            result = times10 - digitValue;
                            index = next;
                        }
                    }
                }
                // Reached for empty input, a lone or unknown sign, a non-digit, or overflow.
                longValue = null;
            }

            if (longValue != null) {
                defaultValue = longValue;
                // Only a parsed value is range-checked; a value outside the bounds throws rather
                // than being clamped.
                if ((minValue <= defaultValue && defaultValue <= maxValue ? 1 : 0) == 0) {
                    throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + '\'').toString());
                }

            } else {
                // Example: "12a" or an empty property value ends up here.
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + value + "'").toString());
            }
        }
        return defaultValue;
    }

    /**
     * Bit 4 of mask replaces minValue with 1 and bit 8 replaces maxValue with Long.MAX_VALUE; the
     * last argument is unused. Example: mask 12 checks the value against 1..Long.MAX_VALUE.
     */
    public static long getLongProperty(String name, long defaultValue, long minValue, long maxValue, int mask, Object ignore) {
        return getLongProperty(name, defaultValue, (mask & 4) != 0 ? 1L : minValue, (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }

    public static int getIntProperty(String name, int defaultValue, int minValue, int maxValue, int mask, Object ignore) {

        // Same mask rules with Integer.MAX_VALUE as the upper bound; because a parsed value must
        // lie within int bounds and the default is an int, the narrowing cast keeps the value
        // exact.
        return (int) getLongProperty(name, defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }


    /**
     * Returns the string resource with the given id.
     *
     * @param context
     * @param resId
     * @return
     */
    public static final String getResourceString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    //获取工具名称
    public static final String getToolName(Context context, Integer toolType) {
        // A null context or type, and any unlisted type, fall back to the same fixed literal
        // rather than a resource.
        if (context == null || toolType == null) {
            return "一键加速";
        }
        // Types 1 to 9 and 101 to 109 each map to one string resource; unboxing the Integer here
        // cannot fail after the null check.
        switch (toolType) {
            case 1:
                return getResourceString(context, R.string.tool_one_key_clean);
            case 2:
                return getResourceString(context, R.string.tool_one_key_speed);
            case 3:
                return getResourceString(context, R.string.virus_kill);
            case 4:
                return getResourceString(context, R.string.tool_super_power_saving);
            case 5:
                return getResourceString(context, R.string.tool_chat_clear);
            case 6:
                return getResourceString(context, R.string.tool_phone_temperature_low);
            case 7:
                return getResourceString(context, R.string.tool_notification_clean);
            case 9:
                return getResourceString(context, R.string.big_file_clean);
            case 8:
                return getResourceString(context, R.string.network_quicken);
            case 101:
                return getResourceString(context, R.string.tool_account_detection);
            case 102:
                return getResourceString(context, R.string.title_pay_environment);
            case 103:
                return getResourceString(context, R.string.tool_automatic_virus);
            case 104:
                return getResourceString(context, R.string.tool_soft_check);
            case 105:
                return getResourceString(context, R.string.title_wifi_safe);
            case 106:
                return getResourceString(context, R.string.title_virus_library_update);
            case 107:
                return getResourceString(context, R.string.tool_kill_virus_overall);
            case 108:
                return getResourceString(context, R.string.title_camera_scan);
            case 109:
                return getResourceString(context, R.string.tool_battery_check);
            default:
                return "一键加速";
        }
    }

    /**
     * Throwable.addSuppressed throws when asked to suppress itself, so the same object is skipped.
     */
    public static final void addSuppressedException(@NonNull Throwable throwable, @NonNull Throwable exception) {
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }

    }

    /**
     * Without a cause, a failure in close propagates; with one, the close failure is attached to
     * the cause as suppressed and swallowed, so the caller's original exception stays the primary
     * one. A null closeable does nothing.
     */
    public static final void closeFinally(@Nullable Closeable closeable, @Nullable Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    addSuppressedException(cause, closeException);
                }

            }
        }
    }

    public static final void handleCoroutineException(@NonNull CoroutineContext context, @NonNull Throwable e) {
        // A handler found in the context takes the exception; otherwise it goes to the fallback.
        CoroutineExceptionHandlerKt.handleCoroutineException(context, e);
    }

    /**
     * A context without a Job makes this a no-op; a null cause cancels with a default cancellation
     * exception.
     */
    public static final void cancelJob(@NonNull CoroutineContext context, CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }

    }

    public static void cancelJob(CoroutineContext context, CancellationException cause, int mask, Object ignore) {
        // The cause, mask and last argument are all ignored; the job is cancelled with a null
        // cause.
        cancelJob(context, null);
    }

    /**
     * Throws the job's CancellationException once the job is no longer active; a context without a
     * Job never throws.
     */
    public static final void ensureActive(@NonNull CoroutineContext context) {
        Job job = context.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

}
