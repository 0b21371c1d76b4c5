/*
 * Static helpers used across the app: logging and duration text for okhttp task runners,
 * cancelling a coroutine channel with a wrapped cause, finding the distribution channel name,
 * opening CachedPreferences files and measuring audio length. getChannel reads ChannelStore first
 * and scans the installed package file only when that value is empty, then stores what it found;
 * isSpecialChannel builds on it. The instance methods fill factory, action and event interfaces,
 * and only createSortedSet returns anything.
 */
package util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ReceiveChannel;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import factory.FactoryContext;
import factory.InstanceFactory;

import actions.SimpleAction;
import config.ChannelStore;
import db.DbRequest;
import mvp.MvpEventListener;
import mvp.MvpView;
import app.bridge.AppContextHolder;
import prefs.CachedPreferences;

public class AppUtils implements InstanceFactory, SimpleAction, MvpEventListener {
    public AppUtils() {
    }

    /**
     * Logs one FINE line to the task runner's logger: the queue name, then the message padded on
     * the right to 22 characters, then a colon and the task name, so task names line up in one
     * column.
     */
    public static final void logFine(Task task, TaskQueue queue, String message) {
        Logger logger = TaskRunner.Companion.getLogger();
        String formatted = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        StringBuilder sb = new StringBuilder();
        sb.append(queue.getName$okhttp());
        sb.append(' ');
        sb.append(formatted);
        sb.append(": ");
        sb.append(task.getName());
        logger.fine(sb.toString());
    }

