package unnamed;

/**
 * What the zoom slider does as the user drags it (positions are percentages 0-100 of the slider):
 * the map zoom changes, the label for a position, and the button backgrounds.
 */
public interface ZoomSliderStrategy {

    void onTouchStart(float percentage);

    void beforeMove(float percentage);

    void afterMove(float percentage);

    void onTouchEnd(float percentage);

    String getLabel(float percentage);

    int getZoomInBackground();

    int getZoomOutBackground();

    int getZoomInPressedBackground();

    int getZoomOutPressedBackground();
}
