package com.ibm.wbimonitor.repository.beans;

import java.sql.SQLException;

/**
 * This class encapsulates activity metric information.
 */
public class ActivityMetricBean {
	public static final String COPYRIGHT =
		"Licensed Material - Property of IBM 5724-M24 (c) "
			+ "Copyright IBM Corp. 2005. All rights reserved.  US Government Users "
			+ "Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The Activity Metric unique identifier in the database 
     */
	private long fID;
    
    /**
     * The Activity Metric physical state (historical) column name 
     */
    private String fStateColName;
    
    /**
     * The Activity Metric physical runtime column name 
     */
    private String fRuntimeColName;
    
    /**
     * The Activity Metric logical name 
     */
    private String fLogicalColName;

    /**
     * The Activity Metric predefined element kind
     */
    private String  fPredefinedElementKind;
    
    /**
     * Id of the type (unique in the entire repository)
     */
    private long fTypeId;
    
    /**
     * Name of the type
     */
    private String fTypeName;
    
    /**
     * The metric type code
     */
    private byte fTypeCode;

    /**
     * The database column type for DB2 LUW/zOS (including size) (historical table) 
     */
    private String  fDb2OSSqlType_State;
    
    /**
     * The database column type for DB2 LUW/zOS (including size) (runtime table) 
     */
    private String  fDb2OSSqlType_Runtime;
    
    /**
     * The database column type for DB2 (including size) (historical table) 
     */
    private String  fDb2SqlType_State;
    
    /**
     * The database column type for DB2 (including size) (runtime table) 
     */
    private String  fDb2SqlType_Runtime;
    
    /**
     * The database column type for Oracle (including size) (historical table) 
     */
    private String  fOracleSqlType_State;
    
    /**
     * The database column type for Oracle (including size) (runtime table) 
     */
    private String  fOracleSqlType_Runtime;
    
    /**
     * Timer detail
     */
    private TimerDetailBean fTimerDetail;
    
    /**
     * 
     * @param id
     * @param stateColName
     * @param runtimeColName
     * @param logicalColName
     * @param predefinedElementKind
     * @param typeId
     * @param typeName
     * @param typeCode
     * @param db2OSSqlType_State
     * @param db2OSSqlType_Runtime
     * @param db2SqlType_State
     * @param db2SqlType_Runtime
     * @param oracleSqlType_State
     * @param oracleSqlType_Runtime
     * @param timerDetail
     */
    ActivityMetricBean(long id, String stateColName, String runtimeColName, String logicalColName, String  predefinedElementKind,
            long typeId, String typeName, byte typeCode,
            String db2OSSqlType_State, String db2OSSqlType_Runtime, 
    		String db2SqlType_State, String db2SqlType_Runtime, 
    		String oracleSqlType_State, String oracleSqlType_Runtime,
            TimerDetailBean timerDetail
        ) {
    	// Parameters arrive in state/runtime pairs for each database. Swapping the two values of a
    	// pair puts the history column type on the runtime column, or the reverse.
    	fID = id;
        fStateColName = stateColName;
        fRuntimeColName = runtimeColName;
        fLogicalColName = logicalColName;
        fDb2OSSqlType_State = db2OSSqlType_State;
        fDb2OSSqlType_Runtime = db2OSSqlType_Runtime;
        fDb2SqlType_State = db2SqlType_State;
        fDb2SqlType_Runtime = db2SqlType_Runtime;
        fOracleSqlType_State = oracleSqlType_State;
        fOracleSqlType_Runtime = oracleSqlType_Runtime;
        fTypeId = typeId;
        fTypeName = typeName;
        fTimerDetail = timerDetail;
        // The type code is a signed byte, so only -128 to 127 can be carried.
        fTypeCode = typeCode;
        fPredefinedElementKind = predefinedElementKind;
    }
    
