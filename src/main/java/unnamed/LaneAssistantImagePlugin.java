/*
 * Receives lane assistant images as raw bytes over a Flutter method channel, decodes them into
 * bitmaps off the main thread and stores each decoded bitmap in the injected holder. A channel
 * call reaches the handler lambda, which pushes the bytes into a BehaviorSubject.
 * attachToMessenger subscribes to that subject; each emission cancels any decode still running,
 * decodes on the io scheduler and delivers the result on the main thread. Nothing flows until
 * attachToMessenger has run, and a decode that fails or yields no bitmap leaves the holder
 * unchanged.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LaneAssistantImagePlugin {
    public static final Companion companion = new Companion(null);
    public static final Logger4 logger = null;
    public MethodChannel channel;
    /**
     * Receives every bitmap that decodes successfully.
     */
    public final BitmapHolder imageRepository;
    /**
     * Holds the subscription to imageSubject made in attachToMessenger.
     */
    public final CompositeDisposable disposables;
    /**
     * Latest image bytes from the channel; later subscribers receive only the newest value.
     */
    public BehaviorSubject<byte[]> imageSubject;
    /**
     * The decode in flight, kept so the next image can dispose of it and only the newest image
     * gets stored.
     */
    public Disposable subscription;

    public LaneAssistantImagePlugin(BitmapHolder laneAssistantImageRepository) {
        Intrinsics.checkNotNullParameter(laneAssistantImageRepository, "laneAssistantBitmapRepository");
        // Seeding with an empty array means the subject always has a value, so the subscriber
        // added later gets that empty array first.
        this.imageSubject = BehaviorSubject.createDefault(new byte[0]);
        this.imageRepository = laneAssistantImageRepository;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Channel handler. Only updateLaneAssistantImage is acted on, and it is answered with
     * success(null). Any other method name gets no reply.
     */
    public static final void attachToMessenger$lambda$0(LaneAssistantImagePlugin this$0, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        if (Intrinsics.areEqual(call.method, "updateLaneAssistantImage")) {
            this$0.handleUpdateImage(call);
            result.success(null);
        }
    }

    /**
     * Reads the image argument as a byte array. A missing or null argument leaves the subject as
     * it was, so the previous image stays current.
     */
    public final void handleUpdateImage(MethodCall call) {
        byte[] imageBytes = (byte[]) call.argument("image");
        if (imageBytes != null) {
            imageSubject.onNext(imageBytes);
            return;
        }
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("er39052: updateLaneAssistantImage: imageBytes is null");
        }
    }

    /**
     * Runs for each emission of imageSubject. Disposing the previous decode first stops a late
     * result from an older image from overwriting a newer one.
     */
    public static final Unit attachToMessenger$lambda$1(LaneAssistantImagePlugin this$0, byte[] imageBytes) {
        Disposable disposable = this$0.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // The decode runs on the io scheduler and its result is observed on the main thread, so
        // setBitmap is called on the main thread.
        this$0.subscription = Single
                .fromCallable(() -> LaneAssistantImagePlugin.attachToMessenger$lambda$1$lambda$2(imageBytes))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                .subscribe(bitmap -> LaneAssistantImagePlugin.attachToMessenger$lambda$1$lambda$3(this$0, (Bitmap) bitmap), (throwable) ->
                        LaneAssistantImagePlugin.attachToMessenger$lambda$1$lambda$4(imageBytes, (Throwable) throwable));
        return Unit.INSTANCE;
    }

    public static final Bitmap attachToMessenger$lambda$1$lambda$2(byte[] imageBytes) {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("er39052: receivedNew Image");
        }
        // Decodes the whole array; BitmapFactory returns null rather than throwing when the bytes
        // are not a decodable image.
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /**
     * Success path: only a non-null bitmap is stored, and a null one leaves the holder's current
     * bitmap in place.
     */
    public static final Unit attachToMessenger$lambda$1$lambda$3(LaneAssistantImagePlugin this$0, Bitmap bitmap) {
        if (bitmap != null) {
            Logger4 logger4 = logger;
            if (logger4 != null) {
                logger4.info("er39052: storeBitmap");
            }
            this$0.imageRepository.setBitmap(bitmap);
        } else {
            Logger4 logger2 = logger;
            if (logger2 != null) {
                logger2.info("er39052: Failed to decode Bitmap.");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Error path: the holder is left untouched, and only the byte count and the exception message
     * are written to the log line.
     */
    public static final Unit attachToMessenger$lambda$1$lambda$4(byte[] imageBytes, Throwable e) {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("er39052: Error decoding Bitmap: " + imageBytes.length + " " + e.getMessage());
            logger4.info(sb.toString());
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers the channel handler and then subscribes to the subject. Because the subject
     * replays its latest bytes, an image received before this subscription is still decoded once
     * it is made.
     */
    public final void attachToMessenger(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        String channelName = "pl.galnovex.common.flutter/laneassistantimagechannel";
        this.channel = new MethodChannel(binaryMessenger, channelName);
        MethodChannel methodChannel = new MethodChannel(binaryMessenger, channelName);
        methodChannel.setMethodCallHandler(
                (call, result) -> LaneAssistantImagePlugin.attachToMessenger$lambda$0(this, call, result)
        );
        Logger4 logger4 = logger;
        if ( logger4!= null) {
            logger4.info("er39052: receivedNew Image " + this.disposables.size());
        }
        this.disposables.size();
        CompositeDisposable disposables = this.disposables;
        Observable<byte[]> observable = this.imageSubject;
        // The subscription is kept in disposables, and the subject delivers its current bytes to
        // it at once.
        disposables.add(
                observable.subscribe(
                        (imageBytes) ->
                                LaneAssistantImagePlugin.attachToMessenger$lambda$1(this, imageBytes)
                )
        );
    }

    /**
     * Has no state and no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {

        }
    }
}
