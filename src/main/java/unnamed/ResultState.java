/*
 * Mutable pair of a result status that starts at SUCCESS and a count that starts at zero;
 * setResult rejects null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResultState {
    public ResultStatus2 result;
    public int count;

    public final void setResult(ResultStatus2 result) {
        Intrinsics.checkParameterIsNotNull(result, "<set-?>");
        this.result = result;
    }

    public final int getCount() {
        return this.count;
    }

    public final ResultStatus2 getResult() {
        return this.result;
    }

    public ResultState() {
        this.result = ResultStatus2.SUCCESS;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
