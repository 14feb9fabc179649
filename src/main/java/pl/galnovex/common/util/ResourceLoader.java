package pl.galnovex.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Holds the application's resources for a map load (LoadAndConfigureTask.onPreExecute prepares it
 * on the UI thread before the load starts). With reload set, resources read by an earlier load are
 * read again, so a changed configuration (language, night mode) is picked up.
 */
public final class ResourceLoader {

    private static final ResourceLoader INSTANCE = new ResourceLoader();

    private Resources resources;

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void prepare(Context context, boolean reload) {
        if (resources == null || reload) {
            resources = context.getApplicationContext().getResources();
        }
    }
}
