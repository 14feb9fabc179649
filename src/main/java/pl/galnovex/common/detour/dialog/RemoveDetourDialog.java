/*
 * Shows a title-less confirmation window warning that a visible detour segment will be removed.
 * Confirming posts a CancelRoadDetourTask on the event bus, and either button then finishes the
 * window and calls releaseGuard from OnlyOneDialog.
 */
package pl.galnovex.common.detour.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.detour.task.CancelRoadDetourTask;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

import unnamed.EventBus2;

public class RemoveDetourDialog extends OnlyOneDialog
{

	public TextView messageView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before super.onCreate and setContentView, because
		// Android rejects them once content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.question_dialog);

		this.messageView = (TextView) findViewById(R.id.message);

		this.messageView.setText(R.string.s_segment_delete_visible_warning);
	}


	public void onConfirmClick(View view)
	{
		// Only confirmation cancels the detour, with the route recalculated.
		EventBus2.getInstance().post(new CancelRoadDetourTask(true));

		finish();
		releaseGuard();
	}


	public void onCancelClick(View view)
	{
		// cancel the dialog
		finish();
		releaseGuard();
	}


	@Override
	public String getSecondaryText()
	{
		return "Remove Detour Dialog";
	}


	@Override
	public String getPrimaryText()
	{
		return null;
	}
}
