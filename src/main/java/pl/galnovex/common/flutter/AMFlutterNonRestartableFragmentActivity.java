package pl.galnovex.common.flutter;

import unnamed.Gate;

/**
 * Always reports itself as not restartable through Gate.
 */
public final class AMFlutterNonRestartableFragmentActivity extends AMFlutterFragmentActivity implements Gate {

    @Override
    public boolean isOpen() {
        return false;
    }
}
