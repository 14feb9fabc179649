/*
 * A model whose constructor fills BaseModel2 with null, false and zero arguments.
 */
package unnamed;

public final class StubModel extends BaseModel2 {
    public final String getLabel() {
        throw null;
    }

    protected StubModel() {
        super(null, null, null, false, false, null, 0);
    }

}
