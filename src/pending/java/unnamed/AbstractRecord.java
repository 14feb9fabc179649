/*
 * Abstract base that always passes null to its parent constructor, with a shared EmptyRecord
 * singleton subclass.
 */
package unnamed;

public abstract class AbstractRecord extends AbstractBase {

    public AbstractRecord() {
        super(null);
    }

    public static final class EmptyRecord extends AbstractRecord {

        public static final EmptyRecord INSTANCE = new EmptyRecord();

        public EmptyRecord() {
        }

    }
}
