/*
 * Assigns the given view models straight into fields of a NightlyUpdateSuccessDialog. Each method
 * sets exactly one field and does no checks.
 */
package unnamed;

public final class LxSetters {

    public static void setRequest(NightlyUpdateSuccessDialog parkingActivity, MapUpdatedViewModel viewModel) {
        parkingActivity.nightlyUpdateSuccessViewModel = viewModel;
    }

    public static void setResponse(NightlyUpdateSuccessDialog instance, ThemeViewModel viewModel) {
        instance.themeViewModel = viewModel;
    }
}
