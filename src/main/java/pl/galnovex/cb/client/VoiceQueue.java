/*
 * Buffers incoming voice packets in a fixed ring indexed by 16-bit packet sequence, one message at
 * a time, then decodes them in order and writes them to an audio output. processPacket sends
 * packets of the current message through insertPacket into the ring, where they fill gaps or move
 * the write end forward. Packets of any other message are held in per-message priority queues
 * keyed by session id and message sequence. decodeAndPlay is called repeatedly: it first lets
 * drainPlayLater move held packets into the ring, then decodes the head slot, writes the PCM and
 * advances the head. A PlaybackController's numeric state is read and set throughout, and a
 * QueueListener is told when a message starts or stops and when the number of held queues changes.
 */
package pl.galnovex.cb.client;

import com.google.common.collect.Maps;

import io.netty.buffer.ByteBuf;

import java.util.AbstractQueue;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.Queue;

import pl.galnovex.codec.exception.CodecException;
import pl.galnovex.codec.opus.OpusDecoder;

import unnamed.PlaybackController;
import unnamed.AudioCodec;
import unnamed.Logger;
import unnamed.PacketHeader;

public class VoiceQueue {

    public static final String tag = "VoiceQueue";

    /**
     * Threshold, in milliseconds of buffered audio, that hasEnoughBuffered must reach before
     * playback is moved on; 0 disables the wait. It is volatile so it can be changed from another
     * thread.
     */
    public volatile int playThreshold = 500;
    public AudioCodec codec;

    /**
     * -1 means no message is in the ring. insertPacket sets it to 0 when the first audio packet of
     * a message arrives, and reset sets it back to -1.
     */
    public int state;
    /**
     * sid, mid and cid are copied from the first packet's header and passed to the listener's
     * onPlay and onStop.
     */
    public int sid;
    public int mid;
    public int cid;
    /**
     * Key of the message whose packets go into the ring; -1 when none. Any other key is diverted
     * to playLaterQueues.
     */
    public long currentKey = -1;
    /**
     * Key approved by the onPlayLaterRequest callback through play, so decodeAndPlay does not ask
     * the listener again for it.
     */
    public long lastPlayKey = -1;
    /**
     * Key whose packets processPacket rejects; set by discard and cleared once a packet of the
     * same session arrives more than 5 message sequences later.
     */
    public long lastSeqKey = -1;
    /**
     * Packet sequence of the stop control message, or -1 until one arrives for the current
     * message.
     */
    public int stopSeq;
    /**
     * readSeq is the packet sequence of the head slot and writeSeq is one past the last written
     * sequence, both wrapped into 0..65535.
     */
    public int readSeq;
    public int writeSeq;

    public int playedCount;
    public int lostCount;

    /**
     * Ring of payload buffers with their 12-byte header already skipped. A null slot is a gap left
     * for a lost packet. size counts gap slots too, which is how empty and full tell readIndex ==
     * writeIndex apart.
     */
    public final ByteBuf[] bufs;
    public int readIndex;
    public int writeIndex;
    public int size;

    /**
     * Holds packets deferred per message key, each queue ordered by packet sequence. queueMapOrder
     * keeps the keys in arrival order so messages are started first come, first served.
     */
    public final HashMap<Long, AbstractQueue<ByteBuf>> playLaterQueues = Maps.newHashMap();
    public final Queue<Long> queueMapOrder = new ArrayDeque<>();

    public static final long sidMask = PacketHeader.mask(32, 0);
    public static final long seqMask = PacketHeader.mask(8, 0);

    public VoiceQueue(int size) {
        this.bufs = new ByteBuf[size];
        reset();
    }

    // combines the session id with the 8-bit message sequence
    public static long key(long sid, short seq) {
        // Example: sid 5 and seq 3 give 5 * 256 + 3 = 1283, so each session and message pair maps
        // to one long.
        return (sid << 8) | seq;
    }

    /**
     * Orders the deferred priority queues by ascending packet sequence, so poll and peek return
     * the earliest packet first.
     */
    public static int comparePacketSeq(ByteBuf first, ByteBuf second) {
        return PacketHeader.readPacketSeq(first) - PacketHeader.readPacketSeq(second);
    }

    public static String getTag() {
        return tag;
    }

