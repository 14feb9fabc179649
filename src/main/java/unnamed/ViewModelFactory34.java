/*
 * ViewModel factory that keeps the resource, navigation, use case and position arguments and hands
 * them to a SystemNotificationBarItem when that class is requested; the schedulers go to the
 * superclass.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory34 extends AbstractViewModelFactory {

	public final ResourceAccessor resourceProvider;
	public final ToolbarSettingPreference useCase;
	public final NavigationActions settingsNavigator;
	public final int position;

	public ViewModelFactory34(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider, NavigationActions settingsNavigator, ToolbarSettingPreference useCase, int position) {
		super(appSchedulers);
		this.resourceProvider = resourceProvider;
		this.settingsNavigator = settingsNavigator;
		this.useCase = useCase;
		this.position = position;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		// isAssignableFrom accepts SystemNotificationBarItem or any supertype of it, ViewModel
		// included; any other requested class throws.
		if (modelClass.isAssignableFrom(SystemNotificationBarItem.class)) {
			return (T) new SystemNotificationBarItem(resourceProvider, useCase, viewModel, settingsNavigator, position);
		}

		throw new IllegalArgumentException("Wrong ViewModel");
	}
}
