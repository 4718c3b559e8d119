package com.ibm.wbimonitor.xml.server.gen.common.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.CbePropertySetterConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.CbePropertySetterConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.server.gen.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.internal.QName;

public class BeanMapTemplate
  		extends ServerGeneratorTemplate
{
  
  protected static String nl;
  
  /****************************************************************
* Create instance method which only takes the newline separator string as a param
**************************************************************** *@param  nlString                    * @return BeanMapTemplate  */
  
  public static synchronized BeanMapTemplate create(String nlString)
  {
    nl = nlString;
    BeanMapTemplate result = new BeanMapTemplate();
    nl = null;
    return result;
  }
  
  // *@generated 
  
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  
  // *@generated 
  
  protected final String TEXT_1 = " " + NL + "        ";
  
  // *@generated 
  
  protected final String TEXT_2 = NL ;
  
  // *@generated 
  
  protected final String TEXT_3 = NL + "\t" + NL + "\t// Owning metric : ";
  
  // *@generated 
  
  protected final String TEXT_4 = " ";
  
  // *@generated 
  
  protected final String TEXT_5 = NL + "    public void ";
  
  // *@generated 
  
  protected final String TEXT_6 = "(List<SituationReference> situationList, ";
  
  // *@generated 
  
  protected final String TEXT_7 = " triggeringContextInstance) throws OMRuntimeException {";
  
  // *@generated 
  
  protected final String TEXT_8 = NL + "    public void ";
  
  // *@generated 
  
  protected final String TEXT_9 = "(List<SituationReference> situationList) throws OMRuntimeException {";
  
  // *@generated 
  
  protected final String TEXT_10 = NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  
  // *@generated 
  
  protected final String TEXT_11 = "(List situationList)\", \"Entry: MCIID=\" + getInstanceID());" + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add(" + NL + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"metricMap\"));" + NL + "\t\t\taddModelAnnotations(a);" + NL + "\t\t\ta.add(new Annotation(XctUtils.METRIC_MAP_KEY).add(\"";
  
  // *@generated 
  
  protected final String TEXT_12 = "\"));" + NL + "\t\t\tXct.begin(a);" + NL + "\t\t}" + NL + "        try {";
  
  // *@generated 
  
  protected final String TEXT_13 = NL + "  \t\t\t";
  
  // *@generated 
  
  protected final String TEXT_14 = " exprOutput = ";
  
  // *@generated 
  
  protected final String TEXT_15 = ";            " + NL + "            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  
  // *@generated 
  
  protected final String TEXT_16 = "(List situationList)\", \"MCIID=\" + getInstanceID() + \" NewValue=\" + exprOutput);" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.current().annotate(\"newValue\", \"\" + exprOutput);" + NL + "\t\t\t}" + NL + "            this.";
  
  // *@generated 
  
  protected final String TEXT_17 = "(exprOutput);" + NL + "            " + NL + "        } catch(Exception e) {" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.current().annotate(XctUtils.FAILURE_KEY, \"\" + e);" + NL + "\t\t\t}" + NL + "" + NL + "            if(e instanceof OMRuntimeException) {" + NL + "\t\t\t\tthrow (OMRuntimeException)e;" + NL + "\t\t\t} else{    " + NL + "\t\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t\t}" + NL + "        } finally{" + NL + "\t\t\t// if the XCT end is not called, the call the chain will be pooched" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL + "        }" + NL + "        " + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  
  // *@generated 
  
  protected final String TEXT_18 = "(List situationList, boolean executeExpr)\", \"Exit: MCIID=\" + getInstanceID());" + NL + "    }";
  
  // *@generated 
  
  protected final String TEXT_19 = NL + "\t// Owning outboundevent : ";
  
  // *@generated 
  
  protected final String TEXT_20 = NL + "\tpublic DefEvent ";
  
  // *@generated 
  
  protected final String TEXT_21 = "(";
  
  // *@generated 
  
  protected final String TEXT_22 = " triggeringContextInstance) throws OMRuntimeException {";
  
  // *@generated 
  
  protected final String TEXT_23 = NL + "\tpublic DefEvent ";
  
  // *@generated 
  
  protected final String TEXT_24 = "() throws OMRuntimeException { ";
  
  // *@generated 
  
  protected final String TEXT_25 = NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  
  // *@generated 
  
  protected final String TEXT_26 = "\", \"Entry: MCIID=\" + getInstanceID());" + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add(" + NL + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"outboundEvent\"));" + NL + "\t\t\taddModelAnnotations(a);" + NL + "\t\t\ta.add(new Annotation(XctUtils.METRIC_MAP_KEY).add(\"";
  
  // *@generated 
  
  protected final String TEXT_27 = "\"));" + NL + "\t\t\tXct.begin(a);" + NL + "\t\t}" + NL + "" + NL + "\t\ttry {" + NL + "\t\t\tjava.net.URI cbeNamespaceURI = new java.net.URI(\"http://www.ibm.com/AC/commonbaseevent1_0_1\");" + NL + "\t\t\tjava.net.URI rootElementNamespaceUri = new java.net.URI(\"";
  
  // *@generated 
  
  protected final String TEXT_28 = "\");" + NL + "\t\t\t";
  
  // *@generated 
  
  protected final String TEXT_29 = NL + "\t\t\tcom.ibm.wbimonitor.xsp.dom.NamespaceDeclarations xPathPrefixes = new com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations( // namespace prefixes used in path expressions referencing target fields " + NL + "\t\t\t\t\t\"cbe\", cbeNamespaceURI.toString()," + NL + "\t\t\t\t\t\"xsi\", \"http://www.w3.org/2001/XMLSchema-instance\");";
  
  // *@generated 
  
  protected final String TEXT_30 = NL + "\t\t\tcom.ibm.wbimonitor.xsp.dom.RootElementNode root = new com.ibm.wbimonitor.xsp.dom.RootElementNode(rootElementNamespaceUri, \"";
  
  // *@generated 
  
  protected final String TEXT_31 = "\");" + NL + "\t\t\troot.getNamespaceDeclarations().addNamespaceDeclaration(\"";
  
  // *@generated 
  
  protected final String TEXT_32 = "\", rootElementNamespaceUri); // namespace prefix used in document encoding";
  
  // *@generated 
  
  protected final String TEXT_33 = NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/@extensionName\", xPathPrefixes, \"";
  
  // *@generated 
  
  protected final String TEXT_34 = "\");";
  
  // *@generated 
  
  protected final String TEXT_35 = NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/@severity\", xPathPrefixes, Short.toString((short)Consts.AM_SEVERITY_MODEL_OUTBOUND));" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/@priority\", xPathPrefixes, Short.toString((short)Consts.AM_PRIORITY_MODEL_OUTBOUND));" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/@creationTime\", xPathPrefixes, new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime().toString());" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/@version\", xPathPrefixes, \"1.0.1\");" + NL + "          " + NL + "\t\t\troot.CBE_addContextDataElement(Consts.AM_CDE_OBSERVATION_MODEL_NAME, \"string\", \"";
  
  // *@generated 
  
  protected final String TEXT_36 = "\", \"contextDataElements\", \"contextValue\");" + NL + "\t\t\troot.CBE_addContextDataElement(Consts.AM_CDE_OBSERVATION_MODEL_ID, \"string\", this.getConfig().getModelId(), \"contextDataElements\", \"contextValue\");" + NL + "\t\t\troot.CBE_addContextDataElement(Consts.AM_CDE_MONITORING_MODEL_VERSION, \"string\", \"\" + this.getConfig().getModelVersion(), \"contextDataElements\", \"contextValue\");" + NL + "\t\t\troot.CBE_addContextDataElement(Consts.AM_CDE_MONITORING_CONTEXT_NAME, \"string\", this.getStaticMCInstanceMetadata().getMcDefinitionDisplayName(), \"contextDataElements\", \"contextValue\");" + NL + "\t\t\troot.CBE_addContextDataElement(Consts.AM_CDE_MONITORING_CONTEXT_ID, \"string\", this.getStaticMCInstanceMetadata().getMcDefinitionID(), \"contextDataElements\", \"contextValue\");" + NL + "\t\t\tif (getInstanceID() != null) " + NL + "\t\t\t\troot.CBE_addContextDataElement(Consts.AM_CDE_CONTEXT_ID, \"string\", getInstanceID(), \"contextDataElements\", \"contextValue\");" + NL + "\t\t\t" + NL + "\t\t\t// used for something, don't know what though." + NL + "\t\t\troot.CBE_addContextDataElement(Consts.AM_CDE_CONTEXT_DEF, \"string\", this.getConfig().getModelId() + \"/\" + \"";
  
  // *@generated 
  
  protected final String TEXT_37 = "\" + \"/\" + this.getStaticMCInstanceMetadata().getMcDefinitionID(), \"contextDataElements\", \"contextValue\");" + NL + "\t\t\t\t";
  
  // *@generated 
  
  protected final String TEXT_38 = NL + "\t\t\t";
  
  // *@generated 
  
  protected final String TEXT_39 = ";";
  
  // *@generated 
  
  protected final String TEXT_40 = NL + "\t\t\t";
  
  // *@generated 
  
  protected final String TEXT_41 = ";";
  
  // *@generated 
  
  protected final String TEXT_42 = NL + "\t\t" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:sourceComponentId/@component\", xPathPrefixes, CBEUtil.getSourceComponent());" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType\", xPathPrefixes, CBEUtil.getSourceComponentIdType());" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment\", xPathPrefixes, CBEUtil.getSourceExecutionEnvironment());" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId\", xPathPrefixes, CBEUtil.getSourceInstanceId());" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:sourceComponentId/@location\", xPathPrefixes, CBEUtil.getSourceLocation());" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType\", xPathPrefixes, CBEUtil.getSourceLocationType());" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:sourceComponentId/@processId\", xPathPrefixes, CBEUtil.getSourceProcessId());" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent\", xPathPrefixes, CBEUtil.getSourceSubComponent());" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId\", xPathPrefixes, CBEUtil.getSourceThreadId());" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType\", xPathPrefixes, CBEUtil.getSourceComponentType());" + NL + "\t\t\t" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:situation/@categoryName\", xPathPrefixes, \"ReportSituation\");" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type\", xPathPrefixes, \"cbe:ReportSituation\");" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope\", xPathPrefixes, \"EXTERNAL\");" + NL + "\t\t\troot.setNodeAtPath(\"cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory\", xPathPrefixes, \"ecode\");" + NL + "\t\t\t";
  
  // *@generated 
  
  protected final String TEXT_43 = NL + "\t\t\t";
  
  // *@generated 
  
  protected final String TEXT_44 = ";";
  
  // *@generated 
  
  protected final String TEXT_45 = NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  
  // *@generated 
  
  protected final String TEXT_46 = "\", \"Exit: MCIID=\" + getInstanceID());" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tif (Xct.collectsData()){" + NL + "\t\t\t\t\ttry{" + NL + "\t\t\t\t\t\tAttachment attachment = new Attachment(\"OutboundEvent_\", \"xml\");" + NL + "\t\t\t\t\t\tOutputStreamWriter writer = new OutputStreamWriter(attachment.getOutputStream());" + NL + "\t\t\t\t\t\twriter.write(\"\" + root);" + NL + "\t\t\t\t\t\twriter.close();" + NL + "\t\t\t\t\t\tXct.current().annotate(new Annotation(\"OutboundEvent\").add(attachment));" + NL + "\t\t\t\t\t} catch (Throwable t){" + NL + "\t//\t\t\t\t\tFFDCFilter.processException(t, this.getClass().getName(), \"0011\", this, new Object[] { event });" + NL + "\t\t\t\t\t\txctLogger.logp(Level.FINE, this.getClass().getName(), \"";
  
  // *@generated 
  
  protected final String TEXT_47 = "\", \"OutboundEvent\\n\" + root);" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t}" + NL + "\t\t\t}" + NL + "" + NL + "\t\t\tfinal EventPointKey eventPointKey = new EventPointKey(\"";
  
  // *@generated 
  
  protected final String TEXT_48 = "\", \"";
  
  // *@generated 
  
  protected final String TEXT_49 = "\", \"";
  
  // *@generated 
  
  protected final String TEXT_50 = "\", \"";
  
  // *@generated 
  
  protected final String TEXT_51 = "\", \"";
  
  // *@generated 
  
  protected final String TEXT_52 = "\", \"";
  
  // *@generated 
  
  protected final String TEXT_53 = "\", \"";
  
  // *@generated 
  
  protected final String TEXT_54 = "\");" + NL + "\t\t\treturn new DefEvent(eventPointKey, root.toString()); " + NL + "        } catch(Exception e) {" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.current().annotate(XctUtils.FAILURE_KEY, \"\" + e);" + NL + "\t\t\t}" + NL + "" + NL + "            if(e instanceof OMRuntimeException) {" + NL + "\t\t\t\tthrow (OMRuntimeException)e;" + NL + "\t\t\t} else{    " + NL + "\t\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t\t}" + NL + "        } finally{" + NL + "\t\t\t// if the XCT end is not called, the call the chain will be pooched" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL + "        }" + NL + "\t}";
  
  long totalMemory = 0l;
  long freeMemory = 0l;
  long usedMemory = 0l;
  
  /****************************************************************
* Disallow a no-arg constructor
**************************************************************** */
  
  public BeanMapTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  }
  
  /****************************************************************
* Create with the given generator context
* @param genContext the generator context
**************************************************************** */
  
  public BeanMapTemplate(IServerGeneratorContext genContext)
  {
    super(genContext);
    totalMemory = Runtime.getRuntime().totalMemory();
    freeMemory = Runtime.getRuntime().freeMemory();
    usedMemory = totalMemory - freeMemory;
    log(this.getClass().getName(), "CONSTRUCTOR", " ====> memory total:" + totalMemory + " free:" + freeMemory + " used:" + usedMemory);
  }
  
  /****************************************************************
* Generate code
* @return generated code
**************************************************************** *@throws  ServerGeneratorException  */
  
  @Override
  public String generate()
    throws ServerGeneratorException
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    // The map is in the parameter table
    MapType map = (MapType)templateParameters.get("MAP");
    String mapMethodName = getJavaNameSpace().getMapMethodName(map);
    // The "owning object" is whatever object has this map as a child object (i.e., contains it)
    // Determine what context, if any, triggers the map.  "Null" triggerContextInstanceType
    // means that the context is derived as usual from the context tree most deeply nested
    // inside it. 
    EObject mapOwner = map.eContainer();
    MonitoringContextType triggerContextInstanceType = null;
    try
    {
      triggerContextInstanceType = getGeneratorContext().getMmAnalyzer().getTriggeringMcDefinition(map);
    }
    catch (MmAnalyzerException e)
    {
      throw new ServerGeneratorException("Caught exception while trying to determine the trigger-defining monitoring context definition for map " + MmAnalyzer.printModelElement(map), e);
    }
    // Only want a triggerContextInstanceType if it's not the same as the nearest enclosing context definition
    if (triggerContextInstanceType == MmAnalyzer.getNearestEnclosingMcDef(map))
    {
      triggerContextInstanceType = null;
    }
    stringBuffer.append(TEXT_2);
    if (mapOwner instanceof MetricType)
    {
      stringBuffer.append(TEXT_3);
      stringBuffer.append(((MetricType)mapOwner).getDisplayName());
      stringBuffer.append(TEXT_4);
      if (triggerContextInstanceType != null)
      {
        String triggerContextInstanceTypeInterfaceClassname = getJavaNameSpace().getContextInterfaceClassname(triggerContextInstanceType);
        stringBuffer.append(TEXT_5);
        stringBuffer.append(mapMethodName);
        stringBuffer.append(TEXT_6);
        stringBuffer.append( triggerContextInstanceTypeInterfaceClassname );
        stringBuffer.append(TEXT_7);
      }
      else
      {
        stringBuffer.append(TEXT_8);
        stringBuffer.append( mapMethodName );
        stringBuffer.append(TEXT_9);
      }
      stringBuffer.append(TEXT_10);
      stringBuffer.append(mapMethodName);
      stringBuffer.append(TEXT_11);
      stringBuffer.append(((MetricType)mapOwner).getId());
      stringBuffer.append(TEXT_12);
      JavaExpressionConverterOptions exprConvertorOptions = new JavaExpressionConverterOptions(getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
      exprConvertorOptions.setCurrentEventVariableName( triggerContextInstanceType == null ? "this.getCurrentEvent().getEventParser()" : "triggeringContextInstance.getCurrentEvent().getEventParser()" );
      exprConvertorOptions.setCurrentContextInstanceVariableName( "this" );
      exprConvertorOptions.setConstantExpressions(getGeneratorContext().getConstantExpressions());
      if (triggerContextInstanceType != null)
      {
        exprConvertorOptions.setTriggeringContextDefinition(triggerContextInstanceType);
        exprConvertorOptions.setTriggeringContextInstanceVariableName("triggeringContextInstance");
      }
      exprConvertorOptions.setJavaNameSpace(getJavaNameSpace());
      String metricJavaType = DataTypes.getImplementationClassName( DataTypes.getXsTypeIdentifier( ((MetricType)mapOwner).getType().toString() ) );
      if (metricJavaType.equals( "XsDecimal" ))
      {
        // if destination Java type is XsDecimal, avoid extra conversion to internal decimal (using the decimal conversion target type)
        exprConvertorOptions.setTargetType(22);
      }
      ConvertedExpression convertedExpr = (new JavaExpressionConverter()).convert(map.getOutputValue().getSingleValue(), exprConvertorOptions);
      stringBuffer.append(TEXT_13);
      stringBuffer.append(DataTypes.getImplementationClassName(convertedExpr.getDataType()));
      stringBuffer.append(TEXT_14);
      stringBuffer.append(convertedExpr.getExpression());
      stringBuffer.append(TEXT_15);
      stringBuffer.append(mapMethodName);
      stringBuffer.append(TEXT_16);
      stringBuffer.append(getJavaNameSpace().getMetricSetterName( (MetricType)mapOwner ));
      stringBuffer.append(TEXT_17);
      stringBuffer.append(mapMethodName);
      stringBuffer.append(TEXT_18);
    }
    else
    {
      if (mapOwner instanceof OutboundEventType)
      {
        stringBuffer.append(TEXT_19);
        stringBuffer.append(((OutboundEventType)mapOwner).getDisplayName());
        QName rootElementQName = (QName)((OutboundEventType)mapOwner).getRootElement();
        if (triggerContextInstanceType != null)
        {
          String triggerContextInstanceTypeInterfaceClassname = getJavaNameSpace().getContextInterfaceClassname(triggerContextInstanceType);
          stringBuffer.append(TEXT_20);
          stringBuffer.append(mapMethodName);
          stringBuffer.append(TEXT_21);
          stringBuffer.append(triggerContextInstanceTypeInterfaceClassname);
          stringBuffer.append(TEXT_22);
        }
        else
        {
          stringBuffer.append(TEXT_23);
          stringBuffer.append(mapMethodName);
          stringBuffer.append(TEXT_24);
        }
        stringBuffer.append(TEXT_25);
        stringBuffer.append(mapMethodName);
        stringBuffer.append(TEXT_26);
        stringBuffer.append(((OutboundEventType)mapOwner).getId());
        stringBuffer.append(TEXT_27);
        stringBuffer.append(rootElementQName.getNamespaceURI());
        stringBuffer.append(TEXT_28);
        OutboundEventType outboundEvent = (OutboundEventType)mapOwner;
        // Now write the prefixes needed in path expressions        
        stringBuffer.append(TEXT_29);
        
        	// Now compile the code for the event field assignments (if any), grouped by kind of setter
        	ValueSpecificationType outputValue = map.getOutputValue();
        	List<String> contextDataElementSetters = new ArrayList<String>();
        	List<String> extendedDataElementSetters = new ArrayList<String>();
        	List<String> otherEventFieldSetters = new ArrayList<String>();
        	if (outputValue != null)
        	{
        		EList assignments = outputValue.getAssignments().getAssignment();
        		CbePropertySetterConverterOptions setterConverterOptions = new CbePropertySetterConverterOptions(getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
        		setterConverterOptions.setOutboundEventVariableName("root");
        		setterConverterOptions.setDataStructureNavigationStepDelimiter('/');
        		JavaExpressionConverterOptions javaExprConvertorOptions = new JavaExpressionConverterOptions(getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
        		javaExprConvertorOptions.setCurrentEventVariableName( triggerContextInstanceType == null ? "this.getCurrentEvent().getEventParser()" : "triggeringContextInstance.getCurrentEvent().getEventParser()" );
        		javaExprConvertorOptions.setJavaNameSpace(getJavaNameSpace());
        		javaExprConvertorOptions.setCurrentContextInstanceVariableName( "this" );
        		javaExprConvertorOptions.setConstantExpressions(getGeneratorContext().getConstantExpressions());
        		if (triggerContextInstanceType != null)
        		{
        			javaExprConvertorOptions.setTriggeringContextDefinition(triggerContextInstanceType);
        			javaExprConvertorOptions.setTriggeringContextInstanceVariableName("triggeringContextInstance");
        		}
        		Iterator i = assignments.iterator();
        		while (i.hasNext())
        		{
        			AssignmentSpecificationType assignment = (AssignmentSpecificationType)i.next();
        			ModelUtil.getOwningContext( mapOwner );
        			Expression lvalue = new Expression(assignment, 0, getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
        			Expression rvalue = new Expression(assignment, 1, getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getStaticContext());
        			ConvertedExpression convertedRValue = (new JavaExpressionConverter()).convert(rvalue, javaExprConvertorOptions);
        			setterConverterOptions.setRightHandSide( convertedRValue );
        			String assignmentCode = (new CbePropertySetterConverter()).convert(lvalue, setterConverterOptions).getExpression();
        			if (assignmentCode.startsWith("root.CBE_addContextDataElement"))
        			{
        				contextDataElementSetters.add( assignmentCode );
        			}
        			else if (assignmentCode.startsWith("root.CBE_addExtendedDataElement"))
        			{
        				extendedDataElementSetters.add( assignmentCode );
        			}
        			else
        			{
        				otherEventFieldSetters.add( assignmentCode );
        			}
        		}
        	}
        	
          stringBuffer.append(TEXT_30);
          stringBuffer.append(rootElementQName.getLocalPart());
          stringBuffer.append(TEXT_31);
          stringBuffer.append(rootElementQName.getPrefix()); // NOTE: the qName should have a "prefix" if "extensionName" is used
          stringBuffer.append(TEXT_32);
          
        	final boolean isCbe = (
        			(ServerGeneratorContext.CBE_QNAME.getLocalPart().equals(rootElementQName.getLocalPart())) &&
        			(ServerGeneratorContext.CBE_QNAME.getNamespaceURI().equals(rootElementQName.getNamespaceURI())));
        	final EventDefinitionType edt = outboundEvent.getCbeEventObject();
        	if (edt != null)
        	{
          stringBuffer.append(TEXT_33);
          stringBuffer.append(edt.getName());
          stringBuffer.append(TEXT_34);
        	}
          if (isCbe)
          {
            stringBuffer.append(TEXT_35);
            stringBuffer.append(StringUtil.getDisplayNameForJavaStringLiteral(ModelUtil.getMonitor(getGeneratorContext().getModelResource())));
            stringBuffer.append(TEXT_36);
            stringBuffer.append(ModelUtil.getMonitor(getGeneratorContext().getModelResource()).getTimestamp());
            stringBuffer.append(TEXT_37);
            
        			for (String contextDataElementSetter : contextDataElementSetters)
        			{
              stringBuffer.append(TEXT_38);
              stringBuffer.append(contextDataElementSetter);
              stringBuffer.append(TEXT_39);
        			}
        			for (String extendedDataElementSetter : extendedDataElementSetters)
        			{
              stringBuffer.append(TEXT_40);
              stringBuffer.append(extendedDataElementSetter);
              stringBuffer.append(TEXT_41);
        			}
            
            stringBuffer.append(TEXT_42);
            
          }
          
			    for (String otherEventFieldSetter : otherEventFieldSetters)
  			  {
          stringBuffer.append(TEXT_43);
          stringBuffer.append(otherEventFieldSetter);
          stringBuffer.append(TEXT_44);
		      }
          
          stringBuffer.append(TEXT_45);
          stringBuffer.append(mapMethodName);
          stringBuffer.append(TEXT_46);
          stringBuffer.append(mapMethodName);
          stringBuffer.append(TEXT_47);
          stringBuffer.append(outboundEvent.getEventPointKey().getProcessAppName());
          stringBuffer.append(TEXT_48);
          stringBuffer.append(outboundEvent.getEventPointKey().getVersion());
          stringBuffer.append(TEXT_49);
          stringBuffer.append(outboundEvent.getEventPointKey().getComponentType());
          stringBuffer.append(TEXT_50);
          stringBuffer.append(outboundEvent.getEventPointKey().getComponentName());
          stringBuffer.append(TEXT_51);
          stringBuffer.append(outboundEvent.getEventPointKey().getElementType());
          stringBuffer.append(TEXT_52);
          stringBuffer.append(outboundEvent.getEventPointKey().getElementName());
          stringBuffer.append(TEXT_53);
          stringBuffer.append(outboundEvent.getEventPointKey().getNature());
          stringBuffer.append(TEXT_54);
          
      }
    }
    return stringBuffer.toString();
  }
}