    /**
     * When seq2 is at or after seq1, the result is their plain difference, e.g. 3 to 10 gives 7.
     * Otherwise it is negative, so only forward distances count as large.
     */
    public static int seqDistance(short seq1, short seq2) {
        if (seq1 > seq2) {
            return (int)(seq2 - seq1 - 256);
        } else {
            return (int)(seq2 - seq1);
        }
    }

    public enum ProcessStatus {
        PROCESSED,
        FULL,
        REJECTED,
        PLAY_LATER;

        /**
         * Linear scan over the given values; with no arguments it returns false.
         */
        public boolean matchesAny(ProcessStatus... ss) {
            for (ProcessStatus s: ss) {
                if (this == s) return true;
            }
            return false;
        }
    }

    public void setCodec(AudioCodec codec) {
        this.codec = codec;
    }

    public void setPlayThreshold(int playThreshold) {
        this.playThreshold = playThreshold;
    }

    public boolean hasPending() {
        // True while the ring holds slots or any message is still held in playLaterQueues.
        return !empty() || (playLaterQueues.size() > 0);
    }

    public boolean isStalled() {
        // True when a message has started but the head slot is null (a gap or an empty ring) and
        // no held packets exist for the current key that could fill it.
        return state != -1 && !playLaterQueues.containsKey(currentKey) && currentBuf() == null;
    }

    public void discard(int pid, int seq) {
        // Blocks further packets of this message in processPacket and drops its held queue. The
        // listener is not notified here.
        this.lastSeqKey = key(pid & sidMask, (short)seq);
        playLaterQueues.remove(lastSeqKey);
        queueMapOrder.remove(lastSeqKey);
    }

    public void clearPlayLater() {
        // Removes every queue whose key is still in queueMapOrder, then reports the new count,
        // which can stay above zero if some queues were not listed in the order.
        for (long key : queueMapOrder) {
            playLaterQueues.remove(key);
        }
        queueMapOrder.clear();
        listener.onPlayLaterQueueChange(playLaterQueues.size());
    }

    public ProcessStatus processPacket(ByteBuf buf, PlaybackController play) {
        final long sid = PacketHeader.readSid(buf);
        final short seq = PacketHeader.readMsgSeq(buf);
        final long key = key(sid, seq);

        // lastSeqKey holds the key set by discard, so all packets of a discarded message end up
        // here.
        if (key == lastSeqKey) {
            // ignoring duplicate packet
            return ProcessStatus.REJECTED;
        }

        // Releases the block once the same session has moved on more than 5 messages. For example,
        // with last seq 3 and incoming seq 10 the distance is 7, so the block is cleared.
        if (lastSeqKey != -1) {
            short lastSeq = (short)(lastSeqKey & seqMask);
            long lastSid = lastSeqKey >>> 8;
            if (lastSid == sid && seqDistance(lastSeq, seq) > 5) {
                lastSeqKey = -1;
            }
        }
        // && binds tighter than ||, so a packet is deferred when another message is current, or
        // when its message already has a held queue. The second test keeps it behind its earlier
        // held packets so it does not jump ahead of them.
        if (currentKey != -1 && currentKey != key || playLaterQueues.containsKey(key)) {
            AbstractQueue<ByteBuf> queue = playLaterQueues.get(key);
            if (queue == null) {
                // The first packet of a new message creates its queue, registers its key in
                // arrival order and reports the new queue count.
                queue = new PriorityQueue<>(512, VoiceQueue::comparePacketSeq);
                playLaterQueues.put(key, queue);
                queueMapOrder.offer(key);
                listener.onPlayLaterQueueChange(playLaterQueues.size());
            }
            queue.offer(buf);
            return ProcessStatus.PLAY_LATER;

        } else {
            // Only packets of the current message, or of any message when none is current, reach
            // the ring.
            return insertPacket(buf, false, play);
        }
    }

