/*
 * Generates the Java source of a protected query method for one inbound event. The method calls
 * the home finder with arguments derived from the event's correlation predicate. generate() reads
 * the event from the INBOUND_EVENT template parameter and takes its containing monitoring context.
 * It converts the predicate to EJB-QL with EJBQLExpressionConverter. It then walks the converter's
 * parameter type and generation lists in step, emitting one local variable per finder argument.
 * XS-typed parameters are held in an xsValN local and converted to a CMP type, with overflow
 * clamped for Long and Double, before the finder call, traces and error handling are appended.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.CmpTypes;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.EJBQLExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.SQLNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * This class writes the query method for a monitoring context.
 * 
 * Method name is queryX(..) where X is the event entry name.
 * 
 * Method calls the finder method in the Home interface findByX(...)
 *
 */
public class DynamicQueryMethodTemplate extends ServerGeneratorTemplate {
	/**
	 * Generated text uses the line separator of the JVM running the generator.
	 */
	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String TEXT_1 =  " " + NL + "        ";
	protected final String TEXT_2 = NL + "	// ";
	protected final String TEXT_3 = ":  ";
	protected final String TEXT_4 = NL + "	protected Collection ";
	/**
	 * TEXT_4 through TEXT_6 open the generated method; the query name is inserted both as the
	 * method name and as the method argument of the entry trace.
	 */
	protected final String TEXT_5 = "(EventWrapper currentEvent) throws OMRuntimeException{" + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	protected final String TEXT_6 = "\", \"Entry\");" + NL + NL + "		Collection collection = null;" + NL + "		try {" + NL + "			// here we will call the finder with the arguments";
	protected final String TEXT_7 = NL + "			";
	protected final String TEXT_8 = " xsVal";
	protected final String TEXT_9 = " = ";
	protected final String TEXT_10 = ";" + NL + "			";
	protected final String TEXT_11 = " ";
	protected final String TEXT_12 = " = null;";
	protected final String TEXT_13 = NL + "		try{" + NL + "			";
	protected final String TEXT_14 = " = ";
	/**
	 * The generated Long conversion is clamped: IntegerTooLargeException sets valN to
	 * Long.MAX_VALUE and IntegerTooSmallException to Long.MIN_VALUE, each after reporting the
	 * original xsValN text through handleNumberOutOfRange.
	 */
	protected final String TEXT_15 = ";" + NL + "		} catch(IntegerTooLargeException e){" + NL + "			handleNumberOutOfRange(xsVal";
	protected final String TEXT_16 = ".toString());" + NL + "			";
	protected final String TEXT_17 = " = new Long(Long.MAX_VALUE);" + NL + "		} catch(IntegerTooSmallException e){" + NL + "			handleNumberOutOfRange(xsVal";
	protected final String TEXT_18 = ".toString());" + NL + "			";
	protected final String TEXT_19 = " = new Long(Long.MIN_VALUE);" + NL + "		}" + NL;
	protected final String TEXT_20 = NL + "		try{" + NL + "			";
	protected final String TEXT_21 = " = ScalarFunctions.getCmpTypeFrom";
	protected final String TEXT_22 = "(xsVal";
	/**
	 * The low-side Double clamp uses -Double.MAX_VALUE because Double.MIN_VALUE is the smallest
	 * positive double, not the most negative one.
	 */
	protected final String TEXT_23 = ");" + NL + "		} catch(DecimalTooLargeException e){" + NL + "			handleNumberOutOfRange(xsVal";
	protected final String TEXT_24 = ".toString());" + NL + "			";
	protected final String TEXT_25 = " = new Double(Double.MAX_VALUE);" + NL + "		} catch(DecimalTooSmallException e){" + NL + "			handleNumberOutOfRange(xsVal";
	protected final String TEXT_26 = ".toString());" + NL + "			";
	protected final String TEXT_27 = " = new Double(-Double.MAX_VALUE);" + NL + "		}" + NL;
	protected final String TEXT_28 = NL + "		";
	protected final String TEXT_29 = " = ScalarFunctions.getCmpTypeFrom";
	protected final String TEXT_30 = "(xsVal";
	protected final String TEXT_31 = ");";
	protected final String TEXT_32 = NL + "			";
	protected final String TEXT_33 = " val";
	protected final String TEXT_34 = " = ";
	protected final String TEXT_35 = ";";
	protected final String TEXT_36 = "			";
	protected final String TEXT_37 = NL + "			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
	protected final String TEXT_38 = "\", \"Query: ";
	protected final String TEXT_39 = "\");" + NL + "			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
	protected final String TEXT_40 = "\", \"From: ";
	/**
	 * Closes the Params trace literal, so the traceString built in generate() can be concatenated
	 * directly after it.
	 */
	protected final String TEXT_41 = " Params: \"";
	protected final String TEXT_42 = ");" + NL + "			collection = getHome().";
	protected final String TEXT_43 = "(";
	protected final String TEXT_44 = ");" + NL + "			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	protected final String TEXT_45 = "\", \"Found \" + collection.size() +\" Instances of ";
	protected final String TEXT_46 = "\");" + NL + "		} catch (FinderException e) {" + NL + "			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, LOGGER_NAME, \"";
	protected final String TEXT_47 = "\", " + NL + "			     RuntimeBundleKeys.EJB_FINDER_EXCEPTION, new Object[]{\"";
	protected final String TEXT_48 = "\", e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});" + NL + "			throw new OMEJBException(e, \"Error in finding the bean: ";
	protected final String TEXT_49 = "\");" + NL + "		}" + NL + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	protected final String TEXT_50 = "\", \"Method Ended\");" + NL + "		return collection;" + NL + "	}";
	protected final String TEXT_51 = NL;
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; 

