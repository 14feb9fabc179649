/*
 * Host activity that re-dispatches a wrapped request. onCreate injects dependencies, merges the
 * WRAPPED_EXTRAS bundle into its own extras and hands the intent to handleRedirectIntent. It keeps
 * its own wrapperGuard, and releaseGuard is overridden to release that guard instead of the
 * inherited one, so dismiss and destroy act on it.
 */
package pl.galnovex.common.map.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LogUtils2;
import unnamed.Marker15;
import unnamed.OneShotGuard;
import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjection;

public final class OnlyOneDialogFragmentWrapper extends OnlyOneDialog implements DialogInterface.OnDismissListener, Marker15 {

  public static final Holder holder = new Holder((DefaultConstructorMarker) null);
  public static final String logTag = LogUtils2.tagFor(OnlyOneDialogFragmentWrapper.class);
  public final OneShotGuard wrapperGuard = new OneShotGuard(this);

  @Override
  public boolean isEdgeToEdge() {
    // Always edge-to-edge, unlike the base class, which ties this to the guard.
    return true;
  }

  @Override public String getPrimaryText() {
    return null;
  }

  @Override public String getSecondaryText() {
    return "FRAGMENT_WRAPPER";
  }

  @Override public void onBackPressed() {
    // Cancels its own guard; super.onBackPressed then cancels the inherited one.
    wrapperGuard.cancel();
    super.onBackPressed();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected members are set before the base setup uses
    // them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setFinishOnTouchOutside(false);

    Bundle wrappedExtras = getIntent().getBundleExtra("WRAPPED_EXTRAS");
    // Wrapped extras are merged into the top-level extras, with an empty bundle when they are
    // missing, so the redirect handler reads the wrapped class name directly.
    getIntent().putExtras(wrappedExtras == null ? new Bundle() : wrappedExtras);
    getActivityObject().handleRedirectIntent(getIntent());
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (!isChangingConfigurations()) {
      releaseGuard();
    }
  }

  @Override public void onDismiss(DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "var1");
    // Dismissing the hosted dialog releases the guard and closes this host.
    releaseGuard();
    finish();
  }

  @Override public void releaseGuard() {
    wrapperGuard.release();
  }

  /**
   * Holds no state; the marker constructor only delegates to the no-argument one.
   */
  public static final class Holder {
    public Holder(DefaultConstructorMarker marker) {
      this();
    }

    public Holder() {}
  }

}
