/*
 * Callback that reports whether navigation UI is enabled and receives layout bounds and route info
 * strings.
 */
package unnamed;

public interface NavigationUiCallback {

    boolean isEnabled();
    void setBounds(int width, int speedLimitBoundTop, int borderBound, int bottomBarTop);

    void setInfo(String infoSegment1, String streetName, String infoSegment3, String nextSection, boolean hasToll, String signText);

}
