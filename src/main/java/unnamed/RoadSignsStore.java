/*
 * Holds the latest road-sign data and sign bitmap in two BehaviorSubjects, so late subscribers get
 * the most recent value at once. Incoming data goes through setSignsData, which drops empty
 * payloads, publishes the data and then decodes its embedded bitmap. setBitmap publishes a ready
 * bitmap directly. Readers use the two streams or poll getSigns.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.List;

import pl.galnovex.common.jni.roadsigns.RoadSignToken;
import pl.galnovex.common.jni.roadsigns.RoadSignsData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoadSignsStore implements RoadSignsCallback {
  public static final Companion Companion = new Companion(null);
  public static final Logger4 logger = null;
  /**
   * Latest accepted bitmap from either setSignsData or setBitmap, whichever came last.
   */
  public final BehaviorSubject<Bitmap> bitmapSubject;
  public final BehaviorSubject<RoadSignsData> roadSignsSubject;

  public RoadSignsStore() {
    BehaviorSubject<Bitmap> bitmaps = BehaviorSubject.create();
    Intrinsics.checkNotNullExpressionValue(bitmaps, "create(...)");
    this.bitmapSubject = bitmaps;
    BehaviorSubject<RoadSignsData> signs = BehaviorSubject.create();
    Intrinsics.checkNotNullExpressionValue(signs, "create(...)");
    this.roadSignsSubject = signs;
  }

  public static final CharSequence tokenTypeName(RoadSignToken it) {
    String type = it.getType();
    Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
    return type;
  }

  @Override
  public void setSignsData(RoadSignsData roadSignsData) {
    Intrinsics.checkNotNullParameter(roadSignsData, "roadSignsData");
    // Drops payloads that carry nothing: both bitmap sides at most 1 and no tokens. A 1x1 bitmap
    // with no tokens is dropped, but a 1x5 one with no tokens is stored because only one side is
    // small. Dropped data reaches neither subject.
    if ((roadSignsData.getBitmapWidth() <= 1 && roadSignsData.getBitmapHeight() <= 1) && roadSignsData.getTokens().isEmpty()) {
      Logger4 log = logger;
      if (log != null) {
        log.info("er47043: ignoring road signs data with " + roadSignsData.getBitmapWidth() + "x" + roadSignsData.getBitmapHeight() + " bitmap and 0 tokens");
        return;
      }
    } else {
      List<RoadSignToken> tokens = roadSignsData.getTokens();
      Intrinsics.checkNotNullExpressionValue(tokens, "getTokens(...)");
      // Joins each token's type with ", " and no item limit, so types A and B give "A, B".
      String tokenTypes = CollectionsKt.joinToString(tokens, ", ", "", "", -1, "...", RoadSignsStore::tokenTypeName);
      Logger4 log = logger;
      if (log != null) {
        log.info("er47043: storing RoadSignsData with " + roadSignsData.getTokens().size() + " tokens types=" + tokenTypes);
      }

      // Signs are published before the bitmap is decoded, so signs subscribers see the new data
      // even when decoding fails.
      this.roadSignsSubject.onNext(roadSignsData);
      if (roadSignsData.hasBitmap()) {
        try {
          byte[] bitmapData = roadSignsData.getBitmapData();
          byte[] bitmapDataForLength = roadSignsData.getBitmapData();
          Intrinsics.checkNotNull(bitmapDataForLength);
          // A null result or a thrown exception leaves the previous bitmap as the subject's
          // current value.
          Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapDataForLength.length);
          if (bitmap != null) {
            this.bitmapSubject.onNext(bitmap);
          }
        } catch (Exception e) {
          Logger4 errorLog = logger;
          if (errorLog != null) {
            errorLog.warn("er47043: Failed to decode bitmap from RoadSignsData: " + e.getMessage(), e);
          }
        }
      }

    }
  }

  @Override
  public void setBitmap(Bitmap bitmap) {
    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    // Both sides must exceed 1, which is stricter than the rule in setSignsData: a 2x1 bitmap is
    // rejected here.
    if (bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
      this.bitmapSubject.onNext(bitmap);
    } else {
      Logger4 log = logger;
      if (log != null) {
        log.info("er47043: ignoring road signs bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight());
      }
    }

  }

  @Override
  public Observable<Bitmap> bitmapStream() {
    // hide() exposes only the Observable, so callers cannot cast it back and push values into the
    // store.
    Observable<Bitmap> stream = this.bitmapSubject.hide();
    Intrinsics.checkNotNullExpressionValue(stream, "hide(...)");
    return stream;
  }

  @Override
  public Observable<RoadSignsData> signsStream() {
    Observable<RoadSignsData> stream = this.roadSignsSubject.hide();
    Intrinsics.checkNotNullExpressionValue(stream, "hide(...)");
    return stream;
  }

  @Override
  public RoadSignsData getSigns() {
    // Null until the first accepted setSignsData call, and afterwards the last stored data.
    return !this.roadSignsSubject.hasValue() ? null : this.roadSignsSubject.getValue();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
