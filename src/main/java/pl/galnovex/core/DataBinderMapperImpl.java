package pl.galnovex.core;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.galnovex.automapa.R;
import unnamed.LayoutBindingImpl;

/**
 * The mapper the data-binding build step makes for the core module (the build output is not in
 * the tree): its one data-binding layout is the split-screen button, and its only BR id is 0, "_all".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.split_screen_button && "layout/split_screen_button_0".equals(view.getTag())) {
            return new LayoutBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/split_screen_button_0".equals(tag) ? R.layout.split_screen_button : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
