package unnamed;

/**
 * Told the telephony call state (TelephonyManager.EXTRA_STATE_*) whenever it changes.
 */
public interface CallStateListener {
    void onCallStateChanged(String callState);
}
