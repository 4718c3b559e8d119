package com.ibm.wbimonitor.ceiaccess;

import com.ibm.wbimonitor.util.I18N;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ContextDataElement;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;
import org.eclipse.hyades.logging.events.cbe.FormattingException;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * <p> Class used for dealing with CBE events. Operations include creating CBEs from byte arrays, converting CBEs to byte arrays,
 * getting the properties of CBEs and setting the properties of CBEs.
 */
public class CBEUtil {

	private static Logger logger = Logger.getLogger(CBEUtil.class.getName());
	public final static String COPYRIGHT =
			"Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * The tokenizer treats each character of this string as a separator. A single dot keeps "a.b"
	 * splitting into "a" and "b".
	 */
	public static final String DELIMETER = ".";
	public static final String INDEX_OPENING_BRACKET = "[";
	public static final String INDEX_CLOSING_BRACKET = "]";
	/**
	 * <p>Location has to be identified when setting and getting properties. The location instructs the methods where to set or get 
	 * the property from.</p>
	 */
	public static final byte ATTRIBUTE_LOCATION_STANDARD = 0;//common
	public static final byte ATTRIBUTE_LOCATION_CONTEXT = 1;//context
	public static final byte ATTRIBUTE_LOCATION_EXTENDED = 2;//common(ext)
		

/**
 * <p> Creates CBEs from byte arrays.</p>
 * @param byte[] eventBytes, The byte array from which a CBE is returned.
 * @return the CBE created from a byte array.
 * @exception CEIAccessLayerException if there is a problem retrieving the CBE from byte array.
 * @see CommonBaseEvent.
 */
	public static CommonBaseEvent fromByteArray(byte[] eventBytes) throws CEIAccessLayerException {

	// This guard keeps the concatenated trace text from being built when FINER is off. The other
	// trace blocks follow the same pattern.
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "fromByteArray(byte[] eventBytes = " + eventBytes + ")", "Method Started");
	}

	try {
		CommonBaseEvent result = null;
		CommonBaseEvent[] cbeResults = null;

		// The bytes are decoded with the platform default charset, and a null array throws
		// NullPointerException before parsing.
		cbeResults = EventFormatter.eventsFromCanonicalXMLDoc(new String(eventBytes));
		// Only the first parsed event is returned; any further events in the document are dropped.
		if (cbeResults != null) result = cbeResults[0];
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "CBEUtil", "fromByteArray(byte[] eventBytes = " + eventBytes + ")", "Method Ended - return value = " + result);
		}
		return result;
	} catch (FormattingException exception) {
		// The exception is recorded with FFDC before being wrapped, so the original stack survives
		// even if the caller discards the wrapper.
		FFDCFilter.processException(exception, "com.ibm.wbimonitor.ceiaccess.CBEUtil.fromByteArray", "113");
		if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, "CBEUtil", "fromByteArray(byte[] eventBytes = " + eventBytes + ")", "Exception Occured", exception);
		throw new CEIAccessLayerException(exception);
	}
}

/**
 * <p> Converts a CBE to a byte array.</p>
 * @param CommonBaseEvent cbe, The CBE object which is to be converted to a byte array.
 * @return the byte array result.
 * @see CommonBaseEvent.
 */
	public static byte[] toByteArray(CommonBaseEvent cbe) {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "toByteArray(CommonBaseEvent cbe = " + cbe + ")", "Method Started");
	}

	byte[] result = I18N.stringToBytes(EventFormatter.toCanonicalXMLDocString(cbe));
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "toByteArray(CommonBaseEvent cbe = " + cbe + ")", "Method Ended - return value = " + result);
	}
	return result;
}

