package unnamed;

import com.google.common.collect.yio;

/**
 * Adds nothing to yio; it only gives subclasses this type.
 */
public abstract class ImmutableSequence < E > extends yio < E > {
}
