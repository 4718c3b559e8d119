package com.ibm.wbimonitor.xml.model.util;

import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathException;
import org.apache.commons.jxpath.JXPathIntrospector;
import org.apache.commons.jxpath.Pointer;
import org.eclipse.emf.ecore.EObject;

/**
 * Connection Tool to build and resolve a path expression. 
 * <p>
 * See <code>PathExpressionHelper</code> for details about path expression.
 * </p>
 * @see com.ibm.wbimonitor.xml.model.util.PathExpressionHelper
 * 
 */
public class PathExpressionUtil {

	public static final String COPYRIGHT =
			"(C) Copyright Example Vendor 2006."; //$NON-NLS-1$

	public static final String PARENT_STEP = ".."; //$NON-NLS-1$
	public static final String SELF_STEP = "."; //$NON-NLS-1$
	public static final String STEP_SEPARATOR = "/"; //$NON-NLS-1$
	/**
	 * Prefix that keeps a single quoted relative step from being read as a string literal.
	 */
	public static final String SELF_STEP_SEPARATOR = "./"; //$NON-NLS-1$
	
	public static final String SINGLE_QUOTE = "'"; //$NON-NLS-1$
	public static final String DOUBLE_QUOTES = "\""; //$NON-NLS-1$
	/**
	 * The escaped forms double the quote character; escapeStringLiteral and unescapeStringLiteral
	 * use them as a pair.
	 */
	public static final String ESCAPED_SINGLE_QUOTE = "''"; //$NON-NLS-1$
	public static final String ESCAPED_DOUBLE_QUOTES = "\"\""; //$NON-NLS-1$
	
	public static final String CONTEXT_DATA_STEP = "propertyData"; //$NON-NLS-1$
	public static final String EXTENDED_DATA_STEP = "extendedData"; //$NON-NLS-1$
	public static final String PREDEFINED_DATA_STEP = "predefinedData"; //$NON-NLS-1$
	
	/**
	 * Generates a query expression.
	 * If this operation has problems in generate the expression it returns null, 
	 * e.g. when no structural relation is available so that no expression can be generated.
	 * <p>
	 * The highest complexity to build and resolve a path expression is in the MetaModel-to-CbeQuery where are using context <br> 
	 * and event attributes. In that case a expression has to be built in share. First we must detect
	 * if the expression is located under a context or below event-definition. For each part a structural
	 * check must be done, the contexts aren't the part of the event-definition or versa. Therefore the
	 * resolving can simply build by jxpath-expression. A bean must be implemented 
	 * which provides the correct structure of elements. The correlation between the CBE event definition and
	 * the structure which jxpath enumerates is solved by instances of <code>Property</code> and 
	 * insertion/extraction of context element. 
	 * <pre>
	 * 	Example context model:
	 *	Context					// Element 		- must inserted
	 *       PartFormat			// Attribute
	 *  	 Battery			// Attribute
	 * </pre>
	 * this model is sent to jxpath like this
	 * <pre>
	 * 	// ([1] = unique target context)
	 * 	ibm_MonitorContexts
	 * 		[1]							
	 * 			name					
	 * 			PartFormat				
	 * 			Battery
	 * </pre>
	 * </p>
	 * 
	 * @param source absolute or relative source element. Null means use the absolute path context root.
	 * @param anyTargetAttribute any attribute typed element of the mm- or cbe-model.
	 * 
	 * @return expression (element's location path), null if not valid path could be emitted or generation failed.
	 */
	public static String getPathExpression(EObject source, EObject anyTargetAttribute) {
		
	
		EObject sourceRoot = null;
		// A null source selects an absolute expression anchored at the target's root.
		if (source == null)
			// lookup the absolute path context for jxpath
			sourceRoot = PathExpressionHelper.getAbsolutePathContextRoot(anyTargetAttribute);
		else
			sourceRoot = source;
		
		if (!PathExpressionHelper.isValid(sourceRoot, anyTargetAttribute))
			return null;
		
		StringBuffer expression = new StringBuffer();		
		// n collected elements give n-1 steps, one per adjacent pair.
		List objectList = PathExpressionHelper.collectIntermediateEObjects(sourceRoot, anyTargetAttribute);
		
		for(int i=0; i < objectList.size()-1; i++) {

			// Example: absolute [root, A, B] gives "/A/B", while relative [src, A, B] gives "A/B".
			if (i != 0 || source == null) // no '/' in front for relative path expressions
				expression.append(STEP_SEPARATOR);
			EObject stepSource = (EObject)objectList.get(i);
			EObject stepTarget = (EObject)objectList.get(i+1);
			
			String step = PathExpressionHelper.generatorPathExpressionStep(stepSource, stepTarget);
			if (step == null)
				return null;
			expression.append(step);
		}

		// In XPath syntax a bare quoted token is a string literal, so a single relative quoted
		// step is prefixed with "./" below, e.g. "./'a b'".
		String pathExpression = expression.toString();
		
		// characters which are non-representable (e.g. [any XML_character, with possible exception of ']'])
		// must be quoted with a single quote
		if (objectList.size() == 2 && source != null &&
			pathExpression.startsWith(PathExpressionUtil.SINGLE_QUOTE) && pathExpression.endsWith(PathExpressionUtil.SINGLE_QUOTE)) {
			
			// "self axis select" the expression e.g. for jxpath
			pathExpression = new StringBuffer(SELF_STEP_SEPARATOR).append(pathExpression).toString();
		}
		
		return pathExpression;
	}	

