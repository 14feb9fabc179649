/*
 * Gathers twelve view ids from the generated R class under uniform constant names, so other code
 * can refer to them through this one class.
 */
package unnamed;

public final class ResourceIds {
    public static final int resIdAlpha     = R.id.callAlpha;
    public static final int resIdBeta      = R.id.btnBeta;
    public static final int resIdGamma     = R.id.btnGamma;
    public static final int resIdDelta     = R.id.btnDelta;
    public static final int resIdEpsilon   = R.id.btnEpsilon;
    public static final int resIdZeta      = R.id.btnZeta;
    public static final int resIdEta       = R.id.btnEta;
    public static final int resIdTheta     = R.id.btnTheta;
    public static final int resIdIota      = R.id.btnIota;
    public static final int resIdKappa     = R.id.btnKappa;
    public static final int resIdLambda    = R.id.callLambda;
    public static final int resIdMu        = R.id.btnMu;
}
