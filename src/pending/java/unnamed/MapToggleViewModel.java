/*
 * Mirrors three boolean event streams from the map view model's state provider into LiveData. The
 * constructor creates one MutableValue per stream, aliases it as a read-only LiveData field, and
 * then subscribes to all three streams. Each item flows through a Function1 callback into a static
 * post method that calls setValue on the matching flag. Each subscription is registered with
 * addDisposable.
 */
package unnamed;

import io.reactivex.Observable;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapToggleViewModel extends BaseViewModel {
   public final MapViewModel mapViewModel;
   public final MutableValue<Boolean> breakFlag;
   /**
    * Same object as breakFlag, exposed under the LiveData type so readers do not get the setter;
    * the other two state fields follow this pattern.
    */
   public final LiveData<Boolean> breakState;
   public final MutableValue<Boolean> secondaryFlag;
   public final LiveData<Boolean> secondaryState;
   public final MutableValue<Boolean> tertiaryFlag;
   public final LiveData<Boolean> tertiaryState;

   /**
    * The raw Observable delivers items as Object; the Function1<Boolean, Unit> lambda casts on
    * invoke, so a non-Boolean item throws ClassCastException.
    */
   public static final void invokeSecondaryCallback(Function1 callback, Object value) {
      callback.invoke(value);
   }

   /**
    * The post methods return Unit.INSTANCE only to fit Function1<Boolean, Unit>, and
    * that result is discarded.
    */
   public static final Unit postTertiary(MapToggleViewModel viewModel, Boolean value) {
      viewModel.tertiaryFlag.setValue(value);
      return Unit.INSTANCE;
   }

   public static final Unit postBreak(MapToggleViewModel viewModel, Boolean value) {
      viewModel.breakFlag.setValue(value);
      return Unit.INSTANCE;
   }

   public static final Unit postSecondary(MapToggleViewModel viewModel, Boolean value) {
      viewModel.secondaryFlag.setValue(value);
      return Unit.INSTANCE;
   }

   public static final void invokeBreakCallback(Function1 callback, Object value) {
      callback.invoke(value);
   }

   public static final void invokeTertiaryCallback(Function1 callback, Object value) {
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
      Function1 callback = (Function1<Boolean, Unit>) value -> postTertiary(this, value);
      // Every call adds another subscription; since the constructor already calls observeAll,
      // calling an observe method again sets the flag twice per event.
      this.addDisposable(events.subscribe(item -> invokeTertiaryCallback(callback, item)));
   }

   public final LiveData<Boolean> getBreakState() {
      return this.breakState;
   }

   public final void observeSecondary() {
      Observable events = this.mapViewModel.getStateProvider().secondaryEvents();
      Function1 callback = (Function1<Boolean, Unit>) value -> postSecondary(this, value);
      this.addDisposable(events.subscribe(item -> invokeSecondaryCallback(callback, item)));
   }

   public final void observeAll() {
      this.observeBreak();
      this.observeSecondary();
      this.observeTertiary();
   }

   public final void observeBreak() {
      Observable events = this.mapViewModel.getStateProvider().breakEvents();
      Function1 callback = (Function1<Boolean, Unit>) value -> postBreak(this, value);
      this.addDisposable(events.subscribe(item -> invokeBreakCallback(callback, item)));
   }

   public MapToggleViewModel(MapViewModel mapViewModel) {
      super(mapViewModel.getScope());
      this.mapViewModel = mapViewModel;
      this.breakFlag = new MutableValue<>();
      this.breakState = this.breakFlag;
      this.secondaryFlag = new MutableValue<>();
      this.secondaryState = this.secondaryFlag;
      this.tertiaryFlag = new MutableValue<>();
      this.tertiaryState = this.tertiaryFlag;
      // Runs last so all flag fields are set before any subscription can emit, which a stream that
      // emits on subscribe would do at once.
      this.observeAll();
   }
}
