/*
 * Stands in for the mapper that the data-binding build step makes for FlexibleAdapter's
 * flexible-adapter-databinding module (no registry serves it). That module holds no data-binding
 * layouts, so no layout id or tag is known here; its only BR id is 0, "_all".
 */
package eu.davidea.flexibleadapter.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
