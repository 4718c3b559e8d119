/* Stand-in for the Common Base Event model's report situation (Hyades / TPTP, not served): a situation type with a report category. */
package org.eclipse.hyades.logging.events.cbe;

public interface ReportSituation extends SituationType {

    String getReportCategory();

    void setReportCategory(String reportCategory);
}
