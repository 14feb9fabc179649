/*
 * Stores GateKeeper objects per app id, keyed inside each app by the gate keeper's own key.
 * setGateKeepers replaces an app's whole map at once. getGateKeepers returns a new list, or null
 * for an unknown app.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class GateKeeperRegistry {

	public final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> appGateKeepers = new ConcurrentHashMap<>();

	public final List<GateKeeper> getGateKeepers(String appId) {
		Intrinsics.checkNotNull(appId, "appId");
		ConcurrentHashMap<String, GateKeeper> map = appGateKeepers.get(appId);
		if (map != null) {
			// The fresh list lets callers change it without touching the registry; its order
			// follows map iteration, not the order of insertion.
			List<GateKeeper> list = new ArrayList(map.size());
			Iterator iterator = map.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry item = (Map.Entry) iterator.next();
				list.add((GateKeeper) item.getValue());
			}
			return list;
		}
		return null;
	}

	public final void setGateKeepers(String appId, List<GateKeeper> gateKeeperList) {
		Intrinsics.checkNotNull(appId, "appId");
		Intrinsics.checkNotNull(gateKeeperList, "gateKeeperList");
		ConcurrentHashMap<String, GateKeeper> map = new ConcurrentHashMap();
		Iterator iterator = gateKeeperList.iterator();
		while (iterator.hasNext()) {
			GateKeeper gateKeeper = (GateKeeper) iterator.next();
			// A later entry with the same key replaces an earlier one, so [a(k1), b(k1)] keeps
			// only b.
			map.put(gateKeeper.getKey(), gateKeeper);
		}
		// The map is fully built before this put, so readers see either the old set or the new
		// one, never a partial one.
		this.appGateKeepers.put(appId, map);
	}
}
