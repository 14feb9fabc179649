/*
 * Question dialog that offers a launcher shortcut to the splash screen activity. Confirming sends
 * the launcher broadcasts and closes the dialog. A class-wide counter, guarded by the class lock,
 * records how many times onCreate has run.
 */
package pl.galnovex.common.map.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

import unnamed.ActivityRouter;
import unnamed.AppResources;

public class SetupShortcutDialog extends OnlyOneDialog
{
	/**
	 * Only ever incremented, in onCreate. It counts creations, including recreations, not live
	 * instances.
	 */
	private static int instanceCount;
	private TextView messageView;

	public static synchronized int getInstanceCount()
	{
		return instanceCount;
	}

	private void createShortcut()
	{
		Context c = AppBase.getAppCtx();
		Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
		// The shortcut opens the splash screen activity resolved through ActivityRouter, in a new
		// task with the activities above it cleared.
		shortcutIntent.setClassName(c, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity).getName());
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Intent intent = new Intent();
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, AppResources.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(c, R.drawable.ic_launcher));

		// remove an existing shortcut first, then install a fresh one
		String action = "com.android.launcher.action.UNINSTALL_SHORTCUT";
		intent.setAction(action);
		// The uninstall goes through the application context and the install through AppBase's
		// context. Both carry the same extras.
		getApplicationContext().sendBroadcast(intent);

		// duplicate=false is added only for the install, so the launcher is asked not to add a
		// second copy.
		intent.putExtra("duplicate", false);
		action = "com.android.launcher.action.INSTALL_SHORTCUT";
		intent.setAction(action);
		c.sendBroadcast(intent);
	}

	public void onCancelClick(View v)
	{
		finish();
	}

	public void onConfirmClick(View v)
	{
		createShortcut();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.question_dialog);

		messageView = (TextView) findViewById(R.id.message);
		messageView.setText(R.string.dialog_msg_setup_shortcut);

		// Uses the same class lock as the synchronized static getter, so reads see the latest
		// count.
		synchronized (SetupShortcutDialog.class)
		{
			instanceCount++;
		}
	}

	@Override
	public String getPrimaryText()
	{
		return null;
	}

	@Override
	public String getSecondaryText()
	{
		return "Setup Shortcut Dialog";
	}
}
