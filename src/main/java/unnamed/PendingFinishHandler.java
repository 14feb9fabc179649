/*
 * Posts one RouteCalculationTask on finish, and only if onStart ran since the last post. The flag
 * is cleared, so repeated onFinish calls post nothing more.
 */
package unnamed;

public class PendingFinishHandler implements NavigationCallback
{
    public boolean pending;
    
    @Override
    public void onStart() {
        this.pending = true;
    }
    
    @Override
    public void onFinish() {
        if (this.pending) {
            EventBus2.getInstance().post(new RouteCalculationTask3());
            this.pending = false;
        }
    }
}
