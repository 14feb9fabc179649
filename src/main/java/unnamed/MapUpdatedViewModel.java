/*
 * Builds a one-time "map updated" message during construction and exposes it as LiveData. The
 * localized template is filled with the address from the license manager wrapper and then stored
 * in the message holder.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Arrays;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class MapUpdatedViewModel extends LiveDataUpdater {
    public final MutableValue<String> message = new MutableValue<>();

    public MapUpdatedViewModel(ProviderRegistry schedulers, BrandResourcesWrapper brandResourcesWrapper, AppSettings3 licenseManagerWrapper) {
        super(schedulers);
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
        Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        String string = brandResourcesWrapper.getString(R.string.map_was_updated_to_version);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Arrays.copyOf wraps the address as the single format argument. String.format uses the
        // default locale.
        String format = String.format(string, Arrays.copyOf(new Object[]{licenseManagerWrapper.getAddress()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        this.message.setValue(format);
    }

    /**
     * Hands out the same holder typed as LiveData, so observers reading through this getter cannot
     * call setValue.
     */
    public final LiveData<String> getMessage() {
        return this.message;
    }
}
