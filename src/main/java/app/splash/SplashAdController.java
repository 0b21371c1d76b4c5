/*
 * Holds the state of one splash ad request for a position and slot: the container view it fills,
 * the callback that receives results, a coroutine scope on the main dispatcher, counters, and the
 * jobs that bound the request in time. AdState and its Close, Error and Show subclasses are value
 * types that compare by their fields. dispose ends a request by cancelling the delay and timeout
 * jobs, clearing the container and reporting to the callback.
 */
package app.splash;

import android.view.ViewGroup;

import adlistener.AdCallbackBase;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import logging.Logger;
import model.AdInfo;

public final class SplashAdController {
    public final String posId;
    public final String adSlot;
    public final ViewGroup container;
    public final AdCallbackBase resultListener;
    public final CoroutineScope scope;

    public int successCount;
    public int failCount;
    public Job timeoutJob;
    public Job loadJob;
    public AdInfo pendingAd;
    public Job cancelAfterDelayJob;
    public int closedCount;

    public SplashAdController(String posId, String adSlot, ViewGroup container, AdCallbackBase resultListener) {
        this.posId = posId;
        this.adSlot = adSlot;
        this.container = container;
        this.resultListener = resultListener;
        // Jobs launched in this scope run on the Android main thread, so they may update the
        // container view directly.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    /**
     * Base of the request's outcome values. Each subclass compares by its fields, so two Show
     * states built from equal AdInfo objects are equal and hash alike.
     */
    public static abstract class AdState {

        public static final class Close extends AdState {

            public final AdInfo adInfo;

            public Close(AdInfo adInfo) {
                super();
                // A null adInfo throws here, at construction, rather than later in hashCode or
                // toString.
                Intrinsics.checkNotNullParameter(adInfo, "adInfo");
                this.adInfo = adInfo;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Close)) {
                    return false;
                }
                Close that = (Close) other;
                if (!Intrinsics.areEqual(adInfo, that.adInfo)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return adInfo.hashCode();
            }

            @Override
            public String toString() {
                return "Close(adInfo=" + adInfo + ')';
            }
        }

        /**
         * Carries a failure for a position as a code and a message; all three strings must be
         * non-null.
         */
        public static final class Error extends AdState {

            public final String posId;
            public final String code;
            public final String msg;

            public Error(String posId, String code, String msg) {
                super();
                Intrinsics.checkNotNullParameter(posId, "posId");
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(msg, "msg");
                this.posId = posId;
                this.code = code;
                this.msg = msg;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Error)) {
                    return false;
                }
                Error that = (Error) other;
                if (!Intrinsics.areEqual(posId, that.posId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(code, that.code)) {
                    return false;
                }
                if (!Intrinsics.areEqual(msg, that.msg)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Combines the field hashes as ((posId * 31) + code) * 31 + msg. With hashes 1, 2
                // and 3 this gives 31, then 33 * 31 = 1023, then 1026; int overflow simply wraps.
                int result = posId.hashCode() * 31;
                result = (code.hashCode() + result) * 31;
                return msg.hashCode() + result;
            }

            @Override
            public String toString() {
                return "Error(posId=" + posId + ", code=" + code + ", msg=" + msg + ')';
            }
        }

        public static final class Show extends AdState {

            public final AdInfo adInfo;

            public Show(AdInfo adInfo) {
                super();
                Intrinsics.checkNotNullParameter(adInfo, "adInfo");
                this.adInfo = adInfo;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Show)) {
                    return false;
                }
                Show that = (Show) other;
                if (!Intrinsics.areEqual(adInfo, that.adInfo)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return adInfo.hashCode();
            }

            @Override
            public String toString() {
                return "Show(adInfo=" + adInfo + ')';
            }
        }

        public AdState() {
        }
    }

    /**
     * Both jobs are cancelled first so neither keeps running after the container is emptied. The
     * callback is told onTimeout on every call, and the end of the request is logged.
     */
    public static final void dispose(SplashAdController controller) {
        Job delayJob = controller.cancelAfterDelayJob;
        if (delayJob != null) {
            // A null argument cancels the job without a specific cause.
            delayJob.cancel((CancellationException) null);
        }
        Job timeoutJob = controller.timeoutJob;
        if (timeoutJob != null) {
            timeoutJob.cancel((CancellationException) null);
        }
        controller.container.removeAllViews();
        controller.resultListener.onTimeout();
        Logger.log("双开屏请求结束");
    }
}
