/*
 * Contract for a source with availability, a resettable label, a count, a place-selection summary
 * and a key.
 */
package unnamed;

import pl.galnovex.common.jni.PlaceSelectionSummaryData;

public interface ImageSourceContract {
    boolean isAvailable();

    void reset();

    void setLabel(String label);

    int getCount();

    String getLabel(String str);

    PlaceSelectionSummaryData getSummary();

    String getKey();
}
