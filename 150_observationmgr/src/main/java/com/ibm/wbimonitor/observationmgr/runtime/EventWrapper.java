/*
 * Wraps one CommonBaseEvent and reads its properties by path, either as raw objects or checked
 * against an expected Java type. Every property getter first looks in a per-instance map keyed by
 * the path string, and only on a miss asks CBEUtil.getCbeProperty for the value and stores what
 * comes back. The typed getters then accept only the exact wrapper class they unwrap, while the
 * time and duration getters accept only a String and convert it. A CEIAccessLayerException from
 * the lookup becomes ValueNotSetException and a type mismatch becomes OMCEIException; the
 * remaining accessors pass event metadata straight through without the cache.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.observationmgr.exception.ExpressionEvaluationException;
import com.ibm.wbimonitor.observationmgr.exception.OMCEIException;
import com.ibm.wbimonitor.observationmgr.exception.ValueNotSetException;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * One wrapper is built around one event, and its cache lives exactly as long as the wrapper.
 */
public class EventWrapper {

//	************ Header of Class ***************
	private static Logger logger = Logger.getLogger(EventWrapper.class
			.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

//	************ Instance Variables ***************

	private CommonBaseEvent fCbe;

	/**
	 * The following HashMap is used to memorize the values obtained by the
	 * methods getCbeProperty(). This avoids to navigate several times the cbe
	 * in order to do always the same job.
	 */
	private HashMap fValues = new HashMap();

//	************ Methods of Class ***************
	public EventWrapper(CommonBaseEvent cbe) {
		fCbe = cbe;
	}

	// ---------------------------------
	//	Cbe access method
	// ---------------------------------

	public long getLongCbeProperty(String propertyPath, byte separator) throws OMCEIException, ValueNotSetException {

		// Trace messages are built only when FINER is enabled, so the string concatenation costs
		// nothing when tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getLongCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method started");
		}

		// A null here means either the path was never read or its value came back null; both cases
		// run the access layer lookup again.
		Object obj = fValues.get(propertyPath);

		if (obj == null) {
			try {
				// The separator is handed to CBEUtil unchanged. Only CEIAccessLayerException is
				// translated, and the original exception is not attached as a cause.
				obj = CBEUtil.getCbeProperty(fCbe, propertyPath, separator).getValue();
				// The value is cached before its type is checked, so a wrongly typed value stays
				// cached and later calls for that path with this getter fail without another
				// lookup.
				fValues.put(propertyPath, obj);
			} catch (CEIAccessLayerException cale) {

				throw new ValueNotSetException("Value \"" + propertyPath + "\" not set in the Event");

			}
		}

		// A null value also fails this test and is reported as a wrong type, not as unset.
		if (!(obj instanceof Long)) {

			throw new OMCEIException(
				"Type retrieved from cbe for property \"" + propertyPath + "\" is wrong");

		}

		long value = ((Long) obj).longValue();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getLongCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method ended - return value = " + value);
		}

