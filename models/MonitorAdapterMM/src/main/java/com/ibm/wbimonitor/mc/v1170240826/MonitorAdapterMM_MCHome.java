/*
 * Declares the local home that clients use to create monitoring context entities and to look them
 * up, either by primary key or by one String value per finder. As a local home, none of its
 * methods declare RemoteException, unlike the _Local methods of the container home bean.
 */
package com.ibm.wbimonitor.mc.v1170240826;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * EJB Home interface file
 */
public interface MonitorAdapterMM_MCHome extends EJBLocalHome {

    public static final String COPYRIGHT = "Licensed Material - Property of Acme 5724-M24 (c) Copyright Acme Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Takes three longs; the container's create_Local passes its arguments unchanged to ejbCreate
     * and ejbPostCreate.
     */
    public MonitorAdapterMM_MC create(long mci_mciid,long mcvid,long mci_created_date)
         throws CreateException;

    public Collection findByKeyMetrics(String M_MonitorAdapterMM_Key)
         throws FinderException;

    public Collection findByIE_InboundEvent_0(String IE_InboundEvent_0)
         throws FinderException;

    public Collection findByIE_InboundEvent_1(String IE_InboundEvent_1)
         throws FinderException;

    public Collection findByIE_InboundEvent_2(String IE_InboundEvent_2)
         throws FinderException;

    public Collection findByIE_EE_BeforeFilter_Data(String IE_EE_BeforeFilter_Data)
         throws FinderException;

    public Collection findByIE_EE_AfterFilter_Data(String IE_EE_AfterFilter_Data)
         throws FinderException;

    /**
     * The Long key type matches what the home bean's keyFromBean and keyFromFields produce.
     */
    public MonitorAdapterMM_MC findByPrimaryKey(Long mci_mciid)
         throws FinderException;

}
