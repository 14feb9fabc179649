package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.AppBase;

/**
 * The licences of the Map Cloud account (MapCloudSettings.getLicenses()) as the licence row's items,
 * one per licence number. The current item is the licence this device holds. Choosing another one
 * registers its number with the licence server, as the licence list dialog's auto-accept does
 * (AssignToDeviceDialog); the server decides.
 */
public class CloudLicensesSource implements ItemCollection, FlowProvider {
    public final BehaviorSubject<NamedItem2> selectionSubject = BehaviorSubject.create();

    @Override
    public List<NamedItem2> getItems() {
        List<NamedItem2> items = new ArrayList<>();
        for (License license : MapCloudSettings.Companion.getInstance().getLicenses()) {
            items.add(new NamedItem2(license.getNumber(), false));
        }
        return items;
    }

    @Override
    public void addItem(NamedItem2 item) {
        String currentNumber = AppBase.getAppComponent().getLicenseManagerWrapper().getLicenseNumber();
        if (!item.getName().equalsIgnoreCase(currentNumber)) {
            LicenseManager.getOrCreateInstance().registerWithNumber(item.getName());
        }
        selectionSubject.onNext(item);
    }

    @Override
    public Observable<NamedItem2> getFlow() {
        return selectionSubject;
    }

    /**
     * Null when the device's licence is not on the account's list.
     */
    @Override
    public NamedItem2 getCurrent() {
        String currentNumber = AppBase.getAppComponent().getLicenseManagerWrapper().getLicenseNumber();
        for (NamedItem2 item : getItems()) {
            if (item.getName().equalsIgnoreCase(currentNumber)) {
                return item;
            }
        }
        return null;
    }
}