    /**
     * Returns TRUE at the first element that text contains as a substring, and FALSE for an empty
     * list or no match. Elements must be Strings, or the cast throws.
     */
    public static Boolean containsAny(List list, String text) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (text.contains((String) it.next())) {
                return Boolean.valueOf(true);
            }
        }
        return Boolean.valueOf(false);
    }

    /**
     * A CancellationException cause is passed on as it is. Any other non-null cause is wrapped in
     * a new CancellationException with that cause attached. A null cause cancels with null.
     */
    public static final void cancelChannel(ReceiveChannel<?> channel, Throwable cause) {
        CancellationException cancellationException;
        if(cause==null){
            cancellationException=null;
        } else if (cause instanceof CancellationException) {
            cancellationException = (CancellationException) cause;
        } else {
            cancellationException = null;
        }
        if (cancellationException == null && cause != null) {
            cancellationException = new CancellationException("Channel was consumed, consumer had failed");
            cancellationException.initCause(cause);
        }
        channel.cancel(cancellationException);
    }

    /**
     * Picks the unit by size and rounds half away from zero, with each unit starting at 999,500 of
     * the one below. For example, 1,500 ns gives (1500+500)/1000 = 2 µs, 999,499 ns gives 999 µs,
     * and 999,500 ns gives (999500+500000)/1000000 = 1 ms. Negative values mirror this by
     * subtracting the half. The seconds label carries a trailing space, and the result is
     * right-aligned to at least 6 characters.
     */
    public static final String formatDuration(long nanos) {
        String format = String.format("%6s", Arrays.copyOf(new Object[]{nanos <= -999500000 ? ((nanos - 500000000) / 1000000000) + " s " : nanos <= -999500 ? ((nanos - 500000) / 1000000) + " ms" : nanos <= 0 ? ((nanos - 500) / 1000) + " \u00b5s" : nanos < 999500 ? ((nanos + 500) / 1000) + " \u00b5s" : nanos < 999500000 ? ((nanos + 500000) / 1000000) + " ms" : ((nanos + 500000000) / 1000000000) + " s "}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public static String getChannel() {
        String cachedChannel = ChannelStore.INSTANCE.getChannel();
        // A non-empty stored value is returned as it is; the package file is scanned only when it
        // is empty.
        if (TextUtils.isEmpty(cachedChannel)) {
            String sourcePath = AppContextHolder.getContext().getApplicationInfo().sourceDir;
            String channel = "";
            String entryName = "";
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(sourcePath);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    // Only the first entry whose name starts with META-INF/channel is used.
                    String name = entries.nextElement().getName();
                    if (name.startsWith("META-INF/channel")) {
                        entryName = name;
                        break;
                    }
                }
            } catch (IOException e) {
                // On a read failure entryName stays empty, so an empty channel is stored and the
                // fallback name is returned.
                e.printStackTrace();
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // the channel is everything after the first '_' of the entry name
            String[] parts = entryName.split("_");
            // With no underscore, or only a trailing one such as META-INF/channel_ (split drops
            // trailing empty parts), the channel stays empty. For example, META-INF/channel_ab_c
            // gives ab_c, because the prefix is 16 characters and the cut is at 17.
            if (parts.length >= 2) {
                channel = entryName.substring(parts[0].length() + 1);
            }
            // The raw result is stored even when it is empty; only the returned value falls back
            // to the fixed default name.
            ChannelStore.INSTANCE.setChannel(channel);
            cachedChannel = TextUtils.isEmpty(channel) ? "cxwt_apk_test" : channel;
        }
        return cachedChannel;
    }

    public static SharedPreferences getDefaultPrefs(Context context) {
        // Uses the package name plus _preferences, the same file name Android uses for its default
        // shared preferences.
        return CachedPreferences.getInstance(context, context.getPackageName() + "_preferences");
    }

    /**
     * Returns the length as minutes and seconds text, or an empty string if any exception is
     * thrown; the player is released in every case.
     */
    public static String getAudioDuration(String path) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            long duration = mediaPlayer.getDuration();
            return formatMinutesSeconds(duration);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            mediaPlayer.release();
        }
    }

    public static SharedPreferences getActivityPrefs(Activity activity, int mode) {
        // The preferences file is named after the activity's local class name and is opened on the
        // application context.
        return getNamedPrefs(activity.getApplicationContext(), activity.getLocalClassName());
    }

    public static SharedPreferences getNamedPrefs(Context context, String name) {
        // A null or empty name is replaced by the literal file name null.
        if(TextUtils.isEmpty(name)){
            name="null";
        }
        return CachedPreferences.getInstance(context, name);
    }

    /**
     * Calls getChannel once for each test, and is true when the channel contains any of the three
     * fragments; the fallback name returned when no channel is found also passes.
     */
    public static boolean isSpecialChannel() {
        return AppUtils.getChannel().contains("jrtt")||
                AppUtils.getChannel().contains("muchun") ||
                AppUtils.getChannel().contains("apk");
    }

    /**
     * Moves a negative remainder into the range 0 to mod-1 when mod is positive; for example,
     * floorMod(-7, 3) gives -7 % 3 = -1, plus 3 = 2. A mod of 0 throws ArithmeticException.
     */
    public static final int floorMod(int value, int mod) {
        int div = value % mod;
        return div < 0 ? div + mod : div;
    }

    /**
     * Input is milliseconds; it is rounded to whole seconds first, so 59,600 ms gives 01分00秒.
     */
    public static String formatMinutesSeconds(long millis) {
        millis = (millis + 500) / 1000 * 1000;
        long minutes = millis / 60000;
        // millis is now a multiple of 1000, so this rounding is exact; for example, 125,400 ms
        // became 125,000, which gives 2 minutes and 5 seconds, shown as 02分05秒.
        long seconds = Math.round((float) (millis % 60000) / 1000);
        String minutesPad = minutes < 10 ? "0" : "";
        String minutesText = minutesPad + minutes + "分";
        // Seconds are padded to two digits by adding a zero after the minutes text; minutes of 100
        // or more simply print more digits.
        String secondsPrefix = seconds < 10 ? minutesText + "0" : minutesText;
        return secondsPrefix + seconds + "秒";
    }

    public static int logWarning(String message, Throwable error) {
        // Logs under the greenDAO tag and returns the result of Log.w.
        return Log.w("greenDAO", message, error);
    }

    @Override
    public void onDone() {
    }

    /**
     * Each call returns a new, empty TreeSet that uses natural ordering.
     */
    @Override
    public Object createSortedSet() {
        return new TreeSet();
    }

    @Override
    public void onEventReceived(MvpView event) {
        DbRequest request = (DbRequest) event;
    }

    public AppUtils(FactoryContext context) {
    }
}
