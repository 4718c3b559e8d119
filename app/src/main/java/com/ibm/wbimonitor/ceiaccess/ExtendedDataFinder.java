/*
 * Reads or writes a typed value held in the extended data elements of a CommonBaseEvent, addressed
 * by a property name that NameParser splits into a path of element names plus a value index. The
 * two package-level entry points both funnel into one private lookup, which resets the shared
 * cumulativeIndex counter and then walks the path recursively through seekProperty, one name per
 * level. At the last level the value is pulled out of the element's values and wrapped in a
 * CBEProperty; in set mode, missing elements are created along the way and the leaf receives the
 * new type and value. Three static tables translate between property type codes and extended data
 * type codes.
 */
package com.ibm.wbimonitor.ceiaccess;

import com.ibm.websphere.logging.WsLevel;

import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;

/**
 * The function of this class is to find and return a reference to a property in either a CommonBaseEvent or
 * ExtendedDataElement given a property name.
 *
 */
class ExtendedDataFinder {

	/**
	 * The level checks around every logp call keep the trace strings from being built when FINER
	 * is off.
	 */
	private static Logger logger = Logger.getLogger(ExtendedDataFinder.class.getName());

	// This variable used when recursively searching for a property
	private int cumulativeIndex = 0;

	/**
	 * Constructor
	 */
	ExtendedDataFinder() {
	}

