// Stand-in for the GDT ad SDK (not served): no ads are served, so no app download is ever pending
// and the open-or-install dialog is never shown (0).
package com.qq.e.comm.managers;

public class GDTAdSdk {
    private static final Manager manager = new Manager();

    public static Manager getGDTAdManger() {
        return manager;
    }

    /** Told which button of the open-or-install dialog was clicked. */
    public interface AppDialogClickListener {
        void onButtonClick(int button);
    }

    public static final class Manager {
        /** Shows the dialog for downloaded apps not yet installed or opened; returns how many. */
        public int showOpenOrInstallAppDialog(AppDialogClickListener listener) {
            return 0;
        }
    }
}
