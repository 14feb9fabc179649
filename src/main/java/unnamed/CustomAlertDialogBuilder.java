/*
 * Builds platform alert dialogs from a message, given as text or as a string resource, plus an
 * optional title resource and one or two buttons with click listeners. Each constructor passes a
 * theme to the base builder and then calls one of two message setters, both of which go through
 * applyTitle. It then adds its buttons from fixed resource ids, from ids the caller gives, or
 * through setButtons when the labels come as strings. Only the constructor that takes a checkbox
 * listener fills the two checkbox fields before the message is set, and setMessageWithCheckBox
 * reads them to inflate a layout with a checkbox as the dialog's custom view.
 */
package unnamed;

import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton.OnCheckedChangeListener;

import java.lang.ref.WeakReference;

import pl.galnovex.automapa.R;

/**
 * Every constructor but the checkbox one (given its theme) resolves the dialog theme from the current model, and every path reaches
 * applyTitle. So each dialog built here starts non-cancelable.
 */
public class CustomAlertDialogBuilder extends Builder {
    /**
     * Held weakly. It stays null in every constructor but the checkbox one. setMessageWithCheckBox
     * adds the checkbox only when this reference is non-null and the listener it refers to is
     * still reachable.
     */
    public WeakReference<OnCheckedChangeListener> checkBoxListener;
    /**
     * String resource for the checkbox label, read only when the checkbox is actually added.
     */
    public int checkBoxTextResId;

    /**
     * The message is given as text, there is no title, and both buttons are labelled from fixed
     * resource ids.
     */
    public CustomAlertDialogBuilder(Context context, String message, OnClickListener negativeListener, OnClickListener positiveListener) {
        super(context, new ThemeStyleResolver(LibCore.getInstance().getCurrentModel()).getThemeStyle());
        setTitleAndMessage(context, null, message);
        setNegativeButton(17039360, negativeListener);
        setPositiveButton(17039370, positiveListener);
    }

    public CustomAlertDialogBuilder(Context context, String message, OnClickListener onClickListener) {
        super(context, new ThemeStyleResolver(LibCore.getInstance().getCurrentModel()).getThemeStyle());
        setTitleAndMessage(context, null, message);
        setPositiveButton(17039370, onClickListener);
    }

    public CustomAlertDialogBuilder(Context context, int titleRes, String message, OnClickListener onClickListener) {
        super(context, new ThemeStyleResolver(LibCore.getInstance().getCurrentModel()).getThemeStyle());
        setTitleAndMessage(context, Integer.valueOf(titleRes), message);
        setPositiveButton(17039370, onClickListener);
    }

    /**
     * Unlike the text-message constructors, this path resolves the message resource through
     * AppResources.
     */
    public CustomAlertDialogBuilder(Context context, int titleRes, int messageRes, OnClickListener negativeListener, OnClickListener positiveListener) {
        super(context, new ThemeStyleResolver(LibCore.getInstance().getCurrentModel()).getThemeStyle());
        setMessageWithCheckBox(context, Integer.valueOf(titleRes), messageRes);
        setNegativeButton(17039360, negativeListener);
        setPositiveButton(17039370, positiveListener);
    }

    /**
     * The caller supplies the button label resources instead of the fixed ids used by the other
     * constructors.
     */
    public CustomAlertDialogBuilder(Context context, int messageRes, OnClickListener negativeListener, OnClickListener positiveListener, int negativeRes, int positiveRes) {
        super(context, new ThemeStyleResolver(LibCore.getInstance().getCurrentModel()).getThemeStyle());
        setMessageWithCheckBox(context, null, messageRes);
        setNegativeButton(negativeRes, negativeListener);
        setPositiveButton(positiveRes, positiveListener);
    }

    public CustomAlertDialogBuilder(Context context, int titleRes, int messageRes, OnClickListener onClickListener) {
        super(context, new ThemeStyleResolver(LibCore.getInstance().getCurrentModel()).getThemeStyle());
        setMessageWithCheckBox(context, Integer.valueOf(titleRes), messageRes);
        setPositiveButton(17039370, onClickListener);
    }

