/*
 * Keeps one shared server object that passes debugger requests on to a remote Ice machine bean. It
 * deploys, lists and removes program segments, loads XPath function libraries, reads and changes
 * named queues, starts and steps executions, and reads or deletes Ice cubes. Every public method
 * gets the bean through getIceMachine, which looks up the home in JNDI on first use, creates the
 * bean and caches it in a field for all later calls. Each method converts between the debugger's
 * QName and AugmentedString types and the machine's, and turns returned arrays into lists.
 * RemoteException, DeploymentException and lookup failures are wrapped in DebugServerException
 * whose message carries the JNDI name.
 */
package com.ibm.wbimonitor.debug.server;

import com.ibm.wbimonitor.ice.IceCube;
import com.ibm.wbimonitor.ice.QName;
import com.ibm.wbimonitor.ice.XPathFunctionLibrary;
import com.ibm.wbimonitor.ice.XPathFunctionSignature;
import com.ibm.wbimonitor.ice.machine.DeploymentException;
import com.ibm.wbimonitor.ice.machine.IIceMachine;
import com.ibm.wbimonitor.ice.machine.IceMachineHome;
import com.ibm.wbimonitor.ice.program.Execution;
import com.ibm.wbimonitor.ice.program.ProgramSegment;
import com.ibm.websphere.logging.WsLevel;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * This is an implementation of the 'Debug server' tier for the IBM WebSphere Business Monitor Ice
 * machine.
 * 
 * @see IDebugServer
 */
public class DebugServer implements IDebugServer {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2008.";

    /** The fully-qualified name of this class. */
    @SuppressWarnings("nls")
    private static final String CLASSNAME = DebugServer.class.getName();

    /** The logger to be used by this class */
    @SuppressWarnings("nls")
    private static Logger logger = Logger.getLogger(DebugServer.CLASSNAME, null);

    /** The JNDI name of the Ice machine reference. */
    @SuppressWarnings("nls")
    private static final String IceMachineHome_EJB_REF_NAME =
        "ejb/com/ibm/wbimonitor/ice/machine/IceMachineHome";

    /**
     * Cached bean shared by every caller of INSTANCE. It is null until getIceMachine first
     * succeeds and stays null after a failed attempt, so the next call tries the lookup again. It
     * is only read and written inside the synchronized getIceMachine.
     */
    private IIceMachine iceMachine = null;

    /**
     * A singleton is more suitable for this class in order to make accessing the Ice machine control
     * interfaces faster
     * by not having to lookup the EJB each and every time a new particular interface to this server
     * is accessed
     * by the debug client.
     */
    public static final DebugServer INSTANCE = new DebugServer();

    /**
     * Constructor.
     */
    private DebugServer() {
        // The constructor does no lookup; that waits for the first public call, so building
        // INSTANCE during class loading can't fail on JNDI.
        super();
    }

    /**
     * @see IDebugServer#deploySegment(String)
     */
    public ProgramSegment deploySegment(final String newSegment) throws DebugServerException {
        // The isLoggable guard means the long message, which here includes the whole segment text,
        // is only built when FINEST is on. Every method in the class logs this way.
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "deploySegment(final String newSegment)", "About to deploy the following Ice program segment to the Ice machine with JNDI name '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "':\r\n" + newSegment);
        }