    public final ProcessStatus insertPacket(ByteBuf buf, boolean firstCall, PlaybackController play) {
        // Parses into a per-thread reusable header, so no PacketHeader is allocated per packet.
        PacketHeader ph = threadHeaders.get();
        PacketHeader.parse(buf, ph);

        final long key = key(PacketHeader.readSid(buf), PacketHeader.readMsgSeq(buf));

        // Type 0xf marks a control packet, and its control value is read as unsigned 32 bits. For
        // audio packets ctlMsg is -1.
        final long ctlMsg = ph.type() == 0xf ? (0xffffffffL & ph.control()) : -1;
        final int v = ph.packetSeq();

        // The first audio packet of a message starts the ring. A control packet arriving while no
        // message is active skips this and is handled below.
        if (state == -1 && ctlMsg == -1) {
            // setup start of queue
            state = 0;
            readSeq = 0;
            writeSeq = v + 1;
            buf.skipBytes(12); // skip the 12-byte header
            bufs[writeIndex++] = buf;
            size++;
            currentKey = key;
            lastPlayKey = -1;
            sid = (int) ph.sid();
            mid = ph.mid();
            cid = ph.cid();
            stopSeq = -1;
            playedCount = 0;
            lostCount = 0;

            // firstCall is true when drainPlayLater starts a held message, which moves the
            // controller to 3 at once. Otherwise it waits in 1 until hasEnoughBuffered holds.
            if (firstCall || hasEnoughBuffered()) {
                play.setState(3);
            } else {
                play.setState(1);
            }
            return ProcessStatus.PROCESSED;
        }

        if (ctlMsg >= 0) {
            // control message 1 stops the current message
            if (ctlMsg == 1L) {
                // Recording stopSeq makes hasEnoughBuffered return true, and decodeAndPlay resets
                // the ring once readSeq comes within 1 of it.
                stopSeq = v;
                Logger.verbose(tag, "process stop for sid=%d mid=%d seq=%d", sid, mid, v);
                // With nothing left to play the message ends here: reset fires onStop, and the
                // controller goes to 4 if held messages wait, else to 0.
                if (empty()) {
                    reset();
                    if (playLaterQueues.size() == 0) {
                        play.setState(0);
                    } else {
                        play.setState(4);
                    }
                }
                // Starts playing out whatever is buffered instead of waiting for the threshold.
                if (play.isState(1)) {
                    play.setState(3);
                }
                buf.release();
                return ProcessStatus.PROCESSED;
            } else {
                // Other control values are only logged and then go through the same path as audio
                // packets below.
                Logger.error(tag, "process unk msg: %d", ctlMsg);
            }
        }

        if (full()) {
            return ProcessStatus.FULL;
        }

        // A sequence already inside the ring's range fills its gap slot in place, and readSeq,
        // writeSeq and size do not change.
        int slot = slotFor(v);
        if (slot != -1) {
            // fill a lost packet slot
            buf.skipBytes(12); // skip the 12-byte header
            bufs[slot] = buf;
        } else {
            // Forward distance from writeSeq. Example: writeSeq 100 and v 103 give offset 3, so
            // three slots are left null as gaps, the packet lands in the fourth and writeSeq
            // becomes 104. A late packet such as v 99 gives 65535 and is rejected.
            int offset = seqOffset(v);
            if (offset < 32) {
                writeIndex += offset;
                size += offset;
                if (writeIndex >= bufs.length) {
                    writeIndex -= bufs.length;
                }
                buf.skipBytes(12); // skip the 12-byte header
                bufs[writeIndex++] = buf;
                size++;
                writeSeq = v + 1;
            } else {
                return ProcessStatus.REJECTED;
            }
        }

        // Wraps after the write above, since writeIndex++ can reach bufs.length.
        if (writeIndex >= bufs.length) {
            writeIndex -= bufs.length;
        }
        if (writeSeq >= 65536) {
            writeSeq -= 65536;
        }

        // Leaves controller state 1 once enough audio is buffered, which is the same rule used for
        // the first packet.
        if (play.isState(1) && hasEnoughBuffered()) {
            play.setState(3);
        }

        return ProcessStatus.PROCESSED;
    }

    public final boolean empty() {
        // readIndex == writeIndex holds both when the ring is empty and when it is full, so size
        // decides between them.
        return readIndex == writeIndex && size == 0;
    }

    public final boolean full() {
        return readIndex == writeIndex && size > 0;
    }

