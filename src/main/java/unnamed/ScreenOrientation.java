/*
 * Lists four screen orientations plus Unknown; allOrientations builds a new array of all five in
 * declaration order.
 */
package unnamed;

public enum ScreenOrientation {
    PortraitUp,
    PortraitDown,
    LandscapeLeft,
    LandscapeRight,
    Unknown;

    public static ScreenOrientation[] allOrientations() {
        return new ScreenOrientation[]{PortraitUp, PortraitDown, LandscapeLeft, LandscapeRight, Unknown};
    }
}
