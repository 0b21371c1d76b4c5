package app.splash;

import android.view.ViewGroup;

import app.ad.AdInfo;
import app.bridedex.ContextHolder;
import cc.a0_2;
import cc.c0_2;
import cc.g1_2;
import cc.k;
import cc.m0_2;

import hc.j_2;

import ma.p_2;

/**
 * Drives one splash ad load into a container. Jobs started for it are cancelled through dispose.
 */
public final class SplashAdController {
    public final String posId;
    public final String adSlot;
    public final ViewGroup container;
    public final p_2 callback;
    public final c0_2 scope;

    public int counter;
    public int loadState;
    public g1_2 timeoutJob;
    public g1_2 loadJob;
    public AdInfo adInfo;
    public g1_2 splashJob;
    public int attempts;

    public SplashAdController(String posId, String adSlot, ViewGroup container, p_2 callback) {
        this.posId = posId;
        this.adSlot = adSlot;
        this.container = container;
        this.callback = callback;
        a0_2 dispatcher = m0_2.a;
        this.scope = k.b(j_2.a);
    }

    /**
     * Outcomes of a splash load. Each subclass compares and hashes by its fields only.
     */
    public static abstract class AdState {

        public static final class Close extends AdState {

            public final AdInfo adInfo;

            public Close(AdInfo adInfo) {
                super();
                m5.d.f(adInfo, "adInfo");
                this.adInfo = adInfo;
            }

            /**
             * Two Close states are equal when their ad infos are equal.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Close)) {
                    return false;
                }
                Close that = (Close) other;
                if (!m5.d.b(adInfo, that.adInfo)) {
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

        public static final class Error extends AdState {

            public final String posId;
            public final String code;
            public final String msg;

            public Error(String posId, String code, String msg) {
                super();
                m5.d.f(posId, "posId");
                m5.d.f(code, "code");
                m5.d.f(msg, "msg");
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
                if (!m5.d.b(posId, that.posId)) {
                    return false;
                }
                if (!m5.d.b(code, that.code)) {
                    return false;
                }
                if (!m5.d.b(msg, that.msg)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // posId, code and msg are combined with multiplier 31. Hashes 1, 2 and 3 give
                // (1*31+2)*31+3 = 1026, so equal errors hash equal.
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
                m5.d.f(adInfo, "adInfo");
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
                if (!m5.d.b(adInfo, that.adInfo)) {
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
     * Static, so it takes the controller explicitly.
     */
    public static final void dispose(SplashAdController controller) {
        g1_2 job = controller.splashJob;
        // Either job may never have been started, so both are null-checked.
        if (job != null) {
            g1_2.a_2.a(job, null, 1, null);
        }
        g1_2 job2 = controller.timeoutJob;
        if (job2 != null) {
            g1_2.a_2.a(job2, null, 1, null);
        }
        // Views are removed before the callback runs, so the callback sees an empty container.
        controller.container.removeAllViews();
        controller.callback.a();
        ContextHolder.log("双开屏请求结束");
    }
}
