/*
 * Base binder for view models of type VM that makes each item's view by inflating an
 * OptionsItemClickableBinding2, leaving the rest of ViewBinder2 to subclasses.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ViewItemBinder<VM extends BaseThemedViewModel> implements ViewBinder2<OptionsItemClickableBinding2, VM> {
	@Override
	public int count() {
		// A fixed 2 for every subclass.
		return 2;
	}

	@Override
	public OptionsItemClickableBinding2 createBinding(final ViewGroup parent) {
		// The inflater comes from the parent's context, so the parent's theme applies to the
		// inflated item.
		return OptionsItemClickableBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
	}
}
