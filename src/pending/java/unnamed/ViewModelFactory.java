package unnamed;

public class ViewModelFactory extends AbstractViewModelFactory {
  public final BuildingHeightSetting repository;
  public final BluetoothController settings;
  public final ResourceProvider events;

  public ViewModelFactory(AppSchedulers appSchedulers,
                   BuildingHeightSetting repository, BluetoothController settings,
                   ResourceProvider events) {
    super(appSchedulers);
    this.repository = repository;
    this.settings = settings;
    this.events = events;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom accepts ScheduleConfig or any supertype of it, which keeps the unchecked
    // cast below valid.
    boolean isAssignable = modelClass.isAssignableFrom(ScheduleConfig.class);

    // Any other class fails fast instead of returning null.
    if (!isAssignable) {
      throw new IllegalArgumentException("Wrong ViewModel");
    } else {
      return (T) new ScheduleConfig(this.repository, this.events,
          this.viewModel, this.settings);
    }

  }
}
