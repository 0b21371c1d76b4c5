package app.log;

/**
 * Receives dispatched messages whose level passes the threshold returned by getLevel.
 */
public abstract class LogSink {
    public abstract int getLevel();
    public abstract void write(int i, String str, String str2);
    public abstract void writeWithThrowable(int i, String str, String str2, Throwable throwable);
}
