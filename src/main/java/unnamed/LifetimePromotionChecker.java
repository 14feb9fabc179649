/*
 * Decides, for each model handle passed in, whether to mark it for lifetime promotion and whether
 * to show a promotion, and then finishes it. onAdded runs the device license check first and then
 * hands the same handle to onRemoved, which chooses by billing setup. In two of its branches it
 * finishes at once; in one it shows the promotion and finishes. When platformServices reports
 * secondary active, it queries subscriptions instead and leaves visibility and finishing to
 * SubscriptionQueryCallback, which runs later.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LifetimePromotionChecker implements ModelChangeListener {
   /**
    * Nothing in this class assigns it, so while it stays null any exception caught in onAdded is
    * dropped without a log line.
    */
   public static Logger5 logger = null;
   public static final Factory factory = new Factory(null);

   @Override
   public void onAdded(ModelHandle modelHandle) {
      try {
         // check() runs before the null test, so it is called even for a null handle; an exception
         // from it or from the setter is caught below, so control still reaches onRemoved.
         if (this.huaweiDetectorConditions.check() && modelHandle != null) {
            modelHandle.setLifetimePromotion(true);
         }
      } catch (Exception e) {
         Logger5 logger = LifetimePromotionChecker.logger;
         if (logger != null) {
            logger.info("exception at check life time promotion");
         }
      }

      // Runs whether the check passed, failed or threw, so every added handle also goes through
      // the billing decision in onRemoved.
      this.onRemoved(modelHandle);
   }

   @Override
   public void onRemoved(ModelHandle modelHandle) {
      // The first two branches finish the handle without touching promotion visibility; only the
      // last two set it.
      if (!this.useGoogleBilling) {
         if (modelHandle == null) {
            return;
         }

         modelHandle.finish();
      } else if (this.googleSubscriptionEnable.isEnabled()) {
         if (modelHandle == null) {
            return;
         }

         modelHandle.finish();
      } else if (this.platformServices.isSecondaryActive()) {
         // The handle is not finished here: the callback finishes it once the query reports a
         // result, an error or that the store is unavailable. A null handle is passed through, and
         // the callback null-checks it.
         this.huaweiApiBilling.getOrderManager().queryAllSubscriptions(new SubscriptionQueryCallback(modelHandle));
      } else {
         // Reached when billing is configured but the subscription flag is off and no secondary
         // service is active: the promotion is shown without any purchase query.
         if (modelHandle != null) {
            modelHandle.setPromotionVisible(true);
         }

         if (modelHandle != null) {
            modelHandle.finish();
         }
      }

   }

   /**
    * Each object argument is null-checked, so a missing dependency fails here with an exception
    * rather than later inside onAdded or onRemoved.
    */
   public LifetimePromotionChecker(DeviceLicenseCheck huaweiDetectorConditionsForLifeTimePromotion, DualStateFlags platformServicesWrapper, AppComponent2 huaweiApiBilling, Enableable googleSubscriptionEnableWrapper, boolean useGoogleBilling) {
      Intrinsics.checkNotNullParameter(huaweiDetectorConditionsForLifeTimePromotion, "huaweiDetectorConditionsForLifeTimePromotion");
      Intrinsics.checkNotNullParameter(platformServicesWrapper, "platformServicesWrapper");
      Intrinsics.checkNotNullParameter(huaweiApiBilling, "huaweiApiBilling");
      Intrinsics.checkNotNullParameter(googleSubscriptionEnableWrapper, "googleSubscriptionEnableWrapper");
      this.huaweiDetectorConditions = huaweiDetectorConditionsForLifeTimePromotion;
      this.platformServices = platformServicesWrapper;
      this.huaweiApiBilling = huaweiApiBilling;
      this.googleSubscriptionEnable = googleSubscriptionEnableWrapper;
      this.useGoogleBilling = useGoogleBilling;
   }

   public final DeviceLicenseCheck huaweiDetectorConditions;
   public final DualStateFlags platformServices;
   public final AppComponent2 huaweiApiBilling;
   public final Enableable googleSubscriptionEnable;
   public final boolean useGoogleBilling;

   public static final class Factory {
      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public Factory() {
      }

   }

   /**
    * Holds the handle for the asynchronous subscription query; every outcome first sets promotion
    * visibility and then finishes the handle, so the handle is closed whatever the store reports.
    */
   public static final class SubscriptionQueryCallback implements SubscriptionCallback {
      public final ModelHandle modelHandle;

      public SubscriptionQueryCallback(ModelHandle modelHandle) {
         this.modelHandle = modelHandle;
      }

      // The promotion stays visible only when nothing has been purchased.
      @Override
      public void onResult(Set<String> purchasedSubscriptions) {
         Intrinsics.checkNotNullParameter(purchasedSubscriptions, "purchasedSubscriptions");
         ModelHandle handle = modelHandle;
         if (handle != null) {
            handle.setPromotionVisible(purchasedSubscriptions.isEmpty());
         }
         ModelHandle finishHandle = modelHandle;
         if (finishHandle != null) {
            finishHandle.finish();
         }
      }

      @Override
      public void onError() {
         ModelHandle handle = modelHandle;
         if (handle != null) {
            // An error hides the promotion rather than showing it, matching the unavailable case
            // below.
            handle.setPromotionVisible(false);
         }
         ModelHandle finishHandle = modelHandle;
         if (finishHandle != null) {
            finishHandle.finish();
         }
      }

      @Override
      public void onNotAvailable() {
         // A store that cannot be queried is handled like a failure.
         ModelHandle handle = modelHandle;
         if (handle != null) {
            handle.setPromotionVisible(false);
         }
         ModelHandle finishHandle = modelHandle;
         if (finishHandle != null) {
            finishHandle.finish();
         }
      }
   }

}
