package com.ibm.wbimonitor.mm.runtime;

/**
 * This class serves as a repository for any 
 * constants in scope for the monitoring model.
 */
public class Constants {

/* BEGIN statically-generated, static constants */

    
    public static final com.ibm.wbimonitor.xml.server.gen.exp.XsInteger constant1 = 
                new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger("2");
    
    
    public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant2 = 
                new com.ibm.wbimonitor.xml.server.gen.exp.XsString("Y");
    
    
    public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant3 = 
                new com.ibm.wbimonitor.xml.server.gen.exp.XsString("N");
    
    
    /**
     * constant4 refers to the same object as constant3 rather than a new value. Static fields
     * initialize in textual order, so this must stay below constant3; moved above it, constant4
     * would read null.
     */
    public static final com.ibm.wbimonitor.xml.server.gen.exp.XsString constant4 = 
                Constants.constant3;
/* END statically-generated, static constants */

    /**
     * The index of the vehicleOnRoute-scoped inbound event.
     */
    public static final int VEHICLE_ON_ROUTE__IE_VEHICLE_ON_ROUTE_INBOUND_EVENT = 1;

    /**
     * The vehicleOnRoute scope identifier.
     */
    public static final String VEHICLE_ON_ROUTE = "VEHICLE_ON_ROUTE";

    /**
     * The off-route timed rule name.
     */
    public static final String OFF_ROUTE = "OFF_ROUTE";

    /**
     * The off-schedule timed rule name.
     */
    public static final String OFF_SCHEDULE = "OFF_SCHEDULE";

}
