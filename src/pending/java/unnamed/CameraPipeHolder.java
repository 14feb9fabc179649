/*
 * Keeps a ServiceArgs config and exposes it along with its session config. It can also read the
 * pipeline from any config passed in.
 */
package unnamed;

public final class CameraPipeHolder {
    public final ServiceComponent.ServiceArgs config;

    public CameraPipeHolder(ServiceComponent.ServiceArgs config) {
        this.config = config;
    }

    public final ServiceComponent.ServiceArgs getConfig() {
        return this.config;
    }

    /**
     * This reads from the argument, not the held config, so it works for any config given.
     */
    public final ServiceComponent.Pipeline pipelineOf(ServiceComponent.ServiceArgs cameraPipeConfig) {
        return cameraPipeConfig.getPipeline();
    }

    public final ServiceComponent.SessionConfig getSessionConfig() {
        return this.config.getSessionConfig();
    }
}
