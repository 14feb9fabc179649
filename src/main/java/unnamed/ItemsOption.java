package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * An option row that steps through a list of items; the direction tells the view how to animate a
 * change of the selected item.
 */
public interface ItemsOption {

    LiveData<List<OptionItem>> getItems();

    LiveData<OptionItem> getSelectedItem();

    LiveData<SelectDirection> getDirection();

    void resetDirection();
}
