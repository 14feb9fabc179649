/*
 * Route parameters screen that can add a "ready" button under the list and closes with a result
 * code for the user's choice. When the NO_BOTTOM_BAR extra is true, onCreate appends the button to
 * the list's parent LinearLayout. Clicking it shows dialog 0, which RouteDialogFactory builds with
 * this activity as its RouteParametersCallback. The callback methods either answer from intent
 * extras or set result 101, 102 or 103 and finish, so the caller reads the choice from the result
 * code.
 */
package pl.galnovex.common.settings.route;

import pl.galnovex.common.util.PrefKeys;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.preference.BottomBarPreference;

import unnamed.RouteDialogFactory;
import unnamed.RouteParametersCallback;

public class RouteParametersPreferenceWithButtonActivity extends RouteParametersPreferenceActivity implements RouteParametersCallback {

	public RouteParametersPreferenceWithButtonActivity() {
		PrefKeys.objectTag(this);
	}

	@Override
	public
	boolean hasNonNullRoutePoints() {
		// A missing extra reads as false, as do the other intent flags read here.
		return getIntent().getBooleanExtra("ARE_THERE_ANY_NOT_NULL_ROUTE_POINTS_ON_THE_LIST", false);
	}

	@Override
	public void onStartClick() {
		// Result codes: 101 start, 102 navigation, 103 save; each callback finishes the screen
		// right after setting its code.
		setResult(101);
		finish();
	}

	@Override
	public void showRouteSaveDialog() {
		setResult(103);
		finish();
	}

	@Override
	public void onNavigationClick() {
		setResult(102);
		finish();
	}

	@Override
	public
	Activity getActivity() {
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addStartButton();
	}

	@Override
	public Dialog onCreateDialog(int id) {
		// The id is ignored, so every dialog request builds the same route dialog.
		return RouteDialogFactory.createDialog(this);
	}

	public final void addStartButton() {
		// The button is added only when this extra is true; when it is absent or false the method
		// returns before touching the layout.
		boolean noBottomBar = getIntent().getBooleanExtra("NO_BOTTOM_BAR", false);
		if (!noBottomBar) {
			return;
		}

		LinearLayout buttonContainer = getButtonContainer(getListView());
		if (buttonContainer != null) {
			Button startButton = new Button(this);
			startButton.setBackgroundResource(R.drawable.green_1_button_selector);

			// getDimension returns pixels, and casting to int drops the fraction before the size
			// is applied in pixel units.
			startButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen.huge_text_size));
			startButton.setText(R.string.ready);
			startButton.setTypeface(Typeface.DEFAULT_BOLD);

			// Weight 0 keeps the button at its own size instead of sharing leftover space; the
			// height given here is then overridden with 50dp in pixels.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0);

			layoutParams.gravity = Gravity.BOTTOM;
			layoutParams.height = dpToPx(50);
			layoutParams.bottomMargin = dpToPx(3);
			layoutParams.topMargin = dpToPx(3);
			layoutParams.leftMargin = dpToPx(4);
			layoutParams.rightMargin = dpToPx(4);

			startButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showDialog(0, null);
				}
			});

			buttonContainer.addView(startButton, layoutParams);
		}
	}

	/**
	 * The list sits in the screen's LinearLayout; a list with any other parent has no container.
	 */
	public final LinearLayout getButtonContainer(ListView listView) {
		ViewParent parent = listView.getParent();
		return parent instanceof LinearLayout ? (LinearLayout) parent : null;
	}

	@Override
	public boolean isStartAndStopSet() {
		return getIntent().getBooleanExtra("START_AND_STOP_SET", false);
	}

	/**
	 * Example: at display density 2.0, 50dp gives 100px, and any fractional result is truncated by
	 * the cast.
	 */
	public final int dpToPx(int dp) {
		Resources resources = getResources();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
	}

	@Override
	public BottomBarPreference.TabType getBottomBarTab() {
		return BottomBarPreference.TabType.ROUTE;
	}

	@Override
	public int getPreferencesResId() {
		return R.xml.settings_route_parameters;
	}

}
