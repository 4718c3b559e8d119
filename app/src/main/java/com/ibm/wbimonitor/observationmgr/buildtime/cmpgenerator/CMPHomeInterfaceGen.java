/*
 * Writes the Java source of an EJB local home interface for one monitoring context to the
 * generator's output writer. generate asks the owning generator for the interface, home, key and
 * class names, then prints the header, the interface declaration, create and findByPrimaryKey, one
 * finder per event entry, a key-metrics finder and, when the context has monitored entities, a
 * name finder. Each event finder's parameter types come from getQueryParams. getQueryParams
 * renders the entry's correlation predicate only so that the context gains a future function, then
 * reads that function's arguments and removes it from the context.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.btools.expression.model.Expression;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.BaseGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.ExpressionGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventEntry;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMFuture;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class CMPHomeInterfaceGen extends BaseGen {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static final String CLASS_NAME = "CMPHomeInterfaceGen";
	
	/** Logging. */
	private static Logger logger = Logger.getLogger(CMPHomeInterfaceGen.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

	/**
	 * Replaced on every IOException caught in getQueryParams, and used only to put the stack trace
	 * text into the SEVERE log record.
	 */
	private StringWriter fBldStacktraceStringWriter = null;
	private PrintWriter fBldStacktracePrintWriter = null;
	
	/**
	 * Constructor for CMPHomeInterfaceGen.
	 * 
	 * @param generator
	 * @param out
	 */
	public CMPHomeInterfaceGen(OMGenerator generator, com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter out) {
		super(generator, out);
		// Registers the types the generated interface refers to: Collection for finder results,
		// the two EJB exceptions and the EJBLocalHome base.
		addImport("java.util.Collection");
		addImport("javax.ejb.CreateException");
		addImport("javax.ejb.FinderException");
		addImport("javax.ejb.EJBLocalHome");

	}

	public void generate(IOMContext context) throws IllegalExpressionModel, OMBuildtimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "generate(IOMContext context = " + context.getJavaName() + ")", "Method Started");

		// Empties the context's future functions before any finder is generated, since
		// getQueryParams reads one back per event entry after rendering its predicate.
		context.clearFutureFunctions();
		// These casts require the owning generator to be a CMPObservationModelGen; any other
		// generator type throws ClassCastException here.
		String contextInterfaceName = ((CMPObservationModelGen)getOMGenerator()).getContextInterfaceName(context);
		String contextHomeName = ((CMPObservationModelGen)getOMGenerator()).getContextHomeName(context);
		String contextKeyName = ((CMPObservationModelGen)getOMGenerator()).getContextKeyName(context);
		String contextClassName = ((CMPObservationModelGen)getOMGenerator()).getContextClassName(context);

		// header
		generateJavaHeader(context.getOwningModel());
		fOut.println();

		// imports
		fOut.println();

		// interface
		// localHome
		fOut.println("/**");
		fOut.print(" * Local Home interface for ");
		fOut.println(contextClassName);
		fOut.println(" */");
		fOut.print("public interface ");
		fOut.print(contextHomeName);
		fOut.println(" extends EJBLocalHome {");
		fOut.println();
		fOut.println("    public static final String COPYRIGHT = com.ibm.wbimonitor.legal.CopyRight.COPYRIGHT;");

		// create
		fOut.println();
		fOut.print("    public ");
		fOut.print(contextInterfaceName);
		// The create signature is the same for every context: three long values, whatever metrics
		// the context has.
		fOut.println(" create(long mci_mciid, long mcvId, long start_time)");
		fOut.println("            throws CreateException;");

		// finder methods
		fOut.println();
		fOut.print("    public ");
		fOut.print(contextInterfaceName);
		fOut.print(" findByPrimaryKey(");
		fOut.print(contextKeyName);
		fOut.println(" primaryKey)");
		fOut.println("            throws FinderException;");
		fOut.println();

		// generate finders for event types
		fOut.indent();
		// Raw list cast without a check; each event entry yields exactly one finder declaration
		// followed by a blank line.
		for (IOMEventEntry entry : (List<IOMEventEntry>) context.getEventEntries()) {
			generateFinder(context, entry);
			fOut.println();
		}
		fOut.unIndent();
		
		// Generate a finder to pre-filter observations by instance data containing the metric keys.
		fOut.print("    public Collection findByKeyMetrics(");
		fOut.print(getMethodParams(context.getMetrics(), true));
		fOut.println(") throws FinderException;");		
		fOut.println();

		// Generate a finder to prefilter monitoredEntityNames
		if (context.getMonitoredEntities().size() > 0) { 
			fOut.println("    public Collection findByMonitoredEntityName(String name)throws FinderException;");
		}
		fOut.println();
		
		// trailer
		fOut.println("}");
		fOut.println();
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "generate(IOMContext context = " + context.getJavaName() + ")", "Method Ended");
	}

	/**
	 * Generates the local home interface declaration of a finder method which finds
	 * observations corresponding to an event predicate.
	 */
	private void generateFinder(IOMContext context, IOMEventEntry eventEntry) throws IllegalExpressionModel, OMBuildtimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "generate(IOMContext context = " + context.getJavaName() + ", IOMEventEntry eventEntry = " + eventEntry.getJavaName() + ")", "Method Started");

		// The list's size sets the number of finder parameters, and each element must be an
		// EventPropertyStruct or the cast below fails.
		List params = getQueryParams(context, eventEntry);

		// For two parameters of types String and long this prints "public Collection " plus the
		// finder name, then "(String value0, long value1) throws FinderException;"; an empty list
		// prints "()".
		fOut.print("public Collection ");
		fOut.print(CMPHelper.getFinderMethodName(eventEntry.getJavaName()));
		fOut.print("(");
		for (int i = 0; i < params.size(); i++) {
			if (i != 0)
				fOut.print(", ");
			// Prints an empty string, so it adds nothing to the output.
			fOut.print("");
			fOut.print(((EventPropertyStruct) params.get(i)).getType());
			fOut.print(" value");
			fOut.print(i);
		}

		fOut.println(") throws FinderException;");
		fOut.println();
				
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "generate(IOMContext context = " + context.getJavaName() + ", IOMEventEntry eventEntry = " + eventEntry.getJavaName() + ")", "Method Ended");
	}

	/**
	 * Returns the method call parameters for the finder.
	 *  
	 */
	private List getQueryParams(IOMContext context, IOMEventEntry eventEntry) throws IllegalExpressionModel, OMBuildtimeException {
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "getQueryParams(IOMContext context = " + context.getJavaName() + ", IOMEventEntry eventEntry = " + eventEntry.getJavaName() + ")", "Method Started");
		
		Expression expression = eventEntry.getCorrelationPredicate();

		// The rendered predicate text stays in this local buffer and is never returned; only what
		// the rendering adds to the context is used.
		StringWriter stringWriter = new StringWriter();
		com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter ps = new com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter(stringWriter);
		ExpressionGen expressionGen = new ExpressionGen(getOMGenerator(), ps);

		try {
			expressionGen.generateCorrelationPredicate(1, expression, context);
		} catch (IOException e) {
			// The IOException goes to FFDC, is logged at SEVERE with its stack trace text, then is
			// rethrown wrapped with the context name and predicate.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPHomeInterfaceGen.getQueryParams", "158", this);

			fBldStacktraceStringWriter = new StringWriter();
			fBldStacktracePrintWriter = new PrintWriter(fBldStacktraceStringWriter, true);
			e.printStackTrace(fBldStacktracePrintWriter);
			if(logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASS_NAME, "getQueryParams(IOMContext context, IOMEventEntry eventEntry)", "Bsev.0003", new Object[] { e.toString(), e.getMessage(), fBldStacktraceStringWriter.toString() });
			}

			throw new OMBuildtimeException(e, "Error in generating finder method call for " + context.getJavaName() + ". Correlation Predicate: " + expression);
		}

		// Reads the future function that rendering the predicate left on the context; its argument
		// list becomes the finder's parameters.
		IOMFuture iomFuture = context.getFutureFunction();

		ArrayList params = iomFuture.getArguments();
		// Removed so this entry's future function is gone from the context's list before the next
		// event entry is processed.
		context.getFutureFunctions().remove(iomFuture); // get rid of this future function

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "getQueryParams(IOMContext context = " + context.getJavaName() + ", IOMEventEntry eventEntry = " + eventEntry.getJavaName() + ")", "Method Ended");
		return params;
	}
}
