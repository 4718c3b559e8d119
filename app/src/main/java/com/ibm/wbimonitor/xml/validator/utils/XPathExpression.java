/*
 * Statically analyzes one XPath expression: the constructor parses the text, and getReturnType
 * walks the tree recursively. The walk gives each node a Value that is either a concrete constant
 * or only a type, plus the references it read and a literal flag. Binary operators resolve through
 * XOperator rule tables whose RPN strings call XFunction signatures, and these fold constants by
 * reflectively calling static methods of XPathFunctionsAndOperators. Every computed value passes
 * through the supplied ValueChecker, whose message strings become errors or warnings tied to tree
 * nodes; the checker is used only during construction. Item, Value and XType model single-item
 * sequences and the type hierarchy used for matching.
 */
package com.ibm.wbimonitor.xml.validator.utils;

import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.exp.Signature;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xml.server.gen.exp.XsTime;
import com.ibm.wbimonitor.xml.validator.Messages;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * This is an XPath Expression object that provides analysis information about an XPath Expression
 * and then allows another phase to augment the error information with use of the 
 * <code>Value</code> object.  
 */
public class XPathExpression {
	
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
	
	protected String expression;
	/**
	 * Reference obtained from a clone of the initial navigator. The walk itself is handed the
	 * navigator that was passed in, and this field is taken before that walk begins.
	 */
	protected final Reference context;
	/**
	 * Starts as a modifiable list and is replaced by the root holder's references after a
	 * successful walk. It is wrapped unmodifiable at the end of the constructor either way.
	 */
	protected Collection references = new ArrayList();
	/**
	 * Keeps its default of true when the expression is null or the analysis throws, because only a
	 * successful walk assigns it; the same holds for isLValue below.
	 */
	protected boolean isLiteral = true;
	protected boolean isLValue = true;
	/**
	 * Starts as the no-argument XType, whose name is unresolved. A successful walk sets it to the
	 * result item's type, or to XType.Unresolved when the result is the empty sequence.
	 */
	protected XType type = new XType();
	/**
	 * Stays null when parsing or analysis fails, which is why getValue and isEffectiveBoolean test
	 * for null before using it.
	 */
	protected Value value = null;
	/**
	 * Both collections hold XPathExpressionError objects and are wrapped unmodifiable at the end
	 * of the constructor, so addError and addWarning only work while the constructor runs.
	 */
	protected Collection errors = new ArrayList();
	protected Collection warnings = new ArrayList();
	/**
	 * Set only for the duration of the constructor and cleared at its end; check, lost and result
	 * dereference it, so they can only be used during the walk.
	 */
	protected ValueChecker valueChecker;
	/**
	 * Selects the operator and function tables, enables the type restriction in check that applies
	 * only to 1.0, and makes the conditional node an error under 1.0.
	 */
	protected int xPathVersion;
	
	/**
	 * Valid version numbers run from XPATH10 to XPATH_LATEST inclusive; the constructor rejects
	 * anything outside that range.
	 */
	public static final int XPATH10 = 1;
	public static final int XPATH20 = 2;
	
	public static final int XPATH_LATEST = XPATH20;
	
	/**
	 * Compiles and analyzes an XPath expression for errors. 
	 * 
	 * @param expression
	 * @param initialContext
	 */
	public XPathExpression( String expression, Navigator initialContext, ValueChecker valueChecker )
	{
		// XPATH_LATEST is XPATH20, so this form always analyzes as XPath 2.0.
		this( expression, initialContext, valueChecker, XPATH_LATEST );
	}
	
	/**
	 * Compiles and analyzes an XPath expression for errors. 
	 * 
	 * @param expression The XPath expression to compile
	 * @param initialContext The initial node that "." resolves to
	 * @param valueChecker The class to notify when values are found
	 * @param xPathVersion The version of XPath to use.
	 */
	public XPathExpression( String expression, Navigator initialContext, ValueChecker valueChecker, int xPathVersion )
	{
		// Checked before any field is set, so a version such as 0 or 3 fails at once with
		// IllegalArgumentException.
		if ( xPathVersion < XPATH10 || xPathVersion > XPATH_LATEST ) {
			//generate a exception if the specified version is not valid
			throw new IllegalArgumentException("Internal error: unrecognized XPath version number: "+xPathVersion);
		}
		this.xPathVersion = xPathVersion;
		this.expression = expression;
		this.valueChecker = valueChecker;
		// The clone is taken for the context field only; the walk below is given the original
		// navigator wrapped in a NavigatorHolder.
		this.context = ((Navigator)initialContext.clone()).asReference();
		// Remains null for a null expression, so that error is attached to no tree node.
		SimpleNode tree = null;
		if ( expression == null ) {
			addError(new XPathExpressionError(
					Messages.getMessage("XPath.ExpressionIsNull", null), 
					this.expression, tree));
		} else {
			try {
				// Both versions parse with the same XPath2 grammar entry; version limits are
				// enforced later by the walk, by the version-specific operator and function tables
				// and by check.
				tree = new XPath(new StringReader(expression)).XPath2();
				ValueHolder rt = getReturnType(tree, new NavigatorHolder(initialContext));
				// The root value goes through ValueChecker.result with its messages tied to the
				// root node, and that returned value, not the raw one, becomes the expression's
				// value.
				Value tt = result(rt.value, tree);
				// An empty result has no item to take a type from, so the type falls back to
				// XType.Unresolved.
				type = tt.isEmptySequence() ? XType.Unresolved : tt.getItem().getType();
				value = tt;
				// True only when the final value carries a reference, and only the path-handling
				// case in getReturnType sets one.
				isLValue = tt.isReference();
				references = rt.references;
				isLiteral = rt.isLiteral;
			} catch (ParseException e) {
				// A thrown XPathExpressionError ends the whole walk and is recorded as one more
				// error. Errors and warnings added before the throw remain, while references,
				// type, value and the two flags keep their defaults.
				addError( new XPathExpressionError( e, expression ) );
			} catch (XPathExpressionError e) {
				addError( e );
			}
		}
		// After wrapping, adding to these collections raises UnsupportedOperationException, so the
		// results are fixed once construction ends.
		references = Collections.unmodifiableCollection(references);
		errors = Collections.unmodifiableCollection(errors);
		warnings = Collections.unmodifiableCollection(warnings);
		// Dropping the checker means the instance keeps no link to it after construction; check,
		// lost and result cannot run afterwards.
		this.valueChecker = null;
	}
	
	/**
	 * Needed state to track objects.
	 */
	static protected class ValueHolder
	{
		public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";

		/**
		 * Null until the handling case assigns it; the cases that evaluate nothing return a holder
		 * whose value is still null.
		 */
		public Value value = null;
		/**
		 * References gathered at this node and, through combineWith, from every sub-holder merged
		 * into it.
		 */
		public final List references = new ArrayList();
		/**
		 * Cleared when a path ends on a location, and turned false by combineWith when any merged
		 * holder is not literal.
		 */
		public boolean isLiteral = true;
		
		public ValueHolder()
		{
		}
		
		/**
		 * Merges references and literal flags but never the value, which the caller sets on its
		 * own. For example, a literal holder combined with a path holder becomes non-literal and
		 * gains the path's references.
		 */
		public void combineWith(ValueHolder that)
		{
			this.references.addAll(that.references);
			this.isLiteral = this.isLiteral && that.isLiteral;
		}
	}
	
	/**
	 * Need to know if we should ignore path information.
	 */
	static protected class NavigatorHolder
	{
		public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
		
		public final Navigator navigator;
		/**
		 * Set by the cases that produce a string, integer, decimal or double literal, by function
		 * calls and by the single-child case with id 42, whose results are not locations. The path
		 * case then refuses any further step and records no reference.
		 */
		public boolean invalid;
		
		public NavigatorHolder(Navigator navigator)
		{
			this.navigator = navigator;
		}
	}
	
	/**
	 * A movable reference that can walk through the referenced locations.
	 */
	public interface Navigator extends Reference, Cloneable
	{
		String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
		
		/**
		 * clone lets a path start from a copy so its steps do not move the caller's location;
		 * asReference turns the current location into the Reference stored with values.
		 */
		public Object clone();
		
		public Reference asReference();
		
		/**
		 * Each move changes the navigator in place. The walk calls child(String) for named steps,
		 * child(int) for integer predicates, and parent, root and self for those steps, turning
		 * any PathNavigationException into an XPathExpressionError at the node.
		 */
		public void child(String name) throws PathNavigationException;
		
		public void child(int index) throws PathNavigationException;
		
		public void parent() throws PathNavigationException;
		
		public void root() throws PathNavigationException;
		
		public void self() throws PathNavigationException;
	}
	
	/**
	 * An object that can be used to refer to a "location".
	 */
	public interface Reference {
		String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
		
		/**
		 * getValue supplies the value the walk assigns after each navigation step and at the end
		 * of a path.
		 */
		public Value getValue();
		public Object getObject();
		public List getPath();
	}
	
	static public class PathNavigationException extends Exception
	{
		public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";

		/**
		 * @param message
		 */
		public PathNavigationException(String message) {
			// The message is reused verbatim as the error text when navigation fails during the
			// walk.
			super(message);
		}
		
	}
	
	/**
	 * Called back during construction only. Each method may append plain String messages to the
	 * collections it receives, and addMessages casts every element to String.
	 */
	public interface ValueChecker
	{
		String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
		
		/**
		 * Checks a value for errors
		 * 
		 * @param value
		 * @param errors
		 * @param warnings
		 * @return
		 */
		public Value check(Value value, Collection errors, Collection warnings);
		
		/**
		 * Called when a value is known to have been produced but has been lost.
		 * 
		 * @param value
		 * @param errors
		 * @param warnings
		 */
		public void lost(Value value, Collection errors, Collection warnings);
		
		/**
		 * Produces the overall value node for an expression to return. Does not reach
		 * into a non-determinate value to find the determinate values inside a sequence.
		 * 
		 * @param value
		 * @param errors
		 * @param warnings
		 * @return
		 */
		public Value result(Value value, Collection errors, Collection warnings);
		
	};
	
	/**
	 * Checks a value computed for a node and reports the resulting
	 * errors and warnings against that node.
	 * 
	 * @param value
	 * @param node
	 * @return
	 */
	protected Value check(Value value, SimpleNode node)
	{
		// These lists collect only this call's messages, so they can be tied to this node before
		// being merged into the expression's collections.
		Collection newErrors = new ArrayList();
		Collection newWarnings = new ArrayList();
		
		//Check that the only types used with XPath 1.0. Note: if empty-sequence() is used it
		//will have an empty type object instead of something of type boolean, numeric, of string.
		if ( xPathVersion == XPATH10 && !value.isEmptySequence() )
		{
			XType itemType = value.getItem().getType();
			
			// For example, under XPath 1.0 an integer passes because it is numeric, while a date
			// adds an error here; either way the value is still handed to the checker below.
			if (!(XType.String.equals(itemType) || 
					XType.Boolean.equals(itemType) || 
					itemType.isNumeric()))
			{
				newErrors.add( Messages.getMessage("XPath.10NotStringBooleanNumeric", new String[]{itemType.toString()}) );
			}
		}
		
		//Do some actual checking of semantics
		Value rt = this.valueChecker.check(value, newErrors, newWarnings);
		//Create and add messages add the node
		addMessages( newErrors, newWarnings, node );
		
		// The checker's returned value, not the input, is what the caller keeps, so a checker can
		// replace a computed value.
		return rt;
	}
	
	/**
	 * Indicates that a value was lost.
	 * 
	 * @param value
	 */
	protected void lost(Value value, SimpleNode node)
	{
		// Reports a value that was computed but will not reach the result, such as the operands of
		// an operator that could not be folded; the messages are tied to the given node.
		Collection newErrors = new ArrayList();
		Collection newWarnings = new ArrayList();
		this.valueChecker.lost(value, newErrors, newWarnings);
		addMessages( newErrors, newWarnings, node );
	}
	
	/**
	 * This creates a <code>Value</code> the expression should return. Does not
	 * unroll the non-determinate value's sequence structure.  This creates either the
	 * actual value or an object that represents what was supposed to be there.
	 * 
	 */
	protected Value result(Value value, SimpleNode node)
	{
		// Used once, by the constructor, on the root value after the walk.
		Collection newErrors = new ArrayList();
		Collection newWarnings = new ArrayList();
		Value rt = this.valueChecker.result(value, newErrors, newWarnings);
		//Create and add messages add the node
		addMessages( newErrors, newWarnings, node );
		return rt;
	}
	
	/**
	 * Every message is wrapped in an XPathExpressionError with the expression text and node. A
	 * non-String element makes the cast fail with ClassCastException.
	 */
	protected void addMessages( Collection newErrors, Collection newWarnings, SimpleNode node )
	{
		//Create and add messages add the node
		Iterator it = newErrors.iterator();
		while (it.hasNext())
		{
			String s = (String)it.next();
			addError(new XPathExpressionError( s, this.expression, node ));
		}
		//Create and add messages add the node
		it = newWarnings.iterator();
		while (it.hasNext())
		{
			String s = (String)it.next();
			addWarning(new XPathExpressionError( s, this.expression, node ));
		}
	}

	/**
	 * Adds an error to the collection
	 * 
	 * @param error
	 */
	protected void addError(XPathExpressionError error)
	{
		// Errors are collected rather than thrown, so one analysis can report many problems; only
		// an XPathExpressionError thrown from the walk stops it.
		this.errors.add(error);
	}

	protected void addWarning(XPathExpressionError warning)
	{
		this.warnings.add(warning);
	}
	
