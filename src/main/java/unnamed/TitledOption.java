package unnamed;

import androidx.lifecycle.LiveData;

/**
 * An option row with a title; the options list picks the row's layout by its view type.
 */
public interface TitledOption {

    LiveData<String> getTitle();

    int getViewType();
}
