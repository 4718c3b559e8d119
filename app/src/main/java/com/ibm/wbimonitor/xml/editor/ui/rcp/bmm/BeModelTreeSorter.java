package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.core.refactoring.util.DisplayNameProvider;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.Collator;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.viewers.TableTreeViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * A simple tree sorter for the BEMM project
 */
public class BeModelTreeSorter extends ViewerSorter {

	public final static String COPYRIGHT = "Copyright Example Company 2006, 2011.";

	int categoryMC = 0;
	int categoryKC = categoryMC + 1;
	int categoryKPI = categoryKC + 1;
	int categoryKey = categoryKPI + 1;
	int categoryMetric = categoryKey + 1;
	int categoryTrigger = categoryMetric + 1;
	int categoryIE = categoryTrigger + 1;
	int categoryOE = categoryIE + 1;
	int categoryCounter = categoryOE + 1;
	int categoryTimer = categoryCounter + 1;
	int categoryFolder = categoryTimer + 1;
	int categoryMeasure = categoryFolder + 1;
	int categoryDimension = categoryMeasure + 1;
	int categoryReport = categoryDimension + 1;

	/**
	 * Creates a sorter that will use the given collator to sort
	 * strings.
	 * 
	 * @param collator
	 *            the collator to use
	 */
	public BeModelTreeSorter(Collator collator) {
		// The collator is what getComparator returns. It is used for the name comparisons in
		// compare.
		super(collator);
	}

	/**
	 * The category is compared before anything else, so these field values fix the order of kinds
	 * in the view. Key metrics get their own category, so they list ahead of the other metrics.
	 */
	public int category(Object element) {

		if (element instanceof MonitoringContextType) {
			return categoryMC;
		}
		if (element instanceof KPIContextType) {
			return categoryKC;
		}
		if (element instanceof KPIType) {
			return categoryKPI;
		}
		if (element instanceof InboundEventType) {
			return categoryIE;
		}
		if (element instanceof MetricType) {
			MetricType metric = (MetricType) element;

			if (metric.isIsPartOfKey())
				return categoryKey;
			else
				return categoryMetric;
		}
		if (element instanceof StopwatchType) {
			return categoryTimer;
		}
		if (element instanceof CounterType) {
			return categoryCounter;
		}
		if (element instanceof TriggerType) {
			return categoryTrigger;
		}
		if (element instanceof OutboundEventType) {
			return categoryOE;
		}
		if (element instanceof MeasureType) {
			return categoryMeasure;
		}
		if (element instanceof DimensionType) {
			return categoryDimension;
		}
		if (element instanceof ReportType) {
			return categoryReport;
		}
		if (element instanceof IFolder) {
			return categoryFolder;
		}
		return categoryReport + 1;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ViewerSorter#isSorterProperty(java.lang.Object,
	 * java.lang.String)
	 */
	public boolean isSorterProperty(Object element, String property) {
		// Returning true means a change to any property makes the viewer sort again.
		return true;
	}

