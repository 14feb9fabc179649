package unnamed;

public final class ObserverAdapter<E> implements SegmentListener {
    public final ChangeHandler<Chunk<? extends E>> downstream;

    public ObserverAdapter(ChangeHandler<? super Chunk<? extends E>> downstream) {
        // The handler accepts any chunk of E, so narrowing its declared type is safe.
        this.downstream = (ChangeHandler<Chunk<? extends E>>) (ChangeHandler) downstream;
    }

    @Override
    public void onChanged(ConcurrentSegment<?> sender, int position) {
        // Passes sender and position on unchanged, on the calling thread, with nothing in between.
        downstream.handle(sender, position);
    }
}
