/*
 * Stores each span of one exact watcher class inside a SpanWatcherWrapper, so the text holds
 * wrappers. The span queries and removals translate between a watcher and its wrapper, so callers
 * still see the original watcher objects. The wrappers are tracked in spanWatchers, and blocking
 * raises a counter on each one. While a count is above zero, span added, removed and changed
 * events for RW spans are dropped. Both replace overloads block around the edit, and
 * beginBatchEdit and endBatchEdit must be paired; the end also reports the whole text as changed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A wrapper for SpannableStringBuilder that allows to observe span changes for watcher spans,
 * which are spans of the watcher class; they must implement both SpanWatcher and TextWatcher.
 */
public final class WatchedSpannable extends SpannableStringBuilder {

    /**
     * Matched by exact class equality, so instances of a subclass of this class are stored
     * unwrapped like ordinary spans.
     */
    public final Class<?> watcherClass;
    /**
     * Holds one wrapper per setSpan call with a watcher span; a wrapper is removed from this list
     * only by removeSpan.
     */
    public final List<SpanWatcherWrapper> spanWatchers = new ArrayList<>();

    public static WatchedSpannable create(Class<?> watcherClass, CharSequence text) {
        return new WatchedSpannable(watcherClass, text);
    }

    public WatchedSpannable(Class<?> watcherClass, CharSequence text) {
        super(text);
        Checks.checkNotNull(watcherClass, "watcherClass cannot be null");
        this.watcherClass = watcherClass;
    }

    /**
     * Returns a WatchedSpannable over the range with the same watcher class, rather than a plain
     * SpannableStringBuilder.
     */
    @Override
    @SuppressLint("UnknownNullness")
    public CharSequence subSequence(int start, int end) {
        return new WatchedSpannable(watcherClass, this, start, end);
    }

    public WatchedSpannable(Class<?> watcherClass, CharSequence text, int start, int end) {
        super(text, start, end);
        Checks.checkNotNull(watcherClass, "watcherClass cannot be null");
        this.watcherClass = watcherClass;
    }

    /**
     * A watcher is stored as its wrapper, so the lookup swaps in the wrapper. A watcher with no
     * wrapper is looked up as it is, and tags that are not watchers pass straight through.
     */
    @Override
    public int getSpanEnd(Object tag) {
        if (isWatcherSpan(tag)) {
            SpanWatcherWrapper wrapper = findWrapper(tag);
            if (wrapper != null) {
                tag = wrapper;
            }
        }
        return super.getSpanEnd(tag);
    }

    /**
     * Same wrapper substitution as getSpanEnd, so the flags returned are those the wrapper was set
     * with.
     */
    @Override
    public int getSpanFlags(Object tag) {
        if (isWatcherSpan(tag)) {
            SpanWatcherWrapper wrapper = findWrapper(tag);
            if (wrapper != null) {
                tag = wrapper;
            }
        }
        return super.getSpanFlags(tag);
    }

    /**
     * Same wrapper substitution as getSpanEnd.
     */
    @Override
    public int getSpanStart(Object tag) {
        if (isWatcherSpan(tag)) {
            SpanWatcherWrapper wrapper = findWrapper(tag);
            if (wrapper != null) {
                tag = wrapper;
            }
        }
        return super.getSpanStart(tag);
    }

    /**
     * Only a query for exactly the watcher class is rewritten: it fetches the wrappers in range
     * and returns their delegates in an array of the requested type. For example, two wrapped
     * watchers in range give a length-2 array of the original watchers. A query for any other
     * type, such as Object, returns wrappers rather than the watchers.
     */
    @SuppressWarnings("unchecked")
    @SuppressLint("UnknownNullness")
    @Override
    public <T> T[] getSpans(int queryStart, int queryEnd, Class<T> type) {
        if (isWatcherClass(type)) {
            Object[] wrappers = super.getSpans(queryStart, queryEnd, SpanWatcherWrapper.class);
            T[] returnSpans = (T[]) Array.newInstance(type, wrappers.length);
            for (int i = 0; i < wrappers.length; i++) {
                returnSpans[i] = (T) ((SpanWatcherWrapper) wrappers[i]).delegate;
            }
            return returnSpans;
        } else {
            return super.getSpans(queryStart, queryEnd, type);
        }
    }

