package unnamed;

import android.content.Context;

import pl.galnovex.common.AppBase;

/**
 * The application context for code that has no context of its own.
 */
public final class AppContextProvider {

    public static Context getContext() {
        return AppBase.getAppCtx();
    }

    private AppContextProvider() {
    }
}
