package unnamed;

import android.content.Intent;

/**
 * A service run inside the app's one foreground ApplicationService rather than as an Android
 * service of its own; ApplicationServiceManager drives its lifecycle (BaseService is the base).
 */
public interface SubService {
    void onCreate();

    int onStartCommand(Intent intent, int flags);

    void onDestroy();

    /** True between onCreate and the end of its life. */
    boolean isCreated();
}
