/*
 * Static wrappers around Activity calls for transitions, permissions, result starts and
 * recreation, some of which delegate to small nested helper classes. Permission requests first
 * reject null or empty names and, below API 33, return without requesting when every name is
 * POST_NOTIFICATIONS. An activity implementing PermissionRequestCodeValidator checks the request
 * code before the request goes out. The rationale check picks among three nested helpers by API
 * level, one of which reaches PackageManager through reflection. SharedElementCallbackWrapper
 * adapts shared-element listeners to the platform callback and fires their ready signal through a
 * cast in PermissionHelper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper for accessing features in {@link Activity}.
 */
public class ActivityCompatHelper extends ActivityCompatBase {
	/**
	 * Finishes this activity and the activities below it in the task that share its affinity.
	 */
	public static void finishAffinityCompat(Activity activity) {
		activity.finishAffinity();
	}

	/**
	 * Thin pass-throughs to the Activity transition calls; the outer static methods route through
	 * these.
	 */
	public static class TransitionHelper {
		public static void finishAfterTransition(Activity activity) {
			activity.finishAfterTransition();
		}

		public static void postponeEnterTransition(Activity activity) {
			activity.postponeEnterTransition();
		}

		public static void startPostponedEnterTransition(Activity activity) {
			activity.startPostponedEnterTransition();
		}

		public static void setExitSharedElementCallback(Activity activity,
												 SharedElementCallback callback) {
			activity.setExitSharedElementCallback(callback);
		}

		public static void setEnterSharedElementCallback(Activity activity,
												  SharedElementCallback callback) {
			activity.setEnterSharedElementCallback(callback);
		}
	}

	/**
	 * Besides the direct permission calls, holds the cast used to fire the framework's
	 * shared-element ready listener.
	 */
	public static class PermissionHelper {
		public static void requestPermissions(Activity activity,
									   String[] permissions, int requestCode) {
			activity.requestPermissions(permissions, requestCode);
		}

		public static boolean shouldShowRationale(Activity activity,
										   String permission) {
			return activity.shouldShowRequestPermissionRationale(permission);
		}

		/**
		 * Takes Object and casts; an argument that is not an OnSharedElementsReadyListener throws
		 * ClassCastException.
		 */
		public static void invokeReadyListener(Object callback) {
			((SharedElementCallback.OnSharedElementsReadyListener) callback).onSharedElementsReady();
		}
	}

	public static class ReflectiveRationaleHelper {
		/**
		 * Asks the package manager through reflection and falls back to the activity's own check.
		 */
		@SuppressLint("BanUncheckedReflection")
		public static boolean shouldShowRationaleReflective(
				Activity activity,
				String permission) {
			try {
				PackageManager packageManager = activity.getApplication().getPackageManager();
				// The method is looked up by name and a single String parameter, then invoked on
				// the application's package manager with the permission.
				Method showRequestPermissionRationale = PackageManager.class.getMethod(
						"shouldShowRequestPermissionRationale", String.class);
				return (boolean) showRequestPermissionRationale.invoke(
						packageManager, permission);
			} catch (NoSuchMethodException e) {
			} catch (InvocationTargetException e) {
			} catch (IllegalAccessException e) {
			}
			// Reached only when one of the three reflective exceptions was swallowed, so on
			// failure the answer is the same as the direct activity check.
			return activity.shouldShowRequestPermissionRationale(permission);
		}
	}

	/**
	 * The direct check used from API 32 upward.
	 */
	public static class RationaleHelper {
		public static boolean shouldShowRationale(
				Activity activity,
				String permission) {
			return activity.shouldShowRequestPermissionRationale(permission);
		}
	}

	/**
	 * Adapts a SharedElementListener to the platform SharedElementCallback by forwarding each
	 * override to the delegate with the same arguments; the delegate is fixed at construction.
	 */
	public static class SharedElementCallbackWrapper extends SharedElementCallback {

		public final SharedElementListener delegate;

