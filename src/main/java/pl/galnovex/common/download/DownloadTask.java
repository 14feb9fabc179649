/*
 * Downloads one file over HTTP into a target file, resuming from bytes already on disk and
 * checking the result against an expected MD5 and size. run() may first try a ".xz" variant of the
 * URI, and falls back to the plain URI when the server answers 404. download() drives an inner
 * DownloadConnection through a fixed sequence: create client, connect, follow redirects, check
 * status, check length and free space, open streams, copy data, verify, and always close. The
 * connection shares the task's counters and state, and every state change is pushed to the
 * optional listener as a DownloadStatusChangeEvent. IO failures are retried by setting the state
 * back to idle, while other failures become error states.
 */
package pl.galnovex.common.download;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.tukaani.xz.XZInputStream;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.exception.DeviceException;
import pl.galnovex.common.download.exception.DownloadErrorMsg;
import pl.galnovex.common.download.model.DownloadInfo;
import pl.galnovex.common.util.StopWatch;

import unnamed.HttpClientFactory;
import unnamed.HttpClientFactory2;
import unnamed.HttpClientImpl;
import unnamed.LogUtils2;
import unnamed.PlayLicenseManager;
import unnamed.ResultListener3;
import unnamed.UpdateFiles;

/**
 * Runnable task representing a single file transfer.
 *
 * <p>
 * Stores all mutable data related to the download and provides all
 * functionality related to pausible / resumable content download.
 * </p>
 */


public class DownloadTask implements Runnable {
    /**
     * Volatile because cancel() or pauseIfIncomplete() may change it from another thread while the
     * transfer loop polls getState().isActive() on every buffer.
     */
    public volatile DownloadState state;
    /**
     * Byte offset in the target file where writing continues; it counts resumed bytes as well as
     * bytes written in this session, and it is sent as the Range start.
     */
    public long downloadedBytes;
    /**
     * Length of the current response entity, which for a 206 response is only the remaining part
     * of the file, so totals add initialOffset to it.
     */
    public long contentLength;

    /** When set, a ".xz" compressed variant of the file is tried first. */
    public static boolean xzDownloadEnabled;

    public final File targetFile;
    public final String expectedMd5;
    public final long expectedSize;
    public final URI sourceUri;
    /**
     * Shared flag that selects the retry limit in handleFailure: one retry when set, six when
     * clear.
     */
    public final AtomicBoolean retryEnabled;
    public ResultListener3 listener;

    /**
     * Counts IO failures handled so far; reaching the limit turns the next failure into an error
     * state.
     */
    public int retryCount = 0;
    /**
     * Once set by a "404" message or by a failed MD5 or size check, errors are reported as
     * ERROR_SEND_EMAIL_TO_SUPPORT instead of ERROR.
     */
    public boolean supportEmailRequired = false;
    /**
     * Delay read from a Retry-After header after a 503 response, or 3600 when the header is
     * missing or not a number.
     */
    public long retryAfter = 0;
    /**
     * Bytes already present on disk when the current transfer began; progress and total size are
     * computed relative to it.
     */
    public long initialOffset;

    /**
     * Number of bytes downloaded during the current download session.
     */
    public long sessionBytes;
    /**
     * Read and aborted in closeResources when the transfer is aborted rather than finished.
     */
    public HttpGet request;
    public static final String TAG = LogUtils2.tagFor(DownloadTask.class);

    public DownloadTask(File targetFile, URI sourceUri, DownloadState state, ResultListener3 fsInterface, String md5, long fileSize, AtomicBoolean retryEnabled) {
        super();

        // The state is assigned before initResumeOffset runs because that method reads it to
        // choose between block-aligned resume and keeping the full length.
        this.state = state;
        initResumeOffset(targetFile);

        this.sourceUri = rewriteUri(sourceUri);
        this.retryEnabled = retryEnabled;
        // A new File built from the absolute path, so later parent and StatFs lookups do not
        // depend on the working directory.
        this.targetFile = new File(targetFile.getAbsolutePath());
        this.listener = fsInterface;
        this.expectedMd5 = md5;
        this.expectedSize = fileSize;
    }

