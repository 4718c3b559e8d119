package com.ibm.wbimonitor.xml.model.mm;

public interface KPIType extends NamedElementType {
	KPIDefinitionType getDefinition();

	void setDefinition(KPIDefinitionType value);

	TargetValueType getTarget();

	void setTarget(TargetValueType value);

	RangesType getRanges();

	void setRanges(RangesType value);

	/**
	 * Type is a plain Object, so nothing checks at compile time what is set.
	 */
	Object getType();

	void setType(Object value);
}
