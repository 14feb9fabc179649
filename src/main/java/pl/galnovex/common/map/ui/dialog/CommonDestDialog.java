/*
 * Activity shown as a dialog that lists up to three best routes for a destination. From it the
 * user can start navigation, request another route set or jump to place selection. onStart runs a
 * BestRoutesAsyncTask of type 1 with this activity as its callback. Each route view's click
 * submits a BestRoutesTask of type 1, 2 or 3 through BestRoutesRequester. The BestRoutesCallback
 * methods hide the route views during progress and fill them from loaded data. initViews must run
 * before any callback touches the view fields. EventBus2 registration spans onCreate to onDestroy.
 */
package pl.galnovex.common.map.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.component.DoubleTextWidgetView;
import pl.galnovex.common.jni.recentlocations.bestroutes.BestRoute;
import pl.galnovex.common.jni.recentlocations.bestroutes.BestRoutesInfo;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.BestRoutesAsyncTask;
import unnamed.BestRoutesCallback;
import unnamed.BestRoutesHolder;
import unnamed.BestRoutesRequester;
import unnamed.BestRoutesTask;
import unnamed.ClassTag;
import unnamed.EventBus2;

public class CommonDestDialog extends BaseActivity implements BestRoutesCallback
{
	public static String disabledKey = "DISABLED";
	public static String modeKey = "MODE";
	public static String turnedOffKey = "TURNED_OFF";
	private DoubleTextWidgetView firstBestRouteView;
	protected final String logTag = ClassTag.of(this);
	private ProgressBar progressBar;
	private Button goToOtherButton;
	private ImageButton naviButton;
	private DoubleTextWidgetView secondBestRouteView;
	private DoubleTextWidgetView thirdBestRouteView;
	private TextView titleView;

	/**
	 * Appends destType after the localized title with a space. showBestRoutesInfo passes "
	 * (name)", giving "Title  (name)" with two spaces. onStart passes "", leaving a trailing
	 * space.
	 */
	private void setTitleText(String destType)
	{
		String title = getString(R.string.s_dlg_recentroutes_title);
		titleView.setText(title + " " + destType);
	}

	/**
	 * Static entry point that runs the GPS check on the given dialog instance.
	 */
	public static void checkGpsStatus(CommonDestDialog dialog)
	{
		dialog.checkGpsAndFinish();
	}

	/**
	 * Closes only when the GPS device is on; otherwise MapActivity.openGpsSettings handles it
	 * and the dialog stays open.
	 */
	private void checkGpsAndFinish()
	{
		if (AppBase.isGpsDeviceTurnedOn())
		{
			finish();
		} else
		{
			MapActivity.openGpsSettings(CommonDestDialog.this);
		}
	}

	private void openPlaceSelection()
	{
		// Tags the intent with the place-selection-from-map action and closes this dialog once the
		// activity is started.
		Intent intent = new Intent(CommonDestDialog.this, PlaceSelectionActivity.class);
		intent.setAction(PrefKeys.IntentActions.placeSelectionFromMapAction);
		startActivity(intent);
		finish();
	}

	/**
	 * Builds but does not show a yes/no dialog using the
	 * s_road_remove_visited_by_points_on_navigate_to message. The caller supplies both listeners
	 * and must call show().
	 */
	public AlertDialog createConfirmDialog(Context context, android.content.DialogInterface.OnClickListener positiveListener, android.content.DialogInterface.OnClickListener negativeListener)
	{
		return new AlertDialog.Builder(context).setTitle(AppBase.getStringByResId(R.string.s_question)).setMessage(AppBase.getStringByResId(R.string.s_road_remove_visited_by_points_on_navigate_to))
				.setPositiveButton(AppBase.getStringByResId(R.string.s_yes), positiveListener).setNegativeButton(AppBase.getStringByResId(R.string.s_no), negativeListener).create();
	}

	protected void initViews()
	{
		naviButton = (ImageButton) findViewById(R.id.naviButton);
		titleView = (TextView) findViewById(R.id.dialogTitle);
		firstBestRouteView = (DoubleTextWidgetView) findViewById(R.id.firstBestRoutesInfo);
		secondBestRouteView = (DoubleTextWidgetView) findViewById(R.id.secoundBestRoutesInfo);
		thirdBestRouteView = (DoubleTextWidgetView) findViewById(R.id.thirdBestRoutesInfo);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		goToOtherButton = (Button) findViewById(R.id.goToOther);
	}

