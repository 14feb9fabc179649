/*
 * An AlertDialog assembled step by step. FileNameDialogBuilder collects a title, a content view
 * and up to two labelled buttons, and create() puts them on a new dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The dialog asking for a file name, built by its builder.
 */
public class FileNameDialog extends AlertDialog {

    public FileNameDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns the builder so calls can be chained. Nothing reaches a dialog until
     * create().
     */
    public static class FileNameDialogBuilder {
        private final Context context;
        private String title;
        private View view;
        private String positiveLabel;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeLabel;
        private DialogInterface.OnClickListener negativeListener;

        public FileNameDialogBuilder(Context context) {
            this.context = context;
        }

        public FileNameDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public FileNameDialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public FileNameDialogBuilder setPositiveButton(String label, DialogInterface.OnClickListener listener) {
            this.positiveLabel = label;
            this.positiveListener = listener;
            return this;
        }

        public FileNameDialogBuilder setNegativeButton(String label, DialogInterface.OnClickListener listener) {
            this.negativeLabel = label;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Builds a new dialog on every call, so one builder can produce several dialogs with the
         * same settings.
         */
        public FileNameDialog create() {
            FileNameDialog dialog = new FileNameDialog(context);
            // A title or view that was never set is passed on as null.
            dialog.setTitle(title);
            dialog.setView(view);
            // A button is added only when its label is set. A listener given with a null label is
            // dropped, and a label with a null listener gives a button that has no listener of its
            // own.
            if (positiveLabel != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveLabel, positiveListener);
            }
            if (negativeLabel != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeLabel, negativeListener);
            }
            return dialog;
        }
    }
}
