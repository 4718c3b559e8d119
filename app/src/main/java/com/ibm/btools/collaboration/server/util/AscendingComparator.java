package com.ibm.btools.collaboration.server.util;

import com.ibm.btools.collaboration.model.comments.Comment;

import java.text.Collator;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.eclipse.emf.common.util.AbstractEnumerator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class is used to provide a compare method definition for comparing two
 * EObject instances on any of the EStructuralFeature (attribute) values.
 * This capability could be useful in sorting two or more comments'
 * lists in ascending order of the value of the same "field" (attribute).
 * 
 */
public class AscendingComparator implements Comparator
{
    static final String COPYRIGHT =
    	    "(c) Copyright Sample Vendor 2005.";
    /**
     * The name of an EStructuralFeature (attribute) of the comment
     * by which the collection is to be sorted.
     */
    private String fieldName;
    
    /**
     * The sort criterion, taken from the "sortBy" parameter
     */
    private String sortBy;
    
    /**
     * The map of parameters used for sorting: locale & sort criterion
     */
    private Map paramMap; 
    
    /**
     * The constructor takes as input an EStructuralFeature (attribute) 
     * name to be subsequently used to sort the comments in the collection,
     * and the map of sorting parameters.
     */
    public AscendingComparator(String fieldName, Map paramMap)
    {
        // paramMap must hold a non-null "sortBy" entry, because compare() calls equals on it
        // before anything else.
        this.paramMap = paramMap; 
    	this.sortBy = (String)paramMap.get("sortBy"); //$NON-NLS-1$
    	this.fieldName = fieldName;
    }

    /**
     * compare() is the mechanism for comparing two EObject objects on
     * an attribute of the object. @param o1, @param o2 are required to
     * be EObjects (Comments when sorting by date).
     *
     * When sorting by "CreationDate" or "LastModifiedDate" the dates of the
     * two comments are compared; if they cannot be parsed, their text is compared.
     *
     * Otherwise the attribute named in fieldName is compared. A null value
     * sorts before any other value. For list values the sizes are compared as
     * numbers. For String values the comparison ignores case.
     *
     * For AbstractEnumerator values, priorities are compared by value in
     * descending order; other enumerators are compared by their lowercased name.
     *
     * Other Comparable values use their natural order; any other attribute
     * type gives 0.
     */
    public int compare(Object o1, Object o2)
    {
        // In the date branch both objects are cast to Comment and fieldName is ignored.
        if (sortBy.equals("CreationDate")|| sortBy.equals("LastModifiedDate")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            Comment c1 = (Comment) o1;
            Comment c2 = (Comment) o2;
            Calendar[] calendars = new Calendar[2];
            String[] datesStr = new String[2];

         	datesStr[0] = sortBy.equals("LastModifiedDate")
            		? c1.getLastModified(): c1.getCreationDate();
         	datesStr[1] = sortBy.equals("LastModifiedDate")
            		? c2.getLastModified(): c2.getCreationDate();
    		
            Locale loc;
            try
            {
            	// If "language" or "country" is missing, the Locale constructor throws
            	// NullPointerException and the text comparison in the catch block is used instead.
            	loc = new Locale((String)paramMap.get("language"),//$NON-NLS-1$
            					 (String)paramMap.get("country"));//$NON-NLS-1$
            	for(int i=0;i<2;i++) 
    			{
            		// setValue keeps the BTDateTime default when a string fails isValidValue. A
            		// null or malformed date then compares as that default date and does not reach
            		// the text fallback.
            		BTDateTime btDateTime = new BTDateTime(); 
    				btDateTime.setValue(datesStr[i]);
    				// Example: a month token of 3 in the stored string is set as 2, which is
    				// Calendar.MARCH. Only year through second are copied, so any zone offset in
    				// the string is not applied and both dates are read in the JVM default zone.
    				calendars[i] = Calendar.getInstance(TimeZone.getDefault());
    				
    				// Calendar months are zero-based
    				calendars[i].set(btDateTime.getYear(),
    								 btDateTime.getMonth() - 1,
    								 btDateTime.getDay(),
    								 btDateTime.getHour(),
    								 btDateTime.getMinute(),
    								 btDateTime.getSecond());
    				// getInstance carries the current time's milliseconds. Without this reset, two
    				// equal timestamps would compare as unequal.
    				calendars[i].set(Calendar.MILLISECOND, 0);
    				
    			} // end for loop 

            	// Calendar.equals also compares zone and leniency, but both calendars come from
            	// the same default settings, so only the time decides.
            	if(calendars[0].equals(calendars[1]))
            		return 0;
            	
            	return calendars[0].before(calendars[1])? -1: 1; 
            }
            catch (Exception e) 
            {
            	// If we are not able to convert text to date object 
            	// for comparison then atleast compare date text.
            	return datesStr[0].compareTo(datesStr[1]);
            } 
        }
        else
        {
            EObject eobj1 = (EObject) o1;
            EObject eobj2 = (EObject) o2;

            Collator collator = Collator.getInstance();

            // Each object's own EClass is asked, so the two objects may be of different classes as
            // long as both have a feature with this name.
            EStructuralFeature currentfeature =
                eobj1.eClass().getEStructuralFeature(fieldName);
            EStructuralFeature argumentfeature =
                eobj2.eClass().getEStructuralFeature(fieldName);

            Object currentobj = eobj1.eGet(currentfeature);

            Object argumentobj = eobj2.eGet(argumentfeature);
            // A null value sorts before any other value.
            if (currentobj == null || argumentobj == null)
            {
            	if (currentobj == argumentobj)
            		return 0;
            	return (currentobj == null)? -1: 1;
            }
            // When o1's value is a list, o2's value is cast to EList too. Sizes compare as numbers.
            if (currentobj instanceof EList)
            {
            	int currentSize = ((EList)currentobj).size();
            	int argumentSize = ((EList)argumentobj).size();
            	if (currentSize == argumentSize)
            		return 0;
            	return (currentSize < argumentSize)? -1: 1;
            }

            // The type of o1's value picks the branch, and o2's value is cast to the same type.
            if (currentobj instanceof String)
            {
                // toLowerCase uses the JVM default locale.
                return ((String) currentobj).toLowerCase().compareTo(((String) argumentobj).toLowerCase());
            }
            else if (currentobj instanceof AbstractEnumerator)
            {
            	//Priority sort should always be done by value and not name
                if (sortBy.equals("CommentPriority"))//$NON-NLS-1$
                {
                	// Higher values sort first: values 2 and 1 give -1, so priority 2 comes before
                	// priority 1.
                	int currentValue = (((AbstractEnumerator) currentobj).getValue());
                	int argumentValue = (((AbstractEnumerator) argumentobj).getValue());
                	if(currentValue > argumentValue)
                		return -1;
                	return (currentValue == argumentValue)? 0: 1;
                }
            	
                // Other enumerators sort alphabetically by lowercased name.
                String currentValue = ((AbstractEnumerator) currentobj).getName();
                String argumentValue = ((AbstractEnumerator) argumentobj).getName();

                return currentValue.toLowerCase().compareTo(argumentValue.toLowerCase());
            }

            if (currentobj instanceof Comparable)
            {
                return ((Comparable) currentobj).compareTo(argumentobj);
            }
            return 0; /* attribute type not handled */
        }
    }
}