    // index of the buffered slot for a sequence between readSeq and writeSeq, or -1
    public final int slotFor(int v) {
        // Returns -1 for v equal to readSeq as well, so the head slot is never replaced.
        if (empty()) {
            return -1;
        }

        // Unwrapped case, e.g. readIndex 10, readSeq 100, writeSeq 105, v 102 gives slot 12.
        if (readSeq < writeSeq) {
            if (v > readSeq && v < writeSeq) {
                v = readIndex + (v - readSeq);
            } else {
                v = -1;
            }
        } else if (readSeq > writeSeq) {
            if (v > readSeq && v < 65536) {
                v = readIndex + (v - readSeq);
            } else if (v < writeSeq) {
                v = readIndex + (65536 - readSeq + v);
            } else {
                v = -1;
            }
        } else {
            v = -1;
        }

        // Index wraps once; -1 is kept, since it is always below bufs.length.
        if (v >= bufs.length) {
            v -= bufs.length;
        }

        return v;
    }

    public final int seqOffset(int v) {
        // Distance from writeSeq counted forward modulo 65536, e.g. writeSeq 65530 and v 3 give 9.
        return v >= writeSeq? v - writeSeq : 65536 - writeSeq + v;
    }

    public void reset() {
        // Walks size slots from readIndex, wrapping at the end, releasing and nulling each
        // non-null buffer so gap slots are skipped. This leaves size at 0.
        state = -1;
        int index = readIndex;
        int last = bufs.length - 1;
        while (size > 0) {
            if (bufs[index] != null) {
                bufs[index].release();
                bufs[index] = null;
            }
            size--;
            if (index < last) {
                index++;
            } else {
                index = 0;
            }
        }
        readIndex = 0;
        writeIndex = 0;
        readSeq = 0;
        writeSeq = 0;
        // onStop fires only if a message was current, with its played and lost frame counts.
        // lastSeqKey and stopSeq are left as they are.
        if (currentKey != -1) listener.onStop(sid, mid, cid, playedCount, lostCount);
        currentKey = -1;
    }
    
    public final ByteBuf currentBuf() {
        // Can return null for a non-empty ring when the head slot is a gap.
        return empty()? null : bufs[readIndex];
    }

    public final boolean hasEnoughBuffered() {
        if (stopSeq != -1) {
            return true;
        }

        if (playThreshold == 0) {
            return true;
        }

        int bufferedSize = 0;
        if (codec != null && codec.getDecoder() instanceof OpusDecoder) {
            // With an Opus decoder each slot, gaps included, counts as 20 ms, e.g. 25 slots give
            // 500 ms, which meets the default threshold.
            bufferedSize = this.size * 20;
        } else {
            if (size > 0) {
                // Otherwise the payload bytes of non-null slots are summed, two bytes per sample,
                // and converted at 16000 samples per second. Example: three 640-byte buffers give
                // 960 samples, which is 60 ms.
                for (int index = readIndex; index != writeIndex; index = index < bufs.length - 1 ? index + 1 : 0) {
                    if (bufs[index] != null) {
                        bufferedSize += bufs[index].readableBytes() / 2;
                    }
                }
                bufferedSize = (bufferedSize * 1000) / 16000; //convert to ms
            }
        }

        return bufferedSize >= playThreshold;
    }

    public final void consumeHead() {
        if (empty()) return;

        // The slot is only cleared, not released; decodeAndPlay releases the buffer itself after
        // consuming.
        bufs[readIndex++] = null;
        readSeq++;
        size--;
        if (readIndex >= bufs.length) {
            readIndex -= bufs.length;
        }
        if (readSeq >= 65536) {
            readSeq -= 65536;
        }
    }

    private void startPlayback(VoicePlayer player, long playKey, PlaybackController callback, Boolean audioOutputStarted, Boolean start) {
        // start chooses between switchToVoiceCall and switchToMedia. audioOutputStarted is not
        // read.
        if (start) {
            player.switchToVoiceCall();
        } else {
            player.switchToMedia();
        }
        lastPlayKey = playKey;
        callback.setState(3);
    }

    public void play(VoicePlayer player, long playKey, PlaybackController callback, Boolean audioOutputStarted, Boolean start) {
        startPlayback(player, playKey, callback, audioOutputStarted, start);
    }

    /**
     * Key for which onPlay was last fired, so each message is announced once.
     */
    public long lastPlayedKey = -1;

    /**
     * Holds the encoded payload copied from the head buffer. Payloads longer than 2048 bytes are
     * logged and cut to this size.
     */
    public byte[] pcmBuffer = new byte[2048];

