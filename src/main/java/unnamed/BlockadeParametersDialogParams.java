/*
 * Immutable value pairing point-options menu parameters with an antiBlockade flag. Equality,
 * hashing and the text form all cover both fields.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.menu.model.PointOptionsBarMenuParams;
import kotlin.jvm.internal.Intrinsics;

public final class BlockadeParametersDialogParams {

    public final PointOptionsBarMenuParams pointOptionsBarMenuParams;
    public final boolean antiBlockade;

    public BlockadeParametersDialogParams(PointOptionsBarMenuParams pointOptionsBarMenuParams, boolean antiBlockade) {
        // A null menu params argument fails here at construction, so hashCode can call hashCode on
        // the field without a null check.
        Intrinsics.checkNotNullParameter(pointOptionsBarMenuParams, "pointOptionsBarMenuParams");
        this.pointOptionsBarMenuParams = pointOptionsBarMenuParams;
        this.antiBlockade = antiBlockade;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BlockadeParametersDialogParams))
            return false;
        BlockadeParametersDialogParams other = (BlockadeParametersDialogParams) o;
        if (!Intrinsics.areEqual(this.pointOptionsBarMenuParams, other.pointOptionsBarMenuParams)) {
            return false;
        }
        if (this.antiBlockade != other.antiBlockade) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = pointOptionsBarMenuParams.hashCode();
        // The two field hashes are combined with the usual 31 multiplier, so objects that are
        // equal on both fields hash equally.
        result = 31 * result + Boolean.hashCode(antiBlockade);
        return result;
    }

    /**
     * First-component accessor, returning the menu params unchanged.
     */
    public final PointOptionsBarMenuParams component1() {
        return pointOptionsBarMenuParams;
    }

    public final boolean isAntiBlockade() {
        return antiBlockade;
    }

    @Override
    public String toString() {
        return "BlockadeParametersDialogParams(pointOptionsBarMenuParams=" + pointOptionsBarMenuParams + ", antiBlockade=" + antiBlockade + ")";
    }
}
