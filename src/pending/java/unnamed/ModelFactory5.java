package unnamed;

public class ModelFactory5 extends ViewModelBase {
    public final GpsLatencyCompensationPreference mapper;
    public final BluetoothController settings;
    public final ResourceProvider repository;
    public final int mode;

    public ModelFactory5(AppSchedulers viewModel, ResourceProvider repository,
                         BluetoothController settings, GpsLatencyCompensationPreference mapper,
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
