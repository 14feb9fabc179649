/*
 * Serializable base for Jackson-mapped models: a JSON property with no matching subclass field or
 * setter reaches handleUnknown, which logs the concrete class name, key and value as a warning.
 */
package pl.galnovex.cb.api;

import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.io.Serializable;

import unnamed.Logger;

public abstract class AbstractJsonMapping implements Serializable {
    private static final String TAG = AbstractJsonMapping.class.getSimpleName();

    private static final long serialVersionUID = 100;

    /** Logs JSON properties that have no mapping in the target class. */
    @JsonAnySetter
    public void handleUnknown(String key, Object value) {
        Logger.warn(TAG, "%s unknown property \"%s\":%s", getClass().getSimpleName(), key, String.valueOf(value));
    }
}
