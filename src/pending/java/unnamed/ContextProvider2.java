package unnamed;

import android.content.Context;

public final class ContextProvider2 implements ObjectProvider<Context> {

    /**
     * Returns the module's own Context; no new Context is created here.
     */
    public static Context context(Settings4 module) {
        return Providers.of(module.getContext());
    }
}
