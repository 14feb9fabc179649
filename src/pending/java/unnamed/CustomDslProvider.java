package unnamed;

/**
 * provide is static and needs no instance; it passes the scale controller through Wrappers.wrap.
 */
public final class CustomDslProvider implements Provider2<CustomDsl> {

    public static CustomDsl provide(Context4 context, Settings3 scaleColorSetting, ThemeViewModel mapController) {
        return Wrappers.wrap(MapScaleViewModels.createScaleController(context, scaleColorSetting, mapController));
    }
}
