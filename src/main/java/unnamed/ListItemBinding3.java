/*
 * Abstract data-binding base for a list item layout. It keeps the bound values as public fields:
 * adapter, title and subtitle text, a LayoutManager named listener, a VoidAction presenter and a
 * ThemeViewModel. Each has an abstract setter that the implementing binding must define.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding3 extends ViewDataBinding {
 public RecyclerView.Adapter adapter;
 public String titleText;
 public String subtitleText;
 public RecyclerView.LayoutManager listener;
 public VoidAction presenter;
 public ThemeViewModel viewModel;

 public ListItemBinding3(final Object _bindingComponent, final View _root,
                            final int _localFieldCount
  )
 {
  super(_bindingComponent, _root, _localFieldCount);

 }

 public abstract void setAdapter(RecyclerView.Adapter adapter);

 public abstract void setViewModel(ThemeViewModel viewModel);

 public abstract void setSubtitleText(String item);

 public abstract void setPresenter(VoidAction action);

 public abstract void setTitleText(String item);

 public abstract void setListener(RecyclerView.LayoutManager listener);

}
