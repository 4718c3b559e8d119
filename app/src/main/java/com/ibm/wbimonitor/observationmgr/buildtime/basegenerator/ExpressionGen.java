package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.expression.model.Expression;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;

import java.io.IOException;

/**
 *
 * Start from Expression Statement Navigation. The navigation logic is put in 
 * ExpressionNavigator that supports generation of different expression types. 
 */
public class ExpressionGen extends BaseGen {
	public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 " +
	"(c) Copyright Example Vendor 2005. All rights reserved.  US Government Users Restricted " +
	"Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with " +
	"Example Vendor.";

	/**
	 * Expression kind codes 0 to 4, each distinct. They are passed as the int expKind argument
	 * below.
	 */
	public final static int MAP_EXP 				= 0;//map function
	public final static int CORRELATION_PREDICATE_EXP  = 1;
	public final static int TIME_BASED_SITUATION_EXP = 2;
	public final static int EVENTEXIT_FILTER_EXP = 3;
	public final static int EVENTENTRY_FILTER_EXP = 4;

	/**
	 * Constructor
	 * @param gen the generator
	 * @param out the writer that receives the generated output
	 */
	public ExpressionGen(OMGenerator gen, PrintWriter out) {
		super(gen, out);
	}
	/**
	 * Generation of Expression Statement for Map function
	 */
	public void generateMap(Expression exp, IOMContext context)
	throws IOException, IllegalExpressionModel {
		// A new navigator is built per call, so no navigator state carries over between
		// expressions. IOException and IllegalExpressionModel from the navigator propagate to the
		// caller unchanged.
		new ExpressionNavigator(getOMGenerator(), fOut, null)
				.generateExpression(exp, context);
	}    
	/**
	 * Generation of Expression Statement for time based situation 
	 */
	public void generateTimeBasedSituationCondition(Expression exp, IOMContext context)
	throws IOException, IllegalExpressionModel {
		// Same navigator call as generateMap, so a time based situation condition is written
		// exactly like a map expression.
		new ExpressionNavigator(getOMGenerator(), fOut, null)
				.generateExpression(exp, context);
	}
	/**
	 * Generation of Expression Statement for event exit filter 
	 */
	public void generateEventExitFilter(Expression exp, IOMContext context)
	throws IOException, IllegalExpressionModel {
		// Same navigator call as generateMap. Exit filter expressions get no separate handling
		// here.
		new ExpressionNavigator(getOMGenerator(), fOut, null)
				.generateExpression(exp, context);
	}
	/**
	 * Generation of Expression Statement for event entry filter 
	 */
	public void generateEventEntryFilter(Expression exp, IOMContext context)
	throws IOException, IllegalExpressionModel {
		// Same navigator call as generateMap. Entry filter expressions get no separate handling
		// here.
		new ExpressionNavigator(getOMGenerator(), fOut, null)
				.generateExpression(exp, context);
	}
	
	/**
	 * The output is the same navigator call for any expKind value passed in.
	 */
	public void generateExpression(Expression exp, IOMContext context, int expKind)
	throws IOException, IllegalExpressionModel {
		new ExpressionNavigator(getOMGenerator(),
				fOut, null).generateExpression(exp, context);
	}


	/**
	 * Generation of Expression Statement for Correlation Predicate Expression.
	 */

	public void generateCorrelationPredicate(int expKind, Expression correlationPredicate, IOMContext context) 
	throws IOException, IllegalExpressionModel {
		// The only method that takes a different navigator path. Correlation predicates go through
		// generateCorrilationPredicate rather than generateExpression.
		new ExpressionNavigator(getOMGenerator(),
				fOut, null).generateCorrilationPredicate(correlationPredicate, context);
	}
    
}