	/**
	 * Compares two elements, with special handling for range start values,
	 * dimension attribute levels and named elements.
	 * @param e1 primary element 
	 * @param e2 another element 
	 * @return the comparison result
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		//for RangeType class sorting - sort based on start range value
		if (e1 instanceof RangeType && e2 instanceof RangeType) {
			BigDecimal e1StartValue = null, e2StartValue = null;
			//check if the element is null
	
	    if (((RangeType) e1).getStartValue() != null
				&& ((RangeType) e1).getStartValue().getValue() != null) {
			e1StartValue = ((RangeType) e1).getStartValue().getValue();
		}

		if (((RangeType) e2).getStartValue() != null
				&& ((RangeType) e2).getStartValue().getValue() != null) {
			e2StartValue = ((RangeType) e2).getStartValue().getValue();
		}
		//check if the values of both elements are not null
		if (e1StartValue != null && e2StartValue != null) {
			return ((RangeType) e1).getStartValue().getValue().compareTo(
					((RangeType) e2).getStartValue().getValue());
		}
		
		if (e1StartValue != null){
			return -1; 
		}	
		if (e2StartValue != null){
			return 1; 
		}
		
	  }
		
       //  DimensionAttribute
		
		if (e1 instanceof DimensionAttributeType
				&& e2 instanceof DimensionAttributeType) {

			BigInteger level1 = ((DimensionAttributeType) e1).getLevel();
			BigInteger level2 = ((DimensionAttributeType) e2).getLevel();

			//	Check for null object
			if ( level1 != null && level2 != null ) {
				return level1.compareTo(level2);
			}
			
			if ( level1 != null ){
				return -1;
			}
			
			if ( level2 != null ){
				return 1;
			}
		}
		// Each viewer branch swaps a reference for the object it points to. After the swap, only
		// elements of the very same class are compared by display name. Mixed classes fall through
		// to the generic comparison below.
		if (viewer instanceof TableViewer) {
			// always sort references by their ref object's name.
			if (e1 instanceof ReferenceType)
				e1 = ((ReferenceType)e1).getRefObject();
			if (e2 instanceof ReferenceType)
				e2 = ((ReferenceType)e2).getRefObject();
			
			if (e1 instanceof NamedElementType && e2 instanceof NamedElementType
					&& e1.getClass().equals(e2.getClass())) {			
				String name1 = DisplayNameProvider.getElementNameForDisplay((NamedElementType) e1);
				String name2 = DisplayNameProvider.getElementNameForDisplay((NamedElementType) e2);

				return super.compare(viewer, name1, name2);
			}
		} else if (viewer instanceof TableTreeViewer) {
			// always sort references by their ref object's name.
			if (e1 instanceof ReferenceType)
				e1 = ((ReferenceType)e1).getRefObject();
			if (e2 instanceof ReferenceType)
				e2 = ((ReferenceType)e2).getRefObject();
			
			if (e1 instanceof NamedElementType && e2 instanceof NamedElementType
					&& e1.getClass().equals(e2.getClass())) {
				String name1 = DisplayNameProvider.getElementNameForDisplay((NamedElementType) e1);
				String name2 = DisplayNameProvider.getElementNameForDisplay((NamedElementType) e2);
				return super.compare(viewer, name1, name2);
			}
		} else if (viewer instanceof TreeViewer) {
			// always sort references by their ref object's name.
			if (e1 instanceof ReferenceType)
				e1 = ((ReferenceType)e1).getRefObject();
			if (e2 instanceof ReferenceType)
				e2 = ((ReferenceType)e2).getRefObject();
			
			if (e1 instanceof NamedElementType && e2 instanceof NamedElementType) {
				if (e1.getClass().equals(e2.getClass())) {
					
					String firstName = DisplayNameProvider.getElementNameForDisplay((NamedElementType) e1);
					String firstElem = trimSpecialCharacter(firstName);
					String secondName = DisplayNameProvider.getElementNameForDisplay((NamedElementType) e2);
					String secondElem = trimSpecialCharacter(secondName);
					
					int catFirstElem = getSpecialCharacterCategory(firstName);
					int catSecondElem = getSpecialCharacterCategory(secondName);
					
					// check if the element contains symbols and if they are the same except of the symbol.
					// then order this elements differently 
					if ((getComparator().compare(firstElem, secondElem) == 0) && (catFirstElem != catSecondElem)) {
						return catFirstElem-catSecondElem; 					
					}
												
					// This passes the elements rather than their display names, so the base sorter
					// orders them by category and then by its own label text.
					return super.compare(viewer, e1, e2);
				}
			}
		}
		
		if ( e1 != null && e2 != null ){
			return super.compare(viewer, e1, e2);
		}
		
		// Null elements are ordered after non-null ones.
		if ( e1 != null ) {
			return -1;
		}
		
		if ( e2 != null ) {
			return 1;
		}
		
		return 0;
	}

	
	/**
	 * The method is looking inside of the string if the character at the end  is
	 * "˚" (0x2DA) then 0 is recognized,  which means that the name 
	 * should be reordered to the top field. for other return 1
	 * 
	 * @param nameString, the String has to check it
	 * @return int number 
	 * 		- 0 the element will be ordered on first place
	 * 		- 1 the element will be ordered on second place
	 */
	private int getSpecialCharacterCategory (String nameString){
		
		char specialCharacter= '˚';

		// A null name counts the same as a name without the mark.
		if (nameString == null){
			return 1;
		} else if (nameString.endsWith(new Character(specialCharacter).toString())){
			return 0;
		} else{
			return 1;
		}
	}
	/**
	 * the method is trimming the symbol at the end.
	 * if in the end of the sting the symbol "˚" (0x2DA) is detected
	 * then it will be removed.
	 * 
	 * @param name the String we work with
	 * @return the trimmed string
	 */
	private String trimSpecialCharacter(String name){
		char c= '˚';
		
		// Only one trailing mark is removed, so "A˚˚" becomes "A˚". A null name is returned
		// unchanged.
		if (name == null){
			return name;
		} else if (name.endsWith(new Character(c).toString())){
			return name.substring(0, name.length()-1);
		} else{
			return name;
		}
	}
}
