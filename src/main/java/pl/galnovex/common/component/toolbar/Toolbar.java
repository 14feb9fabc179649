package pl.galnovex.common.component.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import pl.galnovex.common.component.map.BaseView;

/**
 * Base of the image toolbar buttons. Subclasses set their defaults in initView() and read their
 * images in loadAttributes() from their constructors.
 */
public abstract class Toolbar extends BaseView {

	public Toolbar(Context context) {
		super(context);
	}

	public Toolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Toolbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected abstract void initView();

	protected abstract void loadAttributes(Context context, AttributeSet attrs);
}
