package unnamed;

public class Screen extends NavigationViewModel {
    public Screen(jLg lifecycleOwner, RouteSettingsItem screenNavigator, ThemeViewModel dateFormatter) {
        // The superclass takes the navigator first and the lifecycle owner second, the reverse of
        // this constructor's parameter order.
        super(screenNavigator, lifecycleOwner, dateFormatter);
    }
}
