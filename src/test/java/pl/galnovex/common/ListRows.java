package pl.galnovex.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import java.util.function.Supplier;

/** Waits for what a list screen fills from its engine thread: a value, or the list's first row once laid out. */
public final class ListRows {

    private ListRows() {
    }

    public static <T> T await(Supplier<T> got) throws InterruptedException {
        T t = null;
        for (int i = 0; i < 200 && (t = got.get()) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return t;
    }

    public static RecyclerView.ViewHolder firstRow(RecyclerView list) throws InterruptedException {
        return await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.findViewHolderForAdapterPosition(0);
        });
    }
}
