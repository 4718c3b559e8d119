/*
 * Builds the Java source fragment that the dynamic EJB bean class gets for one metric. generate
 * reads the metric from the "METRIC" template parameter and derives its Java, CMP and SQL names.
 * It maps the model's metric type through CmpTypes to a CMP Java type and an XS wrapper type. It
 * then appends a commented public getter and setter whose setter body depends on the CMP type:
 * Long and Double setters catch out-of-range conversions and clamp the stored value. Timestamp
 * metric types add a second CMP field holding a Timestamp form of the value, and abstract CMP
 * accessors close the fragment.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.CmpTypes;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.SQLNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

import java.util.logging.Logger;

public class DynamicEJBBeanMetricTemplate extends ServerGeneratorTemplate{

	/**
	 * This template generates the code for a metric 
	 * in the dynamic EJB bean implementation.
	 * 
	 */
	
	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String INDENT_PREFIX = new StringBuffer(" ")
		.append(NL)
		.append("        ").toString();	
	protected final String COMMENT_START = new StringBuffer(NL)
		.append(NL)
		.append("\t// ").toString();
	protected final String OPEN_PAREN = "(";
	protected final String AFTER_NAME_PUBLIC = new StringBuffer(")")
		.append(NL)
		.append("\tpublic ").toString();
	protected final String GET_PREFIX = " get";
	protected final String GETTER_BODY_START = new StringBuffer("(){")
		.append(NL)
		.append("\t\treturn ScalarFunctions.get").toString();
	protected final String FROM_CMP_TYPE_GET = "FromCmpType(get";
	protected final String GETTER_END_SETTER_START = new StringBuffer("());")
		.append(NL)
		.append("\t}")
		.append(NL)
		.append("\tpublic void set").toString();
	protected final String SETTER_PARAM_OPEN = "(";
	protected final String SETTER_PARAM_END = " val){";
	
	protected final String LONG_SETTER_INDENT = new StringBuffer(NL)
		.append("\t\t").toString();
	protected final String LONG_SET_VAL_TRY = new StringBuffer(" setVal = null;")
		.append(NL)
		.append("\t\ttry{")
		.append(NL)
		.append("\t\t\tsetVal = ScalarFunctions.").toString();
	protected final String LONG_TOO_LARGE_CATCH = new StringBuffer("(val);")
		.append(NL)
		.append("\t\t} catch(IntegerTooLargeException e){")
		.append(NL)
		.append("\t\t\thandleNumberOutOfRange(\"")
		.toString();
	/**
	 * In the generated Long setter an IntegerTooLargeException is reported through
	 * handleNumberOutOfRange with the display name and the input's text, and the stored value
	 * becomes Long.MAX_VALUE; the too-small case that follows uses Long.MIN_VALUE.
	 */
	protected final String LONG_TOO_LARGE_HANDLER_END = new StringBuffer("\", val.toString());")
		.append(NL)
		.append("\t\t\tsetVal = new Long(Long.MAX_VALUE);")
		.append(NL)
		.append("\t\t} catch(IntegerTooSmallException e){")
		.append(NL)
		.append("\t\t\thandleNumberOutOfRange(\"")
		.toString();
	protected final String LONG_TOO_SMALL_HANDLER_END = new StringBuffer("\", val.toString());")
		.append(NL)
		.append("\t\t\tsetVal = new Long(Long.MIN_VALUE);")
		.append(NL)
		.append("\t\t}")
		.append(NL)
		.append("\t\t")
		.append(NL)
		.append("\t\tset").toString();
	protected final String LONG_SET_CALL_END = "(setVal);";
	
	protected final String DOUBLE_SETTER_INDENT = new StringBuffer(NL)
		.append("\t\t").toString();
	protected final String DOUBLE_SET_VAL_TRY = new StringBuffer(" setVal = null;")
		.append(NL)
		.append("\t\ttry{")
		.append(NL)
		.append("\t\t\tsetVal = ScalarFunctions.getCmpTypeFrom").toString();
	protected final String DOUBLE_TOO_LARGE_CATCH = new StringBuffer("(val);")
		.append(NL)
		.append("\t\t} catch(DecimalTooLargeException e){")
		.append(NL)
		.append("\t\t\thandleNumberOutOfRange(\"")
		.toString();
	protected final String DOUBLE_TOO_LARGE_HANDLER_END = new StringBuffer("\", val.toString());")
		.append(NL)
		.append("\t\t\tsetVal = new Double(Double.MAX_VALUE);")
		.append(NL)
		.append("\t\t} catch(DecimalTooSmallException e){")
		.append(NL)
		.append("\t\t\thandleNumberOutOfRange(\"")
		.toString();
	/**
	 * Too-small decimals clamp to -Double.MAX_VALUE, the most negative finite double, because
	 * Double.MIN_VALUE is the smallest positive value rather than the lowest one.
	 */
	protected final String DOUBLE_TOO_SMALL_HANDLER_END = new StringBuffer("\", val.toString());")
		.append(NL)
		.append("\t\t\tsetVal = new Double(-Double.MAX_VALUE);")
		.append(NL)
		.append("\t\t}")
		.append(NL)
		.append(NL)
		.append("\t\tset").toString();
	protected final String DOUBLE_SET_CALL_END = "(setVal);";

	
	
	protected final String DEFAULT_SETTER_BODY = new StringBuffer(NL).append("\t\tset").toString();
	protected final String CMP_TYPE_FROM_CALL = "(ScalarFunctions.getCmpTypeFrom";
	protected final String CMP_TYPE_FROM_CALL_END = "(val));";
	
	protected final String TIMESTAMP_DISPLAY_START = new StringBuffer(NL)
		.append("\t\tTimestamp displayValue = ScalarFunctions.getCmpTypeFrom").toString();
	protected final String TIMESTAMP_SETTER_START = new StringBuffer("(val);")
		.append(NL)
		.append("\t\tset").toString();
	protected final String TIMESTAMP_SETTER_END = "(displayValue);";
	
	/**
	 * Starts with a blank line and a closing brace that ends whichever setter body was generated
	 * before it, then begins the abstract CMP getter.
	 */
	protected final String ABSTRACT_GETTER_START = new StringBuffer(NL)
		.append(NL)
		.append("\t}")
		.append(NL)
		.append("\tpublic abstract ").toString();
	protected final String ABSTRACT_GET_PREFIX = " get";
	protected final String ABSTRACT_SETTER_START = new StringBuffer("();")
		.append(NL)
		.append("\tpublic abstract void set").toString();
	protected final String ABSTRACT_SETTER_PARAM_OPEN = "(";
	protected final String ABSTRACT_PARAM_END = " val);";
	
	/**
	 * Accessors for the extra Timestamp CMP field, appended only for timestamp metric types.
	 */
	protected final String TIMESTAMP_ABSTRACT_GETTER_START = new StringBuffer(NL)
		.append("\tpublic abstract Timestamp get").toString();
	protected final String TIMESTAMP_ABSTRACT_SETTER_START = new StringBuffer("();")
		.append(NL)
		.append("\tpublic abstract void set").toString();
	protected final String TIMESTAMP_ABSTRACT_PARAM_END = "(Timestamp val);";
	
	protected final String CLOSING_INDENT = new StringBuffer(NL).append("\t").toString();
	
	
 
	
	/**
	 * The copyrights for this template
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

	
	/**
	 * Static and shared by all instances; each constructor call replaces it and hands it to
	 * ServerGeneratorPlugin.addLogFileHandler.
	 */
	private static Logger logger = null;
	private static String LOGGER_NAME = null;
	
	/**
	 * Creates the template that generates a code fragment for a metric in the dynamic EJB bean class.
	 */
	public DynamicEJBBeanMetricTemplate(IServerGeneratorContext generatorContext, IContributor c) {
		super(generatorContext, c);

		LOGGER_NAME = this.getClass().getName();
		logger = Logger.getLogger(LOGGER_NAME);
		ServerGeneratorPlugin.addLogFileHandler(logger);
	}

	public DynamicEJBBeanMetricTemplate(IServerGeneratorContext generatorContext) {
		this (generatorContext, null);
	}


	public String generate(){
		final StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(INDENT_PREFIX);
		
		// The parameter must hold a MetricType, otherwise the cast throws a ClassCastException.
		MetricType metric = (MetricType)templateParameters.get("METRIC");
		
		// The metric's EMF container must be a MonitoringContextType or this cast fails.
		MonitoringContextType mc = (MonitoringContextType)metric.eContainer();
		NameUtils.getMonitoringModel(mc);
		
		SQLNamespaceHelper sqlNameSpace = new SQLNamespaceHelper(ServerGeneratorPlugin.getLogFileHandler());
		
		// Find the name of the metric
		final String javaName = NameUtils.capped(getJavaNameSpace().getMetricJavaName(metric));
		
		final String cmpName = "Cmp" + NameUtils.capped(javaName);
		// Unlike cmpName, this appends javaName as returned, with no second capped call; with
		// javaName Start it gives CmpTimestampStart.
		final String timestampCmpName = "CmpTimestamp" + javaName;
		
		final String sqlName = sqlNameSpace.getColumnNameForMetric(metric);
		
		
		
		// The type's string form drives every later choice: the CMP Java type compared with "Long"
		// and "Double", the XS type in the public signatures, and the timestamp checks.
		final String metricType = metric.getType().toString();
		final String type = CmpTypes.getJavaType(metricType);
		final String xsType = CmpTypes.getXsType(metricType);
			
		// Now generate the code
		
		

		
		stringBuffer.append(COMMENT_START);
		stringBuffer.append(metric.getDisplayName());
		stringBuffer.append(OPEN_PAREN);
		stringBuffer.append(sqlName);
		stringBuffer.append(AFTER_NAME_PUBLIC);
		stringBuffer.append(xsType);
		stringBuffer.append(GET_PREFIX);
		stringBuffer.append(javaName);
		stringBuffer.append(GETTER_BODY_START);
		stringBuffer.append(xsType);
		stringBuffer.append(FROM_CMP_TYPE_GET);
		stringBuffer.append(cmpName);
		stringBuffer.append(GETTER_END_SETTER_START);
		stringBuffer.append(javaName);
		stringBuffer.append(SETTER_PARAM_OPEN);
		stringBuffer.append(xsType);
		stringBuffer.append(SETTER_PARAM_END);
		
		// Java type 'long' is handled specially
		if(type.equals("Long")){
			// Reset the cast function if needed
			String castingFunctionName = "getCmpTypeFrom" + xsType;
			// For timestamp metric types the conversion becomes getLongFrom plus the XS type; with
			// an XS type X the call reads getLongFromX instead of getCmpTypeFromX.
			if(CmpTypes.isTimestampMetricType(metricType)){
				castingFunctionName = "getLongFrom" + xsType;
			}
			
			// Worked trace: for a non-timestamp Long metric with XS type X and cmpName CmpAmount,
			// the setter declares "Long setVal = null;", tries "setVal =
			// ScalarFunctions.getCmpTypeFromX(val);", clamps in the two catch blocks, then calls
			// "setCmpAmount(setVal);".
			stringBuffer.append(LONG_SETTER_INDENT);
			stringBuffer.append(type);
			stringBuffer.append(LONG_SET_VAL_TRY);
			stringBuffer.append(castingFunctionName);
			stringBuffer.append(LONG_TOO_LARGE_CATCH);
			// The display name is placed inside a Java string literal in the generated code, so
			// quotes and backslashes in it are escaped.
			stringBuffer.append(NameUtils.escapeForJava(metric.getDisplayName()));
			stringBuffer.append(LONG_TOO_LARGE_HANDLER_END);
			stringBuffer.append(NameUtils.escapeForJava(metric.getDisplayName()));
			stringBuffer.append(LONG_TOO_SMALL_HANDLER_END);
			stringBuffer.append(cmpName);
			stringBuffer.append(LONG_SET_CALL_END);
		}
		else if(type.equals("Double")){
			// Same shape as the Long setter, but the conversion is always getCmpTypeFrom plus the
			// XS type and the catches use the decimal range exceptions.
			stringBuffer.append(DOUBLE_SETTER_INDENT);
			stringBuffer.append(type);
			stringBuffer.append(DOUBLE_SET_VAL_TRY);
			stringBuffer.append(xsType);
			stringBuffer.append(DOUBLE_TOO_LARGE_CATCH);
			stringBuffer.append(NameUtils.escapeForJava(metric.getDisplayName()));
			stringBuffer.append(DOUBLE_TOO_LARGE_HANDLER_END);
			stringBuffer.append(NameUtils.escapeForJava(metric.getDisplayName()));
			stringBuffer.append(DOUBLE_TOO_SMALL_HANDLER_END);
			stringBuffer.append(cmpName);
			stringBuffer.append(DOUBLE_SET_CALL_END);
		}
		else{
			// Default
			stringBuffer.append(DEFAULT_SETTER_BODY);
			// Any other CMP type is converted and stored in one statement with no range handling.
			stringBuffer.append(cmpName);
			stringBuffer.append("(ScalarFunctions.getCmpTypeFrom");
			stringBuffer.append(xsType);
			stringBuffer.append(CMP_TYPE_FROM_CALL_END);
		}
		
		// Timestamp?
		if(CmpTypes.isTimestampMetricType(metricType)){
			
			final String cmpTimestampName = "CmpTimestamp" + javaName;
			
			// Still inside the setter, the incoming value is converted again, this time to a
			// Timestamp, and stored in the CmpTimestamp field, so a generated set writes both CMP
			// fields.
			stringBuffer.append(TIMESTAMP_DISPLAY_START);
			stringBuffer.append(xsType);
			stringBuffer.append(TIMESTAMP_SETTER_START);
			stringBuffer.append(timestampCmpName);
			stringBuffer.append(TIMESTAMP_SETTER_END);
		}
		
		// Abstract accessors for the main CMP field use the CMP Java type; for a Long metric named
		// Amount they read "public abstract Long getCmpAmount();" and "public abstract void
		// setCmpAmount(Long val);".
		stringBuffer.append(ABSTRACT_GETTER_START);
		stringBuffer.append(type);
		stringBuffer.append(ABSTRACT_GET_PREFIX);
		stringBuffer.append(cmpName);
		stringBuffer.append(ABSTRACT_SETTER_START);
		stringBuffer.append(cmpName);
		stringBuffer.append(ABSTRACT_SETTER_PARAM_OPEN);
		stringBuffer.append(type);
		stringBuffer.append(ABSTRACT_PARAM_END);
		
		
		// Timestamp declaration?
		if(CmpTypes.isTimestampMetricType(metricType)){
			stringBuffer.append(TIMESTAMP_ABSTRACT_GETTER_START);
			stringBuffer.append(timestampCmpName);
			stringBuffer.append(TIMESTAMP_ABSTRACT_SETTER_START);
			stringBuffer.append(timestampCmpName);
			stringBuffer.append(TIMESTAMP_ABSTRACT_PARAM_END);
		}
		
		
		// Ends the fragment with a line break and one tab.
		stringBuffer.append(CLOSING_INDENT);
		return stringBuffer.toString();
	}
}