/**
 * <p> Sets the CBEProperty for a certain location of the CommonBaseEvent.</p>
 * @param CommonBaseEvent cbe, The CBE object for which the properties are set.
 * @param String propertyName, The name of the attribute which is to be set.
 * @param CBEProperty propertyValue, The value of the property which is to be set.
 * @param byte location, The location/category from which the attribute is to be set. The bytes for the locations are:<br>
 * CBEUtil.ATTRIBUTE_LOCATION_STANDARD for location=0/common,<br>
 * CBEUtil.ATTRIBUTE_LOCATION_CONTEXT for location=1/context,<br>
 * CBEUtil.ATTRIBUTE_LOCATION_EXTENDED for location=2/common(ext).
 * @exception CEIAccessLayerException if the parameters passed into the method are invalid.
 * @see CBEUtil.
 */
	public static void  setCbeProperty(CommonBaseEvent cbe, String propertyName, CBEProperty propertyValue, byte location) throws CEIAccessLayerException {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "setCbeProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ", CBEProperty propertyValue = " + propertyValue + ", byte location = " + location + ")" , "Method Started");
	}

	checkParameters(cbe, propertyName);

	// Names are validated before the value, so a bad name is reported even when the value is also
	// null.
	if (propertyValue == null) throw new IllegalArgumentException();

	switch (location) {
		case ATTRIBUTE_LOCATION_STANDARD: setStandardProperty(cbe, propertyName, propertyValue); break;
		case ATTRIBUTE_LOCATION_CONTEXT: setContextProperty(cbe, propertyName, propertyValue); break;
		case ATTRIBUTE_LOCATION_EXTENDED: setExtendedProperty(cbe, propertyName, propertyValue); break;
		// A location byte other than the three constants is rejected, and nothing is written.
		default: throw new CEIAccessLayerException();
	}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "setCbeProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ", CBEProperty propertyValue = " + propertyValue + ", byte location = " + location + ")" , "Method Ended");
	}
}

/**
 * <p> Sets the CBEProperty on the CommonBaseEvent.</p>
 * <p>If the first part of the .(dot) delimited property name is a standard field, the standard property is set,
 * otherwise the property is set as extended data.</p>
 * @param CommonBaseEvent cbe, The CBE object for which the properties are set.
 * @param String propertyName, The name of the attribute which is to be set.
 * @param CBEProperty propertyValue, The value of the property which is to be set.
 * @exception CEIAccessLayerException if the parameters passed into the method are invalid.
 * @see CBEUtil.
 */
	public static void setCbeProperty(CommonBaseEvent cbe, String propertyName, CBEProperty propertyValue) throws CEIAccessLayerException {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "setCbeProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ", CBEProperty propertyValue = " + propertyValue + ")" , "Method Started");
	}

	checkParameters(cbe, propertyName);

	if (propertyValue == null) throw new IllegalArgumentException();

	StringTokenizer tokenizer = new StringTokenizer(propertyName, DELIMETER);
	Object currentObject = cbe;
	CBEField[] currentChildren = CBEStandardFields.EVENT_CHILDREN;
	// Only the first segment decides the route. An unknown first segment sends the whole dotted
	// name, unsplit, to extended data.
	CBEField currentCBEField = getFieldFromArray(tokenizer.nextToken(), currentChildren);

	// A known first segment commits to the standard path. A bad later segment then throws instead
	// of falling back to extended data.
	if (currentCBEField != null) setStandard(propertyValue, tokenizer, currentObject, currentCBEField);
	else setExtendedProperty(cbe, propertyName, propertyValue);

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "setCbeProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ", CBEProperty propertyValue = " + propertyValue + ")" , "Method Ended");
	}
}

/**
 * <p> Sets the CBEProperty for the standard location of the CommonBaseEvent.</p>
 * <p>Property name has to be specified in common format ? .(dot) delimited properties e.g. Common.GlobalInstanceId</p>
 * @param CommonBaseEvent cbe, The CBE object for which the properties are set.
 * @param String propertyName, The name of the attribute which is to be set.
 * @param CBEProperty propertyValue, The value of the property which is to be set.
 * @exception CEIAccessLayerException if the parameters passed into the method are invalid or the property is not a standard one.
 * @see CBEUtil.
 */
	public static void setStandardProperty(CommonBaseEvent cbe, String propertyName, CBEProperty propertyValue) throws CEIAccessLayerException {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "setStandardProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ", CBEProperty propertyValue = " + propertyValue + ")" , "Method Started");
	}

	checkParameters(cbe, propertyName);

	if (propertyValue == null) throw new IllegalArgumentException();

	StringTokenizer tokenizer = new StringTokenizer(propertyName, DELIMETER);
	Object currentObject = cbe;
	CBEField[] currentChildren = CBEStandardFields.EVENT_CHILDREN;
	CBEField currentCBEField = getFieldFromArray(tokenizer.nextToken(), currentChildren);

	if (currentCBEField != null) setStandard(propertyValue, tokenizer, currentObject, currentCBEField);
	else throw new CEIAccessLayerException();

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "setStandardProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ", CBEProperty propertyValue = " + propertyValue + ")" , "Method Ended");
	}
}

