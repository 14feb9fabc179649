/*
 * Posts a form-encoded body over HTTP and returns the response body as a string, with up to ten
 * attempts. Subclasses supply the URL through getUrl, which is asked again on every attempt. After
 * a failed attempt, the server choice held by LibCore is toggled, so the next attempt may reach
 * another URL. The cancelled flag is atomic, so cancel can be called while post3 runs elsewhere.
 * An empty string stands for failure, cancellation or running out of attempts.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

/**
 * Class helps post with retries
 */
public abstract class RetryingHttpPoster {

    public static final String TAG = LogUtils2.tagFor(RetryingHttpPoster.class);

    /**
     * Reset to false at the start of each post3 call, so a cancel issued before posting does not
     * carry over.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Holds the connection of the latest attempt so cancel can disconnect it; each retry replaces
     * it.
     */
    public HttpURLConnection connection = null;

    public String post3(String postContent) {
        cancelled.set(false);
        // Remembers the first URL used. Once a failed attempt leaves getUrl back at that URL, the
        // call gives up with an empty string. For example, if the toggle alternates between A and
        // B, then A fails, B fails, the URL is back at A, and the call ends after two attempts.
        String initialUrl = "";
        int retryCount;
        for (retryCount = 0; retryCount < 10; retryCount++) {
            String url = getUrl();
            if (TextUtils.isEmpty(initialUrl)) {
                initialUrl = url;
            }
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setConnectTimeout(NetworkUtils.TIMEOUT_MS);
                connection.setReadTimeout(NetworkUtils.TIMEOUT_MS);
                connection.setRequestProperty("User-Agent", "aAM");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
                connection.setRequestProperty("Pragma", "no-cache");


                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                byte[] data = postContent.getBytes();
                outputStream.write(data, 0, data.length);
                // getResponseCode sends the request and waits for the status. The cancel check
                // right after it returns before any body is read.
                connection.getResponseCode();
                if (cancelled.get()) return "";

                outputStream.flush();
                outputStream.close();

                // For an HTTP error status, getInputStream throws. That lands in the catch block
                // and counts as a failed attempt.
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream byteArrayIS = new ByteArrayOutputStream();
                // Buffers the whole response in memory, reading 16384 bytes at a time until read
                // returns -1.
                byte[] dataBuffer = new byte[16384];
                int currentReadByte;
                while (-1 != (currentReadByte = inputStream.read(dataBuffer, 0, dataBuffer.length))) {
                    byteArrayIS.write(dataBuffer, 0, currentReadByte);
                }
                if (cancelled.get()) return "";

                byte[] bytes = byteArrayIS.toByteArray();
                // Only gzip is unpacked. Any other declared encoding is returned as raw bytes
                // decoded with the platform charset, and with no encoding header the bytes are
                // decoded the same way.
                if (connection.getContentEncoding() != null) {
                    if (!connection.getContentEncoding().equalsIgnoreCase("gzip")) {
                        return new String(bytes);
                    }
                    ByteArrayInputStream bytesIS = new ByteArrayInputStream(bytes);
                    GZIPInputStream gZIPInputStream = new GZIPInputStream(bytesIS);
                    ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();

                    byte[] b = new byte[256];
                    while (true) {
                        int gZIPOffset = gZIPInputStream.read(b);
                        if (gZIPOffset < 0) {
                            break;
                        }
                        byteArrayOS.write(b, 0, gZIPOffset);
                    }
                    gZIPInputStream.close();

                    bytes = byteArrayOS.toByteArray();
                    byteArrayOS.close();
                    gZIPInputStream.close();

                    bytesIS.close();
                }
                return new String(bytes);
            } catch (Exception e) {
                LibCore.getInstance().getServerNames().toggleMC();
                if (initialUrl.equals(getUrl())) return "";
            }
        }
        return "";
    }

    public abstract String getUrl();

    /**
     * Sets the flag first, so post3 returns an empty string at its next check. Then it disconnects
     * the connection of the current attempt, if one has been opened.
     */
    public void cancel() {
        cancelled.set(true);
        if (connection != null) {
            connection.disconnect();
        }
    }
}
