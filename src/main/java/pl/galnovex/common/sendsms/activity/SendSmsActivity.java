/*
 * Edits the SMS notification setup: whether an SMS is sent after a clock time, after a distance
 * from the start, some minutes before the destination, or not at all, and to which number. The
 * mode, the number, the three values and the save-to-sent flag are held in fields. They are loaded
 * from shared preferences on a fresh start, carried in the instance state bundle on recreation,
 * and written back on confirm or when the send SMS permission is refused. Row clicks go through
 * selectMode, which checks that permission first. Value buttons open managed dialogs that change a
 * field and redraw its row.
 */
package pl.galnovex.common.sendsms.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.sendsms.dialog.AfterTimeConfigView;
import pl.galnovex.common.sendsms.dialog.MetersAfterStartConfigView;
import pl.galnovex.common.sendsms.dialog.MinutesBeforeDestinationConfigView;
import pl.galnovex.common.sendsms.dialog.SmsDisabledConfigView;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.AfterTimePickerDialog;
import unnamed.ActionBarHelper;
import unnamed.ContactField;
import unnamed.ContactSuggestion;
import unnamed.ContactSuggestionAdapter;
import unnamed.DebugLog;
import unnamed.LogTagFactory;
import unnamed.NumberPickerDialog;
import unnamed.PendingNavigation;
import unnamed.PermissionList;
import unnamed.PermissionRequester;
import unnamed.PermissionStateNotifier;
import unnamed.PreferenceStore2;
import unnamed.SendSmsMode;
import unnamed.SendSmsStats;

/**
 * Send SMS notifications editor
 */
public class SendSmsActivity extends BaseActivity {

    private static final String                                  LOG_TAG                     = LogTagFactory.getTag( SendSmsActivity.class );

    /**
     * Nine digits with a non-zero first digit; used with find, so it also hits nine digits inside
     * longer text.
     */
    private static final Pattern                                 NINE_DIGIT_PATTERN          = Pattern.compile( "[1-9][0-9]{8}" );
    /**
     * An optional plus, then 11 to 15 digits with a non-zero first digit.
     */
    private static final Pattern                                 INTERNATIONAL_PATTERN       = Pattern.compile( "\\+?[1-9][0-9]{10,14}" );
    /**
     * One or two leading zeros, then 11 to 15 digits with a non-zero first digit.
     */
    private static final Pattern                                 PREFIXED_INTERNATIONAL_PATTERN = Pattern.compile( "00?[1-9][0-9]{10,14}" );

    private AutoCompleteTextView                                 msisdnInput;
    /**
     * The chosen mode; resetSelection sets it to DISABLED before anything reads it, and
     * savePreferences falls back to DISABLED when it is null.
     */
    private SendSmsMode                                          selectionMode;
    /**
     * Index 0 is the hour and index 1 the minute, defaulting to 12 and 0. The same array instance
     * is handed to the after time dialog, so both read one shared state.
     */
    private int[]                                                afterTimeHourMin            = new int[2];
    /**
     * Distance value for AFTER_START, default 100, and minute value for BEFORE_DESTINATION,
     * default 10, as read in loadPreferences.
     */
    private int                                                  movingThreshold, minutesBeforeDestination;
    /**
     * Set whenever a permission request is started with request code 65535 and consumed once in
     * onRequestPermissionsResult, which compares against that same code.
     */
    private PermissionRequester.PermissionResultCallback pendingPermissionCallback;

    private AfterTimeConfigView                                  afterTimeView;
    private MinutesBeforeDestinationConfigView                   minutesBeforeView;
    private MetersAfterStartConfigView                           metersAfterStartView;
    private SmsDisabledConfigView                                smsDisabledView;
    private Button                                               confirmButton;
    private CheckBox                                             saveToSentCheckBox;

