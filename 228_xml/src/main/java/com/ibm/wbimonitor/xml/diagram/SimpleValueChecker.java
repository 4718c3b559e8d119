/*
 * Acts as a pass-through value checker: check and result hand back the given value unchanged, and
 * none of the three methods adds anything to the error or warning collections.
 */
package com.ibm.wbimonitor.xml.diagram;

import com.ibm.wbimonitor.xml.validator.utils.XPathExpression$Value;
import com.ibm.wbimonitor.xml.validator.utils.XPathExpression$ValueChecker;

import java.util.Collection;

public class SimpleValueChecker implements XPathExpression$ValueChecker {
	public XPathExpression$Value check(XPathExpression$Value input, Collection errorList, Collection warningList) {
		return input;
	}
	/**
	 * Does nothing, so a lost value records no error or warning.
	 */
	public void lost(XPathExpression$Value input, Collection errorList, Collection warningList){
		
	}
	public XPathExpression$Value result(XPathExpression$Value input, Collection errorList, Collection warningList){
		return input;
	}
}