/**
 * <p> Sets the CBEProperty as a string context data element of the CommonBaseEvent.</p>
 * @param CommonBaseEvent cbe, The CBE object for which the properties are set.
 * @param String name, The name of the attribute which is to be set.
 * @param CBEProperty propertyValue, The value of the property which is to be set.
 * @see CBEUtil.
 */
	private static void setContextProperty(CommonBaseEvent cbe, String name, CBEProperty propertyValue) {
	
	// Context data is always stored with type "string" and the value's toString form. A null value
	// from getValue throws NullPointerException.
	cbe.addContextDataElementWithValue("string", name, propertyValue.getValue().toString());
}

/**
 * <p> Sets the CBEProperty for the extended location of the CommonBaseEvent.</p>
 * @param CommonBaseEvent cbe, The CBE object for which the properties are set.
 * @param String name, The name of the attribute which is to be set.
 * @param CBEProperty propertyValue, The value of the property which is to be set.
 * @exception CEIAccessLayerException if the parameters passed into the method are invalid.
 * @see CBEUtil.
 */
	public static void setExtendedProperty(CommonBaseEvent cbe, String name, CBEProperty propertyValue) throws CEIAccessLayerException {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "setExtendedProperty(CommonBaseEvent cbe = " + cbe + ", String name = " + name + ", CBEProperty propertyValue = " + propertyValue + ")" , "Method Started");
	}

	// A new finder is created for each call, so no lookup state carries over between calls.
	ExtendedDataFinder edFinder = new ExtendedDataFinder();
	edFinder.setExtendedProperty(cbe, name, propertyValue);

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "setExtendedProperty(CommonBaseEvent cbe = " + cbe + ", String name = " + name + ", CBEProperty propertyValue = " + propertyValue + ")" , "Method Ended");
	}
}

/**
 * <p> Gets the property with the given index from the CommonBaseEvent.</p>
 * <p>The index is appended to the property name in brackets, e.g. EventQualifier.00.Context.Amount[1]</p>
 * @param CommonBaseEvent cbe, The CBE object from which the property is got.
 * @param String propertyName, The name of the attribute which is to be got.
 * @param int index, The index of the property. If more than one property with the same name exists then the index is used to identify the property.
 * @return the CBE Property with all the attributes of the property.
 * @see CBEUtil.
 */
	public static CBEProperty getCBEProperty(CommonBaseEvent cbe, String propertyName, int index) throws CEIAccessLayerException {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "getCBEProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ", int index = " + index + ")" , "Method Started");
	}
	
	// Index 1 on "Amount" becomes "Amount[1]", the same bracket form that getExtendedData uses for
	// repeated names.
	CBEProperty result = getCbeProperty(cbe, propertyName + INDEX_OPENING_BRACKET + index + INDEX_CLOSING_BRACKET);
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "getCBEProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ", int index = " + index + ")" , "Method Ended - return value = " + result);
	}
	return result;
}

/**
 * <p>Gets the property with the given name. The standard fields are searched first, then the context data elements
 * and then the extended data.</p>
 * @param CommonBaseEvent cbe, The CBE object from which the property is got.
 * @param String propertyName, The name of the attribute which is to be got.
 * @return the CBEProperty with that name.
 * @see CBEUtil.
 */
	public static CBEProperty getCbeProperty(CommonBaseEvent cbe, String propertyName) throws CEIAccessLayerException {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "getCbeProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ")" , "Method Started");
	}
	
	CBEProperty result = null;
	EList cde = null;
	checkParameters(cbe, propertyName);
	Object currentObject = cbe;
	CBEField[] currentChildren = CBEStandardFields.EVENT_CHILDREN;
	
	StringTokenizer tokenizer = new StringTokenizer(propertyName, DELIMETER);
	CBEField currentCBEField = getFieldFromArray(tokenizer.nextToken(), currentChildren);

	// The lookup order is standard fields by first segment, then context elements by the full
	// name, then extended data. A context element named like a standard field is never reached
	// here.
	if (currentCBEField != null) result = getStandard(currentObject, tokenizer, currentCBEField);
	else {
		cde = cbe.getContextDataElements(propertyName);
		// Extended data is consulted only when no context element has this exact name. An empty
		// list counts as absent.
		if (cde != null && cde.size() > 0) result = getContext(cde);
		else result = getExtendedProperty(cbe, propertyName);
	}

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "getCbeProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ")" , "Method Ended - return value = " + result);
	}
	return result;
}

