/*
 * Lock-free helpers over linked segment nodes. Each node's next link holds another node, null at
 * the tail, or the shared CLOSED marker. findLastSegment walks to the tail; findSegmentAt walks,
 * creating missing segments, until it reaches a suitable one.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class ChannelSegmentsKt {

    public static final Symbol CLOSED = new Symbol("CLOSED");

    public static final Symbol getCLOSED() {
        return CLOSED;
    }

    public static final <N extends SegmentNode<N>> N findLastSegment(N n) {
        while (true) {
            Object next = SegmentNode.getNext(n);
            if (next == getCLOSED()) {
                return n;
            }
            SegmentNode nextNode = (SegmentNode) next;
            if (nextNode == null) {
                // If the append fails, the loop rereads next from the same node.
                if (n.tryAppend()) {
                    return n;
                }
                continue;
            }
            n = (N) nextNode;
        }
    }

    public static final <S extends ConcurrentSegment<S>> Object findSegmentAt(S concurrentSegment, long id, BiCallback<? super Long, ? super S, ? extends S> createNewSegment) {
        S concurrentSegment2 = concurrentSegment;
        while (concurrentSegment2.id < id || concurrentSegment2.isRemoved()) {
            Object next = SegmentNode.getNext(concurrentSegment2);
            if (next == getCLOSED()) {
                return ResultWrapper.wrap(CLOSED);
            }
            ConcurrentSegment concurrentSegment3 = (ConcurrentSegment) next;
            if (concurrentSegment3 == null) {
                concurrentSegment3 = createNewSegment.invoke(concurrentSegment2.id + 1L, concurrentSegment2);
                // A failed CAS means next is no longer null, so the loop retries from the same
                // segment and follows whatever is there now.
                if (!concurrentSegment2.casNext(concurrentSegment3)) {
                    continue;
                }
                if (concurrentSegment2.isRemoved()) {
                    concurrentSegment2.cleanPrev();
                }
            }
            concurrentSegment2 = (S) concurrentSegment3;
        }
        // Returns the first segment that is not removed and has an id of at least the target. For
        // example, starting at id 3 with target 5 and no successors, it creates 4 and then 5 and
        // returns 5.
        return ResultWrapper.wrap(concurrentSegment2);
    }
}
