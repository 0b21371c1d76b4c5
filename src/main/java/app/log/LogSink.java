/*
 * Abstract log destination whose getLevel result is the threshold SinkLogger checks before calling
 * either write method.
 */
package app.log;

public abstract class LogSink {
    public abstract int getLevel();
    public abstract void write(int level, String tag, String message);
    public abstract void writeWithThrowable(int level, String tag, String message, Throwable throwable);
}
