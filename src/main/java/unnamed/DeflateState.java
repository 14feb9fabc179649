/*
 * Four constants with no fields or methods; callers give them meaning.
 */
package unnamed;

public enum DeflateState {
    INITIAL,
    STORED,
    DYNAMIC_CODES,
    FIXED_CODES
}