    /**
     * 
     * @param id
     * @param stateColName
     * @param logicalColName
     * @param predefinedElementKind
     * @param typeId
     * @param typeName
     * @param typeCode
     * @throws SQLException
     */
    public ActivityMetricBean(long id, String stateColName, String logicalColName, String  predefinedElementKind,
            long typeId, String typeName, byte typeCode
        ) throws SQLException{
    	// This public form carries no runtime column name, SQL types or timer detail. Those
    	// getters return null until the package-private setters fill them.
    	fID = id;
        fStateColName = stateColName;
        fLogicalColName = logicalColName;
        fPredefinedElementKind = predefinedElementKind;
        // Like the package-private constructor, this form keeps the type id and type name.
        fTypeId = typeId;
        fTypeName = typeName;
        fTypeCode = typeCode;
    }
    
    /**
     * Set the activity metric unique identifier
     * @param id - the activity metric unique identifier
     */
    void setId(long id) {
    	fID = id;
    }
    
    /**
     * Get the activity metric unique identifier
     * @return id - the activity metric unique identifier
     */
    public long getId() {
    	return fID;
    }
    
    /**
     * Set the Activity Metric physical state (historical) column name
     * @param stateColName - Activity Metric physical state (historical) column name
     */
    void setStateColName(String stateColName) {
    	// The setters are package-private, so only classes in this package can change column names
    	// or types after construction.
    	fStateColName = stateColName;
    }
    
    /**
     * Get the Activity Metric physical state (historical) column name
     * @return stateColName - Activity Metric physical state (historical) column name
     */
    public String getStateColName() {
    	return fStateColName;
    }
    
    /**
     * Set the Activity Metric physical runtime column name
     * @param runtimeColName - Activity Metric physical runtime column name
     */
    void setRuntimeColName(String runtimeColName) {
    	fRuntimeColName = runtimeColName;
    }
    
    /**
     * Get the Activity Metric physical runtime column name
     * @return runtimeColName - Activity Metric physical runtime column name
     */
    public String getRuntimeColName() {
    	return fRuntimeColName;
    }
    
    /**
     * Set the Activity Metric logical column name
     * @param logicalColName - Activity Metric logical column name
     */
    void setLogicalColName(String logicalColName) {
    	fLogicalColName = logicalColName;
    }
    
    /**
     * Get the Activity Metric logical column name
     * @return logicalColName - Activity Metric logical column name
     */
    public String getLogicalColName() {
    	return fLogicalColName;
    }
    
    /**
     * Set the Predefined element kind.
     * @param  predefinedElementKind
     */
    void setPredefinedElementKind(String  predefinedElementKind){
    	fPredefinedElementKind = predefinedElementKind;
    }
    
    /**
     * Get the Predefined element kind.
     * @return the predefined element kind.
     */
    public String getPredefinedElementKind(){
    	return fPredefinedElementKind;
    }

    /**
     * Set the Id of the type (unique in the entire repository)
     * @param typeId - Id of the type (unique in the entire repository)
     */
    void setTypeId(long typeId) {
    	fTypeId = typeId;
    }
    
    /**
     * Get the Id of the type (unique in the entire repository)
     * @return typeId - Id of the type (unique in the entire repository)
     */
    long getTypeId() {
    	// This getter is package-private while getTypeCode is public, so code outside the package
    	// sees the code but not the type id.
    	return fTypeId;
    }
    
    /**
     * Set the Name of the type
     * @param typeName - Name of the type
     */
    void setTypeName(String typeName) {
    	fTypeName = typeName;
    }
    
    /**
     * Get the name of type
     * @return typeName - name of the type
     */
     String getTypeName() {
    	return fTypeName;
    }
    
    /**
     * Set the metric type code
     * @param typeCode - The metric type code 
     */
    void setTypeCode(byte typeCode) {
        fTypeCode = typeCode;
    }
    
    /**
     * Get the metric type code
     * @return typeCode - The metric type code 
     */
    public byte getTypeCode() {
        return fTypeCode;
    }
    