    /**
     * The first four listeners handle a click on a whole row and pick its mode; the next four
     * handle the row's value button and open its dialog.
     */
    private View.OnClickListener 						afterTimeClickListener
            = view -> onAfterTimeClicked( view );
    private View.OnClickListener                                 metersClickListener
            = view -> onMetersAfterStartClicked( view );
    private View.OnClickListener                                 minutesClickListener
            = view -> onMinutesBeforeClicked( view );
    private View.OnClickListener                                 smsDisabledClickListener
            = view -> onSmsDisabledClicked( view );
    private View.OnClickListener 						afterTimeValueListener
            = view -> onAfterTimeValueClicked( view );
    private View.OnClickListener                                 metersValueListener
            = view -> onMetersValueClicked( view );
    private View.OnClickListener                                 minutesValueListener
            = view -> onMinutesValueClicked( view );
    /**
     * The disabled row has no value to edit, so its button does nothing.
     */
    private View.OnClickListener                                 smsDisabledValueListener
            = SendSmsActivity::onNoOpClicked;

    /**
     * Clicked selecting to send SMS after given time
     *
     * @param view View
     */
    private void onAfterTimeClicked( View view ) {

        selectAfterTime();
    }

    /**
     * Clicked selecting to send SMS after driving given distance from start
     *
     * @param view View
     */
    private void onMetersAfterStartClicked( View view ) {

        selectAfterStart();
    }

    /**
     * Clicked selecting to send SMS given minutes before arrival to destination
     *
     * @param view View
     */
    private void onMinutesBeforeClicked( View view ) {

        selectBeforeDestination();
    }

    /**
     * Clicked selecting to disable send SMS
     *
     * @param view View
     */
    private void onSmsDisabledClicked( View view ) {

        disableSendSms();
    }

    /**
     * Clicked on after time value
     *
     * @param view View
     */
    private void onAfterTimeValueClicked( View view ) {

        showAfterTimeDialog();
    }

    /**
     * Clicked on meters value
     *
     * @param view View
     */
    private void onMetersValueClicked( View view ) {

        showMovingDialog();
    }

