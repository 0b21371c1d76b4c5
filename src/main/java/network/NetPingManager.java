package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Measures the network delay to a host: message 0 on pingHandler starts a ping every second until
 * stop(). A ping times a TCP connect to the host (port 80, or the one given as "host:port") off the
 * main thread and reports on the main thread. The system property wifi.ping.host replaces the
 * caller's host (runs and tests point it at 127.0.0.1).
 */
public class NetPingManager {

    /**
     * Both callbacks run on the main thread. seq counts pings from 1, so an answer that arrives
     * late can still be matched to the ping that sent it.
     */
    public interface PingListener {
        void onPingDelay(long delay, int sequence);

        void onError(String errorMessage);
    }

    public final Handler pingHandler;
    private final String host;
    private final PingListener listener;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int sequence;

    public NetPingManager(Context context, String host, PingListener listener) {
        this.host = System.getProperty("wifi.ping.host", host);
        this.listener = listener;
        this.pingHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    ping();
                    // Each message queues the next one, which keeps one ping a second going.
                    // Sending message 0 again while the pings run starts a second chain beside the
                    // first.
                    sendEmptyMessageDelayed(0, 1000L);
                }
            }
        };
    }

    private void ping() {
        // sequence is only touched on the main thread, where pingHandler runs, so it needs no
        // lock.
        final int seq = ++sequence;
        disposables.add(Observable.fromCallable(this::connectMillis)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delay -> listener.onPingDelay(delay, seq), error -> listener.onError(String.valueOf(error))));
    }

    private long connectMillis() throws IOException {
        int colon = host.lastIndexOf(':');
        String name = colon < 0 ? host : host.substring(0, colon);
        int port = colon < 0 ? 80 : Integer.parseInt(host.substring(colon + 1));
        // The clock starts before InetSocketAddress resolves the name, so the delay includes the
        // name lookup.
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            // With the 3000 ms timeout, an unreachable host ends in onError instead of giving a
            // delay.
            socket.connect(new InetSocketAddress(name, port), 3000);
        }
        // Nanoseconds become whole milliseconds, truncated: 2_499_999 ns gives 2.
        return (System.nanoTime() - start) / 1000000L;
    }

    public void stop() {
        // Removing the queued message 0 ends the chain.
        pingHandler.removeCallbacksAndMessages(null);
        // clear() drops the pending pings, so no callback arrives after stop. Unlike dispose(), it
        // leaves the container usable, so a later message 0 still works.
        disposables.clear();
    }
}
