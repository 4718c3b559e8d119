package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * This operation collects the user's choices and generates a dimensional
 * model according to them.
 */

public class RunModelGenerator extends WorkspaceModifyOperation 
{
	/**
	 * Holds the data needed for the run
	 */
	protected final DataModel _dataModel;
	
	/**
	 * Keys are selected metrics. When a key is present, the new cube sources the mapped metric's
	 * id instead of "<contextId>_<metricId>".
	 */
	private Map<BaseMetricType, BaseMetricType> _globalMetrics = new HashMap<BaseMetricType, BaseMetricType>();

	/**
	 * Adds the KPI range for the given KPI
	 * 
	 * @param kpi KPI
	 * @param target Target of KPI
	 */
	protected void addKpiRange(KPIType kpi, String target)
	{
		TargetValueType ttwt = MmFactory.eINSTANCE.createTargetValueType();
		ttwt.setId("Target"); //$NON-NLS-1$
		ttwt.setDisplayName("Target"); //$NON-NLS-1$
		// Throws NumberFormatException if target is not a decimal literal, and
		// NullPointerException if it is null.
		ttwt.setValue(new BigDecimal(target));
		kpi.setTarget(ttwt);
	
		// The three ranges are fixed and do not depend on target: Good 0–90, Warning 90–100, Bad
		// 100–200. Neighbouring ranges share their boundary value. They are appended to the KPI's
		// range list, so a second call adds duplicates.
		RangeType good = MmFactory.eINSTANCE.createRangeType();
		good.setDisplayName(Messages.getString("GenerateWizard.GoodRangeLabel")); //$NON-NLS-1$
		good.setId("Good"); //$NON-NLS-1$
		good.setColor("00FF00"); //$NON-NLS-1$
		kpi.getRange().add(good);
	
		StartValueNamedElementType s = MmFactory.eINSTANCE.createStartValueNamedElementType();
		s.setDisplayName("startValue"); //$NON-NLS-1$
		s.setId("startValue"); //$NON-NLS-1$
		s.setValue(new BigDecimal(0));
		good.setStartValue(s);
	
		EndValueNamedElementType e = MmFactory.eINSTANCE.createEndValueNamedElementType();
		e.setDisplayName("endValue"); //$NON-NLS-1$
		e.setId("endValue"); //$NON-NLS-1$
		e.setValue(new BigDecimal(90));
		good.setEndValue(e);
	
		RangeType warn = MmFactory.eINSTANCE.createRangeType();
		warn.setDisplayName(Messages.getString("GenerateWizard.WarningRangeLabel")); //$NON-NLS-1$
		warn.setId("Warning"); //$NON-NLS-1$
		warn.setColor("FFFF00"); //$NON-NLS-1$
		kpi.getRange().add(warn);
	
		s = MmFactory.eINSTANCE.createStartValueNamedElementType();
		s.setDisplayName("startValue"); //$NON-NLS-1$
		s.setId("startValue"); //$NON-NLS-1$
		s.setValue(new BigDecimal(90));
		warn.setStartValue(s);
	
		e = MmFactory.eINSTANCE.createEndValueNamedElementType();
		e.setDisplayName("endValue"); //$NON-NLS-1$
		e.setId("endValue"); //$NON-NLS-1$
		e.setValue(new BigDecimal(100));
		warn.setEndValue(e);
	
		RangeType bad = MmFactory.eINSTANCE.createRangeType();
		bad.setDisplayName(Messages.getString("GenerateWizard.BadRangeLabel")); //$NON-NLS-1$
		bad.setId("Bad"); //$NON-NLS-1$
		bad.setColor("FF0000"); //$NON-NLS-1$
		kpi.getRange().add(bad);
	
		s = MmFactory.eINSTANCE.createStartValueNamedElementType();
		s.setDisplayName("startValue"); //$NON-NLS-1$
		s.setId("startValue"); //$NON-NLS-1$
		s.setValue(new BigDecimal(100));
		bad.setStartValue(s);
	
		e = MmFactory.eINSTANCE.createEndValueNamedElementType();
		e.setDisplayName("endValue"); //$NON-NLS-1$
		e.setId("endValue"); //$NON-NLS-1$
		e.setValue(new BigDecimal(200));
		bad.setEndValue(e);
	}
		
