package pl.galnovex.common.flutter;

import unnamed.RestartPolicy;

/**
 * Always reports itself as not restartable through RestartPolicy.
 */
public final class AMFlutterNonRestartableFragmentActivity extends AMFlutterFragmentActivity implements RestartPolicy {

    @Override
    public boolean isRestartable() {
        return false;
    }
}
