/*
 * Static logging front end that sends each message to every registered LogSink whose threshold the
 * message meets. It also resolves Android string resources through a softly held Context. The
 * level helpers drop null messages and pass fixed priorities 2 to 5 to log, which goes through the
 * synchronized dispatch with no throwable.
 */
package app.log;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import level.LevelOrdinals;

public class SinkLogger {

  public static String interfaceTag = "BEIZISDK-INTERFACE";
  public static String appBrowserTag = "BEIZISDK-APPBROWSER";

  /**
   * Holds null at first, so every getString variant returns null until another Context reference
   * is installed; the soft reference may also be cleared under memory pressure.
   */
  public static SoftReference<Context> contextRef = new SoftReference<>(null);

  /**
   * With an empty list dispatch loops zero times, so nothing is written and the level checks are
   * never reached.
   */
  public static final ArrayList<LogSink> sinks = new ArrayList<>();

  public static void verbose(String tag, String message) {
    if (message != null)
      log(2, tag, message);
  }

  public static void debug(String tag, String message) {
    if (message != null)
      log(3, tag, message);
  }

  public static void info(String tag, String message) {
    if (message != null)
      log(4, tag, message);
  }

  public static void warn(String tag, String message) {
    if (message != null)
      log(5, tag, message);
  }

  public static String getString(int resId) {
    Context context = contextRef.get();
    return context != null ? context.getString(resId) : null;
  }

  public static String getStringWithArg(int resId, String arg) {
    Context context = contextRef.get();
    return context != null ? context.getString(resId, arg) : null;
  }

  public static String getStringWithArgs(int resId, String arg1, String arg2) {
    Context context = contextRef.get();
    return context != null ? context.getString(resId, arg1, arg2) : null;
  }

  public static String getStringWithBool(int resId, boolean value) {
    Context context = contextRef.get();
    return context != null ? context.getString(resId, Boolean.valueOf(value)) : null;
  }

  public static synchronized void log(int level, String tag, String message) {
    dispatch(level, tag, message, null);
  }

  public static synchronized void dispatch(int level, String tag, String message, Throwable throwable) {
    // The level 0 check sits inside the loop, so with no sinks a zero level passes silently; with
    // at least one sink, throw null raises a NullPointerException.
    for (LogSink sink : sinks) {
      // level 0 is not a valid level
      if (level == 0)
        throw null;
      // A sink receives the message when level minus one reaches the ordinal of its own level:
      // warn passes 5, giving 4, so a sink whose level maps to ordinal 4 or lower gets it.
      if (level - 1 >= LevelOrdinals.ordinal(sink.getLevel()))
        if (throwable != null)
          sink.writeWithThrowable(level, tag, message, throwable);
        else
          sink.write(level, tag, message);
    }
  }
}