    /**
     * Clicked on minutes value
     *
     * @param view View
     */
    private void onMinutesValueClicked( View view ) {

        showMinutesDialog();
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint( "MissingSuperCall" )
    @Override public void onCreate( Bundle savedInstanceState ) {

        // setupWithFlag is used in place of super.onCreate, which is why the missing-super-call
        // lint check is suppressed.
        super.setupWithFlag( savedInstanceState, true );

        // The layout must be set before bindViews, since every findViewById there reads from it.
        setContentView( R.layout.send_sms );

        final ActionBarHelper actionBar = super.getDisplayState();
        if( actionBar != null ) {
            actionBar.setTitle( pl.galnovex.common.R.string.send_sms );
        }
        // Order matters: views must be bound before listeners are attached and before
        // loadPreferences writes into the number field and checkbox. resetSelection gives
        // selectionMode a non-null value even when loadPreferences is skipped on recreation.
        bindViews();
        bindListeners();
        resetSelection();

        if( null == savedInstanceState ) {
            loadPreferences();
        }

        // Added after loadPreferences, so loading the saved number does not call
        // updateConfirmButton before a mode is drawn. Later edits, including the restore in
        // onRestoreInstanceState, re-check the confirm button on each change.
        msisdnInput.addTextChangedListener( new TextWatcher() {
            @Override public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override public void onTextChanged( CharSequence s, int start, int before, int count ) {

            }

            @Override public void afterTextChanged( Editable s ) {

                updateConfirmButton();
            }
        } );

        msisdnInput.setOnEditorActionListener( ( v, actionId, event ) -> onMsisdnEditorAction( v, actionId, event ) );

        if( null == savedInstanceState ) {
            // Only asked on a fresh start; after recreation the earlier request or its result
            // already stands.
            final PermissionList requiredPermissions = PermissionList.of( Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS );
            if( !PermissionRequester.getInstance().hasPermissions( requiredPermissions, this ) ) {
                // The callback is kept until the system answers in onRequestPermissionsResult.
                pendingPermissionCallback = PermissionRequester.getInstance().requestPermissions( requiredPermissions, this, 65535, result -> onPermissionResult( result ) );
            } else {
                PermissionStateNotifier.getInstance().contactsPermissionGranted();
            }
        }

        final int color = getResources().getColor( R.color.automapa_green );
        final int colorBold = getResources().getColor( R.color.automapa_blue );

        // Suggestions show the contact name and the formatted number in the name and number views,
        // with the two resource colours passed to the adapter.
        msisdnInput.setAdapter( new ContactSuggestionAdapter( this, R.layout.send_sms_msisdn_autocomplete, new ContactField[]{ ContactField.NAME, ContactField.NUMBER_PRETTY }, new int[]{ R.id.name, R.id.number }, color, colorBold ) );

        msisdnInput.setDropDownBackgroundResource( pl.galnovex.common.R.drawable.dropdown_background );

        // On recreation these calls run from onRestoreInstanceState instead, after the saved
        // values are back in the fields.
        if( null == savedInstanceState ) {
            updateUi();
            refreshAfterTimeView();
            refreshMetersView();
            refreshMinutesView();
        }
    }

    /**
     * Clear focus when enter hit in MSISDN field
     *
     * @return {@code true} if the keyEvent was handled
     */
    private boolean onMsisdnEditorAction( TextView v, int actionId, KeyEvent event ) {

        boolean rv = false;
        // Only a hardware or soft Enter key event counts; editor actions that arrive without a
        // KeyEvent return false and keep their default handling.
        if( null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() ) {
            msisdnInput.clearFocus();
            rv = true;
        }

        return rv;
    }

    /**
     * Check result of permission checking request
     *
     * @param permissions permissions that were requested
     */
    private void onPermissionResult( PermissionList permissions ) {

        // A permission is treated as granted when it is absent from the returned list. For
        // example, a list holding only SEND_SMS sets readContacts to true and sendSms to false.
        final PermissionList requiredPermissions = PermissionList.builder().add( permissions ).build();
        final boolean readContacts = !requiredPermissions.contains( Manifest.permission.READ_CONTACTS );
        final boolean sendSms = !requiredPermissions.contains( Manifest.permission.SEND_SMS );

        if( readContacts ) {
            PermissionStateNotifier.getInstance().contactsPermissionGranted();
        }
        if( !sendSms ) {
            Toast.makeText( this, pl.galnovex.common.R.string.send_sms_requires_send_sms_permission, Toast.LENGTH_SHORT ).show();
            // Saving only on an actual change avoids rewriting preferences when the mode was
            // already DISABLED.
            if( selectionMode != SendSmsMode.DISABLED ) {
                selectionMode = SendSmsMode.DISABLED;
                smsDisabledView.select();
                savePreferences();
            }
        }
    }

    /**
     * Load saved to shared preferences selection
     */
    private void loadPreferences() {

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( AppBase.getAppCtx() );
        // An unknown or stale stored name falls back to DISABLED through the catch below instead
        // of failing.
        final String modeStr = preferences.getString( "amSendSmsSelection", SendSmsMode.DISABLED.name() );
        try {
            selectionMode = SendSmsMode.valueOf( modeStr );
        } catch( IllegalArgumentException e ) {
            selectionMode = SendSmsMode.DISABLED;
        }

        final String msisdn = preferences.getString( "amSendSmsMsisdn", "" );
        // The number is stored as HTML so a picked suggestion keeps its coloured contact name;
        // fromHtml turns it back into styled text.
        msisdnInput.setText( Html.fromHtml( msisdn ) );

        afterTimeHourMin[0] = preferences.getInt( "amSendSmsAfterTimeHour", 12 );
        afterTimeHourMin[1] = preferences.getInt( "amSendSmsAfterTimeMin", 0 );

        movingThreshold = preferences.getInt( "amSendSmsMoving", 100 );
        minutesBeforeDestination = preferences.getInt( "amSendSmsBeforeDest", 10 );

        saveToSentCheckBox.setChecked( preferences.getBoolean( "amSendSmsSaveToSent", true ) );
    }

    @Override public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {

        // Only the request started in this activity with code 65535 is routed to the stored
        // callback, and clearing it afterwards stops a second delivery to it.
        if( pendingPermissionCallback != null && requestCode == 65535 ) {
            pendingPermissionCallback.accept( permissions, grantResults );
            pendingPermissionCallback = null;
        } else {
            super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        }
    }

    /**
     * Save selections to shared preferences to reuse next time
     */
    private void savePreferences() {

        final PreferenceStore2 editor = new PreferenceStore2();
        if( null == selectionMode ) {
            selectionMode = SendSmsMode.DISABLED;
        }
        editor.put( "amSendSmsSelection", selectionMode.name() );
        // Stored through toHtml so the colour span added by formatSuggestion survives and is
        // rebuilt by loadPreferences.
        editor.put( "amSendSmsMsisdn", Html.toHtml( msisdnInput.getText() ) );
        editor.put( "amSendSmsAfterTimeHour", afterTimeHourMin[0] );
        editor.put( "amSendSmsAfterTimeMin", afterTimeHourMin[1] );
        editor.put( "amSendSmsMoving", movingThreshold );
        editor.put( "amSendSmsBeforeDest", minutesBeforeDestination );

        editor.put( "amSendSmsSaveToSent", saveToSentCheckBox.isChecked() );

        editor.commit();
    }

    /** {@inheritDoc} */
    @Override public void onSaveInstanceState( Bundle outState ) {

        super.onSaveInstanceState( outState );
        // These keys differ from the preference keys; the bundle only bridges recreation, while
        // preferences carry values across separate launches.
        outState.putSerializable( "SEND_SMS_SELECTION", selectionMode );
        outState.putString( "SEND_SMS_MSISDN", Html.toHtml( msisdnInput.getText() ) );
        outState.putInt( "SEND_SMS_AT_HOUR", afterTimeHourMin[0] );
        outState.putInt( "SEND_SMS_AT_MIN", afterTimeHourMin[1] );
        outState.putInt( "SEND_SMS_MOVING_VALUE", movingThreshold );
        outState.putInt( "SEND_SMS_BEFORE_DEST_VALUE", minutesBeforeDestination );
        outState.putBoolean( "SEND_SMS_SAVE_TO_SENT", saveToSentCheckBox.isChecked() );
    }

    /** {@inheritDoc} */
    @Override protected void onRestoreInstanceState( Bundle savedInstanceState ) {

        super.onRestoreInstanceState( savedInstanceState );
        if( null == savedInstanceState ) {
            return;
        }
        // selectionMode is assigned before setText, so the text watcher's confirm check already
        // sees the restored mode.
        selectionMode = (SendSmsMode)savedInstanceState.getSerializable( "SEND_SMS_SELECTION" );
        String msisdn = savedInstanceState.getString( "SEND_SMS_MSISDN" );
        msisdnInput.setText( Html.fromHtml( msisdn ) );
        afterTimeHourMin[0] = savedInstanceState.getInt( "SEND_SMS_AT_HOUR" );
        afterTimeHourMin[1] = savedInstanceState.getInt( "SEND_SMS_AT_MIN" );
        movingThreshold = savedInstanceState.getInt( "SEND_SMS_MOVING_VALUE" );
        minutesBeforeDestination = savedInstanceState.getInt( "SEND_SMS_BEFORE_DEST_VALUE" );
        saveToSentCheckBox.setChecked( savedInstanceState.getBoolean( "SEND_SMS_SAVE_TO_SENT" ) );
        updateUi();
        refreshAfterTimeView();
        refreshMetersView();
        refreshMinutesView();
    }

    /**
     * Resets user selections
     */
    private void resetSelection() {

        selectionMode = SendSmsMode.DISABLED;
    }

    /**
     * Bind views to variables
     */
    private void bindViews() {

        msisdnInput = findViewById( R.id.msisdn_input );
        afterTimeView = findViewById( R.id.after_time );
        metersAfterStartView = findViewById( R.id.meters_after_start );
        minutesBeforeView = findViewById( R.id.minutes_before_target );
        smsDisabledView = findViewById( R.id.sms_disabled );
        confirmButton = findViewById( R.id.button_confirm );
        saveToSentCheckBox = findViewById( R.id.checkbox_save_to_sent );

        // Extra left padding for the checkbox, scaled by display density
        int pad = (int)( getResources().getDisplayMetrics().density * 4.0f + 4.0f ) + saveToSentCheckBox.getPaddingLeft();
        saveToSentCheckBox.setPadding( pad, saveToSentCheckBox.getPaddingTop(), saveToSentCheckBox.getPaddingRight(), saveToSentCheckBox.getPaddingBottom() );
    }

    /**
     * Bind listeners to concrete views
     */
    private void bindListeners() {

        afterTimeView.setClickListener( afterTimeClickListener );
        metersAfterStartView.setClickListener( metersClickListener );
        minutesBeforeView.setClickListener( minutesClickListener );
        smsDisabledView.setClickListener( smsDisabledClickListener );

        afterTimeView.setButtonClickListener( afterTimeValueListener );
        metersAfterStartView.setButtonClickListener( metersValueListener );
        minutesBeforeView.setButtonClickListener( minutesValueListener );
        smsDisabledView.setButtonClickListener( smsDisabledValueListener );

        msisdnInput.setOnItemClickListener( ( parent, view, position, id ) -> onMsisdnSuggestionSelected( parent, view, position, id ) );
    }

    @SuppressWarnings( "rawtypes" )
    private void onMsisdnSuggestionSelected( AdapterView parent, View view, int position, long id ) {

        // The adapter's items are ContactSuggestion objects; the field is filled with the number
        // followed by the greyed name.
        final ContactSuggestion suggestion = (ContactSuggestion)parent.getItemAtPosition( position );
        final String name = suggestion.getName();
        final String number = suggestion.getNumber();

        msisdnInput.setText( formatSuggestion( number, name ) );
    }

    /**
     * Show message that send sms is disabled because of lack of permission
     */
    private void onSendSmsPermissionDenied() {

        Toast.makeText( this, pl.galnovex.common.R.string.send_sms_requires_send_sms_permission, Toast.LENGTH_SHORT ).show();
        // Applied whether or not the mode was already DISABLED, and saved at once so a refused
        // permission persists even if the user never confirms.
        selectionMode = SendSmsMode.DISABLED;
        smsDisabledView.select();
        savePreferences();
    }

    /**
     * Select given mode when SMS can be sent, otherwise request the permission and retry on grant
     */
    private void selectMode( final SendSmsMode mode, final Runnable onPermissionGranted ) {

        // With the permission the mode applies at once. Without it the mode falls back to
        // DISABLED, and the retry runnable calls the same select method again on grant, so
        // canSendSms is checked a second time.
        if( PermissionRequester.getInstance().canSendSms( this ) ) {
            selectionMode = mode;
        } else {
            selectionMode = SendSmsMode.DISABLED;
            pendingPermissionCallback = PermissionRequester.getInstance().requestSendSmsPermission( this, 65535, onPermissionGranted, () -> onSendSmsPermissionDenied() );
        }
        // Runs in both branches, so without the permission the disabled row is shown until the
        // user grants it.
        updateUi();
    }

    /**
     * Send SMS after time selected
     */
    protected void selectAfterTime() {

        // Passing itself as the retry makes a later grant repeat this exact selection.
        selectMode( SendSmsMode.AFTER_TIME, this::selectAfterTime );
    }

    /**
     * Send SMS given minutes before reaching destination selected
     */
    protected void selectBeforeDestination() {

        selectMode( SendSmsMode.BEFORE_DESTINATION, this::selectBeforeDestination );
    }

    /**
     * Send after driving given distance selected
     */
    protected void selectAfterStart() {

        selectMode( SendSmsMode.AFTER_START, this::selectAfterStart );
    }

    /**
     * Disable send SMS when navigating
     */
    protected void disableSendSms() {

        selectionMode = SendSmsMode.DISABLED;
        updateUi();
    }

    /**
     * Update UI after changes
     */
    private void updateUi() {

        // Exactly one of the four rows ends up selected. Each call also records a stats event,
        // including the calls made while the screen is first drawn or restored.
        switch( selectionMode ) {
            case AFTER_START:
                // Tracker
                SendSmsStats.trackSendSmsAfterStart();

                afterTimeView.deselect();
                minutesBeforeView.deselect();
                metersAfterStartView.select();
                smsDisabledView.deselect();
                break;
            case AFTER_TIME:
                SendSmsStats.trackSendSmsAfterTime();

                afterTimeView.select();
                minutesBeforeView.deselect();
                metersAfterStartView.deselect();
                smsDisabledView.deselect();
                break;
            case BEFORE_DESTINATION:
                SendSmsStats.trackSendSmsBeforeDestination();

                afterTimeView.deselect();
                minutesBeforeView.select();
                metersAfterStartView.deselect();
                smsDisabledView.deselect();
                break;
            case DISABLED:
            // Any mode not listed above is drawn as disabled.
            default:
                SendSmsStats.trackSendSmsDisabled();

                afterTimeView.deselect();
                minutesBeforeView.deselect();
                metersAfterStartView.deselect();
                smsDisabledView.select();
                break;
        }
        updateConfirmButton();
    }

    /**
     * Update the button, cant click when MSISDN is not valid
     */
    private void updateConfirmButton() {

        // Turning SMS off needs no number, so confirm is always allowed then. Any other mode needs
        // the field text to pass isValidMsisdn.
        if( selectionMode == SendSmsMode.DISABLED ) {
            confirmButton.setEnabled( true );
        } else if( isValidMsisdn( msisdnInput.getText().toString() ) ) {
            confirmButton.setEnabled( true );
        } else {
            confirmButton.setEnabled( false );
        }
    }

    /**
     * Update 'After time' view
     */
    private void refreshAfterTimeView() {

        afterTimeView.setAfterTimeValue( afterTimeHourMin[0], afterTimeHourMin[1] );
    }

    /**
     * Update 'Minutes before destination' view
     */
    private void refreshMinutesView() {

        minutesBeforeView.setMinutesValue( minutesBeforeDestination );
    }

    /**
     * Update 'Meters after start' view
     */
    private void refreshMetersView() {

        metersAfterStartView.setMetersValue( movingThreshold );
    }

    /**
     * Show minutes before destination selection dialog
     */
    protected void showMinutesDialog() {

        // Dialog ids 0, 1 and 2 must match the cases in onCreateDialog and the removeDialog calls
        // in onDestroy.
        showDialog( 1 );
    }

    /**
     * Show meters after start minimal distance threshold dialog
     */
    protected void showMovingDialog() {

        showDialog( 0 );
    }

    /**
     * Show 'At selected time' hour/min picker dialog
     */
    protected void showAfterTimeDialog() {

        showDialog( 2 );
    }

    /**
     * Click on confirm, save and finish
     *
     * @param v Button
     */
    public void confirm( View v ) {

        SendSmsStats.trackSendSmsConfirm();
        // Saving comes first so anything that reads these preferences after the screen closes sees
        // the new values.
        savePreferences();
        final PendingNavigation pendingNavigation = PendingNavigation.getCurrent();
        // When a navigation is pending, it is prepared before this activity finishes and resumed
        // after; otherwise the screen just closes.
        if( pendingNavigation != null ) {
            pendingNavigation.prepare();
            finish();
            pendingNavigation.resume();
        } else {
            finish();
        }
    }

    public void onPickContactClicked( View view ) {

        SendSmsStats.trackSendSmsPickContact();
        final Intent intent = new Intent( Intent.ACTION_PICK );
        intent.setDataAndType( ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE );
        try {
            // Request code 0 is the case handled in onActivityResult.
            startActivityForResult( intent, 0 );
        } catch( ActivityNotFoundException ane ) {
            // Do not have a contact picker
        }
    }

    public void onCleanMsisdnClicked( View view ) {

        msisdnInput.setText( "" );
    }

    /** {@inheritDoc} */
    @Override protected void onActivityResult( int requestCode, int resultCode, Intent data ) {

        // Code 0 comes from onPickContactClicked; any other code is passed to the superclass.
        switch( requestCode ) {
            case 0: // Pick contact
                if( resultCode == Activity.RESULT_OK ) {
                    // Both columns are read from the first row of the picked phone entry.
                    Uri uri = data.getData();
                    if( null != uri ) {
                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query( uri, null, null, null, null );
                            if( null != cursor && cursor.moveToFirst() ) {
                                final String numberCol = ContactsContract.CommonDataKinds.Phone.NUMBER;
                                final int cursorColumnIndex = cursor.getColumnIndex( numberCol );
                                final String number = cursor.getString( cursorColumnIndex );

                                final String nameCol = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
                                final int nameCursorColumnIndex = cursor.getColumnIndex( nameCol );
                                final String name = cursor.getString( nameCursorColumnIndex );

                                // For example, "+48 123-456-789" becomes "48123456789", and a
                                // number with fewer than nine digits gives null.
                                final String extractedDigits = extractDigits( number );
                                final String n = null == name ? null : name.trim();
                                // A blank or whitespace-only name leaves only the digits in the
                                // field, and a number of fewer than 9 digits leaves it empty.
                                if( null == n || 0 == n.length() || null == extractedDigits ) {
                                    msisdnInput.setText( extractedDigits );
                                } else {
                                    msisdnInput.setText( formatSuggestion( extractedDigits, n ) );
                                }
                            }
                        } finally {
                            // Closed in finally so the cursor is released even if reading a column
                            // throws.
                            if( null != cursor && !cursor.isClosed() ) {
                                cursor.close();
                            }
                        }
                    }
                }
                break;
            default:
                super.onActivityResult( requestCode, resultCode, data );
                break;
        }
    }

