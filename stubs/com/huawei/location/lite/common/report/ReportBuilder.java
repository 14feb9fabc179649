// Stand-in for HMS location-lite's ReportBuilder (not served). The code only holds it.
package com.huawei.location.lite.common.report;

public class ReportBuilder {
}
