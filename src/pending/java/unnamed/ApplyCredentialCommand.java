/*
 * Report builder command whose operation name is the fixed string applyCredential.
 */
package unnamed;

public class ApplyCredentialCommand extends ReportBuilder2 {

    @Override
    public String getOperationName() {
        return "applyCredential";
    }
}
