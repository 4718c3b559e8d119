/*
 * Abstract KPI context type that adds nothing beyond the base monitoring-context behaviour.
 */
package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

public abstract class BaseKpiContext extends BaseMonitoringContext    {
}
