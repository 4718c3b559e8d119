/*
 * Remote view of the per-guid entity holding the next free id, which batch reservation reads and
 * then advances by the batch size.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface for the Unique Id persister.
 */
public interface MonitorContextUniqueId extends EJBObject {

	public final static String COPYRIGHT = "(C) Copyright Example Company 2006.";

	public abstract Long getNextId() throws RemoteException;

	public abstract void setNextId(Long nextId) throws RemoteException;

}
