/* Stand-in for the application server configuration model's member server of a cluster. */
package com.ibm.websphere.models.config.topology.cluster;

import org.eclipse.emf.ecore.EObject;

public interface ClusterMember extends EObject {

    String getNodeName();

    String getMemberName();
}
