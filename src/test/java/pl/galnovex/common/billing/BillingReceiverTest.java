/*
 * Robolectric tests of the legacy market billing path. Each sends a market broadcast, drains the
 * main looper so the manifest receiver runs, and takes the last started service, which must be the
 * billing service. One test then runs that service on a purchase whose signature does not verify
 * and checks that nothing is stored. The other checks that a notify broadcast is turned into a
 * purchase-information request carrying the same notification id.
 */
package pl.galnovex.common.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import unnamed.BillingActions;
import unnamed.PurchaseState;
import unnamed.PurchaseVerifier;

/** Legacy market in-app billing: the market's broadcasts reach the billing service through the manifest receiver; an unsigned purchase is not kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class BillingReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent forwarded(Intent marketBroadcast) {
        app.sendBroadcast(marketBroadcast);
        // Runs the queued broadcast delivery; until then the receiver has not run and no service
        // has been started.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // The last entry is the service this broadcast started.
        Intent service = started.get(started.size() - 1);
        assertEquals(BillingService.class.getName(), service.getComponent().getClassName());
        return service;
    }

    @Test
    public void unsignedPurchaseReachesTheServiceButIsNotKept() {
        // A nonce the app asked the market with (as GetPurchaseInformationRequest does): only the signature stops it.
        String order = "{\"nonce\":" + PurchaseVerifier.generateNonce() + ",\"orders\":[{\"purchaseState\":0,\"productId\":\"update\",\"purchaseTime\":1}]}";
        Intent service = forwarded(new Intent(BillingActions.ACTION_PURCHASE_STATE_CHANGED)
                .putExtra("inapp_signed_data", order).putExtra("inapp_signature", "Zm9yZ2Vk"));
        // The signed data is handed on to the service unchanged.
        assertEquals(order, service.getStringExtra("inapp_signed_data"));

        // startCommand with flags 0 and start id 1 runs the service's onStartCommand on the
        // forwarded intent.
        Robolectric.buildService(BillingService.class, service).create().startCommand(0, 1);
        // An empty market_purchases preferences file means no purchase was recorded.
        assertTrue(app.getSharedPreferences("market_purchases", Context.MODE_PRIVATE).getAll().isEmpty());
        // Null means no purchase state was created from the rejected order.
        assertNull(PurchaseState.getInstance(app));
    }

    @Test
    public void notifyAsksForThePurchaseInformation() {
        Intent service = forwarded(new Intent(BillingActions.ACTION_NOTIFY).putExtra("notification_id", "n7"));
        assertEquals(BillingActions.ACTION_GET_PURCHASE_INFORMATION, service.getAction());
        assertEquals("n7", service.getStringExtra("notification_id"));
    }
}
