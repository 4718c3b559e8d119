/*
 * Client-side RMI-IIOP stub for the MonitorContextUniqueId EJB home: each home operation (two
 * removes, metadata, home handle, create and findByPrimaryKey) is sent either as a CORBA request
 * or, when the target lives in the same ORB, as a direct call on the servant. Every method runs
 * the same loop: it tries the remote path when Util.isLocal is false, otherwise the local path,
 * and restarts when the ORB asks for a remarshal or no local servant is available. The remote path
 * writes arguments, invokes, reads the result and turns declared application exceptions back into
 * Java exceptions by repository id. The local path copies arguments, results and exceptions
 * through Util.copyObject. The static Class fields are shared by all methods as a lazily filled
 * lookup cache, and no call order is needed between methods.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.MonitorContextUniqueIdBeanInternalHome_bf0bce9f;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _EJSRemoteCMPMonitorContextUniqueIdBeanHome_bf0bce9f_Stub extends Stub implements MonitorContextUniqueIdHome, MonitorContextUniqueIdBeanInternalHome_bf0bce9f {
   /**
    * Repository IDs this stub reports to the ORB through _ids; the ORB matches them against the
    * target's type, so the list must name the home's own type and every interface the reference
    * claims to support.
    */
   private static final String[] _type_ids;
   /**
    * Class objects looked up by name with Class.forName on first use and then kept for all later
    * calls and all methods; they are never reset, and the writes are unsynchronized, so two
    * threads may each do the first lookup once.
    */
   static Class removeExceptionClass;
   static Class ejbHomeClass;
   static Class ejbMetaDataClass;
   static Class homeHandleClass;
   static Class stringClass;
   static Class monitorContextUniqueIdClass;
   static Class createExceptionClass;
   static Class monitorContextUniqueIdHomeClass;
   static Class finderExceptionClass;

   /**
    * Hands back the shared static array itself rather than a copy.
    */
   public String[] _ids() {
      return _type_ids;
   }

   /**
    * Removes an entity through its EJB handle; only RemoveException is passed through as a
    * declared checked exception, and every other failure surfaces as a RemoteException or an
    * unchecked throwable.
    */
   public void remove(Handle handle) throws RemoteException, RemoveException {
      // The loop only ends by return or throw; a remarshal request or a missing local servant
      // sends control back here to choose the path again.
      while(true) {
         // Remote path: taken whenever the target is not colocated, re-tested on every pass
         // because the answer can change between retries.
         if (!Util.isLocal(this)) {
            InputStream in = null;

            try {
               try {
                  // The operation name must match the name the server side dispatches on, and true
                  // asks for a reply so that declared exceptions can come back.
                  OutputStream out = this._request("remove__javax_ejb_Handle", true);
                  // Handle is an abstract interface, so it travels either as an object reference
                  // or as a serialized value depending on its runtime type.
                  Util.writeAbstractObject(out, handle);
                  this._invoke(out);
                  return;
               } catch (ApplicationException appEx) {
                  in = (InputStream)appEx.getInputStream();
                  // A declared exception arrives as an ApplicationException whose stream begins
                  // with the exception's repository ID; that ID is read first to decide how to
                  // unmarshal the rest.
                  String id = in.read_string();
                  // Only the RemoveException ID is understood here; any other ID means the server
                  // raised something this operation does not declare, reported as
                  // UnexpectedException carrying that ID.
                  if (!id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                     throw new UnexpectedException(id);
                  }

                  Class exceptionClass = removeExceptionClass;
                  if (exceptionClass == null) {
                     try {
                        exceptionClass = Class.forName("javax.ejb.RemoveException");
                     } catch (ClassNotFoundException cnfEx) {
                        throw new NoClassDefFoundError(cnfEx.getMessage());
                     }

                     removeExceptionClass = exceptionClass;
                  }

                  // Rebuilds the RemoveException from the reply stream as a value type and throws
                  // it to the caller as-is.
                  throw (RemoveException)in.read_value(exceptionClass);
               }
            } catch (RemarshalException remarshalEx) {
               // RemarshalException means the request must be sent again, possibly to a new
               // location, so the whole loop restarts, including the isLocal test.
               continue;
            } catch (SystemException sysEx) {
               // CORBA system exceptions are converted by Util.mapSystemException into the
               // matching RemoteException subclass.
               throw Util.mapSystemException(sysEx);
            } finally {
               // Runs on every exit so the reply buffer is handed back to the ORB, even when
               // reading the exception body fails.
               this._releaseReply(in);
            }
         }

         // Local path: the servant must be an EJBHome, because remove is declared there rather
         // than on the bean-specific home.
         Class homeClass = ejbHomeClass;
         if (homeClass == null) {
            try {
               homeClass = Class.forName("javax.ejb.EJBHome");
            } catch (ClassNotFoundException cnfEx) {
               throw new NoClassDefFoundError(cnfEx.getMessage());
            }

            ejbHomeClass = homeClass;
         }

         // A null result means the ORB cannot supply a usable local servant for this call, so the
         // loop restarts and the remote path is tried again.
         ServantObject servantObject = this._servant_preinvoke("remove__javax_ejb_Handle", homeClass);
         if (servantObject == null) {
            continue;
         }

         // Local call: arguments and exceptions are copied to keep pass-by-value semantics
         try {
            Handle handleCopy = (Handle)Util.copyObject(handle, this._orb());
            ((EJBHome)servantObject.servant).remove(handleCopy);
            return;
         } catch (Throwable thrown) {
            // Whatever the servant throws is copied before inspection; a copied RemoveException is
            // rethrown directly, and anything else goes through Util.wrapException so that it
            // reaches the caller in the form of a remote call failure.
            Throwable thrownCopy = (Throwable)Util.copyObject(thrown, this._orb());
            if (thrownCopy instanceof RemoveException) {
               throw (RemoveException)thrownCopy;
            }

            throw Util.wrapException(thrownCopy);
         } finally {
            // Each successful _servant_preinvoke must be matched by this postinvoke, so it sits in
            // finally and runs whether the servant returned or threw.
            this._servant_postinvoke(servantObject);
         }
      }
   }

   /**
    * Removes an entity by primary key, with the same retry loop and RemoveException handling as
    * the handle variant.
    */
   public void remove(Object primaryKey) throws RemoteException, RemoveException {
      while(true) {
         if (!Util.isLocal(this)) {
            InputStream in = null;

            try {
               try {
                  OutputStream out = this._request("remove__java_lang_Object", true);
                  // The key's static type is Object, so it is marshalled as a CORBA any, which
                  // carries its own type code alongside the value.
                  Util.writeAny(out, primaryKey);
                  this._invoke(out);
                  return;
               } catch (ApplicationException appEx) {
                  in = (InputStream)appEx.getInputStream();
                  String id = in.read_string();
                  if (!id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                     throw new UnexpectedException(id);
                  }

                  Class exceptionClass = removeExceptionClass;
                  if (exceptionClass == null) {
                     try {
                        exceptionClass = Class.forName("javax.ejb.RemoveException");
                     } catch (ClassNotFoundException cnfEx) {
                        throw new NoClassDefFoundError(cnfEx.getMessage());
                     }

                     removeExceptionClass = exceptionClass;
                  }

                  throw (RemoveException)in.read_value(exceptionClass);
               }
            } catch (RemarshalException remarshalEx) {
               continue;
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            } finally {
               this._releaseReply(in);
            }
         }

         Class homeClass = ejbHomeClass;
         if (homeClass == null) {
            try {
               homeClass = Class.forName("javax.ejb.EJBHome");
            } catch (ClassNotFoundException cnfEx) {
               throw new NoClassDefFoundError(cnfEx.getMessage());
            }

            ejbHomeClass = homeClass;
         }

         ServantObject servantObject = this._servant_preinvoke("remove__java_lang_Object", homeClass);
         if (servantObject == null) {
            continue;
         }

         try {
            // The key is copied before the direct call so that the servant cannot modify an object
            // the caller still holds.
            Object primaryKeyCopy = Util.copyObject(primaryKey, this._orb());
            ((EJBHome)servantObject.servant).remove(primaryKeyCopy);
            return;
         } catch (Throwable thrown) {
            Throwable thrownCopy = (Throwable)Util.copyObject(thrown, this._orb());
            if (thrownCopy instanceof RemoveException) {
               throw (RemoveException)thrownCopy;
            }

            throw Util.wrapException(thrownCopy);
         } finally {
            this._servant_postinvoke(servantObject);
         }
      }
   }

   /**
    * Reads the home's EJB metadata; the name uses the _get_ attribute form, and because no
    * exception is declared, any application exception ID is reported as UnexpectedException.
    */
   public EJBMetaData getEJBMetaData() throws RemoteException {
      while(true) {
         if (!Util.isLocal(this)) {
            InputStream in = null;

            try {
               try {
                  OutputStream out = this._request("_get_EJBMetaData", true);
                  in = (InputStream)this._invoke(out);
                  Class metaDataClass = ejbMetaDataClass;
                  if (metaDataClass == null) {
                     try {
                        metaDataClass = Class.forName("javax.ejb.EJBMetaData");
                     } catch (ClassNotFoundException cnfEx) {
                        throw new NoClassDefFoundError(cnfEx.getMessage());
                     }

                     ejbMetaDataClass = metaDataClass;
                  }

                  // Metadata comes back by value, so read_value reconstructs a local object of the
                  // cached EJBMetaData class.
                  return (EJBMetaData)in.read_value(metaDataClass);
               } catch (ApplicationException appEx) {
                  in = (InputStream)appEx.getInputStream();
                  String id = in.read_string();
                  throw new UnexpectedException(id);
               }
            } catch (RemarshalException remarshalEx) {
               continue;
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            } finally {
               this._releaseReply(in);
            }
         }

         Class homeClass = ejbHomeClass;
         if (homeClass == null) {
            try {
               homeClass = Class.forName("javax.ejb.EJBHome");
            } catch (ClassNotFoundException cnfEx) {
               throw new NoClassDefFoundError(cnfEx.getMessage());
            }

            ejbHomeClass = homeClass;
         }

         ServantObject servantObject = this._servant_preinvoke("_get_EJBMetaData", homeClass);
         if (servantObject == null) {
            continue;
         }

         try {
            EJBMetaData result = ((EJBHome)servantObject.servant).getEJBMetaData();
            // The servant's result is copied before it is returned, so that caller and servant
            // never share one mutable object.
            return (EJBMetaData)Util.copyObject(result, this._orb());
         } catch (Throwable thrown) {
            Throwable thrownCopy = (Throwable)Util.copyObject(thrown, this._orb());
            throw Util.wrapException(thrownCopy);
         } finally {
            this._servant_postinvoke(servantObject);
         }
      }
   }

   /**
    * Fetches a handle to this home, following the same structure as getEJBMetaData.
    */
   public HomeHandle getHomeHandle() throws RemoteException {
      while(true) {
         if (!Util.isLocal(this)) {
            InputStream in = null;

            try {
               try {
                  OutputStream out = this._request("_get_homeHandle", true);
                  in = (InputStream)this._invoke(out);
                  Class handleClass = homeHandleClass;
                  if (handleClass == null) {
                     try {
                        handleClass = Class.forName("javax.ejb.HomeHandle");
                     } catch (ClassNotFoundException cnfEx) {
                        throw new NoClassDefFoundError(cnfEx.getMessage());
                     }

                     homeHandleClass = handleClass;
                  }

                  // Read as an abstract interface to match how the server may send a handle,
                  // either as a reference or as a value.
                  return (HomeHandle)in.read_abstract_interface(handleClass);
               } catch (ApplicationException appEx) {
                  in = (InputStream)appEx.getInputStream();
                  String id = in.read_string();
                  throw new UnexpectedException(id);
               }
            } catch (RemarshalException remarshalEx) {
               continue;
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            } finally {
               this._releaseReply(in);
            }
         }

         Class homeClass = ejbHomeClass;
         if (homeClass == null) {
            try {
               homeClass = Class.forName("javax.ejb.EJBHome");
            } catch (ClassNotFoundException cnfEx) {
               throw new NoClassDefFoundError(cnfEx.getMessage());
            }

            ejbHomeClass = homeClass;
         }

         ServantObject servantObject = this._servant_preinvoke("_get_homeHandle", homeClass);
         if (servantObject == null) {
            continue;
         }

         try {
            HomeHandle result = ((EJBHome)servantObject.servant).getHomeHandle();
            return (HomeHandle)Util.copyObject(result, this._orb());
         } catch (Throwable thrown) {
            Throwable thrownCopy = (Throwable)Util.copyObject(thrown, this._orb());
            throw Util.wrapException(thrownCopy);
         } finally {
            this._servant_postinvoke(servantObject);
         }
      }
   }

   /**
    * Creates an entity for the given String key and returns a remote reference to it;
    * CreateException is the only declared exception passed through.
    */
   public MonitorContextUniqueId create(String key) throws CreateException, RemoteException {
      while(true) {
         if (!Util.isLocal(this)) {
            InputStream in = null;

            try {
               try {
                  org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("create", true);
                  Class keyClass = stringClass;
                  if (keyClass == null) {
                     try {
                        keyClass = Class.forName("java.lang.String");
                     } catch (ClassNotFoundException cnfEx) {
                        throw new NoClassDefFoundError(cnfEx.getMessage());
                     }

                     stringClass = keyClass;
                  }

                  // The key is written as an IDL value type via write_value with the String class,
                  // the same encoding findByPrimaryKey uses for its key.
                  out.write_value(key, keyClass);
                  in = (InputStream)this._invoke(out);
                  Class resultClass = monitorContextUniqueIdClass;
                  if (resultClass == null) {
                     try {
                        resultClass = Class.forName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueId");
                     } catch (ClassNotFoundException cnfEx) {
                        throw new NoClassDefFoundError(cnfEx.getMessage());
                     }

                     monitorContextUniqueIdClass = resultClass;
                  }

                  // The result is an object reference; read_Object with the class yields a stub
                  // narrowed to MonitorContextUniqueId rather than a plain CORBA object.
                  return (MonitorContextUniqueId)in.read_Object(resultClass);
               } catch (ApplicationException appEx) {
                  in = (InputStream)appEx.getInputStream();
                  String id = in.read_string();
                  // Only CreateException's repository ID is unmarshalled as a declared exception;
                  // every other ID becomes UnexpectedException.
                  if (!id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                     throw new UnexpectedException(id);
                  }

                  Class exceptionClass = createExceptionClass;
                  if (exceptionClass == null) {
                     try {
                        exceptionClass = Class.forName("javax.ejb.CreateException");
                     } catch (ClassNotFoundException cnfEx) {
                        throw new NoClassDefFoundError(cnfEx.getMessage());
                     }

                     createExceptionClass = exceptionClass;
                  }

                  throw (CreateException)in.read_value(exceptionClass);
               }
            } catch (RemarshalException remarshalEx) {
               continue;
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            } finally {
               this._releaseReply(in);
            }
         }

         // The local path here needs the bean-specific home type, because create is not part of
         // EJBHome.
         Class homeClass = monitorContextUniqueIdHomeClass;
         if (homeClass == null) {
            try {
               homeClass = Class.forName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdHome");
            } catch (ClassNotFoundException cnfEx) {
               throw new NoClassDefFoundError(cnfEx.getMessage());
            }

            monitorContextUniqueIdHomeClass = homeClass;
         }

         ServantObject servantObject = this._servant_preinvoke("create", homeClass);
         if (servantObject == null) {
            continue;
         }

         try {
            // The String key goes to the servant without copying, since a String cannot be changed
            // by the callee; the returned reference is still copied below.
            MonitorContextUniqueId result = ((MonitorContextUniqueIdHome)servantObject.servant).create(key);
            return (MonitorContextUniqueId)Util.copyObject(result, this._orb());
         } catch (Throwable thrown) {
            Throwable thrownCopy = (Throwable)Util.copyObject(thrown, this._orb());
            // A copied CreateException keeps its declared type for the caller, while any other
            // throwable is wrapped.
            if (thrownCopy instanceof CreateException) {
               throw (CreateException)thrownCopy;
            }

            throw Util.wrapException(thrownCopy);
         } finally {
            this._servant_postinvoke(servantObject);
         }
      }
   }

   /**
    * Looks up an existing entity by its String key; apart from the operation name and
    * FinderException in place of CreateException, it follows the same flow as create.
    */
   public MonitorContextUniqueId findByPrimaryKey(String primaryKey) throws FinderException, RemoteException {
      while(true) {
         if (!Util.isLocal(this)) {
            InputStream in = null;

            try {
               try {
                  org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("findByPrimaryKey", true);
                  Class keyClass = stringClass;
                  if (keyClass == null) {
                     try {
                        keyClass = Class.forName("java.lang.String");
                     } catch (ClassNotFoundException cnfEx) {
                        throw new NoClassDefFoundError(cnfEx.getMessage());
                     }

                     stringClass = keyClass;
                  }

                  out.write_value(primaryKey, keyClass);
                  in = (InputStream)this._invoke(out);
                  Class resultClass = monitorContextUniqueIdClass;
                  if (resultClass == null) {
                     try {
                        resultClass = Class.forName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueId");
                     } catch (ClassNotFoundException cnfEx) {
                        throw new NoClassDefFoundError(cnfEx.getMessage());
                     }

                     monitorContextUniqueIdClass = resultClass;
                  }

                  // Like create, the found entity comes back as a reference narrowed to
                  // MonitorContextUniqueId.
                  return (MonitorContextUniqueId)in.read_Object(resultClass);
               } catch (ApplicationException appEx) {
                  in = (InputStream)appEx.getInputStream();
                  String id = in.read_string();
                  // FinderException's repository ID is the only one unmarshalled here; any other
                  // ID is reported as UnexpectedException.
                  if (!id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                     throw new UnexpectedException(id);
                  }

                  Class exceptionClass = finderExceptionClass;
                  if (exceptionClass == null) {
                     try {
                        exceptionClass = Class.forName("javax.ejb.FinderException");
                     } catch (ClassNotFoundException cnfEx) {
                        throw new NoClassDefFoundError(cnfEx.getMessage());
                     }

                     finderExceptionClass = exceptionClass;
                  }

                  throw (FinderException)in.read_value(exceptionClass);
               }
            } catch (RemarshalException remarshalEx) {
               continue;
            } catch (SystemException sysEx) {
               throw Util.mapSystemException(sysEx);
            } finally {
               this._releaseReply(in);
            }
         }

         Class homeClass = monitorContextUniqueIdHomeClass;
         if (homeClass == null) {
            try {
               homeClass = Class.forName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdHome");
            } catch (ClassNotFoundException cnfEx) {
               throw new NoClassDefFoundError(cnfEx.getMessage());
            }

            monitorContextUniqueIdHomeClass = homeClass;
         }

         ServantObject servantObject = this._servant_preinvoke("findByPrimaryKey", homeClass);
         if (servantObject == null) {
            continue;
         }

         try {
            // The local lookup result is copied before return, matching the pass-by-value
            // behaviour of the remote path.
            MonitorContextUniqueId result = ((MonitorContextUniqueIdHome)servantObject.servant).findByPrimaryKey(primaryKey);
            return (MonitorContextUniqueId)Util.copyObject(result, this._orb());
         } catch (Throwable thrown) {
            Throwable thrownCopy = (Throwable)Util.copyObject(thrown, this._orb());
            // Only a copied FinderException is rethrown as checked, and all other failures go
            // through Util.wrapException.
            if (thrownCopy instanceof FinderException) {
               throw (FinderException)thrownCopy;
            }

            throw Util.wrapException(thrownCopy);
         } finally {
            this._servant_postinvoke(servantObject);
         }
      }
   }

   static {
      // Filled when the class is initialized, so _ids never returns null once any instance exists.
      _type_ids = new String[]{"RMI:com.ibm.wbimonitor.observationmgr.runtime.EJSRemoteCMPMonitorContextUniqueIdBeanHome_bf0bce9f:0000000000000000", "RMI:com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.MonitorContextUniqueIdBeanInternalHome_bf0bce9f:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};
   }
}
