package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;

import java.util.List;

import ma.n_2;
import pa.b_2;

/**
 * 删除文件/音频 结果回调
 */
public class AudDeleteResultCallback implements n_2<String> {
    private final AudCleanPresenter presenter;
    private final List files;

    public AudDeleteResultCallback(AudCleanPresenter presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void c(b_2 b) {}

    @Override
    public void h(String s) {

    }

    @Override
    public void onError(Throwable throwable) {}

    /**
     * Closes the loading dialog before reporting success. The onError path does neither.
     */
    @Override
    public void g() {
        ((WechatCleanAudActivity) presenter.view).cancelLoadingDialog();
        ((WechatCleanAudActivity) presenter.view).deleteSuccess(files);
    }
}
