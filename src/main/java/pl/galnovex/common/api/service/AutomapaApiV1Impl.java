/*
 * Binder stub for the first API version that forwards every call, with its arguments unchanged, to
 * a private AutomapaApiCommonImpl and adds no logic of its own. Each instance builds its own
 * delegate, so state kept on impl's instance fields is per stub; the service holds one instance
 * and calls unregisterCallback on it when destroyed.
 */
package pl.galnovex.common.api.service;

import android.os.RemoteException;

import pl.galnovex.common.api.AutomapaApi;
import pl.galnovex.common.api.AutomapaApiCallback;
import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.model.RoadPoint;
import pl.galnovex.common.util.PrefKeys;

public class AutomapaApiV1Impl extends AutomapaApi.Stub {

    protected final String LOG_TAG = PrefKeys.objectTag(this);
    /**
     * Created with the field, so it already exists when the service hands this stub to a client
     * and calls start arriving.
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
     * Like the other getters here it returns void, so the binder caller gets no value back from
     * the call itself.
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
    public void passInitResult() throws RemoteException {
        impl.passInitResult();
    }

    /**
     * The boolean from impl is passed back to the remote caller unchanged.
     */
    @Override
    public boolean registerCallback(AutomapaApiCallback callback) throws RemoteException {
        return impl.registerCallback(callback);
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
     * Takes no argument, so it names no particular callback; the service also calls it from
     * onDestroy.
     */
    @Override
    public boolean unregisterCallback() throws RemoteException {
        return impl.unregisterCallback();
    }

}
