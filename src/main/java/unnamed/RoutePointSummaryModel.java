/*
 * Holds six dependencies, each required to be non-null, as one value object. equals and hashCode
 * both use all six fields in the same order, so two models are equal exactly when every pair of
 * fields is equal. toString lists the fields in that order, and the getters return the stored
 * references.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RoutePointSummaryModel {
   public final AppConfig config;
   public final NavigateBackUseCase navigateBackUseCase;
   public final ChannelProvider repository;
   public final ResourceAccessor resProvider;
   public final UnitsConfig unitsHelper;
   public final ProviderRegistry schedulers;

   /**
    * Each checkNotNullParameter throws on a null argument, so every field is non-null once
    * construction finishes.
    */
   public RoutePointSummaryModel(AppConfig config, NavigateBackUseCase navigateBackUseCase, ChannelProvider repository, ResourceAccessor resProvider, UnitsConfig unitsHelper, ProviderRegistry schedulers) {
      Intrinsics.checkNotNullParameter(config, "config");
      Intrinsics.checkNotNullParameter(navigateBackUseCase, "navigateBackUseCase");
      Intrinsics.checkNotNullParameter(repository, "repository");
      Intrinsics.checkNotNullParameter(resProvider, "resProvider");
      Intrinsics.checkNotNullParameter(unitsHelper, "unitsHelper");
      Intrinsics.checkNotNullParameter(schedulers, "schedulers");
      this.config = config;
      this.navigateBackUseCase = navigateBackUseCase;
      this.repository = repository;
      this.resProvider = resProvider;
      this.unitsHelper = unitsHelper;
      this.schedulers = schedulers;
   }

   @Override
   public String toString() {
      return "RoutePointSummaryModel(config=" + this.config + ", navigateBackUseCase=" + this.navigateBackUseCase + ", repository=" + this.repository + ", resProvider=" + this.resProvider + ", unitsHelper=" + this.unitsHelper + ", schedulers=" + this.schedulers + ')';
   }

   @Override
   public int hashCode() {
      // Computes ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6 over the six field hashes in declaration
      // order, with int overflow wrapping. Calling hashCode directly on each field relies on the
      // constructor's null checks.
      return ((((this.config.hashCode() * 31 + this.navigateBackUseCase.hashCode()) * 31 + this.repository.hashCode()) * 31 + this.resProvider.hashCode()) * 31 + this.unitsHelper.hashCode()) * 31 + this.schedulers.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once, and null or any other type is unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof RoutePointSummaryModel)) {
         return false;
      } else {
         RoutePointSummaryModel model = (RoutePointSummaryModel)other;
         // Fields are compared in declaration order, and the first pair that differs returns
         // false.
         if (!Intrinsics.areEqual(this.config, model.config)) {
            return false;
         } else if (!Intrinsics.areEqual(this.navigateBackUseCase, model.navigateBackUseCase)) {
            return false;
         } else if (!Intrinsics.areEqual(this.repository, model.repository)) {
            return false;
         } else if (!Intrinsics.areEqual(this.resProvider, model.resProvider)) {
            return false;
         } else if (!Intrinsics.areEqual(this.unitsHelper, model.unitsHelper)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.schedulers, model.schedulers);
         }
      }
   }

   public final AppConfig getConfig() {
      return this.config;
   }

   public final NavigateBackUseCase getNavigateBackUseCase() {
      return this.navigateBackUseCase;
   }

   public final ChannelProvider getRepository() {
      return this.repository;
   }

   public final ResourceAccessor getResProvider() {
      return this.resProvider;
   }

   public final UnitsConfig getUnitsHelper() {
      return this.unitsHelper;
   }

   public final ProviderRegistry getSchedulers() {
      return this.schedulers;
   }
}
