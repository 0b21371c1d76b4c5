package app.clean;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import java.util.List;

/**
 * Tells the video chat fragment which files were removed once deletion signals.
 */
public class VideoChatDeleteObserver implements ma.n_2{

    public final WeChatFileModel presenter;
    /**
     * Passed on to the view as given.
     */
    public final List files;

    public VideoChatDeleteObserver(WeChatFileModel presenter,List files){
        this.presenter = presenter;
        this.files = files;
    }

    @Override
    public void c(pa.b_2 d) {

    }

    @Override
    public void h(Object data) {
        String response = (String) data;
        ((WXVideoChatFragment) presenter.view).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void g() {

    }
}
