/*
 * Subclass of SharedBase that adds no members of its own.
 */
package unnamed;

public class GenericBase extends SharedBase
{
}
