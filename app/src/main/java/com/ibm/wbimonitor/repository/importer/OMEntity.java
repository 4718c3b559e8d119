/*
 * Turns a tree of named import entities into rows by running prepared SQL batches, which are
 * looked up by template name in the QueryLoader.cTemplateBatches map. Each entity holds its own
 * descriptor map (field values), a map of sequence values, a parent link, an ordered child list,
 * and its position in the parent's list. For every statement parameter, setStatementVariable picks
 * one source: a fixed value, a descriptor, a freshly drawn database sequence value, or a sequence
 * value recorded on the parent (a foreign key). Sequence values flow down the tree: a parent must
 * run its inserts first so that its children's foreign key parameters can find the recorded
 * values. SQL failures are reported through FFDCFilter and the logger, then rethrown as
 * AdminServicesDatabaseException with parameters built by setExceptionParam.
 */
package com.ibm.wbimonitor.repository.importer;

import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class represents an entity to be imported into the repository
 */
class OMEntity {

	/** This variable holds the Assembly Copyright */
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) "
			+ "Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted "
			+ "Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract "
			+ "with IBM Corp.";

  // Read the logger
  private static Logger logger = Logger.getLogger(OMEntity.class.getName()); 
 
	/**
	 * Entity name; getChild(String) matches children by it, and setExceptionParam copies it into
	 * exception parameters.
	 */
	private String fName;

	/**
	 * Maps a descriptor or variable name to an OMDescriptor; setDescriptorValue reads values from
	 * it, and both setSequenceValue overloads add generated keys to it.
	 */
	private HashMap fDescriptors;

	/**
	 * Ordered children; addChild and removeChild keep each child's fIndex equal to its position in
	 * this list.
	 */
	private ArrayList fChilds = null;

	/**
	 * Set by the parent's addChild; getSequence and setParentValue follow it upward to resolve
	 * sequence values.
	 */
	private OMEntity fParent = null;

	/**
	 * Position of this entity in its parent's fChilds; getRight relies on it being current.
	 */
	private int fIndex;

	/**
	 * Maps a sequence name to a boxed Long recorded for this entity, either a newly drawn value or
	 * an existing key found by checkExists.
	 */
	private HashMap fSequences;

	/**
	 * Creates a new instance of OMEntity
	 * 
	 * @param name
	 *            the entity name
	 */
	OMEntity(String name) {
		// All three collections start empty, so child lookups and map reads on a new entity find
		// nothing rather than failing.
		fChilds = new ArrayList();
		fName = name;
		fIndex = 0;
		fDescriptors = new HashMap();
		fSequences = new HashMap();
	}

	/**
	 * Sets the value of a sequence associated with this entity
	 * 
	 * @param sName
	 *            the sequence name
	 * @param seq
	 *            the seq value
	 */
	void setSequence(String sName, long seq) {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setSequence(String fName = " + sName + ", long seq = " + seq + ")", "Method Started");
		// Replaces any earlier value stored under the same name, and hides any value a parent
		// holds under that name from getSequence calls made on this entity or its descendants.
		fSequences.put(sName, new Long(seq));
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setSequence(String fName = " + sName + ", long seq = " + seq + ")", "Method Ended");
	}

	/**
	 * Retrieves the value of a sequence associated with this entity
	 * 
	 * @param sName
	 *            the sequence name
	 * @return the seq value
	 */
	long getSequence(String sName) {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getSequence(String fName = " + sName + ")", "Method Started");

    // Searches this entity first, then each ancestor in turn. For example, if a child has no "S"
    // but its grandparent recorded 7 under "S", the call returns 7.
    if (fSequences.get(sName) != null) {
			long tempRet = ((Long) fSequences.get(sName)).longValue();
			if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getSequence(String fName = " + sName + ")", "Method Ended - return value = " + tempRet);
			return tempRet;
		} else if (getParent() != null) {
			long tempRet = getParent().getSequence(sName);
			if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getSequence(String fName = " + sName + ")", "Method Ended - return value = " + tempRet);
			return tempRet;
		} else {
			// -1 means the name is not found anywhere up the chain; setParentValue binds SQL NULL
			// in that case, so a stored value of -1 cannot be told apart from a missing one.
			long tempRet = -1;
			if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getSequence(String fName = " + sName + ")", "Method Ended - return value = " + tempRet);
			return tempRet;
		}

	}

	/**
	 * Gets the name of this entity
	 * 
	 * @return the name
	 */
	String getName() {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getName()", "Method Started");

    if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getName()", "Method Ended - return value = " + fName);
		return fName;
	}

	/**
	 * Sets the name of this entity
	 * 
	 * @param name
	 *            the entity name
	 */
	void setName(String name) {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setName(String fName = " + name + ")", "Method Started");
		fName = name;
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setName(String fName = " + name + ")", "Method Ended");
	}

	/**
	 * Accepts a database connection; does nothing here and is meant to be
	 * extended
	 * 
	 * @param conn
	 *            the database connection
	 */
	void accept(Connection conn, String schema) throws RepositoryException {

		// The base version performs no database work; only its trace entries are written.
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "accept(Connection conn = " + conn + ", String schema = " + schema + ")", "Method Started");

		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "accept(Connection conn = " + conn + ", String schema = " + schema + ")", "Method Ended");
	}

	long checkExists(Connection conn, String schema, byte check) throws RepositoryException {
		// to be extended
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "checkExists(Connection conn = " + conn + ", String schema = " + schema + ", byte type = "
				+ check + ")", "Method Started");
		// In insertEntity, -1 means no existing row is assumed, so the statement runs normally; 0
		// skips the statement; any other value is taken as an existing key.
		long tempRet = -1;
		if(logger.isLoggable(Level.FINER))	
			logger.logp(Level.FINER, "OMEntity", "checkExists(Connection conn = " + conn + ", String schema = "
					+ schema + ", byte type = " + check + ")", "Method Ended - return value = "
					+ tempRet);
		return tempRet;
	}

	/**
	 * Base version accepts the argument and performs no check.
	 */
	void checkNullValues(OMEntity ent) throws RepositoryException {
		// noop method to be extended if needed
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "checkNullValues()", "Method Started");
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "checkNullValues()", "Method Ended");
	}

	/**
	 * Hook that updateEntity calls before binding parameters, so an override can fill descriptors
	 * that the update statements read; here it only traces.
	 */
	void setRequiredDescriptor() {
		// noop method to be extended
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setRequiredDescriptor()", "Method Started");
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setRequiredDescriptor()", "Method Ended");
	}

	/**
	 * Adds an inner entity to this entity
	 * 
	 * @param ent
	 *            the inner entity
	 */
	void addChild(OMEntity ent) {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "addChild(OMEntity e = " + ent + ")", "Method Started");
		int index = 0;
		// The child's parent link is set before its position, so getSequence and getRight work for
		// it as soon as this method returns.
		ent.setParent(this);
		if (fChilds != null) {
			index = fChilds.size();
		}
		// Appending at size() keeps positions dense: a parent with children at 0 and 1 gives the
		// new child index 2 and stores it at position 2.
		ent.fIndex = index;
		fChilds.add(index, ent);
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "addChild(OMEntity e = " + ent + ")", "Method Ended");
	}

	/**
	 * Removes an inner entity from this entity
	 * 
	 * @param ent
	 *            the inner entity
	 */
	void removeChild(OMEntity ent) {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "removeChild(OMEntity e = " + ent + ")", "Method Started");
		// Siblings after the removed child shift down by one to match the list. For example,
		// removing index 1 of [A, B, C] changes C's fIndex from 2 to 1. Nothing changes if the
		// entity is not a child here.
		int index = ent.fIndex;
		if (fChilds != null && fChilds.contains(ent)) {
			for (int i = index + 1; i < fChilds.size(); i++) {
				((OMEntity) fChilds.get(i)).fIndex = ((OMEntity) fChilds.get(i)).fIndex - 1;
			}
			fChilds.remove(ent);
		}
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "removeChild(OMEntity e = " + ent + ")", "Method Ended");
	}

	/**
	 * Gets inner entities that exist inside parent one
	 * 
	 * @return inner entities
	 */
	ArrayList getChilds() {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getChilds()", "Method Started");
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getChilds()", "Method Ended - return value = " + fChilds);
		return fChilds;
	}

	/**
	 * Gets first child that exist inside parent entity
	 * 
	 * @return inner entity
	 */
	OMEntity getFirstChild() {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getFirstChild()", "Method Started");
		// An empty list returns null instead of throwing.
		if (fChilds.size() != 0) {
			
			OMEntity entity = (OMEntity) fChilds.get(0);
			if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getFirstChild()", "Method Ended - return value = " + entity);
			return entity;
		} else {
			if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getFirstChild()", "Method Ended - return value = " + null);			
			return null;
		}
		
	}

	/**
	 * Gets specific child from the array list
	 * 
	 * @param index
	 *            the index of the child
	 * @return inner entity
	 */
	OMEntity getChild(int index) {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getChild(int childIndex = " + index + ")", "Method Started");
		// Only the empty list is handled by returning null; any other index goes straight to
		// ArrayList.get.
		if (fChilds.size() != 0) {
			OMEntity entity = (OMEntity) fChilds.get(index);
			if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getChild(int childIndex = " + index + ")", "Method Ended - return value = " + entity);
			return entity;
		} else {
			if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getChild(int childIndex = " + index + ")", "Method Ended - return value = " + null);			
			return null;
		}

	}

	/**
	 * Gets inner entity with a specific name
	 * 
	 * @param name
	 *            the entity name
	 * @return inner entity
	 */
	OMEntity getChild(String name) {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getChild(String childName = " + name + ")", "Method Started");

    OMEntity tempRet = null;
		if (fChilds != null) {
			// Linear scan in list order, so if two children share a name the earlier one is
			// returned.
			for (int j = 0; j < fChilds.size(); j++) {
				if (((OMEntity) fChilds.get(j)).getName().equals(name)) {
					tempRet = (OMEntity) fChilds.get(j);
					if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getChild(String childName = " + name + ")", "Method Ended - return value = " + tempRet);
					return tempRet;
				}

			}

		}
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getChild(String childName = " + name + ")", "Method Ended - return value = " + tempRet);
		return tempRet;
	}

	/**
	 * Gets the parent entity that wrap this entity
	 * 
	 * @return the parent entity
	 */
	OMEntity getParent() {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getParent()", "Method Started");
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getParent()", "Method Ended - return value = " + fParent);
		return fParent;
	}

	/**
	 * Sets the parent entity that wrap this entity
	 * 
	 * @param ent
	 *            the parent entity
	 */
	void setParent(OMEntity ent) {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setParent(OMEntity e = " + ent + ")", "Method Started");
		fParent = ent;
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setParent(OMEntity e = " + ent + ")", "Method Ended");
	}

	OMEntity getRight() {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getRight()", "Method Started");
		if (fParent != null) {
			// Returns the next sibling, using the parent's list and this entity's fIndex. The last
			// child and a root entity both get null.
			if (fParent.getChilds().size() > fIndex + 1) {
				OMEntity e = (OMEntity) fParent.getChilds().get(fIndex + 1);
				if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getRight()", "Method Ended - return value = " + e);
				return e;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Returns just the name; the trace messages that print entities use this text.
	 */
	public String toString() {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "toString()", "Method Started");
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "toString()", "Method Ended - return value = " + fName);
		return fName;
	}

	int getIndex() {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getIndex()", "Method Started");
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getIndex()", "Method Ended - return value = " + fIndex);
		return fIndex;
	}

	/**
	 * Changes only the stored position and leaves the parent's list as it is, so callers must keep
	 * the two consistent for getRight and removeChild.
	 */
	void setIndex(int i) {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setIndex(int i = " + i + ")", "Method Started");
		fIndex = i;
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setIndex(int i = " + i + ")", "Method Ended");
	}

	/*
	 * used to set a HashMap of descriptors for this object
	 */
	void setDescriptors(HashMap descs) {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setDescriptors(HashMap descs = " + descs + ")", "Method Started");

    // Keeps the caller's map itself, so sequence descriptors added later by setSequenceValue are
    // also visible through that map.
    fDescriptors = descs;

    if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setDescriptors(HashMap descs = " + descs + ")", "Method Ended");
	}

	/*
	 * used to get the HashMap of descriptors
	 */
	HashMap getDescriptors() {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getDescriptors()", "Method Started");
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getDescriptors()", "Method Ended - return value = " + fDescriptors);
		return fDescriptors;
	}

	void insertEntityRelationship(Connection conn, String fSchema, String name) throws RepositoryException {
		if(logger.isLoggable(Level.FINER))	
			logger.logp(Level.FINER, "OMEntity", "insertEntityRelationship(Connection conn = " + conn
					+ ", String schema = " + fSchema + ", String templateName = " + name + ")",
					"Method Started");
		ArrayList params = null;
		// Runs every statement of the named template in order, each with its own
		// PreparedStatement, binding parameters through setStatementVariable. Unlike insertEntity
		// it performs no existence check.
		OMBatchTemplate batch = (OMBatchTemplate) QueryLoader.cTemplateBatches.get(name);
		ArrayList list = batch.getStatements();
		PreparedStatement stmt = null;
		for (Iterator it = list.iterator(); it.hasNext();) {
			UpdateStatement statement = (UpdateStatement) it.next();

			try {
				stmt = conn.prepareStatement(statement.getSql());
				params = statement.getVariables();
				for (Iterator el = params.iterator(); el.hasNext();) {
					Variable var = (Variable) el.next();
					setStatementVariable(stmt, fSchema, var);
				}

				// If a statement fails, the remaining ones are not run, and the ones that already
				// ran stay executed; this method neither commits nor rolls back the connection.
				stmt.execute();

			} catch (SQLException e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.OMEntity.insertEntityRelationship", "522", this);
				if(logger.isLoggable(Level.SEVERE))	
					logger.logp(Level.SEVERE, "OMEntity", "insertEntityRelationship(Connection conn = "
							+ conn + ", String schema = " + fSchema + ", String templateName = "
							+ name + ")", "Exception occured", e);
				String [] exParam = setExceptionParam();
				// Exception parameters carry only the entity's class name and entity name, because
				// this path has no variable name to add.
				throw new AdminServicesDatabaseException(e,8,exParam);
			} finally {
				if (stmt != null) {
					try {
						stmt.close();
					} catch (SQLException e) {
						FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.OMEntity.insertEntityRelationship", "544", this);
						if(logger.isLoggable(Level.SEVERE))	
							logger.logp(Level.SEVERE, "OMEntity",
									"insertEntityRelationship(Connection conn = " + conn
											+ ", String schema = " + fSchema + ", String templateName = "
											+ name + ")", "Exception occured", e);
					}
				}
			}

		}
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "insertEntityRelationship(Connection conn = " + conn + ", String schema = " + fSchema
				+ ", String templateName = " + name + ")",
				"Method Ended");
	}

	void updateEntity(Connection conn, String fSchema, String name) throws RepositoryException {

		if(logger.isLoggable(Level.FINER))	
			logger.logp(Level.FINER, "OMEntity", "updateEntity(Connection conn = " + conn
					+ ", String schema = " + fSchema + ", String templateName = " + name + ")",
					"Method Started");
		// Runs before the statements are prepared, so any descriptors the hook supplies are in
		// place when setDescriptorValue reads them.
		setRequiredDescriptor();
		ArrayList params;
		OMBatchTemplate batch = (OMBatchTemplate) QueryLoader.cTemplateBatches.get(name);
		ArrayList list = batch.getStatements();
		PreparedStatement stmt = null;
		for (Iterator it = list.iterator(); it.hasNext();) {
			UpdateStatement statement = (UpdateStatement) it.next();

			try {
				stmt = conn.prepareStatement(statement.getSql());
				params = statement.getVariables();
				for (Iterator el = params.iterator(); el.hasNext();) {
					Variable var = (Variable) el.next();
					setStatementVariable(stmt, fSchema, var);
				}
				stmt.execute();

			} catch (SQLException e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.OMEntity.updateEntity", "610", this);
				if(logger.isLoggable(Level.SEVERE))	
					logger.logp(Level.SEVERE, "OMEntity", "updateEntity(Connection conn = " + conn
							+ ", String schema = " + fSchema + ", String templateName = " + name + ")",
							"Exception occured", e);
				String [] exParam = setExceptionParam();
				throw new AdminServicesDatabaseException(e,4,exParam);
			} finally {
				if (stmt != null) {
					try {
						stmt.close();
					} catch (SQLException e) {
						FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.OMEntity.updateEntity", "633", this);
						if(logger.isLoggable(Level.SEVERE))	
							logger.logp(Level.SEVERE, "OMEntity", "updateEntity(Connection conn = "
									+ conn + ", String schema = " + fSchema + ", String templateName = "
									+ name + ")", "Exception occured", e);
					}
				}
			}

		}
		if(logger.isLoggable(Level.FINER))	
			logger.logp(Level.FINER, "OMEntity", "updateEntity(Connection conn = " + conn
					+ ", String schema = " + fSchema + ", String templateName = " + name + ")",
					"Method Ended");
	}

	void insertEntity(Connection conn, String fSchema, String name) throws RepositoryException {

		if(logger.isLoggable(Level.FINER))	
			logger.logp(Level.FINER, "OMEntity", "insertEntity(Connection conn = " + conn
					+ ", String schema = " + fSchema + ", String templateName = " + name + ")",
					"Method Started");
		ArrayList params;
		// Same statement loop as updateEntity, except that each statement can ask checkExists
		// about an existing row first and skip the SQL or reuse the key it returns.
		OMBatchTemplate batch = (OMBatchTemplate) QueryLoader.cTemplateBatches.get(name);
		ArrayList list = batch.getStatements();
		PreparedStatement stmt = null;
		long exists;
		for (Iterator it = list.iterator(); it.hasNext();) {
			UpdateStatement statement = (UpdateStatement) it.next();
			// Reset on every statement, so a key found for one statement does not carry over to
			// the next.
			exists = -1;
			ResultSet rs = null;
			try {
				// getCheckExist returns -1 when the statement requests no check; otherwise its
				// byte code is passed to checkExists, whose base version returns -1.
				if (statement.getCheckExist() != -1) {
					exists = checkExists(conn, fSchema, statement.getCheckExist());
				}
				// 0 from checkExists skips this statement entirely, and nothing is recorded for
				// it.
				if (exists == 0) {
					continue;
				}
				// A positive existing key is recorded instead of running the SQL. For example,
				// checkExists returning 42 with a first variable whose sequence is "S" stores 42
				// under "S", so children can read it as their foreign key.
				if (exists != -1) {
					// only the first variable carries the existing key
					params = statement.getVariables();
					for (Iterator el = params.iterator(); el.hasNext();) {
						Variable var = (Variable) el.next();
						if (!var.getSequence().equals("")) {
							setSequenceValue(exists, var);
						}
						break;
					}
				} else {
					// Reached when no existing row was found: every variable is bound in list
					// order and the insert runs.
					stmt = conn.prepareStatement(statement.getSql());
					params = statement.getVariables();
					for (Iterator el = params.iterator(); el.hasNext();) {
						Variable var = (Variable) el.next();
						setStatementVariable(stmt, fSchema, var);
					}
					stmt.execute();
				}
			} catch (SQLException e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.OMEntity.insertEntity", "718", this);
				if(logger.isLoggable(Level.SEVERE))	
					logger.logp(Level.SEVERE, "OMEntity", "insertEntity(Connection conn = " + conn
							+ ", String schema = " + fSchema + ", String templateName = " + name + ")",
							"Exception occured", e);
				String [] exParam = setExceptionParam();
				throw new AdminServicesDatabaseException(e,8,exParam);
			} finally {
				if (stmt != null) {
					try {
						stmt.close();
					} catch (SQLException e) {
						FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.OMEntity.insertEntity", "740", this);
						if(logger.isLoggable(Level.SEVERE))	
							logger.logp(Level.SEVERE, "OMEntity", "insertEntity(Connection conn = "
									+ conn + ", String schema = " + fSchema + ", String templateName = "
									+ name + ")", "Exception occured", e);
					}
				}
			}

		}

		if(logger.isLoggable(Level.FINER))	
			logger.logp(Level.FINER, "OMEntity", "insertEntity(Connection conn = " + conn
					+ ", String schema = " + fSchema + ", String templateName = " + name + ")",
					"Method Ended");
	}

	private long getSequenceNextVal(Connection conn, String fSchema, String seqName)
			throws RepositoryException {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getSequenceNextVal(Connection conn = " + conn + ", String schema = "
				+ fSchema + ", String seqName = " + seqName + ")", "Method Started");
		// Stays -1 if the query returns no row. If several rows come back, the last one wins.
		long val = -1;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			// Draws one value with a single query against a one-row system table, so each call
			// moves the sequence forward by one.
			stmt = conn.createStatement();

			// Uses the standard sequence syntax (DB2 and Derby). Schema and sequence name are concatenated into the SQL
			// text, so both must be valid identifiers as given. If no row comes back, -1 is
			// returned.
			rs = stmt.executeQuery("SELECT NEXT VALUE FOR " + fSchema + "." + seqName + " FROM SYSIBM.SYSDUMMY1");
			while (rs.next()) {
				val = rs.getLong(1);
			}
		} catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.OMEntity.getSequenceNextVal", "792", this);
			if(logger.isLoggable(Level.SEVERE))	
				logger.logp(Level.SEVERE, "OMEntity", "getSequenceNextVal(Connection conn = " + conn
						+ ", String schema = " + fSchema + ", String seqName = " + seqName + ")",
						"Exception occured", e);
			String [] exParam = setExceptionParam();
			throw new AdminServicesDatabaseException(e,3,exParam);
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.OMEntity.getSequenceNextVal", "805", this);
					if(logger.isLoggable(Level.SEVERE))	
						logger.logp(Level.SEVERE, "OMEntity", "getSequenceNextVal(Connection conn = "
								+ conn + ", String schema = " + fSchema + ", String seqName = "
								+ seqName + ")", "Exception occured", e);
				}
			}
		}
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "getSequenceNextVal(Connection conn = " + conn + ", String schema = "
				+ fSchema + ", String seqName = " + seqName + ")", "Method Ended - return value = " + val);
		return val;
	}

	private void setStatementVariable(PreparedStatement stmt, String schema, Variable var)throws RepositoryException {
		
    if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setStatementVariable(PreparedStatement stmt = " 
				+ stmt + ", String schema = " + schema + ", Variable var = " + var + ")", "Method Started");
    
		try {
			// Source precedence: a non-null static value wins, then a descriptor when the variable
			// has neither a sequence nor a foreign key name, then a sequence, then a foreign key.
			// A variable that names both a sequence and a foreign key therefore gets a new
			// sequence value.
			if (var.getStaticValue() != null) {
				setStaticValue(stmt, var);
			} else {
				// Only the descriptor and foreign key branches throw SQLException directly;
				// sequence errors come back already wrapped as RepositoryException.
				if (var.getSequence().equals("") && var.getFK().equals("")) {
					setDescriptorValue(stmt, var);
				} else {
					if (!var.getSequence().equals("")) {
						setSequenceValue(stmt, schema, var);
					} else {
						if (!var.getFK().equals("")) {
							setParentValue(stmt, var);
						}
					}
				}
			}

		} catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.OMEntity.setStatementVariable", "852", this);
      if(logger.isLoggable(Level.SEVERE))	logger.logp(Level.SEVERE, "OMEntity", "setStatementVariable(PreparedStatement stmt = " 
					+ stmt + ", String schema = " + schema + ", Variable var = " + var + ")", "Exception occured", e);
      String [] exParam = setExceptionParam(var.getName());
			throw new AdminServicesDatabaseException(e,6,exParam);
		}
    
    if(logger.isLoggable(Level.FINER))	
    	logger.logp(Level.FINER, "OMEntity", "setStatementVariable(PreparedStatement stmt = " 
					+ stmt + ", String schema = " + schema + ", Variable var = " + var + ")",
					"Method Ended");
      
	}

	private void setStaticValue(PreparedStatement stmt, Variable var) throws SQLException {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setStaticValue(PreparedStatement stmt = " + stmt + ", Variable var = " + var
				+ ")", "Method Started");

    // Dispatches on the variable's type code and casts the static value to the matching wrapper
    // class. A code that no case lists binds nothing, which leaves that parameter unset.
    switch (var.getType()) {
		case 1: {
			String vr = (String) var.getStaticValue();
			// This null branch can only run if the static value changed since setStatementVariable
			// tested it for null.
			if (vr != null) {
				if (var.isUpper()) {
					vr = vr.toUpperCase();
				}
				stmt.setString(var.getIndex(), vr);
			} else {
				stmt.setNull(var.getIndex(), Types.VARCHAR);
			}
			break;
		}
		case 5: {
			int i = ((Integer) var.getStaticValue()).intValue();
			stmt.setInt(var.getIndex(), i);
			break;
		}
		case 6: {
			long l = ((Long) var.getStaticValue()).longValue();
			stmt.setLong(var.getIndex(), l);
			break;
		}
		case 2: {
			boolean bool = ((Boolean) var.getStaticValue()).booleanValue();
			stmt.setBoolean(var.getIndex(), bool);
			break;
		}
		case 17: {
			Timestamp ts = (Timestamp) var.getStaticValue();
			stmt.setTimestamp(var.getIndex(), ts);
			break;
		}

		}
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setStaticValue(PreparedStatement stmt = " + stmt + ", Variable var = " + var
				+ ")", "Method Ended");
	}

	private void setDescriptorValue(PreparedStatement stmt, Variable var) throws SQLException {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setDescriptorValue(PreparedStatement stmt = " + stmt + ", Variable var = " + var
				+ ")", "Method Started");
		OMDescriptor desc = null;
		// The descriptor is looked up by the variable's explicit descriptor name when one is
		// given, otherwise by the variable's own name.
		if (var.getDescriptor().equals("")) {
			desc = (OMDescriptor) getDescriptors().get(var.getName());
		} else {
			desc = (OMDescriptor) getDescriptors().get(var.getDescriptor());
		}

    switch (desc.getType()) {
		case 5: {
			Integer getValue = (Integer) desc.getValue();
			if (getValue != null) {
				int i = getValue.intValue();
				stmt.setInt(var.getIndex(), i);
			} else {
				// A missing Integer value is bound as a typed SQL NULL instead of failing on
				// unboxing.
				stmt.setNull(var.getIndex(), Types.NUMERIC);
			}
			break;
		}
		case 1: {
			String vr = (String) desc.getValue();

			// The literal text "Null" is treated like a null reference and bound as SQL NULL, so a
			// string field can never store that exact word.
			if (vr != null && !vr.equals("Null")) {
				if (var.isUpper()) {
					vr = vr.toUpperCase();
				}
				stmt.setString(var.getIndex(), vr);

			} else {
				stmt.setNull(var.getIndex(), Types.VARCHAR);
			}
			break;
		}
		case 6: {
			Long getValue = (Long) desc.getValue();
			if (getValue != null) {
				long l = getValue.longValue();
				stmt.setLong(var.getIndex(), l);
			} else {
				stmt.setNull(var.getIndex(), Types.NUMERIC);
			}
			break;
		}
		case 17: {
			Timestamp ts = (Timestamp) desc.getValue();

			stmt.setTimestamp(var.getIndex(), ts);
			break;
		}
		case 2: {
			boolean bool = ((Boolean) desc.getValue()).booleanValue();
			stmt.setBoolean(var.getIndex(), bool);
			break;
		}
		case 3: {
			byte b = ((Byte) desc.getValue()).byteValue();
			stmt.setByte(var.getIndex(), b);
			break;
		}

		}
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setDescriptorValue(PreparedStatement stmt = " + stmt + ", Variable var = " + var
				+ ")", "Method Ended");
	}

	private void setSequenceValue(PreparedStatement stmt, String fSchema, Variable var) throws RepositoryException {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setSequenceValue(PreparedStatement stmt = " + stmt + ", String schema = "
				+ fSchema + ", Variable var = " + var + ")", "Method Started");
		long seq;
		try {

			// Draws the value on the statement's own connection, records it under the sequence
			// name so child foreign keys can find it, then binds it.
			seq = getSequenceNextVal(stmt.getConnection(), fSchema, var.getSequence());
			setSequence(var.getSequence(), seq);
			stmt.setLong(var.getIndex(), seq);
			// When requested, the new key is also stored as a descriptor under the variable name,
			// so later statements for this entity can bind it through setDescriptorValue.
			if (var.getSetValueToEntity()) {
				OMDescriptor desc= new OMDescriptor(var.getName(), "", "", var.getType(), new Long(seq));
				getDescriptors().put(desc.getName(),desc);
			}
		} catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.OMEntity.setSequenceValue", "1040", this);
      if(logger.isLoggable(Level.SEVERE))	
      	logger.logp(Level.SEVERE, "OMEntity", "setSequenceValue(PreparedStatement stmt = " + stmt
					+ ", String schema = " + fSchema + ", Variable var = " + var + ")",
					"Exception occured", e);
      String [] exParam = setExceptionParam(var.getName());
			throw new AdminServicesDatabaseException(e,6,exParam);
		}
    
		if(logger.isLoggable(Level.FINER))	
			logger.logp(Level.FINER, "OMEntity", "setSequenceValue(PreparedStatement stmt = " + stmt
					+ ", String schema = " + fSchema + ", Variable var = " + var + ")",
					"Method Ended");
	}

	private void setSequenceValue(long seq, Variable var) {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setSequenceValue(long seq = " + seq + ", Variable var = " + var + ")", "Method Started");
		// Records an existing key found by checkExists without touching the database, so children
		// resolve their foreign keys exactly as they would after a real insert.
		setSequence(var.getSequence(), seq);

		if (var.getSetValueToEntity()) {
			OMDescriptor desc;
			// A negative key is stored as a descriptor with a null value, so a later descriptor
			// bind puts in SQL NULL rather than the negative number.
			if(seq < 0){
				desc=new OMDescriptor(var.getName(), "", "", var.getType(), null);
			}else{
				desc=new OMDescriptor(var.getName(), "", "", var.getType(), new Long(seq));
			}
			
			getDescriptors().put(desc.getName(),desc);
		}
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setSequenceValue(long seq = " + seq + ", Variable var = " + var + ")", "Method Ended");
	}

	private void setParentValue(PreparedStatement stmt, Variable var) throws SQLException {
		if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setParentValue(PreparedStatement stmt = " + stmt + ", Variable var = " + var
				+ ")", "Method Started");
		long fk = -1;
		// Looks in the parent and its ancestors but never in this entity's own sequences, so a
		// value recorded here does not serve as this entity's foreign key.
		if (getParent() != null) {
			fk = getParent().getSequence(var.getFK());
		}
		// -1 (no parent, or no recorded value under the foreign key name) binds SQL NULL as
		// BIGINT; any other value binds as a long.
		if (fk != -1) {
			stmt.setLong(var.getIndex(), fk);
		} else {
			stmt.setNull(var.getIndex(), Types.BIGINT);
		}

		if(logger.isLoggable(Level.FINER))	
			logger.logp(Level.FINER, "OMEntity", "setParentValue(PreparedStatement stmt = " + stmt
					+ ", Variable var = " + var + ")", "Method Ended");
	}
	   /** 
     * Function      : setExceptionParam
     * Description   : Set the exceptions parameters into a String array
     * Parameters    : 2 string parameter1 and parameter2  
     * Returns       : String[]
     */
    String [] setExceptionParam(String parameter1, String parameter2 )
    {
      if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setExceptionParam(String param1 = " + parameter1 + ", String param2 = "
				+ parameter2 + ")", "Method Started");

      // Layout: [simple class name, entity name, parameter1, parameter2]; the one-argument form
      // drops the last slot and the no-argument form keeps only the first two.
      String[] tempRet = new String[4];
      String className = this.getClass().toString();
      // Class.toString gives "class " plus the qualified name, so the text after the last dot is
      // the simple name. For example, "class x.y.Foo" becomes "Foo"; because getClass is used, a
      // subclass reports its own name.
      tempRet[0] = className.substring(className.lastIndexOf(".") + 1);
      tempRet[1] = this.getName();
      tempRet[2] = parameter1;
      tempRet[3] = parameter2;
	  if(logger.isLoggable(Level.FINER))	
		  logger
					.logp(Level.FINER, "OMEntity", "setExceptionParam(String param1 = " + parameter1
							+ ", String param2 = " + parameter2 + ")",
							"Method Ended - return value = " + tempRet);
      return tempRet;
    }


    /** 
     * Function      : setExceptionParam
     * Description   : Set the exceptions parameters into a String array
     * Parameters    : string parameter1   
     * Returns       : String[]
     */
    String [] setExceptionParam( String parameter1 )
    {
      if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setExceptionParam(String param1 = " + parameter1 + ")", "Method Started");

      // Used when a single variable failed to bind: the variable's name goes in the third slot.
      String[] tempRet = new String[3];
      String className = this.getClass().toString();
      tempRet[0] = className.substring(className.lastIndexOf(".") + 1);
      tempRet[1] = this.getName();
      tempRet[2] = parameter1;
      if(logger.isLoggable(Level.FINER))	
    	  logger.logp(Level.FINER, "OMEntity", "setExceptionParam(String param1 = " + parameter1 + ")",
					"Method Ended - return value = " + tempRet);
      return tempRet;
    }


    /** 
     * Function      : setExceptionParam
     * Description   : Set the exceptions parameters into a String array
     * Parameters    : none   
     * Returns       : String[]
     */
    String [] setExceptionParam()
    {
      if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setExceptionParam()", "Method Started");

      // Used by the statement-level failures, where only the entity's identity is known.
      String[] tempRet = new String[2];
      String className = this.getClass().toString();
      tempRet[0] = className.substring(className.lastIndexOf(".") + 1);
      tempRet[1] = this.getName();
      if(logger.isLoggable(Level.FINER))	logger.logp(Level.FINER, "OMEntity", "setExceptionParam()", "Method Ended - return value = " + tempRet);

      return tempRet;
    }



}
