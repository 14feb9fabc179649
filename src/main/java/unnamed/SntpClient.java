/*
 * Queries an NTP server over UDP and caches the offset between NTP time and
 * SystemClock.elapsedRealtime. requestTime tries each resolved address in turn and validates the
 * reply. It then combines the four timestamps into an offset. SntpLoadable runs that query on a
 * media3 Loader thread and stores the offset, the sync moment and the synced flag under stateLock,
 * while cacheLock keeps two loads from querying at once. checkValidity expires the sync after
 * validityMillis, and getCachedNtpTime returns the offset only while it is marked synced.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.ConcurrentModificationException;

public final class SntpClient {
   /**
    * Receive timeout in milliseconds for each address attempt; it is read under stateLock.
    */
   public static int timeout = 1000;
   /**
    * This value equals C.TIME_UNSET, which makes checkValidity skip expiry, so a sync stays valid
    * until this is set.
    */
   public static long validityMillis = -9223372036854775807L;
   /**
    * Guards timeout, ntpHost and the sync fields, while cacheLock lets only one SntpLoadable.load
    * query the network at a time.
    */
   public static final Object stateLock = new Object();
   public static final Object cacheLock = new Object();
   public static String ntpHost = "time.android.com";
   public static long syncElapsedRealtime = -9223372036854775807L;
   public static boolean isSynced;
   /**
    * Holds the value returned by requestTime, NTP time minus elapsedRealtime, not an absolute
    * time.
    */
   public static long cachedNtpTime;

   public static int getTimeout() {
      synchronized(stateLock) {
         return timeout;
      }
   }

   /**
    * Converts Unix milliseconds to a big-endian NTP timestamp of 32-bit seconds since 1900 and a
    * 32-bit fraction. Input 1500 gives seconds 2208988801 and fraction 500 * 2^32 / 1000 =
    * 0x80000000, whose top three bytes are 0x80 0x00 0x00. A zero input writes eight zero bytes.
    */
   public static void writeTimestamp(byte[] buf, int offset, long timestamp) {
      if (timestamp == 0L) {
         Arrays.fill(buf, offset, offset + 8, (byte)0);
      } else {
         long seconds = timestamp / (long)1000;
         long secondsSinceNtpEpoch = seconds + 2208988800L;
         buf[offset++] = (byte)((int)(secondsSinceNtpEpoch >> 24));
         buf[offset++] = (byte)((int)(secondsSinceNtpEpoch >> 16));
         buf[offset++] = (byte)((int)(secondsSinceNtpEpoch >> 8));
         buf[offset++] = (byte)((int)secondsSinceNtpEpoch);
         long fraction = (timestamp - seconds * (long)1000) * (long)4294967296L / (long)1000;
         buf[offset++] = (byte)((int)(fraction >> 24));
         buf[offset++] = (byte)((int)(fraction >> 16));
         buf[offset++] = (byte)((int)(fraction >> 8));
         // the lowest fraction byte is filled with random noise
         buf[offset] = (byte)((int)(Math.random() * (double)255));
      }
   }

   public static long setSyncElapsedRealtime(long syncElapsedRealtime) {
      SntpClient.syncElapsedRealtime = syncElapsedRealtime;
      return syncElapsedRealtime;
   }

   /**
    * Queries the NTP host and returns the offset of the NTP time from {@link SystemClock#elapsedRealtime()}.
    */
   public static long requestTime() throws IOException {
      long responseElapsedRealtime;
      long responseTime;
      long clockOffset;
      // The socket is closed on success and on every thrown exception.
      try (DatagramSocket socket = new DatagramSocket()) {
         socket.setSoTimeout(getTimeout());
         // getAllByName throws UnknownHostException, an IOException, when the host cannot be
         // resolved.
         InetAddress[] addresses = InetAddress.getAllByName(getNtpHost());
         int length = addresses.length;
         Throwable timeoutException = null;
         int index = 0;
         int failures = 0;
         while (true) {
            if (index >= length) {
               // Reached only after the last address has timed out; the first timeout is thrown,
               // with later ones attached as suppressed.
               throw (SocketTimeoutException) Preconditions3.checkNotNull(timeoutException);
            }
            InetAddress address = addresses[index];
            byte[] buffer = new byte[48];
            // Port 123 is the NTP port; the same buffer is sent and then overwritten by the reply.
            DatagramPacket request = new DatagramPacket(buffer, 48, address, 123);
            // version 3, client mode
            buffer[0] = 27;
            // Wall time goes into the packet, while elapsedRealtime measures the round trip on a
            // clock that wall-clock changes do not move.
            long requestTime = System.currentTimeMillis();
            long requestElapsedRealtime = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, 40, requestTime);
            socket.send(request);
            DatagramPacket response = new DatagramPacket(buffer, 48);
            try {
               socket.receive(response);
            } catch (SocketTimeoutException e) {
               if (timeoutException == null) {
                  timeoutException = e;
               } else {
                  timeoutException.addSuppressed(e);
               }
               int nextFailures = failures + 1;
               // failures is checked before it increments, so the eleventh timeout throws even if
               // addresses remain.
               if (failures >= 10) {
                  throw (SocketTimeoutException) Preconditions3.checkNotNull(timeoutException);
               }
               index++;
               failures = nextFailures;
               continue;
            }
            responseElapsedRealtime = SystemClock.elapsedRealtime();
            // Derives the local time at receipt from the monotonic delta. A 40 ms round trip gives
            // requestTime + 40, even if the wall clock jumped meanwhile.
            responseTime = requestTime + (responseElapsedRealtime - requestElapsedRealtime);
            // The leap indicator is the top two bits of byte 0 and the mode is the low three bits;
            // the stratum is byte 1, read as unsigned.
            byte header = buffer[0];
            int stratum = buffer[1] & 0xff;
            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            checkResponse((byte) (header >> 6 & 3), (byte) (header & 7), stratum, transmitTime);
            // With originate 1000, receive 1100, transmit 1105 and response 1010, the offset is
            // ((1100 - 1000) + (1105 - 1010)) / 2 = 97 ms.
            clockOffset = (receiveTime - originateTime + (transmitTime - responseTime)) / 2L;
            break;
         }
      }
      // Yields NTP time at receipt minus elapsedRealtime at receipt, so the current NTP time is
      // elapsedRealtime() plus this value.
      return responseTime + clockOffset - responseElapsedRealtime;
   }

   public static long readTimestamp(byte[] buf, int offset) {
      // This reverses writeTimestamp: seconds 2208988801 with fraction 0x80000000 give 1000 + 500
      // = 1500 ms. An all-zero field returns 0, which checkResponse rejects for the transmit time.
      long seconds = readUnsignedInt(buf, offset);
      long fraction = readUnsignedInt(buf, offset + 4);
      if (seconds == 0L && fraction == 0L) {
         return 0L;
      } else {
         seconds -= 2208988800L;
         return seconds * (long)1000 + fraction * (long)1000 / (long)4294967296L;
      }
   }

   public static long readUnsignedInt(byte[] bytes, int offset) {
      // Each byte becomes its unsigned value 0 to 255 before shifting. Bytes 0x80 0x00 0x00 0x01
      // give 2147483649 instead of a negative number.
      int b0 = bytes[offset];
      int b1 = bytes[offset + 1];
      int b2 = bytes[offset + 2];
      int b3 = bytes[offset + 3];
      return ((long) ((b0 & 0x80) == 128 ? (b0 & 0x7f) + 128 : b0) << 24)
         + ((long) ((b1 & 0x80) == 128 ? (b1 & 0x7f) + 128 : b1) << 16)
         + ((long) ((b2 & 0x80) == 128 ? (b2 & 0x7f) + 128 : b2) << 8)
         + ((b3 & 0x80) == 128 ? (b3 & 0x7f) + 128 : b3);
   }

   public static void checkResponse(byte leapIndicator, byte mode, int stratum, long timestamp) throws IOException {
      // A leap indicator of 3 means the server is not synchronized. Mode must be 4 (server) or 5
      // (broadcast), and stratum must be between 1 and 15.
      if (leapIndicator == (byte)3) {
         throw new IOException("SNTP: Unsynchronized server");
      } else if (mode != (byte)4 && mode != (byte)5) {
         throw new IOException("SNTP: Untrusted mode: " + (int) mode);
      } else if (stratum == 0 || stratum > 15) {
         throw new IOException("SNTP: Untrusted stratum: " + stratum);
      } else if (timestamp == 0L) {
         throw new IOException("SNTP: Zero transmitTime");
      }
   }

   public static Object getStateLock() {
      return stateLock;
   }

   public static String getNtpHost() {
      synchronized(stateLock) {
         return ntpHost;
      }
   }

   public static long getNtpTime() throws IOException {
      return requestTime();
   }

   public static Object getCacheLock() {
      return cacheLock;
   }

   public static boolean isSynced() {
      return isSynced;
   }

   public static long setNtpTime(long ntpTime) {
      cachedNtpTime = ntpTime;
      return ntpTime;
   }

   public static boolean setSynced(boolean synced) {
      isSynced = synced;
      return synced;
   }

   public static boolean checkValidity() {
      boolean synced;
      synchronized(stateLock) {
         // Once the time since sync reaches validityMillis, isSynced becomes false and stays false
         // until a load sets it again.
         if (syncElapsedRealtime != C.TIME_UNSET && validityMillis != C.TIME_UNSET) {
            long timeSinceSync = SystemClock.elapsedRealtime() - syncElapsedRealtime;
            isSynced = isSynced && timeSinceSync < validityMillis;
         }

         synced = isSynced;
      }
      return synced;
   }

   /**
    * Notifies the callback at once if the time is still valid, otherwise starts a sync on the loader.
    */
   public static void initialize(Loader loader, SntpCallback callback) {
      if (checkValidity()) {
         if (callback != null) {
            callback.onSuccess();
         }
         return;
      }
      (loader == null ? new Loader("SntpClient") : loader).startLoading(new SntpLoadable(), new LoadCallback(callback), 1);
   }

   public static long getCachedNtpTime() {
      long ntpTime;
      synchronized(stateLock) {
         // Reads the flag without checking expiry, so callers wanting expiry applied call
         // checkValidity first.
         ntpTime = isSynced ? cachedNtpTime : -9223372036854775807L;
      }
      return ntpTime;
   }

   public static final class LoadCallback implements Loader.Callback<Loader.Loadable> {
      public final SntpClient.SntpCallback callback;

      public LoadCallback(SntpClient.SntpCallback callback) {
         this.callback = callback;
      }

      @Override
      public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
         if (this.callback != null) {
            // Validity is re-checked after the load, so a load that returns early or leaves the
            // time already expired is reported as an error.
            if (SntpClient.checkValidity()) {
               this.callback.onSuccess();
            } else {
               this.callback.onError(new IOException(new ConcurrentModificationException()));
            }
         }
      }

      @Override
      public Loader.LoadErrorAction onLoadError(
         Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount
      ) {
         if (this.callback != null) {
            this.callback.onError(error);
         }

         // Each error is reported once and the load is not retried.
         return Loader.DONT_RETRY;
      }

      @Override
      public void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
      }
   }

   public static final class SntpLoadable implements Loader.Loadable {
      @Override
      public void cancelLoad() {
      }

      @Override
      public void load() throws IOException {
         // Holding cacheLock for the whole load means a second concurrent load waits, then sees
         // isSynced and returns without a query.
         synchronized(SntpClient.getCacheLock()) {
            synchronized(SntpClient.getStateLock()) {
               if (SntpClient.isSynced()) {
                  return;
               }
            }

            // The network query runs outside stateLock, so getters and checkValidity are not
            // blocked during the round trip.
            long ntpTime = SntpClient.getNtpTime();
            synchronized(SntpClient.getStateLock()) {
               SntpClient.setSyncElapsedRealtime(SystemClock.elapsedRealtime());
               SntpClient.setNtpTime(ntpTime);
               SntpClient.setSynced(true);
            }
         }
      }
   }

   public interface SntpCallback {
      void onError(IOException error);

      void onSuccess();
   }
}
