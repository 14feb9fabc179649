/*
 * Builds the legacy options screen as a list of toggle items, each read from the default
 * SharedPreferences. Clicking an item marks it, runs its listener, refreshes the adapter, and
 * records analytics by the item's key. Most listeners save the new checked state through
 * PreferenceStore2, may post an EventBus2 task or send a broadcast, and then close the screen. The
 * sleep-mode item can instead open a confirmation dialog. currentDialogType is shared by that
 * click, the dialog's OK button and the saved instance state, so a pending dialog is shown again
 * after the activity is recreated. Button handlers at the end open other screens.
 */
package pl.galnovex.common.options;

import android.preference.PreferenceManager;

import java.util.Objects;
import pl.galnovex.common.settings.SettingsValues;
import unnamed.LogUtils2;
import pl.galnovex.common.util.PrefKeys;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.autoradar.AutoRadarLogActivity;
import pl.galnovex.common.blockade.BlockadeListActivity;
import pl.galnovex.common.info.about.mvvm.presentation.AboutActivity;
import pl.galnovex.common.map.conf.ColorsMode;
import pl.galnovex.common.poi.PoiConfigMainActivity;
import pl.galnovex.common.traces.TracesListActivity;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import dagger.android.AndroidInjection;
import unnamed.OptionsAdapter;
import unnamed.PreferenceStore2;
import pl.galnovex.core.theme.ThemeManager;
import unnamed.Analytics;
import unnamed.OptionItem;
import pl.galnovex.common.AppBase;
import unnamed.OptionClickListener;
import unnamed.ActivityLauncher;
import unnamed.BuildFeatures;
import pl.galnovex.common.map.task.NightDaySwitchTask;
import unnamed.AutoMapaToggleTask4;
import pl.galnovex.common.options.DialogType;
import pl.galnovex.common.traffic.task.OnTrafficEnableTask;
import unnamed.PilotControls;
import unnamed.EventBus2;

public class OptionsListLegacyActivity extends RecyclerViewActivity
{

  public AlertDialog sleepModeDialog;

  /**
   * Bundle key under which currentDialogType is saved and restored.
   */
  private static final String CURRENT_DIALOG_TYPE_DISPLAYED_STATE_KEY = "CURRENT_DIALOG_TYPE_DISPLAYED_STATE_KEY";

  private static final int LAYOUT = R.layout.options_legacy;

  /**
   * Item order follows populateOptions, and onItemClicked indexes this list by adapter position.
   */
  public List<OptionItem> options;
  public OptionsAdapter optionsAdapter;

  public ThemeManager colors;

  /**
   * SLEEP_MODE_DIALOG while the screen-off confirmation is pending, NONE otherwise.
   */
  public DialogType currentDialogType = DialogType.NONE;

  static
  {
    LogUtils2.tagFor(OptionsListLegacyActivity.class);
  }

  public String getAnalyticsPath() {
    return "/options";
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.setupWithFlag(savedInstanceState, true);

    setContentView(LAYOUT);

    getActionBarHolder().setTitle(R.string.s_m_options);

    // initAdapter must run before populateOptions, because it creates the list that
    // populateOptions appends to. refresh is called only once the items are in place.
    initAdapter();
    hideTrafficIfUnavailable();
    populateOptions();

    optionsAdapter.refresh();

    // A bundle without the key yields null, which is mapped to NONE.
    if (savedInstanceState != null)
    {
      DialogType dialogState =
          (DialogType) savedInstanceState.getSerializable(CURRENT_DIALOG_TYPE_DISPLAYED_STATE_KEY);
      currentDialogType = dialogState == null ? DialogType.NONE : dialogState;
    }

    switch(currentDialogType)
    {
      case SLEEP_MODE_DIALOG:
      {
        // The dialog is rebuilt with the same "amOptionSleepMode" key that the sleep-mode item
        // uses, so confirming it after recreation saves the same preference.
        sleepModeDialog = buildSleepModeDialog("amOptionSleepMode");
        sleepModeDialog.show();
      } break;
      case NONE:
      default:
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Saved after super so that a pending dialog type survives recreation.
    outState.putSerializable(CURRENT_DIALOG_TYPE_DISPLAYED_STATE_KEY, currentDialogType);

  }

  @Override
  public void onDestroy() {
    // Dismissing a dialog that is still showing prevents a leaked-window error when the activity
    // goes away. currentDialogType is left as it is, so a state saved earlier can still restore
    // the dialog.
    if (sleepModeDialog != null && sleepModeDialog.isShowing())
    {
      sleepModeDialog.dismiss();
      sleepModeDialog = null;
    }

    super.onDestroy();
  }

  /**
   * The dialog cannot be cancelled with back or an outside touch. OK saves the key as true and
   * closes the screen, while Cancel only closes the dialog and saves nothing.
   */
  public final AlertDialog buildSleepModeDialog(final String key)
  {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
        .setMessage(R.string.am_option_navi_screen_off_warning)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> onSleepModeConfirmed(key, dialog, which))
        .setNegativeButton(android.R.string.cancel, null)
        .setCancelable(false);
    return dialogBuilder.create();
  }
  /**
   * The navigator item has an empty key and saves nothing; clicking it just finishes this screen.
   * handleOptionClick tells it apart by the empty key together with the ic_pilot icon.
   */
  public final OptionItem buildNavigatorItem()
  {
    boolean checked = PilotControls.getPilotOption().isVisible();
    String title = getString(R.string.s_m_navigator);
    final OptionItem navigatorItem = new OptionItem("", R.drawable.ic_pilot, title, checked);
    navigatorItem.setOnClickListener(new OptionClickListener() {
      @Override
      public void onClick() {
        finish();
      }
    });
    return navigatorItem;
  }

