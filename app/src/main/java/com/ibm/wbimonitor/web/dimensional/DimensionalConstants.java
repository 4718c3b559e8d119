package com.ibm.wbimonitor.web.dimensional;

/**
 * Constants of the dimensional views.
 */
public interface DimensionalConstants {
}
