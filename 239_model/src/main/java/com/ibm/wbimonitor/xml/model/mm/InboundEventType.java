package com.ibm.wbimonitor.xml.model.mm;

import org.eclipse.emf.ecore.EObject;

public interface InboundEventType extends NamedElementType {
	ExpressionSpecificationType getCorrelationPredicate();

	void setCorrelationPredicate(ExpressionSpecificationType value);

	ExpressionSpecificationType getFilter();

	void setFilter(ExpressionSpecificationType value);

	/**
	 * Each of the three correlation outcomes is unsettable: isSet tells an explicit choice from
	 * the default that unset restores.
	 */
	EventDeliveryOptionMultipleMatchesType getMultipleCorrelationMatches();

	void setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType value);

	void unsetMultipleCorrelationMatches();

	boolean isSetMultipleCorrelationMatches();

	EventDeliveryOptionNoMatchesType getNoCorrelationMatches();

	void setNoCorrelationMatches(EventDeliveryOptionNoMatchesType value);

	void unsetNoCorrelationMatches();

	boolean isSetNoCorrelationMatches();

	EventDeliveryOptionOneMatchType getOneCorrelationMatch();

	void setOneCorrelationMatch(EventDeliveryOptionOneMatchType value);

	void unsetOneCorrelationMatch();

	boolean isSetOneCorrelationMatch();

	String getType();

	void setType(String value);

	/**
	 * The object form has no setter; only the string type can be set here.
	 */
	EObject getTypeObject();
}
