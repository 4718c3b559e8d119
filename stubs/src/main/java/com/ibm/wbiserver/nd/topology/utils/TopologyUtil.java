/*
 * Stand-in for the process server's deployment environment framework: lookups in a deployment environment (roles and components by name or id, the configuration
 * scope a role is deployed to, as a containment path) and data sources made from forms.
 */
package com.ibm.wbiserver.nd.topology.utils;

import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBICluster;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIComponent;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDataSrc;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBIDeploymentTarget;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopology;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopologyFactory;
import com.ibm.websphere.models.config.wbi.nd.topology.instance.WBITopologyRole;
import com.ibm.wbiserver.db.forms.DataSourceForm;

import javax.management.ObjectName;

public class TopologyUtil {

    /** The role of that name, or null. */
    public static WBITopologyRole getRoleByName(WBITopology topology, String roleName) {
        for (WBITopologyRole role : topology.getRoles()) {
            if (role.getName().equals(roleName)) {
                return role;
            }
        }
        return null;
    }

    /** The component of that id, or null. */
    public static WBIComponent getComponentById(WBITopology topology, String componentId) {
        for (WBIComponent component : topology.getComponents()) {
            if (component.getId().equals(componentId)) {
                return component;
            }
        }
        return null;
    }

    public static String getScopeForRole(WBITopology topology, String roleName) {
        return getScopeForRole(getRoleByName(topology, roleName));
    }

    /** Cell=c:ServerCluster=x for a cluster target, else Cell=c:Node=n:Server=s on the role's first node. */
    public static String getScopeForRole(WBITopologyRole role) {
        WBIDeploymentTarget target = role.getDeploymentTarget();
        String cell = "Cell=" + AdminServiceFactory.getAdminService().getCellName();
        return target instanceof WBICluster ? cell + ":ServerCluster=" + target.getName()
                : cell + ":Node=" + role.getNodes().get(0).getName() + ":Server=" + target.getName();
    }

    /** The data source the form describes, for the component. */
    public static WBIDataSrc createDataSrc(String componentId, DataSourceForm form) {
        return WBITopologyFactory.eINSTANCE.createWBIDataSrc(form.getName(), form.getScope());
    }

    /** The JNDI name of the configured data source. */
    public static String getDatasourceJndiName(Session session, ObjectName dataSource) throws Exception {
        Object jndiName = ConfigServiceFactory.getConfigService().getAttribute(session, dataSource, "jndiName");
        return jndiName == null ? null : jndiName.toString();
    }
}
