/*
 * Receives road sign images and sign tokens from Flutter over a method channel and passes them to
 * a RoadSignsCallback. attachToMessenger registers the call handler and subscribes to
 * imageSubject. Each updateRoadSignsImage call parses its arguments, stores a RoadSignsData, then
 * pushes the raw bytes into the subject. Each emitted array is decoded into a Bitmap on the io
 * scheduler and handed to setBitmap on the main-thread scheduler. The disposable field holds the
 * decode in progress, and that decode is disposed when a newer image arrives.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import io.reactivex.Observable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.galnovex.common.jni.roadsigns.RoadSignToken;
import pl.galnovex.common.jni.roadsigns.RoadSignsData;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RoadSignsImageHandler {
  public static final RoadSignsImageHandler.Companion COMPANION = new RoadSignsImageHandler.Companion(null);
  // Logging is switched off; every call site checks for null.
  public static final Logger4 logger = null;
  public MethodChannel channel;
  public final RoadSignsCallback repository;
  /**
   * Starts with an empty array, which the BehaviorSubject replays to the subscription made in
   * attachToMessenger, so a decode of zero bytes runs on attach.
   */
  public BehaviorSubject<byte[]> imageSubject;
  /**
   * Holds the long-lived subscription to imageSubject.
   */
  public final CompositeDisposable disposables;
  /**
   * Holds only the most recent decode, and is null until the first emission.
   */
  public Disposable disposable;

  public RoadSignsImageHandler(RoadSignsCallback roadSignsBitmapRepository) {
    this.repository = roadSignsBitmapRepository;
    this.imageSubject = BehaviorSubject.createDefault(new byte[0]);
    this.disposables = new CompositeDisposable();
  }

  /**
   * This adapter and the two below each forward an Rx callback value to a Kotlin Function1.
   */
  public static final void attachToMessenger$lambda$7(Function1 function, Object value) {
    function.invoke(value);
  }

  public static final void attachToMessenger$lambda$2(Function1 function, Object value) {
    function.invoke(value);
  }

  public static final void attachToMessenger$lambda$3(Function1 function, Object value) {
    function.invoke(value);
  }

  /**
   * Only updateRoadSignsImage is handled, and it replies success with null after processing, even
   * when the image argument is missing.
   */
  public static final void attachToMessenger$lambda$5$lambda$4(RoadSignsImageHandler this$0, MethodCall call, MethodChannel.Result result) {
    if (Intrinsics.areEqual(call.method, "updateRoadSignsImage")) {
      this$0.updateRoadSignsImage(call);
      result.success(null);
    }
  }

  public static final Unit attachToMessenger$lambda$6(RoadSignsImageHandler this$0, byte[] it) {
    // Disposing the previous decode first stops an older image that decodes slowly from
    // overwriting the bitmap of a newer one.
    Disposable disposable2 = this$0.disposable;
    if (disposable2 != null) {
      disposable2.dispose();
    }

    // Decoding runs on the io scheduler, and results come back on the main-thread scheduler, where
    // the repository is updated.
    Single single = Single.fromCallable(() -> attachToMessenger$lambda$6$lambda$0(it))
        .subscribeOn(Schedulers.io())
        .observeOn(MainThreadSchedulers.getMainThreadScheduler());
    Function1<Bitmap, Unit> onSuccess = bitmap -> attachToMessenger$lambda$6$lambda$1(this$0, bitmap);
    Consumer successConsumer = value -> attachToMessenger$lambda$2(onSuccess, value);
    Function1<Throwable, Unit> onError = th -> attachToMessenger$lambda$6$lambda$2(it, th);
    // Failures in the decode reach the error handler, which only logs them.
    this$0.disposable = single.subscribe(successConsumer, value -> attachToMessenger$lambda$3(onError, value));
    return Unit.INSTANCE;
  }

  public static final Bitmap attachToMessenger$lambda$6$lambda$0(byte[] $it) {
    if (logger != null) {
      logger.info("er39052: receivedNew Image");
    }
    return BitmapFactory.decodeByteArray($it, 0, $it.length);
  }

  /**
   * Stores only a decoded bitmap; a null bitmap leaves the repository's earlier bitmap in place.
   */
  public static final Unit attachToMessenger$lambda$6$lambda$1(RoadSignsImageHandler this$0, Bitmap bitmap) {
    if (bitmap != null) {
      if (logger != null) {
        logger.info("er39052: storeBitmap");
      }
      this$0.repository.setBitmap(bitmap);
    } else {
      if (logger != null) {
        logger.info("er39052: Failed to decode Bitmap.");
      }
    }

    return Unit.INSTANCE;
  }

  public static final Unit attachToMessenger$lambda$6$lambda$2(byte[] $it, Throwable th) {
    if (logger != null) {
      logger.info("er39052: Error decoding Bitmap: " + $it.length + " " + th.getMessage());
    }
    return Unit.INSTANCE;
  }

  /**
   * Reads the image, width, height and tokens arguments; without image, nothing is stored or
   * emitted.
   */
  public final void updateRoadSignsImage(MethodCall call) {
    if (logger != null) {
      logger.info("er39052: updateRoadSignsImage called");
    }
    byte[] imageBytes = (byte[])call.argument("image");
    Integer width = (Integer)call.argument("width");
    Integer height = (Integer)call.argument("height");
    List<Map<String, Object>> tokenMaps = (List)call.argument("tokens");
    if (imageBytes != null) {
      // Tokens are optional, and a missing tokens list gives an empty list.
      List<RoadSignToken> tokens = new ArrayList<>();
      if (tokenMaps != null) {
        for (Map<String, Object> tokenMap : tokenMaps) {
          try {
            Object textValue = tokenMap.get("text");
            String text;
            if (textValue instanceof String) {
              text = (String)textValue;
            } else {
              text = null;
            }
            // Text that is missing or not a string becomes empty, and a missing type later
            // defaults to DirectionName.
            if (text == null) {
              text = "";
            }

            Object typeValue = tokenMap.get("type");
            String type;
            if (typeValue instanceof String) {
              type = (String)typeValue;
            } else {
              type = null;
            }
            if (type == null) {
              type = "DirectionName";
            }

            Object backgroundValue = tokenMap.get("backgroundColor");
            Number number;
            if (backgroundValue instanceof Number) {
              number = (Number)backgroundValue;
            } else {
              number = null;
            }
            // Colors accept any Number, since the channel may deliver an Integer or a Long, and
            // absent values become 0. For example, 4278190335 arrives as a Long and is logged in
            // hex as ff0000ff.
            long backgroundColor = number != null ? number.longValue() : 0L;

            Object textColorValue = tokenMap.get("textColor");
            if (textColorValue instanceof Number) {
              number = (Number)textColorValue;
            } else {
              number = null;
            }
            long textColor = number != null ? number.longValue() : 0L;

            Object outlineValue = tokenMap.get("outlineColor");
            if (outlineValue instanceof Number) {
              number = (Number)outlineValue;
            } else {
              number = null;
            }
            long outlineColor = number != null ? number.longValue() : 0L;

            tokens.add(new RoadSignToken(text, type, backgroundColor, textColor, outlineColor));
            if (logger != null) {
              logger.info("er39052: parsed Flutter token: " + text + " (" + type + ") bg=" + Long.toString(backgroundColor, 16) + " text=" + Long.toString(textColor, 16));
            }
          } catch (Exception e) {
            if (logger != null) {
              logger.warn("er39052: Failed to parse token: " + e.getMessage(), e);
            }
          }
        }
      }

      if (logger != null) {
        logger.info("er39052: updateRoadSignsImage: " + imageBytes.length + " bytes, " + width + "x" + height + ", " + tokens.size() + " tokens");
      }
      // A missing width or height becomes 0.
      RoadSignsData signsData = new RoadSignsData(imageBytes, width != null ? width : 0, height != null ? height : 0, tokens);
      // Signs data is stored before the bytes are emitted, so the repository already has the
      // matching data when the decode for that image is scheduled.
      this.repository.setSignsData(signsData);
      this.imageSubject.onNext(imageBytes);
    } else {
      if (logger != null) {
        logger.info("er39052: updateRoadSignsImage: imageBytes is null");
      }
    }
  }

  /**
   * Each call adds one more imageSubject subscription to disposables and sets up another handler
   * channel.
   */
  public final void attachToMessenger(BinaryMessenger binaryMessenger) {
    this.channel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/roadsignsimagechannel");
    MethodChannel handlerChannel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/roadsignsimagechannel");
    handlerChannel.setMethodCallHandler((call, result) -> RoadSignsImageHandler.attachToMessenger$lambda$5$lambda$4(this, call, result));
    if (logger != null) {
      logger.info("er39052: receivedNew Image " + this.disposables.size());
    }
    this.disposables.size();
    CompositeDisposable container = this.disposables;
    Observable observable = this.imageSubject;
    Function1<byte[], Unit> onImage = it -> attachToMessenger$lambda$6(this, it);
    // The subscriber sends each emitted array to the decode path in attachToMessenger$lambda$6.
    container.add(observable.subscribe(value -> attachToMessenger$lambda$7(onImage, value)));
  }

  /**
   * Empty Kotlin companion holder; the marker constructor only delegates to the no-argument one.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
