/*
 * Shows a dialog telling the user that location is off, built in onCreate over the
 * activity_location_off layout. The settings button hands the activity to the consumer in
 * settingsCallback if one is set; otherwise it opens the system location settings and finishes.
 * Cancel and dismissal both finish the activity. An AlertDialog closes after a button press, which
 * fires the dismiss listener, so the activity finishes on every button path.
 */
package pl.galnovex.cbui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.core.util.activity.CoreAppCompatActivity;
import pl.galnovex.common.util.lambda.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.galnovex.automapa.R;

public final class LocationOffActivity extends CoreAppCompatActivity {
   public static final LocationOffActivity.Companion companion = new LocationOffActivity.Companion((DefaultConstructorMarker)null);

   // when set, it is called instead of opening the system location settings
   public static final AtomicReference<Consumer<LocationOffActivity>> settingsCallback = new AtomicReference<>();

   public static final void onDialogDismissed(LocationOffActivity activity, DialogInterface dialog) {
      activity.finish();
   }

   /**
    * The consumer is read at click time, so a callback set or cleared while the dialog is open
    * takes effect.
    */
   public static final void onSettingsClicked(LocationOffActivity activity, DialogInterface dialog, int which) {
      Consumer<LocationOffActivity> consumer = settingsCallback.get();
      if (consumer == null) {
         activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
         activity.finish();
      } else {
         consumer.accept(activity);
      }
   }

   public static final void onCancelClicked(LocationOffActivity activity, DialogInterface dialog, int which) {
      activity.finish();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Request code 1024 ends the activity whatever the result code; other codes go to the
      // superclass.
      if (requestCode == 1024) {
         this.finish();
      } else {
         super.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   public void onCreate(Bundle saveState) {
      super.onCreate(saveState);
      this.setContentView(R.layout.activity_location_off);

      // Each lambda forwards to a static handler with this activity, so the handlers need no
      // captured state.
      new AlertDialog.Builder(this, R.style.CbAlertDialog).setTitle(R.string.cb_location_off_title).
	
	setMessage(R.string.cb_location_off_message).setPositiveButton(R.string.cb_location_off_settings, (dialog, which) -> onSettingsClicked(this, dialog, which)).setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancelClicked(this, dialog, which)).setOnDismissListener(dialog -> onDialogDismissed(this, dialog)).show();
   }

   @Override
   public String getSecondaryText() {
      return "Location Off";
   }

   @Override
   public String getPrimaryText() {
      return "/location_off";
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
