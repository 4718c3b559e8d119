package com.ibm.wbimonitor.dashboard.client.model;

/**
 * The monitoring context of a model that a metric or KPI belongs to.
 */
public class MonitoringContext
{
}
