/*
 * Builds the Java source text for the miscellaneous methods of a session bean that serves one KPI
 * context. It emits a triggerSituation switch with one case per trigger, fixed getters for model
 * and context identity, EJB lifecycle methods, and typed getter/setter pairs for each KPI, its
 * target and each range's start and end values. It ends with a clearKpis method that sets those
 * same fields to null. generate() reads the monitor model and the current KPI context from the
 * generator context, then appends constant TEXT_n fragments interleaved with names taken from the
 * Java namespace into one buffer. The generator context must already hold the CURRENT_KPICONTEXT
 * and CONTEXT_OBSERVATION_MANAGER_TARGET_PACKAGE_NAME properties when generate() is called.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.RangesType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * The TEXT_n constants are the fixed pieces of generated code, in output order; generate() appends
 * dynamic names between them, so changing one fragment's boundary requires matching changes in the
 * append sequence.
 */
public class KPIEJBBeanMiscMethodsTemplate extends ServerGeneratorTemplate {
	/**
	 * Read once per instance from the generating JVM, so the emitted source uses that machine's
	 * line ending.
	 */
	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String TEXT_1 = " ";
	protected final String TEXT_2 = NL + NL + "\t/* (non-Javadoc)" + NL + "\t * @see com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContextInterface#triggerSituation(java.util.List, java.util.List, java.util.List, int)" + NL + "\t */" + NL + "    public void triggerSituation(List situationList, List terminateList, int situationID) throws OMRuntimeException {" + NL + "        switch (situationID) {";
	/**
	 * TEXT_3 to TEXT_5 form one switch case per trigger, with the upper-cased trigger name as the
	 * label and the unchanged name after "trigger" as the method called.
	 */
	protected final String TEXT_3 = NL + "\t\tcase ";
	protected final String TEXT_4 = " : trigger";
	protected final String TEXT_5 = "(situationList, terminateList); break;";
	/**
	 * Closes the switch and opens getModelID's string literal; TEXT_7 to TEXT_10 each close one
	 * quoted return and open the next, so every value appended between them lands inside a Java
	 * string literal.
	 */
	protected final String TEXT_6 = NL + "        }" + NL + "    }" + NL + "    " + NL + "\t/* (non-Javadoc)" + NL + "\t * @see com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler#getConfig()" + NL + "\t */" + NL + "\tpublic Config getConfig() {" + NL + "\t\treturn CONFIG;" + NL + "\t}" + NL + NL + "\tpublic String getModelID(){" + NL + "\t\treturn \"";
	protected final String TEXT_7 = "\";" + NL + "\t}" + NL + "\tpublic String getModelName(){" + NL + "\t\treturn \"";
	protected final String TEXT_8 = "\";" + NL + "\t}" + NL + "\tpublic String getModelVersion(){" + NL + "\t\treturn \"";
	protected final String TEXT_9 = "\";" + NL + "\t}" + NL + "\tpublic String getContextID(){" + NL + "\t\treturn \"";
	protected final String TEXT_10 = "\";" + NL + "\t}" + NL + "\tpublic String getContextName(){" + NL + "\t\treturn \"";
	/**
	 * The generated getInstanceID always returns null, and getLoggerPrefix refers to PREFIX of a
	 * MonitoringModel class in the package appended just before TEXT_12.
	 */
	protected final String TEXT_11 = "\";" + NL + "\t}" + NL + "\tpublic String getInstanceID(){" + NL + "\t\treturn null;" + NL + "\t}" + NL + NL + "\tpublic String getLoggerPrefix(){" + NL + "        return ";
	/**
	 * The generated ejbCreate rethrows a CreateException unchanged and wraps any other exception
	 * from initialize() in a new CreateException after a warning log; the activate, passivate and
	 * remove methods are empty.
	 */
	protected final String TEXT_12 = ".MonitoringModel.PREFIX;" + NL + "    }" + NL + "    " + NL + "    public void ejbCreate() throws CreateException {" + NL + "    \ttry {" + NL + "    \t\tinitialize();" + NL + "    \t} catch(Exception e){" + NL + "            if (logger.isLoggable(WsLevel.WARNING))" + NL + "                logger.logp(WsLevel.WARNING, LOGGER_NAME, \"ejbCreate()\", \"Exception in ejbCreate. Caused by: \" + e.toString());" + NL + "            throw (e instanceof CreateException) ? (CreateException) e : new CreateException(e.toString());" + NL + "    \t} " + NL + "    }" + NL + NL + "    public void ejbActivate() throws EJBException, RemoteException {" + NL + NL + "    }" + NL + NL + "    public void ejbPassivate() throws EJBException, RemoteException {" + NL + NL + "    }" + NL + NL + "    public void ejbRemove() throws EJBException, RemoteException {" + NL + NL + "    }" + NL + NL + "    /**" + NL + "     * getSessionContext" + NL + "     */" + NL + "     public javax.ejb.SessionContext getSessionContext() {" + NL + "        return mySessionCtx;" + NL + "     }" + NL + NL + "    /**" + NL + "     * setSessionContext" + NL + "     */" + NL + "    public void setSessionContext(javax.ejb.SessionContext ctx) {" + NL + "       mySessionCtx = ctx;" + NL + "    }" + NL + "    ";
	/**
	 * TEXT_13 to TEXT_20 produce the plain KPI field accessors, where the field, getter suffix and
	 * setter suffix all use the KPI Java name.
	 */
	protected final String TEXT_13 = NL + "   public ";
	protected final String TEXT_14 = " get";
	protected final String TEXT_15 = "() {" + NL + "  \t return ";
	protected final String TEXT_16 = ";" + NL + "   }" + NL + "   public void set";
	protected final String TEXT_17 = "(";
	protected final String TEXT_18 = " value) {";
	protected final String TEXT_19 = NL + "     ";
	protected final String TEXT_20 = " = value;" + NL + "   } ";
	/**
	 * TEXT_21 to TEXT_32 produce the target accessors, naming the field kpiName_targetName.
	 */
	protected final String TEXT_21 = NL + "   public ";
	protected final String TEXT_22 = " get";
	protected final String TEXT_23 = "_";
	protected final String TEXT_24 = "() {" + NL + "  \t return ";
	protected final String TEXT_25 = "_";
	protected final String TEXT_26 = ";" + NL + "   }" + NL + "   public void set";
	protected final String TEXT_27 = "_";
	protected final String TEXT_28 = "(";
	protected final String TEXT_29 = " value) {";
	protected final String TEXT_30 = NL + "     ";
	protected final String TEXT_31 = "_";
	protected final String TEXT_32 = " = value;" + NL + "   }";
	protected final String TEXT_33 = NL;
	/**
	 * TEXT_34 to TEXT_64 produce two accessor pairs per range, one for the start value and one for
	 * the end value, named kpiName_rangeName_valueName.
	 */
	protected final String TEXT_34 = NL + "   public ";
	protected final String TEXT_35 = " get";
	protected final String TEXT_36 = "_";
	protected final String TEXT_37 = "_";
	protected final String TEXT_38 = "() {" + NL + "  \t return ";
	protected final String TEXT_39 = "_";
	protected final String TEXT_40 = "_";
	protected final String TEXT_41 = ";" + NL + "   }" + NL + "   public void set";
	protected final String TEXT_42 = "_";
	protected final String TEXT_43 = "_";
	protected final String TEXT_44 = "(";
	protected final String TEXT_45 = " value) {";
	protected final String TEXT_46 = NL + "     ";
	protected final String TEXT_47 = "_";
	protected final String TEXT_48 = "_";
	/**
	 * This fragment both closes the start-value setter and opens the end-value getter, which is
	 * why no NL-only fragment sits between the two pairs.
	 */
	protected final String TEXT_49 = " = value;" + NL + "   }" + NL + "   public ";
	protected final String TEXT_50 = " get";
	protected final String TEXT_51 = "_";
	protected final String TEXT_52 = "_";
	protected final String TEXT_53 = "() {" + NL + "  \t return ";
	protected final String TEXT_54 = "_";
	protected final String TEXT_55 = "_";
	protected final String TEXT_56 = ";" + NL + "   }" + NL + "   public void set";
	protected final String TEXT_57 = "_";
	protected final String TEXT_58 = "_";
	protected final String TEXT_59 = "(";
	protected final String TEXT_60 = " value) {";
	protected final String TEXT_61 = NL + "     ";
	protected final String TEXT_62 = "_";
	protected final String TEXT_63 = "_";
	protected final String TEXT_64 = " = value;" + NL + "   }";
	/**
	 * Opens clearKpis; its body is the accumulated kpiFields text appended after it.
	 */
	protected final String TEXT_65 = NL + "   // clear all the KPIs at the beginning of event processing so that we can get refreshed values if needed for this event    " + NL + "   public void clearKpis() {" + NL + "   \t  ";
	/**
	 * Closes clearKpis and adds two empty methods, setIsReadyForDeletionWrapperToTrue and
	 * terminate, to the generated class.
	 */
	protected final String TEXT_66 = NL + "   }" + NL + NL + "   public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {" + NL + "   }" + NL + "   " + NL + "   public void terminate() throws OMRuntimeException {" + NL + "   }";
	protected final String TEXT_67 = NL + "   ";

