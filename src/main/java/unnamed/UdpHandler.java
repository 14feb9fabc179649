package unnamed;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;

/**
 * UDP endpoint of the radio client: startChannel binds a datagram channel on the local port in a
 * network thread of its own, and every datagram received goes to the packet listener. The channel
 * is closed when that thread is interrupted.
 */
public abstract class UdpHandler extends SimpleChannelInboundHandler<DatagramPacket> {

    public interface PacketListener {
        void onPacket(ChannelHandlerContext ctx, DatagramPacket packet);
    }

    public volatile Thread networkThread;
    private volatile PacketListener packetListener;
    private volatile int localPort;

    /**
     * @param autoRelease whether each datagram is released once the listener returns
     */
    public UdpHandler(boolean autoRelease) {
        super(autoRelease);
    }

    public void setPacketListener(PacketListener packetListener) {
        this.packetListener = packetListener;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public boolean isStarted() {
        final Thread thread = networkThread;
        return thread != null && thread.isAlive();
    }

    public void startChannel() {
        final Thread thread = new Thread(this::runChannel, "CB network");
        networkThread = thread;
        thread.start();
    }

    private void runChannel() {
        final EventLoopGroup group = new NioEventLoopGroup(1);
        Channel channel = null;
        try {
            channel = new Bootstrap()
                    .group(group)
                    .channel(NioDatagramChannel.class)
                    .handler(this)
                    .bind(localPort)
                    .sync()
                    .channel();
            channel.closeFuture().await();
        } catch (InterruptedException e) {
            Logger.info("UdpHandler", "network thread interrupted");
        } finally {
            if (channel != null) {
                channel.close();
            }
            group.shutdownGracefully();
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, DatagramPacket packet) {
        final PacketListener listener = packetListener;
        if (listener != null) {
            listener.onPacket(ctx, packet);
        }
    }
}
