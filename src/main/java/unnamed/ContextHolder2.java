/*
 * Holds one Android Context in a public, reassignable field set by the constructor.
 */
package unnamed;

import android.content.Context;

public class ContextHolder2 {
    public Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
