/*
 * Asks whether to connect from an unknown location and passes the answer, with the no-more choice,
 * to setAcceptConnectionFromUnknownCountry on the native thread.
 */
package pl.galnovex.common.map.ui.dialog;

import android.os.Bundle;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.AbstractNativeTask;
import unnamed.AppResources;
import unnamed.EventBus2;

public class QuestSendUnknownLocOnlyOneDialog extends QuestOnlyOneDialog {

  @Override public String getMessage() {
    return AppResources.getString(R.string.a_traffic_quest_connect_from_unknown_location);
  }

  @Override public void onConfirmAction() {
    // The checkbox is read on the calling thread and captured here, because the task body runs on
    // the native thread.
    final boolean noMore = noMoreCheckBox.isChecked();
    EventBus2.getInstance().execute(new AbstractNativeTask() {
      @Override public void runInNativeThread() {
        // Confirm passes true; the cancel action below passes false with the same no-more flag.
        GpsStateAwareApplication.getAutoMapa().setAcceptConnectionFromUnknownCountry(true, noMore);
      }
    });
  }

  @Override public String getPrimaryText() {
    return null;
  }

  @Override public String getSecondaryText() {
    return "Quest Send Unknown Location Dialog";
  }

  @Override public boolean showNoMoreOption() {
    return true;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onCancelAction() {
    final boolean noMore = noMoreCheckBox.isChecked();
    EventBus2.getInstance().execute(new AbstractNativeTask() {
      @Override public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().setAcceptConnectionFromUnknownCountry(false, noMore);
      }
    });
  }
}
