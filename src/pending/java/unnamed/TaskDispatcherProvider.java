package unnamed;

public final class TaskDispatcherProvider implements ObjectProvider<TaskDispatcher> {
    /**
     * Builds through ViewModelFactories and returns what Providers.unwrap yields.
     */
    public static TaskDispatcher create(LifecycleOwner owner, ChainageSettingsItem item, ThemeViewModel theme) {
        return Providers.unwrap(ViewModelFactories.createTaskDispatcher(owner, item, theme));
    }
}
