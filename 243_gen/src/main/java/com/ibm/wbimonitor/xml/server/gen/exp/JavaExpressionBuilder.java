/*
 * Checks the converter options and resets per-build state, then hands the expression to the
 * inherited ExpressionBuilder build. The options, hosting context, top-level marker and trace
 * indent are instance fields, so each call to build overwrites the values left by the previous
 * one.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import java.util.logging.Logger;

public class JavaExpressionBuilder extends ExpressionBuilder {

	public static final java.lang.String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

	private static Logger logger = Logger.getLogger(JavaExpressionBuilder.class.getName());
	
	// simple (unqualified) class name of XPathFunctionsAndOperators
	private static final String fctsAndOps = XPathFunctionsAndOperators.class.getName().substring(XPathFunctionsAndOperators.class.getName().lastIndexOf('.') + 1);

        String language = "Java";
	private JavaExpressionConverterOptions options;
	private ContextType hostingContext;
	private boolean topLevel;
	private String traceIndent;

	/**
	 * Attaches the plugin's log file handler to the static logger, which every instance shares;
	 * each new instance makes this call again.
	 */
	JavaExpressionBuilder() throws ExpressionBuilderException {
		ServerGeneratorPlugin.addLogFileHandler(logger);
	}

	/*
	 * Requires JavaExpressionConverterOptions; the pruning flag may only be set for expressions of data type 9 or 20.
	 */
	public void build(Expression expr, IExpressionConverterOptions builderOptions) throws ExpressionBuilderException {
		// A null options argument also fails here, because instanceof is false for null, and no
		// field has changed yet.
		if (!(builderOptions instanceof JavaExpressionConverterOptions)) {
			throw new ExpressionBuilderException("the options passed to the builder are not of type " + JavaExpressionConverterOptions.class.getName());
		}
		options = (JavaExpressionConverterOptions) builderOptions;
		if (options.getPruneSubExpressionsReferencingCurrentContextDefinition()) {
			// Pruning is allowed only for data type 9 or 20; any other type with the flag set
			// throws.
			if ((expr.getDataType() != 9) && (expr.getDataType() != 20)) {
				throw new ExpressionBuilderException("the pruneSubExpressionsReferencingCurrentContextDefinition flag in the " + JavaExpressionConverterOptions.class.getName() + " passed to this class is set for a non-Boolean expression");
			}
		}

		// Starts false and is passed as the second argument to the inherited build.
		MutableFlag evalContainsMultiInstances = new MutableFlag(false);
		hostingContext = expr.getContext();
		topLevel = true;
		traceIndent = "";
		super.build(expr, evalContainsMultiInstances);
	}

}