    /**
     * The contributor is passed straight to the superclass; the shorter constructor supplies null.
     */
    public KPIEJBBeanMiscMethodsTemplate (IServerGeneratorContext generatorContext, IContributor contributor) {
        super(generatorContext, contributor);
    }

    public KPIEJBBeanMiscMethodsTemplate (IServerGeneratorContext generatorContext) {
        this(generatorContext, null);
    }

    public String generate () {
    	// Only one buffer is used; the field-reset lines are collected separately in kpiFields
    	// because clearKpis is emitted after all accessors.
    	final StringBuffer stringBuffer = new StringBuffer();
    	stringBuffer.append(TEXT_1);
    	
    	/*
    	**********************************************
        Get the monitor model and the current
        KPI Context.
    	**********************************************  
   */    	
    	MonitorType monitor = ModelUtil.getMonitor( getGeneratorContext().getResource() );    	
        // Nothing checks for null here, so if the property is unset the first use of kpiContext,
        // at getTrigger(), fails.
        KPIContextType kpiContext = (KPIContextType)getGeneratorContext().getPropertyValue(
         "CURRENT_KPICONTEXT");
          
        getJavaNameSpace().getKPIContextJavaName(kpiContext);
        // Used only as the qualifier of MonitoringModel.PREFIX in getLoggerPrefix.
        String omPackageName = (String)getGeneratorContext().getPropertyValue("CONTEXT_OBSERVATION_MANAGER_TARGET_PACKAGE_NAME");
        
        stringBuffer.append(TEXT_2);
        
        EList triggers = kpiContext.getTrigger();
       
        // Triggers are emitted in model-list order; for example, a trigger Java name "orderDone"
        // yields "case ORDERDONE : triggerorderDone(situationList, terminateList); break;".
        for(int i=0; i<triggers.size(); i++){
        	TriggerType trigger = (TriggerType)triggers.get(i);
        	String triggerName = getJavaNameSpace().getTriggerJavaName(trigger);
        	stringBuffer.append(TEXT_3);
        	stringBuffer.append(triggerName.toUpperCase());
        	stringBuffer.append(TEXT_4);
        	stringBuffer.append(triggerName);
        	stringBuffer.append(TEXT_5);
        }
        
        stringBuffer.append(TEXT_6);
        stringBuffer.append(monitor.getId());
        stringBuffer.append(TEXT_7);
        stringBuffer.append(monitor.getDisplayName());
        stringBuffer.append(TEXT_8);
        // The monitor timestamp is what the generated getModelVersion returns.
        stringBuffer.append(monitor.getTimestamp());
        stringBuffer.append(TEXT_9);
        stringBuffer.append(kpiContext.getId());
        stringBuffer.append(TEXT_10);
        stringBuffer.append(kpiContext.getDisplayName());
        stringBuffer.append(TEXT_11);
        stringBuffer.append(omPackageName);
        stringBuffer.append(TEXT_12);
        // Each entry ends with '\n' rather than NL, so the clearKpis body uses that line ending
        // regardless of platform.
        String kpiFields = "";
        EList kpis = kpiContext.getKpi();
	    for(Iterator k = kpis.iterator(); k.hasNext();){
	    	   KPIType kpi = (KPIType)k.next();
	    	   
	    	   String kpiName = getGeneratorContext().getJavaNameSpace().getKPIJavaName(kpi);
	    	   // For a KPI named "revenue" this adds "revenue = null;" so clearKpis resets the
	    	   // field whose accessors are emitted below.
	    	   kpiFields = kpiFields + kpiName + " = null;" +'\n';
	    	   String targetName = null;
	    	   TargetValueType target = kpi.getTarget();
	    	   // A KPI without a target gets neither a target field reset nor target accessors,
	    	   // keeping both outputs in step.
	    	   if(target != null){
	                targetName = getJavaNameSpace().getKPITargetValueJavaName(
	                        target);
	                // With a target named "goal" this adds "revenue_goal = null;", matching the
	                // target accessors emitted at the block guarded by the same check.
	                kpiFields = kpiFields + kpiName + "_" + targetName + " = null;"
	                        + '\n';
	            }
	    	   
	    	   // get kpi type (decimal or duration)
	           String kpiType = null; 
				  // getType() is dereferenced, so every KPI must have a type; only a type whose
				  // string form is exactly "xsd:decimal" maps to XsDecimal, and every other value
				  // falls through to XsDuration.
				  if (kpi.getType().toString().equals(
				  "xsd:decimal"))
				   { kpiType = "XsDecimal"; } else {
				   kpiType = "XsDuration"; }
				  
				  // For "revenue" of decimal type this emits "public XsDecimal getrevenue() {
				  // return revenue; }" and "public void setrevenue(XsDecimal value) { revenue =
				  // value; }".
				  stringBuffer.append(TEXT_13);
				  stringBuffer.append(kpiType);
				  stringBuffer.append(TEXT_14);
				  stringBuffer.append(kpiName);
				  stringBuffer.append(TEXT_15);
				  stringBuffer.append(kpiName);
				  stringBuffer.append(TEXT_16);
				  stringBuffer.append(kpiName);
				  stringBuffer.append(TEXT_17);
				  stringBuffer.append(kpiType);
				  stringBuffer.append(TEXT_18);
				  stringBuffer.append(TEXT_19);
				  stringBuffer.append(kpiName);
				  stringBuffer.append(TEXT_20);
				  
				  // The target accessors reuse targetName, which was set only inside the earlier
				  // non-null branch, so the two checks must stay aligned.
				  if (target != null) {
					  stringBuffer.append(TEXT_21);
					  stringBuffer.append(kpiType);
					  stringBuffer.append(TEXT_22);
					  stringBuffer.append(kpiName);
					  stringBuffer.append(TEXT_23);
					  stringBuffer.append(targetName);
					  stringBuffer.append(TEXT_24);
					  stringBuffer.append(kpiName);
					  stringBuffer.append(TEXT_25);
					  stringBuffer.append(targetName);
					  stringBuffer.append(TEXT_26);
					  stringBuffer.append(kpiName);
					  stringBuffer.append(TEXT_27);
					  stringBuffer.append(targetName);
					  stringBuffer.append(TEXT_28);
					  stringBuffer.append(kpiType);
					  stringBuffer.append(TEXT_29);
					  stringBuffer.append(TEXT_30);
					  stringBuffer.append(kpiName);
					  stringBuffer.append(TEXT_31);
					  stringBuffer.append(targetName);
					  stringBuffer.append(TEXT_32);
				  }
				  
				  // Separates this KPI's plain and target accessors from its range accessors.
				  stringBuffer.append(TEXT_33);
	    	   
					// accessors for the start and end value of each KPI range
					RangesType ranges = kpi.getRanges();
					
					// Ranges are optional; a null ranges element skips both the range field resets
					// and the range accessors for this KPI.
					if (ranges != null) {
						EList ranges1 = ranges.getRange();
						for (Iterator r = ranges1.iterator(); r.hasNext();) {
							RangeType range = (RangeType) r.next();
						
							String rangeName = getGeneratorContext().getJavaNameSpace()
									.getKPIRangeJavaName(range);
				
							StartValueNamedElementType startValue = range
									.getStartValue();
							String startValueName = getJavaNameSpace()
									.getKPIRangeStartValueJavaName(startValue);
				
							EndValueNamedElementType endValue = range.getEndValue();
							String endValueName = getJavaNameSpace()
									.getKPIRangeEndValueJavaName(endValue);
							
							// Each range contributes two resets, one for the start value and one
							// for the end value, named exactly like the accessor fields below.
							kpiFields = kpiFields + kpiName + "_" + rangeName + "_" + startValueName + " = null;" + '\n';
							kpiFields = kpiFields + kpiName + "_" + rangeName + "_" + endValueName + " = null;" + '\n';
							
							// For KPI "revenue", range "low", start value "from" and end value
							// "to", this emits getrevenue_low_from/setrevenue_low_from and then
							// getrevenue_low_to/setrevenue_low_to, all typed by kpiType.
							stringBuffer.append(TEXT_34);
							stringBuffer.append(kpiType);
							stringBuffer.append(TEXT_35);
							stringBuffer.append(kpiName);
							stringBuffer.append(TEXT_36);
							stringBuffer.append(rangeName);
							stringBuffer.append(TEXT_37);
							stringBuffer.append(startValueName);
							stringBuffer.append(TEXT_38);
							stringBuffer.append(kpiName);
							stringBuffer.append(TEXT_39);
							stringBuffer.append(rangeName);
							stringBuffer.append(TEXT_40);
							stringBuffer.append(startValueName);
							stringBuffer.append(TEXT_41);
							stringBuffer.append(kpiName);
							stringBuffer.append(TEXT_42);
							stringBuffer.append(rangeName);
							stringBuffer.append(TEXT_43);
							stringBuffer.append(startValueName);
							stringBuffer.append(TEXT_44);
							stringBuffer.append(kpiType);
							stringBuffer.append(TEXT_45);
							stringBuffer.append(TEXT_46);
							stringBuffer.append(kpiName);
							stringBuffer.append(TEXT_47);
							stringBuffer.append(rangeName);
							stringBuffer.append(TEXT_48);
							stringBuffer.append(startValueName);
							stringBuffer.append(TEXT_49);
							stringBuffer.append(kpiType);
							stringBuffer.append(TEXT_50);
							stringBuffer.append(kpiName);
							stringBuffer.append(TEXT_51);
							stringBuffer.append(rangeName);
							stringBuffer.append(TEXT_52);
							stringBuffer.append(endValueName);
							stringBuffer.append(TEXT_53);
							stringBuffer.append(kpiName);
							stringBuffer.append(TEXT_54);
							stringBuffer.append(rangeName);
							stringBuffer.append(TEXT_55);
							stringBuffer.append(endValueName);
							stringBuffer.append(TEXT_56);
							stringBuffer.append(kpiName);
							stringBuffer.append(TEXT_57);
							stringBuffer.append(rangeName);
							stringBuffer.append(TEXT_58);
							stringBuffer.append(endValueName);
							stringBuffer.append(TEXT_59);
							stringBuffer.append(kpiType);
							stringBuffer.append(TEXT_60);
							stringBuffer.append(TEXT_61);
							stringBuffer.append(kpiName);
							stringBuffer.append(TEXT_62);
							stringBuffer.append(rangeName);
							stringBuffer.append(TEXT_63);
							stringBuffer.append(endValueName);
							stringBuffer.append(TEXT_64);
						}
					}
				}
	    
   // clearKpis can only be written here, after the KPI loop, because kpiFields is complete only
   // once every KPI, target and range has been visited.
   stringBuffer.append(TEXT_65);
   stringBuffer.append(kpiFields);
   stringBuffer.append(TEXT_66);
   stringBuffer.append(TEXT_67);
    // The result is the whole method block as one string, with no class header or closing brace of
    // its own.
    return stringBuffer.toString();
  }
}