	public void requestBestRoutes(int aType)
	{
		// A new task is made per call. The type is the same 1 to 3 index the click handlers pass.
		BestRoutesTask bestRoutesTask = new BestRoutesTask(this, aType);
		BestRoutesRequester.submit(bestRoutesTask);
	}

	@Override
	public void onBestRoutesLoaded(Object data, int aType)
	{
		// The payload arrives as Object and is cast without a check, so any other type throws
		// ClassCastException here.
		BestRoutesInfo bestRoutesInfo = (BestRoutesInfo) data;
		showBestRoutesInfo(bestRoutesInfo, aType);
	}

	public void showBestRoutesInfo(BestRoutesInfo aBestRoutesInfo, int aType)
	{
		String destType = " (" + aBestRoutesInfo.getBestRoutesDialogTitle() + ")";
		setTitleText(destType);

		// The count decides how many of the three views are filled. With 2, the first two are
		// shown and the third is hidden. INVISIBLE keeps the hidden views' space in the layout,
		// unlike the GONE used in showProgress.
		int numberOfBestRoutes = aBestRoutesInfo.getTotalNumberOfAvailableBestRoutes();

		if (numberOfBestRoutes >= 1)
		{
			BestRoute firstBestRoute = aBestRoutesInfo.getFirstBestRoute();
			firstBestRouteView.setValue(firstBestRoute.getFirstLine());
			firstBestRouteView.setLabel(firstBestRoute.getSecondLine());
			firstBestRouteView.setVisibility(View.VISIBLE);
		} else
		{
			firstBestRouteView.setVisibility(View.INVISIBLE);
		}

		if (numberOfBestRoutes >= 2)
		{
			BestRoute secoundBestRoute = aBestRoutesInfo.getSecondBestRoute();
			secondBestRouteView.setValue(secoundBestRoute.getFirstLine());
			secondBestRouteView.setLabel(secoundBestRoute.getSecondLine());
			secondBestRouteView.setVisibility(View.VISIBLE);
		} else
		{
			secondBestRouteView.setVisibility(View.INVISIBLE);
		}

		if (numberOfBestRoutes >= 3)
		{
			BestRoute thirdBestRoute = aBestRoutesInfo.getThirdBestRoute();
			thirdBestRouteView.setValue(thirdBestRoute.getFirstLine());
			thirdBestRouteView.setLabel(thirdBestRoute.getSecondLine());
			thirdBestRouteView.setVisibility(View.VISIBLE);
		} else
		{
			thirdBestRouteView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void showProgress(int aType)
	{
		progressBar.setVisibility(View.VISIBLE);
		// GONE collapses the route views while loading. showBestRoutesInfo later sets each one to
		// VISIBLE or INVISIBLE.
		firstBestRouteView.setVisibility(View.GONE);
		secondBestRouteView.setVisibility(View.GONE);
		thirdBestRouteView.setVisibility(View.GONE);
	}

	@Override
	public void hideProgress(int aType)
	{
		// Only the spinner is hidden here. The route views stay GONE until showBestRoutesInfo
		// runs.
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Same GPS gate as checkGpsAndFinish, but it switches the app navigator into navigating mode
	 * before closing.
	 */
	public void navi(View v)
	{
		if (AppBase.isGpsDeviceTurnedOn())
		{
			AppBase.getAppComponent().getNavigator().setNavigating(true);
			finish();
		} else
		{
			MapActivity.openGpsSettings(CommonDestDialog.this);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_dest_dialog);

		// Paired with unregister in onDestroy.
		EventBus2.getInstance().register();

		initViews();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		EventBus2.getInstance().unregister();
	}

	public void onFirstBestRoutesInfoClick(View v)
	{
		requestBestRoutes(1);
	}

	public void onGoToOtherClick(View v)
	{
		openPlaceSelection();
	}

	public void onSecoundBestRoutesInfoClick(View v)
	{
		requestBestRoutes(2);
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Clears the destination part of the title until routes are shown.
		setTitleText("");

		// A fresh holder and task are made each time the activity starts, so coming back to it
		// runs the type 1 request again.
		BestRoutesHolder bestRoutesHolder = new BestRoutesHolder();
		BestRoutesAsyncTask bestRoutesAsyncTask = new BestRoutesAsyncTask(this, 1, bestRoutesHolder);

		bestRoutesAsyncTask.execute();
	}

	public void onThirdBestRoutesInfoClick(View v)
	{
		requestBestRoutes(3);
	}

	@Override
	public String getPrimaryText()
	{
		return null;
	}

	@Override
	public String getSecondaryText()
	{
		return "Common Dest Dialog";
	}
}
