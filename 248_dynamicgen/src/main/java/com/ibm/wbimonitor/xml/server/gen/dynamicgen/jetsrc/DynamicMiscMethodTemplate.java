/*
 * Generates the Java source text for two methods of a monitoring context implementation and
 * returns it as one string. The first is an on-time finder wrapper, emitted only when the context
 * has on-time triggers. The second is a getSQLName method, emitted for every context. The context
 * is read from the generator context property CURRENT_MONITORINGCONTEXT. generate() joins the
 * fixed TEXT_ fragments with names taken from the Java and SQL namespace helpers.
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
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

public class DynamicMiscMethodTemplate extends ServerGeneratorTemplate {
	/**
	 * Generated text uses the line separator of the JVM running the generator, so the emitted
	 * source gets that platform's line endings.
	 */
	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String TEXT_1 =  " " + NL + "        ";
	/**
	 * This fragment ends inside an open string literal of a generated trace call; generate()
	 * appends the entity Java name after it, and TEXT_3 closes the literal. The generated method
	 * logs any FinderException from findByOM_OnTimeEventEntry and rethrows it wrapped in an
	 * OMEJBException.
	 */
	protected final String TEXT_2 = NL + "	public Collection queryOM_OnTimeEventEntry(EventWrapper currentEvent) throws OMRuntimeException{" + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"queryOM_OnTimeEventEntry\", \"Entry\");" + NL + NL + "		Collection collection = null;" + NL + "		try {" + NL + "			collection = getHome().findByOM_OnTimeEventEntry();" + NL + "			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"queryOM_OnTimeEventEntry\", \"Found \" + collection.size() +\" Instances of ";
	protected final String TEXT_3 = "\");" + NL + "		} catch (FinderException e) {" + NL + "			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, LOGGER_NAME, \"queryOM_OnTimeEventEntry\", " + NL + "			     RuntimeBundleKeys.EJB_FINDER_EXCEPTION, new Object[]{\"";
	protected final String TEXT_4 = "\", e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});" + NL + "			throw new OMEJBException(e, \"Error in finding the bean: ";
	protected final String TEXT_5 = "\");" + NL + "		}" + NL + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"queryOM_OnTimeEventEntry\", \"Method Ended\");" + NL + "		return collection;" + NL + "	}";
	/**
	 * Together with TEXT_7 this emits a getSQLName() method; the table name inserted between the
	 * two fragments becomes its returned literal.
	 */
	protected final String TEXT_6 = NL + NL + "	public String getSQLName(){" + NL + "		return \"";
	protected final String TEXT_7 = "\";" + NL + "	}" + NL;
	protected final String TEXT_8 = NL;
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
    public DynamicMiscMethodTemplate(IServerGeneratorContext generatorContext,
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
    public DynamicMiscMethodTemplate(IServerGeneratorContext generatorContext) {
        this(generatorContext, null);
    }
    
	/**
	 * Output order is fixed: a leading whitespace fragment, then the optional on-time query
	 * method, then getSQLName and a trailing line separator.
	 */
	public String generate() {
		StringBuffer stringBuffer = new StringBuffer();
		
		stringBuffer.append(TEXT_1);
		
		// The cast requires the property to hold a MonitoringContextType; any other value ends
		// generation with a ClassCastException.
		MonitoringContextType mc = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
		
		
		JavaNameSpace javaNameSpace = getJavaNameSpace();
		SQLNamespaceHelper sqlNameSpace = new SQLNamespaceHelper(ServerGeneratorPlugin.getLogFileHandler());
		
		// entityName appears in the generated output only in the "Found N Instances of" trace
		// message.
		String entityName = javaNameSpace.getMonitoringContextJavaName(mc);
		String pkName = new StringBuffer()
    					.append(javaNameSpace.getMonitoringContextJavaName(mc))
    					.append("Key")
    					.toString();
		
		List types = new LinkedList(), argNames = new LinkedList(), metricNames = new LinkedList(); 
		for (Iterator it=mc.getMetric().iterator(); it.hasNext(); ) {
			final MetricType metric = (MetricType)it.next();
			if (metric.isIsPartOfKey()) {
				String paramName = NameUtils.uncapped(javaNameSpace.getMetricJavaName(metric));
				String paramType = CmpTypes.getJavaType(metric.getType().toString());
				types.add(paramType);
				argNames.add(paramName);
				metricNames.add(metric.getDisplayName());
			}
		}
		String sigString = "";
		String argString = "";
		String traceString = "";
		
		for (int i=0; i<types.size(); ++i) {
			sigString = new StringBuffer()
						.append(sigString) 
						.append(types.get(i)) 
						.append(" ") 
						.append(argNames.get(i))
						.toString();
			
			argString = new StringBuffer()
						.append(argString) 
						.append(argNames.get(i)) 
						.toString();
			
			traceString = new StringBuffer()
						.append(traceString) 
						.append("\"") 
						.append(metricNames.get(i)) 
						.append("\" + ") 
						.append(argNames.get(i)) 
						.toString();
			
			if (i < types.size() - 1) {
				sigString = new StringBuffer()
								.append(sigString)
								.append(", ")
								.toString();
				argString = new StringBuffer()
								.append(argString)
								.append(", ")
								.toString();
				traceString = new StringBuffer()
					.append(traceString)
					.append(" + ")
					.toString();
			}
		}
		
		
		// Only generate if there is an OnTime
		boolean hasOnTimeEvents = ModelUtil.getAllOnTimeTriggers(mc).size() > 0;	
		// When getAllOnTimeTriggers returns an empty collection, the whole
		// queryOM_OnTimeEventEntry method is left out of the output.
		if (hasOnTimeEvents){
			stringBuffer.append(TEXT_2);
			stringBuffer.append(entityName);
			stringBuffer.append(TEXT_3);
			// The display name is escaped because it lands inside Java string literals of the
			// generated code: once in the log parameters and once in the exception message.
			stringBuffer.append(NameUtils.escapeForJava(mc.getDisplayName()));
			stringBuffer.append(TEXT_4);
			stringBuffer.append(NameUtils.escapeForJava(mc.getDisplayName()));
			stringBuffer.append(TEXT_5);
		}
		
		// Always generate the getSQLName method for every context impl		
		stringBuffer.append(TEXT_6);
		// The table name comes from SQLNamespaceHelper, so it matches the name the SQL side
		// derives for the same context.
		stringBuffer.append(sqlNameSpace.getTableNameForMonitoringContext(mc));
		stringBuffer.append(TEXT_7);
		stringBuffer.append(TEXT_8);
		
		return stringBuffer.toString();
	}
	
}