    /**
     * Cancel this download by deleting the partially downloaded file.
     */
    public void cancel() {
        updateState(DownloadState.CANCELED);
        deleteTargetFile();
    }

    /**
     * Builds a snapshot of progress, byte counters and the given state and hands it to the
     * listener; nothing happens when the listener is null, for example after detachListener().
     */
    public void notifyListener(DownloadState state) {
        if (listener != null) {
            DownloadInfo info = new DownloadInfo();
            info.setFile(targetFile);
            info.setUri(sourceUri);
            info.setStatus(state);
            info.setProgress(getProgressPercent());
            info.setBytesSinceLastRestart(getSessionBytes());
            info.setTotalBytesSize(getTotalSize());
            info.setTotalBytesTransfered(getDownloadedBytes());
            DownloadStatusChangeEvent ordEvent = new DownloadStatusChangeEvent(info);
            listener.onResult(ordEvent);
        }
    }

    public void detachListener() {
        this.listener = null;
    }

    public void handleFailure(Exception exception) {
        // The limit is one when retryEnabled is set and six otherwise; a failure within the limit
        // only resets the state to IDLE so a later download() call, which proceeds only from idle,
        // can try again.
        final int maxRetries = retryEnabled.get() ? 1 : 6;
        if (retryCount < maxRetries) {
            ++retryCount;
            state = DownloadState.IDLE;
        } else {
            reportError(exception.getMessage(), exception);
        }
    }

