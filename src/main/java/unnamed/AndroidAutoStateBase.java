package unnamed;

import pl.galnovex.common.androidauto.popups.AutoPopupNotifier;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;

/**
 * What the phone side asks of the car app: whether the service runs and its screen is ready, the
 * navigation and auto-drive state of its session, and popups on the car screen. The car app
 * service's companion implements it.
 */
public abstract class AndroidAutoStateBase {

    public abstract AutoMapaCarAppSession getSession();

    public abstract boolean isServiceAvailable();

    public abstract boolean isScreenReady();

    public abstract void setEnabledFromService(boolean isEnabled);

    public abstract boolean isAttentionEnabled();

    public abstract boolean isNavigationStarted();

    public abstract boolean isNavigationOffWithRouteCalculated();

    public abstract boolean isAutoDriveEnabled();

    public abstract void resetAutoDriveFlag();

    public abstract boolean isAppForeground();

    public abstract boolean isRouteTracking();

    public abstract void openSearchScreen();

    public abstract void openOnlineSearch(NormalizedLocation searchTerm);

    /**
     * True once the service runs and its screen can show something.
     */
    public boolean isReady() {
        return isServiceAvailable() && isScreenReady();
    }

    /**
     * Shows a popup on the car screen; does nothing without a session. A popup with no level (the
     * radar report's thank-you) shows as UNK, as PopupHandler's popups without one.
     */
    public void showNotification(String text, PopupType type, PopupLevel level, float showTimeSeconds, boolean silent) {
        AutoMapaCarAppSession session = getSession();
        AutoPopupNotifier notifier = session != null ? session.getPopupManager() : null;
        if (notifier != null) {
            notifier.showNotification(text, type, level == null ? PopupLevel.UNK : level, showTimeSeconds, silent);
        }
    }

    /**
     * Removes the popup from the car screen; does nothing without a session.
     */
    public void hideNotification() {
        AutoMapaCarAppSession session = getSession();
        AutoPopupNotifier notifier = session != null ? session.getPopupManager() : null;
        if (notifier != null) {
            notifier.clear();
        }
    }
}
