/*
 * Emits Java source text through the inherited fOut writer: the method bodies and EJB plumbing of
 * a CMP entity bean class for one monitoring context, filling the generateXImpl hooks that MCGen
 * calls. Most getter hooks emit a constant default return, and most setter hooks emit nothing.
 * Finder and create hooks emit a home call inside a handler that logs at SEVERE and rethrows as
 * OMEJBException. generateQueryImpl runs an ExpressionGen only to collect the finder's arguments,
 * then drops that finder from fContext. generatePersistanceCode emits lifecycle callbacks, cached
 * lookups, fixed-field accessors and one method per future function still on fContext.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.btools.expression.model.Expression;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.ExpressionGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.JavaTypeMapper;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.MCGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMCounter;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventEntry;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMFuture;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMetric;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMRelation;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMSituation;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMTimer;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implements functions that are specific to the CMP entity beans that are used
 * to represent the monitoring context instances. <p>
 * CMP beans provide the life-cycle management for these monitoring context
 * instances. The monitoring context instances are keyed with a long value that
 * is passed to the creation method. Additional information that must be stored
 * for each context instance is: <ul>
 * <li> The time at which the monitoring context instance is created.
 * <li> The time at which the instance is terminated.
 * <li> The metrics defined in this context.
 * </ul>
 */
