package adlistener;

import model.AdInfo;

/**
 * Result listener of a two-slot splash request: each slot reports its load or failure, and
 * onTimeout runs once when the request ends (ads shown, failed or timed out).
 */
public abstract class AdCallbackBase {

    public abstract void onLoaded(String adPositionId, AdInfo adInfo);

    /**
     * Error codes arrive as text, even when the network's code is a number.
     */
    public abstract void onFailed(String adPositionId, String errorCode, String errorMsg);

    /**
     * Runs once per request, even when the ads show.
     */
    public abstract void onTimeout();
}
