/*
 * ReportBuilder2 subclass whose only change is to report the name credentialFromString.
 */
package unnamed;

public class CredentialSerializer extends ReportBuilder2 {
    @Override
    public String getName() {
        return "credentialFromString";
    }
}
