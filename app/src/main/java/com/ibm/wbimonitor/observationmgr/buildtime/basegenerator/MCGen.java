/*
 * Writes the Java source of a runtime monitoring-context class for one IOMContext into fOut, the
 * indent-aware writer it shares with its helper generators. generate(IOMContext) is the entry
 * point. It stores the context in fContext and then emits each section of the class in a fixed
 * order. Metric, counter, timer, event-entry, map, situation and relation code goes to the private
 * generate overloads, and expression text goes to ExpressionGen, MemoryMapGen and SituationGen,
 * which print inline at the current position. Storage-specific bodies come from the abstract hooks
 * at the end, and the emitted text around each hook fixes what its output may rely on. An
 * IOException during expression generation is logged and turned into OMBuildtimeException, which
 * stops generation.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.bom.model.artifacts.Property;
import com.ibm.btools.bom.model.observation.EventType;
import com.ibm.btools.expression.model.LiteralExpression;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPHelper;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMBaseMetricValue;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMCounter;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventEntry;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventExit;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMInputSlot;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMap;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMetric;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMetricValue;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMonitoredEntity;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMOutputSlot;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMPathExpr;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMPrimitiveMetricValue;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMRelation;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMSituation;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMStructuredMetricValue;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMTimer;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

/**
 * Subclasses decide how each value is stored. Every abstract hook below writes a method body or
 * code fragment into fOut at the exact point where generate(IOMContext) or one of its private
 * helpers leaves room for it. A hook's output must therefore fit the emitted text around it, for
 * example the local variables it finds already declared.
 */
public abstract class MCGen extends BaseGen {
	
	/** Copyright notice */
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Build-time trace logger. SEVERE entries pass a message key plus an Object[] holding the
	 * exception text, message and stack trace. The key is looked up in the resource bundle named
	 * here, so changing the bundle name changes how those keys resolve.
	 */
	private static Logger bldTimeLogger = Logger.getLogger(MCGen.class
			.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");
	
	/**
	 * Delivery-option codes, compared with the integers returned by getNoCorrelationMatches,
	 * getOneCorrelationMatch and getMultipleCorrelationMatches on an event entry. They must equal
	 * the codes the model layer produces. A code that matches none of a switch's cases falls to
	 * that switch's default; the multiple-match switch has no default, so there it falls through
	 * without output.
	 */
	private final static int IGNORE = 0;
	private final static int RAISE_EXCEPTION = 1;
	private final static int DELIVER_TO_ANY = 2;
	private final static int DELIVER_TO_ALL = 3;
	private final static int CREATE_NEW = 4;
	
	/**
	 * Context being generated. It is assigned at the start of generate(IOMContext) and read by
	 * almost every private helper, so those helpers only work inside a generate(IOMContext) call.
	 * It stays set afterwards, and subclass hooks can read it because it is protected.
	 */
	protected IOMContext fContext;
	/**
	 * Helper generators, created once in the constructor and writing to the same fOut as this
	 * class, so their output lands inline wherever they are called. SituationGen is handed
	 * fExpressionGen, so situation expressions and map expressions are rendered by one shared
	 * expression generator.
	 */
	private MemoryMapGen	fMapGen;
	private SituationGen	fSitutationGen;
	protected ExpressionGen	fExpressionGen;
	
	/**
	 * Runtime class name of the concrete subclass, used as the source-class argument of most
	 * build-time log entries.
	 */
	private String fClassName = this.getClass().getName();
	
	/**
	 * Name of the class being emitted, obtained from the OMGenerator in generate(IOMContext). It
	 * is printed into the class header, the constructors and every emitted log call.
	 */
	protected String	fName;
	/**
	 * Scratch writers for build-time failures. Each IOException handler replaces both, prints the
	 * stack trace into the StringWriter and passes its text to the SEVERE log, so they only ever
	 * hold the most recent trace.
	 */
	private StringWriter	fBldStacktraceStringWriter = null;
	private java.io.PrintWriter	fBldStacktracePrintWriter = null;
	
	/**
	 * The super constructor runs before the helpers are created, and the helpers are given fOut
	 * rather than out. Every section of generate(IOMContext) relies on the indent and unIndent
	 * calls this writer offers.
	 */
	public MCGen(final OMGenerator omGenerator, final PrintWriter out) {
		super(omGenerator, out);
		fMapGen = new MemoryMapGen(omGenerator, fOut);
		fExpressionGen = new ExpressionGen(omGenerator, fOut);
		fSitutationGen = new SituationGen(omGenerator, fExpressionGen, fOut);
		
		// These imports are registered for the emitted class, not for this generator. The emitted
		// source uses these names unqualified: Collections for sorting on-time situations,
		// CommonBaseEvent for event-exit maps, and the exception types thrown or caught in its
		// handlers. Dropping one breaks compilation of the emitted code, not of this class.
		addImport("java.util.Date");
		addImport("java.util.List");
		addImport("java.util.HashMap");
		addImport("java.util.Iterator");
		addImport("java.util.Collection");
		addImport("java.util.Collections");
		addImport("java.util.Calendar");
		addImport("java.sql.SQLException");
		addImport("java.io.StringWriter");
		addImport("javax.ejb.CreateException");
		addImport("javax.ejb.FinderException");
		addImport("java.util.logging.Logger");
		addImport("com.ibm.websphere.logging.WsLevel");
		addImport("org.eclipse.hyades.logging.events.cbe.EventFactory");
		addImport("org.eclipse.hyades.logging.events.cbe.CommonBaseEvent");
		addImport("org.eclipse.hyades.logging.events.cbe.EventFactoryFactory");
		addImport("com.ibm.wbimonitor.util.Types");

		addImport("com.ibm.wbimonitor.ceiaccess.CBEUtil");
		addImport("com.ibm.wbimonitor.ceiaccess.CBEProperty");
		addImport("com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException");
		addImport("com.ibm.wbimonitor.common.api.ElementNotFoundException");
		addImport("com.ibm.wbimonitor.log.keys.ObservationManagerMsg");
		addImport("com.ibm.wbimonitor.observationmgr.exception.IllegalDeliveryOption");
		addImport("com.ibm.wbimonitor.observationmgr.exception.MultipleCorrelationMatchesException");
		addImport("com.ibm.wbimonitor.observationmgr.exception.MultipleParentException");
		addImport("com.ibm.wbimonitor.observationmgr.exception.NoCorrelationMatchException");
		addImport("com.ibm.wbimonitor.observationmgr.exception.OMCEIException");
		addImport("com.ibm.wbimonitor.observationmgr.exception.OMEJBException");
		addImport("com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException");
		addImport("com.ibm.wbimonitor.observationmgr.exception.OneCorrelationMatchException");
		addImport("com.ibm.wbimonitor.observationmgr.exception.ParentNotFoundException");
		addImport("com.ibm.wbimonitor.observationmgr.exception.MapExecutionException");
		addImport("com.ibm.wbimonitor.observationmgr.exception.TimeSynchronizationException");
		addImport("com.ibm.wbimonitor.observationmgr.runtime.*");
		addImport("com.ibm.wbimonitor.observationmgr.Configuration");
		
		// Needed because the emitted logger field names
		// ResourceBundleConstants.OBSERVATION_MANAGER_RESOURCE_BUNDLE.
		addImport("com.ibm.wbimonitor.log.ResourceBundleConstants");
	}
	
	/**
	 * Emits one complete class for the given context, in this order: fields and id constants,
	 * constructors, identity getters, filterAndHandle, getMonitorTime, accessors, event entries,
	 * fetch, maps, situations, relations, trigger switches, parametric memory maps,
	 * monitored-entity initialisation, termination, and last the subclass persistence code before
	 * the closing brace. Everything it produces goes to fOut. An OMBuildtimeException from any
	 * helper aborts generation and leaves the class only partly written.
	 */
	public void generate(final IOMContext context) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
            bldTimeLogger.logp(WsLevel.FINER, fClassName,
                    "generate(IOMContext context = )" + context.getJavaName(),
                    "Method Started");
        }
		
		// Must be assigned before anything else, because every helper below reads fContext rather
		// than taking the context as a parameter.
		fContext = context;
		fContext.clearFutureFunctions();
		
		fName = getOMGenerator().getContextClassName(fContext);
		getOMGenerator().getContextInterfaceName(fContext);
		
		// A null result means no implements clause, so the header reads "public class <name>
		// extends BaseMonitoringContext {". Any non-null string is appended verbatim after "
		// implements ".
		String implementedInterafces = getImplementedInterfacesPersist();
		
		fOut.print("//Original Name: "); fOut.println(fContext.getName());
		
		generateJavaHeader(fContext.getOwningModel());
		fOut.println();
		fOut.print("public class "); fOut.print(fName);
		fOut.print(" extends BaseMonitoringContext ");
		fOut.print(implementedInterafces != null ? (" implements " + implementedInterafces) : "");
		fOut.println(" {");
		fOut.println();
		
		fOut.println("    public static final String COPYRIGHT = com.ibm.wbimonitor.legal.CopyRight.COPYRIGHT;");
		fOut.println();
		// The emitted logger is keyed by the emitted class's own name, which keeps runtime log
		// entries from each context class apart. It uses the same resource bundle constant that
		// the constructor imports.
		fOut.print("    private static Logger logger = Logger.getLogger(");fOut.print(fName);fOut.println(".class");
		fOut.println("           .getName(), ResourceBundleConstants.OBSERVATION_MANAGER_RESOURCE_BUNDLE);");
	
		// Per-instance fields of the emitted class. fDBContext supplies database time to
		// getMonitorTime. The two stack-trace writers serve the emitted catch blocks the same way
		// the fBld writers serve this generator. fInternalEvents is set by filterAndHandle and by
		// each on<Entry> handler from their internalEvents argument.
		fOut.println("       private DBContext fDBContext;");
		fOut.println("       //private UniqueIDContainer fUniqueIDContainer;");
		fOut.println("       private StringWriter fStacktraceStringWriter = null;");
		fOut.println("       private java.io.PrintWriter fStacktracePrintWriter = null;");
		fOut.println("       private List fInternalEvents ;");
		fOut.println("       private ArrayList fExternalEvents = new ArrayList();");
		//situation ids will start from 1
		fOut.println();
		
		// Situation id constants. The counter is incremented before use, so ids are 1-based in
		// list order: situations [A, B, C] give A = 1, B = 2, C = 3. The triggerSituation switch
		// below walks the same list with the same counting, so these constants match its case
		// labels. Changing the order or start value in only one of the two loops sends triggers to
		// the wrong situation.
		for (int situationId=0,i=0; i < fContext.getSituations().size(); i++){
			situationId++;
			final IOMSituation situation = (IOMSituation)fContext.getSituations().get(i);
			fOut.print("       public static final int ");fOut.print(situation.getJavaName());fOut.print(" = ");fOut.print(situationId);fOut.println(";");
		}		
		//map ids will start from 1
		fOut.println();
		// Map id constants. mapId advances for every map, but relation-key maps get no constant,
		// so ids can skip: maps [M1, K, M2], where K is a relation-key map, give M1 = 1 and M2 =
		// 3. The triggerMap switch counts the same way, which keeps case 3 pointing at M2.
		for (int mapId = 0, i =0; i < fContext.getMaps().size(); i++){
			 mapId++;
			 final IOMMap map = (IOMMap)fContext.getMaps().get(i);
			 fOut.println();
			if (!map.isRelationKeyMap()) {
				 fOut.print("       public static final int ");fOut.print(map.getJavaName());fOut.print(" = ");fOut.print(mapId);fOut.println(";");
			}
			fOut.println();

		}
		fOut.println();
		fOut.println();
		fOut.println("    //=========================================================================================");
		fOut.println("    // Constuctors");
		fOut.println("    //=========================================================================================");
		fOut.println();
		fOut.println("   /**");
		fOut.print("    * creates an instance of "); fOut.println(fName);
		fOut.println("    */");
		// The no-argument constructor delegates with both arguments null. The two-argument form
		// stores the database context and the unique-id container, and sets the inherited sqlName
		// to the context's SQL name as a string literal.
		fOut.print("    public "); fOut.print(fName); fOut.println("() {");
		fOut.println("           this(null,null);");
		fOut.println("    }");
		fOut.println();
		fOut.println("   /**");
		fOut.print("    * creates an instance of "); fOut.print(fName); fOut.println(", using the dbContext that will be used in getting the current time from");
		fOut.println("    * the database, this constructor also adds the list of metrics in the Observation to the metric status for metric");
		fOut.println("    * updates optimization.");
		fOut.println("    * @param dbContext used for accessing the database");
		fOut.println("    */");
		fOut.print("    public "); fOut.print(fName); fOut.println("(DBContext dbContext,");
		fOut.println("           UniqueIDContainer uniqueIDContainer) {");
		fOut.println();
		fOut.println("        fDBContext = dbContext;");
		fOut.println("        fUniqueIDContainer = uniqueIDContainer;");
		
		fOut.print("        sqlName = \""); fOut.print(fContext.getSqlName()); fOut.println("\" ;");
		fOut.println("    }");
		fOut.println();
		// The context's identity, which the runtime's exception handlers report.
		fOut.println("    public Config getConfig() { return ConfigFactory.getConfig(); }");
		// Model id and model name both emit the model's full business name, and context id and
		// context name both emit the fully qualified business name, all as literals fixed at build
		// time. Only the instance id is computed at run time, from the primary key.
		fOut.print("    public String getModelID() { return \""); fOut.print(fContext.getOwningModel().getFullBusinessName()); fOut.println("\"; }");
		fOut.print("    public String getModelName() { return \""); fOut.print(fContext.getOwningModel().getFullBusinessName()); fOut.println("\"; }");
		fOut.print("    public String getModelVersion() { return \""); fOut.print(fContext.getOwningModel().getVersion()); fOut.println("\"; }");
		fOut.print("    public String getContextID() { return \""); fOut.print(fContext.getFullyQualifiedBusinessName()); fOut.println("\"; }");
		fOut.print("    public String getContextName() { return \""); fOut.print(fContext.getFullyQualifiedBusinessName()); fOut.println("\"; }");
		fOut.println("    public String getInstanceID() { return getPrimaryKeyValueAsString(); }");
		
		fOut.println();
		fOut.println("    //=========================================================================================");
		fOut.println("    // Observation Model Stuff");
		fOut.println("    //=========================================================================================");
		fOut.println();

		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // filterAndHandle");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println();
		fOut.println("    /**");
		fOut.print("     * for ");
		fOut.print(fName);
			fOut.println(", all the event entries will be inspected for interest in the recieved event,");
			fOut.println("     * if the event entry is interested options are available, for each event entry and depending on the model,");
			fOut.println("     * getting the active instances of this monitoring context and check the appropriate behav");
			fOut.println("     * if a no correlation matches");
			fOut.println("     *     > could ignore the event");
			fOut.println("     *     > could raise an exception");
			fOut.println("     *     > could create a new instance of the model");
			fOut.println("     * if single correlation matches");
			fOut.println("     *     > could ignore the event");
			fOut.println("     *     > could raise an exception");
			fOut.println("     *     > the event will be delivered to the");
			fOut.println("     * if multiple correlation matches");
			
			fOut.println("     * @param event");
			fOut.println("     * @param internalEvents");
			fOut.println("     * @param");
			fOut.println("     * @return");
			fOut.println("     */");
		
