/*
 * Wraps a settings request in an action; execute builds an InitialRouteLoader task with the force
 * flag, attaches the optional end callback, then posts the task on the shared event bus.
 */
package unnamed;

public class EnqueueAction implements Action2 {
    public static String TAG = LogUtils2.tagFor(EnqueueAction.class);

    public final AppSettings3 request;
    public final boolean force;
    public final Runnable onEnd;

    /**
     * Shorthand with no forcing and no end callback.
     */
    public EnqueueAction(AppSettings3 request){
        this.request=request;
        this.force=false;
        this.onEnd=null;
    }

    public EnqueueAction(AppSettings3 request, boolean force, Runnable onEnd){
        this.request=request;
        this.force=force;
        this.onEnd=onEnd;
    }

    @Override
    public void execute() {
        ActionTask loadRouteTask;
        loadRouteTask = new InitialRouteLoader(request, force);
        final Runnable onEnd = this.onEnd;
        // The listener is attached only when a callback was supplied.
        if(onEnd!=null) {
            loadRouteTask.setInternalOnEndListener(onEnd);
        }
        EventBus2.getInstance().post(loadRouteTask);
    }



}
