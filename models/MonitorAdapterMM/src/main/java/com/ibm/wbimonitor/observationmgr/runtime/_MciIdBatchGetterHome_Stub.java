/*
 * Client-side RMI-IIOP proxy for the MciIdBatchGetterHome bean home. It offers the four EJBHome
 * operations plus create(String). Every method runs the same loop. If the target is remote, it
 * marshals the call onto an ORB request and unmarshals the reply or the application exception. If
 * the target is in the same process, it calls the servant directly, copying arguments, results and
 * exceptions so that callers see by-value behaviour either way. Class objects needed for
 * marshalling are looked up once and cached in static fields shared by all stub instances.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Proxy handed to callers that narrow a home reference; the Stub base class provides the request,
 * invoke and servant pre/post-invoke plumbing used below.
 */
public class _MciIdBatchGetterHome_Stub extends Stub
        implements MciIdBatchGetterHome {

    /**
     * Repository ids the ORB matches when narrowing or checking the type of this reference; the
     * home interface comes first, followed by its EJBHome parent.
     */
    private static final java.lang.String[] _type_ids = {
            "RMI:com.ibm.wbimonitor.observationmgr.runtime.MciIdBatchGetterHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000"};

    /**
     * Returns the static array itself, so every stub instance shares it and callers must not alter
     * its entries.
     */
    public java.lang.String[] _ids() {
        return _type_ids;
    }

    /**
     * Removes a bean identified by its handle; an EJBHome operation, so the local path below calls
     * it through EJBHome rather than the bean's own home interface.
     */
    public void remove(javax.ejb.Handle arg0)
            throws java.rmi.RemoteException, javax.ejb.RemoveException {
        // The loop repeats only after a RemarshalException or when no local servant is available;
        // every other path returns or throws.
        while (true) {
            // Util.isLocal reports whether the target is served in this process, which decides
            // between marshalling over the ORB and a direct servant call.
            if (!Util.isLocal(this)) {
                // Stays null until a reply or exception stream exists, so the finally block can
                // release it on every path.
                InputStream _in = null;
                try {
                    try {
                        // The operation name carries the parameter type so the server can tell the
                        // two remove overloads apart; true asks for a response.
                        OutputStream _out = _request(
                                "remove__javax_ejb_Handle", true);
                        // The handle is written as an abstract interface, so it may travel either
                        // as an object reference or as a value.
                        Util.writeAbstractObject(_out, arg0);
                        _invoke(_out);
                        return;
                    } catch (RemarshalException _rm) {
                    } catch (org.omg.CORBA.portable.ApplicationException _ae) {

                        // On an application exception, the reply stream starts with the
                        // exception's repository id string, which must be read before the
                        // exception body.
                        _in = (InputStream) _ae.getInputStream();
                        java.lang.String _id = _in.read_string();
                        // For example, id IDL:javax/ejb/RemoveEx:1.0 is read back as a
                        // RemoveException valuetype and rethrown, while any other id, such as the
                        // CreateException one, becomes an UnexpectedException whose message is
                        // that id.
                        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (javax.ejb.RemoveException) _in.read_value(
                                    removeExceptionClass == null
                                            ? (removeExceptionClass = loadClass(
                                                    "javax.ejb.RemoveException"))
                                            : removeExceptionClass);

                        } else {
                            throw new java.rmi.UnexpectedException(_id);
                        }
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    // CORBA system exceptions, such as communication or marshalling failures, are
                    // mapped to RemoteException so they fit the declared throws clause.
                    throw Util.mapSystemException(ex);
                } finally {
                    // _in is still null if no reply stream was obtained.
                    _releaseReply(_in);
                }
            } else {
                // Asks the ORB for the in-process servant; the EJBHome class object is loaded on
                // first use and cached in a static field.
                ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle",
                        ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome"))
                                : ejbHomeClass);
                // A null servant means the direct call can't be made now, so the loop starts over
                // and checks isLocal again, possibly taking the remote path.
                if (_so == null)
                    continue;
                try {
                    // Copying the argument gives the servant the same pass-by-value meaning as a
                    // remote call, so changes it makes don't reach the caller's object.
                    arg0 = (javax.ejb.Handle) Util
                            .copyObject(arg0, _orb());
                    ((javax.ejb.EJBHome) _so.servant).remove(arg0);
                    return;
                } catch (java.lang.Throwable _ex) {
                    // The thrown object is copied too, so the caller never shares state with the
                    // servant.
                    _ex = (java.lang.Throwable) Util.copyObject(
                            _ex, _orb());
                    // RemoveException is the only checked exception declared, so it is rethrown as
                    // is, and any other throwable is wrapped into a RemoteException.
                    if (_ex instanceof javax.ejb.RemoveException) {
                        throw (javax.ejb.RemoveException) _ex;
                    } else {
                        throw Util.wrapException(_ex);
                    }
                } finally {
                    // Pairs with _servant_preinvoke and runs whether the servant returned or
                    // threw.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Removes a bean by its primary key; apart from how the key is written and copied, the steps
     * match the handle overload.
     */
    public void remove(java.lang.Object arg0)
            throws java.rmi.RemoteException, javax.ejb.RemoveException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = _request("remove__java_lang_Object",
                                true);
                        // The key is written as a CORBA any, so its runtime type goes along with
                        // its value.
                        Util.writeAny(_out, arg0);
                        _invoke(_out);
                        return;
                    } catch (RemarshalException _rm) {
                    } catch (org.omg.CORBA.portable.ApplicationException _ae) {

                        _in = (InputStream) _ae.getInputStream();
                        java.lang.String _id = _in.read_string();
                        if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (javax.ejb.RemoveException) _in.read_value(
                                    removeExceptionClass == null
                                            ? (removeExceptionClass = loadClass(
                                                    "javax.ejb.RemoveException"))
                                            : removeExceptionClass);

                        } else {
                            throw new java.rmi.UnexpectedException(_id);
                        }
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke(
                        "remove__java_lang_Object",
                        ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome"))
                                : ejbHomeClass);
                if (_so == null)
                    continue;
                try {
                    // The key is copied before the servant sees it, just as the handle is in the
                    // other overload.
                    arg0 = Util.copyObject(arg0,
                            _orb());
                    ((javax.ejb.EJBHome) _so.servant).remove(arg0);
                    return;
                } catch (java.lang.Throwable _ex) {
                    _ex = (java.lang.Throwable) Util.copyObject(
                            _ex, _orb());
                    if (_ex instanceof javax.ejb.RemoveException) {
                        throw (javax.ejb.RemoveException) _ex;
                    } else {
                        throw Util.wrapException(_ex);
                    }
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Reads the home's metadata; the operation name is the attribute-getter form and sends no
     * arguments.
     */
    public javax.ejb.EJBMetaData getEJBMetaData()
            throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = _request("_get_EJBMetaData", true);
                        // The reply body holds the metadata as a valuetype, read using the cached
                        // EJBMetaData class.
                        _in = (InputStream) _invoke(_out);
                        return (javax.ejb.EJBMetaData) _in
                                .read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData"))
                                        : ejbMetaDataClass);
                    } catch (RemarshalException _rm) {
                    } catch (org.omg.CORBA.portable.ApplicationException _ae) {

                        _in = (InputStream) _ae.getInputStream();
                        java.lang.String _id = _in.read_string();
                        // No checked exception is declared here, so any application exception id
                        // becomes an UnexpectedException.
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_EJBMetaData",
                        ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome"))
                                : ejbHomeClass);
                if (_so == null)
                    continue;
                try {
                    javax.ejb.EJBMetaData result = ((javax.ejb.EJBHome) _so.servant)
                            .getEJBMetaData();
                    // The result is copied before it goes back, keeping local calls by-value like
                    // remote ones.
                    return (javax.ejb.EJBMetaData) Util.copyObject(
                            result, _orb());
                } catch (java.lang.Throwable _ex) {
                    _ex = (java.lang.Throwable) Util.copyObject(
                            _ex, _orb());
                    throw Util.wrapException(_ex);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns a handle to this home; it follows the same remote and local paths as getEJBMetaData.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        OutputStream _out = _request("_get_homeHandle", true);
                        _in = (InputStream) _invoke(_out);
                        // The handle is read as an abstract interface, matching how it may have
                        // been sent, as a reference or a value.
                        return (javax.ejb.HomeHandle) _in
                                .read_abstract_interface(homeHandleClass == null
                                        ? (homeHandleClass = loadClass("javax.ejb.HomeHandle"))
                                        : homeHandleClass);
                    } catch (RemarshalException _rm) {
                    } catch (org.omg.CORBA.portable.ApplicationException _ae) {

                        _in = (InputStream) _ae.getInputStream();
                        java.lang.String _id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("_get_homeHandle",
                        ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome"))
                                : ejbHomeClass);
                if (_so == null)
                    continue;
                try {
                    javax.ejb.HomeHandle result = ((javax.ejb.EJBHome) _so.servant)
                            .getHomeHandle();
                    return (javax.ejb.HomeHandle) Util.copyObject(
                            result, _orb());
                } catch (java.lang.Throwable _ex) {
                    _ex = (java.lang.Throwable) Util.copyObject(
                            _ex, _orb());
                    throw Util.wrapException(_ex);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Creates a batch getter bean from one String argument and returns a reference to its remote
     * interface.
     */
    public MciIdBatchGetter create(java.lang.String arg0)
            throws javax.ejb.CreateException, java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        // The cast to the CORBA 2.3 stream is needed because write_value, used for
                        // the String valuetype, is only defined there.
                        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                                "create", true);
                        _out
                                .write_value(
                                        arg0,
                                        stringClass == null
                                                ? (stringClass = loadClass("java.lang.String"))
                                                : stringClass);
                        _in = (InputStream) _invoke(_out);
                        // The new bean comes back as an object reference, read using the
                        // MciIdBatchGetter class, so the caller gets a proxy of that type.
                        return (MciIdBatchGetter) _in
                                .read_Object(mciIdBatchGetterClass == null
                                        ? (mciIdBatchGetterClass = loadClass(
                                                "com.ibm.wbimonitor.observationmgr.runtime.MciIdBatchGetter"))
                                        : mciIdBatchGetterClass);

                    } catch (RemarshalException _rm) {
                    } catch (org.omg.CORBA.portable.ApplicationException _ae) {

                        _in = (InputStream) _ae.getInputStream();
                        java.lang.String _id = _in.read_string();
                        // For example, a CreateEx id becomes the CreateException read from the
                        // stream, and any other id becomes an UnexpectedException.
                        if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                            throw (javax.ejb.CreateException) _in
                                    .read_value(createExceptionClass == null
                                            ? (createExceptionClass = loadClass(
                                                    "javax.ejb.CreateException"))
                                            : createExceptionClass);

                        } else {
                            throw new java.rmi.UnexpectedException(_id);
                        }
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                // Unlike the four inherited operations, create is declared on
                // MciIdBatchGetterHome, so the servant is requested and cast with that interface
                // class.
                ServantObject _so = _servant_preinvoke(
                        "create",
                        mciIdBatchGetterHomeClass == null ? (mciIdBatchGetterHomeClass = loadClass(
                                "com.ibm.wbimonitor.observationmgr.runtime.MciIdBatchGetterHome"))
                                : mciIdBatchGetterHomeClass);
                if (_so == null)
                    continue;
                try {
                    MciIdBatchGetter result = ((MciIdBatchGetterHome) _so.servant)
                            .create(arg0);
                    return (MciIdBatchGetter) Util.copyObject(
                            result, _orb());
                } catch (java.lang.Throwable _ex) {
                    _ex = (java.lang.Throwable) Util.copyObject(
                            _ex, _orb());
                    // CreateException is passed through unchanged, and any other throwable is
                    // wrapped into a RemoteException.
                    if (_ex instanceof javax.ejb.CreateException) {
                        throw (javax.ejb.CreateException) _ex;
                    } else {
                        throw Util.wrapException(_ex);
                    }
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // Resolves a class by name, turning a missing class into NoClassDefFoundError.
    private static java.lang.Class loadClass(java.lang.String className) {
        try {
            // Class.forName resolves the name through the loader that defined this stub class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // An Error needs no throws clause, so the lazy lookups inside the ternary expressions
            // above can call this method without try blocks.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each cache field starts null and is filled by the first call that needs that class; later
     * calls, from any stub instance, reuse the cached value.
     */
    static java.lang.Class removeExceptionClass;

    static java.lang.Class ejbHomeClass;

    static java.lang.Class ejbMetaDataClass;

    static java.lang.Class homeHandleClass;

    static java.lang.Class stringClass;

    static java.lang.Class mciIdBatchGetterClass;

    static java.lang.Class createExceptionClass;

    /**
     * Used only on the local path of create, to fetch the servant as the home interface itself.
     */
    static java.lang.Class mciIdBatchGetterHomeClass;

} // class _MciIdBatchGetterHome_Stub