	/**
	 * Returns the value and references at this point in the expression.
	 * 
	 * @param n The current node in the XPath parse tree
	 * @param location Where to go next
	 * @return The value after execution
	 * @throws XPathExpressionError
	 */
	protected ValueHolder getReturnType(SimpleNode n, NavigatorHolder location) throws XPathExpressionError {
		// Dispatches on the parser node id. Each case either passes through to a single child,
		// combines its children's holders, moves the navigator held in location, or throws
		// XPathExpressionError for a shape or feature it does not handle, which ends the analysis.
		// Sibling subexpressions share the location holder unless the path case clones it.
		ValueHolder xtr = new ValueHolder();
		int nchildren = n.jjtGetNumChildren();
		switch( n.id ) {
		case 0:
		case 1:
		case 2:
			// Ids 0, 1 and 2 are pure wrappers: each needs exactly one child, whose holder is
			// returned unchanged.
			if (nchildren != 1) {
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.InvalidNumberOfChildren", 
						new String[]{XPathTreeConstants.jjtNodeName[n.id], String.valueOf(nchildren)} 
						), expression, n);
			}
			xtr = getReturnType( (SimpleNode)n.jjtGetChild(0), location );
			break;
		case 6:
		{
			//if ( test ) then expression else expression
			if ( xPathVersion < XPATH20 ) {
				throw new XPathExpressionError(
						Messages.getMessage("XPath.IfNotAllowedInXPath10", null),
						expression, n);
			}
			if ( nchildren != 3 ) {
				throw new XPathExpressionError(
						Messages.getMessage("XPath.IfMustHaveThreeParts", null),
						expression, n);
			}
			SimpleNode testNode = (SimpleNode)n.jjtGetChild(0);
			SimpleNode thenNode = (SimpleNode)n.jjtGetChild(1);
			SimpleNode elseNode = (SimpleNode)n.jjtGetChild(2);
			// All three parts are walked before the test is examined, so checker calls, errors and
			// warnings happen in both branches even when the test is constant.
			ValueHolder testRt = getReturnType( testNode, location );
			ValueHolder thenRt = getReturnType( thenNode, location );
			ValueHolder elseRt = getReturnType( elseNode, location );
			// A test with no effective boolean value is reported but not fatal; the code goes on
			// and asks for its effective boolean value anyway.
			if ( !testRt.value.isEffectiveBooleanValue() ) {
				addError( new XPathExpressionError(
						Messages.getMessage("XPath.IfTestMustBeEffectiveBooleanValue", null),
						expression, testNode));
			}
			// For example, a test of integer 1 gives TRUE, so the then branch's holder is returned
			// and, if the test is literal, the else branch gets a warning. The discarded branch's
			// references are dropped and its value is not reported as lost.
			XsBoolean testValue = testRt.value.effectiveBooleanValue();
			if ( testValue != null ) {
				//The outcome of the test is known so only one branch is used
				if ( testValue.toBoolean() ) {
					if ( testRt.isLiteral ) {
						addWarning( new XPathExpressionError(
								Messages.getMessage("XPath.IfAlwaysTrue", null),
								expression, elseNode));
					}
					xtr = thenRt;
				} else {
					if ( testRt.isLiteral ) {
						addWarning( new XPathExpressionError(
								Messages.getMessage("XPath.IfAlwaysFalse", null),
								expression, thenNode));
					}
					xtr = elseRt;
				}
			} else {
				// With an undecided test both branches must yield an item, since the result type
				// is built from both item types.
				if ( thenRt.value.isEmptySequence() || elseRt.value.isEmptySequence() ) {
					throw new XPathExpressionError(
							"XPathExpression usage error, if test value indeterminate but then or else is determinate empty sequence.",
							expression, thenNode, elseNode);
				}
				// For example, integer and decimal give decimal, and integer and string give
				// anyAtomicType; null only arises for a type name outside the hierarchy.
				XType ifType = XType.leastCommonType( thenRt.value.getItem().getType(), elseRt.value.getItem().getType() );
				if ( ifType == null ) {
					throw new XPathExpressionError(
							Messages.getMessage("XPath.ThenElseTypesNotMatch", null),
							expression, thenNode, elseNode);
				}
				// The result carries only a type, so a conditional with an undecided test is never
				// folded into a constant.
				xtr.value = check( new Value( new Item( ifType ) ), n );
				xtr.combineWith( thenRt );
				xtr.combineWith( elseRt );
			}
			// Runs on both paths, so the test's references are kept whichever way the result was
			// chosen.
			xtr.combineWith( testRt );
			break;
		}
		case 7:
		case 8:
		{
			//7 is an 'or' expression and 8 is an 'and' expression
			if (nchildren == 0) {
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.InvalidNumberOfChildren", 
						new String[]{XPathTreeConstants.jjtNodeName[n.id], String.valueOf(nchildren)} 
						), expression, n);
			}
			if (nchildren == 1) {
				xtr = getReturnType( (SimpleNode)n.jjtGetChild(0), location );
				break;
			}
			// Every operand is walked even after a deciding constant is seen, so all references
			// are collected; trueIndex and falseIndex end up pointing at the last true or false
			// operand.
			boolean isAnd = n.id == 8;
			boolean trueFound = false;
			boolean falseFound = false;
			boolean allKnown = true;
			boolean allLiteral = true;
			int trueIndex = -1;
			int falseIndex = -1;
			ValueHolder[] parts = new ValueHolder[nchildren];
			for ( int i = 0; i < nchildren; ++i )
			{
				SimpleNode t = (SimpleNode)n.jjtGetChild(i);
				ValueHolder partRt = getReturnType( t, location );
				parts[i] = partRt;
				if ( !partRt.value.isEffectiveBooleanValue() ) {
					addError( new XPathExpressionError(
							Messages.getMessage("XPath.AndOrExprNotEffectiveBooleanValue",
							new String[]{partRt.value.toString()}), expression, t));
				}
				allLiteral = allLiteral && partRt.isLiteral;
				XsBoolean partValue = partRt.value.effectiveBooleanValue();
				if ( partValue != null ) {
					if ( partValue.toBoolean() ) {
						trueFound = true;
						trueIndex = i;
					} else {
						falseFound = true;
						falseIndex = i;
					}
				} else {
					allKnown = false;
				}
				xtr.combineWith( partRt );
			}
			Value logicalRt;
			// A false operand settles 'and' as false, and all-known operands settle it as true; a
			// true operand settles 'or' as true, and all-known operands settle it as false. For 'a
			// and 0' the 0 gives FALSE with no warning because a path is not literal; '1 or 0'
			// gives TRUE plus a warning on the 1.
			if ( isAnd && falseFound ) {
				logicalRt = new Value( new Item( XsBoolean.FALSE ) );
				if ( allLiteral ) {
					addWarning( new XPathExpressionError(
							Messages.getMessage("XPath.AndIsAlwaysFalse", null),
							expression, (SimpleNode)n.jjtGetChild(falseIndex)));
				}
			} else if ( isAnd && allKnown ) {
				logicalRt = new Value( new Item( XsBoolean.TRUE ) );
				if ( allLiteral ) {
					addWarning( new XPathExpressionError(
							Messages.getMessage("XPath.AndIsAlwaysTrue", null),
							expression, n));
				}
			} else if ( !isAnd && trueFound ) {
				logicalRt = new Value( new Item( XsBoolean.TRUE ) );
				if ( allLiteral ) {
					addWarning( new XPathExpressionError(
							Messages.getMessage("XPath.OrIsAlwaysTrue", null),
							expression, (SimpleNode)n.jjtGetChild(trueIndex)));
				}
			} else if ( !isAnd && allKnown ) {
				logicalRt = new Value( new Item( XsBoolean.FALSE ) );
				if ( allLiteral ) {
					addWarning( new XPathExpressionError(
							Messages.getMessage("XPath.OrIsAlwaysFalse", null),
							expression, n));
				}
			} else {
				//The outcome is unknown so all the part values are lost
				for ( int i = 0; i < nchildren; ++i )
				{
					lost( parts[i].value, (SimpleNode)n.jjtGetChild(i) );
				}
				logicalRt = new Value( new Item( XType.Boolean ) );
			}
			// Folded or not, the outcome passes through check at the operator node.
			xtr.value = check( logicalRt, n );
			break;
		}
		case 9:
		case 11:
		case 12:
			// Ids 9, 11 and 12 are binary, with the operator text stored on the node; a single
			// child passes straight through.
			if (nchildren == 1) {
				xtr = getReturnType( (SimpleNode)n.jjtGetChild(0), location );
			} else if (nchildren == 2) {
				String operator = n.getValue();
				SimpleNode xpexprA = (SimpleNode)n.jjtGetChild(0);
				SimpleNode xpexprB = (SimpleNode)n.jjtGetChild(1);
				ValueHolder xtA = getReturnType( xpexprA, location );
				ValueHolder xtB = getReturnType( xpexprB, location );
				XOperator foundOp = null;
				// Null when the name is not in this version's table, for example idiv or eq under
				// XPath 1.0.
				Collection ops = XOperator.operatorsWithName( operator, xPathVersion );
				if ( ops == null ) {
					throw new XPathExpressionError( 
							Messages.getMessage("XPath.UnrecognizedOperator", new String[]{operator}), 
							expression, n, false);
				}
				// The first rule whose types fit wins, so table order matters. Integer + decimal
				// fails the integer rule because decimal is not usable as integer, then matches
				// the decimal rule and yields decimal. An empty operand fits any rule, so it takes
				// the first one.
				for (Iterator i = ops.iterator(); i.hasNext() && foundOp == null; ) {
					XOperator op = (XOperator)i.next();
					if ( op.checkTypes( xtA.value, xtB.value ) ) {
						foundOp = op;
					}
				}
				if ( foundOp == null ) {
					throw new XPathExpressionError( 
							Messages.getMessage("XPath.CouldNotApplyOperator",	new String[]{xtA.value.toString(), operator, xtB.value.toString()}), 
							expression, n, false);
				}
				Value oprt = null;
				// Folding is tried only when both operands are valued, meaning each is a constant
				// or an empty sequence.
				if (foundOp.canBeCalledWithArguments(xtA.value, xtB.value))
				{
					try
					{
						oprt = foundOp.invoke(xtA.value, xtB.value);
					}
					catch (NoSuchMethodException e)
					{
						this.addWarning( new XPathExpressionError(
								Messages.getMessage("XPath.NoOperatorImplementation", new String[]{operator}), expression, n) );
					}
					catch (IllegalAccessException e)
					{
						this.addWarning(new XPathExpressionError(
								Messages.getMessage("XPath.NoOperatorInvoke", new String[]{operator}), expression, n) );
					}
					catch (InvocationTargetException e)
					{
						// The operator implementation itself threw; its cause's message becomes an
						// error at this node.
						this.addError(new XPathExpressionError(
								e.getCause().getLocalizedMessage(), expression, n) );
					}
					catch (RuntimeException e)
					{
						// Covers IllegalStateException from the RPN interpreter and
						// IllegalArgumentException from building an Item for a result class it
						// does not accept; both give only a warning and leave the operator
						// unfolded.
						this.addWarning(new XPathExpressionError(
								e.getLocalizedMessage(), expression, n) );
					}
				}
				// Unlike the function case, both operands are reported lost here whether or not
				// they carried a constant.
				if (oprt == null)
				{
					//We need to indicate that some values were returned
					lost( xtA.value, xpexprA );
					lost( xtB.value, xpexprB );
					//and that our own result is not a real value.
					XType result = foundOp.getResult();
					// The rule's declared result type stands in for the value that could not be
					// computed.
					oprt = new Value(new Item(result));
				}
				xtr.value = check(oprt, n);
				// References and literal flags of both operands are merged after the value is set.
				xtr.combineWith(xtA);
				xtr.combineWith(xtB);
			} else {
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.InvalidNumberOfChildren", 
						new String[]{XPathTreeConstants.jjtNodeName[n.id], String.valueOf(nchildren)} 
						), expression, n);
			}
			break;
		case 10:
			throw new XPathExpressionError(
					Messages.getMessage("XPath.FeatureUnsupported", 
							new String[]{XPathTreeConstants.jjtNodeName[n.id]}
					), expression, n);
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
			// Each of these ids is rejected outright, with the node's grammar name in the message.
			throw new XPathExpressionError(
					Messages.getMessage("XPath.FeatureUnsupported", 
							new String[]{XPathTreeConstants.jjtNodeName[n.id]}
					), expression, n);
		case 19:
			// Id 19 holds zero or more sign children followed by the operand; with one child it is
			// just the operand.
			if (nchildren == 1) {
				xtr = getReturnType( (SimpleNode)n.jjtGetChild(0), location );
			} else if (nchildren > 1) {
				//The operand is the last child, the signs are the children before it
				SimpleNode t = (SimpleNode)n.jjtGetChild(nchildren - 1);
				xtr = getReturnType( t, location );
				if ( !xtr.value.isEmptySequence() ) {
					//We only need to do the following code if the value is returned.
					if ( !xtr.value.getItem().getType().isNumeric() ) {
						// A non-numeric operand is reported, but the signs below are still
						// applied.
						addError(new XPathExpressionError(
								Messages.getMessage("XPath.MustBeNumeric", 
								new String[] {xtr.value.toString()}), 
								expression, t));
					}
					// Signs are applied starting from the one nearest the operand, and only
					// children with id 20 negate. For a constant 5 under two such signs, 5 is
					// negated twice back to 5, with check run at each. Any sign over a
					// non-constant turns the value into a type-only item.
					for ( int i = nchildren - 2; i >= 0; --i) {
						SimpleNode jjtminus = (SimpleNode)n.jjtGetChild( i );
						boolean doNegate = jjtminus.id == 20;
						//We need to cast the object once to get the right method call
						if ( xtr.value.getItem().getValue() instanceof XsDecimal ) {
							if ( doNegate ) {
								xtr.value = check(
										new Value(new Item( ((XsDecimal)xtr.value.getItem().getValue()).negate() )), 
										jjtminus);
							}
						} else if ( xtr.value.getItem().getValue() instanceof XsInteger ) {
							if ( doNegate ) {
								xtr.value = check(
										new Value(new Item( ((XsInteger)xtr.value.getItem().getValue()).negate() )), 
										jjtminus);
							}
						} else {
							//Didn't get a predicatable output from negation
							//so create an artifical type and stop looking at the value.
							xtr.value = check(
									new Value(new Item(xtr.value.getItem().getType() )), 
									jjtminus);
						}
					}
				}
			} else {
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.InvalidNumberOfChildren", 
						new String[]{XPathTreeConstants.jjtNodeName[n.id], String.valueOf(nchildren)} 
						), expression, n);
			}
			break;
		case 20:
		case 21:
		case 72:
			//Nothing is evaluated for these nodes
			break;
		case 22:
			// The path case needs at least one step.
			if (nchildren == 0) {
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.InvalidNumberOfChildren", 
						new String[]{XPathTreeConstants.jjtNodeName[n.id], String.valueOf(nchildren)} 
						), expression, n);
			}
			// Steps move a clone, so a path never moves the caller's location, and two path
			// operands of one operator each start from the same place.
			NavigatorHolder newlocation = new NavigatorHolder( (Navigator)location.navigator.clone() );
			if ( nchildren != 1 ) {
				for ( int i = 0; i < nchildren; ++i )
				{
					SimpleNode t = (SimpleNode)n.jjtGetChild(i);
					// A literal string step is used as the name of the child to go to
					String position = getLiteralString(t);
					if (position != null)
					{
						// A quoted string step navigates to the child with that name instead of
						// producing a string value; for example a step 'x' moves to child x.
						xtr.value = navigateByID( position, t, newlocation );
					}
					else
					{
						// Each analyzed step replaces the holder, so only the last step's
						// references and flags survive until the path's own reference is added.
						xtr = getReturnType( t, newlocation );
					}
					// A step that produced a literal or function result may only be the last one;
					// for example an integer step followed by another step throws here.
					if ( i < nchildren - 1 && newlocation.invalid )
					{
						throw new XPathExpressionError(
								Messages.getMessage("XPath.ReferenceExpected", null),
								expression, t);
					}
				}
			} else {
				xtr = getReturnType( (SimpleNode)n.jjtGetChild(0), newlocation );
			}
			// When the last step left a valid location, the navigator's value there replaces the
			// step's value, its reference is recorded on the holder and the value, and the holder
			// stops being literal. Otherwise the last step's value is returned unchanged with no
			// reference.
			if (!newlocation.invalid)
			{
				xtr.value = check(newlocation.navigator.getValue(), n);
				Reference ref = newlocation.navigator.asReference();
				xtr.references.add( ref );
				xtr.value.setReference( ref );
				// An empty value has no item, so only the Value itself gets the reference.
				if (!xtr.value.isEmptySequence())
				{
					//Because we made this up it has a reference too
					xtr.value.getItem().setReference( ref );
				}
				xtr.isLiteral = false;
			}
			break;
		case 23:
			//Case for root path operator
			try
			{
				// Moves whatever navigator the holder carries, which inside a path is the clone.
				location.navigator.root();
			}
			catch (PathNavigationException e)
			{
				// A navigation failure aborts the analysis, using the navigator's own message.
				throw new XPathExpressionError( 
						e.getLocalizedMessage(), expression, n);
			}
			xtr.value = location.navigator.getValue();
			break;
		case 25:
			// Both children are walked in order on the same location, and the second holder
			// replaces the first, so with two children only the second one's value and references
			// are returned.
			if (nchildren != 1 && nchildren != 2) {
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.InvalidNumberOfChildren", 
						new String[]{XPathTreeConstants.jjtNodeName[n.id], String.valueOf(nchildren)} 
						), expression, n);
			}
			xtr = getReturnType( (SimpleNode)n.jjtGetChild(0), location );
			if (nchildren == 2)
			{
				xtr = getReturnType( (SimpleNode)n.jjtGetChild(1), location );
			}
			break;
		case 27:
			if (nchildren != 1) {
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.InvalidNumberOfChildren", 
						new String[]{XPathTreeConstants.jjtNodeName[n.id], String.valueOf(nchildren)} 
						), expression, n);
			}
			if ( "@".equals( n.getValue() ) ) {
				//TODO Need to support the XPATH abbrev for attribute
				throw new XPathExpressionError(
						Messages.getMessage("XPath.AttributeAbbrNotSupported", null),
						expression, n);
			}
			xtr = getReturnType( (SimpleNode)n.jjtGetChild(0), location );
			break;
		case 29:
			try
			{
				location.navigator.parent();
			}
			catch (PathNavigationException e)
			{
				throw new XPathExpressionError( 
						e.getLocalizedMessage(), expression, n);
			}
			xtr.value = location.navigator.getValue();
			break;
		case 30:
		case 31:
			if (nchildren != 1) {
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.InvalidNumberOfChildren", 
						new String[]{XPathTreeConstants.jjtNodeName[n.id], String.valueOf(nchildren)} 
						), expression, n);
			}
			xtr = getReturnType( (SimpleNode)n.jjtGetChild(0), location );
			break;
		// Exactly one predicate is allowed, with its own message rather than the generic
		// child-count one.
		case 35:
			if (nchildren != 1) {
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.OnePredicateInList", null 
						), expression, n);
			}
			xtr = getReturnType( (SimpleNode)n.jjtGetChild(0), location );
			break;
		case 36:
			if (nchildren != 1) {
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.InvalidNumberOfChildren", 
						new String[]{XPathTreeConstants.jjtNodeName[n.id], String.valueOf(nchildren)} 
						), expression, n);
			}
			SimpleNode childType = (SimpleNode)n.jjtGetChild(0);
			// The predicate is walked on the same location as the step it filters.
			ValueHolder predicateRt = this.getReturnType(childType, location);
			// An empty predicate has no item, so numtype is null and navigation is skipped
			// altogether.
			XType numtype = predicateRt.value.getItem() != null ? predicateRt.value.getItem().getType() : null;
			if (numtype != null) {
				// For example, a decimal 2.5 is not usable as integer and only gets an error, with
				// no move; integer and its subtypes pass.
				if (!numtype.canBeUsedInContext(XType.Integer)) {
					addError( new XPathExpressionError( 
									Messages.getMessage(
											"XPath.PredicateExpressionNotInteger", 
											new String[] {numtype.toString()}), 
									expression, n));
				} else {
					// Stays -1 unless the value is a known XsInteger within 1 to
					// Integer.MAX_VALUE. For example 3 moves to child 3, while 0, a type-only
					// integer or an out-of-range value leaves -1, and child is then called with
					// whatever position holds.
					int position = -1;
					//Need to validate this as an integer;
					Object obj = predicateRt.value.getItem().getValue();
					if (obj instanceof XsInteger)
					{
						BigInteger bi = ((XsInteger)obj).toBigInteger();
						// Checked before intValue, which would otherwise keep only the low-order
						// 32 bits of a larger BigInteger.
						if (bi.compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) > 0)
						{
							addError( new XPathExpressionError( 
									Messages.getMessage(
											"XPath.PredicateExpressionIntegerTooLarge", 
											new String[] {bi.toString()}), 
									expression, n));
						}
						else if (bi.compareTo(BigInteger.ONE) < 0)
						{
							//zero or negative not allowed
							addError( new XPathExpressionError( 
									Messages.getMessage(
											"XPath.PredicateExpressionIntegerNotPositive", 
											new String[] {bi.toString()}), 
									expression, n));
						}
						else
						{
							position = bi.intValue();
						}
					}
					try
					{	
						location.navigator.child( position );
					}
					catch (PathNavigationException e)
					{
						throw new XPathExpressionError( 
								e.getLocalizedMessage(), expression, n);
					}
				}
			}
			// The value after navigation is returned, with the predicate's references merged in.
			xtr.value = location.navigator.getValue();
			xtr.combineWith(predicateRt);
			break;
		case 37:
			// getLiteralString strips the quotes, for example 'it''s' becomes it's; the location
			// is then marked as not a place to navigate from.
			xtr.value = check( 
					new Value(new Item(new XsString(getLiteralString(n)))), 
					n);
			location.invalid = true;
			break;
		case 38:
			// Integer and decimal literals are built from the node text, so they become constants
			// that operators and functions can fold.
			xtr.value = check( 
					new Value(new Item(new XsInteger(n.getValue()))), 
					n);
			location.invalid = true;
			break;
		case 39:
			xtr.value = check( 
					new Value(new Item(new XsDecimal(n.getValue()))), 
					n);
			location.invalid = true;
			break;
		case 40:
			// Double literals keep only the type, so arithmetic on them is never folded.
			xtr.value = check( 
					new Value( new Item(XType.Double) ), 
					n);
			location.invalid = true;
			break;
		case 42:
			if (nchildren != 1) {
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.InvalidNumberOfChildren", 
						new String[]{XPathTreeConstants.jjtNodeName[n.id], String.valueOf(nchildren)} 
						), expression, n);
			}
			// The single child's result is kept and the location marked invalid, as for literals.
			xtr = getReturnType( (SimpleNode)n.jjtGetChild(0), location );
			location.invalid = true;
			break;
		case 43:
			try
			{
				location.navigator.self();
			}
			catch (PathNavigationException e)
			{
				throw new XPathExpressionError( 
						e.getLocalizedMessage(), expression, n);
			}
			xtr.value = location.navigator.getValue();
			break;
		case 44:
		{
			// Child 0 names the function; the remaining children are argument expressions.
			if ( nchildren == 0 ) {
				throw new XPathExpressionError(
						Messages.getMessage("XPath.MissingFunctionName",
						null), expression, n);
			}
			SimpleNode functionNameNode = (SimpleNode)n.jjtGetChild(0);
			String functionName = functionNameNode.getValue();
			List arguments = new ArrayList(nchildren - 1); 
			// Arguments are walked in order on the shared location, and their references and
			// literal flags are merged.
			for (int i = 1; i < nchildren; ++i)
			{
				SimpleNode arg = (SimpleNode)n.jjtGetChild(i);
				ValueHolder rt = getReturnType( arg, location );
				xtr.combineWith(rt);
				arguments.add( rt.value );
			}
			// Lookup uses the public names for the chosen version; the alias-keyed internal map is
			// reached only by operator RPN strings.
			Collection functions = XFunction.functionsWithName( functionName, xPathVersion );
			if ( functions == null || functions.size() == 0 )
			{
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.UnsupportedFunction", 
								new String[]{functionName}), 
						expression, functionNameNode);
			}
			XFunction foundFunction = null;
			// The first signature whose argument types fit is used, in the order the signatures
			// were registered.
			for ( Iterator it = functions.iterator(); it.hasNext() && foundFunction == null; ) {
				XFunction f = (XFunction)it.next();
				if ( f.checkTypes(arguments) )
				{
					foundFunction = f;
				}
			}
			if (foundFunction == null)
			{
				// With no arguments there are no types to list, so a separate message is used.
				if (arguments.size() == 0)
				{
					throw new XPathExpressionError( 
							Messages.getMessage("XPath.FunctionMustHaveArguments", null),
							expression, functionNameNode);
				}
				//build an error message for display
				StringBuffer typeNames = new StringBuffer();
				for (Iterator it = arguments.iterator(); it.hasNext(); ) {
					typeNames.append( ((Value)it.next()).toString() );
					if ( it.hasNext() ) {
						typeNames.append( ", ");
					}
				}
				// The error spans from the first to the last argument node.
				throw new XPathExpressionError( 
						Messages.getMessage("XPath.InvalidArguments", 
								new String[]{functionName, typeNames.toString()}), 
						expression, (SimpleNode)n.jjtGetChild(1), (SimpleNode)n.jjtGetChild(nchildren - 1));
			}
			Value functionTR = null;
			// Folding needs every argument valued; a type-only argument blocks it.
			if (foundFunction.canBeCalledWithArguments(arguments))
			{
				try
				{
					functionTR = foundFunction.invoke(arguments);
				}
				catch (NoSuchMethodException e)
				{
					this.addWarning( new XPathExpressionError(
							Messages.getMessage("XPath.NotImplemented", new String[]{functionName}), expression, functionNameNode) );
				}
				catch (IllegalAccessException e)
				{
					this.addWarning(new XPathExpressionError(
							Messages.getMessage("XPath.CouldNotInvoke", new String[]{functionName}), expression, functionNameNode) );
				}
				catch (InvocationTargetException e)
				{
					this.addError(new XPathExpressionError(
							e.getCause().getLocalizedMessage(), expression, n) );
				}
				catch (RuntimeException e)
				{
					this.addWarning(new XPathExpressionError(
							e.getLocalizedMessage(), expression, n) );
				}
				
			}
			// Only arguments that carried a constant or were empty are reported lost; type-only
			// ones are not.
			if (functionTR == null)
			{
				int iv = 1;
				for (Iterator iargt = arguments.iterator(); iargt.hasNext(); )
				{
					Value vargt = (Value)iargt.next();
					SimpleNode childv = (SimpleNode)n.jjtGetChild(iv);
					if (vargt.isValued())
					{
						lost(vargt, childv);
					}
					++iv;
				}
				// The signature's return type, stripped of any prefix, stands in for the result.
				functionTR = new Value(new Item(foundFunction.getResult()));
			}
			xtr.value = check( functionTR, n );
			// A function result is not a location, so it cannot be followed by another path step.
			location.invalid = true;
			break;
		}
		case 71:
			// A bare name moves the current location to the child with that name.
			String id = n.getValue();
			xtr.value = navigateByID( id, n, location );
			break;
		default:
			// Any node id without a case, such as 3 to 5, ends the analysis as an unsupported
			// feature.
			throw new XPathExpressionError(
					Messages.getMessage("XPath.FeatureUnsupported", 
							new String[]{XPathTreeConstants.jjtNodeName[n.id]}
					), expression, n);
		}
		return xtr;
	}

	/**
	 * Only integer to decimal is converted, so an XsInteger 5 for a decimal parameter becomes an
	 * XsDecimal and everything else is returned as is. XFunction.invoke needs this because its
	 * reflective lookup matches exact runtime classes.
	 */
	protected static Object convertToBeUsedInContext(Object arg, XType dest)
	{
		Object rt;
		//Check to see if we are working with an Integer and we need
		//a Decimal.
		if ( arg instanceof XsInteger && XType.Decimal.equals(dest) )
		{
			rt = new XsDecimal((XsInteger)arg);
		}
		else
		{
			rt = arg;
		}
		return rt;
	}
	
	/**
	 * Moves the given holder's navigator in place and returns the value there; the invalid flag is
	 * left untouched.
	 */
	protected Value navigateByID( String id, SimpleNode n, NavigatorHolder location ) throws XPathExpressionError
	{
		try
		{	
			location.navigator.child( id );
		}
		catch (PathNavigationException e)
		{
			throw new XPathExpressionError( 
					e.getLocalizedMessage(), expression, n);
		}
		return location.navigator.getValue();
	}
	
	/**
	 * Gets the value from a SimpleNode if the node is a literal string
	 */
	protected String getLiteralString(SimpleNode node)
	{
		// Descends through chains of single-child nodes; only a leaf with id 37 yields text, and
		// any other shape returns null.
		String rt = null;
		SimpleNode n = node;
		while (n != null && n.jjtGetNumChildren() == 1) {
			n = (SimpleNode)n.jjtGetChild(0);
		}
		if (n != null && n.jjtGetNumChildren() == 0 && n.id == 37)
		{
			rt = n.getValue();
			//Need to strip the first and last quotes
			char ch = rt.charAt(0);
			// Quotes are removed only when the first character is a quote and the text is longer
			// than one character, and doubled inner quotes of that kind collapse; for example
			// 'a''b' gives a'b.
			if ((ch == '\'' || ch == '"') && rt.length() > 1)
			{
				//Doubled quotes inside the literal stand for a single quote
				String needle = new String(new char[] {ch, ch});
				rt = rt.substring(1, rt.length() - 1).replaceAll(needle, new String(new char[] {ch}));
			}
		}
		return rt;
	}
	
	public boolean isEffectiveBoolean() {
		// False when the analysis failed and no value was set; an empty result counts as an
		// effective boolean.
		return this.value != null && this.value.isEffectiveBooleanValue();
	}

	public boolean isNumeric() {
		// Goes by the stored type, which is unresolved after a failure and therefore not numeric.
		return this.type.isNumeric();
	}

	public boolean canBeUsedInContext(XPathExpression context) {
		// Asks whether this type can stand where the other expression's type is expected, using
		// XType's derivation and promotion rules.
		return this.type.canBeUsedInContext(context.type);
	}

	public boolean canBeUsedInContext(XType context) {
		return this.type.canBeUsedInContext(context);
	}

	/**
	 * Returns a boolean value indicating if the expression is a literal
	 * value.
	 * 
	 * @return boolean Returns <code>true</code> is the XPath expression is a constant
	 */
	public boolean isLiteral() {
		return this.isLiteral;
	}

	/**
	 * Returns <code>true</code> if the expression is an L value which means that it can be used
	 * as a reference.
	 * 
	 * @return
	 */
	public boolean isLValue() {
		return this.isLValue;
	}
	
	public Collection getReferences()
	{
		// Unmodifiable; each entry is a Reference recorded at the end location of a path.
		return this.references;
	}
	
	public String getExpression() {
		return this.expression;
	}
	
	public int getVersion() {
		return this.xPathVersion;
	}
	
	public Reference getContext() {
		return this.context;
	}
	
	/**
	 * Gets the type of the expression at its value.
	 * 
	 * @return
	 */
	public XType getType() {
		return this.type;
	}
	
	/**
	 * The constant value for a literal.
	 * 
	 * @return Object
	 */
	public Object getValue()
	{
		// Null for a failed analysis, an empty result, or a result known only by its type.
		return (value == null || value.isEmptySequence()) ? null : value.getItem().getValue();
	}
	
	/**
	 * Returns all error messages found while creating and analyzing the expression.
	 * Even if there are errors, attempt to return a valid Expression which may
	 * be impacted by the errors.
	 * 
	 * @return
	 */
	public Collection getErrors() {
		return this.errors;
	}

	/**
	 * 
	 * @return
	 */
	public Collection getWarnings() {
		return this.warnings;
	}
	
	/**
	 * 
	 * @return
	 */
	public boolean isOk() {
		// Warnings do not affect the outcome; only errors do.
		return errors.isEmpty();
	}
	
	/**
	 * An XPath function is a function defined in the standard currently with some added changes.
	 */
	static protected class XFunction {
		
		public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
		/**
		 * Pseudo-version used by the RPN interpreter to reach the internal map, where signatures
		 * with aliases are registered under their alias names.
		 */
		public static final int ALL_SIGNATURES = -1;
		
		/**
		 * The siblings are all the XFunctions registered under the same name in the same map, this
		 * one included; the list object is shared with them.
		 */
		private Signature signature;
		private Collection siblingFunctions;
		
		private XFunction( Signature signature, Collection siblingFunctions )
		{
			super();
			
			this.signature = signature;
			this.siblingFunctions = siblingFunctions;
			// A left-associative signature chains calls by feeding the previous result in as its
			// first argument, so it needs at least one argument; zero arguments fail while the
			// maps are being built.
			if (this.signature.isLeftAssociative() && this.signature.getArgumentTypes().length == 0)
			{
				throw new IllegalStateException();
			}
		}
		
		public XType getResult()
		{
			// For example, a prefixed type name p:integer becomes integer, which then equals
			// XType.Integer by name.
			return new XType( DataTypes.getTypeName(signature.getReturnType()) ).stripNamespace();
		}
		
		static public Collection functionsWithName( String functionName, int xPathVersion )
		{
			// Returns null for a name not in the selected map; an unknown version throws
			// IllegalArgumentException.
			Collection rt;
			switch ( xPathVersion ) {
				case ALL_SIGNATURES:
					rt = (Collection)internalFunctionMap.get(functionName);
					break;
				case XPATH20:
					rt = (Collection)xPath20FunctionMap.get(functionName);
					break;
				case XPATH10:
					rt = (Collection)xPath10FunctionMap.get(functionName);
					break;
				default:
					throw new IllegalArgumentException();
			}
			return rt;
		}
		
		public boolean checkTypes( List actualArguments )
		{
			// A fresh list is passed because only the yes-or-no answer is wanted here.
			return canUseArguments(actualArguments, new ArrayList());
		}
		
		/**
		 * The first et.length actual arguments are type-checked against this signature, and empty
		 * arguments fit any type. Surplus arguments go to a sibling as a new list whose first
		 * entry is a type-only value of this signature's return type. Each accepting function is
		 * appended to functionsUsed after its siblings.
		 */
		private boolean canUseArguments( List actualArguments, List functionsUsed )
		{
			boolean canUse = true;
			// A fixed-arity signature needs exactly et.length arguments; a left-associative one
			// needs at least that many, with the surplus taken by chained siblings.
			int[] et = signature.getArgumentTypes();
			
			//If the function is not left associative and the number of arguments is wrong
			//then this is not a possible call candidate
			if (!signature.isLeftAssociative() && actualArguments.size() != et.length)
			{
				canUse = false;
			}
			//If there are not enough actual arguments
			if (et.length > actualArguments.size())
			{
				canUse = false;
			}
			//Scan all the actual arguments to see if we can call this function.
			for (int i = 0; i < et.length && canUse; ++i)
			{
				//If any actual argument fails to be acceptable for its corresponding formal 
				//argument then the whole thing fails
				XType formalType = new XType( DataTypes.getTypeName(et[i]) ).stripNamespace();
				// Arguments pair with the formal types by position.
				Value value = (Value)actualArguments.get( i );
				if (!value.isEmptySequence())
				{
					XType valueType = value.getItem().getType();
					if (!valueType.canBeUsedInContext(formalType))
					{
						canUse = false;
					}
				}
			}
			//If we don't have the right arguments we need to slide some in on the right side
			if (actualArguments.size() != et.length && canUse)
			{
				List extendedActuals = new ArrayList();
				// For example, a two-argument left-associative signature called with A, B and C
				// checks A and B, then asks the siblings to accept the pair made of its return
				// type and C.
				extendedActuals.add(new Value(new Item(new XType( DataTypes.getTypeName(signature.getReturnType()) ).stripNamespace())));
				List remainder = actualArguments.subList(et.length, actualArguments.size());
				extendedActuals.addAll( remainder );
				//Identify if we have at least one function who can use this argument
				boolean foundMatch = false;
				for (Iterator it = siblingFunctions.iterator(); it.hasNext() && !foundMatch; )
				{
					XFunction sibling = (XFunction)it.next();
					foundMatch = sibling.canUseArguments(extendedActuals, functionsUsed);
				}
				canUse = foundMatch;
			}
			// Appended only after the sibling recursion succeeded, so in a chain the sibling comes
			// before this function in functionsUsed.
			if (canUse)
			{
				//If this operator is usable then collect it
				functionsUsed.add( this );
			}
			return canUse;
		}
		
		/**
		 * True only if the types fit and every argument is valued; empty arguments count as
		 * valued, type-only ones do not.
		 */
		public boolean canBeCalledWithArguments( List actualArguments )
		{
			//If it cannot be called with the arguments then return false
			boolean rt = this.checkTypes(actualArguments);
			if (!rt) return false;
			//check each argument for valued values.
			for (Iterator it = actualArguments.iterator(); it.hasNext(); )
			{
				Value arg = (Value)it.next();
				if (!arg.isValued())
				{
					//if any argument is not valued then return false;
					return false;
				}
			}
			//Otherwise return true
			return true;
		}
		
		/**
		 * 
		 * @param fullActualArguments All the actual arguments to combine.
		 * @return The result of this operator
		 * @throws NoSuchMethodException
		 * @throws IllegalAccessException
		 * @throws InvocationTargetException
		 */
		public Value invoke( List fullActualArguments ) 
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
		{
			//Get the list of functions for the entire sequence and then call
			List functions = new ArrayList();
			// Rebuilds the chain of functions that canUseArguments accepts, in the order it
			// appended them.
			boolean canbecalled = this.canUseArguments(fullActualArguments, functions);
			if (!canbecalled )
			{
				// Callers turn this NoSuchMethodException into a not-implemented warning rather
				// than an error.
				throw new NoSuchMethodException();
			}
			Value previousValue = null;
			int j = 0;
			Value rt = null;
			//We loop over all "functions" in the list, and invoke them in order.
			//The result of the last function call is returned.
			for (Iterator it = functions.iterator(); it.hasNext(); )
			{
				//Get the function
				XFunction function = (XFunction)it.next();
				List actualArguments;
				//Get a set of actual arguments to use for the function
				int[] et = function.signature.getArgumentTypes();
				// The first call takes its arguments straight from the list; each later call takes
				// the previous result plus et.length - 1 further arguments. For example, two
				// two-argument functions over A, B and C run as f(A, B) = r and then g(r, C).
				if (previousValue == null) {
					//if there was no previous value, then use the first arguments from the list
					actualArguments = 
						fullActualArguments.subList(j, j + et.length);
					j += et.length;
				} else {
					//otherwise if there was a previous value, then use it as the first
					//argument to this invokation
					actualArguments = new ArrayList();
					actualArguments.add( previousValue );
					actualArguments.addAll( 
							fullActualArguments.subList(j, j + et.length - 1) );
					j += et.length - 1;
				}
				//Now we do the real execution of this method
				Class[] argumentTypes = new Class[et.length];
				// Both arrays are filled position by position, so getMethod and invoke see
				// matching entries.
				Object[] arguments = new Object[et.length];
				for (int i = 0; i < et.length; ++i)
				{
					//Here we know that the actual arguments can be used with the formal arguments
					//but we have to take a little care to make sure that the right types are
					//used here.
					Value a = (Value)actualArguments.get( i );
					XType formal = new XType( DataTypes.getTypeName(et[i]) ).stripNamespace();
					if (!a.isEmptySequence())
					{
						Object actual = a.getItem().getValue();
						arguments[i] = convertToBeUsedInContext(actual, formal);
						// The parameter class is the runtime class of the converted argument, so
						// the static method must declare exactly that class.
						argumentTypes[i] = arguments[i].getClass();
					}
					else
					{
						//An empty value is passed as null, so the parameter
						//type comes from the formal argument type.
						arguments[i] = null;
						if (XType.Boolean.equals(formal)) {
							argumentTypes[i] = XsBoolean.class;
						} else if (XType.Date.equals(formal)) {
							argumentTypes[i] = XsDate.class;
						} else if (XType.DateTime.equals(formal)) {
							argumentTypes[i] = XsDateTime.class;
						} else if (XType.Time.equals(formal)) {
							argumentTypes[i] = XsTime.class;
						} else if (XType.Decimal.equals(formal)) {
							argumentTypes[i] = XsDecimal.class;
						} else if (XType.Integer.equals(formal)) {
							argumentTypes[i] = XsInteger.class;
						} else if (XType.Duration.equals(formal)) {
							argumentTypes[i] = XsDuration.class;
						} else if (XType.String.equals(formal)) {
							argumentTypes[i] = XsString.class;
						}
					}
				}
				String implementingMethod = function.signature.getImplementingMethod();
				//Only the simple method name after the last '.' is looked up.
				int k = implementingMethod.lastIndexOf('.');
				String methodName = (k > -1) ? 
						implementingMethod.substring(k + 1) : implementingMethod;
				// Looked up as a public method of XPathFunctionsAndOperators and invoked with a
				// null target, so it must be static.
				Method m = XPathFunctionsAndOperators.class.getMethod(methodName, argumentTypes);
				Object vv = m.invoke(null, arguments);
				// A null result becomes the empty sequence; any other object must be one of the
				// classes Item accepts, or Item throws IllegalArgumentException.
				if (!(vv == null))
				{
					rt = new Value(new Item(vv));
				}
				else
				{
					rt = new Value();
				}
				// Each result feeds the next call in the chain, and the last one is returned.
				previousValue = rt;
			}		
			return rt;
		}

		/**
		 * Maps an internal function name to the alias names it is registered under in the internal
		 * map. Java runs static initializers in source order, and this block comes before the
		 * map-building block that reads it through addASignature.
		 */
		private static final Map nonstandardFunctionNames = new HashMap();

		static {
			//************************************************************
			//Alternate names of functions not in the specification of 
			//XPath2.0.  Alternate names must appear before all attempted
			//uses of the primary name used to create objects.
			//************************************************************
			
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opAddDurations_XPath_name_internal, 
				Arrays.asList(
					new String[] {"add-yearMonthDurations", "add-dayTimeDurations"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opAddDurationToDate_XPath_name_internal, 
				Arrays.asList(
					new String[] {"add-yearMonthDuration-to-date", "add-dayTimeDuration-to-date"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opAddDurationToDateTime_XPath_name_internal, 
				Arrays.asList(
					new String[] {"add-yearMonthDuration-to-dateTime", "add-dayTimeDuration-to-dateTime"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opAddDurationToTime_XPath_name_internal, 
				Arrays.asList(
					new String[] {"add-dayTimeDuration-to-time"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opAddDurationToTime_XPath_name_internal, 
				Arrays.asList(
					new String[] {"add-dayTimeDuration-to-time"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opDivideDuration_XPath_name_internal, 
				Arrays.asList(
					new String[] {"divide-yearMonthDuration", "divide-dayTimeDuration"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opDivideDurations_XPath_name_internal, 
				Arrays.asList(
					new String[] {"divide-yearMonthDuration-by-yearMonthDuration", "divide-dayTimeDuration-by-dayTimeDuration"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opDurationGreaterThan_XPath_name_internal, 
				Arrays.asList(
					new String[] {"yearMonthDuration-greater-than", "dayTimeDuration-greater-than"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opDurationLessThan_XPath_name_internal, 
				Arrays.asList(
					new String[] {"yearMonthDuration-less-than", "dayTimeDuration-less-than"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opMultiplyDuration_XPath_name_internal, 
				Arrays.asList(
					new String[] {"multiply-yearMonthDuration", "multiply-dayTimeDuration"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opSubtractDurationFromDate_XPath_name_internal, 
				Arrays.asList(
					new String[] {"subtract-yearMonthDuration-from-date", "subtract-dayTimeDuration-from-date"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opSubtractDurationFromDateTime_XPath_name_internal, 
				Arrays.asList(
					new String[] {"subtract-yearMonthDuration-from-dateTime", "subtract-dayTimeDuration-from-dateTime"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opSubtractDurationFromTime_XPath_name_internal, 
				Arrays.asList(
					new String[] {"subtract-dayTimeDuration-from-time"}));
			nonstandardFunctionNames.put( 
				XPathFunctionsAndOperators.opSubtractDurations_XPath_name_internal, 
				Arrays.asList(
					new String[] {"subtract-yearMonthDurations", "subtract-dayTimeDurations"}));
			
		}
		
		private static final Map internalFunctionMap;
		private static final Map xPath10FunctionMap;
		static {
			//************************************************************
			//List all the internal functions which may or may not be supported
			//by the engine, and those of them that XPath 1.0 allows.
			//************************************************************
			Map functionMap = new HashMap();
			// The XPath 1.0 map holds only signatures that XPathFunctionsAndOperators marks as
			// 1.0, under their own names rather than aliases.
			Map xPath10Map = new HashMap();
			
			Signature[] signatures = XPathFunctionsAndOperators.getSignatures();
			for (int i = 0; i < signatures.length; ++i) {
				Signature thisSignature = signatures[i];
				// The internal map holds every signature, under its aliases when it has some.
				addASignature(thisSignature, functionMap);
				if ( XPathFunctionsAndOperators.isXPath10( thisSignature ) )
				{
					//NOTE: XPath 1.0 is only allowed to use the internal names avaiable
					addASignatureWithName(xPath10Map, thisSignature, thisSignature.getFunctionName());
				}
			}
			
			internalFunctionMap = functionMap;
			xPath10FunctionMap = xPath10Map;
		}
		
		private static final Map xPath20FunctionMap;
		static {
			//************************************************************
			//List all functions supported by XPath 2.0
			//************************************************************
			Map functionMap = new HashMap();
			
			// The XPath 2.0 map is built from a separate signature list, again under the
			// signatures' own names.
			Signature[] signatures = XPathFunctionsAndOperators.getFunctionSignatures();
			for (int i = 0; i < signatures.length; ++i) {
				Signature thisSignature = signatures[i];
				addASignatureWithName(functionMap, thisSignature, thisSignature.getFunctionName());
			}
			
			xPath20FunctionMap = functionMap;
		}
		
		private static void addASignature( Signature signature, Map functionMap )
		{
			//Here we register the functions with the functions map,
			//either under each of its alternate names
			//or under its own name
			String thisSignatureFunctionName = signature.getFunctionName();
			// A signature with aliases is registered under each alias and not under its own name;
			// an entry with two alias names gives two map keys, each listing this signature.
			if ( nonstandardFunctionNames.containsKey( thisSignatureFunctionName ) )
			{
				Collection realNames = (Collection)nonstandardFunctionNames.get( thisSignatureFunctionName );
				for (Iterator brit = realNames.iterator(); brit.hasNext(); )
				{
					String realName = (String)brit.next();
					addASignatureWithName(functionMap, signature, realName);
				}
				return;
			}
			addASignatureWithName( functionMap, signature, thisSignatureFunctionName );
		}
		
		private static void addASignatureWithName( 
				Map functionMap, Signature signature, String thisSignatureFunctionName )
		{
			// All XFunctions under one name share one list, which is both the map value and each
			// entry's sibling list, so later additions are visible to earlier entries; entries
			// keep the signature array order.
			if (functionMap.containsKey( thisSignatureFunctionName )) {
				Collection internalFunctionsWithName = 
					(Collection)functionMap.get( thisSignatureFunctionName );
				internalFunctionsWithName.add( 
						new XFunction( signature, internalFunctionsWithName ) );
			} else {
				Collection internalFunctionsWithName = new ArrayList();
				internalFunctionsWithName.add( 
						new XFunction( signature, internalFunctionsWithName ) );
				functionMap.put( thisSignatureFunctionName, internalFunctionsWithName );
			}
		}
	}

	/**
	 * The XOperator object tracks the inputs into and the output from an operator.
	 */
	protected static class XOperator {
		
		public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
		
		/**
		 * Declared operand types and result type of one rule; operands are matched against them
		 * with canBeUsedInContext.
		 */
		protected XType leftType;
		protected XType rightType;
		protected XType result;
		/**
		 * RPN command tokens, split on single whitespace characters.
		 */
		protected String[] rpn;
		/**
		 * Category that decides what invoke returns for an empty operand; every rule in the tables
		 * below sets one of the four constants.
		 */
		protected int type = -1;
		
		private static int GENERAL_COMPARISON = 1;
		private static int VALUE_COMPARISON = 2;
		private static int ADDITIVE = 3;
		private static int MULTIPLICATIVE = 4;

		private XOperator( 
				XType leftType, 
				XType rightType,
				XType result,
				String rpn,
				int type) {
			super();
			
			this.leftType = leftType;
			this.rightType = rightType;
			this.result = result;
			this.rpn = rpn.split("\\s");
			this.type = type;		
		}

		/**
		 * The copy shares the same rpn array; generalComparison uses this constructor to make
		 * retagged copies.
		 */
		private XOperator(XOperator that) {
			super();
			
			this.leftType = that.leftType;
			this.rightType = that.rightType;
			this.result = that.result;
			this.rpn = that.rpn;
			this.type = that.type;
		}

		public XType getA() {
			return leftType;
		}

		public XType getB() {
			return rightType;
		}

		public XType getResult() {
			return result;
		}

		/**
		 * Returns null for an operator name absent from the version's map, which getReturnType
		 * reports as unrecognized.
		 */
		public static List operatorsWithName( String operatorName, int xPathVersion )
		{
			List rt;
			switch ( xPathVersion )
			{
				case XPATH10:
					rt = (List)xPath10OperatorMap.get(operatorName);
					break;
				case XPATH20:
					rt = (List)xPath20OperatorMap.get(operatorName);
					break;
				default:
					throw new IllegalArgumentException();
			}
			return rt;
		}
		
		/** 
		 * Checks to see if these types could be used by the operator
		 * 
		 * @param left
		 * @param right
		 * @return
		 */
		public boolean checkTypes(Value left, Value right)
		{
			// An empty operand fits any rule; a non-empty one must be usable as the declared type,
			// for example integer where decimal is declared.
			boolean rt = true;
			
			if ( !left.isEmptySequence() && !left.getItem().getType().canBeUsedInContext(this.leftType) ) rt = false;
			if ( !right.isEmptySequence() && !right.getItem().getType().canBeUsedInContext(this.rightType) ) rt = false;

			return rt;
		}
		
		/**
		 * Identifies if the operator can be used with the types and if they
		 * have values. If the values don't have values, then we do not continue
		 * all forms of static analysis.
		 * 
		 * @param left
		 * @param right
		 * @return false if the types cannot be used or one of the values does not have a value.
		 */
		public boolean canBeCalledWithArguments(Value left, Value right)
		{
			//If it cannot be called with the arguments then return false
			boolean rt = this.checkTypes(left, right);
			// A type-only operand blocks evaluation; an empty one does not.
			if (!rt) return false;
			//check each argument for valued values.
			if (!left.isValued() || !right.isValued())
			{
				return false;
			}
			//Otherwise return true
			return true;
		}
		
		/**
		 * Evaluates the operator by running its RPN commands on a stack:
		 * "$A" and "$B" push the left and right values, "#n" pushes the integer n,
		 * "op name count" and "fn name count" call the internal function with that many
		 * popped arguments, and "pseudo or 2" combines the two top values with a boolean or.
		 * The value left on top of the stack is the result. If either value is an empty
		 * sequence, comparisons give false or an empty sequence without running the commands.
		 * 
		 * @param left
		 * @param right
		 * @return
		 * @throws NoSuchMethodException
		 * @throws IllegalAccessException
		 * @throws InvocationTargetException
		 * @throws IllegalStateException
		 */
		public Value invoke(Value left, Value right) 
		throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, IllegalStateException
		{
			// Null operands give null, which getReturnType treats as not folded.
			if ( left == null || right == null )
			{
				return null;
			}
			// An empty operand short-circuits before the commands run: general comparisons give
			// FALSE and the other three categories give the empty sequence.
			if (left.isEmptySequence() || right.isEmptySequence()) {
				if (type == GENERAL_COMPARISON) {
					//All general comparisons return false if any argument is empty
					return new Value( new Item( XsBoolean.FALSE ) );
				} else if (type == VALUE_COMPARISON 
						|| type == ADDITIVE 
						|| type == MULTIPLICATIVE) {
					//Should return an empty sequence
					return new Value();
				}
			}
			Value resultValue = null;
			//We loop over all "RPN" commands and execute the RPN operations
			Stack stack = new Stack();
			String[] cmds = this.rpn;
			// Each branch advances i by the tokens it consumed: one for $ and # commands, three
			// for pseudo, op and fn.
			for (int i = 0; i < cmds.length; ) {
				String cmd = cmds[i];
				//$A or $B
				if ( cmd.charAt( 0 ) == '$' ) {
					if ( cmd.charAt( 1 ) == 'A' ) {
						//Push the left-hand side on the stack
						stack.push(left);
					} else if ( cmd.charAt( 1 ) == 'B' ) {
						//Push the right-hand side on the stack
						stack.push(right);
					}
					i = i + 1;
				} else if ( cmd.charAt( 0 ) == '#' ) {
					//This just evaluates the index as integer
					Value cv = new Value( new Item( new XsInteger( Integer.parseInt(cmd.substring(1)) ) ) );
					stack.push( cv );
					i = i + 1;
				} else if ( "pseudo".equals( cmd ) ) {
					//some special function is being called and the execution
					//needs to be managed differently
					String fn = cmds[i + 1];
					if ( "or".equals( fn ) ) {
						int args = Integer.parseInt( cmds[i + 2] );
						// Only binary or is handled; another count or a non-boolean operand throws
						// IllegalStateException, which getReturnType turns into a warning.
						if ( args != 2 ) {
							throw new IllegalStateException( "Internal operator error: Wrong number of arguments to 'or'." );
						}
						//get the 2 arguments into this function call
						Value a1 = (Value)stack.pop();
						Value a2 = (Value)stack.pop();
						XsBoolean b1 = a1.effectiveBooleanValue();
						XsBoolean b2 = a2.effectiveBooleanValue();
						if (b1 != null && b2 != null) {
							//If they evaluate as booleans than we just return the result
							XsBoolean or = b1.or( b2 );
							Value cv = new Value(new Item(or));
							stack.push( cv );
						} else {
							throw new IllegalStateException( "Internal operator error: Internal function 'or' does not support argument list." );
						}
						i = i + 3;
					} else {
						throw new IllegalStateException( "Internal operator error: Unsupported internal function." );					
					}
				} else if ( "op".equals( cmd ) || "fn".equals( cmd ) ) {
					//Get the name of the function to be called out of the function list and use it to evaluate.
					String fname = cmds[i + 1];
					int args = Integer.parseInt( cmds[i + 2] );
					// Popping puts the top of the stack first in the list, and that becomes the
					// first argument of the call.
					List aa = new ArrayList();
					for (int j = 0; j < args; ++j) {
						aa.add( stack.pop() );
					}
					// Looked up in the internal map, which is why the RPN strings use alias names
					// such as add-yearMonthDuration-to-date.
					Collection fs = XFunction.functionsWithName( fname, XFunction.ALL_SIGNATURES );
					if (fs == null || fs.size() == 0)
					{
						throw new IllegalStateException( "Internal operator error: Unsupported internal function." );
					}
					XFunction f = null;
					for (Iterator fit = fs.iterator(); fit.hasNext() && f == null; ) {
						XFunction ff = (XFunction)fit.next();
						if (ff.checkTypes(aa)) {
							f = ff;
						}
					}
					Value newvalue = null;
					// Every intermediate step must be foldable. Otherwise the
					// IllegalStateException below reaches getReturnType, which records only a
					// warning and keeps the rule's result type.
					if (f != null && f.canBeCalledWithArguments(aa))
					{
						newvalue = f.invoke( aa );
						stack.push( newvalue );
					}
					else
					{
						//We cannot do static analysis here.
						StringBuffer typeNames = new StringBuffer();
						for (Iterator it = aa.iterator(); it.hasNext(); )
						{
							if (typeNames.length() > 0)
							{
								typeNames.append( ", ");
							}
							typeNames.append( ((Value)it.next()).toTypeString() );
						}
						throw new IllegalStateException( "Internal operator error: Could not find function: " 
								+ fname + '(' + typeNames.toString() + ')');
					}
					i = i + 3;
				}
			}		
			//The value at the top of the stack is the result.
			resultValue = (Value)stack.pop();
			
			return resultValue;
		}
		
		
		/**
		 * Both maps often hold the same list object; the 1.0 map has no idiv and none of the eq,
		 * ne, gt, lt, ge or le value comparisons.
		 */
		private static final Map xPath20OperatorMap = new HashMap();
		private static final Map xPath10OperatorMap = new HashMap();
		
		static {
			//************************************************************
			//Add plus rules
			//Note: Rules must be ordered from most precise to most general
			//*********************************************************
			List add = Arrays.asList(
				new XOperator[] {
					new XOperator( XType.Integer, XType.Integer, XType.Integer, 
							"$B $A op numeric-add 2", ADDITIVE ),
					new XOperator( XType.Decimal, XType.Decimal, XType.Decimal, 
							"$B $A op numeric-add 2", ADDITIVE ),
					new XOperator( XType.Float, XType.Float, XType.Float, 
							"$B $A op numeric-add 2", ADDITIVE ),
					new XOperator( XType.Double, XType.Double, XType.Double, 
							"$B $A op numeric-add 2", ADDITIVE ),
					new XOperator( XType.Date, XType.YearMonthDuration, XType.Date, 
							"$B $A op add-yearMonthDuration-to-date 2", ADDITIVE ),
					new XOperator( XType.YearMonthDuration, XType.Date, XType.Date, 
							"$A $B op add-yearMonthDuration-to-date 2", ADDITIVE ),
					new XOperator( XType.Date, XType.DayTimeDuration, XType.Date, 
							"$B $A op add-dayTimeDuration-to-date 2", ADDITIVE ),
					new XOperator( XType.DayTimeDuration, XType.Date, XType.Date, 
							"$A $B op add-dayTimeDuration-to-date 2", ADDITIVE ),
					new XOperator( XType.Time, XType.DayTimeDuration, XType.Time, 
							"$B $A op add-dayTimeDuration-to-time 2", ADDITIVE ),
					new XOperator( XType.DayTimeDuration, XType.Time, XType.Time, 
							"$A $B op add-dayTimeDuration-to-time 2", ADDITIVE ),
					new XOperator( XType.DateTime, XType.YearMonthDuration, XType.DateTime, 
							"$B $A op add-yearMonthDuration-to-dateTime 2", ADDITIVE ),
					new XOperator( XType.YearMonthDuration, XType.DateTime, XType.DateTime, 
							"$A $B op add-yearMonthDuration-to-dateTime 2", ADDITIVE ),
					new XOperator( XType.DateTime, XType.DayTimeDuration, XType.DateTime, 
							"$B $A op add-dayTimeDuration-to-dateTime 2", ADDITIVE ),
					new XOperator( XType.DayTimeDuration, XType.DateTime, XType.DateTime, 
							"$A $B op add-dayTimeDuration-to-dateTime 2", ADDITIVE ),
					new XOperator( XType.YearMonthDuration, XType.YearMonthDuration, XType.YearMonthDuration, 
							"$B $A op add-yearMonthDurations 2", ADDITIVE ),
					new XOperator( XType.DayTimeDuration, XType.DayTimeDuration, XType.DayTimeDuration, 
							"$B $A op add-dayTimeDurations 2", ADDITIVE )
				});
			// For date plus yearMonthDuration, '$B $A' pops the date first, and the reversed rule
			// uses '$A $B' so the date again comes first; both call the same function with the
			// date and then the duration.
			xPath20OperatorMap.put( "+", add );
			xPath10OperatorMap.put( "+", add );
			
			//************************************************************
			//Add minus rules (ordered from most precise to most general)
			//*********************************************************
			List subtract = Arrays.asList(
				new XOperator[] {
					new XOperator( XType.Integer, XType.Integer, XType.Integer, 
							"$B $A op numeric-subtract 2", ADDITIVE ),
					new XOperator( XType.Decimal, XType.Decimal, XType.Decimal, 
							"$B $A op numeric-subtract 2", ADDITIVE ),
					new XOperator( XType.Float, XType.Float, XType.Float, 
							"$B $A op numeric-subtract 2", ADDITIVE ),
					new XOperator( XType.Double, XType.Double, XType.Double, 
							"$B $A op numeric-subtract 2", ADDITIVE ),
					new XOperator( XType.Date, XType.Date, XType.DayTimeDuration, 
							"$B $A op subtract-dates 2", ADDITIVE ),
					new XOperator( XType.Date, XType.YearMonthDuration, XType.Date, 
							"$B $A op subtract-yearMonthDuration-from-date 2", ADDITIVE ),
					new XOperator( XType.Date, XType.DayTimeDuration, XType.Date, 
							"$B $A op subtract-dayTimeDuration-from-date 2", ADDITIVE ),
					new XOperator( XType.Time, XType.Time, XType.DayTimeDuration, 
							"$B $A op subtract-times 2", ADDITIVE ),
					new XOperator( XType.Time, XType.DayTimeDuration, XType.Time, 
							"$B $A op subtract-dayTimeDuration-from-time 2", ADDITIVE ),
					new XOperator( XType.DateTime, XType.DateTime, XType.DayTimeDuration, 
							"$B $A op subtract-dateTimes 2", ADDITIVE ),
					new XOperator( XType.DateTime, XType.YearMonthDuration, XType.DateTime, 
							"$B $A op subtract-yearMonthDuration-from-dateTime 2", ADDITIVE ),
					new XOperator( XType.DateTime, XType.DayTimeDuration, XType.DateTime, 
							"$B $A op subtract-dayTimeDuration-from-dateTime 2", ADDITIVE ),
					new XOperator( XType.YearMonthDuration, XType.YearMonthDuration, XType.YearMonthDuration, 
							"$B $A op subtract-yearMonthDurations 2", ADDITIVE ),
					new XOperator( XType.DayTimeDuration, XType.DayTimeDuration, XType.DayTimeDuration, 
							"$B $A op subtract-dayTimeDurations 2", ADDITIVE )
				});
			// Subtracting two dates, times or dateTimes yields a dayTimeDuration; subtracting a
			// duration keeps the left operand's type.
			xPath20OperatorMap.put( "-", subtract );
			xPath10OperatorMap.put( "-", subtract );
			
			//************************************************************
			//Add multiply rules (ordered from most precise to most general)
			//*********************************************************
			List times = Arrays.asList(
				new XOperator[] {
					new XOperator( XType.Integer, XType.Integer, XType.Integer, 
							"$B $A op numeric-multiply 2", MULTIPLICATIVE ),
					new XOperator( XType.Decimal, XType.Decimal, XType.Decimal, 
							"$B $A op numeric-multiply 2", MULTIPLICATIVE ),
					new XOperator( XType.Float, XType.Float, XType.Float, 
							"$B $A op numeric-multiply 2", MULTIPLICATIVE ),
					new XOperator( XType.Double, XType.Double, XType.Double, 
							"$B $A op numeric-multiply 2", MULTIPLICATIVE ),
					new XOperator( XType.YearMonthDuration, XType.Decimal, XType.YearMonthDuration, 
							"$B $A op multiply-yearMonthDuration 2", MULTIPLICATIVE ),
					new XOperator( XType.YearMonthDuration, XType.Float, XType.YearMonthDuration, 
							"$B $A op multiply-yearMonthDuration 2", MULTIPLICATIVE ),
					new XOperator( XType.YearMonthDuration, XType.Double, XType.YearMonthDuration, 
							"$B $A op multiply-yearMonthDuration 2", MULTIPLICATIVE ),
					new XOperator( XType.Decimal, XType.YearMonthDuration, XType.YearMonthDuration, 
							"$A $B op multiply-yearMonthDuration 2", MULTIPLICATIVE ),
					new XOperator( XType.Float, XType.YearMonthDuration, XType.YearMonthDuration, 
							"$A $B op multiply-yearMonthDuration 2", MULTIPLICATIVE ),
					new XOperator( XType.Double, XType.YearMonthDuration, XType.YearMonthDuration, 
							"$A $B op multiply-yearMonthDuration 2", MULTIPLICATIVE ),
					new XOperator( XType.DayTimeDuration, XType.Decimal, XType.DayTimeDuration, 
							"$B $A op multiply-dayTimeDuration 2", MULTIPLICATIVE ),
					new XOperator( XType.DayTimeDuration, XType.Float, XType.DayTimeDuration, 
							"$B $A op multiply-dayTimeDuration 2", MULTIPLICATIVE ),
					new XOperator( XType.DayTimeDuration, XType.Double, XType.DayTimeDuration, 
							"$B $A op multiply-dayTimeDuration 2", MULTIPLICATIVE ),
					new XOperator( XType.Decimal, XType.DayTimeDuration, XType.DayTimeDuration, 
							"$A $B op multiply-dayTimeDuration 2", MULTIPLICATIVE ),
					new XOperator( XType.Float, XType.DayTimeDuration, XType.DayTimeDuration, 
							"$A $B op multiply-dayTimeDuration 2", MULTIPLICATIVE ),
					new XOperator( XType.Double, XType.DayTimeDuration, XType.DayTimeDuration, 
							"$A $B op multiply-dayTimeDuration 2", MULTIPLICATIVE )
				});
			// Number times duration and duration times number both pass the duration first, by
			// swapping the push order in the reversed rules. Integer operands match the decimal
			// rules.
			xPath20OperatorMap.put( "*", times );
			xPath10OperatorMap.put( "*", times );
			
			//************************************************************
			//Add idiv rules (ordered from most precise to most general)
			//*********************************************************
			List idiv = Arrays.asList(
					new XOperator[] {
						new XOperator( XType.Integer, XType.Integer, XType.Integer, 
								"$B $A op numeric-integer-divide 2", MULTIPLICATIVE ),
						new XOperator( XType.Decimal, XType.Decimal, XType.Integer, 
								"$B $A op numeric-integer-divide 2", MULTIPLICATIVE ),
						new XOperator( XType.Float, XType.Float, XType.Integer, 
								"$B $A op numeric-integer-divide 2", MULTIPLICATIVE ),
						new XOperator( XType.Double, XType.Double, XType.Integer, 
								"$B $A op numeric-integer-divide 2", MULTIPLICATIVE )
					});
			// idiv is XPath 2.0 only, and each of its rules declares an integer result, even for
			// decimal, float or double operands.
			xPath20OperatorMap.put( "idiv", idiv );
			
			//************************************************************
			//Add div rules (ordered from most precise to most general)
			//*********************************************************
			List div = Arrays.asList(
					new XOperator[] {
						new XOperator( XType.Integer, XType.Integer, XType.Decimal, 
								"$B $A op numeric-divide 2", MULTIPLICATIVE ),
						new XOperator( XType.Decimal, XType.Decimal, XType.Decimal, 
								"$B $A op numeric-divide 2", MULTIPLICATIVE ),
						new XOperator( XType.Float, XType.Float, XType.Float, 
								"$B $A op numeric-divide 2", MULTIPLICATIVE ),
						new XOperator( XType.Double, XType.Double, XType.Double, 
								"$B $A op numeric-divide 2", MULTIPLICATIVE ),
						new XOperator( XType.YearMonthDuration, XType.Decimal, XType.YearMonthDuration, 
								"$B $A op divide-yearMonthDuration 2", MULTIPLICATIVE ),
						new XOperator( XType.YearMonthDuration, XType.Float, XType.YearMonthDuration, 
								"$B $A op divide-yearMonthDuration 2", MULTIPLICATIVE ),
						new XOperator( XType.YearMonthDuration, XType.Double, XType.YearMonthDuration, 
								"$B $A op divide-yearMonthDuration 2", MULTIPLICATIVE ),
						new XOperator( XType.DayTimeDuration, XType.Decimal, XType.DayTimeDuration, 
								"$B $A op divide-dayTimeDuration 2", MULTIPLICATIVE ),
						new XOperator( XType.DayTimeDuration, XType.Float, XType.DayTimeDuration, 
								"$B $A op divide-dayTimeDuration 2", MULTIPLICATIVE ),
						new XOperator( XType.DayTimeDuration, XType.Double, XType.DayTimeDuration, 
								"$B $A op divide-dayTimeDuration 2", MULTIPLICATIVE ),
						new XOperator( XType.YearMonthDuration, XType.YearMonthDuration, XType.Decimal, 
								"$B $A op divide-yearMonthDuration-by-yearMonthDuration 2", MULTIPLICATIVE ),
						new XOperator( XType.DayTimeDuration, XType.DayTimeDuration, XType.Decimal, 
								"$B $A op divide-dayTimeDuration-by-dayTimeDuration 2", MULTIPLICATIVE )
					});
			// Integer div integer declares decimal, so 7 div 2 is typed decimal and folds through
			// numeric-divide.
			xPath20OperatorMap.put( "div", div );
			xPath10OperatorMap.put( "div", div );
			
			//************************************************************
			//Add mod rules (ordered from most precise to most general)
			//*********************************************************
			List mod = Arrays.asList(
					new XOperator[] {
						new XOperator( XType.Integer, XType.Integer, XType.Integer, 
								"$B $A op numeric-mod 2", MULTIPLICATIVE ),
						new XOperator( XType.Decimal, XType.Decimal, XType.Decimal, 
								"$B $A op numeric-mod 2", MULTIPLICATIVE ),
						new XOperator( XType.Float, XType.Float, XType.Float, 
								"$B $A op numeric-mod 2", MULTIPLICATIVE ),
						new XOperator( XType.Double, XType.Double, XType.Double, 
								"$B $A op numeric-mod 2", MULTIPLICATIVE )
					});
			// mod keeps the operand type in each rule.
			xPath20OperatorMap.put( "mod", mod );
			xPath10OperatorMap.put( "mod", mod );

			//******************************************************************
			//Add eq rules (ordered from most precise to most general)
			//******************************************************************
			List eq = Arrays.asList(
					new XOperator[] {
						new XOperator( XType.Integer, XType.Integer, XType.Boolean, 
								"$B $A op numeric-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.Decimal, XType.Decimal, XType.Boolean, 
								"$B $A op numeric-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.Float, XType.Float, XType.Boolean, 
								"$B $A op numeric-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.Double, XType.Double, XType.Boolean, 
								"$B $A op numeric-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.Boolean, XType.Boolean, XType.Boolean, 
								"$B $A op boolean-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.String, XType.String, XType.Boolean, 
								"#0 $B $A fn compare 2 op numeric-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.Date, XType.Date, XType.Boolean, 
								"$B $A op date-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.Time, XType.Time, XType.Boolean, 
								"$B $A op time-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.DateTime, XType.DateTime, XType.Boolean, 
								"$B $A op dateTime-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.Duration, XType.Duration, XType.Boolean, 
								"$B $A op duration-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.GYearMonth, XType.GYearMonth, XType.Boolean, 
								"$B $A op gYearMonth-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.GYear, XType.GYear, XType.Boolean, 
								"$B $A op gYear-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.GMonthDay, XType.GMonthDay, XType.Boolean, 
								"$B $A op gMonthDay-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.GDay, XType.GDay, XType.Boolean, 
								"$B $A op gDay-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.GMonth, XType.GMonth, XType.Boolean, 
								"$B $A op gMonth-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.HexBinary, XType.HexBinary, XType.Boolean, 
								"$B $A op hex-binary-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.Base64Binary, XType.Base64Binary, XType.Boolean, 
								"$B $A op base64-binary-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.AnyURI, XType.AnyURI, XType.Boolean, 
								"#0 $B $A fn compare 2 op numeric-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.QName, XType.QName, XType.Boolean, 
								"$B $A op QName-equal 2", VALUE_COMPARISON ),
						new XOperator( XType.NOTATION, XType.NOTATION, XType.Boolean, 
								"$B $A op NOTATION-equal 2", VALUE_COMPARISON )
					});
			// eq is a value comparison and exists only in 2.0. The = rules are retagged copies, so
			// they differ only in giving FALSE instead of the empty sequence for an empty operand.
			// Strings and anyURI use compare(A, B) against #0: equal texts give 0, and
			// numeric-equal(0, 0) is true.
			xPath20OperatorMap.put( "eq", eq );
			List eqGen = generalComparison( eq );
			xPath20OperatorMap.put( "=", eqGen );
			xPath10OperatorMap.put( "=", eqGen );
			
			//******************************************************************
			//Add ne rules (ordered from most precise to most general)
			//******************************************************************
			List ne = Arrays.asList(
					new XOperator[] {
						new XOperator( XType.Integer, XType.Integer, XType.Boolean, 
								"$B $A op numeric-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.Decimal, XType.Decimal, XType.Boolean, 
								"$B $A op numeric-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.Float, XType.Float, XType.Boolean, 
								"$B $A op numeric-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.Double, XType.Double, XType.Boolean, 
								"$B $A op numeric-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.Boolean, XType.Boolean, XType.Boolean, 
								"$B $A op boolean-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.String, XType.String, XType.Boolean, 
								"#0 $B $A fn compare 2 op numeric-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.Date, XType.Date, XType.Boolean, 
								"$B $A op date-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.Time, XType.Time, XType.Boolean, 
								"$B $A op time-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.DateTime, XType.DateTime, XType.Boolean, 
								"$B $A op dateTime-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.Duration, XType.Duration, XType.Boolean, 
								"$B $A op duration-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.GYearMonth, XType.GYearMonth, XType.Boolean, 
								"$B $A op gYearMonth-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.GYear, XType.GYear, XType.Boolean, 
								"$B $A op gYear-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.GMonthDay, XType.GMonthDay, XType.Boolean, 
								"$B $A op gMonthDay-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.GDay, XType.GDay, XType.Boolean, 
								"$B $A op gDay-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.GMonth, XType.GMonth, XType.Boolean, 
								"$B $A op gMonth-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.HexBinary, XType.HexBinary, XType.Boolean, 
								"$B $A op hex-binary-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.Base64Binary, XType.Base64Binary, XType.Boolean, 
								"$B $A op base64-binary-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.AnyURI, XType.AnyURI, XType.Boolean, 
								"#0 $B $A fn compare 2 op numeric-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.QName, XType.QName, XType.Boolean, 
								"$B $A op QName-equal 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.NOTATION, XType.NOTATION, XType.Boolean, 
								"$B $A op NOTATION-equal 2 fn not 1", VALUE_COMPARISON )
					});
			// Each ne rule is the matching eq program followed by fn not 1.
			xPath20OperatorMap.put( "ne", ne );
			List neGen = generalComparison( ne );
			xPath20OperatorMap.put( "!=", neGen );
			xPath10OperatorMap.put( "!=", neGen );
			
			//******************************************************************
			//Add gt rules (ordered from most precise to most general)
			//******************************************************************
			List gt = Arrays.asList(
					new XOperator[] {
						new XOperator( XType.Integer, XType.Integer, XType.Boolean, 
								"$B $A op numeric-greater-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Decimal, XType.Decimal, XType.Boolean, 
								"$B $A op numeric-greater-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Float, XType.Float, XType.Boolean, 
								"$B $A op numeric-greater-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Double, XType.Double, XType.Boolean, 
								"$B $A op numeric-greater-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Boolean, XType.Boolean, XType.Boolean, 
								"$B $A op boolean-greater-than 2", VALUE_COMPARISON ),
						new XOperator( XType.String, XType.String, XType.Boolean, 
								"#0 $B $A fn compare 2 op numeric-greater-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Date, XType.Date, XType.Boolean, 
								"$B $A op date-greater-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Time, XType.Time, XType.Boolean, 
								"$B $A op time-greater-than 2", VALUE_COMPARISON ),
						new XOperator( XType.DateTime, XType.DateTime, XType.Boolean, 
								"$B $A op dateTime-greater-than 2", VALUE_COMPARISON ),
						new XOperator( XType.YearMonthDuration, XType.YearMonthDuration, XType.Boolean, 
								"$B $A op yearMonthDuration-greater-than 2", VALUE_COMPARISON ),
						new XOperator( XType.DayTimeDuration, XType.DayTimeDuration, XType.Boolean, 
								"$B $A op dayTimeDuration-greater-than 2", VALUE_COMPARISON )
					});
			// String gt tests compare(A, B) greater than 0, using the same stack layout as eq.
			xPath20OperatorMap.put( "gt", gt );
			List gtGen = generalComparison( gt );
			xPath20OperatorMap.put( ">", gtGen );
			xPath10OperatorMap.put( ">", gtGen );

			//******************************************************************
			//Add lt rules (ordered from most precise to most general)
			//******************************************************************
			List lt = Arrays.asList(
					new XOperator[] {
						new XOperator( XType.Integer, XType.Integer, XType.Boolean, 
								"$B $A op numeric-less-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Decimal, XType.Decimal, XType.Boolean, 
								"$B $A op numeric-less-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Float, XType.Float, XType.Boolean, 
								"$B $A op numeric-less-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Double, XType.Double, XType.Boolean, 
								"$B $A op numeric-less-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Boolean, XType.Boolean, XType.Boolean, 
								"$B $A op boolean-less-than 2", VALUE_COMPARISON ),
						new XOperator( XType.String, XType.String, XType.Boolean, 
								"#0 $B $A fn compare 2 op numeric-less-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Date, XType.Date, XType.Boolean, 
								"$B $A op date-less-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Time, XType.Time, XType.Boolean, 
								"$B $A op time-less-than 2", VALUE_COMPARISON ),
						new XOperator( XType.DateTime, XType.DateTime, XType.Boolean, 
								"$B $A op dateTime-less-than 2", VALUE_COMPARISON ),
						new XOperator( XType.YearMonthDuration, XType.YearMonthDuration, XType.Boolean, 
								"$B $A op yearMonthDuration-less-than 2", VALUE_COMPARISON ),
						new XOperator( XType.DayTimeDuration, XType.DayTimeDuration, XType.Boolean, 
								"$B $A op dayTimeDuration-less-than 2", VALUE_COMPARISON )
					});
			xPath20OperatorMap.put( "lt", lt );
			List ltGen = generalComparison( lt );
			xPath20OperatorMap.put( "<", ltGen );
			xPath10OperatorMap.put( "<", ltGen );
			
			//******************************************************************
			//Add ge rules (ordered from most precise to most general)
			//The numeric rules combine greater-than and equal with the
			//"pseudo or" command.
			//******************************************************************
			List ge = Arrays.asList(
					new XOperator[] {
						new XOperator( XType.Integer, XType.Integer, XType.Boolean, 
								"$B $A op numeric-greater-than 2 $B $A op numeric-equal 2 pseudo or 2", VALUE_COMPARISON ),
						new XOperator( XType.Decimal, XType.Decimal, XType.Boolean, 
								"$B $A op numeric-greater-than 2 $B $A op numeric-equal 2 pseudo or 2", VALUE_COMPARISON ),
						new XOperator( XType.Float, XType.Float, XType.Boolean, 
								"$B $A op numeric-greater-than 2 $B $A op numeric-equal 2 pseudo or 2", VALUE_COMPARISON ),
						new XOperator( XType.Double, XType.Double, XType.Boolean, 
								"$B $A op numeric-greater-than 2 $B $A op numeric-equal 2 pseudo or 2", VALUE_COMPARISON ),
						new XOperator( XType.Boolean, XType.Boolean, XType.Boolean, 
								"$B $A op boolean-less-than 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.String, XType.String, XType.Boolean, 
								"#-1 $B $A fn compare 2 op numeric-greater-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Date, XType.Date, XType.Boolean, 
								"$B $A op date-less-than 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.Time, XType.Time, XType.Boolean, 
								"$B $A op time-less-than 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.DateTime, XType.DateTime, XType.Boolean, 
								"$B $A op dateTime-less-than 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.YearMonthDuration, XType.YearMonthDuration, XType.Boolean, 
								"$B $A op yearMonthDuration-less-than 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.DayTimeDuration, XType.DayTimeDuration, XType.Boolean, 
								"$B $A op dayTimeDuration-less-than 2 fn not 1", VALUE_COMPARISON )
					});
			// Numeric ge computes greater-than and equal separately and joins them with pseudo or.
			// Other types negate less-than, and strings test compare(A, B) greater than -1, that
			// is 0 or 1.
			xPath20OperatorMap.put( "ge", ge );
			List geGen = generalComparison( ge );
			xPath20OperatorMap.put( ">=", geGen );
			xPath10OperatorMap.put( ">=", geGen );
			
			//******************************************************************
			//Add le rules (ordered from most precise to most general)
			//******************************************************************
			List le = Arrays.asList(
					new XOperator[] {
						new XOperator( XType.Integer, XType.Integer, XType.Boolean, 
								"$B $A op numeric-less-than 2 $B $A op numeric-equal 2 pseudo or 2", VALUE_COMPARISON ),
						new XOperator( XType.Decimal, XType.Decimal, XType.Boolean, 
								"$B $A op numeric-less-than 2 $B $A op numeric-equal 2 pseudo or 2", VALUE_COMPARISON ),
						new XOperator( XType.Float, XType.Float, XType.Boolean, 
								"$B $A op numeric-less-than 2 $B $A op numeric-equal 2 pseudo or 2", VALUE_COMPARISON ),
						new XOperator( XType.Double, XType.Double, XType.Boolean, 
								"$B $A op numeric-less-than 2 $B $A op numeric-equal 2 pseudo or 2", VALUE_COMPARISON ),
						new XOperator( XType.Boolean, XType.Boolean, XType.Boolean, 
								"$B $A op boolean-greater-than 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.String, XType.String, XType.Boolean, 
								"#1 $B $A fn compare 2 op numeric-less-than 2", VALUE_COMPARISON ),
						new XOperator( XType.Date, XType.Date, XType.Boolean, 
								"$B $A op date-greater-than 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.Time, XType.Time, XType.Boolean, 
								"$B $A op time-greater-than 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.DateTime, XType.DateTime, XType.Boolean, 
								"$B $A op dateTime-greater-than 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.YearMonthDuration, XType.YearMonthDuration, XType.Boolean, 
								"$B $A op yearMonthDuration-greater-than 2 fn not 1", VALUE_COMPARISON ),
						new XOperator( XType.DayTimeDuration, XType.DayTimeDuration, XType.Boolean, 
								"$B $A op dayTimeDuration-greater-than 2 fn not 1", VALUE_COMPARISON )
					});
			// le mirrors ge: numeric less-than or equal, negated greater-than for other types, and
			// compare(A, B) less than 1 for strings.
			xPath20OperatorMap.put( "le", le );
			List leGen = generalComparison( le );
			xPath20OperatorMap.put( "<=", leGen );
			xPath10OperatorMap.put( "<=", leGen );
			
		}
		
		/**
		 * Copies each value-comparison rule with the same types and program, but tagged
		 * GENERAL_COMPARISON.
		 */
		private static List generalComparison(List valueComparison)
		{
			List generalComparison = new ArrayList();
			for (Iterator it = valueComparison.iterator(); it.hasNext(); ) {
				XOperator valueOperator = (XOperator)it.next();
				XOperator generalOperator = new XOperator(valueOperator);
				generalOperator.type = GENERAL_COMPARISON;
				generalComparison.add( generalOperator );
			}
			return generalComparison;
		}
		
	}

	/**
	 * The value of the object contained within a value. Some objects have no
	 * value since they represent object types.
	 * 
	 */
	static public class Item
	{
		public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
		
		/**
		 * Type and value are fixed at construction; the value is null for an item known only by
		 * its type.
		 */
		protected final XType type;
		protected final Object value;
		/**
		 * Set by the path case on a non-empty value at a path's end location.
		 */
		protected Reference reference = null;
		
		public XType getType() {
			return type;
		}
		
		public Object getValue() {
			return value;
		}
		
		public Reference getReference() {
			return reference;
		}
		
		public boolean isReference()
		{
			if (reference != null)
			{
				return true;
			}
			return false;
		}
		
		protected void setReference(Reference reference)
		{
			this.reference = reference;
		}

		/**
		 * Builds a type-only item, which makes the containing Value not valued.
		 */
		public Item(XType type) {
			super();
			this.type = type;
			this.value = null;
		}
		
		/**
		 * Derives the type from the runtime class, so an XsInteger gives integer; anything else,
		 * null included, throws IllegalArgumentException.
		 */
		public Item(Object value)
		{
			super();
			if (value instanceof XsBoolean) {
				this.type = XType.Boolean;
				this.value = value;
			}
			else if (value instanceof XsDate) {
				this.type = XType.Date;
				this.value = value;
			}
			else if (value instanceof XsDateTime) {
				this.type = XType.DateTime;
				this.value = value;
			}
			else if (value instanceof XsTime) {
				this.type = XType.Time;
				this.value = value;
			}
			else if (value instanceof XsDecimal) {
				this.type = XType.Decimal;
				this.value = value;
			}
			else if (value instanceof XsInteger) {
				this.type = XType.Integer;
				this.value = value;
			}
			else if (value instanceof XsDuration) {
				XsDuration duration = (XsDuration)value;
				// A duration is typed dayTimeDuration if it reports itself as one, else
				// yearMonthDuration, else plain duration, checked in that order.
				if ( duration.isDayTimeDuration().getValue() ) {
					this.type = XType.DayTimeDuration;
				} else if ( duration.isYearMonthDuration().getValue() ) {
					this.type = XType.YearMonthDuration;
				} else {
					this.type = XType.Duration;
				}
				this.value = value;
			}
			else if (value instanceof XsString) {
				this.type = XType.String;
				this.value = value;
			} else {
				throw new IllegalArgumentException( "Unsupported value." );
			}
		}
		
	}

	/**
	 * This is the value of an expression contained within an expression.
	 * Values can either be determinate, like an XsDate or XsString or
	 * they can be indeterminate like xs:string is.
	 * 
	 */
	static public class Value {
		
		public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
		
		/**
		 * Null means the empty sequence; at most one item is ever held.
		 */
		private Item onlyItem;
		private Reference reference;
		
		public Value()
		{
			super();
			this.onlyItem = null;
		}
		
		public Value(Item onlyItem)
		{
			super();
			this.onlyItem = onlyItem;
		}
		
		/**
		 * A null value gives the empty sequence; otherwise the item type comes from the value's
		 * class.
		 */
		public Value(XType type, Object value)
		{
			if (value == null)
			{
				this.onlyItem = null;
			}
			else
			{
				this.onlyItem = new Item(value);
			}
		}
		
		/**
		 * Checks to see if the value itself is an effective boolean or if this
		 * value is a sequence and not just a single item.
		 * 
		 * @return
		 */
		public boolean isEffectiveBooleanValue()
		{
			// An empty sequence counts as having an effective boolean value; otherwise the item
			// type decides.
			if (onlyItem == null)
			{
				return true;
			}
			return onlyItem.getType().isEffectiveBoolean();
		}
		
		/**
		 * Returns the TRUE or FALSE effective boolean value of a boolean, string,
		 * decimal or integer value, or null if it cannot be determined.
		 * 
		 * @return
		 */
		public XsBoolean effectiveBooleanValue()
		{
			if (onlyItem == null)
			{
				//TODO This should be illegal but is handled for convenience
				return XsBoolean.FALSE;
			}
			// The empty string gives FALSE, while the string 0 gives TRUE since only length is
			// tested. Integer 0 and decimal 0.00 give FALSE. Type-only items and other classes
			// give null, meaning undecided.
			Object ob = onlyItem.getValue();
			if (ob instanceof XsBoolean) {
				return (XsBoolean)ob;
			}
			else if (ob instanceof XsString)
			{
				if (((XsString)ob).getCanonicalRepresentation().length() > 0) 
				{
					return XsBoolean.TRUE;
				}
				else
				{
					return XsBoolean.FALSE;
				}
			}
			else if (ob instanceof XsDecimal)
			{
				if (((XsDecimal)ob).getValue().compareTo(BigDecimal.valueOf(0)) != 0) 
				{
					return XsBoolean.TRUE;
				}
				else
				{
					return XsBoolean.FALSE;
				}
			}
			else if (ob instanceof XsInteger)
			{
				if (((XsInteger)ob).getValue().compareTo(BigInteger.valueOf(0)) != 0) 
				{
					return XsBoolean.TRUE;
				}
				else
				{
					return XsBoolean.FALSE;
				}
			}
			return null;
		}
		
		public XType getType()
		{
			// Null for the empty sequence.
			return isEmptySequence() ? null : onlyItem.getType();
		}
		
		/**
		 * The object [value] for the object, or null for an empty sequence.
		 * 
		 * @return
		 */
		public Object getValue()
		{
			return isEmptySequence() ? null : onlyItem.getValue();
		}
		
		public Reference getReference() {
			return reference;
		}
		
		public boolean isReference()
		{
			if (reference != null)
			{
				return true;
			}
			return false;
		}
		
		protected void setReference(Reference reference)
		{
			this.reference = reference;
		}
		
		public String toString()
		{
			// Prints () for empty, the value's text for a constant and the type name for a
			// type-only item; used in error messages.
			if (onlyItem == null) return "()";
			return (onlyItem.getValue() != null 
					? onlyItem.getValue().toString()
					: onlyItem.getType().toString());
		}
		
		/**
		 * Always the type name, or () for empty; used when an RPN call finds no matching function.
		 */
		public String toTypeString()
		{
			if (onlyItem == null) return "()";
			return onlyItem.getType().toString();
		}

		public boolean isEmptySequence() {
			if (onlyItem == null) {
				return true;
			}
			return false;
		}

		/**
		 * Checks to see if the value has a defined value that can be used
		 * for static analysis.
		 * 
		 * @return
		 */
		public boolean isValued() {
			// Empty sequences count as valued; only a type-only item is not.
			if (!isEmptySequence() && this.getItem().getValue() == null)
			{
				return false;
			}
			return true;
		}

		public Item getItem() {
			return onlyItem;
		}
		
	}
	
	public static class XType {
		public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
		
		/**
		 * Named type constants; identity is by name, so any XType built with the same name equals
		 * the constant.
		 */
		public static final XType AnyType = new XType("anyType");
		public static final XType Unresolved = new XType("unresolved");
		public static final XType Untyped = new XType("untyped");

		public static final XType AnySimpleType = new XType("anySimpleType");

		public static final XType AnyAtomicType = new XType("anyAtomicType");
		
		public static final XType UntypedAtomic = new XType("untypedAtomic");
		public static final XType Duration = new XType("duration");
		public static final XType YearMonthDuration = new XType("yearMonthDuration");
		public static final XType DayTimeDuration = new XType("dayTimeDuration");
		public static final XType DateTime = new XType("dateTime");
		public static final XType Time = new XType("time");
		public static final XType Date = new XType("date");
		public static final XType GYearMonth = new XType("gYearMonth");
		public static final XType GYear = new XType("gYear");
		public static final XType GMonthDay = new XType("gMonthDay");
		public static final XType GDay = new XType("gDay");
		public static final XType GMonth = new XType("gMonth");
		
		public static final XType Boolean = new XType("boolean");
		
		public static final XType Base64Binary = new XType("base64Binary");
		public static final XType HexBinary = new XType("hexBinary");
		
		public static final XType Float = new XType("float");
		public static final XType Double = new XType("double");
		public static final XType AnyURI = new XType("anyURI");

		public static final XType QName = new XType("QName");
		public static final XType NOTATION = new XType("NOTATION");
		public static final XType String = new XType("string");
		public static final XType NormalizedString = new XType("normalizedString");
		public static final XType Token = new XType("token");
		public static final XType Language = new XType("language");
		public static final XType Name = new XType("Name");
		public static final XType NCName = new XType("NCName");
		public static final XType ID = new XType("ID");
		public static final XType IDREF = new XType("IDREF");
		public static final XType ENTITY = new XType("ENTITY");
		public static final XType NMTOKEN = new XType("NMTOKEN");

		public static final XType Decimal = new XType("decimal");
		public static final XType Integer = new XType("integer");
		public static final XType NonPositiveInteger = new XType("nonPositiveInteger");
		public static final XType NegativeInteger = new XType("negativeInteger");
		public static final XType Long = new XType("long");
		public static final XType Int = new XType("int");
		public static final XType Short = new XType("short");
		public static final XType Byte = new XType("byte");
		public static final XType NonNegativeInteger = new XType("nonNegativeInteger");
		public static final XType UnsignedLong = new XType("unsignedLong");
		public static final XType UnsignedInt = new XType("unsignedInt");
		public static final XType UnsignedShort = new XType("unsignedShort");
		public static final XType UnsignedByte = new XType("unsignedByte");
		public static final XType PositiveInteger = new XType("positiveInteger");

		/**
		 * Maps each type to its direct subtypes. supertypeMap is the inverse built below and gives
		 * each listed subtype its one parent; AnyType and names outside this map have no parent
		 * entry.
		 */
		private static final Map subtypeMap = new HashMap();
		private static final Map supertypeMap;
		static {
			subtypeMap.put(AnyType, Arrays.asList(new XType[] {Untyped, AnySimpleType}));
			subtypeMap.put(Untyped, Arrays.asList(new XType[0]));
			subtypeMap.put(AnySimpleType, Arrays.asList(new XType[] {AnyAtomicType}));
			subtypeMap.put(AnyAtomicType, 
					Arrays.asList(new XType[] {
					UntypedAtomic,
					Duration,
					DateTime,
					Time,
					Date,
					GYearMonth,
					GYear,
					GMonthDay,
					GDay,
					GMonth,
					Boolean,
					Base64Binary,
					HexBinary,
					Float,
					Double,
					AnyURI,
					QName,
					NOTATION,
					String,
					Decimal
					}));
			subtypeMap.put(UntypedAtomic, Arrays.asList(new XType[0]));
			subtypeMap.put(Duration, Arrays.asList(new XType[] {YearMonthDuration, DayTimeDuration}));
			subtypeMap.put(YearMonthDuration, Arrays.asList(new XType[0]));
			subtypeMap.put(DayTimeDuration, Arrays.asList(new XType[0]));
			subtypeMap.put(DateTime, Arrays.asList(new XType[0]));
			subtypeMap.put(Time, Arrays.asList(new XType[0]));
			subtypeMap.put(Date, Arrays.asList(new XType[0]));
			subtypeMap.put(GYearMonth, Arrays.asList(new XType[0]));
			subtypeMap.put(GYear, Arrays.asList(new XType[0]));
			subtypeMap.put(GMonthDay, Arrays.asList(new XType[0]));
			subtypeMap.put(GDay, Arrays.asList(new XType[0]));
			subtypeMap.put(GMonth, Arrays.asList(new XType[0]));
			subtypeMap.put(Boolean, Arrays.asList(new XType[0]));
			subtypeMap.put(Base64Binary, Arrays.asList(new XType[0]));
			subtypeMap.put(HexBinary, Arrays.asList(new XType[0]));
			subtypeMap.put(Float, Arrays.asList(new XType[0]));
			subtypeMap.put(Double, Arrays.asList(new XType[0]));
			subtypeMap.put(AnyURI, Arrays.asList(new XType[0]));
			subtypeMap.put(QName, Arrays.asList(new XType[0]));
			subtypeMap.put(NOTATION, Arrays.asList(new XType[0]));
			subtypeMap.put(String, Arrays.asList(new XType[] {NormalizedString}));
			subtypeMap.put(NormalizedString, Arrays.asList(new XType[] {Token}));
			subtypeMap.put(Token, Arrays.asList(new XType[] {Language, Name, NMTOKEN}));
			subtypeMap.put(Language, Arrays.asList(new XType[0]));
			subtypeMap.put(Name, Arrays.asList(new XType[] {NCName}));
			subtypeMap.put(NCName, Arrays.asList(new XType[] {ID, IDREF, ENTITY}));
			subtypeMap.put(ID, Arrays.asList(new XType[0]));
			subtypeMap.put(IDREF, Arrays.asList(new XType[0]));
			subtypeMap.put(ENTITY, Arrays.asList(new XType[0]));
			subtypeMap.put(NMTOKEN, Arrays.asList(new XType[0]));
			subtypeMap.put(Decimal, Arrays.asList(new XType[] {Integer}));
			subtypeMap.put(Integer, Arrays.asList(new XType[] {NonPositiveInteger, Long, NonNegativeInteger}));
			subtypeMap.put(NonPositiveInteger, Arrays.asList(new XType[] {NegativeInteger}));
			subtypeMap.put(NegativeInteger, Arrays.asList(new XType[0]));
			subtypeMap.put(Long, Arrays.asList(new XType[] {Int}));
			subtypeMap.put(Int, Arrays.asList(new XType[] {Short}));
			subtypeMap.put(Short, Arrays.asList(new XType[] {Byte}));
			subtypeMap.put(Byte, Arrays.asList(new XType[0]));
			subtypeMap.put(NonNegativeInteger, Arrays.asList(new XType[] {UnsignedLong, PositiveInteger}));
			subtypeMap.put(UnsignedLong, Arrays.asList(new XType[] {UnsignedInt}));
			subtypeMap.put(UnsignedInt, Arrays.asList(new XType[] {UnsignedShort}));
			subtypeMap.put(UnsignedShort, Arrays.asList(new XType[] {UnsignedByte}));
			subtypeMap.put(UnsignedByte, Arrays.asList(new XType[0]));
			subtypeMap.put(PositiveInteger, Arrays.asList(new XType[0]));
			
			// Each subtype appears in only one list above, so no put replaces an earlier parent.
			supertypeMap = new HashMap();
			for ( Iterator it = subtypeMap.entrySet().iterator(); it.hasNext(); )
			{
				Map.Entry e = (Map.Entry)it.next();
				XType super_ = (XType)e.getKey();
				Collection subs = (Collection)e.getValue();
				for ( Iterator cit = subs.iterator(); cit.hasNext(); )
				{
					XType sub = (XType)cit.next();
					supertypeMap.put(sub, super_);
				}
			}
		}

		/**
		 * Unresolved by default; the constructors also map a null argument to unresolved.
		 */
		protected String type = "unresolved";
		
		public XType() {
			super();
		}
		
		public XType(String type)
		{
			super();
			if (type != null)
			{
				this.type = type;
			}
			else
			{
				this.type = Unresolved.type;
			}
		}
		
		public XType(XType that)
		{
			super();
			if (that != null && that.type != null)
			{
				this.type = that.type;
			}
			else
			{
				this.type = Unresolved.type;
			}
		}
		
		public String toString()
		{
			return type;
		}
		
		/**
		 * Equality and hashCode use only the name, which lets XTypes serve as keys in the
		 * hierarchy maps.
		 */
		public boolean equals(Object that)
		{
			if (!(that instanceof XType))
			{
				return false;
			}
			return type.equals(((XType)that).type);
		}
		
		public int hashCode()
		{
			return type.hashCode();
		}
		
		public boolean isEffectiveBoolean()
		{
			// For example, token derives from string and is true, while date and unresolved are
			// false.
			if ( derivedFrom(Boolean)
					|| derivedFrom(String)
					|| derivedFrom(AnyURI)
					|| derivedFrom(UntypedAtomic)
					|| isNumeric())
			{
				return true;
			}
			return false;
		}

		public boolean isNumeric() {
			// Integer and its subtypes count as numeric through decimal.
			if (derivedFrom(Double)||
				derivedFrom(Float)||
				derivedFrom(Decimal))
			{
				return true;
			}
			return false;
		}
	
		public boolean canBeUsedInContext(XType expectedType)
		{
			// True when the least common type of both is exactly the expected type. Integer in a
			// decimal context passes; decimal in an integer context gives decimal and fails; float
			// in a double context passes by promotion.
			XType t = leastCommonType(this, expectedType);
			if (t != null)
			{
				if (t.equals(expectedType))
				{
					return true;
				}
			}
			return false;
		}

		public XType leastCommonType(XType otherType) {
			// A null static result becomes an unresolved XType through the copy constructor.
			return new XType(leastCommonType(this, otherType));
			
		}
		
		/**
		 * If the value is in the form of a qualified namespace name then this
		 * method will strip the namespace from the type name and return a
		 * new XType without this qualification.
		 * 
		 * @return
		 */
		public XType stripNamespace() {
			// Keeps the text after the first colon; without a colon the same instance is returned.
			int colon = type.indexOf(':');
			if (colon != -1)
			{
				return new XType( type.substring(colon + 1) );
			}
			return this;
		}
		
		public static XType leastCommonType(XType a, XType b)
		{
			// Direct derivation or promotion settles it first; otherwise a's ancestors are climbed
			// until b derives from one. Integer and string climb from integer to decimal, then
			// anyAtomicType, from which string derives. Null is returned when a runs out of
			// parents first.
			if (a.derivedFrom(b) || a.canBePromotedTo(b))
			{
				return b;
			}
			if (b.derivedFrom(a) || b.canBePromotedTo(a))
			{
				return a;
			}
			XType aVal = a;
			do
			{
				if (!supertypeMap.containsKey(aVal))
				{
					return null;
				}
				aVal = (XType)supertypeMap.get(aVal);
			}
			while (!b.derivedFrom(aVal));
			return aVal;
		}
		
		public boolean canBePromotedTo(XType expectedType)
		{
			// Promotion covers only float to double, decimal and its subtypes to float or double,
			// and anyURI to string.
			if (derivedFrom(Float) && Double.equals(expectedType))
			{
				return true;
			}
			else if (derivedFrom(Decimal) && (Double.equals(expectedType) || Float.equals(expectedType)))
			{
				return true;
			}
			else if (derivedFrom(AnyURI) && String.equals(expectedType))
			{
				return true;
			}
			return false;
		}
		
		public boolean derivedFrom(XType expectedType)
		{
			// Walks from this type up through its parents, itself included; byte reaches decimal
			// through short, int, long and integer. A name without a parent ends the walk.
			XType t = this;
			while (t != null)
			{
				if (t.equals(expectedType))
				{
					break;
				}
				t = (XType)supertypeMap.get(t);
			}
			return t != null;
		}
		
	}
	

}
