package com.ibm.wbimonitor.dblayer.database;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.util.NewXMLUtil;
import com.ibm.wbimonitor.util.StringInputStream;
import com.ibm.wbimonitor.util.Types;
import com.ibm.wbimonitor.util.ZipUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Element;

/**
 * Describes one database table by logical name and sqlName, with its columns, constraints and
 * tablespaces. It also holds the columns and rows used for insert, update and initial data.
 * Template tables are cloned, then given a sqlName and columns at run time.
 */
public class Table
  {
  private static Logger logger = Logger.getLogger(Table.class.getName());
  
  public static final String COPYRIGHT = "Licensed Material - Property of Acme Software 5724-M24 (c) Copyright Acme Software 2005." +
  " All rights reserved.  US Government Users Restricted Rights - Use, duplication or" +
  " disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
  // The dataTablespace is used for storing the table data.  The indexTablespace
  // is used to store the index data.  The lobTablespace is used to store the lob data.
   public static final int DATA_TABLESPACE = 1;
   public static final int INDEX_TABLESPACE = 2;
   public static final int LOB_TABLESPACE = 3;
  
  /** Comment for <code>fDatabase</code> represent the parent
    * Database Object*/
  private Database fDatabase;
  
  /** Comment for <code>fName</code> represent the name of the object,
    * which is usually the logical name or the name used by the application,
    * but does not always have to be the same as the sqlName*/
  private String fName;
  
  /** Comment for <code>fSqlName</code> the actual sqlName of the schema/database object*/
  private String fSqlName;
  
  /** Comment for <code>fColumns</code> represent a <code>Map</code> containing
    * all the columns of this table*/
  private HashMap fColumns = new HashMap();
  
  /** Comment for <code>fSortedColumn</code> represent a list containing
    * all the columns of this table in the order they were added.*/
  private List fSortedColumn = new ArrayList();
  
  /** Comment for <code>fConstraints</code> represent a <code>List</code>
    * containing all the contraints on this table*/
  private List fConstraints = new ArrayList();
  
  /** Comment for <code>fIsTemplate</code> flag which indicates if a table is a template table or not. */
  private boolean fIsTemplate;
  /** Comment for <code>fHasBlob</code> flag whether the table contains a blob column.  */
  private boolean fHasBlob;
  /** Comment for <code>fHasClob</code> flag whether the table contains a clob column.  */
  private boolean fHasClob;
  /** Comment for <code>fIsCreated</code> if this table/table instance is created .  Default value is false. */
  private boolean fIsCreated = false;
  
  /** Comment for <code>fDataTablespace</code> logical name to data tablespace used by this table */
  private String fDataTablespace;
  /** Comment for <code>fIndexTablespace</code> logical name to index tablespace used by this table */
  private String fIndexTablespace;
  /** Comment for <code>fLobTablespace</code> logical name to lob tablespace used by this table */
  private String fLobTablespace;
  
  /** Comment for <code>fInsertedCols</code> a <code>List</code> containing 
    * <code>DBColumns</code> which represent all 
    * inserted columns for this table*/
  private List fInsertedCols = new ArrayList();
  
  /** Comment for <code>fUpdatedCols</code> a <code>List</code> of columns 
    * representing those columns which should be updated for this table.*/
  private List fUpdatedCols = new ArrayList();
  
  /** Comment for <code>fInitialRows</code> represent a <code>List</code>
    * containing rows of data which should be inserted into the table 
    * when it is created.*/
  private List fInitialRows = new ArrayList();
  
  /** Comment for <code>fInitialCols</code> represent a <code>List</code>
    * containing the columns for the above initial rows.*/
  private List fInitialCols = new ArrayList();
  
  /** Comment for <code>fOwnerField</code> represent the owning field 
    * in the case of a template table.*/
  private String fOwnerField;
  /** Comment for <code>fOwnerTable</code> represent the owning table 
    * in the case of a template table.*/
  private String fOwnerTable;
  /** Comment for <code>fMetaDataTable</code> represent the monitoring 
    * metadatatable to lookup for a template table.*/
  private String fMetaDataTable;
  
  /**
   * Reused as the select list and as the keys for reading each row in the metadata query of
   * updateTable(DBContext, Object[]).
   */
  private Field fColumnName = new Field((byte)1,"name");
  private Field fColumnSQLName  = new Field((byte)1,"sqlName");
  private Field fColumnType = new Field((byte)3,"type");
  
  /** Method  <code>Table</code> constructor*/
  public Table(Database database, String name, String sqlName,
        String dataTablespace, String indexTablespace, String lobTablespace, boolean template)
    {
    // Defaults addTable to true, so a non-template table built this way is always registered with
    // its database.
    this(database,name,sqlName,dataTablespace,indexTablespace,lobTablespace,template,true);
    }

  
  public Table(Database database, String name, String sqlName, 
      String dataTablespace, String indexTablespace, String lobTablespace, boolean template, boolean addTable)
  {
    fDatabase = database;
    fName = name;
    fSqlName = sqlName;
    fDataTablespace = dataTablespace;
    fIndexTablespace = indexTablespace;
    fLobTablespace = lobTablespace;
    fIsTemplate = template;
    // All fields are assigned before the table is handed to the database, so the database sees a
    // fully named table. Templates are always registered as templates whatever addTable says. A
    // non-template with addTable false is not registered at all.
    if (fIsTemplate)
    {
      fDatabase.addTemplateTable(this);
    }
    else if (addTable)
    {
      fDatabase.addTable(this);
    }
  }

  /** Method  <code>getName</code> gets the logical name of this object
   * Note: The logical name is the actual name of the object as used by the application
   * and may not always be the same as the sqlName
   * @return String logical name*/
  public String getName() 
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getName()","Method Started");
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getName()","Method Ended - return value = "+fName);
    return fName;
    }
  
  /** Method  <code>getSqlName</code> returns the actual sqlName of this object
    * @return String sqlName*/
  public String getSqlName() 
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getSqlName()","Method Started");
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getSqlName()","Method Ended - return value = "+fSqlName);
    return fSqlName;
    }
  
  /** Method  <code>setSqlName</code> sets the physical database table name
    * @param name new name*/
  public void setSqlName(String name)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setSqlName(String name = "+name+")","Method Started");
    fSqlName = name;
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setSqlName(String name = "+name+")","Method Ended");
    }
  
  /** Method  <code>getDatabase</code> returns the parent <code>Database</code> Object
    * @return Database parent database*/
  public Database getDatabase()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getDatabase()","Method Started");
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getDatabase()","Method Ended - return value = "+fDatabase);
    return fDatabase;
    }
  
  /** Method  <code>setIsCreated</code> 
 * @param create flag if this table/table instance is created.
	*/
	public void setIsCreated(boolean create) {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setIsCreated(boolean create = "+create+")","Method Started");
		fIsCreated = create;
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setIsCreated(boolean create = "+create+")","Method Ended");
	}

  /** Method  <code>getIsCreated</code> 
 * @return is this table/table instance created boolean.
	*/
	public boolean getIsCreated() {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getIsCreated()","Method Started");
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getIsCreated()","Method Ended - return value = "+fIsCreated);
		return fIsCreated;
	}

  /** Method  <code>getTablespace</code> 
 * @param ind index/ data/ lob tablespace.
 * @return tablespace based on passed in index.
	*/

  public String getTablespace(int ind) {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getTablespace(int index = "+ind+")","Method Started");
		// Cases return at once, so the end log line below is written only for an unknown index.
		switch (ind) {
			case Table.DATA_TABLESPACE :
      return fDataTablespace;
			case Table.INDEX_TABLESPACE :
      return fIndexTablespace;
			case Table.LOB_TABLESPACE :
      return fLobTablespace;
		}
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getTablespace(int index = "+ind+")","Method Ended - return value = "+null);
		return null;
	}
  
  /** Method  <code>getTbsSqlName</code> returns the sqlName of the tablespace
   * of the specified index; a data tablespace without sqlName falls back to
   * the default tablespace of the database.
	 * @param index index/ data/ lob tablespace
	 * @return String tablespace sqlName
	 */
	public String getTbsSqlName(int index)
		{
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getTbsSqlName(int index = "+index+")","Method Started");
			String tablespace = getTablespace(index);
			if (tablespace != null)
				{
					// The logical name is resolved through the parent database. Only the data
					// tablespace falls back to the database default when its sqlName is null.
					// Index and lob tablespaces return null in that case.
					String sqlName = fDatabase.getTablespace(tablespace).getSqlName();
					if(sqlName==null && index==DATA_TABLESPACE) 
						{
            sqlName = fDatabase.getDefaultTablespace().getSqlName();
            if(logger.isLoggable(Level.FINER))
            	logger.logp(Level.FINER,"Table","getTbsSqlName(int index = "+index+")","Method Ended - return value = "+sqlName);
            return sqlName;
						}
          else
						{
            if(logger.isLoggable(Level.FINER))
            	logger.logp(Level.FINER,"Table","getTbsSqlName(int index = "+index+")","Method Ended - return value = "+sqlName);
            return sqlName;
						}
				}
        if(logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER,"Table","getTbsSqlName(int index = "+index+")","Method Ended - return value = "+null);
				return null;
	}
  
  /** Method  <code>setDataTablespace</code> 
 * @param tablespace logical name of the data tablespace
	*/
	public void setDataTablespace(String tablespace) {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setDataTablespace(String tablespace = "+tablespace+")","Method Started");
		this.fDataTablespace=tablespace;
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setDataTablespace(String tablespace = "+tablespace+")","Method Ended");
	}

  /** Method  <code>setIndexTablespace</code> 
 * @param tablespace logical name of the index tablespace
	*/
	public void setIndexTablespace(String tablespace) {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setIndexTablespace(String tablespace = "+tablespace+")","Method Started");
		this.fIndexTablespace=tablespace;
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setIndexTablespace(String tablespace = "+tablespace+")","Method Ended");
	}

  /** Method  <code>setLobTablespace</code> 
 * @param tablespace logical name of the lob tablespace
	*/
	public void setLobTablespace(String tablespace) {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setLobTablespace(String tablespace = "+tablespace+")","Method Started");
		this.fLobTablespace=tablespace;
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setLobTablespace(String tablespace = "+tablespace+")","Method Ended");
	}
  
  /** Method  <code>getOwnerField</code> returns the owning field in the case of a template table.
    * @return String owning field*/
  public String getOwnerField()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getOwnerField()","Method Started");
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getOwnerField()","Method Ended - return value = "+fOwnerField);
    return fOwnerField;
    }
  
  /** Method  <code>getOwnerTable</code> returns the owning table in the case of a template table.
    * @return String owning table*/
  public String getOwnerTable()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getOwnerTable()","Method Started");
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getOwnerTable()","Method Ended - return value = "+fOwnerTable);
    return fOwnerTable;
    }
  
  /** Method  <code>getMetaDataTable</code> returns the monitoring metadatatable to lookup for a template table.
    * @return String metadata table*/
  public String getMetaDataTable()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getMetaDataTable()","Method Started");
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getMetaDataTable()","Method Ended - return value = "+fMetaDataTable);
    return fMetaDataTable;
    }
  
  /** Method  <code>setOwnerField</code> Set the owner field for this table.*/
  public void setOwnerField(String field)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setOwnerField(String field = "+field+")","Method Started");
    fOwnerField = field;
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setOwnerField(String field = "+field+")","Method Ended");
    }
  
  /** Method  <code>setOwnerTable</code> Set the owner table for this table.*/
  public void setOwnerTable(String table)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setOwnerTable(String table = "+table+")","Method Started");
    fOwnerTable = table;
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setOwnerTable(String table = "+table+")","Method Ended");
    }
  
  /** Method  <code>setMetaDataTable</code> Set the monitoring metadata table for this table.*/
  public void setMetaDataTable(String table)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setMetaDataTable(String table = "+table+")","Method Started");
    fMetaDataTable = table;
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","setMetaDataTable(String table = "+table+")","Method Ended");
    }
  
  /** Method  <code>addColumn</code> Method allows the caller to add
    * <code>DBColumn</code>'s to a table.
    * @param column a <code>DBColumn</code> to add to this table*/
  void addColumn(DBColumn column)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addColumn(DBColumn column = "+column+")","Method Started");
    // A column without a name is ignored and goes into neither the map nor the ordered list.
    if (column.getName() == null)
      {
      if(logger.isLoggable(Level.FINER))
      	logger.logp(Level.FINER,"Table","addColumn(DBColumn column = "+column+")","Method Ended");   
      return;
      }
    // The duplicate check runs before either collection changes. That keeps fColumns and
    // fSortedColumn in step: same columns, one entry per name.
    if (fColumns.containsKey(column.getName()))
      throw new IllegalArgumentException("Column "+column.getName()+" already exist");
    fColumns.put(column.getName(),column);
    // Insertion order is kept here and defines the index used by getColumn(int), getColumns and
    // equals.
    fSortedColumn.add(column);
    // The lob flags are only ever set by this class, never cleared; the copy constructor carries
    // them over to clones.
    if(!fHasBlob)
      {
      if (column.getType() == 16) fHasBlob =true;
      }    
    if(!fHasClob)
      {
     if (column.getType() == 18) fHasClob =true;
       }
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addColumn(DBColumn column = "+column+")","Method Ended"); 
    }
  
  /** Method  <code>getColumnCount</code> method tells the caller
    * how many columns are in this table.
    * @return a int representing the number of columns in this table*/
  public int getColumnCount()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getColumnCount()","Method Started");
    int i =  fSortedColumn.size();
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getColumnCount()","Method Ended - return value = "+i);
    return i;
    }
  
  /** Method  <code>getColumn</code> returns the specified column within this table.
    * @param index position of the column
    * @return DBColumn the column*/
  public DBColumn getColumn(int index)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getColumn(int index = "+index+")","Method Started");
    DBColumn column =  (DBColumn)fSortedColumn.get(index);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getColumn(int index = "+index+")","Method Ended - return value = "+column);
    return column;
    }
  
  /** Method  <code>getColumns</code> returns all the columns in this table.
    * @return DBColumn[] all columns*/
  public DBColumn[] getColumns()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getColumns()","Method Started");
    // With an array of exactly the list's size, toArray fills that array. Each call returns a
    // fresh array, so changing it does not change the table, though the column objects are shared.
    DBColumn[] nullValue = new DBColumn[fSortedColumn.size()];
    DBColumn[] columns =   (DBColumn[])fSortedColumn.toArray(nullValue);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getColumns()","Method Ended - return value = "+columns);
    return columns;
    }
  
  /** Method  <code>getColumn</code> returns the requested column from
    * this table.
    * @param name column name
    * @return DBColumn the column or null*/
  public DBColumn getColumn(String name)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getColumn(String name = "+name+")","Method Started");
    DBColumn column = (DBColumn)fColumns.get(name);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getColumn(String name = "+name+")","Method Ended - return value = "+column);
    return column;
   }
  
  /** Method  <code>addConstraint</code> Add a <code>Constraint</code>
    * to this table.
    * @param constraint - <code>Constraint</code> to add to the table*/
  public void addConstraint(Constraint constraint)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addConstraint(Constraint constraint = "+constraint+")","Method Started");
    fConstraints.add(constraint);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addConstraint(Constraint constraint = "+constraint+")","Method Ended");
    }
  
  /** Method  <code>getConstraintCount</code> return the number of
    * constraints associated with this table.
    * @return int number of constraints*/
  public int getConstraintCount()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getConstraintCount()","Method Started");
    int i = fConstraints.size();
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getConstraintCount()","Method Ended - return value = "+i);
    return i;
    }
  
  /** Method  <code>getConstraint</code> returns the requested
    * constraint for this table.
    * @param index position of the constraint
    * @return Constraint the constraint*/
  public Constraint getConstraint(int index)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getConstraint(int index = "+index+")","Method Started");
    Constraint constraint = (Constraint)fConstraints.get(index);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getConstraint(int index = "+index+")","Method Ended - return value = "+constraint);
    return constraint;
    }
  
  /** Method  <code>getPrimaryKey</code> gets the primary key for
    * this table.
    * @return PrimaryKey Object*/
  public PrimaryKey getPrimaryKey()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getPrimaryKey()","Method Started");
    // Returns the first PrimaryKey in constraint order, or null when none was added.
    for (int i = 0; i < fConstraints.size(); i++)
      {
      if (fConstraints.get(i) instanceof PrimaryKey) 
        {
        PrimaryKey key = (PrimaryKey)fConstraints.get(i);
        if(logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER,"Table","getPrimaryKey()","Method Ended - return value = "+key);
        return key;
        }
      }
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getPrimaryKey()","Method Ended - return value = "+null);
    return null;
    }
  
  /** Method  <code>getSelfKey</code> returns the foreign key
    * for this table which is the foreign key to its self - used for parent/child
    * relationships.
    * @return ForeignKey<br>
    * -foreign key to itself
    * -null no self foreign key exists*/
  public ForeignKey getSelfKey()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getSelfKey()","Method Started");
    // Returns the first foreign key that reports isSelf, in constraint order.
    for (int i = 0; i < fConstraints.size(); i++)
      {
      if (fConstraints.get(i) instanceof ForeignKey)
        if (((ForeignKey)fConstraints.get(i)).isSelf())
          {
          ForeignKey key = (ForeignKey)fConstraints.get(i);
          if(logger.isLoggable(Level.FINER))
          	logger.logp(Level.FINER,"Table","getSelfKey()","Method Ended - return value = "+key);
          return key;
          }
      }
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getSelfKey()","Method Ended - return value = "+null);
    return null;
    }

  public boolean hasBlob()
  {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","hasBlob()","Method Started");
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","hasBlob()","Method Ended - return value = "+fHasBlob);
    return fHasBlob;
  }
    
    
  public boolean hasClob()
  {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","hasClob()","Method Started");
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","hasClob()","Method Ended - return value = "+fHasClob);
    return fHasClob;
  }
    
  public boolean hasLob()
  {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","hasLob()","Method Started");
    boolean hasLob = ((fHasBlob || fHasClob)? true:false);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","hasLob()","Method Ended - return value = "+hasLob);
    return hasLob;
  }
  
  
  /** Method  <code>addInsertedColumn</code> Adds a DBColumn to the list
    * of columns which should be inserted when the tables insertDefinition
    * method is called.
    * @param column - <code>DBColumn</code> a column to insert*/
  public void addInsertedColumn(DBColumn column)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addInsertedColumn(DBColumn column = "+column+")","Method Started");
    // Duplicates are skipped by DBColumn.equals, so each column appears once, at the position of
    // its first add.
    if (!fInsertedCols.contains(column)) 
      fInsertedCols.add(column);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addInsertedColumn(DBColumn column = "+column+")","Method Ended");
    }
  
  /** Method  <code>getInsertedColumns</code> returns all the columns
    * which should be inserted by the tables insertDefinition method.
    * @return DBColumn[]<br>
    * -array of columns to insert*/
  public DBColumn[] getInsertedColumns()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getInsertedColumns()","Method Started");
    DBColumn[] nullValue = new DBColumn[fInsertedCols.size()];
    DBColumn[] columns = (DBColumn[])fInsertedCols.toArray(nullValue);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getInsertedColumns()","Method Ended - return value = "+columns);
    return columns;
    }

  /** Method  <code>addUpdatedColumn</code> Add a column to the list
    * of columns which should be updated if the updateDefinition method
    * is called for the table.
    * @param column - <code>DBColumn</code> to be updated*/
  void addUpdatedColumn(DBColumn column)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addUpdatedColumn(DBColumn column = "+column+")","Method Started");
    // Same rule as inserted columns: no duplicates, first-add order kept.
    if (!fUpdatedCols.contains(column)) 
      fUpdatedCols.add(column);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addUpdatedColumn(DBColumn column = "+column+")","Method Ended");
    }
  
  /** Method  <code>getUpdatedColumns</code> returns all the columns
    * which should be updated by the updateDefinition method
    * @return DBColumn[]<br>
    * -array of columns which should be updated*/
  public DBColumn[] getUpdatedColumns()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getUpdatedColumns()","Method Started");
    DBColumn[] nullValue = new DBColumn[fUpdatedCols.size()];
    DBColumn[] columns = (DBColumn[])fUpdatedCols.toArray(nullValue);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getUpdatedColumns()","Method Ended - return value = "+columns);
    return columns;
    }
  
  /** Method  <code>addInitialRow</code> this method allows the caller to
    * define rows of data which should be inserted when the table is 
    * created.  The value passed in should be a String with all the comma
    * separated columns of data.
    * @param value String value of data to insert*/
  void addInitialRow(String value)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addInitialRow(String value = "+value+")","Method Started");
    // Rows are stored as given, in order; nothing checks them against the columns added by
    // addInitialCol.
    fInitialRows.add(value);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addInitialRow(String value = "+value+")","Method Ended");
    }
  
  /** Method  <code>getInitialRows</code> returns the rows which
    * should be inserted when the tables createDefinition method is called
    * @return String[]<br>
    * -array of rows which should be inserted*/
  public String[] getInitialRows()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getInitialRows()","Method Started");
    String[] nullValue = new String[fInitialRows.size()];
    String[] rows = (String[])fInitialRows.toArray(nullValue);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getInitialRows()","Method Ended - return value = "+rows);
    return rows;
    }

  /** Method  <code>addInitialCol</code> Specifies the columns used for
    * the initial rows, as defined above in the addInitialRow method.
    * The order in which these columns are added, is the order used when
    * the table is created.
    * @param column <code>DBColumn</code>*/
  void addInitialCol(DBColumn column)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addInitialCol(DBColumn column = "+column+")","Method Started");
    // Unlike inserted and updated columns, duplicates are not filtered here, because the position
    // of each column must line up with the values in the initial rows.
    fInitialCols.add(column);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","addInitialCol(DBColumn column = "+column+")","Method Ended");
    }
  
  /** Method  <code>getInitialCols</code> returns all the columns
    * used by the rows which should be inserted when the table is originally
    * created.
    * @return DBColumn[]<br>
    * -all the columns for the inserted rows*/
  public DBColumn[] getInitialCols()
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getInitialCols()","Method Started");
    DBColumn[]  nullValue = new DBColumn[fInitialCols.size()];
    DBColumn[] columns = (DBColumn[])fInitialCols.toArray(nullValue);
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getInitialCols()","Method Ended - return value = "+columns);
    return columns;
    }
  
  /** Method  <code>getUpdatableColumn</code> This method should
    * be used when querying for a column object in the fUpdatedCols
    * <code>List</code> so that the actual column can be obtained from
    * the column name.
    * @param name column name
    * @return DBColumn the updatable column*/
  public DBColumn getUpdatableColumn(String name)
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","getUpdatableColumn(String name = "+name+")","Method Started");
    // Unlike getColumn(String), a miss throws IllegalStateException instead of returning null. The
    // first updated column with a matching name wins.
    for(DBColumn dbColumn: (List<DBColumn>)fUpdatedCols)
      {
       if (dbColumn.getName().equals(name))
         {
         return dbColumn;
         }
      }
    throw new IllegalStateException(name+" not an updatable column in table "+this.getName());
    }
  
  /** Method  <code>updateTable</code> Method called when a template table
    * needs to be updated, in order to have the most recent values for table.
    * @param ctx DBContext used for querying
    * @param primaryKeyValues values of the owner table's primary key
    * @throws SQLException */
  public void updateTable(DBContext ctx, Object[] primaryKeyValues) throws SQLException
    {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","updateTable(DBContext ctx = "+ctx+", Object[] primaryKeyValues = "+primaryKeyValues+")","Method Started");
    // Owner table, owner field and metadata table must be set before this is called; all three are
    // looked up by logical name.
    Table table = fDatabase.getTable(getOwnerTable());
    DBColumn column = table.getColumn(getOwnerField());
    PrimaryKey primaryKey = table.getPrimaryKey();
    int columnCount = primaryKey.getColumnCount();
    Column[] prKeyCols = new Column[columnCount];
    for(int i=0;i<columnCount;i++)
      {
      prKeyCols[i] = primaryKey.getColumn(i);
      }
    // Builds one placeholder per key column from each column's string form, e.g. key columns A and
    // B give "A = ? AND B = ? ".
    String where = "";
    for (int i=0;i<prKeyCols.length;i++)
      {
      if (i>0) 
        where = where + " AND "; 
      where = where + prKeyCols[i]+" = ? ";     
      }
    // The query target is "<database name>.<owner table>", selecting only the owner field.
    Query query = new Query(fDatabase.getName()+"."+getOwnerTable(),new Column[]{column},where);
    // Values are bound by position against the key columns, so primaryKeyValues must be in
    // key-column order. It may not have more entries than the key has columns.
    for (int i =0;i<primaryKeyValues.length;i++)
      {
      query.setValue(prKeyCols[i].getType(),i,primaryKeyValues[i]);
      }
    RecordSet rs = ctx.query(query,0,-1,1);
    // With no owner row the method ends in IllegalArgumentException; nothing on this table has
    // changed by then.
    if (rs.size()>0)
      {
      // This changes this instance itself, not a copy: the template takes the owner field value of
      // the first matching row as its sqlName.
      this.setSqlName(rs.getString(0,column));
      Table metaTable = fDatabase.getTable(getMetaDataTable());
      ForeignKey foreignKey = null;
      for (int i=0; i<metaTable.getConstraintCount();i++)
        {
        if (metaTable.getConstraint(i) instanceof ForeignKey)
          { 
          // Only the first foreign key of the metadata table whose master is the owner table is
          // used; its columns pick the metadata rows.
          if (((ForeignKey)metaTable.getConstraint(i)).getMasterTable().getName().equals(getOwnerTable()))
            {
            foreignKey = (ForeignKey)metaTable.getConstraint(i);//Need for the columns
            break;
            }
          }
        }
      if (foreignKey == null) 
        throw new IllegalArgumentException("The MetaData table:"+getMetaDataTable()+" doesn't have a foreign key to the owner table:"+getOwnerTable());
      where = "";
      for (int i=0;i<foreignKey.getColumnCount();i++)
        {
        if (i>0)
          where = where + " AND ";
        where = where + foreignKey.getColumn(i)+" = ? ";
        }
      query = new Query(fDatabase.getName()+"."+getMetaDataTable(),new Field[]{fColumnName,fColumnSQLName,fColumnType},where);
      // The owner's primary key values are bound to the foreign key columns by position. The
      // foreign key columns must follow the primary key order, and primaryKeyValues needs at least
      // as many entries as the foreign key has columns.
      for (int i=0;i<foreignKey.getColumnCount();i++)
        {
        query.setValue(foreignKey.getColumn(i).getType(),i,primaryKeyValues[i]);
        }
      rs = ctx.query(query,0,-1,1);
      for (int i=0;i<rs.size();i++)
        {
        // The new column is not stored here; it reaches this table only through what the DBColumn
        // constructor does with the table passed in. One column results per metadata row, in row
        // order.
        new DBColumn(this,rs.getString(i,fColumnName),rs.getString(i,fColumnSQLName),rs.getByte(i,fColumnType));
        }
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","updateTable(DBContext ctx = "+ctx+", Object[] primaryKeyValues = "+primaryKeyValues+")","Method Ended");
      return;
      }
      else
        {
        throw new IllegalArgumentException("Invalid primary key values for template table: "+fName);
        }
    
    }
  
  
  /** Method  <code>updateTable</code> This method is called to update the definition
    * of a Monitoring Context Instance Table.  This method assigns the sqlName
    * and columns for the requested table.
    * @param ctx - DBContext used for querying
    * @param mcName - Name of the monitoring context
    * @return Table to use for querying monitoring context instace data
 * @throws SQLException 
 *    */
  public static Table updateTable(DBContext ctx, String mcName) throws SQLException
  {
    if(logger.isLoggable(Level.FINER))
      logger.logp(Level.FINER,"Table","updateTable(DBContext ctx = "+ctx+", String mcName = "+mcName+")","Method Started");
    // Field objects for the lookup in monitorState.MonitoringContextTable; the same objects are
    // used as keys when reading the result.
    Field tableNameCol = new Field((byte)1,"monitoringContextTableName");
    Field metricMapCol = new Field((byte)16,"metricMap");
    Field mcNameCol = new Field((byte)1,"name");
    Query query = new Query("monitorState"+"."+"MonitoringContextTable",new Field[]{tableNameCol,metricMapCol}, mcNameCol+" = ?");
    query.setString(0,mcName);
    RecordSet rs = ctx.query(query,0,-1,1);
    // When no row matches mcName, an IllegalArgumentException is thrown. With several matches
    // only the first row is used.
    String instanceTableName = null;
    byte[] blob = null;
    if (rs.size()>0)
      {
      instanceTableName = rs.getString(0,tableNameCol);
      blob = rs.getBlob(0,metricMapCol);
      }
    else
      {
      throw new IllegalArgumentException("No monitoring context table found for monitoring context: "+mcName);
      }
    StringInputStream sis = null;
    // The blob is decompressed, then read as a String with the platform default charset before XML
    // parsing.
    try
      {
      sis = new StringInputStream(new String(ZipUtil.decompress(blob)));
      }
    catch (IOException e)
      {
        // On IOException the failure is recorded and logged, then an IllegalStateException is
        // thrown.
        FFDCFilter.processException(e,"com.ibm.wbimonitor.dblayer.database.Table.updateTable","811");
        if(logger.isLoggable(Level.SEVERE))
          logger.logp(Level.WARNING,"Table","updateTable(DBContext ctx = "+ctx+", String mcName = "+mcName+")","Exception Occured",e);
        if(logger.isLoggable(Level.SEVERE))
          logger.logp(Level.WARNING,"Table","updateTable(DBContext ctx = "+ctx+", String mcName = "+mcName+")","Exception Occured",e);
        throw new IllegalStateException("Unable to read the metric map of monitoring context: "+mcName, e);
      }
    
    Database database = ctx.getDatabase();
    // The shared template is cloned so that setting the sqlName and adding columns changes only
    // this copy and leaves the template intact.
    Table table = (Table)database.getTemplateTable("monitorState"+"."+"MonitoringContextInstTable").clone();
    table.setSqlName(instanceTableName);
    
    // Each child element of the root describes one column: the name attribute is the logical name,
    // the text is the sqlName, and the type attribute is mapped by mapType.
    Element root = NewXMLUtil.readRootElement(sis);
    
    Element childElement = null;
    List childList = NewXMLUtil.getChildren(root);
    for (int i=0; i<childList.size(); i++)
      {
      childElement = (Element)childList.get(i);
      DBColumn c = null;
      String colName = NewXMLUtil.getText(childElement);
      byte type = mapType(childElement.getAttribute("type"));
      c = new DBColumn(table,childElement.getAttribute("name"),colName,type);
      // Columns of type code 1 get length 32; the timer's second column below follows the same
      // rule since it is mapped from the same attribute.
      if (type == 1) c.setLength(32);
      // a timer also gets a second column, named and numbered one past the first
      if ("timer".equals(childElement.getTagName()))
        {
        // For name "start" with text "12", the second column is named "start1" (the int 1 is
        // appended as text) with sqlName "13". The element text of a timer must parse as an int,
        // or NumberFormatException is thrown.
        c = new DBColumn(table,childElement.getAttribute("name")+1,(Integer.parseInt(colName) + 1)+"",mapType(childElement.getAttribute("type")));
        if (type == 1) c.setLength(32);  
        }
      }              
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","updateTable(DBContext ctx = "+ctx+", String mcName = "+mcName+")","Method Ended - return value = "+table);
    return table;
  }
  
  /**
   * The type code is the index of the first entry in Types.TYPES equal to the given name. A name
   * with no match yields 0.
   */
  private static byte mapType(String t)
  {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","mapType(String typeName = "+t+")","Method Started");
    for (int j = 0; j < Types.TYPES.length; j++) 
    {
      if (Types.TYPES[j].equals(t))
      {
        return (byte)j;
      }
    }
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","mapType(String typeName = "+t+")","Method Ended - return value = 0");
    return 0;
  }
  
  /**This method creates a new Table based on the another Table Object
    * which happens to be a template.  The clone() method is used so that
    * its sql name can be dynamically set and so that new columns can be
    * added to the table 
    */
  private Table (Table table)
    {
    fDatabase = table.fDatabase;
    fName = table.fName;
    fSqlName = table.fSqlName;
    fDataTablespace= table.fDataTablespace;
    fIndexTablespace = table.fIndexTablespace;
    fLobTablespace = table.fLobTablespace;
    fIsTemplate = table.fIsTemplate;
    fOwnerField = table.fOwnerField;
    fOwnerTable = table.getOwnerTable();
    fMetaDataTable = table.fMetaDataTable;
    fHasBlob = table.fHasBlob;
    fHasClob = table.fHasClob;
    fColumns.putAll(table.fColumns);
    fConstraints.addAll(table.fConstraints);
    fSortedColumn.addAll(table.fSortedColumn);
    fInsertedCols.addAll(table.fInsertedCols);
    fUpdatedCols.addAll(table.fUpdatedCols);
    }

  /** Method  <code>clone</code> this method creates a copy of this
    * table with its own column and constraint lists so that we can safely
    * dynamically assign a sqlName and create columns for this table*/
  public Object clone()
    {
    if(logger.isLoggable(Level.FINER))
      logger.logp(Level.FINER,"Table","clone()","Method Started");
    // Uses the copy constructor rather than super.clone, so Table needs no Cloneable and no
    // CloneNotSupportedException can arise.
    Table table = new Table(this);
    if(logger.isLoggable(Level.FINER))
      logger.logp(Level.FINER,"Table","clone()","Method Ended - return value = "+table);
    return table;
    }
 
  
  /** Method  <code>equals</code> this method compares the Passed in object
    * and returns TRUE if they are equal or FALSE if they are not*/
  public boolean equals(Table tbl)
    {
    if(logger.isLoggable(Level.FINER))
      logger.logp(Level.FINER,"Table","equals(Table tbl = "+tbl+")","Method Started");
    int columnCount = getColumnCount();
    if (columnCount !=  tbl.getColumnCount())
      {
      if(logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER,"Table","equals(Table tbl = "+tbl+")","Method Ended - return value = false");
      return false;
      }
    for (int i=0;i<columnCount;i++)
      {
      if (!getColumn(i).equals(tbl.getColumn(i)))
        {
        if(logger.isLoggable(Level.FINER))
          logger.logp(Level.FINER,"Table","equals(Table tbl = "+tbl+")","Method Ended - return value = false");
        return false;
        }
      }
    if(logger.isLoggable(Level.FINER))
      logger.logp(Level.FINER,"Table","equals(Table tbl = "+tbl+")","Method Ended - return value = true");
    return true;
    }
  
  public boolean isTemplate()
  {
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","isTemplate()","Method Started");
    if(logger.isLoggable(Level.FINER))
    	logger.logp(Level.FINER,"Table","isTemplate()","Method Ended - return value = "+fIsTemplate);
    return fIsTemplate;
  }
  }
