/*
 * Connects a RadioClient network session to a voice worker thread and one application listener.
 * Commands from callers (recording start and stop, volume, lock changes, connection loss) are
 * posted as VoiceThreadMessage values or runnables to the VoiceWorker in workerRef. Network
 * callbacks are forwarded to the Listener in listenerRef, and most of these calls do nothing when
 * their target is null. initWithCallback must run first: it creates the worker, and the worker's
 * thread starts only when connect calls back. Voice frames and stream-end markers go out as
 * datagrams on the shared channel context, and a delayed protocol message 10 becomes an
 * INSTANT_STOP on the worker.
 */
package pl.galnovex.cb.client;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.socket.DatagramPacket;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.cb.api.model.LoginResult;
import pl.galnovex.codec.exception.CodecException;
import pl.galnovex.dsp.DspException;

import unnamed.AudioProcessor;
import unnamed.Logger;
import unnamed.MessageProcessor;
import unnamed.MessageWithArgs;
import unnamed.PacketHeader;
import unnamed.PendingMessage;
import unnamed.VoiceEncoder;
import unnamed.VoiceWorker;

public class VoiceService extends RadioClient {
    public static final String TAG2 = "VoiceService";
    /**
     * Held atomically so callbacks from network, worker and main threads all read the current
     * listener; logout sets it back to null, after which notifications are dropped.
     */
    public final AtomicReference<Listener> listenerRef = new AtomicReference<>();
    public final AtomicReference<byte[]> keyB = new AtomicReference<>();
    public final AtomicReference<byte[]> keyC = new AtomicReference<>();
    public final AtomicReference<byte[]> keyA = new AtomicReference<>();
    public final AtomicReference<byte[]> keyD = new AtomicReference<>();
    /**
     * Filled by setKeys with a fixed-size list view over its varargs array.
     */
    public final AtomicReference<List<byte[]>> pendingChunks = new AtomicReference<>();
    public final AtomicReference<VoiceWorker> workerRef = new AtomicReference<>();
    /**
     * Last requested volume, stored unclamped; each new worker built in initWithCallback starts
     * with it.
     */
    public float volume = 1.0f;

    public VoiceService() {
    }

    /**
     * Runs a, which must be non-null, then b only if it is present.
     */
    public static void runBoth(Runnable a, Runnable b) {
        a.run();
        if (b != null) {
            b.run();
        }
    }

