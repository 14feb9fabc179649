package unnamed;

public final class ThemedLifecycleViewModel extends PickerViewModel {

    public ThemedLifecycleViewModel(jLg lifecycleOwner, BluetoothUseSetting BluetoothUseSetting, ThemeViewModel ThemeViewModel) {
        super(lifecycleOwner, BluetoothUseSetting, ThemeViewModel);
        // These checks run after super, so the base constructor receives the arguments unchecked.
        mVx.strictfp__3(lifecycleOwner, "lifecycleOwner");
        mVx.strictfp__3(BluetoothUseSetting, "viewModel");
        mVx.strictfp__3(ThemeViewModel, "themeViewModel");
    }
}
