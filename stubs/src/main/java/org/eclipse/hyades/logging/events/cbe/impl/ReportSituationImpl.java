/*
 * Stand-in for the Common Base Event model's report situation (Hyades / TPTP, not served): a
 * situationType element of the XML type ReportSituation, its report category an attribute.
 */
package org.eclipse.hyades.logging.events.cbe.impl;

import org.eclipse.hyades.logging.events.cbe.ReportSituation;

public class ReportSituationImpl extends SituationTypeImpl implements ReportSituation {

    public ReportSituationImpl() {
        getElement().setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ReportSituation");
    }

    public String getReportCategory() {
        return getElement().hasAttribute("reportCategory") ? getElement().getAttribute("reportCategory") : null;
    }

    public void setReportCategory(String reportCategory) {
        getElement().setAttribute("reportCategory", reportCategory);
    }
}
