/*
 * Gets a status bar view model from the module for the given store and accessor, and requires the
 * result to be non-null.
 */
package unnamed;

public final class TaskResultConverter implements ObjectProvider<StatusBarViewModel> {


    public static StatusBarViewModel convert(PreferenceStore4 component, ResourceAccessor impl) {
        return ProvisionChecks.requireNonNull(StatusBarModule.provideStatusBarViewModel(
            component,
            impl
        ));
    }

}
