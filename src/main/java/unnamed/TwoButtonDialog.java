package unnamed;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;

/**
 * A titled question with two buttons: the first listener and button text on the left, the second
 * on the right.
 */
public class TwoButtonDialog extends CustomAlertDialogBuilder {

    public TwoButtonDialog(Context context, int titleRes, int messageRes, OnClickListener firstListener,
                           OnClickListener secondListener, int firstRes, int secondRes) {
        super(context, messageRes, firstListener, secondListener, firstRes, secondRes);
        applyTitle(titleRes);
    }
}
