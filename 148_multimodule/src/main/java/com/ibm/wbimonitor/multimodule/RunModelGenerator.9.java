package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.multimodule.svg.MilestoneSVG;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.HideShapesType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.SetColorType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetsType;
import com.ibm.wbimonitor.xml.model.mm.SvgDocumentType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Builds the run-model visualization for milestones. It runs as a WorkspaceModifyOperation, so
 * failures are reported as InvocationTargetException, which is why every failure below is wrapped
 * in one.
 */
public class RunModelGenerator extends WorkspaceModifyOperation {

	//	 Contains the input data used for generating the run model
	protected final DataModel _dataModel;

	/**
	 * Passed to getMilestoneInstanceMetric, so instance metrics stay in this map from one
	 * milestone and context to the next.
	 */
	private Map<BaseMetricType, BaseMetricType> _globalMetrics = 
		new HashMap<BaseMetricType, BaseMetricType>();

	/**
	 * Milestone to metric name, looked up in the global MC by findNamedElement. A milestone with
	 * no entry gives a null name, and its actions are added only when the lookup returns an
	 * element.
	 */
	private Map<Milestone, String> _activeMetricNames = 
		new HashMap<Milestone, String>();
	
	private Map<Milestone, String> _durationMetricNames = 
		new HashMap<Milestone, String>();