    public final ThreadLocal<PacketHeader> threadHeaders = new ThreadLocal<PacketHeader>() {
        @Override
        public PacketHeader initialValue() {
            return new PacketHeader();
        }
    };

    public boolean decodeAndPlay(final VoicePlayer audioOutput, final PlaybackController play, VoiceService.Listener callback) {
        long key = currentKey;
        // When the codec reports lossDecoded, the buffering and state checks below are skipped and
        // the current head is decoded.
        boolean lost = codec.lossDecoded();
        boolean fec = codec.supportsFec();

        if (!lost) {
            // Held packets are pulled in while the controller is in 3, 4 or 1, but frames are
            // decoded only in 3.
            if (play.isState(3, 4, 1)) {
                drainPlayLater(play);
            }
            if (play.isState(3)) {
                if (empty()) {
                    // Still inside a message that has not stopped and has nothing held: the
                    // controller goes to 1 to rebuffer.
                    if (state != -1 && stopSeq == -1 && !playLaterQueues.containsKey(key)) {
                        play.setState(1);
                    } else {
                        // The stop has been reached once the head is within one sequence of
                        // stopSeq, so the message is torn down and the next held one can start.
                        if (state != -1 && stopSeq != -1 && Math.abs(readSeq - stopSeq) <= 1) {
                            reset();
                            play.setState(playLaterQueues.size() == 0 ? 0 : 4);
                        } else {
                            play.setState(1);
                        }
                    }
                    return false;
                }
            } else {
                return false;
            }
        }

        ByteBuf buf = currentBuf();
        // Loss concealment through decodeLoss is used when the codec has no FEC or there is no
        // head buffer to recover from.
        boolean noData = lost && (!fec || buf == null);

        if (!noData && lost) {
            Logger.info(tag, "re-decoding packet because loss was decoded");
        }

        int pcmToCopy = 0;
        if (buf != null && !noData) {
            buf.markReaderIndex();
            if (buf.readableBytes() > pcmBuffer.length) {
                Logger.error(tag, "error: too small play buffer");
            }
            pcmToCopy = Math.min(buf.readableBytes(), pcmBuffer.length);
            if (buf.refCnt() == 0) {
                Logger.error(tag, "invalid refcnt [%d:%d] seq [%d:%d] readSize=%d", readIndex, writeIndex, readSeq, writeSeq, pcmToCopy);
            }
            buf.readBytes(pcmBuffer, 0, pcmToCopy);
        }

        boolean wrote = false;
        try {
            // A gap slot outside loss mode is passed to decode as a null array with length 0.
            int pcmSize = noData ? codec.decodeLoss() : codec.decode(buf == null ? null : pcmBuffer, pcmToCopy);

            // new message: ask the listener before starting playback
            if (lastPlayedKey != key && lastPlayKey != key) {
                // For a new message the listener must approve it. The silent listener answers at
                // once, so play sets lastPlayKey and the controller to 3 and decoding goes on. If
                // the answer is deferred, the head is kept and decoded again on a later call.
                play.setState(2);
                listener.onPlayLaterRequest((started, start) -> play(audioOutput, key, play, started, start));
                if (!play.isState(3)) {
                    return false;
                }
            }

            if (lastPlayedKey != key) {
                listener.onPlay(sid, mid, cid);
                lastPlayedKey = key;
            }

            // Writes only while the output holds fewer than channelCount * 2 queued bytes.
            // Otherwise nothing is written, the head is kept and false is returned.
            if (audioOutput.getQueuedBytes() < audioOutput.getChannelCount() * 2) {
                wrote = audioOutput.writeWithOffset(codec.getPcm(), 0, pcmSize, null);
            }
            if (!wrote) {
                return false;
            }

            if (callback != null) {
                callback.onAudioData(codec.getPcm(), 0, pcmSize, false);
            }

            // The head advances only after a successful write. A null head counts as lost, though
            // playedCount includes it too.
            consumeHead();
            if (buf != null) {
                buf.release();
            } else {
                lostCount++;
            }
            playedCount++;
            codec.onFramePlayed();
        } catch (CodecException e) {
            Logger.error(tag, "Codec error: " + e.getClass().getSimpleName() + " " + e.getMessage(), e);
            // A codec error drops the head slot so the same packet is not decoded again.
            consumeHead();
            return wrote;
        }

        return wrote;
    }