    public void notifyStats(int count, int q1, int q2, int q3, int q2a) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onStats(count, q1, q2, q3, q2a);
        }
    }

    public void notifyPair(int q2, int q3) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onPair(q2, q3);
        }
    }

    public void init2(final ClientParams clientParams, final Context context) {
        initWithCallback(clientParams, context, null);
    }

    public void setListener(Listener listener) {
        listenerRef.set(listener);
    }

    public void stopRecord2() {
        final VoiceWorker worker = workerRef.get();
        if (worker != null) {
            Logger.debug(TAG2, "stopRecord()");
            worker.post(VoiceThreadMessage.PRE_STOP_RECORD);
        }
    }

    public void startRecord(int option) {
        final VoiceWorker worker = workerRef.get();
        if (worker != null) {
            Logger.debug(TAG2, "startRecord(%s)", option);
            // A positive option travels as the first message argument, for example startRecord(3)
            // posts PRE_START_RECORD with args 3 and 0; zero or negative sends the bare enum
            // value.
            worker.post(option > 0 ? new MessageWithArgs(VoiceThreadMessage.PRE_START_RECORD, option, 0) : VoiceThreadMessage.PRE_START_RECORD);
        }
    }

    public VoiceLock createVoiceLock() {
        return new VoiceLockImpl();
    }

    @Override
    public boolean isConnectionReady() {
        // True only when called on the main thread's looper, whatever the network state.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void setVolume2(final float volume) {
        this.volume = volume;
        final VoiceWorker worker = workerRef.get();
        if (worker != null) {
            Logger.debug(TAG2, "setVolume(%.3f)", volume);
            // The worker gets a value limited to 0..1, for example 1.5 becomes 1.0 and -0.2
            // becomes 0, packed as raw float bits so it fits the int argument.
            final float clampedVolume = Math.max(0, Math.min(volume, 1));
            worker.post(new MessageWithArgs(VoiceThreadMessage.SET_VOLUME, Float.floatToIntBits(clampedVolume), 0));
        }
    }

    /**
     * Runs as the connect callback; the thread is started under the service monitor so it cannot
     * interleave with init, logout or lock posts, and the caller's runnable runs only afterwards.
     */
    private void startWorker(final VoiceWorker worker, final Runnable runnable) {
        synchronized (VoiceService.this) {
            final Thread workerThreadLocal = worker.getThread();
            if (workerThreadLocal != null) {
                workerThreadLocal.start();
            }
        }
        if (runnable != null) {
            runnable.run();
        }
    }


    public void requestLock(BooleanCallback sendRequestCB) {
        final Listener listenerLocal = listenerRef.get();
        if (listenerLocal != null) {
            listenerLocal.onLockRequest(sendRequestCB);
        } else {
            // With no listener the request is answered at once as refused, so the caller's
            // callback always gets a result.
            sendRequestCB.onResult(false, false);
        }
    }

    public void requestForceLock(BooleanCallback sendRequestCB) {
        final Listener listenerLocal = listenerRef.get();
        if (listenerLocal != null) {
            listenerLocal.onForceLockRequest(sendRequestCB);
        } else {
            sendRequestCB.onResult(false, false);
        }
    }

    public void initWithCallback(final ClientParams clientParams, final Context context, final Runnable connectionListener) {
        synchronized (this) {
            Logger.info(TAG2, "init(%s)", clientParams);
            // A fresh worker replaces any earlier one in workerRef; its thread is not running
            // until connect invokes the callback below.
            final VoiceWorker worker = new VoiceWorker(this, context, volume);
            workerRef.set(worker);
            super.connect(clientParams, () -> startWorker(worker, connectionListener));
        }
    }

    @Override
    public void onLoggedIn(LoginResult loginResult) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onLoggedIn(loginResult);
        }
    }

    @Override
    public void startLocationService(Runnable onStart, Runnable afterSet) {
        // Both runnables run on the shared serial executor, off the calling thread and in
        // submission order with other serial tasks.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> runBoth(onStart, afterSet));

    }

    private void releaseBuffer(final ByteBuf buf, Future<? super Void> future) throws Exception {
        // Reports the bytes the buffer held, read from its writer index, then drops the reference
        // taken before the write.
        onBytesWritten(buf.writerIndex());
        buf.release();
    }

    @Override
    public void onPingResult(int time, int unackedCount) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onPingResult(time, unackedCount);
        }
    }

    @Override
    public void onPingTimeout(int timeout) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onPingTimeout(timeout);
        }
    }

    public final void onBytesWritten(int count) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onBytesWritten(count);
        }
    }

    /**
     * Each argument is stored into one of the four key references as assigned below, and the
     * remaining arrays become pendingChunks.
     */
    public void setKeys(byte[] keyA, byte[] keyB, byte[] keyC, byte[] keyD, byte[]... pendingChunks) {
        this.keyA.set(keyA);
        this.keyD.set(keyB);
        this.keyB.set(keyC);
        this.keyC.set(keyD);
        this.pendingChunks.set(Arrays.asList(pendingChunks));
    }

    /**
     * Returns false without touching data when no channel context exists; otherwise processes,
     * reports, encodes and sends one frame and returns true before the write completes.
     */
    public boolean sendVoiceData(final int messageId, final int p1, byte[] data, final AudioProcessor tea, final VoiceEncoder codec) throws CodecException, DspException {
        int sessionId = getSessionIdValue();
        DatagramPacket dp;
        ByteBuf buf;
        ChannelHandlerContext remoteContext = channelContext.get();
        if (remoteContext == null) {
            return false;
        }
        // The optional processor runs before listeners see the bytes and before encoding, so both
        // observe its output.
        if (tea != null) {
            tea.process(data);
        }
        notifyBytes(data, 0, data.length, true);
        int compressedLength = codec.encode(data, data.length);
        // The capacity is the encoded length plus 12 bytes for the header written ahead of the
        // payload.
        buf = remoteContext.alloc().buffer(compressedLength + 12);
        // Only the low 8 bits of messageId are kept, for example 0x1234 becomes 0x34.
        PacketHeader.writeVoiceHeader(buf, (byte) 0, (short) 20, p1, (short) (messageId & 0xFF), 0, sessionId);
        buf.writeBytes(codec.getEncoded(), 0, compressedLength);
        dp = new DatagramPacket(buf, serverAddress);
        // The extra reference keeps the buffer alive until the write listener has read its writer
        // index and released it.
        buf.retain();
        remoteContext.channel().writeAndFlush(dp).addListener(future -> releaseBuffer(buf, future));
        return true;
    }

    @Override
    public void onSessionReady() {
        final Listener l = listenerRef.get();
        if (l != null) {
            l.onSessionReady();
        }
    }

    @Override
    public void onReconnectRequired(boolean immediate) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onReconnectRequired(immediate);
        }
        // The listener hears about the loss first, then the worker is told so it can react on its
        // own thread.
        final VoiceWorker worker = workerRef.get();
        if (worker != null) {
            worker.post(VoiceThreadMessage.CONNECTION_LOST);
        }
    }

    public void sendStreamEnd(final int messageId, final int p1) {
        final ByteBuf packetBuf;
        final long sessionId;
        ChannelHandlerContext remoteContext = channelContext.get();
        if (remoteContext == null) {
            return;
        }
        // Silently does nothing when there is no channel context.
        packetBuf = remoteContext.alloc().buffer(16);
        // session id treated as unsigned 32-bit
        sessionId = 0xffffffffL & getSessionIdValue();
        final short mid = (short) (messageId & 0xFF);
        PacketHeader.writeStreamEndHeader(packetBuf, p1, mid, sessionId);
        packetBuf.retain();
        final DatagramPacket packet = new DatagramPacket(packetBuf, serverAddress);
        // Every completed write logs, writes the same packet again while the buffer's count is
        // above one, re-adding this listener, and then drops one reference.
        final GenericFutureListener<Future<? super Void>> listener = new GenericFutureListener<Future<? super Void>>() {
            @Override
            public void operationComplete(Future<? super Void> future) {
                Logger.info(TAG2, "sent stream end sid:%d mid:%d", sessionId, mid);
                // the extra reference makes the packet go out a second time
                if (packetBuf.refCnt() > 1) {
                    remoteContext.channel().writeAndFlush(packet).addListener(this);
                }
                packetBuf.release();
            }
        };
        remoteContext.channel().writeAndFlush(packet).addListener(listener);
    }

    @Override
    public MessageProcessor createProtocol(MessageProcessor.Callback reader) {
        // Bound to the main looper, so delayed protocol messages such as the instant stop are
        // handled on the main thread.
        return new MessageProcessor(Looper.getMainLooper(), reader);
    }

    @Override
    public boolean handleMessage(final MessageProcessor connection, final int what, final int sessionId, final int messageId, final Object message) {
        final VoiceWorker worker;
        // message 10 is the delayed instant stop scheduled by scheduleInstantStop
        if (what != 10) {
            // Other message codes are left for other handlers by returning false.
            return false;
        }
        Logger.verbose(TAG2, "handling instant stop sid:%d mid:%d", sessionId, messageId);
        worker = workerRef.get();
        if (worker != null) {
            // The session and message ids given to scheduleInstantStop pass through unchanged as
            // the two arguments.
            worker.post(new MessageWithArgs(VoiceThreadMessage.INSTANT_STOP, sessionId, messageId));
        }
        return true;
    }

    @Override
    public boolean handleRawPacket(ByteBuf from) {
        // Read before the buffer is handed on, so the listener gets the size even if the worker
        // consumes it.
        int readableBytes = from.readableBytes();
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onPacketReceived(readableBytes);
        }
        final VoiceWorker worker = workerRef.get();
        if (worker != null) {
            // The result is whatever the worker's post returns; without a worker the packet is
            // refused with false.
            return worker.post(from);
        }
        return false;
    }

    /**
     * Runs under the service monitor; it returns null when no worker exists, but super.logout,
     * removal of pending instant stops and clearing of the listener happen in both cases.
     */
    @Override
    public synchronized RadioClient.LogoutResult logout() {
        final VoiceWorker worker = workerRef.get();
        RadioClient.LogoutResult result;
        if (worker != null) {
            // Queued protocol messages tied to the worker are removed before EXIT is posted, so
            // none fire into a worker that is shutting down.
            cancelPendingMessages();
            worker.post(VoiceThreadMessage.EXIT);
            Thread thread = this.networkThread;
            if (thread != null) {
                thread.interrupt();
            }
            result = new RadioClient.LogoutResult() {
                {
                    worker.getThread();
                    Thread networkThreadLocal = VoiceService.this.networkThread;
                }
            };
            // Cleared before super.logout, so later calls on this service stop reaching the old
            // worker.
            workerRef.set(null);
        } else {
            result = null;
        }
        super.logout();
        for (int what : new int[]{10}) {
            protocolConnection.removeMessages(what);
        }
        listenerRef.set(null);
        return result;
    }

    /**
     * For each PendingMessage in the worker's list, removes protocol messages whose code equals
     * its id; other entries are skipped.
     */
    public final synchronized void cancelPendingMessages() {
        final VoiceWorker worker = workerRef.get();
        if (worker != null) {
            for (Object message : worker.getPendingMessages()) {
                if (message instanceof PendingMessage) {
                    PendingMessage pendingMessage = (PendingMessage) message;
                    protocolConnection.removeMessages(pendingMessage.getId());
                }
            }
        }
    }

    public void setWorkerOption(int option) {
        final VoiceWorker worker = workerRef.get();
        if (worker != null) {
            worker.setOption(option);
        }
    }

    /**
     * Removing first leaves at most one pending instant stop; the new one fires after 2000 ms
     * through handleMessage.
     */
    public void scheduleInstantStop(int sessionId, int messageId) {
        protocolConnection.removeMessages(10);
        protocolConnection.sendMessageDelayed(10, sessionId, messageId, 2000L);
    }

    @Override
    public void onLocationUpdated(double lat, double lon) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onLocation(lat, lon);
        }
    }

    public void notifyError(Listener.Error error) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onError(error);
        }
    }

    public final void notifyBytes(byte[] bytes, int offset, int count, boolean last) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onAudioData(bytes, offset, count, last);
        }
    }

    public void cancelMessage() {
        // Drops a pending instant stop before it fires.
        protocolConnection.removeMessages(10);
    }

    public void notifyLevel(int level) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onLevel(level);
        }
    }

    public void notifyLock(int p1) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onLock(p1);
        }
    }

    public void notifyStatus(int status) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onStatus(status);
        }
    }

    public void notifyProgress(int recordData, int progressValue, int encodedData) {
        final Listener listener = listenerRef.get();
        if (listener != null) {
            listener.onProgress(recordData, progressValue, encodedData);
        }
    }

    /**
     * Receives every notification this service forwards; it may be called from several threads.
     */
    public interface Listener {

        void onStatus(int progress);

        void onSessionReady();

        void onLoggedIn(LoginResult result);

        void onBytesWritten(int bytes);

        void onReconnectRequired(boolean immediate);

        void onStats(int aestime, int remainingBytes, int encoded, int nearTheEnd, int streamId);

        void onLock(int tone);

        void onPair(int count, int rawBytes);

        void onProgress(int recordData, int progressValue, int encodedData);

        void onLevel(int level);

        void onPingTimeout(int timeout);

        void onLockRequest(BooleanCallback sendRequestCB);

        void onForceLockRequest(BooleanCallback sendRequestCB);

        void onPacketReceived(int bytes);

        void onPingResult(int time, int unackedCount);

        void onLocation(double lat, double lon);

        void onAudioData(byte[] bytes, int offset, int count, boolean event);

        void onError(Error error);

        enum Error {
            START_RECORD_ERROR,
            NO_RECORD_PERMISSION
        }
    }

    public interface BooleanCallback {
        void onResult(Boolean a, Boolean b);
    }

    public class VoiceLockImpl implements VoiceLock {
        public final String tag = TAG2 + "-VL";
        /**
         * Every new lock starts FREE.
         */
        public AtomicReference<Status> statusRef = new AtomicReference<>(Status.FREE);

        public VoiceLockImpl() {

        }

        @Override
        public Status status() {
            return statusRef.get();
        }

        @Override
        public void setLocked(final boolean voiceLocked, final Runnable runnable) {
            // Without a worker nothing is posted and the runnable never runs.
            final VoiceWorker worker = workerRef.get();
            if (worker != null) {
                synchronized (VoiceService.this) {
                    // The status change and the runnable run later on the worker thread, in post
                    // order, not on the caller's thread.
                    worker.post((Runnable) () -> runLocked(voiceLocked ? Status.LOCKED : Status.FREE, runnable));
                }
            }
        }

        @Override
        public void enqueue(Runnable runnable) {
            final VoiceWorker worker = workerRef.get();
            if (worker != null) {
                synchronized (VoiceService.this) {
                    worker.post((Runnable) () -> runLocked(Status.QUEUED, runnable));
                }
            }
        }

        /**
         * Runs on the voice thread: the lock takes the status, then the runnable runs.
         */
        private void runLocked(Status status, Runnable runnable) {
            transition(status);
            if (runnable != null) {
                runnable.run();
            }
        }

        @Override
        public Status transition(Status newStatus) {
            if (newStatus == null) {
                throw new NullPointerException();
            }
            // Swapped atomically, so concurrent transitions each get a distinct previous status.
            Status prevStatus = this.statusRef.getAndSet(newStatus);
            Logger.info(tag, "change status: %s -> %s", prevStatus.name(), newStatus.name());
            return prevStatus;
        }

    }
}
