/*
 * Client-side RMI-IIOP proxy for a remote bean that hands out and stores a Long "next id", plus
 * the standard EJBObject calls. Every method has the same shape: a retry loop that first checks
 * whether the target lives in this ORB. If it does, the method calls the servant directly, copying
 * arguments, results and exceptions to keep pass-by-value behaviour. If it does not, it marshals a
 * request, invokes it and unmarshals the reply. Class objects needed for dispatch and
 * unmarshalling are looked up lazily and cached in static fields shared by all instances and
 * methods.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * The inherited Stub supplies the delegate-backed _request, _invoke, _releaseReply, _orb and
 * _servant_preinvoke/_servant_postinvoke calls that every method below relies on.
 */
public class _MonitorContextUniqueId_Stub extends Stub implements MonitorContextUniqueId {

    /**
     * Repository ids this stub answers to, most-derived interface first, then EJBObject; _ids
     * hands them to the ORB for type checks and narrowing.
     */
    private static final String[] _type_ids = {
        "RMI:com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueId:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"};

    /**
     * Returns the shared static array itself, so callers must not modify it.
     */
    public String[] _ids() { return _type_ids; }

    /**
     * Each of these caches starts null and is filled by Class.forName the first time any method
     * needs it, then reused by every later call on any instance.
     */
    @SuppressWarnings("unchecked")
    static Class ejbHomeClass;
    @SuppressWarnings("unchecked")
    static Class ejbObjectClass;
    @SuppressWarnings("unchecked")
    static Class removeExceptionClass;
    @SuppressWarnings("unchecked")
    static Class handleClass;
    @SuppressWarnings("unchecked")
    static Class longClass;
    @SuppressWarnings("unchecked")
    static Class monitorContextUniqueIdClass;

