/*
 * Holds a string key and an Android Bundle, filled in through two plain setters.
 */
package unnamed;

import android.os.Bundle;

public class ArgumentsHolder {
    public String key;
    public Bundle bundle;

    public void setKey(String KEY) {
        this.key = KEY;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
