package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.WorkManagerParent;
import com.ibm.websphere.management.Session;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;

/**
 * A work manager of a scope. Work managers are held by the work manager provider of their scope.
 */
public class WorkManager extends AbstractConfigObject<WorkManagerParent> {

    public static final WorkManager DUMMY = new WorkManager();

    private WorkManager() {
        super();
    }

    protected WorkManager(ObjectName objectName, WorkManagerParent parent) {
        super(objectName, parent);
    }

    protected WorkManager(String name, WorkManagerParent parent) {
        super(name, parent);
    }

    /** The scope that holds the work manager provider that holds the work manager. */
    @Override
    public ObjectName getParentObjectName(ObjectName objectName, ConfigServiceConnection cfgConn, Session session) throws WBMManagementException {
        ObjectName provider = getParentObjectNameHelper(objectName, PARENT_ATTRIBUTE_NAME, cfgConn, session);
        return provider == null ? null : ConfigObjectUtils.getObjectNameAttribute(provider, PARENT_ATTRIBUTE_NAME, session, cfgConn);
    }

    public ManagedConfigTypes getType() {
        return ManagedConfigTypes.WORK_MANAGER;
    }

    /** Created in the work manager provider of the parent scope. */
    @Override
    protected ObjectName createNewPersistedObject() throws WBMManagementException {
        try {
            AttributeList attributes = new AttributeList();
            for (java.util.Map.Entry<String, Object> change : getChanges().entrySet()) {
                attributes.add(new Attribute(change.getKey(), change.getValue()));
            }
            return getCfgConn().getConfigService().createConfigData(getSession(), getParent().getWorkManagerProvider(), "factories",
                    getType().getConfigTypeName(), attributes);
        } catch (WBMManagementException e) {
            throw e;
        } catch (Exception e) {
            throw new WBMManagementException(e);
        }
    }
}
