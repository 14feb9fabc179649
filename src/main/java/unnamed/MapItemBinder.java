package unnamed;

import pl.galnovex.common.settings.choosemap.maps.AvailableMapItemViewModel;

/**
 * A row of the choose-map list: the map's view model with the lifecycle and theme of the screen
 * that shows it. Its place, view type and click are the view model's.
 */
public class MapItemBinder extends BaseViewModel implements HasPosition, Countable {

    public final AvailableMapItemViewModel item;
    public final LifecycleOwner owner;
    public final ThemeViewModel theme;

    public MapItemBinder(AvailableMapItemViewModel item, LifecycleOwner owner, ThemeViewModel theme) {
        this.item = item;
        this.owner = owner;
        this.theme = theme;
    }

    @Override
    public int getPosition() {
        return item.getPosition();
    }

    @Override
    public int count() {
        return item.getViewType();
    }

    public void onClick() {
        item.onClick();
    }

    @Override
    public void release() {
        item.release();
        super.release();
    }
}
