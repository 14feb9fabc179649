/*
 * Exposes the subscription screen's two header texts as LiveData and owns one product state for
 * the monthly product and one for the yearly product. The constructor gives both
 * SubscriptionViewModel instances the same collaborators and itself as parent. It then loads both
 * texts at once through the postString helper of LiveDataUpdater. refresh only asks the repository
 * to schedule a check and does not repost the texts.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionViewModel2 extends LiveDataUpdater {
    public final PlaySubscriptionRepository subscriptionRepository;
    public final ResourceAccessor resources;
    public final PlaybackInfo mobileNetwork;
    /**
     * Held as MutableValue here but returned as plain LiveData by the getters, so outside code can
     * only observe these values.
     */
    public final MutableValue<String> subscriptionText;
    public final MutableValue<String> mobileNetworkText;
    public final SubscriptionViewModel monthlyProductState;
    public final SubscriptionViewModel yearlyProductState;

    public final LiveData<String> getSubscriptionText() {
        return this.subscriptionText;
    }

    public final LiveData<String> getMobileNetworkText() {
        return this.mobileNetworkText;
    }

    public SubscriptionViewModel2(AppSettings3 licenseManagerWrapper, BillingProductList billingProductListWrapper, PlaybackInfo mobileNetworkWrapper, ResourceAccessor resourceProvider, PlaySubscriptionRepository playSubscriptionRepository, ProviderRegistry appSchedulers) {
        super(appSchedulers);
        Intrinsics.checkNotNull(licenseManagerWrapper,"licenseManagerWrapper");
        Intrinsics.checkNotNull(billingProductListWrapper,"billingProductListWrapper");
        Intrinsics.checkNotNull(mobileNetworkWrapper,"mobileNetworkWrapper");
        Intrinsics.checkNotNull(resourceProvider,"resourceProvider");
        Intrinsics.checkNotNull(playSubscriptionRepository,"playSubscriptionRepository");
        Intrinsics.checkNotNull(appSchedulers,"appSchedulers");
        this.mobileNetwork = mobileNetworkWrapper;
        this.resources = resourceProvider;
        this.subscriptionRepository = playSubscriptionRepository;
        this.subscriptionText = new MutableValue<>();
        this.mobileNetworkText = new MutableValue<>();
        // The two boolean flags pick the product: monthly gets (true, false) and yearly gets
        // (false, true).
        this.monthlyProductState = new SubscriptionViewModel(true,false, this, licenseManagerWrapper, billingProductListWrapper, mobileNetworkWrapper, resourceProvider, playSubscriptionRepository);
        this.yearlyProductState = new SubscriptionViewModel(false,true, this, licenseManagerWrapper, billingProductListWrapper, mobileNetworkWrapper, resourceProvider, playSubscriptionRepository);
        // Runs last, after resources and mobileNetwork are assigned, because building both texts
        // reads those fields.
        this.loadData();
    }
    public final void loadData() {
        this.loadSubscriptionText();
        this.loadMobileNetworkText();
    }
    public final void refresh() {
        this.subscriptionRepository.scheduleCheck();
    }

    public final SubscriptionViewModel getMonthlyProduct() {
        return this.monthlyProductState;
    }

    public final SubscriptionViewModel getYearlyProduct() {
        return this.yearlyProductState;
    }

    public final void loadSubscriptionText() {
        this.postString(this.subscriptionText,this.buildSubscriptionText());
    }

    public final String buildSubscriptionText() {
        // The result is the localized prefix, two spaces, then the description; e.g. prefix "A"
        // and description "B" give "A  B".
        StringBuilder builder = new StringBuilder();
        builder.append(this.resources.getString(R.string.subsriptions_in));
        builder.append("  ");
        builder.append(this.mobileNetwork.getDescription());
        return builder.toString();
    }

    public final void loadMobileNetworkText() {
        // The subtitle is posted as returned, with no prefix added.
        this.postString(this.mobileNetworkText,this.mobileNetwork.getSubtitle());
    }

}
