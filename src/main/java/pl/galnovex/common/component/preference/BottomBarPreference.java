/*
 * Builds a bottom bar of five settings buttons and switches between settings screens when one is
 * tapped. The constructor inflates the bar, then initButtons finds the buttons, makes this view
 * their click listener, and disables and highlights the one for the current tab. onClick resolves
 * an activity class from the current tab and logs an analytics event for the switch from the
 * current tab to the tapped one. It then starts that activity with the target screen's name as
 * EXTRA_TEXT and finishes the current activity. A lock flag lets at most one click per bar get
 * past the first checks.
 */
package pl.galnovex.common.component.preference;

import unnamed.BrandConfig;
import pl.galnovex.common.util.DisplayUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.DeviceType;

import unnamed.Analytics;
import unnamed.ActivityRouter;

public class BottomBarPreference extends LinearLayout implements View.OnClickListener
{
    /**
     * Screen names are built by BrandConfig.withPackagePrefix when the class loads; TabType
     * compares against them and onClick sends them as EXTRA_TEXT.
     */
    public static String routeActivityName = BrandConfig.withPackagePrefix(".settings.route.RouteSettingsActivity");
    public static String mapActivityName = BrandConfig.withPackagePrefix(".settings.map.MapSettingsActivity");
    public static String gpsActivityName = BrandConfig.withPackagePrefix(".settings.gps.GPSSettingsActivity");
    public static String soundActivityName = BrandConfig.withPackagePrefix(".settings.sound.SoundSettingsActivity");
    public static String generalActivityName = BrandConfig.withPackagePrefix(".settings.general.GeneralSettingsActivity");
    /**
     * Set by the first click that finds an activity class; nothing in this class clears it, so
     * later clicks on this bar are ignored.
     */
    public boolean clickLocked = false;
    public BottomBarButtonPreference generalButton;
    public BottomBarButtonPreference mapButton;
    public BottomBarButtonPreference gpsButton;
    public BottomBarButtonPreference soundButton;
    public BottomBarButtonPreference routeButton;
    public Activity activity;
    public TabType selectedTab;

    /**
     * isAvailableFor answers, for an activity class name: MAP for any name, SOUND unless it is the
     * map screen, ROUTE unless it is the map or sound screen, GPS only for the general screen, and
     * GENERAL for none.
     */
    public enum TabType {
        MAP {
            @Override
            public boolean isAvailableFor(String activityClassName) {
                return true;
            }
        },
        SOUND {
            @Override
            public boolean isAvailableFor(String activityClassName) {
                return !getMapActivityName().equals(activityClassName);
            }
        },
        ROUTE {
            @Override
            public boolean isAvailableFor(String activityClassName) {
                return !getMapActivityName().equals(activityClassName) && !getSoundActivityName().equals(activityClassName);
            }
        },
        GPS {
            @Override
            public boolean isAvailableFor(String activityClassName) {
                return getGeneralActivityName().equals(activityClassName);
            }
        },
        GENERAL {
            @Override
            public boolean isAvailableFor(String activityClassName) {
                return false;
            }
        };

        public abstract boolean isAvailableFor(String activityClassName);
    }

