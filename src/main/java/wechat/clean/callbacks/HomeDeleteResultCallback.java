package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;

import ma.n_2;
import pa.b_2;

/**
 * 删除文件 删除结果回调
 */
public class HomeDeleteResultCallback implements n_2<Long> {
    private final HomeCleanPresenter presenter;

    public HomeDeleteResultCallback(HomeCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b_2 b) {

    }

    @Override
    public void h(Long s) {
        ((WechatCleanHomeActivity) presenter.view).deleteResult(s);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * Does nothing when the stream completes or fails.
     */
    @Override
    public void g() {
    }
}
