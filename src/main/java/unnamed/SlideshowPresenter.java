/*
 * Cycles through seven bundled slide images and emits each one, as a rounded drawable paired with
 * its index, on a BehaviorSubject. showSlide loads the image for currentIndex, publishes it,
 * advances the index and reposts itself through LibCore.postMainDelayed with a 10000 ms delay, so
 * one call starts an endless loop. getSlideStream exposes the subject through hide, and as a
 * BehaviorSubject it replays the latest slide to each new subscriber.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlideshowPresenter {
    public int currentIndex;
    /**
     * Slide files are read as "slideshow/<name>.jpg", giving paths slideshow/1.jpg through
     * slideshow/7.jpg.
     */
    public static final List<String> slideNames = ListUtilsKt.listOfOrEmpty(new String[]{"1", "2", "3", "4", "5", "6", "7"});
    public final BehaviorSubject<SlideShowModel> slideSubject;
    public static final Companion companion = new Companion(null);

    public SlideshowPresenter() {
        BehaviorSubject<SlideShowModel> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
        this.slideSubject = subject;
    }

    public final void showSlide() {
        try {
            Bitmap bitmap = (
                    new BitmapLoader("slideshow/" + slideNames.get(currentIndex) + ".jpg", 0, 0, false, 14, null)
            ).loadBitmap();
            Resources resources = LibCore.getAppContext().getResources();
            RoundedBitmapDrawable drawable = DrawableFactory.create(resources, bitmap);
            // Corners are rounded with a 30-pixel radius before the drawable is published.
            drawable.setCornerRadius(30.0F);
            Intrinsics.checkNotNullExpressionValue(drawable, "apply(...)");
            slideSubject.onNext(new SlideShowModel(drawable, currentIndex));
        } catch (IOException | OutOfMemoryError e) {
            // On a load failure or out-of-memory error the method returns before advancing and
            // rescheduling, so the cycle stops at that slide.
            return;
        }

        // Wraps around the list: with seven names, index 6 becomes (6 + 1) % 7 = 0.
        currentIndex = (currentIndex + 1) % slideNames.size();
        SlideshowPresenter presenter = this;
        LibCore.postMainDelayed(() -> {
            presenter.showSlide();
        }, 10000L);
    }

    public final int getSlideCount() {
        return slideNames.size();
    }

    public final Observable<SlideShowModel> getSlideStream() {
        Observable<SlideShowModel> stream = slideSubject.hide();
        Intrinsics.checkNotNullExpressionValue(stream, "hide(...)");
        return stream;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
