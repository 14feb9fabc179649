/*
 * A ViewModel factory that can only create CalibrationPresenter. The presenter is built from the
 * four fields set here plus the viewModel field that AbstractViewModelFactory supplies.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;

public class ViewModelFactory18 extends AbstractViewModelFactory {
    public final ResourceAccessor repository;
    public final NavigationActions dataSource;
    public final UnitsPreferenceController mapper;
    public final int maxItems;

    /**
     * inlineWorkManagerFactory goes only to the superclass constructor.
     */
    public ViewModelFactory18(ProviderRegistry inlineWorkManagerFactory, ResourceAccessor repository, NavigationActions dataSource, UnitsPreferenceController mapper, int maxItems) {
        super(inlineWorkManagerFactory);
        this.repository = repository;
        this.dataSource = dataSource;
        this.mapper = mapper;
        this.maxItems = maxItems;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts CalibrationPresenter or any supertype of it; any other class throws.
        if (!modelClass.isAssignableFrom(CalibrationPresenter.class)){
            throw new IllegalArgumentException("Wrong ViewModel");
        } else {
            // The unchecked cast holds because of the check above. Arguments are passed in the
            // order repository, mapper, viewModel, dataSource, maxItems, which differs from the
            // constructor's order.
            return (T) (new CalibrationPresenter(this.repository, this.mapper, this.viewModel, this.dataSource, this.maxItems));
        }
    }
}
