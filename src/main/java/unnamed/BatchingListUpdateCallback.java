/*
 * Wraps another IntElementEncoder and merges consecutive add, remove and change calls on adjacent
 * ranges into one call on the wrapped encoder. At most one batch is pending at a time, held in the
 * batch fields. Any call that cannot join it first flushes it through dispatchLastEvent, and the
 * last batch stays held until dispatchLastEvent is called directly.
 */
package unnamed;

import android.annotation.SuppressLint;

public class BatchingListUpdateCallback implements IntElementEncoder {
    public final IntElementEncoder wrapped;

    public int batchType = 0;

    public int batchPosition = -1;

    public int batchCount = -1;

    public Object batchPayload = null;

    public BatchingListUpdateCallback(IntElementEncoder wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void encodeIntElement(int position, int count) {
        // This call is never batched, so the pending batch is flushed first to keep the wrapped
        // encoder's calls in their original order.
        dispatchLastEvent();
        wrapped.encodeIntElement(position, count);
    }

    @Override
    public void encodeBooleanElement(int position, int count) {
        // Joins an add that starts inside or right after the pending range: pending (5,2) followed
        // by (6,3) becomes (5,5).
        if (batchType == TYPE_ADD && position >= batchPosition
                && position <= batchPosition + batchCount) {
            batchCount = batchCount + count;
            batchPosition = Math.min(position, batchPosition);
            return;
        }
        dispatchLastEvent();
        batchPosition = position;
        batchCount = count;
        batchType = TYPE_ADD;
    }

    @Override
    public void encodeByteElement(int position, int count) {
        // Joins a remove whose range covers the pending start: pending (5,2) followed by (3,2)
        // gives position 3 and count 4.
        if (batchType == TYPE_REMOVE && batchPosition >= position && batchPosition <= position
                + count) {
            batchCount = batchCount + count;
            batchPosition = position;
        } else {
            dispatchLastEvent();
            batchPosition = position;
            batchCount = count;
            batchType = TYPE_REMOVE;
        }
    }

    public void dispatchLastEvent() {
        if (batchType == TYPE_NONE) {
            return;
        }
        switch (batchType) {
            case TYPE_ADD:
                wrapped.encodeBooleanElement(batchPosition, batchCount);
                break;
            case TYPE_REMOVE:
                wrapped.encodeByteElement(batchPosition, batchCount);
                break;
            case TYPE_CHANGE:
                wrapped.encodeSerializableElement(batchPosition, batchCount, batchPayload);
                break;
        }
        batchPayload = null;
        batchType = TYPE_NONE;
    }

    @Override
    @SuppressLint("UnknownNullness")
    public void encodeSerializableElement(int position, int count, Object payload) {
        // Merges only ranges that touch or overlap and share the same payload object by reference.
        // Pending (2,3) followed by (4,4) spans 2 to 8, giving position 2 and count 6.
        if (batchType == TYPE_CHANGE && !(position > batchPosition + batchCount
                || position + count < batchPosition || batchPayload != payload)) {
            // take potential overlap into account
            int previousEnd = batchPosition + batchCount;
            batchPosition = Math.min(position, batchPosition);
            batchCount = Math.max(previousEnd, position + count) - batchPosition;
            return;
        }
        dispatchLastEvent();
        batchPosition = position;
        batchCount = count;
        batchPayload = payload;
        batchType = TYPE_CHANGE;
    }

    private static final int TYPE_NONE = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_REMOVE = 2;
    private static final int TYPE_CHANGE = 3;
}
