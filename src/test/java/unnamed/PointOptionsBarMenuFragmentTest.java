/*
 * Drives the point options menu fragment under Robolectric, with the native engine class shadowed
 * by Engine, which records road-block calls in a shared list. openMenu builds the fragment from
 * params and idles the main looper so the fragment is attached before it is found by tag.
 * blockadeAction sets BlockadeInfo flags by reflection, clears the recorded calls, taps the third
 * child view and polls until a call arrives. The tests check which engine call each flag
 * combination leads to. They also check that the report action starts MapFeedbackActivity with the
 * point and dismisses the menu, and that the add-favourite dialog's positive button becomes
 * enabled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Field;
import java.util.List;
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
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.favorites.data.AddFavouritesFrom;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.activity.MapFeedbackActivity;
import pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.model.AddEditFavoriteDialogParams;
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.menu.model.PointOptionsBarMenuParams;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Point context menu: the tapped point's menu (showPointOptionsBarMenu) sends the point to map feedback and closes,
 * and blocks or unblocks its segment in the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, PointOptionsBarMenuFragmentTest.Engine.class})
public class PointOptionsBarMenuFragmentTest {

    /** The engine's road-block entry points, recorded; the segment reads as not blocked afterwards. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * blockadeAction polls this list from the test thread without idling the looper, so reads
         * and writes may overlap; a copy-on-write list keeps each read consistent, and
         * blockadeAction clears it before every tap.
         */
        static final List<String> calls = new CopyOnWriteArrayList<>();

        @Implementation
        protected static boolean setRoadBlock(long from, long to, boolean on) {
            // Each entry spells out all three arguments, so one List.of equality checks the whole
            // call sequence, arguments included.
            calls.add("setRoadBlock " + from + " " + to + " " + on);
            // Every block request is answered false; the tests look only at the recorded call, not
            // at how the menu uses this result.
            return false;
        }

        @Implementation
        protected static void removeRoadBlock() {
            calls.add("removeRoadBlock");
        }

        @Implementation
        protected static BlockadeInfo getBlockadeInfo() {
            return new BlockadeInfo();
        }

        @Implementation
        protected static NavigationPoint getCurrentNavigationPoint() {
            // A fixed current navigation point, so any code that asks the engine for the current
            // position while the menu is open gets a non-null value.
            return new NavigationPoint("Marszalkowska", "1", "", "Warszawa", "", "Polska", "PL", 52.23, 21.01, 0, "", "", 0, 0, false);
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** As ShowPointOptionsBarMenuTask builds the params (the engine's blockade of the segment) and ApplicationNavigatorImpl shows the menu. */
    private static PointOptionsBarMenuFragment openMenu(FragmentActivity host, SegmentRoadPointInfo point, BlockadeInfo blockade) {
        // The point and blockade are the only inputs the tests vary; the tag given to show must
        // stay equal to the one findFragmentByTag uses below.
        PointOptionsBarMenuFragment.Companion.newInstance(new PointOptionsBarMenuParams(point, new NavigationInfo(),
                new RouteDistancesBasingOnNewRoutePoint(), blockade, true, null))
                .show(host.getSupportFragmentManager(), "fragment_point_options_bar_menu");
        // show only schedules a fragment transaction; idling the main looper runs it, so the
        // fragment exists and has a view when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // This is null if the transaction has not run, and the requireView call made on the result
        // would then throw a NullPointerException.
        return (PointOptionsBarMenuFragment) host.getSupportFragmentManager().findFragmentByTag("fragment_point_options_bar_menu");
    }

    /** Taps the blockade action (point_options_bar_menu's binding_3) on a segment the engine reports with these flags set. */
    private static void blockadeAction(String... flags) throws Exception {
        // Every flag starts false and only the named fields are set, so ("valid", "anti") gives a
        // valid anti-blockade and ("valid", "blockade") a valid blockade.
        BlockadeInfo blockade = new BlockadeInfo();
        for (String flag : flags) {
            // The flag names must match BlockadeInfo's declared field names exactly, or
            // getDeclaredField throws NoSuchFieldException and the test fails.
            Field f = BlockadeInfo.class.getDeclaredField(flag);
            // setAccessible lets the test write fields that are not public.
            f.setAccessible(true);
            f.setBoolean(blockade, true);
        }
        // The list is cleared after the flags are built and before the menu opens, so only calls
        // caused by this tap are compared.
        Engine.calls.clear();
        // A new activity is built for each call, so every test opens its menu on a fresh fragment
        // manager.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ((ViewGroup) openMenu(host, new SegmentRoadPointInfo(), blockade).requireView()).getChildAt(2).performClick();
        // Polls for at most 200 rounds of 10 ms, about two seconds, and stops at the first
        // recorded call. The looper is not idled, so the call must be made either during
        // performClick or on another thread.
        for (int i = 0; i < 200 && Engine.calls.isEmpty(); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void blockadeActionOnAnAntiblockadeBlocksTheSegmentOverTheWholeRange() throws Exception {
        blockadeAction("valid", "anti");
        // The list must hold exactly this one call, with on set to true and this fixed from/to
        // range.
        assertEquals(List.of("setRoadBlock 946594800 1893452400 true"), Engine.calls);
    }

    @Test
    public void blockadeActionOnABlockedSegmentUnblocksIt() throws Exception {
        blockadeAction("valid", "blockade");
        // A valid segment that is already blocked leads to removeRoadBlock alone, with no
        // setRoadBlock.
        assertEquals(List.of("removeRoadBlock"), Engine.calls);
    }

    /** The menu's add-favourite dialog, as ApplicationNavigatorImpl opens it, looks the point up and can add its name as it stands. */
    @Test
    public void addFavouriteDialogCanAddTheLookedUpNameAsItStands() throws Exception {
        // The host is an AppCompatActivity because requireDialog's result is cast to the
        // androidx.appcompat AlertDialog, which needs an AppCompat context.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The params are pushed into the shared FavoriteParamsStream before the dialog is created,
        // so the dialog picks up an ADD request built with ADD_FROM_ADDRESS when it starts.
        FavoriteParamsStream.getInstance().consumeFavoriteParams(new AddEditFavoriteDialogParams(AddEditFavoriteDialogParams.Mode.ADD,
                new FavoriteDescription(.0, .0, "", "", AddFavouritesFrom.ADD_FROM_ADDRESS, false, true), AddFavouritesFrom.ADD_FROM_ADDRESS, 0));
        // Showing is only scheduled here; the idle on the next line runs the transaction so the
        // fragment and its dialog exist.
        new AddEditFavoriteDialogFragment().show(host.getSupportFragmentManager(), "fragment_add_edit_favorite");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((AddEditFavoriteDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("fragment_add_edit_favorite")).requireDialog();
        // The positive button is the add action; the test waits for it to become enabled rather
        // than assuming its state on opening.
        Button add = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Up to 200 rounds of 10 ms; each round idles the main looper so results posted back from
        // the lookup can reach the button.
        for (int i = 0; i < 200 && !add.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Fails if the button is still disabled after about two seconds.
        assertTrue(add.isEnabled());
    }

    @Test
    public void reportActionOpensMapFeedbackForThePoint() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SegmentRoadPointInfo point = new SegmentRoadPointInfo();
        // Opened with no blockade, since only the report action is used here.
        PointOptionsBarMenuFragment menu = openMenu(host, point, null);

        // point_options_bar_menu: the fourth button (binding_7) posts the point for editing.
        ((ViewGroup) menu.requireView()).getChildAt(6).performClick();
        // Runs what the click posted to the main looper: the activity start and the menu's
        // dismissal.
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // hands back the oldest one not yet taken.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapFeedbackActivity.class.getName(), next.getComponent().getClassName());
        // The point travels as a Serializable extra under SEGMENT_INFO and is compared by equals
        // with the instance passed to the menu.
        assertEquals(point, next.getSerializableExtra("SEGMENT_INFO"));
        // The menu has been dismissed, so its tag no longer resolves in the fragment manager.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("fragment_point_options_bar_menu"));
    }
}
