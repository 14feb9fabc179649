package pl.galnovex.common.poi.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.POIConfigView;
import pl.galnovex.common.jni.poi.POILookupRange;

import unnamed.PreferenceStore2;
import unnamed.DialogLauncher;

/**
 * Lets the user choose how far from the navigation point to search. The choice is stored as an
 * index in the preferences, so it is kept between instances.
 */
public class NearNavigationPointPOIConfigView extends POIConfigView {

    /**
     * This key differs from the one in NearRoutePOIConfigView, so each view keeps its own
     * selection.
     */
    private static final String SELECTED_SEARCH_RANGE_CONFIG_KEY = "POI_NAVIGATION_POINT_CONFIG_KEY";

    /**
     * Pole z etykietami.
     */
    public String[] labels;

    /**
     * Pole z wartościami.
     */
    public POILookupRange[] ranges;

    /**
     * Konstruktor, do którego zostanie wstrzyknięty kontekst systemowy.
     *
     * Przekazuje kontekst do konstruktora rodzica, tworzy etykiety i zakresy,
     * odświeża etykietę i ustawia akcję przycisku.
     */
    public NearNavigationPointPOIConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // labels and ranges are parallel arrays: labels[i] names ranges[i]. The stored index must
        // stay within 0..1, or the lookups below throw ArrayIndexOutOfBoundsException.
        labels = new String[] {
                getContext().getResources().getString(R.string.s_poi_search_closest),
                getContext().getResources().getString(R.string.s_poi_search_far)
        };
        ranges = new POILookupRange[] { POILookupRange.NEAR_NAVIGATION_POINT_CLOSE,
                                        POILookupRange.NEAR_NAVIGATION_POINT_FAR };
        refreshLabel();
        setCorrectConfClicked();
    }

    /**
     * Odświeża etykietę.
     *
     * Ustawia etykietę według zapisanego zakresu oraz wartość opcji.
     */
    public void refreshLabel() {
        // Only the label follows the stored range. The value is always the same fixed string.
        int selectedRangeIndex = getPreferenceInt(SELECTED_SEARCH_RANGE_CONFIG_KEY);
        setLabel(labels[selectedRangeIndex]);
        setValue(getContext().getResources().getString(R.string.s_poi_op_search_fromnp));
    }

    /**
     * Zwraca zakres wyszukiwania zapisany w preferencjach.
     */
    public POILookupRange getSelectedRange() {
        int selectedRangeIndex = getPreferenceInt(SELECTED_SEARCH_RANGE_CONFIG_KEY);
        return ranges[selectedRangeIndex];
    }

    /**
     * Zdarzenie kliknięcia.
     * Pokazuje wybór zakresu z zaznaczonym zapisanym indeksem.
     */
    public void setCorrectConfClicked() {
        setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogLauncher.INSTANCE.showPoiMainB2();
                int selectedRangeIndex = getPreferenceInt(SELECTED_SEARCH_RANGE_CONFIG_KEY);
                showRangeChooser(selectedRangeIndex);
            }
        });
    }

    /**
     * Resetuje zapisany indeks zakresu do pierwszego.
     */
    public void resetRange() {
        // Index 0 selects NEAR_NAVIGATION_POINT_CLOSE. The label is not refreshed here, so call
        // refreshLabel to show the change.
        setSelectedSearchRangePreference(0);
    }

    /**
     * Wyświetla okno zakresu.
     * Zapisuje wybrany zakres, powiadamia listener i odświeża etykietę.
     */
    public final void showRangeChooser(int defaultRangeIndex) {
        DialogInterface.OnClickListener onSelectAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index is saved before the listener runs, so a listener that calls
                // getSelectedRange already sees the new range.
                setSelectedSearchRangePreference(which);
                dialog.dismiss();
                if (listener != null) {
                    listener.onRangeSelected(ranges[which]);
                }
                refreshLabel();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.s_poi_op_search_pm_search_title);
        // which is the position of the clicked item in labels, so it indexes ranges directly. The
        // dialog closes on the first click.
        builder.setSingleChoiceItems(labels, defaultRangeIndex, onSelectAction);
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Zapisuje wybrana wartosc indeksu zakresu w preferencjach
     */
    private void setSelectedSearchRangePreference(int rangeIndex) {
        PreferenceStore2.putValue(SELECTED_SEARCH_RANGE_CONFIG_KEY, rangeIndex);
    }
}