    /**
     * A null type, which would otherwise cover every span, is narrowed to wrappers here, as is the
     * watcher class; other types pass through.
     */
    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        // Replace the type with watcher wrapper if needed.
        return super.nextSpanTransition(start, limit,
                type == null || isWatcherClass(type) ? SpanWatcherWrapper.class : type);
    }

    /**
     * Removes the wrapper from the text before dropping it from spanWatchers. A watcher with no
     * wrapper is passed to the base class unchanged, and the list is left as it is.
     */
    @Override
    public void removeSpan(Object what) {
        Object tag = (Object) what;
        SpanWatcherWrapper wrapper = null;

        // Replace a watcher span with its wrapper
        if (isWatcherSpan(tag)) {
            wrapper = findWrapper(tag);
            if (wrapper != null) {
                tag = wrapper;
            }
        }
        super.removeSpan(tag);

        // Remove it from the SpanWatcherWrappers
        if (wrapper != null) {
            spanWatchers.remove(wrapper);
        }
    }

    /**
     * Each call wraps the watcher anew, so setting a watcher that is already attached adds a
     * second wrapper, and findWrapper then returns the earlier one.
     */
    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        Object tag = (Object) what;
        if (isWatcherSpan(tag)) {
            tag = new SpanWatcherWrapper(tag);
            spanWatchers.add((SpanWatcherWrapper) tag);
        }
        super.setSpan(tag, start, end, flags);
    }

    @Override
    @SuppressLint("UnknownNullness")
    public SpannableStringBuilder replace(
            int start, int end, CharSequence tb, int tbstart, int tbend) {
        // Any action done by replace() may affect span watchers, so block them
        blockWatchers();
        // Blocking and unblocking bracket the edit, so each count returns to its prior value.
        // Inside beginBatchEdit a count goes from 1 to 2 and back to 1, which keeps RW span events
        // suppressed.
        super.replace(start, end, tb, tbstart, tbend);
        unblockWatchers();
        return this;
    }

    @Override
    @SuppressLint("UnknownNullness")
    public SpannableStringBuilder replace(int start, int end, CharSequence tb) {
        // Any action done by replace() may affect span watchers, so block them
        blockWatchers();
        // Same bracketing as the five-argument replace.
        super.replace(start, end, tb);
        unblockWatchers();
        return this;
    }

    @Override
    @SuppressLint("UnknownNullness")
    public SpannableStringBuilder delete(int start, int end) {
        // Calls the base class and returns this builder; no blocking is added here.
        super.delete(start, end);
        return this;
    }

    @Override
    @SuppressLint("UnknownNullness")
    public SpannableStringBuilder insert(int where, CharSequence tb, int start, int end) {
        super.insert(where, tb, start, end);
        return this;
    }

    @Override
    @SuppressLint("UnknownNullness")
    public SpannableStringBuilder insert(int where, CharSequence tb) {
        super.insert(where, tb);
        return this;
    }

    @Override
    public SpannableStringBuilder append(char text) {
        super.append(text);
        return this;
    }

    @Override
    public SpannableStringBuilder append(@SuppressLint("UnknownNullness") CharSequence text, int start, int end) {
        super.append(text, start, end);
        return this;
    }

    @Override
    @SuppressLint("UnknownNullness")
    public SpannableStringBuilder append(CharSequence text, Object what, int flags) {
        super.append(text, what, flags);
        return this;
    }

    @Override
    public SpannableStringBuilder append(@SuppressLint("UnknownNullness") CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * Must be paired with endBatchEdit; each nesting level adds one to every wrapper's count.
     */
    public void beginBatchEdit() {
        blockWatchers();
    }

    public void endBatchEdit() {
        unblockWatchers();
        // Reports the whole text as replaced: for 12 characters each delegate gets
        // onTextChanged(this, 0, 12, 12). beforeTextChanged and afterTextChanged are not called.
        notifyTextChanged();
    }

    /**
     * Blocking affects only the span callbacks of the wrappers, never their text callbacks.
     */
    public final void blockWatchers() {
        for (int i = 0; i < spanWatchers.size(); i++) {
            SpanWatcherWrapper wrapper = spanWatchers.get(i);
            wrapper.block();
        }
    }

    public final void unblockWatchers() {
        for (int i = 0; i < spanWatchers.size(); i++) {
            SpanWatcherWrapper wrapper = spanWatchers.get(i);
            wrapper.unblock();
        }
    }

    public final void notifyTextChanged() {
        for (int i = 0; i < spanWatchers.size(); i++) {
            SpanWatcherWrapper wrapper = spanWatchers.get(i);
            wrapper.onTextChanged(this, 0, length(), length());
        }
    }

    /**
     * Compares by identity, not equals, and returns the first match or null.
     */
    public final SpanWatcherWrapper findWrapper(Object span) {
        for (int i = 0; i < spanWatchers.size(); i++) {
            SpanWatcherWrapper wrapper = spanWatchers.get(i);
            if (wrapper.delegate == span) {
                return wrapper;
            }
        }
        return null;
    }

    /**
     * Null-safe: a null span is never treated as a watcher.
     */
    public final boolean isWatcherSpan(Object span) {
        return span != null && isWatcherClass(span.getClass());
    }

    public final boolean isWatcherClass(Class<?> cls) {
        return watcherClass == cls;
    }

    /**
     * Forwards every TextWatcher and SpanWatcher callback to delegate, which must implement both
     * interfaces because each callback casts it.
     */
    public static class SpanWatcherWrapper
            implements SpanWatcher, TextWatcher {
        public final Object delegate;

        /**
         * A counter, not a flag, so nested block calls need as many unblock calls before events
         * flow again.
         */
        public final AtomicInteger blockCount = new AtomicInteger(0);

        public SpanWatcherWrapper(Object delegate) {
            this.delegate = delegate;
        }

        public final void block() {
            blockCount.incrementAndGet();
        }

        public final void unblock() {
            blockCount.decrementAndGet();
        }

        /**
         * Only RW spans can be suppressed; events about any other span always reach the delegate,
         * even while blocked.
         */
        public final boolean isSkippedSpan(Object span) {
            if (span instanceof RW) {
                return true;
            } else {
                return false;
            }
        }

        // Text watcher methods

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            ((TextWatcher) delegate).beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ((TextWatcher) delegate).onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            ((TextWatcher) delegate).afterTextChanged(s);
        }

        // Span watcher methods

        @Override
        public void onSpanAdded(Spannable text, Object what, int start, int end) {
            if ((blockCount.get() > 0) && isSkippedSpan(what)) {
                return;
            }
            ((SpanWatcher) delegate).onSpanAdded(text, what, start, end);
        }

        @Override
        public void onSpanRemoved(Spannable text, Object what, int start, int end) {
            if ((blockCount.get() > 0) && isSkippedSpan(what)) {
                return;
            }
            ((SpanWatcher) delegate).onSpanRemoved(text, what, start, end);
        }

        @Override
        public void onSpanChanged(
                Spannable text, Object what, int ostart, int oend, int nstart, int nend) {
            if ((blockCount.get() > 0) && isSkippedSpan(what)) {
                return;
            }

            // Before API 28 a start past the end is reset to 0.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // For example, ostart 7 with oend 4 is sent as 0 to 4; the new range is checked on
                // its own.
                if (ostart > oend) ostart = 0;
                if (nstart > nend) nstart = 0;
            }

            ((SpanWatcher) delegate).onSpanChanged(text, what, ostart, oend, nstart, nend);
        }
    }
}