public class CMPBeanGen extends MCGen {
    /**
     * Licence notice kept as a public constant; no code in this class reads it.
     */
    public static final String COPYRIGHT =
        "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Build-time logger shared by all instances; its resource bundle resolves message keys such as
     * "Bsev.0003" used in getQueryParams.
     */
    private static Logger bldTimeLogger = Logger.getLogger(CMPBeanGen.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager"); //$NON-NLS-1$
    /**
     * Holds the rendered stack trace of the last IOException caught in getQueryParams; it is
     * replaced on each failure and only read to fill the SEVERE log parameters.
     */
    private StringWriter fBldStacktraceStringWriter = null;
    /**
     * Writer wrapped around fBldStacktraceStringWriter with auto-flush on, so printStackTrace
     * output is in the string before the log call reads it.
     */
    private PrintWriter fBldStacktracePrintWriter = null;

    /**
     * Constructor.
     * @param aFOMGenerator - The model generator.
     * @param aPW - The print writer to use.
     */
    public CMPBeanGen(OMGenerator aFOMGenerator,
            com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter aPW) {
        // The superclass wires up the model generator and fOut; the imports below must be added
        // after that so they land in the import set of the class being generated.
        super(aFOMGenerator, aPW);
        // Each registered import lets the emitted code use the simple name, for example Collection
        // in the finder results, CreateException and FinderException in the catch clauses,
        // EntityBean in getImplementedInterfacesPersist, and QueryLocal types in the dynamic query
        // getter.
        this.addImport("java.util.Collection"); //$NON-NLS-1$
        this.addImport("java.util.ArrayList"); //$NON-NLS-1$
        this.addImport("javax.ejb.CreateException"); //$NON-NLS-1$
        this.addImport("javax.ejb.EntityBean"); //$NON-NLS-1$
        this.addImport("javax.ejb.EntityContext"); //$NON-NLS-1$
        this.addImport("javax.ejb.FinderException"); //$NON-NLS-1$
        this.addImport("javax.naming.InitialContext"); //$NON-NLS-1$
        // EJBLookup is what the emitted getHome and getDynamicQuery methods call to resolve the
        // home interfaces.
        this.addImport("com.ibm.wbimonitor.util.EJBLookup"); //$NON-NLS-1$
        this.addImport("com.ibm.wbimonitor.observationmgr.runtime.UniqueIDContainer"); //$NON-NLS-1$
        this.addImport("com.ibm.wbimonitor.dblayer.database.DBContext"); //$NON-NLS-1$
        this.addImport("com.ibm.websphere.ejbquery.QueryLocalHome"); //$NON-NLS-1$
        this.addImport("com.ibm.websphere.ejbquery.QueryLocal"); //$NON-NLS-1$
        this.addImport("com.ibm.websphere.ejbquery.IQueryTuple"); //$NON-NLS-1$
        this.addImport("com.ibm.websphere.ejbquery.QueryLocalIterator"); //$NON-NLS-1$
        this.addImport("com.ibm.websphere.ejbquery.QueryException"); //$NON-NLS-1$
        this.addImport("com.ibm.wbimonitor.observationmgr.exception.EJBQLRuntimeException"); //$NON-NLS-1$
    }
    
    /**
     * Emits one statement that stamps the termination time with the creation time of the current
     * event; the emitted code needs a currentEvent in scope.
     */
    protected void generateTerminateImpl() {
        fOut.println("setMci_termination_time(currentEvent.getCBECreationTime());"); //$NON-NLS-1$
    }
    
    /**
     * Emits a create call on the bean home wrapped in a CreateException handler. The emitted code
     * refers to thisInstance, creationTime, fUniqueIDContainer, logger and the fStacktrace
     * writers, so the generated class must declare them. aContextName becomes the method name in
     * the emitted log call.
     */
    protected void generateCreationImpl(IOMContext aComp, String aContextName) {
        ((CMPObservationModelGen)getOMGenerator()).getContextInterfaceName(aComp);
        fOut.println("try {");
        // The unique ID becomes the first create argument, which the emitted ejbCreate stores as
        // the mci_mciid key.
        fOut.println("        thisInstance = getHome().create(fUniqueIDContainer.getID(),"); //$NON-NLS-1$
        // The long literal is emitted as written and fills the second create parameter, which the
        // emitted ejbCreate names mcvId.
        fOut.println("                        1093850716041l, creationTime);"); //$NON-NLS-1$
        fOut.println();
        fOut.println("} catch(CreateException e) {"); //$NON-NLS-1$
        // Get exception's stacktrace.
        fOut.println("        // Get exception's stacktrace."); //$NON-NLS-1$
        // A fresh StringWriter per failure keeps earlier stack traces out of the log text.
        fOut.println("        fStacktraceStringWriter = new StringWriter();"); //$NON-NLS-1$
        fOut.println("        fStacktracePrintWriter = new java.io.PrintWriter("); //$NON-NLS-1$
        fOut.println("                        fStacktraceStringWriter, true);"); //$NON-NLS-1$
        fOut.println();
        fOut.println("        e.printStackTrace(fStacktracePrintWriter);"); //$NON-NLS-1$
        // Print log message.
        fOut.println("        // Print log message."); //$NON-NLS-1$
        // The SEVERE log uses fName as the source class and the context name as the source method,
        // followed by the context's Java name, exception text, message and stack trace as
        // parameters.
        fOut.println("        if (logger.isLoggable(WsLevel.SEVERE)) {"); //$NON-NLS-1$
        fOut.print("                logger.logp(WsLevel.SEVERE, \""); //$NON-NLS-1$
        fOut.print(fName);
        fOut.print("\", \""); //$NON-NLS-1$
        fOut.print(aContextName);
        fOut.println("\","); //$NON-NLS-1$
        fOut.println("                                ObservationManagerMsg.EJB_CREATION_EXCEPTION,"); //$NON-NLS-1$
        fOut.print("                                new Object[]{\""); //$NON-NLS-1$
        fOut.print(aComp.getJavaName());
        fOut.println("\", e.toString(),"); //$NON-NLS-1$
        fOut.println("                                e.getMessage(), fStacktraceStringWriter.toString()});"); //$NON-NLS-1$
        fOut.println("        }"); //$NON-NLS-1$
        // The create failure is never swallowed: after logging, the emitted code always rethrows
        // it wrapped in OMEJBException with a message naming the context.
        fOut.println("        throw new OMEJBException(e,"); //$NON-NLS-1$
        fOut.print("                \"Error in creating "); //$NON-NLS-1$
        fOut.print(aComp.getJavaName());
        fOut.println(" Instance\");"); //$NON-NLS-1$
        fOut.println("}");  //$NON-NLS-1$
        fOut.println();
    }
    
    /**
     * Emits the body of a correlation query: it copies each event property into a numbered local,
     * calls the home finder for this event entry with those locals, logs the hit count at FINEST,
     * and returns the collection. On FinderException it logs at SEVERE and rethrows as
     * OMEJBException. getQueryParams must succeed first, because its parameter list drives both
     * loops.
     */
    protected void generateQueryImpl(IOMEventEntry aEventEntry, String aContextName)
        throws IllegalExpressionModel, OMBuildtimeException {
        // Each element is an EventPropertyStruct giving the Java type and the source expression of
        // one predicate argument, in the order the finder expects.
        List params = getQueryParams(aEventEntry);
        fOut.println("Collection collection = null;"); //$NON-NLS-1$
        fOut.println("try {"); //$NON-NLS-1$
        // Copy each event property into a local variable passed to the finder.
        for (int i = 0; i < params.size(); i++) {
            EventPropertyStruct eps = (EventPropertyStruct) params.get(i);
            // For two parameters of types String and long with names a.b and c, this emits "String
            // value0 = a.b;" and "long value1 = c;". The index i ties each local to its position
            // in the finder call below.
            fOut.print("            "); //$NON-NLS-1$
            fOut.print(eps.getType());
            fOut.print(" value"); //$NON-NLS-1$
            fOut.print(i);
            fOut.print(" = "); //$NON-NLS-1$
            fOut.print(eps.getName());
            fOut.println(";"); //$NON-NLS-1$
        }
        fOut.println();

        fOut.print("                collection = getHome()."); //$NON-NLS-1$
        // The finder name is derived from the event entry's Java name by CMPHelper; it must match
        // the finder declared on the generated home interface.
        String finderMethodName = CMPHelper.getFinderMethodName(aEventEntry.getJavaName());
        fOut.print(finderMethodName);
        fOut.print("("); //$NON-NLS-1$
        // The separator is printed only before the second and later arguments. With two parameters
        // this gives "(value0, value1)"; with none it gives "()".
        for (int i = 0; i < params.size(); i++) {
            if (i != 0) {
                fOut.print(", "); //$NON-NLS-1$
            }
            fOut.print("value"); //$NON-NLS-1$
            fOut.print(i);
        }
        fOut.println(");"); //$NON-NLS-1$
        // The FINEST trace reads collection.size(), which is only reached when the finder returned
        // normally.
        fOut.println("                if (logger.isLoggable(WsLevel.FINEST)) {"); //$NON-NLS-1$
        fOut.print("                        logger.logp(WsLevel.FINEST, \""); //$NON-NLS-1$
        fOut.print(fName);
        fOut.println("\","); //$NON-NLS-1$
        fOut.print("                                        \""); //$NON-NLS-1$
        fOut.print(aContextName);
        fOut.println("(EventWrapper event)\","); //$NON-NLS-1$
        fOut.println("                                        \"Found \" + collection.size() +"); //$NON-NLS-1$
        fOut.print("                        \" Instances of "); //$NON-NLS-1$
        // The owning context's Java name is used here rather than aContextName, so the log names
        // the bean type whose instances were found.
        fOut.print(aEventEntry.getOwningContext().getJavaName());
        fOut.println("\");"); //$NON-NLS-1$
        fOut.println("                }"); //$NON-NLS-1$
        fOut.println();
        fOut.println("} catch (FinderException e) {"); //$NON-NLS-1$
        // Get exception's stacktrace.
        fOut.println("        // Get exception's stacktrace."); //$NON-NLS-1$
        fOut.println("        fStacktraceStringWriter = new StringWriter();"); //$NON-NLS-1$
        fOut.println("        fStacktracePrintWriter = new java.io.PrintWriter("); //$NON-NLS-1$
        fOut.println("                        fStacktraceStringWriter, true);"); //$NON-NLS-1$
        fOut.println();
        fOut.println("        e.printStackTrace(fStacktracePrintWriter);"); //$NON-NLS-1$
        // Print log message.
        fOut.println("        // Print log message."); //$NON-NLS-1$
        fOut.println("        if (logger.isLoggable(WsLevel.SEVERE)) {"); //$NON-NLS-1$
        fOut.print("                logger.logp(WsLevel.SEVERE, \""); //$NON-NLS-1$
        fOut.print(fName);
        fOut.print("\", \""); //$NON-NLS-1$
        fOut.print(aContextName);
        fOut.println("\","); //$NON-NLS-1$
        fOut.println("                                ObservationManagerMsg.EJB_FINDER_EXCEPTION,"); //$NON-NLS-1$
        fOut.print("                                new Object[]{\""); //$NON-NLS-1$
        fOut.print(aEventEntry.getOwningContext().getJavaName());
        fOut.println("\","); //$NON-NLS-1$
        fOut.println("                                e.toString(), e.getMessage(),"); //$NON-NLS-1$
        fOut.println("                                fStacktraceStringWriter.toString()});"); //$NON-NLS-1$
        fOut.println("        }");  //$NON-NLS-1$
        // The message names the owning context, so the wrapped exception shows which bean's finder
        // failed.
        fOut.println("        throw new OMEJBException(e,"); //$NON-NLS-1$
        fOut.print("                        \"Error in finding the bean: "); //$NON-NLS-1$
        fOut.print(aEventEntry.getOwningContext().getJavaName());
        fOut.println("\");"); //$NON-NLS-1$
        fOut.println("}"); //$NON-NLS-1$
        // The FINER "Method Ended" trace is emitted after the try block, so it runs only on the
        // success path; the catch branch always throws.
        fOut.println("if (logger.isLoggable(WsLevel.FINER)) {"); //$NON-NLS-1$
        fOut.print("        logger.logp(WsLevel.FINER, \""); //$NON-NLS-1$
        fOut.print(fName);
        fOut.println("\","); //$NON-NLS-1$
        // The traced method name is "query" followed by the event entry's Java name.
        fOut.print("                        \"query"); //$NON-NLS-1$
        fOut.print(aEventEntry.getJavaName());
        fOut.println("\", \"Method Ended\" );"); //$NON-NLS-1$
        fOut.println("}"); //$NON-NLS-1$
        fOut.println();
        fOut.println("return collection;"); //$NON-NLS-1$
    }
    
    /*
     * Scans the expression tree to find out and return the event properties used
     * in the expression.
     */
    private List getQueryParams(IOMEventEntry aEventEntry)
    throws IllegalExpressionModel, OMBuildtimeException {

        // Get the correlation predicate expression tree
        Expression corrExp = aEventEntry.getCorrelationPredicate();

        //Capture generated java code into a string.      
        StringWriter out = new StringWriter();
        // Whatever the expression generator writes goes into this throwaway StringWriter, which is
        // never read. The call below is made only for what it records on fContext.
        com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter pw =
            new com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter(out);
        ExpressionGen expGen = 
            new ExpressionGen((CMPObservationModelGen)getOMGenerator(), pw);
        try {
            // The correlation predicate is generated against fContext; per the comment below, this
            // registers a future function whose arguments are the event properties the predicate
            // needs.
            expGen.generateCorrelationPredicate(1, corrExp, fContext);
        } catch (IOException e) {
            // The IOException is first reported for first-failure data capture under this method's
            // identifier, then logged and rethrown below.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPBeanGen.getQueryParams", "238", this); //$NON-NLS-1$ //$NON-NLS-2$
            // Get exception's stacktrace.
            fBldStacktraceStringWriter = new StringWriter();
            // Auto-flush is enabled so the stack trace is fully in the string before it is passed
            // to the log call.
            fBldStacktracePrintWriter = new PrintWriter(fBldStacktraceStringWriter, true);
            e.printStackTrace(fBldStacktracePrintWriter);
            // Print log message.
            if (bldTimeLogger.isLoggable(WsLevel.SEVERE)) {
                bldTimeLogger.logp(WsLevel.SEVERE, "CMPBeanGen", //$NON-NLS-1$
                        "getQueryParams", //$NON-NLS-1$
                        "Bsev.0003", //$NON-NLS-1$
                        new Object[]{e.toString(), e.getMessage(), fBldStacktraceStringWriter.toString()});
            }
            // The build-time failure carries the context's Java name and the predicate's string
            // form, so the faulty correlation expression can be found in the model.
            throw new OMBuildtimeException(e,
                    "Error in generating finder method call for " + fContext.getJavaName() + ". Correlation Predicate: " + corrExp); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Reads the future function left on the context by the generation step; its argument list
        // becomes the query parameters. generateQueryImpl casts each element to
        // EventPropertyStruct.
        IOMFuture finder = fContext.getFutureFunction();
        ArrayList params = finder.getArguments();
        // The expression generator registers the finder on the context; only its
        // arguments are needed here, so remove it again.
        fContext.getFutureFunctions().remove(finder);
        // Returns the finder's argument list after the finder itself has been removed from the
        // context's future functions, so generateDynamicQueryMethods will not emit a method for it
        // if it runs afterwards.
        return params;
    }
    
    /**
     * Emits nothing, so the generated metric setter has an empty body.
     */
    protected void generateMetricSetterImpl(IOMMetric aMetric) {
    }

    /**
     * The generated metric getter returns whatever JavaTypeMapper gives as the default literal for
     * the metric's Java type.
     */
    protected void generateMetricGetterImpl(IOMMetric aMetric) {
        fOut.print("return "); //$NON-NLS-1$
        fOut.print(JavaTypeMapper.getDefaultValue(aMetric.getJavaType()));
        fOut.println(";"); //$NON-NLS-1$
    }

    /**
     * Emits nothing, so the generated counter setter has an empty body.
     */
    protected void generateCounterSetterImpl(IOMCounter aCounter) {
    }

    /**
     * The generated counter getter always returns 0.
     */
    protected void generateCounterGetterImpl(IOMCounter aCounter) {
        fOut.println("return 0;"); //$NON-NLS-1$
    }

    protected void generateTimerSnapshotSetterImpl(IOMTimer aTimer) {
        // Do nothing.
    }

    /**
     * The generated timer snapshot getter always returns 0.
     */
    protected void generateTimerSnapshotGetterImpl(IOMTimer aTimer) {
        fOut.println("return 0;"); //$NON-NLS-1$
    }

    /**
     * Emits nothing, so the generated accumulated-time setter has an empty body.
     */
    protected void generateTimerAccumulatedSetterImpl(IOMTimer aTimer) {
    }

    /**
     * The generated accumulated-time getter always returns 0.
     */
    protected void generateTimerAccumulatedGetterImpl(IOMTimer aTimer) {
        fOut.println("return 0;"); //$NON-NLS-1$
    }

    /**
     * Emits nothing, so the generated timer count setter has an empty body.
     */
    protected void generateTimerCountSetterImpl(IOMTimer aTimer) {
    }

    /**
     * The generated timer count getter always returns 0.
     */
    protected void generateTimerCountGetterImpl(IOMTimer aTimer) {
        fOut.println("return 0;"); //$NON-NLS-1$
    }

    /**
     * Emits nothing, so the generated monitored entity setter has an empty body.
     */
    protected void generateMonitoredEntitySetterImpl() {
    }

    /**
     * The generated monitored entity getter always returns null.
     */
    protected void generateMonitoredEntityGetterImpl() {
        fOut.println("return null;"); //$NON-NLS-1$

    }
    
    /**
     * The generated class implements javax.ejb.EntityBean, whose import the constructor registers.
     */
    protected String getImplementedInterfacesPersist(){
        return "EntityBean"; //$NON-NLS-1$
    }
    
    /**
     * The generated relation getter always returns null.
     */
    protected void generateRelationGetterImpl(IOMRelation aRelation) {
        fOut.println("return null;"); //$NON-NLS-1$
    }
    
    protected void generateRelationSetterImpl(IOMRelation aRelation) {
        // No support for now.
    }

    /**
     * Generates the getter for direct children only, passing true to the shared helper; FINER
     * traces bracket the generation.
     */
    protected void generateChildInstancesGetterImpl(IOMRelation aRelation) {
        if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
            bldTimeLogger.logp(WsLevel.FINER, "CMPBeanGen", "generateChildInstancesGetterImpl()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        generateChildInstancesGetter(aRelation, true);
        if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
            bldTimeLogger.logp(WsLevel.FINER, "CMPBeanGen", "generateChildInstancesGetterImpl()", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    /**
     * Generates the getter for all descendants, passing false to the shared helper, which selects
     * the "All" variant of the select method.
     */
    protected void generateAllChildInstancesGetterImpl(IOMRelation aRelation) {
        if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
        bldTimeLogger.logp(WsLevel.FINER, "CMPBeanGen", "generateAllChildInstancesGetterImpl()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        generateChildInstancesGetter(aRelation, false);
        if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
        bldTimeLogger.logp(WsLevel.FINER, "CMPBeanGen", "generateAllChildInstancesGetterImpl()", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    /**
     * Emits a getter that runs an ejbSelect method keyed on this bean's primary key, logs and
     * rethrows any FinderException, and then gives every returned child the current event before
     * returning the collection. aOnlyDirectChildren picks both the select method name and the
     * finder name used in the log.
     */
    private void generateChildInstancesGetter(IOMRelation aRelation, boolean aOnlyDirectChildren) {
        String idel = aRelation.getChild().getJavaName();

        fOut.println("Collection collection = null;"); //$NON-NLS-1$
        aRelation.getChild().getMetric("Actvity Business Name"); //$NON-NLS-1$
        // The activity business name is only used below when the child is an activity.
        String busName = aRelation.getChild().getActivityBusinessName();
        fOut.println();
        fOut.println("try {");   //$NON-NLS-1$
        String relationType = ""; //$NON-NLS-1$
        // With a child whose Java name is Step, this emits ejbSelectStep(...) for direct children
        // and ejbSelectAllStep(...) for all of them.
        if (!aOnlyDirectChildren) relationType = "All"; //$NON-NLS-1$
        fOut.print("collection = ejbSelect"); //$NON-NLS-1$
        fOut.print(relationType);
        fOut.print(idel);
        fOut.print("("); //$NON-NLS-1$
        // The first select argument is a call to the primary-key getter that
        // generatePersistanceCode emits, so each bean selects its own children.
        fOut.print(CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME);
        fOut.println("()"); //$NON-NLS-1$
        // Activity children get a second, quoted argument holding the business name, so the select
        // is narrowed to that activity. Non-activity children are selected by key alone.
        if (aRelation.getChild().isActivity()){
            fOut.print("            , \""); //$NON-NLS-1$
            fOut.print(busName);
            fOut.println("\""); //$NON-NLS-1$
        }
        fOut.println("                        );"); //$NON-NLS-1$
        fOut.println();
        fOut.println("} catch (FinderException e) {"); //$NON-NLS-1$
        
        fOut.println("          // Get exception's stacktrace."); //$NON-NLS-1$
        fOut.println("          fStacktraceStringWriter = new StringWriter();"); //$NON-NLS-1$
        fOut.println("          fStacktracePrintWriter = new java.io.PrintWriter(fStacktraceStringWriter, true);"); //$NON-NLS-1$
        fOut.println("          e.printStackTrace(fStacktracePrintWriter);"); //$NON-NLS-1$
        // Print log message.
        fOut.println("          // Print log message."); //$NON-NLS-1$
        fOut.println("      if (logger.isLoggable(WsLevel.SEVERE)) {"); //$NON-NLS-1$
        
        String finder;
        // The finder name comes from the relation and is used only as the source method in the
        // SEVERE log.
        if (aOnlyDirectChildren){
            finder = aRelation.getChildInstancesFinder();
        }
        else{
            finder = aRelation.getAllChildInstancesFinder();
        }

        fOut.print("          logger.logp(WsLevel.SEVERE, \""); //$NON-NLS-1$
        fOut.print(fName);
        fOut.print("\", \""); //$NON-NLS-1$
        fOut.print(finder);
        fOut.println("\","); //$NON-NLS-1$
        fOut.println("                        ObservationManagerMsg.EJB_FINDER_EXCEPTION,"); //$NON-NLS-1$
        fOut.print("                        new Object[]{\""); //$NON-NLS-1$
        fOut.print(fContext.getJavaName());
        fOut.println("\","); //$NON-NLS-1$
        fOut.println("                        e.toString(), e.getMessage(),"); //$NON-NLS-1$
        fOut.println("                                fStacktraceStringWriter.toString()});");     //$NON-NLS-1$
        fOut.println("       }"); //$NON-NLS-1$
        // The rethrown OMEJBException wraps the FinderException with an empty message; the detail
        // is only in the log entry.
        fOut.println("       throw new OMEJBException(e, \"\");");   //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        
        // The loop runs only on the success path and hands each child the event being processed,
        // so the child's own logic sees the same event as its parent.
        fOut.println("for(Iterator iter = collection.iterator(); iter.hasNext(); ) {");   //$NON-NLS-1$
        fOut.println("BaseMonitoringContextInterface child ="); //$NON-NLS-1$
        fOut.println("        (BaseMonitoringContextInterface)iter.next();"); //$NON-NLS-1$
        fOut.println();
        fOut.println("child.setCurrentEvent(currentEvent);");    //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        fOut.println("return collection;");  //$NON-NLS-1$
    }
    
    /**
     * Emits a lookup of beans by monitored entity name, with the usual log-and-rethrow handler;
     * the result is left in the local collection. The emitted code needs a variable called name in
     * scope.
     */
    protected void generateMonitoredEntityFinderImpl() {
        if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
        bldTimeLogger.logp(WsLevel.FINER, "CMPBeanGen", "generateMonitoredEntityFinderImpl()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        fOut.println("Collection collection = null;");   //$NON-NLS-1$
        fOut.println("try {");   //$NON-NLS-1$
        fOut.println("        collection = getHome().findByMonitoredEntityName(name);"); //$NON-NLS-1$
        fOut.println("} catch (FinderException e) {");    //$NON-NLS-1$
        fOut.println("        // Get exception's stacktrace.");   //$NON-NLS-1$
        fOut.println("        fStacktraceStringWriter = new StringWriter();");  //$NON-NLS-1$
        fOut.println("        fStacktracePrintWriter = new java.io.PrintWriter(");  //$NON-NLS-1$
        fOut.println("                        fStacktraceStringWriter, true);"); //$NON-NLS-1$
        fOut.println();
        fOut.println("        e.printStackTrace(fStacktracePrintWriter);"); //$NON-NLS-1$
        fOut.println("        // Print log message."); //$NON-NLS-1$
        fOut.println("        if (logger.isLoggable(WsLevel.SEVERE)) {");   //$NON-NLS-1$
        fOut.print("                logger.logp(WsLevel.SEVERE, \""); //$NON-NLS-1$
        fOut.print(fName);
        fOut.println("\","); //$NON-NLS-1$
        // The logged source method is the fixed text "initializeMonitoredEntities()" rather than
        // the name of this generator method.
        fOut.println("                                \"initializeMonitoredEntities()\","); //$NON-NLS-1$
        fOut.println("                                ObservationManagerMsg.EJB_FINDER_EXCEPTION,");    //$NON-NLS-1$
        fOut.print("                                new Object[]{\""); //$NON-NLS-1$
        fOut.print(fContext.getJavaName());
        fOut.println("\","); //$NON-NLS-1$
        fOut.println("                                e.toString(), e.getMessage(),");  //$NON-NLS-1$
        fOut.println("                                fStacktraceStringWriter.toString()});"); //$NON-NLS-1$
        fOut.println("        }");  //$NON-NLS-1$
        fOut.println("        throw new OMEJBException(e, \"\");");  //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
            bldTimeLogger.logp(WsLevel.FINER, "CMPBeanGen", "generateMonitoredEntityFinderImpl()", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    /**
     * Emits a lookup of the single context instance that matches the key metrics. Exactly one hit
     * is assigned to mci; more than one calls handleMultipleParentFound; zero leaves mci as it
     * was. A FinderException is logged and rethrown.
     */
    protected void generateFetchImpl(IOMContext aContext) {
        if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
        bldTimeLogger.logp(WsLevel.FINER, "CMPBeanGen", "generateFetchImpl(IOMContext context = " + aContext.getJavaName() + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // The context interface name is the cast target when the single match is assigned to mci.
        String contextInterfaceName = 
            ((CMPObservationModelGen)getOMGenerator()).getContextInterfaceName(aContext);
        fOut.println("Collection coll = null;");   //$NON-NLS-1$
        fOut.println("try {");   //$NON-NLS-1$
        fOut.print("        coll = getHome().findByKeyMetrics("); //$NON-NLS-1$
        // The finder arguments are built by the inherited getMethodParams from the context's
        // metrics, so their order and number must match findByKeyMetrics on the generated home.
        fOut.print(getMethodParams(aContext.getMetrics(), false));
        fOut.println(");");    //$NON-NLS-1$
        fOut.println("} catch (FinderException e) {");   //$NON-NLS-1$
        fOut.println("        // Get exception's stacktrace."); //$NON-NLS-1$
        fOut.println("        fStacktraceStringWriter = new StringWriter();");  //$NON-NLS-1$
        fOut.println("        fStacktracePrintWriter = new java.io.PrintWriter(");  //$NON-NLS-1$
        fOut.println("                        fStacktraceStringWriter, true);"); //$NON-NLS-1$
        fOut.println();
        fOut.println("        e.printStackTrace(fStacktracePrintWriter);"); //$NON-NLS-1$
        fOut.println("        // Print log message."); //$NON-NLS-1$
        fOut.println("        if (logger.isLoggable(WsLevel.SEVERE)) {");   //$NON-NLS-1$
        fOut.print("                logger.logp(WsLevel.SEVERE, \""); //$NON-NLS-1$
        fOut.print(fName);
        fOut.println("\", \"fetch\","); //$NON-NLS-1$
        fOut.println("                                ObservationManagerMsg.EJB_FINDER_EXCEPTION,");    //$NON-NLS-1$
        fOut.print("                                new Object[]{\""); //$NON-NLS-1$
        // The log parameters and the multiple-parent call below use the generator's current
        // fContext, while the finder error message uses aContext.
        fOut.print(fContext.getJavaName());
        fOut.println("\","); //$NON-NLS-1$
        fOut.println("                                e.toString(), e.getMessage(),");  //$NON-NLS-1$
        fOut.println("                                fStacktraceStringWriter.toString()});"); //$NON-NLS-1$
        fOut.println("        }");  //$NON-NLS-1$
        fOut.println("        throw new OMEJBException(e,");  //$NON-NLS-1$
        fOut.print("                        \"Error in findByKeyMetrics of the bean : "); //$NON-NLS-1$
        fOut.print(aContext.getJavaName());
        fOut.println("\" );"); //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        // A size of 1 is the only case that assigns mci; an empty result emits no branch, so mci
        // keeps its earlier value.
        fOut.println("if(coll.size() == 1) {");  //$NON-NLS-1$
        fOut.print("        mci = ("); //$NON-NLS-1$
        fOut.print(contextInterfaceName);
        fOut.println(") coll.iterator().next();"); //$NON-NLS-1$
        fOut.println("} else if (coll.size() > 1){");   //$NON-NLS-1$
        // The throw is emitted inside a comment, so the generated code reports multiple parents
        // through handleMultipleParentFound instead of throwing.
        fOut.println("        //throw new MultipleParentException("); //$NON-NLS-1$
        fOut.print("        //\t\t\"Multiple parents of "); //$NON-NLS-1$
        fOut.print(aContext.getJavaName());
        fOut.println("\");"); //$NON-NLS-1$
        
        // The two quoted arguments are the owning model's full business name and the context's
        // fully qualified business name.
        fOut.print("        handleMultipleParentFound(\""); //$NON-NLS-1$
        fOut.print(fContext.getOwningModel().getFullBusinessName());
        fOut.print("\",\""); //$NON-NLS-1$
        fOut.print(fContext.getFullyQualifiedBusinessName());
        fOut.println("\");"); //$NON-NLS-1$

        fOut.println("}"); //$NON-NLS-1$
        if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
            bldTimeLogger.logp(WsLevel.FINER, "CMPBeanGen", "generateFetchImpl(IOMContext context = " + aContext.getJavaName() + ")", "Method Ended");    //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    /**
     * The generated last-evaluation getter always returns false.
     */
    protected void generateSituationLastEvaluationGetterImpl(IOMSituation aSituation) {
        fOut.println("return false;"); //$NON-NLS-1$
    }
    
    protected void generateSituationLastEvaluationSetterImpl(IOMSituation aSituation) {
        // not used with CMP case
    }
    
    /**
     * Emits the persistence part of the bean class in a fixed order: the EntityBean callbacks, a
     * lazily cached home getter, a lazily cached dynamic query bean, accessors for the fixed
     * fields mci_mciid, mci_termination_time, mci_creation_time, mci_mcvid and isReadyForDeletion,
     * and finally one method per future function still on fContext.
     */
    protected void generatePersistanceCode(IOMContext aContext) throws IllegalExpressionModel {
        if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
            bldTimeLogger.logp(WsLevel.FINER, "CMPBeanGen", "generatePersistanceCode(IOMContext context = " + aContext.getJavaName() + ")", "Method Started");    //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Despite the variable name, this holds the name of the context's home interface; it is
        // the type of fHome and the cast in getHome.
        String contextClassName = ((CMPObservationModelGen)getOMGenerator()).getContextHomeName(fContext);
        ((CMPObservationModelGen)getOMGenerator()).getContextInterfaceName(fContext);
        // The bean class name is used only as the source class in the emitted primary-key getter
        // traces.
        String className = 
            ((CMPObservationModelGen)getOMGenerator()).getContextClassName(fContext);
        // The primary key class name is both the declared return type of ejbCreate and the cast
        // applied to the EntityContext's primary key.
        String keyName = 
            ((CMPObservationModelGen)getOMGenerator()).getContextKeyName(fContext);
        ((CMPObservationModelGen)getOMGenerator()).getOMName();
        fOut.println("//---------------------------------------------------------------------"); //$NON-NLS-1$
        fOut.println("// Entity Bean Interface Methods"); //$NON-NLS-1$
        fOut.println("//---------------------------------------------------------------------"); //$NON-NLS-1$
        // The container hands the EntityContext in through setEntityContext; the emitted
        // primary-key getters read the key from it, so they only work while a context is set.
        fOut.println("private EntityContext fEntityCtx;"); //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * setEntityContext"); //$NON-NLS-1$
        fOut.println(" */"); //$NON-NLS-1$
        fOut.println("public void setEntityContext(javax.ejb.EntityContext ctx) {"); //$NON-NLS-1$
        fOut.println("        fEntityCtx = ctx;");  //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        fOut.println("/**");   //$NON-NLS-1$
        fOut.println(" * getEntityContext"); //$NON-NLS-1$
        fOut.println(" */");  //$NON-NLS-1$
        fOut.println("public EntityContext getEntityContext() {");    //$NON-NLS-1$
        fOut.println("        return fEntityCtx;"); //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        fOut.println("/**");   //$NON-NLS-1$
        fOut.println(" * unsetEntityContext");    //$NON-NLS-1$
        fOut.println(" */");  //$NON-NLS-1$
        fOut.println("public void unsetEntityContext() {");  //$NON-NLS-1$
        fOut.println("        fEntityCtx = null;"); //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * ejbCreate"); //$NON-NLS-1$
        fOut.println(" */");  //$NON-NLS-1$
        // For CMP beans the EJB contract has ejbCreate return null, with the container building
        // the key from the persistent fields. The fields are set from the three arguments that the
        // emitted create call passes.
        fOut.print("public "); //$NON-NLS-1$
        fOut.print(keyName);
        fOut.println(" ejbCreate(long mci_mciid, long mcvId,"); //$NON-NLS-1$
        fOut.println("                long creation_time) throws CreateException {"); //$NON-NLS-1$
        fOut.println();
        fOut.println("        setMci_mciid(mci_mciid);");    //$NON-NLS-1$
        fOut.println("        setMci_mcvid(mcvId);");    //$NON-NLS-1$
        fOut.println("        setMci_creation_time(creation_time);");    //$NON-NLS-1$
        fOut.println("        return null;"); //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        fOut.println("/**");   //$NON-NLS-1$
        fOut.println(" * ejbPostCreate");    //$NON-NLS-1$
        fOut.println(" */");  //$NON-NLS-1$
        // ejbPostCreate must take the same parameters as ejbCreate under the EJB rules; its body
        // is empty.
        fOut.println("public void ejbPostCreate(long mci_mciid, long mcvId,");  //$NON-NLS-1$
        fOut.println("                long creation_time) throws CreateException {"); //$NON-NLS-1$
        fOut.println();
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        fOut.println("/**");   //$NON-NLS-1$
        fOut.println(" * ejbActivate"); //$NON-NLS-1$
        fOut.println(" */");  //$NON-NLS-1$
        // The remaining callbacks are empty, but EntityBean requires them to exist.
        fOut.println("public void ejbActivate() {");  //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        fOut.println("/**");   //$NON-NLS-1$
        fOut.println(" * ejbLoad");  //$NON-NLS-1$
        fOut.println(" */");  //$NON-NLS-1$
        fOut.println("public void ejbLoad() {"); //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        fOut.println("/**");   //$NON-NLS-1$
        fOut.println(" * ejbPassivate"); //$NON-NLS-1$
        fOut.println(" */");  //$NON-NLS-1$
        fOut.println("public void ejbPassivate() {"); //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        fOut.println("/**");   //$NON-NLS-1$
        fOut.println(" * ejbRemove");    //$NON-NLS-1$
        fOut.println(" */");  //$NON-NLS-1$
        fOut.println("public void ejbRemove() throws javax.ejb.RemoveException {");   //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * ejbStore"); //$NON-NLS-1$
        fOut.println(" */");  //$NON-NLS-1$
        fOut.println("public void ejbStore() {"); //$NON-NLS-1$
        fOut.println("}");   //$NON-NLS-1$
        fOut.println();
        fOut.println("//---------------------------------------------------------------------"); //$NON-NLS-1$
        fOut.println("// Home Getter");   //$NON-NLS-1$
        fOut.println("//---------------------------------------------------------------------"); //$NON-NLS-1$
        fOut.print("private "); //$NON-NLS-1$
        fOut.print(contextClassName);
        fOut.println(" fHome;"); //$NON-NLS-1$
        fOut.print("private "); //$NON-NLS-1$
        fOut.print(contextClassName);
        fOut.println(" getHome() {");  //$NON-NLS-1$
        // The JNDI path is the model's full name with dots turned into slashes plus the bean class
        // name. For a model a.b.M and class CtxBean the emitted lookup name is
        // "ejb/a/b/M/CtxBean".
        String homePath = fContext.getOwningModel().getFullName().replace('.', '/') + "/" + //$NON-NLS-1$ 
                            ((CMPObservationModelGen)getOMGenerator()).getContextClassName(fContext);
        // The home is looked up on the first call and cached in fHome, so later calls do no JNDI
        // work.
        fOut.println("        if (fHome == null) {"); //$NON-NLS-1$
        fOut.print("                fHome = ("); //$NON-NLS-1$
        fOut.print(contextClassName);
        fOut.print(") EJBLookup.directLocalLookup("); //$NON-NLS-1$
        fOut.print("\"ejb/"); //$NON-NLS-1$
        fOut.print(homePath);
        fOut.print("\", "); //$NON-NLS-1$
        fOut.print(contextClassName);
        fOut.println(".class);");   //$NON-NLS-1$
        fOut.println("        }");  //$NON-NLS-1$
        fOut.println("        return fHome;"); //$NON-NLS-1$
        fOut.println("}"); //$NON-NLS-1$
        fOut.println();
        fOut.println();
        
        fOut.println("//---------------------------------------------------------------------"); //$NON-NLS-1$
        fOut.println("// Dynamic Query Getter"); //$NON-NLS-1$
        fOut.println("//---------------------------------------------------------------------"); //$NON-NLS-1$
        // The dynamic query bean is created on first use from the "ejb/dynamicquery" home and
        // cached. A CreateException is logged at SEVERE and rethrown as OMEJBException naming this
        // context.
        fOut.println("private QueryLocal fdynamicQuery;"); //$NON-NLS-1$
        fOut.println("private QueryLocal getDynamicQuery() throws OMEJBException {"); //$NON-NLS-1$
        fOut.println("        if (fdynamicQuery == null) {"); //$NON-NLS-1$
        fOut.println("                QueryLocalHome qh ="); //$NON-NLS-1$
        fOut.println("                        (QueryLocalHome) EJBLookup.lookupLocalHome("); //$NON-NLS-1$
        fOut.println("                                        \"ejb/dynamicquery\", QueryLocalHome.class);"); //$NON-NLS-1$
        fOut.println();
        fOut.println("                try{"); //$NON-NLS-1$
        fOut.println("                        fdynamicQuery = qh.create();"); //$NON-NLS-1$
        fOut.println("                } catch(CreateException e) {"); //$NON-NLS-1$
        fOut.println("                        // Get exception's stacktrace."); //$NON-NLS-1$
        fOut.println("                        fStacktraceStringWriter = new StringWriter();"); //$NON-NLS-1$
        fOut.println("                        fStacktracePrintWriter = new java.io.PrintWriter("); //$NON-NLS-1$
        fOut.println("                                        fStacktraceStringWriter, true);"); //$NON-NLS-1$
        fOut.println();
        fOut.println("                        e.printStackTrace(fStacktracePrintWriter);"); //$NON-NLS-1$
        fOut.println("                        // Print log message."); //$NON-NLS-1$
        fOut.println("                        if (logger.isLoggable(WsLevel.SEVERE)) {"); //$NON-NLS-1$
        fOut.print("                                logger.logp(WsLevel.SEVERE, \""); //$NON-NLS-1$
        fOut.print(fName);
        fOut.println("\","); //$NON-NLS-1$
        fOut.println("                                                \"getDynamicQuery()\","); //$NON-NLS-1$
        fOut.println("                                                ObservationManagerMsg.EJB_CREATION_EXCEPTION,"); //$NON-NLS-1$
        fOut.println("                                                new Object[]{\"QueryLocal\", e.toString(),"); //$NON-NLS-1$
        fOut.println("                                                e.getMessage(),"); //$NON-NLS-1$
        fOut.println("                                                fStacktraceStringWriter.toString()});"); //$NON-NLS-1$
        fOut.println("                        }"); //$NON-NLS-1$
        fOut.println("                        throw new OMEJBException(e,"); //$NON-NLS-1$
        fOut.println("                                        \"Error in creating dynamic query object for \" +"); //$NON-NLS-1$
        fOut.print("                                        \""); //$NON-NLS-1$
        fOut.print(aContext.getJavaName());
        fOut.println(".\");"); //$NON-NLS-1$
        fOut.println("                }"); //$NON-NLS-1$
        fOut.println("        }"); //$NON-NLS-1$
        fOut.println("        return fdynamicQuery;"); //$NON-NLS-1$
        fOut.println("}"); //$NON-NLS-1$
        fOut.println();

        fOut.println("//---------------------------------------------------------------------"); //$NON-NLS-1$
        fOut.println("// Setters and Getters of the monitoring context fixed fields"); //$NON-NLS-1$
        fOut.println("//---------------------------------------------------------------------"); //$NON-NLS-1$
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Get accessor for persistent attribute: mci_mciid"); //$NON-NLS-1$
        fOut.println(" */"); //$NON-NLS-1$
        // The fixed-field getters are emitted with constant bodies and the setters with empty
        // bodies.
        fOut.println("public long getMci_mciid() {return 0;}");  //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Get the primary key from the entity context object"); //$NON-NLS-1$
        fOut.println(" */");  //$NON-NLS-1$
        // The key getter reads mci_mciid from the container's primary key object, after casting it
        // to the generated key class; FINER traces on entry and exit show the returned value.
        fOut.print("public long "); //$NON-NLS-1$
        fOut.print(CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME);
        fOut.println("() {"); //$NON-NLS-1$
        fOut.println("        if (logger.isLoggable(WsLevel.FINER)) {"); //$NON-NLS-1$
        fOut.print("                logger.logp(WsLevel.FINER, \""); //$NON-NLS-1$
        fOut.print(className);
        fOut.println("\","); //$NON-NLS-1$
        fOut.print("                                \""); //$NON-NLS-1$
        fOut.print(CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME);
        fOut.println("()\","); //$NON-NLS-1$
        fOut.println("                                \"Method Started\");"); //$NON-NLS-1$
        fOut.println("        }"); //$NON-NLS-1$
        fOut.println("        long primaryKey ="); //$NON-NLS-1$
        fOut.print("                (("); //$NON-NLS-1$
        fOut.print(keyName);
        fOut.println(")fEntityCtx.getPrimaryKey()).mci_mciid;"); //$NON-NLS-1$
        fOut.println();
        fOut.println("        if (logger.isLoggable(WsLevel.FINER)) {"); //$NON-NLS-1$
        fOut.print("                logger.logp(WsLevel.FINER, \""); //$NON-NLS-1$
        fOut.print(className);
        fOut.println("\","); //$NON-NLS-1$
        fOut.print("                                \""); //$NON-NLS-1$
        fOut.print(CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME);
        fOut.println("()\","); //$NON-NLS-1$
        fOut.println("                                \"Method Ended - return value = \" + primaryKey);"); //$NON-NLS-1$
        fOut.println("        }"); //$NON-NLS-1$
        fOut.println("        return primaryKey;"); //$NON-NLS-1$
        fOut.println("}");  //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Get the primary key from the entity context object as String"); //$NON-NLS-1$
        fOut.println(" */");  //$NON-NLS-1$
        fOut.print("public String "); //$NON-NLS-1$
        fOut.print(CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME_AS_STRING);
        fOut.println("() {"); //$NON-NLS-1$
        fOut.println("        if (logger.isLoggable(WsLevel.FINER)) {"); //$NON-NLS-1$
        fOut.print("                logger.logp(WsLevel.FINER, \""); //$NON-NLS-1$
        fOut.print(className);
        fOut.println("\","); //$NON-NLS-1$
        fOut.print("                                \""); //$NON-NLS-1$
        fOut.print(CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME_AS_STRING);
        fOut.println("()\","); //$NON-NLS-1$
        fOut.println("                                \"Method Started\");"); //$NON-NLS-1$
        fOut.println("        }"); //$NON-NLS-1$
        fOut.println("        String primaryKey ="); //$NON-NLS-1$
        // Concatenating the long with an empty string turns it into text, so a key of 42 is
        // returned as "42".
        fOut.print("                ((("); //$NON-NLS-1$
        fOut.print(keyName);
        fOut.println(")fEntityCtx.getPrimaryKey()).mci_mciid) + \"\";"); //$NON-NLS-1$
        fOut.println();
        fOut.println("        if (logger.isLoggable(WsLevel.FINER)) {"); //$NON-NLS-1$
        fOut.print("                logger.logp(WsLevel.FINER, \""); //$NON-NLS-1$
        fOut.print(className);
        fOut.println("\","); //$NON-NLS-1$
        fOut.print("                                \""); //$NON-NLS-1$
        fOut.print(CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME_AS_STRING);
        fOut.println("()\","); //$NON-NLS-1$
        fOut.println("                                \"Method Ended - return value = \" + primaryKey);"); //$NON-NLS-1$
        fOut.println("        }"); //$NON-NLS-1$
        fOut.println("        return primaryKey;"); //$NON-NLS-1$
        fOut.println("}");  //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Set accessor for persistent attribute: mci_mciid"); //$NON-NLS-1$
        fOut.println(" */"); //$NON-NLS-1$
        fOut.println("public void setMci_mciid(long newMci_mciid) {}");  //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Get accessor for persistent attribute: mci_termination_time"); //$NON-NLS-1$
        fOut.println(" */"); //$NON-NLS-1$
        fOut.println("public long getMci_termination_time() {return 0;}"); //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Set accessor for persistent attribute: mci_termination_time"); //$NON-NLS-1$
        fOut.println(" */"); //$NON-NLS-1$
        fOut.println("public void setMci_termination_time(long newMci_termination_time) {}"); //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Get accessor for persistent attribute: mci_creation_time"); //$NON-NLS-1$
        fOut.println(" */"); //$NON-NLS-1$
        fOut.println("public long getMci_creation_time() {return 0;}"); //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Set accessor for persistent attribute: mci_creation_time"); //$NON-NLS-1$
        fOut.println(" */"); //$NON-NLS-1$
        fOut.println("public void setMci_creation_time(long newMci_creation_time) {}"); //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Get accessor for persistent attribute: mci_mcvid"); //$NON-NLS-1$
        fOut.println(" */"); //$NON-NLS-1$
        fOut.println("public long getMci_mcvid(){return 0;}"); //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Set accessor for persistent attribute: mci_mcvid"); //$NON-NLS-1$
        fOut.println(" */"); //$NON-NLS-1$
        fOut.println("public void setMci_mcvid(long newMci_mcvid){}"); //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Get accessor for persistent attribute: isReadyForDeletion"); //$NON-NLS-1$
        fOut.println(" */"); //$NON-NLS-1$
        fOut.println("public boolean getIsReadyForDeletion(){return false;}"); //$NON-NLS-1$
        fOut.println();
        fOut.println("/**"); //$NON-NLS-1$
        fOut.println(" * Set accessor for persistent attribute: isReadyForDeletion"); //$NON-NLS-1$
        fOut.println(" */"); //$NON-NLS-1$
        fOut.println("public void setIsReadyForDeletion(boolean isReadyForDeletion){}"); //$NON-NLS-1$
        fOut.println();
        fOut.println("//-----------------------------------------------------------------------------------------"); //$NON-NLS-1$
        fOut.println("// Dynamic Query Methods"); //$NON-NLS-1$
        fOut.println("//-----------------------------------------------------------------------------------------"); //$NON-NLS-1$
        // Must run after the accessors so the per-function methods follow the header comment just
        // printed.
        generateDynamicQueryMethods();
        fOut.println();
        if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
            bldTimeLogger.logp(WsLevel.FINER, "CMPBeanGen", "generatePersistanceCode(IOMContext context = " + aContext.getJavaName() + ")", "Method Ended");    //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    /**
     * Generates all the helper methods that are needed for the dynamic queries.
     * @throws IllegalExpressionModel 
     */
    private void generateDynamicQueryMethods()
    throws IllegalExpressionModel{
        // Each future function still on fContext gets one method generated by
        // CMPFunctionExpressionGen, with fName passed along; any finder that getQueryParams
        // removed beforehand is not in this list.
        Iterator it = fContext.getFutureFunctions().iterator();
        while (it.hasNext()){
            new CMPFunctionExpressionGen(fOut).generateFutureMethodBody((IOMFuture)it.next(), fName);
        }
    }
}
