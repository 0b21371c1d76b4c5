package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import ma.n_2;
import pa.b_2;

/**
 * 文件拷贝结果回调
 */
public class CopySuccessCallback implements n_2<Integer> {
    private final PellaNiaPresenter presenter;

    public CopySuccessCallback(PellaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b_2 b) {}

    @Override
    public void h(Integer s) {
        ((WXFileFragment) presenter.view).copySuccess(s);
    }

    @Override
    public void onError(Throwable throwable) {}

    /**
     * Reached once every file has been tried, including files that failed.
     */
    @Override
    public void g() {
        ((WXFileFragment) presenter.view).cancelLoadingDialog();
    }
}
