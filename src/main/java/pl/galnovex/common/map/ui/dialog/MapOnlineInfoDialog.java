/*
 * Shows a one-time notice about online maps with a "don't show again" checkbox. shouldShow gates
 * it twice. An in-memory flag lets only the first call per process through until resetShownFlag
 * runs. A stored preference under SHOULD_SHOW_KEY, true by default, is set to false when the user
 * confirms with the box checked.
 */
package pl.galnovex.common.map.ui.dialog;

import unnamed.LogUtils2;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.automapa.R;

import unnamed.PreferenceStore2;
import unnamed.Analytics;
import unnamed.AppResources;

public class MapOnlineInfoDialog extends OnlyOneDialog {
	public static final AtomicBoolean shownFlag = new AtomicBoolean(false);

	public CheckBox noMoreCheckBox;

	public static final String SHOULD_SHOW_KEY = "amOnlineMapShouldShow";

	static {
        LogUtils2.tagFor(MapOnlineInfoDialog.class);
	}

	public static boolean shouldShow() {
		// getAndSet claims the flag even when the preference says not to show, so later calls
		// return false until resetShownFlag runs. Among concurrent callers only one sees false
		// from it.
		if (takeShownFlag()) {
			return false;
		}

		return PreferenceStore2.getPreferences().getBoolean(SHOULD_SHOW_KEY, true);
	}

	public static boolean takeShownFlag() {
		return shownFlag.getAndSet(true);
	}

	public static void resetShownFlag() {
		shownFlag.set(false);
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setupActivityWithFlag(savedInstanceState, false);
		setContentView(R.layout.question_dialog);

		setupNoMoreCheckBox();
		setMessageText();
	}

	@Override
	public String getSecondaryText() {
		return "Map Online Info Dialog";
	}

	public void onConfirmClick(View view) {
		Analytics.instance.logOnlineMapInfoConfirmed();
		if (noMoreCheckBox.isChecked()) {
			PreferenceStore2.putValue(SHOULD_SHOW_KEY, Boolean.FALSE);
		}

		finish();
		releaseGuard();
	}

	public final void setMessageText() {
		TextView messageTextView = (TextView) findViewById(R.id.message);
		// The s_map_online_info template takes three arguments in this order: the toolbar options,
		// settings update and offline maps labels.
		String msg = String.format(AppResources.getString(R.string.s_map_online_info), AppResources.getString(R.string.s_m_toolbar_options),
				AppResources.getString(R.string.s_loader_settings_update_msg), AppResources.getString(R.string.offline_maps));
		messageTextView.setText(msg);
	}

	public final void setupNoMoreCheckBox() {
		noMoreCheckBox = (CheckBox) findViewById(R.id.nomore);
		noMoreCheckBox.setVisibility(View.VISIBLE);

		// Reuses the question_dialog layout with its cancel button hidden, so confirm is the only
		// button left.
		findViewById(R.id.cancelButton).setVisibility(View.GONE);
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public boolean shouldSkipFinish() {
		return true;
	}
}
