package unnamed;

import android.widget.CheckBox;

import java.util.List;

import pl.galnovex.common.jni.poi.CategoryWarningViewModel;

/**
 * The POI categories list of the display / warnings settings. Ticking a row's checkbox tells the
 * engine (display or sound warning, as soundWarnings says). The warnings list may carry a header
 * row (the traffic warnings entry), counted in the sizes handed to select all / none.
 */
public class CategoryListAdapter extends FilterableListAdapter<CategoryWarningViewModel> {

    private final CategoriesWarningsPresenter presenter;
    private final boolean withHeader;
    private final boolean soundWarnings;
    private boolean headerVisible;

    public CategoryListAdapter(List<CategoryWarningViewModel> items, CategoriesWarningsPresenter presenter, boolean withHeader,
            boolean soundWarnings) {
        super(items);
        this.presenter = presenter;
        this.withHeader = withHeader;
        this.soundWarnings = soundWarnings;
    }

    public boolean hasHeader() {
        return withHeader && headerVisible;
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    @Override
    public void setCheckbox(CheckBox cb, boolean b, int position) {
        super.setCheckbox(cb, b, position);
        if (cb != null) {
            cb.setOnClickListener(view -> presenter.onIconClicked(items.get(position).getPositionOnNativeList(), soundWarnings ? 1 : 0,
                    cb.isChecked()));
        }
    }
}