	private Map<Milestone, String> _completeMetricNames = 
		new HashMap<Milestone, String>();


	
	/*****************************************************************************************************
	 * Creates the milestone SVG diagram file and, unless a visualization for the
	 * context <code>modelType/globalMCid</code> already exists, adds a visualization
	 * to the visual model with the shape sets and actions that show the state of
	 * each <code>Milestone</code>.
	 */
	protected void createMilestoneSVG(MonitoringContextType globalMC, String globalMCid,
			String modelType, int svgType, String diagramName) throws InvocationTargetException {
		
		System.err.println("RunModelGenerator.createMilestoneSVG(): start... id=" + globalMCid);

		// With no milestones, nothing is written: no SVG file, no visual model and no
		// visualization.
		if ( _dataModel.getMilestones().size() < 1 ) {
			System.err.println("RunModelGenerator.createMilestoneSVG(): no milestones");
			return;
		}
		
		
		MonitorType monitorModel = _dataModel.getRoot().getMonitor();

		VisualModelType visualModel = monitorModel.getVisualModel();
		// A monitor without a visual model gets a new one with id "VM", attached before any
		// visualization is searched for or added.
		if ( visualModel == null ) {
			System.err.println("createMilestoneSVG(): visualModel is null");
			visualModel = MmFactory.eINSTANCE.createVisualModelType();
			monitorModel.setVisualModel(visualModel);
			visualModel.setId("VM");
			System.err.println("createMilestoneSVG(): created visualModel");
		}

		VisualizationType visualization = null;
		if (visualModel != null) {
			System.err.println("createMilestoneSVG(): visualModel is ok, id=" + visualModel.getId());
			EList<VisualizationType> visTypes = visualModel.getVisualization();
			Iterator<VisualizationType> visTypeIter = visTypes.iterator();
			while ( visTypeIter.hasNext()) {
				VisualizationType visualizationType = visTypeIter.next();
				String existingContextID = visualizationType.getContext();
				System.err.println("createMilestoneSVG(): context=" + existingContextID);
			    // This key must stay identical to the context set on the new visualization further
			    // down. Otherwise the search never matches and each run adds another visualization
			    // for the same context.
			    String newContextID = modelType+"/"+globalMCid; 
				if (newContextID.equals(existingContextID)) {
					visualization = visualizationType; 
					break;
				}
			}
		}

		// Only a context without a visualization is processed. An existing visualization is left
		// unchanged, and its SVG file is not rewritten.
		if ( visualization == null ) {
			System.err.println("createMilestoneSVG(): before create svg file ");

			String svgPath = null;
			MilestoneSVG milestoneSVG = null;
			
			
			//Create the svg file for the milestone diagram.
			try 
			{
				milestoneSVG = new MilestoneSVG(_dataModel, svgType);
				String svgData = milestoneSVG.getSvgDiagram();
				
				String fileName = _dataModel.getMonitorType().getId();
				// The monitor id is cut to its first 100 characters before the suffix is added.
				// For example, a 130-character id keeps 100 characters, then "_" and diagramName.
				if (fileName.length() > 100) {
					fileName = fileName.substring(0, 100);
				}
				fileName = fileName + "_"+diagramName;

				// The file sits at the top level of the project that holds the data model's file.
				// svgPath is its workspace path, later used as the import location.
				IFile svgFile = _dataModel.getIFile().getProject().getFile(fileName);	
				svgPath = svgFile.getFullPath().toString();
				System.err.println("createMilestoneSVG(): path=" + svgFile.getFullPath().toString());

				System.err.println("createMilestoneSVG(): end... uri=" + svgFile.getLocationURI());
				ByteArrayInputStream bais = new ByteArrayInputStream(svgData.getBytes("UTF-8"));

				// An existing file is overwritten with force and keep-history both set. A missing
				// file is created with force set.
				if(svgFile.exists()) 
					svgFile.setContents(bais, true, true, new NullProgressMonitor());
				else
					svgFile.create(bais, true, new NullProgressMonitor());
			}
			catch (UnsupportedEncodingException uee) 
			{
				throw new InvocationTargetException(uee);
			}
			catch (CoreException ce) 
			{
				throw new InvocationTargetException(ce);
			}
			catch (Exception ex) {
				// Any other exception, runtime ones included, is logged and then wrapped the same
				// way as the checked ones.
				System.err.println("RunModelGenerator.createMilestoneSVG(): ex=" + ex);
				throw new InvocationTargetException(ex);
			}
			
			System.err.println("createMilestoneSVG(): after create svg file ");

			
			// The visualization is added only after the SVG file was written. A failed write
			// leaves the visual model without a visualization for this context, though a visual
			// model created above stays attached.
			visualization = MmFactory.eINSTANCE.createVisualizationType();
			visualModel.getVisualization().add(visualization);
			visualization.setContext(modelType+"/"+globalMCid);
			System.err.println("createMilestoneSVG(): created visualization");

			SvgDocumentType svgDocument = MmFactory.eINSTANCE.createSvgDocumentType();
			visualization.setSvgDocument(svgDocument);

			ImportType svgImport = MmFactory.eINSTANCE.createImportType();
			svgDocument.setImport(svgImport);

			svgImport.setLocation(svgPath);
			System.err.println("createMilestoneSVG(): created svg import ");


			ShapeSetsType shapeSets = MmFactory.eINSTANCE.createShapeSetsType();
			visualization.setShapeSets(shapeSets);

			ActionsType actions = MmFactory.eINSTANCE.createActionsType();
			visualization.setActions(actions);

			// Each section below adds one shape set per milestone. The shape set id is the SVG
			// element id that MilestoneSVG maps from the milestone name. A name missing from that
			// map gives a null id, and two milestones with the same name get the same id.
			List<Milestone> milestones = _dataModel.getMilestones();

			//Set the key labels for each milestone
			{
				HashMap<String,String> mmIDsForTopLabels = milestoneSVG.getMmIDsForTopLabels();
				for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

					Milestone milestone = iter.next();

					ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
					shapeSets.getShapeSet().add(shapeSet);
					String labelID = mmIDsForTopLabels.get(milestone.getName());
					shapeSet.setDisplayName(labelID);
					shapeSet.setId(labelID);
					List<String> shapes = new ArrayList<String>();
					shapes.add(labelID);
					shapeSet.setShapes(shapes);

					// svgType 0 drives the shapes from metrics of the global MC. Any other value
					// drives them from KPIs, and only when the visualization's context object is a
					// KPIContextType.
					if ( svgType == 0 ) {
						List<MetricType> instanceMetrics = new LinkedList<MetricType>();
						for (MonitoringContextType context : milestone.getContexts()) {
							// Only contexts that start this milestone contribute an instance
							// metric. A null result is skipped.
							if ( _dataModel.isStartOfMilestone(milestone, context) ) {
								MetricType instanceMetric =
									_dataModel.getMilestoneInstanceMetric(globalMC, context, _globalMetrics);
								if ( instanceMetric != null ) {
									instanceMetrics.add(instanceMetric);
								}
							}
						}

						String condition = "";
						String valueForSetText = "";
						// Without a common key, each instance metric is tried in turn. For
						// example, metrics A ("Order") and B ("Claim") give the condition
						// "fn:exists(A) or fn:exists(B)" and the text "if (fn:exists(A)) then
						// fn:concat('Order: ', A) else if (fn:exists(B)) then fn:concat('Claim: ',
						// B) else ''".
						if ( ! _dataModel.hasCommonKey() ) {
							for (MetricType instanceMetric : instanceMetrics) {

								String id = instanceMetric.getId();
								if ( condition.length() > 0 ) {
									condition += " or ";
								}
								condition += "fn:exists(" + id + ")";

								if ( valueForSetText.length() > 0 ) {
									valueForSetText += " else ";
								}
								valueForSetText += String.format("if (fn:exists(%s)) then fn:concat('%s: ', %s)", 
										id, instanceMetric.getDisplayName(), id);
							}
							// The closing else is needed because an XPath if must have an else
							// branch. It is added only when there is at least one metric, so an
							// empty list leaves both strings empty.
							if ( instanceMetrics.size() > 0 ) {
								valueForSetText += " else ''";
							}

						}
						else {
							String id = _dataModel.getKeyMetricId();
							condition = "fn:exists(" + id + ")";
							valueForSetText = String.format("fn:concat('%s: ', %s)", 
									_dataModel.getKeyMetricName(), id);
						}

						// With no instance metric, both strings are empty and no text or hide
						// action is added for this label.
						if ( condition.length() > 0 && valueForSetText.length() > 0 ) {
							SetTextType setText = MmFactory.eINSTANCE.createSetTextType();
							actions.getSetText().add(setText);
							setText.setTextValue(valueForSetText);
							setText.setCondition(condition);

							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							setText.setShapeSet(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}

						// The key label is hidden until at least one of the metrics exists.
						if ( condition.length() > 0 ) {
							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							hideShape.setCondition("fn:not("+condition+")");
							ShapeSetRefType hideShapeRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(hideShapeRef);
							hideShapeRef.setRef(shapeSet.getId());

						}
					}
					else {
						// With no KPIContextType as the context object, no KPI is created and the
						// label gets no text action.
						if ( visualization.getContextObject() instanceof KPIContextType ) {
							KPIType countKpi = createCountKPI(milestone, globalMC, 
									(KPIContextType) visualization.getContextObject());

							if (countKpi != null ) {
								String valueForSetText = String.format("fn:concat('%s: ', %s)", 
										Messages.getString("GenerateWizard.TotalCountLabel"), 
										countKpi.getId());

								SetTextType setText = MmFactory.eINSTANCE.createSetTextType();
								actions.getSetText().add(setText);
								setText.setTextValue(valueForSetText);
								setText.setCondition("fn:exists(" + countKpi.getId() + ")");

								ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
								setText.setShapeSet(shapeSetRef);
								shapeSetRef.setRef(shapeSet.getId());
							}
						}
					}
				}		

				System.err.println("createMilestoneSVG(): created key labels");

			}

			//Set time labels for each milestone
			{
				HashMap<String,String> mmIDsForBottomLabels = milestoneSVG.getMmIDsForBottomLabels();
				for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

					Milestone milestone = iter.next();

					ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
					shapeSets.getShapeSet().add(shapeSet);
					String labelID = mmIDsForBottomLabels.get(milestone.getName());
					shapeSet.setDisplayName(labelID);
					shapeSet.setId(labelID);
					List<String> shapes = new ArrayList<String>();
					shapes.add(labelID);
					shapeSet.setShapes(shapes);

					if ( svgType == 0 ) {
						String elapsedTimeMetricName = _durationMetricNames.get(milestone);
						NamedElementType stopwatch = findNamedElement(elapsedTimeMetricName, globalMC);
						if ( stopwatch != null ) {
							// Shows the duration as days, hours, minutes and whole seconds. For
							// example, PT1H30M45.6S becomes "0 d, 1 h, 30 m, 46 s", since the
							// seconds are rounded.
							String valueForSetText =  String.format(
									"fn:concat('%s: ', fn:concat(fn:days-from-duration(%s), ' d, '), fn:concat(fn:hours-from-duration(%s), ' h, '), fn:concat(fn:minutes-from-duration(%s), ' m, '), fn:concat(xs:integer(fn:round(fn:seconds-from-duration(%s))), ' s'))", 
									Messages.getString("GenerateWizard.ElapsedTimeLabel"), 
									stopwatch.getId(), stopwatch.getId(), stopwatch.getId(), stopwatch.getId());

							SetTextType setText = MmFactory.eINSTANCE.createSetTextType();
							actions.getSetText().add(setText);
							setText.setTextValue(valueForSetText);
							setText.setCondition("fn:exists(" + stopwatch.getId() + ")");

							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							setText.setShapeSet(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}
					else {
						if ( visualization.getContextObject() instanceof KPIContextType ) {
							KPIType kpi = createAverageElapsedTimeKPI(milestone, globalMC, 
									(KPIContextType) visualization.getContextObject());
							if ( kpi != null ) {
								String valueForSetText = String.format(
										"fn:concat('%s: ', fn:concat(fn:days-from-duration(%s), ' d, '), fn:concat(fn:hours-from-duration(%s), ' h, '), fn:concat(fn:minutes-from-duration(%s), ' m, '), fn:concat(xs:integer(fn:round(fn:seconds-from-duration(%s))), ' s'))", 
										Messages.getString("GenerateWizard.AverageElpasedTimeLabel"), 
										kpi.getId(), kpi.getId(), kpi.getId(), kpi.getId());

								SetTextType setText = MmFactory.eINSTANCE.createSetTextType();
								actions.getSetText().add(setText);
								setText.setTextValue(valueForSetText);
								setText.setCondition("fn:exists(" + kpi.getId() + ")");

								ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
								setText.setShapeSet(shapeSetRef);
								shapeSetRef.setRef(shapeSet.getId());
							}
						}
					}		
				}

				System.err.println("createMilestoneSVG(): created time labels");
			}
			
			//Set colors for activities representing the milestones
			{
				HashMap<String,String> mmIDsForActivityColors = milestoneSVG.getMmIDsForActivityColors();
				for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

					Milestone milestone = iter.next();

					ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
					shapeSets.getShapeSet().add(shapeSet);
					String labelID = mmIDsForActivityColors.get(milestone.getName());
					shapeSet.setDisplayName(labelID);
					shapeSet.setId(labelID);
					List<String> shapes = new ArrayList<String>();
					shapes.add(labelID);
					shapeSet.setShapes(shapes);

					if ( svgType == 0 ) {


						String activeMetricName = _activeMetricNames.get(milestone);
						NamedElementType active = findNamedElement(activeMetricName, globalMC);
						
						String elapsedTimeMetricName = _durationMetricNames.get(milestone);
						NamedElementType stopwatch = findNamedElement(elapsedTimeMetricName, globalMC);
						
						// Colors use the ratio of the stopwatch to the milestone's average elapsed
						// time: at least 1.00 is overdue, 0.90 up to 1.00 is at risk, and below
						// 0.90 is on target. For example, an average of PT10H and an elapsed 9.5 h
						// gives 0.95, which is at risk. The ranges do not overlap, so while the
						// milestone is active at most one of these three conditions is true.
						if ( active != null && stopwatch != null ) {

							SetColorType overdueColor = MmFactory.eINSTANCE.createSetColorType();
							actions.getSetColor().add(overdueColor);
							String overdueCondition = String.format(
									"%s and (%s div xs:dayTimeDuration('%s') >= 1.00)", 
									active.getId(),
									stopwatch.getId(), milestone.getAverageElapsedTimeString());
							overdueColor.setCondition(overdueCondition);
							overdueColor.setFillColor("#ffa4a4");

							ShapeSetRefType overdueRef = MmFactory.eINSTANCE.createShapeSetRefType();
							overdueColor.getShapeSet().add(overdueRef);
							overdueRef.setRef(shapeSet.getId());

							SetColorType atRiskColor = MmFactory.eINSTANCE.createSetColorType();
							actions.getSetColor().add(atRiskColor);
							String atRiskCondition = String.format(
									"%s and (%s div xs:dayTimeDuration('%s') >= 0.90) and (%s div xs:dayTimeDuration('%s') < 1.00)", 
									active.getId(),
									stopwatch.getId(), milestone.getAverageElapsedTimeString(),
									stopwatch.getId(), milestone.getAverageElapsedTimeString());
							atRiskColor.setCondition(atRiskCondition);
							atRiskColor.setFillColor("#ffff80");

							ShapeSetRefType atRiskRef = MmFactory.eINSTANCE.createShapeSetRefType();
							atRiskColor.getShapeSet().add(atRiskRef);
							atRiskRef.setRef(shapeSet.getId());

							SetColorType onTargetColor = MmFactory.eINSTANCE.createSetColorType();
							actions.getSetColor().add(onTargetColor);
							String onTargetCondition = String.format(
									"%s and (%s div xs:dayTimeDuration('%s') < 0.90)", 
									active.getId(),
									stopwatch.getId(), milestone.getAverageElapsedTimeString());
							onTargetColor.setCondition(onTargetCondition);
							onTargetColor.setFillColor("#a8ffa8");

							ShapeSetRefType onTargetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							onTargetColor.getShapeSet().add(onTargetRef);
							onTargetRef.setRef(shapeSet.getId());								
						}

						
						
						
						// The completed color depends only on the complete metric, used directly
						// as a boolean condition, and is added whether or not the active colors
						// were.
						String completeMetricName = _completeMetricNames.get(milestone);
						NamedElementType complete = findNamedElement(completeMetricName, globalMC);
						if ( complete != null ) {

							SetColorType setColor = MmFactory.eINSTANCE.createSetColorType();
							actions.getSetColor().add(setColor);
							setColor.setCondition(complete.getId());
							setColor.setFillColor("#71bfff");

							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							setColor.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}	
				}
			}
			
			System.err.println("createMilestoneSVG(): created activity color ids");

			// Active boxes, status icons, start and end nodes, and completed icons exist only in
			// the svgType 0 diagram.
			if ( svgType == 0 ) {

				// Create the shapes for the active boxes  
				{
					HashMap<String,String> mmIDsForActiveBoxes = milestoneSVG.getMmIDsForActiveBoxes();
					for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

						Milestone milestone = iter.next();

						ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
						shapeSets.getShapeSet().add(shapeSet);
						String labelID = mmIDsForActiveBoxes.get(milestone.getName());
						shapeSet.setDisplayName(labelID);
						shapeSet.setId(labelID);
						List<String> shapes = new ArrayList<String>();
						shapes.add(labelID);
						shapeSet.setShapes(shapes);

						String activeMetricName = _activeMetricNames.get(milestone);
						NamedElementType active = findNamedElement(activeMetricName, globalMC);

						if ( active != null ) {

							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							// The active box is shown only while the active metric is true.
							hideShape.setCondition("fn:not("+active.getId()+")");
							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}		

					System.err.println("createMilestoneSVG(): created active boxes");

				}

				// Create the shapes for the overdue status
				{
					HashMap<String,String> mmIDsForOverdueIcons = milestoneSVG.getMmIDsForOverdueIcons();
					for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

						Milestone milestone = iter.next();

						ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
						shapeSets.getShapeSet().add(shapeSet);
						String iconID = mmIDsForOverdueIcons.get(milestone.getName());
						shapeSet.setDisplayName(iconID);
						shapeSet.setId(iconID);
						List<String> shapes = new ArrayList<String>();
						shapes.add(iconID);
						shapeSet.setShapes(shapes);

						String activeMetricName = _activeMetricNames.get(milestone);
						NamedElementType active = findNamedElement(activeMetricName, globalMC);
						String elapsedTimeMetricName = _durationMetricNames.get(milestone);
						NamedElementType stopwatch = findNamedElement(elapsedTimeMetricName, globalMC);

						if ( active != null && stopwatch != null ) {

							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							// Each icon's hide condition is the negation of the matching color
							// range. A stopwatch with no value, or an inactive milestone, hides
							// all three status icons, and otherwise exactly one stays visible.
							String conditionText = String.format(
									"fn:not(%s) or fn:empty(%s) or (%s div xs:dayTimeDuration('%s')) < 1.00", 
									active.getId(),
									stopwatch.getId(), stopwatch.getId(),
									milestone.getAverageElapsedTimeString());
							hideShape.setCondition(conditionText);
							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}

					System.err.println("createMilestoneSVG(): created overdue icons");
				}

				// Create the shapes for the atRisk status
				{
					HashMap<String,String> mmIDsForAtRiskIcons = milestoneSVG.getMmIDsForAtRiskIcons();
					for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

						Milestone milestone = iter.next();

						ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
						shapeSets.getShapeSet().add(shapeSet);
						String iconID = mmIDsForAtRiskIcons.get(milestone.getName());
						shapeSet.setDisplayName(iconID);
						shapeSet.setId(iconID);
						List<String> shapes = new ArrayList<String>();
						shapes.add(iconID);
						shapeSet.setShapes(shapes);

						String activeMetricName = _activeMetricNames.get(milestone);
						NamedElementType active = findNamedElement(activeMetricName, globalMC);
						String elapsedTimeMetricName = _durationMetricNames.get(milestone);
						NamedElementType stopwatch = findNamedElement(elapsedTimeMetricName, globalMC);

						if ( active != null && stopwatch != null ) {

							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							// Hidden outside the range from 0.90 up to 1.00. For example, 0.95
							// shows it, while both 0.89 and 1.00 hide it.
							String conditionText = String.format(
									"fn:not(%s) or fn:empty(%s) or (%s div xs:dayTimeDuration('%s')) < 0.90 or (%s div xs:dayTimeDuration('%s')) >= 1.00", 
									active.getId(),
									stopwatch.getId(), stopwatch.getId(),
									milestone.getAverageElapsedTimeString(),
									stopwatch.getId(), milestone.getAverageElapsedTimeString());
							hideShape.setCondition(conditionText);
							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}

					}

					System.err.println("createMilestoneSVG(): created atRisk icons");

				}

				// Create the shapes for the onTarget status
				{
					HashMap<String,String> mmIDsForOnTargetIcons = milestoneSVG.getMmIDsForOnTargetIcons();
					for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

						Milestone milestone = iter.next();

						ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
						shapeSets.getShapeSet().add(shapeSet);
						String iconID = mmIDsForOnTargetIcons.get(milestone.getName());
						shapeSet.setDisplayName(iconID);
						shapeSet.setId(iconID);
						List<String> shapes = new ArrayList<String>();
						shapes.add(iconID);
						shapeSet.setShapes(shapes);

						String activeMetricName = _activeMetricNames.get(milestone);
						NamedElementType active = findNamedElement(activeMetricName, globalMC);
						String elapsedTimeMetricName = _durationMetricNames.get(milestone);
						NamedElementType stopwatch = findNamedElement(elapsedTimeMetricName, globalMC);

						if ( active != null && stopwatch != null ) {

							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							// Hidden from 0.90 upward, so it shows only below the at-risk
							// threshold.
							String conditionText = String.format(
									"fn:not(%s) or fn:empty(%s) or (%s div xs:dayTimeDuration('%s')) >= 0.90", 
									active.getId(),
									stopwatch.getId(), stopwatch.getId(),
									milestone.getAverageElapsedTimeString());
							hideShape.setCondition(conditionText);
							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}

					
					System.err.println("createMilestoneSVG(): created onTarget icons");

				}

				// Create the shapes for the process start and end nodes
				{
					ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
					shapeSets.getShapeSet().add(shapeSet);
					String labelID = milestoneSVG.getMmIDForStartNode();
					shapeSet.setDisplayName(labelID);
					shapeSet.setId(labelID);
					List<String> shapes = new ArrayList<String>();
					shapes.add(labelID);
					shapeSet.setShapes(shapes);

					// The start node is colored once the key metric exists.
					SetColorType startColor = MmFactory.eINSTANCE.createSetColorType();
					actions.getSetColor().add(startColor);
					// Uses the key metric id, unlike the key labels, which depend on hasCommonKey.
					startColor.setCondition("fn:exists(" + _dataModel.getKeyMetricId() + ")");
					startColor.setFillColor("#71bfff");

					ShapeSetRefType startRef = MmFactory.eINSTANCE.createShapeSetRefType();
					startColor.getShapeSet().add(startRef);
					startRef.setRef(shapeSet.getId());

					ShapeSetType end = MmFactory.eINSTANCE.createShapeSetType();
					shapeSets.getShapeSet().add(end);
					String endLabelID = milestoneSVG.getMmIDForEndNode();
					end.setDisplayName(endLabelID);
					end.setId(endLabelID);
					List<String> endShapes = new ArrayList<String>();
					endShapes.add(endLabelID);
					end.setShapes(endShapes);

					// The end node is colored when the process instance of the GlobalMC terminates.
					SetColorType endColor = MmFactory.eINSTANCE.createSetColorType();
					actions.getSetColor().add(endColor);
					// The condition is a fixed name, not a looked-up element id, so it relies on
					// an element with exactly this id being present in the model.
					endColor.setCondition("Terminate_Process_To_GlobalMC");
					endColor.setFillColor("#71bfff");

					ShapeSetRefType endRef = MmFactory.eINSTANCE.createShapeSetRefType();
					endColor.getShapeSet().add(endRef);
					endRef.setRef(end.getId());


				}

				// Create the shapes for the completed icons
				{
					HashMap<String,String> mmIDsForCompleteIcons = milestoneSVG.getMmIDsForCompletedIcons();
					for (Iterator<Milestone> iter=milestones.iterator(); iter.hasNext();) {

						Milestone milestone = iter.next();

						ShapeSetType shapeSet = MmFactory.eINSTANCE.createShapeSetType();
						shapeSets.getShapeSet().add(shapeSet);
						String iconID = mmIDsForCompleteIcons.get(milestone.getName());
						shapeSet.setDisplayName(iconID);
						shapeSet.setId(iconID);
						List<String> shapes = new ArrayList<String>();
						shapes.add(iconID);
						shapeSet.setShapes(shapes);

						String completeMetricName = _completeMetricNames.get(milestone);
						NamedElementType completeMetric = findNamedElement(completeMetricName, globalMC);
						if ( completeMetric != null ) {

							HideShapesType hideShape = MmFactory.eINSTANCE.createHideShapesType();
							actions.getHideShapes().add(hideShape);
							// The completed icon is shown only while the complete metric is true.
							hideShape.setCondition("fn:not("+completeMetric.getId()+")");
							ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
							hideShape.getShapeSet().add(shapeSetRef);
							shapeSetRef.setRef(shapeSet.getId());
						}
					}
				}
			}

			System.err.println("createMilestoneSVG(): created shape set and actions");
			
			
			// This sets the same monitor object that was read from the root at the start.
			_dataModel.getRoot().setMonitor(monitorModel);
		}
		else {
			System.err.println("createMilestoneSVG(): Visualization exists for Global MC");	
		}
		System.err.println("RunModelGenerator.createMilestoneSVG(): Exit");
	}

}
