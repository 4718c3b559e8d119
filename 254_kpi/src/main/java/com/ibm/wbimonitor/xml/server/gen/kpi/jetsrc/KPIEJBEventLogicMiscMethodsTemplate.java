/*
 * Produces the source of the generated event entry logic class's constructor, its home lookup and
 * its identity getters. generate() gathers the monitor that holds the resource, the current KPI
 * context and its Java name, and three string properties: the JNDI path, the model GUID and the
 * model version. It then interleaves these with the fixed text. The generated constructor creates
 * kpiContext through getHome().create() and wraps any failure in OMRuntimeException. getHome()
 * looks up the home on first use and caches it in fHome. The getters return the monitor and
 * context values as quoted literals.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

public class KPIEJBEventLogicMiscMethodsTemplate extends ServerGeneratorTemplate {

	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String TEXT_1 = " ";
	protected final String TEXT_2 = NL + "    /**" + NL + "     * Creates an instance using the idGenerator. " + NL + "     * @param idGenerator used to generate ids" + NL + "     */" + NL + "    public ";
	protected final String TEXT_3 = "EventEntryLogic(MonitorContextIdFactoryLocal idGenerator) throws OMRuntimeException{" + NL + "        try {" + NL + "        \tkpiContext = (";
	protected final String TEXT_4 = ")getHome().create();\t" + NL + "        }" + NL + "        catch (Exception e){" + NL + "        \tthrow new OMRuntimeException(e);" + NL + "        }" + NL + "    }" + NL + NL + "    /**" + NL + "     * Get the Home for the current monitoring context type" + NL + "     */" + NL + "    private ";
	protected final String TEXT_5 = "Home getHome() {" + NL + "        if (fHome == null) {" + NL + "            fHome = (";
	protected final String TEXT_6 = "Home) EJBLookup.directLocalLookup(\"ejb/";
	protected final String TEXT_7 = "/";
	protected final String TEXT_8 = "/";
	protected final String TEXT_9 = "/";
	protected final String TEXT_10 = "Home\", ";
	protected final String TEXT_11 = "Home.class);" + NL + "        }" + NL + "        return fHome;" + NL + "    }" + NL + NL + "    /* (non-Javadoc)" + NL + "     * @see com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler#getConfig()" + NL + "     */" + NL + "    public Config getConfig() {" + NL + "        return CONFIG;" + NL + "    }" + NL + NL + "\tpublic String getModelID(){" + NL + "\t\treturn \"";
	protected final String TEXT_12 = "\";" + NL + "\t}" + NL + "\tpublic String getModelName(){" + NL + "\t\treturn \"";
	protected final String TEXT_13 = "\";" + NL + "\t}" + NL + "\tpublic String getModelVersion(){" + NL + "\t\treturn \"";
	protected final String TEXT_14 = "\";" + NL + "\t}" + NL + "\tpublic String getContextID(){" + NL + "\t\treturn \"";
	protected final String TEXT_15 = "\";" + NL + "\t}" + NL + "\tpublic String getContextName(){" + NL + "\t\treturn \"";
	protected final String TEXT_16 = "\";" + NL + "\t}" + NL + "\tpublic String getInstanceID(){" + NL + "\t\treturn null;" + NL + "\t}" + NL + NL + "    public String getLoggerPrefix() {" + NL + "        return com.ibm.wbimonitor.MonitoringModel.PREFIX;" + NL + "    }" + NL + "    ";
	protected final String TEXT_17 = NL;

	public KPIEJBEventLogicMiscMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
		super(generatorContext, contributor);
	}

	public KPIEJBEventLogicMiscMethodsTemplate(IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}
	
	/**
	 * Generates the constructor and other methods in the bean 
	 */
	public String generate() {
    StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append(TEXT_1);

		// The monitor supplies the model id, display name and timestamp that the generated getters
		// return.
		MonitorType monitorType = ModelUtil.getMonitor(getGeneratorContext().getResource());	//Monitor that contains the kpiContext
		KPIContextType kpicontext = (KPIContextType) getGeneratorContext().getPropertyValue( // $NON-NLS-1$
				"CURRENT_KPICONTEXT"); // $NON-NLS-1$
		
		String kpiContextJavaName = getJavaNameSpace()
				.getKPIContextJavaName(kpicontext);
		
		// These three properties are cast to String and are used only to build the JNDI lookup
		// name below.
		String targetJNDIPath =  (String) getGeneratorContext().getPropertyValue("CONTEXT_TARGET_KPI_BEAN_JNDI"); // $NON-NLS-1$
		String guid = (String) getGeneratorContext().getPropertyValue("CONTEXT_MODEL_GUID"); // $NON-NLS-1$
		String version = (String) getGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION"); // $NON-NLS-1$

    stringBuffer.append(TEXT_2);
    stringBuffer.append(kpiContextJavaName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(kpiContextJavaName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(kpiContextJavaName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(kpiContextJavaName);
    // The lookup name is assembled from parts here. Example: path p, GUID g, version v and Java
    // name Foo give "ejb/p/g/v/FooHome", looked up as FooHome.class.
    stringBuffer.append("Home) EJBLookup.directLocalLookup(\"ejb/");
    stringBuffer.append(targetJNDIPath);
    stringBuffer.append("/");
    stringBuffer.append(guid);
    stringBuffer.append("/");
    stringBuffer.append(version);
    stringBuffer.append("/");
    stringBuffer.append(kpiContextJavaName);
    stringBuffer.append("Home\", ");
    stringBuffer.append(kpiContextJavaName);
    stringBuffer.append(TEXT_11);
    // Each value is placed verbatim between double quotes in the generated code, so it must be
    // valid content for a Java string literal.
    stringBuffer.append(monitorType.getId());
    stringBuffer.append(TEXT_12);
    stringBuffer.append(monitorType.getDisplayName());
    stringBuffer.append(TEXT_13);
    // The generated getModelVersion returns the monitor timestamp, not the CONTEXT_MODEL_VERSION
    // property; that property appears only in the JNDI path.
    stringBuffer.append(monitorType.getTimestamp());
    stringBuffer.append(TEXT_14);
    stringBuffer.append(kpicontext.getId());
    stringBuffer.append(TEXT_15);
    stringBuffer.append(kpicontext.getDisplayName());
    // The closing text makes getInstanceID return null and getLoggerPrefix return
    // MonitoringModel.PREFIX.
    stringBuffer.append(TEXT_16);
    stringBuffer.append(TEXT_17);
    return stringBuffer.toString();
  }
}
