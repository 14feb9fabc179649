package pl.galnovex.common.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.download.model.DownloadInfo;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.DownloadTotalInfo;
import unnamed.HttpClientStack;
import unnamed.ListenerCallback;
import unnamed.MapItemCache;
import unnamed.NetworkChecker;

/** Download / update maps: the service fetches a queued map file over the Apache client (HttpClientImpl) and stores it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class})
public class DownloadServiceTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** A local https server (the task always upgrades to https) whose certificate the JVM's trust store holds. */
    public static HttpsServer localServer(byte[] body) throws Exception {
        File store = new File(Files.createTempDirectory("tls").toFile(), "local.p12");
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "local",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret123")
                .inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret123".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret123".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret123");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpClientStack.sharedClient = null;
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void aQueuedMapFileIsDownloadedStoredAndTheServiceCompletes() throws Exception {
        byte[] body = new byte[300_000];
        new Random(7).nextBytes(body);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        HttpsServer server = localServer(body);
        // room on the storage for the file (Robolectric's StatFs reports none unless told)
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        try {
            String volume = ExternalStorageUtil.getStorageVolumes().iterator().next().getPath();
            UpdateInfo item = new UpdateInfo("PL.map", new File(MapItemCache.mapsPathFor(volume), "Polska_new").getPath(),
                    body.length, md5, new URL("https://127.0.0.1:" + server.getAddress().getPort() + "/pl/"), false, "26.1", "", "");
            NetworkChecker.setUpdates(List.of(item));
            NetworkChecker.prepareDownload();

            Context app = RuntimeEnvironment.getApplication();
            DownloadService service = Robolectric.buildService(DownloadService.class,
                    new Intent(app, DownloadService.class)).create().get();
            List<Float> progress = new CopyOnWriteArrayList<>();
            service.setStateListener(new ListenerCallback() {
                public void onRetryCountdown(int seconds) { }
                public void onStateChanged(DownloadServiceState state) { }
                public void onProgress(DownloadInfo info, DownloadTotalInfo total) { if (info != null) progress.add(info.getProgress()); }
            });
            service.onStartCommand(new Intent(app, DownloadService.class), 0, 1);
            for (int n = 0; n < 500 && DownloadService.getServiceState(service) != DownloadServiceState.COMPLETED; n++, Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(DownloadServiceState.COMPLETED, DownloadService.getServiceState(service));
            assertArrayEquals(body, Files.readAllBytes(item.getDownloadFile().toPath()));
            assertEquals(100f, progress.get(progress.size() - 1), 0f);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theProgressNotificationOpensTheDownloadScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // as DownloadStatsActivity starts it
        DownloadService service = Robolectric.buildService(DownloadService.class,
                new Intent(app, DownloadService.class)).create().startCommand(0, 1).get();

        Notification progress = shadowOf(service).getLastForegroundNotification();
        // a PendingIntent without a mutability flag is refused for an app targeting Android 12+
        assertTrue(shadowOf(progress.contentIntent).isImmutable());
        Intent tap = shadowOf(progress.contentIntent).getSavedIntent();
        assertEquals(DownloadActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
    }
}
