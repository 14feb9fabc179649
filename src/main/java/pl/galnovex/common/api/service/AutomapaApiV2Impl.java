/*
 * Binder stub for the second API version: the first version's calls plus loadRoad and saveRoad
 * taking a Uri, each forwarded unchanged to a private AutomapaApiCommonImpl. The stub adds no
 * logic, so argument checks and any results happen inside the delegate. The service creates one
 * instance in onCreate and unregisters its callback in onDestroy.
 */
package pl.galnovex.common.api.service;

import android.net.Uri;
import android.os.RemoteException;

import pl.galnovex.common.api.AutomapaApiV2;
import pl.galnovex.common.api.AutomapaApiV2Callback;
import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.model.RoadPoint;
import pl.galnovex.common.util.PrefKeys;

public class AutomapaApiV2Impl extends AutomapaApiV2.Stub {

    protected final String LOG_TAG = PrefKeys.objectTag(this);
    /**
     * A separate delegate from the other versions' wrappers, since each wrapper constructs its
     * own.
     */
    private AutomapaApiCommonImpl impl = new AutomapaApiCommonImpl();

    @Override
    public void calculateRoad() throws RemoteException {
        impl.calculateRoad();
    }

    @Override
    public void close() throws RemoteException {
        impl.close();
    }

    @Override
    public void deleteRoad() throws RemoteException {
        impl.deleteRoad();
    }

    @Override
    public void deleteRoadPoint(int id, int index) throws RemoteException {
        impl.deleteRoadPoint(id, index);
    }

    @Override
    public void getAmApiVersion() throws RemoteException {
        impl.getAmApiVersion();
    }

    @Override
    public void getAmVersion() throws RemoteException {
        impl.getAmVersion();
    }

    @Override
    public void getRoadInfo() throws RemoteException {
        impl.getRoadInfo();
    }

    @Override
    public void getRoadParameters() throws RemoteException {
        impl.getRoadParameters();
    }

    @Override
    public void getRoadPoint(int id, int index) throws RemoteException {
        impl.getRoadPoint(id, index);
    }

    @Override
    public void init(boolean test) throws RemoteException {
        impl.init(test);
    }

    @Override
    public void loadRoad(Uri uri) throws RemoteException {
        // The Uri is passed on as received from the binder, null included; this stub does no
        // checking.
        impl.loadRoad(uri);
    }

    @Override
    public void passInitResult() throws RemoteException {
        impl.passInitResult();
    }

    /**
     * Takes the V2 callback type, which impl's registerCallback also accepts; its boolean result
     * goes back to the caller.
     */
    @Override
    public boolean registerCallback(AutomapaApiV2Callback callback) throws RemoteException {
        return impl.registerCallback(callback);
    }

    /**
     * The two flags go through in the same order, so swapping them here would change what impl is
     * asked to save.
     */
    @Override
    public void saveRoad(Uri uri, boolean routePoints, boolean routeParameters) throws RemoteException {
        impl.saveRoad(uri, routePoints, routeParameters);
    }

    @Override
    public void setRoadParameters(RoadParameters params) throws RemoteException {
        impl.setRoadParameters(params);
    }

    @Override
    public void setRoadPoint(RoadPoint point) throws RemoteException {
        impl.setRoadPoint(point);
    }

    @Override
    public boolean unregisterCallback() throws RemoteException {
        return impl.unregisterCallback();
    }

}