    /**
     * Validate MSISDN
     * 
     * @param msisdn to validate
     * @return {@code false} when msisdn is null, shorter than 9 characters after trimming,
     *         or when the nine digit, international and prefixed international patterns
     *         are all found in it; {@code true} otherwise
     */
    private static boolean isValidMsisdn( String msisdn ) {

        if( null == msisdn ) {
            return false;
        }
        // Trimmed before the length check, so surrounding spaces do not count toward the minimum
        // of nine.
        msisdn = msisdn.trim();
        if( msisdn.length() < 9 ) {
            return false;
        }
        // The result is false only when all three patterns are found. For example, "123456789"
        // finds only the nine digit pattern and passes. "0048123456789" finds all three and is
        // rejected.
        if( NINE_DIGIT_PATTERN.matcher( msisdn ).find() && 
                INTERNATIONAL_PATTERN.matcher( msisdn ).find() &&
                PREFIXED_INTERNATIONAL_PATTERN.matcher( msisdn ).find() ) {
            return false;
        }
        
        return true;
    }

    /**
     * Extract only digits
     * 
     * @param str number string to parse
     * @return string with only digit characters, or {@code null} when fewer than 9 digits
     */
    private static String extractDigits( String str ) {

        // Non-digit characters such as plus signs, spaces, dashes and brackets are dropped; 16 is
        // only the starting capacity.
        final StringBuilder sb = new StringBuilder( 16 );

        for( int i = 0; i < str.length(); i++ ) {
            char c = str.charAt( i );
            if( (c < '0') || (c > '9') ) {
                continue;
            }
            sb.append( c );
        }

        if( sb.length() < 9 ) {
            return null;
        }

        return sb.toString();
    }

