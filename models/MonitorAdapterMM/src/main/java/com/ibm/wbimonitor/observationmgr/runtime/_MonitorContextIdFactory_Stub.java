/*
 * Client-side CORBA stub that exposes the MonitorContextIdFactory remote interface, adding
 * getNextId to the five EJBObject operations. Every method runs the same retry loop. When
 * Util.isLocal reports that the target is not in this process, the method marshals a request named
 * after the operation, invokes it and unmarshals the reply. Otherwise it fetches the servant
 * through _servant_preinvoke and calls it directly, copying objects across the boundary. A
 * RemarshalException or a null ServantObject sends the loop round again, so the local-or-remote
 * choice is made anew on each pass; the only state is the static id array shared by all instances.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

public class _MonitorContextIdFactory_Stub extends javax.rmi.CORBA.Stub implements MonitorContextIdFactory {
    /**
     * Repository ids this reference reports through _ids(), the specific interface first and the
     * EJBObject base second; the ORB uses them for type checks such as narrowing.
     */
    private static final String[] _type_ids = { "RMI:com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactory:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000" };

    /**
     * Returns the shared array itself, so a caller that writes into it changes the ids seen by
     * every stub of this class.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /** 
     * This method obtains the EJBHome reference for the EJBObject for 
     * which this is a stub.
     * @return The EJBObject's EJBHome interface.
     */
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
        // Loops until it returns or throws, and each pass picks the remote or local path again.
        while (true) {
            // The remote path is taken when the delegate reports no servant in this process.
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                // Stays null until a reply or exception stream is obtained; the finally block
                // hands whatever it holds back to the ORB.
                org.omg.CORBA.portable.InputStream _jcxCServiceInputStream = null;
                try {
                    try {
                        // The true flag asks for a response, and the EJBHome reference comes back
                        // as the reply body.
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_EJBHome", true);
                        _jcxCServiceInputStream = _invoke(_os);
                        // Passing the EJBHome class lets the ORB build a stub of that type for the
                        // returned reference.
                        return (javax.ejb.EJBHome) _jcxCServiceInputStream.read_Object(javax.ejb.EJBHome.class);
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        // A user exception arrived, and its stream starts with the exception's
                        // repository id.
                        _jcxCServiceInputStream = (org.omg.CORBA.portable.InputStream) ex.getInputStream();
                        String id = _jcxCServiceInputStream.read_string();
                        // getEJBHome declares no checked exception besides RemoteException, so any
                        // user exception is reported as UnexpectedException carrying the id.
                        throw new java.rmi.UnexpectedException(id);
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        // The ORB asks for the request to be sent again, for example after a
                        // location forward; continue restarts the loop and rebuilds the request
                        // from scratch.
                        continue;
                    } finally {
                        // Runs on return, throw and continue alike, so each attempt releases its
                        // reply before the next one begins.
                        _releaseReply(_jcxCServiceInputStream);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    // CORBA system exceptions, communication failures included, become the
                    // RemoteException subtype that mapSystemException picks.
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                // The local path asks for the servant; the class argument is the type the servant
                // must implement.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBHome", javax.ejb.EJBObject.class);
                // Null means the servant cannot be used directly now, so the loop goes round and
                // checks isLocal again.
                if (_so == null)
                    continue;
                try {
                    javax.ejb.EJBObject servant = (javax.ejb.EJBObject) _so.servant;
                    // The result is copied with copyObject so the caller gets the same by-value
                    // semantics as over the wire.
                    return (javax.ejb.EJBHome) javax.rmi.CORBA.Util.copyObject(servant.getEJBHome(), _orb());
                } catch (Throwable t) {
                    // Any throwable from the servant is copied first, then converted by
                    // wrapException into the client-side form.
                    throw javax.rmi.CORBA.Util.wrapException((Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
                } finally {
                    // Pairs with _servant_preinvoke and runs on every exit so the ORB can end the
                    // local call.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /** 
     * This method obtains the primary key for the EJBObject for which 
     * this is a stub.
     * @return The primary key for this EJBObject (which must be an Object); 
     * null if the EJBObject is a session object.
     */
    public Object getPrimaryKey() throws java.rmi.RemoteException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _jcxCServiceInputStream = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_primaryKey", true);
                        _jcxCServiceInputStream = _invoke(_os);
                        // readAny reads the key as a CORBA any, since its type is known only as
                        // Object.
                        return javax.rmi.CORBA.Util.readAny(_jcxCServiceInputStream);
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        _jcxCServiceInputStream = (org.omg.CORBA.portable.InputStream) ex.getInputStream();
                        String id = _jcxCServiceInputStream.read_string();
                        throw new java.rmi.UnexpectedException(id);
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        continue;
                    } finally {
                        _releaseReply(_jcxCServiceInputStream);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_primaryKey", javax.ejb.EJBObject.class);
                if (_so == null)
                    continue;
                try {
                    javax.ejb.EJBObject servant = (javax.ejb.EJBObject) _so.servant;
                    // The key is copied so the caller cannot alter the servant's own instance.
                    return (java.lang.Object) javax.rmi.CORBA.Util.copyObject(servant.getPrimaryKey(), _orb());
                } catch (Throwable t) {
                    throw javax.rmi.CORBA.Util.wrapException((Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /** 
     * This method causes the EJB container to remove the EJBObject for 
     * this stub.
     * @exception RemoveException thrown if the bean does not permit destruction.
     * @exception RemoteException on failure of communications subsystem.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                // Declared as a CORBA_2_3 stream because read_value on the exception path needs
                // that type.
                org.omg.CORBA_2_3.portable.InputStream _jcxCServiceInputStream = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("remove", true);
                        // The reply has no body, so the stream is not kept and the finally block
                        // sees null on success.
                        _invoke(_os);
                        return;
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        _jcxCServiceInputStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String id = _jcxCServiceInputStream.read_string();
                        // A reply whose id is IDL:javax/ejb/RemoveEx:1.0 is rebuilt as the
                        // RemoveException value and thrown as the declared exception; any other id
                        // ends as UnexpectedException.
                        if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw (javax.ejb.RemoveException) _jcxCServiceInputStream.read_value(javax.ejb.RemoveException.class);
                        }
                        else {
                            throw new java.rmi.UnexpectedException(id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        continue;
                    } finally {
                        _releaseReply(_jcxCServiceInputStream);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", javax.ejb.EJBObject.class);
                if (_so == null)
                    continue;
                try {
                    javax.ejb.EJBObject servant = (javax.ejb.EJBObject) _so.servant;
                    servant.remove();
                    return;
                } catch (Throwable t) {
                    // The copy is tested rather than t, so a RemoveException thrown here is a
                    // copy, as a remote caller would get.
                    java.lang.Throwable ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb());
                    if (ex instanceof javax.ejb.RemoveException) {
                        throw (javax.ejb.RemoveException) ex;
                    }
                    // Everything else, unchecked exceptions and errors included, goes through
                    // wrapException.
                    throw javax.rmi.CORBA.Util.wrapException(ex);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /** 
     * This method obtains the handle for the EJBObject for which this is 
     * a stub.  The Handle allows persistence of references to EJBObjects.
     * @return a Handle for this EJBObject.
     */
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _jcxCServiceInputStream = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("_get_handle", true);
                        // The cast is needed because read_abstract_interface exists only on the
                        // CORBA_2_3 stream.
                        _jcxCServiceInputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
                        // Handle is an abstract interface, so the reply may hold either a
                        // reference or a value, and read_abstract_interface reads both.
                        return (javax.ejb.Handle) _jcxCServiceInputStream.read_abstract_interface(javax.ejb.Handle.class);
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        _jcxCServiceInputStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String id = _jcxCServiceInputStream.read_string();
                        throw new java.rmi.UnexpectedException(id);
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        continue;
                    } finally {
                        _releaseReply(_jcxCServiceInputStream);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_handle", javax.ejb.EJBObject.class);
                if (_so == null)
                    continue;
                try {
                    javax.ejb.EJBObject servant = (javax.ejb.EJBObject) _so.servant;
                    return (javax.ejb.Handle) javax.rmi.CORBA.Util.copyObject(servant.getHandle(), _orb());
                } catch (Throwable t) {
                    throw javax.rmi.CORBA.Util.wrapException((Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /** 
     * This method determines whether this and another given EJBObject represent
     * the same EJB object.
     * @param obj The EJBObject with which to be compared.
     * @return true if and only if this and the given EJBObject represent the 
     * same EJB object.
     */
    public boolean isIdentical(javax.ejb.EJBObject obj) throws java.rmi.RemoteException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream _jcxCServiceInputStream = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("isIdentical", true);
                        // The argument is written as a remote object reference, so the server
                        // compares references rather than a serialized copy.
                        javax.rmi.CORBA.Util.writeRemoteObject(_os, obj);
                        _jcxCServiceInputStream = _invoke(_os);
                        return _jcxCServiceInputStream.read_boolean();
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        _jcxCServiceInputStream = (org.omg.CORBA.portable.InputStream) ex.getInputStream();
                        String id = _jcxCServiceInputStream.read_string();
                        throw new java.rmi.UnexpectedException(id);
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        continue;
                    } finally {
                        _releaseReply(_jcxCServiceInputStream);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isIdentical", javax.ejb.EJBObject.class);
                if (_so == null)
                    continue;
                try {
                    // The argument is copied before the call, so the servant does not share the
                    // caller's object, just as it would not over the wire.
                    java.lang.Object localObj = javax.rmi.CORBA.Util.copyObject(obj, _orb());
                    javax.ejb.EJBObject servant = (javax.ejb.EJBObject) _so.servant;
                    return servant.isIdentical((javax.ejb.EJBObject) localObj);
                } catch (Throwable t) {
                    throw javax.rmi.CORBA.Util.wrapException((Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb()));
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /** 
     *  This method generates one new long for the MonitorContext.
     * @throws RemoteException on failure of communications subsystem.
     * @throws MonitorContextIDGenerationException on failure to generate id.
     */
    public long getNextId() throws com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIDGenerationException, java.rmi.RemoteException {
        while (true) {
            if (!javax.rmi.CORBA.Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream _jcxCServiceInputStream = null;
                try {
                    try {
                        org.omg.CORBA.portable.OutputStream _os = _request("getNextId", true);
                        _jcxCServiceInputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
                        // read_longlong reads a 64-bit IDL long long, matching the Java long
                        // return type.
                        return _jcxCServiceInputStream.read_longlong();
                    } catch (org.omg.CORBA.portable.ApplicationException ex) {
                        _jcxCServiceInputStream = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                        String id = _jcxCServiceInputStream.read_string();
                        // Only MonitorContextIDGenerationException is declared, so only its id is
                        // unmarshaled as a value; other ids become UnexpectedException.
                        if (id.equals("IDL:com/ibm/wbimonitor/observationmgr/runtime/MonitorContextIDGenerationEx:1.0")) {
                            throw (com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIDGenerationException) _jcxCServiceInputStream.read_value(com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIDGenerationException.class);
                        }
                        else {
                            throw new java.rmi.UnexpectedException(id);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException ex) {
                        continue;
                    } finally {
                        _releaseReply(_jcxCServiceInputStream);
                    }
                } catch (org.omg.CORBA.SystemException ex) {
                    throw javax.rmi.CORBA.Util.mapSystemException(ex);
                }
            } else {
                // Unlike the EJBObject methods, the servant must implement
                // MonitorContextIdFactory, since getNextId is declared there.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getNextId", com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactory.class);
                if (_so == null)
                    continue;
                try {
                    com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactory servant = (com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactory) _so.servant;
                    // A long is a primitive, so it is returned without copyObject.
                    return servant.getNextId();
                } catch (Throwable t) {
                    java.lang.Throwable ex = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(t, _orb());
                    // Mirrors remove: the declared exception is rethrown as a copy, and the rest
                    // go to wrapException.
                    if (ex instanceof com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIDGenerationException) {
                        throw (com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIDGenerationException) ex;
                    }
                    throw javax.rmi.CORBA.Util.wrapException(ex);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

}