	/**
	 * Generates an expression from the context of the <code>MonitorModel</code> to the <code>CbeEventDefinition</code>.
	 * @param context context-element of the <code>MonitorModel</code>
	 * @param mmEvent event-element of the <code>MonitorModel</code>
	 * @param cbeAttribute any element of the CBE-model
	 * 
	 * @return expression, if not valid for some reason result is null.
	 */		
	public static String getMm2CbePathExpression(EObject context, EObject mmEvent, EObject cbeAttribute) {
		
		// The CBE attribute must lie at or below an event definition; otherwise there is no
		// expression.
		EObject cbeEventDefinition = PathExpressionHelper.getEventDefinition(cbeAttribute);
		if (cbeEventDefinition == null)
			return null;
		
		// The context part uses the given source, so it keeps that form; the attribute part is
		// always relative, because its source is non-null.
		String ctx = getPathExpression(context, mmEvent); 
		String attr = getPathExpression(cbeEventDefinition, cbeAttribute);
		if (ctx == null || attr == null)
			return null;

		// add event attribute after event definition step
		StringBuffer pathExpression = new StringBuffer();
		pathExpression.append(ctx);
		// Example: "Context_1" and "extendedData/BASet" join to "Context_1/extendedData/BASet".
		pathExpression.append(STEP_SEPARATOR);
		pathExpression.append(attr);

		return pathExpression.toString();
	}
		
	/**
	 * Checks if the given path expression is absolute. <code>null</code> returns always the result <code>false</code>.
	 */
	public static boolean isAbsolutePath(String expression) {
		// Leading whitespace is ignored, so "  /a" counts as absolute.
		return (expression != null)? expression.trim().startsWith("/") : false; //$NON-NLS-1$;
	}
	
	/**
	 * Resolves the absolute or relative path expression with the correct root element automatically. 
	 * <p>
	 * <code>EAttributes</code> are not supported since they are returned as <code>String</code> contents by jxpath.
	 * </p>
	 * 
	 * @param resolver context resolver
	 * @param source any source element
	 * @param expression path expression
	 * @return found object or null if not available.
	 */
	public static EObject evaluatePathExpression(ModelContextResolver resolver, EObject source, String expression) {
		// Absolute expressions start from the resolver's root context object, relative ones from
		// the source's structural context.
		if (PathExpressionUtil.isAbsolutePath(expression)) {
			return PathExpressionUtil.evaluatePathExpression(resolver.getAbsolutePathContextObject(source), expression);
		} else {
			return PathExpressionUtil.evaluatePathExpression(resolver.getContextObject(source), expression);
		}
	}
	
	/**
	 * Loaded on first use and then reused by every later call.
	 */
	private static Class contextBeanClass = null;
	private static Class propertyHandlerClass = null;	


	/**
	 * Resolves a path expression.
	 * 
	 * @param context bean
	 * @param expression
	 */
	public static EObject evaluatePathExpression(EObject context, String expression) {

		if (context == null || expression == null)
			return null;

		Object eObject = null;		
		try {
			
			if (contextBeanClass == null) {
				try {
					contextBeanClass = Class.forName("com.ibm.wbimonitor.xml.model.util.MmDynamicContextBean");  //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					// Rethrown as an Error, so it is not caught by the JXPathException handler
					// below.
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
			if (propertyHandlerClass == null) {
				try {
					propertyHandlerClass = Class.forName("com.ibm.wbimonitor.xml.model.util.MmDynamicPropertyHandler");  //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			
			// register/map context property bean with DynamicPropertyHandler
			JXPathIntrospector.registerDynamicClass(contextBeanClass, propertyHandlerClass);

			// Registration must precede context creation so that jxpath uses the dynamic handler
			// for the bean class.
			JXPathContext xpathContext = buildDynamicContextBean(context);
			// An unresolvable path throws JXPathException and leaves the result null.
			eObject = xpathContext.getValue(expression);
			
		} catch (JXPathException e) {
			// an unresolvable expression yields null
		}
		
		// Only bean results map back to model objects; strings and other values yield null.
		if (eObject instanceof MmDynamicContextBean)
			return (EObject)(((MmDynamicContextBean)eObject).getContextObject());

		return null;
	}
	
	/**
	 * Build path for ca-query to resolve this query expression from the top.
	 */
	private static JXPathContext buildDynamicContextBean(EObject source) {
		JXPathContext xpathContext = null;

		// root of the containment hierarchy for absolute path expressions
		EObject sourceRoot = PathExpressionHelper.getAbsolutePathContextRoot(source);
		
		// The path from the root to the source lets absolute expressions resolve from the root
		// while relative ones start at the source.
		String path = PathExpressionUtil.getPathExpression(sourceRoot, source);
		if (path != null) {
			JXPathContext rootContext = JXPathContext.newContext(new MmDynamicContextBean(sourceRoot));
			// A failing pointer lookup throws JXPathException, which the caller catches.
			Pointer ptr = rootContext.getPointer(path);
			xpathContext = rootContext.getRelativeContext(ptr);
		} 
		
		// With no root path, the context is the source alone, so absolute expressions also resolve
		// from the source.
		if (xpathContext == null)
			xpathContext = JXPathContext.newContext(new MmDynamicContextBean(source));
		
		return xpathContext;
	}
	
}
