/* Stand-in for the application server configuration model's monitor service element (monitor.xml). */
package com.ibm.websphere.models.config.monitor;

import org.eclipse.emf.ecore.EObject;

public interface MonitorService extends EObject {

    int getNumHelperThreads();

    void setNumHelperThreads(int value);

    int getOntimeSituationCheckInterval();

    void setOntimeSituationCheckInterval(int value);

    int getOptimalEventCount();

    void setOptimalEventCount(int value);

    boolean isEnable();

    SchemaConfig getSchemaConfig();

    void setSchemaConfig(SchemaConfig value);

    String getGenerationDirectory();

    boolean isMeetInTheMiddle();

    DBVendorType getDbVendor();

    String getDbSchema();

    String getCellName();

    void setCellName(String value);

    String getServerName();

    void setServerName(String value);

    String getSIBusName();

    void setSIBusName(String value);

    String getNodeName();

    void setNodeName(String value);

    String getQueueName();

    void setQueueName(String value);

    CubeConfig getCubeConfig();

    void setCubeConfig(CubeConfig value);
}
