/*
 * Describes one inbound event of a context: the filter expressions it must pass, the correlation
 * predicate that picks matching context instances, and what to do on zero, one or several matches.
 * It also records the maps and situations it feeds, with separate lists for those it uses and
 * those it triggers. The package-private constructor copies all of this from an
 * InboundEventDefinition; the public one leaves the lists empty, the predicate null and the match
 * settings zero.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.artifacts.Type;
import com.ibm.btools.bom.model.observation.Condition;
import com.ibm.btools.bom.model.observation.InboundEventDefinition;
import com.ibm.btools.expression.bom.model.StructuredOpaqueExpression;
import com.ibm.btools.expression.model.BooleanLiteralExpression;
import com.ibm.btools.expression.model.ComparisonExpression;
import com.ibm.btools.expression.model.ComparisonOperator;
import com.ibm.btools.expression.model.Expression;
import com.ibm.btools.expression.model.ModelFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IOMEventEntry extends IOMElement implements IOMInputSlot {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private List fMaps= new ArrayList();

	private List fSituations= new ArrayList();
	
	private List fFilters= new ArrayList();

	private List fTriggeredMaps= new ArrayList();

	private List fTriggeredSituations= new ArrayList();

	/**
	 * Never null after the definition constructor, because an absent predicate becomes the
	 * always-true expression from constructTrueExpression.
	 */
	private Expression fCorrelationPredicate;

	private IOMContext fContext;
	
	private Type fEventType;
	
	private IOMEventType fIOMEventType;

	/**
	 * Hold the integer values of the definition's match-handling settings; all three stay zero
	 * when the public constructor is used.
	 */
	private int fNoCorrelationMatches;
	private int  fOneCorrelationMatch;
	private int fMultipleCorrelationMatches;
	/**
	 * Defaults to Integer.MAX_VALUE, so an entry never given an order compares above any entry
	 * whose order was set to a smaller value.
	 */
	private int fOrder = Integer.MAX_VALUE;
	
	public IOMEventEntry(String name, String javaName) {
		super(name, javaName);
	}

	IOMEventEntry(InboundEventDefinition inboundEventDefinition, String javaName) {
		this(inboundEventDefinition.getName(), javaName);
		// Each filter Condition's value must be a StructuredOpaqueExpression, or the cast throws
		// ClassCastException; only the inner expression is kept, in the definition's filter order.
		for (Iterator it = inboundEventDefinition.getFilter().iterator(); it.hasNext();) {
			Condition condition = (Condition) it.next();
			fFilters.add( ((StructuredOpaqueExpression)condition.getValue()).getExpression() ); 
		}
		
		if (inboundEventDefinition.getCorrelationPredicate() != null)
			fCorrelationPredicate = ((StructuredOpaqueExpression)inboundEventDefinition.getCorrelationPredicate().getValue()).getExpression();
		else
			fCorrelationPredicate = constructTrueExpression();
		
		fNoCorrelationMatches = inboundEventDefinition.getNoCorrelationMatches().getValue();
		fMultipleCorrelationMatches = inboundEventDefinition.getMultipleCorrelationMatches().getValue();
		fOneCorrelationMatch = inboundEventDefinition.getOneCorrelationMatch().getValue();
		fEventType = inboundEventDefinition.getType(); 
	}
	
	/**
	 * Builds true == true from two boolean literals joined by EQUAL_TO_LITERAL, an expression that
	 * evaluates to true whatever it is tested against.
	 */
	private Expression constructTrueExpression()
	{
		ModelFactory factory = ModelFactory.eINSTANCE;
		BooleanLiteralExpression operand1 = factory.createBooleanLiteralExpression();
		operand1.setBooleanSymbol(new Boolean(true));
		BooleanLiteralExpression operand2 = factory.createBooleanLiteralExpression();		
		operand2.setBooleanSymbol( new Boolean(true));
		ComparisonExpression correlationExpression = factory.createComparisonExpression();
		correlationExpression.setFirstOperand(operand1);
		correlationExpression.setOperator(ComparisonOperator.EQUAL_TO_LITERAL);
		correlationExpression.setSecondOperand(operand2);
		
		return correlationExpression;
	}

	/**
	 * Stores the caller's own list rather than a copy, so later changes to either are shared;
	 * setSituations and setFilters behave the same way.
	 */
	public void setMaps(ArrayList value) {
		fMaps = value;
	}
	
	public List getMaps() {
		return fMaps;
	}

	public void addMaps(IOMMap map) {
		fMaps.add(map);
	}
	public void setSituations(ArrayList value) {
		fSituations = value;
	}

	public List getSituations() {
		return fSituations;
	}
	public void addSituation(IOMSituation situation) {
		fSituations.add(situation);
	}
	
	
	/**
	 * Kept apart from getMaps: addTriggeredMap fills this list, while addMaps fills the other one.
	 */
	public List getTriggeredMaps() {
		return fTriggeredMaps;
	}

	public void addTriggeredMap(IOMMap map) {
		fTriggeredMaps.add(map);
	}

	public List getTriggeredSituations() {
		return fTriggeredSituations;
	}

	public void addTriggeredSituation(IOMSituation situation) {
		fTriggeredSituations.add(situation);
	}

	public void setCorrelationPredicate(Expression correlationPredicate) {
		fCorrelationPredicate = correlationPredicate;
	}

	public Expression getCorrelationPredicate() {
		return fCorrelationPredicate;
	}

	public void setMultipleCorrelationMatches(int multipleCorrelationMatches) {
		this.fMultipleCorrelationMatches = multipleCorrelationMatches;
	}

	public int getMultipleCorrelationMatches() {
		return fMultipleCorrelationMatches;
	}

	public void setNoCorrelationMatches(int noCorrelationMatches) {
		fNoCorrelationMatches = noCorrelationMatches;
	}

	public int getNoCorrelationMatches() {
		return fNoCorrelationMatches;
	}

	public void setOneCorrelationMatch(int oneCorrelationMatch) {
		fOneCorrelationMatch = oneCorrelationMatch;
	}

	public int getOneCorrelationMatch() {
		return fOneCorrelationMatch;
	}

	public IOMContext getOwningContext() {
		return fContext;
	}

	public void setOwningContext(IOMContext context) {
		fContext = context;
	}

	public void setFilters(ArrayList value) {
		this.fFilters = value;
	}
	
	public List getFilters() {
		return fFilters;
	}

	public IOMEventType getIOMEventType() {
		return fIOMEventType;
	}

	public void setIOMEventType(IOMEventType eventType) {
		fIOMEventType = eventType;
	}
	
	public int getOrder() {
		return fOrder;
	}

	public void setOrder(int order) {
		fOrder = order;
	}

}
