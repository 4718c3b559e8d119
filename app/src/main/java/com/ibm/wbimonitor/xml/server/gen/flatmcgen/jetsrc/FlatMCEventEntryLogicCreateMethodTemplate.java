/*
 * Generates Java source text for a method that builds a new monitoring context instance when an
 * inbound event arrives, plus, when a parent lookup is needed, a helper that gathers the SQL
 * parameters for that lookup. generate() reads the context and event from the template parameters
 * and resolves the generated class and method names. If the context has an owning context, it
 * builds a FlatQueryExpressionConverter from the effective parent correlation path expression, or
 * from the event's correlation predicate when there is none. The converter's SQL becomes the
 * parent query in the emitted code; otherwise the emitted code sets the parent id to null. The
 * output is the fixed TEXT fragments appended in order with the resolved names between them, and
 * the body of the parameter helper comes from FlatMCEventEntryLogicQueryWhereMethodTemplate.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatQueryExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

public class FlatMCEventEntryLogicCreateMethodTemplate extends ServerGeneratorTemplate{

private FlatJavaNamespaceHelper flatJavaNamespaceHelper = null;
private NameMapper  nameMapper = null;
private PossibleReplacementNameMapper  possibleReplacementNameMapper = null;

private FlatServerGeneratorContext flatGeneratorContext = null;

  /**
   * Holds the separator only while create() builds an instance, so the NL field initializer can
   * read it; create() then resets it, and it is synchronized because this static is shared.
   */
  protected static String nl;
  public static synchronized FlatMCEventEntryLogicCreateMethodTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    FlatMCEventEntryLogicCreateMethodTemplate result = new FlatMCEventEntryLogicCreateMethodTemplate();
    nl = null;
    return result;
  }

  /**
   * Any construction outside create() finds nl null and falls back to the system line separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The TEXT fields are pieces of the emitted source; generate() must append them in numeric order
   * with the right names between them, or the output will not compile.
   */
  protected final String TEXT_1 = "\t//" + NL + "\t//   Utility method to find the parent of this instance " + NL + "\t//   built using the following parent correlation path expression " + NL + "\t//   ";
  protected final String TEXT_2 = NL + "\t//" + NL + "\tprotected ";
  protected final String TEXT_3 = " ";
  /**
   * The emitted parentMciid is final, so exactly one branch assigns it: the query path through
   * TEXT_9 to TEXT_11, or TEXT_12.
   */
  protected final String TEXT_4 = "(AnnotatedEvent event) throws Exception {" + NL + "\t\tfinal Long parentMciid;";
  protected final String TEXT_5 = "\t";
  protected final String TEXT_6 = NL + "\t\tfinal String parentQuery = \"";
  protected final String TEXT_7 = "\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_8 = "\", \"SQL=\"+parentQuery);   \t\t" + NL + "\t\tfinal List<Object> parentQueryParameters = ";
  protected final String TEXT_9 = "(event);" + NL + "\t\ttry {" + NL + "\t\t\tparentMciid = mpm.getParentMCIID(parentQuery, parentQueryParameters);" + NL + "\t\t} catch (MonitorPersistentManager.NoParentFoundException e) {" + NL + "\t\t\tthrow new NoParentFoundException(\"No Parent Monitoring Context was found for \" + ";
  protected final String TEXT_10 = ".MC_DEF_ID);" + NL + "\t\t} catch (MonitorPersistentManager.MultipleParentsFoundException e) {" + NL + "\t\t\tthrow new MultipleParentsFoundException(e.contextIDs, \"More then one Parent Monitoring Context was found for \" + ";
  protected final String TEXT_11 = ".MC_DEF_ID);" + NL + "\t\t} catch (SQLException e) {" + NL + "\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t}";
  protected final String TEXT_12 = NL + "\t\tparentMciid = null;";
  /**
   * In the emitted code, creation time falls back to the current time if the event has none. hiid
   * is null under SERIAL_ST or RESUBMISSION, and TEXT_15 then passes a null routing partition.
   */
  protected final String TEXT_13 = NL + "\t\t" + NL + "\t\tXsDateTime createTime = null;" + NL + "\t\ttry {" + NL + "\t\t\tcreateTime = new XsDateTime(event.getEventParser().getCreationTime());  " + NL + "\t\t} catch (Exception e) {" + NL + "\t\t\tcreateTime = new XsDateTime(); // use the current Time, not able to find a create time in event" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\t// this should be redone when we have separate EventParsers per hierarchy" + NL + "\t\tfinal String hiid;" + NL + "\t\tif (" + NL + "\t\t\t\t(this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) ||" + NL + "\t\t\t\t(this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION)" + NL + "\t\t\t\t){" + NL + "\t\t\t" + NL + "\t\t\thiid = null;" + NL + "\t\t\t" + NL + "\t\t} else{" + NL + "\t\t\thiid = event.getEventParser().getHierarchyInstanceId();" + NL + "\t\t\t" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tfinal ";
  protected final String TEXT_14 = " instance = new ";
  protected final String TEXT_15 = "(this.getConfig(), getMonitorPersistentMgr(), parentMciid, createTime.getTimestamp(), hiid, hiid == null ? null : RoutingPartitionDeterminer.getRoutingPartition(hiid));" + NL + "\t\t" + NL + "\t\tsetMetricDefaults(instance, event);\t\t   \t";
  protected final String TEXT_16 = NL + "\t\tthis.";
  /**
   * The emitted code inserts the new context right away unless SKIP_INSERTION_ON_CREATE is set,
   * then returns it.
   */
  protected final String TEXT_17 = "(instance, event);" + NL + NL + "\t\tif (!SKIP_INSERTION_ON_CREATE){" + NL + "\t\t\t// Do the early insert so that we always have an mciId." + NL + "\t\t\t// the penalty for doing this is performance of creation events, but this increases the predictability of generated code" + NL + "\t\t\tinstance.insertMonitoringContext();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn instance;" + NL + "\t}" + NL;
  protected final String TEXT_18 = NL + "   /* Utility method to extract the values from the event that will be used to " + NL + "      query for the parent of this instance. Values will be used as parameters " + NL + "      on the SQL query" + NL + "    */" + NL + "\tprivate List<Object> ";
  protected final String TEXT_19 = "(AnnotatedEvent event) throws Exception {";
  protected final String TEXT_20 = NL + "\t\t";
  protected final String TEXT_21 = " ";
  protected final String TEXT_22 = NL + "\t\t" + NL + "\t}";

