/*
 * Wraps one IInterface and forwards each reply by testing it against the V1, V2, V3 and V4
 * callback interfaces in that order, then calling the method of the first one it implements. The
 * field has the base type IInterface, so every method must cast before it can reach a version's
 * own method. API tasks get an instance in executeCallback and call the one method that matches
 * their result. A RemoteException from the remote call is not caught here and reaches that task. A
 * reply that matches no branch returns normally and leaves no trace.
 */
package pl.galnovex.common.api.service;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import pl.galnovex.common.api.AutomapaApiCallback;
import pl.galnovex.common.api.AutomapaApiV2Callback;
import pl.galnovex.common.api.AutomapaApiV3Callback;
import pl.galnovex.common.api.AutomapaApiV4Callback;
import pl.galnovex.common.api.model.ApiVersionInfo;
import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.model.RoadInfo;
import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.model.RoadPoint;
import pl.galnovex.common.api.model.RoadSave;
import pl.galnovex.common.api.model.UserSelectedLocation;
import pl.galnovex.common.api.model.VersionInfo;

/**
 * The registered client callback of any API version (V1 to V4). Each reply goes to the version's
 * own method; a reply that the client's version does not have is not sent.
 */
public class AutomapaApiCallbackWrapper {
    /**
     * Set once and never changed; the version is tested again on every call instead of being
     * stored.
     */
    private final IInterface callback;

    /**
     * Takes any IInterface without a check. A null, or an object of none of the four types, makes
     * every method a silent no-op, because instanceof is false for both.
     */
    public AutomapaApiCallbackWrapper(IInterface callback) {
        this.callback = callback;
    }

