package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message string as a toast in the given context (a settings dialog's input hints, the
 * route generator's status lines).
 */
public final class ContextSession implements StringCallback {
    public final Context context;

    public ContextSession(Context context) {
        this.context = context;
    }

    public void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(String str) {
        show(str);
    }
}
