/*
 * Decides, for each MonitorObject row in a JFace viewer, whether it is shown, by comparing the
 * value of one named field with a matching-condition string using an operator code and a data-type
 * code. select dispatches on the operator to the test methods, and each test dispatches on the
 * data type to compare the values as text, as doubles or as longs. Negated operators are formed by
 * inverting a single test. The settings can be written to and read back from a JSON string with
 * toPersistenceString and parse. isValid checks the type, operator and condition combination and
 * rebuilds the error text that getInvalidMessage returns, so call isValid first.
 */
package com.ibm.wbimonitor.plugin.st.mydashboard.util;

import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.plugin.st.mydashboard.Messages;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.MonitorObject;

import java.io.IOException;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class DataFilter extends ViewerFilter {

public static final String COPYRIGHT = "Copyright Example Co. 2008."; //$NON-NLS-1$
	
	// persistence string keys
	public static final String CASE_SENSITIVE = "case.sensitive"; //$NON-NLS-1$
	/**
	 * These keys name the JSON entries written by toPersistenceString and read by parse, so
	 * renaming any of them changes the stored format.
	 */
	public static final String FILTER_FIELD_NAME = "filter.field.name"; //$NON-NLS-1$
	public static final String FILTER_FIELD_ID = "filter.field.id";  //$NON-NLS-1$
	public static final String FILTER_DATA_TYPE = "filter.data.type"; //$NON-NLS-1$
	public static final String FILTER_OPERATOR = "filter.operator"; //$NON-NLS-1$
	public static final String MATCHING_CONDITION = "matching.condition"; //$NON-NLS-1$
	public static final String ENABLED = "enabled"; //$NON-NLS-1$
	
	// data type
	public static final int DATA_FILTER_TYPE_NONE = -1;
	/**
	 * Data-type codes choose how the tests compare: STRING, BOOLEAN and TIMESTAMP as text, DECIMAL
	 * as double, and INTEGER, DURATION, both STOPWATCH kinds and COUNTER as long. NONE (-1)
	 * matches no case, so comparing two non-null values under it gives false.
	 */
	public static final int DATA_FILTER_TYPE_STRING = 0;
	public static final int DATA_FILTER_TYPE_INTEGER = 1;
	public static final int DATA_FILTER_TYPE_DECIMAL = 2;
	public static final int DATA_FILTER_TYPE_BOOLEAN = 3;
	public static final int DATA_FILTER_TYPE_TIMESTAMP = 4;
	public static final int DATA_FILTER_TYPE_DURATION = 5;
	public static final int DATA_FILTER_TYPE_STOPWATCH_ACCUMULATING = 6;
	public static final int DATA_FILTER_TYPE_STOPWATCH_NONACCUMULATING = 7;
	public static final int DATA_FILTER_TYPE_COUNTER = 8;
	
	// operators
	public static final int DATA_FILTER_OPERATOR_EQUALS = 10;
	/**
	 * Operator codes are the values select switches on, and they are persisted as integers, so
	 * their numbers are part of the stored format.
	 */
	public static final int DATA_FILTER_OPERATOR_NOT_EQUALS = 11;
	public static final int DATA_FILTER_OPERATOR_LESS_THAN = 12;
	public static final int DATA_FILTER_OPERATOR_LESS_THAN_OR_EQUALS = 13;
	public static final int DATA_FILTER_OPERATOR_GREATER_THAN = 14;
	public static final int DATA_FILTER_OPERATOR_GREATER_THAN_OR_EQUALS = 15;
	public static final int DATA_FILTER_OPERATOR_IN = 16;
	public static final int DATA_FILTER_OPERATOR_NOT_IN = 17;
	public static final int DATA_FILTER_OPERATOR_IS_NULL = 18;
	public static final int DATA_FILTER_OPERATOR_IS_NOT_NULL = 19;
	public static final int DATA_FILTER_OPERATOR_LIKE = 20;
	public static final int DATA_FILTER_OPERATOR_NOT_LIKE = 21;
	/**
	 * IS_TRUE and IS_FALSE have display strings, but neither setFilterOperator(String) nor the two
	 * string getters map them.
	 */
	public static final int DATA_FILTER_OPERATOR_IS_TRUE = 22;
	public static final int DATA_FILTER_OPERATOR_IS_FALSE = 23;
	
	/**
	 * Display strings are matched exactly and case-sensitively by setFilterOperator(String), and
	 * returned by getFilterOperatorStr.
	 */
	public static final String DATA_FILTER_OPERATOR_EQUALS_STR = "equals"; //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_NOT_EQUALS_STR = "not equals";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_LESS_THAN_STR = "less than"; //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_LESS_THAN_OR_EQUALS_STR = "less than or equals";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_GREATER_THAN_STR = "greater than";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_GREATER_THAN_OR_EQUALS_STR = "greater than or equals";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_IN_STR = "in";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_NOT_IN_STR = "not in";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_IS_NULL_STR = "is null"; //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_IS_NOT_NULL_STR = "is not null";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_IS_TRUE_STR = "is true";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_IS_FALSE_STR = "is false";  //$NON-NLS-1$  
	public static final String DATA_FILTER_OPERATOR_LIKE_STR = "like";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_NOT_LIKE_STR = "not like";  //$NON-NLS-1$
	
	/**
	 * String operators array
	 */
	public static final String[] DATA_FILTER_OPERATORS = {	
		DATA_FILTER_OPERATOR_EQUALS_STR,
		DATA_FILTER_OPERATOR_NOT_EQUALS_STR,
		DATA_FILTER_OPERATOR_LESS_THAN_STR,
		DATA_FILTER_OPERATOR_LESS_THAN_OR_EQUALS_STR,
		DATA_FILTER_OPERATOR_GREATER_THAN_STR,
		DATA_FILTER_OPERATOR_GREATER_THAN_OR_EQUALS_STR,
		DATA_FILTER_OPERATOR_IN_STR,
		DATA_FILTER_OPERATOR_NOT_IN_STR,
		DATA_FILTER_OPERATOR_IS_NULL_STR,
		DATA_FILTER_OPERATOR_IS_NOT_NULL_STR,
		DATA_FILTER_OPERATOR_LIKE_STR,
		DATA_FILTER_OPERATOR_NOT_LIKE_STR
	};

	/**
	 * Boolean operators array
	 */
	public static final String[] DATA_FILTER_OPERATORS_BOOLEAN = {
		DATA_FILTER_OPERATOR_IS_TRUE_STR, DATA_FILTER_OPERATOR_IS_FALSE_STR, 
		DATA_FILTER_OPERATOR_IS_NULL_STR, DATA_FILTER_OPERATOR_IS_NOT_NULL_STR 
	};
	
	/**
	 * short versions of the operators
	 */
	public static final String DATA_FILTER_OPERATOR_EQUALS_SHORT_STR = "equals"; //$NON-NLS-1$
	/**
	 * Short forms are returned by getFilterOperatorShortStr. The forms for EQUALS, IN and LIKE
	 * share their text with the display forms.
	 */
	public static final String DATA_FILTER_OPERATOR_NOT_EQUALS_SHORT_STR = "notEquals";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_LESS_THAN_SHORT_STR = "lessThan"; //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_LESS_THAN_OR_EQUALS_SHORT_STR = "lessThanOrEquals";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_GREATER_THAN_SHORT_STR = "greaterThan";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_GREATER_THAN_OR_EQUALS_SHORT_STR = "greaterThanOrEquals";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_IN_SHORT_STR = "in";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_NOT_IN_SHORT_STR = "notIn";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_IS_NULL_SHORT_STR = "isNull"; //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_IS_NOT_NULL_SHORT_STR = "isNotNull";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_LIKE_SHORT_STR = "like";  //$NON-NLS-1$
	public static final String DATA_FILTER_OPERATOR_NOT_LIKE_SHORT_STR = "notLike";  //$NON-NLS-1$
	
	// fields that comprise a filter
	private boolean _caseSensitive = false;
	/**
	 * Key passed to MonitorObject.getValueByName for every row in select.
	 */
	private String _filterFieldName = ""; //$NON-NLS-1$
	/**
	 * Only stored and persisted; select never reads it.
	 */
	private String _filterFieldId = ""; //$NON-NLS-1$
	/**
	 * A filter built with the no-arg constructor keeps NONE until a type is set, so its
	 * comparisons of non-null values are false.
	 */
	private int _filterDataType = DATA_FILTER_TYPE_NONE;
	/**
	 * Also set to -1 by setFilterOperator(String) when the text is not recognized.
	 */
	private int _filterOperator = DATA_FILTER_OPERATOR_EQUALS;
	private String _matchingCondition = ""; //$NON-NLS-1$
	/**
	 * select does not consult this flag; it appears only in toString and in persistence.
	 */
	private boolean _enabled = true;
	/**
	 * Cleared and refilled by each isValid call.
	 */
	private StringBuffer _errorMessage = new StringBuffer();
	/**
	 * Separator appended after every error line, looked up once when the instance is created.
	 */
	private String _newLine = Messages.getMsg("DataFilter.Invalid.newline"); //$NON-NLS-1$
	
	
	
	
	
	public boolean isCaseSensitive() {
		return _caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this._caseSensitive = caseSensitive;
	}

	public int getFilterDataType() {
		return _filterDataType;
	}

	public void setFilterDataType(int datatype) {
		this._filterDataType = datatype;
	}

	public String getMatchingCondition() {
		return _matchingCondition;
	}

	public void setMatchingCondition(String value) {
		this._matchingCondition = value;
	}

	/**
	 * Returns false for elements that are not MonitorObjects and for operator codes outside the
	 * switch, so those rows are hidden.
	 */
	public boolean select(Viewer viewer, Object parent, Object element) {
		
		boolean select = false;
		try {
		if (element instanceof MonitorObject) {				
			MonitorObject obj = (MonitorObject) element;
				// Because of the null handling in the tests, negated operators select a row whose
				// field value is null when the condition is not null. Example: NOT_EQUALS with
				// condition "open" and a null field gives !false, so the row is shown.
				switch (_filterOperator) {
				case DATA_FILTER_OPERATOR_EQUALS:
					select = testEquals(obj.getValueByName(_filterFieldName),
							_matchingCondition);
					break;
				case DATA_FILTER_OPERATOR_NOT_EQUALS:
					select = !testEquals(obj.getValueByName(_filterFieldName),
							_matchingCondition);
					break;
				case DATA_FILTER_OPERATOR_LESS_THAN:
					select = testLessThan(obj.getValueByName(_filterFieldName),
							_matchingCondition);
					break;
				case DATA_FILTER_OPERATOR_LESS_THAN_OR_EQUALS:
					// "<=" is computed as not greater-than, so a null value passes. Example: a
					// null field with condition "5" makes testGreaterThan false, and the row is
					// selected.
					select = !testGreaterThan(obj
							.getValueByName(_filterFieldName),
							_matchingCondition);
					break;
				case DATA_FILTER_OPERATOR_GREATER_THAN:
					select = testGreaterThan(obj.getValueByName(_filterFieldName),
							_matchingCondition);
					break;
				case DATA_FILTER_OPERATOR_GREATER_THAN_OR_EQUALS:
					// ">=" is computed as not less-than, with the same null behaviour as "<=".
					select = !testLessThan(obj.getValueByName(_filterFieldName),
							_matchingCondition);
					break;
				case DATA_FILTER_OPERATOR_IN:
					select = testValueIn(obj.getValueByName(_filterFieldName),
							_matchingCondition);
					break;
				case DATA_FILTER_OPERATOR_NOT_IN:
					select = !testValueIn(obj.getValueByName(_filterFieldName),
							_matchingCondition);
					break;
				case DATA_FILTER_OPERATOR_IS_NULL:
					// Tests the raw field value; the matching condition is ignored.
					select = (obj.getValueByName(_filterFieldName) == null);
					break;
				case DATA_FILTER_OPERATOR_IS_NOT_NULL:
					select = (obj.getValueByName(_filterFieldName) != null);
					break;
				case DATA_FILTER_OPERATOR_LIKE:
					select = testLike(obj.getValueByName(_filterFieldName),
							_matchingCondition);
					break;
				case DATA_FILTER_OPERATOR_NOT_LIKE:
					select = !testLike(obj.getValueByName(_filterFieldName),
							_matchingCondition);
					break;
				// Compares with the literal "true" through testEquals, so the data type decides
				// how. Under BOOLEAN with case-insensitive matching, "TRUE" also matches.
				case DATA_FILTER_OPERATOR_IS_TRUE:
					select = testEquals(obj.getValueByName(_filterFieldName),
							"true"); //$NON-NLS-1$
					break;
				case DATA_FILTER_OPERATOR_IS_FALSE:
					select = testEquals(obj.getValueByName(_filterFieldName),
							"false"); //$NON-NLS-1$
					break;
				default:
					break;
			    }
			}
		} catch (java.lang.NumberFormatException e) {
		    // A NumberFormatException from parsing either side is printed to standard output and
		    // the row is kept rather than hidden. Example: a DECIMAL filter whose condition is
		    // "abc" shows every row.
		    e.printStackTrace(System.out);
		    select = true;
		}
		return select;
	}

	/**
	 * Both values null gives true, and exactly one null gives false. Otherwise the data type picks
	 * the comparison. Example: DECIMAL "1.50" against "1.5" parses to equal doubles and gives
	 * true. Parse failures propagate to select.
	 */
	private boolean testEquals(String fieldvalue, String filtercondition) {
		boolean value = false;
		if (fieldvalue == null && filtercondition == null) {
			value = true;
		} else if ((fieldvalue == null && filtercondition != null) || 
			(fieldvalue != null && filtercondition == null)) {
			value = false;
		} else {
			switch (_filterDataType) {
			case DATA_FILTER_TYPE_STRING:
			case DATA_FILTER_TYPE_BOOLEAN:
			case DATA_FILTER_TYPE_TIMESTAMP:
				// Text types compare whole strings, so two TIMESTAMP strings written in different
				// formats never match.
				if (_caseSensitive) 
					value = fieldvalue.equals(filtercondition);
				else value = fieldvalue.equalsIgnoreCase(filtercondition);
				break;
			case DATA_FILTER_TYPE_DECIMAL:
				// Double.parseDouble throws NumberFormatException for non-numeric text, which
				// select catches.
				double dbl_field = Double.parseDouble(fieldvalue);
				double dbl_filter = Double.parseDouble(filtercondition);
				value = (dbl_field == dbl_filter);
				break;
			case DATA_FILTER_TYPE_INTEGER:
			case DATA_FILTER_TYPE_DURATION:
			case DATA_FILTER_TYPE_STOPWATCH_ACCUMULATING:  // long type
			case DATA_FILTER_TYPE_STOPWATCH_NONACCUMULATING:  // long type
			case DATA_FILTER_TYPE_COUNTER:
				// Long.parseLong rejects decimal text. Example: "5.0" throws, and select keeps the
				// row.
				long int_field = Long.parseLong(fieldvalue);
				long int_filter = Long.parseLong(filtercondition);
				value = (int_field == int_filter);
				break;
			default:
				break;
			}
		}
		return value;
	}

	/**
	 * Returns false when either side is null. Text types compare lexicographically. Example:
	 * STRING "10" against "9" gives true, because '1' sorts before '9'.
	 */
	private boolean testLessThan(String fieldvalue, String filtercondition) {
		boolean value = false;
		if (fieldvalue == null && filtercondition == null) {
			value = false;
		} else if ((fieldvalue == null && filtercondition != null) || 
			(fieldvalue != null && filtercondition == null)) {
			value = false;
		} else {
			switch (_filterDataType) {
			case DATA_FILTER_TYPE_STRING:
			case DATA_FILTER_TYPE_BOOLEAN:
			case DATA_FILTER_TYPE_TIMESTAMP:
				if (_caseSensitive) 
					value = (fieldvalue.compareTo(filtercondition) < 0);
				else value = (fieldvalue.compareToIgnoreCase(filtercondition) < 0);
				break;
			case DATA_FILTER_TYPE_DECIMAL:
				double dbl_field = Double.parseDouble(fieldvalue);
				double dbl_filter = Double.parseDouble(filtercondition);
				value = (dbl_field < dbl_filter);
				break;
			case DATA_FILTER_TYPE_INTEGER:
			case DATA_FILTER_TYPE_DURATION:
			case DATA_FILTER_TYPE_STOPWATCH_ACCUMULATING:  // long type
			case DATA_FILTER_TYPE_STOPWATCH_NONACCUMULATING:  // long type
			case DATA_FILTER_TYPE_COUNTER:
				long int_field = Long.parseLong(fieldvalue);
				long int_filter = Long.parseLong(filtercondition);
				value = (int_field < int_filter);
				break;
			default:
				break;
			}
		}
		return value;
	}

	/**
	 * Mirrors testLessThan with the comparison reversed. Null on either side gives false, and text
	 * types again compare lexicographically.
	 */
	private boolean testGreaterThan(String fieldvalue, String filtercondition) {
		boolean value = false;
		if (fieldvalue == null && filtercondition == null) {
			value = false;
		} else if ((fieldvalue == null && filtercondition != null) || 
			(fieldvalue != null && filtercondition == null)) {
			value = false;
		} else {
			switch (_filterDataType) {
			case DATA_FILTER_TYPE_STRING:
			case DATA_FILTER_TYPE_BOOLEAN:
			case DATA_FILTER_TYPE_TIMESTAMP:
				if (_caseSensitive) 
					value = fieldvalue.compareTo(filtercondition) > 0;
				else value = (fieldvalue.compareToIgnoreCase(filtercondition) > 0);
				break;
			case DATA_FILTER_TYPE_DECIMAL:
				double dbl_field = Double.parseDouble(fieldvalue);
				double dbl_filter = Double.parseDouble(filtercondition);
				value = (dbl_field > dbl_filter);
				break;
			case DATA_FILTER_TYPE_INTEGER:
			case DATA_FILTER_TYPE_DURATION:
			case DATA_FILTER_TYPE_STOPWATCH_ACCUMULATING:  // long type
			case DATA_FILTER_TYPE_STOPWATCH_NONACCUMULATING:  // long type
			case DATA_FILTER_TYPE_COUNTER:
				long int_field = Long.parseLong(fieldvalue);
				long int_filter = Long.parseLong(filtercondition);
				value = (int_field > int_filter);
				break;
			default:
				break;
			}
		}
		return value;
	}

	/**
	 * Turns every % into .* and requires the whole value to match as a regular expression. Other
	 * characters keep their regex meaning, so "a.c" matches "abc". _caseSensitive is not consulted
	 * here, so "ord%" matches "order-1" but not "Order-1".
	 */
	private boolean testLike(String fieldvalue, String filtercondition) {
		boolean value = false;
		if (fieldvalue == null && filtercondition == null) {
			value = false;
		} else if ((fieldvalue == null && filtercondition != null) || 
			(fieldvalue != null && filtercondition == null)) {
			value = false;
		} else {
			try {
				value = fieldvalue.matches(filtercondition.replaceAll("%", ".*")); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (java.util.regex.PatternSyntaxException e) {
				// A malformed pattern counts as no match, so NOT_LIKE then selects the row.
				value = false;
			}
		}
		return value;
	}

	/**
	 * Compares as text for every data type, without parsing. The condition is split on commas, and
	 * the pieces are rejoined while a value opened with a double quote has not yet closed.
	 */
	private boolean testValueIn(String fieldvalue, String filtercondition) {
		boolean value = false;
		if (fieldvalue == null && filtercondition == null) {
			value = false;
		} else if ((fieldvalue == null && filtercondition != null) || 
			(fieldvalue != null && filtercondition == null)) {
			value = false;
		} else {
			// split drops trailing empty pieces and never returns null. Items are not trimmed.
			// Example: condition "a, b" yields " b", so the field value "b" is not found.
			String[] values = filtercondition.split(","); //$NON-NLS-1$
			if (values != null) {
				StringBuffer item = new StringBuffer();
				boolean beginsWithQuote = false;
				boolean endsWithQuote = false;
				for (int i=0; i < values.length; i++) {
					if (values[i] != null) {
						item.append(values[i]);
						// The quote checks look at the whole accumulated item, not just the newest
						// piece.
						beginsWithQuote = item.toString().startsWith("\""); //$NON-NLS-1$
						endsWithQuote = item.toString().endsWith("\""); //$NON-NLS-1$
						// a quoted value may contain commas, so keep collecting until the closing quote
						if ((beginsWithQuote) && (!endsWithQuote)) {
							item.append(","); //$NON-NLS-1$
							continue;
						}
					} 					
					// Every double quote in the item is removed, not only those at its ends.
					String tmp = 
						item.toString().replaceAll("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
					// Clears the buffer so the next comma-separated item starts empty.
					item.delete(0, item.length());
					// Equality follows _caseSensitive; the loop stops at the first match.
					if ((fieldvalue.equals(tmp) && _caseSensitive) || 
						(fieldvalue.equalsIgnoreCase(tmp) && !_caseSensitive)) {
						value = true;
						break;
					}
				}
			}
		}
		return value;
	}

	public String getFilterFieldName() {
		return _filterFieldName;
	}

	public void setFilterFieldName(String fieldname) {
		this._filterFieldName = fieldname;
	}

	public int getFilterOperator() {
		return _filterOperator;
	}

	public void setFilterOperator(int operator) {
		this._filterOperator = operator;
	}

	/**
	 * Sets case-insensitive matching. The field id and the enabled flag keep their defaults of ""
	 * and true.
	 */
	public DataFilter(String fieldName, int dataType, int filterOp, String matchingCond) {		
		_filterFieldName = fieldName;
		_filterDataType = dataType;
		_filterOperator = filterOp;		
		_matchingCondition = matchingCond;
		_caseSensitive = false;
	}
	
	/**
	 * Same as the four-argument constructor, with the case sensitivity given explicitly.
	 */
	public DataFilter(String fieldName, int dataType, int filterOp, String matchingCond, boolean caseSensitive) {		
		_filterFieldName = fieldName;
		_filterDataType = dataType;
		_filterOperator = filterOp;		
		_matchingCondition = matchingCond;
		_caseSensitive = caseSensitive;
	}

	public boolean isEnabled() {
		return _enabled;
	}

	public void setEnabled(boolean _enabled) {
		this._enabled = _enabled;
	}
	
	/**
	 * Returns "" for IS_TRUE, IS_FALSE and any unmapped code.
	 */
	public String getFilterOperatorStr() {
		return getFilterOperatorStr(getFilterOperator());
	}
	
	/**
	 * Text that matches no display string, including null, "is true" and "is false", stores -1.
	 * select then rejects every row under that code.
	 */
	public void setFilterOperator(String opStr) {
		int op = -1;
		if (DATA_FILTER_OPERATOR_EQUALS_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_EQUALS;
		} else if (DATA_FILTER_OPERATOR_GREATER_THAN_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_GREATER_THAN;
		} else if (DATA_FILTER_OPERATOR_GREATER_THAN_OR_EQUALS_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_GREATER_THAN_OR_EQUALS;
		} else if (DATA_FILTER_OPERATOR_IN_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_IN;
		} else if (DATA_FILTER_OPERATOR_IS_NOT_NULL_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_IS_NOT_NULL;
		} else if (DATA_FILTER_OPERATOR_IS_NULL_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_IS_NULL;
		} else if (DATA_FILTER_OPERATOR_LESS_THAN_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_LESS_THAN;
		} else if (DATA_FILTER_OPERATOR_LESS_THAN_OR_EQUALS_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_LESS_THAN_OR_EQUALS;
		} else if (DATA_FILTER_OPERATOR_LIKE_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_LIKE;
		} else if (DATA_FILTER_OPERATOR_NOT_EQUALS_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_NOT_EQUALS;
		} else if (DATA_FILTER_OPERATOR_NOT_IN_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_NOT_IN;
		} else if (DATA_FILTER_OPERATOR_NOT_LIKE_STR.equals(opStr)) {
			op = DATA_FILTER_OPERATOR_NOT_LIKE;
		} 
		setFilterOperator(op);
	}

	/**
	 * Maps an operator code to its display string; codes without a display mapping give "".
	 */
	private String getFilterOperatorStr(int operator) {
		String op = ""; //$NON-NLS-1$
		switch (operator) {
		case DATA_FILTER_OPERATOR_EQUALS:
			op = DATA_FILTER_OPERATOR_EQUALS_STR;
			break;
		case DATA_FILTER_OPERATOR_NOT_EQUALS:
			op = DATA_FILTER_OPERATOR_NOT_EQUALS_STR;
			break;
		case DATA_FILTER_OPERATOR_LESS_THAN:
			op = DATA_FILTER_OPERATOR_LESS_THAN_STR;
			break;
		case DATA_FILTER_OPERATOR_LESS_THAN_OR_EQUALS:
			op = DATA_FILTER_OPERATOR_LESS_THAN_OR_EQUALS_STR;
			break;
		case DATA_FILTER_OPERATOR_GREATER_THAN:
			op = DATA_FILTER_OPERATOR_GREATER_THAN_STR;
			break;
		case DATA_FILTER_OPERATOR_GREATER_THAN_OR_EQUALS:
			op = DATA_FILTER_OPERATOR_GREATER_THAN_OR_EQUALS_STR;
			break;
		case DATA_FILTER_OPERATOR_IN:
			op = DATA_FILTER_OPERATOR_IN_STR;
			break;
		case DATA_FILTER_OPERATOR_NOT_IN:
			op = DATA_FILTER_OPERATOR_NOT_IN_STR;
			break;
		case DATA_FILTER_OPERATOR_IS_NULL:
			op = DATA_FILTER_OPERATOR_IS_NULL_STR;
			break;
		case DATA_FILTER_OPERATOR_IS_NOT_NULL:
			op = DATA_FILTER_OPERATOR_IS_NOT_NULL_STR;
			break;
		case DATA_FILTER_OPERATOR_LIKE:
			op = DATA_FILTER_OPERATOR_LIKE_STR;
			break;
		case DATA_FILTER_OPERATOR_NOT_LIKE:
			op = DATA_FILTER_OPERATOR_NOT_LIKE_STR;
			break;
		default:
			break;
		}
		return op;
	}
	
	/**
	 * Produces fieldName:operator:condition:enabled, for example "status:equals:open:true". parse
	 * cannot read it back; only toPersistenceString output is meant for that.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(getFilterFieldName()).append(":"). //$NON-NLS-1$
		append(getFilterOperatorStr()).append(":"). //$NON-NLS-1$
		append(getMatchingCondition()).append(":"). //$NON-NLS-1$
		append(isEnabled());
		return buf.toString();
	}

	/**
	 * DataFilter parameters will be persisted as JSON dictionary objects
	 * 
	 * @return JSON string containing data filter attributes
	 */
	public String toPersistenceString() {		
		JSONObject persist = new JSONObject();
		persist.put(CASE_SENSITIVE, _caseSensitive);
		persist.put(FILTER_FIELD_NAME, _filterFieldName);
		// The codes are stored as JSON numbers, which parse reads back as Long.
		persist.put(FILTER_DATA_TYPE, new Integer(_filterDataType));
		persist.put(FILTER_OPERATOR, new Integer(_filterOperator));
		persist.put(MATCHING_CONDITION, _matchingCondition);
		persist.put(ENABLED, _enabled);
		persist.put(FILTER_FIELD_ID, _filterFieldId);
		String str = ""; //$NON-NLS-1$
		try {
			// On IOException the error is printed and "" is returned instead of JSON.
			str = persist.serialize();
		} catch (IOException e) {
			str = ""; //$NON-NLS-1$
			e.printStackTrace();
		}
		return str;		
	}
	
	/**
	 * Returns a DataFilter instance constructed from the parameter string
	 * 
	 * @param persistenceString
	 * 			dataFilter attributes represented in a JSON string
	 * @return a DataFilter object according to the attribute values in the 
	 * 		input JSON string, or null if the string could not be parsed
	 */
	public static DataFilter parse(String persistenceString) {
		// Starts from the no-arg defaults, then overwrites every attribute from the JSON.
		DataFilter df = new DataFilter();
		try {
			// Only IOException is caught, which yields null. A missing boolean or numeric key, or
			// a value of another type, raises a runtime exception to the caller. A missing text
			// key sets that field to null.
			JSONObject obj = JSONObject.parse(persistenceString);
			df.setCaseSensitive(((Boolean)obj.get(CASE_SENSITIVE)).booleanValue());
			df.setFilterFieldName((String)obj.get(FILTER_FIELD_NAME));
			df.setFilterDataType(((Long)obj.get(FILTER_DATA_TYPE)).intValue());
			// intValue() selects the int overload of setFilterOperator, so the stored code is used
			// as-is without string mapping.
			df.setFilterOperator(((Long)obj.get(FILTER_OPERATOR)).intValue());
			df.setMatchingCondition((String)obj.get(MATCHING_CONDITION));
			df.setEnabled(((Boolean)obj.get(ENABLED)).booleanValue());
			df.setFilterFieldId((String)obj.get(FILTER_FIELD_ID));
		} catch (IOException e) {
			df = null;
		}
		return df;
	}
	
	/**
	 * Leaves every field at its declared default, including data type NONE and operator EQUALS.
	 */
	public DataFilter() {		
	}

	/**
	 * returns the field id this filter is based on, if relevant
	 * 
	 * @return filter field id, if exists, or the empty string, if not exists
	 */
	public String getFilterFieldId() {
		return _filterFieldId;
	}

	/**
	 * Stored for persistence only; filtering does not use it.
	 */
	public void setFilterFieldId(String fieldId) {
		this._filterFieldId = fieldId;
	}
	
	/**
	 * Same mapping as getFilterOperatorStr but with the short forms; IS_TRUE, IS_FALSE and
	 * unmapped codes give "".
	 */
	public String getFilterOperatorShortStr() {
		String op = ""; //$NON-NLS-1$
		switch (_filterOperator) {
		case DATA_FILTER_OPERATOR_EQUALS:
			op = DATA_FILTER_OPERATOR_EQUALS_SHORT_STR;
			break;
		case DATA_FILTER_OPERATOR_NOT_EQUALS:
			op = DATA_FILTER_OPERATOR_NOT_EQUALS_SHORT_STR;
			break;
		case DATA_FILTER_OPERATOR_LESS_THAN:
			op = DATA_FILTER_OPERATOR_LESS_THAN_SHORT_STR;
			break;
		case DATA_FILTER_OPERATOR_LESS_THAN_OR_EQUALS:
			op = DATA_FILTER_OPERATOR_LESS_THAN_OR_EQUALS_SHORT_STR;
			break;
		case DATA_FILTER_OPERATOR_GREATER_THAN:
			op = DATA_FILTER_OPERATOR_GREATER_THAN_SHORT_STR;
			break;
		case DATA_FILTER_OPERATOR_GREATER_THAN_OR_EQUALS:
			op = DATA_FILTER_OPERATOR_GREATER_THAN_OR_EQUALS_SHORT_STR;
			break;
		case DATA_FILTER_OPERATOR_IN:
			op = DATA_FILTER_OPERATOR_IN_SHORT_STR;
			break;
		case DATA_FILTER_OPERATOR_NOT_IN:
			op = DATA_FILTER_OPERATOR_NOT_IN_SHORT_STR;
			break;
		case DATA_FILTER_OPERATOR_IS_NULL:
			op = DATA_FILTER_OPERATOR_IS_NULL_SHORT_STR;
			break;
		case DATA_FILTER_OPERATOR_IS_NOT_NULL:
			op = DATA_FILTER_OPERATOR_IS_NOT_NULL_SHORT_STR;
			break;
		case DATA_FILTER_OPERATOR_LIKE:
			op = DATA_FILTER_OPERATOR_LIKE_SHORT_STR;
			break;
		case DATA_FILTER_OPERATOR_NOT_LIKE:
			op = DATA_FILTER_OPERATOR_NOT_LIKE_SHORT_STR;
			break;
		default:
			break;
		}
		return op;
	}

	/**
	 * Return a boolean value indicating whether this filter is valid or not,
	 * according to the following conditions
	 * 
	 * <ul><li>string items:
	 * <ul style="list-style-type: square;"><li>operator is 'is null' or 'is not null', then a value must not be given</li>
	 * <li>operator is 'in' or 'not in', then any value is accepted</li>
	 * <li>any other operator requires a value</li></ul></li>

	 * <li>integer, decimal, duration, stopwatch, counter items:
	 * <ul style="list-style-type: square;"><li>operator is 'is null' or 'is not null', then a value must not be given</li>
	 * <li>operator is 'like' or 'not like', then not supported and not valid</li>
	 * <li>operator is 'in' or 'not in', then any value is accepted</li>
	 * <li>any other operator requires a numeric value</li></ul></li>
	 * 
	 * <li>boolean items:
	 * <ul style="list-style-type: square;"><li>operator is 'equals' or 'not equals', then the value can be only TRUE or FALSE</li>
	 * <li>operator is 'is null' or 'is not null', then a value must not be given</li>
	 * <li>any other operator is not supported and not valid</li></ul></li>
     *
	 * <li>any other data type is not valid</li></ul>
	 * @return boolean value indicating if this filter is valid or not
	 * @see {@link DataFilter#getInvalidMessage()} - for derived message about validity of this filter
	 */
	public boolean isValid() {		
		// Clears the previous message before checking.
		_errorMessage.delete(0, _errorMessage.length());
		// Numbers each error after the header. Each branch appends at most one error, so the
		// message holds the header plus at most one numbered line. Example: an INTEGER filter with
		// LIKE gives the header, a newline, then "1: " with the unsupported-operator text.
		int count = 0;
		// The header is written with count 0, so it carries no number. It is written even when the
		// filter is valid, so getInvalidMessage is never empty after this call.
		appendToErrorMessage(count++, null, Messages.getMsg("DataFilter.Invalid.0"), _newLine); //$NON-NLS-1$
		boolean valid = true;
		switch (_filterDataType) {
		case DATA_FILTER_TYPE_STRING:
			switch (_filterOperator) {
			case DATA_FILTER_OPERATOR_IS_NULL:
			case DATA_FILTER_OPERATOR_IS_NOT_NULL:
				// A null or "" condition is accepted for the null tests; any other text is an
				// error.
				if (_matchingCondition != null && (!_matchingCondition.equals(""))) { //$NON-NLS-1$
					appendToErrorMessage(count++, ": ", Messages.getMsg("DataFilter.Invalid.1"), _newLine); //$NON-NLS-1$ //$NON-NLS-2$
					valid = false;
				}
				break;
			// IN and NOT IN accept any condition, including null and "".
			case DATA_FILTER_OPERATOR_IN:
			case DATA_FILTER_OPERATOR_NOT_IN:
				break;
			default:
				if (_matchingCondition == null || (_matchingCondition.equals(""))) { //$NON-NLS-1$
				    appendToErrorMessage(count++, ": ", Messages.getMsg("DataFilter.Invalid.5"), _newLine); //$NON-NLS-1$ //$NON-NLS-2$
					valid = false;		
				}
				break;	
			}
			break;
			
		case DATA_FILTER_TYPE_INTEGER:
		case DATA_FILTER_TYPE_DECIMAL:
		case DATA_FILTER_TYPE_DURATION:
		case DATA_FILTER_TYPE_STOPWATCH_ACCUMULATING:
		case DATA_FILTER_TYPE_STOPWATCH_NONACCUMULATING:
		case DATA_FILTER_TYPE_COUNTER:
			switch (_filterOperator) {
			case DATA_FILTER_OPERATOR_IS_NULL:
			case DATA_FILTER_OPERATOR_IS_NOT_NULL:
				if (_matchingCondition != null && (!_matchingCondition.equals(""))) { //$NON-NLS-1$
					appendToErrorMessage(count++, ": ", Messages.getMsg("DataFilter.Invalid.1"), _newLine); //$NON-NLS-1$ //$NON-NLS-2$
					valid = false;
				}
				break;
			case DATA_FILTER_OPERATOR_IN:
			case DATA_FILTER_OPERATOR_NOT_IN:
				break;
			case DATA_FILTER_OPERATOR_LIKE:
			case DATA_FILTER_OPERATOR_NOT_LIKE:
				appendToErrorMessage(count++, ": ", Messages.getMsg("DataFilter.Invalid.4"), _newLine); //$NON-NLS-1$ //$NON-NLS-2$
				valid = false;
				break;
			default:	
				if (_matchingCondition == null || (_matchingCondition.equals(""))) { //$NON-NLS-1$
				    appendToErrorMessage(count++, ": ", Messages.getMsg("DataFilter.Invalid.5"), _newLine); //$NON-NLS-1$ //$NON-NLS-2$
					valid = false;		
				} else {
					try {
						// Float.parseFloat accepts decimal text such as "2.5" for every type in
						// this group, including the long-based ones.
						Float.parseFloat(_matchingCondition);
					} catch (NumberFormatException e) {
					    appendToErrorMessage(count++, ": ", Messages.getMsg("DataFilter.Invalid.6"), _newLine); //$NON-NLS-1$ //$NON-NLS-2$
						valid = false;		
					}
				}
				break;
			}
			break;
			
		case DATA_FILTER_TYPE_BOOLEAN:
			switch (_filterOperator) {
			case DATA_FILTER_OPERATOR_EQUALS:
			case DATA_FILTER_OPERATOR_NOT_EQUALS:
			    // equalsIgnoreCase returns false for null, so a null condition is an error here.
			    if ((!("TRUE".equalsIgnoreCase(_matchingCondition))) && //$NON-NLS-1$
				   (!("FALSE".equalsIgnoreCase(_matchingCondition)))) { //$NON-NLS-1$
				   	valid = false;	
				   	appendToErrorMessage(count++, ": ", Messages.getMsg("DataFilter.Invalid.2"), _newLine); //$NON-NLS-1$ //$NON-NLS-2$				   	
			   	}
				break;
			case DATA_FILTER_OPERATOR_IS_NULL:
			case DATA_FILTER_OPERATOR_IS_NOT_NULL:
				if (_matchingCondition != null && (!_matchingCondition.equals(""))) { //$NON-NLS-1$
					appendToErrorMessage(count++, ": ", Messages.getMsg("DataFilter.Invalid.1"), _newLine); //$NON-NLS-1$ //$NON-NLS-2$
					valid = false;	
				}
				break;
			// Every other operator is reported invalid for boolean fields, including IS_TRUE and
			// IS_FALSE.
			default:
				appendToErrorMessage(count++, ": ", Messages.getMsg("DataFilter.Invalid.3"), _newLine); //$NON-NLS-1$ //$NON-NLS-2$
				valid = false;	
				break;
			}
			break;
			
		// TIMESTAMP, NONE and unknown type codes all reach this branch and are reported invalid.
		default: 
			appendToErrorMessage(count++, ": ", //$NON-NLS-1$
					Messages.getMsg("DataFilter.Invalid.7"), _newLine); //$NON-NLS-1$
			valid = false;	
			break;
		}
		return valid;	
	}
	
	/**
	 * Return an error message if filter is not valid, as determined by the 
	 * criteria defined in {@link DataFilter#isValid()}
	 * 
	 * @return error message for invalid filter
	 * @see {@link DataFilter#isValid()} 
	 */
	public String getInvalidMessage() {
		// Returns the text built by the most recent isValid call, or "" if isValid has not been
		// called.
		return _errorMessage.toString();
	}

	/**
	 * A count of 0 omits the number prefix, and any null part is skipped. The increment here
	 * changes only the local copy; callers advance their own count.
	 */
	private void appendToErrorMessage(int count, String sep, String msg, String newLine) {
		if (count > 0) {
			_errorMessage.append(count++);
		}
		if (sep != null) _errorMessage.append(sep);
		if (msg != null) _errorMessage.append(msg);
		if (newLine != null) _errorMessage.append(newLine);
	}
	
}
