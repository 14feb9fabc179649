package pl.galnovex.common.settings.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.galnovex.common.ListRows.clickArea;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.enginestub.ShadowAmSettings;
import pl.galnovex.common.map.task.NightDaySwitchTask;
import pl.galnovex.common.settings.map.MapSettingsActivity;
import unnamed.AbstractNativeTask;
import unnamed.ActivityRouter;
import unnamed.BaseEntry;
import unnamed.AppSettings2;
import unnamed.EventBus2;
import unnamed.LicenseManager;
import unnamed.MapData;
import unnamed.MapCloudSettings;
import unnamed.SettingKey2;
import unnamed.TaskListener;

/** Settings details: a static option lists its values and the chosen one is stored where the route planner reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SettingsDetailsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The page as SettingsNavigatorImpl opens it for an option, with its list laid out. */
    private static RecyclerView openList(SettingKey2 option, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsDetailsActivity.class)
                .putExtra("SettingsOption", option.getPosition())
                .putExtra("SettingsOptionTitle", title);
        SettingsDetailsActivity page = Robolectric.buildActivity(SettingsDetailsActivity.class, intent).setup().get();
        // The settings_details layout: header, title, description, then the list.
        RecyclerView list = (RecyclerView) ((ViewGroup) page.detailsView.getRoot()).getChildAt(3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void afterRouteCalculationChoiceIsStored() {
        // The intent SettingsNavigatorImpl.showAfterCalculateRouteSettings builds for the route row.
        RecyclerView list = openList(SettingKey2.AFTER_CALCULATE_ROUTE, "After route calculation");
        // Show the route, its info dialog or the first manoeuvre (listed last to first).
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, list.getChildCount()); // each row takes its own height, so the page shows every option

        clickArea(list.getChildAt(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("AARC_SHOW_FIRST_MANEUVER", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(list.getContext().getString(R.string.settings_route_after_creating_route_key), null));
    }

    @Test
    public void buildingsPageSpansTheSliderHeights() {
        // The legacy map settings slider stores 0..100; the page built by showBuildingsSettings opens on that height.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(RuntimeEnvironment.getApplication().getString(R.string.settings_3D_buildings_height_key), 50).commit();
        RecyclerView list = openList(SettingKey2.BUILDINGS, "3D buildings height");

        clickArea(list.getChildAt(0)).performClick(); // the highest height is listed first
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(100, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt(list.getContext().getString(R.string.settings_3D_buildings_height_key), -1));
    }

    private static String stored(int key) {
        shadowOf(Looper.getMainLooper()).idle();
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(RuntimeEnvironment.getApplication().getString(key), null);
    }

    @Test
    public void detourPagesOfferTheRoadParametersSteps() {
        // SetRoadParametersAPINativeTask stores the U-turn detour in whole km up to 5000 m (listed highest first) and the
        // border detour up to 1000000, which RouteSettingsActivity shows as "don't pass" (the border page's last row).
        RecyclerView uTurns = openList(SettingKey2.AVOID_U_TURNS, "Avoid U-turns");
        clickArea(uTurns.getChildAt(0)).performClick();
        assertEquals("5000", stored(R.string.settings_route_overburden_to_avoid_reverse_key));

        RecyclerView borders = openList(SettingKey2.AVOID_CROSSING_BORDERS, "Avoid crossing borders");
        int last = borders.getAdapter().getItemCount() - 1;
        borders.scrollToPosition(last);
        borders.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        borders.layout(0, 0, 480, 1600);
        clickArea(borders.getLayoutManager().findViewByPosition(last)).performClick();
        assertEquals("1000000", stored(R.string.settings_route_overburden_to_avoid_cross_borders_key));

        // A dirt-road detour puts the road classes back to their default, the API's class 2 that avoids none.
        RecyclerView dirtRoads = openList(SettingKey2.AVOID_DIRT_ROADS, "Avoid dirt roads");
        clickArea(dirtRoads.getChildAt(0)).performClick();
        assertEquals("2", stored(R.string.settings_route_overburden_to_avoid_road_categories_key));
    }

    @Test
    public void gpsMessageAlwaysRowStoresTheOnMode() {
        // MapConfigurationBuilder.convertValues turns the old "on" into ONLY_AT_NAVIGATION and "off" into FALSE.
        RecyclerView list = openList(SettingKey2.SOUND_MESSAGES_DISABLE_GPS, "GPS messages");
        clickArea(list.getChildAt(0)).performClick(); // always, during navigation, never
        assertEquals("TRUE", stored(R.string.settings_sound_active_command_gps_on_off_key));
    }

    @Test
    public void forwardedLicenceListSendsTheChosenNumber() {
        // The page LicenseListForwardDialog and the hub's licences row open, with the account's licences from Map Cloud.
        LoadedMap.loadLicenceUpToItsSave();
        List<Runnable> sent = new ArrayList<>();
        LicenseManager.getOrCreateInstance().executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            public void execute(Runnable licenceRequest) {
                sent.add(licenceRequest);
            }
        };
        MapCloudSettings.Companion.getInstance().putLicenseRestoreJson(
                "{\"licenses\":[{\"licenseNumber\":\"A0000000001\"},{\"licenseNumber\":\"M0000000002\"}]}");
        RecyclerView list = openList(SettingKey2.LICENSE, "Licences");
        assertEquals(2, list.getAdapter().getItemCount());

        list.scrollToPosition(1);
        clickArea(ListRows.laidOut(list).getLayoutManager().findViewByPosition(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("M0000000002", ((LicenseManager.VerifyTask) sent.get(0)).request.params.get("L"));
    }

    @Implements(className = "pl.galnovex.common.jni.AmSettings", isInAndroidSdk = false)
    public static class Engine extends ShadowAmSettings {
        static final List<Integer> deviations = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void native_gpsIgnoreDeviations(int limitInMeters) {
            deviations.add(limitInMeters);
        }

        static final List<Integer> intervals = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void native_toFinishMessageFreq(int frequency) {
            intervals.add(frequency);
        }

        static final List<Integer> borders = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void native_allowSchengenRoutes(int allow) {
            borders.add(allow);
        }

        static final List<String> volumes = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void native_soundVolumeMinSpeed(int volume) {
            volumes.add("min " + volume);
        }

        @Implementation
        protected static void native_soundVolumeMaxSpeed(int volume) {
            volumes.add("max " + volume);
        }
    }

    @Test
    @Config(shadows = Engine.class)
    public void gpsDeviationChoiceReachesTheEngine() throws InterruptedException {
        // The page SettingsNavigatorImpl opens from the GPS deviation row; the legacy GPS screen sends its choice at once too.
        RecyclerView list = openList(SettingKey2.IGNORE_GPS_DEVIATION, "Ignore GPS deviations");
        clickArea(list.getChildAt(0)).performClick(); // 50 m, listed first
        for (int i = 0; i < 200 && Engine.deviations.isEmpty(); i++) Thread.sleep(10); // the engine call runs on its executor thread
        assertEquals(List.of(50), Engine.deviations);
    }

    @Test
    @Config(shadows = Engine.class)
    public void roadDistanceIntervalChoiceReachesTheEngine() throws InterruptedException {
        // The sound messages page's last row; the legacy active commands screen sends its interval at once too.
        RecyclerView list = openList(SettingKey2.SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL, "Distance interval");
        clickArea(list.getChildAt(0)).performClick(); // 10, listed first
        for (int i = 0; i < 200 && Engine.intervals.isEmpty(); i++) Thread.sleep(10);
        assertEquals(List.of(10), Engine.intervals);
    }

    @Test
    @Config(shadows = Engine.class)
    public void crossBordersChoiceReachesTheEngine() throws InterruptedException {
        // The engine gets the chosen detour, not the one stored before (default 0); the legacy route screen applies its new value.
        RecyclerView list = openList(SettingKey2.AVOID_CROSSING_BORDERS, "Avoid crossing borders");
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        clickArea(ListRows.laidOut(list).getLayoutManager().findViewByPosition(last)).performClick(); // "don't pass"
        for (int i = 0; i < 200 && Engine.borders.isEmpty(); i++) Thread.sleep(10);
        assertEquals(List.of(1000000), Engine.borders);
    }

    @Test
    @Config(shadows = Engine.class)
    public void maxSpeedVolumeChoiceReachesTheEnginesMaxSpeedVolume() throws InterruptedException {
        // The hub's volume at max speed page; MapConfigurationBuilder sends this key as the max-speed volume.
        RecyclerView list = openList(SettingKey2.MAX_VOLUME, "Volume at max speed");
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        clickArea(ListRows.laidOut(list).getLayoutManager().findViewByPosition(last)).performClick(); // 0 %, listed last
        for (int i = 0; i < 200 && Engine.volumes.isEmpty(); i++) Thread.sleep(10);
        assertEquals(List.of("max 0"), Engine.volumes);
    }

    @Test
    public void everySpeedVolumeRowIsTheCurrentOneOnReopening() {
        // AbstractIntSetting reads the stored volume back rounded to tens and looks for that row.
        for (SettingKey2 option : List.of(SettingKey2.MINIMAL_VOLUME, SettingKey2.MAX_VOLUME)) {
            RecyclerView list = openList(option, option.name());
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                clickArea(ListRows.laidOut(list).getLayoutManager().findViewByPosition(i)).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsDetailsActivity.class)
                        .putExtra("SettingsOption", option.getPosition()).putExtra("SettingsOptionTitle", option.name());
                SettingsDetailsActivity reopened = Robolectric.buildActivity(SettingsDetailsActivity.class, intent).setup().get();
                assertEquals(option + " row " + i, reopened.optionsMap.get(option).get().getItems().get(i),
                        reopened.optionsMap.get(option).get().getCurrent());
            }
        }
    }

    /** Test-local engine shadow: a three-step 2D scale table (step → metres) whose default is step 1. */
    @Implements(className = "pl.galnovex.common.jni.AmSettings", isInAndroidSdk = false)
    public static class ScaleEngine extends ShadowAmSettings {
        @Implementation
        protected static Map<Float, Float> native_mapDriveScale2DForSlider(final int screenWidth) {
            return Map.of(0f, 200f, 1f, 500f, 2f, 1000f);
        }

        @Implementation
        protected static int native_mapDriveScaleDefaultIndex2DForSlider(final int screenWidth) {
            return 1;
        }
    }

    @Test
    @Config(shadows = ScaleEngine.class)
    public void unsetMiddleScaleShowsTheEnginesDefaultStepInMetres() {
        // ScaleValueUseCase reads the default as metres; the start's TrackingConfigurationBuilder sends this same item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsDetailsActivity.class)
                .putExtra("SettingsOption", SettingKey2.MAP_SCALE_2D_SECOND_MIDDLE.getPosition()).putExtra("SettingsOptionTitle", "2D II");
        SettingsDetailsActivity page = Robolectric.buildActivity(SettingsDetailsActivity.class, intent).setup().get();
        assertEquals("500", ((BaseEntry) page.optionsMap.get(SettingKey2.MAP_SCALE_2D_SECOND_MIDDLE).get().getCurrent()).getValue());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenLabelSizeIsStoredAsTheLegacyScreenListsIt() {
        // On a large screen the legacy map screen lists the sizes as 1/2/3 (MapSettingsActivity.initMapDefaults).
        RecyclerView list = openList(SettingKey2.LABEL_FONT, "Label size");
        clickArea(list.getChildAt(0)).performClick(); // large, listed first
        assertEquals("3", stored(R.string.settings_labels_size_key));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void phoneLabelSizeStartsAtTheSizeTheLegacyScreenStores() {
        // Before a choice the hub's page is on the legacy map screen's device default, which that screen stores on opening.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsDetailsActivity.class)
                .putExtra("SettingsOption", SettingKey2.LABEL_FONT.getPosition()).putExtra("SettingsOptionTitle", "Label size");
        SettingsDetailsActivity page = Robolectric.buildActivity(SettingsDetailsActivity.class, intent).setup().get();
        String shown = ((BaseEntry) page.optionsMap.get(SettingKey2.LABEL_FONT).get().getCurrent()).getValue();
        Robolectric.buildActivity((Class<MapSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppMapSettingsActivity)).setup();
        assertEquals(stored(R.string.settings_labels_size_key), shown);
    }

    @Test
    public void nightColoursChoiceReloadsTheMapColours() throws Exception {
        // The legacy map settings post a NightDaySwitchTask after the night colours, as the hub's day colours page does.
        File colours = new File(AppSettings2.getColorDirectory(), "night_test.colors");
        colours.getParentFile().mkdirs();
        Files.write(colours.toPath(), "sName=Test".getBytes());
        List<AbstractNativeTask> reloads = new CopyOnWriteArrayList<>();
        EventBus2.getInstance().register(new TaskListener() {
            public void onProgress(long id, MapData value, AbstractNativeTask task) { }
            public void onSuccess(AbstractNativeTask task) { if (task instanceof NightDaySwitchTask) reloads.add(task); }
            public void onError(Exception error, long id, AbstractNativeTask task) { }
            public void onCancel(AbstractNativeTask task) { }
        });
        RecyclerView list = openList(SettingKey2.MAP_DURING_NIGHT, "Map at night");
        clickArea(list.getChildAt(0)).performClick();
        assertEquals("night_test", stored(R.string.settings_map_colors_night_key));
        for (int i = 0; i < 200 && reloads.isEmpty(); i++) Thread.sleep(10);
        assertEquals(1, reloads.size());
        colours.delete(); // the colours folder outlives the test, and the legacy screen needs its default among the files
    }
}
