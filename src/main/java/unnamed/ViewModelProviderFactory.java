package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;

/**
 * Creates only SoundControlItem, passing the stored dependencies and stateId to each new
 * instance.
 */
public class ViewModelProviderFactory extends AbstractViewModelFactory {

    @NonNull
    public final NavigationActions viewState;
    @NonNull
    public final ResourceAccessor modelClass;
    @NonNull
    public final SoundControlPresenter factory;
    public final int stateId;

    public ViewModelProviderFactory(@NonNull ProviderRegistry vm,
            @NonNull NavigationActions viewState,
            @NonNull ResourceAccessor modelClass,
            @NonNull SoundControlPresenter factory,
            int stateId) {
        super(vm);
        this.viewState = viewState;
        this.modelClass = modelClass;
        this.factory = factory;
        this.stateId = stateId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom lets through SoundControlItem or any supertype of it. Every class
        // that passes can therefore hold the instance returned by the unchecked cast below.
        if (!modelClass.isAssignableFrom(SoundControlItem.class)) {
            throw new IllegalArgumentException("Wrong ViewModel");
        }

        //noinspection unchecked
        return (T) new SoundControlItem(factory, this.modelClass, viewModel, viewState, stateId);
    }
}
