/*
 * Lets a caller use the IceMachine remote interface as an ordinary Java object, sending each call
 * either over IIOP or straight to a servant in the same process. Every business method first asks
 * Util.isLocal: the remote branch writes the arguments into a request stream, invokes it, and
 * reads the result or a declared exception back, while the local branch fetches the servant and
 * copies arguments, results and exceptions so callers still get pass-by-value behaviour. Each
 * local call must pair _servant_preinvoke with _servant_postinvoke, and each remote call releases
 * its reply stream in a finally block. The only shared state is the static repository ID array and
 * the lazily filled static Class cache that all methods read and write. When the ORB asks for a
 * resend, or no local servant is handed out, a method starts over by calling itself with the same
 * arguments.
 */
package com.ibm.wbimonitor.ice.machine;

/**
 *  Stub class to be used in communicating with the remote interface.
 */
public class _IceMachine_Stub extends javax.rmi.CORBA.Stub implements com.ibm.wbimonitor.ice.machine.IceMachine {

    // Repository IDs of the interfaces supported by this stub.
    private static final String[] _type_ids = {
    "RMI:com.ibm.wbimonitor.ice.machine.IceMachine:0000000000000000",
    "RMI:com.ibm.wbimonitor.ice.machine.IIceMachine:0000000000000000",
    "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    /**
     * Reports the repository IDs the ORB uses to check which interfaces this stub can stand for.
     * It returns the static array itself, so every caller sees the same instance.
     */
    public String[] _ids() { return _type_ids; }

/**
 * The static Class fields below form a cache shared by all methods: each starts null and is filled
 * by loadClass the first time a method needs that type for marshalling or for _servant_preinvoke.
 * Later calls reuse the stored Class, so each lookup by name happens once in the usual case.
 */
static java.lang.Class stringClass;
static java.lang.Class programSegmentClass;
/**
 * Used only on the DeploymentException paths of addProgramSegment and loadFunctionLibrary, where a
 * user exception is read back from the reply.
 */
static java.lang.Class deploymentExceptionClass;
static java.lang.Class iIceMachineClass;
static java.lang.Class qNameArrayClass;
static java.lang.Class programSegmentArrayClass;
static java.lang.Class qNameClass;
static java.lang.Class xPathFunctionLibraryClass;
static java.lang.Class xPathFunctionSignatureArrayClass;
static java.lang.Class queueNameClass;
static java.lang.Class integerClass;
static java.lang.Class augmentedStringClass;
static java.lang.Class augmentedStringArrayClass;
static java.lang.Class executionClass;
static java.lang.Class stringArrayClass;
static java.lang.Class iceCubeClass;
/**
 * Passed to read_Object in getEJBHome so the object reference in the reply is narrowed to an
 * EJBHome.
 */
static java.lang.Class ejbHomeClass;
/**
 * The EJBObject class, not IIceMachine, is handed to _servant_preinvoke for getEJBHome, getHandle,
 * getPrimaryKey, isIdentical and remove, because those operations belong to the EJBObject
 * interface.
 */
static java.lang.Class ejbObjectClass;
static java.lang.Class removeExceptionClass;
/**
 * Used by getHandle, which reads its result as an abstract interface rather than as a plain value.
 */
static java.lang.Class handleClass;

/**
 * Asks the machine to add the program segment with the given ID and returns the segment it yields,
 * or a DeploymentException raised on the server. Like every method here it has a remote branch
 * that marshals over IIOP and a local branch that calls the servant directly.
 */
public com.ibm.wbimonitor.ice.program.ProgramSegment addProgramSegment(java.lang.String progSegId) throws com.ibm.wbimonitor.ice.machine.DeploymentException, java.rmi.RemoteException{
    // isLocal is true only when the target object lives in this ORB; the else branch then skips
    // marshalling and calls the servant in process.
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            // The second argument true marks the request as one that expects a reply, so _invoke
            // will wait for it and hand back a stream holding the result.
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "addProgramSegment", true );
            // Passing the Class tells the stream which value type it is writing; the ternary fills
            // the shared cache on first use and then reuses it.
            out.write_value(progSegId,((stringClass != null) ? stringClass : (stringClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("java.lang.String"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            // The reply holds the returned value, read back with the same class-driven value
            // encoding used for the argument.
            com.ibm.wbimonitor.ice.program.ProgramSegment __result = (com.ibm.wbimonitor.ice.program.ProgramSegment)in.read_value(((programSegmentClass != null) ? programSegmentClass : (programSegmentClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.program.ProgramSegment"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            // An ApplicationException means the server threw a user exception; its stream is
            // positioned at the exception's repository ID, followed by the exception value.
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                // Reads the repository ID first, which decides how the rest of the stream is read.
                java.lang.String id = in.read_string();
                // Only this one ID is turned back into a DeploymentException read from the stream;
                // any other ID becomes an UnexpectedException carrying the ID as its message,
                // because the method declares no other checked exception.
                if (id.equals("IDL:com/ibm/wbimonitor/ice/machine/DeploymentEx:1.0"))
                    throw (com.ibm.wbimonitor.ice.machine.DeploymentException)in.read_value(((deploymentExceptionClass != null) ? deploymentExceptionClass : (deploymentExceptionClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.DeploymentException"))));
                else throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            // the request has to be sent again; start over
            return addProgramSegment(progSegId);
        } catch(org.omg.CORBA.SystemException ex) {
            // CORBA system exceptions such as communication failures are converted into a
            // java.rmi.RemoteException subtype, which is what the RMI caller expects.
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            // Returns the reply stream to the ORB whether the call succeeded or failed; in is
            // still null when no reply was received, and that null is what is passed.
            _releaseReply(in);
        }
    } else {
        com.ibm.wbimonitor.ice.program.ProgramSegment __result;
        // Asks the ORB for the local servant for this operation; a null result means none can be
        // used right now, and the method retries from the top, where isLocal may now send the call
        // remotely.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("addProgramSegment",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        // no local servant available; start over
        if (so == null) return addProgramSegment(progSegId);
        try {
            // The String argument is handed over without copying; Strings are immutable, so the
            // servant cannot change what the caller holds.
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).addProgramSegment(progSegId);
            // The result is copied through the ORB so the caller gets its own object, just as it
            // would after unmarshalling a remote reply.
            __result = (com.ibm.wbimonitor.ice.program.ProgramSegment)javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            // The thrown exception is copied too, so the caller never shares state with the object
            // the servant threw.
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            // A declared DeploymentException is rethrown as itself; every other throwable goes to
            // wrapException.
            if ( exception2 instanceof com.ibm.wbimonitor.ice.machine.DeploymentException )
                throw (com.ibm.wbimonitor.ice.machine.DeploymentException)exception2;
            // wrapException turns the servant's exception into the client-side exception an RMI
            // caller would see from a remote call.
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                // Must run on every exit from the try block so the ORB can end the local
                // invocation it started in _servant_preinvoke.
                _servant_postinvoke(so);
            } }
    }

/**
 * Puts one AugmentedString into the named queue. It returns nothing and declares only
 * RemoteException, so any user exception from the server arrives as an UnexpectedException.
 */
public void addToQueue(com.ibm.wbimonitor.ice.machine.IIceMachine.QueueName queueName, com.ibm.wbimonitor.ice.AugmentedString value) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "addToQueue", true );
            out.write_value(queueName,((queueNameClass != null) ? queueNameClass : (queueNameClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine$QueueName"))));
            out.write_value(value,((augmentedStringClass != null) ? augmentedStringClass : (augmentedStringClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.AugmentedString"))));
            // There is nothing to read back, so the reply stream is not kept; in therefore stays
            // null on success and _releaseReply gets null.
            _invoke(out);
            return ;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = ex.getInputStream();
                java.lang.String id = in.read_string();
                // No user exception is declared, so every repository ID read here ends in
                // UnexpectedException.
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            // On a resend request the whole call is repeated with the same arguments; the void
            // return comes from the repeated call.
            addToQueue(queueName,value);
            return ;
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("addToQueue",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        // A void method cannot return the recursive call, so the retry and the return are two
        // separate statements in one block.
        if (so == null) { addToQueue(queueName,value); return ; }
        try {
            Object args[] = new Object[2];
            args[0] = queueName;
            args[1] = value;
            // Both arguments are copied in one copyObjects call so that if they refer to shared
            // objects, the copies keep that sharing, as one marshalled request would.
            args = javax.rmi.CORBA.Util.copyObjects(args,_orb());
            queueName = (com.ibm.wbimonitor.ice.machine.IIceMachine.QueueName)args[0];
            value = (com.ibm.wbimonitor.ice.AugmentedString)args[1];
            ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).addToQueue(queueName,value);
            return ;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Casting the array to Serializable makes write_value pick its Serializable-plus-Class overload;
 * Java arrays always implement Serializable, so the cast cannot fail for a non-null array.
 */
private java.io.Serializable castArray(java.lang.Object obj) {
    return (java.io.Serializable) obj;
}

/**
 * Looks up a class by its binary name for the Class cache. A missing class is reported as
 * NoClassDefFoundError, an unchecked Error, so callers of the stub need no extra catch.
 */
static java.lang.Class loadClass(java.lang.String className) {
    try { return java.lang.Class.forName(className); }
    catch (java.lang.ClassNotFoundException exception) { throw new java.lang.NoClassDefFoundError(exception.getMessage()); }
}

/**
 * Sends a namespace QName and gets back an Integer from the machine, which the method name ties to
 * deleting all ice cubes for that namespace.
 */
public java.lang.Integer deleteAllIceCubes(javax.xml.namespace.QName xmlNamespace) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "deleteAllIceCubes", true );
            out.write_value(xmlNamespace,((qNameClass != null) ? qNameClass : (qNameClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.xml.namespace.QName"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            java.lang.Integer __result = (java.lang.Integer)in.read_value(((integerClass != null) ? integerClass : (integerClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("java.lang.Integer"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return deleteAllIceCubes(xmlNamespace);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        java.lang.Integer __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteAllIceCubes",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return deleteAllIceCubes(xmlNamespace);
        try {
            // The QName is copied before the servant sees it, so the servant works on its own
            // instance and nothing it does reaches the caller's object.
            xmlNamespace = (javax.xml.namespace.QName)javax.rmi.CORBA.Util.copyObject(xmlNamespace,_orb());
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).deleteAllIceCubes(xmlNamespace);
            // Even the Integer result goes through copyObject, keeping the same rule for every
            // reference result in this stub.
            __result = (java.lang.Integer)javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Sends one ice cube ID and returns the IceCube value from the reply; only RemoteException is
 * declared.
 */
public com.ibm.wbimonitor.ice.IceCube deleteIceCube(java.lang.String iceCubeId) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "deleteIceCube", true );
            out.write_value(iceCubeId,((stringClass != null) ? stringClass : (stringClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("java.lang.String"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            com.ibm.wbimonitor.ice.IceCube __result = (com.ibm.wbimonitor.ice.IceCube)in.read_value(((iceCubeClass != null) ? iceCubeClass : (iceCubeClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.IceCube"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return deleteIceCube(iceCubeId);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        com.ibm.wbimonitor.ice.IceCube __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteIceCube",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return deleteIceCube(iceCubeId);
        try {
            // As in addProgramSegment, the String ID goes to the servant uncopied while the
            // IceCube result is copied before it is returned.
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).deleteIceCube(iceCubeId);
            __result = (com.ibm.wbimonitor.ice.IceCube)javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Sends an Execution value and returns the Execution the machine gives back after one step.
 */
public com.ibm.wbimonitor.ice.program.Execution executeNextStep(com.ibm.wbimonitor.ice.program.Execution execution) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "executeNextStep", true );
            out.write_value(execution,((executionClass != null) ? executionClass : (executionClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.program.Execution"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            // The same cached executionClass serves both to write the argument and to read the
            // result, since both have the same type.
            com.ibm.wbimonitor.ice.program.Execution __result = (com.ibm.wbimonitor.ice.program.Execution)in.read_value(((executionClass != null) ? executionClass : (executionClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.program.Execution"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return executeNextStep(execution);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        com.ibm.wbimonitor.ice.program.Execution __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("executeNextStep",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return executeNextStep(execution);
        try {
            // The argument is copied before the call, so if the servant changes the Execution it
            // receives, the caller's object keeps its old state; the caller sees changes only
            // through the returned copy.
            execution = (com.ibm.wbimonitor.ice.program.Execution)javax.rmi.CORBA.Util.copyObject(execution,_orb());
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).executeNextStep(execution);
            __result = (com.ibm.wbimonitor.ice.program.Execution)javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Returns the home object for this bean, one of the EJBObject operations this stub also covers.
 */
public javax.ejb.EJBHome getEJBHome()throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA.portable.InputStream in = null;
        try {
            // Getter operations of the remote interface travel under names prefixed with _get_,
            // here _get_EJBHome, rather than under the Java method name.
            org.omg.CORBA.portable.OutputStream out = _request( "_get_EJBHome", true );
            in = _invoke(out);
            // The home is an object reference, not a value, so read_Object reads it and narrows it
            // to the cached EJBHome class.
            javax.ejb.EJBHome __result = (javax.ejb.EJBHome)in.read_Object(((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.ejb.EJBHome"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getEJBHome();
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        javax.ejb.EJBHome __result;
        // The preinvoke class here is EJBObject because the servant is called through that
        // interface on the next lines.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBHome",((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.ejb.EJBObject"))));
        if (so == null) return getEJBHome();
        try {
            __result = ((javax.ejb.EJBObject)so.servant).getEJBHome();
            __result = (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Sends a queue name and a requested count and returns an array of AugmentedString read from the
 * reply.
 */
public com.ibm.wbimonitor.ice.AugmentedString[] getFromQueue(com.ibm.wbimonitor.ice.machine.IIceMachine.QueueName queueName, java.lang.Integer requestedQty) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "getFromQueue", true );
            out.write_value(queueName,((queueNameClass != null) ? queueNameClass : (queueNameClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine$QueueName"))));
            out.write_value(requestedQty,((integerClass != null) ? integerClass : (integerClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("java.lang.Integer"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            // The cache key is the binary array name accepted by Class.forName: an L, the element
            // class name and a semicolon after one opening bracket denote AugmentedString[].
            com.ibm.wbimonitor.ice.AugmentedString[] __result = (com.ibm.wbimonitor.ice.AugmentedString[])in.read_value(((augmentedStringArrayClass != null) ? augmentedStringArrayClass : (augmentedStringArrayClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("[Lcom.ibm.wbimonitor.ice.AugmentedString;"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getFromQueue(queueName,requestedQty);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        com.ibm.wbimonitor.ice.AugmentedString[] __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getFromQueue",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return getFromQueue(queueName,requestedQty);
        try {
            Object args[] = new Object[2];
            args[0] = queueName;
            args[1] = requestedQty;
            // Queue name and count are copied together before the servant runs, as in addToQueue.
            args = javax.rmi.CORBA.Util.copyObjects(args,_orb());
            queueName = (com.ibm.wbimonitor.ice.machine.IIceMachine.QueueName)args[0];
            requestedQty = (java.lang.Integer)args[1];
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).getFromQueue(queueName,requestedQty);
            __result = (com.ibm.wbimonitor.ice.AugmentedString[])javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Returns the handle for this bean, another EJBObject operation, sent under the name _get_handle.
 */
public javax.ejb.Handle getHandle()throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request( "_get_handle", true );
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            // The handle is read with read_abstract_interface, so the reply may carry either an
            // object reference or a value and the stream decides which when it reads.
            javax.ejb.Handle __result = (javax.ejb.Handle)in.read_abstract_interface(((handleClass != null) ? handleClass : (handleClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.ejb.Handle"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getHandle();
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        javax.ejb.Handle __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_handle",((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.ejb.EJBObject"))));
        if (so == null) return getHandle();
        try {
            __result = ((javax.ejb.EJBObject)so.servant).getHandle();
            __result = (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Fetches one IceCube by ID; the remote path and the local path both return a value the caller
 * owns, either freshly unmarshalled or copied.
 */
public com.ibm.wbimonitor.ice.IceCube getIceCube(java.lang.String iceCubeId) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "getIceCube", true );
            out.write_value(iceCubeId,((stringClass != null) ? stringClass : (stringClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("java.lang.String"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            com.ibm.wbimonitor.ice.IceCube __result = (com.ibm.wbimonitor.ice.IceCube)in.read_value(((iceCubeClass != null) ? iceCubeClass : (iceCubeClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.IceCube"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getIceCube(iceCubeId);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        com.ibm.wbimonitor.ice.IceCube __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getIceCube",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return getIceCube(iceCubeId);
        try {
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).getIceCube(iceCubeId);
            __result = (com.ibm.wbimonitor.ice.IceCube)javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Sends a namespace QName and returns the Integer from the machine that the method name calls the
 * ice cube count.
 */
public java.lang.Integer getIceCubeCount(javax.xml.namespace.QName xmlNamespace) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "getIceCubeCount", true );
            out.write_value(xmlNamespace,((qNameClass != null) ? qNameClass : (qNameClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.xml.namespace.QName"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            java.lang.Integer __result = (java.lang.Integer)in.read_value(((integerClass != null) ? integerClass : (integerClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("java.lang.Integer"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getIceCubeCount(xmlNamespace);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        java.lang.Integer __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getIceCubeCount",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return getIceCubeCount(xmlNamespace);
        try {
            xmlNamespace = (javax.xml.namespace.QName)javax.rmi.CORBA.Util.copyObject(xmlNamespace,_orb());
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).getIceCubeCount(xmlNamespace);
            __result = (java.lang.Integer)javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Sends a namespace and a maximum number of keys and returns the String array from the reply.
 */
public java.lang.String[] getKeysOfIceCubes(javax.xml.namespace.QName xmlNamespace, java.lang.Integer maxKeys) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "getKeysOfIceCubes", true );
            out.write_value(xmlNamespace,((qNameClass != null) ? qNameClass : (qNameClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.xml.namespace.QName"))));
            out.write_value(maxKeys,((integerClass != null) ? integerClass : (integerClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("java.lang.Integer"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            // The binary name of String[]: one bracket for one dimension, then L, the class name
            // and a semicolon.
            java.lang.String[] __result = (java.lang.String[])in.read_value(((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("[Ljava.lang.String;"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getKeysOfIceCubes(xmlNamespace,maxKeys);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        java.lang.String[] __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getKeysOfIceCubes",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return getKeysOfIceCubes(xmlNamespace,maxKeys);
        try {
            Object args[] = new Object[2];
            args[0] = xmlNamespace;
            args[1] = maxKeys;
            args = javax.rmi.CORBA.Util.copyObjects(args,_orb());
            xmlNamespace = (javax.xml.namespace.QName)args[0];
            maxKeys = (java.lang.Integer)args[1];
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).getKeysOfIceCubes(xmlNamespace,maxKeys);
            __result = (java.lang.String[])javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Getter for a new Execution, sent as _get_newExecution with no arguments.
 */
public com.ibm.wbimonitor.ice.program.Execution getNewExecution()throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            // Only the operation name goes into the request; there are no arguments to write
            // before invoking.
            org.omg.CORBA.portable.OutputStream out = _request( "_get_newExecution", true );
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            com.ibm.wbimonitor.ice.program.Execution __result = (com.ibm.wbimonitor.ice.program.Execution)in.read_value(((executionClass != null) ? executionClass : (executionClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.program.Execution"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getNewExecution();
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        com.ibm.wbimonitor.ice.program.Execution __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_newExecution",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return getNewExecution();
        try {
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).getNewExecution();
            __result = (com.ibm.wbimonitor.ice.program.Execution)javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Returns the primary key of this bean, whose type is only known as Object.
 */
public java.lang.Object getPrimaryKey()throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request( "_get_primaryKey", true );
            in = _invoke(out);
            // With no fixed result type, the key is read as a CORBA any through Util.readAny,
            // which gives back whatever Java object the any holds.
            java.lang.Object __result = javax.rmi.CORBA.Util.readAny(in);
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getPrimaryKey();
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        java.lang.Object __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_primaryKey",((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.ejb.EJBObject"))));
        if (so == null) return getPrimaryKey();
        try {
            __result = ((javax.ejb.EJBObject)so.servant).getPrimaryKey();
            // No cast is needed because the declared result type is Object; the copy still
            // protects the servant's key from changes by the caller.
            __result = javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Sends an array of QName segment IDs and returns the matching ProgramSegment array.
 */
public com.ibm.wbimonitor.ice.program.ProgramSegment[] getProgramSegments(javax.xml.namespace.QName[] pgmSegIds) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "getProgramSegments", true );
            // castArray makes the array go through the Serializable overload of write_value, with
            // the cached QName[] class naming its type.
            out.write_value(castArray(pgmSegIds),((qNameArrayClass != null) ? qNameArrayClass : (qNameArrayClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("[Ljavax.xml.namespace.QName;"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            com.ibm.wbimonitor.ice.program.ProgramSegment[] __result = (com.ibm.wbimonitor.ice.program.ProgramSegment[])in.read_value(((programSegmentArrayClass != null) ? programSegmentArrayClass : (programSegmentArrayClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("[Lcom.ibm.wbimonitor.ice.program.ProgramSegment;"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getProgramSegments(pgmSegIds);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        com.ibm.wbimonitor.ice.program.ProgramSegment[] __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getProgramSegments",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return getProgramSegments(pgmSegIds);
        try {
            // The whole array is copied before the call, so the servant cannot change the caller's
            // elements or array slots.
            pgmSegIds = (javax.xml.namespace.QName[])javax.rmi.CORBA.Util.copyObject(pgmSegIds,_orb());
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).getProgramSegments(pgmSegIds);
            __result = (com.ibm.wbimonitor.ice.program.ProgramSegment[])javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Sends a queue name and returns the Integer size from the reply.
 */
public java.lang.Integer getQueueSize(com.ibm.wbimonitor.ice.machine.IIceMachine.QueueName queueName) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "getQueueSize", true );
            out.write_value(queueName,((queueNameClass != null) ? queueNameClass : (queueNameClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine$QueueName"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            java.lang.Integer __result = (java.lang.Integer)in.read_value(((integerClass != null) ? integerClass : (integerClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("java.lang.Integer"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return getQueueSize(queueName);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        java.lang.Integer __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getQueueSize",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return getQueueSize(queueName);
        try {
            queueName = (com.ibm.wbimonitor.ice.machine.IIceMachine.QueueName)javax.rmi.CORBA.Util.copyObject(queueName,_orb());
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).getQueueSize(queueName);
            __result = (java.lang.Integer)javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Asks whether the given EJBObject refers to the same bean as this one, returning a primitive
 * boolean.
 */
public boolean isIdentical(javax.ejb.EJBObject obj)throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request( "isIdentical", true );
            // The argument is a remote object, so it is written as an object reference with
            // writeRemoteObject rather than as a value.
            javax.rmi.CORBA.Util.writeRemoteObject(out, obj);
            in = _invoke(out);
            // A primitive boolean comes back as a single CORBA boolean, so no class is needed to
            // read it.
            boolean __result = in.read_boolean();
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return isIdentical(obj);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        boolean __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("isIdentical",((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.ejb.EJBObject"))));
        if (so == null) return isIdentical(obj);
        try {
            // The EJBObject argument is passed through copyObject like other reference arguments
            // before the servant compares it.
            obj = (javax.ejb.EJBObject)javax.rmi.CORBA.Util.copyObject(obj,_orb());
            __result = ((javax.ejb.EJBObject)so.servant).isIdentical(obj);
            // A primitive boolean result needs no copy, unlike every object result in this stub.
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Sends a namespace QName and an XPathFunctionLibrary value and returns a two-dimensional array of
 * XPathFunctionSignature, or a DeploymentException raised on the server.
 */
public com.ibm.wbimonitor.ice.XPathFunctionSignature[][] loadFunctionLibrary(javax.xml.namespace.QName namespaceId, com.ibm.wbimonitor.ice.XPathFunctionLibrary xpathFuncLibrary) throws java.rmi.RemoteException, com.ibm.wbimonitor.ice.machine.DeploymentException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "loadFunctionLibrary", true );
            out.write_value(namespaceId,((qNameClass != null) ? qNameClass : (qNameClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.xml.namespace.QName"))));
            out.write_value(xpathFuncLibrary,((xPathFunctionLibraryClass != null) ? xPathFunctionLibraryClass : (xPathFunctionLibraryClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.XPathFunctionLibrary"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            // The double bracket in the binary name makes the cached class
            // XPathFunctionSignature[][], an array of arrays.
            com.ibm.wbimonitor.ice.XPathFunctionSignature[][] __result = (com.ibm.wbimonitor.ice.XPathFunctionSignature[][])in.read_value(((xPathFunctionSignatureArrayClass != null) ? xPathFunctionSignatureArrayClass : (xPathFunctionSignatureArrayClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("[[Lcom.ibm.wbimonitor.ice.XPathFunctionSignature;"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                // As in addProgramSegment, only this repository ID yields a DeploymentException;
                // every other ID becomes an UnexpectedException.
                if (id.equals("IDL:com/ibm/wbimonitor/ice/machine/DeploymentEx:1.0"))
                    throw (com.ibm.wbimonitor.ice.machine.DeploymentException)in.read_value(((deploymentExceptionClass != null) ? deploymentExceptionClass : (deploymentExceptionClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.DeploymentException"))));
                else throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return loadFunctionLibrary(namespaceId,xpathFuncLibrary);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        com.ibm.wbimonitor.ice.XPathFunctionSignature[][] __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("loadFunctionLibrary",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return loadFunctionLibrary(namespaceId,xpathFuncLibrary);
        try {
            Object args[] = new Object[2];
            args[0] = namespaceId;
            args[1] = xpathFuncLibrary;
            args = javax.rmi.CORBA.Util.copyObjects(args,_orb());
            namespaceId = (javax.xml.namespace.QName)args[0];
            xpathFuncLibrary = (com.ibm.wbimonitor.ice.XPathFunctionLibrary)args[1];
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).loadFunctionLibrary(namespaceId,xpathFuncLibrary);
            __result = (com.ibm.wbimonitor.ice.XPathFunctionSignature[][])javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            // The local branch keeps the same split: a DeploymentException copy is rethrown as is,
            // anything else goes through wrapException.
            if ( exception2 instanceof com.ibm.wbimonitor.ice.machine.DeploymentException )
                throw (com.ibm.wbimonitor.ice.machine.DeploymentException)exception2;
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Removes this bean through the EJBObject remove operation; a RemoveException from the server is
 * passed back to the caller as itself.
 */
public void remove()throws java.rmi.RemoteException, javax.ejb.RemoveException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request( "remove", true );
            _invoke(out);
            return ;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                // Here the one recognised repository ID maps to javax.ejb.RemoveException, read
                // from the rest of the stream.
                if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (javax.ejb.RemoveException)in.read_value(((removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.ejb.RemoveException"))));
                else throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            remove();
            return ;
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove",((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("javax.ejb.EJBObject"))));
        if (so == null) { remove(); return ; }
        // There are no arguments to copy and no result to return, so only exceptions need copying
        // on this path.
        try {
            ((javax.ejb.EJBObject)so.servant).remove();
            return ;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            // A RemoveException is rethrown after copying; all other throwables become client-side
            // exceptions through wrapException.
            if ( exception2 instanceof javax.ejb.RemoveException )
                throw (javax.ejb.RemoveException)exception2;
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Same call shape as getFromQueue, a queue name and a count returning an AugmentedString array,
 * but sent under the removeFromQueue operation.
 */
public com.ibm.wbimonitor.ice.AugmentedString[] removeFromQueue(com.ibm.wbimonitor.ice.machine.IIceMachine.QueueName queueName, java.lang.Integer requestedQty) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "removeFromQueue", true );
            out.write_value(queueName,((queueNameClass != null) ? queueNameClass : (queueNameClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine$QueueName"))));
            out.write_value(requestedQty,((integerClass != null) ? integerClass : (integerClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("java.lang.Integer"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            com.ibm.wbimonitor.ice.AugmentedString[] __result = (com.ibm.wbimonitor.ice.AugmentedString[])in.read_value(((augmentedStringArrayClass != null) ? augmentedStringArrayClass : (augmentedStringArrayClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("[Lcom.ibm.wbimonitor.ice.AugmentedString;"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return removeFromQueue(queueName,requestedQty);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        com.ibm.wbimonitor.ice.AugmentedString[] __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("removeFromQueue",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return removeFromQueue(queueName,requestedQty);
        try {
            Object args[] = new Object[2];
            args[0] = queueName;
            args[1] = requestedQty;
            // Both arguments are copied in one call before the servant runs, keeping any sharing
            // between them.
            args = javax.rmi.CORBA.Util.copyObjects(args,_orb());
            queueName = (com.ibm.wbimonitor.ice.machine.IIceMachine.QueueName)args[0];
            requestedQty = (java.lang.Integer)args[1];
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).removeFromQueue(queueName,requestedQty);
            __result = (com.ibm.wbimonitor.ice.AugmentedString[])javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Sends an array of QName segment IDs and returns the ProgramSegment array from the reply, under
 * the removeProgramSegments operation.
 */
public com.ibm.wbimonitor.ice.program.ProgramSegment[] removeProgramSegments(javax.xml.namespace.QName[] pgmSegIds) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "removeProgramSegments", true );
            // Written the same way as in getProgramSegments, through castArray and the cached
            // QName[] class.
            out.write_value(castArray(pgmSegIds),((qNameArrayClass != null) ? qNameArrayClass : (qNameArrayClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("[Ljavax.xml.namespace.QName;"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            com.ibm.wbimonitor.ice.program.ProgramSegment[] __result = (com.ibm.wbimonitor.ice.program.ProgramSegment[])in.read_value(((programSegmentArrayClass != null) ? programSegmentArrayClass : (programSegmentArrayClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("[Lcom.ibm.wbimonitor.ice.program.ProgramSegment;"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return removeProgramSegments(pgmSegIds);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        com.ibm.wbimonitor.ice.program.ProgramSegment[] __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("removeProgramSegments",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return removeProgramSegments(pgmSegIds);
        try {
            pgmSegIds = (javax.xml.namespace.QName[])javax.rmi.CORBA.Util.copyObject(pgmSegIds,_orb());
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).removeProgramSegments(pgmSegIds);
            __result = (com.ibm.wbimonitor.ice.program.ProgramSegment[])javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }

/**
 * Sends an Execution and returns the Execution from the machine once it has run the program to
 * completion, as the name says.
 */
public com.ibm.wbimonitor.ice.program.Execution runToCompletion(com.ibm.wbimonitor.ice.program.Execution execution) throws java.rmi.RemoteException{
    if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request( "runToCompletion", true );
            out.write_value(execution,((executionClass != null) ? executionClass : (executionClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.program.Execution"))));
            in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
            com.ibm.wbimonitor.ice.program.Execution __result = (com.ibm.wbimonitor.ice.program.Execution)in.read_value(((executionClass != null) ? executionClass : (executionClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.program.Execution"))));
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException ex) {
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch(org.omg.CORBA.SystemException exc){ throw javax.rmi.CORBA.Util.mapSystemException(exc); }
        } catch(org.omg.CORBA.portable.RemarshalException ex) {
            return runToCompletion(execution);
        } catch(org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    } else {
        com.ibm.wbimonitor.ice.program.Execution __result;
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("runToCompletion",((iIceMachineClass != null) ? iIceMachineClass : (iIceMachineClass = com.ibm.wbimonitor.ice.machine._IceMachine_Stub.loadClass("com.ibm.wbimonitor.ice.machine.IIceMachine"))));
        if (so == null) return runToCompletion(execution);
        try {
            // The argument is copied before the call and the result after it, so the caller's
            // Execution and the returned one are always separate objects on this path.
            execution = (com.ibm.wbimonitor.ice.program.Execution)javax.rmi.CORBA.Util.copyObject(execution,_orb());
            __result = ((com.ibm.wbimonitor.ice.machine.IIceMachine)so.servant).runToCompletion(execution);
            __result = (com.ibm.wbimonitor.ice.program.Execution)javax.rmi.CORBA.Util.copyObject(__result,_orb());
            return __result;
        } catch(java.lang.Throwable exception1) {
            java.lang.Throwable exception2 = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(exception1,_orb());
            throw javax.rmi.CORBA.Util.wrapException(exception2);
            }finally {
                _servant_postinvoke(so);
            } }
    }
}