/**
 * <p> Gets the CBEProperty for a certain location of the CommonBaseEvent.</p>
 * @param CommonBaseEvent cbe, The CBE object from which the property is got.
 * @param String propertyName, The name of the attribute which is to be got.
 * @param byte location, The location from where to get the property. The bytes for the locations are:<br>
 * CBEUtil.ATTRIBUTE_LOCATION_STANDARD for location=0/common,<br>
 * CBEUtil.ATTRIBUTE_LOCATION_CONTEXT for location=1/context,<br>
 * CBEUtil.ATTRIBUTE_LOCATION_EXTENDED for location=2/common(ext).
 * @return the CBEProperty with that name and location.
 * @exception CEIAccessLayerException if the parameters passed in the method are invalid.
 * @see CBEUtil.
 */
	public static CBEProperty getCbeProperty(CommonBaseEvent cbe, String propertyName, byte location) throws CEIAccessLayerException {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "getCbeProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ", byte location = " + location + ")" , "Method Started");
	}
	checkParameters(cbe, propertyName);

	CBEProperty result = null;

	switch (location) {
		// The standard and context locations throw when nothing matches. They do not return null.
		case ATTRIBUTE_LOCATION_STANDARD: result = getStandardProperty(cbe, propertyName); break;
		case ATTRIBUTE_LOCATION_CONTEXT: result = getContextProperty(cbe, propertyName); break;
		case ATTRIBUTE_LOCATION_EXTENDED: result = getExtendedProperty(cbe, propertyName); break;
		// Unknown location bytes are rejected here too. A new location needs a case in both
		// switches.
		default: throw new CEIAccessLayerException();
	}

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "getCbeProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ", byte location = " + location + ")" , "Method Ended");
	}
	return result;
}

/**
 * <p> Gets the CBEProperty for the standard location of the CommonBaseEvent.</p>
 * <p>Property name has to be specified in standard format ? .(dot) delimited properties Common.GlobalInstanceId</p>
 * @param CommonBaseEvent cbe, The CBE object from which the property is got.
 * @param String propertyName, The name of the attribute which is to be got.
 * @return the CBEProperty with that name from that location.
 * @see CBEUtil.
 */
	public static CBEProperty getStandardProperty(CommonBaseEvent cbe, String propertyName) throws CEIAccessLayerException {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "getStandardProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ")" , "Method Started");
	}
	
	CBEProperty result = null;
	checkParameters(cbe, propertyName);
	Object currentObject = cbe;
	CBEField[] currentChildren = CBEStandardFields.EVENT_CHILDREN;
	
	StringTokenizer tokenizer = new StringTokenizer(propertyName, DELIMETER);
	CBEField currentCBEField = getFieldFromArray(tokenizer.nextToken(), currentChildren);

	if (currentCBEField != null) {
		result = getStandard(currentObject, tokenizer, currentCBEField);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "CBEUtil", "getStandardProperty(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ")" , "Method Ended - return value = " + result);
		}
		return result;
	} else throw new CEIAccessLayerException();
}

/**
 * <p> Gets the CBEProperty for the context location of the CommonBaseEvent.</p>
 * @param CommonBaseEvent cbe, The CBE object from which the property is got.
 * @param String propertyName, The name of the attribute which is to be got.
 * @return the CBEProperty with that name from that location.
 * @see CBEUtil.
 */
	public static CBEProperty getContextProperty(CommonBaseEvent cbe, String propertyName) throws CEIAccessLayerException {

	EList cde = cbe.getContextDataElements(propertyName);
	// No matching context element means an exception, not null.
	if (cde != null && cde.size() > 0) return getContext(cde);
	else throw new CEIAccessLayerException();
}

