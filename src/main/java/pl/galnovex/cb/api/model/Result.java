package pl.galnovex.cb.api.model;

import pl.galnovex.cb.api.AbstractJsonMapping;

/**
 * Body of every CB API reply: its status, and the error text the server adds to a failure.
 */
public class Result extends AbstractJsonMapping {
    private ResultStatus status;
    private String error;

    public ResultStatus getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + status + (error == null ? "" : " " + error) + "]";
    }
}
