/*
 * Turns expression trees over a monitoring model into a space-separated list of the Java names of
 * the metrics and keys they reference. It does not produce executable code. The methods for
 * binary, comparison and function expressions join their non-null operand strings with single
 * spaces and leave out operators. The not and negation methods return their operand unchanged.
 * Metric and key references resolve through IOMContext lookups to an IOMMetric's Java name. Timer,
 * counter and operator lookups give null and literal methods give empty strings, so constants add
 * no names.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.btools.expression.model.BinaryMathematicalOperator;
import com.ibm.btools.expression.model.ComparisonOperator;
import com.ibm.btools.expression.model.DateLiteralExpression;
import com.ibm.btools.expression.model.DateTimeLiteralExpression;
import com.ibm.btools.expression.model.DurationLiteralExpression;
import com.ibm.btools.expression.model.FunctionExpression;
import com.ibm.btools.expression.model.IntegerLiteralExpression;
import com.ibm.btools.expression.model.LogicalBooleanOperator;
import com.ibm.btools.expression.model.NumericLiteralExpression;
import com.ibm.btools.expression.model.RealLiteralExpression;
import com.ibm.btools.expression.model.StringLiteralExpression;
import com.ibm.btools.expression.model.TimeLiteralExpression;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMetric;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

/**
 * Generator class for expression generator.
 */
