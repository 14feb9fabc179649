/*
 * Wraps a nullable product id as an IntegerHolder value. Equality compares getValue against any
 * IntegerHolder, with null matching null. hashCode XORs the id's hash, or 0 for null, with
 * 1000003.
 */
package unnamed;

public final class ProductData extends IntegerHolder {

    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object o) {
        if (o != this) {
            if (o instanceof IntegerHolder) {
                IntegerHolder other = (IntegerHolder)o;
                Integer value = this.productId;
                Integer otherValue = other.getValue();
                // Any other IntegerHolder with an equal value also counts as equal, so equality is
                // not limited to ProductData.
                return value == null ? otherValue == null : value.equals(otherValue);
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public Integer getValue() {
        return this.productId;
    }

    @Override
    public int hashCode() {
        return (this.productId == null ? 0 : this.productId.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }

}
