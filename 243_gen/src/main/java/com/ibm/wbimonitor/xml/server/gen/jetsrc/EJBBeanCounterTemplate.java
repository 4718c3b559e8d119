/*
 * Produces Java source text for a counter's increment, decrement and reset methods, to be placed
 * in a generated bean. The counter comes from the COUNTER template parameter, and its Java name
 * from the name space is written into every method name and every getter and setter call. The
 * arithmetic relies on XsInteger add and subtract with ONE, and reset sets ZERO.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

/**
 * This template creator generates the increment, decrement and reset
 * methods for a counter.
 */
public class EJBBeanCounterTemplate extends ServerGeneratorTemplate {

	protected final String NL = System.getProperties().getProperty(
			"line.separator");
	protected final String TEXT_1 = " " + NL + "        ";
	/**
	 * Begins a line comment in the generated code, so the counter's display name becomes a comment
	 * above the methods.
	 */
	protected final String TEXT_2 = NL + NL + "\t// ";
	protected final String TEXT_3 = NL + "\tpublic void increment";
	/**
	 * With Java name "Orders" the output is incrementOrders(){
	 * setOrders(getOrders().add(XsInteger.ONE)); }, so the target class needs getOrders and
	 * setOrders for the generated code to compile.
	 */
	protected final String TEXT_4 = "(){" + NL + "\t\tset";
	protected final String TEXT_5 = "(get";
	protected final String TEXT_6 = "().add(XsInteger.ONE));" + NL + "\t}"
			+ NL + "\tpublic void decrement";
	protected final String TEXT_7 = "(){" + NL + "\t\tset";
	protected final String TEXT_8 = "(get";
	protected final String TEXT_9 = "().subtract(XsInteger.ONE));" + NL + "\t}"
			+ NL + "\tpublic void reset";
	protected final String TEXT_10 = "(){" + NL + "\t\tset";
	protected final String TEXT_11 = "(XsInteger.ZERO);" + NL + "\t}";

	public EJBBeanCounterTemplate(IServerGeneratorContext generatorContext,
			IContributor contributor) {
		super(generatorContext, contributor);
	}

	public EJBBeanCounterTemplate(IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}

	public String generate() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(TEXT_1);

		MonitoringContextType monitoringContext = (MonitoringContextType) getGeneratorContext()
				.getPropertyValue("CURRENT_MONITORINGCONTEXT");
		// COUNTER must be set before generate; a null counter fails with NullPointerException by
		// counter.getDisplayName() at the latest.
		CounterType counter = (CounterType) templateParameters.get("COUNTER");
		String counterJavaName = getJavaNameSpace()
				.getCounterJavaName(counter);

		stringBuffer.append(TEXT_2);
		stringBuffer.append(counter.getDisplayName());
		stringBuffer.append(TEXT_3);
		// All nine name slots take the same Java name, so the method names and the accessors they
		// call always agree.
		stringBuffer.append(counterJavaName);
		stringBuffer.append(TEXT_4);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(TEXT_5);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(TEXT_6);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(TEXT_7);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(TEXT_8);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(TEXT_9);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(TEXT_10);
		stringBuffer.append(counterJavaName);
		stringBuffer.append(TEXT_11);
		return stringBuffer.toString();
	}
}
