/*
 * Chooses and builds the generator that turns an expression model into generated code, and
 * registers query-backed future functions for the CMP-generated parts. A selector, set at
 * construction or by setTimePrediction, picks a new time-detection, metric-identifier, type or
 * memory-mapping generator on each call. With no selector, the manager falls back to a cached CMP
 * generator or a cached Java generator, depending on flags held on the instance. The
 * correlation-predicate path switches the instance into CMP mode on its first call, so later
 * results depend on earlier calls. getCMPFuncName runs a second manager, already in CMP mode,
 * through an ExpressionNavigator to produce a future's query.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.expression.model.Expression;
import com.ibm.btools.expression.model.FunctionExpression;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPSpecificGen;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventEntry;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMFuture;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMRelation;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.logging.Logger;

public class GeneratorManager {
	private static Logger logger = Logger.getLogger(GeneratorManager.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager"); //$NON-NLS-1$

	public final static String COPYRIGHT = "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * Selector values compared against fSelector in getGenerator; an instance built without a
	 * selector keeps 0, which matches none of them and takes the CMP or Java fallback path.
	 */
	public final static int TYPE_GENERATOR = 1;
	public final static int METRIC_IDENTIFIER = 2;
	public final static int TIME_PREDICTION = 3;
	public final static int MEMORY_MAP_GENERATION = 4;
	/**
	 * Set by the two-argument constructor or by setTimePrediction; 0 when neither ran.
	 */
	private int fSelector;

	/**
	 * Holds the future created by the most recent getCMPFuncName call; each call replaces it.
	 */
	private IOMFuture fFutureMethod;
	/**
	 * When true, the fallback path returns the CMP generator; the correlation-predicate branch of
	 * getGenerator also sets it, and no code here sets it back to false after construction.
	 */
	private boolean fIsCMPGen;
	/**
	 * True only right after the getGenerator call that switched this manager into CMP mode; the
	 * next call through the already-CMP branch clears it again.
	 */
	private boolean fCMPCall;
	/**
	 * Created lazily and then reused, so it is built with the context passed on the first call
	 * that needed it.
	 */
	private CMPSpecificGen fCMPSpecificGen;
	private JavaSpecificGen fJavaSpecificGen;
	private OMGenerator fOMGenerator;
	/**
	 * Makes a non-function expression switch this manager into CMP mode in getGenerator.
	 */
	private boolean fCorrelationPredicate;
	private boolean fIsTypeGenerator;
	/**
	 * Class name passed to every generator and navigator this manager creates; defaults to
	 * ScalarFunctions.
	 */
	private String fScalarFunctionClassName;
	/**
	 * Within getGenerator, this and the three replacement fields below are read only by the
	 * memory-mapping branch.
	 */
	private boolean fIsParameter;
	private HashMap fMetricReplacements;
	private IOMRelation fRelationReplacements;
	private IOMEventEntry fEventEntryReplacements;
	private boolean fTimePrediction;

	/**
	 * Leaves the selector at 0 and both CMP flags false, so getGenerator returns the Java
	 * generator unless a function expression carries one of the rejected function IDs.
	 */
	public GeneratorManager(OMGenerator om) {
		fOMGenerator = om;
		fScalarFunctionClassName = "ScalarFunctions";
	}

	/**
	 * Any int is accepted; values other than the four constants behave like 0 and take the
	 * fallback path.
	 */
	public GeneratorManager(OMGenerator om, int selector) {
		this(om);
		fSelector = selector;
	}

	/**
	 * getCMPFuncName uses this form with isCMPGen true, so the nested manager returns the CMP
	 * generator from its first call.
	 */
	public GeneratorManager(OMGenerator om, boolean isCMPGen,
			boolean correlationPredicate)
	{
		this(om);
		fIsCMPGen = isCMPGen;
		fCorrelationPredicate = correlationPredicate;
		fScalarFunctionClassName = "ScalarFunctions";
	}

	/**
	 * @param expression
	 * @param context
	 * @return LanguageSpecificGen
	 * @throws IllegalExpressionModel
	 */
	public LanguageSpecificGen getGenerator(Expression expression,
			IOMContext context) throws IllegalExpressionModel
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getGenerator(Expression exp = " + expression + ", IOMContext context = " + context.getJavaName() + ")", "Method started");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The selector is checked before the CMP flags, so a set selector always wins, and the
		// four selector branches build a new generator on every call instead of reusing a cached
		// one.
		if (fSelector == TIME_PREDICTION) {
			TimeMethodsDetection timeDetector=
					new TimeMethodsDetection(context, fOMGenerator,
							fScalarFunctionClassName);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						"GeneratorManager", "getGenerator(Expression exp = " + expression + ", IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + timeDetector); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return timeDetector;
		}else if (fSelector == METRIC_IDENTIFIER) {
			MetricIdentifierLanguageGen metricIdentifierGen =
					new MetricIdentifierLanguageGen(context, fOMGenerator,
							fScalarFunctionClassName);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						"GeneratorManager", "getGenerator(Expression exp = " + expression + ", IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + metricIdentifierGen); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return metricIdentifierGen;
		} else if (fSelector == TYPE_GENERATOR) {
			TypeSpecificGen typeSpecificGen =
					new TypeSpecificGen(context, fOMGenerator,
							fScalarFunctionClassName);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						"GeneratorManager", "getGenerator(Expression exp = " + expression + ", IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + typeSpecificGen); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return typeSpecificGen;
		} else if (fSelector == MEMORY_MAP_GENERATION) {
			// The parametric flag and replacement values are read at call time, so setter calls
			// made on this manager afterwards are not passed to a generator already returned.
			MemoryMappingSpecificGen memoryGenerator =
					new MemoryMappingSpecificGen(context, fOMGenerator,
							fScalarFunctionClassName);
			memoryGenerator.setIsParamteric(fIsParameter);
			memoryGenerator.setEventEntryReplacements(fEventEntryReplacements);
			memoryGenerator.setRelationReplacement(fRelationReplacements);
			memoryGenerator.setMetricReplacements(fMetricReplacements);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						"GeneratorManager", "getGenerator(Expression exp = " + expression + ", IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + memoryGenerator); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return memoryGenerator;
		} else {
			// Clearing fCMPCall here means only the switching call reports true. Example: built
			// with correlationPredicate true and isCMPGen false, a first call on a non-function
			// expression takes the correlation branch below, sets both flags and returns the CMP
			// generator with isCMPCall true; a second call lands here and returns the same cached
			// CMP generator, and isCMPCall becomes false.
			if (fIsCMPGen) {
				fCMPCall = false;
				LanguageSpecificGen generator = getCMPGen(context);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
							WsLevel.FINER,
							"GeneratorManager", "getGenerator(Expression exp = " + expression + ", IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + generator); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				return generator;
			} else if (expression instanceof FunctionExpression) {
				// A listed function ID throws IllegalExpressionModel out of getGenerator; any
				// other ID falls through to the Java generator below. A function expression never
				// reaches the correlation branch, even when fCorrelationPredicate is set.
				if (isVectorFunctionExpression(((FunctionExpression) expression)
									.getDefinition().getFunctionID()))
				{
					fIsCMPGen = true;
					fCMPCall = true;
					LanguageSpecificGen generator = getCMPGen(context);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(
								WsLevel.FINER,
								"GeneratorManager", "getGenerator(Expression exp = " + expression + ", IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + generator); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					return generator;
				}
			} else if (fCorrelationPredicate) {
				// A non-function expression under a correlation predicate switches this instance
				// into CMP mode for all later fallback calls.
				fIsCMPGen = true;
				fCMPCall = true;
				LanguageSpecificGen generator = getCMPGen(context);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
							WsLevel.FINER,
							"GeneratorManager", "getGenerator(Expression exp = " + expression + ", IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + generator); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				return generator;
			}
			// Reached by function expressions with unlisted IDs and by non-function expressions
			// without a correlation predicate, including a null expression, since instanceof is
			// false for null.
			LanguageSpecificGen generator = getJavaGen(context);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						"GeneratorManager", "getGenerator(Expression exp = " + expression + ", IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + generator); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return generator;
		}
	}

	/**
	 * @param funcID
	 * @return boolean
	 * @throws IllegalExpressionModel
	 */
	private boolean isVectorFunctionExpression(String funcID)
													throws IllegalExpressionModel
	{
		// The match ignores case, so an upper-case form of a listed ID also matches. A null funcID
		// matches nothing because equalsIgnoreCase(null) returns false, so the method returns
		// false without throwing.
		boolean ret=
							"com.ibm.btools.expression.sum".equalsIgnoreCase(funcID)||
							"com.ibm.btools.expression.average".equalsIgnoreCase(funcID)||
							"com.ibm.btools.expression.count".equalsIgnoreCase(funcID)||
							"com.ibm.btools.expression.maxNumberInList".equalsIgnoreCase(funcID)||
							"com.ibm.btools.expression.minNumberInList".equalsIgnoreCase(funcID)||
							"com.ibm.btools.expression.select".equalsIgnoreCase(funcID)||
							"com.ibm.btools.expression.sortPrimitive"
											.equalsIgnoreCase(funcID)||
							"every".equalsIgnoreCase(funcID)||
							"com.ibm.btools.expression.function.exists".equalsIgnoreCase(funcID)||
							"stdDev".equalsIgnoreCase(funcID) ||
							"collect".equalsIgnoreCase(funcID) ||
							"sortStructured".equalsIgnoreCase(funcID) ||
							"sumProd".equalsIgnoreCase(funcID) ||
							"com.ibm.btools.expression.latestDateInList".equalsIgnoreCase(funcID) ||
							"com.ibm.btools.expression.earliestDateInList".equalsIgnoreCase(funcID) ||
							"com.ibm.btools.expression.latestDateTimeInList".equalsIgnoreCase(funcID) ||
							"com.ibm.btools.expression.earliestDateTimeInList".equalsIgnoreCase(funcID) ||
							"com.ibm.btools.expression.maxDurationInList".equalsIgnoreCase(funcID) ||
							"com.ibm.btools.expression.minDurationInList".equalsIgnoreCase(funcID) ||
							"com.ibm.btools.expression.latestTimeInList".equalsIgnoreCase(funcID) ||
							"com.ibm.btools.expression.earliestTimeInList".equalsIgnoreCase(funcID)
							;
		// vector functions are rejected as unsupported
		if(ret) {
			// The SEVERE record carries the message key with the function ID as its one parameter
			// and is written before the exception is thrown.
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE,
						"GeneratorManager", "isVectorFunctionExpression(String funcID)", "Bsev.0005", new Object[] {funcID}); //$NON-NLS-1$ //$NON-NLS-2$
			}
			throw new IllegalExpressionModel(
								"GeneratorManager: The function: " + funcID + " is not suppored. ");//$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * @param expression
	 * @param context
	 * @param flagRelation
	 * @return String
	 * @throws IllegalExpressionModel
	 */
	public String getCMPFuncName(Expression expression, IOMContext context,
			boolean flagRelation)
									throws IllegalExpressionModel
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getCMPFuncName(Expression exp = " + expression + ", IOMContext context = " + context.getJavaName() + ", boolean isCorrelation = " + flagRelation + ")", "Method started");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		// returnTypes is never reassigned, so the future's runtime return type is set to null
		// below.
		String returnTypes = null;
		// The nested manager starts in CMP mode, so the navigator's non-selector requests get its
		// cached CMP generator, and flagRelation becomes its correlation flag. Its scalar-function
		// class name comes from its constructor (ScalarFunctions), while the navigator receives
		// this manager's current name.
		GeneratorManager genManager=
							new GeneratorManager(fOMGenerator, true,
									flagRelation);
		ExpressionNavigator expressionNavigator=
							new ExpressionNavigator(fOMGenerator, null,
									genManager, fScalarFunctionClassName);
		String funcName = null;
		// In the non-relation case the expression must be a FunctionExpression, or the cast throws
		// ClassCastException. Its function name is passed to the context's namespace to create the
		// future's name.
		if (!flagRelation) {	
			// create name for the future function
			funcName = context.getJavaNameSpace().createFutureFunctionName(
								((FunctionExpression) expression).getDefinition()
										.getFunctionName());
			fFutureMethod = new IOMFuture(funcName);
		} else {
			// In the relation case the future has no name and is marked as a correlation predicate
			// just below.
			fFutureMethod = new IOMFuture(null);

		}
		fFutureMethod.setRuntimeReturnType(returnTypes);
		fFutureMethod.setIsCorrelationPredicate(flagRelation);
		// The future is added to the context before the expression is walked, and its query is set
		// afterwards on the same object. If buildExprssion throws, the context keeps the future
		// without a query.
		context.addFutureFunction(fFutureMethod);
		// build the query executed by this future function
		String query = expressionNavigator.buildExprssion(expression, context);
		fFutureMethod.setQuery(query);

		// Call text for the generated code: a future name N yields the string N().
		String ret = funcName + "()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getCMPFuncName(Expression exp = " + expression + ", IOMContext context = " + context.getJavaName() + ", boolean isCorrelation = " + flagRelation + ")", "Method ended - return value = " + ret); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return ret;
	}

	/**
	 * Builds the Java generator only once; later calls return the same instance and use their
	 * context argument only for logging.
	 */
	private LanguageSpecificGen getJavaGen(IOMContext context) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getJavaGen(IOMContext context = " + context.getJavaName() + ")", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (fJavaSpecificGen == null) {
			fJavaSpecificGen =
								new JavaSpecificGen(context, fOMGenerator,
										fScalarFunctionClassName);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getJavaGen(IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + fJavaSpecificGen);  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return fJavaSpecificGen;
	}

	/**
	 * Builds the CMP generator only once; later calls return the same instance and use their
	 * context argument only for logging.
	 */
	private LanguageSpecificGen getCMPGen(IOMContext context) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getCMPGen(IOMContext context = " + context.getJavaName() + ")", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (fCMPSpecificGen == null) {
			fCMPSpecificGen =
								new CMPSpecificGen(context, fOMGenerator,
										fScalarFunctionClassName);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getCMPGen(IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + fCMPSpecificGen);  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return fCMPSpecificGen;
	}

	/**
	 * @return boolean
	 */
	public boolean isCMPCall() {
		// Reports fCMPCall as left by the last fallback-path getGenerator call; selector-path
		// calls do not change it.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "GeneratorManager", "isCMPCall()", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "GeneratorManager", "isCMPCall()", "Method ended - return value = " + fCMPCall);} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return fCMPCall;
	}

	/**
	 * @return boolean
	 */
	public boolean isIsParameter() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "GeneratorManager", "isIsParameter()", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "GeneratorManager", "isIsParameter()", "Method ended - return value = " + fIsParameter);} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return fIsParameter;
	}

	/**
	 * @param b
	 */
	public void setIsParameter(boolean b) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "setIsParameter(boolean b = " + b + ")", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Read only when getGenerator takes the memory-mapping branch, so it must be set before
		// that call.
		fIsParameter = b;
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "setIsParameter(boolean b = " + b + ")", "Method ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @return Returns the fEventEntryReplacements.
	 */
	public IOMEventEntry getEventEntryReplacements() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getEventEntryReplacements()", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getEventEntryReplacements()", "Method ended - return value = " + fEventEntryReplacements);} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return fEventEntryReplacements;
	}

	/**
	 * @return Returns the fMetricReplacements.
	 */
	public HashMap getMetricReplacements() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getMetricReplacements()", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getMetricReplacements()", "Method ended - return value = " + fMetricReplacements);} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return fMetricReplacements;
	}

	/**
	 * @return Returns the fRelationReplacements.
	 */
	public IOMRelation getRelationReplacements() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getRelationReplacements()", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "getRelationReplacements()", "Method ended - return value = " + fRelationReplacements);} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return fRelationReplacements;
	}

	/**
	 * @param entry
	 */
	public void setEventEntryReplacements(IOMEventEntry entry) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "setEventEntryReplacements(IOMEventEntry entry = " + entry.getJavaName() + ")", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The reference is stored as given, so later changes to the entry object are visible to
		// generators that received it.
		fEventEntryReplacements = entry;
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "setEventEntryReplacements(IOMEventEntry entry = " + entry.getJavaName() + ")", "Method ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @param metricReplacements The fMetricReplacements to set.
	 */
	public void setMetricReplacements(HashMap metricReplacements) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "setMetricReplacements(HashMap map = " + metricReplacements + ")", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The map reference is stored as given, not copied; a memory-mapping generator created
		// later receives this same map.
		fMetricReplacements = metricReplacements;
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "setMetricReplacements(HashMap map = " + metricReplacements + ")", "Method ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @param relationReplacements The fRelationReplacements to set.
	 */
	public void setRelationReplacements(IOMRelation relationReplacements) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "setRelationReplacements(IOMRelation relation = " + relationReplacements.getJavaName() + ")", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Stored by reference and passed unchanged to the next memory-mapping generator that
		// getGenerator creates.
		fRelationReplacements = relationReplacements;
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "setRelationReplacements(IOMRelation relation = " + relationReplacements.getJavaName() + ")", "Method ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @param string
	 */
	public void setScalarFunctionClassName(String string) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "setScalarFunctionClassName(String string = " + string + ")", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Only generators and navigators created after this call use the new name; a Java or CMP
		// generator already cached keeps the name it was built with.
		fScalarFunctionClassName = string;
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"GeneratorManager", "setScalarFunctionClassName(String string = " + string + ")", "Method ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Overrides any selector given at construction. From then on each getGenerator call returns a
	 * new TimeMethodsDetection whatever the CMP flags are, and fCMPCall is no longer updated.
	 */
	public void setTimePrediction() {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "GeneratorManager", "setTimePrediction()", "Method started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		fSelector = TIME_PREDICTION;
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "GeneratorManager", "setTimePrediction()", "Method ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
