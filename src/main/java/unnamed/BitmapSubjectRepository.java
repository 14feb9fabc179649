/*
 * Keeps the latest bitmap in a BehaviorSubject so callers can either read it directly or subscribe
 * to a stream that replays the current bitmap and then every later one.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapSubjectRepository implements BitmapHolder {
    public final BehaviorSubject<Bitmap> subject;

    public BitmapSubjectRepository() {
        BehaviorSubject<Bitmap> create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.subject = create;
    }

    @Override
    public void setBitmap(Bitmap pBitmap) {
        Intrinsics.checkNotNullParameter(pBitmap, "bitmap");
        this.subject.onNext(pBitmap);
    }

    @Override
    public Observable<Bitmap> bitmapStream() {
        // hide() hands out the stream without exposing the subject, so subscribers cannot push
        // values into it.
        Observable<Bitmap> hide = this.subject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
        return hide;
    }

    @Override
    public Bitmap getBitmap() {
        // Before the first setBitmap call the subject holds nothing, and null is returned.
        if (this.subject.hasValue()) {
            return this.subject.getValue();
        }
        return null;
    }
}
