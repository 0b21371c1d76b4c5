package app.clean;

/**
 * Runs the scanner's recursive scan on the subscribing thread, then emits one empty string and
 * completes; the results live in the scanner's titles, not in the emission.
 */
public class VideoScanTask implements io.reactivex.FlowableOnSubscribe<String>{

    public final WxCameraVideoScanner presenter;
    public final String path;

    public VideoScanTask(WxCameraVideoScanner presenter,String path){
        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void subscribe(io.reactivex.FlowableEmitter<String> emitter) throws Exception {
        presenter.scanDirectory(path);
        emitter.onNext("");
        emitter.onComplete();
    }
}
