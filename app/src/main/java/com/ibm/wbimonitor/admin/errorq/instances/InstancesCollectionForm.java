package com.ibm.wbimonitor.admin.errorq.instances;

import com.ibm.wbimonitor.admin.errorq.GenericCollectionForm;

/**
 * Collection form holding the failed error queue instances.
 */
public class InstancesCollectionForm extends GenericCollectionForm {
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";
    
    /**
     * Fixed value, so session-serialized copies stay readable while the class shape is unchanged.
     */
    static final long serialVersionUID = -3816347262261155564L;
    
}
