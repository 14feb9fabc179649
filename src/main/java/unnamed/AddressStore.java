package unnamed;

import pl.galnovex.common.androidauto.services.AndroidAutoService;

/**
 * Where a place given by a geo/navigation link goes when the online search takes it: the car
 * app's online search (AndroidAutoService.openOnlineSearch, the one taker of a NormalizedLocation).
 * Without a running car app the link goes to the phone's search screen instead (GeoUrlHandler).
 */
public final class AddressStore {
    public final AndroidAutoService androidAutoService;

    public AddressStore(AndroidAutoService androidAutoService) {
        this.androidAutoService = androidAutoService;
    }

    public boolean isOnlineSearchEnabled() {
        return androidAutoService.isCarAppActive();
    }

    public void saveAddress(NormalizedLocation address) {
        androidAutoService.openOnlineSearch(address);
    }
}
