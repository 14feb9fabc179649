/*
 * Binder stub for the fourth API version: the third version's calls plus
 * getLastUserSelectedLocation and setRoadPoints taking a List of RoadPoint. Each method forwards
 * its arguments unchanged to a private AutomapaApiCommonImpl, with no checks or state of its own.
 * The service hands this stub to clients binding with the V4 action and unregisters its callback
 * in onDestroy.
 */
package pl.galnovex.common.api.service;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import pl.galnovex.common.api.AutomapaApiV4;
import pl.galnovex.common.api.AutomapaApiV4Callback;
import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.model.RoadPoint;
import pl.galnovex.common.util.PrefKeys;

public class AutomapaApiV4Impl extends AutomapaApiV4.Stub {

    protected final String LOG_TAG = PrefKeys.objectTag(this);
    /**
     * Built with the field and never reassigned, so every call on one stub reaches the same
     * delegate.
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

    /**
     * Returns void like the other getters, so nothing comes back through the call's return value.
     */
    @Override
    public void getLastUserSelectedLocation() throws RemoteException {
        impl.getLastUserSelectedLocation();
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
        impl.loadRoad(uri);
    }

    @Override
    public void passInitResult() throws RemoteException {
        impl.passInitResult();
    }

    @Override
    public void postCommand(String cmd, Bundle data) throws RemoteException {
        impl.postCommand(cmd, data);
    }

    @Override
    public boolean registerCallback(AutomapaApiV4Callback callback) throws RemoteException {
        // Accepts the V4 callback type, which impl's registerCallback also takes; its boolean
        // result goes straight back.
        return impl.registerCallback(callback);
    }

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

    /**
     * The list arrives as unmarshalled by the binder and goes to impl whole; an empty or null list
     * is impl's to handle.
     */
    @Override
    public void setRoadPoints(List<RoadPoint> points) throws RemoteException {
        impl.setRoadPoints(points);
    }

    /**
     * Called by the service during onDestroy as well as by clients.
     */
    @Override
    public boolean unregisterCallback() throws RemoteException {
        return impl.unregisterCallback();
    }

}
