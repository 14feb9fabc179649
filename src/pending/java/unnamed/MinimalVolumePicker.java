package unnamed;

public class MinimalVolumePicker extends PickerViewModel {
   public MinimalVolumePicker(LifecycleHost lifecycleHost, MinimalVolumeSetting model, ThemeViewModel themeViewModel) {
      super(lifecycleHost, model, themeViewModel);
   }
}
