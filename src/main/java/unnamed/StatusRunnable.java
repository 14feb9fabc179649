package unnamed;

import pl.galnovex.cb.api.model.ResultStatus;

/**
 * A request callback that is told the reply's status before it runs.
 */
public abstract class StatusRunnable implements Runnable {
    private ResultStatus status;

    public void setStatus(ResultStatus status) {
        this.status = status;
    }

    public ResultStatus getStatus() {
        return status;
    }
}