    public final void drainPlayLater(PlaybackController play) {
        // With no current message, the controller in 4 starts the oldest held message by inserting
        // its earliest packet with firstCall set. An insert that is not PROCESSED releases the
        // buffer.
        if (currentKey == -1 && queueMapOrder.size() > 0) {
            if (play.isState(4)) {
                long key = queueMapOrder.poll();
                AbstractQueue<ByteBuf> queue = playLaterQueues.get(key);
                ByteBuf buf = queue.poll();
                ProcessStatus ps = insertPacket(buf, true, play);
                switch (ps) {
                case PLAY_LATER:
                case REJECTED:
                case FULL:
                    Logger.warn(tag, "updateFromPlayLaterQueue process first buffer failed: %s", ps.name());
                    buf.release();
                    break;
                default:
                }

                if (queue.isEmpty()) {
                    playLaterQueues.remove(key);
                    listener.onPlayLaterQueueChange(playLaterQueues.size());
                }
            }
        }

        // After a new message starts above, currentKey is set, so the same call goes on to drain
        // the rest of its queue.
        if (currentKey == -1) {
            return;
        }

        final long key = currentKey;
        AbstractQueue<ByteBuf> queue = playLaterQueues.get(key);
        if (queue == null) {
            return;
        }

        boolean done = false;
        int count = 0;
        ProcessStatus status;

        // Moves at most 100 packets per call, in sequence order, while the ring has room.
        while (!done && !full() && !queue.isEmpty() && count < 100) {
            ByteBuf buf = queue.peek();
            status = insertPacket(buf, true, play);
            switch (status) {
                case PROCESSED:
                    // PROCESSED, REJECTED and PLAY_LATER all remove the packet from the queue.
                    // FULL leaves it in place for a later call.
                    if (queue.poll() != buf) {
                        Logger.warn(tag, "updateFromPlayLaterQueue polled != peeked : %s", status.name());
                    }
                    break;
                case REJECTED:
                    Logger.info(tag, "updateFromPlayLaterQueue process buffer failed: %s", status.name());
                    if (queue.poll() != buf) {
                        Logger.warn(tag, "updateFromPlayLaterQueue polled != peeked : %s", status.name());
                    }
                    break;
                case PLAY_LATER:
                    Logger.warn(tag, "updateFromPlayLaterQueue process buffer failed: %s", status.name());
                    if (queue.poll() != buf) {
                        Logger.warn(tag, "updateFromPlayLaterQueue polled != peeked : %s", status.name());
                    }
                    break;
                default:
                    break;
            }

            if (queue.isEmpty()) {
                playLaterQueues.remove(key);
                listener.onPlayLaterQueueChange(playLaterQueues.size());
            }

            // Only FULL ends the loop early.
            done = !status.matchesAny(ProcessStatus.PROCESSED, ProcessStatus.REJECTED, ProcessStatus.PLAY_LATER);
            ++count;
        }
    }

    //callbacks
    public static final QueueListener silentListener = new QueueListener() {

        @Override
        public void onPlayLaterQueueChange(int numQueues) {
            Logger.verbose(tag, "onPlayLaterQueueChange(%d)", numQueues);
        }

        @Override
        public void onPlay(int sid, int mid, int cid) {
            Logger.debug(tag, "onPlayMessage(sid:%d mid:%d cid:%d)", sid, mid, cid);
        }

        @Override
        public void onStop(int sid, int mid, int cid, int count, int lost) {
            Logger.debug(tag, "onStopMessage(sid:%d mid:%d cid:%d packets:%d/%d lost)", sid, mid, cid, count, lost);
        }

        @Override
        public void onPlayLaterRequest(VoiceService.BooleanCallback callback) {
            callback.onResult(false, false);
        }
    };

    public interface QueueListener {
        void onPlay(int sid, int mid, int cid);
        void onStop(int sid, int mid, int cid, int count, int lost);
        void onPlayLaterRequest(VoiceService.BooleanCallback callback);
        void onPlayLaterQueueChange(int numQueues);
    }

    public QueueListener listener = silentListener;

    public void setListener(QueueListener listener) {
        // A null argument restores the silent listener, so listener is never null.
        this.listener = listener != null ? listener : silentListener;
    }
}
