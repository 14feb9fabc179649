/*
 * View-model factory that builds AutoCbSettingItem from the scheduler registry, resource accessor,
 * navigator and MapShowAutoCbSetting use case kept by its parent class. Each constructor argument
 * is checked for null before it is passed up. createViewModel accepts only AutoCbSettingItem or a
 * supertype of it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AutoCbSettingViewModelFactory extends BaseModelViewModel<MapShowAutoCbSetting> {

  public AutoCbSettingViewModelFactory(ProviderRegistry appSchedulers,
      ResourceAccessor resourceProvider,
      NavigationActions settingsNavigator,
      MapShowAutoCbSetting useCase) {
    Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
    Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
    Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");
    Intrinsics.checkNotNullParameter(useCase, "useCase");
    super(appSchedulers, resourceProvider, settingsNavigator, useCase);
  }

  @Override
  public <T extends ViewModel> T createViewModel(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // A request for any class that AutoCbSettingItem cannot be assigned to fails with
    // IllegalArgumentException.
    if (!modelClass.isAssignableFrom(AutoCbSettingItem.class)) {
      throw new IllegalArgumentException("Wrong view model");
    }
    // The parent class stores the use case under a more general type, so it is cast back here; the
    // constructor only ever stores a MapShowAutoCbSetting.
    return (T) new AutoCbSettingItem(
        this.resourceProvider,
        this.settingsNavigator,
        (MapShowAutoCbSetting) this.useCase,
        this.appSchedulers);
  }
}
