/*
 * Copies whether the pilot option is visible into the PrivacyStore as consent on every call:
 * visible sets consent true, otherwise it is set false.
 */
package unnamed;

public class NetworkStateReporter {

  public static final String TAG = LogUtils2.tagFor(NetworkStateReporter.class);
  public final PrivacyStore callback;

  public NetworkStateReporter(PrivacyStore callback) {
    this.callback = callback;
  }

  public void reportNetworkState() {
    if (PilotControls.getPilotOption().isVisible()) {
      callback.setConsent(true);

    } else {
      callback.setConsent(false);
    }
  }
}
