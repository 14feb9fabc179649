/*
 * Covers two inputs of the deliveries feature. A barcode receiver is registered the way the map
 * screen registers it, after a configuration broadcast has been sent. The action that broadcast
 * asks the scanner to use is read back from its nested bundles and then used to send scan intents,
 * whose payloads land in the scanned list through the DeferredResult given to BarcodeSubmitter.
 * Separately, a Flutter method channel driven from a DartExecutor's Dart side calls into
 * DeliverySyncBridge, and the values pushed to the repository's prompt subject are checked in
 * order.
 */
package pl.galnovex.common.deliveries.zebra.data.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.BarcodeEntity;
import unnamed.BarcodeSubmitter;
import unnamed.DeferredResult;
import unnamed.DeliveryRepository;
import unnamed.DeliverySyncBridge;

/**
 * Deliveries: a Zebra DataWedge scan (com.zebra.RESULT broadcast) reaches the barcode repository;
 * the Flutter deliveries page's sync reports show or hide the route prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeScannerReceiverTest {

    /**
     * Collects each result handed to setResult. JUnit makes a new instance of the class for each
     * test, so the list starts empty every time.
     */
    private final List<BarcodeEntity> scanned = new ArrayList<>();

    /** Registers the receiver as the map screen does after configuring DataWedge; returns the scan action. */
    private String registerLikeTheMapScreen(Application app) {
        // Only setResult matters here. The queries return empty observables and the lifecycle
        // methods do nothing, so scans are judged only by what reaches the list.
        BarcodeScannerReceiver receiver = new BarcodeScannerReceiver(new BarcodeSubmitter(new DeferredResult() {
            @Override public Observable<Boolean> queryBoolean() { return Observable.empty(); }
            @Override public Observable<Boolean> queryFlag() { return Observable.empty(); }
            @Override public Observable<BarcodeEntity> getResult() { return Observable.empty(); }
            @Override public void setResult(BarcodeEntity result) { scanned.add(result); }
            @Override public void prepare() { }
            @Override public void clearState() { }
            @Override public void start() { }
            @Override public void stop() { }
        }));
        receiver.enable();
        // The configuration is expected to be the first broadcast the application sends, since it
        // is read back at index 0 below.
        BarcodeScannerReceiver.configurator.configure(app);
        IntentFilter filter = new IntentFilter();
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addAction("com.zebra.RESULT");
        // The filter needs the default category because the scan intents below carry it.
        // RECEIVER_EXPORTED lets intents from other apps reach the receiver.
        app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        // The action DataWedge is told to send is the one the receiver listens for.
        Intent config = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.symbol.datawedge.api.ACTION", config.getAction());
        Bundle profile = config.getBundleExtra("com.symbol.datawedge.api.SET_CONFIG");
        ArrayList<Bundle> plugins = profile.getParcelableArrayList("PLUGIN_CONFIG");
        // Walks from the config bundle to the PLUGIN_CONFIG list, then the first plugin's
        // PARAM_LIST, then "intent_action". If any level is absent, this line throws instead of
        // returning.
        return plugins.get(0).getBundle("PARAM_LIST").getString("intent_action");
    }

    @Test
    public void scanFromDataWedgeReachesTheRepository() {
        Application app = RuntimeEnvironment.getApplication();
        String action = registerLikeTheMapScreen(app);
        // Sent with the action read from the configuration, so the test fails if the configured
        // action and the filter's action differ.
        app.sendBroadcast(new Intent(action).addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("com.symbol.datawedge.data_string", "5901234123457")
                .putExtra("com.symbol.datawedge.source", "scanner")
                .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-EAN13"));
        // Broadcasts are delivered on the main looper, so it is idled before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, scanned.size());
        // A fresh scan must arrive marked active, carrying the scanned digits as its payload.
        assertTrue(scanned.get(0).getActive());
        assertEquals("5901234123457", scanned.get(0).getPayload());
    }

    @Test
    public void resultWithoutDataIsSkippedButAnEmptyCodeIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        String action = registerLikeTheMapScreen(app);
        // This intent has a source but no data string, so it must be dropped.
        app.sendBroadcast(new Intent(action).addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("com.symbol.datawedge.source", "scanner"));
        // An empty data string still counts as data: it must be submitted as the single entry,
        // with payload "".
        app.sendBroadcast(new Intent(action).addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("com.symbol.datawedge.data_string", ""));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, scanned.size());
        assertEquals("", scanned.get(0).getPayload());
    }

    @Test
    public void syncReportsFromTheDeliveriesPageSetThePromptVisibility() {
        // The bridge is attached to getBinaryMessenger(), while the dartSide messenger sends the
        // calls from the other end.
        DartExecutor engine = new DartExecutor();
        DeliveryRepository repository = new DeliveryRepository(null);
        // test() subscribes before any call, so every value pushed afterwards is recorded in
        // order.
        TestObserver<Boolean> prompt = repository.promptVisibleSubject.test();
        // Registered before the calls are made, so each one finds the bridge's handler.
        new DeliverySyncBridge(repository, engine.getBinaryMessenger()).registerChannel();
        // The channel name must match the one the bridge registers on.
        MethodChannel dart = new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/deliveriesChannel");

        // The arguments are null; the bridge is driven by the method name alone.
        dart.invokeMethod("onDeliveryNotSynchronized", null);
        dart.invokeMethod("onDeliverySynchronized", null);
        dart.invokeMethod("somethingElse", null);

        // Not synchronized pushes true and synchronized pushes false. The unrecognized name is
        // expected to push true as well.
        prompt.assertValues(true, false, true);
    }
}
