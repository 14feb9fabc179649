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
 * Lets the user choose which part of the route to search. The choice is kept in the preferences as
 * an index into three options.
 */
public class NearRoutePOIConfigView extends POIConfigView {

    private static final String NEAR_TRACE_CONFIG_KEY = "POI_NEAR_TRACE_CONFIG_KEY";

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
    public NearRoutePOIConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // labels and ranges are parallel arrays: labels[i] names ranges[i]. The stored index must
        // stay within 0..2, or refreshLabel and getSelectedRange throw
        // ArrayIndexOutOfBoundsException.
        labels = new String[] {
                getContext().getResources().getString(R.string.s_poi_op_search_onroute_nearest),
                getContext().getResources().getString(R.string.s_poi_op_search_onroute_full_len),
                getContext().getResources().getString(R.string.s_poi_op_search_onroute_near_end)
        };

        ranges = new POILookupRange[] { POILookupRange.ON_ROUTE_CLOSEST, POILookupRange.ON_ROUTE_WHOLE,
                POILookupRange.ON_ROUTE_NEAR_END };
        refreshLabel();
        setCorrectConfClicked();
    }

    /**
     * Odświeża etykietę według zapisanego zakresu.
     */
    public void refreshLabel() {
        // Unlike the navigation-point view, this sets only the label and leaves the value
        // unchanged.
        int selectedRangeIndex = getPreferenceInt(NEAR_TRACE_CONFIG_KEY);
        setLabel(labels[selectedRangeIndex]);
    }

    /**
     * Zwraca zakres wyszukiwania na trasie zapisany w preferencjach.
     */
    public POILookupRange getSelectedRange() {
        int selectedRangeIndex = getPreferenceInt(NEAR_TRACE_CONFIG_KEY);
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
                DialogLauncher.INSTANCE.showPoiMain();
                int selectedRangeIndex = getPreferenceInt(NEAR_TRACE_CONFIG_KEY);
                showRangeDialog(selectedRangeIndex);
            }
        });
    }

    /**
     * Wyświetla okno zakresu.
     * Zapisuje wybrany zakres, powiadamia listener i odświeża etykietę.
     * @param  defaultRangeIndex indeks zaznaczony na starcie
     */
    private void showRangeDialog(int defaultRangeIndex) {
        DialogInterface.OnClickListener onSelectAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The preference is written before the listener is notified, so getSelectedRange
                // returns the new range inside the callback.
                PreferenceStore2.putValue(NEAR_TRACE_CONFIG_KEY, which);
                dialog.dismiss();

                if (listener != null) {
                    listener.onRangeSelected(ranges[which]);
                }
                refreshLabel();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.s_poi_op_search_pm_search_title);
        // defaultRangeIndex is the item checked when the dialog opens. A click stores its position
        // and closes the dialog at once.
        builder.setSingleChoiceItems(labels, defaultRangeIndex, onSelectAction);
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