/**
 * <p> Gets the CBEProperty for the extended location of the CommonBaseEvent.</p>
 * @param CommonBaseEvent cbe, The CBE object from which the properties are got.
 * @param String propertyName, The name of the attribute which is to be got.
 * @return the CBEProperty with that name from that location.
 * @see CBEUtil.
 */
	public static CBEProperty getExtendedProperty(CommonBaseEvent cbe, String propertyName)  throws CEIAccessLayerException {

	ExtendedDataFinder edFinder = new ExtendedDataFinder();

	return edFinder.getExtendedProperty(cbe, propertyName);
}

/**
 * <p> The method will get all the ExtendedDataElements in the CommonBaseEvent and return those elements in a HashMap.</p>
 * <p>Nested element names are joined with a dot; repeated names get an index in brackets.</p>
 * @param CommonBaseEvent cbe, The CBE object from which the properties are got.
 * @return HashMap result, The extended data set, or null if there is no extended data.
 * @see CBEUtil.
 */
	public static HashMap getExtendedData(CommonBaseEvent cbe)  {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "getExtendedData(CommonBaseEvent cbe = " + cbe + ")" , "Method Started");
	}

	EList edes = cbe.getExtendedDataElements();
    System.err.println(edes.size());
	HashMap result = null;
	// An empty root prefix keeps top-level keys as bare element names, with no leading dot.
	String rootName = "";
	HashMap indexMap = null;

	// No extended data returns null rather than an empty map, so callers must check for null.
	if (!edes.isEmpty()) {
		result = new HashMap();
		indexMap = new HashMap();
		putNestedElements(edes, result, indexMap, rootName);
	}

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "getExtendedData(CommonBaseEvent cbe = " + cbe + ")" , "Method Ended - return value = " + result);
	}
	return result;
}

/**
 * <b>Private Helper method</b> <p>Creates a CBEProeprty from the CDE lits specified.</p>
 * @param EList cde, The list of ContextDataElements from which the CBE property is created.
 * @return the CBEProperty created.
 * @see CBEUtil.
 */
	private static CBEProperty getContext(EList cde) {

	// Only the first matching context element is used. Later duplicates with the same name are
	// ignored.
	ContextDataElement dataElement = (ContextDataElement) cde.get(0);
	return new CBEProperty(dataElement.getContextValue(), ATTRIBUTE_LOCATION_CONTEXT);
}

/**
 * <b>Private Helper method.</b> 
 * <p>Get the standard properties by travelling down the tokenizer and using the field for the property and object for the parent.</p>
 * @param Object parent, The parent for the property.
 * @param StringTokenizer tokenizer, The tokenizer which is used to separate string when there are multiple fields in the name which are each separated 
 * by a dot and can be described as a hierarchy.
 * @param CBEField field, The field of the property which is to be got.
 * @return the CBEProperty.
 * @see CBEUtil.
 */
	private static CBEProperty getStandard(Object parent, StringTokenizer tokenizer, CBEField field) throws CEIAccessLayerException {

	Object tempObject = parent;
	CBEField tempField = field;
	boolean tokenMore = false;

	// Every further token requires the current field to be complex. A path such as "simple.x"
	// fails instead of being ignored.
	while ((tokenMore = tokenizer.hasMoreTokens())) {
		if (tempField instanceof CBEComplexField) {
			tempObject = ((CBEComplexField)tempField).getPropertyObject(tempObject);
			// Reading never creates objects. An absent intermediate object ends the lookup with an
			// exception, not a null result.
			if (tempObject == null) throw new CEIAccessLayerException();
			CBEField[] tempChildren = ((CBEComplexField)tempField).nestedFields;
			tempField = getFieldFromArray(tokenizer.nextToken(), tempChildren);
			if (tempField == null) throw new CEIAccessLayerException();
		} else throw new CEIAccessLayerException();
	}
	if (tempField != null) return tempField.getProperty(tempObject);
	else throw new CEIAccessLayerException();
}