public class MetricIdentifierLanguageGen
    extends LanguageSpecificGen
{
	/**
	 * Logger tied to a localization resource bundle; every trace message in this class goes
	 * through it at FINER.
	 */
	private static Logger logger = Logger.getLogger(
			MetricIdentifierLanguageGen.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Passes the context, generator and language extension straight to LanguageSpecificGen; this
     * class keeps no state of its own.
     */
    public MetricIdentifierLanguageGen(IOMContext context, OMGenerator gen, String languageExtension)
    {
        super(context, gen, languageExtension);
    }

    /**
     * Joins two operand strings for arithmetic; operator and javaArgType appear only in the trace
     * message, so the result holds operand names alone and never the operator.
     */
    public String getBinaryNumericExpression(String name1, String name2, String operator, String javaArgType)
        throws IllegalExpressionModel
    {
       	// The isLoggable guard keeps the StringBuffer message from being built at all when FINER
       	// tracing is off.
       	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getBinaryNumericExpression").append("(String firstOperand = ").
	                append(name1).append(", String secondOperand = ").append(name2).append(", String operator = ").
                     append(operator).append(")").toString(), "Method started");
    	}
        
        // A null operand is dropped rather than printed: with name1 null the result is name2,
        // which may itself be null.
        if (name1 != null)
        {
            // With both present the result is name1, a space, then name2, e.g. "orderTotal" and
            // "taxRate" give "orderTotal taxRate". An empty string is not treated as absent, so ""
            // and "x" give " x".
            return name2 == null ? name1 : name1.concat(new StringBuffer().append(" ").append(name2).toString());
        }
        else
        {
            return name2;
        }
    }

    /**
     * Same joining rule as getBinaryNumericExpression, applied to and/or expressions; op is only
     * logged.
     */
    public String getBinaryLogicalBooleanExpression(String name1, String name2, String op, IOMContext curContext)
        throws IllegalExpressionModel
    {
    	// curContext is dereferenced for its Java name only inside this guard, so a null context
    	// fails here only when FINER is enabled.
    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getBinaryLogicalBooleanExpression").append(
							"(String firstOperand = ").
	                append(name1).append(", String secondOperand = ").append(name2).
					append(", String operator = ").append(op).
					append(", IOMContext context = ").append(curContext.getJavaName()).append(")").toString(), "Method started");
    	}
    	
        if (name1 != null)
        {
            return name2 == null ? name1 : name1.concat(new StringBuffer().append(" ").append(name2).toString());
        }
        else
        {
            return name2;
        }
    }

    /**
     * Returns the operand as is, so a boolean negation leaves no mark in the name list; entry and
     * exit traces are both written before returning.
     */
    public String getNotExpression(String name)
    {
    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getNotExpression").append("(String exp = ").
	                append(name).append(")").toString(), "Method started");
    	}
    	
        if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getNotExpression").append("(String exp = ").
	                append(name).append(")").toString(), new StringBuffer("Method ended - return value = ").append(name).toString());
    	}
    	
        return name;
    }

    /**
     * Arithmetic negation likewise contributes nothing beyond the operand's own names.
     */
    public String getNegationExpression(String name)
    {
    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getNegationExpression").append("(String exp = ").
	                append(name).append(")").toString(), "Method started");
    	}
    	
        if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getNegationExpression").append("(String exp = ").
	                append(name).append(")").toString(), new StringBuffer("Method ended - return value = ").append(name).toString());
    	}
    	
        return name;
    }

    /**
     * Comparisons join their operands exactly like the binary methods: op and javaArgType are only
     * logged, and null operands are skipped.
     */
    public String getComparisonExpression(String name1, String name2, String op, int javaArgType, IOMContext mctx)
        throws IllegalExpressionModel
    {
    	
    	// As in the other methods, mctx is dereferenced here only when FINER is loggable.
    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getComparisonExpression").append(
							"(String firstOperand = ").
	                append(name1).append(", String secondOperand = ").append(name2).
					append(", String operator = ").append(op).append(", int type = ").
					append(javaArgType).
					append(", IOMContext context = ").append(mctx.getJavaName()).append(")").toString(), "Method started");
    	}
    	    	
        if (name1 != null)
        {
            return name2 == null ? name1 : name1.concat(new StringBuffer().append(" ").append(name2).toString());
        }
        else
        {
            return name2;
        }
    }

    /**
     * Resolves a metric reference to the Java name of its IOMMetric, which may belong to a context
     * other than curContext.
     */
    public String getModelPathMetricRef(MetricDefinition mdef, IOMContext curContext)
    {
    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getModelPathMetricRef").append("(MetricDefinition element = ").
                        append(mdef).append(", IOMContext context = ").append(curContext.getJavaName()).append(")").toString(), "Method started");
    	}


    	
        MetricDefinition metric = mdef;

        // The context is named by the metric's own monitoring context definition and looked up in
        // the model that owns curContext; none of these lookup results is checked for null before
        // use.
        IOMContext mctx = curContext.getOwningModel().getContext(metric.getMonitoringContextDefinition().getName());

        // Within that context the metric is found by its name, and its Java name becomes the
        // return value.
        IOMMetric curm = mctx.getMetric(metric.getName());

        curContext.getRelationshipPath(mctx.getName());

        String rv = curm.getJavaName();

		if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getModelPathMetricRef").append("(MetricDefinition element = ").
                        append(mdef).append(", IOMContext context = ").append(curContext.getJavaName()).append(")").toString(), 
					new StringBuffer("Method ended - return value = ").append(rv).toString());
    	}
    	
        return rv;
    }

    /**
     * Timer references contribute no name: this method always returns null, which the joining
     * methods then skip.
     */
    public String getModelPathTimerRef(TimerDefinition aargument, IOMContext curContext)
    {
    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getModelPathTimerRef").append("(TimerDefinition element = ").
                        append(aargument).append(", IOMContext context = ").append(curContext.getJavaName()).append(")").toString(), "Method started");
    	}
    	

		if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getModelPathTimerRef").append("(TimerDefinition element = ").
                        append(aargument).append(", IOMContext context = ").append(curContext.getJavaName()).append(")").toString(), 
					new StringBuffer("Method ended - return value = ").append((String)null).toString());
    	}
		
        return null;
    }

    /**
     * Counter references behave like timers and always return null.
     */
    public String getModelPathCounterRef(CounterDefinition counter, IOMContext curContext)
    {

		if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getModelPathCounterRef").append("(CounterDefinition element = ").
                        append(counter).append(", IOMContext context = ").append(curContext.getJavaName()).append(")").toString(), "Method started");
    	}

		
		if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getModelPathCounterRef").append("(CounterDefinition element = ").
                        append(counter).append(", IOMContext context = ").append(curContext.getJavaName()).append(")").toString(), 
					new StringBuffer("Method ended - return value = ").append((String)null).toString());
    	}

        return null;
    }

    /**
     * Always returns null; parent, baseKey and extensionName only reach the trace, and flag and
     * param are not read.
     */
    protected StringBuffer getModelPath(String parent, String baseKey, StringBuffer extensionName, byte flag, boolean param)
    {
    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getModelPath").append("(String stepIndex = ").
                        append(parent).append(", String functionType = ").append(baseKey).
						append(", StringBuffer extensionName = ").append(extensionName).append(")").toString(), "Method started");
    	}

        if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getModelPath").append("(String stepIndex = ").
                        append(parent).append(", String functionType = ").append(baseKey).
						append(", StringBuffer extensionName = ").append(extensionName).append(")").toString(), 
					new StringBuffer("Method ended - return value = ").append((String)null).toString());
    	}

        return null;
    }

    /**
     * Arithmetic operators map to null, matching the joining methods, which never place an
     * operator in their result.
     */
    public String getBinaryMathimaticalOperator(BinaryMathematicalOperator mop)
        throws IllegalExpressionModel
    {

    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getBinaryMathimaticalOperator").append("(BinaryMathematicalOperator operator = ").
                        append(mop).append(")").toString(), "Method started");
    	}

        if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getBinaryMathimaticalOperator").append("(BinaryMathematicalOperator operator = ").
                        append(mop).append(")").toString(), 
					new StringBuffer("Method ended - return value = ").append((String)null).toString());
    	}

    	return null;
    }

    /**
     * Logical operators also map to null.
     */
    public String getBinaryLogicalOperator(LogicalBooleanOperator blo)
        throws IllegalExpressionModel
    {

    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getBinaryLogicalOperator").append("(LogicalBooleanOperator operator = ").
                        append(blo).append(")").toString(), "Method started");
    	}

            if (logger.isLoggable(WsLevel.FINER)){
           		logger.logp(
    					WsLevel.FINER, "MetricIdentifierLanguageGen", 
    	                new StringBuffer().append("getBinaryLogicalOperator").append("(LogicalBooleanOperator operator = ").
                            append(blo).append(")").toString(), 
    					new StringBuffer("Method ended - return value = ").append((String)null).toString());
        	}

            return null;
    }

    /**
     * Comparison operators map to null as well.
     */
    public String getComparisonOperand(ComparisonOperator blo)
        throws IllegalExpressionModel
    {

    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getComparisonOperand").append("(ComparisonOperator operator = ").
                        append(blo).append(")").toString(), "Method started");
    	}

            if (logger.isLoggable(WsLevel.FINER)){
           		logger.logp(
    					WsLevel.FINER, "MetricIdentifierLanguageGen", 
    	                new StringBuffer().append("getComparisonOperand").append("(ComparisonOperator operator = ").
                            append(blo).append(")").toString(), 
    					new StringBuffer("Method ended - return value = ").append((String)null).toString());
        	}

            return null;
    }

    /**
     * Joins the already converted argument strings in list order with one space between them;
     * which function is called does not affect the result.
     */
    public String getFunctionExpression(FunctionExpression func, ArrayList args)
        throws IllegalExpressionModel
    {


		if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getFunctionExpression").append("(FunctionExpression funcExp = ").
                        append(func).append(", ArrayList arguments = ").append(args).append(")").toString(), "Method started");
    	}
    	
    	StringBuffer val = new StringBuffer();

        // Each element is cast to String, so a non-String element raises ClassCastException, and a
        // null element appends the text null. An empty list gives an empty string.
        for (int index = 0; index < args.size(); index++)
        {
            val = val.append(((String)args.get(index)));
            // The separator goes only between elements: ["a", "b", "c"] becomes "a b c" with no
            // trailing space.
            if (index < (args.size()-1))
            {
                val = val.append(" ");
            }
        }
            
        String rv = val.toString();
        
		if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getFunctionExpression").append("(FunctionExpression funcExp = ").
                        append(func).append(", ArrayList arguments = ").append(args).append(")").toString(), 
					new StringBuffer("Method ended - return value = ").append(rv).toString());
    	}
        
        return rv;
    }

    /**
     * Date literals add no identifier and give an empty string.
     */
    public String getDateLiteralExpression(DateLiteralExpression dateLiteralExpression)
    {
        return "";
    }

    /**
     * Date-time literals give an empty string.
     */
    public String getDateTimeLiteralExpression(DateTimeLiteralExpression dateTimeLiteralExpression)
    {
        return "";
    }

    /**
     * Duration literals give an empty string.
     */
    public String getDurationLiteralExpression(DurationLiteralExpression durationLiteralExpression)
    {
        return "";
    }

    /**
     * Integer literals give an empty string.
     */
    public String getIntegerLiteralExpression(IntegerLiteralExpression integerLiteralExpression)
    {
        return "";
    }

    /**
     * A function step in a model path is reduced to its step index; functionType and extensionName
     * are ignored.
     */
    public String getModelPathFunctionStep(String stepIndex, String functionType, String extensionName)
    {
        return stepIndex;
    }

    /**
     * Returns a new buffer holding only namePrefix, ignoring eventRef, pathLen and targetOM; a
     * null namePrefix makes the StringBuffer constructor throw NullPointerException.
     */
    public StringBuffer getModelPathInboundEventRef(EList eventRef, int pathLen, String namePrefix, boolean targetOM)
        throws IllegalExpressionModel
    {
        return new StringBuffer(namePrefix);
    }

    /**
     * Reference properties add nothing to the path and yield an empty string.
     */
    public String getModelPathReferenceProperties(int pathLen, EList properties)
    {
        return "";
    }

    /**
     * Numeric literals give an empty string.
     */
    public String getNumericLiteralExpression(NumericLiteralExpression numericLiteralExpression)
    {
        return "";
    }

    /**
     * Real literals give an empty string.
     */
    public String getRealLiteralExpression(RealLiteralExpression realLiteralExpression)
    {
        return "";
    }

    /**
     * String literals also give an empty string, so quoted text never appears among the names.
     */
    public String getStringLiteralExpression(StringLiteralExpression stringLiteralExpression)
    {
        return "";
    }

    /**
     * Time literals give an empty string.
     */
    public String getTimeLiteralExpression(TimeLiteralExpression timeLiteralExpression)
    {
        return "";
    }

    /**
     * Boolean literals give an empty string whatever value holds, including null.
     */
    public String getBooleanLiteralExpression(Boolean value)
    {
        return "";
    }

    /**
     * Resolves a key reference to the Java name of the entry with the key's name; unlike metric
     * references, the lookup stays within curContext.
     */
    public String getModelPathKeyRef(KeyDefinition element, IOMContext curContext)
    {
    	if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getModelPathKeyRef").append("(KeyDefinition element = ").
                        append(element).append(", IOMContext context = ").append(curContext.getJavaName()).append(")").toString(), "Method started");
    	}

    	// Keys are found through getMetric, so the key must be registered as a metric of
    	// curContext; a missing entry is not checked for null.
    	IOMMetric curm = curContext.getMetric(element.getName());

        String rv= curm.getJavaName();

		if (logger.isLoggable(WsLevel.FINER)){
       		logger.logp(
					WsLevel.FINER, "MetricIdentifierLanguageGen", 
	                new StringBuffer().append("getModelPathKeyRef").append("(KeyDefinition element = ").
                        append(element).append(", IOMContext context = ").append(curContext.getJavaName()).append(")").toString(), 
					new StringBuffer("Method ended - return value = ").append(rv).toString());
    	}
    	
        return rv;
    }

    


}
