/*
 * Acts as the container-side home for the monitoring context entity. Each local finder borrows a
 * finder bean instance from the EJSHome base, asks it for matching primary keys, and turns those
 * keys into a collection of local objects. create_Local drives a new bean through the create and
 * post-create callbacks. Every finder follows the same protocol: the borrowed instance is released
 * when the lookup ends normally or with FinderException, and discarded on any other failure.
 * keyFromBean supplies the Long key that creation uses, and findByPrimaryKey_Local takes a key of
 * that same type.
 */
package com.ibm.wbimonitor.mc.v1170240826;

/**
 * EJBHome implementation bean
 */
@SuppressWarnings("cast")
public class EJSCMPMonitorAdapterMM_MCHomeBean_8a2cdb97 extends com.ibm.ejs.container.EJSHome
{

    public EJSCMPMonitorAdapterMM_MCHomeBean_8a2cdb97() throws java.rmi.RemoteException
    {
        super();
    }

    /**
     * Finds entities by an after-filter data value: the finder instance's
     * ejbFindByIE_EE_AfterFilter_Data_Local returns primary keys, and getCMP20Collection_Local
     * maps them to local objects before the instance is handed back.
     */
    public java.util.Collection findByIE_EE_AfterFilter_Data_Local(java.lang.String p0)
 throws javax.ejb.FinderException,
               java.rmi.RemoteException
    {
        java.util.Collection result = null;
        com.ibm.ejs.container.EntityBeanO beanO = null;
        try
        {
            // The instance is borrowed from the container, not created here, so it must be
            // returned through either release or discard below.
            beanO = (com.ibm.ejs.container.EntityBeanO) getFinderEntityBeanO();
            ConcreteMonitorAdapterMM_MC_8a2cdb97 bean = (ConcreteMonitorAdapterMM_MC_8a2cdb97) (Object)
                            beanO.getEnterpriseBean();
            java.util.Collection pKeys = bean.ejbFindByIE_EE_AfterFilter_Data_Local(p0);
            result = super.getCMP20Collection_Local(pKeys);
            super.releaseFinderEntityBeanO(beanO);
            // Clearing the reference tells the finally block that the instance has already been
            // released, so it is not also discarded.
            beanO = null;
        } catch (javax.ejb.FinderException finderEx) {
            // A FinderException is an expected lookup outcome, so the instance is released rather
            // than discarded before the exception is rethrown.
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
            throw finderEx;
        }
        finally
        {
            // This is still non-null only when something other than FinderException escaped, such
            // as RemoteException or a runtime exception; the instance is then discarded instead of
            // released.
            if (beanO != null)
            {
                super.discardFinderEntityBeanO(beanO);
            }
        }

        return result;
    }

    /**
     * Uses the same borrow, find, convert and release protocol as the after-filter finder, keyed
     * by the key-metric string.
     */
    public java.util.Collection findByKeyMetrics_Local(java.lang.String p0)
 throws javax.ejb.FinderException,
               java.rmi.RemoteException
    {
        java.util.Collection result = null;
        com.ibm.ejs.container.EntityBeanO beanO = null;
        try
        {
            beanO = (com.ibm.ejs.container.EntityBeanO) getFinderEntityBeanO();
            ConcreteMonitorAdapterMM_MC_8a2cdb97 bean = (ConcreteMonitorAdapterMM_MC_8a2cdb97) (Object)
                            beanO.getEnterpriseBean();
            java.util.Collection pKeys = bean.ejbFindByKeyMetrics_Local(p0);
            result = super.getCMP20Collection_Local(pKeys);
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
        } catch (javax.ejb.FinderException finderEx) {
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
            throw finderEx;
        }
        finally
        {
            if (beanO != null)
            {
                super.discardFinderEntityBeanO(beanO);
            }
        }

        return result;
    }

    /**
     * Creates one entity in a fixed order: obtain a fresh BeanO, call preEjbCreate, run ejbCreate,
     * read the key from the bean, register the local object with postCreate_Local, then run
     * ejbPostCreate and afterPostCreate. The arguments are passed unchanged to both ejbCreate and
     * ejbPostCreate.
     */
    public com.ibm.wbimonitor.mc.v1170240826.MonitorAdapterMM_MC create_Local(long mci_mciid, long mcvId, long creationTime)
 throws javax.ejb.CreateException,
               java.rmi.RemoteException
    {
        com.ibm.ejs.container.BeanO beanO = null;
        com.ibm.wbimonitor.mc.v1170240826.MonitorAdapterMM_MC result = null;
        // These are the flags for the finally block: createFailed marks any failure, and
        // preCreateFlag records what preEjbCreate returned.
        boolean createFailed = false;
        boolean preCreateFlag = false;
        try
        {
            beanO = super.createBeanO();
            MonitorAdapterMM_MCBean bean = (MonitorAdapterMM_MCBean)
                            beanO.getEnterpriseBean();
            preCreateFlag = super.preEjbCreate(beanO);
            bean.ejbCreate(mci_mciid, mcvId, creationTime);
            // The key has to be read after ejbCreate, since keyFromBean reads the bean's mciid
            // field, and before postCreate_Local, which takes the key to bind the new local
            // object.
            Object ejsKey = keyFromBean(bean);
            result = (com.ibm.wbimonitor.mc.v1170240826.MonitorAdapterMM_MC) super.postCreate_Local(beanO, ejsKey, true);
            bean.ejbPostCreate(mci_mciid, mcvId, creationTime);
            super.afterPostCreate(beanO, ejsKey);
        }
        catch (javax.ejb.CreateException ex)
        {
            createFailed = true;
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            createFailed = true;
            throw ex;
        }
        catch (Throwable ex)
        {
            createFailed = true;
            throw new com.ibm.ejs.container.CreateFailureException(ex);
        }
        finally
        {
            // On success with preEjbCreate returning true, only afterPostCreateCompletion runs; on
            // success with false, neither call runs; any failure runs only createFailure, whatever
            // preCreateFlag holds.
            if (preCreateFlag && !createFailed)
                super.afterPostCreateCompletion(beanO);
            if (createFailed)
                super.createFailure(beanO);
        }

        return result;
    }

