/*
 * Client-side RMI-IIOP stub for the MonitorContextUniqueIdHome EJB home. Each method either
 * marshals a request to a remote servant through the ORB or, when the target lives in this
 * process's ORB, calls the servant object directly. Every method runs the same retry loop. The
 * remote branch writes arguments, invokes, reads the reply and maps declared application
 * exceptions back to Java types. The local branch gets the servant from _servant_preinvoke and
 * copies arguments, results and exceptions with Util.copyObject, so callers see the same
 * pass-by-value behaviour as a remote call. The static Class fields are lazily filled caches
 * shared by all methods and all instances.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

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

/**
 * Implements the home interface by delegating to the ORB through the Stub base class; the stub
 * holds no per-call state of its own, so one instance can serve repeated calls.
 */
public class _MonitorContextUniqueIdHome_Stub
        extends Stub
        implements MonitorContextUniqueIdHome
{

    /**
     * A public no-arg constructor lets the stub be created reflectively; it has no usable target
     * until the ORB attaches a delegate.
     */
    public _MonitorContextUniqueIdHome_Stub()
    {
    }

    /**
     * Gives the ORB the repository ids this stub supports, home interface first and EJBHome
     * second; the shared static array is returned itself, not a copy.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Removes an EJB identified by a handle, either across the wire or by a direct call on a
     * co-located servant.
     */
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        // The loop ends only by return, throw or break; each continue restarts the call and
        // re-decides between the local and remote paths.
        do
        {
            // Util.isLocal is true when the target is served by an ORB in this process; otherwise
            // the call is marshalled.
            if(!Util.isLocal(this))
                try
                {
                    // in stays null until a reply stream exists, so the finally block may pass
                    // null to _releaseReply when the request fails before any reply arrives.
                    InputStream in = null;
                    try
                    {
                        // The operation name carries the parameter type because remove is
                        // overloaded; true asks for a reply so exceptions can come back.
                        OutputStream out = _request("remove__javax_ejb_Handle", true);
                        // A Handle is written as an abstract interface, so it may travel as an
                        // object reference or as a serialized value.
                        Util.writeAbstractObject(out, handle);
                        // The operation returns nothing, so the reply body is not read; the
                        // finally block still releases the reply.
                        _invoke(out);
                        return;
                    }
                    catch(ApplicationException ex)
                    {
                        in = (InputStream)ex.getInputStream();
                        // A user-exception reply starts with the exception's repository id, which
                        // must be read first to pick the Java type to unmarshal.
                        String _id = in.read_string();
                        // RemoveException is the only declared application exception here; any
                        // other id is surfaced as UnexpectedException with the id as its message.
                        if(_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        {
                            // Fills the shared cache on first use; two threads may both call
                            // Class.forName, and each then stores the same Class.
                            Class _cls = removeExceptionClass;
                            if(_cls == null)
                            {
                                try
                                {
                                    _cls = Class.forName("javax.ejb.RemoveException");
                                }
                                catch(ClassNotFoundException ex1)
                                {
                                    // A missing class cannot be reported as a declared checked
                                    // exception, so it is raised as a linkage error instead.
                                    throw new NoClassDefFoundError(ex1.getMessage());
                                }
                                removeExceptionClass = _cls;
                            }
                            // The exception body is a valuetype of the cached class; it is read
                            // and thrown as the caller's RemoveException.
                            throw (RemoveException)in.read_value(_cls);
                        } else
                        {
                            throw new UnexpectedException(_id);
                        }
                    }
                    catch(RemarshalException _ex) { }
                    finally
                    {
                        // Releases the reply stream on every exit, including return, throw, and
                        // the swallowed RemarshalException.
                        _releaseReply(in);
                    }
                    // Reached only after a RemarshalException, which asks the stub to resend, so
                    // the loop retries the whole call.
                    continue;
                }
                catch(SystemException ex)
                {
                    // CORBA system exceptions are converted into RemoteException subclasses so
                    // callers only see the types the method declares.
                    throw Util.mapSystemException(ex);
                }
            // The local path needs the class that declares the operation; remove is declared on
            // EJBHome, so that class is cached and used.
            Class _cls = ejbHomeClass;
            if(_cls == null)
            {
                try
                {
                    _cls = Class.forName("javax.ejb.EJBHome");
                }
                catch(ClassNotFoundException ex)
                {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                ejbHomeClass = _cls;
            }
            // A null servant means a direct call is not possible now, for example because the
            // target is no longer local, so the loop retries and may take the remote path.
            ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", _cls);
            if(_so == null)
                continue;
            try
            {
                // The handle is copied before the servant sees it, so the servant cannot alias the
                // caller's object.
                Handle handleCopy = (Handle)Util.copyObject(handle, _orb());
                ((EJBHome)_so.servant).remove(handleCopy);
            }
            catch(Throwable ex)
            {
                // Any thrown exception is copied too; a RemoveException is rethrown as declared,
                // and anything else goes through Util.wrapException into a
                // RemoteException-compatible form.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof RemoveException)
                    throw (RemoveException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                // Every successful _servant_preinvoke must be paired with this call, whether the
                // body returns or throws.
                _servant_postinvoke(_so);
            }
            // The local call succeeded and returns nothing, so the loop is left here.
            break;
        } while(true);
    }

    /**
     * Removes an EJB by its primary key, given as an arbitrary Object, following the same local
     * and remote scheme as remove(Handle).
     */
    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        do
        {
            if(!Util.isLocal(this))
                try
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("remove__java_lang_Object", true);
                        // The key's static type is Object, so it is written as a CORBA any, which
                        // carries its own type information.
                        Util.writeAny(out, obj);
                        _invoke(out);
                        return;
                    }
                    catch(ApplicationException ex)
                    {
                        in = (InputStream)ex.getInputStream();
                        String _id = in.read_string();
                        if(_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        {
                            Class _cls = removeExceptionClass;
                            if(_cls == null)
                            {
                                try
                                {
                                    _cls = Class.forName("javax.ejb.RemoveException");
                                }
                                catch(ClassNotFoundException ex1)
                                {
                                    throw new NoClassDefFoundError(ex1.getMessage());
                                }
                                removeExceptionClass = _cls;
                            }
                            throw (RemoveException)in.read_value(_cls);
                        } else
                        {
                            throw new UnexpectedException(_id);
                        }
                    }
                    catch(RemarshalException _ex) { }
                    finally
                    {
                        _releaseReply(in);
                    }
                    continue;
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            Class _cls = ejbHomeClass;
            if(_cls == null)
            {
                try
                {
                    _cls = Class.forName("javax.ejb.EJBHome");
                }
                catch(ClassNotFoundException ex)
                {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                ejbHomeClass = _cls;
            }
            ServantObject _so = _servant_preinvoke("remove__java_lang_Object", _cls);
            if(_so == null)
                continue;
            try
            {
                // The key is copied through the ORB so the servant works on its own instance.
                Object objCopy = Util.copyObject(obj, _orb());
                ((EJBHome)_so.servant).remove(objCopy);
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                if(exCopy instanceof RemoveException)
                    throw (RemoveException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            break;
        } while(true);
    }

    /**
     * Fetches the bean's metadata through the attribute-style operation _get_EJBMetaData.
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        do
        {
            if(!Util.isLocal(this))
                try
                {
                    InputStream in = null;
                    try
                    {
                        // No arguments are written; the metadata comes back in the reply body.
                        OutputStream out = _request("_get_EJBMetaData", true);
                        in = (InputStream)_invoke(out);
                        // The return class is needed to unmarshal the reply value and is cached
                        // the same way as the exception classes.
                        Class _cls = ejbMetaDataClass;
                        if(_cls == null)
                        {
                            try
                            {
                                _cls = Class.forName("javax.ejb.EJBMetaData");
                            }
                            catch(ClassNotFoundException ex)
                            {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            ejbMetaDataClass = _cls;
                        }
                        // The metadata travels as a serialized value of the cached class.
                        EJBMetaData metaData = (EJBMetaData)in.read_value(_cls);
                        return metaData;
                    }
                    catch(ApplicationException ex)
                    {
                        in = (InputStream)ex.getInputStream();
                        // No application exceptions are declared, so any user-exception reply
                        // becomes UnexpectedException.
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    }
                    catch(RemarshalException _ex) { }
                    finally
                    {
                        _releaseReply(in);
                    }
                    continue;
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            Class _cls = ejbHomeClass;
            if(_cls == null)
            {
                try
                {
                    _cls = Class.forName("javax.ejb.EJBHome");
                }
                catch(ClassNotFoundException ex)
                {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                ejbHomeClass = _cls;
            }
            ServantObject _so = _servant_preinvoke("_get_EJBMetaData", _cls);
            if(_so == null)
                continue;
            try
            {
                EJBMetaData result = ((EJBHome)_so.servant).getEJBMetaData();
                // The servant's result is copied so the caller never shares the servant's
                // instance.
                return (EJBMetaData)Util.copyObject(result, _orb());
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // There is no declared checked exception, so every local failure goes through
                // Util.wrapException.
                throw Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        } while(true);
    }

    /**
     * Fetches a handle to this home through the attribute-style operation _get_homeHandle.
     */
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        do
        {
            if(!Util.isLocal(this))
                try
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("_get_homeHandle", true);
                        in = (InputStream)_invoke(out);
                        Class _cls = homeHandleClass;
                        if(_cls == null)
                        {
                            try
                            {
                                _cls = Class.forName("javax.ejb.HomeHandle");
                            }
                            catch(ClassNotFoundException ex)
                            {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            homeHandleClass = _cls;
                        }
                        // HomeHandle is read as an abstract interface because it may arrive as a
                        // reference or as a value.
                        HomeHandle homeHandle = (HomeHandle)in.read_abstract_interface(_cls);
                        return homeHandle;
                    }
                    catch(ApplicationException ex)
                    {
                        in = (InputStream)ex.getInputStream();
                        String _id = in.read_string();
                        throw new UnexpectedException(_id);
                    }
                    catch(RemarshalException _ex) { }
                    finally
                    {
                        _releaseReply(in);
                    }
                    continue;
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            Class _cls = ejbHomeClass;
            if(_cls == null)
            {
                try
                {
                    _cls = Class.forName("javax.ejb.EJBHome");
                }
                catch(ClassNotFoundException ex)
                {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                ejbHomeClass = _cls;
            }
            ServantObject _so = _servant_preinvoke("_get_homeHandle", _cls);
            if(_so == null)
                continue;
            try
            {
                HomeHandle result = ((EJBHome)_so.servant).getHomeHandle();
                // The handle is copied so the caller gets its own instance, as a remote caller
                // would.
                return (HomeHandle)Util.copyObject(result, _orb());
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        } while(true);
    }

    /**
     * Creates a MonitorContextUniqueId bean for the given id string and returns its remote
     * interface.
     */
    public MonitorContextUniqueId create(String uniqueId)
        throws CreateException, RemoteException
    {
        do
        {
            if(!Util.isLocal(this))
                try
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = _request("create", true);
                        // The String argument is written as a valuetype of class String, so the
                        // cached String class is needed before marshalling.
                        Class _cls = stringClass;
                        if(_cls == null)
                        {
                            try
                            {
                                _cls = Class.forName("java.lang.String");
                            }
                            catch(ClassNotFoundException ex)
                            {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            stringClass = _cls;
                        }
                        ((org.omg.CORBA_2_3.portable.OutputStream)out).write_value(uniqueId, _cls);
                        in = (InputStream)_invoke(out);
                        // The same local variable now caches the return type, which the reply read
                        // needs.
                        _cls = monitorContextUniqueIdClass;
                        if(_cls == null)
                        {
                            try
                            {
                                _cls = Class.forName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueId");
                            }
                            catch(ClassNotFoundException ex)
                            {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            monitorContextUniqueIdClass = _cls;
                        }
                        // The result is an object reference; read_Object with the interface class
                        // yields a stub that implements MonitorContextUniqueId.
                        MonitorContextUniqueId monitorContextUniqueId = (MonitorContextUniqueId)in.read_Object(_cls);
                        return monitorContextUniqueId;
                    }
                    catch(ApplicationException ex)
                    {
                        in = (InputStream)ex.getInputStream();
                        String _id = in.read_string();
                        // CreateException is the only declared application exception for create;
                        // other ids become UnexpectedException.
                        if(_id.equals("IDL:javax/ejb/CreateEx:1.0"))
                        {
                            Class _cls = createExceptionClass;
                            if(_cls == null)
                            {
                                try
                                {
                                    _cls = Class.forName("javax.ejb.CreateException");
                                }
                                catch(ClassNotFoundException ex1)
                                {
                                    throw new NoClassDefFoundError(ex1.getMessage());
                                }
                                createExceptionClass = _cls;
                            }
                            throw (CreateException)in.read_value(_cls);
                        } else
                        {
                            throw new UnexpectedException(_id);
                        }
                    }
                    catch(RemarshalException _ex) { }
                    finally
                    {
                        _releaseReply(in);
                    }
                    continue;
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            // create is declared on this home interface rather than on EJBHome, so the local path
            // asks for a servant of this type.
            Class _cls = monitorContextUniqueIdHomeClass;
            if(_cls == null)
            {
                try
                {
                    _cls = Class.forName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdHome");
                }
                catch(ClassNotFoundException ex)
                {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                monitorContextUniqueIdHomeClass = _cls;
            }
            ServantObject _so = _servant_preinvoke("create", _cls);
            if(_so == null)
                continue;
            try
            {
                // The String argument is passed without copying; Strings are immutable, so sharing
                // it cannot change the caller's value.
                MonitorContextUniqueId result = ((MonitorContextUniqueIdHome)_so.servant).create(uniqueId);
                return (MonitorContextUniqueId)Util.copyObject(result, _orb());
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // A copied CreateException is rethrown as declared; anything else is wrapped by
                // Util.wrapException.
                if(exCopy instanceof CreateException)
                    throw (CreateException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        } while(true);
    }

    /**
     * Looks up an existing MonitorContextUniqueId bean by its String primary key, using the same
     * two paths as create.
     */
    public MonitorContextUniqueId findByPrimaryKey(String key)
        throws FinderException, RemoteException
    {
        do
        {
            if(!Util.isLocal(this))
                try
                {
                    InputStream in = null;
                    try
                    {
                        // The key is marshalled exactly like create's argument, as a String
                        // valuetype.
                        OutputStream out = _request("findByPrimaryKey", true);
                        Class _cls = stringClass;
                        if(_cls == null)
                        {
                            try
                            {
                                _cls = Class.forName("java.lang.String");
                            }
                            catch(ClassNotFoundException ex)
                            {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            stringClass = _cls;
                        }
                        ((org.omg.CORBA_2_3.portable.OutputStream)out).write_value(key, _cls);
                        in = (InputStream)_invoke(out);
                        _cls = monitorContextUniqueIdClass;
                        if(_cls == null)
                        {
                            try
                            {
                                _cls = Class.forName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueId");
                            }
                            catch(ClassNotFoundException ex)
                            {
                                throw new NoClassDefFoundError(ex.getMessage());
                            }
                            monitorContextUniqueIdClass = _cls;
                        }
                        // As in create, the found bean comes back as an object reference narrowed
                        // to the remote interface class.
                        MonitorContextUniqueId monitorContextUniqueId = (MonitorContextUniqueId)in.read_Object(_cls);
                        return monitorContextUniqueId;
                    }
                    catch(ApplicationException ex)
                    {
                        in = (InputStream)ex.getInputStream();
                        String _id = in.read_string();
                        // FinderException is the only declared application exception here; a
                        // lookup that finds nothing is expected to be reported this way by the
                        // servant.
                        if(_id.equals("IDL:javax/ejb/FinderEx:1.0"))
                        {
                            Class _cls = finderExceptionClass;
                            if(_cls == null)
                            {
                                try
                                {
                                    _cls = Class.forName("javax.ejb.FinderException");
                                }
                                catch(ClassNotFoundException ex1)
                                {
                                    throw new NoClassDefFoundError(ex1.getMessage());
                                }
                                finderExceptionClass = _cls;
                            }
                            throw (FinderException)in.read_value(_cls);
                        } else
                        {
                            throw new UnexpectedException(_id);
                        }
                    }
                    catch(RemarshalException _ex) { }
                    finally
                    {
                        _releaseReply(in);
                    }
                    continue;
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
            // findByPrimaryKey is declared on this home interface, so the servant is requested
            // with that class.
            Class _cls = monitorContextUniqueIdHomeClass;
            if(_cls == null)
            {
                try
                {
                    _cls = Class.forName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdHome");
                }
                catch(ClassNotFoundException ex)
                {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
                monitorContextUniqueIdHomeClass = _cls;
            }
            ServantObject _so = _servant_preinvoke("findByPrimaryKey", _cls);
            if(_so == null)
                continue;
            try
            {
                MonitorContextUniqueId result = ((MonitorContextUniqueIdHome)_so.servant).findByPrimaryKey(key);
                return (MonitorContextUniqueId)Util.copyObject(result, _orb());
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // A copied FinderException is rethrown unchanged; other failures are wrapped by
                // Util.wrapException.
                if(exCopy instanceof FinderException)
                    throw (FinderException)exCopy;
                throw Util.wrapException(exCopy);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        } while(true);
    }

    /**
     * Lazily loaded Class caches shared by all instances and methods; each starts null and is set
     * once by the first method that needs it.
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
     * Repository ids in order of preference: the specific home interface, then the generic EJBHome
     * it extends.
     */
    private static final String _type_ids[] = {
        "RMI:com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
    };

}
