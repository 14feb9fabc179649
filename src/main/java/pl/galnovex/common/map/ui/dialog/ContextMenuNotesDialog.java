/*
 * Shows a web form for sending a note about a map point, posting the point's position, licence
 * data and vehicle state to the remark page on the Targeo server. onCreate reads the
 * SegmentRoadPointInfo and NavigationInfo extras. setupWebView then configures the WebView,
 * registers JavascriptBridge under the name "android", and on a fresh start sends the form as a
 * POST. The page drives the rest through the bridge. The load-error, back and onReady exits all
 * reset SingletonDelegate to ScreenEvent.START, while onResume sets it to MAP_DIALOG.
 */
package pl.galnovex.common.map.ui.dialog;

import pl.galnovex.common.util.PrefKeys;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.ServerNames;

import unnamed.Analytics;
import unnamed.ScreenEvent;
import unnamed.LicenseManager;
import unnamed.SingletonDelegate;

public class ContextMenuNotesDialog extends OnlyOneDialog {
	public NavigationInfo navigationInfo;
	public SegmentRoadPointInfo segmentRoadPointInfo;
	public WebView webView;
	/**
	 * Set by the page through onInsideCategory and carried across recreation by
	 * onSaveInstanceState and onRestoreInstanceState.
	 */
	public boolean insideCategory;

	public ContextMenuNotesDialog() {
        PrefKeys.objectTag(this);
	}

	public void setInsideCategory(boolean insideCategory) {
		this.insideCategory = insideCategory;
	}

	@Override
	@SuppressLint("MissingSuperCall")
	public void onCreate(Bundle savedInstanceState) {
		// Adjust-resize lets the soft keyboard shrink the window so the form's inputs stay
		// reachable; requestWindowFeature must come before setContentView or Android throws.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setupActivityWithFlag(savedInstanceState, false);
		setContentView(R.layout.context_menu_notes_dialog);

		final Intent intent = getIntent();
		// Both extras are required: on a fresh start setupWebView dereferences them without null
		// checks.
		this.segmentRoadPointInfo = (SegmentRoadPointInfo) intent.getSerializableExtra("SEGMENT_INFO");
		this.navigationInfo = (NavigationInfo) intent.getSerializableExtra("NAVIGATION_INFO");

		webView = (WebView) findViewById(R.id.web);
		setupWebView(savedInstanceState);
	}

	public boolean isCloseable() {
		return false;
	}

	public final void setupWebView(Bundle savedInstanceState) {
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Any load error is treated as no connection: the dialog shows a toast, resets the
				// shared delegate and closes instead of showing the WebView's error page.
				Toast.makeText(ContextMenuNotesDialog.this, R.string.s_am_no_internet_connection, Toast.LENGTH_LONG).show();
                SingletonDelegate.getInstance().destroy();
                SingletonDelegate.getInstance().setListener(ScreenEvent.START);
				ContextMenuNotesDialog.this.finish();
			}
		});
		webView.addJavascriptInterface(new JavascriptBridge(this), "android");
		webView.getSettings().setJavaScriptEnabled(true);

		// setAllowUniversalAccessFromFileURLs and setAllowFileAccessFromFileURLs exist only from
		// API 16, hence the version guard.
		if (Build.VERSION.SDK_INT >= 16)
		{
		    webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		    webView.getSettings().setAllowFileAccessFromFileURLs(false);
		}
		
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});

		webView.getSettings().setDomStorageEnabled(true);

		// Posted only when there is no saved state; after recreation the page comes back through
		// webView.restoreState instead, so the form is not sent twice. Empty coordinate strings
		// leave the WebView blank.
		if (savedInstanceState == null) {
			if (!TextUtils.isEmpty(segmentRoadPointInfo.getLongtitude()) && !TextUtils.isEmpty(segmentRoadPointInfo.getLatitude())) {
				JSONObject position = new JSONObject();
				try {
					position.put("x", segmentRoadPointInfo.getLongtitudeDec());
					position.put("y", segmentRoadPointInfo.getLatitudeDec());
				} catch (JSONException e) {
				}

				LicenseManager manager = LicenseManager.getOrCreateInstance();
				Map<String, String> data = new HashMap<String, String>();
				data.put("coords_center", position.toString());
				data.put("email", LicenseManager.getStoredProductId());
				data.put("amlic", manager.getLicenseInfoOrLoad().getNumber());
				data.put("source", "AM");

				data.put("vehicle_speed", Float.toString(navigationInfo.getMetrics().getSpeed()));
				// Converts the map angle to the opposite rotation sense and clamps negatives to 0.
				// For example, map angle 90 gives 270, 0 gives 360, and 400 gives -40, which
				// becomes 0.
				int angle = 360 - navigationInfo.getCurrentMapAngle();

				data.put("vehicle_direction", Integer.toString(angle < 0 ? 0 : angle));

				// Builds a form-encoded body in which keys are literals used as is, values are
				// URL-encoded, and a trailing & follows the last pair. HashMap gives no fixed
				// field order.
				StringBuffer dataBuffer = new StringBuffer();
				Set<Map.Entry<String, String>> entries = data.entrySet();

				for (Map.Entry<String, String> e : entries) {
					String key = e.getKey();
					String value = encodeFormValue(e.getValue());

					dataBuffer.append(key).append("=").append(value).append("&");
				}

				String url = getRemarkUrl();
				webView.postUrl(url, dataBuffer.toString().getBytes());
			}
		}
	}

	@Override
	public String getSecondaryText() {
		return "Context Menu Notes Dialog";
	}

	@Override
	public void onBackPressed() {
		// Back steps through the page's history first and leaves the dialog only once there is
		// nothing left to go back to.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
            SingletonDelegate.getInstance().destroy();
            SingletonDelegate.getInstance().setListener(ScreenEvent.START);
			super.onBackPressed();
		}
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		insideCategory = savedInstanceState.getBoolean("state_inside_category");
		// Restore the state of the WebView
		webView.restoreState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean("state_inside_category", insideCategory);
		// Save the state of the WebView
		webView.saveState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	// Bridge:
	public class JavascriptBridge {
		public Context context;

		public JavascriptBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void onReady() {
			// Called by the page once the note has been sent: logs it, releases the guard, resets
			// the delegate and closes.
			Analytics.instance.logNoteSent();
			releaseGuard();
            SingletonDelegate.getInstance().destroy();
            SingletonDelegate.getInstance().setListener(ScreenEvent.START);
			finish();
		}

		@JavascriptInterface
		public void onInsideCategory(boolean inside) {
			setInsideCategory(inside);
		}

		@JavascriptInterface
		public void onError(final String message) {
			// Methods called from JavaScript run on a WebView background thread, so the toast is
			// posted to the main looper.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
        SingletonDelegate.getInstance().setListener(ScreenEvent.MAP_DIALOG);
	}
	
	public final String getRemarkUrl() {
		return ServerNames.getTargeoServerName() + "/remark.dev/";
	}

	/**
	 * A null value becomes the literal text "null" in the form. UTF-8 is a charset every Java
	 * runtime must support, so the raw-value fallback is not reached in practice.
	 */
	private static String encodeFormValue(String value) {
		if (value == null) {
			return String.valueOf(value);
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
