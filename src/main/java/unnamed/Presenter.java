package unnamed;

import android.content.Context;

/**
 * Shows the app's status bar notification while its map service runs.
 */
public interface Presenter {

    void show(Context context);

    void show(Context context, NotificationModel model);
}
