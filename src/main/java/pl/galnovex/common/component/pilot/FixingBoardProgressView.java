/*
 * Wraps the fixing board in an inflated, data-bound layout and shows it while GPS state is being
 * reported. Two independent flags decide visibility: shown, which showGpsState sets and
 * hideProgress clears, and forceHidden, which setForceHide sets. The view is VISIBLE only when
 * shown is true and forceHidden is false.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.util.PrefKeys;

import unnamed.FixingBoardBinding2;
import unnamed.ThemeViewModel;
import androidx.lifecycle.LifecycleOwner;
import unnamed.DataBindingUtil;

public class FixingBoardProgressView extends RelativeLayout
{
	public final String tag = PrefKeys.objectTag(this);
	public FixingBoardView board;
	public FixingBoardBinding2 binding;
	public boolean shown, forceHidden;

	public FixingBoardProgressView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// The context must be a LifecycleOwner, or the cast on the next line throws. The board
		// lookup below works only after this inflation attaches the layout to this view.
		binding = (FixingBoardBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fixing_board_progress, this, true);
		binding.setLifecycleOwner((LifecycleOwner) getContext());
		board = (FixingBoardView) findViewById(R.id.fixing_board);
	}

	public void hideProgress()
	{
		board.clearGpsState();
		shown = false;
		updateVisibility();
	}

	public void showGpsState(GpsState state)
	{
		board.setGpsState(state);
		shown = true;
		updateVisibility();
	}

	public final void updateVisibility()
	{
		setVisibility(shown && !forceHidden ? VISIBLE : GONE);
	}

	public void setForceHide(boolean forceHidden)
	{
		this.forceHidden = forceHidden;
		updateVisibility();
	}

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
		binding.bindModel(themeViewModel);
    }
}
