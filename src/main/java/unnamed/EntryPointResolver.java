package unnamed;

import android.content.Context;

import pl.galnovex.common.AppBase;

/**
 * Reaches objects of the app's object graph through an entry-point interface that the app
 * component implements.
 */
public final class EntryPointResolver {

    public static <T> T get(Context context, Class<T> entryPoint) {
        return entryPoint.cast(AppBase.getAppComponent());
    }
}
