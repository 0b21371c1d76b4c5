package app.bridedex;

/**
 * Posted by ToastUtils: shows the shared toast.
 */
public class ToastShowTask implements Runnable {
    @Override
    public void run() {

        // The toast may not exist yet; then nothing shows.
        if (ToastUtils.toast != null) {
            ToastUtils.toast.show();
        }
    }
}