/**
 * Construction requires a FlatServerGeneratorContext; this form always throws.
 */
public FlatMCEventEntryLogicCreateMethodTemplate( )
{
	throw new RuntimeException("This constructor is not supported.");
}


/**
 * Caches the namespace helper and name mappers from the context so the getters and generate()
 * share them.
 */
public FlatMCEventEntryLogicCreateMethodTemplate(FlatServerGeneratorContext genContext)
{
	super(genContext);
	this.flatJavaNamespaceHelper = genContext.getFlatJavaNamespaceHelper();
	this.nameMapper = genContext.getNameMapper();
	this.possibleReplacementNameMapper = genContext.getPossibleReplacementNameMapper();
	this.flatGeneratorContext = genContext;
}

public FlatServerGeneratorContext getFlatGeneratorContext(){
	return flatGeneratorContext;
}
public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper() {
	return flatJavaNamespaceHelper;
}

public NameMapper getNameMapper(){
	return nameMapper;
}
public PossibleReplacementNameMapper getPossibleReplacementNameMapper(){
	return possibleReplacementNameMapper;
}

@Override
public String generate() throws ServerGeneratorException {

	StringBuffer stringBuffer = new StringBuffer(); 

	// Callers must set "MC" and "INBOUND_EVENT" through addTemplateParameter before generate(), as
	// is done for the nested template further down.
	MonitoringContextType mc = (MonitoringContextType)templateParameters.get( "MC" ); 
	InboundEventType inboundEvent = (InboundEventType)templateParameters.get( "INBOUND_EVENT" ); 
	
	
	String generatedMCInterfaceClassName =
		getJavaNameSpace().getMCInterfaceClassname( mc );
	
	String generatedFlatMCInterfaceClassName =
		getFlatJavaNamespaceHelper().getFlatMCInterfaceClassname( mc );	
	
	String generatedFlatMCBeanClassName =
		getFlatJavaNamespaceHelper().getFlatMCBeanClassname( mc );		
	
	String generatedInboundEventCreateMethod = 
		getJavaNameSpace().getInboundEventCreateMethodName(inboundEvent);
	getGeneratorContext().getModelID();
	NameMapper nameMapper = getGeneratorContext().getNameMapper();
	
	String sqlQueryTemplate = null; 
	String corrPathExpressionString = null; 

	// Only a context owned by another gets a parent lookup. For a top-level context the converter
	// stays null, so the emitted method sets parentMciid to null and the parameter helper is left
	// out.
	MonitoringContextType owningMC = ModelUtil.getOwningMC(mc); 
	FlatQueryExpressionConverter sqlExpressionConverter = null; 
	if (owningMC != null){
		ExpressionSpecificationType corrPathExpressionSpec = null; 
		MonitoringContextType rootMC = null; 
		
		
		try {
			// A non-null result holds the expression specification at index 0 and the root context
			// at index 1. Any failure here is wrapped in ServerGeneratorException.
			Object[] parentExpInfo = getGeneratorContext().getMmAnalyzer().getEffectiveParentCorrelationPathExpression(inboundEvent); 
		    if (parentExpInfo != null){
		    	corrPathExpressionSpec = (ExpressionSpecificationType)parentExpInfo[0]; 
			    corrPathExpressionString = corrPathExpressionSpec.getExpression(); 
			    corrPathExpressionSpec.getExpression(); 
			    rootMC = (MonitoringContextType)parentExpInfo[1]; 
		    }
		}catch (Exception e) {
			throw new ServerGeneratorException(e);
		}
	
		// now build the parent select statement 
		// invoke the query expression converter 
		
		if (corrPathExpressionSpec != null){
			// With a parent path, the converter is given both the root context and this context.
			sqlExpressionConverter = new FlatQueryExpressionConverter(corrPathExpressionSpec, corrPathExpressionString, rootMC, mc, inboundEvent,
					getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getConstantExpressions(),
					getJavaNameSpace(), nameMapper, true,
					getGeneratorContext().getStaticContext()); 
		}
		else {
			// Without a parent path, the event's correlation predicate is the expression and no
			// root context is passed.
			sqlExpressionConverter = new FlatQueryExpressionConverter(
					inboundEvent.getCorrelationPredicate(),
					inboundEvent.getCorrelationPredicate().getExpression(), mc, inboundEvent,
					getGeneratorContext().getMmAnalyzer(), getGeneratorContext().getConstantExpressions(),
					getJavaNameSpace(), nameMapper, true, getGeneratorContext().getStaticContext()); 
		}
	} // end if owningMC != null
	

	stringBuffer.append(TEXT_1);
	// The emitted comment shows " <empty> " when no path expression was found, for example in the
	// correlation-predicate fallback.
	stringBuffer.append( corrPathExpressionString  != null?corrPathExpressionString : " <empty> " );
	stringBuffer.append(TEXT_2);
	stringBuffer.append( generatedMCInterfaceClassName );
	stringBuffer.append(TEXT_3);
	stringBuffer.append( generatedInboundEventCreateMethod );
	stringBuffer.append(TEXT_4);
	// This one check decides between the SQL lookup and the null parent assignment. The later
	// check at the helper method repeats it, so the call and its definition appear or vanish
	// together.
	if (sqlExpressionConverter != null) {
	
		// let's create the SQL query 
		try {
			stringBuffer.append(TEXT_5);
			// The converted SQL goes inside a Java string literal in the emitted code. The same
			// converter is handed to the nested template only after this call has run.
			sqlQueryTemplate = sqlExpressionConverter.convert(); 
		}catch(Exception e){
			throw new ServerGeneratorException(e); 
		}
		
	
	stringBuffer.append(TEXT_6);
	stringBuffer.append( sqlQueryTemplate );
	stringBuffer.append(TEXT_7);
	stringBuffer.append( generatedInboundEventCreateMethod );
	stringBuffer.append(TEXT_8);
	// Uses the same name as the helper definition emitted later, so the generated call resolves.
	stringBuffer.append( getFlatJavaNamespaceHelper().getParentWhereParametersMethodName(inboundEvent) );
	stringBuffer.append(TEXT_9);
	stringBuffer.append( generatedFlatMCBeanClassName );
	stringBuffer.append(TEXT_10);
	stringBuffer.append( generatedFlatMCBeanClassName );
	stringBuffer.append(TEXT_11);
	 } 
	 else { 
	stringBuffer.append(TEXT_12);
	 } 
	stringBuffer.append(TEXT_13);
	stringBuffer.append( generatedFlatMCInterfaceClassName );
	stringBuffer.append(TEXT_14);
	stringBuffer.append( generatedFlatMCBeanClassName );
	stringBuffer.append(TEXT_15);
	
	// The trigger keys method name is emitted as a call on the new instance right after metric
	// defaults are set.
	String generatedInboundEventTriggerKeysMethod = 
		getJavaNameSpace().getInboundEventTriggerKeysMethodName(inboundEvent);

	
	stringBuffer.append(TEXT_16);
	stringBuffer.append( generatedInboundEventTriggerKeysMethod );
	stringBuffer.append(TEXT_17);
	 // The helper is emitted only when a parent query exists, matching the call placed inside the
	 // create method.
	 if (sqlExpressionConverter != null){ 
	stringBuffer.append(TEXT_18);
	stringBuffer.append( getFlatJavaNamespaceHelper().getParentWhereParametersMethodName(inboundEvent) );
	stringBuffer.append(TEXT_19);
	 
		FlatMCEventEntryLogicQueryWhereMethodTemplate flatMCInboundEventMethodsTemplate =
    		new FlatMCEventEntryLogicQueryWhereMethodTemplate(getFlatGeneratorContext());

    	flatMCInboundEventMethodsTemplate.addTemplateParameter( "MC", mc );
    	flatMCInboundEventMethodsTemplate.addTemplateParameter( "INBOUND_EVENT", inboundEvent );
    	flatMCInboundEventMethodsTemplate.addTemplateParameter( "QUERY_CONVERTER", sqlExpressionConverter);
    	
    	stringBuffer.append(TEXT_20);
    	// The nested template's output is trimmed and put inside the helper body, and TEXT_22 then
    	// closes the method.
    	stringBuffer.append( flatMCInboundEventMethodsTemplate.generate().trim() );
    	stringBuffer.append(TEXT_21);
    	stringBuffer.append(TEXT_22);
    	 }
    	
  	// Returns only the generated text; nothing is written or kept in this object.
  	return stringBuffer.toString();
  }
}
