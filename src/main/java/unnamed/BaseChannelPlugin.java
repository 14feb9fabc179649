/*
 * Gives a plugin two MethodChannels with the same name, one on a main messenger and one on a
 * background messenger, and sends method calls to either or both. Every send is posted to the
 * main-loop Handler. Calls made before a channel is attached can be queued in pendingCalls under
 * the object lock. attachMainChannel and attachBackgroundChannel create the channel, run the
 * subclass hook, then replay and remove the queued calls meant for that channel. detachChannels
 * nulls both channels, so later sends are queued again or dropped.
 */
package unnamed;

import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedList;
import java.util.Queue;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseChannelPlugin extends BasePlugin
{
    public static final Companion Companion = new Companion(null);
    public static final Logger5 defaultHolder = null;
    public final Handler mainHandler;
    public final Queue<DoubleMethodEntity> pendingCalls;

    public BaseChannelPlugin(Handler mainLoopHandler)
    {
        super(mainLoopHandler);
        mainHandler = mainLoopHandler;
        pendingCalls = new LinkedList<>();
    }

    public abstract String channelName();

    public void onMainMessengerReady(BinaryMessenger binaryMessenger)
    {
    }

    public void onBackgroundMessengerReady(BinaryMessenger binaryMessenger)
    {
    }

    public MethodChannel mainChannel, backgroundChannel;

    public final void attachMainChannel(BinaryMessenger binaryMessenger)
    {
        mainChannel = new MethodChannel(binaryMessenger, channelName());
        onMainMessengerReady(binaryMessenger);
        // The channel is assigned before the replay, so replayed calls see a non-null channel and
        // are posted rather than queued again.
        callMethodsFromQueue(true, false);
    }

    public final void attachBackgroundChannel(BinaryMessenger binaryMessenger)
    {
        backgroundChannel = new MethodChannel(binaryMessenger, channelName());
        onBackgroundMessengerReady(binaryMessenger);
        callMethodsFromQueue(false, true);
    }

    public void detachChannels()
    {
        if (backgroundChannel != null)
        {
            backgroundChannel.setMethodCallHandler(null);
        }
        if (backgroundChannel != null)
        {
            backgroundChannel.setMethodCallHandler(null);
        }

        mainChannel = null;
        backgroundChannel = null;
    }


    public void invokeMethod(String methodName, Object arguments)
    {
        // By default the call goes to both channels and is queued for any channel not yet
        // attached.
        invokeMethod(methodName, arguments, true, true, true);
    }

    public void invokeMethod(String methodName, Object arguments, boolean sendMain, boolean sendMap)
    {
        invokeMethod(methodName, arguments, sendMain, sendMap, true);
    }

    public final void invokeMethod(String methodName, Object arguments, boolean sendMain, boolean sendMap, boolean holdIfInit)
    {
        if (sendMain)
        {
            if (mainChannel != null)
            {
                mainHandler.post(() -> {
                    // The field is read again when the task runs, so a channel detached after
                    // posting drops the call instead of using the old channel.
                    MethodChannel channel = BaseChannelPlugin.this.mainChannel;
                    if (channel != null)
                    {
                        channel.invokeMethod(methodName, arguments);
                    }
                });
            } else if (holdIfInit)
            {
                synchronized (BaseChannelPlugin.this)
                {
                    // Each entry targets one channel, so a call for both channels made before any
                    // attach is stored twice, and each copy is replayed by its own attach.
                    pendingCalls.add(new DoubleMethodEntity(methodName, arguments, true, false));
                }
            }
        }
        if (sendMap)
        {
            if (backgroundChannel != null)
            {
                mainHandler.post(() -> {
                    MethodChannel channel = backgroundChannel;
                    if (channel != null)
                    {
                        channel.invokeMethod(methodName, arguments);
                    }
                });
            } else if (holdIfInit)
            {
                synchronized (BaseChannelPlugin.this)
                {
                    // With holdIfInit false the call is silently dropped while the background
                    // channel is missing.
                    pendingCalls.add(new DoubleMethodEntity(methodName, arguments, false, true));
                }
            }
        }
     }

    public final void callMethodsFromQueue(boolean callMainCalls, boolean callMapCalls)
    {
        synchronized (BaseChannelPlugin.this)
        {
            for (DoubleMethodEntity methodEntity : pendingCalls)
            {
                if (callMainCalls && methodEntity.getOnMain())
                {
                    // holdIfInit is false so the replay cannot add to the queue being iterated;
                    // since the channel was just set, the call is posted.
                    invokeMethod(methodEntity.getMethodName(), methodEntity.getArguments(), true, false, false);
                }
                if (callMapCalls && methodEntity.getOnMap())
                {
                    invokeMethod(methodEntity.getMethodName(), methodEntity.getArguments(), false, true, false);
                }
            }
            // Only the entries for the channels replayed now are removed; entries for the other
            // channel stay until that channel attaches.
            CollectionsKt.removeAll(pendingCalls, entry -> {
                return callMainCalls && entry.getOnMain();
            });
            CollectionsKt.removeAll(pendingCalls, entry -> callMapCalls && entry.getOnMap());
        }

    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }

        public Companion() {}
    }
}
