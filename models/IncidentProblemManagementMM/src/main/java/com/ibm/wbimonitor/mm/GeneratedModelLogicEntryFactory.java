package com.ibm.wbimonitor.mm;

import com.ibm.wbimonitor.server.modellogic.MonitoringModel;

import javax.sql.DataSource;

/**
 * Class that is responsible for creating per-thread instances of
 * a generated monitoring model.
 */
public class GeneratedModelLogicEntryFactory extends
        com.ibm.wbimonitor.server.moderator.util.GeneratedModelLogicEntryFactory {

    /** 
     * Copyright information.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * Thread local for the per-thread MonitoringModel instances.
     */
    private final static ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();
    
    /**
     * The JDBC datasource.
     */
    private final DataSource dataSource;

    /**
     * Creates an instance.
     * @throws IllegalAccessException 
     * @throws InstantiationException 
     * @throws ClassNotFoundException 
     */
    public GeneratedModelLogicEntryFactory( DataSource dataSource ) throws IllegalAccessException, InstantiationException, ClassNotFoundException        
    {
        super();
        this.dataSource = dataSource;
    }
    
    public MonitoringModel getGeneratedModelLogicEntry()
    {
        // Each thread gets its own instance, created on the first call and reused on every later
        // call from that thread. Because tlMM is static, a thread keeps the instance built with
        // the first factory's data source, even when called through another factory.
        MonitoringModel result = tlMM.get();
        if ( result==null )
        {
            result = new com.ibm.wbimonitor.MonitoringModel( dataSource );
            tlMM.set( result );
        }
        return result;
    }

}
