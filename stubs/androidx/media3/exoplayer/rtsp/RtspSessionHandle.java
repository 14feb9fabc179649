// Stand-in for the RTSP session of media3-exoplayer-rtsp (not served). The code only holds it.
package androidx.media3.exoplayer.rtsp;

public class RtspSessionHandle {
}
