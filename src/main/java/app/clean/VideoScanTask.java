package app.clean;

/**
 * Scans the given path on subscription, then emits one empty string and completes.
 */
public class VideoScanTask implements ma.e_2<String>{

    public final VideoScanPresenter presenter;
    public final String path;

    public VideoScanTask(VideoScanPresenter presenter,String path){
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void a(ma.d<String> emitter) throws Exception {
        presenter.scanDirectory(path);
        emitter.h("");
        emitter.g();
    }
}
