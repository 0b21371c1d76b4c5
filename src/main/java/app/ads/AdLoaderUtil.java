/*
 * Resolves an ad position id from a string resource through the view group's context, then
 * requests a native template ad that displays itself in that group.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.annotation.StringRes;

public final class AdLoaderUtil {

    /**
     * 加载原生广告到 viewGroup 中
     *
     * @param viewGroup 需要添加广告到此viewGroup上
     * @param stringRes 广告位id的字符串资源
     */
    public static void loadIntoContainer(ViewGroup viewGroup, @StringRes int stringRes) {
        String adPositionId = viewGroup.getContext().getString(stringRes);
        AdSdkInit.loadNativeTemplate(adPositionId, new AdContainerListener(viewGroup));
    }
}
