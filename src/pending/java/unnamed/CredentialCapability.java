/*
 * Reports credential events through one handler that every instance shares and that is created on
 * the first event. onEvent runs entirely under the class lock, so creation, registration and
 * handling are serialized across threads.
 */
package unnamed;

import android.content.Context;

import com.huawei.wisesecurity.ucs.credential.outer.HACapability;

public class CredentialCapability extends BaseCapability implements HACapability {

    public static CredentialHandler instance;

    public CredentialCapability(CredentialConfig config, ReportMode reportMode) {
        super(config.getConfig(), reportMode);
    }

    @Override
    public void onEvent(Context context, String str, MapSource2 MapSource2) {
        synchronized (CredentialCapability.class) {
            // If createHandler returns null, the event is dropped and the next event tries to
            // create the handler again.
            if (null == instance) {
                instance = createHandler(context, "UCS_CREDENTIAL", "Credential");
            }
            // register is called on every handled event, not only right after creation.
            if (null != instance) {
                register(instance);
                instance.handle(context, MapSource2);
            }
        }
    }
}
