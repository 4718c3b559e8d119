/*
 * Local EJB view of the issuer bean with two operations: one delivers a collection of fragment
 * entries, and one delivers a time-based trigger event along with the instance IDs to leave
 * untouched. Both report every failure as NonProcessingException.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.exception.NonProcessingException;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResultSummary;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;

import java.util.Collection;
import java.util.List;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the issuer bean.
 *
 */
public interface IssuerLocalInterface extends EJBLocalObject {

	EventProcessingResultSummary issueFragment (Collection<FragmentEntry> fragment) throws NonProcessingException;
	/**
	 * The last parameter, named in the singular here, is the same list of Long instance IDs that
	 * the bean receives as untouchableMCInstanceIDs.
	 */
	EventProcessingResultSummary issueTimeBasedTriggerEvent (String event, List<String> untouchableHierarchyInstanceIDs, List<Long> untouchableMCInstanceID) throws NonProcessingException;
	
	String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";
}