    public void reportError(String message, Exception exception) {
        final StringBuilder sb = new StringBuilder();
        final StringBuilder sb2 = new StringBuilder();
        final String anotherString = sourceUri.toString();
        final int index = anotherString.indexOf(".");
        String string4 = "unk";
        // The part before the first dot keeps the scheme and the first host label; "unk" stands in
        // when there is no dot.
        sb2.append((index >= 0) ? anotherString.substring(0, index) : "unk").append("...");
        // A "file=" query parameter names the file better than the path, so it is preferred;
        // otherwise the text from the last slash onward is used.
        final int string5Index = anotherString.indexOf("file=");
        if (string5Index >= 0) {
            string4 = anotherString.substring(string5Index);
        }
        if (string5Index == -1) {
            final int lastIndexOf = anotherString.lastIndexOf('/');
            if (lastIndexOf >= 0) {
                string4 = anotherString.substring(lastIndexOf);
            }
        }
        sb2.append(string4);
        sb.append(String.format(AppBase.getStringByResId(R.string.s_loader_error_download), sb2));
        sb.append("\n");
        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
            // A message mentioning 404 marks the error as one that needs support, and that flag
            // stays set for later errors of this task.
            if (message.contains("404")) {
                supportEmailRequired = true;
            }
        }
        DownloadState errorState = DownloadState.ERROR;
        if (supportEmailRequired) {
            errorState = DownloadState.ERROR_SEND_EMAIL_TO_SUPPORT;
        }
        // The exception and message are attached to the chosen state object before updateState
        // publishes it to the listener.
        errorState.exception = exception;
        errorState.setAdditionMessage(sb.toString());
        updateState(errorState);
    }

    public DownloadState getState() {
        return state;
    }

    public long getSessionBytes() {
        return sessionBytes;
    }

    public void handleRetryAfter(HttpResponse response) {
        updateState(DownloadState.DELAY);
        // A null header makes getValue() throw, which the catch turns into the one-hour default,
        // the same as a non-numeric value.
        final Header header = response.getFirstHeader("Retry-After");
        try {
            retryAfter = Long.parseLong(header.getValue());
        } catch (Exception e) {
            retryAfter = 3600L;
        }
    }

    /**
     * When Play licensing is active the URI is passed through PlayLicenseManager; if the result is
     * not a valid URI the original is kept unchanged.
     */
    public URI rewriteUri(URI uri) {
        URI uri2 = uri;
        if (PlayLicenseManager.isPlayEnabled()) {
            try {
                uri2 = new URI(PlayLicenseManager.passThrough(uri.toString()));
            } catch (URISyntaxException ex) {
            }
        }
        return uri2;
    }

    public HttpResponse sendRequest(HttpClient httpClient, BasicHttpContext httpContext, URI url) throws IOException {
        // Plain http is rebuilt as https with every other component kept, so requests, including
        // redirect targets, go out over https.
        if ("http".equals(url.getScheme())) {
            try {
                url = new URI("https", url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getFragment());
            } catch (URISyntaxException e) {
                throw new IOException("Invalid URI", e);
            }
        }
        HttpGet httpGet = new HttpGet(url.toString());
        HttpParams params = httpClient.getParams();
        // Connect and read timeouts are two seconds each; a stalled read then surfaces as an
        // IOException and goes through the retry count.
        HttpConnectionParams.setConnectionTimeout(params, 2000);
        HttpConnectionParams.setSoTimeout(params, 2000);
        HttpConnectionParams.setStaleCheckingEnabled(params, true);

        // With bytes already on disk an open-ended Range asks for the rest of the file; the server
        // should then answer 206, which checkStatusCode relies on.
        if (downloadedBytes > 0L) {
            httpGet.setHeader("Range", "bytes=" + downloadedBytes + "-");
        }
        return httpClient.execute(httpGet, httpContext);
    }

    /**
     * Sets the resume offset from the existing file; a missing file means starting at zero.
     */
    public void initResumeOffset(File file) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            downloadedBytes = raf.length();
            // For an unfinished file the offset is rounded down to whole filesystem blocks and
            // then moved one block back, so a possibly partly written last block is fetched again.
            if (!state.isComplete()) {
                // Resume from the last whole block, one block back
                StatFs statFs = new StatFs(file.getParent());
                // Example with 4096-byte blocks: a length of 10000 gives 10000 / 4096 = 2, minus 1
                // is 1, times 4096 is 4096; a length of 3000 gives -1, which is clamped to 0.
                downloadedBytes = (downloadedBytes / statFs.getBlockSizeLong()) - 1;
                if (downloadedBytes < 0) {
                    downloadedBytes = 0;
                } else {
                    downloadedBytes *= statFs.getBlockSizeLong();
                }
            } else {
                // A complete file keeps its full length, and that length becomes initialOffset for
                // total and progress figures.
                initialOffset = downloadedBytes;
            }
        } catch (FileNotFoundException ex2) {
            downloadedBytes = 0;
        } catch (IllegalArgumentException | IOException e) {
            reportException(new Exception(DownloadErrorMsg.READING_FILE.toString(), e));
        }
    }

    public long getTotalSize() {
        return initialOffset + contentLength;
    }

    /**
     * Sets the download state to {@link DownloadState#PAUSED PAUSED} unless
     * it is already complete or stopped.
     */
    public void pauseIfIncomplete() {
        if (!state.isComplete() && !state.isStopped()) {
            updateState(DownloadState.PAUSED);
        }
    }

    /**
     * Returns 0 before any response length is known, which avoids dividing by zero.
     */
    public float getProgressPercent() {
        if (contentLength == 0) return 0f;
        return 100.0f * downloadedBytes / (initialOffset + contentLength);
    }

    public void updateState(DownloadState state) {
        this.state = state;
        notifyStateChanged();
    }

    @Override
    public void run() {
        try {
            // The compressed variant is tried only for a fresh download, since a partial file
            // holds decompressed bytes that cannot be resumed within the .xz stream.
            if (xzDownloadEnabled) {
                URI checkedUri = new URI(sourceUri.getScheme(), sourceUri.getUserInfo(), sourceUri.getHost(),
                        sourceUri.getPort(), sourceUri.getPath() + ".xz", sourceUri.getQuery(), sourceUri.getFragment());
                // The acceptor returns true on 404, so download() returns false and control falls
                // through to the plain URI; any other outcome of the .xz attempt ends run() here.
                if (initialOffset == 0 && download(checkedUri, integer -> (integer == HttpURLConnection.HTTP_NOT_FOUND), XZInputStream::new)) {
                    return;
                }
            }

            // The state is reset to IDLE because download() does nothing unless the task is idle,
            // and the .xz attempt may have changed the state.
            state = DownloadState.IDLE;
            download(sourceUri, null, null);
        } catch (URISyntaxException e) {
            // If the .xz URI cannot be built, the plain URI is downloaded directly.
            download(sourceUri, null, null);
        }
    }

    /**
     * Returns false only when checkStatusCode declines the response, meaning a status accepted by
     * acceptAlternative or a 503; in every other case, including failures, it returns true.
     */
    public boolean download(URI sourceUri, Function<Integer, Boolean> acceptAlternative, StreamWrapper streamWrapper) {
        if (state.isIdle()) {
            DownloadConnection connection = new DownloadConnection();
            try {
                // A stopped state, such as canceled, ends the attempt before any connection is
                // made.
                if (state.isStopped()) {
                    return true;
                }

                connection.createHttpClient();
                connection.connectTo(sourceUri);
                connection.followRedirects();

                if (!connection.checkStatusCode(acceptAlternative)) {
                    return false;
                }

                // This is set after the status check because a non-206 answer has already reset
                // downloadedBytes to zero, so the offset matches what the server will actually
                // send.
                initialOffset = downloadedBytes;
                connection.checkResponse();

                // The state is checked again because cancel or pause may arrive while connecting.
                if (!state.isStopped()) {
                    connection.startDownload(streamWrapper);
                    connection.transferData();
                    connection.verifyDownload();
                }
            } catch (IOException e) {
                // IO problems count toward the retry limit, while argument errors, such as a file
                // or path that cannot be opened, are reported as no place to write.
                handleFailure(e);
            } catch (IllegalArgumentException e) {
                reportException(new IllegalArgumentException(DownloadErrorMsg.NO_PLACE_TO_WRITE.toString(), e));
            } catch (Exception e) {
                reportException(e);
            } finally {
                // Runs on every path, including early returns, so the client, streams and output
                // file are released and a canceled file is deleted.
                connection.closeResources();
            }
        }
        return true;
    }

    public void markComplete() {
        updateState(DownloadState.COMPLETE);
    }

    public void notifyStateChanged() {
        notifyListener(getState());
    }

    public void reportException(Exception e) {
        reportError(e.getMessage(), e);
    }

    public void deleteTargetFile() {
        if (targetFile.exists()) {
            targetFile.delete();
        }
    }

    public long getRetryAfter() {
        return retryAfter;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    /**
     * Lets run() wrap the response stream, for example with XZInputStream, so the transfer loop
     * writes decompressed bytes.
     */
    public interface StreamWrapper {
        InputStream wrap(InputStream inputStream) throws IOException;
    }

    /**
     * Stores the resources needed for file transfer.
     *
     * <p>
     * Extracting this code from the {@link DownloadTask} class allows for shared
     * storage of the {@link DownloadTask} fields. Otherwise the fields would have
     * to be stored here as well.
     * </p>
     */
    public class DownloadConnection {
        /**
         * Last computed progress percent; reporting happens when it differs from
         * lastReportedPercent or when enough time has passed.
         */
        public int progressPercent;
        public int lastReportedPercent;
        public HttpClient httpClient = null;
        public RandomAccessFile outputFile = null;
        public InputStream inputStream = null;
        public HttpResponse response = null;
        public MessageDigest digest;
        public boolean aborted = false;
        /**
         * Buffer of 64 KiB used both for re-hashing resumed bytes and for each network read.
         */
        public final byte[] buffer = new byte[65536];
        public final StopWatch throttleTimer = new StopWatch();
        public final StopWatch progressTimer = new StopWatch();
        public long speedWindowStart = 0;
        public long bytesInWindow = 0;
        public long speed = 0;

        /**
         * Elapsed-time threshold in milliseconds on throttleTimer after which the loop sleeps
         * briefly.
         */
        private static final int TRANSFER_SLICE_SIZE = 3000;

        public final BasicHttpContext httpContext = new BasicHttpContext();
        public final DefaultRedirectHandler redirectHandler = new DefaultRedirectHandler();

        public URI currentUri = null;

        public void transferData() throws IOException, InterruptedException {
            int read;

            long fileChunkStartTime = System.currentTimeMillis();
            long currentTime = System.currentTimeMillis();

            try {
                // The loop ends when the stream reaches its end or when another thread changes the
                // state to something inactive, such as paused or canceled.
                while (getState().isActive()) {
                    // The loop fails with the "no data" message as soon as updates stop being
                    // supported, and the failure goes through the retry logic.
                    if (!UpdateFiles.isUpdateSupported()) {
                        throw new IOException(AppBase.getStringByResId(R.string.am_download_no_data));
                    }

                    if ((read = inputStream.read(buffer)) == -1) {
                        return;
                    }

                    // The digest is updated in read order, so after startDownload's re-hash it
                    // covers the whole file from byte zero.
                    if (digest != null) {
                        digest.update(buffer, 0, read);
                    }
                    outputFile.write(buffer, 0, read);
                    downloadedBytes += read;
                    sessionBytes += read;

                    bytesInWindow += read;
                    currentTime = System.currentTimeMillis();
                    // Speed is measured over windows of at least one second; for example 2,000,000
                    // bytes in 1,250 ms gives 1,600,000 bytes per second.
                    if ((currentTime - speedWindowStart) >= 1000) {
                        speed = bytesInWindow * 1000 / (currentTime - speedWindowStart);
                        DownloadWorker.setTotalBytes(speed);

                        speedWindowStart = currentTime;
                        bytesInWindow = 0;
                    }

                    if (throttleTimer.getElapsedTime() > TRANSFER_SLICE_SIZE) {
                        // After each slice longer than 3000 ms the thread sleeps for 10 ms, and an
                        // interrupt during the sleep leaves the loop as InterruptedException.
                        Thread.sleep(10);
                        throttleTimer.start();
                    }

                    // Example: initialOffset 0, contentLength 1,000,000 and sessionBytes 65,536
                    // give 6 percent.
                    progressPercent = (int) (100 * (initialOffset + sessionBytes) / contentLength);
                    // Listeners are notified at most once per percent step, plus at least every
                    // 1.5 seconds when the percent has not changed.
                    if (progressTimer.getElapsedTime() > 1500 || lastReportedPercent != progressPercent) {
                        lastReportedPercent = progressPercent;
                        notifyStateChanged();
                        progressTimer.start();
                    }
                }
            } finally {
                progressTimer.stop();
            }
        }

        public void closeResources() {
            // Resets the speed figure reported to DownloadWorker, since no transfer is running any
            // more.
            DownloadWorker.setTotalBytes(0);

            // Anything short of completion counts as aborted; an aborted transfer aborts the
            // request instead of reading the rest of the body.
            if (!getState().isComplete() || !UpdateFiles.isUpdateSupported()) {
                aborted = true;
            }

            try {
                if (outputFile != null) {
                    outputFile.close();
                    outputFile = null;
                }
            } catch (IOException e) {
            }

            try {
                if (response != null) {
                    final HttpEntity httpEntity = response.getEntity();
                    if (httpEntity != null) {
                        // Consuming the entity drains the remaining body so the connection can be
                        // reused; aborting drops it without waiting for more data.
                        if (aborted) {
                            if (request != null) {
                                request.abort();
                                request = null;
                            }
                        } else {
                            httpEntity.consumeContent();
                        }
                    }
                }
            } catch (Exception ex) {
            }

            try {
                if (inputStream != null) {
                    // The input stream is closed only when not aborted, and the reference is
                    // cleared in both cases.
                    if (!aborted) {
                        inputStream.close();
                    }
                    inputStream = null;
                }
            } catch (IOException e) {
            }

            try {
                if (httpClient != null) {
                    httpClient.getConnectionManager().shutdown();
                    if (httpClient instanceof HttpClientFactory2) {
                        ((HttpClientFactory2) httpClient).release();
                    } else if (httpClient instanceof HttpClientImpl) {
                        ((HttpClientImpl) httpClient).close();
                    }
                    httpClient = null;
                    request = null;
                }
            } catch (Exception e) {
            }


            // A canceled download leaves no partial file behind, even when the cancel arrived in
            // the middle of a transfer.
            if (getState() == DownloadState.CANCELED) {
                deleteTargetFile();
            }
        }

        /**
         * Opens the target file, wraps the response body if a wrapper is given, and prepares the
         * digest and progress counters before transferData runs.
         */
        public void startDownload(StreamWrapper streamWrapper) throws FileNotFoundException, IOException, NoSuchAlgorithmException {
            updateState(DownloadState.DOWNLOADING);
            DownloadWorker.setCurrentFileName(targetFile.getName());

            outputFile = new RandomAccessFile(targetFile, "rw");
            final InputStream inputStream = response.getEntity().getContent();

            this.inputStream = (streamWrapper != null) ? streamWrapper.wrap(inputStream) : inputStream;

            // Incremental MD5 is used only when the resume offset is at most 200 MiB; above that
            // the digest stays null and verifyDownload hashes the finished file instead.
            digest = (downloadedBytes <= 209715200L) ? MessageDigest.getInstance("MD5") : null;

            // On resume the existing bytes are read back and hashed first, so the digest ends up
            // covering the whole file.
            if (downloadedBytes > 0L && digest != null) {
                outputFile.seek(0L);
                long n = 0L;
                while (n < downloadedBytes) {
                    final long n2 = downloadedBytes - n;
                    // Each read is capped at the buffer size or at the bytes left before the
                    // resume offset, whichever is smaller.
                    final int read = outputFile.read(buffer, 0, (n2 < buffer.length) ? ((int) (downloadedBytes - n)) : buffer.length);
                    n += read;
                    digest.update(buffer, 0, read);
                }
            }
            // Writing continues exactly at the resume offset and overwrites anything after it,
            // such as the block dropped by initResumeOffset.
            outputFile.seek(downloadedBytes);

            // Prepare for the data transfer
            progressTimer.start();
            progressPercent = (int) (100 * initialOffset / contentLength);
            lastReportedPercent = 0;
            speedWindowStart = System.currentTimeMillis();
            bytesInWindow = 0;
        }

        /**
         * Returns false to decline the response, throws on errors, and returns true only for a 2xx
         * status.
         */
        public boolean checkStatusCode(Function<Integer, Boolean> acceptAlternative) throws IOException {
            StatusLine statusLine = response.getStatusLine();
            int code = statusLine.getStatusCode();
            // The caller's acceptor is checked first, so a 404 on the .xz variant causes a quiet
            // fallback instead of an error.
            if (acceptAlternative != null && acceptAlternative.apply(code)) {
                return false;
            }
            
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                // Listeners see the not-found state first, and the IOException that follows goes
                // through the retry count.
                notifyListener(DownloadState.ERROR_DOWNLOAD_FILE_NOT_EXIST);
                throw new IOException("file not found");
            }

            if (code == HttpURLConnection.HTTP_UNAVAILABLE) {
                handleRetryAfter(response);
                return false;
            }

            // A 200 in answer to a Range request means the server sent the whole file, so both
            // counters restart from zero and the file is overwritten from the start.
            if (code != HttpURLConnection.HTTP_PARTIAL && downloadedBytes > 0) {
                downloadedBytes = 0;
                sessionBytes = 0;
            }
            // 200 OK is ok as well as 206 Partial Content
            if (code / 100 != 2) {
                // contentLength here still holds the value from an earlier response, because
                // checkResponse sets it only after this check.
                if (code == 416 && downloadedBytes < contentLength) {
                    throw new IOException("Wrong offset [" + downloadedBytes + "], size is [" + contentLength + "]");
                }

                throw new IOException(String.format(DownloadErrorMsg.NET_HTTP_RESPONSE_CODE.toString(), code));
            }
            return true;
        }

        public void followRedirects() throws IOException, ProtocolException, URISyntaxException {
            int i = 0;
            // Each redirect target is requested in turn; the fifth redirect raises the counter to
            // 5 and fails after its request has been sent.
            while (redirectHandler.isRedirectRequested(response, httpContext)) {
                currentUri = redirectHandler.getLocationURI(response, httpContext);

                if (PlayLicenseManager.hasPlayLicenseNumber()) {
                    currentUri = new URI(PlayLicenseManager.passThrough(currentUri.toString()));
                }

                // The previous body is consumed before the next request so the connection is
                // released for reuse.
                response.getEntity().consumeContent();
                response = sendRequest(httpClient, httpContext, currentUri);

                if ((i += 1) > 4) {
                    throw new IOException(DownloadErrorMsg.NET_TOO_MANY_REDIRECTS.toString());
                }
            }
        }

        public void checkResponse() throws IOException {
            // A length below 1, including -1 for an unknown length, is rejected because progress
            // math divides by contentLength.
            contentLength = response.getEntity().getContentLength();
            if (contentLength < 1) {
                throw new IOException(DownloadErrorMsg.NET_UNKNOWN_CONTENT_LENGHT.toString());
            }

            File parentFile = targetFile.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                // Only the immediate parent is created, and its result is not checked; StatFs then
                // needs that directory to exist.
                parentFile.mkdir();
            }
            StatFs statFs = new StatFs(targetFile.getParent());
            long availableBytes = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
            // The space still needed is expectedSize minus the bytes already present; for example
            // 500 MB expected with 100 MB on disk needs 400 MB free.
            if (((expectedSize - initialOffset)) > availableBytes) {
                throw new DeviceException(String.format(DownloadErrorMsg.NO_SPACE.toString(), targetFile.getAbsolutePath()));
            }
        }

        public void verifyDownload() throws Exception {
            DownloadState state = getState();

            // Verification runs only while the state is active, so a transfer that was paused or
            // canceled in the loop is not checked.
            if (state.isActive()) {
                String checksum;
                if (digest != null) {
                    byte[] bytes = digest.digest();
                    // BigInteger drops leading zero bytes, so the hex string is left-padded to the
                    // 32 characters of an MD5.
                    BigInteger bigInteger = new BigInteger(1, bytes);
                    final StringBuilder sb = new StringBuilder(bigInteger.toString(16));
                    while (sb.length() < 32) {
                        sb.insert(0, "0");
                    }

                    checksum = sb.toString();
                } else {
                    checksum = UpdateFiles.computeFileMd5(targetFile);
                }

                String error = "";
                if (!checksum.equals(expectedMd5)) {
                    error = AppBase.getStringByResId(R.string.err_wrong_md5);
                    // A checksum mismatch deletes the file, so the next attempt starts from zero.
                    deleteTargetFile();
                }

                if (!(expectedSize == outputFile.length())) {
                    if (!TextUtils.isEmpty(error)) {
                        error += ",\n";
                    }
                    error += AppBase.getStringByResId(R.string.err_wrong_file_size);
                }

                // Checksum and size errors are thrown as a plain Exception, which download()
                // reports as an error instead of retrying, with the support flag set.
                if (!TextUtils.isEmpty(error)) {
                    supportEmailRequired = true;
                    throw new Exception(error);
                }

                // The checksum is written next to the file before the state becomes COMPLETE.
                UpdateFiles.writeMd5File(targetFile.getAbsolutePath(), checksum);
                updateState(DownloadState.COMPLETE);
            }
        }

        public void connectTo(URI sourceUri) throws IOException {
            currentUri = sourceUri;
            response = sendRequest(httpClient, httpContext, sourceUri);
        }

        /**
         * Publishes CONNECTING, then builds a client with the app user agent; AbstractHttpClient
         * instances get the default request retry handler.
         */
        public void createHttpClient() {
            updateState(DownloadState.CONNECTING);
            httpClient = HttpClientFactory.createHttpClient(getUserAgent());
            if (httpClient instanceof AbstractHttpClient) {
                ((AbstractHttpClient) httpClient).setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler());
            }
        }

        /**
         * Product id followed by the canonical app version, separated by a space.
         */
        public String getUserAgent() {
            return AppBase.getStringByResId(R.string.product_id) + " " + AppBase.getCanonicalAppVersionEx(true, false);
        }
    }
}
