/*
 * Reports whether an EditText's input type is anything other than TYPE_NULL.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class InputTypes {

    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != EditorInfo.TYPE_NULL;
    }
}
