/*
 * Binder stub for the third API version, which has the second version's calls plus postCommand
 * carrying a String and a Bundle. Every method forwards its arguments unchanged to a private
 * AutomapaApiCommonImpl and returns what it returns, so behaviour changes belong in the delegate
 * rather than here. The service builds one instance per lifetime and uses it only for binding and
 * for unregisterCallback on destroy.
 */
package pl.galnovex.common.api.service;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import pl.galnovex.common.api.AutomapaApiV3;
import pl.galnovex.common.api.AutomapaApiV3Callback;
import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.model.RoadPoint;
import pl.galnovex.common.util.PrefKeys;

public class AutomapaApiV3Impl extends AutomapaApiV3.Stub {

    protected final String LOG_TAG = PrefKeys.objectTag(this);
    /**
     * Each V3 stub owns its delegate; it is assigned only here and never replaced.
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

    /**
     * Returns void, so the caller gets no version number from this call's return value.
     */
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
        impl.loadRoad(uri);
    }

    @Override
    public void passInitResult() throws RemoteException {
        impl.passInitResult();
    }

    /**
     * The command name and Bundle go to impl as given, so an unknown cmd or null data is for impl
     * to handle.
     */
    @Override
    public void postCommand(String cmd, Bundle data) throws RemoteException {
        impl.postCommand(cmd, data);
    }

    /**
     * Accepts the V3 callback type; impl's registerCallback takes it too, and its boolean goes
     * back to the caller.
     */
    @Override
    public boolean registerCallback(AutomapaApiV3Callback callback) throws RemoteException {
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

    @Override
    public boolean unregisterCallback() throws RemoteException {
        return impl.unregisterCallback();
    }

}
