package pl.galnovex.common.push;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import unnamed.LogTags;

public class GalnovexFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String LOG_TAG = LogTags.getTag(GalnovexFirebaseInstanceIdService.class);

    /**
     * Reads the current token from getToken on every call, without caching it, and passes it to
     * sendTokenToServer.
     */
    @Override public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        sendTokenToServer(refreshedToken);
    }

    public static void sendTokenToServer(String refreshedToken) {
    }
}
