/*
 * The Builder is itself the MapCloudListener and holds an optional login consumer and an optional
 * logout runnable. Login parses the registry's stored login JSON and token into a LoginResult for
 * the consumer. Logout runs the runnable. A handler that was never set makes its callback do
 * nothing.
 */
package unnamed;

import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.core.mapcloud.MapCloudRegistry;
import pl.galnovex.core.mapcloud.model.LoginResult;

/**
 * A Map Cloud listener made of a login handler, which gets the stored login of the session, and
 * a logout handler.
 */
public final class CloudServiceListener {

    public static final class Builder implements MapCloudListener {
        private Consumer<LoginResult> onLogin;
        private Runnable onLogout;

        public static Builder create() {
            return new Builder();
        }

        public Builder onLogin(Consumer<LoginResult> onLogin) {
            this.onLogin = onLogin;
            return this;
        }

        public Builder onLogout(Runnable onLogout) {
            this.onLogout = onLogout;
            return this;
        }

        @Override
        public void login(String name) {
            if (onLogin != null) {
                // The registry is read when the login arrives, so the consumer gets whatever is
                // stored at that moment.
                final MapCloudRegistry registry = MapCloudRegistry.Companion.getLazyInstance();
                onLogin.accept(LoginResult.parse(registry.getLoginJson(), registry.getUuToken()));
            }
        }

        @Override
        public void logout() {
            if (onLogout != null) {
                onLogout.run();
            }
        }
    }

    /**
     * No instances, since only the nested Builder is used.
     */
    private CloudServiceListener() {
    }
}