    /**
     * The logger for this class.
     */
    private static Logger logger = null;
    
    /**
     * The name of the logger for this class.
     */
    private static String LOGGER_NAME = null;
    
	   /**
     * Class constructor
     */
    public DynamicQueryMethodTemplate(IServerGeneratorContext generatorContext,
                         IContributor parent) {
    	super(generatorContext, parent);
    	// These fields are static and are reassigned on every construction, so all instances share
    	// the logger named after the runtime class of the most recently built one.
    	LOGGER_NAME = this.getClass().getName();
    	logger = Logger.getLogger(LOGGER_NAME);
    	ServerGeneratorPlugin.addLogFileHandler(logger);
    }

    /**
     * Class constructor
     */
    public DynamicQueryMethodTemplate(IServerGeneratorContext generatorContext) {
        this(generatorContext, null);
    }
    

	public String generate() {
		StringBuffer stringBuffer = new StringBuffer();
		
		stringBuffer.append(TEXT_1);
		
		// templateParameters must map INBOUND_EVENT to an InboundEventType. The event's EMF
		// container is cast to MonitoringContextType, so an event not held directly by a
		// monitoring context fails with a ClassCastException.
		InboundEventType inboundEvent = (InboundEventType)templateParameters.get("INBOUND_EVENT"); 
		
		MonitoringContextType mc = (MonitoringContextType)inboundEvent.eContainer();
		
		NameUtils.getMonitoringModel(mc);
		// The model version and the target bean package are passed unchanged to the EJB-QL
		// converter.
		String version = (String)getGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
		
		
		JavaNameSpace javaNameSpace = getJavaNameSpace();
		SQLNamespaceHelper sqlNameSpace = new SQLNamespaceHelper(ServerGeneratorPlugin.getLogFileHandler());
    	
		String packageContext = (String)getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");
    	
		// queryName is "query" followed by NameUtils.capped of the event's Java name, and
		// finderName is "findBy" followed by the same text. The generated query method and the
		// home finder it calls therefore share a suffix.
		String queryName = new StringBuffer()
			.append("query")
			.append(NameUtils.capped(javaNameSpace.getInboundEventJavaName(inboundEvent)))
			.toString();
		
		String finderName = new StringBuffer()
    					.append("findBy")
    					.append(NameUtils.capped(javaNameSpace.getInboundEventJavaName(inboundEvent)))
    					.toString();
		
		String interfaceName = NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(mc));
		
		// An event without a correlation predicate gives a null expression, which is still handed
		// to the converter.
		String expression = (inboundEvent.getCorrelationPredicate() != null)? inboundEvent.getCorrelationPredicate().getExpression() : null; 
		EJBQLExpressionConverter converter = new EJBQLExpressionConverter(expression, mc, javaNameSpace, packageContext, version);
		String query="";
		
