/*
 * Shows the detail list for one settings option. onCreate binds the settings_details layout, fills
 * its title texts from the launching intent and attaches an ItemsAdapter built from injected
 * dependencies. The option comes from optionRepository by string id when the intent marks it as a
 * dynamic use case, and otherwise from optionsMap by integer position. Only a position-based
 * option that implements SyncCallback gets a ResultReceiver2. That receiver is registered in
 * onResume and unregistered in onPause, so it listens only while the screen is in the foreground,
 * and it can close the screen with a positive result when a sync is reported.
 */
package pl.galnovex.common.settings.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.Map;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import unnamed.ItemCollection;
import unnamed.FlowProvider;
import unnamed.ItemsAdapter;
import unnamed.KeepScreenOnSetting;
import unnamed.ListItemBinding3;
import unnamed.DataBindingUtil;
import unnamed.NavigationActions;
import unnamed.PermissionHandler;
import unnamed.ProviderRegistry;
import unnamed.ItemCollectionProvider;
import unnamed.ItemCollectionRegistry;
import unnamed.SettingKey2;
import dagger.android.AndroidInjection;
import unnamed.SyncCallback;
import unnamed.ThemeViewModel;
import unnamed.ToolbarSettingPreference;
import unnamed.VoidAction;
import unnamed.WindowManagerHolder2;
import unnamed.AppSettings3;

public class SettingsDetailsActivity extends BaseAppCompatActivity {
    public KeepScreenOnSetting configHolder;
    public ListItemBinding3 detailsView;
    public AppSettings3 navigationHandler;
    public ItemCollectionRegistry optionRepository;
    public ProviderRegistry optionsMapProvider;
    /**
     * Keyed by SettingKey2 and looked up with the key derived from the integer SettingsOption
     * extra.
     */
    public Map<SettingKey2, ItemCollectionProvider> optionsMap;
    /**
     * Stays null unless the position-based option is a SyncCallback, which is why onPause and
     * onResume check it before touching the global receiver.
     */
    public SettingsDetailsActivity.ResultReceiver2 resultReceiver;

    @Override
    public String getPrimaryText() {
        return null;
    }

    public ThemeViewModel viewModelProvider;
    public VoidAction vph;
    public NavigationActions wraithHolder;
    /**
     * Assigned together with resultReceiver, so the receiver's cast to SyncCallback finds a
     * non-null option.
     */
    public ItemCollection currentOption = null;
    public WindowManagerHolder2 windowHolder;
    public ToolbarSettingPreference settings;
    public AndroidAutoService autoSession;

    @Override
    public void onPause() {
        super.onPause();
        if (resultReceiver != null) {
            AppBase.getGlobalReceiver().unregisterReceiver(resultReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resultReceiver != null) {
            AppBase.getGlobalReceiver().registerReceiver(resultReceiver);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the following lines use injected fields; the night mode
        // hook runs before super.onCreate and so before the layout is inflated below.
        AndroidInjection.inject(this);
        this.wraithHolder.onNightModeChanged(this);
        super.onCreate(savedInstanceState);
        this.windowHolder.setWindowManager(getWindowManager());
        this.settings.setListener(getActivityObject());
        this.configHolder.setListener(getActivityObject());
        this.detailsView = (ListItemBinding3) DataBindingUtil.setContentView(this, R.layout.settings_details);
        Intent intent = getIntent();
        this.detailsView.setLifecycleOwner(this);
        this.detailsView.setViewModel(this.viewModelProvider);
        // Orientation 1 is LinearLayoutManager.VERTICAL, with reverse layout off.
        this.detailsView.setListener(new LinearLayoutManager(this, 1, false));
        this.detailsView.setSubtitleText(intent.getStringExtra("SettingsOptionTitle"));
        // The description extra is optional; without it the title text is left unset.
        if (intent.hasExtra("SettingsOptionDescription")) {
            this.detailsView.setTitleText(intent.getStringExtra("SettingsOptionDescription"));
        }
        this.detailsView.setPresenter(this.vph);
        // Defaults to false, so an intent without this extra takes the position-based path.
        boolean isDynamic = intent.getBooleanExtra("SettingsOptionDynamicUseCase", false);
        if (isDynamic) {
            // Here SettingsOption is read as a string id; the intersection cast throws
            // ClassCastException if the found object does not also implement FlowProvider.
            ItemCollection settingsOption = this.optionRepository.find(intent.getStringExtra("SettingsOption"));
            this.detailsView.setAdapter(new ItemsAdapter<>(this, this.optionsMapProvider, this.viewModelProvider, (ItemCollection & FlowProvider) settingsOption, this.vph, this.wraithHolder, this.autoSession));
            // Returning early means a dynamic option never gets a result receiver, so it never
            // reacts to the sync broadcasts.
            return;
        }
        // Here the same extra is read as an int, defaulting to -1 when absent; if no provider is
        // mapped for the resulting key, no adapter is set and the list stays empty.
        ItemCollectionProvider setting = this.optionsMap.get(SettingKey2.fromPosition(intent.getIntExtra("SettingsOption", -1)));
        if (setting != null) {
            this.detailsView.setAdapter(new ItemsAdapter<>(this, this.optionsMapProvider, this.viewModelProvider, (ItemCollection & FlowProvider) setting.get(), this.vph, this.wraithHolder, this.autoSession));
            // Only options that can report sync state get a receiver, because onReceive casts
            // currentOption to SyncCallback.
            if (setting.get() instanceof SyncCallback) {
                this.currentOption = setting.get();
                this.resultReceiver = new SettingsDetailsActivity.ResultReceiver2(this);
            }
        }
    }

    public static class ResultReceiver2 extends PermissionHandler {
        /**
         * Held weakly so the registered receiver does not keep the activity reachable; onReceive
         * does nothing once the reference is cleared.
         */
        public WeakReference<SettingsDetailsActivity> settingsDetailsActivity;

        public ResultReceiver2(SettingsDetailsActivity activity) {
            // Hands the action names this receiver handles, together with the activity, to
            // PermissionHandler.
            super(new String[]{"pl.galnovex.common.E", "pl.galnovex.common.E1", "pl.galnovex.common.E2",
                    "pl.galnovex.common.CONNECTION_ERROR", "pl.galnovex.common.V", "pl.galnovex.common.L1"}, activity);
            this.settingsDetailsActivity = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent msg) {
            SettingsDetailsActivity activity = this.settingsDetailsActivity.get();
            if (activity != null) {
                SyncCallback settingsOption = (SyncCallback) activity.currentOption;
                // Close the screen with a positive result once a finished sync is reported
                if (msg.getAction().equals("pl.galnovex.common.V")) {
                    // When the option is already syncing, this broadcast ends the screen with
                    // RESULT_OK (-1), unless the activity is already finishing. Otherwise it
                    // starts the sync.
                    if (settingsOption.isSyncing()) {
                        if (!activity.isFinishing()) {
                            activity.setResult(-1);
                            activity.finish();
                        }
                    } else {
                        settingsOption.onSyncStart();
                    }
                }
                // Runs for every received action, including after finish has been requested above.
                settingsOption.onSyncStateChanged(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the window manager handed to windowHolder in onCreate.
        this.windowHolder.clearWindowManager();
    }

    @Override
    public String getSecondaryText() {
        return "Settings Details";
    }
}
