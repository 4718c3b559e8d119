package com.ibm.wbimonitor.mm;

import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.server.common.MonitoringModelMetadata;

/**
 * Metadata fixed when this code was generated. Every getter returns a constant, so the values
 * change only when the code is generated again.
 */
public class GeneratedMonitoringModelMetadata extends MonitoringModelMetadata {

    /** 
     * Copyright information.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * Create an instance of this class. 
     * 
     * @throws IllegalAccessException
     * @throws ClassNotFoundException
     * @throws InstantiationException
     */
    public GeneratedMonitoringModelMetadata() throws IllegalAccessException, InstantiationException, ClassNotFoundException {
        super();
    }

    /**
     * @see com.ibm.wbimonitor.server.common.MonitoringModelMetadata#getCodegenVersion()
     */
    public String getCodegenVersion() {
        return "BPM8570 [20160225-100013.0]";
    }

    /**
     * @see com.ibm.wbimonitor.server.common.MonitoringModelMetadata#getModelVersionId()
     */
    @Override
    public ModelVersionId getModelVersionId() {
        // The id is built from the same two constants on every call, so it always names the model
        // this code was generated from.
        return  new ModelVersionId( getModelId(), getModelVersion() );
    }
    
    /**
     * Get the ID of the model that this code was built from.
     * 
     * @return the ID.
     */
    private String getModelId() {
        return "NewAccountOpeningMonitoringModel";
    }

    /**
     * Get the version of the model that this code was built from.
     * 
     * @return the version.
     */
    private long getModelVersion() {
        return 20110507121923L;
    }
    
    /**
     * The schema name is fixed here, independent of the model id and version above.
     */
    public String getBaseTableSchemaName() {
        return "NEWACCOUNTOPENINGMNTRNGMDL";
    }

}
