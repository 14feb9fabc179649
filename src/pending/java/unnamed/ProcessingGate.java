/*
 * Holds back a piece of work until native route calculation, AutoMapa and map reloading are idle.
 * It polls on the main-loop handler every 100 ms. The flags set earlier through
 * setStopRouteOnWait, setAutoMapaWaiting and setMapReloadWaiting choose what
 * waitForProcessingsAndRun stops or waits for. Once nothing is busy, the work is submitted to the
 * event bus's exclusive executor, with ready false while it runs. If the timeout n passes first,
 * the first runnable runs instead.
 */
package unnamed;

import android.os.Handler;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;

public class ProcessingGate
{
    public static final String TAG;
    public boolean ready;
    public long lastStartTime;
    public boolean stopRouteOnWait;
    public boolean autoMapaWaiting;
    public boolean mapReloadWaiting;
    public boolean routeWasCalculating;
    
    static {
        TAG = LogUtils2.tagFor(ProcessingGate.class);
    }
    
    public ProcessingGate() {
        this.ready = true;
        this.lastStartTime = 0L;
        this.stopRouteOnWait = false;
        this.autoMapaWaiting = false;
        this.mapReloadWaiting = false;
        // This starts true, so the final delay is 2500 ms unless a stop-on-wait call has recorded
        // otherwise.
        this.routeWasCalculating = true;
    }
    
    public void setReady(final boolean ready) {
        this.ready = ready;
    }
    
    public void setAutoMapaWaiting() {
        this.autoMapaWaiting = true;
    }
    
    public void setStopRouteOnWait() {
        this.stopRouteOnWait = true;
    }
    
    public void setMapReloadWaiting() {
        this.mapReloadWaiting = true;
    }
    
    public void stopRouteCalculation() {
        try {
            // The stop is requested only while the native library is usable. Any Exception from it
            // is swallowed.
            if (GpsStateAwareApplication.isNativeLibUsable()) {
                AmRoute.stopRouteCalculateAsync();
            }
        }
        catch (Exception t) {}
    }
    
    public void waitForProcessingsAndRun(final Runnable runnable, final Runnable work, final int n) {
        // The poll reads this shared field, so a new call also restarts the timeout for any
        // earlier poll still running.
        this.lastStartTime = System.currentTimeMillis();
        if (this.stopRouteOnWait) {
            // Captured before the stop request; it chooses the 2500 ms or 50 ms final delay below.
            this.routeWasCalculating = (GpsStateAwareApplication.isNativeLibUsable() && AmRoute.isRouteCalculateInProgress());
            this.stopRouteCalculation();
        }
        GpsStateAwareApplication.mainloopHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final long difference = System.currentTimeMillis() - ProcessingGate.this.lastStartTime;
                EventBus2.getInstance().markEvent("waitForAllProcessingsAndStart");
                // n is in milliseconds from lastStartTime. Example: with n = 3000, a poll at about
                // 3100 ms runs runnable without checking activity. The first poll comes 100 ms
                // after the call.
                if (difference > n) {
                    runnable.run();
                }
                else {
                    // Poll again while a route calculation, AutoMapa or a map reload is still busy
                    if ((GpsStateAwareApplication.isNativeLibUsable() && AmRoute.isRouteCalculateInProgress()) || (ProcessingGate.this.autoMapaWaiting && GpsStateAwareApplication.getAutoMapa().isMapaActive()) || (ProcessingGate.this.mapReloadWaiting && GpsStateAwareApplication.isNativeLibUsable() && AmRoute.isMapReloadInProgress())) {
                        // Reposting this same Runnable keeps polling at 100 ms steps until the
                        // timeout or until all watched activity stops.
                        GpsStateAwareApplication.mainloopHandler.postDelayed(this, 100L);
                    } else {
                        final Handler mainloopHandler = GpsStateAwareApplication.mainloopHandler;
                        // Exactly one path runs per call: work after this extra delay, or runnable
                        // on timeout.
                        mainloopHandler.postDelayed(() -> waitAndRun(work), ProcessingGate.this.routeWasCalculating ? 2500 : 50);
                    }
                }
            }

            private void waitAndRun(final Runnable runnable) {
                EventBus2.getInstance().submit(this.runGuarded(runnable), EventBus2.ExecutorType.EXCLUSIVE);
            }
            
            private Runnable runGuarded(final Runnable runnable) {
                return () -> {
                    // setReady(true) runs only if the work returns normally.
                    ProcessingGate.this.setReady(false);
                    runnable.run();
                    ProcessingGate.this.setReady(true);
                };
            }
        }, 100L);
    }
}
