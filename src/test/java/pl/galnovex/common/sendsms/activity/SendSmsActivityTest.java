/*
 * Robolectric tests drive the SMS editor screen as a user would: by touch, through dialogs, with
 * the contact picker's result and with typed text. Each then checks what ends up in the default
 * shared preferences or on the screen. Every test grants SEND_SMS and READ_CONTACTS before
 * building the activity. The helpers tap and find reach views inside the window and inside
 * dialogs. The two nested ContentProviders answer on the contacts authority, one for a picked
 * contact and one for the number field's suggestion query. The main looper is idled after each
 * user step, because posted work runs only then.
 */
package pl.galnovex.common.sendsms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.TimePicker;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.sendsms.dialog.AfterTimeConfigView;

/** Send ETA by SMS, the editor: the user taps a mode's row, gives the number and confirms; the choice is kept for the navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SendSmsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** A finger's tap in the middle of the view, dispatched from the window as the touch screen does. */
    private static void tap(View view) {
        // Window coordinates, not screen ones, because the events go to the root view of the same
        // window. For example, a view at (100, 200) sized 80x40 is tapped at (140, 220).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        // A DOWN and an UP at the same point, 50 ms apart, form a tap. Sending them through the
        // root view lets every parent see the touch, unlike calling performClick on the view
        // itself.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click and whatever it posts before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingTheAfterTimeLabelSelectsItAndConfirmKeepsIt() {
        // Both permissions are granted before the activity is built, so it starts with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
        SendSmsActivity editor = Robolectric.buildActivity(SendSmsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AfterTimeConfigView afterTime = editor.findViewById(R.id.after_time);

        // The label is tapped through the real touch path, and the whole row view is expected to
        // end up selected.
        tap(afterTime.topLineView);
        assertTrue(afterTime.isSelected());

        ((android.widget.TextView) editor.findViewById(R.id.msisdn_input)).setText("600100200");
        // Confirming with a number typed must finish the screen and store the chosen mode under
        // amSendSmsSelection.
        editor.findViewById(R.id.button_confirm).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("AFTER_TIME", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("amSendSmsSelection", null));
    }

    /**
     * Depth-first search that returns the first view, in child order and starting with the root
     * itself, that is an instance of kind, or null when there is none. The loop condition
     * re-checks instanceof, so a leaf view is never searched for children.
     */
    private static <T extends View> T find(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aValueDialogReopenedAfterACancelShowsTheKeptValue() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
        // Stored values the dialogs should open with and keep: 300 for moving and 7:45 for
        // after-time. commit writes them synchronously, before the activity reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("amSendSmsMoving", 300).putInt("amSendSmsAfterTimeHour", 7).putInt("amSendSmsAfterTimeMin", 45).commit();
        SendSmsActivity editor = Robolectric.buildActivity(SendSmsActivity.class).setup().get();

        editor.showMovingDialog();
        AlertDialog moving = (AlertDialog) ShadowDialog.getLatestDialog();
        find(moving.getWindow().getDecorView(), NumberPicker.class).setValue(8); // 500 m, then Cancel
        // Cancel must drop the picked value. The reopened dialog's OK then has to keep the stored
        // 300, which the assertion after confirm checks.
        moving.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.showMovingDialog();
        moving.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        editor.showAfterTimeDialog();
        AlertDialog time = (AlertDialog) ShadowDialog.getLatestDialog();
        find(time.getWindow().getDecorView(), TimePicker.class).setHour(18); // then Cancel
        // Same for the time dialog: the cancelled hour 18 must not replace the kept hour 7.
        time.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.showAfterTimeDialog();
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirm saves the editor's state, and both stored values are expected to be unchanged.
        editor.findViewById(R.id.button_confirm).performClick();
        assertEquals(300, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("amSendSmsMoving", 0));
        assertEquals(7, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("amSendSmsAfterTimeHour", 0));
    }

    /** The phone's contacts as the picker hands one back: Ann Kowalska, whose number is the short 112. */
    public static class ShortNumberContact extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri and all query arguments and returns the same single row for any query,
         * with data1 holding the three-digit number.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"data1", "display_name"});
            cursor.addRow(new Object[]{"112", "Ann Kowalska"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedContactWithoutAFullNumberGivesNoRecipient() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
        // Registered under the contacts authority, so any content uri on that authority reaches
        // this provider.
        Robolectric.setupContentProvider(ShortNumberContact.class, "com.android.contacts");
        SendSmsActivity editor = Robolectric.buildActivity(SendSmsActivity.class).setup().get();
        // With a mode chosen first, the confirm button's state below depends on the recipient.
        editor.selectAfterStart();

        // Delivered as the picker's reply: RESULT_OK and a data uri that the provider above
        // answers with the 112 row.
        editor.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));

        // The short number is not put into the field, and with no recipient the confirm button
        // stays disabled.
        assertEquals("", ((android.widget.TextView) editor.findViewById(R.id.msisdn_input)).getText().toString());
        assertFalse(editor.findViewById(R.id.button_confirm).isEnabled());
    }

    /** The phone's contacts as the number field's suggestions ask them: Ali İbrahim, 600100200, in the asked columns. */
    public static class DottedCapitalIContact extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor has exactly the asked columns in the asked order, so any projection the
            // suggestion query uses can be read from it.
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // display_name gets the full name, and every other column, numbers and ids alike,
                // gets 600100200.
                row[i] = "display_name".equals(columns[i]) ? "Ali İbrahim" : "600100200";
            }
            cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aContactWhoseFullSurnameIsTypedIsOfferedWithItsName() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(DottedCapitalIContact.class, "com.android.contacts");
        SendSmsActivity editor = Robolectric.buildActivity(SendSmsActivity.class).setup().get();
        AutoCompleteTextView input = editor.findViewById(R.id.msisdn_input);

        // The filter text starts with the dotted capital I (U+0130). Outside the Turkish locale,
        // Java lower-cases that letter into two chars: i plus a combining dot.
        input.setText("İbrahim");
        ListAdapter suggestions = input.getAdapter();
        // Filtering runs off the main thread, so each round sleeps 10 ms and idles the looper to
        // deliver results. There are at most 300 rounds, about 3 s, and the loop stops at the
        // first non-empty count.
        for (int i = 0; i < 300 && suggestions.getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, suggestions.getCount());
        // The row is inflated against a throwaway FrameLayout parent, and its name view must show
        // the contact's full display name.
        View row = suggestions.getView(0, null, new FrameLayout(editor));
        assertEquals("Ali İbrahim", ((android.widget.TextView) row.findViewById(R.id.name)).getText().toString());
    }
}