	/**
	 * Builds one cube for the new context. From each existing cube bound to a selected context, it
	 * copies the dimensions whose attributes all come from selected metrics and the measures whose
	 * source is a selected metric.
	 */
	protected void createCubeForNewMC(MonitoringContextType globalContext)
	{
		CubeType cubeForNewMC = MmFactory.eINSTANCE.createCubeType();
		String displayName = NLS.bind(Messages.getString("GenerateWizard.CubeName"), _dataModel.getMonConName()); //$NON-NLS-1$
		cubeForNewMC.setDisplayName(ControllerHelper.getValidMonitorDisplayName(displayName, null));
		// The id is built from the context id plus "_GlobalMC_Cube", checked against the
		// dimensional model. Only the first element of the returned array is used.
		cubeForNewMC.setId(ControllerHelper.getValidMonitorId(_dataModel.getMonConId(), "_GlobalMC_Cube", _dataModel.getMonitorType().getDimensionalModel(), cubeForNewMC)[0]); //$NON-NLS-1$
		cubeForNewMC.setMonitoringContextObject(globalContext);
		List<MetricType> metricsBoundToKeyList = _dataModel.getAllMetricsSelectedForKey();				
		// Maps the id of each dimension and measure added to the new cube to the display name of
		// its source context. When a later display name clashes, this supplies the suffix for the
		// earlier element.
		Map<String, String> MCIDByMeasureDimID = new HashMap<String, String>();				
		// This flag spans all selected contexts and cubes, so the new cube gets at most one
		// measure for the common key.
		boolean measureCreatedForKey = false;
		Set<MonitoringContextType> contextsSelectedList = _dataModel.getSelectedContexts();	
		Iterator<MonitoringContextType> mcIter = contextsSelectedList.iterator();
		while(mcIter.hasNext())
		{  
			MonitoringContextType mcSelectedContext = mcIter.next();
			EList<CubeType> cubeList =  _dataModel.getMonitorType().getDimensionalModel().getCube();
			Iterator<CubeType> cubeListIterator = cubeList.iterator();
			while(cubeListIterator.hasNext())
			{  					    
			    CubeType mcCube = cubeListIterator.next();
			    String pathOfCurrentMonitoringCon = new StringBuilder("/").append(_dataModel.getMonitorType().getId()).append("/").append( //$NON-NLS-1$ //$NON-NLS-2$
												_dataModel.getMonitorType().getMonitorDetailsModel().getId()).append("/").append(mcSelectedContext.getId()).toString(); //$NON-NLS-1$
	    	
				// A cube belongs to the selected context if its monitoring context equals,
				// ignoring case, either the full path or just the context id. For monitor "M",
				// details "D" and context "C" the path is "/M/D/C".
				if(!mcCube.getMonitoringContext().equalsIgnoreCase(pathOfCurrentMonitoringCon) && !mcCube.getMonitoringContext().equalsIgnoreCase(mcSelectedContext.getId()))
					continue;
				
				// String.valueOf turns a null monitoring context into "null", so the prefix is
				// never null.
				String newAttributeSourcePrefix = new StringBuilder(String.valueOf(cubeForNewMC.getMonitoringContext())).append("/").toString(); //$NON-NLS-1$
				EList<DimensionType> dimInMC = mcCube.getDimension();
				
				for(int dimIndex=0; dimIndex<dimInMC.size(); dimIndex++)
	    		{		
					// Counts the attributes whose source is a selected metric. The dimension is
					// copied only when every attribute matched. This also means every attribute
					// has an entry in oldSourceToNewSource, so newSrc in the copy loop is never
					// null.
					int foundDimAttributes = 0;
		    		DimensionType currentDimension = dimInMC.get(dimIndex);
		    		EList<DimensionAttributeType> dimAttrList = currentDimension.getAttribute();
		    		
		    		HashMap<String,String> oldSourceToNewSource=new HashMap<String,String>();
		    		
		    		for(int attrIndex=0;attrIndex<dimAttrList.size();attrIndex++)
		    		{
		    			DimensionAttributeType dimAttribute = dimAttrList.get(attrIndex);
		    			List<BaseMetricType> mtList=_dataModel.getAllBaseMetricsSelected();
		    			boolean isKeyMetric = false;

		    			for (BaseMetricType metricSelected : mtList)
		    			{
		    				// The break after a match counts each attribute at most once, even if
		    				// the selection lists the metric twice.
		    				if(dimAttribute.getAttributeSourceObject().equals(metricSelected))
		    				{  
		    					for (MetricType mtKey : metricsBoundToKeyList)
		    					{
		    						if (metricSelected.getId().equalsIgnoreCase(mtKey.getId()))
		    							isKeyMetric = true;
		    					}
		    					
		    					// With a common key, every key-bound metric maps to the one shared
		    					// key metric id under the new prefix, not to a per-context metric.
		    					if (isKeyMetric && _dataModel.hasCommonKey()){
		    						oldSourceToNewSource.put(dimAttribute.getAttributeSource(),new StringBuilder(String.valueOf(newAttributeSourcePrefix)).append(_dataModel.getKeyMetricId()).toString());
		    					}
		    					else
		    					{
		    						String metricId = new StringBuilder(String.valueOf(mcSelectedContext.getId())).append("_").append(metricSelected.getId()).toString(); //$NON-NLS-1$
		    						//if the same metric can be found in a parent context use that one instead
		    						if(_globalMetrics.containsKey(metricSelected))
		    						{
		    							BaseMetricType baseMetric = _globalMetrics.get(metricSelected);
		    							QName type = (QName) baseMetric.getType();
		    							// Redirecting to a parent metric changes that parent
		    							// metric. A MetricType that is not value-required becomes
		    							// required, with the default "0", "' '" for string or
		    							// "true()" for boolean. dateTime metrics and base metrics
		    							// that are not a MetricType are left as they are.
		    							if(baseMetric instanceof MetricType && !("dateTime".equals(type.getLocalPart()))) //$NON-NLS-1$
		    							{
		    								MetricType metric = (MetricType)baseMetric;
		    								if(!metric.isValueRequired())
		    								{
		    									String value= "0"; //$NON-NLS-1$
		    									if("string".equals(type.getLocalPart())) //$NON-NLS-1$
		    										value = "' '"; //$NON-NLS-1$
		    									else if("boolean".equals(type.getLocalPart()))//$NON-NLS-1$
		    										value="true()"; //$NON-NLS-1$
		    									metric.setValueRequired(true);
		    									ValueSpecificationType defaultValue = MmFactory.eINSTANCE.createValueSpecificationType();
		    									ExpressionSpecificationType expr = MmFactory.eINSTANCE.createExpressionSpecificationType();
		    									expr.setExpression(value);
		    									defaultValue.setSingleValue(expr);
		    									metric.setDefaultValue(defaultValue);
		    								}
		    							}
		    							metricId = _globalMetrics.get(metricSelected).getId();
		    						}
		    						oldSourceToNewSource.put(dimAttribute.getAttributeSource(),new StringBuilder(String.valueOf(newAttributeSourcePrefix)).append(metricId).toString());
		    					}
		    					foundDimAttributes++;
		    					break;
		    				}	    					
		    			}
		    		}
		    		
		    		// Reset for each dimension, so each copied dimension gets at most one
		    		// attribute for the key source.
		    		boolean keyDone = false;
		    		if (foundDimAttributes == dimAttrList.size()){
		    			DimensionType dimType = MmFactory.eINSTANCE.createDimensionType();
		    			dimType.setDescription(currentDimension.getDescription());
		    			dimType.setDisplayName(currentDimension.getDisplayName());
		    			String baseName = new StringBuilder().append(mcSelectedContext.getId()).append("_").append(currentDimension.getId()).toString();
			    		// The suggested id is "<contextId>_<dimensionId>", checked against the new
			    		// cube.
			    		dimType.setId(ControllerHelper.getValidMonitorId(baseName, null, cubeForNewMC, dimType)[0]);
			    		
			    		dimAttrList = currentDimension.getAttribute();
			    		
			    		for(int attrIndex=0;attrIndex<dimAttrList.size();attrIndex++){
			    			DimensionAttributeType newDimAttr = null;
			    			DimensionAttributeType dimAttribute = dimAttrList.get(attrIndex);
			    			
			    			String newSrc = oldSourceToNewSource.get(dimAttribute.getAttributeSource());
			    			
			    			// the dimension attribute for the key source is created only once
			    			if (!newSrc.equalsIgnoreCase(_dataModel.getKeyMetricId()) || !keyDone){
			    				newDimAttr = MmFactory.eINSTANCE.createDimensionAttributeType();
			    				newDimAttr.setAttributeSource(newSrc);
					    		newDimAttr.setDescription(dimAttribute.getDescription());
					    		newDimAttr.setDisplayName(dimAttribute.getDisplayName());
					    		
					    		String suggestName = new StringBuilder().append(mcSelectedContext.getId()).append("_").append(dimAttribute.getId()).toString();
					    		newDimAttr.setId(ControllerHelper.getValidMonitorId(suggestName, null, dimType, newDimAttr)[0]);
					    		newDimAttr.setLevel(dimAttribute.getLevel());
			    				
			    				// keep track if we are going to set the key source
	    						if (newSrc.equalsIgnoreCase(_dataModel.getKeyMetricId()))
	    							keyDone = true; 
			    			}

				    		if (newDimAttr != null)
				    			dimType.getAttribute().add(newDimAttr);
			    		}
			    		// A dimension left with no attributes is dropped.
			    		if (dimType.getAttribute().size() > 0){
			    			EList<DimensionType> tempDimInMC = cubeForNewMC.getDimension();
			    			//we need to check if a dimension name already exists, if it does append the MC name to this dimension
			    			for(int k=0; k<tempDimInMC.size(); k++)
			    			{
			    				DimensionType tmpDim = tempDimInMC.get(k);
			    				// On a name clash both elements get a context suffix. For example,
			    				// two "Region" dimensions from contexts A and B become "Region
			    				// (A)" and "Region (B)". Only the first clash is renamed here,
			    				// while the measure loops rename every clash.
			    				if(tmpDim.getDisplayName().equalsIgnoreCase(dimType.getDisplayName()))
			    				{
			    					dimType.setDisplayName(new StringBuilder(String.valueOf(dimType.getDisplayName())).append(" (").append(mcSelectedContext.getDisplayName()).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			    					tmpDim.setDisplayName(new StringBuilder(String.valueOf(tmpDim.getDisplayName())).append(" (").append(MCIDByMeasureDimID.get(tmpDim.getId())).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			    					break;
			    				}
			    			}
		    				cubeForNewMC.getDimension().add(dimType);
		    				MCIDByMeasureDimID.put(dimType.getId(),mcSelectedContext.getDisplayName());
			    		}
		    		}
	    		}
	    		
	    		EList<MeasureType> measuresInMC = mcCube.getMeasure();
	    		
	    		for(int mIndex=0; mIndex<measuresInMC.size(); mIndex++)
	    		{
	    			
	    			MeasureType currentMeasure = measuresInMC.get(mIndex);
	    			MeasureType newMeasure = null;
	    			List<BaseMetricType> mtList = _dataModel.getAllBaseMetricsSelected();
	    			
	    			Iterator<BaseMetricType> mtItr = mtList.iterator();

	    			while(mtItr.hasNext())
	    			{  
	    				BaseMetricType metricSelected = mtItr.next();
	    				if(currentMeasure.getSourceObject().equals(metricSelected))
	    				{  
	    					boolean isKeyMetric = false;
	    					for(MetricType mtKey :metricsBoundToKeyList){

	    						if (metricSelected.getId().equalsIgnoreCase(mtKey.getId())){
	    							isKeyMetric = true;
	    							break;
	    						}
	    					}
	    					
	    					if (isKeyMetric && _dataModel.hasCommonKey()){
	    						if (!measureCreatedForKey){
	    							newMeasure = MmFactory.eINSTANCE.createMeasureType();
	    							newMeasure.setSource(_dataModel.getKeyMetricId());
	    							newMeasure.setAggregationType(currentMeasure.getAggregationType());
	    							newMeasure.setDescription(currentMeasure.getDescription());
	    							newMeasure.setDisplayName(currentMeasure.getDisplayName());
	    							// This suggested name uses the source cube's id, while the
	    							// other measures use the context id.
	    							String suggestName = new StringBuilder().append(mcCube.getId()).append("_").append(currentMeasure.getId()).toString();
	    							newMeasure.setId(ControllerHelper.getValidMonitorId(suggestName, null, cubeForNewMC, newMeasure)[0]);
	    							newMeasure.setTrackingKey(currentMeasure.getTrackingKey());
				    				measureCreatedForKey = true;
				    				//we need to check if a measure name already exists, if it does append the MC name to this measure
				    				EList<MeasureType> tempMeasuresInMC = cubeForNewMC.getMeasure();
				    				for(int k=0; k<tempMeasuresInMC.size(); k++)
				    				{
				    					MeasureType tmpM = tempMeasuresInMC.get(k);
				    					if(tmpM.getDisplayName().equalsIgnoreCase(newMeasure.getDisplayName()))
				    					{
				    						newMeasure.setDisplayName(new StringBuilder(String.valueOf(newMeasure.getDisplayName())).append(" (").append(mcSelectedContext.getDisplayName()).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				    						tmpM.setDisplayName(new StringBuilder(String.valueOf(tmpM.getDisplayName())).append(" (").append(MCIDByMeasureDimID.get(tmpM.getId())).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				    					}
				    				}
				    				cubeForNewMC.getMeasure().add(newMeasure);
				    				MCIDByMeasureDimID.put(newMeasure.getId(), mcSelectedContext.getDisplayName());
	    						}
			    				// The break stops a key metric with a common key from also getting
			    				// the per-context measure below, even when measureCreatedForKey
			    				// was already set.
			    				break;
	    					}

			    			// Used for non-key metrics, or when there is no common key. The source
			    			// is "<contextId>_<metricId>", for example "Order_Total" for context
			    			// "Order" and metric "Total", unless _globalMetrics redirects it.
			    			newMeasure = MmFactory.eINSTANCE.createMeasureType();
			    			String metricId = new StringBuilder(String.valueOf(mcSelectedContext.getId())).append("_").append(metricSelected.getId()).toString(); //$NON-NLS-1$
			    			//if the same metric can be found in a parent context use that one instead
			    			if(_globalMetrics.containsKey(metricSelected)){
			    				metricId = _globalMetrics.get(metricSelected).getId();
			    			}
	    					newMeasure.setSource(metricId);
	    					newMeasure.setAggregationType(currentMeasure.getAggregationType());
	    					newMeasure.setDescription(currentMeasure.getDescription());
	    					newMeasure.setDisplayName(currentMeasure.getDisplayName());
	    					String suggestName = new StringBuilder().append(mcSelectedContext.getId()).append("_").append(currentMeasure.getId()).toString();
	    					newMeasure.setId(ControllerHelper.getValidMonitorId(suggestName, null, cubeForNewMC, newMeasure)[0]);
	    					//we need to check if a measure name already exists, if it does append the MC name to this measure
			    			EList<MeasureType> tempMeasuresInMC = cubeForNewMC.getMeasure();
			    			for(int k=0; k<tempMeasuresInMC.size(); k++){
			    				MeasureType tmpM = tempMeasuresInMC.get(k);
			    				if(tmpM.getDisplayName().equalsIgnoreCase(newMeasure.getDisplayName()))
			    				{
			    					newMeasure.setDisplayName(new StringBuilder(String.valueOf(newMeasure.getDisplayName())).append(" (").append(mcSelectedContext.getDisplayName()).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			    					tmpM.setDisplayName(new StringBuilder(String.valueOf(tmpM.getDisplayName())).append(" (").append(MCIDByMeasureDimID.get(tmpM.getId())).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			    				}
			    			}
		    				cubeForNewMC.getMeasure().add(newMeasure);
		    				MCIDByMeasureDimID.put(newMeasure.getId(), mcSelectedContext.getDisplayName());
			    			break;
	    				}
	    			}

	    		}
			} 					
		}
	    
		// The cube is added to the dimensional model only if it received a measure or a dimension.
		// Otherwise it is discarded.
		if(cubeForNewMC.getMeasure().size() > 0 || cubeForNewMC.getDimension().size() > 0){
			_dataModel.getMonitorType().getDimensionalModel().getCube().add(cubeForNewMC);
		}
	}
}
