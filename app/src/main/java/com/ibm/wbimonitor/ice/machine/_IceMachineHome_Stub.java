/*
 * Client-side proxy for a remote bean home that carries the home's create, metadata, handle and
 * remove calls over RMI-IIOP. Each method loops until it returns or throws. When the target is
 * remote, it marshals a request and reads the typed reply, and it turns declared exceptions back
 * into their Java types. When a colocated servant is available, it calls the servant directly,
 * copying arguments, results and exceptions through the ORB so callers keep pass-by-value
 * behaviour. Every method follows the same request, reply-release and servant pre/post-invoke
 * pairing.
 */
package com.ibm.wbimonitor.ice.machine;

import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _IceMachineHome_Stub extends Stub implements IceMachineHome {
	/**
	 * Repository ids the stub reports as supported: the home interface first, then the base
	 * EJBHome interface it extends.
	 */
	private static final String[] _type_ids = {
		"RMI:com.ibm.wbimonitor.ice.machine.IceMachineHome:0000000000000000",
		"RMI:javax.ejb.EJBHome:0000000000000000"};

	/**
	 * Hands back the shared static array itself, so callers must not modify it.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Returns a proxy for a newly created bean, or throws CreateException when the home reports
	 * one.
	 */
	public IceMachine create()
		throws CreateException, java.rmi.RemoteException {
			while (true) {
				// Util.isLocal reports whether the object lives in the same ORB; false sends the
				// call over the wire instead of the local servant path.
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						try {
							// The true flag asks for a reply, since a result or exception must
							// come back.
							OutputStream _out = _request("create", true);
							_in = (InputStream)_invoke(_out);
							// read_Object with the interface class yields a reference typed as
							// IceMachine rather than a bare CORBA object.
							return (IceMachine)_in.read_Object(com.ibm.wbimonitor.ice.machine.IceMachine.class);
						}
						catch (ApplicationException _ex) {
							_in = (InputStream)_ex.getInputStream();
							// A user exception reply starts with its repository id, which picks
							// the Java exception to rebuild; any id not matched becomes
							// UnexpectedException.
							String _id = _in.read_string();
							if (_id.equals("IDL:javax/ejb/CreateEx:1.0"))
								throw (CreateException)_in.read_value(javax.ejb.CreateException.class);
							else 
								throw new UnexpectedException(_id);
						}
						catch (RemarshalException _rm) {
							// A remarshal request means the ORB wants the whole call resent, here
							// by calling create again.
							return create();
						}
					}
					catch (SystemException _sysEx) {
						// CORBA system exceptions are converted to the matching
						// java.rmi.RemoteException subclass.
						throw Util.mapSystemException(_sysEx);
					}
					finally {
						// The reply stream is released on every exit, whether the call returned or
						// threw.
						_releaseReply(_in);
					}
				}
				else {
					// Asks the ORB for the colocated servant; a null result sends control back to
					// the top of the loop to choose a path again.
					ServantObject _so = _servant_preinvoke("create", com.ibm.wbimonitor.ice.machine.IceMachineHome.class);

					// no colocated servant available; retry the call
					if (_so == null)
						continue;
					try {
						// The result is copied through the ORB so the caller never shares the
						// servant's object, as it would not over the wire.
						IceMachine copy = (IceMachine)Util.copyObject(((IceMachineHome)_so.servant).create(), _orb());
						return copy;
					}
					catch (Throwable ex) {
						// The exception is copied for the same reason before its type is checked;
						// only CreateException is rethrown as is.
						Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
						if (exCopy instanceof javax.ejb.CreateException)
							throw (javax.ejb.CreateException)exCopy;
						// wrapException turns any other throwable into a RemoteException-style
						// failure for the caller.
						throw Util.wrapException(exCopy);
					}
					finally {
						// Every successful preinvoke must be matched by postinvoke, so it runs in
						// finally.
						_servant_postinvoke(_so);
					} 
				} 
			} 
	}

	public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						try {
							// The metadata is read as an attribute with the getter-style operation
							// name.
							OutputStream _out = _request("_get_EJBMetaData", true);
							_in = (InputStream)_invoke(_out);
							// EJBMetaData arrives as a serialized value, so read_value is used,
							// not read_Object.
							return (javax.ejb.EJBMetaData)_in.read_value(javax.ejb.EJBMetaData.class);
						}
						catch (ApplicationException _ex) {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							throw new UnexpectedException(_id);
						}
						catch (RemarshalException _rm) {
							return getEJBMetaData();
						}
					}
					catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
					finally {
						_releaseReply(_in);
					}
				}
				else {
					ServantObject _so = _servant_preinvoke("_get_EJBMetaData", javax.ejb.EJBHome.class);

					if (_so == null)
						continue;
					try {
						javax.ejb.EJBMetaData copy = (javax.ejb.EJBMetaData)Util.copyObject(((javax.ejb.EJBHome)_so.servant).getEJBMetaData(), _orb());
						return copy;
					}
					catch (Throwable ex) {
						Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
						throw Util.wrapException(exCopy);
					}
					finally {
						_servant_postinvoke(_so);
					} 
				} 
			} 
	}

	public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						try {
							OutputStream _out = _request("_get_homeHandle", true);
							_in = (InputStream)_invoke(_out);
							// HomeHandle may be either a value or a remote reference, hence
							// read_abstract_interface.
							return (javax.ejb.HomeHandle)_in.read_abstract_interface(javax.ejb.HomeHandle.class);
						}
						catch (ApplicationException _ex) {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							throw new UnexpectedException(_id);
						}
						catch (RemarshalException _rm) {
							return getHomeHandle();
						}
					}
					catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
					finally {
						_releaseReply(_in);
					}
				}
				else {
					ServantObject _so = _servant_preinvoke("_get_homeHandle", javax.ejb.EJBHome.class);

					if (_so == null)
						continue;
					try {
						javax.ejb.HomeHandle copy = (javax.ejb.HomeHandle)Util.copyObject(((javax.ejb.EJBHome)_so.servant).getHomeHandle(), _orb());
						return copy;
					}
					catch (Throwable ex) {
						Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
						throw Util.wrapException(exCopy);
					}
					finally {
						_servant_postinvoke(_so);
					} 
				} 
			} 
	}

	/**
	 * Removes the bean identified by a primary key; the operation name carries the parameter type
	 * so this overload is distinct from the handle one.
	 */
	public void remove(java.lang.Object Key)
		throws RemoveException, java.rmi.RemoteException {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						try {
							OutputStream _out = _request("remove__java_lang_Object", true);
							// The key has no fixed type, so it is written as a CORBA any.
							Util.writeAny(_out, Key);
							_invoke(_out);
							return ;
						}
						catch (ApplicationException _ex) {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
								throw (RemoveException)_in.read_value(javax.ejb.RemoveException.class);
							else 
								throw new UnexpectedException(_id);
						}
						catch (RemarshalException _rm) {
							// Here a remarshal goes back to the top of the loop, which resends the
							// request in the same way as recursion would.
							continue;
						}
					}
					catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
					finally {
						_releaseReply(_in);
					}
				}
				else {
					ServantObject _so = _servant_preinvoke("remove__java_lang_Object", javax.ejb.EJBHome.class);

					if (_so == null)
						continue;
					try {
						// The key is copied before the servant sees it, so the servant cannot
						// change the caller's object.
						java.lang.Object Key_copy = Util.copyObject(Key, _orb());

						((javax.ejb.EJBHome)_so.servant).remove(Key_copy);
						return ;
					}
					catch (Throwable ex) {
						Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
						if (exCopy instanceof javax.ejb.RemoveException)
							throw (javax.ejb.RemoveException)exCopy;
						throw Util.wrapException(exCopy);
					}
					finally {
						_servant_postinvoke(_so);
					} 
				} 
			} 
	}

	public void remove(javax.ejb.Handle Key)
		throws RemoveException, java.rmi.RemoteException {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream _in = null;
					try {
						try {
							OutputStream _out = _request("remove__javax_ejb_Handle", true);
							// A Handle may be a value or a reference, so it is written as an
							// abstract interface, matching read_abstract_interface on the other
							// side.
							Util.writeAbstractObject(_out, Key);
							_invoke(_out);
							return ;
						}
						catch (ApplicationException _ex) {
							_in = (InputStream)_ex.getInputStream();
							String _id = _in.read_string();
							if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
								throw (RemoveException)_in.read_value(javax.ejb.RemoveException.class);
							else 
								throw new UnexpectedException(_id);
						}
						catch (RemarshalException _rm) {
							continue;
						}
					}
					catch (SystemException _sysEx) {
						throw Util.mapSystemException(_sysEx);
					}
					finally {
						_releaseReply(_in);
					}
				}
				else {
					ServantObject _so = _servant_preinvoke("remove__javax_ejb_Handle", javax.ejb.EJBHome.class);

					if (_so == null)
						continue;
					try {
						// The handle is copied the same way as the key in the other remove
						// overload.
						javax.ejb.Handle Key_copy = (javax.ejb.Handle)Util.copyObject(Key, _orb());

						((javax.ejb.EJBHome)_so.servant).remove(Key_copy);
						return ;
					}
					catch (Throwable ex) {
						Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
						if (exCopy instanceof javax.ejb.RemoveException)
							throw (javax.ejb.RemoveException)exCopy;
						throw Util.wrapException(exCopy);
					}
					finally {
						_servant_postinvoke(_so);
					} 
				} 
			} 
	}
}
