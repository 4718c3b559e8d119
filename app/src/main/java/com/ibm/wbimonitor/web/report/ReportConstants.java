package com.ibm.wbimonitor.web.report;

/**
 * Constants of the report views.
 */
public interface ReportConstants {
}
