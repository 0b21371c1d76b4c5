package wechat.clean.callbacks;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import b4.BasePresenter;

/**
 * 微信文件清理 Presenter
 */
public class FileCleanPresenter extends BasePresenter {
    public FileCleanPresenter(RxAppCompatActivity activity) {
    }

}
