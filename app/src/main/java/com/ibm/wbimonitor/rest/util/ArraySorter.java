package com.ibm.wbimonitor.rest.util;

import com.ibm.ws.ffdc.FFDCFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders list elements by the value of one public no-argument getter, found by reflection on each
 * element's own class. Only String, BigDecimal and Short results are actually ordered.
 */
public class ArraySorter implements Comparator<Object> {

	public final static String COPYRIGHT = "(C) Copyright Acme Widgets 2005, 2008.";

	private String method;

	private String sortType;

	private boolean caseSensitive;

	/**
	 * The getter name is built once here. The sort order and case handling are read again on every
	 * compare.
	 */
	private ArraySorter(Collection col, String attr, String sortType, boolean caseSensitive) {
		method = buildGetMethod(attr);
		this.sortType = sortType;
		this.caseSensitive = caseSensitive;
	}

	/**
	 * This static helper method will convert an attribute into a "getXXXX" method. For example, if the attribute is
	 * "size", the returned string will be "getSize".
	 * 
	 * @param attr
	 *            the attribute to build the "getXXXX" method out of.
	 * @return the "getXXXX" method for the give attribute.
	 */
	private static final String buildGetMethod(String attr) {
		// uppercase the first character
		StringBuffer buffer = new StringBuffer("get");
		// An empty attr throws StringIndexOutOfBoundsException and a null attr throws
		// NullPointerException. Example: "mcId" gives "getMcId".
		buffer.append(attr.substring(0, 1).toUpperCase());
		buffer.append(attr.substring(1));
		return (buffer.toString());
	}

	/**
	 * Sort the given collection, using the specified attribute. The attribute's "getXXXX" method will be called to get the actual value
	 * used to sort the object.
	 * 
	 * @param col
	 *            the collection (e.g. a List) to sort.
	 * @param s
	 *            the specific attribute (not method) of the object to sort.
	 * @param sortType
	 *            sorting order ascending or descending
	 * 
	 */
	public static void sort(Collection col, String s, String sortType, boolean caseSensitive) {
		// col must be a List, otherwise a ClassCastException is thrown. The list is sorted in
		// place.
		Collections.sort((List) col, new ArraySorter(col, s, sortType, caseSensitive));
	}

	/**
	 * This method implements the java.util.Comparator compare method. It will compare the two given objects as requested by the
	 * java.util.Collections class during its sort operation.
	 * 
	 * @param o1
	 *            the first object to compare.
	 * @param o2
	 *            the second object to compare.
	 * @returns -1 if o1 is less than o2, 1 if o1 is greather than o2, and 0 if the two are equal; the sign is reversed
	 *          for a "DESC" sort. Values of unsupported types compare as 0, and 0 is returned if the getter fails.
	 */
	public int compare(Object o1, Object o2) {
		int result = 0;
		try {
			Method method_ = getMethod(o1);
			// The branch is chosen from o1's declared return type. o2's getter is looked up on
			// o2's own class and cast to that same type.
			String type = method_.getReturnType().getName();

			if (type.equals("java.lang.String")) {
				String s1 = (String) invoke(method_, o1);
				method_ = getMethod(o2);
				String s2 = (String) invoke(method_, o2);
				if (s1 != null && s2 != null){
					if(caseSensitive) {
						return s1.compareTo(s2)*getSortOrder();
					} else {
						// Both values are upper-cased with the default locale, so "abc" and "ABC"
						// compare equal.
						return s1.toUpperCase().compareTo(s2.toUpperCase())*getSortOrder();
					}
				} else {
					// A null value sorts before any non-null one in ascending order and after it
					// for "DESC". Two nulls are equal.
					if(s1 == null && s2 != null) return -1*getSortOrder();
					else if (s1 != null && s2 == null) return 1*getSortOrder();
					else if (s1 == null && s2 == null) return 0*getSortOrder();
				}
			}
			
			if (type.equals("java.math.BigDecimal")) {
				BigDecimal decimal = (BigDecimal) invoke(method_, o1);
				method_ = getMethod(o2);
				BigDecimal decimal2 = (BigDecimal) invoke(method_, o2);
				if (decimal != null && decimal2 != null){
					return decimal.compareTo(decimal2)*getSortOrder();
				} else {
					if(decimal == null && decimal2 != null) return -1*getSortOrder();
					else if (decimal != null && decimal2 == null) return 1*getSortOrder();
					else if (decimal == null && decimal2 == null) return 0*getSortOrder();
				}
			}
			
			if (type.equals("java.lang.Short")) {
				Short short1 = (Short) invoke(method_, o1);
				method_ = getMethod(o2);
				Short short2 = (Short) invoke(method_, o2);
				if (short1 != null && short2 != null){
					return short1.compareTo(short2)*getSortOrder();
				} else {
					if(short1 == null && short2 != null) return -1*getSortOrder();
					else if (short1 != null && short2 == null) return 1*getSortOrder();
					else if (short1 == null && short2 == null) return 0*getSortOrder();
				}
			}
			return result;
		} catch (NoSuchMethodException nsme) {
			FFDCFilter.processException(nsme, "com.ibm.wbimonitor.rest.util.ArraySorter.compare",
					"152", this);

		} catch (IllegalAccessException iae) {
			FFDCFilter.processException(iae, "com.ibm.wbimonitor.rest.util.ArraySorter.compare",
					"157", this);
		} catch (InvocationTargetException ite) {
			FFDCFilter.processException(ite, "com.ibm.wbimonitor.rest.util.ArraySorter.compare",
					"161", this);
		}
		return (0);
	}
	
	private final Method getMethod(Object o) throws NoSuchMethodException {
		// Only public methods are found, inherited ones included. The null parameter list selects
		// the no-argument getter.
		return (o.getClass().getMethod(method, null));
	}
	
	private static final Object invoke(Method m, Object o) throws InvocationTargetException, IllegalAccessException {
		return m.invoke(o, null);
	}
	
	/**
	 * Only "DESC", in any case, reverses the order. Every other value, such as "asc", sorts
	 * ascending. A null sortType throws NullPointerException.
	 */
	private int getSortOrder(){
		int sortOrder = 1;
		if(sortType.equalsIgnoreCase("DESC")){
			sortOrder = -1;
		}
		return sortOrder;
	}
}
