package app.clean;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

/**
 * Sends copy progress and completion for images to the image save list fragment.
 */
public class ImageCopyObserver implements ma.n_2 {

    public final ImageScanPresenter presenter;

    public ImageCopyObserver(ImageScanPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void c(pa.b_2 d) {
        // Keeps the handle so a failing copy task can dispose of it.
        presenter.disposable = d;
    }

    @Override
    public void g() {
        ((WXImgSaveListFragment) presenter.view).cancelLoadingDialog();
    }

    @Override
    public void h(Object data) {
        // The value is the percent from ImageCopyTask.
        Integer progress = (Integer) data;
        ((WXImgSaveListFragment) presenter.view).copySuccess(progress);
    }

    @Override
    public void onError(Throwable e) {

    }
}
