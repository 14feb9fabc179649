package pl.galnovex.common.jni.mapcloud;

import java.util.HashMap;

/**
 * What a map cloud sync left to apply on this device: the server settings, whether the server asks
 * for a full replace, and the favourites/history counts when the user has to choose how to merge.
 */
public class SyncApplyResult {
    private final boolean forceServerReplace;
    private final HashMap<String, String> settings;
    private final boolean favAskUser;
    private final boolean historyAskUser;
    private final int localFavs;
    private final int serverFavs;
    private final int localHistory;
    private final int serverHistory;

    public SyncApplyResult(boolean forceServerReplace, HashMap<String, String> settings, boolean favAskUser, boolean historyAskUser,
                           int localFavs, int serverFavs, int localHistory, int serverHistory) {
        this.forceServerReplace = forceServerReplace;
        this.settings = settings;
        this.favAskUser = favAskUser;
        this.historyAskUser = historyAskUser;
        this.localFavs = localFavs;
        this.serverFavs = serverFavs;
        this.localHistory = localHistory;
        this.serverHistory = serverHistory;
    }

    public boolean isForceServerReplace() {
        return forceServerReplace;
    }

    public HashMap<String, String> getSettings() {
        return settings;
    }

    /** The user has to choose for the favourites or the history. */
    public boolean isUserInterventionRequired() {
        return favAskUser || historyAskUser;
    }

    public boolean isFavAskUser() {
        return favAskUser;
    }

    public boolean isHistoryAskUser() {
        return historyAskUser;
    }

    public int getLocalFavs() {
        return localFavs;
    }

    public int getServerFavs() {
        return serverFavs;
    }

    public int getLocalHistory() {
        return localHistory;
    }

    public int getServerHistory() {
        return serverHistory;
    }
}
