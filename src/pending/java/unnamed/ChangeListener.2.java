package unnamed;

import java.util.Set;

public interface ChangeListener {
    void onItemsAdded(Set<CameraInfoItem> set);

    void onItemsRemoved(Set<CameraInfoItem> set);
}
