/*
 * Generates, as Java source text, the general members of a monitoring context's event-entry-logic
 * class. These are a constructor storing an id generator, a cached local home lookup, a lookup for
 * the owning context's home when there is one, getters returning fixed model and context
 * identifiers, and setMetricDefaults. generate() reads the monitor model from the generator
 * context's resource, the current monitoring context and four string properties. It then appends
 * the fixed text pieces with those values placed between them. setMetricDefaults is filled by
 * walking the context's metrics, counters, stopwatches and triggers in that order.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class EJBEventLogicGeneralMethodsTemplate
        extends ServerGeneratorTemplate {
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  /**
   * Starts the generated constructor; generate() inserts the context's Java name, so the
   * constructor is named <Name>EventEntryLogic.
   */
  protected final String TEXT_2 = NL + "    /**" + NL + "     * Creates an instance using the idGenerator. " + NL + "     * @param idGenerator used to generate ids" + NL + "     */" + NL + "    public ";
  protected final String TEXT_3 = "EventEntryLogic(MonitorContextIdFactoryLocal idGenerator) {" + NL + "        this.idGenerator = idGenerator;" + NL + "    }" + NL + NL + "\t/**" + NL + "\t * Get the Home for the current monitoring context type" + NL + "\t */" + NL + "    public ";
  /**
   * The generated getHome caches the home in fHome and performs the lookup only while fHome is
   * still null.
   */
  protected final String TEXT_4 = "Home getHome() {" + NL + "        if (fHome == null) {" + NL + "            fHome = (";
  /**
   * TEXT_5 through TEXT_10 assemble the JNDI name. For example, path p, guid g, version v and Java
   * name Order give "ejb/p/g/v/OrderHome" with cast and class literal OrderHome.
   */
  protected final String TEXT_5 = "Home) EJBLookup.directLocalLookup(\"ejb/";
  protected final String TEXT_6 = "/";
  protected final String TEXT_7 = "/";
  protected final String TEXT_8 = "/";
  protected final String TEXT_9 = "Home\", ";
  protected final String TEXT_10 = "Home.class);" + NL + "        }" + NL + "        return fHome;" + NL + "    }" + NL + "    ";
  /**
   * The generated parent getter, named get<Owner>Home, uses the same name layout for the owning
   * context's home but repeats the lookup on every call, with no caching.
   */
  protected final String TEXT_11 = NL + "    /**" + NL + "\t * Get the Home for the parent monitoring context type" + NL + "\t */" + NL + "    private ";
  protected final String TEXT_12 = "Home get";
  protected final String TEXT_13 = "Home() {" + NL + "       return (";
  protected final String TEXT_14 = "Home) EJBLookup.directLocalLookup(\"ejb/";
  protected final String TEXT_15 = "/";
  protected final String TEXT_16 = "/";
  protected final String TEXT_17 = "/";
  protected final String TEXT_18 = "Home\", ";
  protected final String TEXT_19 = "Home.class);" + NL + "    }";
  /**
   * The identity getters return string literals fixed at generation time, and getInstanceID always
   * returns null.
   */
  protected final String TEXT_20 = NL + "    " + NL + NL + "\t/* (non-Javadoc)" + NL + "\t * @see com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler#getConfig()" + NL + "\t */" + NL + "\tpublic Config getConfig() {" + NL + "\t\treturn CONFIG;" + NL + "\t}" + NL + "\t" + NL + "\tpublic String getModelID(){" + NL + "\t\treturn \"";
  protected final String TEXT_21 = "\";" + NL + "\t}" + NL + "\tpublic String getModelName(){" + NL + "\t\treturn \"";
  protected final String TEXT_22 = "\";" + NL + "\t}" + NL + "\tpublic String getModelVersion(){" + NL + "\t\treturn \"";
  protected final String TEXT_23 = "\";" + NL + "\t}" + NL + "\tpublic String getContextID(){" + NL + "\t\treturn \"";
  protected final String TEXT_24 = "\";" + NL + "\t}" + NL + "\tpublic String getContextName(){" + NL + "\t\treturn \"";
  /**
   * getLoggerPrefix returns the PREFIX constant of the MonitoringModel class in the target package
   * that generate() inserts next.
   */
  protected final String TEXT_25 = "\";" + NL + "\t}" + NL + "\tpublic String getInstanceID(){" + NL + "\t\treturn null;" + NL + "\t}" + NL + "\t" + NL + "\tpublic String getLoggerPrefix(){" + NL + "        return ";
  /**
   * Opens setMetricDefaults; its parameter type is the context's Java name, which generate()
   * inserts next.
   */
  protected final String TEXT_26 = ".MonitoringModel.PREFIX;" + NL + "    }" + NL + "    " + NL + "    /**" + NL + "     * Set all of the default values for each of the metrics within the monitoring context." + NL + "     * This will be called immediately following the creating of a monitoring context and before" + NL + "     * any keys or maps are called." + NL + "     * TODO:  Are the unspecified metric defaults correct?" + NL + "     */" + NL + "    private void setMetricDefaults(";
  protected final String TEXT_27 = " monitoringContext) {" + NL + "    \t// set metric default values";
  protected final String TEXT_28 = NL + "\t\t// Set specified default value for ";
  protected final String TEXT_29 = NL + "   \t\tmonitoringContext.set";
  protected final String TEXT_30 = "(";
  protected final String TEXT_31 = ");";
  protected final String TEXT_32 = NL + "    \t" + NL + "    \t// set counters to 0";
  protected final String TEXT_33 = NL + "   \t\tmonitoringContext.reset";
  protected final String TEXT_34 = "();";
  protected final String TEXT_35 = NL + "    \t" + NL + "    \t// set stopwatches to 0";
  protected final String TEXT_36 = NL + "   \t\tmonitoringContext.setAccumulated";
  protected final String TEXT_37 = "(XsDuration.ZERO);";
  protected final String TEXT_38 = NL + "   \t\tmonitoringContext.setCounter";
  protected final String TEXT_39 = "(XsInteger.ZERO);";
  protected final String TEXT_40 = NL + "    \t" + NL + "    \t// set non-repeatable trigger's last evalution to false";
  protected final String TEXT_41 = NL + "   \t\tmonitoringContext.setLast";
  protected final String TEXT_42 = "Evaluation(new XsBoolean(false));";
  /**
   * Emitted once per trigger, repeatable or not, ahead of that trigger's evaluation-time
   * statements.
   */
  protected final String TEXT_43 = NL + "\t\t" + NL + "    \t// set repeatable trigger's next evalution time";
  protected final String TEXT_44 = "   " + NL + "    \tmonitoringContext.setNextEvalTime";
  protected final String TEXT_45 = "_";
  protected final String TEXT_46 = "(new XsDateTime());";
  protected final String TEXT_47 = " // for trigger" + NL + "    }";
  protected final String TEXT_48 = NL;

  public EJBEventLogicGeneralMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
    super(generatorContext, contributor);
  }

  public  EJBEventLogicGeneralMethodsTemplate(IServerGeneratorContext generatorContext) {
    this(generatorContext, null);
  }

  public String generate() {
    StringBuffer stringBuffer = new StringBuffer();
    
      stringBuffer.append(TEXT_1);
      
	// Supplies the model id, display name and timestamp; the timestamp becomes the value returned
	// by the generated getModelVersion.
	MonitorType bpd = ModelUtil.getMonitor(getGeneratorContext().getResource());  
 	MonitoringContextType rootMC = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
 	String rootMCJavaName = getJavaNameSpace().getMonitoringContextJavaName(rootMC);
    // context properties used to build the generated JNDI lookup names
 	String targetBeanJNDIPath = (String)getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_JNDI");
 	String modelGuid = (String)getGeneratorContext().getPropertyValue("CONTEXT_MODEL_GUID");
 	String modelVersion = (String)getGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
 	String targetPackage = (String)getGeneratorContext().getPropertyValue("CONTEXT_OBSERVATION_MANAGER_TARGET_PACKAGE_NAME");

	// Null when the context has no owning context, and then no parent home getter is generated.
	MonitoringContextType owningMC = ModelUtil.getOwningMonitoringContext(rootMC);
	
	//Constructor taking the id generator
      stringBuffer.append(TEXT_2);
      stringBuffer.append(rootMCJavaName);
      stringBuffer.append(TEXT_3);
      stringBuffer.append(rootMCJavaName);
      stringBuffer.append(TEXT_4);
      stringBuffer.append(rootMCJavaName);
      stringBuffer.append(TEXT_5);
      stringBuffer.append(targetBeanJNDIPath);
      stringBuffer.append(TEXT_6);
      stringBuffer.append(modelGuid);
      stringBuffer.append(TEXT_7);
      stringBuffer.append(modelVersion);
      stringBuffer.append(TEXT_8);
      stringBuffer.append(rootMCJavaName);
      stringBuffer.append(TEXT_9);
      stringBuffer.append(rootMCJavaName);
      stringBuffer.append(TEXT_10);
      if (owningMC != null) { 
		String owningMCJavaName = getJavaNameSpace().getMonitoringContextJavaName(owningMC);
      stringBuffer.append(TEXT_11);
      stringBuffer.append(owningMCJavaName);
      stringBuffer.append(TEXT_12);
      stringBuffer.append(owningMCJavaName);
      stringBuffer.append(TEXT_13);
      stringBuffer.append(owningMCJavaName);
      stringBuffer.append(TEXT_14);
      stringBuffer.append(targetBeanJNDIPath);
      stringBuffer.append(TEXT_15);
      stringBuffer.append(modelGuid);
      stringBuffer.append(TEXT_16);
      stringBuffer.append(modelVersion);
      stringBuffer.append(TEXT_17);
      stringBuffer.append(owningMCJavaName);
      stringBuffer.append(TEXT_18);
      stringBuffer.append(owningMCJavaName);
      stringBuffer.append(TEXT_19);
      } 
      stringBuffer.append(TEXT_20);
      stringBuffer.append(bpd.getId());
      stringBuffer.append(TEXT_21);
      stringBuffer.append(bpd.getDisplayName());
      stringBuffer.append(TEXT_22);
      stringBuffer.append(bpd.getTimestamp());
      stringBuffer.append(TEXT_23);
      stringBuffer.append(rootMC.getId());
      stringBuffer.append(TEXT_24);
      stringBuffer.append(rootMC.getDisplayName());
      stringBuffer.append(TEXT_25);
      stringBuffer.append(targetPackage);
      stringBuffer.append(TEXT_26);
      stringBuffer.append(rootMCJavaName);
      stringBuffer.append(TEXT_27);
      
    EList metricList = rootMC.getMetric();
    Iterator mi = metricList.iterator();
    while (mi.hasNext()) {
    	MetricType m = (MetricType) mi.next();
    	// Implementation class name derived from the metric's declared type; here it only decides
    	// whether the default is converted with the decimal target type.
    	String mdclass = DataTypes.getImplementationClassName(DataTypes.getXsTypeIdentifier(m.getType().toString()));    	
    	ValueSpecificationType defValue = m.getDefaultValue();
    	// Metrics without a default value get no statement in setMetricDefaults.
    	if (defValue != null) {
    		JavaExpressionConverterOptions options = new JavaExpressionConverterOptions();
    		options.setJavaNameSpace(getJavaNameSpace());
			// decimal metrics get a decimal-typed default expression
			if (mdclass.equals("XsDecimal")) {
				options.setTargetType(22);
			}
    		JavaExpressionConverter converter = new JavaExpressionConverter(); 
    		// Only the single value of the default specification is converted, and the result is
    		// written as the argument of set<Metric>(...).
    		ConvertedExpression rightValue = converter.convert(defValue.getSingleValue(), options);	
      stringBuffer.append(TEXT_28);
      stringBuffer.append(m.getDisplayName());
      stringBuffer.append(TEXT_29);
      stringBuffer.append(getJavaNameSpace().getMetricJavaName(m));
      stringBuffer.append("(");
      stringBuffer.append(rightValue.getExpression());
      stringBuffer.append(");");
    	}
    }	
      stringBuffer.append(TEXT_32);
      
    EList counterList = rootMC.getCounter();
    Iterator ci = counterList.iterator();
    while (ci.hasNext()) {
    	CounterType c = (CounterType) ci.next();
      // Each counter gets a call to reset<Counter>() with no argument.
      stringBuffer.append(TEXT_33);
      stringBuffer.append(getJavaNameSpace().getCounterJavaName(c));
      stringBuffer.append("();");
    }	
      stringBuffer.append(TEXT_35);
      
    EList stopwatchList = rootMC.getStopwatch();
    Iterator swi = stopwatchList.iterator();
    while (swi.hasNext()) {
    	StopwatchType s = (StopwatchType) swi.next();
      // The accumulated time of every stopwatch is set to XsDuration.ZERO; accumulated stopwatches
      // also get their counter set to XsInteger.ZERO.
      stringBuffer.append(TEXT_36);
      stringBuffer.append(getJavaNameSpace().getStopwatchJavaName(s));
      stringBuffer.append("(XsDuration.ZERO);");
      if (s.isIsAccumulated()) {
      stringBuffer.append(TEXT_38);
      stringBuffer.append(getJavaNameSpace().getStopwatchJavaName(s));
      stringBuffer.append("(XsInteger.ZERO);");
      }
    }	
      stringBuffer.append(TEXT_40);
      
    EList triggerList = rootMC.getTrigger();
    Iterator ti = triggerList.iterator();
    while (ti.hasNext()) {
    	TriggerType t = (TriggerType) ti.next();
    	String tn = getJavaNameSpace().getTriggerJavaName(t);
    	// Only non-repeatable triggers get their last evaluation cleared to false.
    	if (!t.isIsRepeatable()) {
      stringBuffer.append(TEXT_41);
      stringBuffer.append(tn);
      stringBuffer.append("Evaluation(new XsBoolean(false));");
    	}
      stringBuffer.append(TEXT_43);
      // Evaluation times are numbered from 1 in list order. A trigger T with two evaluation times
      // gets setNextEvalTime1_T and setNextEvalTime2_T, each set to a new XsDateTime.
      int j = 1;
    	EList evaluationTimeList = t.getEvaluationTime();
    	Iterator eti = evaluationTimeList.iterator();
    	while (eti.hasNext()) {
      stringBuffer.append(TEXT_44);
      stringBuffer.append(j);
      stringBuffer.append(TEXT_45);
      stringBuffer.append(tn);
      stringBuffer.append("(new XsDateTime());");
    		// Advances the iterator; only the count of elements is used, and without this call the
    		// loop would never end.
    		eti.next();
    		j++;
    	}
    }
      // Closes setMetricDefaults after the last trigger's statements.
      stringBuffer.append(TEXT_47);
      stringBuffer.append(TEXT_48);
      return stringBuffer.toString();
  }
}
