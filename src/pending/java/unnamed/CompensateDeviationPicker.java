package unnamed;

public class CompensateDeviationPicker extends PickerViewModel {
   public CompensateDeviationPicker(LifecycleHost lifecycleHost, CompensateDeviationItem model, ThemeViewModel themeViewModel) {
      super(lifecycleHost, model, themeViewModel);
   }
}
