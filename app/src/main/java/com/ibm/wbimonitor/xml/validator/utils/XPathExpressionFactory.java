/*
 * Builds XPath-based MonitorExpression objects against one monitoring model and caches the most
 * recent ones. The constructor sets up a function manager and a static context from the model and
 * the given function signatures. Every createXPathExpression overload funnels into the
 * six-argument form, which checks the cache, checks it again under a lock, and then builds through
 * makeExpression. Each new analyzer shares this factory's context, function manager, value checker
 * and sub-expression factory. clear empties the cache, so later requests rebuild their
 * expressions.
 */
package com.ibm.wbimonitor.xml.validator.utils;

import com.ibm.wbimonitor.xml.expression.analyzer.XFunctionAndOperatorManager;
import com.ibm.wbimonitor.xml.expression.analyzer.XPathExpressionAnalyzer2;
import com.ibm.wbimonitor.xml.expression.core.Version;
import com.ibm.wbimonitor.xml.expression.interpreter.ValueChecker;
import com.ibm.wbimonitor.xml.expression.parser.ASTXPath2;
import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssist;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionSignature;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class XPathExpressionFactory {
    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";
    public final MonitoringModel monitoringModel;
    /**
     * The LinkedHashMap keeps insertion order, so removeEldestEntry drops the entry that was put
     * earliest, not the one used least recently; for example, the 101st distinct put evicts the
     * first key put. The synchronized wrapper covers single get and put calls only.
     */
    protected final Map<String, MonitorExpression<Reference, ?>> expressionCache =
            Collections.synchronizedMap(new LinkedHashMap<String, MonitorExpression<Reference, ?>>() {
                    private static final int MAX_ENTRIES = 100;

                    @Override
                    protected boolean removeEldestEntry(Map.Entry eldest) {
                            // This runs after each put, so the map never holds more than
                            // MAX_ENTRIES entries once a put returns.
                            if (size() > MAX_ENTRIES) {
                                    return true;
                            } else {
                                    return false;
                            }
                    }
            });

    /**
     * The same set feeds both the function manager and the static context, so both see the same
     * functions.
     */
    public final Set<XPathFunctionSignature> functionSignatures;

    public final XFunctionAndOperatorManager functionManager;

    public final StaticContext context;

    private final MonitorExpressionAnalyzer.MonitorSubExpressionFactory<Reference> monitorExpressionFactory =
            new MonitorExpressionAnalyzer.MonitorSubExpressionFactory<Reference>();
    private final ValueChecker valueChecker = new MonitorXMLUtils.ValueChecker();

    public XPathExpressionFactory(MonitoringModel monitoringModel, Set<XPathFunctionSignature> functionSignatures) {
            this.monitoringModel = monitoringModel;
            this.functionSignatures = functionSignatures;

            functionManager = new XFunctionAndOperatorManager(this.functionSignatures);

            // The static context is built once with Version.Latest and shared by every analyzer
            // this factory makes. Its prefix map comes from the model's root EMF object, not from
            // each expression's own context.
            context = new StaticContext(Version.Latest,
                            XPathFunctionAssist.getNamespaceForPrefix(monitoringModel.emfMonitoringModel), null, null,
                            null,
                            functionSignatures);

    }

    /**
     * The short overloads default to no parse tree, no reference, XPath 2.0 and allowRoot false
     * unless an argument says otherwise.
     */
    public MonitorExpression<Reference, ?> createXPathExpression(String expression, EObject initialContext) {
            return createXPathExpression(null, expression, initialContext, null, Version.XPath20, false);
    }

    public MonitorExpression<Reference, ?> createXPathExpression(String expression, EObject initialContext, boolean allowRoot) {
            return createXPathExpression(null, expression, initialContext, null, Version.XPath20, allowRoot);
    }


    public MonitorExpression<Reference, ?> createXPathExpression(String expression, EObject initialContext, Version version) {
            return createXPathExpression(null, expression, initialContext, null, version, false);
    }

    /**
     * Passing a non-null reference skips both cache lookups and the cache store, so each call
     * builds a fresh expression.
     */
    public MonitorExpression<Reference, ?> createXPathExpression(String expression, EObject initialContext, Reference reference) {
            return createXPathExpression(null, expression, initialContext, reference, Version.XPath20, false);
    }

    /**
     * With a parse tree, the cache is still read, so an entry built earlier from the same text and
     * key can be returned instead. A result built from the tree is never stored.
     */
    public MonitorExpression<Reference, ?> createXPathExpression(ASTXPath2<Reference> parsedExpression, String expression, EObject initialContext, Version version) {
            return createXPathExpression(parsedExpression, expression, initialContext, null, version, false);
    }

    public MonitorExpression<Reference, ?> createXPathExpression(
                    ASTXPath2<Reference> parsedExpression,
                    String expression,
                    EObject initialContext,
                    Reference reference,
                    Version version,
                    boolean allowRoot) {
            
    		// The key joins the expression, the context's XPath reference, the version and allowRoot with
    		// '|'. For example, expression "x" with no context gives "x|null|" followed by the
    		// version, '|' and allowRoot. Expressions built for an explicit reference are not cached.
    		String id = (initialContext !=null? MonitorXMLUtils.generateXPathRef(initialContext) : "null") + '|' + version + '|' + allowRoot;
            // A null expression contributes the text "null" in place of the expression string.
            String key =  expression != null ? expression + '|' + id: "null|" + id;
            // This first lookup runs without the lock, so cache hits never wait on a builder.
            MonitorExpression<Reference, ?> cachedExpression = reference == null ? expressionCache.get(key) : null;
            if (cachedExpression != null) return cachedExpression;
            
            // Locking on the expression string, or on the cache when it is null. Only callers that
            // pass the same String instance are serialized.
            synchronized(expression != null ? expression : expressionCache) {
            	// This second lookup returns an expression that another thread built while this
            	// one waited on the same lock.
            	MonitorExpression<Reference, ?> blockedCachedExpression = reference == null ? expressionCache.get(key) : null;
            	if (blockedCachedExpression != null) return blockedCachedExpression;
            	
                // The version check runs only on a cache miss, after both lookups.
                if (version.isBefore(Version.XPath20)) {
                	throw new IllegalArgumentException("Internal error, should not be using any XPath 1.0 right now.");
                }
	            
                MonitorExpression<Reference, ?> newExpression = makeExpression(
	            		parsedExpression,
	            		expression,
	            		initialContext,
	            		valueChecker,
	            		reference,
	            		version,
	            		allowRoot,
	            		monitorExpressionFactory);
	            // Only results built from the text alone are stored, so a later call with the same
	            // key gets this instance.
	            if (parsedExpression == null && reference == null) expressionCache.put(key, newExpression);
	            return newExpression;
            }
    }

    /**
     * This path bypasses the cache and the lock. With no initial context, makeExpression takes its
     * namespace prefixes from the reference's container.
     */
    public MonitorExpression<Reference, ?> makeDefaultExpression( String expression, Reference reference) {
            return makeExpression(null, expression, null,  valueChecker, reference, Version.XPath20, false, monitorExpressionFactory);
    }

    private <S extends MonitorExpressionAnalyzer.MonitorSubExpression<Reference>> MonitorExpression<Reference, S>
    makeExpression(
                    ASTXPath2<Reference> parsedExpression,
                    String expression,
                    EObject initialContext,
                    ValueChecker valueCheck,
                    Reference reference,
                    Version version,
                    boolean allowRoot,
                    XPathExpressionAnalyzer2.ISubExpressionFactory<Reference, S> factory)
    {
    	// without an explicit context, fall back to the reference's container
    	final EObject startingContext;
    	// For example, with a null initialContext and a reference whose container is set, prefixes
    	// resolve from that container. If both are null, startingContext stays null.
    	if (initialContext == null && reference != null && reference.getContainer() != null)  startingContext = reference.getContainer();
    	else startingContext = initialContext;
    	
    	// A new Reference is built from initialContext, not startingContext, and is used only when
    	// no reference was passed.
    	return new MonitorExpression<Reference, S>(
                parsedExpression,
                expression,
                valueCheck,
                false,
                true,
                new MonitorExpressionAnalyzer(
                        context,
                        reference != null ? reference : new Reference(monitoringModel, initialContext, allowRoot),
                        version,
                        functionManager,
                        XPathFunctionAssist.getNamespaceForPrefix(startingContext),
                        XPathFunctionAssist.getPrefixesForNamespace(startingContext),
                        factory));
    }

	/**
	 * Expressions already handed out stay valid. Only later requests rebuild.
	 */
	public void clear() {
		expressionCache.clear();
	}

}
