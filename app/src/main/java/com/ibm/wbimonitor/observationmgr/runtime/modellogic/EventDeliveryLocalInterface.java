/*
 * Local bean view: the shared delivery operations plus an in-process overload that takes an
 * already prepared EventWrapper, which the base class dispatches without parsing it again.
 */
package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

import com.ibm.wbimonitor.observationmgr.exception.NonProcessingException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;

import javax.ejb.EJBLocalObject;

public interface EventDeliveryLocalInterface extends
	EventDeliveryInterface,
	EJBLocalObject {

    public static final String COPYRIGHT = "(C) Copyright Example Co. 2007.";

	public EventProcessingResult handle(EventWrapper evt, Config config)
	throws NonProcessingException;	
}