    /** {@inheritDoc} */
    @Override protected Dialog onCreateDialog( int id ) {

        // Managed dialogs are created once per id on the first showDialog and then reused. The
        // picker is built from the field values current at that first show.
        switch( id ) {
            case 0:
                // Tracker
                SendSmsStats.trackSendSmsMovingDialog();

                return createMovingDialog();
            case 1:
                // Tracker
                SendSmsStats.trackSendSmsBeforeDestinationDialog();

                return createMinutesDialog();
            case 2:
                // Tracker
                SendSmsStats.trackSendSmsAfterTimeDialog();

                return createAfterTimeDialog();
        }
        return super.onCreateDialog( id );
    }

    private Dialog createAfterTimeDialog() {

        DebugLog.d( LOG_TAG, "createAfterTimeValueDialog: " + afterTimeHourMin[0] + ":" + afterTimeHourMin[1] );
        // The hour and minute array is passed as is, so the picker works on the activity's own
        // array instance.
        final AfterTimePickerDialog dlg = new AfterTimePickerDialog( this, afterTimeHourMin );
        dlg.setTitle( pl.galnovex.common.R.string.send_sms_after_hour );
        dlg.setOnTimeSetListener( ( hour, minute ) -> onAfterTimeSet( hour, minute ) );
        return dlg;
    }