  /**
   * The click reads the item's checked state at click time, saves it under the rotation key,
   * applies the orientation, and closes the screen.
   */
  public final OptionItem buildRotateItem(SharedPreferences preferences)
  {
    String key = SettingsValues.MapSettings.mapScreenRotactionKey;
    boolean checked = preferences.getBoolean(key, SettingsValues.MapSettings.mapScreenRotactionDefault);
    String title = getString(R.string.s_m_rotate_screen);
    final OptionItem rotateItem = new OptionItem(key, R.drawable.ic_rotate, title, checked);
    rotateItem.setOnClickListener(new OptionClickListener() {
      @Override
      public void onClick() {
        saveBooleanSetting(rotateItem.getKey(), rotateItem.isChecked());
        setOrientation(rotateItem.isChecked());
        finish();
      }

      // For example, checked gives SCREEN_ORIENTATION_UNSPECIFIED, which lets the system rotate,
      // and unchecked locks the screen to SCREEN_ORIENTATION_PORTRAIT.
      public final void setOrientation(boolean checked) {
        final int orientation;
        if (checked) {
          orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } else {
          orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        setRequestedOrientation(orientation);
      }
    });
    return rotateItem;
  }

  public final OptionItem buildTrafficItem(SharedPreferences pref)
  {
    boolean isActive = pref.getBoolean("amOptionTrafficMap", false);
    // Every "I5," substring is removed from the resource text before it is used as the title.
    String title = getString(R.string.a_cmdtrafficmap).replace("I5,", "");

    final OptionItem trafficItem = new OptionItem("amOptionTrafficMap", R.drawable.ic_traffic, title, isActive);
    trafficItem.setOnClickListener(new OptionClickListener()
    {
      @Override
      public void onClick()
      {
        saveBooleanSetting(trafficItem.getKey(), trafficItem.isChecked());
        // Other components learn of the new traffic state through the OnTrafficEnableTask posted
        // on EventBus2.
        EventBus2.getInstance().post(new OnTrafficEnableTask(trafficItem.isChecked()));
        finish();
      }
    });
    return trafficItem;
  }

  /**
   * Each call replaces the list and the adapter, so items added earlier are dropped.
   */
  public final void initAdapter() {
    options = new LinkedList<OptionItem>();
    optionsAdapter = new OptionsAdapter(getApplicationContext(), options);
    getRecyclerView().setAdapter(optionsAdapter);
  }

  /**
   * position must lie inside options. The item's listener runs, and may call finish, before the
   * adapter is notified and the analytics event is recorded; finish does not stop the rest of this
   * method.
   */
  @Override
  public void onItemClicked(RecyclerView parent, View view, int position, long id) {
    super.onItemClicked(parent, view, position, id);

    OptionItem option = options.get(position);
    option.markSelected();
    option.notifyClicked();
    optionsAdapter.notifyDataChanged();
    handleOptionClick(option);
  }

  public final void saveBooleanSetting(String key, boolean value) {
    PreferenceStore2.putValue(key, value);
  }


  public final void saveStringSetting(String key, String value) {
    PreferenceStore2.putValue(key, value);
  }

  /**
   * Items are added in a fixed order, but the auto-radar and traffic items appear only when their
   * feature or license allows, so an item's position depends on both checks.
   */
  public final void populateOptions() {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplication());

    if (BuildFeatures.AUTO_RADAR_ENABLED) options.add(buildAutoRadarItem(pref));
    options.add(buildColorModeItem(pref));
    options.add(buildNavigatorItem());
    options.add(buildSoundsItem(pref));
    options.add(buildSoundsWhileCallingItem(pref));
    options.add(buildRotateItem(pref));
    if (AppBase.getLicenseManager().isTrafficEnabled())
    {
      options.add(buildTrafficItem(pref));
    }
    options.add(buildSleepModeItem(pref));
  }

