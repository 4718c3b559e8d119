package com.ibm.wbimonitor.server.modellogic;

// Begin Class Definition
public abstract class BaseKpiContext extends BaseMonitoringContext
{
    /**
     * Only member here; all behavior is inherited from BaseMonitoringContext unchanged.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009.";

}// End Class Definition
