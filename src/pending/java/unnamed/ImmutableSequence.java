package unnamed;

import com.google.common.collect.ImmutableCollection;

/**
 * Adds nothing to ImmutableCollection; it only gives subclasses this type.
 */
public abstract class ImmutableSequence < E > extends ImmutableCollection < E > {
}
