package pl.galnovex.common.poi.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.POIConfigView;

/**
 * Keeps the configuration button enabled and inactive, and shows a fixed search-in-place label
 * with an empty value.
 */
public class NearLocationPOIConfigView extends POIConfigView {

    /**
     * Konstruktor, do którego zostanie wstrzyknięty kontekst systemowy.
     *
     * Przekazuje kontekst do konstruktora rodzica, ustawia etykietę
     * oraz pustą akcję przycisku konfiguracji.
     */
    public NearLocationPOIConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs in the constructor so the label is set before the view is first shown. It is
        // public, so callers can call it again to restore the label and clear the value.
        initLabel();
        // Przycisk konfiguracji nie wykonuje tu żadnej akcji.
        setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Przycisk konfiguracji pozostaje zawsze aktywny.
     *
     * @see View#setEnabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // This runs after the parent call, so the button ends up enabled even when enabled is
        // false.
        configButton.setEnabled(true);
    }

    /**
     * Ustawia etykietę wyszukiwania w miejscu i czyści wartość.
     */
    public void initLabel() {
        setLabel(getContext().getResources().getString(R.string.s_poi_op_search_inplace));
        setValue("");
    }
}
