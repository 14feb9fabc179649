/*
 * Static setters that write collaborators straight into fields of a
 * NightlyUpdateErrorDialogFragment. Method and parameter names do not match the field they fill:
 * setAction, for example, stores a NightlyDownloadPresenter into
 * nightlyUpdateErrorDialogFragmentViewModel.
 */
package unnamed;

public final class FieldSetters {
    public static void setOutcome(final NightlyUpdateErrorDialogFragment instance, final SearchNavigator outcome) {
        instance.applicationNavigator = outcome;
    }

    public static void setAction(final NightlyUpdateErrorDialogFragment instance, final NightlyDownloadPresenter action) {
        instance.nightlyUpdateErrorDialogFragmentViewModel = action;
    }

    public static void setTag(final NightlyUpdateErrorDialogFragment instance, final ThemeViewModel tag) {
        instance.themeViewModel = tag;
    }
}
