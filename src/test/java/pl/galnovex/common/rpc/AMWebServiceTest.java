package pl.galnovex.common.rpc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.common.rpc.model.SubsResponse;

/** The update server's replies as AMWebService reads them (httpGet hands on any reply, a 500 too). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AMWebServiceTest {

    /** What reading the reply as the store's product list ends in, within 5 s; "still reading" if it does not end. */
    static Throwable readProducts(String reply) throws InterruptedException {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread read = new Thread(() -> {
            try {
                new AMWebService("pid").getXmlObject(new InputStreamReader(new ByteArrayInputStream(reply.getBytes())), SubsResponse.class);
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        read.setDaemon(true);
        read.start();
        read.join(5000);
        assertFalse("still reading", read.isAlive());
        return thrown.get();
    }

    /** An empty reply ends in an IOException, which the product fetch waits after and retries. */
    @Test
    public void anEmptyReplyIsAnIOExceptionNotAnEndlessRead() throws Exception {
        Throwable thrown = readProducts("");
        assertTrue(String.valueOf(thrown), thrown instanceof IOException);
    }

    /** A reply cut off inside the list of products ends in an IOException too. */
    @Test
    public void aReplyCutOffInTheListIsAnIOExceptionNotAnEndlessRead() throws Exception {
        Throwable thrown = readProducts("<SubsResponse><Subs><Sub><Provider>GooglePlay</Provider></Sub>");
        assertTrue(String.valueOf(thrown), thrown instanceof IOException);
    }
}
