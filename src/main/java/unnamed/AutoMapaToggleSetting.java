/*
 * Tracks a wanted on/off state for the wrapped service. Whenever that wanted state differs from
 * the wrapper's actual state, it posts an AutoMapaSwitchTask carrying the wanted state on the
 * event bus. reset and setToken both store a state and then compare it, while getSessionId reports
 * the live state.
 */
package unnamed;

public class AutoMapaToggleSetting implements TokenHolder {

    public static boolean enabledDefault = true;

    public final AutoMapaWrapper autoMapa;
    public final PreferenceStore4 callback;
    /**
     * Wanted state. It starts as the wrapper's own state at construction, so no task is posted
     * until something changes it.
     */
    public boolean lastState;

    public AutoMapaToggleSetting(AutoMapaWrapper autoMapaWrapper, PreferenceStore4 runnable) {
        autoMapa = autoMapaWrapper;
        lastState = autoMapaWrapper.isEnabled();
        callback = runnable;
    }

    public void setLastState(boolean newState) {
        lastState = newState;
    }

    @Override
    public void reset() {
        setLastState(enabledDefault);
        notifyIfChanged();
    }

    public void notifyIfChanged() {
        boolean currentState = autoMapa.isEnabled();

        if (lastState != currentState) {
            AutoMapaSwitchTask task = new AutoMapaSwitchTask(lastState);
            EventBus2.getInstance().execute(task);
        }
    }

    public boolean isAutoMapaEnabled() {
        return autoMapa.isEnabled();
    }

    @Override
    public String getSessionId() {
        return String.valueOf(isAutoMapaEnabled());
    }

    @Override
    public String getToken() {
        return String.valueOf(enabledDefault);
    }

    @Override
    public void setToken(String value) {
        setLastState(Boolean.valueOf(value));
        notifyIfChanged();
    }
}
