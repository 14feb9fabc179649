package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * A settings row as the list shows it: the setting item it stands for, the lifecycle its
 * observers live in, and the screen's theme. Its place is the item's; its view type is the plain
 * two-line row's (2) unless a row's class gives another.
 */
public class BaseThemedViewModel extends BaseViewModel implements HasPosition, Countable {

    public final BaseStateViewModel item;
    public final LifecycleOwner owner;
    public final ThemeViewModel theme;
    public final LiveData<String> title;
    public final LiveData<Boolean> visible;
    /** The row's second line: the item's text (a speed, a subtitle); none for an item without one. */
    public final LiveData<String> name;

    public BaseThemedViewModel(BaseStateViewModel item, LifecycleOwner owner, ThemeViewModel theme) {
        this.item = item;
        this.owner = owner;
        this.theme = theme;
        this.title = item.getTitleState();
        this.visible = item.getEnabledState();
        this.name = item instanceof TextLiveDataItem ? ((TextLiveDataItem) item).getTextLiveData() : null;
    }

    @Override
    public int getPosition() {
        return item.getPosition();
    }

    @Override
    public int count() {
        return 2;
    }

    /**
     * A click on the row is the item's click.
     */
    public void onClick() {
        item.onClick();
    }
}
