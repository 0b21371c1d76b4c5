package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;

import ma.n_2;
import pa.b_2;

/**
 * 删除文件 删除结果回调
 */
public class FileDeleteResultCallback implements n_2<String> {
    private final FileCleanPresenter presenter;

    public FileDeleteResultCallback(FileCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b_2 b) {}

    @Override
    public void h(String s) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    /**
     * Calls deleteSuccess without arguments, so the activity has to work out for itself what was
     * removed.
     */
    @Override
    public void g() {
        ((WechatCleanFileActivity) presenter.view).cancelLoadingDialog();
        ((WechatCleanFileActivity)presenter.view).deleteSuccess();
    }
}
