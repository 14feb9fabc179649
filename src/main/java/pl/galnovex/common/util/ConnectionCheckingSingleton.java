/*
 * Reports whether the device has an internet connection and, when it has none, whether roaming
 * with data roaming turned off is the cause, then shows the matching toast. getConnectionStatus
 * answers OK when an override is on or the network is connected. Otherwise it reads the
 * data-roaming setting and combines it with the device's roaming state. ConnectionStatus supplies
 * the text for each failure and shows toasts only for failures. The lazily created shared instance
 * keeps no state of its own.
 */
package pl.galnovex.common.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import java.lang.reflect.Field;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.LogUtils2;
import unnamed.ConnectionOverride;
import unnamed.NetworkUtils;

/**
 * Klasa z informacją o statusie połączenia (w zasadzie pusty/!pusty)
 */
public class ConnectionCheckingSingleton {

  public static ConnectionCheckingSingleton instance;

  static {
    LogUtils2.tagFor(ConnectionCheckingSingleton.class);
  }

  /**
   * Creates the instance on the first call under the class lock, so concurrent first calls get one
   * shared object.
   */
  public static ConnectionCheckingSingleton getInstance() {
    synchronized (ConnectionCheckingSingleton.class) {
      if (instance != null) {
        return instance;
      }
      instance = new ConnectionCheckingSingleton();
      return instance;
    }
  }

  /**
   * @return czy brak połączenia
   */
  public boolean isConnectionEmpty() {
    return this.getConnectionStatus().isError();
  }

  /**
   * Sprawdza status połączenia, z uwzględnieniem wyłączonego roamingu danych.
   *
   * @return status połączenia
   */
  public ConnectionStatus getConnectionStatus() {
    if (ConnectionOverride.isEnabled() || NetworkUtils.isConnected()) {
      return ConnectionStatus.CONNECTION_OK;
    }

    ContentResolver contentResolver = AppBase.getAppCtx().getContentResolver();
    boolean roamingEnabled = false;
    try {
      // The setting name is a fixed key below API 17. From API 17 on, it is read from the
      // Settings.Global.DATA_ROAMING constant found by reflection. An empty name skips the read.
      String roamingEnabledName = "";
      if (Build.VERSION.SDK_INT < 17) {
        roamingEnabledName = "data_roaming";
      } else {
        Class<?> settingsGlobalClass = Class.forName("android.provider.Settings");
        for (Class<?> settingsClass : settingsGlobalClass.getClasses()) {
          if (settingsClass.getSimpleName().equals("Global")) {
            Field field = settingsClass.getDeclaredField("DATA_ROAMING");
            roamingEnabledName = (String) field.get(null);
          }
        }
      }
      if (!TextUtils.isEmpty(roamingEnabledName)) {
        // A value of 1 means data roaming is allowed. A missing setting or any reflection failure
        // throws into the catch below, which leaves roamingEnabled false.
        int roamingEnabledValue = Settings.Secure.getInt(contentResolver, roamingEnabledName);
        roamingEnabled = 1 == roamingEnabledValue;
      }
    } catch (Exception e) {
      // unexpected exception is caught, just ignore it
    }

    // Example: disconnected, roaming, with the setting at 0, gives the roaming status;
    // disconnected on the home network gives plain CONNECTION_EMPTY.
    if (!roamingEnabled && NetworkUtils.isRoaming()) {
      return ConnectionStatus.CONNECTION_EMPTY_BECAUSE_ROAMING;
    }
    return ConnectionStatus.CONNECTION_EMPTY;
  }

  /**
   * Możliwe stany połączenia
   */
  public enum ConnectionStatus {
    CONNECTION_OK,
    CONNECTION_EMPTY {
      @Override
      public String getMessage() {
        return AppBase.getStringByResId(R.string.s_am_no_internet_connection);
      }
    },
    CONNECTION_EMPTY_BECAUSE_ROAMING {
      @Override
      public String getMessage() {
        return AppBase.getStringByResId(R.string.am_no_internet_connection_because_of_roaming);
      }
    };

    public static void showMessage(final ConnectionStatus status, final Context context) {
      status.showToast(context);
    }

    /**
     * Posts showMessage to the activity's UI thread, so callers on worker threads can use it.
     */
    public void showOnUiThread(final Activity activity) {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          showMessage(ConnectionStatus.this, activity);
        }
      });
    }

    /**
     * Default used by CONNECTION_OK; only the two failure constants override it.
     */
    public String getMessage() {
      return null;
    }

    public final void showToast(Context context) {
      // CONNECTION_OK returns here, so its null message never reaches Toast. Exceptions from
      // building or showing the toast are swallowed.
      if (!isError()) {
        return;
      }
      try {
        Toast.makeText(context, getMessage(), Toast.LENGTH_LONG).show();
      } catch (Exception e) {
        // ignored
      }
    }

    public boolean isError() {
      return !equals(CONNECTION_OK);
    }
  }
}
