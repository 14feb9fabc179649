package unnamed;

import pl.galnovex.common.AppBase;

/**
 * Singleton flag marking a time change in progress.
 * 
 * Use beginChange()/endChange() around a change, and isChangeAllowed()
 * to check that no change is in progress and no time change request is pending.
 */
public class TimeChangeLock {

    public static TimeChangeLock INSTANCE = new TimeChangeLock();
    public boolean changeInProgress = false;

    public static TimeChangeLock getInstance() { 
        return INSTANCE; 
    }

    /**
     * Calls do not nest. One endChange clears the flag after any number of beginChange calls.
     */
    public void beginChange() {
        synchronized (INSTANCE) {
            changeInProgress = true;            
        }
    }

    public boolean isChangeAllowed() {
        if (changeInProgress) {
            return false;
        }
        // Read on every call, so the result can change without beginChange or endChange.
        if (AppBase.isChangeTimeRequest()) {
            return false;
        }
        return true;
    }

    public void endChange() {
        synchronized (INSTANCE) {
            changeInProgress = false;
        }
    }
}