  /**
   * The layout's traffic view is hidden when traffic is not licensed; the null check covers a
   * layout that has no view with that id.
   */
  public final void hideTrafficIfUnavailable()
  {
    if (!AppBase.getLicenseManager().isTrafficEnabled())
    {
      final View trafficIcon = findViewById(R.id.traffic);
      if (trafficIcon != null)
      {
        trafficIcon.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Returns null when the feature is off, but populateOptions calls it only when the feature is
   * on, so null never reaches the list. The sub-action opens the auto-radar log screen.
   */
  public final OptionItem buildAutoRadarItem(SharedPreferences pref)
  {
    if(!BuildFeatures.AUTO_RADAR_ENABLED)
      return null;

    String title = getString(R.string.options_enable_autoradar);
    boolean isActive = pref.getBoolean("amOptionAutoRadar", true);
    final OptionItem autoRadarItem = new OptionItem("amOptionAutoRadar", R.drawable.ic_autoradar_option, title, isActive);
    autoRadarItem.setOnClickListener(new OptionClickListener()
    {
      @Override
      public void onClick()
      {
        boolean checked = autoRadarItem.isChecked();
        saveBooleanSetting(autoRadarItem.getKey(), checked);
        EventBus2.getInstance().post(new AutoMapaToggleTask4(checked));
        finish();
      }

    });

    autoRadarItem.setSubAction(new Runnable()
    {
      @Override
      public void run()
      {
        ActivityLauncher.launch(OptionsListLegacyActivity.this, AutoRadarLogActivity.class, false);
      }
    });

    return autoRadarItem;
  }

  public final OptionItem buildColorModeItem(SharedPreferences pref)
  {
    String colorModeName = pref.getString("amOptionColorMode", "");
    String title = getString(R.string.s_m_night_mode);
    // The item is checked only when the stored colour-mode name maps to ColorsMode.NIGHT.
    boolean isCheckboxChecked = ColorsMode.translateFromName(colorModeName) == ColorsMode.NIGHT;
    final OptionItem colorModeItem = new OptionItem("amOptionColorMode", R.drawable.ic_night_legacy, title, isCheckboxChecked);
    colorModeItem.setOnClickListener(new OptionClickListener()
    {
      @Override
      public void onClick()
      {
        // Checked saves NIGHT's code name and unchecked saves DAY's. The user-choice preference is
        // set to CHOSEN, and a NightDaySwitchTask carrying pref and colors is posted.
        ColorsMode mode = colorModeItem.isChecked() ? ColorsMode.NIGHT : ColorsMode.DAY;
        saveStringSetting(colorModeItem.getKey(), mode.getCodeName());
        saveStringSetting("amOptionColorModeUserChoice",
            NightDaySwitchTask.UserChoice.CHOSEN.getCode());
        EventBus2.getInstance().post(new NightDaySwitchTask(pref, false, true,
            colors));

        finish();
      }
    });
    return colorModeItem;
  }

  public final OptionItem buildSoundsItem(SharedPreferences pref)
  {
    AudioManager am = (AudioManager) getSystemService("audio");
    int ringerMode = am.getRingerMode();
    String title = getString(R.string.s_m_mute);
    // Sound defaults to on when the preference has never been written.
    boolean checked = pref.getBoolean("amOptionSounds", true);

    final OptionItem soundsItem = new OptionItem("amOptionSounds", R.drawable.ic_sound, title, checked);

    soundsItem.setOnClickListener(new OptionClickListener() {
      @Override
      public void onClick() {

        saveBooleanSetting(soundsItem.getKey(), soundsItem.isChecked());
        sendSoundChangeBroadcast(soundsItem.isChecked());

        finish();
      }

      // The new sound state is sent as an application-wide broadcast on soundPlayChangeAction, in
      // the SOUND_PLAY_CHANGE_VALUE extra.
      public final void sendSoundChangeBroadcast(boolean soundPlayChangeValue)
      {
        Intent intent = new Intent();
        intent.setAction(PrefKeys.IntentActions.soundPlayChangeAction);
        intent.putExtra("SOUND_PLAY_CHANGE_VALUE", soundPlayChangeValue);
        getApplicationContext().sendBroadcast(intent);
      }
      });
    return soundsItem;
  }

  public final OptionItem buildSoundsWhileCallingItem(SharedPreferences pref) {

    String title = getString(R.string.options_sounds_while_calling);
    boolean checked = pref.getBoolean("amOptionSoundsWhileCalling", false);

    final OptionItem soundsWhileCallingItem =
        new OptionItem("amOptionSoundsWhileCalling", R.drawable.ic_tel, title, checked);

    soundsWhileCallingItem.setOnClickListener(new OptionClickListener() {
      @Override
      public void onClick() {

        saveBooleanSetting(soundsWhileCallingItem.getKey(),
                           soundsWhileCallingItem.isChecked());
        finish();
      }
    });

    return soundsWhileCallingItem;
  }

  public final OptionItem buildSleepModeItem(SharedPreferences pref) {

    boolean isCheckboxChecked = pref.getBoolean("amOptionSleepMode", false);
    String title = getString(R.string.am_option_navi_sleep_mode);

    // The mode is read once, when the item is built. "0" keeps the sleep-mode title and "1"
    // switches to the screen-off title, while any other value also keeps the sleep-mode title set
    // above.
    String navigationMode = pref.getString(SettingsValues.GeneralSettings.generalNavigationNavigateWhenScreenIsOffKey,
                                           getString(R.string.settings_general_navigation_navigate_default));
    switch (navigationMode)
    {
      case "0":
        title = getString(R.string.am_option_navi_sleep_mode);
        break;
      case "1":
        title = getString(R.string.am_option_navi_screen_off);
        break;
    }


    final OptionItem sleepModeItem = new OptionItem("amOptionSleepMode", R.drawable.ic_sleep_mode, title, isCheckboxChecked);
    sleepModeItem.setOnClickListener(new OptionClickListener() {
      @Override
      public void onClick() {

        // Only turning the option on while the mode is "1" needs confirmation. In that case the
        // preference is saved only when OK is pressed, and the screen stays open until then; any
        // other click saves right away and closes the screen.
        if ("1".equals(navigationMode) && sleepModeItem.isChecked())
        {
          currentDialogType = DialogType.SLEEP_MODE_DIALOG;
          sleepModeDialog = buildSleepModeDialog(sleepModeItem.getKey());
          sleepModeDialog.show();
        }
        else
        {
          saveBooleanSetting(sleepModeItem.getKey(), sleepModeItem.isChecked());
          finish();
        }
      }
    });

    return sleepModeItem;
  }

  /**
   * Items with a null key are ignored. Keys that match none of the branches record nothing.
   */
  public final void handleOptionClick(OptionItem option)
  {
    if(Objects.isNull(option.getKey()))
    {
      return;
    }

    if (option.getKey().equals("amOptionAutoRadar")){
      Analytics.INSTANCE.trackAutoRadarClick();
    } else if (option.getKey().equals("amOptionSleepMode")) {
      Analytics.INSTANCE.trackSleepModeClick();
    } else if (option.getKey().equals(SettingsValues.MapSettings.mapScreenRotactionKey)) {
      Analytics.INSTANCE.trackRotateClick();
    } else if (option.getKey().equals("amOptionSoundsWhileCalling")) {
      Analytics.INSTANCE.trackSoundsWhileCallingClick();
    } else if (option.getKey().equals("amOptionSounds")) {
      Analytics.INSTANCE.trackSoundsClick();
    } else if (option.getKey().equals("amOptionColorMode")) {
      Analytics.INSTANCE.trackColorModeClick();
    } else if (option.getKey().equals("") && option.getIconRes() == R.drawable.ic_pilot) {
      Analytics.INSTANCE.trackNavigatorClick();
    } else if (option.getKey().equals("amOptionTrafficMap")) {
      Analytics.INSTANCE.trackTrafficClick();
    }

  }

  /**
   * The dialog type is cleared before finishing, so a recreated activity does not show the dialog
   * again.
   */
  private void onSleepModeConfirmed(String key, DialogInterface ignore, int which)
  {
    currentDialogType = DialogType.NONE;
    saveBooleanSetting(key, true);
    finish();
  }

  public void onTrafficClick(View v)
  {
    //DO NOTHING
  }

  public void onLoaderClick(View view)
  {
    //DO NOTHING
  }

  @Override
  public String getPrimaryText() {
    return null;
  }

  @Override
  public String getSecondaryText() {
    return "Options List";
  }

  /**
   * The click handlers below each record an analytics event and open another screen with
   * ActivityLauncher.launch, passing false.
   */
  public void onAboutClick(View view) {
    Analytics.INSTANCE.trackAboutClick();
    ActivityLauncher.launch(this, AboutActivity.class, false);
  }

  public void onTraceClick(View view) {
    Analytics.INSTANCE.trackTraceClick();
    ActivityLauncher.launch(this, TracesListActivity.class, false);
  }

  public void onPOIClick(View view) {
    Analytics.INSTANCE.trackAboutClick();
    ActivityLauncher.launch(this, PoiConfigMainActivity.class, false);
  }

  public void onRoadBlockClick(View view) {
    Analytics.INSTANCE.trackRoadBlockClick();
    ActivityLauncher.launch(this, BlockadeListActivity.class, false);
  }
}
