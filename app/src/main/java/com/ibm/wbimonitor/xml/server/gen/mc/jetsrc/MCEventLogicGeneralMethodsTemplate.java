/*
 * Builds the Java source of a monitoring context's event-logic class as one string, by
 * interleaving the fixed TEXT_n fragments with values read from the monitor model. generate writes
 * the output in a fixed order: transfer-event correlation methods, a transfer-event check, a
 * constructor and getters, a setMetricDefaults body, and an addModelAnnotations method. The check
 * compares two event fields with the BPEL process template name and valid-from date, but only when
 * the context is the root and BPEL data was found. The static nl is set only while create runs, so
 * the NL field and every fragment built from it pick up that separator.
 */
package com.ibm.wbimonitor.xml.server.gen.mc.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.util.BPELInfo;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class MCEventLogicGeneralMethodsTemplate extends ServerGeneratorTemplate {
	/**
	 * Handed from create to the NL field initializer; it is reset to null in a finally block, so
	 * later instances fall back to the platform line separator.
	 */
	protected static String nl;
	public static synchronized MCEventLogicGeneralMethodsTemplate create(
			String lineSeparator) {
		nl = lineSeparator;
		try {
			MCEventLogicGeneralMethodsTemplate result = new MCEventLogicGeneralMethodsTemplate();
			return result;
		} finally {
			nl = null;
		}
	}

	/**
	 * Read once per instance, when fields are initialized. It must be declared before the TEXT_n
	 * fields because their initializers concatenate NL.
	 */
	public final String NL =
			nl == null ?
					(System.getProperties().getProperty("line.separator"))
					: nl;
	protected final String TEXT_1 = " ";
	/**
	 * Emits two abstract correlation hooks and two public list methods. Each list method calls its
	 * hook only when the generated isTransferEventForThisMCDefinition returns true; otherwise it
	 * returns an empty list.
	 */
	protected final String TEXT_2 = NL + "\tprotected abstract List<Long> correlateTransferEventToInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException;" + NL + "\tprotected abstract List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException;" + NL + NL + "    public List<Long> listWPSProcessInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException{" + NL + "    \tif (this.isTransferEventForThisMCDefinition(annotatedEvent)){" + NL + "    \t\treturn this.correlateTransferEventToInstances(annotatedEvent);" + NL + "    \t}" + NL + "    \treturn Arrays.asList(new Long[0]);" + NL + "    }" + NL + "    " + NL + "    public List<Long> listTransferredWPSProcessInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException{" + NL + "    \tif (this.isTransferEventForThisMCDefinition(annotatedEvent)){" + NL + "    \t\treturn this.correlateTransferEventToTransferredInstances(annotatedEvent);" + NL + "    \t}" + NL + "    \treturn Arrays.asList(new Long[0]);" + NL + "    }" + NL;
	/**
	 * Opens the BPEL-aware isTransferEventForThisMCDefinition. TEXT_3 through TEXT_9 alternate
	 * with an XPath, the namespace context id and an expected value, twice, so that the generated
	 * code joins two string-equality tests with &&.
	 */
	protected final String TEXT_3 = NL +
			NL +
			"\tprivate boolean isTransferEventForThisMCDefinition(AnnotatedEvent annotatedEvent) throws OMRuntimeException{" +
			NL +
			"\t\treturn " +
			NL +
			"\t\t\tcom.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean(" +
			NL +
			"\t\t\t\tnew XsBoolean(" +
			NL +
			"\t\t\t\t\tXPathFunctionsAndOperators.fnBoolean(" +
			NL +
			"\t\t\t\t\t\tXPathFunctionsAndOperators.generalCompEq(" +
			NL +
			"\t\t\t\t\t\t\tXPathFunctionsAndOperators.xsString_PreservingNull(" +
			NL +
			"\t\t\t\t\t\t\t\tannotatedEvent.getEventParser().getScalarValueOf(\"";
	protected final String TEXT_4 = "\", \"";
	protected final String TEXT_5 = "\", java.lang.String.class)" +
			NL +
			"\t\t\t\t\t\t\t), " +
			NL +
			"\t\t\t\t\t\t\tnew XsString(\"";
	protected final String TEXT_6 = "\")" +
			NL +
			"\t\t\t\t\t\t)" +
			NL +
			"\t\t\t\t\t).toBoolean()" +
			NL +
			"\t\t\t\t\t&& " +
			NL +
			"\t\t\t\t\tXPathFunctionsAndOperators.fnBoolean(" +
			NL +
			"\t\t\t\t\t\tXPathFunctionsAndOperators.generalCompEq(" +
			NL +
			"\t\t\t\t\t\t\tXPathFunctionsAndOperators.xsString_PreservingNull(" +
			NL +
			"\t\t\t\t\t\t\t\tannotatedEvent.getEventParser().getScalarValueOf(\"";
	protected final String TEXT_7 = "\", \"";
	protected final String TEXT_8 = "\", java.lang.String.class)" +
			NL +
			"\t\t\t\t\t\t\t), " +
			NL +
			"\t\t\t\t\t\t\tnew XsString(\"";
	protected final String TEXT_9 = "\")" +
			NL +
			"\t\t\t\t\t\t)" +
			NL +
			"\t\t\t\t\t).toBoolean()" +
			NL +
			"\t\t\t\t)" +
			NL +
			"\t\t\t).toBoolean();" +
			NL +
			"\t}" +
			NL;
	/**
	 * Alternative body of isTransferEventForThisMCDefinition that always returns false. generate
	 * uses it for non-root contexts and for roots without BPEL valid-from data, so the generated
	 * list methods then always return empty lists.
	 */
	protected final String TEXT_10 = NL +
			NL +
			"\tprivate boolean isTransferEventForThisMCDefinition(AnnotatedEvent annotatedEvent) throws OMRuntimeException{" +
			NL +
			"\t\treturn false;" +
			NL +
			"\t}";
	/**
	 * Followed by the event-entry class name, which becomes the name of the generated public
	 * no-argument constructor.
	 */
	protected final String TEXT_11 = NL +
			NL +
			"    public ";
	protected final String TEXT_12 = "() {" +
			NL +
			"    }" +
			NL +
			"    " +
			NL +
			"\tpublic Config getConfig(){" +
			NL +
			"\t\treturn this.config;" +
			NL +
			"\t}" +
			NL +
			NL +
			"\tpublic String getMCDefinitionID(){" +
			NL +
			"\t\treturn \"";
	/**
	 * Closes getMCDefinitionID, whose returned literal is the context id, and begins the
	 * setMetricDefaults signature. Its parameter type is appended next from the MC interface class
	 * name.
	 */
	protected final String TEXT_13 = "\";" +
			NL +
			"\t}" +
			NL +
			"\t" +
			NL +
			"\tpublic String getLoggerPrefix(){" +
			NL +
			"        return MonitoringModel.PREFIX;" +
			NL +
			"    }" +
			NL +
			"    " +
			NL +
			"    /**" +
			NL +
			"     * Set all of the default values for each of the metrics within the monitoring context." +
			NL +
			"     * This will be called immediately following the creating of a monitoring context and before" +
			NL +
			"     * any keys or maps are called." +
			NL +
			"     */" +
			NL +
			"    protected void setMetricDefaults(";
	/**
	 * The generated event parameter is only passed on to evalAtDateTime trigger creators further
	 * down. No other generated initializer uses it.
	 */
	protected final String TEXT_14 = " monitoringContext, final AnnotatedEvent event /* only available for the evalAtDateTime trigger if it needs it */) throws OMRuntimeException {" +
			NL +
			"    \t// set metric default values" +
			NL +
			"     \t";
	protected final String TEXT_15 = NL +
			"\t\t\t\t// Create and set specified default value for ";
	protected final String TEXT_16 = NL +
			"\t   \t\tmonitoringContext.";
	protected final String TEXT_17 = "(";
	protected final String TEXT_18 = ");";
	protected final String TEXT_19 = NL +
			"\t\t\t\t// Create ";
	protected final String TEXT_20 = NL +
			"\t   \t\tmonitoringContext.";
	protected final String TEXT_21 = "(null);";
	protected final String TEXT_22 = NL +
			" \t\t    \t// create and set counter to 0" +
			NL +
			"\t   \t\tmonitoringContext.";
	protected final String TEXT_23 = "(XsInteger.ZERO);" +
			NL +
			"\t      ";
	protected final String TEXT_24 = NL +
			"\t\t\t\t// create stopwatch" +
			NL +
			"\t\t\tmonitoringContext.";
	protected final String TEXT_25 = "(XsDuration.ZERO);";
	protected final String TEXT_26 = NL +
			"\t\t\t// create and set non-repeatable trigger's last evalution to false" +
			NL +
			"\t\t\tmonitoringContext.";
	protected final String TEXT_27 = "(new XsBoolean(false));";
	protected final String TEXT_28 = NL +
			"\t\t\t// create and set repeatable trigger's next evalution time   " +
			NL +
			"\t\t\tmonitoringContext.";
	protected final String TEXT_29 = "(new XsDateTime());";
	protected final String TEXT_30 = NL +
			"\t\t\t\t// create and set evalAtDateTime.  This is a leaf node potentially based on unset values.  Hopefully this just results in a null" +
			NL +
			"\t\t\t\tmonitoringContext.";
	protected final String TEXT_31 = "(event);";
	protected final String TEXT_32 = NL +
			"\t\t\t// create and set this is a constant leaf node.  It should work fine.   " +
			NL +
			"\t\t\tmonitoringContext.";
	protected final String TEXT_33 = "();";
	protected final String TEXT_34 = NL +
			" \t}" +
			NL +
			NL +
			" \tprotected Annotation addModelAnnotations(Annotation a){" +
			NL +
			"\t\ta.add(" +
			NL +
			"\t\t\tnew Annotation(XctUtils.MMID_KEY).add(\"";
	protected final String TEXT_35 = "\")," +
			NL +
			"\t\t\tnew Annotation(XctUtils.MMVERSION_KEY).add(\"";
	protected final String TEXT_36 = "\"),";
	protected final String TEXT_37 = NL +
			"\t\t\t";
	protected final String TEXT_38 = NL +
			" \t\t);" +
			NL +
			" \t\t" +
			NL +
			" \t\treturn a;" +
			NL +
			" \t}";

/**
 * Heap figures captured by the context-aware constructor; they are used only in its log message.
 */
long totalMemory = 0;
long freeMemory  = 0;
long usedMemory  = 0;

    public MCEventLogicGeneralMethodsTemplate()
    {
        throw new RuntimeException( "This constructor is not supported.");
    }
   
    /**
     * Samples the runtime's total and free memory right after the superclass setup. It logs used
     * memory as total minus free, e.g. 512 MB total and 200 MB free gives 312 MB used.
     */
    public MCEventLogicGeneralMethodsTemplate(IServerGeneratorContext generatorContext) {
        super(generatorContext);
		totalMemory = Runtime.getRuntime().totalMemory();
		freeMemory  = Runtime.getRuntime().freeMemory();
		usedMemory = totalMemory - freeMemory;
		log(this.getClass().getName(), "CONSTRUCTOR", " ====> memory total:"+totalMemory+" free:"+freeMemory+" used:"+usedMemory);
    }

	@Override
  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    
    /**
     * Get/Set some of the commonly needed variables
     */
    ModelUtil.getMonitor(getGeneratorContext().getModelResource());
    // The context to generate for is supplied in templateParameters under the key "MC". The
    // owning-context lookup distinguishes the root (null) from nested contexts.
    MonitoringContextType mc = (MonitoringContextType)this.templateParameters.get("MC");
      MonitoringContextType parentMonitoringContext = ModelUtil.getOwningMC(mc); // null if this is root MC
      
      
      String mcEventEntryClassname			= getJavaNameSpace().getMCEventEntryClassname(mc);
      String mcInterfaceClassname 			= getJavaNameSpace().getMCInterfaceClassname(mc);
      getGeneratorContext().getTargetMCJNDIPath();
	  String mmid                  			= getGeneratorContext().getModelID();
	  // Concatenating with the empty string turns the model version into text, whatever type the
	  // getter returns.
	  String mmversion             			= "" + (getGeneratorContext().getModelVersion());
	  /*
	   * The following two stay null unless the MC is the root MC
	   * and a BPEL process was found for it.
	   */
	  String processTemplateID      		= null;
	  String processTemplateValidFrom		= null;
	  // BPEL details are only looked up for the root context. For nested contexts both values
	  // remain null, so the false-returning transfer check is emitted.
	  if (parentMonitoringContext == null) {
		  BPELInfo bpelInfo = new BPELInfo(mc,getGeneratorContext().getMonitoringModelInfo());
		  if (bpelInfo.foundBPEL()) {
			  processTemplateID      		= bpelInfo.getBPELName();
			  processTemplateValidFrom		= bpelInfo.getBPELVersion();
		  }
	  }
    
     
      MmAnalyzer mma = getGeneratorContext().getMmAnalyzer();
      // Model id and timestamp joined by a single space. The generated getScalarValueOf calls
      // receive this as their second argument, next to each XPath.
      String mmNamespaceContextId = mma.getMonitorModel().getId() + " " + mma.getMonitorModel().getTimestamp();
      
      stringBuffer.append(TEXT_2);
       // processTemplateValidFrom is only assigned inside the root-and-found-BPEL branch, so this
       // test decides between the comparing check and the always-false one.
       if ((parentMonitoringContext == null) &&
          (processTemplateValidFrom != null)) {
        stringBuffer.append(TEXT_3);
        // First comparison: the event's process template name must equal processTemplateID. The
        // second comparison, below, does the same for the valid-from value.
        stringBuffer.append("cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()");
        stringBuffer.append(TEXT_4);
        stringBuffer.append(mmNamespaceContextId);
        stringBuffer.append(TEXT_5);
        stringBuffer.append(processTemplateID);
        stringBuffer.append(TEXT_6);
        stringBuffer.append("cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()");
        stringBuffer.append(TEXT_7);
        stringBuffer.append(mmNamespaceContextId);
        stringBuffer.append(TEXT_8);
        stringBuffer.append(processTemplateValidFrom);
        stringBuffer.append(TEXT_9);
       } else {
        stringBuffer.append(TEXT_10);
       }
      stringBuffer.append(TEXT_11);
      stringBuffer.append(mcEventEntryClassname);
      stringBuffer.append(TEXT_12);
      stringBuffer.append(mc.getId());
      stringBuffer.append(TEXT_13);
      stringBuffer.append(mcInterfaceClassname);
      stringBuffer.append(TEXT_14);
       {
        // Iterate through the metrics and set their default values, or null when none is given
        EList metrics = mc.getMetric();
        Iterator it = metrics.iterator();
        while(it.hasNext())
        {
          MetricType metric = (MetricType)it.next();
    
          // Maps the model's type name to an xs type identifier and then to its implementation
          // class name. That name is only used to detect "XsDecimal".
          String type = DataTypes.getImplementationClassName(DataTypes.getXsTypeIdentifier(metric.getType().toString()));
          ValueSpecificationType dv = metric.getDefaultValue();
          if(dv != null) {
            JavaExpressionConverterOptions options = null;
    
            // A fresh options object per metric keeps the decimal target type set for one metric
            // from carrying over to the next metric.
            options = new JavaExpressionConverterOptions(getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
            options.setJavaNameSpace(getJavaNameSpace());
            options.setConstantExpressions(getGeneratorContext().getConstantExpressions());
            if(type.equals("XsDecimal"))
              options.setTargetType(22); // decimal target type
    
            // Only the default's single value is converted. The resulting Java expression text is
            // inlined as the creator's argument.
            ConvertedExpression converted = (new JavaExpressionConverter()).convert(dv.getSingleValue(),
                                                                                      options);
    
      stringBuffer.append(TEXT_15);
      stringBuffer.append(metric.getDisplayName());
      stringBuffer.append(TEXT_16);
      stringBuffer.append(getJavaNameSpace().getMetricCreaterName(metric));
      stringBuffer.append("(");
      stringBuffer.append(converted.getExpression());
      stringBuffer.append(");");
    
          }
          else {
      // Metrics without a default are still created, with an explicit null value, so every metric
      // gets a creator call.
      stringBuffer.append(TEXT_19);
      stringBuffer.append(metric.getDisplayName());
      stringBuffer.append(TEXT_20);
      stringBuffer.append(getJavaNameSpace().getMetricCreaterName(metric));
      stringBuffer.append("(null);");
      
          }
        }
   
       }
        {
      // Every counter starts at XsInteger.ZERO.
      Iterator it = mc.getCounter().iterator();
      while(it.hasNext())
      {
        CounterType counterType = (CounterType)it.next();
    
      stringBuffer.append(TEXT_22);
      stringBuffer.append(getJavaNameSpace().getCounterCreaterName(counterType));
      stringBuffer.append(TEXT_23);
     
      }
     }
        {
      // Every stopwatch starts at XsDuration.ZERO.
      Iterator it = mc.getStopwatch().iterator();
      while(it.hasNext())
      {
        StopwatchType stopwatchType = (StopwatchType)it.next();
    
      stringBuffer.append(TEXT_24);
      stringBuffer.append(getJavaNameSpace().getStopwatchCreaterName(stopwatchType));
      stringBuffer.append("(XsDuration.ZERO);");
      
      }
     }
        {
      Iterator it = mc.getTrigger().iterator();
      while(it.hasNext())
      {
        TriggerType trigger = (TriggerType)it.next();
        // Only non-repeatable triggers get a last-evaluation flag, initialised to false.
        // Repeatable triggers skip this step.
        if (!trigger.isIsRepeatable()) {
          stringBuffer.append(TEXT_26);
          stringBuffer.append(getJavaNameSpace().getTriggerLastEvaluationCreaterName(trigger));
          stringBuffer.append(TEXT_27);
         }

        // One next-evaluation-time field per time interval of the trigger, each initialised to a
        // new XsDateTime.
        Iterator exception_it = trigger.getEvaluationTime().iterator();
        while(exception_it.hasNext())
        {
          stringBuffer.append(TEXT_28);
          stringBuffer.append(getJavaNameSpace().getTriggerNextEvaluationTimeCreaterName((TimeIntervalsType)exception_it.next()));
          stringBuffer.append(TEXT_29);
          
        }

        // evalAtDateTime creators are called with the incoming event, because their expressions
        // may depend on its values.
        Iterator exception2_it = trigger.getEvaluateAtDateTime().iterator();
        while(exception2_it.hasNext())
        {
          stringBuffer.append(TEXT_30);
          stringBuffer.append(getJavaNameSpace().getTriggerEvalAtDateTimeCreaterName((ExpressionSpecificationType)exception2_it.next()));
          stringBuffer.append(TEXT_31);
          
        }

        // Daily evaluation-time creators take no arguments, since these values are treated as
        // constants.
        Iterator exception3_it = trigger.getEvaluateAtTimeEachDay().iterator();
        while(exception3_it.hasNext())
        {
          stringBuffer.append(TEXT_32);
          stringBuffer.append(getJavaNameSpace().getTriggerEvalAtTimeEachDayCreaterName((ValueSpecificationType)exception3_it.next()));
          stringBuffer.append(TEXT_33);
          
        }
        
      }
     }
      // TEXT_34 closes setMetricDefaults and opens addModelAnnotations. The model id and version
      // then become the first two annotations.
      stringBuffer.append(TEXT_34);
      stringBuffer.append(mmid);
      stringBuffer.append(TEXT_35);
      stringBuffer.append(mmversion);
      stringBuffer.append("\"),");
      // Construct the MCID Annotation
	  String annot = null;
	  MonitoringContextType curr = mc;
	  while (curr != null) {
		  if (annot != null) {
			  annot =
				  "new Annotation(XctUtils.MCID_KEY).add(\""+curr.getId()+"\").add("+annot+")";
		  } else {
			  annot = "new Annotation(XctUtils.MCID_KEY).add(\""+curr.getId()+"\")"; 
		  }
		  curr = ModelUtil.getOwningMC(curr);
	  }
	  
      stringBuffer.append(TEXT_37);
      stringBuffer.append(annot);
      // Closes the generated a.add(...) call and makes addModelAnnotations return the annotation
      // it was given.
      stringBuffer.append(TEXT_38);
    
    // The returned text is a class body fragment, with no package, imports or class declaration.
    return stringBuffer.toString();
  }

}