    @SuppressWarnings("unchecked")
    public EJBHome getEJBHome()
            throws RemoteException {
        // The loop exists only for retries: a null servant or a RemarshalException goes back to
        // the top, a result or exception leaves it.
        while (true) {
            // When the object is colocated, the call skips marshalling and goes straight to the
            // servant.
            if (Util.isLocal(this)) {
                Class cls = ejbObjectClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("javax.ejb.EJBObject");
                    } catch (ClassNotFoundException ex) {
                        throw new java.lang.NoClassDefFoundError(ex.getMessage());
                    }
                    ejbObjectClass = cls;
                }
                // The operation name is the IDL getter name for the EJBHome property; a null
                // return means the servant cannot be used locally, and the retry re-asks isLocal,
                // which may send the call down the remote path.
                ServantObject so = _servant_preinvoke("_get_EJBHome", cls);
                if (so == null) {
                    continue;          // try again
                }
                try {
                    EJBHome $result = ((EJBObject) so.servant).getEJBHome();
                    // Copying the result through the ORB gives the caller what a remote call would
                    // return rather than the servant's own object.
                    return (EJBHome) javax.rmi.CORBA.Util.copyObject($result, _orb());
                } catch (Throwable ex) {
                    // The exception is copied for the same reason, then wrapped into the
                    // RemoteException a remote caller would receive.
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    // Runs on every exit from the try, so each successful preinvoke is paired with
                    // exactly one postinvoke.
                    _servant_postinvoke(so);
                }
            }
            // Stays null unless a reply stream was obtained; that value is what the finally block
            // hands to _releaseReply.
            InputStream in = null;
            try {
                try {
                    // The second argument asks for a response, which _invoke returns as the reply
                    // stream.
                    OutputStream out = (OutputStream)_request( "_get_EJBHome", true );
                    in = (InputStream)_invoke( out );
                    Class cls = ejbHomeClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("javax.ejb.EJBHome");
                        } catch (ClassNotFoundException ex) {
                            throw new java.lang.NoClassDefFoundError(ex.getMessage());
                        }
                        ejbHomeClass = cls;
                    }
                    // Reading with the EJBHome class yields a reference already narrowed to that
                    // interface.
                    return (EJBHome) in.read_Object(cls);
                } catch( ApplicationException ex ) {
                    in = (InputStream)ex.getInputStream();
                    // The reply stream of an ApplicationException starts with the exception's
                    // repository id; this method declares no application exception, so every id
                    // ends as an UnexpectedException carrying that id.
                    String id = in.read_string();
                    throw new UnexpectedException( id );
                } catch( RemarshalException ex ) {
                    // The ORB asks for the request to be sent again, so the whole call restarts,
                    // including the locality check.
                    continue;
                }
            } catch( SystemException ex ) {
                // CORBA system exceptions are converted to their RMI counterparts before reaching
                // the caller.
                throw Util.mapSystemException( ex );
            } finally {
                // Executes even on the continue above, so the reply is released before each retry.
                _releaseReply( in );
            }
        }
    } // getEJBHome

    @SuppressWarnings("unchecked")
    public Object getPrimaryKey()
            throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                Class cls = ejbObjectClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("javax.ejb.EJBObject");
                    } catch (ClassNotFoundException ex) {
                        throw new java.lang.NoClassDefFoundError(ex.getMessage());
                    }
                    ejbObjectClass = cls;
                }
                ServantObject so = _servant_preinvoke("_get_primaryKey", cls);
                if (so == null) {
                    continue;          // try again
                }
                try {
                    Object $result = ((EJBObject) so.servant).getPrimaryKey();
                    return javax.rmi.CORBA.Util.copyObject($result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream)_request( "_get_primaryKey", true );
                    in = (InputStream)_invoke( out );
                    // The primary key is typed Object, so it travels as a CORBA any and is read
                    // back with readAny.
                    return (Object) Util.readAny( in );
                } catch( ApplicationException ex ) {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException( id );
                } catch( RemarshalException ex ) {
                    continue;
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException( ex );
            } finally {
                _releaseReply( in );
            }
        }
    } // getPrimaryKey

    @SuppressWarnings("unchecked")
    public void remove()
            throws RemoteException,
                   RemoveException {
        while (true) {
            if (Util.isLocal(this)) {
                Class cls = ejbObjectClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("javax.ejb.EJBObject");
                    } catch (ClassNotFoundException ex) {
                        throw new java.lang.NoClassDefFoundError(ex.getMessage());
                    }
                    ejbObjectClass = cls;
                }
                // Unlike the getters, remove is a plain operation, so the IDL name is the method
                // name itself.
                ServantObject so = _servant_preinvoke("remove", cls);
                if (so == null) {
                    continue;          // try again
                }
                try {
                    ((EJBObject) so.servant).remove();
                    return;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    // RemoveException is declared by remove, so a copy of it is rethrown as is;
                    // anything else is wrapped.
                    if (exCopy instanceof RemoveException)
                        throw (RemoveException) exCopy;
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            // The 2.3 stream type is needed because the RemoveException branch reads a value type.
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream)_request( "remove", true );
                    // A void operation has no reply body, so the reply stream is not kept.
                    _invoke( out );
                    return;
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    // Only this repository id is unmarshalled into a RemoveException; any other id
                    // falls to UnexpectedException.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                       { Class cls = removeExceptionClass;
                         if (cls == null) {
                            try {
                                cls = Class.forName("javax.ejb.RemoveException");
                            } catch (ClassNotFoundException ex2) {
                                throw new java.lang.NoClassDefFoundError(ex2.getMessage());
                            }
                            removeExceptionClass = cls;
                        }
                            // The exception body follows the id in the same stream and is read as
                            // a value of the cached RemoveException class.
                            throw (javax.ejb.RemoveException) in.read_value(cls);
                       }
                    else throw new UnexpectedException( id );
                } catch( RemarshalException ex ) {
                    continue;
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException( ex );
            } finally {
                _releaseReply( in );
            }
        }
    } // remove

    @SuppressWarnings("unchecked")
    public Handle getHandle()
            throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                Class cls = ejbObjectClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("javax.ejb.EJBObject");
                    } catch (ClassNotFoundException ex) {
                        throw new java.lang.NoClassDefFoundError(ex.getMessage());
                    }
                    ejbObjectClass = cls;
                }
                // Handle is an EJBObject property, hence the getter-style operation name.
                ServantObject so = _servant_preinvoke("_get_handle", cls);
                if (so == null) {
                    continue;          // try again
                }
                try {
                    Handle $result = ((EJBObject) so.servant).getHandle();
                    return (Handle) javax.rmi.CORBA.Util.copyObject($result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream)_request( "_get_handle", true );
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke( out );
                    Class cls = handleClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("javax.ejb.Handle");
                        } catch (ClassNotFoundException ex) {
                            throw new java.lang.NoClassDefFoundError(ex.getMessage());
                        }
                        handleClass = cls;
                    }
                    // Handle is marshalled as an abstract interface, so the reply may hold either
                    // an object reference or a value and this call accepts both.
                    return (Handle) in.read_abstract_interface(cls);
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException( id );
                } catch( RemarshalException ex ) {
                    continue;
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException( ex );
            } finally {
                _releaseReply( in );
            }
        }
    } // getHandle

    @SuppressWarnings("unchecked")
    public boolean isIdentical( javax.ejb.EJBObject arg0 )
            throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                Class cls = ejbObjectClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("javax.ejb.EJBObject");
                    } catch (ClassNotFoundException ex) {
                        throw new java.lang.NoClassDefFoundError(ex.getMessage());
                    }
                    ejbObjectClass = cls;
                }
                ServantObject so = _servant_preinvoke("isIdentical", cls);
                if (so == null) {
                    continue;          // try again
                }
                try {
                    // The argument is copied before the servant sees it, matching what a remote
                    // servant would receive.
                    javax.ejb.EJBObject arg0Copy = (javax.ejb.EJBObject) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                    boolean $result = ((EJBObject) so.servant).isIdentical(arg0Copy);
                    return $result;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream)_request( "isIdentical", true );
                    // The argument goes over the wire as an object reference, not by value.
                    Util.writeRemoteObject( out, arg0 );
                    in = (InputStream)_invoke( out );
                    // The boolean is read straight from the reply with no class lookup.
                    boolean $result = (boolean)in.read_boolean();
                    return $result;
                } catch( ApplicationException ex ) {
                    in = (InputStream)ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException( id );
                } catch( RemarshalException ex ) {
                    continue;
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException( ex );
            } finally {
                _releaseReply( in );
            }
        }
    } // isIdentical

    @SuppressWarnings("unchecked")
    public Long getNextId()
            throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                // getNextId belongs to MonitorContextUniqueId rather than EJBObject, so the
                // servant is requested with that interface type.
                Class cls = monitorContextUniqueIdClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueId");
                    } catch (ClassNotFoundException ex) {
                        throw new java.lang.NoClassDefFoundError(ex.getMessage());
                    }
                    monitorContextUniqueIdClass = cls;
                }
                // nextId is treated as a property, so the getter travels as "_get_nextId" and the
                // setter below as "_set_nextId".
                ServantObject so = _servant_preinvoke("_get_nextId", cls);
                if (so == null) {
                    continue;          // try again
                }
                try {
                    Long $result = ((MonitorContextUniqueId) so.servant).getNextId();
                    // The Long result is copied like any other result.
                    return (Long) javax.rmi.CORBA.Util.copyObject($result, _orb());
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                try {
                    OutputStream out = (OutputStream)_request( "_get_nextId", true );
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke( out );
                    Class cls = longClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.lang.Long");
                        } catch (ClassNotFoundException ex) {
                            throw new java.lang.NoClassDefFoundError(ex.getMessage());
                        }
                        longClass = cls;
                    }
                    // The Long is read as a value type with the cached Long class, so a null id
                    // sent by the server comes back as null.
                    return (java.lang.Long) in.read_value(cls);
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException( id );
                } catch( RemarshalException ex ) {
                    continue;
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException( ex );
            } finally {
                _releaseReply( in );
            }
        }
    } // getNextId

    @SuppressWarnings("unchecked")
    public void setNextId( java.lang.Long arg0 )
            throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                Class cls = monitorContextUniqueIdClass;
                if (cls == null) {
                    try {
                        cls = Class.forName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueId");
                    } catch (ClassNotFoundException ex) {
                        throw new java.lang.NoClassDefFoundError(ex.getMessage());
                    }
                    monitorContextUniqueIdClass = cls;
                }
                // The local path for the setter uses the same interface class cache as getNextId.
                ServantObject so = _servant_preinvoke("_set_nextId", cls);
                if (so == null) {
                    continue;          // try again
                }
                try {
                    // The argument is copied so the servant receives its own instance, as it would
                    // remotely.
                    java.lang.Long arg0Copy = (java.lang.Long) javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                    ((MonitorContextUniqueId) so.servant).setNextId(arg0Copy);
                    return;
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(so);
                }
            }
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                try {
                    // The 2.3 output stream is required for write_value.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request( "_set_nextId", true );
                    Class cls = longClass;
                    if (cls == null) {
                        try {
                            cls = Class.forName("java.lang.Long");
                        } catch (ClassNotFoundException ex) {
                            throw new java.lang.NoClassDefFoundError(ex.getMessage());
                        }
                        longClass = cls;
                    }
                    // Written as a value of the Long class, the counterpart of read_value in
                    // getNextId; a null argument is marshalled as a null value.
                    out.write_value(arg0, cls);
                    // Nothing is read back; success is the absence of an exception.
                    _invoke( out );
                    return;
                } catch( ApplicationException ex ) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException( id );
                } catch( RemarshalException ex ) {
                    continue;
                }
            } catch( SystemException ex ) {
                throw Util.mapSystemException( ex );
            } finally {
                // in is only set on the ApplicationException path, so on normal return null is
                // released.
                _releaseReply( in );
            }
        }
    } // setNextId

} // class _MonitorContextUniqueId_Stub
