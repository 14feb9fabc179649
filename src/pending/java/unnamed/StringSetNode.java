/*
 * Abstract Position whose collectStrings adds nothing and whose type starts as DEFAULT.
 */
package unnamed;

import java.util.HashSet;

public abstract class StringSetNode extends Position {
    public int type = Position.DEFAULT;

    @Override
    public void collectStrings(HashSet<String> strings) {
    }
}