		return value;

	}

	/**
	 * Same cache-then-check sequence as getLongCbeProperty but requires a stored Byte; a Short or
	 * Integer holding 5 fails with OMCEIException.
	 */
	public byte getByteCbeProperty(String propertyPath, byte separator) throws OMCEIException, ValueNotSetException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getByteCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method started");
		}

		Object obj = fValues.get(propertyPath);

		if (obj == null) {
			try {
				obj = CBEUtil.getCbeProperty(fCbe, propertyPath, separator).getValue();
				fValues.put(propertyPath, obj);
			} catch (CEIAccessLayerException cale) {

				throw new ValueNotSetException("Value \"" + propertyPath + "\" not set in the Event");

			}
		}

		if (!(obj instanceof Byte)) {

			throw new OMCEIException(
				"Type retrieved from cbe for property \"" + propertyPath + "\" is wrong");

		}

		byte value = ((Byte) obj).byteValue();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getByteCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method ended - return value = " + value);
		}

		return value;
	}

	/**
	 * Requires a stored Short; no widening or narrowing from other numeric types is attempted.
	 */
	public short getShortCbeProperty(String propertyPath, byte separator) throws OMCEIException, ValueNotSetException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getShortCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method started");
		}

		Object obj = fValues.get(propertyPath);

		if (obj == null) {
			try {
				obj = CBEUtil.getCbeProperty(fCbe, propertyPath, separator).getValue();
				fValues.put(propertyPath, obj);
			} catch (CEIAccessLayerException cale) {

				throw new ValueNotSetException("Value \"" + propertyPath + "\" not set in the Event");

			}
		}

		if (!(obj instanceof Short)) {

			throw new OMCEIException(
				"Type retrieved from cbe for property \"" + propertyPath + "\" is wrong");

		}

		short value = ((Short) obj).shortValue();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getShortCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method ended - return value = " + value);
		}

		return value;

	}

	/**
	 * Requires a stored Integer; for example a Long 7 already cached for the same path by
	 * getLongCbeProperty makes this call throw OMCEIException.
	 */
	public int getIntegerCbeProperty(String propertyPath, byte separator) throws OMCEIException, ValueNotSetException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getIntegerCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method started");
		}

		Object obj = fValues.get(propertyPath);

		if (obj == null) {
			try {
				obj = CBEUtil.getCbeProperty(fCbe, propertyPath, separator).getValue();
				fValues.put(propertyPath, obj);
			} catch (CEIAccessLayerException cale) {

				throw new ValueNotSetException("Value \"" + propertyPath + "\" not set in the Event");

			}
		}

		if (!(obj instanceof Integer)) {

			throw new OMCEIException(
				"Type retrieved from cbe for property \"" + propertyPath + "\" is wrong");

		}

		int value = ((Integer) obj).intValue();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getIntegerCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method ended - return value = " + value);
		}

		return value;

	}

	/**
	 * Requires a stored Float; a Double value is not narrowed.
	 */
	public float getFloatCbeProperty(String propertyPath, byte separator) throws OMCEIException, ValueNotSetException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getFloatCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method started");
		}

		Object obj = fValues.get(propertyPath);

		if (obj == null) {
			try {
				obj = CBEUtil.getCbeProperty(fCbe, propertyPath, separator).getValue();
				fValues.put(propertyPath, obj);
			} catch (CEIAccessLayerException cale) {

				throw new ValueNotSetException("Value \"" + propertyPath + "\" not set in the Event");

			}
		}

		if (!(obj instanceof Float)) {

			throw new OMCEIException(
				"Type retrieved from cbe for property \"" + propertyPath + "\" is wrong");

		}

		float value = ((Float) obj).floatValue();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getFloatCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method ended - return value = " + value);
		}

		return value;

	}

	/**
	 * Requires a stored Double; a Float or Long value is not widened.
	 */
	public double getDoubleCbeProperty(String propertyPath, byte separator) throws OMCEIException, ValueNotSetException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getDoubleCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method started");
		}

		Object obj = fValues.get(propertyPath);

		if (obj == null) {
			try {
				obj = CBEUtil.getCbeProperty(fCbe, propertyPath, separator).getValue();
				fValues.put(propertyPath, obj);
			} catch (CEIAccessLayerException cale) {

				throw new ValueNotSetException("Value \"" + propertyPath + "\" not set in the Event");

			}
		}

		if (!(obj instanceof Double)) {

			throw new OMCEIException(
				"Type retrieved from cbe for property \"" + propertyPath + "\" is wrong");

		}

		double value = ((Double) obj).doubleValue();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getDoubleCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method ended - return value = " + value);
		}

		return value;

	}

	/**
	 * Untyped variant: calls the one-argument CBEUtil.getCbeProperty with no separator and returns
	 * whatever object it yields, including null, without any type check. It reads and fills the
	 * same cache as the typed getters.
	 */
	public Object getCbeProperty(String propertyPath) throws OMCEIException, ValueNotSetException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getCbeProperty(String propertyName = " + propertyPath + ")",
				"Method started");
		}

		Object obj = fValues.get(propertyPath);

		if (obj == null) {
			try {
				obj = CBEUtil.getCbeProperty(fCbe, propertyPath).getValue();
				fValues.put(propertyPath, obj);
			} catch (CEIAccessLayerException cale) {

				throw new ValueNotSetException("Value \"" + propertyPath + "\" not set in the Event");

			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getCbeProperty(String propertyName = " + propertyPath + ")",
				"Method ended - return value = " + obj);
		}

		return obj;
	}

	/**
	 * Requires a stored String; a numeric value is not turned into text.
	 */
	public String getStringCbeProperty(String propertyPath, byte separator) throws OMCEIException, ValueNotSetException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getStringCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method started");
		}

		Object obj = fValues.get(propertyPath);

		if (obj == null) {
			try {
				obj = CBEUtil.getCbeProperty(fCbe, propertyPath, separator).getValue();
				fValues.put(propertyPath, obj);
			} catch (CEIAccessLayerException cale) {

				throw new ValueNotSetException("Value \"" + propertyPath + "\" not set in the Event");

			}
		}

		if (!(obj instanceof String)) {

			throw new OMCEIException(
				"Type retrieved from cbe for property \"" + propertyPath + "\" is wrong");

		}

		String value = (String) obj;

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getStringCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method ended - return value = " + value);
		}

		return value;

	}

	/**
	 * Requires a stored Boolean; strings such as "true" are not parsed.
	 */
	public boolean getBooleanCbeProperty(String propertyPath, byte separator) throws OMCEIException, ValueNotSetException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getBooleanCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method started");
		}

		Object obj = fValues.get(propertyPath);

		if (obj == null) {
			try {
				obj = CBEUtil.getCbeProperty(fCbe, propertyPath, separator).getValue();
				fValues.put(propertyPath, obj);
			} catch (CEIAccessLayerException cale) {

				throw new ValueNotSetException("Value \"" + propertyPath + "\" not set in the Event");

			}
		}

		if (!(obj instanceof Boolean)) {

			throw new OMCEIException(
				"Type retrieved from cbe for property \"" + propertyPath + "\" is wrong");

		}

		boolean value = ((Boolean) obj).booleanValue();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getBooleanCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method ended - return value = " + value);
		}

		return value;

		}

	/**
	 * Returns the event's extension name; getCurrentEventType returns the same value.
	 */
	public String getEventType() {
		return fCbe.getExtensionName();
	}
	
	/**
	 * Read directly from the event, not through the property cache.
	 */
	public long getCBECreationTime() {
		return fCbe.getCreationTimeAsLong();
	}
	
	public String getCurrentEventType() {
		return fCbe.getExtensionName();
	}

	/**
	 * Package-private, giving classes in this package the wrapped event itself.
	 */
	CommonBaseEvent getCBE() {
		return fCbe;
	}

	/**
	 * Reads a time stored as text and converts it with ScalarFunctions.stringToTime using the
	 * pattern "HH:mm:ss zzz"; ExpressionEvaluationException is declared for that conversion.
	 */
	public long getTimeCbeProperty(String propertyPath, byte separator) throws OMCEIException, ValueNotSetException, ExpressionEvaluationException  {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getTimeCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method started");
		}
	
		Object obj = fValues.get(propertyPath);
	
		if (obj == null) {
			try {
				obj = CBEUtil.getCbeProperty(fCbe, propertyPath, separator).getValue();
				fValues.put(propertyPath, obj);
			} catch (CEIAccessLayerException cale) {
	
				throw new ValueNotSetException("Value \"" + propertyPath + "\" not set in the Event");
	
			}
		}

		// Only the raw String is cached, so the parse runs again on every call. Any non-String
		// value, including null, falls through to the OMCEIException below.
		if (obj instanceof String)  {
			long time = ScalarFunctions.stringToTime((String)obj,"HH:mm:ss zzz");
				
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					"EventWrapper",
					"getTimeCbeProperty(String propertyName = "
						+ propertyPath
						+ ", byte location = "
						+ separator
						+ ")",
					"Method ended - return value = " + time);
			}
	
			return time;
		} 			

		throw new OMCEIException("Type retrieved from cbe for property \"" + propertyPath + "\" is wrong");		
	}


	/**
	 * Same as getTimeCbeProperty, except the String is turned into a Duration whose getAsLong
	 * value is returned; the conversion is repeated on each call.
	 */
	public long getDurationCbeProperty(String propertyPath, byte separator) throws OMCEIException, ValueNotSetException, ExpressionEvaluationException  {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				"EventWrapper",
				"getDurationCbeProperty(String propertyName = "
					+ propertyPath
					+ ", byte location = "
					+ separator
					+ ")",
				"Method started");
		}
	
		Object obj = fValues.get(propertyPath);
	
		if (obj == null) {
			try {
				obj = CBEUtil.getCbeProperty(fCbe, propertyPath, separator).getValue();
				fValues.put(propertyPath, obj);
			} catch (CEIAccessLayerException cale) {
	
				throw new ValueNotSetException("Value \"" + propertyPath + "\" not set in the Event");
	
			}
		}

		if (obj instanceof String)  {
			Duration dur = new Duration((String)obj);
			long time = dur.getAsLong();
				
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					"EventWrapper",
					"getDurationCbeProperty(String propertyName = "
						+ propertyPath
						+ ", byte location = "
						+ separator
						+ ")",
					"Method ended - return value = " + time);
			}
	
			return time;
		} 			

		throw new OMCEIException("Type retrieved from cbe for property \"" + propertyPath + "\" is wrong");		
	}
	
}
