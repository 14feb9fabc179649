/*
 * Outcome of a step as Success or Failure, each carrying a Data payload that defaults to
 * Data.EMPTY when none is given. The static factories build the subclasses, and getOutputData
 * reads the payload from either. Two results are equal only when they are the same subclass with
 * equal payloads.
 */
package unnamed;

import com.huawei.location.lite.common.chain.Data;

public abstract class Result4 {
    /**
     * Public and non-final, so code holding a result can replace its payload after construction.
     */
    public Data outputData;

    public static final class Failure extends Result4 {
        public Failure() {
            // The no-argument forms use the shared Data.EMPTY value.
            this(Data.EMPTY);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The exact class check means a Failure never equals a Success, even with equal
            // payloads.
            if (obj == null || Failure.class != obj.getClass()) {
                return false;
            }
            Failure failure = (Failure) obj;
            return this.outputData.equals(failure.outputData);
        }

        @Override
        public int hashCode() {
            // Failure subtracts and Success adds a fixed offset, so the two kinds with the same
            // payload usually hash differently.
            return this.outputData.hashCode() - 1087636498;
        }

        @Override
        public String toString() {
            return "Failure {outputData=" + this.outputData + "}";
        }

        public Failure(Data data) {
            this.outputData = data;
        }
    }

    public static final class Success extends Result4 {
        public Success() {
            this(Data.EMPTY);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || Success.class != obj.getClass()) {
                return false;
            }
            Success success = (Success) obj;
            return this.outputData.equals(success.outputData);
        }

        @Override
        public int hashCode() {
            return this.outputData.hashCode() + 483703957;
        }

        @Override
        public String toString() {
            return "Success {outputData=" + this.outputData + "}";
        }

        public Success(Data data) {
            this.outputData = data;
        }
    }

    /**
     * A failure without data carries Data.EMPTY; there is no matching no-argument success factory.
     */
    public static Result4 failure() {
        return new Failure();
    }

    public static Result4 success(Data data) {
        return new Success(data);
    }

    public Data getOutputData() {
        return this.outputData;
    }

    public static Result4 failure(Data data) {
        return new Failure(data);
    }
}
