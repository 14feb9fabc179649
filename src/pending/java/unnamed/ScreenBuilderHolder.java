/*
 * Component-style contract whose builder takes a Longitude and builds a holder that creates a
 * Screen.
 */
package unnamed;

public interface ScreenBuilderHolder {

    public interface Builder {

        ScreenBuilderHolder build();

        Builder setLongitude(Longitude longitude);
    }

    Screen createScreen();
}
