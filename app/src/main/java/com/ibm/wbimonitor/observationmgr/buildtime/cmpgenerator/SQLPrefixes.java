package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

/**
 * Interface fields are implicitly public static final compile-time constants. They are inlined
 * into users, so a changed prefix needs those classes recompiled.
 */
public interface SQLPrefixes {
	
	 /**
	  * Any class implementing this interface inherits this constant too.
	  */
	 public static final String COPYRIGHT = 
        "Licensed Material - Property of IBM " +
        "5724-M24 " +
        "(c) Copyright IBM Corp. 2005. " +
        "All rights reserved.  " +
        "US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by " +
        "GSA ADP Schedule Contract with IBM Corp.";
    
    /**
     * Prefix for State Context table
     */
    static final String STATE_CONTEXT_INSTANCE_TABLE = "CTX_";
    /**
     * Prefix for State Activities table
     */
    static final String STATE_ACTIVITIES_TABLE = "AI_";
    /**
     * Prefix for State MultiValue Metrics Table
     */
    static final String STATE_MULTIVALUE_METRIC_TABLE = "MV_";
    /**
     * Prefix for metric column names
     */
    static final String METRIC_COLUMN_NAME = "M_";
    /**
     * Prefix for snapshot timer column names
     */
    static final String TIMER_COLUMN_SNAPSHOT = "T1_";
    /**
     * Prefix for the accumulated timer column name
     */
    static final String TIMER_COLUMN_ACCUMULATED = "T2_";
    /**
     * Prefix for the counter timer column name
     */
    static final String TIMER_COLUMN_COUNTER = "T3_";
    /**
     * Prefix for counter column name
     */
    static final String COUNTER_COLUMN_NAME = "C_";
    /**
     * Prefix for the parent context foreign key column name
     */
    static final String PARENT_CONTEXT_FK = "PAR_";
    /**
     * Prefix for Non Repeatable situation columns
     */
     static final String NON_REPEATABLE_SITUATION = "S_";
     /**
     * Prefix for monitored entities
     */
    static final String MONITORED_ENTITY_NAME = "ME_";
    /**
     * Prefix for the relation column name
     */
    static final String RELATION_COLUMN_NAME = "PAR_";
}
