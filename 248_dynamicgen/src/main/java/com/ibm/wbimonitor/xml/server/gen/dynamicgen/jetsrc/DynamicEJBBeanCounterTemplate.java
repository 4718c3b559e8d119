/*
 * Builds the Java source fragment that the dynamic EJB bean class gets for one counter of the
 * monitoring model. generate reads the counter from the "COUNTER" template parameter and derives
 * its Java name, CMP field name and SQL column name. It then concatenates the fixed text pieces
 * declared as fields with those names, in one set order. The pieces only form valid Java when
 * appended in exactly that order.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.SQLNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

import java.util.logging.Logger;

public class DynamicEJBBeanCounterTemplate extends ServerGeneratorTemplate{

	/**
	 * This template generates the code for a counter 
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
	/**
	 * Closes the getter's return statement and body, then opens the public setter signature; the
	 * setter's name is appended directly after this piece.
	 */
	protected final String GETTER_END_SETTER_START = new StringBuffer("());")
		.append(NL)
		.append("\t}")
		.append(NL)
		.append("\tpublic void set").toString();
	protected final String SETTER_PARAM_OPEN = "(";
	protected final String SETTER_BODY_START = new StringBuffer(" val){")
		.append(NL)
		.append("\t\tset").toString();
	protected final String CMP_TYPE_FROM_CALL = "(ScalarFunctions.getCmpTypeFrom";
	/**
	 * Closes the setter body and begins the abstract CMP getter, whose return type is fixed to
	 * Long for every counter.
	 */
	protected final String SETTER_END_ABSTRACT_GET = new StringBuffer("(val));")
		.append(NL)
		.append("\t}")
		.append(NL)
		.append("\tpublic abstract Long get").toString();
	protected final String ABSTRACT_SETTER_START = new StringBuffer("();")
		.append(NL)
		.append("\tpublic abstract void set").toString();
	protected final String ABSTRACT_SETTER_END = "(Long val);";
 
	
	/**
	 * The copyrights for this template
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

	
	/**
	 * Static, so shared by all instances; each constructor call replaces it with the logger named
	 * after the runtime class and hands it to ServerGeneratorPlugin.addLogFileHandler.
	 */
	private static Logger logger = null;
	private static String LOGGER_NAME = null;
	
	/**
	 * Creates the template that generates a code fragment for a counter in the dynamic EJB bean class.
	 */
	public DynamicEJBBeanCounterTemplate(IServerGeneratorContext generatorContext, IContributor c) {
		super(generatorContext, c);

		LOGGER_NAME = this.getClass().getName();
		logger = Logger.getLogger(LOGGER_NAME);
		ServerGeneratorPlugin.addLogFileHandler(logger);
	}

	public DynamicEJBBeanCounterTemplate(IServerGeneratorContext generatorContext) {
		this (generatorContext, null);
	}


	public String generate(){
		final StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(INDENT_PREFIX);
		
		// The parameter must hold a CounterType; any other object makes this cast throw a
		// ClassCastException.
		CounterType counter = (CounterType)templateParameters.get("COUNTER");
		
		SQLNamespaceHelper sqlNameSpace = new SQLNamespaceHelper(ServerGeneratorPlugin.getLogFileHandler());
		
		// Find the name of the counter
		final String javaName = NameUtils.capped(getJavaNameSpace().getCounterJavaName(counter));
		final String cmpName = "Cmp" + NameUtils.capped(javaName);
		final String sqlName = sqlNameSpace.getColumnNameForCounter(counter);

		
		
		// Counters are always exposed as XsInteger, while metrics take their type from the model.
		final String xsType = "XsInteger";
		

			
		// Now generate the code
		
		

		
		stringBuffer.append(COMMENT_START);
		// Worked trace: with display name Orders, column ORD_CNT, javaName Count1 and cmpName
		// CmpCount1, the appends yield "// Orders(ORD_CNT)", then "public XsInteger getCount1(){
		// return ScalarFunctions.getXsIntegerFromCmpType(getCmpCount1()); }", then "public void
		// setCount1(XsInteger val){ setCmpCount1(ScalarFunctions.getCmpTypeFromXsInteger(val));
		// }", then abstract getCmpCount1 returning Long and setCmpCount1 taking Long.
		stringBuffer.append(counter.getDisplayName());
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
		stringBuffer.append(SETTER_BODY_START);
		stringBuffer.append(cmpName);
		stringBuffer.append(CMP_TYPE_FROM_CALL);
		stringBuffer.append(xsType);
		stringBuffer.append(SETTER_END_ABSTRACT_GET);
		stringBuffer.append(cmpName);
		stringBuffer.append(ABSTRACT_SETTER_START);
		stringBuffer.append(cmpName);
		stringBuffer.append(ABSTRACT_SETTER_END);
		
		return stringBuffer.toString();
	}
}
