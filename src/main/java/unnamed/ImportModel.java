package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The help (permission) dialog's model: its resources and the schedulers its view model runs on.
 */
public final class ImportModel {
    public final ResourceAccessor resProvider;
    public final ProviderRegistry schedulers;

    public ImportModel(ResourceAccessor resProvider, ProviderRegistry schedulers) {
        Intrinsics.checkNotNullParameter(resProvider, "resProvider");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.resProvider = resProvider;
        this.schedulers = schedulers;
    }

    public final ProviderRegistry getPages() {
        return this.schedulers;
    }
}
