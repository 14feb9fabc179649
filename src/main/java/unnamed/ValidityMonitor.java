/*
 * Watches license info read from AppSettings3 and calls a listener when the valid or trial flag
 * differs from the first snapshot taken. One instance is created lazily and shared process-wide.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.content.Context;

public class ValidityMonitor
{
    public static ValidityMonitor instance;
    public AppSettings3 source;
    public LicenseInfo state;
    public int pollCount;
    
    public ValidityMonitor(final AppSettings3 source) {
        this.source = source;
    }
    
    public static ValidityMonitor getInstance(final AppSettings3 source) {
        final ValidityMonitor instance = ValidityMonitor.instance;
        if (instance != null) {
            return instance;
        }
        // The field is checked again under the lock so that concurrent first calls still create
        // only one monitor. A source passed on later calls is ignored.
        synchronized (ValidityMonitor.class) {
            if (ValidityMonitor.instance == null) {
                ValidityMonitor.instance = new ValidityMonitor(source);
            }
            return ValidityMonitor.instance;
        }
    }
    
    // Takes a snapshot on the first call, then re-checks every 21st call and reports changes
    public void poll(final Context context, final Listener listener) {
        if (this.source == null) {
            return;
        }
        if (this.state == null) {
            this.state = this.source.getConfig();
            return;
        }
        // After the snapshot call, the next twenty calls only raise pollCount from 0 to 20, and
        // the call after those resets it and reads the config again.
        if (this.pollCount != 20) {
            ++this.pollCount;
            return;
        }
        this.pollCount = 0;
        final LicenseInfo config = this.source.getConfig();
        // A null config reports nothing. state is not replaced here, so the comparison stays
        // against the first snapshot. The listener receives the trial flag first, then the valid
        // flag.
        if (config != null && (this.state.isValid() != config.isValid() || this.state.isTrial() != config.isTrial())) {
            listener.onStateChanged(config.isTrial(), config.isValid());
        }
    }
    
    public interface Listener
    {
        void onStateChanged(final boolean active, final boolean valid);
    }
}
