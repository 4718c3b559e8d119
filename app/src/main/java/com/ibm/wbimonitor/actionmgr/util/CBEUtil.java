package com.ibm.wbimonitor.actionmgr.util;

import com.ibm.ws.ffdc.FFDCFilter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TimeZone;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;

/**
 * Routines to facilitate retrieval of various fields in a CBE.
 */
public class CBEUtil
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2007.";

    private static DateFormat timeFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static
    {
        timeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

	/**
	 * Iterate through the CBE extended data elements and put the elements into 
	 * a map of names to values for the key=value CBE format
	 * @param cbe The CBE to process.
	 * @return The map of names to extended data values.
	 */
	public static Map getExtendedData (CommonBaseEvent cbe)
	{
		// Top-level elements get an empty prefix, so their keys are bare names.
		return getExtendedDataHelper (cbe.getExtendedDataElements(), "");
	}

	/**
	 * Flattens nested elements into one map: child "b" under "a" becomes "a.b", and repeated
	 * sibling names get "[n]" counters.
	 */
	private static Map getExtendedDataHelper (List exDataElements, String keyPrefix)
	{
		Map extendedData = new HashMap ();
        // Counters are keyed by bare name and are local to one sibling list, so the same name
        // under different parents is indexed separately.
        Map indices = new HashMap ();

		int i = 0;
		Iterator iter = exDataElements.iterator();

		while (iter.hasNext())
		{
			ExtendedDataElement element = (ExtendedDataElement)iter.next();
			String name = element.getName();
            // An empty prefix means top level; this avoids a leading dot.
            String key = ("".equals(keyPrefix)) ? "" : (keyPrefix + ".");
            key += name;

			List values = element.getValues();

			int type = element.getTypeAsInt();

            //determine whether to use a counter [idx]
            Integer indexValue = (Integer)indices.get(name);

            // Three siblings named "x" give "x[0]", "x[1]", "x[2]"; a lone "x" stays "x" with no
            // counter.
            if (indexValue != null)  //already encountered, retrieve counter
            {
                int current = indexValue.intValue();
                current++;
                indices.put(name, new Integer(current)); //create next index
                key += "[" + current + "]";
            }
            else //encountered first time, continue on..
            {
                //if the same name appears further on in the list, include a counter
                if (exDataElements.size()-1 >= i+1 && containsName(exDataElements, name, i+1))
                {
                    int current = 0;
                    indices.put(name, new Integer(current)); //save index
                    key += "[" + current + "]";
                }
            }
            //iterate through values
			Iterator valuesIter = values.iterator();

			// Every value goes under the same key, so a multi-valued element keeps only its last
			// value, and an element with no values gets no entry of its own.
			while (valuesIter.hasNext())
			{
				Object object = valuesIter.next();

				extendedData.put(key, getValue(type, object));
			}

			//get any children via recursive call
			Map childMap = getExtendedDataHelper (element.getChildren(), key);
			extendedData.putAll(childMap);

			i++;
		}
		return extendedData;
	}

    //looks through list from [start...size()] to see if indicated name is found
    private static boolean containsName (List list, String name, int start)
    {
        ListIterator iter = list.listIterator(start);
        while (iter.hasNext())
        {
            if (((ExtendedDataElement)iter.next()).getName().equals(name))
                return true;
        }
        return false;
    }

	// converts a value according to the extended data element type code
	private static Object getValue(int type, Object object)
	{
	   Object objOut = null;

       // Numeric codes parse the value's text, so non-numeric text throws NumberFormatException to
       // the caller; unknown codes fall back to the string form.
       switch (type)
	    {
          case 1 /* byte */     : objOut = new Byte(object.toString()); break;
          case 2 /* short */    : objOut = new Short(object.toString()); break;
          case 3 /* int */      : objOut = new Integer(object.toString()); break;
          case 4 /* long */     : objOut = new Long(object.toString()); break;
          case 5 /* float */    : objOut = new Float(object.toString()); break;
          case 6 /* double */   : objOut = new Double(object.toString()); break;
          case 7 /* string */   : objOut = object.toString(); break;
          // On a parse failure objOut stays null, so the map holds null for that key.
          case 8 /* dateTime */ : try{synchronized (timeFormatter) {objOut = timeFormatter.parse(object.toString());} }catch (ParseException e) {FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.util.CBEUtil.getValue", "98", new Object[] {object});} break;
          case 9 /* boolean */  : objOut = Boolean.valueOf(object.toString()); break;


          default : objOut =  object.toString();
	    }
	   return objOut;
	}

}
