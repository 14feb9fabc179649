package pl.galnovex.common.androidauto.services;

import androidx.car.app.CarContext;

import io.reactivex.Observable;
import unnamed.NormalizedLocation;
import unnamed.PopupLevel;
import unnamed.PopupType;

/**
 * The Android Auto car app as the phone side sees it: its connection state and its session.
 */
public interface AndroidAutoService {

    enum ConnectionState {
        ENABLED,
        ENTERING,
        DISABLING,
        DISABLED
    }

    ConnectionState getConnectionState();

    Observable<ConnectionState> observeConnectionState();

    boolean isCarAppActive();

    CarContext getCarContext();

    AutoMapaCarAppSession getSession();

    void showNotification(String text, PopupType type, PopupLevel level, float showTimeSeconds, boolean silent);

    void hideNotification();

    void openOnlineSearch(NormalizedLocation searchTerm);
}
