/*
 * Answers the splash-screen navigation callbacks without any Activity. getActivity gives null,
 * getContext the application context, getIntent a new empty Intent, getLifecycleState RESUMED and
 * isTaskRoot true. Only a few callbacks act. onSplashScreenFinished enables the periodic refresh,
 * starts the background map update and stops the splash. proceedToMapView only stops the splash.
 * showInstall and showFirstScreen ask CarAppServiceAccessKt for the car app service, then clear
 * the Android Auto onCreate timestamp and show its configuration dialog delayed. startActivity,
 * startActivityForClass, restartApplication and the remaining show callbacks launch nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.lifecycle.Lifecycle;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import pl.galnovex.common.jni.LoadError;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseNavigator implements SplashScreenControllable {
  public static final Companion Companion = new Companion(null);
  public static final Logger4 debugLogger = null;
  /**
   * Splash controller that onSplashScreenFinished and proceedToMapView stop; the constructor
   * rejects null.
   */
  public final SplashHelper splashScreenControllerRepository;

  public BaseNavigator(SplashHelper splashScreenControllerRepository) {
    super();
    Intrinsics.checkNotNullParameter(splashScreenControllerRepository, "splashScreenControllerRepository");
    this.splashScreenControllerRepository = splashScreenControllerRepository;
  }

  public final void requestAutoMapaService() {
    BaseNavigator this$0 = this;
    // The lambda passes the service that withService supplies to finishAndroidAutoStartup.
    CarAppServiceAccessKt.withService(service -> finishAndroidAutoStartup(this$0, service));
  }

  @Override
  public void onNativeLibLoadError() {
    if (debugLogger != null) {
      debugLogger.info("onNativeLibLoadError");
    }
  }

  @Override
  public void showLoadMapErrorAlertDialog(LoadError loadStatus) {
    Intrinsics.checkNotNullParameter(loadStatus, "loadStatus");
    if (debugLogger != null) {
      debugLogger.info("showLoadMapErrorAlertDialog");
    }
  }

  @Override
  public void onSplashScreenFinished() {
    // The periodic refresh and the background map update are started before control moves on
    // through stopSplashScreen().
    PeriodicRefreshTask.enable();
    MapUpdateTask.startInBackground(false);
    splashScreenControllerRepository.stopSplashScreen();
  }

  @Override
  public void showLoginToMapCloud() {
    if (debugLogger != null) {
      debugLogger.info("showLoginToMapCloud");
    }
  }

  @Override
  public void showInstall() {
    if (debugLogger != null) {
      debugLogger.info("showInstall");
    }

    // The install path goes on to the car app service instead of showing an install screen.
    requestAutoMapaService();
  }

  @Override
  public void showFirstScreen() {
    if (debugLogger != null) {
      debugLogger.info("showFirstScreen");
    }

    requestAutoMapaService();
  }

  @Override
  public void showChooseSubscription() {
    if (debugLogger != null) {
      debugLogger.info("showChooseSubscription");
    }
  }

  @Override
  public void proceedToMapView(String pageName) {
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    if (debugLogger != null) {
      debugLogger.info("proceedToMapView");
    }

    // Unlike onSplashScreenFinished, this neither enables the periodic refresh nor starts the map
    // update.
    splashScreenControllerRepository.stopSplashScreen();
  }

  @Override
  public void onFinishCalled() {
    if (debugLogger != null) {
      debugLogger.info("finishCalled");
    }
  }

  @Override
  public Activity getActivity() {
    // No Activity exists here, so callers receive null.
    return null;
  }

  @Override
  public boolean handleMessage(Message msg) {
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (debugLogger != null) {
      debugLogger.info("handleMessage");
    }

    // Returning false leaves the message unhandled for other handlers.
    return false;
  }

  @Override
  public void startActivity(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    if (debugLogger != null) {
      debugLogger.info("startActivity 1 " + intent.getAction() + "." + intent.getPackage());
    }
  }

  @Override
  public boolean isTaskRoot() {
    if (debugLogger != null) {
      debugLogger.info("isTaskRoot");
    }

    return true;
  }

  @Override
  public void runDownloadActivityForFirstInstall() {
    if (debugLogger != null) {
      debugLogger.info("runDownloadActivityForFirstInstall");
    }

  }

  @Override
  public Context getContext() {
    if (debugLogger != null) {
      debugLogger.info("getContext");
    }

    Context appCtx = AppBase.getAppCtx();
    // Throws NullPointerException if the application context has not been set yet.
    Intrinsics.checkNotNull(appCtx);
    return appCtx;
  }

  @Override
  public void startActivityForClass(Class<?> cls, boolean flag,
                                    Bundle bundle) {
    Intrinsics.checkNotNullParameter(cls, "cls");
    if (debugLogger != null) {
      debugLogger.info("startActivity 1 " + cls.getCanonicalName());
    }
  }

  @Override
  public void restartApplication() {
    if (debugLogger != null) {
      debugLogger.info("restartApplication");
    }
  }

  @Override
  public boolean hasNoClearTopFlag() {
    if (debugLogger != null) {
      debugLogger.info("hasNoClearTopFlag");
    }
    return false;
  }

  @Override
  public Intent getIntent() {
    if (debugLogger != null) {
      debugLogger.info("getIntent");
    }

    // A fresh Intent on each call, so callers see no action, data or extras.
    Intent result = new Intent();
    return result;
  }

  @Override
  public Lifecycle.State getLifecycleState() {
    if (debugLogger != null) {
      debugLogger.info("getLifecycle");
    }
    // Reported as RESUMED whatever the real state of the app.
    Lifecycle.State result = Lifecycle.State.RESUMED;
    return result;
  }

  @Override
  public void showWelcomeScreen(Intent intent) {
    if (debugLogger != null) {
      debugLogger.info("showWelcomeScreen");
    }
  }

  @Override
  public void showRemoveDiskWithMainDirScreen() {
    if (debugLogger != null) {
      debugLogger.info("showRemoveDiskWithMainDirScreen");
    }
  }

  public static final void finishAndroidAutoStartup(BaseNavigator this$0, AutoMapaCarAppService autoMapaCarAppService) {
    Intrinsics.checkNotNullParameter(autoMapaCarAppService, "autoMapaCarAppService");
    // Clears the stored Android Auto onCreate timestamp before scheduling the configuration
    // dialog.
    AppBase.getAppBase().cleanAndroidAutoOnCreateTimestamp();
    autoMapaCarAppService.showConfigurationDialogDelayed();
  }

  public static final class Companion {
    public Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
