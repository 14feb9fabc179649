/*
 * Starts CB screens from a context held only weakly, so the view model does not keep that screen
 * alive. Each method drops the request when the context has been cleared. Most screens open by
 * class through open, handleState launches the user picker only for Opened states, and goBack acts
 * only when the context is an Activity. openNavigation hands the context to the shared Navigator.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import pl.galnovex.cbui.map.ui.mvvm.cb.CbAboutActivity;
import pl.galnovex.cbui.map.ui.mvvm.cb.CbChannelUserPickerActivity;
import pl.galnovex.cbui.map.ui.mvvm.cb.CbNotificationsActivity;
import pl.galnovex.cbui.map.ui.mvvm.cb.CbRadioSettingsActivity;
import pl.galnovex.cbui.map.ui.mvvm.cb.CbRadioUsersActivity;
import pl.galnovex.cbui.map.ui.mvvm.cb.NewChannelActivity;
import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.ProviderRegistry;
import unnamed.ChannelState;
import unnamed.Navigator;

public class CbNavigationViewModel extends SchedulersViewModel {

    /**
     * Weak so that a destroyed screen can be collected; every use must handle get() returning
     * null.
     */
    private final WeakReference<Context> contextRef;

    private final Navigator navigator;



    public CbNavigationViewModel(ProviderRegistry schedulers, Context context) {
        super(schedulers);

        contextRef = new WeakReference<>(context);
        // The navigator is looked up once at construction and reused.
        navigator = Navigator.get();
    }

    public void goBack() {
        Context ctx = contextRef.get();

        // A cleared reference also lands here, because instanceof is false for null.
        if (!(ctx instanceof Activity)) {
            return;
        }

        ((Activity) ctx).onBackPressed();
    }

    public void openNavigation() {

        Context ctx = contextRef.get();

        if (ctx != null) {
            navigator.open(ctx);
        }
    }

    public void handleState(ChannelState state) {

        Context ctx = contextRef.get();

        if (ctx == null) {
            return;
        }

        if (state == null) {
            return;
        }

        // Any state that is not an Opened instance starts nothing.
        if (state instanceof ChannelState.Opened) {

            Intent intent = new Intent(ctx, CbChannelUserPickerActivity.class);
            ctx.startActivity(intent);

        }
    }

    public void openNotifications() {

        Context ctx = contextRef.get();

        if (ctx == null) {
            return;
        }

        Intent intent = new Intent(ctx, CbNotificationsActivity.class);
        ctx.startActivity(intent);
    }

    public void openSettings() {
        open(CbRadioSettingsActivity.class);
    }

    public void openAbout() {
        open(CbAboutActivity.class);
    }

    public void openUsers() {
        open(CbRadioUsersActivity.class);
    }

    public void openNewChannel() {
        open(NewChannelActivity.class);
    }

    /**
     * Shared by the settings, about, users and new-channel entries; the intent carries no extras
     * or flags.
     */
    private void open(Class<?> screen) {
        Context ctx = contextRef.get();

        if (ctx == null) {
            return;
        }

        ctx.startActivity(new Intent(ctx, screen));
    }
}
