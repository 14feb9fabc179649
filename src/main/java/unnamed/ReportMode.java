/*
 * Three report modes, normal, always and close, with no behaviour.
 */
package unnamed;

public enum ReportMode {
   REPORT_NORMAL,
   REPORT_ALWAYS,
   REPORT_CLOSE;
}
