package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * List step of the installed maps: two-line rows (map name, map directory). The map in use is
 * shown selected; a click goes to the row's view model.
 */
public class OfflineMapItems implements ViewBinder2<OptionsItemClickableBinding2, MapItemBinder> {

    @Override
    public int count() {
        return 2;
    }

    @Override
    public OptionsItemClickableBinding2 createBinding(ViewGroup parent) {
        return OptionsItemClickableBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bind(OptionsItemClickableBinding2 binding, final MapItemBinder row, List<Object> payloads) {
        ViewGroup root = (ViewGroup) binding.getRoot();
        // The row's layout holds the title line, then the subtitle line.
        ((TextView) root.getChildAt(0)).setText(row.item.getTitle().getValue());
        ((TextView) root.getChildAt(1)).setText(row.item.getSubtitle().getValue());
        root.setSelected(Boolean.TRUE.equals(row.item.getChecked().getValue()));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row.onClick();
            }
        });
    }
}