    /**
     * Every version has onCalculateRoad, so only a callback of none of the four types misses this
     * reply.
     */
    public void onCalculateRoad(ResultStatus arg) throws RemoteException {
        // The else-if chain gives exactly one call per reply: an object implementing several
        // versions, say V2 and V4, is reached only through the earliest of them, here V2.
        if (callback instanceof AutomapaApiCallback) {
            ((AutomapaApiCallback) callback).onCalculateRoad(arg);
        } else if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onCalculateRoad(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onCalculateRoad(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onCalculateRoad(arg);
        }
    }

    /**
     * Same four-way dispatch as onCalculateRoad, with the ResultStatus of the delete passed on
     * unchanged.
     */
    public void onDeleteRoad(ResultStatus arg) throws RemoteException {
        if (callback instanceof AutomapaApiCallback) {
            ((AutomapaApiCallback) callback).onDeleteRoad(arg);
        } else if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onDeleteRoad(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onDeleteRoad(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onDeleteRoad(arg);
        }
    }

    /**
     * Goes to all four versions; the status is forwarded as given, null included.
     */
    public void onDeleteRoadPoint(ResultStatus arg) throws RemoteException {
        if (callback instanceof AutomapaApiCallback) {
            ((AutomapaApiCallback) callback).onDeleteRoadPoint(arg);
        } else if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onDeleteRoadPoint(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onDeleteRoadPoint(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onDeleteRoadPoint(arg);
        }
    }

    /**
     * Available in every version, so any registered client gets the API version info.
     */
    public void onGetAmApiVersion(ApiVersionInfo arg) throws RemoteException {
        if (callback instanceof AutomapaApiCallback) {
            ((AutomapaApiCallback) callback).onGetAmApiVersion(arg);
        } else if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onGetAmApiVersion(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onGetAmApiVersion(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onGetAmApiVersion(arg);
        }
    }

    /**
     * Like onGetAmApiVersion, but with the VersionInfo model; all four versions receive it.
     */
    public void onGetAmVersion(VersionInfo arg) throws RemoteException {
        if (callback instanceof AutomapaApiCallback) {
            ((AutomapaApiCallback) callback).onGetAmVersion(arg);
        } else if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onGetAmVersion(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onGetAmVersion(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onGetAmVersion(arg);
        }
    }

    /**
     * Only V4 defines this reply. V1, V2 and V3 clients never receive the last user-selected
     * location, and the caller is not told.
     */
    public void onGetLastUserSelectedLocation(UserSelectedLocation arg) throws RemoteException {
        if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onGetLastUserSelectedLocation(arg);
        }
    }

    /**
     * Four-way dispatch; the RoadInfo goes to whichever version matches first.
     */
    public void onGetRoadInfo(RoadInfo arg) throws RemoteException {
        if (callback instanceof AutomapaApiCallback) {
            ((AutomapaApiCallback) callback).onGetRoadInfo(arg);
        } else if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onGetRoadInfo(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onGetRoadInfo(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onGetRoadInfo(arg);
        }
    }

    /**
     * Dispatched to all four versions in V1-to-V4 order, the parameters unchanged.
     */
    public void onGetRoadParameters(RoadParameters arg) throws RemoteException {
        if (callback instanceof AutomapaApiCallback) {
            ((AutomapaApiCallback) callback).onGetRoadParameters(arg);
        } else if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onGetRoadParameters(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onGetRoadParameters(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onGetRoadParameters(arg);
        }
    }

    /**
     * The RoadPoint is forwarded as is to every version that has onGetRoadPoint, which is all
     * four.
     */
    public void onGetRoadPoint(RoadPoint arg) throws RemoteException {
        if (callback instanceof AutomapaApiCallback) {
            ((AutomapaApiCallback) callback).onGetRoadPoint(arg);
        } else if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onGetRoadPoint(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onGetRoadPoint(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onGetRoadPoint(arg);
        }
    }

    /**
     * The init status reaches clients of all four versions.
     */
    public void onInit(ResultStatus arg) throws RemoteException {
        if (callback instanceof AutomapaApiCallback) {
            ((AutomapaApiCallback) callback).onInit(arg);
        } else if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onInit(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onInit(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onInit(arg);
        }
    }

    public void onLoadRoad(ResultStatus arg) throws RemoteException {
        // No V1 branch: a V1 client gets no load-road reply, and the method just returns.
        if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onLoadRoad(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onLoadRoad(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onLoadRoad(arg);
        }
    }

    public void onPostCommand(ResultStatus arg) throws RemoteException {
        // Only V3 and V4 have onPostCommand; for V1 and V2 clients the status is dropped.
        if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onPostCommand(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onPostCommand(arg);
        }
    }

    public void onSaveRoad(RoadSave arg) throws RemoteException {
        // V2 to V4 only, as for onLoadRoad; a V1 client never gets the RoadSave.
        if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onSaveRoad(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onSaveRoad(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onSaveRoad(arg);
        }
    }

    /**
     * All four versions receive the status of setting road parameters.
     */
    public void onSetRoadParameters(ResultStatus arg) throws RemoteException {
        if (callback instanceof AutomapaApiCallback) {
            ((AutomapaApiCallback) callback).onSetRoadParameters(arg);
        } else if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onSetRoadParameters(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onSetRoadParameters(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onSetRoadParameters(arg);
        }
    }

    /**
     * All four versions receive this single-point status, unlike the list form below, which only
     * V4 has.
     */
    public void onSetRoadPoint(ResultStatus arg) throws RemoteException {
        if (callback instanceof AutomapaApiCallback) {
            ((AutomapaApiCallback) callback).onSetRoadPoint(arg);
        } else if (callback instanceof AutomapaApiV2Callback) {
            ((AutomapaApiV2Callback) callback).onSetRoadPoint(arg);
        } else if (callback instanceof AutomapaApiV3Callback) {
            ((AutomapaApiV3Callback) callback).onSetRoadPoint(arg);
        } else if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onSetRoadPoint(arg);
        }
    }

    public void onSetRoadPoints(List<ResultStatus> arg) throws RemoteException {
        // The whole list goes to a V4 client in one call. Older clients get nothing, with no
        // fallback to one onSetRoadPoint call per status.
        if (callback instanceof AutomapaApiV4Callback) {
            ((AutomapaApiV4Callback) callback).onSetRoadPoints(arg);
        }
    }
}