		try {
			// A conversion failure is logged at SEVERE together with the expression and rethrown
			// unchecked. A checked exception is wrapped in a RuntimeException, so generate() keeps
			// its signature and returns no partial text.
			query = converter.convert();
		}
		catch (Exception e) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, LOGGER_NAME, "", new StringBuffer()
						.append("Error building EJB-QL for: ")
						.append(expression)
						.toString(), 
						e);
			
			RuntimeException thrower = (e instanceof RuntimeException)?(RuntimeException)e:new RuntimeException(e);
			
			// Rethrow, this will stop generation as this was called from the template.
			throw thrower;
		}
		
		// The query is written unescaped into a generated // comment line. The FINEST trace later
		// uses the escaped form because there it sits inside a string literal.
		stringBuffer.append(TEXT_2);
		stringBuffer.append(inboundEvent.getDisplayName());
		stringBuffer.append(TEXT_3);
		stringBuffer.append(query);
		stringBuffer.append(TEXT_4);
		stringBuffer.append(queryName);
		stringBuffer.append(TEXT_5);
		stringBuffer.append(queryName);
		stringBuffer.append(TEXT_6);
		
		String finderArgs = "";
		String traceString = "";
		// The two lists are read in parallel: element i of paramJavaTypes pairs with element i of
		// paramJavaGenerations. The generations list must be at least as long as the types list,
		// or get() throws IndexOutOfBoundsException.
		List paramJavaTypes = converter.getParameterJavaTypes();
		List paramJavaGenerations = converter.getParameterJavaGeneration();
		
		// argCounter starts at 1, so the generated locals are val1, val2 and so on, plus xsVal1,
		// xsVal2 and so on. The finder always receives the valN local, whichever branch declared
		// it.
		int argCounter = 1;
		for (Iterator iter = paramJavaTypes.iterator(); iter.hasNext();) {
			String currParamJavaType = (String) iter.next();
			String argName = new StringBuffer("val").append(argCounter).toString();
			String paramGeneration = (String)paramJavaGenerations.get(argCounter-1);
			
			// For XS types the generation expression is first stored in xsValN of the XS type.
			// valN of the mapped CMP type is then declared as null, and one of the three branches
			// below emits the conversion into it.
			if (CmpTypes.isXsType(currParamJavaType)) {
				// The java type is a XS type, so we'll need to convert to a CMP type
				String paramType = CmpTypes.getJavaTypeFromXsType(currParamJavaType);
				String paramName = new StringBuffer("val").append(argCounter).toString();
				
				if (logger.isLoggable(Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "", new StringBuffer().append("with paramName=")
						.append(paramName)
						.append(" expression=")
						.append(paramGeneration)
						.append(" and type=")
						.append(paramType)
						.toString());
				
				// Local variable for the xsType
				stringBuffer.append(TEXT_7);
				stringBuffer.append(currParamJavaType);
				stringBuffer.append(TEXT_8);
				stringBuffer.append(argCounter);
				stringBuffer.append(TEXT_9);
				stringBuffer.append(paramGeneration);
				stringBuffer.append(TEXT_10);
				stringBuffer.append(paramType);
				stringBuffer.append(TEXT_11);
				stringBuffer.append(paramName);
				stringBuffer.append(TEXT_12);
				
				// Code to convert the xsType to a CmpType
				// If the instance to be converted is a Number, wrap it 
				// in a try/catch for either a Decimal (Double) or Integer (Long)
				// range exception
				if (paramType.equals("Long")) {
					if (logger.isLoggable(Level.FINEST))
						logger.logp(Level.FINEST, LOGGER_NAME, "", "its a Long, check for overflow");
					
					String conversionExpression = new StringBuffer()
						.append("ScalarFunctions.getCmpTypeFrom")
						.append(currParamJavaType)
						.append("(xsVal")
						.append(argCounter)
						.append(")")
						.toString();
					
					// Timestamp values are boxed from getTime(): for argument 2 the expression
					// becomes new Long(ScalarFunctions.getCmpTypeFrom<XsType>(xsVal2).getTime()).
					if (CmpTypes.isTimestampXsType(currParamJavaType)) {
						// For timestamp types wrap the converted value's time in a Long.
						conversionExpression = new StringBuffer()
							.append("new Long(")
							.append(conversionExpression)
							.append(".getTime())")
							.toString();
					}
					
					stringBuffer.append(TEXT_13);
					stringBuffer.append(paramName);
					stringBuffer.append(TEXT_14);
					stringBuffer.append(conversionExpression);
					stringBuffer.append(TEXT_15);
					stringBuffer.append(argCounter);
					stringBuffer.append(TEXT_16);
					stringBuffer.append(paramName);
					stringBuffer.append(TEXT_17);
					stringBuffer.append(argCounter);
					stringBuffer.append(TEXT_18);
					stringBuffer.append(paramName);
					stringBuffer.append(TEXT_19);
				}
				else if (paramType.equals("Double")) {
					if (logger.isLoggable(Level.FINEST))
						logger.logp(Level.FINEST, LOGGER_NAME, "", "its a Double, check for overflow");
					
					stringBuffer.append(TEXT_20);
					stringBuffer.append(paramName);
					stringBuffer.append(TEXT_21);
					stringBuffer.append(currParamJavaType);
					stringBuffer.append(TEXT_22);
					stringBuffer.append(argCounter);
					stringBuffer.append(TEXT_23);
					stringBuffer.append(argCounter);
					stringBuffer.append(TEXT_24);
					stringBuffer.append(paramName);
					stringBuffer.append(TEXT_25);
					stringBuffer.append(argCounter);
					stringBuffer.append(TEXT_26);
					stringBuffer.append(paramName);
					stringBuffer.append(TEXT_27);
				}
				else {
					if (logger.isLoggable(Level.FINEST))
						logger.logp(Level.FINEST, LOGGER_NAME, "", "its not a Long or a Double, don't check for overflow");
					
					stringBuffer.append(TEXT_28);
					stringBuffer.append(paramName);
					stringBuffer.append(TEXT_29);
					stringBuffer.append(currParamJavaType);
					stringBuffer.append(TEXT_30);
					stringBuffer.append(argCounter);
					stringBuffer.append(TEXT_31);
				}
			}
			else {
				stringBuffer.append(TEXT_32);
				stringBuffer.append(currParamJavaType);
				stringBuffer.append(TEXT_33);
				stringBuffer.append(argCounter);
				stringBuffer.append(TEXT_34);
				stringBuffer.append(paramGeneration);
				stringBuffer.append(TEXT_35);
			}
			stringBuffer.append(TEXT_36);
			
			finderArgs = new StringBuffer()
				.append(finderArgs)
				.append(argName)
				.toString();
			
			// With two parameters traceString becomes + ", val1=" + val1 + ", val2=" + val2, which
			// is appended after the Params literal to complete the FINEST trace argument.
			traceString = new StringBuffer()
				.append(traceString)
				.append(" + \", ")
				.append(argName)
				.append("=\" + ")
				.append(argName)
				.toString();
				
			// The separator is added only between arguments: two parameters give "val1, val2", and
			// none gives an empty finder argument list.
			if (iter.hasNext()) {
				finderArgs = new StringBuffer()
					.append(finderArgs)
					.append(", ")
					.toString();
			}
			
			argCounter++;
		}

		// Emits the remaining output in order: two FINEST traces (query; table name and parameter
		// values), the finder call, a FINER count trace naming the interface, and the
		// FinderException handler that rethrows as OMEJBException.
		stringBuffer.append(TEXT_37);
		stringBuffer.append(queryName);
		stringBuffer.append(TEXT_38);
		stringBuffer.append(NameUtils.escapeForJava(query));
		stringBuffer.append(TEXT_39);
		stringBuffer.append(queryName);
		stringBuffer.append(TEXT_40);
		stringBuffer.append(sqlNameSpace.getTableNameForMonitoringContext(mc));
		stringBuffer.append(TEXT_41);
		stringBuffer.append(traceString);
		stringBuffer.append(TEXT_42);
		stringBuffer.append(finderName);
		stringBuffer.append(TEXT_43);
		stringBuffer.append(finderArgs);
		stringBuffer.append(TEXT_44);
		stringBuffer.append(queryName);
		stringBuffer.append(TEXT_45);
		stringBuffer.append(interfaceName);
		stringBuffer.append(TEXT_46);
		stringBuffer.append(queryName);
		stringBuffer.append(TEXT_47);
		// The display name is escaped because it lands inside generated string literals, in the
		// log parameters and in the exception message.
		stringBuffer.append(NameUtils.escapeForJava(mc.getDisplayName()));
		stringBuffer.append(TEXT_48);
		stringBuffer.append(NameUtils.escapeForJava(mc.getDisplayName()));
		stringBuffer.append(TEXT_49);
		stringBuffer.append(queryName);
		stringBuffer.append(TEXT_50);
		stringBuffer.append(TEXT_51);
		return stringBuffer.toString();
    }

	
}
