/*
 * A client-side RMI-IIOP proxy for an EJB home whose create method returns a
 * MonitorContextIdFactory. Each method first asks Util.isLocal whether the target servant lives in
 * this ORB's process. If not, it marshals the arguments into a request, invokes it and unmarshals
 * either the result or a declared exception. If it is local, it calls the servant directly between
 * _servant_preinvoke and _servant_postinvoke, copying arguments, results and exceptions to keep
 * pass-by-value behaviour. All methods share lazily filled static Class fields that are resolved
 * through classForName.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Implements the home interface by extending the CORBA Stub, which supplies _request, _invoke,
 * _releaseReply, _orb and the servant pre/post-invoke hooks used below.
 */
public class _MonitorContextIdFactoryHome_Stub extends javax.rmi.CORBA.Stub implements MonitorContextIdFactoryHome {

    public _MonitorContextIdFactoryHome_Stub() {
    }

    /**
     * Repository ids this stub claims, most derived first: the factory home, then the EJBHome it
     * extends.
     */
    private static final String[] _type_ids = {
        "RMI:com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    /**
     * Returns the static array itself rather than a copy, so every instance of this stub hands out
     * the same array object.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Removes the bean identified by an EJB handle, throwing RemoveException when the server
     * reports one.
     */
    public void remove(javax.ejb.Handle arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        // The loop exists only for retries: a RemarshalException or a missing local servant both
        // continue to the top, and every other outcome returns or throws.
        while (true) {
            // isLocal is rechecked on each pass, so a retry can switch between the remote and
            // local paths.
            if (!Util.isLocal(this)) {
                // Stays null unless a reply stream is obtained, so the finally block passes null
                // to _releaseReply when no reply was read.
                InputStream _in = null;
                try {    // begin try-catch for remote call
                    try {
                        // The operation name encodes the overloaded parameter type so the server
                        // can tell this remove from remove(Object); true means a reply is
                        // expected.
                        org.omg.CORBA.portable.OutputStream _out = _request("remove__javax_ejb_Handle", true);
                        // The handle is written as an abstract interface, so it may travel either
                        // as an object reference or as a value.
                        Util.writeAbstractObject(_out, arg0);
                        _invoke(_out);
                        return;
                    } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                        // A user exception reply begins with the exception's repository id, which
                        // must be read before the exception body.
                        _in = (InputStream) _ex.getInputStream();
                        String id = _in.read_string();
                        if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            // Only RemoveException is declared, so only its id is unmarshalled
                            // into a real exception; the Class is looked up once and cached.
                            throw (javax.ejb.RemoveException) _in.read_value(
                                (removeExceptionClass != null) ? removeExceptionClass :
                                    (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                        } else {
                            // Any other user exception id is reported as UnexpectedException
                            // carrying that id as its message.
                            throw new UnexpectedException(id);
                        }
                    } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                        continue;
                    }
                } catch(SystemException _sysEx) {
                    // CORBA system exceptions are converted into the matching
                    // java.rmi.RemoteException subtype.
                    throw Util.mapSystemException(_sysEx);
                } finally {
                    // Runs on success, failure and the remarshal retry alike, returning the reply
                    // stream to the ORB.
                    _releaseReply(_in);
                }
            } else {    // begin local optimized call
                // Asks the ORB for the servant, declaring EJBHome as the expected type because
                // remove is inherited from that interface.
                ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle",
                    (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
                if (_so == null) {
                    // no local servant available; check again
                    continue;
                }
                try {
                    // Copies the argument through the ORB so the servant cannot share or mutate
                    // the caller's object, as it could not over a real remote call.
                    javax.ejb.Handle arg0copy = (javax.ejb.Handle) Util.copyObject(arg0, _orb());
                    ((javax.ejb.EJBHome) _so.servant).remove(arg0copy);
                    return;
                } catch(Throwable ex) {
                    // The exception is copied as well; a declared RemoveException is rethrown
                    // unchanged, while anything else is wrapped by Util.wrapException.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof javax.ejb.RemoveException)
                        throw (javax.ejb.RemoveException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    // Must pair with every successful _servant_preinvoke, including the paths that
                    // throw.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Removes a bean by primary key; it follows the same two paths as remove(Handle) but uses a
     * distinct operation name.
     */
    public void remove(Object arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {    // begin try-catch for remote call
                    try {
                        org.omg.CORBA.portable.OutputStream _out = _request("remove__java_lang_Object", true);
                        // The key has no fixed static type, so it is marshalled as a CORBA any.
                        Util.writeAny(_out, arg0);
                        _invoke(_out);
                        return;
                    } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String id = _in.read_string();
                        if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (javax.ejb.RemoveException) _in.read_value(
                                (removeExceptionClass != null) ? removeExceptionClass :
                                    (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                        } else {
                            throw new UnexpectedException(id);
                        }
                    } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                        continue;
                    }
                } catch(SystemException _sysEx) {
                    throw Util.mapSystemException(_sysEx);
                } finally {
                    _releaseReply(_in);
                }
            } else {    // begin local optimized call
                ServantObject _so = _servant_preinvoke("remove__java_lang_Object",
                    (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
                if (_so == null) {
                    // no local servant available; check again
                    continue;
                }
                try {
                    Object arg0copy = Util.copyObject(arg0, _orb());
                    ((javax.ejb.EJBHome) _so.servant).remove(arg0copy);
                    return;
                } catch(Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof javax.ejb.RemoveException)
                        throw (javax.ejb.RemoveException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Fetches bean metadata, mapped as a read of the EJBMetaData attribute, which is why the
     * operation name carries the _get_ prefix.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {    // begin try-catch for remote call
                    try {
                        org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBMetaData", true);
                        _in = (InputStream) _invoke(_out);
                        // The reply body is a value type that is unmarshalled against the cached
                        // EJBMetaData class.
                        return (javax.ejb.EJBMetaData) _in.read_value(
                            (ejbMetaDataClass != null) ? ejbMetaDataClass :
                                (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
                    } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String id = _in.read_string();
                        // This method declares no application exceptions, so every user exception
                        // reply becomes UnexpectedException.
                        throw new UnexpectedException(id);
                    } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                        continue;
                    }
                } catch(SystemException _sysEx) {
                    throw Util.mapSystemException(_sysEx);
                } finally {
                    _releaseReply(_in);
                }
            } else {    // begin local optimized call
                ServantObject _so = _servant_preinvoke("_get_EJBMetaData",
                    (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
                if (_so == null) {
                    // no local servant available; check again
                    continue;
                }
                try {
                    javax.ejb.EJBMetaData _answer = ((javax.ejb.EJBHome) _so.servant).getEJBMetaData();
                    // The servant's answer is copied before being returned so the caller gets its
                    // own instance.
                    return (javax.ejb.EJBMetaData) Util.copyObject(_answer, _orb());
                } catch(Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Fetches a serializable handle to this home, again as an attribute read.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {    // begin try-catch for remote call
                    try {
                        org.omg.CORBA.portable.OutputStream _out = _request("_get_homeHandle", true);
                        _in = (InputStream) _invoke(_out);
                        // Read as an abstract interface, matching how handles are written in
                        // remove(Handle).
                        return (javax.ejb.HomeHandle) _in.read_abstract_interface(
                            (homeHandleClass != null) ? homeHandleClass :
                                (homeHandleClass = classForName("javax.ejb.HomeHandle")));
                    } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String id = _in.read_string();
                        throw new UnexpectedException(id);
                    } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                        continue;
                    }
                } catch(SystemException _sysEx) {
                    throw Util.mapSystemException(_sysEx);
                } finally {
                    _releaseReply(_in);
                }
            } else {    // begin local optimized call
                ServantObject _so = _servant_preinvoke("_get_homeHandle",
                    (ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
                if (_so == null) {
                    // no local servant available; check again
                    continue;
                }
                try {
                    javax.ejb.HomeHandle _answer = ((javax.ejb.EJBHome) _so.servant).getHomeHandle();
                    return (javax.ejb.HomeHandle) Util.copyObject(_answer, _orb());
                } catch(Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Creates a factory bean from a string argument, throwing CreateException when the server
     * declares one.
     */
    public com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactory create(String arg0) throws javax.ejb.CreateException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {    // begin try-catch for remote call
                    try {
                        // The cast to the CORBA 2.3 stream is needed for write_value, which
                        // marshals the String as a value type.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("create", true);
                        _out.write_value(arg0,
                            (stringClass != null) ? stringClass :
                                (stringClass = classForName("java.lang.String")));
                        _in = (InputStream) _invoke(_out);
                        // read_Object with the factory interface class yields a stub for the
                        // returned reference that can be cast to MonitorContextIdFactory.
                        return (com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactory) _in.read_Object(
                            (factoryClass != null) ? factoryClass :
                                (factoryClass = classForName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactory")));
                    } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        String id = _in.read_string();
                        // CreateException is the only declared user exception for create; any
                        // other id falls through to UnexpectedException.
                        if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                            throw (javax.ejb.CreateException) _in.read_value(
                                (createExceptionClass != null) ? createExceptionClass :
                                    (createExceptionClass = classForName("javax.ejb.CreateException")));
                        } else {
                            throw new UnexpectedException(id);
                        }
                    } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                        // retry the request
                        continue;
                    }
                } catch(SystemException _sysEx) {
                    throw Util.mapSystemException(_sysEx);
                } finally {
                    _releaseReply(_in);
                }
            } else {    // begin local optimized call
                // The expected type here is the factory home itself, because create is declared
                // there rather than on EJBHome.
                ServantObject _so = _servant_preinvoke("create",
                    (homeClass != null) ? homeClass : (homeClass = classForName("com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryHome")));
                if (_so == null) {
                    // no local servant available; check again
                    continue;
                }
                try {
                    com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactory _answer = ((com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryHome) _so.servant).create(arg0);
                    // The returned factory is copied through the ORB like any other local result.
                    return (com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactory) Util.copyObject(_answer, _orb());
                } catch(Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    // A copied CreateException keeps its declared type; every other throwable is
                    // wrapped.
                    if (exCopy instanceof javax.ejb.CreateException)
                        throw (javax.ejb.CreateException) exCopy;
                    throw Util.wrapException(exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // Loads a class for the lazily cached class fields below.
    private static Class classForName(String name) {
        try {
            // Uses the caller-independent Class.forName, so the named class must be visible to
            // this class's loader.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an error, so callers need no checked-exception
            // handling around the lookup.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each Class field stays null until first use; concurrent first calls may each resolve the
     * class and store the same Class object.
     */
    static Class removeExceptionClass;
    static Class ejbHomeClass;
    static Class ejbMetaDataClass;
    static Class homeHandleClass;
    static Class stringClass;
    static Class factoryClass;
    static Class createExceptionClass;
    /**
     * Holds the factory home interface, used as the expected servant type only by create.
     */
    static Class homeClass;
}
