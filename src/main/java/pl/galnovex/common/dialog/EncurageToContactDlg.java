/*
 * Shows a one-message info window on the shared info layout. onCreate inflates the layout,
 * bindViews looks up the message and both buttons, and setupViews must run after that to fill the
 * text, relabel the confirm button as a close action and hide the cancel button.
 */
package pl.galnovex.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

public class EncurageToContactDlg extends OnlyOneDialog
{

	public TextView messageView;
	public Button confirmButton;
	public Button cancelButton;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_info_dlg);

		bindViews();

		setupViews();
	}


	public final void setupViews()
	{
		this.messageView.setText(R.string.s_rate_app_encurage_to_contact_info);

		this.confirmButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Closing goes through onBackPressed, so whatever back handling OnlyOneDialog has
				// applies to this button too; releaseGuard is not called here directly.
				onBackPressed();
			}
		});

		this.confirmButton.setText(R.string.s_close_window);

		this.cancelButton.setVisibility(View.GONE);
	}


	public final void bindViews()
	{
		this.messageView = (TextView) findViewById(R.id.message_id);
		this.confirmButton = (Button) findViewById(R.id.confirmButton);
		this.cancelButton = (Button) findViewById(R.id.cancelButton);
	}




	@Override
	public String getSecondaryText()
	{
		return "Encourage To Contact Dialog";
	}


	@Override
	public String getPrimaryText()
	{
		return null;
	}
}