    public BottomBarPreference(final Activity activity, final TabType selectedTab)
    {
        super( activity );

        this.activity = activity;
        this.selectedTab = selectedTab;

        LayoutInflater inflater = LayoutInflater.from(activity);

        // For device type 3 the layout is inflated as a separate child with a fixed height of 60
        // converted by toPixels; other types inflate it straight into this LinearLayout.
        if(DeviceType.getInstance().getType() == 3) {
            LinearLayout bottomBar = (LinearLayout) inflater.inflate(R.layout.bottom_bar_preference, null);
            bottomBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.toPixels(60.0F)));
            this.addView(bottomBar);
        } else {
            inflater.inflate(R.layout.bottom_bar_preference, this);
        }

        // Buttons can be found only after inflation, so this call must follow it.
        initButtons();
    }

    public final void initButtons()
    {
        generalButton = (BottomBarButtonPreference) findViewById( R.id.menu_general );
        generalButton.setOnClickListener( this );

        mapButton = (BottomBarButtonPreference) findViewById( R.id.menu_map );
        mapButton.setOnClickListener( this );

        soundButton = (BottomBarButtonPreference) findViewById( R.id.menu_sound );
        soundButton.setOnClickListener( this );

        routeButton = (BottomBarButtonPreference) findViewById( R.id.menu_route );
        routeButton.setOnClickListener( this );

        gpsButton = (BottomBarButtonPreference) findViewById( R.id.menu_gps );
        gpsButton.setOnClickListener( this );

        // The current tab's button is disabled so it cannot start its own screen again, and it
        // shows the selected background.
        switch (selectedTab) {
            case GENERAL:
                generalButton.setEnabled( false );
                generalButton.showSelectedBackground();
                break;
            case MAP:
                mapButton.setEnabled( false );
                mapButton.showSelectedBackground();
                break;
            case SOUND:
                soundButton.setEnabled( false );
                soundButton.showSelectedBackground();
                break;
            case ROUTE:
                routeButton.setEnabled( false );
                routeButton.showSelectedBackground();
                break;
            case GPS:
                gpsButton.setEnabled( false );
                gpsButton.showSelectedBackground();
                break;
        }
    }

    public static String getSoundActivityName()
    {
        return soundActivityName;
    }

    public static String getGeneralActivityName()
    {
        return generalActivityName;
    }

    public static String getMapActivityName()
    {
        return mapActivityName;
    }


    @Override
    public void onClick(View v) {
        if (clickLocked)
            return;

        // The class is looked up from selectedTab, not from the tapped button; if it is null the
        // click does nothing and the lock stays open.
        Class<?> activityToStart = getSettingsActivityClass();

        if (activityToStart == null) return;

        // Locked before navigating so a quick second tap cannot start a second activity.
        clickLocked = true;
        int id = v.getId();
        if (id == R.id.menu_general) {
            // Tapping the current tab returns without reporting or navigating.
            if (TabType.GENERAL.equals(selectedTab))
                return;

            reportSwitchToGeneral();

            Intent intent = new Intent(activity, activityToStart);
            // Uses CLEAR_TOP and carries the target screen name as EXTRA_TEXT; the current
            // activity finishes right after starting the next one.
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            intent.putExtra( Intent.EXTRA_TEXT, generalActivityName );
            activity.startActivity( intent );
            activity.finish();
        } else if (id == R.id.menu_map) {
            if (TabType.MAP.equals(selectedTab))
                return;

            reportSwitchToMap();

            Intent intent = new Intent(activity, activityToStart);
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            intent.putExtra( Intent.EXTRA_TEXT, mapActivityName );
            activity.startActivity( intent );
            activity.finish();
        } else if (id == R.id.menu_sound) {
            if (TabType.SOUND.equals(selectedTab))
                return;

            reportSwitchToSound();

            Intent intent = new Intent(activity, activityToStart);
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            intent.putExtra( Intent.EXTRA_TEXT, soundActivityName );
            activity.startActivity( intent );
            activity.finish();
        } else if (id == R.id.menu_route) {
            if (TabType.ROUTE.equals(selectedTab))
                return;

            reportSwitchToRoute();

            Intent intent = new Intent(activity, activityToStart);
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            intent.putExtra( Intent.EXTRA_TEXT, routeActivityName );
            activity.startActivity( intent );
            activity.finish();
        } else if (id == R.id.menu_gps) {
            if (TabType.GPS.equals(selectedTab))
                return;

            reportSwitchToGps();

            Intent intent = new Intent(activity, activityToStart);
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            intent.putExtra( Intent.EXTRA_TEXT, gpsActivityName );
            activity.startActivity( intent );
            activity.finish();
        }
    }

    private Class<?> getSettingsActivityClass() {
        // AppUnknownItem is the starting value; each of the five tabs then replaces it with its
        // own router target.
        ActivityRouter.Target type = ActivityRouter.Target.AppUnknownItem;
        switch (selectedTab) {
            case GENERAL:
                type = ActivityRouter.Target.AppGeneralSettingsActivity;
                break;
            case MAP:
                type = ActivityRouter.Target.AppMapSettingsActivity;
                break;
            case SOUND:
                type = ActivityRouter.Target.AppSoundSettingsActivity;
                break;
            case ROUTE:
                type = ActivityRouter.Target.AppRouteSettingsActivity;
                break;
            case GPS:
                type = ActivityRouter.Target.AppGPSSettingsActivity;
                break;
        }
        return ActivityRouter.classOf(type);
    }

    /**
     * Each reportSwitchTo method logs one analytics event named after the current tab and the
     * target; the target's own tab has no branch because onClick never reports a switch to the tab
     * already selected.
     */
    public final void reportSwitchToRoute() {
        if (selectedTab.equals(TabType.GPS))
            Analytics.instance.gpsToRoute();
        else if (selectedTab.equals(TabType.GENERAL))
            Analytics.instance.generalToRoute();
        else if (selectedTab.equals(TabType.MAP))
            Analytics.instance.mapToRoute();
        else if (selectedTab.equals(TabType.SOUND))
            Analytics.instance.soundToRoute();
    }

    public final void reportSwitchToSound() {
        if (selectedTab.equals(TabType.GPS))
            Analytics.instance.gpsToSound();
        else if (selectedTab.equals(TabType.GENERAL))
            Analytics.instance.generalToSound();
        else if (selectedTab.equals(TabType.MAP))
            Analytics.instance.mapToSound();
        else if (selectedTab.equals(TabType.ROUTE))
            Analytics.instance.routeToSound();
    }

    public final void reportSwitchToMap() {
        if (selectedTab.equals(TabType.ROUTE))
            Analytics.instance.routeToMap();
        else if (selectedTab.equals(TabType.GENERAL))
            Analytics.instance.generalToMap();
        else if (selectedTab.equals(TabType.SOUND))
            Analytics.instance.soundToMap();
        else if (selectedTab.equals(TabType.GPS))
            Analytics.instance.gpsToMap();
    }

    public final void reportSwitchToGps() {
        if (selectedTab.equals(TabType.ROUTE))
            Analytics.instance.routeToGps();
        else if (selectedTab.equals(TabType.GENERAL))
            Analytics.instance.generalToGps();
        else if (selectedTab.equals(TabType.SOUND))
            Analytics.instance.soundToGps();
        else if (selectedTab.equals(TabType.MAP))
            Analytics.instance.mapToGps();
    }

    public final void reportSwitchToGeneral() {
        if (selectedTab.equals(TabType.ROUTE))
            Analytics.instance.routeToGeneral();
        else if (selectedTab.equals(TabType.GPS))
            Analytics.instance.gpsToGeneral();
        else if (selectedTab.equals(TabType.SOUND))
            Analytics.instance.soundToGeneral();
        else if (selectedTab.equals(TabType.MAP))
            Analytics.instance.mapToGeneral();
    }
}
