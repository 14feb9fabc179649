/*
 * Shows support contact details. onCreate inflates the layout, bindViews finds the call row and
 * the number label, and setupViews must run next to wire the row to place a call through
 * PhoneCallHelper and to show the number as text. onClose releases the guard before finishing.
 */
package pl.galnovex.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

import unnamed.PhoneCallHelper;

public class SupportInfoDialog extends OnlyOneDialog
{

	public View callToSupportView;

	public TextView supportPhoneNumber;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.support_info_dlg);

		bindViews();

		setupViews();
	}


	public final void setupViews()
	{
		this.callToSupportView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The dialog itself is the context for the call; this number is the same literal
				// as the label text set just below, so changing one means changing both.
				PhoneCallHelper.call(SupportInfoDialog.this, "+00 000 000 000");
			}
		});
		this.supportPhoneNumber.setText("+00 000 000 000");
	}


	public final void bindViews()
	{
		this.callToSupportView = findViewById(R.id.support_info_dlg_call_to_support_phone);

		this.supportPhoneNumber = (TextView) findViewById(R.id.support_info_dlg_support_phone_number);

	}


	public void onClose(View view)
	{
		// The guard is released before finish, the reverse of the order used by the detour dialog.
		releaseGuard();
		finish();
	}


	@Override
	public String getSecondaryText()
	{
		return "Support Info";
	}


	@Override
	public String getPrimaryText()
	{
		return null;
	}
}
