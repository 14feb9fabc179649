package unnamed;

import androidx.lifecycle.ViewModel;

public class ModelFactory5 extends ViewModelBase {
    public final GpsLatencyCompensationPreference mapper;
    public final NavigationActions settings;
    public final ResourceProvider repository;
    public final int mode;

    public ModelFactory5(ProviderRegistry viewModel, ResourceProvider repository,
                         NavigationActions settings, GpsLatencyCompensationPreference mapper,
                         int mode) {
        super(viewModel);
        this.repository = repository;
        this.settings = settings;
        this.mapper = mapper;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        if (cls.isAssignableFrom(ModelLike.class)) {
            return (T) new ModelLike(this.repository, this.mapper, this.viewModel, this.settings, this.mode);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}