		public SharedElementCallbackWrapper(SharedElementListener delegate) {
			this.delegate = delegate;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Parcelable onCaptureSharedElementSnapshot(
				View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
			return delegate.captureSharedElementSnapshot(sharedElement, viewToGlobalMatrix,
					screenBounds);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public View onCreateSnapshotView(Context context, Parcelable snapshot) {
			return delegate.createSnapshotView(context, snapshot);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
			delegate.mapSharedElements(names, sharedElements);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onRejectSharedElements(List<View> rejectedSharedElements) {
			delegate.rejectSharedElements(rejectedSharedElements);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onSharedElementEnd(List<String> sharedElementNames,
									   List<View> sharedElements, List<View> sharedElementSnapshots) {
			delegate.sharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onSharedElementStart(List<String> sharedElementNames,
										 List<View> sharedElements, List<View> sharedElementSnapshots) {
			delegate.sharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onSharedElementsArrived(
				List<String> sharedElementNames,
				List<View> sharedElements,
				final SharedElementCallback.OnSharedElementsReadyListener listener) {
			// The delegate gets a Runnable instead of the platform listener; running it calls
			// onSharedElementsReady on that listener through PermissionHelper's cast, so the ready
			// signal reaches the framework only when the delegate runs it.
			delegate.sharedElementsArrived(
					sharedElementNames,
					sharedElements,
					() -> PermissionHelper.invokeReadyListener(listener));
		}
	}

	/**
	 * Implemented by activities that validate the request code before permissions are requested.
	 */
	public interface PermissionRequestCodeValidator {

		/**
		 * Validates the given request code.
		 */
		void validateRequestPermissionsRequestCode(int requestCode);
	}

	/**
	 * Recreates the activity; below API 28 the recreation is posted to the main looper.
	 */
	public static void recreateActivity(final Activity activity) {
		// From API 28 the activity recreates itself at once and nothing is posted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			activity.recreate();
			return;
		}

		new Handler(activity.getMainLooper()).post(() -> {
			// The post runs later, so the activity may have started finishing in the meantime;
			// then no recreation happens.
			if (activity.isFinishing()) {
				return;
			}

			// ActivityRecreator is tried first; the plain recreate call runs only when it returns
			// false.
			if (!ActivityRecreator.recreateActivity(activity)) {
				activity.recreate();
			}
		});
	}


	/**
	 * Requests permissions to be granted to this application.
	 *
	 * <p>
	 * Below API 33 nothing is requested when every requested permission is
	 * POST_NOTIFICATIONS.
	 * </p>
	 *
	 * @param activity The host activity.
	 * @param permissions The requested permissions.
	 * @param requestCode Application specific request code to match with a result.
	 *
	 * @see #shouldShowRequestPermissionRationale(Activity, String)
	 */
	public static void requestPermissions(final Activity activity,
										  final String[] permissions, final int requestCode) {
		// Indexes of entries to drop, gathered in one pass that also throws
		// IllegalArgumentException on any null or empty entry before anything is requested.
		Set<Integer> filteredPermissionIndexes = new HashSet<>();
		for (int i = 0; i < permissions.length; i++) {
			String permission = permissions[i];
			if (TextUtils.isEmpty(permission)) {
				throw new IllegalArgumentException("Permission request for permissions "
						+ Arrays.toString(permissions)
						+ " must not contain null or empty values");
			}
			// Entries are dropped only below API 33; from 33 on the set stays empty and
			// permissionsToRequest is the original array.
			if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(
					permission,
					"android.permission.POST_NOTIFICATIONS")) {
				filteredPermissionIndexes.add(i);
			}
		}

		final int numFilteredPermissions = filteredPermissionIndexes.size();

		// Example: on API 30 with {X, POST_NOTIFICATIONS} the set is {1}, a one-slot array is made
		// and the copy loop puts X in slot 0; with {POST_NOTIFICATIONS} alone the count equals the
		// length and the method returns early. An empty array skips both loops and carries on.
		String[] permissionsToRequest =
				(numFilteredPermissions > 0) ? new String[permissions.length - numFilteredPermissions]
						: permissions;
		if (numFilteredPermissions > 0) {
			if (numFilteredPermissions == permissions.length) {
				// All permissions were filtered out. This is a no-op.
				return;
			} else {
				int k = 0;
				for (int i = 0; i < permissions.length; i++) {
					if (!filteredPermissionIndexes.contains(i)) {
						permissionsToRequest[k++] = permissions[i];
					}
				}
			}
		}

		// Runs after filtering and before the request, so an exception from the activity's
		// validator stops the request; activities without the interface skip this step.
		if (activity instanceof PermissionRequestCodeValidator) {
			((PermissionRequestCodeValidator) activity).validateRequestPermissionsRequestCode(
					requestCode);
		}
		ActivityCompatHelper.PermissionHelper.requestPermissions(activity, permissions, requestCode);
	}
	public static void startActivityForResult(Activity activity,
											  Intent intent, int requestCode, Bundle options) {
		activity.startActivityForResult(intent, requestCode, options);
	}

	public static void startIntentSenderForResult(Activity activity,
												  IntentSender intent, int requestCode,
												  Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
												  Bundle options) throws IntentSender.SendIntentException {
		activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask,
				flagsValues, extraFlags, options);
	}

	public static boolean shouldShowRequestPermissionRationale(
			final Activity activity,
			final String permission) {
		// Below API 33, POST_NOTIFICATIONS yields false without asking the activity.
		boolean hideNotificationPermission =
				Build.VERSION.SDK_INT < 33
						&& TextUtils.equals(
						"android.permission.POST_NOTIFICATIONS",
						permission);
		if (hideNotificationPermission) {
			return false;
		}
		// Example: API 33 or 32 asks the activity through RationaleHelper, API 31 uses the
		// reflective PackageManager lookup, and API 30 or lower asks the activity through
		// PermissionHelper.
		if (Build.VERSION.SDK_INT >= 32) {
			return RationaleHelper.shouldShowRationale(activity, permission);
		} else if (Build.VERSION.SDK_INT == 31) {
			return ReflectiveRationaleHelper.shouldShowRationaleReflective(activity, permission);
		} else {
			return PermissionHelper.shouldShowRationale(activity, permission);
		}
	}

	public static void finishAfterTransition(Activity activity) {
		TransitionHelper.finishAfterTransition(activity);
	}

	public static void postponeEnterTransition(Activity activity) {
		TransitionHelper.postponeEnterTransition(activity);
	}

	public static void startPostponedEnterTransition(Activity activity) {
		TransitionHelper.startPostponedEnterTransition(activity);
	}

	/**
	 * A null listener passes null to the activity; a non-null one is wrapped in a new
	 * SharedElementCallbackWrapper on each call.
	 */
	public static void setEnterSharedElementCallback(
			Activity activity,
			SharedElementListener callback) {
		Object sharedElementCallback = null;
		if (callback != null) {
			sharedElementCallback =
					new SharedElementCallbackWrapper(callback);
		}
		TransitionHelper.setEnterSharedElementCallback(activity,
				(SharedElementCallback) sharedElementCallback);
	}

	/**
	 * Same null handling as the enter variant, applied to the exit callback.
	 */
	public static void setExitSharedElementCallback(
			Activity activity,
			SharedElementListener callback) {
		Object sharedElementCallback = null;
		if (callback != null) {
			sharedElementCallback =
					new SharedElementCallbackWrapper(callback);
		}
		TransitionHelper.setExitSharedElementCallback(activity,
				(SharedElementCallback) sharedElementCallback);
	}



}
