package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Callbacks for service connection. */
public abstract class CustomTabsServiceConnection implements ServiceConnection {
  public Context context;

  /**
   * Must be called before the service connects; otherwise onServiceConnected throws.
   */
  public void setApplicationContext(Context context) {
    this.context = context;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    if (context == null) {
      throw new IllegalStateException(
          "Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    // An empty anonymous subclass of CustomTabsClient.
    CustomTabsClient newSession =
        new CustomTabsClient(
            ICustomTabsService.Stub.asInterface(iBinder), componentName, context) {

        };
    onCustomTabsServiceConnected(componentName, newSession);
  }

  /**
   * Called when an instance of a Custom Tabs service is connected.
   *
   * @param name The component name of the service that has been connected.
   * @param client {@link CustomTabsClient} for interacting with the service.
   */
  public abstract void onCustomTabsServiceConnected(ComponentName name,
                                                    CustomTabsClient client);
}
