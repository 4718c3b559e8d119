/*
 * Copies a workbench problem marker's attributes into its own map, so they can be read without the
 * marker, and resolves the model object the problem is on up to the element used to group it. The
 * two-argument constructor fills the map from an IMarker right away. The no-argument constructor
 * leaves the map empty for callers to fill through setMarkerAttribute, as DynamicErrorReporter
 * does. getNamedElement computes its result lazily and caches it, and setMarkerObject clears that
 * cache.
 */
package com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DashboardOptionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.SvgDocumentType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.util.HashMap;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;

/**
 * Holder for unpersisted workbench markers.
 *
 */
public class BeMarkerHolder
{

    public static final String COPYRIGHT =  "(C) Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$
    
    /**
     * Null when the holder was built with the no-argument constructor; nothing else reads from it
     * after init.
     */
    private IMarker marker;
    private EObject markerObject;
    private EObject namedElement;
    /**
     * Snapshot keyed by IMarker names plus the custom keys "attributeName", "elementUri",
     * "attributeOffset", "attributeColumn" and "attributeLength"; getSeverity and
     * getMarkerAttribute read only this map.
     */
    private HashMap<String, Object> markerAttributes = new HashMap<String, Object>();
    
	public BeMarkerHolder(IMarker marker, EObject markerObject) 
	{
		this.marker = marker;
		this.markerObject = markerObject;
		// init reads the marker directly, so this constructor needs a non-null marker.
		init();
	}

	public BeMarkerHolder()
	{
		super();
	}
	
	/**
	 * Severity is stored only when the marker has one; every other key is stored even when its
	 * value is null. If a CoreException occurs, the keys copied before it stay and the rest are
	 * absent.
	 */
	private void init()
	{
		try {
			// Resolves and caches the named element from the current markerObject before any
			// attributes are copied.
			this.getNamedElement();
			if (marker.getAttribute(IMarker.SEVERITY) != null)
				markerAttributes.put(IMarker.SEVERITY, marker.getAttribute(IMarker.SEVERITY));
			markerAttributes.put("attributeName",marker.getAttribute("attributeName")); //$NON-NLS-1$ //$NON-NLS-2$
			markerAttributes.put(IMarker.MESSAGE,marker.getAttribute(IMarker.MESSAGE));
			String uri = (String) marker.getAttribute("elementUri"); //$NON-NLS-1$
			// Without a stored "elementUri", an XPath is built from the model object, so
			// DynamicValidationHelper can later find the object again by evaluating that path.
			if(uri==null&&markerObject !=null)
				uri =  MonitorXPathUtil.generateXPath(markerObject);
			markerAttributes.put("elementUri", uri); //$NON-NLS-1$
			markerAttributes.put(IMarker.LINE_NUMBER,marker.getAttribute(IMarker.LINE_NUMBER));
			markerAttributes.put("attributeOffset",marker.getAttribute("attributeOffset")); //$NON-NLS-1$ //$NON-NLS-2$
			markerAttributes.put("attributeColumn",marker.getAttribute("attributeColumn")); //$NON-NLS-1$ //$NON-NLS-2$
			markerAttributes.put("attributeLength",marker.getAttribute("attributeLength")); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (CoreException e) {
                Logger.log(4, "An error occurred while accessing monitor problem markers.", e); //$NON-NLS-1$
		}	
	}
	
	public IMarker getMarker()
	{
		return marker;
	}
	
	public EObject getMarkerObject()
	{
		return markerObject;
	}	
	
	/**
	 * The result depends on the type. Top-level model sections map to themselves. Cube, dimension,
	 * attribute, measure and report parts climb to the enclosing DimensionalModelType. Range,
	 * start, end and target values climb to the enclosing KPIType. Imports inside an SVG document
	 * map to the visualization's context object. An expression held directly by a monitoring
	 * context maps to that context. Anything else climbs to a NamedElementType or to a direct
	 * child of a ContextType. The result is cached until setMarkerObject is called.
	 */
	public EObject getNamedElement()
	{
		if (namedElement == null) {
			if (this.markerObject == null) return null;
				
			if (markerObject instanceof MonitorType ||
				markerObject instanceof ContextType ||
				markerObject instanceof MonitorDetailsModelType ||
				markerObject instanceof DimensionalModelType ||
				markerObject instanceof EventModelType ||
				markerObject instanceof DashboardOptionType)
			{
				namedElement = markerObject;
			}
			else if  (markerObject instanceof CubeType ||
					markerObject instanceof DimensionType ||
					markerObject instanceof DimensionAttributeType ||
					markerObject instanceof MeasureType ||
					markerObject instanceof ReportType)
			{
				namedElement = markerObject.eContainer();
				while  (!(namedElement instanceof DimensionalModelType))
					namedElement = namedElement.eContainer();
			}
			else if  (markerObject instanceof RangeType ||
					markerObject instanceof StartValueNamedElementType ||
					markerObject instanceof EndValueNamedElementType||
					markerObject instanceof TargetValueType
					)
			{
				namedElement = markerObject.eContainer();
				while  (!(namedElement instanceof KPIType))
					namedElement = namedElement.eContainer();				
			}
			else if (markerObject instanceof ImportType)
			{
					
				if (markerObject.eContainer() instanceof SvgDocumentType){
					// The import's container is the SvgDocumentType, and that object's container
					// is cast to VisualizationType; without a context object the result falls back
					// one level further up.
					namedElement = ((VisualizationType)markerObject.eContainer().eContainer()).getContextObject();
					if (namedElement == null)
						namedElement = markerObject.eContainer().eContainer().eContainer();
				}
				else
					namedElement = markerObject.eContainer();
				
			}
			else if (markerObject instanceof ExpressionSpecificationType && markerObject.eContainer() instanceof MonitoringContextType)
			{
				namedElement = markerObject.eContainer();
			}
			else
			{
				EObject obj = markerObject;
				// Stops at the first object that is itself a NamedElementType or whose parent is a
				// ContextType, so an unnamed element sitting directly under a context is returned
				// as is.
				while (!(obj.eContainer() instanceof ContextType) &&
						!(obj instanceof NamedElementType))
					obj = obj.eContainer();
				namedElement = obj;
			}
		}
		return namedElement;
	}
	
	public int getSeverity()
	{
		// Needs an Integer stored under SEVERITY; DynamicErrorReporter always stores one.
		return ((Integer)this.getMarkerAttribute(IMarker.SEVERITY)).intValue();
	}
	
	public void setMarkerObject(EObject markerObject)
	{
		this.markerObject = markerObject;
		// Clearing the cache makes the next getNamedElement call recompute from the new object.
		this.namedElement = null;
	}
	
	public void setNamedElement(NamedElementType namedElement)
	{
		// Replaces the cached result without touching markerObject; a later setMarkerObject
		// discards it.
		this.namedElement = namedElement;
	}
	
	public Object getMarkerAttribute(String key)
	{
		return this.markerAttributes.get(key);
	}
	
	public void setMarkerAttribute(String key, Object value)
	{
		this.markerAttributes.put(key, value);
	}
	public String toString()
	{
		return this.markerAttributes.toString();
	}
}