	/**
	 * Accept a root level of a CommonBaseEvent
	 * 
	 * @param cbe
	 * @param propertyName
	 * @return CBEProperty
	 * 
	 */
	CBEProperty getExtendedProperty(CommonBaseEvent cbe, String propertyName)
			throws CEIAccessLayerException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "getExtendedProperty(CommonBaseEvent cbe = " + cbe
					+ ", String propertyName = " + propertyName + ")", "Method Started");
		}

		CBEProperty returnVal = null;

		// The read path passes isSet false and no value, so nothing in the event is created or
		// changed.
		returnVal = getExtendedProperty(cbe, propertyName, false, null);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "getExtendedProperty(CommonBaseEvent cbe = " + cbe
					+ ", String propertyName = " + propertyName + ")", "Method Ended" + " - return value = "
					+ returnVal);
		}
		return returnVal;
	}

	/**
	 * Accept a root level of a CommonBaseEvent
	 * 
	 * @param cbe
	 * @param propertyName
	 * @param propertyValue
	 * @return CBEProperty
	 * 
	 */
	CBEProperty setExtendedProperty(CommonBaseEvent cbe, String propertyName,
			CBEProperty propertyValue) throws CEIAccessLayerException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "setExtendedProperty(CommonBaseEvent cbe = " + cbe
					+ ", String propertyName = " + propertyName + ", CBEProperty propertyValue = " + propertyValue
					+ ")", "Method Started");
		}

		CBEProperty returnVal = null;

		// The set path reuses the lookup with isSet true, so missing elements are added and the
		// leaf is overwritten. The returned property is the value that was stored.
		returnVal = getExtendedProperty(cbe, propertyName, true, propertyValue);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "setExtendedProperty(CommonBaseEvent cbe = " + cbe
					+ ", String propertyName = " + propertyName + ", CBEProperty propertyValue = " + propertyValue
					+ ")", "Method Ended" + " - return value = " + returnVal);
		}
		return returnVal;
	}

	/**
	 * Return the property and add a property if necessary based on isSet flag
	 * 
	 * @param cbe
	 * @param propertyName
	 * @param isSet
	 * @param propertyValue
	 * 
	 * @return CBEProperty
	 * 
	 */
	private CBEProperty getExtendedProperty(CommonBaseEvent cbe, String propertyName,
			boolean isSet, CBEProperty propertyValue) throws CEIAccessLayerException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "getExtendedProperty(CommonBaseEvent cbe = " + cbe
					+ ", String propertyName = " + propertyName + ", boolean isSet = " + isSet
					+ ", CBEProperty propertyValue = " + propertyValue + ")", "Method Started");
		}

		CBEProperty returnVal = null;

		ParsedName pn = null;

		// The parsed name supplies both the path of element names and terminalPartIndex, which
		// selects which value at the leaf is wanted.
		pn = NameParser.parseName(propertyName);

		// Clears any count left by an earlier call on this instance before the new walk starts.
		cumulativeIndex = 0;

		returnVal = seekProperty(cbe, pn.nameParts, pn.terminalPartIndex, isSet, propertyValue);

		// A null result means no element along the path held a value at the requested index. It is
		// reported as an exception instead of a null return, and the counter is cleared first so
		// the next call starts from 0.
		if (returnVal == null) {
			cumulativeIndex = 0;
			throw new CEIAccessLayerException("No Such Element");
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "getExtendedProperty(CommonBaseEvent cbe = " + cbe
					+ ", String propertyName = " + propertyName + ", boolean isSet = " + isSet
					+ ", CBEProperty propertyValue = " + propertyValue + ")", "Method Ended"
					+ " - return value = " + returnVal);
		}

		return returnVal;
	}

	/**
	 * Seek out the lowest level of extended element
	 * 
	 * @param container
	 * @param nameParts
	 * @param elementIndex
	 * @param isSet
	 * @param propertyValue
	 * 
	 * @return CBEProperty
	 * 
	 */
	private CBEProperty seekProperty(Object container,
			Object[] nameParts, int elementIndex, boolean isSet, CBEProperty propertyValue) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "seekProperty(Object container = " + container
					+ ", Object[] nameParts = " + nameParts + ", int elementIndex = " + elementIndex
					+ ", boolean create = " + isSet + ", CBEProperty propertyValue = " + propertyValue + ")",
					"Method Started");
		}

		// The head of the path names the elements searched at this level. The tail, which is empty
		// at the leaf, is passed down to the children.
		String name = (String) nameParts[0];
		Object[] newNameParts = deCapArray(nameParts);
		List extendedDataList = null;

		CBEProperty returnVal = null;
		int valsLength;

		// Get either a list of extended data elements or a list of child extended data elements.
		if (container instanceof CommonBaseEvent) {
			extendedDataList = getExtendedList((CommonBaseEvent) container, name, isSet);
		}
		else if (container instanceof ExtendedDataElement) {
			extendedDataList = getExtendedList((ExtendedDataElement) container, name, isSet);
		}
		else {
			// Only events and extended data elements can contain extended data, so any other
			// container type is rejected.
			throw new IllegalArgumentException();
		}

		ExtendedDataElement edElement = null;
		Object extendedVal = null;

		boolean found = false;
		boolean isEmpty = false;

		// Siblings are tried in list order, and the loop stops at the first one that yields a
		// property.
		for (int i = 0; (i < extendedDataList.size()) && (found == false); i++) {

			edElement = (ExtendedDataElement) extendedDataList.get(i);

			if (newNameParts.length == 0) {
				EList vals = edElement.getValues();
				if (vals != null) {

					valsLength = vals.size();

					if (valsLength == 0) {
						isEmpty = true;
					}

					// The requested index minus the values already skipped gives the position
					// inside this sibling. For example, with index 3 and siblings holding 2 and 4
					// values: the first gives 3 - 0 = 3, which is not below 2, so the counter
					// becomes 2; the second gives 3 - 2 = 1, below 4, so value 1 of the second
					// sibling is read.
					int recCtr = elementIndex - cumulativeIndex;

					if (recCtr < valsLength) {
						returnVal = new CBEProperty(mapExtendedValueToApropriateList(edElement, recCtr),
								mapExtendedTypeToPropertyType(edElement.getTypeAsInt()));
					}

					// The counter is bumped even when this sibling matched. A later reset on
					// success clears it, so the extra count never leaks into another lookup.
					cumulativeIndex += valsLength;
				}

			}
			else {

				// For an inner name the same search runs one level down, using the same index and
				// the same shared counter.
				returnVal = seekProperty(edElement, newNameParts, elementIndex, isSet, propertyValue);
			}
			found = returnVal != null;
		}

		if (found) {
			cumulativeIndex = 0;
		}

		// Create an ExtendedDataElement value if needed ...
		if (isSet) {
			// A new element is added only when nothing matched and no leaf element with an empty
			// value list was seen. Otherwise edElement still refers to the last sibling the loop
			// examined, and that element is the one written to.
			if (!found && !isEmpty) {

				if (container instanceof CommonBaseEvent) {
					edElement = ((CommonBaseEvent) container).addExtendedDataElement(name);
				}
				else if (container instanceof ExtendedDataElement) {
					edElement = ((ExtendedDataElement) container).addChild(name);
				}
			}

			if (newNameParts.length == 0) {
				// The property's type code is converted to the scalar extended type stored on the
				// element. The value is then written through the matching setter, and the caller's
				// property object itself becomes the result.
				int vt = mapPropertyTypeToExtendedType(propertyValue.getType());
				edElement.setTypeAsInt(vt);
				setExtendedElementValue(edElement, propertyValue.getValue(), vt);
				returnVal = propertyValue;
			}
			else {
				// Type 0 marks an element that holds children instead of a value. The remaining
				// path is then set inside it recursively.
				edElement.setTypeAsInt(0);
				returnVal = seekProperty(edElement, newNameParts, elementIndex, isSet, propertyValue);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "seekProperty(Object container = " + container
					+ ", Object[] nameParts = " + nameParts + ", int elementIndex = " + elementIndex
					+ ", boolean create = " + isSet + ", CBEProperty propertyValue = " + propertyValue + ")",
					"Method Ended" + " - return value = " + returnVal);
		}

		return returnVal;
	}

	/**
	 * Dig into the extended data element until we find the value!
	 * 
	 * @param currentElement
	 * @param index
	 * 
	 * @return Object
	 * 
	 */
	private Object mapExtendedValueToApropriateList(ExtendedDataElement currentElement, int index) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder",
					"mapExtendedValueToApropriateList(ExtendedDataElement currentElement = " + currentElement
							+ ", int index = " + index + ")", "Method Started");
		}
		Object returnVal = null;
		// Scalar types (1-9) read the single value, array types (10-18) the value at index
		switch (currentElement.getTypeAsInt()) {
			case 0:
				returnVal = null;
				break;
			case 1:
				returnVal = new Byte(currentElement.getValuesAsByte());
				break;
			case 2:
				returnVal = new Short(currentElement.getValuesAsShort());
				break;
			case 3:
				returnVal = new Integer(currentElement.getValuesAsInt());
				break;
			case 4:
				returnVal = new Long(currentElement.getValuesAsLong());
				break;
			case 5:
				returnVal = new Float(currentElement.getValuesAsFloat());
				break;
			case 6:
				returnVal = new Double(currentElement.getValuesAsDouble());
				break;
			// Case labels are matched by value, not by their order, so the out-of-order cases and
			// the mid-switch default behave as if they were sorted.
			case 9:
				returnVal = new Boolean(currentElement.getValuesAsBoolean());
				break;
			case 8:
				// Date values are returned as a Long taken from getValuesAsDateAsLong, and the
				// matching setter stores them from a Long as well.
				returnVal = new Long(currentElement.getValuesAsDateAsLong());
				break;
			case 7:
			default:
				returnVal = currentElement.getValuesAsString();
				break;
			case 19:
				// Hex binary returns the whole byte array as one value and ignores the index.
				returnVal = currentElement.getValuesAsByteArray();
				break;
			case 10:
				returnVal = new Byte(currentElement.getValuesAsByteArray()[index]);
				break;
			case 11:
				returnVal = new Short(currentElement.getValuesAsShortArray()[index]);
				break;
			case 12:
				returnVal = new Integer(currentElement.getValuesAsIntArray()[index]);
				break;
			case 13:
				returnVal = new Long(currentElement.getValuesAsLongArray()[index]);
				break;
			case 14:
				returnVal = new Float(currentElement.getValuesAsFloatArray()[index]);
				break;
			case 15:
				returnVal = new Double(currentElement.getValuesAsDoubleArray()[index]);
				break;
			case 18:
				returnVal = new Boolean(currentElement.getValuesAsBooleanArray()[index]);
				break;
			case 17:
				returnVal = new Long(currentElement.getValuesAsDateAsLongArray()[index]);
				break;
			case 16:
				returnVal = currentElement.getValuesAsStringArray()[index];
				break;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder",
					"mapExtendedValueToApropriateList(ExtendedDataElement currentElement = " + currentElement
							+ ", int index = " + index + ")", "Method Ended" + " - return value = " + returnVal);
		}
		return returnVal;
	}

	/**
	 * Return a List of Extended Data Elements based on a Name
	 * 
	 * @param edElement
	 * @param name
	 * @param isSet
	 * 
	 * @return List
	 * 
	 */
	private List getExtendedList(ExtendedDataElement edElement, String name, boolean isSet) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "getExtendedList(ExtendedDataElement container = "
					+ edElement + ", String name = " + name + ", boolean create = " + isSet + ")", "Method Started");
		}
		// In set mode an absent child list is filled by adding one child of that name and fetching
		// the list again. The search loop then has an element to visit instead of a null list.
		List childElements = edElement.getChildren(name);
		if (isSet && childElements == null) {
			edElement.addChild(name);
			childElements = edElement.getChildren(name);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "getExtendedList(ExtendedDataElement container = "
					+ edElement + ", String name = " + name + ", boolean create = " + isSet + ")", "Method Ended"
					+ " - return value = " + childElements);
		}
		return childElements;
	}

	/**
	 * Return a List of Extended Data Elements based on a Name
	 * 
	 * @param cbe
	 * @param name
	 * @param isSet
	 * 
	 * @return List
	 * 
	 */
	private List getExtendedList(CommonBaseEvent cbe, String name, boolean isSet) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "getExtendedList(CommonBaseEvent container = " + cbe
					+ ", String name = " + name + ", boolean create = " + isSet + ")", "Method Started");
		}
		// This does the same as the element overload but looks up and adds top-level extended data
		// elements of the event.
		EList children = cbe.getExtendedDataElements(name);
		if (isSet && children == null) {
			cbe.addExtendedDataElement(name);
			children = cbe.getExtendedDataElements(name);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "getExtendedList(CommonBaseEvent container = " + cbe
					+ ", String name = " + name + ", boolean create = " + isSet + ")", "Method Ended"
					+ " - return value = " + children);
		}
		return children;
	}

	/**
	 * Map the constants
	 * 
	 * @param type
	 * 
	 * @return int
	 * 
	 */
	static int mapPropertyTypeToExtendedType(int type) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "mapPropertyTypeToExtendedType(int type = " + type + ")",
					"Method Started");
		}
		int returnVal = 0;
		// returnText is used only in the trace message at the end of this method.
		String returnText = null;
		switch (type) {
			case 1:
				returnVal = 7;
				returnText = "TYPE_STRING_VALUE7";
				break;
			case 2:
				returnVal = 9;
				returnText = "TYPE_BOOLEAN_VALUE 9";
				break;
			case 3:
				returnVal = 1;
				returnText = "TYPE_BYTE_VALUE 1";
				break;
			case 4:
				returnVal = 2;
				returnText = "TYPE_SHORT_VALUE 2";
				break;
			case 5:
				returnVal = 3;
				returnText = "TYPE_INT_VALUE 3";
				break;
			case 6:
				returnVal = 4;
				returnText = "TYPE_LONG_VALUE 4";
				break;
			case 7:
				returnVal = 5;
				returnText = "TYPE_FLOAT_VALUE 5";
				break;
			case 8:
				returnVal = 6;
				returnText = "TYPE_DOUBLE_VALUE 6";
				break;
			case 9:
				returnVal = 8;
				returnText = "TYPE_DATE_TIME_VALUE 8";
				break;
			case 10:
				returnVal = 8;
				returnText = "TYPE_DATE_TIME_VALUE 8";
				break;
			case 11:
				returnVal = 8;
				returnText = "TYPE_DATE_TIME_VALUE8";
				break;
			case 12:
				returnVal = 4;
				returnText = "TYPE_LONG_VALUE 4";
				break;
			case 13:
				returnVal = 6;
				returnText = "TYPE_DOUBLE_VALUE 6";
				break;
			case 14:
				returnVal = 7;
				returnText = "TYPE_STRING_VALUE 7";
				break;
			case 15:
				returnVal = 19;
				returnText = "TYPE_HEX_BINARY_VALUE 19";
				break;
			case 16:
				returnVal = 19;
				returnText = "TYPE_HEX_BINARY_VALUE 19";
				break;
			case 17:
				returnVal = 8;
				returnText = "TYPE_DATE_TIME_VALUE 8";
				break;
			case 18:
				returnVal = 19;
				returnText = "TYPE_HEX_BINARY_VALUE 19";
				break;
			case 19:
				returnVal = 19;
				returnText = "TYPE_HEX_BINARY_VALUE 19";
				break;
			default:
				throw new IllegalArgumentException("Invalid type " + type);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "mapPropertyTypeToExtendedType(int type = " + type + ")",
					"Method Ended" + " - return value = " + returnText);
		}
		return returnVal;
	}

	/**
	 * Set the extended element value
	 * 
	 * @param edElement
	 * @param object
	 * @param vt
	 * 
	 */
	private static void setExtendedElementValue(ExtendedDataElement edElement, Object object, int vt) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "setExtendedElementValue(ExtendedDataElement element = "
					+ edElement + ", Object value = " + object + ", int type = " + vt + ")", "Method Started");
		}
		// Every code that mapPropertyTypeToExtendedType can return has a case here: 1 to 9 and 19.
		// The value must be the wrapper type matching the code, such as Short for 2 or byte[] for
		// 19, or the cast throws ClassCastException.
		switch (vt) {
			case 1:
				edElement.setValuesAsByte(((Byte) object).byteValue());
				break;
			case 2:
				edElement.setValuesAsShort(((Short) object).shortValue());
				break;
			case 3:
				edElement.setValuesAsInt(((Integer) object).intValue());
				break;
			case 4:
				edElement.setValuesAsLong(((Long) object).longValue());
				break;
			case 5:
				edElement.setValuesAsFloat(((Float) object).floatValue());
				break;
			case 6:
				edElement.setValuesAsDouble(((Double) object).doubleValue());
				break;
			case 9:
				edElement.setValuesAsBoolean(((Boolean) object).booleanValue());
				break;
			case 8:
				edElement.setValuesAsDateAsLong(((Long) object).longValue());
				break;
			case 7:
				edElement.setValuesAsString((String) object);
				break;
			case 19:
				edElement.setHexValueAsByteArray((byte[]) object);
				break;
			default:
				throw new IllegalArgumentException("Invalid type " + vt);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "setExtendedElementValue(ExtendedDataElement element = "
					+ edElement + ", Object value = " + object + ", int type = " + vt + ")", "Method Ended");
		}
	}

	/**
	 * Map extended type to property type
	 */
	private static byte mapExtendedTypeToPropertyType(int extendedType) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "mapExtendedTypeToPropertyType(int type = "
					+ extendedType + ")", "Method Started");
		}
		byte returnVal = 0;
		switch (extendedType) {
			case 1:
				returnVal = 3;
				break;
			case 2:
				returnVal = 4;
				break;
			case 3:
				returnVal = 5;
				break;
			case 4:
				returnVal = 6;
				break;
			case 5:
				returnVal = 7;
				break;
			case 6:
				returnVal = 8;
				break;
			case 9:
				returnVal = 2;
				break;
			case 8:
				returnVal = 9;
				break;
			case 7:
				returnVal = 1;
				break;
			case 16:
				returnVal = 1;
				break;
			case 19:
				returnVal = 15;
				break;
			default:
				throw new IllegalArgumentException("Invalid type " + extendedType);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "mapExtendedTypeToPropertyType(int type = "
					+ extendedType + ")", "Method Ended" + " - return value = " + returnVal);
		}
		return returnVal;
	}

	/**
	 * Generate a new array for a new pass - remove the starting object
	 * 
	 * @param in
	 * 
	 * @return Object[]
	 * 
	 */
	static Object[] deCapArray(Object[] in) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "deCapArray(Object[] nameParts = " + in + ")",
					"Method Started");
		}
		// The copy starts at position 1, so the head name is dropped. For example, {a, b, c}
		// becomes {b, c}, and a one-element path becomes an empty array that marks the leaf. An
		// empty input gives size -1, and the array creation throws NegativeArraySizeException.
		int size = in.length - 1;
		Object[] out = new Object[size];
		System.arraycopy(in, 1, out, 0, size);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "ExtendedDataFinder", "deCapArray(Object[] nameParts = " + in + ")",
					"Method Ended - return value = " + out);
		}
		return out;
	}
}