    private void onAfterTimeSet( int hour, int minute ) {

        // The arguments are ignored; the row is redrawn from afterTimeHourMin, so it shows only
        // what that shared array holds.
        refreshAfterTimeView();
    }

    /**
     * Create meters after start threshold dialog
     *
     * @return dialog
     */
    private Dialog createMovingDialog() {

        final NumberPickerDialog dlg = new NumberPickerDialog( this, movingThreshold, "m", 50, 100, 900 );
        dlg.setTitle( pl.galnovex.common.R.string.send_sms_moving );
        dlg.setOnValueSetListener( ( value ) -> onMovingSet( value ) );
        return dlg;
    }

    private void onMovingSet( int value ) {

        // The new distance is kept in the field that savePreferences and onSaveInstanceState write
        // out.
        movingThreshold = value;

        refreshMetersView();
    }

    /**
     * Create minutes before reaching destination dialog
     * @return min before target dialog
     */
    private Dialog createMinutesDialog() {

        NumberPickerDialog dlg;
        dlg = new NumberPickerDialog( this, minutesBeforeDestination, "min", 1, 1, 60 );
        dlg.setTitle( pl.galnovex.common.R.string.send_sms_before_destination );

        dlg.setOnValueSetListener( value -> onMinutesSet( value ) );
        return dlg;
    }

    private void onMinutesSet( int value ) {

        // Stored before the redraw, because refreshMinutesView reads the field and not the
        // argument.
        minutesBeforeDestination = value;
        refreshMinutesView();
    }

    /**
     * Remove managed dialogs before destroying
     */
    @Override public void onDestroy() {

        // Drops the cached dialogs for ids 0, 1 and 2 so they are not kept past this activity.
        removeDialog( 1 );
        removeDialog( 0 );
        removeDialog( 2 );
        super.onDestroy();
    }

    protected CharSequence formatSuggestion( String number, String name ) {

        // The mask drops the alpha byte so six hex digits remain. For example, 0xFF123456 becomes
        // "123456", and the name is wrapped in a font tag with that colour after the number.
        return Html.fromHtml( String.format( "%1$s <font color=\"#%2$06x\">%3$s</font>", number, getResources().getColor( R.color.automapa_grey ) & 0xffffff, name ) );
    }

    private static void onNoOpClicked( View v ) {

        // nop
    }

    /** {@inheritDoc} */
    @Override public String getPrimaryText() {

        // Returns null for the primary text; only a fixed secondary text is supplied.
        return null;
    }

    /** {@inheritDoc} */
    @Override public String getSecondaryText() {

        return "Send Sms";
    }
}