/**
 * <b>Private Helper method.</b> 
 * <p>Set the standard properties by travelling down the tokenizer and using the field for the property and object for the parent.
 * Also creates objects if the path does not exist.</p>
 * @param CBEProperty cbeProperty, The property which is to be set.
 * @param StringTokenizer tokenizer, The tokenizer which is used to separate string when there are multiple fields in the name which are each separated 
 * by a dot and can be described as a hierarchy.
 * @param Object parent, The parent for the property.
 * @param CBEField field, The field of the property for which the value is to be set.
 * @see CBEUtil.
 */
	private static void setStandard(CBEProperty cbeProperty, StringTokenizer tokenizer, Object parent, CBEField field) throws CEIAccessLayerException {

	Object tempObject = parent;
	CBEField tempField = field;
	Object rollBackObject = null;
	CBEField rollBackField = null;
	boolean tokenMore = false;

	// Missing intermediate objects are created on the way down. Unlike getStandard, a null link
	// here is filled in rather than rejected.
	while ((tokenMore = tokenizer.hasMoreTokens())) {
		if (tempField instanceof CBEComplexField) {
			if (((CBEComplexField)tempField).getPropertyObject(tempObject) == null) {
				// Only the first object created is remembered. Everything created later hangs
				// beneath it, so clearing that one link undoes the whole new branch.
				if (rollBackField == null) {
					rollBackField = tempField;
					rollBackObject = tempObject;
				}
				((CBEComplexField)tempField).setPropertyObject(tempObject);
			}
			// This reads the link again after a possible setPropertyObject, so the walk continues
			// into the object just created.
			tempObject = ((CBEComplexField)tempField).getPropertyObject(tempObject);
			CBEField[] tempChildren = ((CBEComplexField)tempField).nestedFields;
			tempField = getFieldFromArray(tokenizer.nextToken(), tempChildren);
			// An unknown segment leaves nothing half-built: the created branch is cleared before
			// the exception.
			if (tempField == null) {
				rollback(rollBackObject, rollBackField);
				throw new CEIAccessLayerException();
			}

		} else {
			// Tokens remaining under a simple field mean the path goes too deep. Created objects
			// are cleared the same way.
			rollback(rollBackObject, rollBackField);
			throw new CEIAccessLayerException();
		}
	}

	// With no tokens left, tempField is the leaf. Its parent object exists, because it was either
	// found or created above.
	tempField.setProperty(tempObject, cbeProperty.getValue());
}

/**
 * <p>Rollback setting back to a check point in case of errors.</p>
 * @param rollbackObject, The rollback point for the object in case of a crash i.e a CEIAccessLayerException.
 * @param rollbackField, The rollback point for the field in case of a crash i.e a CEIAccessLayerException.
 * @see CBEUtil.
 */
	private static void rollback(Object rollbackObject, CBEField rollbackField) {
	
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "rollback(Object checkpointContainer = " + rollbackObject + ", CBEField checkpointField = " + rollbackField + ")", "Method Started");
	}

	// A null rollbackField means nothing was created, so nothing is undone. Otherwise the parent
	// link is set to null.
	if (rollbackField != null) ((CBEComplexField)rollbackField).setPropertyObject(rollbackObject, null);

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "rollback(Object checkpointContainer = " + rollbackObject + ", CBEField checkpointField = " + rollbackField + ")", "Method Ended");
	}
}

