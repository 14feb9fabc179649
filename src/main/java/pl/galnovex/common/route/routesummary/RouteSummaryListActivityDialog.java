/*
 * Shows the route summary as a dialog. It requests a title-less window before the base setup,
 * turns off the base layout through useBaseLayout, and leaves out the action bar title. After the
 * base onCreate it reveals the bottom buttons, the dialog title and a close button that acts like
 * Back.
 */
package pl.galnovex.common.route.routesummary;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import pl.galnovex.automapa.R;

public class RouteSummaryListActivityDialog extends RouteSummaryListActivity {

	public View closeButton;
	
	@Override
	public void onPermissionsDenied() {
		super.onPermissionsDenied();
		// Shows the close button together with the main panel that the base method reveals.
		this.closeButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, because Android rejects requestWindowFeature once
		// content has been set, and the base onCreate calls setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setupDialogViews();
	}

	public final void setupDialogViews() {
		findViewById(R.id.bottom_buttons_panel).setVisibility(View.VISIBLE);
		closeButton = findViewById(R.id.close_dialog_btn);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing goes through onBackPressed, so it behaves exactly like the Back key.
				RouteSummaryListActivityDialog.this.onBackPressed();
			}
		});
		findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
	}

	@Override
	public boolean useBaseLayout() {
		return false;
	}

	@Override
	public void setActionBarTitle() {
	}
}
