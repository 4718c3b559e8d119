package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.TimeZoneUtil;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionFixedPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRepeatingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRollingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPICalculatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIDateTimeMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterOperatorType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.PeriodBasisType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.RepeatingPeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.RollingPeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.VersionAggregationType;
import com.ibm.wbimonitor.xml.editor.util.TimeZoneConstants;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TableItem;

/**
 * An accessor class for KPIType editor.
 * 
 * <p>
 * It provides APIs for the general KPI properties, the aggregated and
 * calculated definitions and the time dimension. It also works as the content
 * provider, <code>ITableLabelProvider</code> and <code>ICellModifier</code>
 * for the table of metric filters.
 */
public class KpiDefinitionTypeModelAccessor extends NamedElementModelAccessor
  implements IStructuredContentProvider, ITableLabelProvider, ICellModifier
{
  public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2012."; //$NON-NLS-1$

  public KpiDefinitionTypeModelAccessor(MMEEditingDomain editingDomain, NamedElementType element)
  {
    super(editingDomain, element);
    model = (KPIType) element;
    
    // The error map reads the model, so this call must come after model is assigned.
    initErrorMap();
  }

 
  /**
   * Column properties of the metric filter table.
   */
  private String[] columns = new String[] 
  {
  	Messages.getString("METRIC_COLUMN"),
  	Messages.getString("OPERATOR_COLUMN"),
  	Messages.getString("VALUES_COLUMN"),
  	Messages.getString("CASESENS_COLUMN")
  };
  

  /**
   * EMF model object.
   * 
   * <p>
   * All values of the table derive from this model object. It is also the
   * source of elements in the table.
   */
  private KPIType model;

  /**
   * Adapter which receives notifications from other panels within the editor.
   */
  private Adapter sectionListener;  
  
  
  /**
   * Validation error map.
   */
  private HashMap<EObject, int[]> errorMarkerMap = new HashMap<EObject, int[]>();

  /**
   * Validation error message map.
   */
  private HashMap<Object, String[]> errorMarkerMessageMap = new HashMap<Object, String[]>();
  
  /**
   * All available operators in current selected metric.
   */
  private String[] availableOperators;
  
  /**
   * Add a listener that will be notified with any changes in the model.
   * 
   * <p>
   * In this editor, model listener needs to be established for not only model
   * object itself but also its children.
   * 
   *  {@inheritDoc}
   */
  public void addListener(Adapter listener)
  {
  	// assign listener to instance object
    this.sectionListener = listener;
    // add listener to model
    if (model == null)
    {
      // With no model, the listener is only stored in sectionListener. Later setters still attach
      // it to the objects they create.
      return;
    }
    // EMF delivers a notification only to the adapters of the object that changed. The listener
    // therefore goes on every child and every referenced object, so that edits to them reach the
    // section. The contains checks keep the listener from being added twice, which would deliver
    // each notification twice.
    if (!model.eAdapters().contains(sectionListener))
    {
      model.eAdapters().add(sectionListener);
    }
    
    // add listener to children of model
    KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
    if(aggregatedDefinition != null && !aggregatedDefinition.eAdapters().contains(sectionListener) )
    	aggregatedDefinition.eAdapters().add(sectionListener);
    
    if(aggregatedDefinition != null )
    {
    	if( aggregatedDefinition.getMonitoringContext() != null )
    	{
	    	if(! aggregatedDefinition.getMonitoringContext().eAdapters().contains(sectionListener) )
	    		aggregatedDefinition.getMonitoringContext().eAdapters().add(sectionListener);
	    	if( aggregatedDefinition.getMonitoringContext().getRefObject() != null &&
	    			! aggregatedDefinition.getMonitoringContext().getRefObject().eAdapters().contains(sectionListener))
	    		aggregatedDefinition.getMonitoringContext().getRefObject().eAdapters().add(sectionListener);
    	}
    	
    	if( aggregatedDefinition.getMetric() != null )
    	{
    		if( ! aggregatedDefinition.getMetric().eAdapters().contains(sectionListener) )
    			aggregatedDefinition.getMetric().eAdapters().add(sectionListener);
    		if( aggregatedDefinition.getMetric().getRefObject() != null &&
    				! aggregatedDefinition.getMetric().getRefObject().eAdapters().contains(sectionListener))
    			aggregatedDefinition.getMetric().getRefObject().eAdapters().add(sectionListener);
    	}
    	
    	if( aggregatedDefinition.getMetricFilter() != null && !aggregatedDefinition.getMetricFilter().isEmpty() )
    	{
    		Iterator i = aggregatedDefinition.getMetricFilter().iterator();
    		while( i.hasNext() )
    		{
    			KPIMetricFilterRefType filter = (KPIMetricFilterRefType) i.next();
    			
    			if( ! filter.eAdapters().contains(sectionListener))
    				filter.eAdapters().add(sectionListener);
    			
    			if( filter.getRefObject() != null && ! filter.getRefObject().eAdapters().contains(sectionListener))
    				filter.getRefObject().eAdapters().add(sectionListener);
    			
    			Iterator v = filter.getValue().iterator();
    			while( v.hasNext() ){
	        			ExpressionSpecificationType valueExpression = (ExpressionSpecificationType) v.next();
	        			if(! valueExpression.eAdapters().contains(sectionListener))
	        				valueExpression.eAdapters().add(sectionListener);
        		}
    		}
    	}   
    	
    	if( aggregatedDefinition.getDateTimeMetricFilter() != null )
    	{
    		if( ! aggregatedDefinition.getDateTimeMetricFilter().eAdapters().contains(sectionListener))
    			aggregatedDefinition.getDateTimeMetricFilter().eAdapters().add(sectionListener);
    		if( aggregatedDefinition.getDateTimeMetricFilter().getRefObject() != null &&
    				! aggregatedDefinition.getDateTimeMetricFilter().getRefObject().eAdapters().contains(sectionListener))
    			aggregatedDefinition.getDateTimeMetricFilter().getRefObject().eAdapters().add(sectionListener);
    		
    		// A date time filter holds at most one of the repeating, rolling and fixed periods, so
    		// only the first one present is given the listener.
    		if( aggregatedDefinition.getDateTimeMetricFilter().getRepeatingPeriod() != null )
    		{
    			if( ! aggregatedDefinition.getDateTimeMetricFilter().getRepeatingPeriod().eAdapters().contains(sectionListener))
    				aggregatedDefinition.getDateTimeMetricFilter().getRepeatingPeriod().eAdapters().add(sectionListener);
    		}
    		else if( aggregatedDefinition.getDateTimeMetricFilter().getRollingPeriod() != null )
    		{
    			if( ! aggregatedDefinition.getDateTimeMetricFilter().getRollingPeriod().eAdapters().contains(sectionListener))
    				aggregatedDefinition.getDateTimeMetricFilter().getRollingPeriod().eAdapters().add(sectionListener);
    		}
    		else if( aggregatedDefinition.getDateTimeMetricFilter().getFixedPeriod() != null )
    		{
    			if( ! aggregatedDefinition.getDateTimeMetricFilter().getFixedPeriod().eAdapters().contains(sectionListener))
    				aggregatedDefinition.getDateTimeMetricFilter().getFixedPeriod().eAdapters().add(sectionListener);
    		}    		
    	} 
    }
    
    KPICalculatedDefinitionType calculatedDefinition = model.getCalculatedDefinition();
    // The calculation expression gets the listener whether or not the calculated definition
    // already had it.
    if(calculatedDefinition != null && !calculatedDefinition.eAdapters().contains(sectionListener) )
    	calculatedDefinition.eAdapters().add(sectionListener);
    if(calculatedDefinition != null )
    {
    	ExpressionSpecificationType expression = calculatedDefinition.getKpiCalculation();
    	if( expression != null && !expression.eAdapters().contains(sectionListener) )
    		expression.eAdapters().add(sectionListener);
    }

  }


  /**
   * Remove a listener from the model and its children.
   * 
   *  {@inheritDoc}
   */
  public void removeListener(Adapter listener)
  {
    // remove listener on model
	if(model == null)
		return;
    // Removal uses the listener that is passed in, and sectionListener keeps pointing at the old
    // adapter.
    model.eAdapters().remove(listener);
    
    // remove listener on children of model
    KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
    if(aggregatedDefinition != null )
    	aggregatedDefinition.eAdapters().remove(listener);
    if(aggregatedDefinition != null )
    {
    	if( aggregatedDefinition.getMonitoringContext() != null )
    	{
	    	if(  aggregatedDefinition.getMonitoringContext().eAdapters().contains(listener) )
	    		aggregatedDefinition.getMonitoringContext().eAdapters().remove(listener);
	    	if( aggregatedDefinition.getMonitoringContext().getRefObject() != null &&
	    			aggregatedDefinition.getMonitoringContext().getRefObject().eAdapters().contains(listener))
	    		aggregatedDefinition.getMonitoringContext().getRefObject().eAdapters().remove(listener);
    	}
    	
    	if( aggregatedDefinition.getMetric() != null )
    	{
    		if( aggregatedDefinition.getMetric().eAdapters().contains(listener) )
    			aggregatedDefinition.getMetric().eAdapters().remove(listener);
    		if( aggregatedDefinition.getMetric().getRefObject() != null &&
    				aggregatedDefinition.getMetric().getRefObject().eAdapters().contains(listener))
    			aggregatedDefinition.getMetric().getRefObject().eAdapters().remove(listener);
    	}
    	
    	if( aggregatedDefinition.getMetricFilter() != null && !aggregatedDefinition.getMetricFilter().isEmpty() )
    	{
    		Iterator i = aggregatedDefinition.getMetricFilter().iterator();
    		while( i.hasNext() )
    		{
    			KPIMetricFilterRefType filter = (KPIMetricFilterRefType) i.next();
    			
    			if( filter.eAdapters().contains(listener))
    				filter.eAdapters().remove(listener);
    			
    			if( filter.getRefObject() != null && filter.getRefObject().eAdapters().contains(listener))
    				filter.getRefObject().eAdapters().remove(listener);
    			Iterator v = filter.getValue().iterator();
    			while( v.hasNext() ){
    				ExpressionSpecificationType valueExpression = (ExpressionSpecificationType) v.next();
    				if( valueExpression.eAdapters().contains(listener))
    					valueExpression.eAdapters().remove(listener);
    			}
    		}
    	}  
    	
    	if( aggregatedDefinition.getDateTimeMetricFilter() != null )
    	{
    		if( aggregatedDefinition.getDateTimeMetricFilter().eAdapters().contains(listener))
    			aggregatedDefinition.getDateTimeMetricFilter().eAdapters().remove(listener);
    		if( aggregatedDefinition.getDateTimeMetricFilter().getRefObject() != null &&
    				aggregatedDefinition.getDateTimeMetricFilter().getRefObject().eAdapters().contains(listener))
    			aggregatedDefinition.getDateTimeMetricFilter().getRefObject().eAdapters().remove(listener);
    		
    		if( aggregatedDefinition.getDateTimeMetricFilter().getRepeatingPeriod() != null )
    		{
    			if( aggregatedDefinition.getDateTimeMetricFilter().getRepeatingPeriod().eAdapters().contains(listener))
    				aggregatedDefinition.getDateTimeMetricFilter().getRepeatingPeriod().eAdapters().remove(listener);
    		}
    		else if( aggregatedDefinition.getDateTimeMetricFilter().getRollingPeriod() != null )
    		{
    			if( aggregatedDefinition.getDateTimeMetricFilter().getRollingPeriod().eAdapters().contains(listener))
    				aggregatedDefinition.getDateTimeMetricFilter().getRollingPeriod().eAdapters().remove(listener);
    		}
    		else if( aggregatedDefinition.getDateTimeMetricFilter().getFixedPeriod() != null )
    		{
    			if( aggregatedDefinition.getDateTimeMetricFilter().getFixedPeriod().eAdapters().contains(listener))
    				aggregatedDefinition.getDateTimeMetricFilter().getFixedPeriod().eAdapters().remove(listener);
    		}    		
    	}
    }

    KPICalculatedDefinitionType calculatedDefinition = model.getCalculatedDefinition();
    // As in addListener, the calculation expression is handled only when its definition held the
    // listener.
    if(calculatedDefinition != null && calculatedDefinition.eAdapters().contains(listener) )
    {
    	calculatedDefinition.eAdapters().remove(listener);
    	
    	ExpressionSpecificationType expression = calculatedDefinition.getKpiCalculation();
    	if( expression != null && expression.eAdapters().contains(listener) )
    		expression.eAdapters().remove(listener);
    }
  }


  /**
   * Get monitoring context's display name.
   * 
   * <p>
   * Falls back to the id of the referenced object when it has no display name,
   * and to the reference path when the reference is not resolved. In addition,
   * this method returns string <code>""</code> instead of <code>null</code>.
   * 
   * @return name of monitoring context, or empty string
   */
  public String getMonitoringContext()
  {
    String context = ""; //$NON-NLS-1$
    KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
    if (aggregatedDefinition != null && aggregatedDefinition.getMonitoringContext() != null)
    {
    	if( aggregatedDefinition.getMonitoringContext().getRefObject() != null )
    	{
    		context = aggregatedDefinition.getMonitoringContext().getRefObject().getDisplayName();
    		// try to get id
    		if(context == null)
    			context = aggregatedDefinition.getMonitoringContext().getRefObject().getId();
    	}
    	else
    	{
    		// unresolved reference, use the path
    		context = aggregatedDefinition.getMonitoringContext().getRef();
    	}
    }
    
    // The display name is used first, then the id, then the unresolved path, and finally an empty
    // string.
    return context == null ? "" : context; //$NON-NLS-1$
  }

  /**
   * Set monitoring context.
   * 
   * @param context - selected monitoring context
   */
  public void setMonitoringContext(EObject context)
  {
    CompoundCommand cc = new CompoundCommand();

    KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
    
    // A new reference object is created each time. An aggregated definition must already exist.
    ReferenceType ref = MmFactory.eINSTANCE.createReferenceType();
	String path = model.getPathToObject(context);
	ref.setRef(path);   
      
    cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_MonitoringContext(), aggregatedDefinition, ref));
    if( ! ref.eAdapters().contains(sectionListener) )
   		ref.eAdapters().add(sectionListener);
    
    insert(cc);
    
    // update listener on monitoring context
    if (!context.eAdapters().contains(sectionListener))
    {
      context.eAdapters().add(sectionListener);
    }
  }
  

  /**
   * Get metric's display name.
   * 
   * <p>
   * Falls back to the id of the referenced object when it has no display name,
   * and to the reference path when the reference is not resolved. In addition,
   * this method returns string <code>""</code> instead of <code>null</code>.
   * 
   * @return name of metric, or empty string.
   */
  public String getMetric()
  {
    String metric = ""; //$NON-NLS-1$
    KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
    if (aggregatedDefinition != null && aggregatedDefinition.getMetric() != null)
    {
    	// get metric's display name
    	if( aggregatedDefinition.getMetric().getRefObject() != null)
    	{
    		metric = aggregatedDefinition.getMetric().getRefObject().getDisplayName();
    		// try to get id
    		if(metric == null)
    			metric = aggregatedDefinition.getMetric().getRefObject().getId();
    	}
    	else
    	{
    		// unresolved reference, use the path
    		metric = aggregatedDefinition.getMetric().getRef();
    	}
    }
    
    return metric == null ? "" : metric; //$NON-NLS-1$
  }

  /**
   * Set Metric.
   * 
   * <p>
   * Metric's parent (parent = metric.eContainer()) will be set as monitoring 
   * context if it's not set already.
   * 
   * @param metric - selected metric
   */
  public void setMetric(EObject metric)
  {
    CompoundCommand cc = new CompoundCommand();
    
    KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
    
    if(aggregatedDefinition.getMonitoringContext() == null )
    {
    	// When no context is set yet, the metric's direct container is used and must be a
    	// MonitoringContextType. A metric held anywhere else makes this cast fail.
    	MonitoringContextType context = (MonitoringContextType) metric.eContainer();
    	ReferenceType ref = MmFactory.eINSTANCE.createReferenceType();
  		String path = model.getPathToObject(context);
  		ref.setRef(path);
  		
  		cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_MonitoringContext(), aggregatedDefinition, ref));
    }
    	
    ReferenceType ref = MmFactory.eINSTANCE.createReferenceType();
	
	String path = model.getPathToObject(metric);
	ref.setRef(path);
    
    cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_Metric(), aggregatedDefinition, ref));
    if( ! ref.eAdapters().contains(sectionListener) )
   		ref.eAdapters().add(sectionListener);
    
    insert(cc);
    
    // update listener on metric
    if( ! metric.eAdapters().contains(sectionListener))
   		   metric.eAdapters().add(sectionListener);
  }

  /**
   * {@inheritDoc}
   */
  public void dispose()
  {
    // no op
  }
  
  /**
   * {@inheritDoc}
   */
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
  {
    // no op
  }
  
  /**
   * Get an image for given element and column index.
   * 
   * <p>
   * If the element has a marker for the column, the image is decorated with
   * the marker severity.
   * 
   * <p>
   * The image could be the following value:
   * <ul>
   *   <li> type image of the metric, or error_marker for an unknown type: metric column</li>
   *   <li> expression: values column</li>
   *   <li> Check_On / Check_Off: case-sensitive column</li>
   * </ul>
   * 
   * {@inheritDoc}
   */
	public Image getColumnImage(Object element, int columnIndex) 
	{
		// errorMarkerMap holds one severity per column for each filter, as built in initErrorMap.
		// Zero means no marker.
		int markerSeverity = getColumnErrorMarker((Map) errorMarkerMap, element, columnIndex);

		if (element instanceof KPIMetricFilterRefType) 
		{
			KPIMetricFilterRefType filter = (KPIMetricFilterRefType) element;
			BaseMetricType metric = (BaseMetricType) filter.getRefObject();

			switch (columnIndex) 
			{
				case 0: //Metric Column
					String type = "";
					// The instanceof test also rules out a null type. An unresolved metric leaves
					// type empty, so it gets the error image.
					if( metric != null && metric.getType() != null && metric.getType() instanceof QName ){
						QName temp = (QName) metric.getType(); 
						type = temp.getLocalPart();
				}

					String value = null;
					// Date, dateTime and time share one image. Any other type name falls back to
					// the error image, and that image is never given a severity decoration.
					if ("string".equals(type)) 
						value = "stringValue";
					else if ("boolean".equals(type)) 
						value = "booleanValue";
					else if ("date".equals(type)) 
						value = "datetimeValue";
					else if ("dateTime".equals(type)) 
						value = "datetimeValue";
					else if ("time".equals(type)) 
						value = "datetimeValue";
					else if ("duration".equals(type)) 
						value = "durationValue";
					else if ("integer".equals(type)) 
						value = "integerValue";
					else if ("decimal".equals(type)) 
						value = "decimalValue";
					else 
						value = null;

					if (value == null) 
					{
						return EditorPlugin.getDefault().getImage("error_marker");
					}
					if (markerSeverity != 0)
						return (EditorPlugin.getDefault().getImage(value, markerSeverity));
					return (EditorPlugin.getDefault().getImage(value));

				case 2: // Values Column
					if (markerSeverity != 0)
						return (EditorPlugin.getDefault().getImage(
								"expression", markerSeverity));
					return (EditorPlugin.getDefault().getImage("expression"));

				case 3: // Case-sensitive Column
					if (filter.isIsCaseSensitive()) 						
						return (EditorPlugin.getDefault().getImage("Check_On"));
					return (EditorPlugin.getDefault().getImage("Check_Off"));
			}
		}
		// The operator column, and any element other than a filter, has no image.
		return null;
	}
  

  /**
   * {@inheritDoc}
   */
  public String getColumnText(Object element, int columnIndex)
  {
    String value = null;
    if (!(element instanceof KPIMetricFilterRefType))
    {
      return  ""; //$NON-NLS-1$
    }
    KPIMetricFilterRefType metricFilter = (KPIMetricFilterRefType) element;
    switch (columnIndex)
    {
      case 0: //Metric Column
        BaseMetricType metric = (BaseMetricType) metricFilter.getRefObject();
        if(metric != null )
        {
        	value = metric.getDisplayName();
        	if( value == null )
        		value = metric.getId();
        }
        else
        {
        	value = metricFilter.getRef();
        }
        break;
      
      case 1: // Operators Column
        KPIMetricFilterOperatorType  operator = metricFilter.getOperator();
        if(operator != null)
        	value = operator.getLiteral();
        break;
      
      case 2: // Values Column
        List values =  metricFilter.getValue();
        if(values != null && !values.isEmpty())
        {
        	boolean multiValues = metricFilter.getOperator().equals( KPIMetricFilterOperatorType.IN_LITERAL)
        			|| metricFilter.getOperator().equals( KPIMetricFilterOperatorType.NOT_IN_LITERAL);
        	// IN and NOT IN always show a comma-joined list, even with a single value. Other
        	// operators show a single value directly, and show a joined list only when they hold
        	// more than one value.
        	if( multiValues || values.size() != 1)
        	{
        		StringBuffer buff = new StringBuffer();
        		Iterator iter = values.iterator();
        		while(iter.hasNext()){
        			ExpressionSpecificationType expr = (ExpressionSpecificationType) iter.next();
        			String s = expr.getExpression();
        			buff.append(s+",");
        		}
        		// This drops the trailing comma. For example, a and b build "a,b," and display
        		// "a,b". The list is non-empty here, so the buffer holds at least one character.
        		value = buff.substring(0,buff.length()-1);
        	}
        	else
        	{
        		ExpressionSpecificationType expression = (ExpressionSpecificationType) values.get(0);
        		// This path returns right away and skips the empty-string fallback below.
        		return expression.getExpression();
        	}
        }
        break;
      case 3: // Case-sensitive Column
        // The case-sensitive column has no text; getColumnImage draws it as a check image.
        break;
    }
    
    if (value == null)
    {
      value =  ""; //$NON-NLS-1$
    }

    return value;
  }

  /**
   * {@inheritDoc}
   */
  public void addListener(ILabelProviderListener listener)
  {
    // no op
  }

  /**
   * {@inheritDoc}
   */
  public boolean isLabelProperty(Object element, String property)
  {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public void removeListener(ILabelProviderListener listener)
  {
    // no op
  }

  /**
   * {@inheritDoc}
   */
  public boolean canModify(Object element, String property)
  {
    if (element instanceof KPIMetricFilterRefType)
    {
      KPIMetricFilterRefType metricValueFilter = (KPIMetricFilterRefType) element;
      
      // When no metric is selected, the rest columns can't be modified.
      // only metric is allowed to be configured
      if(metricValueFilter == null || metricValueFilter.getRefObject() == null)
      {
        // Column properties are the localized header strings, so a property matches only when the
        // viewer's column properties were taken from this same array. With no resolved metric,
        // only the metric column can be edited.
        return property.equals(columns[0]);
      }
      else
      {
        // When metric is selected, only case-sensitive property is allowed to 
        // be changed based on its data type.
        if (property.equals(columns[3])) 
        {
          // Case-sensitive column
        	QName metricType = (QName) ((BaseMetricType) metricValueFilter.getRefObject()).getType();
          // Only string metrics can be case-sensitive. modify clears the flag when a non-string
          // metric is chosen.
          return metricType.getLocalPart().equals("string");      //$NON-NLS-1$
        }
        
        // other else column can be modified.
        return true;
      }
    }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public Object getValue(Object element, String property)
  {
    if (element instanceof KPIMetricFilterRefType) 
    {
      KPIMetricFilterRefType metricFilter = (KPIMetricFilterRefType) element;
      if (property.equals(columns[0]))
      {
        // Metric column
        Object metric = metricFilter.getRefObject();        
        return metric;
      }
      else if (property.equals(columns[1]))
      {
        // Operator column
        // This returns the operator's position in availableOperators, which is how modify reads
        // an incoming Integer. -1 means the operator is not listed.
        int index = -1;
        for (int i = 0; availableOperators != null && i < availableOperators.length; i++)
        {
          if (KPIMetricFilterOperatorType.get(availableOperators[i]) == metricFilter.getOperator())
          {
            index = i;
            break;
          }
        }
        return new Integer(index);
      }
      else if (property.equals(columns[2]))
      {
        // Value column
        KPIMetricFilterOperatorType operator = metricFilter.getOperator();
        
        List list = new ArrayList();
        list.addAll( metricFilter.getValue() );
        
        boolean multiValues = operator.equals(KPIMetricFilterOperatorType.IN_LITERAL)
        		|| operator.equals(KPIMetricFilterOperatorType.NOT_IN_LITERAL);
        
        // For IN and NOT IN, the editor receives a copy of the whole value list. Other operators
        // receive only the first expression's text, or an empty string.
        if (multiValues)
        {
            // for "in" or "not in" operator the whole list of values is returned
        	return list;
        }
        else 
        {
        	if( list == null || list.isEmpty() )
        		return ""; //$NON-NLS-1$
        	else
        	{
        		Object object = list.get(0);
        		if( object != null )
        			return ((ExpressionSpecificationType) object).getExpression();
        	}
        }
        
        return ""; //$NON-NLS-1$
     }
      else if (property.equals(columns[3]))
      {
        // Case-sensitive Column
        return Boolean.valueOf(metricFilter.isIsCaseSensitive());
      }
    }
    return null;
  }

  /**
   * Modify given property of metric filter to given value.
   * {@inheritDoc}
   */
  public void modify(Object element, String property, Object value)
  {
	// user may do nothing but select a empty line in the table
	if(null == value)
		return;

	// JFace can pass a TableItem rather than the model element, so the filter is read from the
	// item's data.
	if(element instanceof TableItem)
	{
		// get the corresponding metric filter object
	    KPIMetricFilterRefType metricFilter = (KPIMetricFilterRefType) ((TableItem) element).getData();

	    if (property.equals(columns[0]))
	    {
	      // Metric column
	    	CompoundCommand cc = new CompoundCommand();
	    	
	    	// set metric filter
	        String path = model.getPathToObject( (BaseMetricType) value);	        
	      cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getReferenceType_Ref(), metricFilter, path));
	      
	      // non-"string" type metric don't support case-sensitive, so
	      // the corresponding property  needs be cleared.
	      QName type = (QName) ((BaseMetricType) value).getType();
	      // The reference change and the clearing of case sensitivity go into one compound
	      // command, so a non-string metric never keeps a case-sensitive flag.
	      if(!type.getLocalPart().equals("string"))      //$NON-NLS-1$
	      {
	          cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getKPIMetricFilterRefType_IsCaseSensitive(), metricFilter, null));
	      }
	      
	      insert(cc);
	    }
	    else if(property.equals(columns[1]))
	    {
	      // Operator column
	    	if(value instanceof Integer)
	    	{
		    	CompoundCommand cc = new CompoundCommand();
		      
		    	KPIMetricFilterOperatorType preOperator, postOperator;
		    	
		      int index = ((Integer) value).intValue();
		      // A negative index is ignored, so the operator stays unchanged. A non-negative one
		      // is read as a position in availableOperators, not as an enum value, which means
		      // setAvailableOperators must be called with the operators listed for the current
		      // metric.
		      if( index >= 0 )
		      {
		          // changing detail operator literal.
		    	  preOperator = metricFilter.getOperator();
		    	  postOperator = KPIMetricFilterOperatorType.get(availableOperators[index]);
		          
		    	  // The dialog appears only when the operator goes from IN or NOT IN to a
		    	  // single-value operator. Changes between two multi-value operators, or between
		    	  // two single-value ones, pass through without asking.
		    	  if( preOperator != postOperator &&          	          
			          ( preOperator.equals(KPIMetricFilterOperatorType.IN_LITERAL) || preOperator.equals(KPIMetricFilterOperatorType.NOT_IN_LITERAL)) &&
		        		  !( postOperator.equals(KPIMetricFilterOperatorType.IN_LITERAL) || postOperator.equals(KPIMetricFilterOperatorType.NOT_IN_LITERAL) ) )
		          {
		              int option = new MessageDialog(
		              	  ((TableItem) element).getParent().getShell(),
                          Messages.getString("KPI_DATAFILTER_WARNING_TITLE"), //$NON-NLS-1$
                          null,
                          Messages.getString("KPI_DATAFILTER_WARNING_MESSAGE"), //$NON-NLS-1$
                          MessageDialog.WARNING, new String[] { 
							  IDialogConstants.YES_LABEL,
	                          IDialogConstants.NO_LABEL,
	                          IDialogConstants.CANCEL_LABEL
                          }, 0).open();
                          
                      // cancel prevents further modification
		              if (option == 2) {
		                  return;
		              } else if (option == 0) {		            	  
		            	  // remove all values except for the first one
		            	  List valueList = metricFilter.getValue();
		            	  if (valueList.size() > 1)
		            	  {
		            		  // The removals are only appended here, not executed, so the value
		            		  // list keeps its size and order during this loop. With three values,
		            		  // indices 1 and 2 are removed and index 0 is kept. All of them run
		            		  // together with the operator change further down.
		            		  for(int i=1; i<valueList.size(); i++){
		            			  Command removeValueCommand = getRemoveCommand(MmPackage.eINSTANCE.getKPIMetricFilterRefType_Value(), 
		                  				  metricFilter, valueList.get( i ));
		            			  cc.append(removeValueCommand);
		            		  }
		                  
		                  }
		              }
		          }

		          Command setOperatorCommand = getSetCommand(MmPackage.eINSTANCE.getKPIMetricFilterRefType_Operator(),
		              metricFilter, postOperator);
		          
		          cc.append(setOperatorCommand);
		          
		          // now, all commands will be executed
		          execute(cc);
		      }
	        
	    	}		      
		}
		else if (property.equals(columns[2]))
		{
			// Value column
			List values = metricFilter.getValue();
			ExpressionSpecificationType expression;
			if( value instanceof String ) 
			{
				// value has valid string
				String origin = getColumnText(metricFilter, 2);
				// Editing a value back to the text already displayed issues no command.
				if( ((String) value).equals(origin))
					return;
			
				boolean bNeedAdd = false;
				// With no values, a new expression is created and added. Otherwise only the first
				// expression is overwritten, and any further values stay as they are.
				if( values == null || values.isEmpty() ) 
				{
					bNeedAdd = true;
					expression = MmFactory.eINSTANCE.createExpressionSpecificationType();
					expression.setExpression((String) value);
				}
				else 
					expression = (ExpressionSpecificationType) values.get(0);
				
				if (bNeedAdd) 
				{
					createAndExecuteAddCommand(
				                MmPackage.eINSTANCE.getKPIMetricFilterRefType_Value(), metricFilter, expression);
				}
				else 
				{
					createAndExecuteSetCommand(MmPackage.eINSTANCE.getExpressionSpecificationType_Expression(), expression, value);
				}
			
				if( ! expression.eAdapters().contains(sectionListener) ){
					expression.eAdapters().add(sectionListener);
				}
				
			} 
			else if( value instanceof List ) 
			{
				CompoundCommand cc = new CompoundCommand();
				// clear values and append list of new values
				if(values != null && !values.isEmpty())
				{
					// The live value list shrinks with each executed removal, so the loop walks a
					// copied array. Iterating the list itself while removing would skip elements.
					ExpressionSpecificationType[] valueList = (ExpressionSpecificationType[]) values.toArray(new ExpressionSpecificationType[0]);
					for (int i = 0; i < valueList.length; i++)
					{
		    			Command removeValueCommand = getRemoveCommand(MmPackage.eINSTANCE.getKPIMetricFilterRefType_Value(), 
		    					metricFilter, valueList[i]);
		    			cc.appendAndExecute(removeValueCommand);
		    		}
				}
				// add new value
				List valueList = (List) value;
				if(valueList != null && !valueList.isEmpty())
				{
					Iterator iter = valueList.iterator();
					while(iter.hasNext())
					{
						expression = (ExpressionSpecificationType) iter.next();
						if( ! expression.eAdapters().contains(sectionListener))
								expression.eAdapters().add(sectionListener);
						
						Command addValueCommand = getAddCommand(MmPackage.eINSTANCE.getKPIMetricFilterRefType_Value(), metricFilter, expression);
						cc.appendAndExecute(addValueCommand);
					}
				}
				
				insert(cc);
			}
			
		}
		else if (property.equals(columns[3]))
		{
			// Case-sensitive Column
			createAndExecuteSetCommand(MmPackage.eINSTANCE.getKPIMetricFilterRefType_IsCaseSensitive(), metricFilter, value);
		}
	}
  }
  
  // #########################################################################  
  // Following will support KPI Time Period Definition Section for Edit Time
  // Dimension
  // #########################################################################
  
  /**
   * This method will return the display name of context for time dimension.
   * <p>
   * Falls back to the id of the referenced object when it has no display name,
   * and to the reference path when the reference is not resolved.
   * 
   * @return display name of selected context, or empty string (<code>""</code>).
   */
  public String getTimeDimension()
  {
    // get "kpiType/AggregatedDefinition/DateTimeMetricFilter/Ref"
    KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
    String dimension = "";
    if (aggregatedDefinition != null && aggregatedDefinition.getDateTimeMetricFilter() != null)
    {
    	if( aggregatedDefinition.getDateTimeMetricFilter().getRefObject() != null )
    	{
    		// get Name of referenced object.
	    	dimension = aggregatedDefinition.getDateTimeMetricFilter().getRefObject().getDisplayName();	    	
	    	
	    	if(dimension == null)
	    		// Name doesn't work, so we get id.
	    		dimension = aggregatedDefinition.getDateTimeMetricFilter().getRefObject().getId();
    	}
    	else
    	{
    		// unresolved reference, use the path
    		dimension = aggregatedDefinition.getDateTimeMetricFilter().getRef();
    	}
    }        
    
    return dimension == null ? "" : dimension; //$NON-NLS-1$
  }
  
  /**
   * Set the reference of the date time metric filter.
   * 
   * <p>
   * The date time metric filter is created when it doesn't exist yet, and the
   * monitoring context is set to the parent of the dimension when it's not set
   * already. Passing <code>null</code> removes an existing date time metric
   * filter.
   * 
   * @param dimension - selected date time dimension
   */
  public void setTimeDimension(EObject dimension)
  {    
	KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
	if (aggregatedDefinition != null) 
	{
		CompoundCommand cc = new CompoundCommand();
		// get metric filter which contains date times ref type
		KPIDateTimeMetricFilterRefType ref = aggregatedDefinition.getDateTimeMetricFilter();

		// check if null should be applied
		if (dimension == null) 
		{
			if (ref != null)
				createAndExecuteSetCommand(MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_DateTimeMetricFilter(),
						aggregatedDefinition, null);
			return;
		}

		// if monitoring context is empty, then set parent of the dimension
		// as monitoring context.
		if (aggregatedDefinition.getMonitoringContext() == null) 
		{
			// The dimension's container must be a monitoring context, or this cast fails.
			MonitoringContextType context = (MonitoringContextType) dimension.eContainer();
			ReferenceType ref1 = MmFactory.eINSTANCE.createReferenceType();
			
			String parentRef = model.getPathToObject(context);
			ref1.setRef(parentRef);

			cc.appendAndExecute(getSetCommand( MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_MonitoringContext(),
					aggregatedDefinition, ref1));
		}

		// get date time metric filter. If not available, create
		if (ref == null) 
		{
			ref = MmFactory.eINSTANCE.createKPIDateTimeMetricFilterRefType();

			cc.appendAndExecute(getSetCommand(
					MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_DateTimeMetricFilter(),
					aggregatedDefinition, ref));

			if (!ref.eAdapters().contains(sectionListener))
				ref.eAdapters().add(sectionListener);
		}

		// set reference to date time
		String path = model.getPathToObject( dimension );
		cc.appendAndExecute(getSetCommand(MmPackage.eINSTANCE
				.getReferenceType_Ref(), ref, path));

		// edit time dimension
		insert(cc);

		// update listener on dimension
		if (!dimension.eAdapters().contains(sectionListener))
		{
			dimension.eAdapters().add(sectionListener);
		}
	}
  }
  
  /**
   * Select a dimension type.
   * 
   * @param timeDimensionType- selected date time dimension type.
   */
  public void setTimeDimensionType(String timeDimensionType)
  {
	// get date time metric filter.
    KPIDateTimeMetricFilterRefType filter = model.getAggregatedDefinition().getDateTimeMetricFilter();
    EObject newObj = null;
	EReference newRef = null, oldRef = null;
	
	// create object and do set for new object
    CompoundCommand cc = new CompoundCommand();
    // Only one period kind may exist at a time. The new period is set first and the previous kind
    // is cleared in the same compound command. Choosing the kind that already exists leaves oldRef
    // null, and the existing period is replaced by a fresh one with default values. Any other
    // string, including an empty one, only clears the existing period.
    if(timeDimensionType.equals("repeating")) //$NON-NLS-1$
    {
    	newObj = MmFactory.eINSTANCE.createDateTimeDimensionRepeatingPeriodType();
    	
    	// first set default time zone
    	String javaID = TimeZoneUtil.instance().getGMTTimeZoneFromOffset(TimeZone.getDefault().getRawOffset());
    	
    	((DateTimeDimensionRepeatingPeriodType) newObj).setTimezone(TimeZoneUtil.instance().getJavaTimeZoneID(javaID));
    	((DateTimeDimensionRepeatingPeriodType) newObj).setPeriodType(RepeatingPeriodTypeType.DAILY_LITERAL);
    	((DateTimeDimensionRepeatingPeriodType) newObj).setPeriodBasis(PeriodBasisType.PREVIOUS_PERIOD_LITERAL);
    	newRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_RepeatingPeriod();
    	
    	if( filter.getRollingPeriod() != null )
    		oldRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_RollingPeriod();
    	else if( filter.getFixedPeriod() != null )
    		oldRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_FixedPeriod();
    }
    else if( timeDimensionType.equals("rolling") ) //$NON-NLS-1$
	{
		newObj = MmFactory.eINSTANCE.createDateTimeDimensionRollingPeriodType();
		((DateTimeDimensionRollingPeriodType) newObj).setPeriodType(RollingPeriodTypeType.MINUTES_LITERAL);
		newRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_RollingPeriod();
		
		if( filter.getRepeatingPeriod() != null )
    		oldRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_RepeatingPeriod();
    	else if( filter.getFixedPeriod() != null )
    		oldRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_FixedPeriod();
	}
	else if( timeDimensionType.equals("fixed") ) //$NON-NLS-1$
	{
		newObj = MmFactory.eINSTANCE.createDateTimeDimensionFixedPeriodType();
		// first set default time zone
    	String javaID = TimeZoneUtil.instance().getGMTTimeZoneFromOffset(TimeZone.getDefault().getRawOffset());
    	((DateTimeDimensionFixedPeriodType) newObj).setTimezone(TimeZoneUtil.instance().getJavaTimeZoneID(javaID));
    	newRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_FixedPeriod();
    	
    	if( filter.getRollingPeriod() != null )
    		oldRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_RollingPeriod();
    	else if( filter.getRepeatingPeriod() != null )
    		oldRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_RepeatingPeriod();
	}
	else
	{
		// None case, simply get it ready for delete
		if( filter.getRepeatingPeriod() != null )
    		oldRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_RepeatingPeriod();
		else if( filter.getRollingPeriod() != null )
    		oldRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_RollingPeriod();
		else if( filter.getFixedPeriod() != null )
    		oldRef = MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_FixedPeriod();
	}
    
    if( newObj != null )
    	cc.append(getSetCommand(newRef, filter, newObj));
    if( oldRef != null )
    	cc.append(getSetCommand(oldRef, filter, null ));
    
    // create adapter for new obj
    if( newObj != null && ! newObj.eAdapters().contains(sectionListener))
    	newObj.eAdapters().add(sectionListener);
    
    // The commands in cc were appended but not executed, so nothing changes before this call.
    execute(cc);
  }
  
  /**
   * Set the selected repeating period type.
   * 
   * @param type - repeating period type. 
   */
  public void setRepeatingPeriodType(RepeatingPeriodTypeType type)
  {
	// RepeatindType is a EAttribute, it can be set through
	// createAndExecuteSetCommand.
    DateTimeDimensionRepeatingPeriodType repeatingType = model.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod();
    
    createAndExecuteSetCommand(MmPackage.eINSTANCE.getDateTimeDimensionRepeatingPeriodType_PeriodType(), repeatingType, type);
  }
  
  /**
   * Set the selected period basis.
   * 
   * @param basis - period basis 
   */
  public void setRepeatingPeriodBasis(PeriodBasisType basis)
  {
	// PeriodBasis is a EAttribute, it can be set through normal
	// createAndExecuteSetCommand.
    DateTimeDimensionRepeatingPeriodType periodType = model.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod();
    
    createAndExecuteSetCommand(MmPackage.eINSTANCE.getDateTimeDimensionRepeatingPeriodType_PeriodBasis(), periodType, basis);
  }
  
  /**
   * Set number of periods to last period.
   * 
   * @param numPeriods - num of periods
   */
  public void setRollingNumPeriods(BigInteger numPeriods)
  {
    DateTimeDimensionRollingPeriodType rolling = model.getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod();
    
    createAndExecuteSetCommand(MmPackage.eINSTANCE.getDateTimeDimensionRollingPeriodType_NumPeriods(), rolling, numPeriods);     
  }
  
  /**
   * Get the selected time dimension type.
   * 
   * @return "repeating", "rolling", "fixed", or empty string.
   */
  public String getTimeDimensionType()
  {
	// according to the existing period, different value is returned
    KPIDateTimeMetricFilterRefType metricFilter = model.getAggregatedDefinition().getDateTimeMetricFilter();
    
    if( metricFilter.getRepeatingPeriod() != null )
    	return "repeating"; //$NON-NLS-1$
    else if( metricFilter.getRollingPeriod() != null )
    	return "rolling"; //$NON-NLS-1$
    else if( metricFilter.getFixedPeriod() != null )
    	return "fixed"; //$NON-NLS-1$
    
    return ""; //$NON-NLS-1$
  }
  
  /**
   * Return the repeating period type value.
   * 
   * @return period type value, or -1
   */
  public int getRepeatingType()
  {
	  // default value is -1 if not specified.
	  int mappedIndex = -1;
    KPIDateTimeMetricFilterRefType metricFilter = model.getAggregatedDefinition().getDateTimeMetricFilter();
    // This returns -1 when there is no repeating period or no period type is set.
    if( metricFilter.getRepeatingPeriod() != null && metricFilter.getRepeatingPeriod().getPeriodType() != null)
    {
    	RepeatingPeriodTypeType type = metricFilter.getRepeatingPeriod().getPeriodType();
	    mappedIndex = type.getValue();
    }
    
    return mappedIndex;
  }
  
  /**
   * Return the period basis value.
   * 
   * @return period basis value, or -1
   */
  public int getPeriodBasis()
  {
    int index = -1;
    
    KPIDateTimeMetricFilterRefType metricFilter = model.getAggregatedDefinition().getDateTimeMetricFilter();
    if( metricFilter.getRepeatingPeriod() != null && metricFilter.getRepeatingPeriod().getPeriodBasis() != null )
    {
    	PeriodBasisType type = metricFilter.getRepeatingPeriod().getPeriodBasis();
    	    	
    	index = type.getValue();
    }

    return index;
  }
  
  /**
   * Return number of periods to last period.
   * 
   * @return number of periods, or empty (<code>""</code>).
   */
  public String getRollingNumPeriods()
  {
    KPIDateTimeMetricFilterRefType metricFilter = model.getAggregatedDefinition().getDateTimeMetricFilter();
    String num = ""; //$NON-NLS-1$
    
    if(metricFilter.getRollingPeriod() != null  && metricFilter.getRollingPeriod().getNumPeriods() != null)
    	num = metricFilter.getRollingPeriod().getNumPeriods().toString();
    
    return num;
  }
  
  /**
   * Return the period type of rolling time dimension (the first combo).
   * 
   * @return combo index
   */
  public int getRollingPeriodType()
  {
    KPIDateTimeMetricFilterRefType metricFilter = model.getAggregatedDefinition().getDateTimeMetricFilter();
    
    // Unlike the other getters, this one defaults to 0 rather than -1 when no rolling period type
    // is set.
    int index = 0;
    if( metricFilter.getRollingPeriod() != null && metricFilter.getRollingPeriod().getPeriodType() != null)
    {
    	RollingPeriodTypeType type = metricFilter.getRollingPeriod().getPeriodType();
    	    	
    	index = type.getValue();
    }
    return index;
  }
  
  /**
   * Set rolling period type.
   * 
   * @param typeIndex - period type index
   */
  public void setRollingPeriodType(int typeIndex)
  {
    DateTimeDimensionRollingPeriodType rolling = model.getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod();
    
    createAndExecuteSetCommand(MmPackage.eINSTANCE.getDateTimeDimensionRollingPeriodType_PeriodType(), rolling, RollingPeriodTypeType.get( typeIndex ));  
  }
  
  /**
   * Get the start or end date.
   * 
   * @param isStart - <code>true</code> for start date, or <code>false</code> for
   * end date.
   * @return the selected date
   */
  public String getStartEndDate(boolean isStart)
  {
    String date = null;
    
    KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
    if(aggregatedDefinition != null && aggregatedDefinition.getDateTimeMetricFilter() != null)
    {
    	DateTimeDimensionFixedPeriodType type = aggregatedDefinition.getDateTimeMetricFilter().getFixedPeriod();
    	
    	if( type != null )
    	{
    		if( isStart && type.getStartDate() != null )
    		{
    			date = type.getStartDate().toString();
    		}
    		else if( !isStart && type.getEndDate() != null )
    			date = type.getEndDate().toString();
    	}
    }
    
    // The stored date's toString text is returned, and "" when nothing is set.
    return date == null ? "" : date; //$NON-NLS-1$
  }
  
  /**
   * Set start or end date.
   * 
   * @param date - selected date
   * @param isStart - <code>true</code> for start date, or <code>false</code> for
   * end date.
   */
  public void setStartEndDate(Object date, boolean isStart)
  {
	  // A blank or whitespace-only entry clears the date. The date argument itself must not be
	  // null, because toString is called on it.
	  if("".equals(date.toString().trim()))
		  date = null;
	  
    KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
    EAttribute refAttribute = null;
    if(aggregatedDefinition != null && aggregatedDefinition.getDateTimeMetricFilter() != null)
    {
    	DateTimeDimensionFixedPeriodType type = aggregatedDefinition.getDateTimeMetricFilter().getFixedPeriod();
    	if(type != null )
    	{
    		if( isStart )
      	    	refAttribute = MmPackage.eINSTANCE.getDateTimeDimensionFixedPeriodType_StartDate();
    		else
    			refAttribute = MmPackage.eINSTANCE.getDateTimeDimensionFixedPeriodType_EndDate();
    		
      	    createAndExecuteSetCommand(refAttribute, type, date);
    	}
    }
  }
  
  /**
   * Get the selected time zone.
   * 
   * @return the selected GMT time zone value.
   */
  public String getTimeZone()
  {
	  // The timezone id from model should be converted back to GMT if any. 
	  String javaTimezoneID = null;
	   DateTimeDimensionRepeatingPeriodType type = model.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod();
	  if( type != null)
		  javaTimezoneID = type.getTimezone();
	  else{
		  DateTimeDimensionFixedPeriodType fixedType = model.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod();
		  if(fixedType != null) 
			  javaTimezoneID = fixedType.getTimezone();
	  }
	  
	  if( javaTimezoneID != null )
	  {
		  String gmtTimeZoneStr = TimeZoneUtil.instance().getGMTTimeZoneFromID(javaTimezoneID);
		  
		  // not a known id, try it as a localized location name
		  if( gmtTimeZoneStr == null || gmtTimeZoneStr.equals("") ){
			  // A stored value that is not a known Java ID is looked up as a localized location
			  // name. When neither lookup matches, the result may be null or empty.
			  String locationStr =  TimeZoneConstants.locationNLtoLocationMap.get( javaTimezoneID );
			  gmtTimeZoneStr = TimeZoneUtil.instance().getGMTTimeZoneFromID(locationStr);
		  }
		  
    	  return gmtTimeZoneStr;
	  }
	  
  	  return "";
  }
  
  /**
   * Set time zone.
   * 
   * @param timeZone - timezone
   * @param isGMT - determines whether the parameter timeZone is a JAVA timezone  or GMT format
   */
  public void setTimeZone(String timeZone, boolean isGMT)
  {
	  // Non-GMT input is converted to a Java ID before it is stored. GMT input is stored as given.
	  if(!isGMT)
	  {
		  timeZone = TimeZoneUtil.instance().getJavaTimeZoneID(timeZone);
	  }
	  
	// according to selected period type - repeating or fixed, set time zone of the date time
    EAttribute attr = null;
    // Only repeating and fixed periods carry a time zone. With a rolling period or no period,
    // nothing is set.
    EObject period = model.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod();
    if( period != null )
    	attr = MmPackage.eINSTANCE.getDateTimeDimensionRepeatingPeriodType_Timezone();
    else
    {
    	period = model.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod();
    	if( period != null )
    		attr = MmPackage.eINSTANCE.getDateTimeDimensionFixedPeriodType_Timezone();
    }
    
    if( period != null && attr != null )
    	createAndExecuteSetCommand(attr, period, timeZone);
  }
  
  /**
   * Get the time zone string of the repeating or fixed period.
   * 
   * @return time zone as a string or empty
   */
  public String getLocation()
  {
	  String location = ""; //$NON-NLS-1$
  	
	  // according to corresponding time dimension type, get timezone string  
	  DateTimeDimensionRepeatingPeriodType periodType = model.getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod();
	  if( periodType != null )
		  location = periodType.getTimezone();
	  else
	  {
		  DateTimeDimensionFixedPeriodType fixedType = model.getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod();
		  if( fixedType != null )
			  location = fixedType.getTimezone();
	  }
	  
	  // The stored time zone ID is returned unconverted; getTimeZone returns the GMT form instead.
	  return location == null ? "" : location; //$NON-NLS-1$
  }
  
  // #########################################################################  
  // Following will support KPI Type And Aggregated KPI Definition Section
  // #########################################################################
    
  /**
   * Initialize the values for error marker.
   */
  public void initErrorMap()
  {
  	// need clean map firstly
  	errorMarkerMap.clear();
	  errorMarkerMessageMap.clear();
	  
	  // get error list
	  List errorList = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(), model);
	  if(errorList != null)
	  {
		  Iterator i = errorList.iterator();
          while(i.hasNext())
          {
        	  BeMarkerHolder node = (BeMarkerHolder) i.next();  
                  EObject object = node.getMarkerObject();
                  
                  int severGeneral = 0, severOperator = 0, severValue = 0;
                  String msgGeneral = null, msgOperator = null, msgValue = null;
                  if(object instanceof KPIMetricFilterRefType || (object instanceof ExpressionSpecificationType && 
                  	object.eContainer() instanceof KPIMetricFilterRefType))
                  {
                	  if(object instanceof KPIMetricFilterRefType)
                	  {
                		  // error belongs to the refType object
                		  if( ((ReferenceType) object).getRefObject() instanceof BaseMetricType )
                		  {
                			  // referenced object is a metric, so put marker to metric column
                			  severGeneral = node.getSeverity();  
                			  msgGeneral = (String) node.getMarkerAttribute("message");                                  
                		  }
                		  else
                		  {
                			  String attrName = (String)node.getMarkerAttribute("attributeName");
                			  if(MmPackage.eINSTANCE.getKPIMetricFilterRefType_Operator().getName().equals(attrName) )
                			  {
                				  severOperator = node.getSeverity();
                				  msgOperator = (String) node.getMarkerAttribute("message");
                			  }
                		  }
                	  }
                	  else 
                	  {
                		  // error belongs to the expression itself
                		  object = object.eContainer();
	                	  severValue = node.getSeverity();
	                	  msgValue = (String) node.getMarkerAttribute("message");	                	  
                	  }
                  }
                  
                  // For each object and column, the highest severity seen so far is kept along
                  // with its message. On a tie the newer marker's message wins, because only a
                  // strictly higher stored severity replaces it. For example, operator severities
                  // 1, then 2, then 2 keep 2 together with the third marker's message.
                  if(errorMarkerMap.containsKey(object))
                  {
                	  if( severGeneral < errorMarkerMap.get(object)[0])
                	  {
                	      severGeneral = errorMarkerMap.get(object)[0];
                	      msgGeneral = errorMarkerMessageMap.get(object)[0];
                	  }
                	  if( severOperator < errorMarkerMap.get(object)[1])
                	  {
                	      severOperator = errorMarkerMap.get(object)[1];
                	      msgOperator = errorMarkerMessageMap.get(object)[1];
                	  }
                	  if( severValue < errorMarkerMap.get(object)[2])
                	  {
                	      severValue = errorMarkerMap.get(object)[2];
                	      msgValue = errorMarkerMessageMap.get(object)[2];
                	  }
                  }
                  
                  // one severity per table column; the case-sensitive column has none
                  errorMarkerMap.put(object, new int[]{severGeneral, severOperator, severValue, 0});
                  errorMarkerMessageMap.put(object, new String[]{msgGeneral, msgOperator, msgValue});
          }
	  }
  }
  
  /**
   * Set KPI definition type radio button according to the selected type.
   * 
   * <p>
   * Depending on which button is chosen, we should correlative "AggregatedDefinition"
   * and "CalculatedDefinition" as well.
   * 
   * @param typeIndex - selected KPI type index
   */
  public void setKPIType(int typeIndex)
  {
    KPIAggregatedDefinitionType aggr = model.getAggregatedDefinition();
    KPICalculatedDefinitionType calc = model.getCalculatedDefinition();
    
    CompoundCommand cmd = new CompoundCommand();

    // aggregated kpi=18, calculated=19
    if(typeIndex == 18)
    {
	  if( calc != null )
      {
		  // change in KPI type from calculated kpi to aggregated kpi
		  
		  // remove listener to calculated definition element
		  if( calc.eAdapters().contains(sectionListener) )
			  calc.eAdapters().remove(sectionListener);
        
		  // unset calculated definition
		  cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getKPIType_CalculatedDefinition(), model, null));
        
		  
      }

      // and set possible aggregated definition
      if( aggr == null )
      {
          // Create aggregated definition object if it doesn't exist and throw
          // command to stack
          aggr = MmFactory.eINSTANCE.createKPIAggregatedDefinitionType();
          // come initial values to prevent possible needless errors
          aggr.setAggregationType(AggregationType.AVG_LITERAL);
          aggr.setVersionAggregation(VersionAggregationType.ALL_VERSIONS_LITERAL);
      }
      
      if( ! aggr.eAdapters().contains(sectionListener) )
    	  aggr.eAdapters().add(sectionListener);

      cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getKPIType_AggregatedDefinition(), model, aggr));      
    }
    else if( typeIndex == 19)
    {
      if( aggr != null )
      {
		  // change in KPI type from aggregated to calculated kpi.
          
		  // remove listener to aggregated definition element
          if( aggr.eAdapters().contains(sectionListener) )
        	  aggr.eAdapters().remove(sectionListener);
          
          // unset aggregated definition
          cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getKPIType_AggregatedDefinition(), model, null));          
      }
      
      // add calculation
      if( calc == null )
          calc = MmFactory.eINSTANCE.createKPICalculatedDefinitionType();
      
      if( ! calc.eAdapters().contains(sectionListener) )
    	  calc.eAdapters().add(sectionListener);
      
      cmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getKPIType_CalculatedDefinition(), model, calc));
    }
    
    // apply command to stack
    insert(cmd);
    
  }
  
  /**
   * Get the kpi definition type.
   * 
   * <p>
   * According to definition type, return the corresponding index of radio
   * button.
   * 
   * <p>
   * Note that if both <code>AggregatedDefinition</code> and <code>CalculatedDefinition</code> exist,
   * it would be treated as <b>aggregated KPI</b> directly. 
   * 
   * @return index of the kpi definition type.(nonexist returns -1)
   */
  public int getKPIDefinitionType()
  {
    // check aggregated definition or calculated definition
    if( model.getAggregatedDefinition() != null )
    {
        // When both definitions exist, the KPI is reported as aggregated.
        return 18;
    }
    else if( model.getCalculatedDefinition() != null )
    {
        return 19;
    }
    
    return -1;
  }
  
  /**
   * Get aggregation type value.
   * 
   * @return aggregation type value, or -1.
   */
  public int getAggregationFunction()
  {
    KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
    // An unset attribute reports -1 even though EMF's getter would return the attribute's default
    // literal.
    if( ! aggregatedDefinition.isSetAggregationType() )
    	return -1;
    
    AggregationType aggregation = aggregatedDefinition.getAggregationType();
    
    // if doesn't exist, we return -1 as invalid position
    if( aggregation == null )
    	return -1;
        
    return aggregation.getValue();
  }
  /**
   * 
   * Set selected aggregation type.
   * 
   * <p>
   * Reverse mapping for <code>getAggregationFunction</code>.
   * @param index - aggregation combo index
   */
  public void setAggregationFunction(int index)
  {
	// now set aggregation type
    AggregationType selection = AggregationType.get(index);

    // An index with no matching literal makes get return null, and the attribute is then set to
    // null.
    createAndExecuteSetCommand(MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_AggregationType(), model.getAggregatedDefinition(), selection);    
  }
  
  /**
   * Get the calculated KPI formula string.
   * 
   * @return kpi calculation string
   */
  public String getCalculationKPIExpression()
  {
    // check if calculated exists
    if( model.getCalculatedDefinition() != null )
    {
	  // check if kpi calculation exists
      ExpressionSpecificationType calc = model.getCalculatedDefinition().getKpiCalculation();
      if( calc != null ){
    	// expression could be empty
        return calc.getExpression();
      }
    }
    
    return ""; //$NON-NLS-1$
  }
  
  /**
   * Set the calculated KPI formula.
   * 
   * @param formulaString - expression string
   * @param validator - listener for the new expression
   */
  public void setCalculationKPIExpression(String formulaString, Adapter validator)
  {
	// get kpi calculation. If none, then create
    ExpressionSpecificationType kpiCalc = model.getCalculatedDefinition().getKpiCalculation();
    
    if( kpiCalc == null )
    {
        kpiCalc = MmFactory.eINSTANCE.createExpressionSpecificationType();
        kpiCalc.setExpression(formulaString);
        
        createAndExecuteSetCommand(MmPackage.eINSTANCE.getKPICalculatedDefinitionType_KpiCalculation(), model.getCalculatedDefinition(), kpiCalc);
        
        // The validator is attached only to a newly created expression. An existing expression
        // keeps whatever adapters it already has. A calculated definition must already exist.
        kpiCalc.eAdapters().add(validator);
    }
    else
    {
        createAndExecuteSetCommand(MmPackage.eINSTANCE.getExpressionSpecificationType_Expression(), kpiCalc, formulaString);
    }
  }
  
  /**
   * Return version aggregation value.
   * 
   * @return version aggregation value, or -1.
   */
  public int getVersion()
  {
    if( model.getAggregatedDefinition() == null||
        model.getAggregatedDefinition().getVersionAggregation()==null)
    {
      return -1;
    }
    
    VersionAggregationType version = model.getAggregatedDefinition().getVersionAggregation();    
    
    return version.getValue();
  }
  
  /**
   * Set version aggregation.
   * 
   * <p>
   * Reverse mapping for <code>getVersion</code>.
   * 
   * @param versionIndex - version aggregation combo box index
   */
  public void setVersion(int versionIndex)
  {
	// find selected type acccording to the index
    VersionAggregationType version = VersionAggregationType.get(versionIndex);
    
    // EAttribute -> use setCommand
    createAndExecuteSetCommand(MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_VersionAggregation(), model.getAggregatedDefinition(), version);
  }
  
  // #########################################################################  
  //  Following will support table content provider
  // #########################################################################
  
  /**
   * Get metric filters of the input KPI.
   * 
   * {@inheritDoc} 
   */
  public Object[] getElements(Object inputElement)
  {
    if(inputElement instanceof KPIType)
    {
    	
    	if (((KPIType) inputElement).getAggregatedDefinition() != null && ((KPIType) inputElement).getAggregatedDefinition().getMetricFilter() != null)
    		return ((KPIType) inputElement).getAggregatedDefinition().getMetricFilter().toArray();
    }
    
    // Input other than a KPI, or a KPI without an aggregated definition, shows an empty table.
    return new Object[0];
  }
  
  
  /**
   * Remove the given metric filter.
   * 
   * @param metricFilter - metric filter to be removed
   */
  public void removeMetricFilter(KPIMetricFilterRefType metricFilter)
  {	      
	// Remove listeners before remove metric filter.
    metricFilter.eAdapters().remove(sectionListener);
    
    createAndExecuteRemoveCommand(MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_MetricFilter(), 
        model.getAggregatedDefinition(), metricFilter);
  }
  
  /**
   * Add new metric filter to list.
   * 
   * <p>
   * Only metrics are accepted. The metric's parent is set as monitoring
   * context if it's not set already.
   * 
   * @param metricValue - metric to be referenced by the new filter
   */
  public void addMetricFilter(EObject metricValue)
  {
	  // Anything that is not a metric is ignored and no command is issued.
	  if(metricValue instanceof BaseMetricType){
		  
		CompoundCommand cc = new CompoundCommand();
	    KPIAggregatedDefinitionType aggregatedDefinition = model.getAggregatedDefinition();
	
	    if(aggregatedDefinition.getMonitoringContext() == null )
	    {
	
	    	// As in setMetric, the metric's direct container must be a monitoring context.
	    	MonitoringContextType context = (MonitoringContextType) metricValue.eContainer();
	    	ReferenceType ref1 = MmFactory.eINSTANCE.createReferenceType();
	    	
	    	String parentRef = model.getPathToObject(context);
	    	ref1.setRef(parentRef);
	
	    	cc.appendAndExecute( getSetCommand(MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_MonitoringContext(), aggregatedDefinition, ref1));
	    	
	    }
			    
	    KPIMetricFilterRefType newMetric = MmFactory.eINSTANCE
	        .createKPIMetricFilterRefType();
	    String path = (model.getPathToObject(metricValue));
	    newMetric.setRef(path);
	    
	    // New filters start with EQUALS, a single-value operator, so the Values column shows one
	    // expression.
	    newMetric.setOperator(KPIMetricFilterOperatorType.EQUALS_LITERAL);// assign default operator
	    cc.appendAndExecute( getAddCommand(MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_MetricFilter(), model.getAggregatedDefinition(), newMetric));	    
	    
	    // The listener is attached after the filter has been added to the model.
	    newMetric.eAdapters().add(sectionListener);
	    
	    insert(cc);
	  }
	  }	  
	
	  
	  public void setAvailableOperators(String[] operators)
	  {
		  this.availableOperators = operators;
	  }	   
	  
	  /**	 
	   * get selected monitoring context 
	   */
  public ContextType getContext()
  {
  	KPIAggregatedDefinitionType aggView = model.getAggregatedDefinition();
  	
  	if( aggView != null && aggView.getMonitoringContext() != null && aggView.getMonitoringContext().getRefObject() != null )
   	 return (ContextType) aggView.getMonitoringContext().getRefObject();
   
   return null;
  }
  
  // #########################################################################
  
  
  
  /**
   * Returns the array of error message that will be used for multiline display
   * 
   * @param object The model object
   * @return Array of Strings
   */
  public String[] getErrorMessage(Object object)
  {
  	if( errorMarkerMessageMap != null && errorMarkerMessageMap.containsKey(object))
  	{
  		// The array holds the messages for the metric, operator and values columns, in that order.
  		// null means the object has no entry.
  		return errorMarkerMessageMap.get(object);
  	}
  	
    return null;
  }
  
}
