/*
 * Generates the Java source of one trigger method for a KPI EJB bean from the map passed in the
 * "MAP" template parameter. Only maps whose container is an outbound event produce a method, named
 * "trigger" + the map's Java name, which returns a CommonBaseEvent or null. When the map has an
 * output value, the right-hand sides of its assignments are first passed to a
 * KPIFieldsCheckTemplate. Each assignment is then turned into a setter statement on the outbound
 * event: JavaExpressionConverter converts the right side, and CbePropertySetterConverter builds
 * the statement for the left side. If the check text is not blank, event creation and the setters
 * are wrapped in an else block.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.exp.CbePropertySetterConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;

public class KPIEJBBeanMapsTemplate extends
        com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate {
	protected final String NL = System.getProperties().getProperty("line.separator");
	/**
	 * TEXT_1, TEXT_2 and TEXT_19 are written for every map; for a map outside an outbound event
	 * they are the whole output.
	 */
	protected final String TEXT_1 = " " + NL + "        ";
	protected final String TEXT_2 = NL;
	protected final String TEXT_3 = NL
			+ "\t// Owning outboundevent : ";
	protected final String TEXT_4 = NL
			+ "    public CommonBaseEvent trigger";
	protected final String TEXT_5 = "() throws OMRuntimeException {"
			+ NL
			+ "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
	protected final String TEXT_6 = "\", \"Entry: kcId = \" + kcId);" + NL;
	/**
	 * The generated variable is named "event", which must match the outbound event variable name
	 * given to the CBE setter converter below.
	 */
	protected final String TEXT_7 = NL 
			+ "\t        EventWrapper event = null; " + NL + NL
			+ "\t\t";
	protected final String TEXT_8 = NL
			+ "\t\t";
	protected final String TEXT_9 = NL + "\t\t";
	/**
	 * Written only when the check text is not blank, and closed by TEXT_16 under the same test, so
	 * the generated braces stay balanced.
	 */
	protected final String TEXT_10 = NL + "\t\telse {";
	protected final String TEXT_11 = " " + NL
			+ "        event = createEvent();" + NL
			+ "        event.getCBE().setSeverity((short)Consts.AM_SEVERITY_MODEL_OUTBOUND);" + NL
			+ "        event.getCBE().setPriority((short)Consts.AM_PRIORITY_MODEL_OUTBOUND);" + NL
			+ "        event.getCBE().setExtensionName(\"";
	protected final String TEXT_12 = "\");" + NL + "        ";
	protected final String TEXT_13 = NL + "        ";
	protected final String TEXT_14 = ";";
	protected final String TEXT_15 = NL
			+ "\t\t";
	protected final String TEXT_16 = NL
			+ "\t\t}";
	protected final String TEXT_17 = NL + "        " + NL
			+ "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"trigger";
	protected final String TEXT_18 = "\", \"Exit: kcId = \" + kcId);" + NL
			+ "        return (event == null ? null : event.getCBE());" + NL + NL
			+ "    }";
	protected final String TEXT_19 = NL;

	public KPIEJBBeanMapsTemplate(
	        com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext generatorContext,
	        com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor contributor) {
		super(generatorContext, contributor);
	}

	public KPIEJBBeanMapsTemplate(
	        com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}

	public String generate() {
		StringBuffer stringBuffer = new StringBuffer();
		
        // Must be set with addTemplateParameter before generate(); a missing map makes the name
        // lookup and eContainer() see null.
        com.ibm.wbimonitor.xml.model.mm.MapType map = 
             (com.ibm.wbimonitor.xml.model.mm.MapType)templateParameters.get( "MAP" );
        
        String mapName = getJavaNameSpace().getMapJavaName( map );
        org.eclipse.emf.ecore.EObject mapContainer = map.eContainer();
    
		stringBuffer.append(TEXT_1);
		stringBuffer.append(TEXT_2);
		// For a map of type M1 this opens "public CommonBaseEvent triggerM1() throws
		// OMRuntimeException {" with entry and exit traces under that name.
		if (mapContainer instanceof com.ibm.wbimonitor.xml.model.mm.OutboundEventType) {
		stringBuffer.append(TEXT_3);
		stringBuffer.append(((com.ibm.wbimonitor.xml.model.mm.OutboundEventType)mapContainer).getDisplayName());
		stringBuffer.append(TEXT_4);
		stringBuffer.append(mapName);
		stringBuffer.append(TEXT_5);
		stringBuffer.append(mapName);
		stringBuffer.append(TEXT_6);
		
            com.ibm.wbimonitor.xml.model.mm.OutboundEventType obe =
                (com.ibm.wbimonitor.xml.model.mm.OutboundEventType)mapContainer;
            com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType  outputValue = map.getOutputValue();
            // The checks and the assignments are emitted only when the map has an output value;
            // the event declaration is always emitted.
            if (outputValue != null) {
                
            org.eclipse.emf.common.util.EList assignments = outputValue.getAssignments().getAssignment();
            
		stringBuffer.append(TEXT_7);
		com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType assignment;
                // Only the right-hand values are collected, since they are the expressions the
                // check template inspects.
                org.eclipse.emf.common.util.EList expressions = new org.eclipse.emf.common.util.BasicEList();
                java.util.Iterator assignmentIt = assignments.iterator();
                while ( assignmentIt.hasNext() )
                {
                   assignment = (com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType)assignmentIt.next();
                   expressions.add( assignment.getRightValue());
                } 
                KPIFieldsCheckTemplate kpiFieldsCheckTemplate = new KPIFieldsCheckTemplate( getGeneratorContext() );
                kpiFieldsCheckTemplate.addTemplateParameter( "EXPRESSIONS", expressions );
                // The map is passed as owner alongside the expressions.
                kpiFieldsCheckTemplate.addTemplateParameter( "OWNER", map );
                
                String checkStatements = kpiFieldsCheckTemplate.generate();
            
		stringBuffer.append(TEXT_8);
		stringBuffer.append(checkStatements);
		stringBuffer.append(TEXT_9);
		// trim() makes whitespace-only check text count as empty, so no else block is opened for
		// it.
		if (checkStatements.trim().length() > 0) {
		stringBuffer.append(TEXT_10);
		}
		stringBuffer.append(TEXT_11);
		// The outbound event's type object is cast to an event definition, and its name becomes
		// the CBE extension name; another type object would raise ClassCastException here.
		stringBuffer.append(((com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType)obe.getTypeObject()).getName());
		stringBuffer.append(TEXT_12);
		
                com.ibm.wbimonitor.xml.server.gen.exp.CbePropertySetterConverterOptions cbePropertyConvertorOptions = 
                    new com.ibm.wbimonitor.xml.server.gen.exp.CbePropertySetterConverterOptions();
                cbePropertyConvertorOptions.setOutboundEventVariableName("event");
          
                com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions javaConverterOptions = 
                    new com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions();
                // In converted right-hand sides, event data is read through "currentEvent" and
                // context fields through "this", which is the generated bean instance.
                javaConverterOptions.setCurrentEventVariableName("currentEvent");
                javaConverterOptions.setJavaNameSpace(getJavaNameSpace());
                java.lang.String instanceVarName = "this";
                javaConverterOptions.setCurrentContextInstanceVariableName(instanceVarName); 
                
                // This second pass over the same assignments emits one setter statement per
                // assignment, in list order, after the event is created.
                java.util.Iterator it = assignments.iterator();
                while ( it.hasNext() )
                {
                   assignment = (com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType)it.next();
                   
                   // The owning KPI context is looked up from the map's container, so it is the
                   // same for every assignment in the loop.
                   com.ibm.wbimonitor.xml.model.mm.KPIContextType kpiContext = 
                       com.ibm.wbimonitor.xml.server.gen.util.ModelUtil.getOwningKPIContext(mapContainer);
                   
                   Expression lvalue = new Expression( assignment.getLeftValue(), kpiContext );
                   Expression rvalue = new Expression( assignment.getRightValue(), kpiContext);
                   JavaExpressionConverter javaExpressionConverter = new JavaExpressionConverter();
                   ConvertedExpression convertedRValue = javaExpressionConverter.convert( rvalue, javaConverterOptions );
                   
                   // The options object is shared across iterations, so the right-hand side must
                   // be set again before each left-hand conversion.
                   cbePropertyConvertorOptions.setRightHandSide( convertedRValue );
                   
                   CbePropertySetterConverter cbePropertySetterConverter = new CbePropertySetterConverter();   
                   String assignStatement = cbePropertySetterConverter.convert( lvalue, cbePropertyConvertorOptions).getExpression();
                   
		stringBuffer.append(TEXT_13);
		stringBuffer.append(assignStatement);
		stringBuffer.append(TEXT_14);
		
                } 
		stringBuffer.append(TEXT_15);
		if (checkStatements.trim().length() > 0) {
		stringBuffer.append(TEXT_16);
		}
            } else {
		// Without an output value, only the null declaration is emitted, so the generated method
		// creates no event and returns null.
		stringBuffer.append(TEXT_7);
            }
		// The generated return unwraps the event to its CBE, or gives null when no event was
		// created.
		stringBuffer.append(TEXT_17);
		stringBuffer.append(mapName);
		stringBuffer.append(TEXT_18);
		}
		stringBuffer.append(TEXT_19);
		return stringBuffer.toString();
	}
}
