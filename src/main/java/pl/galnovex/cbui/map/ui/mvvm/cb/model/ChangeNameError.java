/*
 * Converts a name-change Result into an error value. NAME_EXISTS comes only from a non-null result
 * with that status, and anything else, including null, gives OTHER_ERROR. fromResult never
 * produces NETWORK_ERROR.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.model;

import pl.galnovex.cb.api.model.Result;
import pl.galnovex.cb.api.model.ResultStatus;

public enum ChangeNameError {
    NAME_EXISTS,
    NETWORK_ERROR,
    OTHER_ERROR;

    public static ChangeNameError fromResult(Result result) {
        if (result != null && result.getStatus() == ResultStatus.NAME_EXISTS) {
            return NAME_EXISTS;
        }
        return OTHER_ERROR;
    }
}
