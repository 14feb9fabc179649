package pl.galnovex.Components.internal;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import unnamed.DownloadRecord;
import unnamed.FailedAssertionsAdapter;

public class FailedAssertionsActivity extends Activity implements FailedAssertionLog.FailedAssertionListener {

	public static final String	TAG = "JAqC::" + FailedAssertionsActivity.class.getSimpleName();

	public ListView			listView;
	public FailedAssertionsAdapter	adapter;

	public interface ActionItem extends Runnable {
		public String getLabel();
	}

	/**
	 * Array order sets button order and options menu ids. The entry at index a gets id a + 1, and
	 * onOptionsItemSelected runs actions[id - 1].
	 */
	public final ActionItem[] actions = new ActionItem[]{
		new ActionItem() {
			@Override
			public void run() {
				sendAllAssertions();
			}

			@Override
			public String getLabel() {
				return "Send All";
			}
		},
		new ActionItem() {
			@Override
			public void run() {
				FailedAssertionLog.getInstance().clearAll();
			}

			@Override
			public String getLabel() {
				return "Remove All";
			}
		}
	};

	/**
	 * Shows the report text up to the logcat section in a scrollable monospace dialog with Send
	 * and Dismiss buttons.
	 */
	public final void showAssertion(final DownloadRecord r) {

		final Builder dlgBuilder = new Builder(this);

		dlgBuilder.setTitle(r.getPackageName());

		ScrollView sv = new ScrollView(this);
		sv.setSmoothScrollingEnabled(true);

		final TextView tv = new TextView(this);
		final int pad = 5;
		tv.setPadding(pad, pad, pad, pad);

		sv.addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		try {
			StringBuilder message = new StringBuilder(256);
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(r.getFile()), "UTF-8"));
			String line;
			while((line = in.readLine()) != null){
				// Stops at the header that AssertionReporter writes before the logcat dump, so the
				// dump is left out of the dialog.
				if ("LogCat:".equals(line)) break;		//skip logcat output here...
				message.append(line);
				message.append('\n');
			}
			tv.setText(message.toString());
			in.close();
		} catch (IOException e) {
			// If only close() failed, the text set above is kept; otherwise an error line naming
			// the file is shown.
			if (tv.getText().length() == 0) {
				tv.setText("Error reading file: " + r.getFile().getName());
			}
		}

		tv.setTypeface(Typeface.MONOSPACE);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		tv.setSingleLine(false);
		tv.setHorizontallyScrolling(true);
		tv.setScroller(new Scroller(this));
		tv.setVerticalScrollBarEnabled(true);
		tv.setMovementMethod(new ScrollingMovementMethod());

		dlgBuilder.setView(sv);

		dlgBuilder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				shareAssertion(r);
			}
		});
		dlgBuilder.setNeutralButton("Dismiss", null);

		dlgBuilder.create().show();
	}

	public final void shareAssertion(DownloadRecord r) {


		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "ASSERTION: "+r.getPackageName());
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, r.getPackageName()+" at "+r.getDate().toString());
		emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://"+r.getFile().getAbsolutePath()));
		try {
			startActivity(Intent.createChooser(emailIntent, "Send using..."));
		} catch (android.content.ActivityNotFoundException ex) {
		    Log.e(TAG, "There are no email clients installed.", ex);
		}
	}

	@Override
	public void onChanged() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Item ids for the list's context menu. They are separate from the options menu ids built from
	 * actions.
	 */
	private static final int IDS_SEND		= 1;
	private static final int IDS_VIEW		= 2;
	private static final int IDS_DELETE		= 3;

	public final void sendAllAssertions() {
		ArrayList<DownloadRecord> records = new ArrayList<DownloadRecord>();
		// Copies the list while holding the FailedAssertionLog lock, so the sending below works on
		// a snapshot.
		synchronized (FailedAssertionLog.getInstance()) {
			records.addAll(FailedAssertionLog.getInstance().getAssertions());
		}
		// A single record goes through shareAssertion. Zero records still take the multiple-send
		// path, with an empty attachment list.
		if (records.size() == 1) {
			shareAssertion(records.get(0));
			return;
		}
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "ASSERTIONS from "+getApplication().getPackageName());
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "There are "+records.size()+" failed assertions");
		ArrayList<Uri> uris = new ArrayList<Uri>(records.size());
		for(DownloadRecord r : records){
			uris.add(Uri.parse("file://"+r.getFile().getAbsolutePath()));
		}
		emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, uris);
		try {
			startActivity(Intent.createChooser(emailIntent, "Send using..."));
		} catch (android.content.ActivityNotFoundException ex) {
		    Log.e(TAG, "There are no email clients installed.", ex);
		}
	}

	@Override
	public boolean onContextItemSelected(android.view.MenuItem item) {
		// info.position is the tapped row; each case fetches the record at that adapter position.
		AdapterContextMenuInfo info = (AdapterContextMenuInfo)item.getMenuInfo();
		switch (item.getItemId()) {
			case IDS_SEND:
				DownloadRecord record = (DownloadRecord)adapter.getItem(info.position);
				shareAssertion(record);
				return true;
			case IDS_DELETE:
				DownloadRecord record2 = (DownloadRecord)adapter.getItem(info.position);
				// Removal goes through FailedAssertionLog, and the list is redrawn when it calls
				// onChanged on registered listeners.
				FailedAssertionLog.getInstance().remove(record2);
				return true;
			case IDS_VIEW:
				DownloadRecord r = (DownloadRecord)adapter.getItem(info.position);
				showAssertion(r);
				return true;
			default: return super.onContextItemSelected(item);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Failed assertions:");
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);

		LinearLayout actionBar = new LinearLayout(this);
		actionBar.setOrientation(LinearLayout.HORIZONTAL);
		final LinearLayout.LayoutParams fill = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (final ActionItem action : actions) {
			Button actionButton = new Button(this);
			actionButton.setText(action.getLabel());
			actionButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					action.run();
				}
			});
			actionBar.addView(actionButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		ll.addView(actionBar, fill);

		listView = new ListView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Weight 1 gives the list all the height left below the action bar.
		lp.weight = 1;
		ll.addView(listView, lp);
		adapter = FailedAssertionLog.getInstance().createListAdapter(this);
		listView.setAdapter(adapter);
		setContentView(ll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		registerForContextMenu(listView);
		FailedAssertionLog.getInstance().addListener(this);
	}

	@Override
	public void onCreateContextMenu(android.view.ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
		// Only the list gets a context menu. Its header numbers rows from 1, and its item ids are
		// the IDS_ constants handled in onContextItemSelected.
		if(v == listView){
			AdapterContextMenuInfo info = (AdapterContextMenuInfo)menuInfo;
			DownloadRecord r = (DownloadRecord)adapter.getItem(info.position);
			menu.setHeaderTitle((info.position+1)+" : "+r.getPackageName());
			menu.add(0, IDS_SEND, 1, "Send");
			menu.add(0, IDS_VIEW, 2, "View");
			menu.add(0, IDS_DELETE, 3, "Delete");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		for (int a = 0; a < actions.length; a++) {
			menu.add(0, a + 1, a + 1, actions[a].getLabel());
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		// Unregisters so the log keeps no listener for a destroyed activity.
		FailedAssertionLog.getInstance().removeListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		actions[item.getItemId() - 1].run();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		// While paused the activity is not a listener, so changes made meanwhile are not pushed to
		// the adapter until onResume registers it again.
		FailedAssertionLog.getInstance().removeListener(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		FailedAssertionLog.getInstance().addListener(this);
	}


}
