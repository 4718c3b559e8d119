package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.btools.expression.model.BinaryMathematicalOperator;
import com.ibm.btools.expression.model.BooleanLiteralExpression;
import com.ibm.btools.expression.model.ComparisonOperator;
import com.ibm.btools.expression.model.DateLiteralExpression;
import com.ibm.btools.expression.model.DateTimeLiteralExpression;
import com.ibm.btools.expression.model.DurationLiteralExpression;
import com.ibm.btools.expression.model.Expression;
import com.ibm.btools.expression.model.FunctionArgument;
import com.ibm.btools.expression.model.FunctionExpression;
import com.ibm.btools.expression.model.IntegerLiteralExpression;
import com.ibm.btools.expression.model.LogicalBooleanOperator;
import com.ibm.btools.expression.model.NumericLiteralExpression;
import com.ibm.btools.expression.model.RealLiteralExpression;
import com.ibm.btools.expression.model.StringLiteralExpression;
import com.ibm.btools.expression.model.TimeLiteralExpression;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.ExpressionNavigator;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.JavaTypeMapper;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.LanguageSpecificGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMFuture;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMetric;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMPathExpr;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMTimer;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * Generates EJB QL fragments for CMP models. Generated text keeps the "$TABLE_ALIAS$", "$( $", "$
 * )$" and "$ = TRUE$" placeholders until a later step resolves them, so intermediate strings are
 * not valid EJB QL. Results depend on call order, because the stack, both counters and the pending
 * clause maps carry state from one call to the next.
 */
public class CMPSpecificGen extends LanguageSpecificGen {
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$
	private static Logger logger = Logger.getLogger(CMPSpecificGen.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");  //$NON-NLS-1$
	
	private static final String OP_BR = "( "; //$NON-NLS-1$
	private static final String CL_BR = " )"; //$NON-NLS-1$
	/**
	 * This token is replaced by "oN" in buildQuery and by "o" in correlation queries.
	 */
	private static final String TABLE_ALIAS_TOKEN = "$TABLE_ALIAS$"; //$NON-NLS-1$
	private static final String TRUE_CONDITION_TOKEN = "$ = TRUE$";  //$NON-NLS-1$
	private static final String ACTUAL_TRUE_CONDITION = " = TRUE";  //$NON-NLS-1$
	private static final String OP_BR_TOKEN = "$( $"; //$NON-NLS-1$
	private static final String CL_BR_TOKEN = "$ )$"; //$NON-NLS-1$
	private static final String MOD_OPERATOR = "MOD"; //$NON-NLS-1$
	private static final String MUTIPLY_BY_ONE = " * 1.0"; //$NON-NLS-1$
	
	private static final String EJB_QL_AVG = "AVG";    // EJB QL function for the ave () function //$NON-NLS-1$
	private static final String EJB_QL_MAX = "MAX";    // EJB QL function for the max () function //$NON-NLS-1$
	private static final String EJB_QL_MIN = "MIN";    // EJB QL function for the min () function //$NON-NLS-1$
	private static final String EJB_QL_SUM = "SUM";    // EJB QL function for the sum () function //$NON-NLS-1$
	private static final String EJB_QL_COUNT = "COUNT";  // EJB QL function for the count () function //$NON-NLS-1$
	
	/**
	 * fStack holds two kinds of entries: String operands and conditions during correlation
	 * predicates, and EJBQLStatementStruct objects between a nested select or sortPrimitive and
	 * its enclosing function. Each pop casts to the kind its caller expects.
	 */
	private Stack fStack;             //This stack is used for correlation predicate expressions and the select/sortPrimitive structs
	/**
	 * Starting at 1 makes the first query alias o1.
	 */
	private int fIndex = 1;           //Represents the current EJB QL query index to be added in FUTURE statements
	private int fArgumentsIndex;      //Represents the agrument index counter to be used in the EJB QL queries
	private int fRelationAliasIndex;  //This is the aliases counter to be added as prefixes for aliases inside FROM clauses and corelated relation models 
	private HashMap fRelationFromClause; //This hashmap contains keys and values ==> keys are relationship attribute CMP field names and values are RelationFromClauseStruct objects
	private HashMap fActivityWhereClause; //This hashmap contains keys and values ==> keys are the activity name and values the condition added in the where clause
	private String fActivityNameCondition; //This string contains the activity name condition

	public CMPSpecificGen(IOMContext context, OMGenerator omGen, String functionClassName) {
		super(context, omGen, functionClassName);	
		fStack = new Stack();
		fRelationFromClause = new HashMap();
		fActivityWhereClause = new HashMap();
	}

	/**
	 * This method is used to get the specific function expression for the input 
	 * direct builtin-model function. Some specific function are handled here like
	 * abs, concat, to lower case, to upper case, integer value, contains text, 
	 * starts with text, fraction from float, currentDateTime, currentDate, currentTime,
	 * creation time, termination time, monitoring context id and isSet. The vector 
	 * functions like max, min, count, sum, ave, select and sort are turned into queries. 
	 * 
	 * @param funcCallExpression The function call expression. 
	 * @param argList The list of arguments of the input function call expression
	 *          (It is already gone into recusion to get the correct expression).
	 * 
	 * @return The EJB QL query needed for this funciton.
	 * @throws IllegalExpressionModel if the function is not supported.
	 */
	public String getFunctionExpression(com.ibm.btools.expression.model.FunctionExpression funcCallExpression, ArrayList argList) throws IllegalExpressionModel {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression //$NON-NLS-1$ //$NON-NLS-2$
					+ ", ArrayList arguments = " + argList + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// All branching uses the ID. funcName is used only for the current time scalar call.
		String functionID = funcCallExpression.getDefinition().getFunctionID();
		String funcName = ExpressionNavigator.MapIDToName(functionID);		
		Expression argResult = null;
		String result;
		String future;  //for EJB QL queries that generate a future function
		// With no arguments, argResult stays null and the nested select or sortPrimitive test
		// below is false.
		if ( funcCallExpression.getArguments().size() > 0 ) {
			FunctionArgument fArg1 = (FunctionArgument) funcCallExpression.getArguments().get(0);
			argResult = fArg1.getArgumentValue();
		}
			
		if (functionID.equals("com.ibm.btools.expression.absoluteValue")) { //$NON-NLS-1$
			result = concatArguments(argList, "ABS"); //$NON-NLS-1$
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
						", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;
		}
		
		if ( functionID.equals("com.ibm.btools.expression.concat") ) { //$NON-NLS-1$
			result = concatArguments(argList, "CONCAT"); //$NON-NLS-1$
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
						", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;			
		}
		
		if (functionID.equals( "com.ibm.btools.expression.toLowerCase" ) ) { //$NON-NLS-1$
			result = concatArguments(argList, "LCASE"); //$NON-NLS-1$
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
					", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;			
		}
		
		if (functionID.equals( "com.ibm.btools.expression.toUpperCase" ) ) { //$NON-NLS-1$
			result = concatArguments(argList, "UCASE"); //$NON-NLS-1$
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
						", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;		
		}
		
		
		if (functionID.equals( "com.ibm.btools.expression.integerValue" ) || functionID.equals( "com.ibm.btools.expression.textToInteger" ) ) { //$NON-NLS-1$ //$NON-NLS-2$
			result = concatArguments(argList, "INTEGER"); //$NON-NLS-1$
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
						", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;		
		}
		
		if (functionID.equals( "com.ibm.btools.expression.containsText" ) ) { //$NON-NLS-1$
			result = getContainsTextEJBQLPresentation(argList);
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
						", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;		
		}
		
		if (functionID.equals( "com.ibm.btools.expression.startsWithText" ) ) { //$NON-NLS-1$
			result = getStartsWithTextEJBQLPresentation(argList);
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
						", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;		
		}
		
		if (functionID.equals( "com.ibm.btools.expression.fractionalValue" ) ) { //$NON-NLS-1$
			result = getFracFromFloatEJBQLPresentation(argList);
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
						", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;		
		}
		
		if (functionID.equals( "com.ibm.btools.expression.currentTime" ) || functionID.equals( "com.ibm.btools.expression.currentDate" ) //$NON-NLS-1$ //$NON-NLS-2$
				|| functionID.equals( "com.ibm.btools.expression.currentDateTime" ) ) { //$NON-NLS-1$
			result = getCurrentTimePresentation(funcName);
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
						", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;		
		}
		
		if ( functionID.equals( "com.ibm.btools.expression.bom.ome.creationTime" ) || functionID.equals( "com.ibm.btools.expression.bom.ome.terminationTime" ) ) { //$NON-NLS-1$ //$NON-NLS-2$
			result = getProcessDateAndTime(functionID.equals( "com.ibm.btools.expression.bom.ome.creationTime" )); //$NON-NLS-1$
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
						", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;		
		}
		
		if (functionID.equals( "com.ibm.btools.expression.bom.ome.getMonitoringContextID" ) ) { //$NON-NLS-1$
			// The primary key getter call becomes a String future argument; the returned text is
			// only "?n".
			String futureFunc = new StringBuffer().append(fOMGenerator.getPrimaryKeyGetter()).append("()").toString(); //$NON-NLS-1$
			future = addArgumentToFutureFunction(futureFunc,"String"); //$NON-NLS-1$
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
						", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + future); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return future;		
		}
		
		if ( functionID.equals( "com.ibm.btools.expression.bom.ome.isSet" ) ) { //$NON-NLS-1$
			result = getIsSetFunctionPresentation(argList); 
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
						", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return result;		
		}
		
		EJBQLStatementStruct ejbQLStruct;
		if ( argResult instanceof FunctionExpression &&
				( ((FunctionExpression) argResult) .getDefinition().getFunctionID().equals( "com.ibm.btools.expression.select" ) || //$NON-NLS-1$
						((FunctionExpression) argResult) .getDefinition().getFunctionID().equals( "com.ibm.btools.expression.sortPrimitive" )) ) { //$NON-NLS-1$
			// Arguments are generated before this method runs. A select or sortPrimitive in the
			// first argument has therefore already built its own query and pushed its
			// EJBQLStatementStruct. Popping it here lets the enclosing function reuse that
			// struct's selected element, where conditions, FROM entries and activity conditions,
			// instead of the inner query text in argList. This assumes the top of fStack is that
			// struct; anything else gives a ClassCastException, and an empty stack gives an
			// EmptyStackException.
			ejbQLStruct = (EJBQLStatementStruct) fStack.pop();
	
		} else {
			// We have a vector function like AVG, MIN... 
			
			if ( isVectorFunction(functionID) ) {
				// A vector function applied directly to a value selects its first generated
				// argument, so argList must not be empty.
				ejbQLStruct = new EJBQLStatementStruct();
				ejbQLStruct.setSelectedElement((String) argList.get(0));
			} else {
				// Any function not matched above that is not a vector function is rejected. The
				// message shows the generated arguments prefixed by the function ID.
				if ( logger.isLoggable(WsLevel.SEVERE) ) {
					logger.logp(WsLevel.SEVERE, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp, ArrayList arguments)", //$NON-NLS-1$ //$NON-NLS-2$
							"Bsev.0005", new Object[]{concatArguments(argList, functionID)}); //$NON-NLS-1$
				}
				throw new IllegalExpressionModel( "CMPSpecificGen: Not suppored function: " + concatArguments(argList, functionID) );	 //$NON-NLS-1$   			
			}			
		}
		
		// Functions select and sortPrimitive may be nested in each other: the inner one
		// pushes its internal query structure on the stack and the outer one pops it
		// and builds upon it.
		if ( functionID.equals( "com.ibm.btools.expression.select" ) ||  functionID.equals( "com.ibm.btools.expression.sortPrimitive" ) ) { //$NON-NLS-1$ //$NON-NLS-2$
			// This runs before buildQuery, so the select condition (the second generated argument)
			// goes into this query's WHERE clause. The struct pushed for an enclosing function
			// then already carries it. Both functions need a second model argument; with fewer,
			// get(1) throws IndexOutOfBoundsException.
			updateEJBQLStruct(ejbQLStruct, functionID , argList, ((FunctionArgument)
					funcCallExpression.getArguments().get(1)).getArgumentValue() );
		} 
		
		result = buildQuery(functionID, ejbQLStruct);
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFunctionExpression(FunctionExpression funcExp = " + funcCallExpression + //$NON-NLS-1$ //$NON-NLS-2$
					", ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}
	
	/**
	 * This is just a function that checks whether the input function ID represents
	 * a vector function, i.e. select, sortPrimitive, average, min, max, sum or count.
	 *   
	 * @param functionID The function ID.
	 * 
	 * @return True if the function is a vector function false otherwise.
	 */
	private boolean isVectorFunction(String functionID) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "isVectorFunction(String funcID = " + functionID + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// select and sortPrimitive count as vector functions, so they share the struct and
		// buildQuery path with the aggregates.
		boolean result = functionID.equals( "com.ibm.btools.expression.select" ) ||  functionID.equals( "com.ibm.btools.expression.sortPrimitive" ) || //$NON-NLS-1$ //$NON-NLS-2$
				functionID.equals( "com.ibm.btools.expression.average" ) || isMinVectorFunction(functionID) || //$NON-NLS-1$
				isMaxVectorFunction(functionID) || functionID.equals( "com.ibm.btools.expression.sum" ) || //$NON-NLS-1$
				functionID.equals( "com.ibm.btools.expression.count" ); //$NON-NLS-1$
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "isVectorFunction(String funcID = " + functionID + ")", "Method Ended - return value = " + result);	 //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return result;
	}

