/*
 * Wraps one Android Toast, created in each constructor either from a string resource formatted
 * with arguments or from raw text. Callers can move it to the bottom, then show it for a short or
 * long duration, or cancel it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastMessage2 {

    public Toast toast;

    public static ToastMessage2 ofResource(Context context, int message, Object... args) {
        return new ToastMessage2(context, message, args);
    }

    public static ToastMessage2 ofText(Context context, CharSequence message) {
        return new ToastMessage2(context, message);
    }

    public ToastMessage2(Context context, int message, Object... args) {
        // getString substitutes args into the resource's format placeholders.
        CharSequence text = context.getString(message, args);
        createToast(context, text);
    }

    public ToastMessage2(Context context, CharSequence text) {
        createToast(context, text);
    }

    public void showShort() {
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public ToastMessage2 positionAtBottom() {
        // Keeps the current offsets and changes only the gravity; it returns this so a show call
        // can follow.
        toast.setGravity(Gravity.BOTTOM, toast.getXOffset(), toast.getYOffset());
        return this;
    }

    public void showLong() {
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }

    public final void createToast(Context context, CharSequence text) {
        // The toast starts as LENGTH_SHORT, and both show methods overwrite the duration before
        // showing.
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
