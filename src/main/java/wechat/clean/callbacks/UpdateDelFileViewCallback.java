package wechat.clean.callbacks;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import java.util.List;

import ma.n_2;
import pa.b_2;

/**
 * Passes the same list handed to the delete task on to the fragment, so the view refreshes with
 * exactly the entries that were removed.
 */
public class UpdateDelFileViewCallback implements n_2<String> {
    private final PellaNiaPresenter presenter;
    private final List files;

    public UpdateDelFileViewCallback(PellaNiaPresenter presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void c(b_2 b) {}

    @Override
    public void h(String s) {
        ((WXFileFragment) presenter.view).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable throwable) {}

    @Override
    public void g() {}
}