		// Emitted event dispatcher. Each event entry becomes its own if-block, in model order.
		// When the entry's filter accepts the event, the entry's query method returns the
		// correlated instances, and a branch on their count (0, 1, more) applies that entry's
		// delivery option. An event accepted by several entries is handled once per entry, and the
		// shared local instances is overwritten each time.
		fOut.println("    public void filterAndHandle(EventWrapper event,");
		fOut.println("           List internalEvents) throws OMRuntimeException {");
		fOut.println("        if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("            logger.logp(WsLevel.FINER, \""); fOut.print(fName); fOut.println("\", \"filterAndHandle\", \"Method Started\");");
		fOut.println("        }");
		fOut.println("        Collection instances = null;");
		fOut.println("        try {");
		fOut.println("            //long minTime = 0l;");
		// When the event has no current event type, nothing is dispatched and the method only logs
		// its end.
		fOut.println("            if (event.getCurrentEventType() != null) {//TODO need to handle incase of null value");
		fOut.println("                setCurrentEvent(event);");
		fOut.println("                fInternalEvents = internalEvents;");
		fOut.println();
		
		for (final IOMEventEntry entry : (List<IOMEventEntry>)fContext.getEventEntries()) {
			fOut.println();
			fOut.print("                if (");
			// The inherited generateEventEntryFilter writes the boolean condition, built from the
			// entry's event type and filters, between the "if (" and ") {" printed around it. Its
			// output must therefore be a bare expression with no statement terminator.
			generateEventEntryFilter(entry.getIOMEventType(), entry.getFilters(), fExpressionGen, fContext);
			fOut.println(") {");
			fOut.println("                    if (logger.isLoggable(WsLevel.FINEST)) {");
			fOut.print("                        logger.logp(WsLevel.FINEST, \""); fOut.print(fName);
			fOut.print("\", \"filterAndHandle\", \"Event Entry : ");
			fOut.print(entry.getJavaName()); fOut.print(" of ");fOut.print(fName);fOut.println(" is filtered\");");
			fOut.println("                    }");
			fOut.println();
			
			fOut.print("//                             Collection instances = query"); fOut.print(entry.getJavaName()); fOut.println("(event);");
			// Only this line is live. query<Entry> is the private method that
			// generate(IOMEventEntry) emits later, returning a Collection.
			fOut.print("                     instances = query"); fOut.print(entry.getJavaName()); fOut.println("(event);");
			fOut.println();
			fOut.println("//                             if (logger.isLoggable(WsLevel.FINEST)) {");
			fOut.print("//                               logger.logp(WsLevel.FINEST, \""); fOut.print(fName); fOut.print("\", \"filterAndHandle\", \"Called Query for ");
			fOut.print(entry.getJavaName()); fOut.println(" with collection size\" + collection.size());");
			fOut.println("//                           }");
			fOut.println();

			fOut.println("                    if (instances.size() == 0) {");
			// indent(5) shifts the helper's flush-left output so it sits inside the else-if chain.
			// Each indent is undone by unIndent(5) right after, which keeps the writer's level
			// balanced for the next entry.
			fOut.indent(5);
			generateNoCorrelationMatches(entry);
			fOut.unIndent(5);
			fOut.println("                    } else if (instances.size() == 1){");
			fOut.indent(5);
			generateOneCorrelationMatches(entry);
			fOut.unIndent(5);
			fOut.println("                    } else if (instances.size() > 1) {");
			fOut.indent(5);
			generateMultipleCorrelationMatches(entry);
			fOut.unIndent(5);
			fOut.println("                    }");
			fOut.println("                }");
			
		}
		fOut.println("            }");
		fOut.println("            if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("                logger.logp(WsLevel.FINER, \""); fOut.print(fName); fOut.println("\", \"filterAndHandle\", \"Method Ended\");");
		fOut.println("            }");

		// Emitted catch-all. An OMRuntimeException is reported and rethrown as is; any other
		// Exception is wrapped first, so callers see an OMRuntimeException in either case. The
		// report carries the model name, context name and original SQL name as literals, plus an
		// empty instance id, because no single instance is in hand at this point.
		fOut.println("        }catch (Exception ee ) {");
    	fOut.println("          // wrap only unwrapped exceptions");
    	fOut.println("          OMRuntimeException wrapper =");
    	fOut.println("              (ee instanceof OMRuntimeException)? (OMRuntimeException)ee : new OMRuntimeException(ee, \"An Error Was encountered while processing an Event\", false, true, true, false);");
    	fOut.print("          handleRuntimeException(\"");
    	fOut.print(this.fContext.getOwningModel().getFullBusinessName());
    	fOut.print("\", \"");
    	fOut.print(this.fContext.getFullyQualifiedBusinessName());
    	fOut.print("\", \"");
    	fOut.print(this.fContext.getOriginalSqlName());
    	fOut.println("\",\"\", wrapper);");
    	fOut.println("          throw wrapper;");
    	fOut.println("        }finally {");
    	fOut.println("            if (logger.isLoggable(WsLevel.FINER)) {");
    	fOut.print("                logger.logp(WsLevel.FINER, \""); fOut.print(fName); fOut.println("\", \"filterAndHandle\", \"Method Ended\");");
    	fOut.println("            }");
    	fOut.println("        }");
		fOut.println("    }");
		fOut.println();

		// Emitted clock: monitor time comes from the database through fDBContext, not from the
		// local system clock. A SQLException is logged at SEVERE with its stack trace and rethrown
		// as TimeSynchronizationException.
		fOut.println("    public long getMonitorTime()throws TimeSynchronizationException{");
		fOut.println("            try {");
		fOut.println("            return fDBContext.getCurrentTime();");
		fOut.println("        } catch(SQLException e) {");
		fOut.println("          // Get exception's stacktrace.");
		fOut.println("          fStacktraceStringWriter = new StringWriter();");
		fOut.println("          fStacktracePrintWriter = new java.io.PrintWriter(fStacktraceStringWriter, true);");
		fOut.println("          e.printStackTrace(fStacktracePrintWriter);");
		fOut.println("          // Print log message.");
		fOut.println("          if (logger.isLoggable(WsLevel.SEVERE)) {");
		fOut.print("              logger.logp(WsLevel.SEVERE, \"");fOut.print(fName);fOut.println("\", \"getMonitorTime()\",");
		fOut.println("                    ObservationManagerMsg.DB_SQL_EXCEPTION,");
		fOut.println("                    new Object[]{e.toString(), e.getMessage(),");
		fOut.println("                    fStacktraceStringWriter.toString()});");
		fOut.println("           }");
		fOut.println("            throw new TimeSynchronizationException(e, \"Error in getting Monitor time from Database\", false, true, true, false);");
		fOut.println("        }");
		fOut.println("    }");
		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Montitored Entities");
		fOut.println("    //-----------------------------------------------------------------------------------------");

		fOut.indent();
		// The monitored-entity name accessors exist only when the context has at least one
		// monitored entity. The emitted initializeMonitoredEntities calls setMonitoredEntityName
		// only inside a loop over that same list, so with an empty list neither side produces
		// code.
		if (fContext.getMonitoredEntities().size() > 0) {
			fOut.println();
			generateMonitoredEntityField();
		}
		fOut.unIndent();
		if (bldTimeLogger.isLoggable(WsLevel.FINEST)) {
			bldTimeLogger.logp(WsLevel.FINEST, fClassName,"generate(IOMContext context)"
					, "Montitored Entities for "+ fContext.getJavaName() +" generated successfully");
		}

		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Metrics");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.indent();
		// Emits one getter/setter pair per metric, in model order, with bodies supplied by the
		// subclass metric hooks.
		for (Iterator iter = fContext.getMetrics().iterator(); iter.hasNext();) {
			fOut.println();
			final IOMMetric icimMetric = (IOMMetric)iter.next();
			generate(icimMetric);
		}
		fOut.unIndent();
		fOut.println();
		if (bldTimeLogger.isLoggable(WsLevel.FINEST)) {
			bldTimeLogger.logp(WsLevel.FINEST, fClassName,"generate(IOMContext context)"
					, "Metrics for "+ fContext.getJavaName() +" generated successfully");
		}

		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Counters");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.indent();
		// Counter accessors. See generate(IOMCounter) for how increment, decrement and reset are
		// built on get and set.
		for (Iterator iter = fContext.getCounters().iterator(); iter.hasNext();) {
			fOut.println();
			final IOMCounter icimCounter = (IOMCounter)iter.next();
			generate(icimCounter);
		}
		fOut.unIndent();
		if (bldTimeLogger.isLoggable(WsLevel.FINEST)) {
			bldTimeLogger.logp(WsLevel.FINEST, fClassName,"generate(IOMContext context)"
					, "Counters for "+ fContext.getJavaName() +" generated successfully");
		}

		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Timers");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.indent();
		// Timer accessors. Simple and accumulated timers share the outer method names but compute
		// elapsed time differently; see generateTimer and generateAccumulatedTimer.
		for (Iterator iter = fContext.getTimers().iterator(); iter.hasNext();) {
			fOut.println();
			final IOMTimer icimTimer = (IOMTimer)iter.next();
			generate(icimTimer);
		}

		fOut.unIndent();
		if (bldTimeLogger.isLoggable(WsLevel.FINEST)) {
			bldTimeLogger.logp(WsLevel.FINEST, fClassName,"generate(IOMContext context)"
					, "Timers for "+ fContext.getJavaName() +" generated successfully");
		}

		fOut.println();
		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Event Entries");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.indent();
		// For each event entry this emits its query method, its on<Entry> handler, its
		// createInstanceFrom<Entry> factory, and the memory maps that compute that entry's parent
		// keys.
		for (Iterator iter = fContext.getEventEntries().iterator(); iter.hasNext();) {
			fOut.println();
			final IOMEventEntry iOMEventEntry = (IOMEventEntry)iter.next();
			generate(iOMEventEntry);
		}
		fOut.unIndent();
		if (bldTimeLogger.isLoggable(WsLevel.FINEST)) {
			bldTimeLogger.logp(WsLevel.FINEST, fClassName,"generate(IOMContext context)"
					, "Event Entries methods for "+ fContext.getJavaName() +" generated successfully");
		}

		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Fetch Parents");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.indent();
		// Emits a single fetch method per context. Child contexts call it through the "new
		// <ParentClass>().fetch(...)" code written by generateParentFetch, to look up or create
		// this context as their parent.
		generateFetchMethod(fContext);
		fOut.unIndent();

		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Maps");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.indent();
		// Relation-key maps are skipped here, just as in the id loop, so they get neither an id
		// constant nor a map method of this form.
		for (Iterator iter = fContext.getMaps().iterator(); iter.hasNext();) {
			fOut.println();
			final IOMMap icimMap = (IOMMap)iter.next();
			if (!icimMap.isRelationKeyMap()) {
				generate(icimMap);
			}
		}
		if (bldTimeLogger.isLoggable(WsLevel.FINEST)) {
			bldTimeLogger.logp(WsLevel.FINEST, fClassName,"generate(IOMContext context)"
					, "Maps for "+ fContext.getJavaName() +" generated successfully");
		}
		fOut.println();

		// Closes the indent opened for the Maps section, whose loop has no unIndent of its own.
		fOut.unIndent();
		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Situations");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.indent();
		int index = 0;
		fOut.println();
		for (Iterator iter = fContext.getSituations().iterator(); iter.hasNext();) {
			fOut.println("    /*OTS: start*/");
			fOut.println();
			final IOMSituation icimSituation = (IOMSituation)iter.next();
			generate(icimSituation);
		}
		fOut.unIndent();
		if (bldTimeLogger.isLoggable(WsLevel.FINEST)) {
			bldTimeLogger.logp(WsLevel.FINEST, fClassName,"generate(IOMContext context)"
					, "Situations for "+ fContext.getJavaName() +" generated successfully");
		}

		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Relations");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.indent();
		// Parent relations get typed parent accessors (flag true) and child relations get
		// Collection accessors (flag false). The two loops each run inside their own indent.
		for (Iterator iter = fContext.getParentRelations().iterator(); iter.hasNext();) {
			fOut.println();
			final IOMRelation iCimRelation = (IOMRelation)iter.next();
			generate(iCimRelation, true);
		}

		fOut.unIndent();
		fOut.println();
		fOut.indent();
		for (Iterator iter = fContext.getChildrenRelations().iterator(); iter.hasNext();) {
			fOut.println();
			final IOMRelation icimRelation = (IOMRelation)iter.next();
			generate(icimRelation, false);
		}

		fOut.unIndent();
		if (bldTimeLogger.isLoggable(WsLevel.FINEST)) {
			bldTimeLogger.logp(WsLevel.FINEST, fClassName,"generate(IOMContext context)"
					, "Relations for "+ fContext.getJavaName() +" generated successfully");
		}

		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Children Instances Getters");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.indent();
		// Emits one set of child-instance finder methods per child relation. The emitted
		// setIsReadyForDeletionWrapperToTrue calls the all-children finder produced here.
		for (final IOMRelation iCimRelation : (Collection<IOMRelation>)fContext.getChildrenRelations()) {
			generateChildrenInstancesGetter(iCimRelation);
		}
		fOut.unIndent();

		fOut.println();
		fOut.println("       //-----------------------------------------------------------------------------------------");
		fOut.println("       // Trigger Situation Function");
		fOut.println("       //-----------------------------------------------------------------------------------------");
		// The runtime's situation references trigger a context with no map list.
		fOut.println("       public void triggerSituation(List situationList, List terminateList, int situationID) throws OMRuntimeException {");
		fOut.println("           triggerSituation(situationList, new ArrayList(), terminateList, situationID);");
		fOut.println("       }");
		fOut.println();
		// The four-argument overload dispatches on the 1-based situation id. An id with no case
		// does nothing.
		fOut.println("       public void triggerSituation(List situationList, List mapList, List terminateList, int situationID) throws OMRuntimeException {");
		fOut.println("           switch (situationID) {");
		for (int i = 0, situationId=0; i < fContext.getSituations().size(); i++) {
			situationId ++;
			final IOMSituation situation = (IOMSituation)fContext.getSituations().get(i);
			fOut.print("           case "); fOut.print(situationId); fOut.print(": trigger"); fOut.print(situation.getJavaName()); fOut.println("(situationList, mapList, terminateList); break;");
		}
		fOut.println("           }");
		fOut.println("       }");
		fOut.println();
		fOut.println("       //-----------------------------------------------------------------------------------------");
		fOut.println("       // Trigger Map Function");
		fOut.println("       //-----------------------------------------------------------------------------------------");
		fOut.println("       public void triggerMap(List mapList, List situationList, int mapID, boolean executeExpr) throws OMRuntimeException {");
		fOut.println("           switch (mapID) {");
		// Only plain maps get a case. Relation-key maps have no method, and event-exit maps are
		// emitted as no-argument methods returning CommonBaseEvent, so they cannot be called with
		// (mapList, situationList, executeExpr). Their ids are still counted: with maps [M1, E,
		// M2], where E is an event-exit map, the cases are 1 and 3, and id 2 does nothing.
		for (int i = 0, mapId=0; i < fContext.getMaps().size(); i++){
			mapId ++;
			final IOMMap map = (IOMMap)fContext.getMaps().get(i);
			if ((!map.isRelationKeyMap()) && (!map.isEventExitMap())) {
				fOut.print("           case "); fOut.print(mapId); fOut.print(": "); fOut.print(map.getJavaName()); fOut.println("(mapList, situationList, executeExpr); break;");
			}
		}
		fOut.println("           }");
		fOut.println("       }");
		fOut.println();
		fOut.println("    //-----------------------------------------------------------------------------------------");
		fOut.println("    // Parametric Memory Maps");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		// Parametric memory maps compute parent keys from this context's own metric values. The
		// auto-create path of fetch calls them through generateParentFetch with eventEntryName
		// null.
		generateParametricMemoryMaps(fContext);
		fOut.println();
		fOut.println("   //-----------------------------------------------------------------------------------------");
		fOut.println("    // Initialize Monitored Entities");
		fOut.println("    //-----------------------------------------------------------------------------------------");
		// Emitted initializer for monitored entities. For each entity it looks the instance up by
		// name through the subclass finder, and only when nothing is found does it create one. It
		// then applies the context's metric defaults, sets the entity name and finally the
		// entity's own metric values, so entity values override defaults for the same metric. A
		// second run finds the existing instances and changes nothing.
		fOut.println("    public void initializeMonitoredEntities() throws OMRuntimeException {");
		fOut.println("       if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("           logger.logp(WsLevel.FINER, \"");fOut.print(fName); fOut.println("\", \"initializeMonitoredEntities\", \"Method started\");");
		fOut.println("       }");
		fOut.println();
		// Every call to generateCreationImpl has a long creationTime in scope. Here it is the
		// database time, in createInstanceFrom<Entry> it is the event's creation time, and in
		// fetch it is a parameter.
		fOut.println("       long creationTime = getMonitorTime();");
		fOut.println("       String name = null;");
		for (IOMMonitoredEntity aIOMMonitoredEntity : (Collection<IOMMonitoredEntity>)fContext.getMonitoredEntities()) {
			// The local name is reassigned for each entity before the finder code runs, so the
			// finder written by generateMonitoredEntityFinderImpl can use it. That finder must
			// leave a Collection named collection, which the next emitted line tests.
			fOut.print("           name = \""); fOut.print(aIOMMonitoredEntity.getName()); fOut.println("\";");
			generateMonitoredEntityFinderImpl();
			fOut.println("           if(collection.size() <= 0) {");
			fOut.println("               //Create Instance");
			// thisInstance is declared inside the per-entity if-block, so each entity gets a fresh
			// variable and several entities do not clash. generateCreationImpl must assign it,
			// because the lines after it call methods on it.
			fOut.print("               "); fOut.print(getOMGenerator().getContextInterfaceName(aIOMMonitoredEntity.getOwningContext())); fOut.println(" thisInstance = null;");
			generateCreationImpl(aIOMMonitoredEntity.getOwningContext(), "initializeMonitoredEntities()");
			fOut.println("               if (logger.isLoggable(WsLevel.FINEST)) {");
			fOut.print("                   logger.logp(WsLevel.FINEST, \""); fOut.print(fName); fOut.println("\", \"initializeMonitoredEntities\", \"setting values for default metrics\");");
			fOut.println("               }");
			fOut.println();
			generateMetricsDefaultValues(fContext);
			fOut.println();
			fOut.println("               //Set metric values with those defined in the monitored entity");
			fOut.print("               thisInstance.setMonitoredEntityName(\""); fOut.print(aIOMMonitoredEntity.getName()); fOut.println("\");");
			// Each metric value becomes thisInstance.set<Metric>((<type>)<expression>). The cast
			// prefix is printed here, ExpressionGen writes the expression inline, and the closing
			// ");" follows. For a metric Count mapped to int whose expression renders as 3, the
			// line reads thisInstance.setCount((int)3);.
			for (int i = 0; i < aIOMMonitoredEntity.getMetricValues().size(); i++){
				final IOMMetricValue metricValue = (IOMMetricValue)aIOMMonitoredEntity.getMetricValues().get(i);
				final IOMMetric metric = fContext.getMetricByJavaName(metricValue.getMetricJavaName());
				fOut.print("               thisInstance.set");fOut.print(metricValue.getMetricJavaName()); fOut.print("((");fOut.print(JavaTypeMapper.mapJavaType(metric.getJavaType()));fOut.println(")");
				// An IOException from expression generation is passed to FFDCFilter and the SEVERE
				// log, and then stops the whole build with an OMBuildtimeException naming the
				// monitored entity. Text already written to fOut stays there, including the
				// half-written statement.
				try {
					fExpressionGen.generateMap (metricValue.getExpressionValue(), fContext);
				} catch(IOException e) {
					//TODO change exceptions handling model
					FFDCFilter.processException(
							e,
							"com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.MCGen.generate",
							"523", this);
					fBldStacktraceStringWriter =	new StringWriter();
					fBldStacktracePrintWriter = new java.io.PrintWriter(fBldStacktraceStringWriter,	true);
					e.printStackTrace(fBldStacktracePrintWriter);
					if (bldTimeLogger.isLoggable(WsLevel.SEVERE)) {
						bldTimeLogger.logp(WsLevel.SEVERE, "MCGen",
								"generate(IOMContext context)",
								"Bsev.0003",
								new Object[] { e.toString(),e.getMessage(),fBldStacktraceStringWriter.toString() } );
					}
					throw new OMBuildtimeException(e, "Error in generating Monitored Entity for : " + aIOMMonitoredEntity.getJavaName());
				}
				fOut.println(");");
			}
			fOut.println("           }");
            fOut.println();
		}
		
		fOut.println("       if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("           logger.logp(WsLevel.FINER, \"");fOut.print(fName); fOut.println("\", \"initializeMonitoredEntities\", \"Method Ended\");");
		fOut.println("       }");
		fOut.println();
		fOut.println("    }");
		fOut.println();
		fOut.println("   //=========================================================================================");
		fOut.println("    // Terminate Instance Function");
		fOut.println("    //=========================================================================================");
		// Emitted termination. It decides whether the instance is a root and stops all timers. It
		// sets the termination time only if none is recorded yet (a zero value), so a second
		// terminate keeps the first time. For a root it then marks itself and all descendants as
		// ready for deletion.
		fOut.println("    public void terminate() throws OMRuntimeException {");
		fOut.println();
		fOut.println("       if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("           logger.logp(WsLevel.FINER, \"");fOut.print(fName); fOut.println("\", \"terminate\", \"Method Started\");");
		fOut.println("       }");
		fOut.println("           // Root monitoring context flag.");
		fOut.println("           boolean isRoot = true;");
		fOut.println();
		fOut.println("           /*");
		fOut.println("            * Am I a root monitoring context on the model and runtime levels.");
		fOut.println("            */");
		
		// The instance counts as non-root when any parent getter returns a parent at run time. A
		// context with no parent relations emits no checks and is always root.
		for (IOMRelation aRelation : (Collection<IOMRelation>)fContext.getParentRelations()) {
			fOut.print("           if("); fOut.print(aRelation.getParentGetter()); fOut.println(" != null) {");
			fOut.println("               isRoot = false;");
			fOut.println("           }");
		}
		
		fOut.println();
		fOut.println("           // Terminate timers");
		fOut.println("           terminateTimers();");
		fOut.println();
		fOut.println("           // Set termination time.");
		fOut.println("           if(getMci_termination_time() == 0) {");
		// generateTerminateImpl's output sits inside the "termination time is 0" test, so it only
		// runs on the first termination.
		generateTerminateImpl();
		fOut.println("           }");
		fOut.println();
		fOut.println("           // If I am a root monitoring context.");
		fOut.println("           if(isRoot) {");
		fOut.println("               // Set me and my children as ready for deletion.");
		fOut.println("               setIsReadyForDeletionWrapperToTrue();");
		fOut.println("           }");
		fOut.println();
		fOut.println("           if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("               logger.logp(WsLevel.FINER, \"");fOut.print(fName); fOut.println("\", \"terminate\", \"Method Ended\");");
		fOut.println("           }");
		fOut.println();
		fOut.println("    }");
		fOut.println();
		fOut.println("    /**");
		fOut.println("     * A method to set the state of ready for deletion flag of a root monitoring context");
		fOut.println("     * and its children.");
		fOut.println("     */");
		fOut.println("    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {");
		fOut.println();
		fOut.println("       Collection children = null;");
		fOut.println();
		fOut.println("       // Set my ready for deletion state.");
		fOut.println("       setIsReadyForDeletion(true);");
		fOut.println("       // For each child, set ready for deletion flag for itself and its children.");
		// For each child relation, the emitted code loads all child instances and calls each
		// child's own setIsReadyForDeletionWrapperToTrue, so marking a root walks the whole
		// descendant tree. The local children is reused across relations. An OMRuntimeException
		// from a finder is reported with this instance's primary key and rethrown, which leaves
		// later relations unmarked.
		for (IOMRelation aRelation : (Collection<IOMRelation>)fContext.getChildrenRelations()) {
			final String interfaceName = 
				getOMGenerator().getContextInterfaceName(aRelation.getChild());
            fOut.println("       try {");
            fOut.print("           children = "); fOut.print(aRelation.getAllChildInstancesFinder()); fOut.println(";");
            fOut.println("       }");
            fOut.println("       catch (OMRuntimeException omrte) {");
            fOut.print("           handleRuntimeException(\"");
            fOut.print(this.fContext.getOwningModel().getFullBusinessName());
            fOut.print("\", \"");
            fOut.print(this.fContext.getFullyQualifiedBusinessName());
            fOut.print("\", \"");
            fOut.print(this.fContext.getOriginalSqlName());
            fOut.print("\", \"\"+");
            fOut.print(CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME);
            fOut.println("(), omrte);");
            fOut.println("           throw omrte;");
            fOut.println("       }");
            fOut.print("       "); fOut.print(interfaceName); fOut.print(" "); fOut.print(interfaceName); fOut.println("Child = null;");
            fOut.println("       for (Iterator i = children.iterator(); i.hasNext();) {");
            fOut.print("           "); fOut.print(interfaceName);
            fOut.print("Child = ("); fOut.print(interfaceName);
            fOut.println(") i.next();");
            fOut.print("           ("); fOut.print(interfaceName);
            fOut.println("Child).setIsReadyForDeletionWrapperToTrue();");
            fOut.println("       }");
		}
		fOut.println();
		fOut.println("    }");
		fOut.println();

		fOut.println("    /**");
		fOut.println("     * A method to terminate instance timers");
		fOut.println("     */");
		// terminateTimers calls each timer's terminate method. For a simple timer that stops the
		// running interval; for an accumulated timer it closes every open start.
		fOut.println("    private void terminateTimers() {");
		fOut.println();
		generateTimersTermination();
		fOut.println();
		fOut.println("    }");
		fOut.println();
		fOut.println();
		
		
		fOut.println("    //=========================================================================================");
		fOut.println("    // Persistance Stuff");
		fOut.println("    //=========================================================================================");
		fOut.indent();
		generatePersistanceCode(fContext);
		fOut.unIndent();
		fOut.println();
		if (bldTimeLogger.isLoggable(WsLevel.FINEST)) {
			bldTimeLogger.logp(WsLevel.FINEST, fClassName,"generate(IOMContext context)"
					, "Persistance Stuff for "+ fContext.getJavaName() +" generated successfully");
		}
		fOut.println();
		fOut.println("}");

		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,"generate(IOMContext context)"
					, "Method Ended");
		}
	}
	
	/**
	 * Only the method shells are fixed here; the getter and setter bodies come from the subclass
	 * monitored-entity hooks.
	 */
	private void generateMonitoredEntityField() {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINEST, fClassName,"generateMonitoredEntityField()"
					, "Method Started");
		}

		fOut.println("public String getMonitoredEntityName() {");
		fOut.indent();
		generateMonitoredEntityGetterImpl();
		fOut.unIndent();
		fOut.println("}");
		fOut.println();
		fOut.println("public void setMonitoredEntityName(String value) {");
		fOut.indent();
		generateMonitoredEntitySetterImpl();
		fOut.unIndent();
		fOut.println("}");
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINEST, fClassName,"generateMonitoredEntityField()"
					, "Method Ended");
		}

	}
	
	
	/**
	 * Emits get<Metric>() and set<Metric>(value) using the Java type that JavaTypeMapper derives
	 * from the metric's model type. The bodies come from the metric hooks, so how the value is
	 * stored is left entirely to the subclass.
	 */
	private void generate(final IOMMetric icimMetric) {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMMetric metric = "+icimMetric.getJavaName()+")",
				"Method Started"
			);
		}
		
		final String name = icimMetric.getJavaName();
		final String type = JavaTypeMapper.mapJavaType(icimMetric.getJavaType());
		
		fOut.print("//Original Name: "); fOut.println(icimMetric.getName());
		fOut.print("public "); fOut.print(type); fOut.print(" get"); fOut.print(name); fOut.println("() {");
		fOut.indent();
		generateMetricGetterImpl(icimMetric);
		fOut.unIndent();
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimMetric.getName());
		fOut.print("public void set"); fOut.print(name); fOut.print("("); fOut.print(type); fOut.println(" value) {");
		fOut.indent();
		generateMetricSetterImpl(icimMetric);
		fOut.unIndent();
		fOut.println("}");
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMMetric metric = "+icimMetric.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Counters are int-valued. Only get and set have storage-specific bodies; decrement, increment
	 * and reset are emitted as calls to them. With a stored value of 4, incrementCount() runs
	 * setCount(getCount() + 1) and stores 5, and resetCount() stores 0. No bounds are checked, so
	 * decrementing 0 gives -1.
	 */
	private void generate(final IOMCounter icimCounter) {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMCounter counter = "+icimCounter.getJavaName()+")",
				"Method Started"
			);
		}
		
		final String name = icimCounter.getJavaName();
		fOut.print("//Original Name: "); fOut.println(icimCounter.getName());
		fOut.print("public int get"); fOut.print(name); fOut.println("() {");
		fOut.indent();
		generateCounterGetterImpl(icimCounter);
		fOut.unIndent();
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimCounter.getName());
		fOut.print("public void set"); fOut.print(name); fOut.println("(int value) {");
		fOut.indent();
		generateCounterSetterImpl(icimCounter);
		fOut.unIndent();
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimCounter.getName());
		fOut.print("public void decrement"); fOut.print(name); fOut.println("() {");
		fOut.print("    set"); fOut.print(name); fOut.print("(get"); fOut.print(name); fOut.println("() - 1);");
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimCounter.getName());
		fOut.print("public void increment"); fOut.print(name); fOut.println("() {");
		fOut.print("    set"); fOut.print(name); fOut.print("(get"); fOut.print(name); fOut.println("() + 1);");
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimCounter.getName());
		fOut.print("public void reset"); fOut.print(name); fOut.println("() {");
		fOut.print("    set"); fOut.print(name); fOut.println("(0);");
		fOut.println("}");
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMCounter counter = "+icimCounter.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Writes the variant-specific timer methods first, then the shared ones. reset<Timer> calls
	 * the one-argument set<Timer>(long), which both variants define. For a simple timer this sets
	 * accumulated time to 0 and clears the snapshot, which stops it. For an accumulated timer it
	 * sets accumulated time and counter to 0 and moves the snapshot to the current event's time.
	 */
	private void generate(final IOMTimer icimTimer) {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMTimer timer = "+icimTimer.getJavaName()+")",
				"Method Started"
			);
		}
		if (icimTimer.isAccumulated()) {
			generateAccumulatedTimer(icimTimer);
		} else {
			generateTimer(icimTimer);
		}
		final String name = icimTimer.getJavaName();
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		fOut.print("public void reset"); fOut.print(name); fOut.println("() {");
		fOut.print(" set"); fOut.print(name); fOut.println("(0);");
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		fOut.print("public long getSnapshot"); fOut.print(name); fOut.println("() {");
		fOut.indent();
		generateTimerSnapshotGetterImpl(icimTimer);
		fOut.unIndent();
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		fOut.print("public void setSnapshot"); fOut.print(name); fOut.println("(long value) {");
		fOut.indent();
		generateTimerSnapshotSetterImpl(icimTimer);
		fOut.unIndent();
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		fOut.print("public long getAccumulated"); fOut.print(name); fOut.println("() {");
		fOut.indent();
		generateTimerAccumulatedGetterImpl(icimTimer);
		fOut.unIndent();
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		fOut.print("public void setAccumulated"); fOut.print(name); fOut.println("(long value) {");
		fOut.indent();
		generateTimerAccumulatedSetterImpl(icimTimer);
		fOut.unIndent();
		fOut.println("}");
		
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMTimer timer = "+icimTimer.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	/**
	 * Emits one terminate<Timer>() call per timer, in model order, into the body of
	 * terminateTimers.
	 */
	private void generateTimersTermination() {
		

		for (final IOMTimer timer : (Collection<IOMTimer>)fContext.getTimers()) {
			final String name = timer.getJavaName();
			fOut.print("            terminate"); fOut.print(name); fOut.println("();");
		}
		fOut.println("\t\t\t");
	}
	/**
	 * Simple timer. A snapshot of 0 means the timer is stopped; a non-zero snapshot is the event
	 * time at which it was started. All times come from the current event's creation time, not
	 * from the clock.
	 */
	private void generateTimer(final IOMTimer icimTimer) {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateTimer(IOMTimer timer = "+icimTimer.getJavaName()+")",
				"Method Started"
			);
		}
		final String name = icimTimer.getJavaName();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		// Running time is the accumulated value plus the time since the snapshot. Example:
		// accumulated 1000, snapshot 5000 and current event time 8000 give 1000 + 8000 - 5000 =
		// 4000. A stopped timer returns only the accumulated value.
		fOut.print("public long get"); fOut.print(name); fOut.println("() {");
		fOut.print("    long snapshotTime = getSnapshot"); fOut.print(name); fOut.println("();");
		fOut.print("    return (snapshotTime != 0)? ");
		fOut.print("getAccumulated"); fOut.print(name); fOut.print("()");
		fOut.print(" + currentEvent.getCBECreationTime() - getSnapshot"); fOut.print(name); fOut.print("()");
		fOut.print(": getAccumulated"); fOut.print(name); fOut.println("();");
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		fOut.print("public void set"); fOut.print(name); fOut.println("(long value) {");
		fOut.print("    setAccumulated"); fOut.print(name); fOut.println("(value);");
		fOut.print("    setSnapshot"); fOut.print(name); fOut.println("(0);");
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		// start records the snapshot only when the timer is stopped, so starting an already
		// running timer keeps the original start time.
		fOut.print("public void start"); fOut.print(name); fOut.println("() {");
		fOut.print("    if (getSnapshot"); fOut.print(name); fOut.println("() == 0) {");
		fOut.print("        setSnapshot"); fOut.print(name); fOut.println("(currentEvent.getCBECreationTime());");
		fOut.println("    }");
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		// stop folds the running time into the accumulated value through set<Timer>, which also
		// zeroes the snapshot. In the example above, stop stores 4000 and leaves the timer
		// stopped.
		fOut.print("public void stop"); fOut.print(name); fOut.println("() {");
		fOut.print("    if (getSnapshot"); fOut.print(name); fOut.println("() != 0) {");
		fOut.print("        set"); fOut.print(name); fOut.print("(get"); fOut.print(name); fOut.println("());");
		fOut.println("    }");
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		// Terminating a simple timer is the same as stopping it.
		fOut.print("public void terminate"); fOut.print(name); fOut.println("() {");
		
		
		fOut.print("   stop"); fOut.print(name); fOut.println("();");
		
		
		fOut.println("}");
		fOut.println();
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateTimer(IOMTimer timer = "+icimTimer.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Accumulated timer. The counter holds how many starts are still open, and elapsed time
	 * accrues at that rate: each open start adds the time since the snapshot. Every start and stop
	 * first folds the time so far into the accumulated value and moves the snapshot to the current
	 * event time.
	 */
	private void generateAccumulatedTimer(final IOMTimer icimTimer) {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateAccumulatedTimer(IOMTimer timer = "+icimTimer.getJavaName()+")",
				"Method Started"
			);
		}
		
		final String name = icimTimer.getJavaName();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		// Example: accumulated 100, counter 2, snapshot 1000 and event time 1500 give 100 + 2 *
		// (1500 - 1000) = 1100. With a counter of 0 the result is just the accumulated value.
		fOut.print("public long get"); fOut.print(name); fOut.println("() {");
		fOut.print("    return getAccumulated"); fOut.print(name); fOut.println("() +");
		fOut.print("           getCounter"); fOut.print(name);
		fOut.print("() * (currentEvent.getCBECreationTime() - getSnapshot"); fOut.print(name); fOut.println("());");
		fOut.println();
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		fOut.print("public void set"); fOut.print(name); fOut.println("(long value) {");
		fOut.print("    set"); fOut.print(name); fOut.println("(value, 0);");
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		// Storing always resets the snapshot to the current event time. That is what keeps the
		// fold in start and stop correct: time already counted moves into the accumulated value,
		// and the next interval is measured from now.
		fOut.print("public void set"); fOut.print(name); fOut.println("(long value, int count) {");
		fOut.print("    setAccumulated"); fOut.print(name); fOut.println("(value);");
		fOut.print("    setCounter"); fOut.print(name); fOut.println("(count);");
		fOut.print("    setSnapshot"); fOut.print(name); fOut.println("(currentEvent.getCBECreationTime());");
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		// start folds elapsed time using the old count, then raises the count by one. Continuing
		// the example, a start at 1500 stores accumulated 1100, count 3 and snapshot 1500.
		fOut.print("public void start"); fOut.print(name); fOut.println("() {");
		fOut.print("    int count = getCounter"); fOut.print(name); fOut.println("();");
		fOut.print("    set"); fOut.print(name); fOut.print("(get"); fOut.print(name);
		fOut.println("(), count + 1);");
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		// stop lowers the count only while it is positive, so extra stops do nothing. The fold
		// uses the count as it was before the decrement.
		fOut.print("public void stop"); fOut.print(name); fOut.println("() {");
		fOut.print("    int count = getCounter"); fOut.print(name); fOut.println("();");
		fOut.println("    if (count > 0) {");
		fOut.print("        set"); fOut.print(name); fOut.print("(get"); fOut.print(name);
		fOut.println("(), count - 1);");
		fOut.println("    }");
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		fOut.print("public int getCounter"); fOut.print(name); fOut.println("() {");
		fOut.indent();
		generateTimerCountGetterImpl(icimTimer);
		fOut.unIndent();
		fOut.println("}");
		
		fOut.println();
		fOut.print("//Original Name: "); fOut.println(icimTimer.getName());
		fOut.print("public void setCounter"); fOut.print(name); fOut.println("(int value) {");
		fOut.indent();
		generateTimerCountSetterImpl(icimTimer);
		fOut.unIndent();
		fOut.println("}");

		fOut.println();
		fOut.print("//   Original Name: "); fOut.println(icimTimer.getName());
		// terminate calls stop once per open start, driving the counter to 0. Only the first stop
		// adds time, because each stop moves the snapshot to the current event time.
		fOut.print("public void terminate"); fOut.print(name); fOut.println("() {");
		fOut.print("   int loopCount = getCounter"); fOut.print(name); fOut.println("();");
		fOut.println("   for( int i = loopCount; i > 0; i--) {");
		fOut.print("           stop"); fOut.print(name); fOut.println("();");
		fOut.println("   }");
		fOut.println("}");
	
		fOut.println();
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateAccumulatedTimer(IOMTimer timer = "+icimTimer.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Writes the code for an entry whose query found no instance. IGNORE only logs.
	 * RAISE_EXCEPTION hands the event to handleNoCorrelationMatches with the model and context
	 * names. CREATE_NEW builds a new instance and delivers the event to it. DELIVER_TO_ANY and
	 * DELIVER_TO_ALL have no case here and, like unknown codes, fall to the default, which emits a
	 * throw of IllegalDeliveryOption.
	 */
	private void generateNoCorrelationMatches(final IOMEventEntry entry) throws OMBuildtimeException  {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateNoCorrelationMatches(IOMEventEntry iEntry = "+entry.getJavaName()+")",
				"Method Started"
			);
		}
		// Interface of the entry's owning context, used to type the instance created in the
		// CREATE_NEW branch.
		final String interfaceName = getOMGenerator().getContextInterfaceName(entry.getOwningContext());

		switch (entry.getNoCorrelationMatches()) {
			case IGNORE :
				fOut.println("if (logger.isLoggable(WsLevel.FINEST)) {");
				fOut.print("   logger.logp(WsLevel.FINEST, \""); fOut.print(fName); fOut.print("\", \"filterAndHandle\", \"Event ");
				fOut.print(entry.getJavaName()); fOut.println(" ignored in No Correlation Match\");");
				fOut.println("}");
				fOut.println();
				break;
			case RAISE_EXCEPTION :
				fOut.print("//throw new NoCorrelationMatchesException(\"Event ");
				fOut.print(entry.getOwningContext().getJavaName()); fOut.println("\");");
				fOut.print("handleNoCorrelationMatches(event,\"");
				fOut.print(fContext.getOwningModel().getFullBusinessName());
				fOut.print("\", \"");
				fOut.print(fContext.getFullyQualifiedBusinessName());
				fOut.println("\");");
				break;
			case CREATE_NEW :
				fOut.print(""); fOut.print(interfaceName); fOut.print(" context = createInstanceFrom");
				fOut.print(entry.getJavaName()); fOut.println("();");
				fOut.println("if (logger.isLoggable(WsLevel.FINEST)) {");
				fOut.print("   logger.logp(WsLevel.FINEST, \"");fOut.print(fName);
				fOut.print("\", \"filterAndHandle\", \"New instance for ");
				fOut.print(entry.getOwningContext().getJavaName());
				fOut.println(" is created\");");
				fOut.println("}");
				// The new instance receives this dispatcher's internal-event list and unique-id
				// container, so it works on the same list and container as the dispatching
				// instance.
				fOut.print("context.on"); fOut.print(entry.getJavaName()); fOut.println("(event, fInternalEvents, fUniqueIDContainer);");
				break;
			default :
				fOut.println("throw new IllegalDeliveryOption(); //TODO throw Illegal Event Delivery Option");
				break;
		}
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateNoCorrelationMatches(IOMEventEntry iEntry = "+entry.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Writes the code for exactly one matching instance. DELIVER_TO_ANY and DELIVER_TO_ALL behave
	 * the same here and call on<Entry> on that instance. CREATE_NEW and unknown codes fall to the
	 * default and emit a throw of IllegalDeliveryOption.
	 */
	private void generateOneCorrelationMatches(final IOMEventEntry entry) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateOneCorrelationMatches(IOMEventEntry iEntry = "+entry.getJavaName()+")",
				"Method Started"
			);
		}
		final String interfaceName = getOMGenerator().getContextInterfaceName(entry.getOwningContext());

		switch (entry.getOneCorrelationMatch()) {
			case IGNORE :
				fOut.println("if (logger.isLoggable(WsLevel.FINEST)) {");
				fOut.print("   logger.logp(WsLevel.FINEST, \""); fOut.print(fName); fOut.print("\", \"filterAndHandle\", \"Event ");
				fOut.print(entry.getJavaName()); fOut.println(" ignored in One Correlation Match\");");
				fOut.println("}");
				fOut.println();
				break;
			case RAISE_EXCEPTION :
				fOut.print("//throw new OneCorrelationMatchesException(\"Event ");
				fOut.print(entry.getOwningContext().getJavaName()); fOut.println("\");");
				fOut.print("handleOneCorrelationMatch(event,\"");
				fOut.print(fContext.getOwningModel().getFullBusinessName());
				fOut.print("\", \"");
				fOut.print(fContext.getFullyQualifiedBusinessName());
				fOut.print("\", \"");
				fOut.print(fContext.getOriginalSqlName());
				// The instance id for the report is the single match's primary key. The "" +
				// prefix turns the key into a String whatever its type.
				fOut.print("\", \"\"+(((");
				fOut.print(interfaceName);
				fOut.print(")instances.iterator().next()).");
				fOut.print(CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME); 
				fOut.println("()));");
				break;
			case DELIVER_TO_ANY :
			case DELIVER_TO_ALL :
				fOut.print("((");
				fOut.print(interfaceName);
				fOut.print(") instances.iterator().next()).on");
				fOut.print(entry.getJavaName()); fOut.println("(event, fInternalEvents, fUniqueIDContainer);");
				break;
			default :
				fOut.println("throw new IllegalDeliveryOption();");
				break;
		}
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateOneCorrelationMatches(IOMEventEntry iEntry = "+entry.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Writes the code for two or more matches. DELIVER_TO_ANY uses whichever instance the
	 * collection's iterator returns first; DELIVER_TO_ALL calls on<Entry> on every instance in
	 * iteration order. There is no default branch, so CREATE_NEW or an unknown code emits nothing
	 * and leaves this else-if body empty.
	 */
	private void generateMultipleCorrelationMatches(final IOMEventEntry entry) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateMultipleCorrelationMatches(IOMEventEntry iEntry = "+entry.getJavaName()+")",
				"Method Started"
			);
		}
		final String interfaceName = getOMGenerator().getContextInterfaceName(entry.getOwningContext());

		switch (entry.getMultipleCorrelationMatches()) {
			case IGNORE :
				fOut.println("if (logger.isLoggable(WsLevel.FINEST)) {");
				fOut.print("   logger.logp(WsLevel.FINEST, \""); fOut.print(fName); fOut.print("\", \"filterAndHandle\", \"Event ");
				fOut.print(entry.getJavaName()); fOut.println(" ignored in Multiple Correlation Match\");");
				fOut.println("}");
				fOut.println();
				break;
			case RAISE_EXCEPTION :
				fOut.print("//throw new MultipleCorrelationMatchesException(\"Event ");
				fOut.print(entry.getOwningContext().getJavaName()); fOut.println("\");");
				fOut.print("handleMultipleCorrelationMatches(event,\"");
				fOut.print(fContext.getOwningModel().getFullBusinessName());
				fOut.print("\", \"");
				fOut.print(fContext.getFullyQualifiedBusinessName());
				fOut.println("\");");				
				break;
			case DELIVER_TO_ANY :
				fOut.print("((");
				fOut.print(interfaceName);
				fOut.print(") instances.iterator().next()).on");
				fOut.print(entry.getJavaName()); fOut.println("(event, fInternalEvents, fUniqueIDContainer);");
				break;
			case DELIVER_TO_ALL :
				fOut.println("for (Iterator i = instances.iterator(); i.hasNext();) {");
				fOut.print("    ((");
				fOut.print(interfaceName);
				fOut.print(") i.next()).on");
				fOut.print(entry.getJavaName()); fOut.println("(event, fInternalEvents, fUniqueIDContainer);");
				fOut.println("}");
				break;
		}
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateMultipleCorrelationMatches(IOMEventEntry iEntry = "+entry.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Per-entry code, in this order: query<Entry>, whose body comes from generateQueryImpl and
	 * must return the correlated instances as a Collection; the on<Entry> handler; the
	 * createInstanceFrom<Entry> factory; and the memory maps that feed the factory's parent
	 * lookup.
	 */
	private void generate(final IOMEventEntry entry) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMEventEntry eventEntry = "+entry.getJavaName()+")",
				"Method Started"
			);
		}
		final IOMContext owningContext = entry.getOwningContext();
		final String interfaceName = getOMGenerator().getContextInterfaceName(owningContext);
		
		fOut.print("private Collection query"); fOut.print(entry.getJavaName());
		fOut.println("(EventWrapper event) throws OMRuntimeException {");
		fOut.indent();
		
		fOut.println("    if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("       logger.logp(WsLevel.FINER, \""); fOut.print(fName);
		fOut.print("\", \"query"); fOut.print(entry.getJavaName());
		fOut.println("(EventWrapper event)\", \"Method started\");");
		fOut.println("    }");
		fOut.println();
			generateQueryImpl (entry,
			"query" + entry.getJavaName() + "(EventWrapper event)"
			);

		fOut.println();
		fOut.unIndent();
		fOut.println("}");
		fOut.println();
		
		fOut.print("//Original Name: "); fOut.println(entry.getName());
		fOut.print("public void on"); fOut.print(entry.getJavaName()); fOut.println(
		"(EventWrapper event, List internalEvents, UniqueIDContainer uniqueIDContainer) throws OMRuntimeException {");
		fOut.println("       if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("           logger.logp(WsLevel.FINER, \"");fOut.print(fName);
		fOut.print("\", \"on"); fOut.print(entry.getJavaName());
		fOut.println("\", \"Method Started\");");
		fOut.println("       }");
		fOut.println("       try {");
		// The handler collects its work in three fresh lists per event: actions that
		// generateElementAction queues for triggered situations, actions it queues for triggered
		// maps, and instances to terminate. currentEvent is set before any of the code that reads
		// it, including timer, map and fire-time code.
		fOut.println("       List situationList = new ArrayList();");
		fOut.println("       List mapList = new ArrayList();");
		fOut.println("       List terminateList = new ArrayList();");
		fOut.println("       boolean metricChanged = true;");
		fOut.println("       setCurrentEvent(event);    //That's a new instance; that's why we need to set the current event for it.");
		fOut.println("       fInternalEvents = internalEvents;");
		fOut.println("       fUniqueIDContainer = uniqueIDContainer;");
		fOut.println();

		// On-time events are recognised only by this exact entry name. For them, each triggered
		// situation is guarded by its fire-time metric instead of being queued unconditionally.
		final boolean isOnTimeEvent = "com_ibm_wbimonitor_observationmgr_OnTimeEvent".equals(entry.getName());
		// If the OnTimeEvent node triggers more than one situation, the situations must be executed in the sorted order based on their ages (OTS
		// later date first, OTS that expires earliest next one and so on).
		final boolean isOnTimeEventWithStaleSituation = isOnTimeEvent && entry.getTriggeredSituations().size() != 1;
		// currentTime is the event's own creation time, so on-time situations are judged against
		// the time the timer event was created.
		if (isOnTimeEvent) {
			fOut.println("               Configuration config = new Configuration();");
			fOut.println("               long currentTime = currentEvent.getCBECreationTime();");
			if (isOnTimeEventWithStaleSituation) {
				fOut.println("                   List situationAgeList = new ArrayList();");
			}
		}
		for (IOMSituation situation : (List<IOMSituation>)(entry.getTriggeredSituations())) {
			// conditional check if onTimeSituation
			if (isOnTimeEvent) {
				// A situation is due once the event time has reached its stored fire time. With a
				// single triggered situation it is queued directly; otherwise it is added to
				// situationAgeList, with its id constant and fire time, for sorting.
				fOut.print ("   if((currentTime >= get"); 
				fOut.print(situation.getFireTimeMetric().getJavaName());
				fOut.println ("())){");
				if (isOnTimeEventWithStaleSituation) {
					fOut.print ("       OnTimeSituationElapsedDuration otsAge = new OnTimeSituationElapsedDuration(");
					fOut.print (situation.getJavaName() ); fOut.print(", get"); 
					fOut.print(situation.getFireTimeMetric().getJavaName());
					fOut.println("());");
					fOut.println("       situationAgeList.add(otsAge);           \t\t");
				} else {
					generateElementAction(entry.getOwningContext(), situation.getOwningContext(), situation.getJavaName(), 6);
				}
				// Next fire time is fireTime + period if that is still after currentTime,
				// otherwise currentTime + period, so missed periods are skipped rather than fired
				// repeatedly. With a period of 60000: fire time 100000 and event 130000 give
				// 160000; fire time 100000 and event 200000 give 260000.
				fOut.print("           set"); fOut.print(situation.getFireTimeMetric().getJavaName());
				fOut.print("(((get"); fOut.print(situation.getFireTimeMetric().getJavaName());
				fOut.print("() + "); fOut.print(situation.getOnTimeSituationPeriod());
				fOut.print("l > currentTime) ? get"); fOut.print(situation.getFireTimeMetric().getJavaName());
				fOut.print("() : currentTime) + "); fOut.print(situation.getOnTimeSituationPeriod());
				fOut.println("l);");
				fOut.println("    }");
			} else {
				generateElementAction(
						entry.getOwningContext(),
						situation.getOwningContext(),
						situation.getJavaName(),
						6);
			}
		}

		// Collections.sort uses the natural ordering of OnTimeSituationElapsedDuration, so that
		// type must be Comparable. The sorted order is the order in which the loop below triggers
		// the situations.
		if (isOnTimeEventWithStaleSituation) {
			fOut.println("   Collections.sort(situationAgeList);");
		}
		
		// Only ungated, non-relation-key maps are queued from the entry; gated maps stay out of
		// this list.
		for (IOMMap map : (List<IOMMap>)(entry.getTriggeredMaps ())) {
			if (!map.isGated () && !map.isRelationKeyMap ()) {
				generateElementAction(
					entry.getOwningContext (), map.getOwningContext (), map.getJavaName (), 7);
			}
		}
		fOut.println();
		// Maps are triggered before situations. In the sorted on-time case, each due situation is
		// triggered by id and then triggerSitutations runs on the shared lists before the next
		// one.
		fOut.println ("       triggerMaps(mapList, situationList);");
		if (isOnTimeEventWithStaleSituation) {
			fOut.println("   for(int i = 0; i < situationAgeList.size(); i++){");
			fOut.println("       triggerSituation(situationList, mapList, terminateList, ((OnTimeSituationElapsedDuration)situationAgeList.get(i)).getSituationID());");
			fOut.println("       triggerSitutations(situationList, mapList, terminateList);");
			fOut.println("   }");
		}else{
			fOut.println ("   triggerSitutations(situationList, mapList, terminateList);");
		}
		// Termination comes last, after every map and situation queued for this event has been
		// processed.
		fOut.println("       terminateInstances(terminateList);");
		// Failures are reported with this instance's primary key and rethrown unchanged.
		fOut.println("       }catch (OMRuntimeException omrte){");
		fOut.print("           handleRuntimeException(\"");
		fOut.print(fContext.getOwningModel().getFullBusinessName());
		fOut.print("\", \"");
		fOut.print(fContext.getFullyQualifiedBusinessName());
		fOut.print("\", \"");
		fOut.print(fContext.getOriginalSqlName());
		fOut.print("\", \"\"+");		
		// Using the CMP primary key getter
		fOut.print(CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME); 
		fOut.println("(), omrte);");
		fOut.println("           throw omrte;");
		fOut.println("       }");
		fOut.println("       //TODO replaced by local situation list");
		fOut.println();
		fOut.println();
		fOut.println("   if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("       logger.logp(WsLevel.FINER, \""); fOut.print(fName);
		fOut.print("\", \"on"); fOut.print(entry.getJavaName());
		fOut.println("\", \"Method Ended\");");
		fOut.println("   }");
		fOut.println();
		fOut.println("}");
		fOut.println();

		// Factory used by the CREATE_NEW path. Its creation time is the event's creation time, and
		// generateParentFetch emits the parent lookups, the creation, the parent links, the
		// defaults and the return.
		fOut.print("public "); fOut.print(interfaceName); fOut.print(" createInstanceFrom");
		fOut.print(entry.getJavaName()); fOut.println("() throws OMRuntimeException {");
		fOut.indent();
		fOut.println("    if (logger.isLoggable(WsLevel.FINEST)) {");
		fOut.print("        logger.logp(WsLevel.FINEST, \""); fOut.print(fName);
		fOut.print("\", \"createInstanceFrom"); fOut.print(entry.getJavaName());
		fOut.print("\", \"Creating instance for "); fOut.print(owningContext.getJavaName());
		fOut.println("\");");
		fOut.println("    }");
		fOut.println();
		fOut.println("    long creationTime = currentEvent.getCBECreationTime();");
		generateParentFetch(owningContext, entry.getJavaName(),
			"createInstanceFrom" + entry.getJavaName() + "()");
		fOut.println();
		fOut.unIndent();
		fOut.println("}");
		fOut.println();
		generateMemoryMaps(entry);
		fOut.println();
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMEventEntry eventEntry = "+entry.getJavaName()+")",
				"Method Ended"
			);
		}
	}

	/**
	 * Writes the body that finds or creates the parents and then creates the instance.
	 * eventEntryName selects where parent keys come from. With an entry name, they come from the
	 * memory maps <entry>_<relation>_<map>() emitted for that entry. With null (the fetch path),
	 * they come from the parametric memory maps <relation>_<map>(...), called with this context's
	 * metric values. Callers must have creationTime in scope.
	 */
	private void generateParentFetch(IOMContext context, String eventEntryName, String creationMethod) throws OMBuildtimeException {

		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateParentFetch(IOMContext context = "+context.getJavaName()+", " +
				"String eventEntryName)",
				"Method Started"
			);
		}
		
		for(IOMRelation relationship : (Collection<IOMRelation>)(context.getParentRelations())) {
            boolean autoCreateParent = relationship.autoCreateParent();
            boolean parentMandatory = relationship.isParentMandatory();


            fOut.println ();
            final String parentInterface = getOMGenerator ().
                    getContextInterfaceName (relationship.getParent ());
            final String parentClass = getOMGenerator ().
                    getContextClassName (relationship.getParent ());
            
            // Each key map's result is stored in parent_<metric>, named after the map's output
            // metric. The fetch call below passes parent_<name> for each key metric of the parent,
            // in the parent's metric order, so the key maps' output metrics must be the parent's
            // key metrics. A parent keyed by OrderId and Region needs parent_OrderId and
            // parent_Region.
            final List parentKeys = relationship.getParentKeys ();
			if (eventEntryName != null) { // calculating the find method parameters

				for (int i = 0; i < parentKeys.size(); i++) {
					final IOMMap map = (IOMMap)parentKeys.get(i);
					final IOMMetric metric = (IOMMetric)map.getOutputSlot();
					fOut.print(" "); fOut.print(JavaTypeMapper.mapJavaType(metric.getJavaType())); fOut.print(" ");
					fOut.print("parent_"); fOut.print(metric.getJavaName());
					fOut.print(" = ");  fOut.print(eventEntryName); fOut.print("_");
					fOut.print(relationship.getJavaName());
					fOut.print("_"); fOut.print(map.getJavaName());
					fOut.println("();");
				}
				fOut.println();
			} else {
				for (int i = 0; i < parentKeys.size(); i++) {
					final IOMMap map = (IOMMap)parentKeys.get(i);
					final IOMMetric metric = (IOMMetric)map.getOutputSlot();
					fOut.print(" "); fOut.print(JavaTypeMapper.mapJavaType(metric.getJavaType())); fOut.print(" ");
					fOut.print("parent_"); fOut.print(metric.getJavaName());
					fOut.print(" = ");
					fOut.print(relationship.getJavaName());
					fOut.print("_"); fOut.print(map.getJavaName());
					fOut.print("(");
					fOut.print(getMethodParams(context.getMetrics(), false));
					fOut.println(");");

				}
			}
            fOut.println();
            fOut.print(" "); fOut.print(parentInterface); fOut.print (" parentContextInterface_");
            fOut.print (parentInterface); fOut.print (" = new ");
            fOut.print (parentClass); fOut.print(
                    "().fetch(");
            // generating the parameters of the fetch method
            for (IOMMetric metric : (Collection<IOMMetric>)(relationship.getParent().getMetrics())) {
                // Only the parent's key metrics become fetch arguments. Each is followed by a
                // comma, so the autoCreate flag printed after them completes the list.
                if (!metric.isKey()) continue;
                fOut.print("         parent_");fOut.print(metric.getJavaName()); fOut.print(", ");
            }

            // autoCreate passed to the parent's fetch. A mandatory parent is never auto-created
            // (false). An optional parent gets true only when the relation has autoCreateParent
            // set; otherwise false.
            fOut.print("     "); fOut.print(!parentMandatory && autoCreateParent); fOut.println(
                    ", creationTime);");
            fOut.println();

            // For a mandatory parent the if has no braces. The commented throw line between does
            // not count as a statement, so handleParentNotFound is the if's body and runs only
            // when the fetch returned null.
            if (parentMandatory)  {
                fOut.print (" if (parentContextInterface_"); fOut.print (parentInterface);fOut.println (" == null)");
                fOut.print ("    //throw new ParentNotFoundException(\"Parent ");
                fOut.print (relationship.getParent (). getJavaName ()); fOut.print (" Not Found for the child ");
                fOut.print (relationship.getChild ().getJavaName ()); fOut.println (" !!!\");");
                fOut.print ("    handleParentNotFound(\"");
                fOut.print (fContext.getOwningModel().getFullBusinessName());
                fOut.print ("\",\"");
                fOut.print (fContext.getFullyQualifiedBusinessName());
                fOut.println ("\");");
            }
        }
		// Creation follows all parent lookups, so a missing mandatory parent is reported before
		// the instance exists.
		fOut.println();
		fOut.println(" //Create Instance");
		fOut.print(" ");fOut.print(getOMGenerator().getContextInterfaceName(context));
		fOut.println(" thisInstance = null;");
		generateCreationImpl (context, creationMethod);
		// Only parents that were found or created are linked, and each linked parent also receives
		// the current event.
		for(IOMRelation relationship : (Collection<IOMRelation>)(context.getParentRelations())) {
			final String parentInterface = 
				getOMGenerator().getContextInterfaceName(relationship.getParent());
			fOut.print(" if (parentContextInterface_"); fOut.print (parentInterface); fOut.println (" != null) {");
			fOut.print("     thisInstance.");
			fOut.print(relationship.getParentSetter());
			fOut.print("(parentContextInterface_"); fOut.print (parentInterface); fOut.println(");");
			fOut.print("     parentContextInterface_");fOut.print (parentInterface);
			fOut.println(".setCurrentEvent(currentEvent);");
			fOut.println(" }");
		}
		fOut.println();
		fOut.println(" //Initialize metrics with default values");
		// Defaults are applied after the parent links, just before thisInstance is returned.
		generateMetricsDefaultValues (context);
		fOut.println();
		fOut.println(" return thisInstance;");
		fOut.println();
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateParentFetch(IOMContext context = "+context.getJavaName()+", " +
				"String eventEntryName)",
				"Method Ended"
			);
		}
	}

	/**
	 * Writes thisInstance.set<Metric>((<type>)<expr>); for every metric that has a default value
	 * and skips the others. It then sets the first fire time of each on-time situation. The
	 * emitted code must have thisInstance in scope.
	 */
	private void generateMetricsDefaultValues (
		IOMContext context) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateMetricsDefaultValues(IOMContext context = "+context.getJavaName()+")",
				"Method Started"
			);
		}

            for (IOMMetric metric : (Collection<IOMMetric>)(context.getMetrics())) {
                final IOMMetricValue metricValue = (IOMMetricValue)metric.getDefaultValue();
				if (metricValue != null) {
					fOut.print ("    thisInstance.set"); fOut.print (metricValue.getMetricJavaName ());
					fOut.print ("(("); fOut.print (JavaTypeMapper.mapJavaType (metric.getJavaType ()));
					fOut.print (")");
					try {
						fExpressionGen.generateMap (metricValue.getExpressionValue (), context);
					} catch(IOException e) {
						//TODO change exceptions handling model
						FFDCFilter.processException(
								e,
								"com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.MCGen.generateMetricsDefaultValues",
								"1337", this);
						fBldStacktraceStringWriter =	new StringWriter();
						fBldStacktracePrintWriter = new java.io.PrintWriter(fBldStacktraceStringWriter,	true);
						e.printStackTrace(fBldStacktracePrintWriter);
						if (bldTimeLogger.isLoggable(WsLevel.SEVERE)) {
							bldTimeLogger.logp(WsLevel.SEVERE, "MCGen",
									"generateMetricsDefaultValues(IOMContext context)",
									"Bsev.0003",
									new Object[] { e.toString(),e.getMessage(),fBldStacktraceStringWriter.toString() } );
						}
						fOut.println ();
						throw new OMBuildtimeException (
								e, "Error in generating metric default value");
					}
					fOut.println (");");
				}
            }
		fOut.println();
		fOut.println();
		// The first fire time of an on-time situation is database time plus its period: database
		// time 50000 and period 60000 give 110000. dbCreationalTime is declared only when the
		// context has on-time situations.
		if (context.isContainsOnTimeSituation()) {
			fOut.println("//OTS : start");
			fOut.println("long dbCreationalTime = getMonitorTime();");

			for(Iterator i = context.getSituations().iterator(); i.hasNext();) {
				IOMSituation situation = (IOMSituation)i.next();

				// for on time situations set the first fire time
				if (situation.isOnTimeSituation()) {
					IOMMetric fireTimeMetric = 	situation.getFireTimeMetric();
					fOut.print("        thisInstance.set");fOut.print(fireTimeMetric.getJavaName());
					fOut.print("(dbCreationalTime + ");fOut.print(situation.getOnTimeSituationPeriod());
					fOut.println("l);");
				}
				fOut.println ("    //}");
			}
			fOut.println("//OTS : End");
		}

		fOut.println();
		fOut.println();
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateMetricsDefaultValues(IOMContext context = "+context.getJavaName()+")",
				"Method Ended"
			);
		}
	}

	/**
	 * Emits fetch(<params>, boolean autoCreate, long creationTime). A comma follows the parameters
	 * only when getMethodParams returns some, so without them the signature starts fetch( boolean
	 * autoCreate. The lookup written by generateFetchImpl must set mci. When autoCreate is true
	 * and mci is null, the parent-fetch code creates and returns a new instance. In every other
	 * case mci is returned, which is null when nothing was found and autoCreate is false.
	 */
	private void generateFetchMethod(final IOMContext context) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateFetchMethod(IOMContext context = "+context.getJavaName()+")",
				"Method Started"
			);
		}
		
		final String interfaceName = getOMGenerator().getContextInterfaceName(context);
		String params = getMethodParams(context.getMetrics(), true);
		if(!params.equals("")) {
			params += ",";
		}
		
		fOut.print("public "); fOut.print(interfaceName); fOut.print(" fetch(");
		fOut.print(params);
		fOut.println(" boolean autoCreate, long creationTime) throws OMRuntimeException {");
		fOut.println("    if (logger.isLoggable(WsLevel.FINEST)) {");
		fOut.print("        logger.logp(WsLevel.FINEST, \""); fOut.print(fName);
		fOut.print("\", \"fetch\", \"Fetching ");
		fOut.print(context.getJavaName());
		fOut.println("\");");
		fOut.println("    }");
		fOut.println();
		fOut.print("    "); fOut.print(interfaceName); fOut.println(" mci = null;");
		generateFetchImpl(context);
		fOut.println("    if(autoCreate && (mci == null)) {");
		generateParentFetch(context, null, "fetch");
		fOut.println("    } else {");
		fOut.println("        return mci;");
		fOut.println("    }");

		fOut.println("}");
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateFetchMethod(IOMContext context = "+context.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Returns true when the event type, or one up its chain of first super-classifiers, declares
	 * an attribute named BusinessSituationName. At each level the search follows only the first
	 * super-classifier, and only while it is an EventType. A type with no match and no
	 * super-classifier returns false.
	 */
	private boolean isBusinessSituationEvent(EventType eventType) {
		boolean isBusinessSituationEvent = false;
		EList properties = eventType.getOwnedAttribute();
		for (int i = 0; i < properties.size(); i++) {
			Property property = (Property) properties.get(i);
			String propertyName = property.getName();
			if (propertyName.equals("BusinessSituationName")) {
				return true;
			}
		}
		if (eventType.getSuperClassifier().size() > 0) {
			if (eventType.getSuperClassifier().get(0) instanceof EventType) {
				isBusinessSituationEvent = isBusinessSituationEvent((EventType) eventType.getSuperClassifier().get(0));
			}
		}
		return isBusinessSituationEvent;
	}
	
	private void generate(final IOMMap icimMap) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMMap map = "+icimMap.getJavaName()+")",
				"Method Started"
			);
		}

		// Two shapes of map. An event-exit map becomes a method that builds and returns an
		// outbound CommonBaseEvent. Any other map becomes a method that recomputes one metric,
		// counter or timer and queues whatever depends on it.
		if (icimMap.isEventExitMap()) { //EventType
			
			EventType eventType = (EventType) (icimMap.getOutputSlot().getType());
			String eventTypeName = eventType.getName();
			
			final boolean isBISituationEvent = isBusinessSituationEvent(eventType);

			// An event-exit map's output slot is read twice: its type is cast to EventType for the
			// name and the business-situation check, and the slot itself is cast to IOMEventExit
			// for the internal flag.
			final boolean isInternal = ((IOMEventExit)icimMap.getOutputSlot()).isInternalEvent();
			
			fOut.print("//Original Name: "); fOut.println(icimMap.getName());
			fOut.print("public CommonBaseEvent "); fOut.print(icimMap.getJavaName());
			fOut.println("() throws OMRuntimeException {");
			fOut.println("    if (logger.isLoggable(WsLevel.FINER)) {");
			fOut.print("        logger.logp(WsLevel.FINER, \""); fOut.print(fName);
			fOut.print("\", \""); fOut.print(icimMap.getJavaName());
			fOut.println("()\", \"Method Started\");");
			fOut.println("    }");
			fOut.println();
			
			// Severity and priority are fixed for every model outbound event, and the extension
			// name is the event type's name.
			fOut.println("    CommonBaseEvent event = createCbeEvent(getMci_mciid());");
			fOut.println("    event.setSeverity((short)BaseMonitoringContextInterface.AM_SEVERITY_MODEL_OUTBOUND);");
			fOut.println("    event.setPriority((short)BaseMonitoringContextInterface.AM_PRIORITY_MODEL_OUTBOUND);");
			
			fOut.print("    event.setExtensionName(\""); fOut.print(eventTypeName); fOut.println("\");");
			
			fOut.println("    try {");
			// An internal event copies GlobalInstanceId from the current event when that property
			// is set there, so the outbound event carries the same id.
			if (isInternal) {
				fOut.println("        //current event is an internal event");
				fOut.println("        //event.setGlobalInstanceId(new java.rmi.server.UID().toString());");
				fOut.println("                            /*");
				fOut.println("                             * Check whether the GlobalInstanceId property is set or not, so if it exists");
				fOut.println("                             * we get its value and assign it to the GlobalInstanceId property's value");
				fOut.println("                             * of the outbound internal event.");
				fOut.println("                             */");
				fOut.println("                            if(ScalarFunctions.isSet(currentEvent, \"GlobalInstanceId\")) {");
				fOut.println("                                   event.setGlobalInstanceId(currentEvent.getStringCbeProperty(\"GlobalInstanceId\",(byte)0));\t\t\t\t\t");
				fOut.println("                            }");
			}
			
			// Business situation events also carry a ContextDef element holding the context's
			// original SQL name.
			if (isBISituationEvent) {
				fOut.println("    //Current Event is a business situation Event");
				fOut.print("    event.addContextDataElementWithValue  (\"string\", \"ContextDef\", \"");fOut.print
				(fContext.getOriginalSqlName()); fOut.println("\");");
			}
			
			// Writes one setter call per primitive property of the map's value, recursing into
			// structured values. The top level starts with an empty property name.
			generatePropertySetter(icimMap.getMetricValue (), "", true);

			fOut.println("    } catch(Exception e) {");
			fOut.println("     // Get exception's stacktrace.");
			fOut.println("     fStacktraceStringWriter = new StringWriter();");
			fOut.println("     fStacktracePrintWriter = new java.io.PrintWriter(fStacktraceStringWriter, true);");
			fOut.println("     e.printStackTrace(fStacktracePrintWriter);");
			fOut.println("     // Print log message.");
			fOut.println("     if (logger.isLoggable(WsLevel.SEVERE)) {");
			fOut.print("         logger.logp(WsLevel.SEVERE, \"");fOut.print(fName); fOut.print("\", \"");fOut.print(icimMap.getJavaName()); fOut.println("()\",");
			fOut.println("               ObservationManagerMsg.MAP_EXCECUTION_EXCEPTION,");
			fOut.println("               new Object[]{e.toString(), e.getMessage(),");
			fOut.println("               fStacktraceStringWriter.toString()});");
			fOut.println("      }");
			fOut.print("       throw new MapExecutionException(e, \"Cannot execute event exit map ");
			fOut.print(icimMap.getJavaName());
			fOut.println("\");");
			fOut.println("    }");
			
			// The event type is set after all properties and outside the try, so a property
			// failure throws MapExecutionException before this line is reached.
			fOut.print("    setEventType(event, \""); fOut.print(eventTypeName); fOut.println("\");");
			fOut.println("    if (logger.isLoggable(WsLevel.FINER)) {");
			fOut.print("        logger.logp(WsLevel.FINER, \""); fOut.print(fName);
			fOut.print("\", \""); fOut.print(icimMap.getJavaName());
			fOut.println("()\", \"Method Ended\");");
			fOut.println("    }");
			fOut.println();
			fOut.println("    return event;");
			fOut.println("}");
			fOut.println();
		} else {
			IOMOutputSlot icimOutputSlot = null;
			IOMContext owningContext = null;
			icimOutputSlot = icimMap.getOutputSlot();

			IOMMetricValue metricValue = (IOMMetricValue)(icimMap.getMetricValue());
		
			// The target's Java type fixes the type of the local variables: the metric's mapped
			// type, int for a counter, long for a timer.
			String metricTypeString = "";
			if (icimOutputSlot instanceof IOMMetric) {
				owningContext = 
					((IOMMetric)icimOutputSlot).getOwningContext();
				metricTypeString = JavaTypeMapper.mapJavaType(((IOMMetric)icimOutputSlot).getJavaType());
			} else if (icimOutputSlot instanceof IOMCounter) {
				owningContext = ((IOMCounter)icimOutputSlot).getOwningContext();
				metricTypeString = "int";
			} else if (icimOutputSlot instanceof IOMTimer) {
				owningContext = ((IOMTimer)icimOutputSlot).getOwningContext();
				metricTypeString = "long";				
			}
			
			// The path expression is how the map's context reaches the slot's owning context,
			// looked up by context name, and it prefixes the emitted get and set calls. When no
			// path is found, no method is written for this map.
			IOMPathExpr pathExpr
			= icimMap.getOwningContext().getRelationshipPath(owningContext.getName());
			if (pathExpr != null) {
			String path = pathExpr.getPathExpr();

			fOut.print("//Original Name: "); fOut.println(icimMap.getName());
			fOut.print("public void "); fOut.print(icimMap.getJavaName());
			fOut.println("(List mapList, List situationList, boolean executeExpr) throws OMRuntimeException {");
			fOut.println("    try {");
			fOut.println("        if (logger.isLoggable(WsLevel.FINER)) {");
			fOut.print("            logger.logp(WsLevel.FINER, \""); fOut.print(fName);
			fOut.println("\",");
			fOut.print("                    \""); fOut.print(icimMap.getJavaName());
			fOut.println("(List mapList, List situationList, boolean executeExpr)\",");
			fOut.println("                    \"Method Started\");");
			fOut.println("        }");
			fOut.println("        boolean metricChanged = false;");
			
			try {
				// metricOldValue is read first. exprOutput is the expression's value when
				// executeExpr is true and metricOldValue otherwise, so with executeExpr false
				// nothing new is computed and the comparison below leaves the target as it was.
				fOut.print("        "); fOut.print(metricTypeString); fOut.print(" metricOldValue = ");fOut.print(path);
				fOut.print(".get"); fOut.print(metricValue.getMetricJavaName()); fOut.println("();");
				String ignitingMethodBegin = "";
				String ignitingMethodEnd = "";
				// Every type other than boolean and java.lang.String is treated as numeric and
				// wrapped in checkForOverflowError, with the map's name and its context's name as
				// extra arguments.
				if (isOfTypeNumber(metricTypeString)) {
					ignitingMethodBegin = "checkForOverflowError(";
					ignitingMethodEnd = ", \"" + icimMap.getName() + "\", \"" + icimMap.getOwningContext().getName() + "\")";
				}
				fOut.print("            "); fOut.print(metricTypeString); fOut.print(" exprOutput = (");
				fOut.print(metricTypeString); fOut.print(")");
				fOut.print(ignitingMethodBegin);
				fOut.print("((executeExpr) ? ");
				fExpressionGen.generateMap (metricValue.getExpressionValue(), fContext);
				fOut.print(": metricOldValue)");
				fOut.print(ignitingMethodEnd);
				fOut.println(";");
				fOut.println();

				// Strings compare with equals, and a null old value is always replaced. Other
				// types compare with !=, which is by value for primitives. The setter runs only on
				// a difference: old 5 and new 5 leave the target untouched, while old null and new
				// "a" set it.
				if ("java.lang.String".equals(metricTypeString)) {
					fOut.println ("        if (metricOldValue != null){");
					fOut.println ("            if (!metricOldValue.equals(exprOutput)) {");
					fOut.print("                "); fOut.print(path); fOut.print(".set");fOut.print(metricValue.getMetricJavaName());
					fOut.println("(exprOutput);");
					fOut.println("                metricChanged = true;");
					fOut.println("            }");
					fOut.println("        } else {");
					fOut.print("            "); fOut.print(path); fOut.print(".set");fOut.print(metricValue.getMetricJavaName());
					fOut.print("((");fOut.print(metricTypeString); fOut.println(")exprOutput);");
					fOut.println("            metricChanged = true;");
					fOut.println("        }");
				} else {
					fOut.println ("        if (metricOldValue != exprOutput) {");
					fOut.print("            "); fOut.print(path); fOut.print(".set");fOut.print(metricValue.getMetricJavaName());
					fOut.println("(exprOutput);");
					fOut.println("            metricChanged = true;");
					fOut.println("        }");
				}
				fOut.println();
				fOut.println();
				// The output slot is also used as an input slot. Maps it feeds are queued
				// (ungated, non-relation-key only, as for event entries), and then every situation
				// this map triggers is queued.
				IOMInputSlot icimInputSlot = (IOMInputSlot)icimOutputSlot;
				for (int ii=0; ii<(icimInputSlot).getTriggeredMaps().size(); ii++) {
					IOMMap map = (IOMMap)(icimInputSlot).getTriggeredMaps().get(ii);
					if (!map.isGated() && !map.isRelationKeyMap()) {
						generateElementAction(
							icimMap.getOwningContext (),
						    map.getOwningContext(),
						    map.getJavaName(),
						    7);
						}
				}
				fOut.println();
				for (int i = 0; i < icimMap.getTriggeredSituations().size(); i++) {
					final IOMSituation situation = (IOMSituation)icimMap.getTriggeredSituations().get(i);
					generateElementAction (
											icimMap.getOwningContext (),
											situation.getOwningContext(),
											situation.getJavaName(),
											6);
				}
				fOut.println();
			}catch(IOException e) {
				//TODO change exceptions handling model
				FFDCFilter.processException(
						e,
						"com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.MCGen.generate",
						"1591", this);
				fBldStacktraceStringWriter =	new StringWriter();
				fBldStacktracePrintWriter = new java.io.PrintWriter(fBldStacktraceStringWriter,	true);
				e.printStackTrace(fBldStacktracePrintWriter);
				if (bldTimeLogger.isLoggable(WsLevel.SEVERE)) {
					bldTimeLogger.logp(WsLevel.SEVERE, "MCGen",
							"generate(IOMMap map)",
							"Bsev.0003",
							new Object[] { e.toString(),e.getMessage(),fBldStacktraceStringWriter.toString() } );
				}
				fOut.println ();
				throw new OMBuildtimeException (
						e, "Error in generating map for : " + icimMap.getJavaName ());
			}
		// Any exception while the emitted map runs is logged with its stack trace and rethrown as
		// MapExecutionException naming the map.
		fOut.println ("    } catch(Exception e) {");
			fOut.println("          // Get exception's stacktrace.");
			fOut.println("          fStacktraceStringWriter = new StringWriter();");
			fOut.println("          fStacktracePrintWriter = new java.io.PrintWriter(fStacktraceStringWriter, true);");
			fOut.println("          e.printStackTrace(fStacktracePrintWriter);");
			fOut.println("          // Print log message.");
			fOut.println ("        if (logger.isLoggable(WsLevel.SEVERE)) {");
			fOut.print   ("            logger.logp(WsLevel.SEVERE, \""); fOut.print(fName);
			fOut.print   ("\", \""); fOut.print(icimMap.getJavaName());
			fOut.println("(List mapList, List situationList, boolean executeExpr)\",");
			fOut.println ("                    ObservationManagerMsg.MAP_EXCECUTION_EXCEPTION,");
			fOut.println ("                    new Object[]{e.toString(), e.getMessage(),");
			fOut.println ("                    fStacktraceStringWriter.toString()});");
			fOut.println ("         }");
			fOut.println ();
			fOut.print   ("        throw new MapExecutionException(e, \"Cannot execute map ");
			fOut.print   (icimMap.getJavaName());
			fOut.println ("\");");
		fOut.println ("    } finally {");
		fOut.println ("        if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print   ("            logger.logp(WsLevel.FINER, \""); fOut.print(fName);
		fOut.println ("\",");
		fOut.print   ("                    \""); fOut.print(icimMap.getJavaName());
		fOut.println ("(List mapList, List situationList, boolean executeExpr)\",");
		fOut.println ("                    \"Method Ended\");");
		fOut.println ("        }");
		fOut.println ();
		fOut.println ("    }");
		fOut.println ();
		fOut.println ("}");
			}
		}
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,"generate(IOMMap map = "+icimMap.getJavaName()+")"
					, "Method Ended");
		}
		
	}

	/**
	 * Returns false only for the exact strings boolean and java.lang.String; int, long and double,
	 * for example, all return true.
	 */
	private boolean isOfTypeNumber(String metricTypeString) {
		boolean isNumber = true;
		if (metricTypeString.equals ("boolean") || metricTypeString.equals ("java.lang.String") ) {
			isNumber = false;
		}
		return isNumber;
	}

	/**
	 * Builds dotted property names while recursing through structured values. The top call uses an
	 * empty name, a direct attribute gets its own name, and deeper ones are joined with dots, so
	 * attribute order containing id yields order.id. Each primitive leaf emits one setCbeProperty
	 * call, using the AsDate, AsDateTime, AsTime or AsDuration variant chosen by a
	 * case-insensitive match on the property type, with the value cast to JavaTypeMapper's event
	 * type.
	 */
	private void generatePropertySetter (final IOMBaseMetricValue baseMetricValue, String parentPropName, boolean topLevel) throws OMBuildtimeException {
		String propName = parentPropName;
		if (parentPropName == null || "".equals(parentPropName)) {
			if (topLevel) {
				propName = "";
			} else {
				propName = baseMetricValue.getPropertyName();
			}
		} else {
			propName = parentPropName + "." + baseMetricValue.getPropertyName();
		}
		// base is structured value
		if (baseMetricValue instanceof IOMStructuredMetricValue) {
			Iterator attrIter = ((IOMStructuredMetricValue)baseMetricValue).getAttributes().iterator();
			while (attrIter.hasNext()) {
				IOMBaseMetricValue attrValue = (IOMBaseMetricValue)attrIter.next();
				generatePropertySetter(attrValue, propName, false);
			}
		} else {
			final IOMPrimitiveMetricValue primVal = (IOMPrimitiveMetricValue)baseMetricValue;
			String propType = primVal.getPropertyType();
			try {
			if (propType.equalsIgnoreCase ("Date")) {
				fOut.print("    setCbePropertyAsDate(event, \"");
				fOut.print (propName);
				fOut.print("\", ");
				fOut.print("(");
				fOut.print(JavaTypeMapper.mapJavaTypeForEvent (propType));
				fOut.print(") ");
				fExpressionGen.generateMap(primVal.getExpressionValue(), fContext);
				fOut.println(");");
			} else if (propType.equalsIgnoreCase ("DateTime")) {
				fOut.print("    setCbePropertyAsDateTime(event, \"");
				fOut.print (propName);
				fOut.print("\", ");
				fOut.print("(");
				fOut.print(JavaTypeMapper.mapJavaTypeForEvent (propType));
				fOut.print(") ");
				fExpressionGen.generateMap(primVal.getExpressionValue(), fContext);
				fOut.println(");");
			} else if (propType.equalsIgnoreCase ("Time")) {
				fOut.print("    setCbePropertyAsTime(event, \"");
				fOut.print (propName);
				fOut.print("\", ");
				fOut.print("(");
				fOut.print(JavaTypeMapper.mapJavaTypeForEvent (propType));
				fOut.print(") ");
				fExpressionGen.generateMap(primVal.getExpressionValue(), fContext);
				fOut.println(");");
			} else if (propType.equalsIgnoreCase ("Duration")) {
				fOut.print("    setCbePropertyAsDuration(event, \"");
				fOut.print (propName);
				fOut.print("\", ");
				fOut.print("(");
				fOut.print(JavaTypeMapper.mapJavaTypeForEvent (propType));
				fOut.print(") ");
				fExpressionGen.generateMap(primVal.getExpressionValue(), fContext);
				fOut.println(");");
			} else {
				fOut.print("    setCbeProperty(event, \""); 
				fOut.print (propName);
				fOut.print("\", ");
				fOut.print("("); 
				fOut.print(JavaTypeMapper.mapJavaTypeForEvent (propType));
				fOut.print(") ");
				fExpressionGen.generateMap(primVal.getExpressionValue(), fContext);
				fOut.println(");");
			}
			} catch (IOException e) {
				//TODO change exceptions handling model
				FFDCFilter.processException(
						e,
						"com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.MCGen.generatePropertySetter",
						"1684", this);
				fBldStacktraceStringWriter =	new StringWriter();
				fBldStacktracePrintWriter = new java.io.PrintWriter(fBldStacktraceStringWriter,	true);
				e.printStackTrace(fBldStacktracePrintWriter);
				if (bldTimeLogger.isLoggable(WsLevel.SEVERE)) {
					bldTimeLogger.logp(WsLevel.SEVERE, "MCGen",
							"generate(IOMContext context)",
							"Bsev.0003",
							new Object[] { e.toString(),e.getMessage(),fBldStacktraceStringWriter.toString() } );
				}
				fOut.println ();
				throw new OMBuildtimeException (
						e, "Error in generating PropertySetter for IOMBaseMetricValue : " + baseMetricValue.getPropertyName());
			}
			fOut.println();
		}
	}
	
	/**
	 * For each parent relation and each of its key maps, emits a memory map for the key map itself
	 * and one for each direct map that getMapsForKey returns for this entry. The key-map methods,
	 * named <entry>_<relation>_<map>, are the ones generateParentFetch calls.
	 */
	private void generateMemoryMaps(final IOMEventEntry entry) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateMemoryMaps(IOMEventEntry eventEntry = "+entry.getJavaName()+")",
				"Method Started"
			);
		}
		
		for (IOMRelation relation : (Collection<IOMRelation>)(entry.getOwningContext().getParentRelations())) {
			for(IOMMap icimMap : (List<IOMMap>)(relation.getParentKeys())) {
				final HashMap directMaps = relation.getMapsForKey(icimMap, entry);
				generateMemoryMap(entry, relation, icimMap, icimMap);
				if (directMaps.size() > 0) {
					for (Iterator iter = directMaps.values().iterator(); iter.hasNext();) {
						IOMMap map = (IOMMap)iter.next();
						generateMemoryMap(entry, relation, icimMap, map);
					}
				}
			}
		}
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateMemoryMaps(IOMEventEntry eventEntry = "+entry.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Emits <entry>_<relation>_<map>(), returning the output metric's Java type. The result starts
	 * at JavaTypeMapper's default for that type. MemoryMapGen computes it only when the key has
	 * direct maps or the value is a literal expression; otherwise the method returns the default.
	 * A runtime failure is logged and rethrown as MapExecutionException.
	 */
	private void generateMemoryMap(final IOMEventEntry entry, final IOMRelation relation, final IOMMap icimKeyMap, final IOMMap map) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateMemoryMap(IOMEventEntry eventEntry = "+entry.getJavaName()+", "
				+ "IOMRelation relation = "+relation.getJavaName()+", "
				+ "IOMMap keyMap = "+icimKeyMap.getJavaName()+", "
				+ "IOMMap currentMap = "+map.getJavaName()+")",
				"Method Started"
			);
		}
		
		final IOMMetricValue metricValue = (IOMMetricValue)map.getMetricValue();
		
		// The output slot is cast to IOMMetric, so memory maps can only target metrics.
		final String mapReturnType = JavaTypeMapper.mapJavaType(((IOMMetric)map.getOutputSlot()).getJavaType());
		
		fOut.println("//Memory Map");
		
		fOut.print("public "); fOut.print(mapReturnType); fOut.print(" ");
		fOut.print(entry.getJavaName()); fOut.print("_"); fOut.print(relation.getJavaName());
		fOut.print("_"); fOut.print(map.getJavaName());
		fOut.println("() throws OMRuntimeException {");
		
		fOut.println("   if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("       logger.logp(WsLevel.FINER, \""); fOut.print(fName); fOut.print("\", \"");
		fOut.print(entry.getJavaName()); fOut.print("_"); fOut.print(relation.getJavaName());
		fOut.print("_"); fOut.print(map.getJavaName());
		fOut.println("()\", \"Method Started\");");
		fOut.println("   }");
		
		fOut.println();
		
		fOut.print("   "); fOut.print(mapReturnType); fOut.print(" type = ");
		fOut.print(JavaTypeMapper.getDefaultValue(mapReturnType));
		fOut.println(";");
		
		// Direct maps are looked up for the key map, not for the current map, so every memory map
		// emitted for one key works with the same set.
		final HashMap directMaps = relation.getMapsForKey(icimKeyMap, entry);
		if (directMaps.size() > 0 || (metricValue.getExpressionValue() != null && metricValue.getExpressionValue() instanceof LiteralExpression)) {
				fOut.println("   try{");

			try {
				fOut.print("           type = ");
				fMapGen.generateMemoryMap(metricValue.getExpressionValue (), fContext, directMaps, entry, relation);
				fOut.println(";");
			} catch (IOException e) {
				//TODO change exceptions handling model
				FFDCFilter.processException(
						e,
						"com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.MCGen.generateMemoryMap",
						"1766", this);
				fBldStacktraceStringWriter =	new StringWriter();
				fBldStacktracePrintWriter = new java.io.PrintWriter(fBldStacktraceStringWriter,	true);
				e.printStackTrace(fBldStacktracePrintWriter);
				if (bldTimeLogger.isLoggable(WsLevel.SEVERE)) {
					bldTimeLogger.logp(WsLevel.SEVERE, "MCGen",
							"generateMemoryMap",
							"Bsev.0003",
							new Object[] { e.toString(),e.getMessage(),fBldStacktraceStringWriter.toString() } );
				}

				fOut.println ();
				throw new OMBuildtimeException (
						e, "Error in generating Memory Map for : "
						+ entry.getJavaName () + "_" + relation
						+ "_" + map.getJavaName ());

			}
    		fOut.println ("   } catch(Exception e) {");
			fOut.println("     // Get exception's stacktrace.");
			fOut.println("     fStacktraceStringWriter = new StringWriter();");
			fOut.println("     fStacktracePrintWriter = new java.io.PrintWriter(fStacktraceStringWriter, true);");
			fOut.println("     e.printStackTrace(fStacktracePrintWriter);");
			fOut.println("     // Print log message.");
			fOut.println ("     if (logger.isLoggable(WsLevel.SEVERE)) {");
			fOut.print   ("         logger.logp(WsLevel.SEVERE, \""); fOut.print(fName); fOut.print("\", \"");
			fOut.print(entry.getJavaName()); fOut.print("_"); fOut.print(relation.getJavaName());
			fOut.print("_"); fOut.print(map.getJavaName());
			fOut.println("()\",");
			fOut.println ("               ObservationManagerMsg.MAP_EXCECUTION_EXCEPTION,");
			fOut.println ("               new Object[]{e.toString(), e.getMessage(),");
			fOut.println ("               fStacktraceStringWriter.toString()});");
			fOut.println ("      }");
			fOut.print   ("       throw new MapExecutionException(e, \"Cannot execute memory map ");
			fOut.print(entry.getJavaName()); fOut.print("_"); fOut.print(relation.getJavaName());
			fOut.print("_"); fOut.print(map.getJavaName());
			fOut.println("\");");
			
		
		fOut.println ("    }");
		}
		fOut.println("       if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("           logger.logp(WsLevel.FINER, \"");
		fOut.print(fName); fOut.print("\", \"");
		fOut.print(entry.getJavaName()); fOut.print("_");
		fOut.print(relation.getJavaName());

		fOut.print("_"); fOut.print(map.getJavaName());
		fOut.println("()\", \"Method Ended with return value = \" + type);");
		
		fOut.println("       }");
		
		fOut.println("       return type;");
		fOut.println();
		fOut.println("}");
		fOut.println();
		
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateMemoryMap(IOMEventEntry eventEntry = "+entry.getJavaName()+", "
				+ "IOMRelation relation = "+relation.getJavaName()+", "
				+ "IOMMap keyMap = "+icimKeyMap.getJavaName()+", "
				+ "IOMMap currentMap = "+map.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Same walk as generateMemoryMaps, but not tied to an event entry. The key map itself is
	 * always emitted; other maps whose output metric is itself a key are skipped.
	 */
	private void generateParametricMemoryMaps(IOMContext context) throws OMBuildtimeException {
		
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateParametricMemoryMaps(IOMContext context = "+context.getJavaName()+")",
				"Method Started"
			);
		}

		for (IOMRelation relation : (Collection<IOMRelation>)(context.getParentRelations())) {
			for(IOMMap icimMap : (List<IOMMap>)(relation.getParentKeys())) {
				final HashMap parametricMaps = relation.getParametricMapsForKey(icimMap);
				generateParametricMemoryMap(context, relation, icimMap, icimMap);
				if (parametricMaps.size() >0) {
					for (final IOMMap map : (Collection<IOMMap>)(relation.getParametricMapsForKey(icimMap).values())) {
						if (!((IOMMetric)map.getOutputSlot()).isKey()) {
							generateParametricMemoryMap(context, relation, icimMap, map);
						}
					}
				}
			}
		}
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateParametricMemoryMaps(IOMContext context = "+context.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Emits <relation>_<map>(params), with parameters from getMethodParams(..., true).
	 * generateParentFetch calls it with getMethodParams(..., false) built from the same metric
	 * list, so argument order lines up. The default-then-compute logic is the same as in
	 * generateMemoryMap, using MemoryMapGen's parametric variant.
	 */
	private void generateParametricMemoryMap(final IOMContext context, 
		final IOMRelation relation, 
		final IOMMap keyMap, 
		final IOMMap map
	) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateParametricMemoryMap(IOMContext context = "+context.getJavaName()+", "
				+ "IOMRelation relation = "+relation.getJavaName()+", "
				+ "IOMMap keyMap = "+keyMap.getJavaName()+", "
				+ "IOMMap currentMap = "+map.getJavaName()+")",
				"Method Started"
			);
		}
		
		final IOMMetricValue metricValue = (IOMMetricValue)map.getMetricValue();
		
		final String mapReturnType = JavaTypeMapper.mapJavaType(((IOMMetric)map.getOutputSlot()).getJavaType());
		
		fOut.println("//Parametric Memory Map");
		fOut.print("public "); fOut.print(mapReturnType); fOut.print(" ");
		fOut.print(relation.getJavaName()); fOut.print("_"); fOut.print(map.getJavaName());
		fOut.print("("); fOut.print(getMethodParams(context.getMetrics(), true));
		fOut.println(") throws OMRuntimeException {");
		
		fOut.println("   if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("       logger.logp(WsLevel.FINER, \""); fOut.print(fName); fOut.print("\", \"");
		fOut.print(relation.getJavaName()); fOut.print("_"); fOut.print(map.getJavaName());
		fOut.print("("); fOut.print(getMethodParams(context.getMetrics(), true));
		fOut.println("\", \"Method Started\");");
		fOut.println("   }");
		
		fOut.println();
		fOut.print("   "); fOut.print(mapReturnType); fOut.print(" type = ");
		fOut.print(JavaTypeMapper.getDefaultValue(mapReturnType));
		fOut.println(";");
		
		final HashMap parametricMaps = relation.getParametricMapsForKey(keyMap);
		if (parametricMaps.size() > 0 || (metricValue.getExpressionValue() != null && metricValue.getExpressionValue() instanceof LiteralExpression)) {
			fOut.println("   try {");
			try {
            	fOut.print("           type = ");
				fMapGen.generateParametricMemoryMap(metricValue.getExpressionValue (), fContext, parametricMaps, relation);
			} catch(IOException e) {
				//TODO change exceptions handling model
			FFDCFilter.processException(
						e,
						"com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.MCGen.generateParametricMemoryMap",
						"1869", this);
				fBldStacktraceStringWriter =	new StringWriter();
				fBldStacktracePrintWriter = new java.io.PrintWriter(fBldStacktraceStringWriter,	true);
				e.printStackTrace(fBldStacktracePrintWriter);
				if (bldTimeLogger.isLoggable(WsLevel.SEVERE)) {
					bldTimeLogger.logp(WsLevel.SEVERE, "MCGen",
							"generateParametricMemoryMap",
							"Bsev.0003",
							new Object[] { e.toString(),e.getMessage(),fBldStacktraceStringWriter.toString() } );
				}
				throw new OMBuildtimeException (
					e, "Error in generating Parametric Memory Map for : "
					+ relation.getJavaName() + "_" + map.getJavaName());
			}
    		// Here the statement terminator is printed after the helper returns, whereas
    		// generateMemoryMap prints it right after its helper inside the try.
    		fOut.println (";");
    		fOut.println ("    } catch(Exception e) {");
				fOut.println("         // Get exception's stacktrace.");
				fOut.println("         fStacktraceStringWriter = new StringWriter();");
				fOut.println("         fStacktracePrintWriter = new java.io.PrintWriter(fStacktraceStringWriter, true);");
				fOut.println("         e.printStackTrace(fStacktracePrintWriter);");
				fOut.println("         // Print log message.");
				fOut.println ("       if (logger.isLoggable(WsLevel.SEVERE)) {");
				fOut.print   ("           logger.logp(WsLevel.SEVERE, \""); fOut.print(fName); fOut.print("\", \"");
				fOut.print(relation.getJavaName()); fOut.print("_"); fOut.print(map.getJavaName());
				fOut.println("\",");
				fOut.println ("                   ObservationManagerMsg.MAP_EXCECUTION_EXCEPTION,");
				fOut.println ("                   new Object[]{e.toString(), e.getMessage(),");
				fOut.println ("                   fStacktraceStringWriter.toString()});");
				fOut.println ("        }");
				fOut.println ();
				fOut.print   ("       throw new MapExecutionException(e, \"Cannot execute parametric memory map ");
				fOut.print(relation.getJavaName()); fOut.print("_"); fOut.print(map.getJavaName());
				fOut.println ("\");");
			fOut.println ("    }");
		}
            
		fOut.println("   if (logger.isLoggable(WsLevel.FINER)) {");
		fOut.print("       logger.logp(WsLevel.FINER, \"");
		fOut.print(fName);
		fOut.print("\", \"");
		fOut.print(relation.getJavaName()); fOut.print("_"); fOut.print(map.getJavaName());
		fOut.print("("); fOut.print(getMethodParams(context.getMetrics(), true));
		fOut.println("\", \"Method Ended with return value = \" + type);");
		fOut.println("   }");
		fOut.println();
		
		fOut.println("       return type;");
		fOut.println("}");
		fOut.println();
		
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateParametricMemoryMap(IOMContext context = "+context.getJavaName()+", "
				+ "IOMRelation relation = "+relation.getJavaName()+", "
				+ "IOMMap keyMap = "+keyMap.getJavaName()+", "
				+ "IOMMap currentMap = "+map+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * SituationGen writes the situation itself. A non-repeatable situation also gets a boolean
	 * LastEvaluation getter and setter, whose bodies come from the subclass.
	 */
	private void generate(final IOMSituation iCimSituation) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMSituation situation = "+iCimSituation.getJavaName()+")",
				"Method Started"
			);
		}

		fSitutationGen.generate(iCimSituation);
		if (!iCimSituation.isRepeatable()) {
			// limited situation
			// needs a lastEvaluation attribute
			fOut.print("public boolean get");
			fOut.print(iCimSituation.getJavaName());
			fOut.println("LastEvaluation() {");
			fOut.indent();
			generateSituationLastEvaluationGetterImpl(iCimSituation);
			fOut.unIndent();
			fOut.println("}");
			fOut.println();
			fOut.print("public void set");
			fOut.print(iCimSituation.getJavaName());
			fOut.println("LastEvaluation(boolean value) {");
			fOut.indent();
			generateSituationLastEvaluationSetterImpl(iCimSituation);
			fOut.unIndent();
			fOut.println("}");
		}
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMSituation situation = "+iCimSituation.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Each relation gets a storage accessor pair (DB getter and setter, bodies from the hooks) and
	 * a public pair that wraps it. The public versions push this instance's currentEvent into the
	 * parent or into every child, after reading and before writing. Parent accessors are typed
	 * with the parent's interface, child accessors with Collection.
	 */
	private void generate(final IOMRelation iCimRelation, boolean isParentRelation) {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMRelation relation = "+iCimRelation.getJavaName()+", "
				+ "boolean isParent)",
				"Method Started"
			);
		}
		
		final String type = getOMGenerator().getContextInterfaceName(iCimRelation.getParent());
		if (isParentRelation) {
			fOut.print("//Original Name: "); fOut.println(iCimRelation.getName());
			fOut.print("public "); fOut.print(type); fOut.print(" ");
			fOut.print(iCimRelation.getDBParentGetter()); fOut.println(" {");
			fOut.indent();
			generateRelationGetterImpl(iCimRelation);
			fOut.unIndent();
			fOut.println("}");
			
			fOut.println();
			
			fOut.print("public "); fOut.print(type); fOut.print(" ");
			fOut.print(iCimRelation.getParentGetter()); fOut.println(" {");
			fOut.indent();
			
			fOut.print("   "); fOut.print(type); fOut.print(" parent = ");
			fOut.print(iCimRelation.getDBParentGetter());
			fOut.println(";");
			fOut.println("   if(parent != null) {");
			fOut.println("       parent.setCurrentEvent(currentEvent);");
			fOut.println("   }");
			fOut.println("   return parent;");
			
			fOut.unIndent();
			fOut.println("}");
			
			fOut.println();
			
			fOut.print("//Original Name: "); fOut.println(iCimRelation.getName());
			fOut.print("public void ");
			fOut.print(iCimRelation.getDBParentSetter()); fOut.print(" (");
			fOut.print(type); fOut.println(" parent) {");
			fOut.indent();
			generateRelationSetterImpl(iCimRelation);
			fOut.unIndent();
			fOut.println("}");
			
			fOut.println();
			
			fOut.print("public void "); 
			fOut.print(iCimRelation.getParentSetter()); fOut.print(" (");
			fOut.print(type); fOut.println(" parent) {");
			fOut.indent();
			fOut.println("   if(parent != null) {");
			fOut.println("       parent.setCurrentEvent(currentEvent);");
			fOut.println("   }");
			
			fOut.print("   ");
			fOut.print(iCimRelation.getDBParentSetter());
			fOut.println(" (parent);");
			
			fOut.unIndent();
			fOut.println("}");
			
		} else {
			fOut.print("public Collection "); 
			fOut.print(iCimRelation.getDBChildGetter());
			fOut.println(" {");
			fOut.indent();
			generateRelationGetterImpl(iCimRelation);
			fOut.unIndent();
			fOut.println("}");
			
			fOut.println();
			
			fOut.print("public Collection "); 
			fOut.print(iCimRelation.getChildGetter());
			fOut.println(" {");
			fOut.indent();
			fOut.print("   Collection children = ");
			fOut.print(iCimRelation.getDBChildGetter()); fOut.println(";");
			
			// The public child getter sets the current event on every child before returning the
			// collection.
			fOut.println("   for(Iterator iter = children.iterator(); iter.hasNext(); ) {");
			fOut.println("       BaseMonitoringContextInterface child =");
			fOut.println("           (BaseMonitoringContextInterface)iter.next();");
			fOut.println();
			fOut.println("       child.setCurrentEvent(currentEvent);");
			fOut.println("   }");
			fOut.println("   return children;");
			
			fOut.unIndent();
			fOut.println("}");
			
			fOut.println();
			
			fOut.print("public void ");
			fOut.print(iCimRelation.getDBChildSetter());
			fOut.println("(Collection children) {");
			fOut.indent();
			generateRelationSetterImpl(iCimRelation);
			fOut.unIndent();
			fOut.println("}");
			
			fOut.println();
			fOut.print("public void "); 
			fOut.print(iCimRelation.getChildSetter());
			fOut.println("(Collection children) {");
			fOut.indent();
			fOut.println("   for(Iterator iter = children.iterator(); iter.hasNext(); ) {");
			fOut.println("       BaseMonitoringContextInterface child =");
			fOut.println("           (BaseMonitoringContextInterface)iter.next();");
			fOut.println();
			fOut.println("       child.setCurrentEvent(currentEvent);");
			fOut.println("   }");
			
			fOut.print("   ");
			fOut.print(iCimRelation.getDBChildSetter());
			fOut.println("(children);");
			
			fOut.unIndent();
			fOut.println("}");
		}
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generate(IOMRelation relation = "+iCimRelation.getJavaName()+", "
				+ "boolean isParent)",
				"Method Ended"
			);
		}
	}
	
	/**
	 * Emits two ejbSelect stubs that return null, each taking an extra String name parameter when
	 * the child is an activity. It also emits the child and all-children finders, whose bodies
	 * come from the subclass hooks.
	 */
	private void generateChildrenInstancesGetter(IOMRelation childrenRelation) {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateChildrenInstancesGetter(IOMRelation relation = "+childrenRelation.getJavaName()+")",
				"Method Started"
			);
		}
		
		final String interfaceName = getOMGenerator().getContextInterfaceName(childrenRelation.getChild());

		fOut.print("public  java.util.Collection ejbSelect"); fOut.print(interfaceName); fOut.println("(long primaryKey");
		if(childrenRelation.getChild().isActivity()) fOut.println("    , String name");
		fOut.println("        ) throws javax.ejb.FinderException {");
		fOut.println("    return null;");
		fOut.println("}");
		
		fOut.println();
		
		fOut.print("public  java.util.Collection ejbSelectAll"); fOut.print(interfaceName); fOut.println("(long primaryKey");
		if(childrenRelation.getChild().isActivity()) fOut.println("    , String name");
		fOut.println("        ) throws javax.ejb.FinderException {");
		fOut.println("    return null;");
		fOut.println("}");
		
		fOut.println();
		
		fOut.print("public Collection ");
		fOut.print(childrenRelation.getChildInstancesFinder());
		fOut.println(" throws OMRuntimeException {");
		fOut.indent();
		generateChildInstancesGetterImpl(childrenRelation);
		fOut.unIndent();
		fOut.println("}");
		
		fOut.println();
		
		fOut.print("public Collection ");
		fOut.print(childrenRelation.getAllChildInstancesFinder());
		fOut.println(" throws OMRuntimeException {");
		fOut.indent();
		generateAllChildInstancesGetterImpl(childrenRelation);
		fOut.unIndent();
		fOut.println("}");
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, fClassName,
				"generateChildrenInstancesGetter(IOMRelation relation = "+childrenRelation.getJavaName()+")",
				"Method Ended"
			);
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////
	//Abstract Methods
	//////////////////////////////////////////////////////////////////////////////////////////
	protected abstract void generatePersistanceCode(IOMContext context) throws IllegalExpressionModel;
	
	/**
	 * Writes the code that creates the instance. The emitted code around it declares thisInstance
	 * as null before and calls methods on it afterwards, and every caller has creationTime in
	 * scope. caller is the name of the emitted method the code sits in.
	 */
	protected abstract void generateCreationImpl(IOMContext context, String caller);
	
	/**
	 * Writes the body of query<Entry>(EventWrapper event). It must return a Collection, because
	 * filterAndHandle calls size() on it and iterates it.
	 */
	protected abstract void generateQueryImpl(IOMEventEntry eventEntry, String caller) throws IllegalExpressionModel, OMBuildtimeException;
	
	/**
	 * Its output runs inside terminate's "termination time is 0" test.
	 */
	protected abstract void generateTerminateImpl();
	
	protected abstract void generateMonitoredEntitySetterImpl();
	
	protected abstract void generateMonitoredEntityGetterImpl();
	
	/**
	 * Must leave a Collection named collection. The local name holds the entity's name when this
	 * code runs.
	 */
	protected abstract void generateMonitoredEntityFinderImpl();
	
	protected abstract void generateChildInstancesGetterImpl(final IOMRelation relation);
	
	protected abstract void generateAllChildInstancesGetterImpl(final IOMRelation relation);
	
	protected abstract void generateMetricSetterImpl(final IOMMetric metric);
	
	protected abstract void generateMetricGetterImpl(final IOMMetric metric);
	
	protected abstract void generateCounterSetterImpl(final IOMCounter counter);
	
	protected abstract void generateCounterGetterImpl(final IOMCounter counter);
	
	protected abstract void generateTimerSnapshotSetterImpl(final IOMTimer icimTimer);
	
	protected abstract void generateTimerSnapshotGetterImpl(final IOMTimer icimTimer);
	
	protected abstract void generateTimerAccumulatedSetterImpl(final IOMTimer icimTimer);

	protected abstract void generateTimerAccumulatedGetterImpl(final IOMTimer icimTimer);
	
	protected abstract void generateTimerCountGetterImpl(final IOMTimer icimTimer);
	
	protected abstract void generateTimerCountSetterImpl(final IOMTimer icimTimer);
	
	protected abstract void generateRelationSetterImpl(final IOMRelation relation);
	
	protected abstract void generateRelationGetterImpl(final IOMRelation relation);
	
	/**
	 * Writes the lookup inside fetch. It must assign mci, which is declared null just before and
	 * tested just after.
	 */
	protected abstract void generateFetchImpl(final IOMContext context); 

	/**
	 * A null return omits the implements clause from the emitted class header.
	 */
	protected abstract String getImplementedInterfacesPersist();
	
	/**
	 * Called only for situations that are not repeatable.
	 */
	protected abstract void generateSituationLastEvaluationGetterImpl(final IOMSituation situation);
	
	protected abstract void generateSituationLastEvaluationSetterImpl(final IOMSituation situation);
}
