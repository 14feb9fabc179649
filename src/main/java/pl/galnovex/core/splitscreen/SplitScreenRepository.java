package pl.galnovex.core.splitscreen;

import android.graphics.PointF;

import io.reactivex.Observable;

/**
 * The split screen helper's state: the mode of the toggle, the app to pair with this one, the
 * floating button and whether its service runs.
 */
public interface SplitScreenRepository {

    Observable<Integer> observeColor();

    void setColor(int value);

    /** The app that was in front when split screen was left, started again as the second app. */
    String getLastPackage();

    void setLastPackage(String value);

    /** The app in front now, as the accessibility service reports it. */
    String getCurrentPackage();

    void setCurrentPackage(String value);

    Observable<Boolean> observeEnabled();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    PointF getButtonPosition();

    void setButtonPosition(PointF value);

    Observable<SplitScreenMode> observeMode();

    SplitScreenMode getMode();

    void setMode(SplitScreenMode value);

    /** Set by the floating button service while it runs. */
    void setServiceRunning(boolean running);

    boolean isServiceAvailable();

    Observable<Boolean> observeServiceAvailable();

    /** The steps of toggling split screen; the value is what is stored. */
    enum SplitScreenMode {
        None(0),
        WithSplitScreen(1),
        NoSplitScreenApp1(2),
        NoSplitScreenApp2(3),
        EnablingSplitScreen(4),
        StartingFirstActivity(5),
        StartingSecondActivity(6);

        public static final Companion Companion = new Companion();

        private final int value;

        SplitScreenMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static final class Companion {
            /** An unknown value is None. */
            public SplitScreenMode fromValue(int value) {
                for (SplitScreenMode mode : values()) {
                    if (mode.value == value) {
                        return mode;
                    }
                }
                return None;
            }
        }
    }
}
