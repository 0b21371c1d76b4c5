package callback;

/**
 * The answer of RedpSendDialog: its ok button sends, its cancel button cancels.
 */
public interface RedpSendCallback {
    void onSend();

    void onCancel();
}
