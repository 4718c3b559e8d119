/*
 * Lets the editor read and change a cube: its monitoring context, measures, dimensions with their
 * attributes, and reports. Each change goes through the inherited command helpers or through a
 * CompoundCommand filled by DMMHelper. The update methods issue a command only when the input
 * passes their checks, and most of them also only when the value actually differs. One adapter,
 * cached by addListener, is attached to the children the cube already holds and to each child
 * created later through this class, and is detached on removal. A listener must therefore be
 * registered before children are created if those children are to be covered.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.dmm.DMMHelper;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ChartType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;

public class CubeInfoModelAccessor extends NamedElementModelAccessor {
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2006, 2012.";
 
	/**
	 * Last adapter passed to addListener. The create methods attach it to new children and the
	 * remove methods detach it; it stays null until addListener runs.
	 */
	private Adapter listener = null;
	private CubeType model;

	public CubeInfoModelAccessor(MMEEditingDomain editingDomain,
			NamedElementType model) {
		super(editingDomain, model);
		this.model = (CubeType) model;
	}

	public void setMonitoringContextObject(MonitoringContextType mcxt) {
		// The model turns the context object into the path string kept in the monitoring context
		// attribute, so both setters end in the same set command.
		setMonitoringContext(this.model.getPathToObject(mcxt));
	}
	
	public MonitoringContextType getMonitoringContextObject() {
		return this.model.getMonitoringContextObject();
	}

	public void setMonitoringContext(String monitoringContext) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getCubeType_MonitoringContext(), 
				this.model, 
				monitoringContext);
	}
	
	public String getMonitoringContext() {
		return this.model.getMonitoringContext();
	}
	
	public List<DimensionType> getDimension() {
		// Copies the live EMF list into a fixed-size snapshot. Later changes to the cube are not
		// reflected in it, and adding to or removing from the returned list throws
		// UnsupportedOperationException.
		return Arrays.asList(this.model.getDimension().toArray(new DimensionType[0]));
	}
	
	public List<MeasureType> getMeasure() {
		return Arrays.asList(this.model.getMeasure().toArray(new MeasureType[0]));
	}
	
	public List<ReportType> getReport() {
		return Arrays.asList(this.model.getReport().toArray(new ReportType[0]));
	}
	
	public void updateSourceForMeasure(MeasureType measure, String anSource) {
		String src = measure.getSource();
		// A set command is issued only when the measure has no source yet or the new value
		// differs; with a current source of "a" and anSource "a", nothing is executed.
		if(src == null || anSource.equals(src) == false) {
			createAndExecuteSetCommand(MmPackage.eINSTANCE.getMeasureType_Source(), measure, anSource);
		}
	}
	
	public void updateSourceObjectForMeasure(MeasureType measure, BaseMetricType sourceType) {
		// The measure resolves the metric into the path string that is stored as its source.
		updateSourceForMeasure(measure, measure.getPathToObject(sourceType));
	}
	
	public void updateAggregationForMeasure(MeasureType measure, AggregationType anAggType) {
		AggregationType aType = measure.getAggregationType();
		// Same guard as for the source: the aggregation is set only when none exists or the new
		// one is not equal to it.
		if(aType == null || aType.equals(anAggType) == false) {
			createAndExecuteSetCommand(MmPackage.eINSTANCE.getMeasureType_AggregationType(), measure, anAggType);
		}
	}
	
	@Override
	public void removeListener(Adapter listener) {
		super.removeListener(listener);
		// The cached adapter is cleared only when it is the same instance being removed. A
		// different adapter leaves the cache in place but is still detached from every child
		// below.
		if(this.listener == listener) {
			this.listener = null;
		}
		// Detaches the adapter from the measures, from each dimension and each of its attributes,
		// and from the reports, mirroring what addListener attached.
		for(MeasureType aType : getMeasure()) {
			aType.eAdapters().remove(listener);
		}
		for(DimensionType aType : getDimension()) {
			aType.eAdapters().remove(listener);
			for(Iterator it = aType.getAttribute().iterator(); it.hasNext();) {
				EObject obj = (EObject) it.next();
				obj.eAdapters().remove(listener);
			}
		}
		for(ReportType aType : getReport()) {
			aType.eAdapters().remove(listener);
		}
	}
	
	/**
	 * Add an adapter that will listen all Measures, Dimensions, Attributes and Reports for any added or delete to
	 * them
	 * @param listener
	 */
	@Override
	public void addListener(Adapter listener) {
		// Cached first so that children created after this call also receive the adapter.
		this.listener = listener;
		super.addListener(listener);
		for(MeasureType aType : getMeasure()) {
			aType.eAdapters().add(listener);
		}
		for(DimensionType aType : getDimension()) {
			// Dimensions and their attributes get the adapter only when it is not already in their
			// adapter list, so repeated calls leave a single entry there. Measures and reports are
			// added without that check.
			if(aType.eAdapters().contains(listener) == false)
				aType.eAdapters().add(listener);
			for(Iterator it = aType.getAttribute().iterator(); it.hasNext();) {
				DimensionAttributeType dimAttr = (DimensionAttributeType) it.next();
				if(dimAttr.eAdapters().contains(listener) == false) {
					dimAttr.eAdapters().add(listener);
				}
			}
		}
		for(ReportType aType : getReport()) {
			aType.eAdapters().add(listener);
		}
	}
	
	public void updateAttributeSourceObjectForDimensionAttribute(DimensionAttributeType atype, String attrSrcObj) {
		// A null source is ignored, so this call never clears an attribute's source.
		if(attrSrcObj == null) return;
		String src = atype.getAttributeSource(); 
		if(src == null || attrSrcObj.equals(src) == false) {
			createAndExecuteSetCommand(MmPackage.eINSTANCE.getDimensionAttributeType_AttributeSource(), atype, attrSrcObj);
		}
	}

	/**
	 * 
	 * @param atype - Attribute for which the new sourceObject is to be set
	 * @param obj - Source Object to set for atype
	 */
	public void updateAttributeSourceObjectForDimensionAttribute(DimensionAttributeType atype, BaseMetricType obj) {
		String pathToObj = atype.getPathToObject(obj);
		// When the attribute cannot build a path to the metric, the metric's bare id is stored
		// instead.
		if(pathToObj == null) pathToObj = obj.getId();
		updateAttributeSourceObjectForDimensionAttribute(atype, pathToObj); 
	}
	
	public MeasureType createMeasure(String id, String displayName, BaseMetricType sourceObject, AggregationType aggregationType) {
		// The measure is fully configured before the add command, so it enters the cube already
		// carrying its id, display name, source and aggregation. The cached adapter is attached
		// only after the add.
		MeasureType aMeasure = MmFactory.eINSTANCE.createMeasureType();
		aMeasure.setId(id);
		aMeasure.setDisplayName(displayName);
		aMeasure.setSourceObject(sourceObject);
		aMeasure.setAggregationType(aggregationType);
		createAndExecuteAddCommand(MmPackage.eINSTANCE.getCubeType_Measure(), this.model, aMeasure);
		if(this.listener != null)
			aMeasure.eAdapters().add(this.listener);
		return aMeasure;
	}
	
	public ReportType createReport(String id, String displayName, ChartType chartType) {
		ReportType aReport = MmFactory.eINSTANCE.createReportType();
		aReport.setId(id); aReport.setDisplayName(displayName);
		aReport.setChartType(chartType);
		createAndExecuteAddCommand(MmPackage.eINSTANCE.getCubeType_Report(), this.model, aReport);
		if(this.listener != null) {
			aReport.eAdapters().add(this.listener);
		}
		return aReport;
	}
	
	public ReportType createReport(String id, String displayName, String measureId, String dimensionId, ChartType chartType) {
		// The measure and dimension ids are set directly on the report after its add command has
		// run, not through commands of their own.
		ReportType aReport = createReport(id, displayName, chartType);
		aReport.setMeasureId(measureId);
		aReport.setDimensionId(dimensionId);
		return aReport;
	}

	public void removeMeasure(MeasureType aMeasure) {
		// Each remove method detaches the cached adapter from the child first, so the removed
		// object no longer reports to that listener.
		if(this.listener != null) {
			aMeasure.eAdapters().remove(this.listener);
		}
		createAndExecuteRemoveCommand(MmPackage.eINSTANCE.getCubeType_Measure(), this.model, aMeasure);
	}
	
	public void removeReport(ReportType aReport) {
		if(this.listener != null) {
			aReport.eAdapters().remove(this.listener);
		}
		createAndExecuteRemoveCommand(MmPackage.eINSTANCE.getCubeType_Report(), this.model, aReport);
	}
	
	public void removeDimension(DimensionType aDimension) {
		if(this.listener != null) {
			aDimension.eAdapters().remove(this.listener);
		}
		createAndExecuteRemoveCommand(MmPackage.eINSTANCE.getCubeType_Dimension(), this.model, aDimension);
	}
	
	public void removeDimensionAttribute(DimensionAttributeType aDimensionAttribute) {
		if(this.listener != null) {
			aDimensionAttribute.eAdapters().remove(this.listener);
		}
		// DMMHelper assembles the attribute removal into a compound command, which is handed to
		// insert rather than executed here.
		CompoundCommand aCmd = new CompoundCommand();
		DMMHelper.removeDimensionAttribute(aCmd, this.getEditingDomain(), aDimensionAttribute);
		insert(aCmd);
	}
	
	public DimensionType createDimension(String id, String displayName) {
		DimensionType aDimension = MmFactory.eINSTANCE.createDimensionType();
		aDimension.setId(id); aDimension.setDisplayName(displayName);
		createAndExecuteAddCommand(MmPackage.eINSTANCE.getCubeType_Dimension(), this.model, aDimension);
		if(this.listener != null)
			aDimension.eAdapters().add(this.listener);
		return aDimension;
	}

	public DimensionAttributeType createDimensionAttribute(DimensionType dimension, 
			String id, String displayName, BaseMetricType source, int level) {
		DimensionAttributeType aDAttr = MmFactory.eINSTANCE.createDimensionAttributeType();
		aDAttr.setId(id); aDAttr.setDisplayName(displayName); aDAttr.setAttributeSourceObject(source);
		// The int level is stored as a BigInteger; for example, 2 becomes BigInteger 2.
		aDAttr.setLevel(BigInteger.valueOf(level));
		// For a metric source, DMMHelper adjusts the metric itself before the attribute is added;
		// other BaseMetricType sources skip this step.
		if(source instanceof MetricType) {
			DMMHelper.setMetricValueForDimLevel((MetricType) source);
		}
		// DMMHelper assembles the add and the result is passed to insert; the cached adapter is
		// attached afterwards.
		CompoundCommand aCmd = new CompoundCommand();
		DMMHelper.addDimensionAttribute(aCmd, this.getEditingDomain(), dimension, aDAttr);
		insert(aCmd);
		if(this.listener != null) {
			aDAttr.eAdapters().add(this.listener);
		}
		return aDAttr;
	}

	public void moveUp(DimensionAttributeType attr) {
		// An attribute without a level cannot be moved and is left as it is.
		if(attr.getLevel() == null ) return;
		CompoundCommand cmd = new CompoundCommand();
		// The target level is the current one minus one, so an attribute at level 3 is moved to
		// level 2. The command is executed and then passed to insert.
		DMMHelper.moveDimensionAttribute(cmd, this.getEditingDomain(), attr, attr.getLevel().subtract(BigInteger.ONE).intValue());
		this.execute(cmd);
		insert(cmd);
	}

	public void moveDown(DimensionAttributeType attr) {
		if(attr.getLevel() == null ) return;
		CompoundCommand cmd = new CompoundCommand();
		// The target level is the current one plus one, so an attribute at level 2 is moved to
		// level 3.
		DMMHelper.moveDimensionAttribute(cmd, this.getEditingDomain(), attr, attr.getLevel().add(BigInteger.ONE).intValue());
		this.execute(cmd);
		insert(cmd);
	}

	public void updateIdDisplayNameForNamedElement(NamedElementType anElm, String id, String dispName) {
		// Nothing is done when both the id and the display name already match.
		if(anElm.getId().equals(id) && anElm.getDisplayName().equals(dispName)) return;
		CompoundCommand cmd = new CompoundCommand();
		// Both set commands run inside one compound command, so the id and display name change
		// together and are passed to insert as one unit.
		cmd.appendAndExecute(SetCommand.create(this.getEditingDomain(), anElm, 
				MmPackage.eINSTANCE.getNamedElementType_Id(), id));
		cmd.appendAndExecute(SetCommand.create(this.getEditingDomain(), anElm, 
				MmPackage.eINSTANCE.getNamedElementType_DisplayName(), dispName));
		insert(cmd);
	}
	
	/**
	 * Updates measure Id for this Report. Note: This has been done to ensure that measureId is being set through this
	 * API
	 * @param theReport
	 * @param measureSrcObj
	 */
	public void updateMeasureForReport(ReportType theReport, MeasureType measureSrcObj) {
		// Returns without change when the report or measure is missing or the measure has no id.
		// Otherwise the report stores the measure's id, not the object.
		if(theReport == null || measureSrcObj == null || measureSrcObj.getId() == null) return;
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getReportType_MeasureId(), theReport, measureSrcObj.getId());
	}
	
	public void updateMeasureForReport(ReportType theReport, String measureId) {
		// Unlike the overload above, only a null report is rejected, so a null measureId is passed
		// on to the set command.
		if(theReport == null) return;
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getReportType_MeasureId(), theReport, measureId);
	}
	
	public void updateDimensionForReport(ReportType theReport, int dimension) {
		// Valid indexes run from 0 to size minus 1; with three dimensions, an index of 3 or -1
		// returns without change. The snapshot is built twice, once for the bound check and once
		// for the lookup.
		if(dimension < 0 || dimension > getDimension().size() - 1) return;
		DimensionType dType = getDimension().get(dimension);
		if(dType != null) {
			createAndExecuteSetCommand(MmPackage.eINSTANCE.getReportType_DimensionId(), theReport, dType.getId());
		}
	}
	
	public void updateMeasureForReport(ReportType theReport, int index) {
		if(index < 0 || index > getMeasure().size() - 1) return;
		MeasureType mType = getMeasure().get(index);
		if(mType != null) {
			createAndExecuteSetCommand(MmPackage.eINSTANCE.getReportType_MeasureId(), theReport, mType.getId());
		}
	}
	
	public void updateChartTypeForReport(ReportType theReport, int index) {
		// The index is checked against the number of ChartType literals and then handed to
		// ChartType.get.
		if(index < 0 || index > ChartType.values().length - 1) return;
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getReportType_ChartType(), theReport, ChartType.get(index));
	}
	
	public void updateDimensionForReport(ReportType theReport, DimensionType dimension) {
		// A missing report, dimension or dimension id leaves the report unchanged.
		if(theReport == null || dimension == null || dimension.getId() == null) return;
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getReportType_DimensionId(), theReport, dimension.getId());
	}
	
	public void updateChartTypeForReport(ReportType theReport, ChartType type) {
		if(theReport == null || type == null) return;
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getReportType_ChartType(), theReport, type);
	}
}