        try {
            // Gets the cached bean or creates it. A lookup failure comes out here as
            // DebugServerException before anything is sent for deployment.
            IIceMachine iceMachine = this.getIceMachine();
            // The machine returns a segment that this deployment replaced. The log below reads a
            // null result as no segment having been replaced, and that null is passed to the
            // caller unchanged.
            ProgramSegment result = iceMachine.addProgramSegment(newSegment);

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "deploySegment(final String newSegment)", "Replaced "
                        + (result != null ? "the following" : "no")
                        + " Ice program segment in the Ice machine with JNDI name '"
                        + DebugServer.IceMachineHome_EJB_REF_NAME + "'"
                        + (result != null ? (":\r\n" + result) : ""));
            }

            return result;
        } catch(RemoteException e) {
            // Both failure kinds become DebugServerException with the cause kept, so callers catch
            // one checked type. The messages differ so a transport failure can be told apart from
            // a rejected segment.
            throw new DebugServerException("Failure to access Ice machine '"
                + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        } catch(DeploymentException e) {
            throw new DebugServerException(
                "Failure to deploy new Ice program segments at Ice machine '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }
    }

    /**
     * @see IDebugServer#getSegment(QName)
     */
    public List<ProgramSegment> getSegment(final QName segmentQName) throws DebugServerException {
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "getSegment(final QName segmentQName)", "About to return the currently deployed program segment(s) with name '"
                    + (segmentQName == null ? "any" : segmentQName) + "' from Ice machine '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "'.");
        }

        // Rebuilds the debugger's QName as javax.xml.namespace.QName from its namespace URI and
        // local part, wrapped in a one-element array. A null name sends a null array, which the
        // log above reports as any name.
        javax.xml.namespace.QName[] names = (segmentQName != null) ? new javax.xml.namespace.QName[] {
            new javax.xml.namespace.QName(segmentQName.getNamespaceURI(), segmentQName.getLocalPart())
        }
            : null;

        try {
            // Arrays.asList gives a fixed-size list backed by the returned array, so callers can
            // read it but can't add or remove entries.
            List<ProgramSegment> result = Arrays.asList(this.getIceMachine().getProgramSegments(
                names));

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "getSegment(final QName segmentQName)", "Found the following Ice program segments in the Ice machine with JNDI name '"
                        + DebugServer.IceMachineHome_EJB_REF_NAME + "':" + "\r\n" + result);
            }

            return result;
        } catch(RemoteException e) {
            // The cause is kept on the wrapper so the debugger can report the underlying remote
            // failure.
            throw new DebugServerException("Remote exception while accessing Ice program at '"
                + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }
    }

    /**
     * @see IDebugServer#getSegmentNames()
     */
    public List<javax.xml.namespace.QName> getSegmentNames() throws DebugServerException {
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "getSegmentNames()", "About to retrieve the qualified names of all deployed Ice program segments' from Ice machine '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "'.");
        }

        // Built fresh on each call from the listing taken now, so it reflects the segments
        // deployed at this moment, and the caller may change it freely.
        List<javax.xml.namespace.QName> result = new ArrayList<javax.xml.namespace.QName>();

        try {
            // The null argument is the same request undeploySegment uses to list every deployed
            // segment before it filters them itself.
            ProgramSegment[] segments = this.getIceMachine().getProgramSegments(null);

            // Keeps the machine's order. Three deployed segments give three names at indices 0 to
            // 2.
            for(int i = 0; i < segments.length; i++) {
                result.add(segments[i].getQualifiedName());
            }

            return result;
        } catch(RemoteException e) {
            // Nothing partial is returned: a failure discards the names gathered so far.
            throw new DebugServerException("Error accessing Ice program at Ice machine '"
                + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }
    }

    /**
     * @see IDebugServer#undeploySegment(QName)
     */
    public List<ProgramSegment> undeploySegment(final QName segmentQName)
            throws DebugServerException {
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "undeploySegment(final QName segmentQName)", "About to undeploy the Ice program segment(s) with name '"
                    + (segmentQName == null ? "<any>" : segmentQName) + "' from Ice machine '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "'.");
        }

        // Collects what each removal returns. It stays empty when no deployed name matches, and
        // the empty list is returned rather than an error.
        List<ProgramSegment> result = new ArrayList<ProgramSegment>();

        try {
            IIceMachine iceMachine = this.getIceMachine();
            // Lists every segment and filters here instead of asking the machine for one name, so
            // that the looser matching below, which also accepts a name with no namespace, is
            // applied on this side.
            ProgramSegment[] segments = iceMachine.getProgramSegments(null);

            for(int i = 0; i < segments.length; i++) {
                ProgramSegment segment = segments[i];
                // The machine's own name for the segment is used both for matching and for the
                // removal call. For example, an empty namespace with local part seg matches
                // deployed segments {urn:x}seg and {urn:y}seg alike, and both are removed.
                javax.xml.namespace.QName qName = segment.getQualifiedName();

                // A null name matches every segment, so undeploySegment(null) removes all of them;
                // a name without a namespace, as the debugger's terminate sends it, matches by its local part.
                if((segmentQName == null) || segmentQName.equals(qName) || segmentQName.getNamespaceURI().length() == 0
                        && segmentQName.getLocalPart().equals(qName.getLocalPart())) {
                    // The index i refers to the listing taken before any removal, not to positions
                    // after earlier removals in this loop.
                    if(logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST,
                            DebugServer.CLASSNAME,
                            "undeploySegment(final QName segmentQName)", "Removing Ice program segment #"
                                + i + " from Ice machine '"
                                + DebugServer.IceMachineHome_EJB_REF_NAME
                                + "'; the removed code segment is:" + "\r\n" + segment);
                    }

                    // Each match costs one remote call that removes that single name. Every
                    // segment the call returns is appended, so the result can hold more entries
                    // than there were matches if the machine returns several.
                    result.addAll(Arrays.asList(iceMachine
                        .removeProgramSegments(new javax.xml.namespace.QName[] {
                            qName
                        })));
                }
            }
            // A RemoteException from a later removal discards this list, although removals made
            // earlier in the loop have already happened on the machine.
            return result;
        } catch(RemoteException e) {
            throw new DebugServerException("Error accessing Ice program at Ice machine '"
                + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }
    }

    /**
     * @see IDebugServer#loadFunctionLibrary(QName, XPathFunctionLibrary)
     */
    public List<List<XPathFunctionSignature>> loadFunctionLibrary(final QName segmentQName,
            final XPathFunctionLibrary xPathFunctionLibrary) throws DebugServerException {
        // A null segment name is passed through unchanged; the log wording treats it as loading
        // for any program segment.
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "loadFunctionLibrary(QName segmentQName, XPathFunctionLibrary xPathFunctionLibrary)", "Sending request to load user-defined XPath functions for use in "
                    + (segmentQName != null ? ("program segment '" + segmentQName + "'")
                            : "any program segment") + " from the following library and classes to the Ice machine with JNDI name '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "':" + "\r\n" + xPathFunctionLibrary);
        }

        try {
            // The machine answers with a two-dimensional array of signatures. Each inner array
            // becomes one inner list below, in the outer order the machine gave.
            XPathFunctionSignature[][] temp = this.getIceMachine().loadFunctionLibrary(
                segmentQName,
                xPathFunctionLibrary);

            // Only the first group of signatures, temp[0], goes into this message.
            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "loadFunctionLibrary(QName segmentQName, XPathFunctionLibrary xPathFunctionLibrary)", "User-defined XPath functions with the following signatures have been loaded for use in "
                        + (segmentQName != null ? ("program segment '" + segmentQName + "'")
                                : "any program segment") + " in the Ice machine with JNDI name '"
                        + DebugServer.IceMachineHome_EJB_REF_NAME + "':" + "\r\n"
                        + Arrays.asList(temp[0]));
            }

            // Filled from the outer array, one entry per group.
            List<List<XPathFunctionSignature>> result = new ArrayList<List<XPathFunctionSignature>>();

            for(int i = 0; i < temp.length; i++) {
                // Each group is wrapped by Arrays.asList and then made unmodifiable, so the caller
                // can't change its contents or length. An answer of two groups of three signatures
                // gives two lists of three.
                result.add(Collections.unmodifiableList(Arrays.asList(temp[i])));
            }

            // The outer list is wrapped as well, so the whole nested structure is read-only for
            // the caller.
            return Collections.unmodifiableList(result);
        } catch(RemoteException e) {
            throw new DebugServerException("Failure to access Ice machine '"
                + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        } catch(DeploymentException e) {
            // The library's text goes into the message so a failed load shows what was sent.
            throw new DebugServerException(
                "Failure to load function library\r\n" + xPathFunctionLibrary
                    + "\r\ninto Ice machine '" + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }
    }

    /**
     * @see IDebugServer#getQueueSize(IIceMachine.QueueName)
     */
    public Integer getQueueSize(final IIceMachine.QueueName queueName) throws DebugServerException {
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "getQueueSize(final IIceMachine.QueueName queueName)", "About to get the size of queue '"
                    + queueName + "' of the Ice machine with JNDI name '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "'");
        }

        try {
            // The machine's Integer is returned as it comes back, with no default put in its
            // place.
            Integer result = this.getIceMachine().getQueueSize(queueName);

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "getQueueSize(final IIceMachine.QueueName queueName)", "The current size of queue '"
                        + queueName + "' is " + result);
            }

            return result;
        } catch(RemoteException e) {
            // The queue name appears in the message so a failure on one queue can be told from a
            // failure on another.
            throw new DebugServerException("Remote exception while getting the size of queue '"
                + queueName + "' of the Ice machine with JNDI name '"
                + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }
    }

    /**
     * @see IDebugServer#addToQueue(IIceMachine.QueueName, AugmentedString)
     */
    public void addToQueue(final IIceMachine.QueueName queueName, final AugmentedString input)
            throws DebugServerException {
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "addToQueue(final IIceMachine.QueueName queueName, final String input)", "About to add the following input to queue '"
                    + queueName + "' of the Ice machine with JNDI name '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "':" + "\r\n" + input);
        }

        try {
            // The debugger's AugmentedString is rebuilt as the machine's own class from its string
            // and augmentations, because the remote method takes that type.
            this.getIceMachine().addToQueue(
                queueName,
                new com.ibm.wbimonitor.ice.AugmentedString(input.getTheString(), input
                    .getAugmentations()));

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "addToQueue(final IIceMachine.QueueName queueName, final String input)", "Input successfully added to queue '"
                        + queueName + "' of the Ice machine with JNDI name '"
                        + DebugServer.IceMachineHome_EJB_REF_NAME + "'");
            }

        } catch(RemoteException e) {
            // The input is repeated in the message so a failure shows which item did not reach the
            // queue.
            throw new DebugServerException(
                "Remote exception while adding the following input to queue '" + queueName
                    + "' of the Ice machine with JNDI name '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "':" + "\r\n" + input, e);
        }
    }

    /**
     * @see IDebugServer#getFromQueue(IIceMachine.QueueName, Integer)
     */
    public List<AugmentedString> getFromQueue(final IIceMachine.QueueName queueName, final Integer maxNumber)
            throws DebugServerException {
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "getFromQueue(final IIceMachine.QueueName queueName, final Integer maxNumber)", "About to get current content (but no more than "
                    + maxNumber + " items), from queue '" + queueName + "' of the Ice machine "
                    + "with JNDI name '" + DebugServer.IceMachineHome_EJB_REF_NAME + "'");
        }

        try {
            // The bean is fetched before the result list is built, so a lookup failure creates
            // nothing.
            IIceMachine iceMachine = this.getIceMachine();
            List<AugmentedString> result = new ArrayList<AugmentedString>();
            // Asks for up to maxNumber items, which the log above calls the current content of the
            // queue; removeFromQueue is the separate call that takes items off.
            com.ibm.wbimonitor.ice.AugmentedString[] temp = iceMachine.getFromQueue(
                queueName,
                maxNumber);

            // Each machine-side item is wrapped in the debugger's AugmentedString in the same
            // order, so an array of 4 gives a list of 4, and an empty array gives an empty list.
            for(com.ibm.wbimonitor.ice.AugmentedString element : temp) {
                result.add(new AugmentedString(element));
            }

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "getFromQueue(final IIceMachine.QueueName queueName, final Integer maxNumber)", "Found "
                        + result.size() + " items in queue '" + queueName + "' "
                        + "of the Ice machine with JNDI name '"
                        + DebugServer.IceMachineHome_EJB_REF_NAME + "':\r\n" + result);
            }

            // A mutable ArrayList, unlike the fixed-size lists that getSegment and
            // getKeysOfIceCubes return.
            return result;
        } catch(RemoteException e) {
            throw new DebugServerException("Remote exception while accessing queue '" + queueName
                + "' of the Ice machine with JNDI name '"
                + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }
    }

    /**
     * @see IDebugServer#removeFromQueue(IIceMachine.QueueName, Integer)
     */
    public List<AugmentedString> removeFromQueue(final IIceMachine.QueueName queueName, final Integer maxNumber)
            throws DebugServerException {
        // The message reads a null or negative maxNumber as all items: null or -1 logs "all", and
        // 5 logs "the first 5".
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "removeFromQueue(final IIceMachine.QueueName queueName, final Integer maxNumber)", "About to remove "
                    + ((maxNumber != null) && (maxNumber >= 0) ? "the first " + maxNumber : "all")
                    + " items from queue '" + queueName + "' of the Ice machine with JNDI name '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "'");
        }

        try {
            IIceMachine iceMachine = this.getIceMachine();
            List<AugmentedString> result = new ArrayList<AugmentedString>();

            // maxNumber is passed on unchanged, so the machine decides how null or negative values
            // behave; the log wording above assumes they mean all.
            com.ibm.wbimonitor.ice.AugmentedString[] temp = iceMachine.removeFromQueue(
                queueName,
                maxNumber);

            // Converted as in getFromQueue, keeping the machine's order of the removed items.
            for(com.ibm.wbimonitor.ice.AugmentedString element : temp) {
                result.add(new AugmentedString(element));
            }

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "removeFromQueue(final IIceMachine.QueueName queueName, final Integer maxNumber)", "Removed "
                        + result.size() + " items from queue '" + queueName + "' "
                        + "of the Ice machine with JNDI name '"
                        + DebugServer.IceMachineHome_EJB_REF_NAME + "':\r\n" + result);
            }

            // Once this call returns, the removed items exist only in this list, since the machine
            // has already taken them off the queue.
            return result;
        } catch(RemoteException e) {
            throw new DebugServerException("Remote exception while accessing queue '" + queueName
                + "' of the Ice machine with JNDI name '"
                + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }
    }

    /**
     * @see IDebugServer#getNewExecution()
     */
    public Execution getNewExecution() throws DebugServerException {
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "getNewExecution()", "About to load next item from input queue.");
        }

        try {
            // Loads the next item from the input queue, as the log above says, and returns the
            // Execution the machine builds for it. step and runToCompletion take an Execution of
            // this kind.
            Execution result = this.getIceMachine().getNewExecution();

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "getNewExecution()", "Successfully loaded event into Ice machine with JNDI name '"
                        + DebugServer.IceMachineHome_EJB_REF_NAME
                        + "' resulting in new Ice program execution:\r\n" + result);
            }

            return result;
        } catch(RemoteException e) {
            // The cause stays attached, so a failure in loading the next item can be traced back.
            throw new DebugServerException("Error accessing Ice machine '"
                + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }

    }

    /**
     * @see IDebugServer#step(Execution)
     */
    public Execution step(final Execution execution) throws DebugServerException {
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "step(final Execution execution)", "About to execute the next step of the "
                    + "following execution:\r\n" + execution);
        }

        try {
            // Runs a single step of the given execution. The machine returns the state after that
            // step as a new result, and the log below prints it.
            Execution result = this.getIceMachine().executeNextStep(execution);

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "step(final Execution execution)", "Ice machine with JNDI name '"
                        + DebugServer.IceMachineHome_EJB_REF_NAME
                        + "' successfully executed step, resulting "
                        + "in new execution state:\r\n" + result);
            }

            return result;
        } catch(RemoteException e) {
            // Same wrapping as in the other methods, so the debugger sees only
            // DebugServerException.
            throw new DebugServerException("Error accessing Ice machine '"
                + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }
    }

    /**
     * @see IDebugServer#runToCompletion(Execution)
     */
    public Execution runToCompletion(final Execution execution) throws DebugServerException {
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "runToCompletion(final Execution execution)", "About to complete the "
                    + "following execution:\r\n" + execution);
        }

        try {
            // Runs every remaining step of the given execution in one remote call and returns the
            // final state, without the per-step results that step would give.
            Execution result = this.getIceMachine().runToCompletion(execution);

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "runToCompletion(final Execution execution)", "Ice machine with JNDI name '"
                        + DebugServer.IceMachineHome_EJB_REF_NAME
                        + "' successfully completed "
                        + "execution:\r\n" + result);
            }

            return result;
        } catch(RemoteException e) {
            // Same wrapping as in step, so a debugger treats both calls' failures alike.
            throw new DebugServerException("Error accessing Ice machine '"
                + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }
    }

    /**
     * @see IDebugServer#getKeysOfIceCubes(QName, Integer)
     */
    public List<String> getKeysOfIceCubes(final QName type, final Integer maxNumber)
            throws DebugServerException {
        // maxNumber appears in the log as given, null included.
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "getKeysOfIceCubes(final QName type, final Integer maxNumber)", "About to retrieve keys of Ice cubes with type '"
                    + type + "', but no more than " + maxNumber + ".");
        }

        try {
            // Converts the type to the javax.xml.namespace form. There is no null branch here as
            // there is in deleteAllIceCubes, so a non-null type is a precondition. The list is
            // fixed-size and backed by the returned array.
            List<String> result = Arrays.asList(this.getIceMachine().getKeysOfIceCubes(
                new javax.xml.namespace.QName(type.getNamespaceURI(), type.getLocalPart()),
                maxNumber));

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "getKeysOfIceCubes(final QName type, final Integer maxNumber)", "The following keys were found for Ice cubes having type '"
                        + type + "' in the bucket of the Ice machine "
                        + "with JNDI name '"
                        + DebugServer.IceMachineHome_EJB_REF_NAME + "':\r\n" + result);
            }

            return result;
        } catch(RemoteException e) {
            // The bound appears in the message so a failure can be matched to the request that
            // caused it.
            throw new DebugServerException(
                "Remote exception while retrieving keys of Ice cubes with type '" + type
                    + "', but no more than " + maxNumber
                    + ", from the Ice bucket at '" + DebugServer.IceMachineHome_EJB_REF_NAME
                    + "'.", e);
        }
    }

    /**
     * @see IDebugServer#getIceCube(String)
     */
    public String getIceCube(final String key) throws DebugServerException {
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "getIceCube(final String key)", "About to retrieve Ice cube with key " + key);
        }

        try {
            // The cube comes back as an object, but the method returns text built from its
            // toString.
            IceCube result = this.getIceMachine().getIceCube(key);

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "getIceCube(final String key)", "Key '"
                        + key
                        + "' matched the following Ice cube in the bucket of the Ice machine "
                        + "with JNDI name '" + DebugServer.IceMachineHome_EJB_REF_NAME + "':\r\n"
                        + result);
            }

            // A null result becomes an empty string rather than null, so callers always get a
            // String. A found cube gives its text, and a null from the machine gives "".
            return result != null ? result.toString() : "";
        } catch(RemoteException e) {
            throw new DebugServerException("Remote exception while retrieving Ice cube with key '"
                + key + "' from the Ice bucket at '" + DebugServer.IceMachineHome_EJB_REF_NAME
                + "'.", e);
        }
    }

    /**
     * @see IDebugServer#deleteIceCube(String)
     */
    public String deleteIceCube(final String key) throws DebugServerException {
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "deleteIceCube(final String key)", "About to delete Ice cube with key " + key);
        }

        try {
            // The machine returns the cube it deleted, so the debugger can show what was removed.
            IceCube result = this.getIceMachine().deleteIceCube(key);

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "deleteIceCube(final String key)", "Key '"
                        + key
                        + "' matched the following Ice cube, which was deleted from the bucket of "
                        + "the Ice machine with JNDI name '" + DebugServer.IceMachineHome_EJB_REF_NAME
                        + "':\r\n" + result);
            }

            // The same null-to-empty rule as getIceCube applies to the deleted cube.
            return result != null ? result.toString() : "";
        } catch(RemoteException e) {
            throw new DebugServerException("Remote exception while deleting Ice cube with key '" + key
                + "' from the Ice bucket at '" + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
        }
    }

    /**
     * @see IDebugServer#deleteAllIceCubes(QName)
     */
    public Integer deleteAllIceCubes(final QName type) throws DebugServerException {
        // A null type is logged as <any>, matching the null branch below.
        if(logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                DebugServer.CLASSNAME,
                "deleteAllIceCubes(final QName type)", "About to delete all Ice cubes having type '"
                    + (type != null ? type : "<any>") + "'.");
        }

        // Set on both branches below before it is logged and returned.
        Integer result;

        try {
            IIceMachine iceMachine = this.getIceMachine();

            // Only a non-null type can be converted field by field. A null is passed on as null,
            // which the log above describes as any type.
            if(type != null) {
                result = iceMachine.deleteAllIceCubes(new javax.xml.namespace.QName(type
                    .getNamespaceURI(), type.getLocalPart()));
            } else {
                result = iceMachine.deleteAllIceCubes(null);
            }

            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,
                    DebugServer.CLASSNAME,
                    "deleteAllIceCubes(final QName type)", "Deleted '" + result
                        + "' Ice cubes from the bucket of the Ice machine with JNDI name '"
                        + DebugServer.IceMachineHome_EJB_REF_NAME + "'.");
            }

            // The count is the machine's own Integer, passed back unchanged.
            return result;
        } catch(RemoteException e) {
            throw new DebugServerException(
                "Remote exception while deleting all Ice cubes having type '" + type
                    + "' from the Ice bucket at '" + DebugServer.IceMachineHome_EJB_REF_NAME
                    + "'.", e);
        }
    }

    /**
     * This method is needed in order to (re)use the same EJB over and over again.
     * 
     * @return the Ice machine EJB.
     * @throws DebugServerException
     *             if getting the Ice machine EJB fails.
     */
    private synchronized IIceMachine getIceMachine() throws DebugServerException {
        // The lookup runs only while the field is null. Because the method is synchronized, two
        // threads arriving first can't both create a bean, and later calls just return the cached
        // field.
        if(this.iceMachine == null) {
            Context context = null;
            try {
                // A fresh context per lookup. It is closed in the finally block below.
                context = new InitialContext();
                // Looks up the home under the fixed JNDI name that every message in this class
                // quotes.
                Object iceMachineHomeRef = context.lookup(DebugServer.IceMachineHome_EJB_REF_NAME);

                // A remote home looked up over RMI-IIOP has to be narrowed with
                // PortableRemoteObject.narrow; a plain Java cast of the looked-up object is not
                // enough for such stubs.
                IceMachineHome iceMachineHome = (IceMachineHome)PortableRemoteObject
                    .narrow(iceMachineHomeRef, IceMachineHome.class);

                // This assigns the field, since no local variable hides it in this method. The
                // bean is kept only if create succeeds; any exception leaves the field null, so
                // the next call retries.
                iceMachine = iceMachineHome.create();
            } catch(NamingException e) {
                throw new DebugServerException(
                    "Error looking up EJB '" + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
            } catch(RemoteException e) {
                throw new DebugServerException("Error accessing EJB '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
            } catch(CreateException e) {
                throw new DebugServerException("Error creating EJB '"
                    + DebugServer.IceMachineHome_EJB_REF_NAME + "'.", e);
            } finally {
                // Runs on every path, success or failure. The bean reference already stored in the
                // field is kept after the context closes.
                if(context != null) {
                    try {
                        // Swallowing a close failure means it can't replace an exception thrown
                        // from the try block or undo a create that worked.
                        context.close();
                    } catch(NamingException e) {
                        // The outcome of the lookup has already been decided; nothing more to do.
                    }
                }
            }
        }

        // Non-null whenever this line is reached, because a failed first lookup throws before
        // getting here.
        return this.iceMachine;
    }
}
