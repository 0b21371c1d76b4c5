package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import ma.n_2;
import pa.b_2;

/**
 * 更新微信图片文件显示回调
 */
public class UpdateImgChatCallback implements n_2<String> {
    private final PellaNiaPresenter presenter;

    public UpdateImgChatCallback(PellaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b_2 b) {}

    @Override
    public void h(String s) {
        presenter.prepareChatFiles(presenter.chatFiles);
        ((WXFileFragment) presenter.view).updateImgChat(presenter.chatFiles);
    }

    @Override
    public void onError(Throwable throwable) {}

    /**
     * Closes the loading dialog on completion only; onError leaves it open.
     */
    @Override
    public void g() {
        ((WXFileFragment) presenter.view).cancelLoadingDialog();
    }
}