    /**
     * Button labels come as strings, and setButtons falls back to fixed resource ids when they are
     * empty.
     */
    public CustomAlertDialogBuilder(Context context, String message, OnClickListener negativeListener, OnClickListener positiveListener, String negativeText, String positiveText) {
        super(context, new ThemeStyleResolver(LibCore.getInstance().getCurrentModel()).getThemeStyle());
        setTitleAndMessage(context, null, message);
        setButtons(negativeListener, positiveListener, negativeText, positiveText);
    }

    public CustomAlertDialogBuilder(Context context, int titleRes, int messageRes, int checkBoxTextRes, OnClickListener negativeListener, OnClickListener positiveListener, OnCheckedChangeListener checkBoxListener, int themeRes) {
        super(context, themeRes);
        // Both fields must be set before setMessageWithCheckBox runs, since it reads them. If that
        // call came first, it would find a null reference and add no checkbox.
        this.checkBoxListener = new WeakReference<>(checkBoxListener);
        this.checkBoxTextResId = checkBoxTextRes;
        setMessageWithCheckBox(context, Integer.valueOf(titleRes), messageRes);
        setNegativeButton(17039360, negativeListener);
        setPositiveButton(17039370, positiveListener);
    }

    public CustomAlertDialogBuilder(Context context, int messageRes, OnClickListener positiveListener, boolean withCancel) {
        super(context, new ThemeStyleResolver(LibCore.getInstance().getCurrentModel()).getThemeStyle());
        setMessageWithCheckBox(context, null, messageRes);
        // When withCancel is false, the dialog has only the positive button.
        if (withCancel) {
            // Cancel button that only closes the dialog
            setNegativeButton(17039360, (dialog, which) -> {});
        }
        setPositiveButton(17039370, positiveListener);
    }

    public final void setTitleAndMessage(Context ctx, Integer titleResId, String message) {
        applyTitle(titleResId);
        // The message text is handed to the base builder exactly as given, including null or
        // empty.
        setMessage(message);
    }

    /**
     * For the negative button, a non-empty label wins and is used even with a null listener. With
     * a null or empty label, a default-labelled button appears only if a listener exists; for
     * example, negativeText "" and negativeListener null add no negative button. The positive
     * button is always added, labelled by positiveText unless that is null or empty.
     */
    public final void setButtons(OnClickListener negativeListener, OnClickListener positiveListener, String negativeText, String positiveText) {
        if (!TextUtils.isEmpty(negativeText)) {
            setNegativeButton(negativeText, negativeListener);
        } else if (negativeListener != null) {
            setNegativeButton(17039360, negativeListener);
        }
        if (TextUtils.isEmpty(positiveText)) {
            setPositiveButton(17039370, positiveListener);
        } else {
            setPositiveButton(positiveText, positiveListener);
        }
    }

    /**
     * A null id skips setTitle, so the builder keeps whatever title it already had.
     * setCancelable(false) runs in both cases.
     */
    public final void applyTitle(Integer titleResId) {
        if (titleResId != null) {
            setTitle(titleResId.intValue());
        }
        setCancelable(false);
    }

    public final void setMessageWithCheckBox(Context ctx, Integer titleResId, int messageResId) {
        applyTitle(titleResId);
        // The message is looked up through AppResources rather than through the context passed in.
        setMessage(AppResources.getString(messageResId));
        if (this.checkBoxListener != null) {
            OnCheckedChangeListener listener = (OnCheckedChangeListener) this.checkBoxListener.get();
            if (listener != null) {
                // The inflated layout must contain the checkbox id looked up below. Otherwise
                // findViewById returns null and the listener call that follows throws.
                View customView = View.inflate(ctx, R.layout.alert_dialog_checkbox, null);
                // Installing the layout with setView replaces any custom view set earlier on this
                // builder.
                setView(customView);
                CheckBox checkBox = customView.findViewById(com.huawei.hms.pay.R.id.checkbox);
                checkBox.setOnCheckedChangeListener(listener);
                checkBox.setText(AppResources.getString(this.checkBoxTextResId));
            }
        }
    }
}
