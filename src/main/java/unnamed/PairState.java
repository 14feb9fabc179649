package unnamed;

/**
 * An immutable index/total pair with shared constants for 0 of 1 and 1 of 1. The constructor
 * accepts any two ints.
 */
public final class PairState
{
  public static final PairState ZERO_OF_ONE = new PairState(0, 1);
  public static final PairState ONE_OF_ONE = new PairState(1, 1);
  public final int index;
  public final int total;

  public PairState(int index, int total)
  {
    this.index = index;
    this.total = total;
  }
  
  public int getTotal()
  {
    return this.total;
  }
  
  public int getIndex()
  {
    return this.index;
  }
}
