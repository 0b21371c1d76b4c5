// Part of the Baidu Mobads SDK stand-in (not served): no ads are served, so every load answers
// "no fill", later on the main looper, as the SDK answers from its own thread.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final String MESSAGE = "no fill";

    private NoFill() {
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
