package unnamed;

public final class DataCleanupTask extends Task {
    public final CleanupConfig config;

    public DataCleanupTask(CleanupConfig config) {

        this.config = config;
    }

    @Override
    public final void execute() {
        // Cache, then data, then the package is disabled, in this order.
        ServiceHost.clearCache(this.config.packageName);
        ServiceHost.clearData(this.config.packageName, null);
        ServiceHost.setEnabled(this.config.packageName, false);
    }
}
