package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List step of the online version's maps (Poland, Europe): as the installed maps, but the maps have
 * no directory, so the second line is hidden.
 */
public class OnlineMapItems extends OfflineMapItems {

    @Override
    public void bind(OptionsItemClickableBinding2 binding, MapItemBinder row, List<Object> payloads) {
        super.bind(binding, row, payloads);
        ((ViewGroup) binding.getRoot()).getChildAt(1).setVisibility(View.GONE);
    }
}
