package wechat.clean.callbacks;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import b4.BasePresenter;

/**
 * 微信语音清理 Presenter
 */
public class AudCleanPresenter extends BasePresenter {
    public AudCleanPresenter(RxAppCompatActivity activity) {
    }

}
