/*
 * Acts as the client-side proxy for a remote engine bean over RMI-IIOP: each method either calls
 * the servant directly when the ORB reports it in the same process, or marshals a request and
 * decodes the reply. The local branch brackets the call with _servant_preinvoke and
 * _servant_postinvoke and copies arguments, results and exceptions through the ORB to keep RMI's
 * by-value semantics. The remote branch builds the request with _request, sends it with _invoke,
 * reads the result, and releases the reply stream in a finally block. Both branches sit in an
 * endless loop that restarts on RemarshalException or a null servant, and CORBA system exceptions
 * become RemoteException through Util.mapSystemException.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies _request, _invoke, _releaseReply and the servant
 * pre/post hooks used by every method below; implementing the engine interface lets callers use it
 * in place of the bean.
 */
public class _OMEngineBase_Stub extends javax.rmi.CORBA.Stub implements com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBase
{
    
    /**
     * Reports the repository ids the ORB uses to match this stub to remote objects.
     */
    public String[] _ids () {
        return _type_ids;
    }
    /**
     * Lists the engine interface before its EJBObject parent; the array is returned directly by
     * _ids, so callers must not modify it.
     */
    private static final String[] _type_ids = { 
        "RMI:com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBase:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"	};
    
    /**
     * Returns the bean's home; the operation name _get_EJBHome is the IDL accessor form of the
     * EJBHome property.
     */
    public javax.ejb.EJBHome getEJBHome () throws java.rmi.RemoteException {
        // retried on remarshal requests and when no local servant is available
        while (true) {
	        // isLocal is checked again on each loop pass, so a retry after a null servant or a
	        // remarshal may take the other branch.
	        if (Util.isLocal(this)) {
	             javax.rmi.CORBA.Stub stub = (javax.rmi.CORBA.Stub)this;
                // Asks the ORB for the colocated servant, typed as EJBObject because this
                // operation belongs to that interface; a null result means the servant cannot be
                // used now, and the loop tries again.
                ServantObject so = stub._servant_preinvoke ("_get_EJBHome", javax.ejb.EJBObject.class);
                if (so == null) {
                    continue;
                }
                javax.ejb.EJBHome _result;
                try {
                    javax.ejb.EJBHome home = ((javax.ejb.EJBObject) so.servant).getEJBHome();
                    // Copying through the ORB gives the caller the same by-value result it would
                    // get over the wire.
                    _result = (javax.ejb.EJBHome) Util.copyObject(home, stub._orb());
                } catch (java.lang.Throwable ex) {
                    // The exception is copied as well, then turned by Util.wrapException into the
                    // RemoteException the caller receives.
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, stub._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    // Runs on both success and failure, so each successful preinvoke is paired
                    // with exactly one postinvoke.
                    stub._servant_postinvoke (so);
                }
                return _result;
	        }
	        else {
	             InputStream _in = null;
                try {
                    try {
                        // The true flag asks for a reply, since a result is expected.
                        OutputStream _out = _request( "_get_EJBHome", true);
                        _in = _invoke(_out);
                        // Passing the class to read_Object narrows the returned reference to
                        // EJBHome.
                        return (javax.ejb.EJBHome)_in.read_Object (javax.ejb.EJBHome.class);
                    } catch (ApplicationException _exception) {
                        _in = _exception.getInputStream();
                        // The reply body starts with the exception's repository id; this call
                        // declares no application exceptions, so any id becomes
                        // UnexpectedException.
                        String _exception_id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (RemarshalException _exception) {
                        // RemarshalException means the ORB wants the request sent again, for
                        // example after a location forward; the finally block still releases the
                        // reply before the loop retries.
                        continue;
                    }
                } catch (SystemException _exception) {
                    // Converts the CORBA system exception into the RemoteException subtype the
                    // method signature allows.
                    throw Util.mapSystemException(_exception);
                } finally {
                    // _in is null when _invoke did not return a stream; _releaseReply takes null
                    // in that case.
                    _releaseReply (_in);
                }
	        } // end local/remote
	    }
        
    } // getEJBHome
    
    /**
     * Returns the bean's primary key as a plain Object; its type is not known statically, so the
     * remote branch decodes it with Util.readAny.
     */
    public java.lang.Object getPrimaryKey () throws java.rmi.RemoteException {
        // retried on remarshal requests and when no local servant is available
        while (true) {
	        if (Util.isLocal(this)) {
	             javax.rmi.CORBA.Stub stub = (javax.rmi.CORBA.Stub)this;
                ServantObject so = stub._servant_preinvoke ("_get_primaryKey", javax.ejb.EJBObject.class);
                if (so == null) {
                    continue;
                }
                java.lang.Object _result;
                try {
                    java.lang.Object key = ((javax.ejb.EJBObject) so.servant).getPrimaryKey();
                    // The key is copied so the caller never holds the servant's own instance.
                    _result = Util.copyObject(key, stub._orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, stub._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    stub._servant_postinvoke (so);
                }
                return _result;
	        }
	        else {
	             InputStream _in = null;
                try {
                    try {
                        OutputStream _out = _request( "_get_primaryKey", true);
                        _in = _invoke(_out);
                        // readAny reads the type information sent with the value, then the value
                        // itself.
                        return Util.readAny(_in);
                    } catch (ApplicationException _exception) {
                        _in = _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (RemarshalException _exception) {
                        continue;
                    }
                } catch (SystemException _exception) {
                    throw Util.mapSystemException(_exception);
                } finally {
                    _releaseReply (_in);
                }
	        } // end local/remote
	    }
        
    } // getPrimaryKey
    
    /**
     * Removes the bean; unlike the accessors it declares RemoveException, so both branches rethrow
     * that exception as itself rather than wrapping it.
     */
    public void remove () throws java.rmi.RemoteException, javax.ejb.RemoveException {
        // retried on remarshal requests and when no local servant is available
        while (true) {
	        if (Util.isLocal(this)) {
	             javax.rmi.CORBA.Stub stub = (javax.rmi.CORBA.Stub)this;
                ServantObject so = stub._servant_preinvoke ("remove", javax.ejb.EJBObject.class);
                if (so == null) {
                    continue;
                }
                try {
                    ((javax.ejb.EJBObject) so.servant).remove();
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, stub._orb());
                    // After copying, a RemoveException is rethrown unchanged to match the declared
                    // signature; any other throwable is wrapped.
                    if (exCopy instanceof javax.ejb.RemoveException)
                        throw (javax.ejb.RemoveException) exCopy;
                    else
                        throw Util.wrapException(exCopy);
                } finally {
                    stub._servant_postinvoke (so);
                }
                return ;
	        }
	        else {
	             // Uses the CORBA_2_3 stream type because read_value is needed to unmarshal the
	             // RemoveException value.
	             org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        OutputStream _out = _request( "remove", true);
                        // No reply body is read for a void result, so _in stays null on success.
                        _invoke(_out);
                        return;
                    } catch (ApplicationException _exception) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                        String _exception_id = _in.read_string();
                        // Compares the reply's repository id with the one for RemoveException; on
                        // a match the exception object itself is unmarshalled and thrown, and any
                        // other id becomes UnexpectedException.
                        if (_exception_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                             throw (javax.ejb.RemoveException)_in.read_value(javax.ejb.RemoveException.class);
                        else throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (RemarshalException _exception) {
                        continue;
                    }
                } catch (SystemException _exception) {
                    throw Util.mapSystemException(_exception);
                } finally {
                    _releaseReply (_in);
                }
	        } // end local/remote
	    }
        
    } // remove
    
    /**
     * Returns a handle for the bean that can later be used to reach it again.
     */
    public javax.ejb.Handle getHandle () throws java.rmi.RemoteException {
        // retried on remarshal requests and when no local servant is available
        while (true) {
	        if (Util.isLocal(this)) {
	             javax.rmi.CORBA.Stub stub = (javax.rmi.CORBA.Stub)this;
                ServantObject so = stub._servant_preinvoke ("_get_handle", javax.ejb.EJBObject.class);
                if (so == null) {
                    continue;
                }
                javax.ejb.Handle _result;
                try {
                    javax.ejb.Handle handle = ((javax.ejb.EJBObject) so.servant).getHandle();
                    _result = (javax.ejb.Handle) Util.copyObject(handle, stub._orb());
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, stub._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    stub._servant_postinvoke (so);
                }
                return _result;
	        }
	        else {
	             // Declared as a CORBA_2_3 stream because read_abstract_interface is only
	             // available there.
	             org.omg.CORBA_2_3.portable.InputStream _in = null;
                try {
                    try {
                        OutputStream _out = _request( "_get_handle", true);
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                        // read_abstract_interface is used because a Handle may arrive either as an
                        // object reference or as a value.
                        return (javax.ejb.Handle)_in.read_abstract_interface(javax.ejb.Handle.class);
                    } catch (ApplicationException _exception) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
                        String _exception_id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (RemarshalException _exception) {
                        continue;
                    }
                } catch (SystemException _exception) {
                    throw Util.mapSystemException(_exception);
                } finally {
                    _releaseReply (_in);
                }
	        } // end local/remote
	    }
        
    } // getHandle
    
    /**
     * Tells whether other refers to the same bean as this stub, by asking the local servant or the
     * remote side.
     */
    public boolean isIdentical (javax.ejb.EJBObject other) throws java.rmi.RemoteException {
        boolean __result;
        
        // retried on remarshal requests and when no local servant is available
        while (true) {
	        if (Util.isLocal(this)) {
	             javax.rmi.CORBA.Stub stub = (javax.rmi.CORBA.Stub)this;
                ServantObject so = stub._servant_preinvoke ("isIdentical", javax.ejb.EJBObject.class);
                if (so == null) {
                    continue;
                }
                try {
                // The argument is copied before the call so the servant works on its own copy, as
                // it would if it had been sent remotely.
                javax.ejb.EJBObject otherCopy = (javax.ejb.EJBObject) Util.copyObject(other, stub._orb());
                __result = ((javax.ejb.EJBObject) so.servant)
                    .isIdentical(otherCopy);
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, stub._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    stub._servant_postinvoke (so);
                }
                return __result;
	        }
	        else {
	             InputStream _in = null;
	             try {
                    try {
                        OutputStream _out = _request( "isIdentical", true);
                        // Writes other as an object reference; this must come after _request and
                        // before _invoke, which sends the buffered request.
                        Util.writeRemoteObject(_out, other);
                        _in = _invoke(_out);
                        // Read inside the inner try so that a failure leaves __result unassigned
                        // and exits through an exception or continue.
                        __result  = _in.read_boolean();
                    } catch (ApplicationException _exception) {
                        _in = _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (RemarshalException _exception) {
                        continue;
                    }
	             } catch (SystemException _exception) {
                    throw Util.mapSystemException(_exception);
	             } finally {
	                 _releaseReply (_in);
                }
                // Reached only when the inner try assigned __result; every other path throws or
                // goes back to the loop.
                return __result;
	        } // end local/remote
	    }
        
    } // isIdentical
    
    /**
     * Runs the engine's normal action and returns its int result; preinvoke is typed with the
     * engine interface, not EJBObject, because this operation is declared there.
     */
    public int doNormalAction () throws java.rmi.RemoteException {
        int __result;
        
        // retried on remarshal requests and when no local servant is available
        while (true) {
	        if (Util.isLocal(this)) {
	             javax.rmi.CORBA.Stub stub = (javax.rmi.CORBA.Stub)this;
                // The operation name passed here must match the one used in the remote request so
                // both paths invoke the same method.
                ServantObject so = stub._servant_preinvoke ("doNormalAction", com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBase.class);
                if (so == null) {
                    continue;
                }
                try {
                __result = ((com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBase) so.servant)
                    .doNormalAction();
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, stub._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    stub._servant_postinvoke (so);
                }
                return __result;
	        }
	        else {
	             InputStream _in = null;
	        try {
                try {
                    OutputStream _out = _request( "doNormalAction", true);
                    _in = _invoke(_out);
                    // An IDL long is 32 bits, which matches Java int.
                    __result  = _in.read_long();
                } catch (ApplicationException _exception) {
                    _in = _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                }
	        } catch (SystemException _exception) {
                    throw Util.mapSystemException(_exception);
	        } finally {
                    _releaseReply (_in);
	        }
                return __result;
	        } // end local/remote
	    }
        
    } // doNormalAction
    
    /**
     * Follows the same path as doNormalAction with the operation name doErrorAction, returning the
     * engine's int result.
     */
    public int doErrorAction () throws java.rmi.RemoteException {
        int __result;
        
        // retried on remarshal requests and when no local servant is available
        while (true) {
	        if (Util.isLocal(this)) {
	             javax.rmi.CORBA.Stub stub = (javax.rmi.CORBA.Stub)this;
                ServantObject so = stub._servant_preinvoke ("doErrorAction", com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBase.class);
                if (so == null) {
                    continue;
                }
                try {
                __result = ((com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBase) so.servant)
                    .doErrorAction();
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, stub._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    stub._servant_postinvoke (so);
                }
                return __result;
	        }
	        else {
	             InputStream _in = null;
	        try {
                try {
                    OutputStream _out = _request( "doErrorAction", true);
                    _in = _invoke(_out);
                    // The result is read only after _invoke returns a normal reply; an application
                    // exception skips this line.
                    __result  = _in.read_long();
                } catch (ApplicationException _exception) {
                    _in = _exception.getInputStream();
                    String _exception_id = _in.read_string();
                    throw new java.rmi.UnexpectedException(_exception_id);
                } catch (RemarshalException _exception) {
                    continue;
                }
	        } catch (SystemException _exception) {
                    throw Util.mapSystemException(_exception);
	        } finally {
                    _releaseReply (_in);
	        }
                return __result;
	        } // end local/remote
	    }
        
    } // doErrorAction
    
    /**
     * Invokes init with no arguments and no result, so neither branch reads any return value.
     */
    public void init () throws java.rmi.RemoteException {
        // retried on remarshal requests and when no local servant is available
        while (true) {
	        if (Util.isLocal(this)) {
	             javax.rmi.CORBA.Stub stub = (javax.rmi.CORBA.Stub)this;
                ServantObject so = stub._servant_preinvoke ("init", com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBase.class);
                if (so == null) {
                    continue;
                }
                try {
                ((com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBase) so.servant)
                    .init();
                } catch (java.lang.Throwable ex) {
                    java.lang.Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, stub._orb());
                    throw Util.wrapException(exCopy);
                } finally {
                    stub._servant_postinvoke (so);
                }
                return ;
	        }
	        else {
	             InputStream _in = null;
                try {
                    try {
                        OutputStream _out = _request( "init", true);
                        // The reply stream returned by _invoke is not kept, since there is nothing
                        // to read from it.
                        _invoke(_out);
                        return;
                    } catch (ApplicationException _exception) {
                        // _in is assigned only for an application exception, so that stream is
                        // what the finally block releases.
                        _in = _exception.getInputStream();
                        String _exception_id = _in.read_string();
                        throw new java.rmi.UnexpectedException(_exception_id);
                    } catch (RemarshalException _exception) {
                        continue;
                    }
                } catch (SystemException _exception) {
                    throw Util.mapSystemException(_exception);
                } finally {
                    // Also runs before a continue, so a remarshal retry never leaves an earlier
                    // reply unreleased.
                    _releaseReply (_in);
                }
	        } // end local/remote
	    }
        
    } // init
    
} // class _OMEngineBase_Stub
