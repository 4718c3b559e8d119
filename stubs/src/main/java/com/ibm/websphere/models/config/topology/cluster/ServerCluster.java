/* Stand-in for the application server configuration model's server cluster (cluster.xml). */
package com.ibm.websphere.models.config.topology.cluster;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ServerCluster extends EObject {

    /** The cluster's members (ClusterMember). */
    EList getMembers();

    String getName();
}
