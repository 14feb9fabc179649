package unnamed;

import pl.galnovex.common.AppBase;

/**
 * Called when the active map was switched to a map of another edition: the licence verification
 * made for the old edition no longer holds, so the licence is verified again at the restart.
 */
public final class EditionChangeHandler {

    private EditionChangeHandler() {
    }

    public static void onEditionChanged() {
        AppBase.clearAmtLicenceVerification();
    }
}
