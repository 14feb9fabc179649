/*
 * Lists four input kinds; ordinals follow declaration order, with AUTO at 0.
 */
package unnamed;

public enum InputType {
	AUTO,
	TEXT,
	BYTE,
	NUMERIC,
}
