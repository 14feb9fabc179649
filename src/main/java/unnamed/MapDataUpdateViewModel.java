/*
 * View model for the map data update dialog. It holds the dialog's Boolean values and posts close
 * and download events that the view reads as LiveData. At construction it marks map updates
 * enabled and loads the stored nightly auto-update flag into checked. onConfirm then saves checked
 * through the alarm use case before it either closes or starts a download.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;

import java.security.InvalidParameterException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.mvvm.LiveDataViewModel;

public final class MapDataUpdateViewModel extends LiveDataViewModel {
   public final MapDataUpdateDialogModel model;
   public final MutableValue<Boolean> mapUpdateEnabled;
   public final MutableValue<Boolean> downloadRequested;
   public final MutableValue<Boolean> checked;
   public final MutableValue<Boolean> dialogClosed;
   public final SingleLiveEvent<Boolean> closeEvent;
   public final SingleLiveEvent<Boolean> downloadEvent;

   public final LiveData<Boolean> getCloseEvent() {
      return this.closeEvent;
   }

   public final MutableValue<Boolean> getChecked() {
      return this.checked;
   }

   /**
    * true enables the nightly auto-update and false disables it. A null value, meaning nothing has
    * been loaded or set yet, throws InvalidParameterException. A confirm made before the
    * constructor's load arrives therefore fails.
    */
   public final void applyChecked() {
      Boolean value = this.checked.getValue();
      if (Intrinsics.areEqual(value, true)) {
         this.model.getAlarmForDownloadAtNightUseCase().enableNightlyAutoUpdate();
      } else if (Intrinsics.areEqual(value, false)) {
         this.model.getAlarmForDownloadAtNightUseCase().disableNightlyAutoUpdate();
      } else {
         throw new InvalidParameterException();
      }
   }

   /**
    * The checkbox is applied first, so the nightly setting is saved even when the dialog only
    * closes. If downloadRequested is true, a close is posted. Otherwise, only if mapUpdateEnabled
    * is true, the download alarm is cancelled and a download is posted. If both are false or null,
    * nothing is posted.
    */
   public final void onConfirm() {
      this.applyChecked();
      Object value = this.downloadRequested.getValue();
      Boolean trueValue = true;
      if (Intrinsics.areEqual(value, trueValue)) {
         this.closeEvent.postValue(trueValue);
      } else if (Intrinsics.areEqual(this.mapUpdateEnabled.getValue(), trueValue)) {
         this.model.getAlarmForDownloadAtNightUseCase().cancelDownloadAlarm();
         this.downloadEvent.postValue(trueValue);
      }

   }

   /**
    * Writes the preference repository directly, unlike applyChecked, which goes through the alarm
    * use case.
    */
   public final void setAutoUpdate(boolean enabled) {
      AutoNightlyUpdatePreference repository = this.model.getNextNightlyUpdateRepository();
      if (enabled) {
         repository.enableAutoNightlyUpdate();
      } else {
         repository.disableAutoNightlyUpdate();
      }

   }

   public final MutableValue<Boolean> getMapUpdateEnabled() {
      return this.mapUpdateEnabled;
   }

   public final MutableValue<Boolean> getDialogClosed() {
      return this.dialogClosed;
   }

   public final MutableValue<Boolean> getDownloadRequested() {
      return this.downloadRequested;
   }

   public final LiveData<Boolean> getDownloadEvent() {
      return this.downloadEvent;
   }

   public final void triggerDownload() {
      this.downloadEvent.postValue(true);
   }

   public MapDataUpdateViewModel(MapDataUpdateDialogModel mapDataUpdateDialogModel) {
      super(mapDataUpdateDialogModel.getSchedulers());
      Intrinsics.checkNotNullParameter(mapDataUpdateDialogModel, "mapDataUpdateDialogModel");
      this.model = mapDataUpdateDialogModel;
      this.mapUpdateEnabled = new MutableValue<>();
      this.downloadRequested = new MutableValue<>();
      this.checked = new MutableValue<>();
      this.dialogClosed = new MutableValue<>();
      this.closeEvent = new SingleLiveEvent<>();
      this.downloadEvent = new SingleLiveEvent<>();
      // Starts as true, so the download branch of onConfirm stays open until the view sets this to
      // false.
      this.mapUpdateEnabled.setValue(true);
      AutoNightlyUpdatePreference repository = mapDataUpdateDialogModel.getNextNightlyUpdateRepository();
      // The stored flag is read on the secondary scheduler and delivered on the primary one, so
      // checked is set on that thread.
      Observable<Boolean> stream = Observable.fromCallable(repository::isAutoNightlyUpdate).subscribeOn(mapDataUpdateDialogModel.getSchedulers().getSecondaryProvider()).observeOn(mapDataUpdateDialogModel.getSchedulers().getPrimaryProvider());
      MapDataUpdateViewModel viewModel = this;
      Function1 onChecked = (Function1<Boolean, Unit>) value -> setCheckedValue(viewModel, value);
      // The value reaches checked only through the doOnNext side effect. The subscription is kept
      // with addDisposable.
      this.addDisposable(stream.doOnNext(value -> invokeHandler(onChecked, value)).subscribe());
   }

   private static final void invokeHandler(Function1 handler, Object value) {
      handler.invoke(value);
   }

   public static final Unit setCheckedValue(MapDataUpdateViewModel viewModel, Boolean value) {
      viewModel.checked.setValue(value);
      return Unit.INSTANCE;
   }
}
