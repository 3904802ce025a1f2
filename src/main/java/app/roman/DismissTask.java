/*
 * Runnable that cancels the given LoadingDialog when it runs; LoadingDialog.show uses it as a
 * timeout.
 */
package app.roman;

public class DismissTask implements Runnable {
    public final LoadingDialog dialog;

    public DismissTask(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.cancel();
    }
}
