package unnamed;

import io.reactivex.Observable;
import androidx.lifecycle.LiveData;

/**
 * Mirrors the map state provider's break, secondary and tertiary event streams into three Boolean
 * values that callers can read but not set.
 */
public final class MapToggleViewModel extends BaseViewModel {
   public final MapViewModel mapViewModel;
   public final MutableValue<Boolean> breakFlag;
   public final LiveData<Boolean> breakState;
   public final MutableValue<Boolean> secondaryFlag;
   public final LiveData<Boolean> secondaryState;
   public final MutableValue<Boolean> tertiaryFlag;
   public final LiveData<Boolean> tertiaryState;

   public static final void invokeSecondaryCallback(Callback callback, Object value) {
      callback.invoke(value);
   }

   /**
    * The post methods return EmptyResult.INSTANCE only to fit Callback<Boolean, EmptyResult>, and
    * that result is discarded.
    */
   public static final EmptyResult postTertiary(MapToggleViewModel viewModel, Boolean value) {
      viewModel.tertiaryFlag.setValue(value);
      return EmptyResult.INSTANCE;
   }

   public static final EmptyResult postBreak(MapToggleViewModel viewModel, Boolean value) {
      viewModel.breakFlag.setValue(value);
      return EmptyResult.INSTANCE;
   }

   public static final EmptyResult postSecondary(MapToggleViewModel viewModel, Boolean value) {
      viewModel.secondaryFlag.setValue(value);
      return EmptyResult.INSTANCE;
   }

   public static final void invokeBreakCallback(Callback callback, Object value) {
      callback.invoke(value);
   }

   public static final void invokeTertiaryCallback(Callback callback, Object value) {
      callback.invoke(value);
   }

   public final LiveData<Boolean> getTertiaryState() {
      return this.tertiaryState;
   }

   public final LiveData<Boolean> getSecondaryState() {
      return this.secondaryState;
   }

   public final void observeTertiary() {
      Observable events = this.mapViewModel.getStateProvider().tertiaryEvents();
      Callback callback = (Callback<Boolean, EmptyResult>) value -> postTertiary(this, value);
      this.addDisposable(events.subscribe(item -> invokeTertiaryCallback(callback, item)).asDisposable());
   }

   public final LiveData<Boolean> getBreakState() {
      return this.breakState;
   }

   public final void observeSecondary() {
      Observable events = this.mapViewModel.getStateProvider().secondaryEvents();
      Callback callback = (Callback<Boolean, EmptyResult>) value -> postSecondary(this, value);
      this.addDisposable(events.subscribe(item -> invokeSecondaryCallback(callback, item)).asDisposable());
   }

   /**
    * The constructor calls this once. Each observe method adds a new subscription, so calling it
    * again duplicates every subscription.
    */
   public final void observeAll() {
      this.observeBreak();
      this.observeSecondary();
      this.observeTertiary();
   }

   public final void observeBreak() {
      Observable events = this.mapViewModel.getStateProvider().breakEvents();
      Callback callback = (Callback<Boolean, EmptyResult>) value -> postBreak(this, value);
      this.addDisposable(events.subscribe(item -> invokeBreakCallback(callback, item)).asDisposable());
   }

   public MapToggleViewModel(MapViewModel mapViewModel) {
      super(mapViewModel.getScope());
      this.mapViewModel = mapViewModel;
      this.breakFlag = new MutableValue<>();
      // Only read-only views are exposed, and writes go through the post methods.
      this.breakState = LiveDataUtils.asReadOnly(this.breakFlag);
      this.secondaryFlag = new MutableValue<>();
      this.secondaryState = LiveDataUtils.asReadOnly(this.secondaryFlag);
      this.tertiaryFlag = new MutableValue<>();
      this.tertiaryState = LiveDataUtils.asReadOnly(this.tertiaryFlag);
      // This runs last so that all three flags exist before any subscription can post a value.
      this.observeAll();
   }
}
