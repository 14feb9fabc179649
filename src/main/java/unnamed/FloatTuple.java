/*
 * Base for four-float left/top/right/bottom values, whose static factory returns an
 * ImmutableZoomState.
 */
package unnamed;

public abstract class FloatTuple implements FourFloats {

	/**
	 * Arguments are passed to ImmutableZoomState in the same order: left, top, right, bottom.
	 */
	public static FourFloats of(final float left, final float top,
                                final float right, final float bottom) {
		return new ImmutableZoomState(left, top, right, bottom);
	}

	@Override
	public abstract float getLeft();

	@Override
	public abstract float getTop();

	@Override
	public abstract float getRight();

	@Override
	public abstract float getBottom();

}
