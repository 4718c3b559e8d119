/*
 * Generates the Java source text of one map's trigger method for a generated monitoring-context
 * bean, using the map found under the "MAP" template parameter. The map's owner picks the form of
 * the method. A metric owner yields a void method that evaluates the converted output expression,
 * stores it through the metric's setter and queues any onValueChange triggers in the situation
 * list. An outbound-event owner yields a method that builds and returns a CommonBaseEvent whose
 * properties are set from the map's assignments. Any other owner yields only the leading
 * whitespace fragments.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.CbePropertySetterConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.CbePropertySetterConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class EJBBeanMapsTemplate extends ServerGeneratorTemplate {

	/**
	 * Taken from the system properties, so the generated source uses the line ending of the
	 * platform running the generator; every multi-line fragment below is built from it.
	 */
	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String TEXT_1 = " " + NL + "        ";
	protected final String TEXT_2 = NL;
	protected final String TEXT_3 = NL + "\t" + NL + "\t// Owning metric : ";
	protected final String TEXT_4 = " ";
	protected final String TEXT_5 = NL + "    public void trigger";
	protected final String TEXT_6 = "(List situationList, ";
	protected final String TEXT_7 = "Bean triggeringContextInstance) throws OMRuntimeException {";
	protected final String TEXT_8 = NL + "    public void trigger";
	protected final String TEXT_9 = "(List situationList) throws OMRuntimeException {";
	protected final String TEXT_10 = NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
	/**
	 * The generated metric method opens a try block here; the catch that closes it is emitted
	 * later from TEXT_25, so these two fragments must always be appended as a pair.
	 */
	protected final String TEXT_11 = "(List situationList)\", \"Entry: MCIID=\" + getMci_mciid());" + NL + "        try {";
	protected final String TEXT_12 = NL + "  \t\t\t";
	protected final String TEXT_13 = " exprOutput = ";
	protected final String TEXT_14 = ";            " + NL + "            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"trigger";
	protected final String TEXT_15 = "(List situationList)\", \"MCIID=\" + getMci_mciid() + \" NewValue=\" + exprOutput);" + NL + "            this.set";
	protected final String TEXT_16 = "(exprOutput);";
	protected final String TEXT_17 = NL + "\t\t\t" + NL + "\t\t\t// onValueChange trigger(s)";
	protected final String TEXT_18 = NL + "\t\t\taddTriggeredElement(situationList, this, ";
	protected final String TEXT_19 = "Bean.";
	protected final String TEXT_20 = ");";
	protected final String TEXT_21 = NL + "\t\t\taddTriggeredElement(situationList, ";
	protected final String TEXT_22 = ", ";
	protected final String TEXT_23 = "Bean.";
	protected final String TEXT_24 = ");";
	/**
	 * Closes the generated try: any exception is logged at SEVERE and rethrown as a
	 * MapExecutionException whose message ends with the map's Java name.
	 */
	protected final String TEXT_25 = NL + "        } catch(Exception e) {" + NL + "            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, LOGGER_NAME, \"";
	protected final String TEXT_26 = "(List situationList, boolean executeExpr)\", " + NL + "              RuntimeBundleKeys.MAP_EXCECUTION_EXCEPTION, new Object[]{e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});" + NL + "            throw new MapExecutionException(e, \"Cannot execute map ";
	protected final String TEXT_27 = "\");" + NL + "        }" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	protected final String TEXT_28 = "(List situationList, boolean executeExpr)\", \"Exit: MCIID=\" + getMci_mciid());" + NL + "    }";
	protected final String TEXT_29 = NL + "\t// Owning outboundevent : ";
	protected final String TEXT_30 = " ";
	protected final String TEXT_31 = NL + "    public CommonBaseEvent trigger";
	protected final String TEXT_32 = "(";
	protected final String TEXT_33 = "Bean triggeringContextInstance) throws OMRuntimeException {";
	protected final String TEXT_34 = NL + "    public CommonBaseEvent trigger";
	protected final String TEXT_35 = "() throws OMRuntimeException { ";
	protected final String TEXT_36 = NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
	protected final String TEXT_37 = "\", \"Entry: MCIID=\" + getMci_mciid());" + NL;
	/**
	 * The generated outbound method creates the event wrapper and fixes its severity and priority
	 * to the model-outbound constants before setting the extension name.
	 */
	protected final String TEXT_38 = NL + "        EventWrapper event = createEvent();" + NL + "        event.getCBE().setSeverity((short)Consts.AM_SEVERITY_MODEL_OUTBOUND);" + NL + "        event.getCBE().setPriority((short)Consts.AM_PRIORITY_MODEL_OUTBOUND);" + NL + "        event.getCBE().setExtensionName(\"";
	protected final String TEXT_39 = "\");" + NL + "        ";
	protected final String TEXT_40 = NL + "        ";
	protected final String TEXT_41 = ";" + NL + "        \t";
	protected final String TEXT_42 = NL + "        " + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
	protected final String TEXT_43 = "\", \"Exit: MCIID=\" + getMci_mciid());" + NL + "        return event.getCBE();" + NL + "    }";


    /**
     * The contributor is handed unchanged to the base template.
     */
    public EJBBeanMapsTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
        super(generatorContext, contributor);
    }

    
    /**
     * Builds a template with no contributor.
     */
    public EJBBeanMapsTemplate(IServerGeneratorContext generatorContext) {
        this(generatorContext, null);
    }

    
    /**
     * Appends fixed text fragments and model-derived names to one buffer, in order, and returns
     * the finished text. The order of the appends is the order of the generated source.
     */
    public String generate()
    {
        StringBuffer contentBuffer = new StringBuffer();
        contentBuffer.append(TEXT_1);
        // The monitoring context being generated. It names the bean class and decides whether an
        // onValueChange trigger belongs to this bean or to another context.
        MonitoringContextType monitoringContext = (MonitoringContextType) getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
        String monitoringContextJavaName = getJavaNameSpace().getMonitoringContextJavaName(monitoringContext);
        
        // The parameter must hold a MapType, or the cast fails.
        MapType map = (MapType) templateParameters.get("MAP");
        
        String mapJavaName = getJavaNameSpace().getMapJavaName(map);
        
        EObject mapOwner = map.eContainer();
        
        // When this is non-null, the generated method takes an extra triggeringContextInstance
        // parameter, and expressions may read from that instance.
        ContextType triggerContextInstanceType = ModelUtil.getTriggeringContextInstance(map);
        
        contentBuffer.append(TEXT_2);
        
        if (mapOwner instanceof MetricType) {
        
        contentBuffer.append(TEXT_3);
        // For a metric named "Total", this emits the comment line "// Owning metric : Total".
        contentBuffer.append(((MetricType)mapOwner).getDisplayName());
        contentBuffer.append(TEXT_4);
        
        if (triggerContextInstanceType != null) {
            String triggerContextInstanceTypeJavaName = getJavaNameSpace().getContextJavaName(triggerContextInstanceType);
        
        // For map name "M1" and context name "Ctx", this emits "public void triggerM1(List
        // situationList, CtxBean triggeringContextInstance) throws OMRuntimeException {".
        contentBuffer.append(TEXT_5);
        contentBuffer.append(mapJavaName);
        contentBuffer.append(TEXT_6);
        contentBuffer.append(triggerContextInstanceTypeJavaName);
        contentBuffer.append(TEXT_7);
        } else {
        contentBuffer.append(TEXT_8);
        contentBuffer.append(mapJavaName);
        contentBuffer.append(TEXT_9);
        }
        contentBuffer.append(TEXT_10);
        contentBuffer.append(mapJavaName);
        contentBuffer.append(TEXT_11);
        
            JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions();
            // Without a triggering context, the generated code reads the bean's own current event.
            // With one, it reads the event of the triggering instance passed in as a parameter.
            exprConvertorOptions.setCurrentEventVariableName(triggerContextInstanceType == null ? "getCurrentEvent()" : "triggeringContextInstance.getCurrentEvent()");
            exprConvertorOptions.setCurrentContextInstanceVariableName("this");
            if (triggerContextInstanceType != null) {
                exprConvertorOptions.setTriggeringContextDefinition(triggerContextInstanceType);
                exprConvertorOptions.setTriggeringContextInstanceVariableName("triggeringContextInstance");
            }
            exprConvertorOptions.setJavaNameSpace(getJavaNameSpace());
            
            // Maps the metric's declared type string to an XML Schema type identifier and then to
            // its runtime implementation class name, such as "XsDecimal".
            String metricJavaType = DataTypes.getImplementationClassName(DataTypes.getXsTypeIdentifier(((MetricType)mapOwner).getType().toString()));
            // decimal metrics need an explicit target type for the converted expression
            if (metricJavaType.equals("XsDecimal"))
            {
                exprConvertorOptions.setTargetType(22);
            }
            
            JavaExpressionConverter exprConvertor = new JavaExpressionConverter();
            // Only the single-value form of the output value is converted in this branch; it
            // becomes one Java expression plus its data type.
            ConvertedExpression convertedExpr = exprConvertor.convert(map.getOutputValue().getSingleValue(), exprConvertorOptions);
        
        contentBuffer.append(TEXT_12);
        // The local exprOutput is declared with the class of the converted expression's data type,
        // not the metric's declared type.
        contentBuffer.append(DataTypes.getImplementationClassName(convertedExpr.getDataType()));
        contentBuffer.append(TEXT_13);
        contentBuffer.append(convertedExpr.getExpression());
        contentBuffer.append(TEXT_14);
        contentBuffer.append(mapJavaName);
        contentBuffer.append(TEXT_15);
        // For a metric whose Java name is "Total", this emits "this.setTotal(exprOutput);".
        contentBuffer.append(getJavaNameSpace().getMetricJavaName((MetricType)mapOwner));
        contentBuffer.append(TEXT_16);
        
	EList onValueChangeTriggers = ModelUtil.getAllOnValueChangeTriggers((MetricType)mapOwner);
	// The "onValueChange trigger(s)" comment header is emitted only when at least one trigger
	// exists.
	if (!onValueChangeTriggers.isEmpty()) {
		
        contentBuffer.append(TEXT_17);
        
		Iterator i = onValueChangeTriggers.iterator();
		while (i.hasNext()) {
			TriggerType onValueChangeTrigger = (TriggerType)i.next();
			MonitoringContextType onValueChangeTriggerOwningMC = (MonitoringContextType)ModelUtil.getOwningMonitoringContext(onValueChangeTrigger);
                        String onValueChangeTriggerOwningMCJavaName = getJavaNameSpace().getMonitoringContextJavaName(onValueChangeTriggerOwningMC);
			String onValueChangeTriggerJavaName = getJavaNameSpace().getTriggerJavaName(onValueChangeTrigger);
			// A trigger owned by this same context is queued against this. Otherwise the first
			// argument is an access-path expression that reaches the trigger's owning context from
			// this one.
			if (onValueChangeTriggerOwningMC.equals(monitoringContext)) {
		
        contentBuffer.append(TEXT_18);
        contentBuffer.append(monitoringContextJavaName);
        contentBuffer.append(TEXT_19);
        // The trigger constant is referenced in upper case on its owning bean class. For context
        // "Foo" and trigger "t1", this emits "addTriggeredElement(situationList, this,
        // FooBean.T1);".
        contentBuffer.append(onValueChangeTriggerJavaName.toUpperCase());
        contentBuffer.append(TEXT_20);
        
			} else {
				String ancestorGetStr = ModelUtil.getAncestorAccessPath(onValueChangeTrigger, monitoringContext, getJavaNameSpace());
		
        contentBuffer.append(TEXT_21);
        contentBuffer.append(ancestorGetStr);
        contentBuffer.append(TEXT_22);
        contentBuffer.append(onValueChangeTriggerOwningMCJavaName);
        contentBuffer.append(TEXT_23);
        contentBuffer.append(onValueChangeTriggerJavaName.toUpperCase());
        contentBuffer.append(TEXT_24);
        
			}
		}
	} 

        // The map name is appended three times: for the SEVERE log method name, the exception
        // message and the exit log method name.
        contentBuffer.append(TEXT_25);
        contentBuffer.append(mapJavaName);
        contentBuffer.append(TEXT_26);
        contentBuffer.append(mapJavaName);
        contentBuffer.append(TEXT_27);
        contentBuffer.append(mapJavaName);
        contentBuffer.append(TEXT_28);
        } // end if
else if (mapOwner instanceof OutboundEventType) {
        
        contentBuffer.append(TEXT_29);
        contentBuffer.append(((OutboundEventType)mapOwner).getDisplayName());
        contentBuffer.append(TEXT_30);
        
// The outbound form returns a CommonBaseEvent and takes no situation list. It takes only the
// optional triggering context instance parameter.
if (triggerContextInstanceType != null) {
    String triggerContextInstanceTypeJavaName = getJavaNameSpace().getContextJavaName(triggerContextInstanceType);
        
        contentBuffer.append(TEXT_31);
        contentBuffer.append(mapJavaName);
        contentBuffer.append(TEXT_32);
        contentBuffer.append(triggerContextInstanceTypeJavaName);
        contentBuffer.append(TEXT_33);
        } else {
        contentBuffer.append(TEXT_34);
        contentBuffer.append(mapJavaName);
        contentBuffer.append(TEXT_35);
        }
        contentBuffer.append(TEXT_36);
        contentBuffer.append(mapJavaName);
        contentBuffer.append(TEXT_37);
        
	OutboundEventType outboundEvent = (OutboundEventType)mapOwner;
		
        contentBuffer.append(TEXT_38);
        // The event's extension name is the name of the event definition that types the outbound
        // event.
        contentBuffer.append(((EventDefinitionType)outboundEvent.getTypeObject()).getName());
        contentBuffer.append(TEXT_39);
        
	ValueSpecificationType outputValue = map.getOutputValue();
	// With no output value, the generated method still creates, logs and returns the event, only
	// without any property assignments.
	if (outputValue != null) {
		EList assignments = outputValue.getAssignments().getAssignment();
		// The two option sets play different roles. The Java options turn each right-hand side
		// into an expression that reads "currentEvent". The setter options turn each left-hand
		// side into a property setter call on the generated "event" variable.
		CbePropertySetterConverterOptions exprConvertorOptions = new CbePropertySetterConverterOptions();
		exprConvertorOptions.setOutboundEventVariableName("event");
		JavaExpressionConverterOptions javaExprConvertorOptions = new JavaExpressionConverterOptions();
		javaExprConvertorOptions.setCurrentEventVariableName("currentEvent");
		javaExprConvertorOptions.setJavaNameSpace(getJavaNameSpace());
		javaExprConvertorOptions.setCurrentContextInstanceVariableName("this");
		if (triggerContextInstanceType != null) {
		    javaExprConvertorOptions.setTriggeringContextDefinition(triggerContextInstanceType);
		    javaExprConvertorOptions.setTriggeringContextInstanceVariableName("triggeringContextInstance");
		}
		Iterator i = assignments.iterator();
		while (i.hasNext()) {
			AssignmentSpecificationType assignment = (AssignmentSpecificationType) i.next();
			// Both sides of the assignment are scoped to the monitoring context that owns the
			// outbound event.
			MonitoringContextType mc = (MonitoringContextType) ModelUtil.getOwningMonitoringContext(mapOwner);
			Expression lvalue = new Expression(assignment.getLeftValue(), mc);
			Expression rvalue = new Expression(assignment.getRightValue(), mc);
			JavaExpressionConverter rvalueConvertor = new JavaExpressionConverter();
			// The right-hand side has to be converted first, because the setter conversion below
			// embeds it. The shared options object has its right-hand side overwritten on every
			// iteration.
			ConvertedExpression convertedRValue = rvalueConvertor.convert(rvalue, javaExprConvertorOptions);
			exprConvertorOptions.setRightHandSide(convertedRValue);
			CbePropertySetterConverter exprConvertor = new CbePropertySetterConverter();
			ConvertedExpression convertedExpr = exprConvertor.convert(lvalue, exprConvertorOptions);
			String assignmentCode = convertedExpr.getExpression();
		
        // Each converted assignment becomes one generated statement terminated by a semicolon.
        contentBuffer.append(TEXT_40);
        contentBuffer.append(assignmentCode);
        contentBuffer.append(TEXT_41);
        
		}
	}

        // The generated method logs its exit and then returns the underlying CommonBaseEvent of
        // the wrapper it created.
        contentBuffer.append(TEXT_42);
        contentBuffer.append(mapJavaName);
        contentBuffer.append(TEXT_43);
        
} // end if
        // For an owner that is neither a metric nor an outbound event, only TEXT_1 and TEXT_2
        // reach this return.
        return contentBuffer.toString();
    }
}
