/*
 * Declares the callbacks and Android accessors that the splash controller calls on whatever hosts
 * the start, so one start flow can run with or without an activity behind it. Navigation results
 * go out through the show… and proceed… methods, while getActivity, getContext, getIntent,
 * isTaskRoot, hasNoClearTopFlag and getLifecycleState let the controller read how and where the
 * host was launched. Each implementer decides how a requested screen is actually shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.lifecycle.Lifecycle;

import pl.galnovex.common.jni.LoadError;

/**
 * What the splash screen controller drives: the splash activity, or BaseNavigator when the start
 * runs without one (Flutter host, car).
 */
public interface SplashScreenControllable {

    void onNativeLibLoadError();

    void showLoadMapErrorAlertDialog(LoadError loadStatus);

    void onSplashScreenFinished();

    void showLoginToMapCloud();

    void showInstall();

    void showFirstScreen();

    void showChooseSubscription();

    void proceedToMapView(String pageName);

    void onFinishCalled();

    Activity getActivity();

    boolean handleMessage(Message msg);

    void startActivity(Intent intent);

    boolean isTaskRoot();

    void runDownloadActivityForFirstInstall();

    Context getContext();

    void startActivityForClass(Class<?> cls, boolean finish, Bundle bundle);

    void restartApplication();

    boolean hasNoClearTopFlag();

    Intent getIntent();

    /**
     * Uses the androidx Lifecycle.State of the host, so the controller can compare it against
     * states such as RESUMED.
     */
    Lifecycle.State getLifecycleState();

    void showWelcomeScreen(Intent intent);

    void showRemoveDiskWithMainDirScreen();
}
