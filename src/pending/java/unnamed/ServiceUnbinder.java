/*
 * Unbinds the host's service when it still holds a binder, clears its connection state, and then
 * always finishes the host.
 */
package unnamed;

public final class ServiceUnbinder extends Task3  {
    public final ServiceHost host;

    public ServiceUnbinder(final ServiceHost host) {
        super();
        this.host = host;
    }

    @Override
    public final void execute() {
        if (ServiceHost.getBinder(host) != null) {
            ServiceHost.getLogger(host).warn("Unbind from service.");
            // Unbinding comes before the connection is cleared, because it needs the saved
            // connection.
            ServiceHost.getContext(host).unbindService(ServiceHost.getServiceConnection(host));
            ServiceHost.setBound(host, false);
            ServiceHost.setBinder(host, null);
            ServiceHost.setServiceConnection(host, null);
        }
        // Reached whether or not a binder was present, so the host is finished even when it was
        // never bound.
        ServiceHost.finish(host);
    }
}
