/*
 * Drives the blockade dialog with the engine's road-block entry point shadowed, so the pair of
 * times it receives can be read back. The test ticks the start-date box and lets setStartDate
 * react, then sets the picker to a day and confirms. The engine call may land after confirm
 * returns, so the test polls the recorded pair. It then checks that the dialog closes, that the
 * start is that day's local midnight in seconds, and that the unset end is 0.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.DatePicker;
import java.util.Calendar;
import java.util.GregorianCalendar;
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
import pl.galnovex.common.R;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Road blockades: the blockade dialog (as showBlockadeDialog opens it) hands the engine the chosen days, whole days, open ends as 0. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, BlockadeDialogTest.Engine.class})
public class BlockadeDialogTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's road-block entry point, recorded. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * Volatile so a write from whichever thread makes the engine call is seen by the polling
         * loop; null means the engine has not been called yet, and being static it is never reset.
         */
        static volatile long[] blocked;

        @Implementation
        protected static boolean setRoadBlock(long from, long to, boolean on) {
            // Only from and to are kept; the on flag is dropped.
            blocked = new long[] {from, to};
            // The test asserts only the recorded pair and the dialog finishing, not any use of
            // this return value.
            return false;
        }
    }

    @Test
    public void chosenStartDayIsBlockedFromMidnightAndOpenEndIsZero() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BlockadeDialog.class)
                .putExtra("SEGMENT_INFO", new SegmentRoadPointInfo()).putExtra("NAVIGATION_INFO", new NavigationInfo())
                .putExtra("CONTEXT_MENU_STRATEGY", "MAP_DEFAULT");
        BlockadeDialog dialog = Robolectric.buildActivity(BlockadeDialog.class, i).setup().get();
        ((CheckBox) dialog.findViewById(R.id.checkbox_start_date)).setChecked(true);
        // Called directly with a null view after the box is ticked, so the dialog acts on the
        // start date being wanted before the picker's day is set.
        dialog.setStartDate(null);
        ((DatePicker) dialog.findViewById(R.id.start_date)).updateDate(2030, Calendar.MARCH, 5);

        // confirm, like setStartDate, takes a view it is given as null here.
        dialog.confirm(null);
        // Up to 200 rounds of 10 ms, about two seconds; if the engine is never called, blocked
        // stays null and the index below throws.
        for (int n = 0; n < 200 && Engine.blocked == null; n++) {
            Thread.sleep(10);
        }
        assertTrue(dialog.isFinishing());
        // A GregorianCalendar with only year, month and day is local midnight of 5 March 2030; its
        // milliseconds divided by 1000 are the whole seconds the dialog must pass.
        assertEquals(new GregorianCalendar(2030, Calendar.MARCH, 5).getTimeInMillis() / 1000, Engine.blocked[0]);
        // The end-date box is never ticked, so the open end travels as 0.
        assertEquals(0, Engine.blocked[1]);
    }
}
