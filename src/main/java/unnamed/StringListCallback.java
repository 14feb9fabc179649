package unnamed;

import androidx.camera.core.InitializationException;

import java.util.List;

/**
 * Callback that receives a list of strings.
 */
public interface StringListCallback {
    /**
     * Called with a list of strings.
     *
     * @param strings the strings
     * @throws InitializationException when the strings cannot be handled
     */
    void onStringsLoaded(List<String> strings) throws InitializationException;
}
