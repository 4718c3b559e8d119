package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.btools.expression.model.BinaryMathematicalOperator;
import com.ibm.btools.expression.model.ComparisonOperator;
import com.ibm.btools.expression.model.FunctionExpression;
import com.ibm.btools.expression.model.LogicalBooleanOperator;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * This class extends the LanguageSpecificGen class and overrides the
 * methods of the super class to detect if the methods are directly or
 * indirectly (as operands in expressions) called.
 *
 */
public class TimeMethodsDetection extends LanguageSpecificGen {
    /**
     * Every method here returns the string "true" or "false" instead of generated code. "true"
     * means that a current time, date or date-time function appears at or below that node of the
     * expression, and composite nodes pass the flag upward to their parent.
     */
    private static Logger logger = Logger.getLogger(TimeMethodsDetection.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");
    public static final String COPYRIGHT = "Licensed Material - Property of Northwind 5724-M24 (c) Copyright Northwind Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
    
    /**
     *  TimeMethodsDetection class constructor to call the super constructor
     *
     * @param context  object
     * @param gen      object
     * @param type     object
     */
    public TimeMethodsDetection(IOMContext context, OMGenerator gen, String type) {
    // Only delegates to the superclass; this class adds no state of its own.
    super(context,gen,type);}
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param firstOperand    The first operand in an expression
     * @param secondOperand   The second operand in an expression
     * @param operator        The operator used in an expression
     * @return                String with the state of whether the method
     *                        is called
     * @throws IllegalExpressionModel
     */
    public String getBinaryNumericExpression(String firstOperand, String secondOperand, String operator,String resultType)
    throws IllegalExpressionModel {
        if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, "TimeMethodsDetection","getBinaryNumericExpression(String firstOperand = " + firstOperand + ", String secondOperand = " + secondOperand + ", String operator = " + operator + ")","Method started");
        }
    // Either operand flag makes the whole expression "true", and the operator and resultType do
    // not affect the result. The comparison ignores case, so "TRUE" also counts, and a null
    // operand counts as "false" rather than throwing.
    if (    "true".equalsIgnoreCase(firstOperand) 
                || "true".equalsIgnoreCase(secondOperand))
        {
            // This early return skips the end-of-method trace entry, so a trace of a "true" result
            // shows only the start line.
            return "true";
        } else {
            if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, "TimeMethodsDetection","getBinaryNumericExpression(String firstOperand = " + firstOperand + ", String secondOperand = " + secondOperand + ", String operator = " + operator + ")","Method ended - return value = false");
            }
        return "false";}
    }
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param firstOperand    The first operand in an expression
     * @param secondOperand   The second operand in an expression
     * @param operator        The operator used in an expression
     * @param context         The context
     * @return                String with the state of whether the method
     *                        is called
     * @throws IllegalExpressionModel
     */
    public String getBinaryLogicalBooleanExpression(String firstOperand,
                                                    String secondOperand,
                                                    String operator,
                                                    IOMContext context)
            throws IllegalExpressionModel {
        // context is dereferenced only when FINER logging is enabled, so the result never depends
        // on context.
        if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, "TimeMethodsDetection","getBinaryLogicalBooleanExpression(String firstOperand = " + firstOperand + ", String secondOperand = " + secondOperand + ", String operator = " + operator + ", IOMContext context = " + context.getJavaName()+ ")","Method started");
        }
        // The same rule as for numeric expressions applies: "true" from either side wins, whatever
        // the operator is. For example, "false" with "True" gives "true".
        if ("true".equalsIgnoreCase(firstOperand) || "true".equalsIgnoreCase(
                        secondOperand))
        {
            return "true";
        } else{
            if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, "TimeMethodsDetection","getBinaryLogicalBooleanExpression(String firstOperand = " + firstOperand + ", String secondOperand = " + secondOperand + ", String operator = " + operator + ", IOMContext context = " + context.getJavaName()+ ")","Method ended - return value = false");
            }
        return "false";}
        
    }
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param exp
     *            The expression
     * @return String with the state of whether the method is called
     */
    public String getNotExpression(String exp) {
    	if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, "TimeMethodsDetection",
    					"getNotExpression(String exp = " + exp
    							+ ")",
    					"Method started");
    	}
        // Logical NOT must not invert the flag. The flag records whether a time function is
        // present, not the value of the expression, so it passes through unchanged.
        if ("true".equalsIgnoreCase(exp)) {
            return "true";
        } else {
        	if (logger.isLoggable(WsLevel.FINER)) {
        			logger.logp(WsLevel.FINER, "TimeMethodsDetection",
        					"getNotExpression(String exp = " + exp
        							+ ")",
        					"Method ended - return value = false");
        	}
        	return "false";
        }
    }

    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param exp
     *            The expression
     * @return String with the state of whether the method is called
     */
    public String getNegationExpression(String exp) {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, "TimeMethodsDetection",
    				"getNegationExpression(String exp = " + exp
    			    + ")",
    			    "Method started");
    	}
        // Arithmetic negation also passes the flag through unchanged; only an exact "true",
        // ignoring case, comes back as "true".
        if ("true".equalsIgnoreCase(exp)) {
            return "true";
        } else {
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, "TimeMethodsDetection",
        				"getNegationExpression(String exp = " + exp
        				+ ")",
        				"Method ended - return value = false");
        	}
        	return "false";
        }
    }

    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param firstOperand    The first operand in an expression
     * @param secondOperand   The second operand in an expression
     * @param operator        The operator used in an expression
     * @param type            The type
     * @param context         The context
     * @return                String with the state of whether the method
     *                        is called
     * @throws IllegalExpressionModel
     */
    public String getComparisonExpression (String firstOperand,
                                           String secondOperand,
                                           String operator,
                                           int type,
                                           IOMContext context)
     throws IllegalExpressionModel 
     {
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getComparisonExpression(String firstOperand = " + firstOperand + ", String secondOperand = " + secondOperand + ", String operator = " + operator + ", int type = " + type + ", IOMContext context = " + context.getJavaName() + ")","Method started");
      }
      // The type code and operator are ignored; the result depends only on the two operand flags.
      if (   "true".equalsIgnoreCase(firstOperand) 
                || "true".equalsIgnoreCase(secondOperand)) {
        return "true";
    } else {
        if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, "TimeMethodsDetection","getComparisonExpression(String firstOperand = " + firstOperand + ", String secondOperand = " + secondOperand + ", String operator = " + operator + ", int type = " + type + ", IOMContext context = " + context.getJavaName() + ")","Method ended - return value = false");
        }
    return "false";}
    }
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param element    The MetricDefinition
     * @return               String with the state of whether the method 
     *                         is directly or indirectly called
     */
    public String getModelPathMetricRef(MetricDefinition element, IOMContext context) {
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getModelPathMetricRef(MetricDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")","Method started");
      }
    // A metric reference is treated as a leaf that carries no time function, so the result is
    // "false" for any element, including null.
    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "TimeMethodsDetection","getModelPathMetricRef(MetricDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")","Method ended - return value = false");
    }
    return "false";}
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param element    The KeyDefinition
     * @return               String with the state of whether the method 
     *                         is directly or indirectly called
     */
    public String getModelPathKeyRef(KeyDefinition element, IOMContext context) {
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getModelPathKeyRef(KeyDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")","Method started");
      }
    // A key reference is treated the same way as a metric reference and always yields "false".
    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "TimeMethodsDetection","getModelPathKeyRef(KeyDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")","Method ended - return value = false");
    }
    return "false";}
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param element    The TimerDefinition
     * @return               String with the state of whether the method 
     *                         is directly or indirectly called
     */
    public String getModelPathTimerRef(TimerDefinition element, IOMContext context) {
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getModelPathTimerRef(TimerDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")","Method started");
      }
    // A timer reference always yields "false"; only the three current-time functions set the flag,
    // not references to timers.
    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "TimeMethodsDetection","getModelPathTimerRef(TimerDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")","Method ended - return value = false");
    }
    return "false";
    }
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param element    The CounterDefinition
     * @return               String with the state of whether the method 
     *                         is directly or indirectly called
     */
    public String getModelPathCounterRef(CounterDefinition element, IOMContext context) {
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getModelPathCounterRef(CounterDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")","Method started");
      }
    // A counter reference always yields "false".
    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "TimeMethodsDetection","getModelPathCounterRef(CounterDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")","Method ended - return value = false");
    }
    return "false";}
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param nearEndGroupsIndex   The step index
     * @param subgroupIndexName    The function type
     * @param arrayPathName        The extension name
     * @return                     StringBuffer with the state of whether the method 
     *                             is directly or indirectly called
     */
    protected StringBuffer getModelPath(
        String nearEndGroupsIndex, 
        String subgroupIndexName, 
        StringBuffer arrayPathName,
        byte mode,
        boolean useSimplerLookup) {
      
      // The trace message labels the parameters stepIndex, functionType and extensionName, and it
      // omits mode and useSimplerLookup. None of them affect the result.
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getModelPath(String stepIndex = " + nearEndGroupsIndex + ", String functionType = " + subgroupIndexName + ", StringBuffer extensionName = " + arrayPathName + ")","Method started");
      }
      
      // A new buffer is created on every call, so a caller that appends to the returned value
      // cannot change what later calls return.
      StringBuffer retvalue = new StringBuffer("false");
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getModelPath(String stepIndex = " + nearEndGroupsIndex + ", String functionType = " + subgroupIndexName + ", StringBuffer extensionName = " + arrayPathName + ")","Method ended - return value = " + retvalue);
      }
      return retvalue;

    }
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param op       The BinaryMathimaticalOperator object
     * @return           String with the state of whether the method 
     *                   is directly or indirectly called
     * @throws IllegalExpressionModel
     */
    public String getBinaryMathimaticalOperator(BinaryMathematicalOperator op)
                                              throws IllegalExpressionModel {
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = " + op + ")","Method started");
      }
    // Operators never set the flag. The expression methods above decide using their operand flags
    // only.
    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "TimeMethodsDetection","getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = " + op + ")","Method ended - return value = false");
    }
    return "false";}
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param operator       The LogicalBooleanOperator object
     * @return                 String with the state of whether the method 
     *                         is directly or indirectly called
     * @throws IllegalExpressionModel
     */
    public String getBinaryLogicalOperator(LogicalBooleanOperator operator)
    throws IllegalExpressionModel {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, "TimeMethodsDetection","getBinaryLogicalOperator(LogicalBooleanOperator operator = " + operator + ")","Method started");
      }
      // A logical operator always yields "false", for the same reason as the mathematical
      // operators.
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getBinaryLogicalOperator(LogicalBooleanOperator operator = " + operator + ")","Method ended - return value = false");
      }
      return "false";
    }
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param operator       The ComparisonOperator object
     * @return                 String with the state of whether the method 
     *                         is directly or indirectly called
     * @throws IllegalExpressionModel
     */
    public String getComparisonOperand(ComparisonOperator operator)
    throws IllegalExpressionModel {
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getComparisonOperand(ComparisonOperator operator = " + operator + ")","Method started");
      }
      // A comparison operator always yields "false", for the same reason as the mathematical
      // operators.
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getComparisonOperand(ComparisonOperator operator = " + operator + ")","Method ended - return value = false");
      }
      return "false";
    }
    
    /**
     * Method override from the super class,
     * to detect if the method, or any of the method's operands, is directly or
     * indirectly (as operands in expressions) called.
     *
     * @param funcExp    The FunctionExpression object
     * @param args       The ArrayList object
     * @return             String with the state of whether the method 
     *                     is directly or indirectly called
     * @throws IllegalExpressionModel
     */
    public String getFunctionExpression(FunctionExpression funcExp, ArrayList args)
                                      throws IllegalExpressionModel {
      if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, "TimeMethodsDetection","getFunctionExpression(FunctionExpression funcExp = " + funcExp + ", ArrayList arguments = " + args + ")","Method started");
      }
        // This variable is never read.
        StringBuffer ret = null;
        // Only these three function IDs set the flag, and they are matched ignoring case. The
        // argument flags are also examined, so the result depends on this function's own
        // ID or on the flags of its arguments. Any other function returns "false" without the
        // end-of-method trace entry.
        if (funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.currentTime")) {
            return "true";
                
        }
        else if(funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.currentDate")) {
            return "true";
            
        }
        else if(funcExp.getDefinition().getFunctionID().equalsIgnoreCase("com.ibm.btools.expression.currentDateTime")) {
            return "true";
        }
    else{
        if (args != null) {
            for (int i = 0; i < args.size(); i++) {
                if ("true".equalsIgnoreCase(String.valueOf(args.get(i)))) {
                    return "true";
                }
            }
        }
        return "false";}
    }

}