/**
 * <p>Putting all nested elements form the <i>properties</i> list into the <i>results</i> map.
 * This is a recursive method which is used by the getExtendedData method.</p>
 * @param properties, The lists of properties from the extended data elements of the CBE.
 * @param result, The map receiving the extended data.
 * @param indexes, The next index for every name already put.
 * @param rootName, The prefix for the names of the elements.
 * @see CBEUtil.
 * @see getExtendedData(CommonBaseEvent cbe).
 */
	private static void putNestedElements(EList properties, HashMap result, HashMap indexes, String rootName) {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "putNestedElements(EList extendedElements = " + properties + ", HashMap resultElements = " + result + ", HashMap indexMap = " + indexes + ", String rootName = " + rootName + ")" , "Method Started");
	}
	
	String nameIndex = null;
	int valueIndex = 0;
	String keyName = null;
	EList values = null;
	EList children = null;
	int index = 0;
	ExtendedDataElement edElement = null;
	Object edObject = null;
	Object ro = null;

	for (int i = 0; i < properties.size(); i++) {

		edElement = (ExtendedDataElement) properties.get(i);
		keyName = rootName + edElement.getName();
		values = edElement.getValues();

		if (values != null && values.size() > 0) {
			edObject = null;
			// The index map is shared across siblings and recursion levels. A name repeated in a
			// later element of the same list continues numbering rather than restarting at 0.
			if (indexes.get(keyName) == null) indexes.put(keyName, new Integer(0));
			index = ((Integer)indexes.get(keyName)).intValue();
			for (valueIndex = 0; valueIndex < values.size(); valueIndex++) {
				// The first value of a name is keyed by the bare name; later values get a
				// bracketed index. For element "a" with values x and y, x goes in as "a", then y
				// arrives with index 1.
				nameIndex = (index == 0) ? keyName : keyName + INDEX_OPENING_BRACKET + index + INDEX_CLOSING_BRACKET;
				// once a name repeats, the first value is moved to the [0] key
				if (index == 1) {
					ro = result.get(keyName);
					result.put(keyName + INDEX_OPENING_BRACKET + (index - 1) + INDEX_CLOSING_BRACKET, ro);
					result.remove(keyName);
				}
				result.put(nameIndex, values.get(valueIndex));
				indexes.remove(keyName);
				index++;
				indexes.put(keyName, new Integer(index));
			}
		}
		children = edElement.getChildren();
		// Children are walked even when this element has no values, with the dotted prefix. Child
		// "b" under "a" becomes "a.b", or "a.b[n]" when repeated.
		putNestedElements(children, result, indexes, keyName + DELIMETER);
	}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "putNestedElements(EList extendedElements = " + properties + ", HashMap resultElements = " + result + ", HashMap indexMap = " + indexes + ", String rootName = " + rootName + ")" , "Method Ended");
	}
}

/**
 * <b>Private Helper method</b>
 * <p>Gets out a CBEField from an array of CBEFields depending on the name of the field passed in a String.</p>
 * @param String name, The name of the attribute which is to be got.
 * @param CBEField[] array, The array of CBEFields from which the field is got.
 * @return the CBEField with that name.
 * @see CBEUtil.
 */
	private static CBEField getFieldFromArray(String name, CBEField[] array) {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "getFieldFromArray(String name = " + name + ", CBEField[] properties = " + array + ")" , "Method Started");
	}
	
	// An empty field array is treated as a caller error rather than "not found". Only an unmatched
	// name yields null.
	if (array == null || array.length == 0 || name == null) throw new IllegalArgumentException();
	CBEField result = null;
	boolean found = false;
	// The loop stops at the first match, so if names repeat in an array, the earliest entry wins.
	for (int i = 0; i < array.length && !found; i++) {
		found = array[i].name.equals(name);
		if (found) result = array[i];
	}

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "getFieldFromArray(String name = " + name + ", CBEField[] properties = " + array + ")" , "Method Ended - return value = " + result);
	}
	return result;
}

/**
 * <b>Private Helper method</b>
 * <p>Checks if the paramaters passed into a methoda re valid. Validation is necessary otherwise properties may not be set or may be set incorrectly.</p>
 * @param CommonBaseEvent cbe, The CBE object for which the properties are set.
 * @param String name, The property to be checked.
 * @exception throws CEIAccessLayerException if the parameters are invalid.
 * @see CBEUtil.
 */
	private static void checkParameters(CommonBaseEvent cbe, String name) throws CEIAccessLayerException {

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "checkParameters(CommonBaseEvent cbe = " + cbe + ", String name = " + name + ")" , "Method Started");
	}
	// Null or empty names and a null event fail with the unchecked IllegalArgumentException.
	// Malformed dotted names fail with the checked CEIAccessLayerException.
	if (name == null || name.equals("") || cbe == null) throw new IllegalArgumentException();
	// StringTokenizer drops empty tokens, so ".a" or "a." would silently read as "a". Rejecting
	// them keeps the first token of every accepted name non-empty, which lets callers call
	// nextToken without a hasMoreTokens check. Inner doubles such as "a..b" still tokenize as
	// "a.b".
	if (name.startsWith(DELIMETER) || name.endsWith(DELIMETER)) throw new CEIAccessLayerException();

	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "CBEUtil", "checkParameters(CommonBaseEvent cbe = " + cbe + ", String name = " + name + ")" , "Method Ended");
	}
}

}
