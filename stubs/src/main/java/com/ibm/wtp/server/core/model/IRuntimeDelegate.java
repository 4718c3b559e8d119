/* Stand-in for the older IDE server framework's (6.0 tools) runtime delegate. */
package com.ibm.wtp.server.core.model;

public interface IRuntimeDelegate {
}
