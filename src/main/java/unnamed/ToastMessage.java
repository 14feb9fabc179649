/*
 * Runnable that shows the message its subclass supplies as a long toast in the application
 * context.
 */
package unnamed;

import android.widget.Toast;

import pl.galnovex.common.AppBase;

public abstract class ToastMessage implements Runnable {
    public abstract String getMessage();

    @Override
    public void run() {
        Toast.makeText(AppBase.getAppCtx(), this.getMessage(), Toast.LENGTH_LONG).show();
    }
}
