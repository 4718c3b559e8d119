/*
 * Reads and sets the chart type, measure id and dimension id of a report element, sending each
 * change as a set command through the inherited helper. The constructor casts the element to
 * ReportType, so it must be given a report.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.mm.ChartType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;

public class ReportInfoModelAccessor extends NamedElementModelAccessor {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";

	private ReportType model;

	public ReportInfoModelAccessor(MMEEditingDomain domain,
			NamedElementType element) {
		super(domain, element);
		model = (ReportType) element;
	}

	public void setChartType(ChartType newType) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE
				.getReportType_ChartType(), model, newType);
	}

	public void setMeasureId(String newId) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE
				.getReportType_MeasureId(), model, newId);
	}

	public void setDimensionId(String newId) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE
				.getReportType_DimensionId(), model, newId);
	}

	public String getDimensionId() {
		return model.getDimensionId();
	}

	public String getMeasureId() {
		return model.getMeasureId();
	}
	
	/**
	 * The chart type is returned as Object, even though the model getter provides it directly.
	 */
	public Object getChartType() {
		return model.getChartType();
	}

}