	/**
	 * This is just a function that checks whether the input function ID represents
	 * a min function. It can be either a min number, min duration, earliest date, 
	 * time or date time functions.
	 *  
	 * @param functionID The function ID.
	 * 
	 * @return True if the function represents a min function false otherwise. 
	 */
	private boolean isMinVectorFunction(String functionID) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "isMinVectorFunction(String funcID = " + functionID + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Minimums of numbers, durations, dates, times and date-times all take this path. Each
		// renders as MIN with a Double return type; the max functions do the same with MAX.
		boolean result = functionID.equals("com.ibm.btools.expression.minNumberInList") || functionID.equals("com.ibm.btools.expression.earliestTimeInList") || //$NON-NLS-1$ //$NON-NLS-2$
				functionID.equals("com.ibm.btools.expression.minDurationInList") || functionID.equals("com.ibm.btools.expression.earliestDateInList") || //$NON-NLS-1$ //$NON-NLS-2$
				functionID.equals("com.ibm.btools.expression.earliestDateTimeInList"); //$NON-NLS-1$
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "isMinVectorFunction(String funcID = " + functionID + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		return result;
	}

	/**
	 * This is just a function that checks whether the input function ID represents
	 * a max function. It can be either a max number, max duration, latest date, 
	 * time or date time functions.
	 * 
	 * @param functionID The function ID.
	 * 
	 * @return True if the function represents a max function false otherwise.
	 */
	private boolean isMaxVectorFunction(String functionID) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "isMaxVectorFunction(String funcID = " + functionID + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		boolean result = functionID.equals("com.ibm.btools.expression.maxNumberInList") || functionID.equals("com.ibm.btools.expression.latestTimeInList") || //$NON-NLS-1$ //$NON-NLS-2$
				functionID.equals("com.ibm.btools.expression.maxDurationInList") || functionID.equals("com.ibm.btools.expression.latestDateInList") || //$NON-NLS-1$ //$NON-NLS-2$
				functionID.equals("com.ibm.btools.expression.latestDateTimeInList"); //$NON-NLS-1$
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "isMaxVectorFunction(String funcID = " + functionID + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}

	/**
	 * This method is used to update the inputted internal EJB QL struct that is needed
	 * for this select/sortPrimitive query.
	 * 
	 * @param ejbQLStruct The EJB QL struct to be updated. 
	 * @param funcID The function ID.
	 * @param argList The list of arguments.
	 * @param argResult The expression value representing the 2nd argument. 
	 */
	private void updateEJBQLStruct(EJBQLStatementStruct ejbQLStruct, String funcID, ArrayList argList, Expression argResult) throws IllegalExpressionModel {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "updateEJBQLStruct(EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + //$NON-NLS-1$ //$NON-NLS-2$
					", String funcID = " + funcID + ", ArrayList arguments = " + argList + ")", "Method Started");}  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		if ( funcID.equals( "com.ibm.btools.expression.select" ) ) { //$NON-NLS-1$
			ejbQLStruct.addWhereCondition( (String) argList.get(1) );
			fStack.push(ejbQLStruct);
			
		} else if ( funcID.equals( "com.ibm.btools.expression.sortPrimitive" ) ){ //$NON-NLS-1$
			if ( argResult instanceof BooleanLiteralExpression ) {
				ejbQLStruct.setHasOrderBy(true);	
				// The literal text decides the direction. A true literal renders as "$( $TRUE$ =
				// TRUE$$ )$" and a false one as "$( $FALSE$ = TRUE$$ )$", so both contain "TRUE".
				// The FALSE test below must run after this one so it can overwrite the flag. If
				// the two tests were swapped, every false literal would sort ascending.
				if ( ((String) argList.get(1)).indexOf("TRUE") != -1) { //$NON-NLS-1$
					ejbQLStruct.setAsc(true);
				}
				if ( ((String) argList.get(1)).indexOf("FALSE") != -1) { //$NON-NLS-1$
					ejbQLStruct.setAsc(false);
				}
				fStack.push(ejbQLStruct);
				
			} else {
				if ( logger.isLoggable(WsLevel.SEVERE) ) {
					logger.logp(WsLevel.SEVERE, "CMPSpecificGen", "updateEJBQLStruct(EJBQLStatementStruct ejbQLStruct, String funcID, ArrayList arguments, Expression arg1)", //$NON-NLS-1$ //$NON-NLS-2$
							"Bsev.0006", new Object[]{concatArguments(argList, funcID)}); //$NON-NLS-1$
				}
				throw new IllegalExpressionModel( "CMPSpecificGen: 2nd argument for simple sort function must be a boolean literal expression." );	  //$NON-NLS-1$
			}	 	  
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "updateEJBQLStruct(EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + //$NON-NLS-1$ //$NON-NLS-2$
					", String funcID = " + funcID + ", ArrayList arguments = " + argList + ")", "Method Ended");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}		
	}

	/**
	 * This function builds the actual EJB QL query needed to perform a select execution query.
	 * 
	 * @param funcID The function ID.
	 * @param ejbQLStruct The EJB QL struct internal representation.
	 * 
	 * @return The actual flat DB query, with the '$TABLE_ALIAS$' token replaced by the table alias.
	 */
	private String buildQuery(String funcID, EJBQLStatementStruct ejbQLStruct) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "buildQuery(String funcID = " + funcID + ", EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// the '$TABLE_ALIAS$' will be replaced eventually by the actual table alias
		StringBuffer query = new StringBuffer(OP_BR);
		query.append("SELECT ").append(getSelectedElement(funcID, ejbQLStruct)); //$NON-NLS-1$
		// The alias here is "o" plus fIndex, the same string the token replacement below uses, so
		// FROM and the rest of the query agree.
		query.append(" FROM ").append(((CMPObservationModelGen) fOMGenerator).getAbstractSchemaName(fContext)).append(" o").append(fIndex); //$NON-NLS-1$ //$NON-NLS-2$
		query.append(addRelationFromClauses(ejbQLStruct)); 
		query.append(" WHERE ").append(getWhereCondition(ejbQLStruct)); //$NON-NLS-1$
		
		query.append(addOrderByClause(ejbQLStruct));
		query.append(CL_BR);
		
		// The alias is replaced only after the FROM and WHERE text are complete, because the IN
		// clauses, the primary key condition and the element prefixes all carry the token. Example
		// with fIndex 2: "( SELECT AVG( ( c1.amount ) * 1.0 ) FROM S o2, IN( o2.rel ) c1 WHERE (
		// o2.mci_mciid = ?3 ) )".
		String queryStr = StringUtil.replace(query.toString(), TABLE_ALIAS_TOKEN, "o" + fIndex); //$NON-NLS-1$
			
		// Every built query gets its own alias, including an inner select or sortPrimitive. For
		// example, avg(select(...)) uses o1 for the select and o2 for the average. The counter is
		// never reset in this class.
		fIndex ++;
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "buildQuery(String funcID = " + funcID + ", EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ")", "Method Ended - return value = " + queryStr);} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return queryStr;		
	}
	
	/**
	 * This is just a private helper function used to construct the boolean where conditions 
	 * for a exected EJB QL query.
	 * 
	 * @param ejbQLStruct The EJB QL internal representation struct.
	 * 
	 * @return The where conditions.
	 */
	private String getWhereCondition(EJBQLStatementStruct ejbQLStruct) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getWhereCondition(EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ")", "Method Started");} //$NON-NLS-1$ //$NON-NLS-2$
		StringBuffer condition = new StringBuffer();
		
		// The primary key condition comes first so that every later condition can be appended with
		// a leading " AND ". Each query also adds one long future argument here.
		addPrimaryKeyCondition(condition);
		addActivityNameConditions(ejbQLStruct, condition);		
		addExpressionWhereConditions(ejbQLStruct, condition);
		
		// This is to adjust the boolean conditions
		String conditionStr = adjustBooleanTokensForCondition(condition);
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getWhereCondition(EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ")", "Method Ended - return value = " + conditionStr); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return conditionStr;
	}
	
	/**
	 * This is just a helper private method used to add the primary key condition. 
	 * 
	 * @param condition The string buffer used to mainpulate the conditions.
	 */
	private void addPrimaryKeyCondition(StringBuffer condition) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addPrimaryKeyCondition(StringBuffer condition = " + condition + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String futureFunc = new StringBuffer().append(CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME).append("()").toString(); //$NON-NLS-1$
		// This restricts the rows to those whose mci_mciid equals the primary key getter's value,
		// passed as a long argument. Example: "( $TABLE_ALIAS$.mci_mciid = ?1 )".
		condition.append(new StringBuffer().append(OP_BR).append("$TABLE_ALIAS$")
				.append(".").append("mci_mciid = ").append(addArgumentToFutureFunction(futureFunc, "long")).append(CL_BR).toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addPrimaryKeyCondition(StringBuffer condition = " + condition + ")", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * This is just a helper private method used to add the activity name where conditions 
	 * for the current query. The pending activity conditions collected from the outer loops 
	 * are moved into the struct and then all the struct's activity conditions are appended.
	 * 
	 * @param ejbQLStruct The EJB QL internal representation struct.
	 * @param condition The string buffer used to mainpulate the where conditions.
	 */
	private void addActivityNameConditions(EJBQLStatementStruct ejbQLStruct, StringBuffer condition) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addActivityNameConditions(" + //$NON-NLS-1$ //$NON-NLS-2$
					"EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ", StringBuffer condition = " + condition + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Started"); //$NON-NLS-1$
		}
		
		// Pending activity conditions are moved into the struct and the map is cleared, so they
		// belong to this query alone. A struct popped later by an enclosing function brings them
		// along. HashMap values come in no defined order, so the ANDed conditions need not follow
		// insertion order.
		Object[] actWhereClause = fActivityWhereClause.values().toArray();
		for ( int i=0; i<actWhereClause.length; i++ ) {
			ejbQLStruct.addActivityWhereClause( (String) actWhereClause[i] );  
		}
		fActivityWhereClause.clear();				
		
		for ( int i=0; i<ejbQLStruct.getActivityWhereClauseList().size(); i++ ) {
			condition.append(new StringBuffer().append(" AND ").append((String) //$NON-NLS-1$
					ejbQLStruct.getActivityWhereClauseList().get(i)).toString());
		}
			
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"addActivityNameConditions(EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ", StringBuffer condition = " + condition + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended"); //$NON-NLS-1$
		}		
	}

	/**
	 * This is just a helper private method used to add the where condition from the internal
	 * struct representation.
	 * 
	 * @param ejbQLStruct The EJB QL internal representation struct.
	 * @param condition The string buffer used to mainpulate the conditions.
	 */
	private void addExpressionWhereConditions(EJBQLStatementStruct ejbQLStruct, StringBuffer condition) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addExpressionWhereConditions(" + //$NON-NLS-1$ //$NON-NLS-2$
					"EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ", StringBuffer condition = " + condition + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Started"); //$NON-NLS-1$
		}
		
		List expWhereConditions = ejbQLStruct.getWhereConditions();
		for ( int i=0; i<expWhereConditions.size(); i++ ) {
			condition.append(new StringBuffer().append(" AND ").append((String) expWhereConditions.get(i)).toString());
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"addExpressionWhereConditions(EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ", StringBuffer condition = " + condition + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended"); //$NON-NLS-1$
		}	
	}

	/**
	 * This method is just a private helper method used to get the selected database query element 
	 * according to the selected function. 
	 * 
	 * @param funcName The funtion ID as string value.
	 * @param ejbQLStruct The EJB QL internal representation structure. 
	 * 
	 * @return The selected element to be selected from relaitonal databases.
	 */
	private String getSelectedElement(String funcName, EJBQLStatementStruct ejbQLStruct) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getSelectedElement(String funcID = " + funcName + ", EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ")", "Method Started");}  //$NON-NLS-1$ //$NON-NLS-2$
		 StringBuffer selectedElement = new StringBuffer(); 
		 IOMFuture iFuture = fContext.getFutureFunction();
		 
		 if ( funcName.equals( "com.ibm.btools.expression.select" ) || funcName.equals( "com.ibm.btools.expression.sortPrimitive" ) ) { //$NON-NLS-1$ //$NON-NLS-2$
			 selectedElement.append(ejbQLStruct.getSelectedElement());
			 // The latest selected-element call sets the future function's return type. In
			 // avg(select(...)), the inner select sets Collection and the outer average then
			 // overrides it with Double.
			 iFuture.setReturnType("Collection"); //$NON-NLS-1$
		 
		 } else if ( funcName.equals( "com.ibm.btools.expression.average" ) ) { //$NON-NLS-1$
			 // The selected element is multiplied by 1.0 so AVG, SUM, MAX and MIN work on a
			 // non-integer value, matching the Double return type. Text: "AVG( ( x ) * 1.0 )".
			 selectedElement.append(new StringBuffer().append(EJB_QL_AVG).append(OP_BR).append("( ") //$NON-NLS-1$
					 .append(ejbQLStruct.getSelectedElement()).append(CL_BR).append(MUTIPLY_BY_ONE)
					 .append(CL_BR).toString());
			 iFuture.setReturnType("Double"); //$NON-NLS-1$
			 
		 } else if ( funcName.equals( "com.ibm.btools.expression.sum" ) ) { //$NON-NLS-1$
			 selectedElement.append(new StringBuffer().append(EJB_QL_SUM).append(OP_BR).append("( ") //$NON-NLS-1$
					 .append(ejbQLStruct.getSelectedElement()).append(CL_BR).append(MUTIPLY_BY_ONE)
					 .append(CL_BR).toString());
			 iFuture.setReturnType("Double"); //$NON-NLS-1$
			 
		 } else if ( funcName.equals( "com.ibm.btools.expression.count" ) ) { //$NON-NLS-1$
			 // COUNT gets no 1.0 factor and returns Integer. Text: "COUNT( x )".
			 selectedElement.append(new StringBuffer().append(EJB_QL_COUNT).append(OP_BR)
					 .append(ejbQLStruct.getSelectedElement()).append(CL_BR).toString());
			 iFuture.setReturnType("Integer"); //$NON-NLS-1$
			 
		 } else if ( isMaxVectorFunction(funcName) ) {
			selectedElement.append(new StringBuffer().append(EJB_QL_MAX).append(OP_BR).append("( ") //$NON-NLS-1$
					.append(ejbQLStruct.getSelectedElement()).append(CL_BR).append(MUTIPLY_BY_ONE)
					.append(CL_BR).toString());
			iFuture.setReturnType("Double"); //$NON-NLS-1$
			
		 } else if ( isMinVectorFunction(funcName) ) {
			selectedElement.append(new StringBuffer().append(EJB_QL_MIN).append(OP_BR).append("( ") //$NON-NLS-1$
					.append(ejbQLStruct.getSelectedElement()).append(CL_BR).append(MUTIPLY_BY_ONE)
					.append(CL_BR).toString());
			iFuture.setReturnType("Double"); //$NON-NLS-1$
		 }
		 
		 String result = selectedElement.toString();
		 if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getSelectedElement(String funcID = " + funcName + ", EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ")", "Method Ended - return value = " + result);} //$NON-NLS-1$ //$NON-NLS-2$
		 	  
		 return result;
	}
		
	/**
	 * This is just a helper method that adds the realtion ship required FROM clause to 
	 * the current EJB QL struct from the hashmap present in -memory depending on the 
	 * requested metrics of the out side loops. 
	 * 
	 * @param ejbQLStruct The EJB QL internal struct representation.
	 * 
	 * @return The FROM clause string required for the realtional database query, 
	 *         which is generated for example in this form:	", IN( $TABLE_ALIAS$.relation ) c1"
	 */
	private String addRelationFromClauses(EJBQLStatementStruct ejbQLStruct) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addRelationFromClauses(EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		} 
		
		StringBuffer fromClause = new StringBuffer();
		// This works like the activity conditions. Pending IN clauses are moved into the struct
		// and the map is cleared, so the next query inherits no FROM entries, and a path
		// referenced again gets a fresh cN alias. The order follows HashMap iteration.
		Object[] fromClauseObjects = fRelationFromClause.values().toArray();
		for ( int i=0; i<fromClauseObjects.length; i++ ) {
			RelationFromClauseStruct temp1 = (RelationFromClauseStruct) fromClauseObjects[i];
			ejbQLStruct.addRelationFromClause( temp1.getInClause() );  
		}
		fRelationFromClause.clear();
		
		for ( int i=0; i<ejbQLStruct.getRelationFromClauseList().size(); i++ ) {
			fromClause.append(new StringBuffer().append(", ").append(ejbQLStruct.getRelationFromClauseList().get(i)).toString()); //$NON-NLS-1$
		}
		String result = fromClause.toString();
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addRelationFromClauses(EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = " + result); //$NON-NLS-1$
		}
		
		return result;
	}

	/**
	 * This is just a helper function that is used just to adjust the $ = TRUE$ boolean 
	 * tokens needed to reach the correct format for the EJB QL queries.
	 * 
	 * @param condition The input string buffer holding the internal conditions.
	 * 
	 * @return The adusted condition string with the EJB QL format.
	 */
	private String adjustBooleanTokensForCondition(StringBuffer condition) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "adjustBooleanTokensForCondition(StringBuffer condition = " + condition + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// This resolves the three placeholder tokens in the finished WHERE text. The TRUE token is
		// replaced first, then the closing and opening bracket tokens, in the same order
		// getBinaryLogicalBooleanExpression uses, so both paths produce the same text. "$(
		// $$TABLE_ALIAS$.flag$ = TRUE$$ )$" becomes "( $TABLE_ALIAS$.flag = TRUE )". The alias
		// token itself is left for buildQuery.
		String result = StringUtil.replace(StringUtil.replace(StringUtil.replace(condition.toString(),
				TRUE_CONDITION_TOKEN, ACTUAL_TRUE_CONDITION), CL_BR_TOKEN, CL_BR), OP_BR_TOKEN, OP_BR);
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "adjustBooleanTokensForCondition(StringBuffer condition = " + condition + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return result;
	}
	
	/**
	 * This is just a private method used to add the order by clause which is only available
	 * for the sort function. 
	 * 
	 * @param ejbQLStruct The EJB QL internal representation structure.
	 * 
	 * @return The order by clause.
	 */
	private String addOrderByClause(EJBQLStatementStruct ejbQLStruct) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addOrderByClause(EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ")", "Method Started");} //$NON-NLS-1$ //$NON-NLS-2$
		
		StringBuffer buf = new StringBuffer();
		// Only sortPrimitive sets hasOrderBy. Rows are ordered by the selected element, with DESC
		// only when isAsc is false.
		if ( ejbQLStruct.hasOrderBy() ) {
			buf.append(new StringBuffer().append(" ORDER BY ").append(ejbQLStruct.getSelectedElement()).toString()); //$NON-NLS-1$
			if (!ejbQLStruct.isAsc()) {
				buf.append(" DESC"); //$NON-NLS-1$
			}						
		}
		
		String result = buf.toString();
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addOrderByClause(EJBQLStatementStruct ejbQLStruct = " + ejbQLStruct + ")", "Method Ended - return value = " + result);  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}
	
		
	/**
	 * This function is used to add the current time to the appropriate future function 
	 * arguments. The scalar function call on the current event is added as a new future
	 * function argument of long type by calling addArgumentToFutureFunction(...).
	 * 
	 * @param scalarName The scalar call name, e.g. getCurrentTime, getCurrentDate, getCurrentDateTime
	 *                  
	 * @return A question sign followed by the new argument index, e.g. "?3".
	 */
	private String getCurrentTimePresentation(String scalarName) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getCurrentTimePresentation(String funcName = " + scalarName + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// The scalar call, for example Fn.<name>( currentEvent ), becomes a long future argument;
		// the query text only sees "?n".
		String future = new StringBuffer().append(fScalarFunctionClassName).append(".").append(scalarName) //$NON-NLS-1$
				.append(OP_BR).append("currentEvent").append(CL_BR).toString(); //$NON-NLS-1$
		String result = addArgumentToFutureFunction(future, "long"); //$NON-NLS-1$
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getCurrentTimePresentation(String funcName = " + scalarName + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}
	
	/**
	 * This method is used to get an access to the MCI_CREATION_TIME and MCI_TERMINATION_TIME
	 * available on the relational back end models.
	 * 
	 * @param isCreation true == MCI_CREATION_TIME, false == MCI_TERMINATION_TIME 
	 * 
	 * @return The reference to the future function argument holding the requested time.
	 */
	private String getProcessDateAndTime(boolean isCreation) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getProcessDateAndTime(boolean creation = " + isCreation + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String temp = null;
		if (isCreation) {
			// The getter is called on the instance and passed as a long future argument, so the
			// query compares against "?n".
			temp = "getMci_creation_time()"; //$NON-NLS-1$
		} else {
			temp = "getMci_termination_time()"; //$NON-NLS-1$
		}
		String result = addArgumentToFutureFunction(temp, "long");  //$NON-NLS-1$
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getProcessDateAndTime(boolean creation = " + isCreation + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = " + result); //$NON-NLS-1$
		}
		return result;
	}
	
	/**
	 * This is a helper method to build the isSet() presentation. The last future function
	 * argument is replaced by the isSet(currentEvent, ...) call on that argument and its 
	 * type is changed to boolean.
	 * 
	 * @param argList The list of arguments (not used).
	 * 
	 * @return The boolean token presentation of the replaced argument reference.
	 */
	private String getIsSetFunctionPresentation(List argList) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getIsSetFunctionPresentation()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Precondition: the isSet operand must be the last future argument added, for example by
		// getModelPath. With no arguments, get(size-1) throws IndexOutOfBoundsException.
		String future = new StringBuffer().append(fScalarFunctionClassName).append(".").append("isSet")	//$NON-NLS-1$ //$NON-NLS-2$
				.append(OP_BR).append("currentEvent")	//$NON-NLS-1$
				.append(", ").append(getArgumentFromFutureFunction()) //$NON-NLS-1$
				.append(CL_BR).toString();
		// getArgumentFromFutureFunction above must run before the replace step, because it reads
		// the name the replace step overwrites. Example: if ?3 was
		// currentEvent.getStringCbeProperty("x",(byte)0), ?3 becomes Fn.isSet( currentEvent,
		// currentEvent.getStringCbeProperty("x",(byte)0) ) of type boolean, where Fn is
		// fScalarFunctionClassName. The result is "$( $?3$ = TRUE$$ )$".
		String result = new StringBuffer().append(OP_BR_TOKEN)
				.append(replaceArgumentTypeToBooleanInFutureFunction(future)).append(TRUE_CONDITION_TOKEN)
				.append(CL_BR_TOKEN).toString();
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getIsSetFunctionPresentation()", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}
	
	/**
	 * This function helps in getting the last argument value of the future function
	 * used by the isSet(...) function.
	 * 
	 * @return The name of the last future function argument.
	 */
	private String getArgumentFromFutureFunction() {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getArgumentFromFutureFunction()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		List args = fContext.getFutureFunction().getArguments();
		// This reads the last argument in the list, so it depends on call order. An empty list
		// throws IndexOutOfBoundsException.
		String argRef = ((EventPropertyStruct) args.get(args.size()-1)).getName();
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getArgumentFromFutureFunction()", "Method Ended - return value = " + argRef);} //$NON-NLS-1$ //$NON-NLS-2$
		return argRef;
	}
	
	/**
	 * This function is mainly used to add a new argument information to the current 
	 * future function arguments list.
	 * 
	 * @param argument The argument value to be added to the arguments list.
	 * @param type The argument type as string value.
	 * 
	 * @return A question sign followed by the new argument index, e.g. "?3".
	 */
	private String addArgumentToFutureFunction(String argument, String type) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addLongArgumentToFutureFunction(String argument = " + argument + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// fArgumentsIndex is bumped together with each addArgument call here and in getModelPath,
		// so "?n" is the 1-based position among arguments added through this generator. With two
		// already added, the next call returns "?3". It starts at 0 and is never reset in this
		// class.
		fContext.getFutureFunction().addArgument(new EventPropertyStruct(argument, type));
		fArgumentsIndex ++;
		String result = "?" + fArgumentsIndex; //$NON-NLS-1$
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addLongArgumentToFutureFunction(String argument = " + argument + ")", "Method Ended - return value = " + result);} //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}
	
	/**
	 * This function is similar to the addArgumentToFutureFunction(...) function, except
	 * that it does not append a new argument to the arguments list, instead it only replaces
	 * the name of the last argument and sets its type to boolean, and returns the reference 
	 * to this argument represented by question '?' mark.
	 * 
	 * @param argument The new argument value.
	 *  
	 * @return A question sign followed by the current argument index, e.g. "?3".
	 */
	private String replaceArgumentTypeToBooleanInFutureFunction(String argument) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addLongArgumentToFutureFunction(String argument = " + argument + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// The argument count does not change, so fArgumentsIndex is not incremented. The returned
		// "?n" still names the slot the operand already occupied.
		List args = fContext.getFutureFunction().getArguments();
		((EventPropertyStruct) args.get(args.size()-1)).setName(argument);
		((EventPropertyStruct) args.get(args.size()-1)).setType("boolean"); //$NON-NLS-1$
		
		String result = "?" + fArgumentsIndex; //$NON-NLS-1$
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "addLongArgumentToFutureFunction(String argument = " + argument + ")", "Method Ended - return value = " + result);} //$NON-NLS-1$ //$NON-NLS-2$
		return result;
		
	}

	/**
	 * This function is used to generate the EJB QL syntax of the containstext(...) functions.
	 * 
	 * @param argList The list of arguments in order as in the original function.
	 * 
	 * @return The EJB QL equivalent of the contains(...) function. For e.g. the input argument 
	 *         can be "x" and "ab", and the actual statement will be:
	 *              "( x LIKE CONCAT( '%', ( CONCAT( ab, '%' ) ) ) )"
	 */
	private String getContainsTextEJBQLPresentation(ArrayList argList) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getContainsTextEJBQLPresentation(ArrayList arguments = " + argList + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Argument 0 is the text searched and argument 1 the fragment; the fragment gets "%" on
		// both sides.
		String result =  new StringBuffer().append(OP_BR)
				.append((String) argList.get(0)).append(" LIKE CONCAT").append(OP_BR)  //$NON-NLS-1$
				.append("'%', ").append(OP_BR)  //$NON-NLS-1$
				.append("CONCAT").append(OP_BR).append((String) argList.get(1)).append(", '%'") //$NON-NLS-1$  //$NON-NLS-2$
				.append(CL_BR).append(CL_BR).append(CL_BR).append(CL_BR).toString();
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getContainsTextEJBQLPresentation(ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;						
	}

	/**
	 * This function is used to generate the EJB QL syntax of the startsWithText(...) function.
	 * 
	 * @param argList The list of arguments as passed in the original order
	 * 
	 * @return The En EJB QL syntax of the startWithText function, which looks like this: 
	 *         "( Input_str LIKE ( CONCAT( pattern, '%' ) ) )"
	 */
	private String getStartsWithTextEJBQLPresentation(ArrayList argList) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getStartsWithTextEJBQLPresentation(ArrayList arguments = " + argList + ")", "Method Started");} //$NON-NLS-1$ //$NON-NLS-2$
		
		// Only a trailing "%" is added, so argument 1 must match at the start of argument 0.
		String result = new StringBuffer().append(OP_BR).append((String) argList.get(0)).append(" LIKE ").append(OP_BR)  //$NON-NLS-1$
				.append("CONCAT").append(OP_BR).append((String) argList.get(1)).append(", '%'")  //$NON-NLS-1$ //$NON-NLS-2$
				.append(CL_BR).append(CL_BR).append(CL_BR).toString();
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getStartsWithTextEJBQLPresentation(ArrayList arguments = " + argList + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = " + result); //$NON-NLS-1$
		}
		return result;		
	}

	/**
	 * This function is used to generate an EJB QL syntax for the fraction from float functions. 
	 * 
	 * @param argList The list of arguments as passed in the original order
	 * 
	 * @return The En EJB QL syntax of the fraction from float function, 
	 *          which looks like this: "( Input_str - ( INTEGER( Input_str ) ) )".
	 */
	private String getFracFromFloatEJBQLPresentation(ArrayList argList) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFracFromFloatEJBQLPresentation(ArrayList arguments = " + argList + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// The argument text appears twice. Example: 3.75 gives "( 3.75 - ( INTEGER( 3.75 ) ) )",
		// which evaluates to 0.75.
		String result = new StringBuffer().append(OP_BR).append((String) argList.get(0))
				.append(" - ").append(OP_BR).append("INTEGER").append(OP_BR).append((String) //$NON-NLS-1$ //$NON-NLS-2$
						argList.get(0)).append(CL_BR).append(CL_BR).append(CL_BR).toString();
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getFracFromFloatEJBQLPresentation(ArrayList arguments = " + argList + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;		
	}

	/**
	 * This is just a helper function used to concat a list of arguments with a prefix operator. 
	 * For example for the INTEGER and ABS() functions.
	 * 
	 * @param argList A list of arguments.
	 * @param funcName The prefix operator.
	 * 
	 * @return The concatenation of arguments, e.g. "( ABS( -0.7 ) )".
	 */
	private String concatArguments(ArrayList argList, String funcName) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"concatArguments(ArrayList arguments = " + argList + ", String funcName = " + funcName + ")", "Method Started");} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		// Arguments are joined with a bare comma and wrapped twice. ["a","b"] with CONCAT gives "(
		// CONCAT( a,b ) )", and an empty list with ABS gives "( ABS(  ) )".
		int size = argList.size();
		StringBuffer args = new StringBuffer();
		for ( int i=0; i<size; i++ ) {
			args = args.append((String) argList.get(i));
			if (i < size - 1) {
				args = args.append(","); //$NON-NLS-1$
			}
		} 
		String result = new StringBuffer().append(OP_BR).append(funcName).append(OP_BR).append(args.toString())
				.append(CL_BR).append(CL_BR).toString();
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"concatArguments(ArrayList arguments = " + argList + ", String funcName = " + funcName + ")", "Method Ended - return value = " + result);} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	// ========================================================================================
	// Comparison expressions
	// ========================================================================================	
	
	public String getComparisonOperand(ComparisonOperator operator)
			throws IllegalExpressionModel {
		// Operator codes map as follows: 0 =, 1 <>, 2 <, 3 <=, 4 >, 5 >=. Codes 6 and 7 render the
		// same as 4 and 2. Any other code is logged and throws IllegalExpressionModel.
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getComparisonOperand(ComparisonOperator operator = " + operator + ")", "Method Started");} //$NON-NLS-1$ //$NON-NLS-2$
		
		// check equal (=)
		if (operator.getValue() == 0) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getComparisonOperand(ComparisonOperator operator = " + operator + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = ="); //$NON-NLS-1$
			}
			return "="; //$NON-NLS-1$
		}		
		if (operator.getValue() == 4) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getComparisonOperand(ComparisonOperator operator = " + operator + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = >"); //$NON-NLS-1$
			}
			return ">"; //$NON-NLS-1$
		}
		if (operator.getValue() == 5) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getComparisonOperand(ComparisonOperator operator = " + operator + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = >="); //$NON-NLS-1$
			}
			return ">="; //$NON-NLS-1$
		}
		if (operator.getValue() == 2) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getComparisonOperand(ComparisonOperator operator = " + operator + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = <"); //$NON-NLS-1$
			}
			return "<"; //$NON-NLS-1$
		}
		if (operator.getValue() == 3) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getComparisonOperand(ComparisonOperator operator = " + operator + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = <="); //$NON-NLS-1$
			}
			return "<="; //$NON-NLS-1$
		}
		if (operator.getValue() == 1) {		
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getComparisonOperand(ComparisonOperator operator = " + operator + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = <>"); //$NON-NLS-1$
			}
			return "<>"; //$NON-NLS-1$
		}
		if (operator.getValue() == 6) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getComparisonOperand(ComparisonOperator operator = " + operator + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = >"); //$NON-NLS-1$
			}
			return ">"; //$NON-NLS-1$
		}
		if (operator.getValue() == 7) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getComparisonOperand(ComparisonOperator operator = " + operator + ")", //$NON-NLS-1$ //$NON-NLS-2$
					"Method Ended - return value = <"); //$NON-NLS-1$
			}
			return "<"; //$NON-NLS-1$
		}
		if (logger.isLoggable(WsLevel.SEVERE)) {
	    	logger.logp(WsLevel.SEVERE, "CMPSpecificGen", "getComparisonOperand(ComparisonOperator operator)", //$NON-NLS-1$ //$NON-NLS-2$
				"Bsev.0007", new Object[] {operator == null ? null : operator.getValue() + ""});   //$NON-NLS-1$ //$NON-NLS-2$
		}
		throw new IllegalExpressionModel(
					"CMPSpecificGen: The operator in the expression is an unknown operator, expecting: > >= < <= !=, but found : " //$NON-NLS-1$
					+ (operator == null ? null : operator.getValue() + "")); //$NON-NLS-1$
	}

	public String getBinaryLogicalOperator(LogicalBooleanOperator operator)
			throws IllegalExpressionModel {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getBinaryLogicalOperator(LogicalBooleanOperator operator = " + operator + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Code 0 gives AND and code 1 gives OR; anything else throws.
		if (operator.getValue() == 0) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getBinaryLogicalOperator(LogicalBooleanOperator operator = " + operator + ")", "Method Ended - return value = AND"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return "AND"; //$NON-NLS-1$
		} 
		if (operator.getValue() == 1) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getBinaryLogicalOperator(LogicalBooleanOperator operator = " + operator + ")", "Method Ended - return value = OR"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return "OR"; //$NON-NLS-1$
		}
		if (logger.isLoggable(WsLevel.SEVERE)) {
	    	logger.logp(WsLevel.SEVERE, "CMPSpecificGen",  //$NON-NLS-1$
				"getBinaryLogicalOperator(LogicalBooleanOperator operator)", //$NON-NLS-1$
				"Bsev.0008", new Object[] {operator == null ? null : operator.getValue() + ""});   //$NON-NLS-1$ //$NON-NLS-2$
		}
		throw new IllegalExpressionModel(
				"CMPSpecificGen: The operator in the expresssion is an unknown expression, expecting: && ||, but found : " //$NON-NLS-1$
				+ (operator == null ? null : operator.getValue() + "")); //$NON-NLS-1$
	}
	
	/**
	 * generate EJB QL algorithmic expressions: + - / * MOD
	 * 
	 * @param firstOperand first operand
	 * @param secondOperand second operand
	 * @param operator algorithmic operator
	 * @param dataType operator's data type
	 * 
	 * @return generated expression
	 * @throws IllegalExpressionModel
	 */
	public String getBinaryNumericExpression(String firstOperand, String secondOperand, String operator, String dataType) 
			throws IllegalExpressionModel {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getBinaryNumericExpression(String firstOperand = "  //$NON-NLS-1$
				+ firstOperand + ", String secondOperand = " + secondOperand + ", String operator = " + operator + ")", "Method Started");}  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		if ( firstOperand == null || secondOperand == null || operator == null ) {
			if ( logger.isLoggable(WsLevel.SEVERE) ) {
		    	logger.logp(WsLevel.SEVERE, "CMPSpecificGen",  //$NON-NLS-1$
		    		"getBinaryNumericExpression(String firstOperand, String secondOperand, String operator)", //$NON-NLS-1$
		    		"Bsev.0009", new Object[] {firstOperand , secondOperand, operator}); //$NON-NLS-1$
			}
			throw new IllegalExpressionModel("CMPSpecificGen: one of the operands or the operator of the " + //$NON-NLS-1$
					"binary numeric expression is null. firstOperand = " + firstOperand + //$NON-NLS-1$
					"  secondOperand = " + secondOperand + "  operator = " + operator); //$NON-NLS-1$ //$NON-NLS-1$ 
		}
		
		// MOD renders as a function, "( MOD( a, b ) )". Every other operator renders infix, "( a +
		// b )".
		if ( operator.equals(MOD_OPERATOR)) {
			// it is a MOD function type
			String result = new StringBuffer().append(OP_BR).append(operator).append(OP_BR).append(firstOperand)
					.append(", ").append(secondOperand).append(CL_BR).append(CL_BR).toString();
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getBinaryNumericExpression(String firstOperand = "  //$NON-NLS-1$
					+ firstOperand + ", String secondOperand = " + secondOperand + ", String operator = " + operator + ")", "Method Ended - return value = " + result);			 //$NON-NLS-4$
			}
			return result;						
		} else {
			String result = new StringBuffer().append(OP_BR).append(firstOperand).append(" ").append(operator).append(" ").append(secondOperand).append(CL_BR).toString(); 
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen", "getBinaryNumericExpression(String firstOperand = "  //$NON-NLS-1$
					+ firstOperand + ", String secondOperand = " + secondOperand + ", String operator = " + operator + ")", "Method Ended - return value = " + result);} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return result;						
		}
	}
	
	/**
	 * generate EJB QL comparison expression.
	 * 
	 * @param firstOperand first operand
	 * @param secondOperand second operand
	 * @param operator comparison operator
	 * @param dataType operand's data type
	 * @param context the current context
	 * 
	 * @return generated comparison expression
	 */
	public String getComparisonExpression(String firstOperand, String secondOperand, String operator, int dataType, IOMContext context) 
			throws IllegalExpressionModel {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
				"getComparisonExpression(String firstOperand = " + firstOperand + ", String secondOperand = " + secondOperand 
				+ ", String operator = " + operator + ", int type = " + dataType + ", IOMContext context = " + 
				context.getJavaName() + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		// on a correlation predicate the operands are taken from the stack
		if ( context.getFutureFunction().getIsCorrelationPredicate() ) {
			// In a correlation predicate the passed-in operands are ignored and taken from fStack
			// instead. Every operand generator pushes its text while the predicate flag is set, so
			// the top entry is the right operand and the entry below it the left. For example,
			// bottom-to-top ["$TABLE_ALIAS$.amount", "?2"] with "=" gives "( $TABLE_ALIAS$.amount
			// = ?2 )". Fewer than two entries throws EmptyStackException.
			secondOperand = (String) fStack.pop();
			firstOperand = (String) fStack.pop();
		}
		
		if ( firstOperand == null || secondOperand == null || operator == null ) {
			if ( logger.isLoggable(WsLevel.SEVERE) ) {
		    	logger.logp(WsLevel.SEVERE, "CMPSpecificGen",  //$NON-NLS-1$
		    		"getComparisonExpression(String firstOperand, String secondOperand, String operator, int type, IOMContext context", //$NON-NLS-1$
		    		"Bsev.0010", new Object[] {firstOperand , secondOperand, operator}); //$NON-NLS-1$
			}
			throw new IllegalExpressionModel("CMPSpecificGen: one of the operands or the operator of the " + //$NON-NLS-1$
					"comparison expression is null. firstOperand = " + firstOperand + //$NON-NLS-1$
					"  secondOperand = " + secondOperand + "  operator = " + operator); //$NON-NLS-1$ //$NON-NLS-1$
		}
			
		// Boolean operands still carry their tokens at this point. The replacements below remove
		// the tokens instead of resolving them, so a boolean is compared bare: "$(
		// $$TABLE_ALIAS$.flag$ = TRUE$$ )$" becomes "$TABLE_ALIAS$.flag", and a true literal
		// becomes TRUE.
		String result = new StringBuffer().append(OP_BR).append(firstOperand).append(" ").append(operator).append(" ") 
			.append(secondOperand).append(CL_BR).toString();
		// strip the boolean tokens from the comparison operands
		result = StringUtil.replace(result, TRUE_CONDITION_TOKEN, "");  //$NON-NLS-1$
		result = StringUtil.replace(result, CL_BR_TOKEN, ""); //$NON-NLS-1$
		result = StringUtil.replace(result, OP_BR_TOKEN, ""); //$NON-NLS-1$
		
		if ( context.getFutureFunction().getIsCorrelationPredicate() ) {
			
			// The finished comparison takes the place of its two operands on fStack, so an
			// enclosing AND or OR can pop it as one operand. Every call returns a complete query
			// over all conditions currently on the stack. The outermost call's result is the one
			// that covers the whole predicate.
			fStack.push(result);
			String eventQuery = constructCorrelationPredicateQuery();
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getComparisonExpression(String firstOperand = " + firstOperand + ", String secondOperand = " + secondOperand 
					+ ", String operator = " + operator + ", int type = " + dataType + ", IOMContext context = " + 
					context.getJavaName() + ")", "Method Ended - return value = " + eventQuery); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return eventQuery;
		
		} else {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getComparisonExpression(String firstOperand = " + firstOperand + ", String secondOperand = " + secondOperand 
					+ ", String operator = " + operator + ", int type = " + dataType + ", IOMContext context = " + 
					context.getJavaName() + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return result;
		}		
	}

	/**
	 * generate logical boolean compare expression: AND OR
	 * 
	 * @param firstOperand first operand
	 * @param secondOperand second operand
	 * @param operator logical boolean operator
	 * @param context the current context
	 * 
	 * @return generated logical boolean compare expression
	 */	 	  
	public String getBinaryLogicalBooleanExpression(String firstOperand, String secondOperand, String operator, IOMContext context) 
			throws IllegalExpressionModel {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getBinaryLogicalBooleanExpression(String firstOperand = " //$NON-NLS-1$ //$NON-NLS-2$
				+ firstOperand + ", String secondOperand = " + secondOperand + ", String operator = " + operator + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				", IOMContext context = " + context.getJavaName() + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$			
		}
		
		// on a correlation predicate the operands are taken from the stack
		if ( context.getFutureFunction().getIsCorrelationPredicate() ) {
			// These pops take the two conditions pushed by the nested comparisons or logical
			// expressions, with the right operand on top.
			secondOperand = (String) fStack.pop();
			firstOperand = (String) fStack.pop();
		}
			
		if ( firstOperand == null || secondOperand == null || operator == null ) {
			if ( logger.isLoggable(WsLevel.SEVERE) ) {
		    	logger.logp(WsLevel.SEVERE, "CMPSpecificGen",  //$NON-NLS-1$
					"getBinaryLogicalBooleanExpression(String firstOperand, String secondOperand, String operator, IOMContext context)", //$NON-NLS-1$
					"Bsev.0011", new Object[] {firstOperand, secondOperand, operator}); //$NON-NLS-1$
			}
			throw new IllegalExpressionModel("CMPSpecificGen: one of the operands or the operator of the " + //$NON-NLS-1$
					"binary Logical expression is null. firstOperand = " + firstOperand + //$NON-NLS-1$
					"  secondOperand = " + secondOperand + "  operator = " + operator); //$NON-NLS-1$ //$NON-NLS-1$ 
		}
		
		// Here, unlike in comparisons, operands keep their boolean meaning, so the tokens are
		// resolved rather than removed. A bare boolean metric becomes "( $TABLE_ALIAS$.flag = TRUE
		// )" and a true literal becomes "( TRUE = TRUE )".
		String result = new StringBuffer().append(OP_BR).append(firstOperand).append(" ").append(operator)
				.append(" ").append(secondOperand).append(CL_BR).toString(); 
		// replace the boolean tokens by their EJB QL form
		result = StringUtil.replace(result, TRUE_CONDITION_TOKEN, ACTUAL_TRUE_CONDITION);
		result = StringUtil.replace(result, CL_BR_TOKEN, CL_BR);
		result = StringUtil.replace(result, OP_BR_TOKEN, OP_BR);
		
		if ( context.getFutureFunction().getIsCorrelationPredicate() ) {
			// The combined condition replaces its two operands on the stack, the same rule as for
			// comparisons.
			fStack.push(result);				
			String eventQuery = constructCorrelationPredicateQuery();	
			
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getBinaryLogicalBooleanExpression(String firstOperand = " + firstOperand + ", String secondOperand = " + //$NON-NLS-1$ //$NON-NLS-2$
					secondOperand + ", String operator = " + operator + ", IOMContext context = " + //$NON-NLS-1$ //$NON-NLS-2$
					context.getJavaName() + ")", //$NON-NLS-1$
					"Method Ended - return value = " + eventQuery); //$NON-NLS-1$
			}
			return eventQuery;
			
		} else {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getBinaryLogicalBooleanExpression(String firstOperand = " + firstOperand + ", String secondOperand = " + //$NON-NLS-1$ //$NON-NLS-2$
					secondOperand + ", String operator = " + operator + ", IOMContext context = " + //$NON-NLS-1$ //$NON-NLS-2$
					context.getJavaName() + ")", //$NON-NLS-1$
					"Method Ended - return value = " + result); //$NON-NLS-1$
			}
			return result;
		}
	}
	
	/**
	 * This is just a helper method used to construct correlation predicate expressions. 
	 * It joins all the expressions currently on the stack with AND into the where
	 * clause of the query over the non terminated instances.
	 * 
	 * @return The EJB QL query string to be used for the correlation predicate.
	 */
	private String constructCorrelationPredicateQuery() {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "constructCorrelationPredicateQuery()", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		StringBuffer query;
		StringBuffer conditions = new StringBuffer();
		// The stack is cloned so that joining the conditions does not consume it; the entries stay
		// available for the enclosing expression. Conditions are joined starting from the top, so
		// bottom-to-top ["A", "B"] gives "B AND A".
		Stack copyStack = (Stack) fStack.clone();
		int stackSize = copyStack.size();
		
		for ( int i=0; i<stackSize; i++ ) {
			if ( i != 0 ) {
				conditions.append(" AND "); //$NON-NLS-1$
			}
			conditions.append(copyStack.pop());
		}
		
		// Correlation queries use the fixed alias "o", and TABLE_ALIAS_TOKEN is replaced by "o" at
		// the end. Only rows whose mci_termination_time is 0 qualify. Example: "SELECT object(o)
		// FROM S o WHERE ( o.mci_termination_time = 0 ) AND ( o.amount = ?2 )".
		query = new StringBuffer("SELECT object(o) FROM ").append(((CMPObservationModelGen) fOMGenerator).getAbstractSchemaName(fContext)).append(" o");  //$NON-NLS-1$ //$NON-NLS-2$		
		query.append(" WHERE ").append( OP_BR).append("o.").append(     //$NON-NLS-1$ //$NON-NLS-2$
				"mci_termination_time").append(" = ").append("0 )");		 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			
		if ( conditions != null ) {
			query.append(" AND ").append(conditions); //$NON-NLS-1$
		}
		
		// If we have activity name we then have to add it
		if ( fContext.isActivity() ) {
			// The condition is built once and cached in fActivityNameCondition. The quoted
			// business name is therefore added as a future argument only on the first correlation
			// query, and later queries reuse the same "?n" instead of adding one argument per
			// comparison.
			if ( fActivityNameCondition == null ) {
				IOMMetric metric = fContext.getMetric(fContext.getActivityBusinessMetricName());
				String cmpFieldName = CMPHelper.getCMPFieldName( metric.getJavaName() ); 
				// Renders as "( o.<field> = ?n )", where <field> is the CMP field of the activity
				// business metric and ?n is a String argument holding the quoted business name.
				fActivityNameCondition = new StringBuffer().append(OP_BR).append("o.").append(cmpFieldName).append(" = "). //$NON-NLS-1$ //$NON-NLS-2$
						append(addArgumentToFutureFunction("\"" + fContext.getActivityBusinessName() + "\"", "String")). //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
						append(CL_BR).toString();
			}
			query.append(" AND ").append(fActivityNameCondition); //$NON-NLS-1$
		}		
		//Replace table alias with the correct table alias letter "o"
		String eventQuery = StringUtil.replace(query.toString(), TABLE_ALIAS_TOKEN, "o"); //$NON-NLS-1$
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "constructCorrelationPredicateQuery()", "Method Ended - return value = " + eventQuery); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return eventQuery;
	}
	
	
	/**
	 * generate a NOT expression
	 * 
	 * @param expression expression that surrounded by NOT: not(expression)
	 * 
	 * @return NOT expression
	 */ 
	public String getNotExpression(String expression) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getNotExpression(String exp = " + expression + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String result = new StringBuffer().append(OP_BR).append("NOT").append(" ").append(expression).append(CL_BR).toString(); 
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getNotExpression(String exp = " + expression + ")", "Method Ended - return value = " + result);} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;		 						
	}

	/**
	 * generate a negation expression
	 * 
	 * @param expression sub-expression that surrounded by -: -(expression)
	 * 
	 * @return negation expression
	 */
	public String getNegationExpression(String expression) {	
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getNegationExpression(String exp = " + expression + ")", "Method Started");} //$NON-NLS-1$ //$NON-NLS-2$
		
		String result = new StringBuffer().append(OP_BR).append("-").append(expression).append(CL_BR).toString(); 
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getNegationExpression(String exp = " + expression + ")", "Method Ended - return value = " + result);} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;		 
	}

	/**
	 * get EJB QL mathimatical operator: + - * / MOD
	 * 
	 * @param operator the mathimatical operator
	 * 
	 * @return EJB QL meathimatical operator
	 * @throws IllegalExpressionModel
	 */
	public String getBinaryMathimaticalOperator(BinaryMathematicalOperator operator) throws IllegalExpressionModel {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
				"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = " + operator + ")", "Method Started"); //$NON-NLS-1$  //$NON-NLS-2$ 
		}
		
		// Codes map as follows: 0 +, 1 -, 2 *, 3 /, 4 MOD. The MOD text is what
		// getBinaryNumericExpression checks for.
		if (operator.getValue() == 0) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = " + operator + ")", "Method Ended - return value = +"); //$NON-NLS-1$  //$NON-NLS-2$ 
			}
			return "+"; //$NON-NLS-1$
			
		} else if (operator.getValue() == 3) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = " + operator + ")", "Method Ended - return value = /"); //$NON-NLS-1$  //$NON-NLS-2$ 
			}
			return "/"; //$NON-NLS-1$
			
		} else if (operator.getValue() == 4) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = " + operator + ")", "Method Ended - return value = MOD"); //$NON-NLS-1$  //$NON-NLS-2$ 
			}
			return "MOD"; //$NON-NLS-1$
			
		} else if (operator.getValue() == 2) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = " + operator + ")", "Method Ended - return value = *"); //$NON-NLS-1$  //$NON-NLS-2$ 
			}
			return "*"; //$NON-NLS-1$
			
		} else if  (operator.getValue() == 1) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = " + operator + ")", "Method Ended - return value = -"); //$NON-NLS-1$  //$NON-NLS-2$ 
			}
			return "-"; //$NON-NLS-1$
			
		} else if (logger.isLoggable(WsLevel.SEVERE)) {
	    	logger.logp(WsLevel.SEVERE, "CMPSpecificGen",  //$NON-NLS-1$
	    		"getBinaryMathimaticalOperator( BinaryMathematicalOperator operator)", //$NON-NLS-1$
	    		"Bsev.0012", new Object[] {operator == null ? null : operator.getValue() + ""});   //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// The SEVERE log sits in the else-if chain, but this throw follows it. An unknown code
		// therefore throws whether or not SEVERE logging is on.
		throw new IllegalExpressionModel(
				"CMPSpecificGen: The operator in the expresssion is an unknown expression, expecting: + - / % * , but found : " + //$NON-NLS-1$
				(operator == null ? null : operator.getValue() + "")); //$NON-NLS-1$
	}

	public String getStringLiteralExpression(StringLiteralExpression exp) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getStringLiteralExpression(StringLiteralExpression exp = " + exp + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String result = new StringBuffer().append("'").append(exp.getStringSymbol()).append("'").toString();   //$NON-NLS-1$ //$NON-NLS-2$
		// Every literal generator pushes its text while the correlation predicate flag is set, so
		// comparisons find both operands on fStack. Example: abc renders as 'abc'.
		if ( fContext.getFutureFunction().getIsCorrelationPredicate() ) {
			fStack.push(result);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getStringLiteralExpression(StringLiteralExpression exp = " + exp + ")", "Method Ended - return value = " + result);} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	public String getBooleanLiteralExpression(Boolean boo) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getBooleanLiteralExpression(Boolean state = " + boo + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String result = null;
		if ( boo.booleanValue() ) {
			// True and false literals carry the same tokens as boolean metrics, for example "$(
			// $TRUE$ = TRUE$$ )$". In a comparison this reduces to TRUE, and in a logical
			// expression to "( TRUE = TRUE )".
			result = new StringBuffer().append(OP_BR_TOKEN).append("TRUE").append(TRUE_CONDITION_TOKEN).append(CL_BR_TOKEN).toString(); //$NON-NLS-1$
		} else {
			result = new StringBuffer().append(OP_BR_TOKEN).append("FALSE").append(TRUE_CONDITION_TOKEN).append(CL_BR_TOKEN).toString(); //$NON-NLS-1$
		}	
		if ( fContext.getFutureFunction().getIsCorrelationPredicate() ) {
			fStack.push(result);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getBooleanLiteralExpression(Boolean state = " + boo + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}

	/**
	 * 
	 * @param metricRef the model path metric
	 * @param context the current context
	 * @return the EJB QL path of the metric
	 */
	public String getModelPathMetricRef(MetricDefinition metricRef, IOMContext context) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getModelPathMetricRef(MetricDefinition metric = " + metricRef + ", IOMContext context = " + context.getJavaName() + ")", "Method Started");			  //$NON-NLS-3$ 
		}
		IOMContext metricContext = context.getOwningModel().getContext( metricRef.getMonitoringContextDefinition().getName() );
		IOMMetric iModel = metricContext.getMetric(metricRef.getName());
		
		String result = getMetricRelationPath(context, metricContext, iModel);
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getModelPathMetricRef(MetricDefinition metric = " + metricRef + ", IOMContext context = " + context.getJavaName() + ")",  //$NON-NLS-3$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
					"Method Ended - return value = " + result);} //$NON-NLS-1$
		return result;
	}
	
	/**
	 * Used by getModelPathMetricRef(MetricDefinition metricRef, IOMContext context)
	 * and also by getModelPathKeyRef(KeyDefinition keyRef, IOMContext context)
	 * @param context The context of the current event dispatcher function, where the data is requsted 
	 * @param metricContext The context where the metric lives on
	 * @param iMetric The IOMMetric class representing the metric needed
	 * @return The metric path relation and or expressions
	 */
	private String getMetricRelationPath(IOMContext context, IOMContext metricContext, IOMMetric iMetric) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getMetricRelationPath(IOMContext context = " + context + ", IOMContext metricContext = " + //$NON-NLS-1$ //$NON-NLS-2$
					metricContext + ", IOMMetric iMetric = " + iMetric + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String cmpFieldName = CMPHelper.getCMPFieldName(iMetric.getJavaName());
		
		StringBuffer buffer = new StringBuffer();
		// boolean types need the TRUE operator in the boolean form for the expresions
		if ( iMetric.getJavaType().toLowerCase().indexOf("boolean") != -1 ) { //$NON-NLS-1$
			// A boolean metric is one whose Java type name contains "boolean" in any case, so both
			// boolean and Boolean match. It is wrapped in tokens so that later steps can render it
			// either as "( x = TRUE )" in logical expressions or bare in comparisons.
			buffer.append(OP_BR_TOKEN);
		}
		
		buffer.append(getElementPrefix(context, metricContext))
				.append(".").append(cmpFieldName); //$NON-NLS-1$
			
		if ( iMetric.getJavaType().toLowerCase().indexOf("boolean") != -1 ) { //$NON-NLS-1$
			buffer.append(TRUE_CONDITION_TOKEN);
			buffer.append(CL_BR_TOKEN);
		}
		
		// The path is pushed so a following comparison or logical expression can pop it as an
		// operand. Comparisons pop exactly two entries, so every operand must leave exactly one.
		if ( context.getFutureFunction().getIsCorrelationPredicate() ) {			
			// Pushing this expression so that it is processed if a 
			// comparison expression is following this expression
			fStack.push(buffer.toString());
		}
		
		String result = buffer.toString();
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getMetricRelationPath(IOMContext context = " + context + ", IOMContext metricContext = " + //$NON-NLS-1$ //$NON-NLS-2$
					metricContext + ", IOMMetric iMetric = " + iMetric + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}
	
	/**
	 * Simple common method to return the correct EJB QL prefix of an element, i.e. 
	 * a relation alias, '$TABLE_ALIAS$.(RelationshipPathName)' or '$TABLE_ALIAS$'.
	 */
	private String getElementPrefix(IOMContext context, IOMContext elementContext) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
				"getElementPrefix(IOMContext context = " + context + ", IOMContext elementContext = " + elementContext + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		IOMPathExpr iPathExpr = context.getRelationshipPath(elementContext.getName());
		String relationPath = iPathExpr.getCMPPathExpr();
		StringBuffer buffer = new StringBuffer();
		
		String relationAlias;
		// There are three cases. An empty path means the element is in the query's own table, so
		// the bare alias token is used. A parent path is navigated directly off the alias. Any
		// other path goes through a cN alias declared in the FROM clause.
		if ( !relationPath.equals("") ) { //$NON-NLS-1$
			if (!iPathExpr.isParent()) {
				relationAlias = null;
				
				// A non-parent relation needs a collection member declaration in the FROM clause.
				// It is registered once per relation path while pending, so repeated references
				// within one query share one alias. fRelationAliasIndex is never reset, so aliases
				// run c1, c2 and so on without repeating.
				if ( !fRelationFromClause.containsKey(relationPath) ) {
					// Typically should be something like 'c1' 
					relationAlias = new StringBuffer().append("c").append(++fRelationAliasIndex).toString(); //$NON-NLS-1$
					
					// Should look like this "IN( $TABLE_ALIAS$.relationPath ) c1"
					fRelationFromClause.put(relationPath, new RelationFromClauseStruct(relationAlias, 
							new StringBuffer().append("IN( ").append(TABLE_ALIAS_TOKEN).append(".") //$NON-NLS-1$ //$NON-NLS-2$
							.append(relationPath).append( " ) ").append(relationAlias).toString())); //$NON-NLS-1$
					
				} else {
					RelationFromClauseStruct temp = (RelationFromClauseStruct) fRelationFromClause.get(relationPath);
					relationAlias = temp.getAlias();
				}
				
				// If we have an activity name we then have to add it because 
				// we have another inner loop.
				if ( elementContext.isActivity() ) {
					// The activity name condition is tied to the relation alias just chosen, so it
					// filters the rows reached through that alias.
					addActivityNameWhereCondition(elementContext, relationAlias);
				}
				buffer.append(relationAlias);
			} else {
				// A parent relation is reached as a path off the query alias and needs no FROM
				// entry.
				buffer.append(TABLE_ALIAS_TOKEN).append(".").append(relationPath); //$NON-NLS-1$
			}
			
		} else {
			// In this case we are using the table alias for the current element
			buffer.append(TABLE_ALIAS_TOKEN);
		}
		
		String result = buffer.toString();
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
				"getElementPrefix(IOMContext context = " + context + ", IOMContext elementContext = " + elementContext + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}

	/**
	 * Simple helper method used for the where clause used for the activity name purpose.
	 * The context's activity name condition on the given relation alias is recorded once 
	 * per activity name, to be added to the where clause of the next built query.
	 *  
	 * @param context The context object containing the activity name.
	 * @param relationAlias The generated relation alias for this table.
	 */
	private void addActivityNameWhereCondition(IOMContext context, String relationAlias) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
				"addActivityNameWhereCondition(IOMContext context = " + context + ", String relationAlias = " + relationAlias + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		IOMMetric metric = context.getMetric(context.getActivityBusinessMetricName());
		String actName = context.getActivityBusinessName();
		// Only the first condition for each activity name is kept until the next query consumes
		// the map; another alias with the same name adds nothing. Example: "( c1.<field> = 'A' )".
		if ( !fActivityWhereClause.containsKey(actName) ) {
			fActivityWhereClause.put(actName, 
					new StringBuffer().append(OP_BR).append(relationAlias)
					.append(".").append(CMPHelper.getCMPFieldName( metric.getJavaName() ))  //$NON-NLS-1$
					.append(" = '").append(actName).append("'").append(CL_BR).toString()); //$NON-NLS-1$ //$NON-NLS-2$			
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"addActivityNameWhereCondition(IOMContext context = " + context + ", String relationAlias = " + relationAlias + ")", "Method Ended");}  //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	public String getModelPathKeyRef(KeyDefinition keyDef, IOMContext context) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getModelPathKeyRef(KeyDefinition metric = " + keyDef + ", IOMContext context = " + context.getJavaName() + ")", "Method Started");			  //$NON-NLS-3$ 
		}
		
		IOMContext keyContext = context.getOwningModel().getContext( keyDef.getMonitoringContextDefinition().getName() );
		IOMMetric iModel = keyContext.getMetric(keyDef.getName());
		
		String result = getMetricRelationPath(context, keyContext, iModel);
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getModelPathKeyRef(KeyDefinition metric = " + keyDef + ", IOMContext context = " + context.getJavaName() + ")", //$NON-NLS-3$ //$NON-NLS-6$ //$NON-NLS-7$
					"Method Ended - return value = " + result); //$NON-NLS-1$
		}
		return result;
	}

	public String getModelPathCounterRef(CounterDefinition counterDef, IOMContext context) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getModelPathCounterRef(CounterDefinition counter = " + counterDef + ", IOMContext context = " + context.getJavaName() + ")", "Method Started");} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		IOMContext counterContext = context.getOwningModel().getContext( counterDef.getMonitoringContextDefinition().getName() );
		
		String cmpFieldName = CMPHelper.getCMPFieldName(counterContext.getCounter(counterDef.getName()).getJavaName());
		
		StringBuffer buffer = new StringBuffer();
		buffer.append(getElementPrefix(context, counterContext))
				.append(".").append(cmpFieldName); //$NON-NLS-1$
		String result = buffer.toString();
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getModelPathCounterRef(CounterDefinition counter = " + counterDef + ", IOMContext context = " + //$NON-NLS-1$ //$NON-NLS-2$
					context.getJavaName() + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return result;
	}

	public String getModelPathTimerRef(TimerDefinition timerDef, IOMContext context) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getModelPathTimerRef(TimerDefinition timer = " + timerDef + ", IOMContext context = " + context.getJavaName() + ")", "Method Started");} //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		IOMContext timerContext = context.getOwningModel().getContext( timerDef.getMonitoringContextDefinition().getName() );
		IOMTimer iTimer = timerContext.getTimer(timerDef.getName());
		
		String attributeName = iTimer.getJavaName();
		context.getRelationshipPath(timerContext.getName()).getCMPPathExpr();
		
		String prefix = getElementPrefix(context, timerContext);
		String snapshotFunc = new StringBuffer().append(prefix).append(".snapshot").append(attributeName).toString(); //$NON-NLS-1$
		String accumedFunc = new StringBuffer().append(prefix).append(".accumulated").append(attributeName).toString(); //$NON-NLS-1$
		String counterFunc = new StringBuffer().append(prefix).append(".counter").append(attributeName).toString(); //$NON-NLS-1$
		
		// This builds "( ( ( ?n - P.snapshotT ) * P.counterT ) + P.accumulatedT )", where the
		// multiplication appears only for accumulated timers. ?n is a new long argument holding
		// the event's CBE creation time. Example: ?n 1000, snapshot 400, counter 1, accumulated
		// 250 gives 850; with counter 0, only 250 remains. Every timer reference adds another
		// argument.
		StringBuffer buffer = new StringBuffer(new StringBuffer().append(OP_BR).append(OP_BR).append(OP_BR) 
				.append(addArgumentToFutureFunction("currentEvent.getCBECreationTime()", "long")).append(" - ").append(snapshotFunc).append(CL_BR).toString());		 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if ( iTimer.isAccumulated() ) {
			buffer.append(" * ").append(counterFunc); //$NON-NLS-1$
		}
		buffer.append(new StringBuffer().append(" ) + ").append(accumedFunc).append(" )").toString()); //$NON-NLS-1$  //$NON-NLS-2$
		
		String result = buffer.toString();
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getModelPathTimerRef(TimerDefinition timer = " + timerDef + ", IOMContext context = " + context.getJavaName() + //$NON-NLS-1$ //$NON-NLS-2$
					")", "Method Ended - return value = " + result); //$NON-NLS-1$
		}
		
		return result;
	}

	/** 
	 * This method adds the current event property access for an attribute element as a new
	 * future function argument and returns the reference to that argument.
	 * 
	 * @param stepIndex If the cbe is a array property indexing is supported by adding the current 
	 *        index number, maintained by the navigator.
	 * @param functionType The path attribute is a string, numeric, boolean, or date value
	 * @param attributeName The attribute name itself for which the cbe property has to be sealed.
	 * @param isCollection The collection flag passed as byte to the property access.
	 * @param isExtension If true only the quoted attribute name is used as argument.
	 * @return The argument reference, e.g. "?3". The argument itself is either '"{attributeName}"' or
	 *         'currentEvent.get{functionType}CbeProperty("{attributeName}"[,{stepIndex}],(byte){isCollection})'
	 */
	protected StringBuffer getModelPath(String stepIndex, String functionType, StringBuffer attributeName, byte isCollection, boolean isExtension) throws IllegalExpressionModel {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
					"getModelPath(String stepIndex = " + stepIndex + ", String functionType = " + functionType + 
					", StringBuffer extensionName = " + attributeName + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		String keyToReturn = null;
		// An extension attribute passes only its quoted name as the argument, for example "x"
		// including the quotes.
		if ( isExtension ) {
			keyToReturn = "\"" + attributeName + "\"";   //$NON-NLS-1$ //$NON-NLS-2$
		} else { 
			String temp = "currentEvent.get" + functionType + "CbeProperty("; //$NON-NLS-1$ //$NON-NLS-2$
			temp = temp + "\"" + attributeName + "\""; //$NON-NLS-1$ //$NON-NLS-2$
			if ( stepIndex != null ) {
				temp = temp + "," + stepIndex; //$NON-NLS-1$
			}
			// Example: functionType String, attribute x, stepIndex 2 and isCollection 0 give
			// currentEvent.getStringCbeProperty("x",2,(byte)0). With a null stepIndex, the index
			// part is left out.
			keyToReturn = temp + ",(byte)" + isCollection + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// The argument type comes from JavaTypeMapper for functionType. The counter below moves
		// with this addArgument call, just as in addArgumentToFutureFunction.
		fContext.getFutureFunction().addArgument(
				new EventPropertyStruct(keyToReturn, JavaTypeMapper.mapJavaTypeForEvent(functionType.toString())));
		fArgumentsIndex ++;
		keyToReturn = "?" + fArgumentsIndex; //$NON-NLS-1$
		
		if ( fContext.getFutureFunction().getIsCorrelationPredicate() ) {
			// The "?n" reference is pushed so a comparison in a correlation predicate can pop it.
			fStack.push(keyToReturn);					
		}
		StringBuffer buffer = new StringBuffer(keyToReturn);
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen",  //$NON-NLS-1$
				"getModelPath(String stepIndex = " + stepIndex + ", String functionType = " + functionType + 
				", StringBuffer extensionName = " + attributeName + ")", "Method Ended - return value = " + buffer); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		
		return buffer;
	}

	public String getDateLiteralExpression(DateLiteralExpression date) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getDateLiteralExpression(DateLiteralExpression date = " + date + ")", "Method Started"); //$NON-NLS-1$  //$NON-NLS-2$ 
		}
		
		String dateStr = super.getDateLiteralExpression(date);
		
		if ( fContext.getFutureFunction().getIsCorrelationPredicate() ) {
			fStack.push(dateStr);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getDateLiteralExpression(DateLiteralExpression date = " + date + ")", "Method Ended - return value = " + dateStr);} //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ 
		return dateStr;
	}

	public String getDateTimeLiteralExpression(DateTimeLiteralExpression dateTime) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getDateTimeLiteralExpression(DateTimeLiteralExpression date = " + dateTime + ")", "Method Started"); //$NON-NLS-1$  //$NON-NLS-2$ 
		}
		
		String dateStr = super.getDateTimeLiteralExpression(dateTime);
		
		if ( fContext.getFutureFunction().getIsCorrelationPredicate() ) {
			fStack.push(dateStr);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getDateTimeLiteralExpression(DateTimeLiteralExpression date = " + dateTime + ")", "Method Ended - return value = " + dateStr);} //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ 
		return dateStr;
	}

	public String getDurationLiteralExpression(DurationLiteralExpression duration) throws IllegalExpressionModel {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getDurationLiteralExpression(DurationLiteralExpression duration = " + duration + ")", "Method Started"); //$NON-NLS-1$  //$NON-NLS-2$ 
		}
		
		String dateStr = super.getDurationLiteralExpression(duration);
		
		if ( fContext.getFutureFunction().getIsCorrelationPredicate() ) {
			fStack.push(dateStr);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getDurationLiteralExpression(DurationLiteralExpression duration = " + duration + ")", "Method Ended - return value = " + dateStr);} //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ 
		return dateStr;
	}

	public String getIntegerLiteralExpression(IntegerLiteralExpression exp) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getIntegerLiteralExpression(IntegerLiteralExpression exp = " + exp + ")", "Method Started");} //$NON-NLS-1$  //$NON-NLS-2$ 
		
		String dateStr = super.getIntegerLiteralExpression(exp);
		if ( fContext.getFutureFunction().getIsCorrelationPredicate() ) {
			fStack.push(dateStr);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getIntegerLiteralExpression(IntegerLiteralExpression exp = " + exp + ")", "Method Ended - return value = " + dateStr); //$NON-NLS-1$  //$NON-NLS-2$ 
		}
		return dateStr;
	}

	public String getRealLiteralExpression(RealLiteralExpression exp) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getRealLiteralExpression(RealLiteralExpression exp = " + exp + ")", "Method Started"); //$NON-NLS-1$  //$NON-NLS-2$ 
		}
		
		String dateStr = super.getRealLiteralExpression(exp);
		if ( fContext.getFutureFunction().getIsCorrelationPredicate() ) {
			fStack.push(dateStr);
		}
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getRealLiteralExpression(RealLiteralExpression exp = " + exp + ")", "Method Ended - return value = " + dateStr);} //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ 
		return dateStr;
	}

	public String getNumericLiteralExpression(NumericLiteralExpression exp) {		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getNumericLiteralExpression(NumericLiteralExpression exp = " + exp + ")", "Method Started"); //$NON-NLS-1$  //$NON-NLS-2$ 
		}
		
		String dateStr = super.getNumericLiteralExpression(exp);
		if ( fContext.getFutureFunction().getIsCorrelationPredicate() ) {
			fStack.push(dateStr);
		}	
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getNumericLiteralExpression(NumericLiteralExpression exp = " + exp + ")", "Method Ended - return value = " + dateStr); //$NON-NLS-1$  //$NON-NLS-2$ 
		}
		return dateStr;
	}

	public String getTimeLiteralExpression(TimeLiteralExpression date) {
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getTimeLiteralExpression(TimeLiteralExpression date = " + date + ")", "Method Started"); //$NON-NLS-1$  //$NON-NLS-2$ 
		}
		
		String dateStr = super.getTimeLiteralExpression(date);
		
		if ( fContext.getFutureFunction().getIsCorrelationPredicate() ) {
			fStack.push(dateStr);
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, "CMPSpecificGen", "getTimeLiteralExpression(TimeLiteralExpression date = " + date + ")", "Method Ended - return value = " + dateStr); //$NON-NLS-1$  //$NON-NLS-2$ 
		}
		return dateStr;
	}
}
