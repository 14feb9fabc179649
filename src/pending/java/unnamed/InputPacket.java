/*
 * Immutable pairing of a processable camera ImageProxy with a JPEG quality, implementing
 * PacketProcessor.In with value equality, hashing and a readable string over both fields.
 */
package unnamed;

public final class InputPacket extends PacketProcessor.In {

    public final ProcessableImage<androidx.camera.core.ImageProxy> packet;
    public final int jpegQuality;

    public InputPacket(ProcessableImage<androidx.camera.core.ImageProxy> packet, int jpegQuality) {
        // A null packet is rejected with NullPointerException, while jpegQuality is stored
        // unchecked, so any int is accepted.
        if (packet != null) {
            this.packet = packet;
            this.jpegQuality = jpegQuality;
            return;
        }
        throw new NullPointerException("Null packet");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any PacketProcessor.In, not only InputPacket, and compares through its
        // getters.
        if (obj instanceof PacketProcessor.In) {
            PacketProcessor.In other = (PacketProcessor.In) obj;
            if (this.packet.equals(other.getPacket()) && this.jpegQuality == other.getJpegQuality()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    public ProcessableImage<androidx.camera.core.ImageProxy> getPacket() {
        return this.packet;
    }

    @Override
    public int hashCode() {
        // XORs the packet hash with 1000003, multiplies by 1000003 with int wraparound, then XORs
        // in the quality, so two InputPackets equal under equals hash alike.
        return ((this.packet.hashCode() ^ 1000003) * 1000003) ^ this.jpegQuality;
    }

    @Override
    public String toString() {
        return "In{packet=" + this.packet + ", jpegQuality=" + this.jpegQuality + '}';
    }
}
