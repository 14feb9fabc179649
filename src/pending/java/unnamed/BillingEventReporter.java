/*
 * Declares reporting calls for billing results, codes, counts, durations, errors, events,
 * sessions, sizes, statuses and times. It also registers three billing broadcast action strings
 * with matching values when the interface initializes. Both constants come from static method
 * calls, so reading either one initializes the interface, which runs the registration once.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcd;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjx;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzld;
import com.google.android.gms.internal.play_billing.zzlg;
import com.google.android.gms.internal.play_billing.zzlk;

public interface BillingEventReporter {
    /**
     * Computed by a call, not written as a literal, so it is not a compile-time constant and
     * reading it initializes the interface.
     */
    public static final int DEFAULT_CODE = defaultCode();
    /**
     * Always true; evaluating it runs registerActions once, during interface initialization.
     */
    public static final boolean ACTIONS_REGISTERED = registerActions();

    static int defaultCode() {
        return 0;
    }

    // Maps the billing broadcast actions to their enum values.
    static boolean registerActions() {
        // The arguments alternate between action string and value, three pairs in all.
        zzcd.zzc("com.android.vending.billing.PURCHASES_UPDATED", zzjz.PURCHASES_UPDATED_ACTION, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", zzjz.LOCAL_PURCHASES_UPDATED_ACTION, "com.android.vending.billing.ALTERNATIVE_BILLING", zzjz.ALTERNATIVE_BILLING_ACTION);
        return true;
    }

    void reportBillingResult(zzjx result);

    void reportCode(zzjp info, int code);

    void reportCount(zzjl metric, int count);

    void reportDuration(zzjl metric, long duration, boolean flag);

    void reportError(zzlg error);

    void reportEvent(zzld event);

    void reportInfo(zzjp info);

    void reportLog(zzjl metric);

    void reportRequest(com.android.billingclient.api.BillingResult request, long time);

    void reportResult(zzlk result);

    void reportSession(zzjp info, long time, boolean flag);

    void reportSize(zzjl metric, int code, long size);

    void reportStatus(zzjl metric, int code, long time, boolean flag);

    void reportTime(long time);
}
