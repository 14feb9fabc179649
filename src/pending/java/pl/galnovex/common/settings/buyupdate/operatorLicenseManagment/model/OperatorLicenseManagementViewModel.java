/*
 * Backs a screen that manages operator subscriptions. It shows a title and a network text built
 * from MobileNetworkWrapper and ResourceAccessor, and it owns two AbonamentViewModel children, one
 * built for disabling and one for cancelling. The license and billing dependencies are only handed
 * on to those children and are not kept here. initialize computes both texts once, at the end of
 * the constructor. cancelSubscription forwards straight to PlaySubscriptionRepository.
 */
package pl.galnovex.common.settings.buyUpdate.operatorLicenseManagment.model;

import androidx.lifecycle.LiveData;

import pl.galnovex.common.R;
import pl.galnovex.core.mvvm.LiveDataViewModel;

import unnamed.AbonamentViewModel;
import unnamed.ProviderRegistry;
import unnamed.BillingProductList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LicenseManagerWrapper;
import unnamed.MobileNetworkWrapper;
import androidx.lifecycle.MutableLiveData;
import unnamed.PlaySubscriptionRepository;
import unnamed.ResourceAccessor;

public final class OperatorLicenseManagementViewModel extends LiveDataViewModel {
   private final MutableLiveData<String> subscriptionTitle;
   private final MutableLiveData<String> mobileNetworkText;
   private final MobileNetworkWrapper mobileNetworkWrapper;
   private final AbonamentViewModel disableAbonamentViewModel;
   private final AbonamentViewModel cancelAbonamentViewModel;
   private final ResourceAccessor resourceProvider;
   private final PlaySubscriptionRepository playSubscriptionRepository;

   public final AbonamentViewModel getDisableAbonamentViewModel() {
      return this.disableAbonamentViewModel;
   }

   public final AbonamentViewModel getCancelAbonamentViewModel() {
      return this.cancelAbonamentViewModel;
   }

   private final void initialize() {
      this.setSubscriptionTitle();
      this.setMobileNetworkText();
   }

   private final void setSubscriptionTitle() {
      // The title is computed once per call, and nothing here calls this again, so it does not
      // follow later network changes.
      this.setStringValue(this.subscriptionTitle, this.buildSubscriptionTitle());
   }

   private final String buildSubscriptionTitle() {
      // Example: if the resource resolves to A and the network name is B, the title is "A  B",
      // with two spaces between the parts.
      return this.resourceProvider.getString(R.string.subsriptions_in) + "  " + this.mobileNetworkWrapper.getNetworkName();
   }

   private final void setMobileNetworkText() {
      this.setStringValue(this.mobileNetworkText, this.mobileNetworkWrapper.getNetworkText());
   }

   public final void cancelSubscription() {
      // Delegates directly to the repository, and no LiveData here is updated afterward.
      this.playSubscriptionRepository.cancel();
   }

   public final LiveData<String> getSubscriptionTitle() {
      return (LiveData)this.subscriptionTitle;
   }

   public final LiveData<String> getMobileNetworkText() {
      return (LiveData)this.mobileNetworkText;
   }

   public OperatorLicenseManagementViewModel(LicenseManagerWrapper licenseManagerWrapper, BillingProductList billingProductListWrapper, MobileNetworkWrapper mobileNetworkWrapper, ResourceAccessor resourceProvider, PlaySubscriptionRepository playSubscriptionRepository, ProviderRegistry appSchedulers) {
      super(appSchedulers);
      // All six dependencies must be non-null. These checks run after super(appSchedulers), so the
      // superclass receives appSchedulers before it is checked.
      Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
      Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");
      Intrinsics.checkNotNullParameter(mobileNetworkWrapper, "mobileNetworkWrapper");
      Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
      Intrinsics.checkNotNullParameter(playSubscriptionRepository, "playSubscriptionRepository");
      Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
      this.mobileNetworkWrapper = mobileNetworkWrapper;
      this.resourceProvider = resourceProvider;
      this.playSubscriptionRepository = playSubscriptionRepository;
      this.subscriptionTitle = new MutableLiveData();
      this.mobileNetworkText = new MutableLiveData();
      // Both children are built with flags (true, false) for disabling and (false, true) for
      // cancelling. Each receives this view model before initialize runs, so subscriptionTitle and
      // mobileNetworkText have no value yet at that point.
      this.disableAbonamentViewModel = new AbonamentViewModel(true, false, (LiveDataViewModel)this, licenseManagerWrapper, billingProductListWrapper, mobileNetworkWrapper, resourceProvider, playSubscriptionRepository);
      this.cancelAbonamentViewModel = new AbonamentViewModel(false, true, (LiveDataViewModel)this, licenseManagerWrapper, billingProductListWrapper, mobileNetworkWrapper, resourceProvider, playSubscriptionRepository);
      // Must stay last, because buildSubscriptionTitle and setMobileNetworkText read
      // resourceProvider and mobileNetworkWrapper, which are assigned above.
      this.initialize();
   }
}