    /**
     * Set the DB2 OS SQL column type for History table
     * @param db2OSSqlType_State - DB2 OS SQL column type for History table
     */
    void setDb2OSSqlType_State(String db2OSSqlType_State) {
    	fDb2OSSqlType_State = db2OSSqlType_State;
    }
    
    /**
     * Get the DB2 OS SQL column type for History table
     * @return db2OSSqlType_State - DB2 OS SQL column type for History table
     */
    String getDb2OSSqlType_State() {
    	// The DB2 OS and Oracle type getters are package-private. Only the DB2 ones are public.
    	return fDb2OSSqlType_State;
    }
    
    /**
     * Set the DB2 OS SQL column type for Runtime table
     * @param db2OSSqlType_Runtime - DB2 OS SQL column type for Runtime table
     */
    void setDb2OSSqlType_Runtime(String db2OSSqlType_Runtime) {
    	fDb2OSSqlType_Runtime = db2OSSqlType_Runtime;
    }
    
    /**
     * Get the DB2 OS SQL column type for Runtime table
     * @return db2OSSqlType_Runtime - DB2 OS SQL column type for Runtime table
     */
    String getDb2OSSqlType_Runtime() {
    	return fDb2OSSqlType_Runtime;
    }
    
    /**
     * Set the DB2 SQL column type for History table
     * @param db2SqlType_State - DB2 SQL column type for History table
     */
    void setDb2SqlType_State(String db2SqlType_State) {
    	fDb2SqlType_State = db2SqlType_State;
    }
    
    /**
     * Get the DB2 SQL column type for History table
     * @return db2SqlType_State - DB2 SQL column type for History table
     */
    public String getDb2SqlType_State() {
    	return fDb2SqlType_State;
    }

    /**
     * Set the DB2 SQL column type for Runtime table
     * @param db2SqlType_Runtime - DB2 SQL column type for Runtime table
     */
    void setDb2SqlType_Runtime(String db2SqlType_Runtime) {
    	fDb2SqlType_Runtime = db2SqlType_Runtime;
    }
    
    /**
     * Get the DB2 SQL column type for Runtime table
     * @return db2SqlType_Runtime - DB2 SQL column type for Runtime table
     */
    public String getDb2SqlType_Runtime() {
    	return fDb2SqlType_Runtime;
    }

    /**
     * Set the ORACLE SQL column type for History table
     * @param oracleSqlType_State - ORACLE SQL column type for History table
     */
    void setOracleSqlType_State(String oracleSqlType_State) {
    	fOracleSqlType_State = oracleSqlType_State;
    }
    
    /**
     * Get the ORACLE SQL column type for History table
     * @return oracleSqlType_State - ORACLE SQL column type for History table
     */
    String getOracleSqlType_State() {
    	return fOracleSqlType_State;
    }

    /**
     * Set the ORACLE SQL column type for Runtime table
     * @param oracleSqlType_Runtime - ORACLE SQL column type for Runtime table
     */
    void setOracleSqlType_Runtime(String oracleSqlType_Runtime) {
    	fOracleSqlType_Runtime = oracleSqlType_Runtime;
    }
    
    /**
     * Get the ORACLE SQL column type for Runtime table
     * @return oracleSqlType_Runtime - ORACLE SQL column type for Runtime table
     */
    String getOracleSqlType_Runtime() {
    	return fOracleSqlType_Runtime;
    }
    
    /**
     * Set timer Detail
     * @param timerDetail
     */
    void setTimerDetail(TimerDetailBean timerDetail) {
    	// The bean keeps the given reference, so later changes to that TimerDetailBean show
    	// through getTimerDetail.
    	fTimerDetail = timerDetail;
    }
    
    /**
     * Get timer Detail
     * @return fTimerDetail
     */
    public TimerDetailBean getTimerDetail() {
    	// Returns the stored reference itself, not a copy.
    	return fTimerDetail;
    }    
}
