/*
 * Builds a spinner ProgressDialog titled with s_wait and a message from a string resource,
 * non-cancelable unless a cancel listener is attached. The factory methods chain fluent setters.
 * When keepScreenOn is set, show turns on the window's keep-screen-on flag after display and
 * dismiss clears it before closing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.PrefKeys;

public class WaitDialog extends ProgressDialog
{
    public final String tag;
    public boolean keepScreenOn;

    public WaitDialog(final Context context, final int messageId) {
        super(context, R.style.ThemeDayLightDialog);
        this.tag = PrefKeys.objectTag(this);
        this.keepScreenOn = false;

        // Style 0 is ProgressDialog.STYLE_SPINNER.
        this.setProgressStyle(0);
        this.setCancelable(false);
        this.setTitle(R.string.s_wait);
        this.setMessage(this.getContext().getString(messageId));
    }

    public static WaitDialog create(final Context context, final int messageId) {
        return new WaitDialog(context, messageId);
    }

    public static WaitDialog createCancelable(final Context context, final int messageId, final DialogInterface.OnCancelListener onCancelListener) {
        // The listener setter also makes the dialog cancelable again.
        return create(context, messageId).setOnCancelListenerFluent(onCancelListener).setKeepScreenOn2(true);
    }

    /**
     * Returns the same WaitDialog typed as ProgressDialog, non-cancelable but keeping the screen
     * on.
     */
    public static ProgressDialog createProgress(final Context context, final int messageId) {
        return create(context, messageId).setKeepScreenOn2(true);
    }

    @Override
    public void dismiss() {
        if (this.keepScreenOn) {
            // Cleared before super.dismiss while the window still exists.
            this.getWindow().getDecorView().setKeepScreenOn(false);
        }
        super.dismiss();
    }

    public final WaitDialog setKeepScreenOn2(final boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        return this;
    }

    public WaitDialog setOnCancelListenerFluent(final OnCancelListener onCancelListener) {
        this.setCancelable(true);
        this.setOnCancelListener(onCancelListener);
        return this;
    }

    @Override
    public void show() {
        try {
            super.show();
        }
        catch (RuntimeException e) {
            // A failed show is logged and swallowed; the keep-screen-on step below still runs.
            Log.e(this.tag, "Exception showing progress dialog", (Throwable)e);
        }
        if (this.keepScreenOn) {
            this.getWindow().getDecorView().setKeepScreenOn(true);
        }
    }
}
