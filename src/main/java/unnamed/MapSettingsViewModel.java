/*
 * A view model that keeps only scheduler access and whose isSwitchEnabled always returns false. A
 * nested factory builds it for the ViewModel framework, accepting only matching classes and
 * passing on the scheduler registry held by its base class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class MapSettingsViewModel extends BaseViewModel {

    public final boolean isSwitchEnabled() {
        return false;
    }



    public MapSettingsViewModel(ProviderRegistry appSchedulers) {
        super(appSchedulers);
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
    }


    public static final class Factory extends AbstractViewModelFactory {

        public Factory(ProviderRegistry appSchedulers, Context context) {
            super(appSchedulers);
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // isAssignableFrom also matches a request for a supertype, such as ViewModel itself,
            // so such a request receives this model.
            if (modelClass.isAssignableFrom(MapSettingsViewModel.class)) {
                // The base factory holds the scheduler registry in a field named viewModel.
                ProviderRegistry appSchedulers = this.viewModel;
                Intrinsics.checkNotNullExpressionValue(appSchedulers, "appSchedulers");
                // noinspection unchecked
                return (T) new MapSettingsViewModel(appSchedulers);
            }
            // Any other requested class fails here; nothing is built for it.
            throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
        }

    }
}
