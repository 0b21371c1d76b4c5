/*
 * Forwards each deleted-size value from the home-screen deletion stream to
 * WechatCleanHomeActivity.deleteResult. Subscription and completion do nothing, so every value
 * emitted reaches the activity.
 */
package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 删除文件 删除结果回调
 */
public class HomeDeleteResultCallback implements Observer<Long> {
    private final HomeCleanPresenter presenter;

    public HomeDeleteResultCallback(HomeCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Long deletedSize) {
        ((WechatCleanHomeActivity) presenter.view).deleteResult(deletedSize);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {
    }
}
