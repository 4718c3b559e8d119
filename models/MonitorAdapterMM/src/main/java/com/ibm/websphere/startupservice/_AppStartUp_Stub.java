/*
 * Client-side RMI-IIOP stub for a remote start-up bean, exposing the EJBObject methods plus start
 * and stop. Each method first asks Util.isLocal whether the target lives in the same ORB. If it
 * does, the call goes straight to the servant between _servant_preinvoke and _servant_postinvoke,
 * and results and exceptions are copied through Util.copyObject. Otherwise the operation is
 * marshalled with _request and _invoke, and the loop is repeated whenever a RemarshalException
 * asks for the request to be sent again. The static Class fields are filled lazily and shared by
 * all methods as a cache for reflective lookups.
 */
package com.ibm.websphere.startupservice;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _AppStartUp_Stub extends javax.rmi.CORBA.Stub implements
                com.ibm.websphere.startupservice.AppStartUp {

	/**
	 * Repository IDs reported by _ids(), most specific interface first; the ORB matches a remote
	 * object's type against these strings.
	 */
	private final static String[] _type_ids = { "RMI:com.ibm.websphere.startupservice.AppStartUp:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	/**
	 * Returns the shared array itself, not a copy, so a caller that changed it would change the
	 * IDs for every stub instance.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Lazily filled caches for Class.forName results, used as the expected type when reading
	 * replies or pre-invoking local servants; each field stays null until its first use.
	 */
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$RemoveException;
	static Class class$javax$ejb$Handle;
	static Class class$com$ibm$websphere$startupservice$AppStartUp;

	public _AppStartUp_Stub() {
		super();
	}

	//
	// ** getEJBHome **
	// interface method EJBObject
	//
	public EJBHome getEJBHome() throws RemoteException {
		// Co-located targets skip marshalling and call the servant object directly.
		if (Util.isLocal(this)) {
			Class cl;
			// Loads EJBObject once and caches it; a missing class is rethrown as
			// NoClassDefFoundError because the method only declares RemoteException.
			if ((cl = class$javax$ejb$EJBObject) == null) {
				try {
					cl = Class.forName("javax.ejb.EJBObject");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				class$javax$ejb$EJBObject = cl;
			}

			// The operation name uses the IDL attribute-accessor form, so a getEJBHome call is
			// sent as the attribute read _get_EJBHome.
			ServantObject so = _servant_preinvoke("_get_EJBHome", cl);
			// A null servant means local dispatch is not possible right now, so the method calls
			// itself again, which repeats the Util.isLocal check.
			if (so == null) {
				return getEJBHome();
			}
			try {
				EJBHome ret____result = ((EJBObject) so.servant).getEJBHome();
				// The result is copied so the caller cannot share mutable state with the servant,
				// keeping pass-by-value semantics as in a remote call.
				return (EJBHome) Util.copyObject((ret____result), _orb());
			} catch (Throwable e) {
				// The exception is copied as well, and Util.wrapException turns a checked
				// throwable into a RemoteException the caller can handle.
				e = (Throwable) Util.copyObject(e, _orb());
				throw Util.wrapException(e);
			} finally {
				_servant_postinvoke(so);
			}
		} else {
			// The loop only repeats when a RemarshalException reaches the empty catch; every other
			// path either returns or throws.
			while (true) {
				InputStream in = null;
				try {
					try {
						OutputStream out = _request("_get_EJBHome", true);
						in = (InputStream) _invoke(out);
						Class cl;
						if ((cl = class$javax$ejb$EJBHome) == null) {
							try {
								cl = Class.forName("javax.ejb.EJBHome");
							} catch (ClassNotFoundException cnfe) {
								throw new NoClassDefFoundError(cnfe.getMessage());
							}
							class$javax$ejb$EJBHome = cl;
						}

						// Reads the reply as an object reference narrowed to the cached EJBHome
						// class.
						EJBHome ret____result = (EJBHome) in.read_Object(cl);
						return ret____result;
					} catch (ApplicationException e) {
						in = e.getInputStream();
						// An application exception reply starts with its repository ID string; no
						// user exceptions are declared here, so any ID becomes an
						// UnexpectedException.
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException e) {
						// retry the request
					}
				} catch (SystemException e) {
					// CORBA system exceptions are mapped to the matching java.rmi exception types.
					throw Util.mapSystemException(e);
				} finally {
					// Runs on every path, including a retry, so each reply stream is handed back
					// before the next attempt or return.
					_releaseReply(in);
				}
			}
		}
	}

	//
	// ** getPrimaryKey **
	// interface method EJBObject
	//
	public Object getPrimaryKey() throws RemoteException {
		if (Util.isLocal(this)) {
			Class cl;
			if ((cl = class$javax$ejb$EJBObject) == null) {
				try {
					cl = Class.forName("javax.ejb.EJBObject");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				class$javax$ejb$EJBObject = cl;
			}

			ServantObject so = _servant_preinvoke("_get_primaryKey", cl);
			if (so == null) {
				return getPrimaryKey();
			}
			try {
				Object ret____result = ((EJBObject) so.servant).getPrimaryKey();
				// The primary key is returned as a copy, so mutating it does not affect the
				// servant's key.
				return Util.copyObject(ret____result, _orb());
			} catch (Throwable e) {
				e = (Throwable) Util.copyObject(e, _orb());
				throw Util.wrapException(e);
			} finally {
				_servant_postinvoke(so);
			}
		} else {
			while (true) {
				InputStream in = null;
				try {
					try {
						OutputStream out = _request("_get_primaryKey", true);
						in = (InputStream) _invoke(out);
						// The key type is not fixed, so it is read as an IDL any.
						Object ret____result = Util.readAny(in);
						return ret____result;
					} catch (ApplicationException e) {
						in = e.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException e) {
						// retry the request
					}
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			}
		}
	}

	//
	// ** remove **
	// interface method EJBObject
	//
	public void remove() throws RemoteException, RemoveException {
		if (Util.isLocal(this)) {
			Class cl;
			if ((cl = class$javax$ejb$EJBObject) == null) {
				try {
					cl = Class.forName("javax.ejb.EJBObject");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				class$javax$ejb$EJBObject = cl;
			}

			ServantObject so = _servant_preinvoke("remove", cl);
			if (so == null) {
				remove();
				return;
			}
			try {
				((EJBObject) so.servant).remove();
			} catch (Throwable e) {
				e = (Throwable) Util.copyObject(e, _orb());
				// The copied exception is checked before wrapping so a RemoveException reaches the
				// caller unchanged, as the method's declaration requires.
				if (e instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException) e;
				}
				throw Util.wrapException(e);
			} finally {
				_servant_postinvoke(so);
			}
		} else {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						OutputStream out = _request("remove", true);
						_invoke(out);
						return;
					} catch (ApplicationException e) {
						in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
						String id = in.read_string();
						// Only this repository ID is unmarshalled as a RemoveException value; any
						// other ID falls through to UnexpectedException.
						if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
							Class cl;
							if ((cl = class$javax$ejb$RemoveException) == null) {
								try {
									cl = Class.forName("javax.ejb.RemoveException");
								} catch (ClassNotFoundException cnfe) {
									throw new NoClassDefFoundError(cnfe.getMessage());
								}
								class$javax$ejb$RemoveException = cl;
							}

							// read_value needs the CORBA_2_3 stream, which is why this method
							// casts the reply stream to that type.
							throw (javax.ejb.RemoveException) in.read_value(cl);
						} else {
							throw new UnexpectedException(id);
						}
					} catch (RemarshalException e) {
						// retry the request
					}
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			}
		}
	}

	//
	// ** getHandle **
	// interface method EJBObject
	//
	public Handle getHandle() throws RemoteException {
		if (Util.isLocal(this)) {
			Class cl;
			if ((cl = class$javax$ejb$EJBObject) == null) {
				try {
					cl = Class.forName("javax.ejb.EJBObject");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				class$javax$ejb$EJBObject = cl;
			}

			ServantObject so = _servant_preinvoke("_get_handle", cl);
			if (so == null) {
				return getHandle();
			}
			try {
				Handle ret____result = ((EJBObject) so.servant).getHandle();
				return (Handle) Util.copyObject((ret____result), _orb());
			} catch (Throwable e) {
				e = (Throwable) Util.copyObject(e, _orb());
				throw Util.wrapException(e);
			} finally {
				_servant_postinvoke(so);
			}
		} else {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					try {
						OutputStream out = _request("_get_handle", true);
						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						Class cl;
						if ((cl = class$javax$ejb$Handle) == null) {
							try {
								cl = Class.forName("javax.ejb.Handle");
							} catch (ClassNotFoundException cnfe) {
								throw new NoClassDefFoundError(cnfe.getMessage());
							}
							class$javax$ejb$Handle = cl;
						}

						// Handles are read as abstract interfaces, since the sender may pass
						// either an object reference or a value.
						Handle ret____result = (Handle) in.read_abstract_interface(cl);
						return ret____result;
					} catch (ApplicationException e) {
						in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException e) {
						// retry the request
					}
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			}
		}
	}

	//
	// ** isIdentical **
	// interface method EJBObject
	//
	public boolean isIdentical(EJBObject se) throws RemoteException {
		if (Util.isLocal(this)) {
			Class cl;
			if ((cl = class$javax$ejb$EJBObject) == null) {
				try {
					cl = Class.forName("javax.ejb.EJBObject");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				class$javax$ejb$EJBObject = cl;
			}

			ServantObject so = _servant_preinvoke("isIdentical", cl);
			if (so == null) {
				return isIdentical(se);
			}
			try {
				// The argument is copied before the local call so the servant gets its own
				// instance, as it would after unmarshalling.
				se = (EJBObject) Util.copyObject(se, _orb());
				boolean ret____result = ((EJBObject) so.servant).isIdentical(se);
				return ret____result;
			} catch (Throwable e) {
				e = (Throwable) Util.copyObject(e, _orb());
				throw Util.wrapException(e);
			} finally {
				_servant_postinvoke(so);
			}
		} else {
			while (true) {
				InputStream in = null;
				try {
					try {
						OutputStream out = _request("isIdentical", true);
						// Writes the argument as a remote object reference, so the server compares
						// references rather than serialized state.
						Util.writeRemoteObject(out, se);
						in = (InputStream) _invoke(out);
						boolean ret____result = in.read_boolean();
						return ret____result;
					} catch (ApplicationException e) {
						in = e.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException e) {
						// retry the request
					}
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			}
		}
	}

	//
	// ** start **
	// interface method AppStartUp
	//
	public boolean start() throws RemoteException {
		if (Util.isLocal(this)) {
			Class cl;
			if ((cl = class$com$ibm$websphere$startupservice$AppStartUp) == null) {
				try {
					cl = Class.forName("com.ibm.websphere.startupservice.AppStartUp");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				class$com$ibm$websphere$startupservice$AppStartUp = cl;
			}

			ServantObject so = _servant_preinvoke("start", cl);
			if (so == null) {
				return start();
			}
			try {
				// No copy is needed for a primitive boolean result, unlike the object results
				// above.
				boolean ret____result = ((AppStartUp) so.servant).start();
				return ret____result;
			} catch (Throwable e) {
				e = (Throwable) Util.copyObject(e, _orb());
				throw Util.wrapException(e);
			} finally {
				_servant_postinvoke(so);
			}
		} else {
			while (true) {
				InputStream in = null;
				try {
					try {
						OutputStream out = _request("start", true);
						in = (InputStream) _invoke(out);
						// The boolean reply is the server's result for start(); this code attaches
						// no further meaning to it.
						boolean ret____result = in.read_boolean();
						return ret____result;
					} catch (ApplicationException e) {
						in = e.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException e) {
						// retry the request
					}
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			}
		}
	}

	//
	// ** stop **
	// interface method AppStartUp
	//
	public void stop() throws RemoteException {
		if (Util.isLocal(this)) {
			Class cl;
			if ((cl = class$com$ibm$websphere$startupservice$AppStartUp) == null) {
				try {
					cl = Class.forName("com.ibm.websphere.startupservice.AppStartUp");
				} catch (ClassNotFoundException cnfe) {
					throw new NoClassDefFoundError(cnfe.getMessage());
				}
				class$com$ibm$websphere$startupservice$AppStartUp = cl;
			}

			ServantObject so = _servant_preinvoke("stop", cl);
			if (so == null) {
				// Same retry-through-recursion as the other methods; the explicit return stops the
				// local path after the re-dispatched call finishes.
				stop();
				return;
			}
			try {
				((AppStartUp) so.servant).stop();
			} catch (Throwable e) {
				e = (Throwable) Util.copyObject(e, _orb());
				throw Util.wrapException(e);
			} finally {
				_servant_postinvoke(so);
			}
		} else {
			while (true) {
				InputStream in = null;
				try {
					try {
						OutputStream out = _request("stop", true);
						// With a void result, the reply stream is not read, and success is
						// signalled only by _invoke returning normally.
						_invoke(out);
						return;
					} catch (ApplicationException e) {
						in = e.getInputStream();
						String id = in.read_string();
						throw new UnexpectedException(id);
					} catch (RemarshalException e) {
						// retry the request
					}
				} catch (SystemException e) {
					throw Util.mapSystemException(e);
				} finally {
					_releaseReply(in);
				}
			}
		}
	}
}
