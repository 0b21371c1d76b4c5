/*
 * Listener that, once an ad finishes loading, shows that ad inside the view group given at
 * construction.
 */
package app.ads;

import android.view.ViewGroup;

import listener.AdListener;

import model.AdInfo;

/**
 * 广告加载完成后展示到指定容器中
 */
public final class AdContainerListener extends AdListener {

    public final ViewGroup container;

    public AdContainerListener(ViewGroup container) {
        super();
        this.container = container;
    }

    @Override
    public void onAdLoaded(AdInfo adInfo) {
        adInfo.show(container);
    }
}
