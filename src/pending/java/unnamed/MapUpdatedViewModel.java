package unnamed;

import androidx.lifecycle.zxl;

import java.util.Arrays;

import pl.galnovex.automapa.R;

/**
 * Builds the map-updated message once, when the model is constructed.
 */
public final class MapUpdatedViewModel extends LiveDataUpdater {
    public final MutableValue<String> message = new MutableValue<>();

    public MapUpdatedViewModel(ProviderRegistry schedulers, BrandResourcesWrapper brandResourcesWrapper, AppSettings3 licenseManagerWrapper) {
        Preconditions6.checkNotNullParameter(schedulers, "schedulers");
        Preconditions6.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
        Preconditions6.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
        // The arguments are checked for null before the superclass is set up.
        super(schedulers);
        String string = brandResourcesWrapper.getString(R.string.map_was_updated_to_version);
        Preconditions6.checkNotNullExpressionValue(string, "getString(...)");
        // The address from licenseManagerWrapper is the only format argument.
        String format = String.format(string, Arrays.copyOf(new Object[]{licenseManagerWrapper.getAddress()}, 1));
        Preconditions6.checkNotNullExpressionValue(format, "format(...)");
        this.message.setValue(format);
    }

    /**
     * Returns the same holder that the constructor filled.
     */
    public final zxl<String> getMessage() {
        return this.message;
    }
}
