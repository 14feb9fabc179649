/*
 * Contract for a button that fires separate actions and sounds for left, right, up and down
 * gestures. The gestures it accepts are limited by a Mode that says whether horizontal moves,
 * vertical moves or both count.
 */
package pl.galnovex.cbui.radio.widget.extra;

public interface SwitchableButton {

    enum Mode {
        VERTICAL, HORIZONTAL, BOTH;

        public boolean supportsHorizontal() {
            return this == HORIZONTAL || this == BOTH;
        }

        public boolean supportsVertical() {
            return this == VERTICAL || this == BOTH;
        }

        /**
         * Fixed modes ignore the deltas; BOTH compares magnitudes. For dx=3 and dy=-5, 5 > 3 gives
         * vertical; for a tie such as dx=4 and dy=4 the result is horizontal.
         */
        public boolean isVerticalDominant(float dx, float dy) {
            switch (this) {
                case HORIZONTAL:
                    return false;
                case VERTICAL:
                    return true;
                default:
                case BOTH:
                    return Math.abs(dy) > Math.abs(dx);
            }
        }
    }


    void setMode(Mode mode);

    void setOnLeftAction(Runnable onLeft);

    void setOnRightAction(Runnable onRight);

    void setOnUpAction(Runnable onUp);

    void setOnDownAction(Runnable onDown);

    void setLeftSound(int resId);

    void setRightSound(int resId);

    void setUpSound(int resId);

    void setDownSound(int resId);

}
