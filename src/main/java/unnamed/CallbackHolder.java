/*
 * Holds one PrivacyStore reference, set at construction and reassignable through the public field.
 */
package unnamed;

public class CallbackHolder {
    public PrivacyStore callback;

    public CallbackHolder(PrivacyStore callback) {
        this.callback = callback;
    }
}
