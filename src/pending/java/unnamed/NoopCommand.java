/*
 * A SpliceCommand subtype with no fields or behavior of its own.
 */
package unnamed;

public final class NoopCommand extends SpliceCommand {

}
