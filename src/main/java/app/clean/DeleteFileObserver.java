/*
 * Refreshes the image fragment after a delete run by handing it the list this observer was built
 * with. Subscription, error and completion are ignored.
 */
package app.clean;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class DeleteFileObserver implements Observer<String> {


    public final WXImgCameraPresenter presenter;
    public final List<FileChildEntity> selectedList;

    public DeleteFileObserver(WXImgCameraPresenter presenter, List<FileChildEntity> selectedList) {
        this.presenter = presenter;
        this.selectedList = selectedList;
    }

    @Override public void onSubscribe(Disposable disposable) {

    }

    /**
     * The emitted path is not used. Each emission only triggers the view update with selectedList,
     * as that list stands when onNext runs.
     */
    @Override public void onNext(String path) {
        ((WXImgCameraFragment) presenter.view).updateDelFileView(selectedList);
    }

    @Override public void onError(Throwable e) {

    }

    @Override public void onComplete() {

    }
}
