package unnamed;

import kotlin.Unit;
import android.graphics.Rect;
import android.util.Size;

/**
 * Control of the app's Flutter engine: starting it with its channels, and the overlay views the
 * Flutter pages draw for Android Auto.
 */
public interface EngineControl {

    void initialize();

    /** Whether initialize() has created the engines. */
    boolean isInitialized();

    void initNavigatorChannel();

    void pauseNavigatorChannel();

    void evaluateJavaScript(String script);

    /** Sizes the lane assistant overlay; the function gets whether it was applied. */
    boolean setAprPropertiesInFlutterForAndroidAuto(Transformer4<? super Boolean, Unit> resultFunction, Size aprSize,
                                                   Rect aprMargins, int aprBorderWidth, double devicePixelRatio,
                                                   boolean hardMode, boolean heightFirstMode);

    /** Sizes the road signs overlay; the function gets whether it was applied. */
    boolean setRoadSignsProperties(Transformer4<? super Boolean, Unit> resultFunction, Size roadSignsSize,
                                   Rect roadSignsMargins, int roadSignsBorderWidth, double devicePixelRatio,
                                   boolean hardMode, boolean heightFirstMode);

    void enableFlutterForOffscreen();
}
