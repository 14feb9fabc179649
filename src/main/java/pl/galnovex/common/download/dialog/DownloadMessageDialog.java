package pl.galnovex.common.download.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.common.R;

import unnamed.CustomAlertDialogBuilder;

/**
 * A download message in a dialog over the current screen: the text of the "MESSAGE" extra, with
 * an icon for its "MESSAGE_TYPE". Started for a result, it answers RESULT_OK with
 * "dialogCancelled" set when the user closed it with Back instead of OK.
 */
public class DownloadMessageDialog extends Activity {

    public enum MessageType {
        INFO, WARNING, ERROR
    }

    public static void showMessage(Activity activity, String message, boolean critical) {
        show(activity, message, critical ? MessageType.ERROR : MessageType.WARNING);
    }

    public static void showError(Activity activity, String message) {
        show(activity, message, MessageType.ERROR);
    }

    private static void show(Activity activity, String message, MessageType type) {
        Intent intent = new Intent(activity, DownloadMessageDialog.class);
        intent.putExtra("MESSAGE", message);
        intent.putExtra("MESSAGE_TYPE", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageType type = (MessageType) getIntent().getSerializableExtra("MESSAGE_TYPE");
        CustomAlertDialogBuilder dialog = new CustomAlertDialogBuilder(this, R.string.s_information,
                getIntent().getStringExtra("MESSAGE"), (d, which) -> close(false));
        dialog.setIcon(type == MessageType.INFO ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(d -> close(true));
        dialog.show();
    }

    private void close(boolean cancelled) {
        setResult(RESULT_OK, new Intent().putExtra("dialogCancelled", cancelled));
        finish();
    }
}
