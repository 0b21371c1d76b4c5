// Stand-in for the company ad SDK's refresher (the SDK is not in the repo), which refreshes its ads
// when the app comes to the foreground or goes to the background. No ads are served here, so there
// is nothing to refresh: the call is logged.
package v4;

import android.content.Context;
import android.util.Log;

public final class AdRefresher {

    public static void refresh(Context context) {
        Log.d("AdRefresher", "refresh " + context.getPackageName() + ": no ads to refresh");
    }
}
