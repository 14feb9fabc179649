package unnamed;

/**
 * Component exposing its scope.
 */

public interface ScreenComponent {

    ComponentScope getComponent();

    /**
     * Builder for {@link ScreenComponent} class
     */
    interface Builder {

        Builder setUiModule(Request uiModule);

        ScreenComponent build();
    }
}
