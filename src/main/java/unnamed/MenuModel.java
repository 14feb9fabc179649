package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The point options bar menu's model: its resources and the schedulers its view model runs on.
 */
public final class MenuModel {
    public final ResourceAccessor resProvider;
    public final ProviderRegistry schedulers;

    public MenuModel(ResourceAccessor resProvider, ProviderRegistry schedulers) {
        Intrinsics.checkNotNullParameter(resProvider, "resProvider");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.resProvider = resProvider;
        this.schedulers = schedulers;
    }

    public final ResourceAccessor getResProvider() {
        return this.resProvider;
    }

    public final ProviderRegistry getSchedulers() {
        return this.schedulers;
    }
}
