/* Stand-in for the application server's configuration model of a server. */
package com.ibm.websphere.models.config.process;

public interface Server {
}