    /**
     * Uses the same finder protocol, keyed by the before-filter data value.
     */
    public java.util.Collection findByIE_EE_BeforeFilter_Data_Local(java.lang.String p0)
 throws javax.ejb.FinderException,
               java.rmi.RemoteException
    {
        java.util.Collection result = null;
        com.ibm.ejs.container.EntityBeanO beanO = null;
        try
        {
            beanO = (com.ibm.ejs.container.EntityBeanO) getFinderEntityBeanO();
            ConcreteMonitorAdapterMM_MC_8a2cdb97 bean = (ConcreteMonitorAdapterMM_MC_8a2cdb97) (Object)
                            beanO.getEnterpriseBean();
            java.util.Collection pKeys = bean.ejbFindByIE_EE_BeforeFilter_Data_Local(p0);
            result = super.getCMP20Collection_Local(pKeys);
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
        } catch (javax.ejb.FinderException finderEx) {
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
            throw finderEx;
        }
        finally
        {
            if (beanO != null)
            {
                super.discardFinderEntityBeanO(beanO);
            }
        }

        return result;
    }

    /**
     * Uses the same finder protocol, keyed by the value of the second inbound event.
     */
    public java.util.Collection findByIE_InboundEvent_1_Local(java.lang.String p0)
 throws javax.ejb.FinderException,
               java.rmi.RemoteException
    {
        java.util.Collection result = null;
        com.ibm.ejs.container.EntityBeanO beanO = null;
        try
        {
            beanO = (com.ibm.ejs.container.EntityBeanO) getFinderEntityBeanO();
            ConcreteMonitorAdapterMM_MC_8a2cdb97 bean = (ConcreteMonitorAdapterMM_MC_8a2cdb97) (Object)
                            beanO.getEnterpriseBean();
            java.util.Collection pKeys = bean.ejbFindByIE_InboundEvent_1_Local(p0);
            result = super.getCMP20Collection_Local(pKeys);
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
        } catch (javax.ejb.FinderException finderEx) {
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
            throw finderEx;
        }
        finally
        {
            if (beanO != null)
            {
                super.discardFinderEntityBeanO(beanO);
            }
        }

        return result;
    }

    /**
     * Uses the same finder protocol, keyed by the value of the first inbound event.
     */
    public java.util.Collection findByIE_InboundEvent_0_Local(java.lang.String p0)
 throws javax.ejb.FinderException,
               java.rmi.RemoteException
    {
        java.util.Collection result = null;
        com.ibm.ejs.container.EntityBeanO beanO = null;
        try
        {
            beanO = (com.ibm.ejs.container.EntityBeanO) getFinderEntityBeanO();
            ConcreteMonitorAdapterMM_MC_8a2cdb97 bean = (ConcreteMonitorAdapterMM_MC_8a2cdb97) (Object)
                            beanO.getEnterpriseBean();
            java.util.Collection pKeys = bean.ejbFindByIE_InboundEvent_0_Local(p0);
            result = super.getCMP20Collection_Local(pKeys);
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
        } catch (javax.ejb.FinderException finderEx) {
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
            throw finderEx;
        }
        finally
        {
            if (beanO != null)
            {
                super.discardFinderEntityBeanO(beanO);
            }
        }

        return result;
    }

    /**
     * Uses the same finder protocol, keyed by the value of the third inbound event.
     */
    public java.util.Collection findByIE_InboundEvent_2_Local(java.lang.String p0)
 throws javax.ejb.FinderException,
               java.rmi.RemoteException
    {
        java.util.Collection result = null;
        com.ibm.ejs.container.EntityBeanO beanO = null;
        try
        {
            beanO = (com.ibm.ejs.container.EntityBeanO) getFinderEntityBeanO();
            ConcreteMonitorAdapterMM_MC_8a2cdb97 bean = (ConcreteMonitorAdapterMM_MC_8a2cdb97) (Object)
                            beanO.getEnterpriseBean();
            java.util.Collection pKeys = bean.ejbFindByIE_InboundEvent_2_Local(p0);
            result = super.getCMP20Collection_Local(pKeys);
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
        } catch (javax.ejb.FinderException finderEx) {
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
            throw finderEx;
        }
        finally
        {
            if (beanO != null)
            {
                super.discardFinderEntityBeanO(beanO);
            }
        }

        return result;
    }

    /**
     * Goes straight to activateBean_Local with the key, without borrowing a finder instance.
     */
    public com.ibm.wbimonitor.mc.v1170240826.MonitorAdapterMM_MC findByPrimaryKey_Local(Long p0)
 throws javax.ejb.FinderException,
               java.rmi.RemoteException
    {
        return (com.ibm.wbimonitor.mc.v1170240826.MonitorAdapterMM_MC) super.activateBean_Local(p0);
    }

    /**
     * The primary key is the bean's Long mciid CMP field; create_Local relies on this to key the
     * new entity.
     */
    public Object keyFromBean(javax.ejb.EntityBean entityBean)
    {
        ConcreteMonitorAdapterMM_MC_8a2cdb97 bean = (ConcreteMonitorAdapterMM_MC_8a2cdb97) entityBean;
        return bean.getCmpMci_mciid();
    }

    /**
     * The key class and the key field are the same Long, so the value is returned unchanged.
     */
    public Long keyFromFields(Long primaryKeyClass)
    {
        return primaryKeyClass;
    }

}
