package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * What the about screen shows: application name and version, progress text and licence. Kept in
 * the screen's saved state; the context is not saved with it.
 */
public class AboutData implements Serializable {
    public transient Context context;
    public String name;
    public String version;
    public String progress;
    public String license;

    public void setContext(Context context) {
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getProgress() {
        return progress;
    }

    public String getLicense() {
        return license;
    }
}
