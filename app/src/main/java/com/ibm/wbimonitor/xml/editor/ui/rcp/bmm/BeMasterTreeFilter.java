/*
 * Decides which master-tree elements stay visible in a JFace viewer. An integer code is fixed when
 * the filter is built, and select tests each element against it. Most codes hide one model type,
 * while codes 0 and 1 split metrics by their key flag.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This class filters elements from the Master Tree View depending on which element type was passed in to this filter. 
 */
public class BeMasterTreeFilter extends ViewerFilter {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2011.";//$NON-NLS-1$
    
	//Holds the type of element for the filter
	int elementType;
	/**
	 * The code is stored as given with no range check, so a value that matches no case filters
	 * nothing.
	 */
	public BeMasterTreeFilter(int elementType) {
		this.elementType = elementType;
	}

	/** 
	 * @see ViewerFilter#select(Viewer, Object, Object)
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		
		// This stays true for any code without a case below, such as 8 or 12, so every element
		// passes.
		boolean selected = true;
		
		switch (elementType) {
			case 0:
				// This case hides non-key metrics. A MetricType passes only when isIsPartOfKey is
				// true, and every non-metric element passes.
				selected = (element instanceof MetricType
					&& ((MetricType) element).isIsPartOfKey()
					|| !(element instanceof MetricType));
				break;			
			case 1: 
				// This reverses case 0. Key metrics are hidden, while non-key metrics and all
				// other elements pass.
				selected = (element instanceof MetricType
					&& !((MetricType) element).isIsPartOfKey()
					|| !(element instanceof MetricType));
				break; 
			case 2:
				// From here on, each case hides exactly one model type and lets everything else
				// through. For example, code 2 drops only CounterType elements.
				selected = (!(element instanceof CounterType));
				break;
			case 3:
				selected = (!(element instanceof StopwatchType));
				break;
			case 4:
				selected = (!(element instanceof TriggerType));
				break;
			case 5:
				selected = (!(element instanceof InboundEventType));
				break;
			case 6:
				selected = (!(element instanceof OutboundEventType));
				break;
			case 7:
				selected = (!(element instanceof KPIType));
				break;
			case 9:
				selected = (!(element instanceof CubeType));
				break;
			case 10:
				selected = (!(element instanceof MeasureType));
				break;
			case 11:	
				selected = (!(element instanceof DimensionType));
				break;
			case 20:
				selected = (!(element instanceof EventPartType));
				break;				
			case 21:
				selected = (!(element instanceof ReportType));
				break;
		}

		return selected;
	}
	
	public int getElementType() {
			return elementType;
	}
}
