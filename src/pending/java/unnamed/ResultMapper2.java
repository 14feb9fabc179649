/*
 * Maps each ResultCode constant to an integer: partial to 0, intermediate to 1 and finalResult to
 * 2. A null argument is rejected by the parameter check.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper2 {
    public static final int toCode(ResultCode resultCode) {
        Intrinsics.checkNotNullParameter(resultCode, "<this>");
        switch (resultCode) {
            case partial:
                return 0;
            case intermediate:
                return 1;
            case finalResult:
                return 2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
