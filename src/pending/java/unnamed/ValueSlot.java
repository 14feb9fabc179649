/*
 * Pairs an int index with a SlotContainer value, each readable and writable.
 */
package unnamed;

public interface ValueSlot
{
	void setValue(SlotContainer<?> value);
	int getIndex();
	SlotContainer<?> getValue();
	void setIndex(int index);

}
