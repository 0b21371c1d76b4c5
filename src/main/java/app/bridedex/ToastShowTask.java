package app.bridedex;

/**
 * Posted by ToastUtils; despite the name it shows the shared toast instead of dismissing it.
 */
public class ToastDismissTask implements Runnable {
    @Override
    public void run() {

        if (ToastUtils.toast != null) {
            ToastUtils.toast.show();
        }
    }
}
