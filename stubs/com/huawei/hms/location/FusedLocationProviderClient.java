// Stand-in for the HMS FusedLocationProviderClient (not served). It keeps the registered
// callbacks but has no source of fixes, so it delivers none and knows no last location.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FusedLocationProviderClient {
    private final Map<LocationCallback, LocationRequest> requests = new ConcurrentHashMap<>();

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        requests.put(callback, request);
        return Tasks.fromResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        requests.remove(callback);
        return Tasks.fromResult(null);
    }

    public Task<Location> getLastLocation() {
        return Tasks.fromResult(null);
    }
}
