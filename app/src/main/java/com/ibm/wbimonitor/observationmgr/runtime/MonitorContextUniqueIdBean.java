package com.ibm.wbimonitor.observationmgr.runtime;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Entity EJB to keep track of monitoring context ids. Each guid keys a row
 * holding the next id to be handed out, which allows ids to be reserved in
 * batches within a transaction.
 */
public abstract class MonitorContextUniqueIdBean implements EntityBean {

	public static final String COPYRIGHT = "(C) Copyright Example Company 2006.";

	private EntityContext myEntityCtx;

	public abstract Long getNextId();

	public abstract void setNextId(Long nextId);

	public abstract String getGuid();

	public abstract void setGuid(String guid);

	/**
	 * @see javax.ejb.EntityBean#setEntityContext(EntityContext)
	 */
	public void setEntityContext(EntityContext ctx) {
		myEntityCtx = ctx;
	}

	public EntityContext getEntityContext() {
		return myEntityCtx;
	}

	/**
	 * @see javax.ejb.EntityBean#unsetEntityContext()
	 */
	public void unsetEntityContext() {
		myEntityCtx = null;
	}

	/**
	 * @see javax.ejb.EntityBean#ejbRemove()
	 */
	public void ejbRemove() throws RemoveException {
	}

	/**
	 * EJB Create Method
	 * 
	 */
	public String ejbCreate(String guid) throws CreateException {
		// Only the guid is set here. The next id stays null until the first batch is reserved, so
		// readers must handle null.
		setGuid(guid);
		// Returning null follows the container-managed persistence contract, in which the
		// container builds the key from the persistent fields.
		return null;
	}

	public void ejbPostCreate(String guid) throws CreateException {
	}

	public void ejbActivate() {
	}

	public void ejbLoad() {
	}

	public void ejbPassivate() {};

	public void ejbStore() {};

}
