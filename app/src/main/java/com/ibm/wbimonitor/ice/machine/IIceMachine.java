package com.ibm.wbimonitor.ice.machine;

import com.ibm.wbimonitor.ice.AugmentedString;
import com.ibm.wbimonitor.ice.IceCube;
import com.ibm.wbimonitor.ice.XPathFunctionLibrary;
import com.ibm.wbimonitor.ice.XPathFunctionSignature;
import com.ibm.wbimonitor.ice.program.Execution;
import com.ibm.wbimonitor.ice.program.ProgramSegment;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

/**
 * METHODS ON A DEPLOYMENT-SCOPE ICE MACHINE
 * 
 * This interface will in practice be used for a proxy for manipulating
 * a remote deployment-scoped Ice Machine.
 * 
 * This class or an equivalent will in practice will be used as the
 * interface for manipulating an Ice Project. 
 */
public interface IIceMachine {
	/**
	 * Remote contract for a deployment-scoped machine; every method may throw RemoteException.
	 * Arguments and results pass by value over the remote call. Callers must continue with the
	 * Execution returned by executeNextStep or runToCompletion, because the one they passed in is
	 * not updated. Counts and limits use -1 to mean all. Queue reads may return fewer messages
	 * than count, and deleteIceCube throws IllegalArgumentException for an unknown key.
	 */
	public static final String COPYRIGHT =
        "Copyright IBM Corporation 2008.";
    
	
	/**
	 * An Ice queue is identified by the macro-name corresponding
	 * to the type of queue.  Each type of queue performs a
	 * range of services for an IceMachine.
	 * The constructor pattern for this class is set up so that
	 * different QueueName types may easily be supported if
	 * appropriate.
	 */
	public static class QueueName implements Serializable{
		/**
		 * Fixed at zero; QueueName values cross remote calls, so both sides must agree on this
		 * value.
		 */
		public static final long serialVersionUID = 0;
		/**
		 * Shared instances for the three legal names. Compare queues with equals, not ==, because
		 * both the public constructor and deserialization produce new instances equal to these.
		 */
		public static QueueName INPUT = new QueueName("INPUT");
		public static QueueName RETRY = new QueueName("RETRY");
		public static QueueName ERROR = new QueueName("ERROR");
		/**
		 * Never null, because the constructor rejects null before assigning it.
		 */
		private final String name;
		
		/**
		 * @param arg name of requested queue
		 * @throws  IllegalArgumentException if arg is invalid
		 */
		public QueueName(String arg) {
			// Accepts only these three exact, case-sensitive names. A null arg fails the check as
			// well, since equals on a literal returns false for null.
			if (! ("INPUT".equals(arg) || "RETRY".equals(arg) || "ERROR".equals(arg)))
				  throw new IllegalArgumentException("Invalid queue name "+arg);
			name = arg;
		}
		
		/**
		 * @param o other object maybe also a QueueName
		 * @return true if other object is a QueueName for the same type
		 */
		public boolean equals(Object o) {
			// instanceof is false for null, so equals(null) returns false instead of throwing.
			if (!(o instanceof QueueName)) return false;
			// Equality is by name only, so any two instances built from "RETRY" are equal.
			return name.equals(((QueueName)o).name);
		}
		
		/**
		 * @return hash code consistent with equals, based on the name
		 */
		public int hashCode() {
			return name.hashCode();
		}
		
		/**
		 * @return string representation for use in toString()
		 */
		public String toString() {
			// Returns exactly the string given to the constructor, for example "ERROR".
			return name;
		}
	}
	
	/**
	 * Add a program segment to the IceMachine.
	 * This performs the work w/ the ProgramMgr merging
	 * the program logic with the rest of the IceMachine
	 * components.
	 * Excepting unforeseen systems errors, this call should
	 * generally only thrown a DeploymentException.
	 * @param xmlctx programDocument to be parsed
	 * @return array of half-built program segments, exactly
	 *   one of which with the matching originhash should be
	 *   already merged into the Program.
	 *   
	 * @throws DeploymentException
	 * @throws RemoteException
	 */
	public abstract ProgramSegment addProgramSegment(String xmlctx)
			throws DeploymentException, RemoteException;

	/**
	 * Get the ProgramSegments w/ the given originhashes.
	 * Any unmatching originhashes are ignored.
	 * @param originhash
	 * @throws RemoteException
	 */
	public abstract ProgramSegment[] getProgramSegments(QName[] originhash)
			throws RemoteException;

	/**
	 * Remove any loaded ProgramSegment w/ matching originhash.
	 * Non-matching segments are ignored.
	 * @param originhash array of originhashes of segments to be removed
	 * @return  removed ProgramSegments
	 * @throws RemoteException
	 */
	public abstract ProgramSegment[] removeProgramSegments(QName[] originhash)
			throws RemoteException;

	
	/**
	 * Add a set of functions into the XPath execution.
	 * This performs the work w/ the ExpressionMgr merging
	 * the execution logic with the rest of the IceMachine
	 * components.
 	 * Excepting unforeseen systems errors, this call should
	 * generally only thrown a DeploymentException.
	 * @param codehash (unqualified?) JAR name of functions
	 * @param functions list of functions
	 * @return array of half-loaded library definitions
	 * @throws DeploymentException
	 * @throws RemoteException
	 */
	public abstract XPathFunctionSignature[][]
	    loadFunctionLibrary(QName codehash, XPathFunctionLibrary functions) 
	    	throws RemoteException, DeploymentException;
	
	/**
	 * find the size of the specified queue
	 * @param queueName name of the queue
	 * @return number of messages in the queue
	 */
	public Integer getQueueSize(QueueName queueName)
	throws RemoteException;

	/**
	 * add a message to end end of the specified queue.
	 * @param queueName name of the queue
	 * @param message message to be added to the queue
	 */
	public void addToQueue(QueueName queueName, AugmentedString message)
	throws RemoteException;

	/**
	 * Get up to the requested number of queue messages,
	 * without removing them from the queue.
	 * The order of messages should be FIFO.
	 * It is advisable to convert this request into a 
	 * reasonable internal maximum.
	 * @param queueName name of the queue
	 * @param count number of messages requested
	 * @return array containing requested messages (if available)
	 */
	public AugmentedString[] getFromQueue(QueueName queueName, Integer count)
	throws RemoteException;
	
	/**
	 * Get and remove up to the requested number of queue messages.
	 * The order of messages should be FIFO.
	 * It is advisable to convert this request into a 
	 * reasonable internal maximum.
	 * @param queueName name of the queue
	 * @param count number of messages requested
	 * @return array containing requested messages (if available)
	 */
	public AugmentedString[] removeFromQueue(QueueName queueName, Integer count)
	throws RemoteException;

	/**
	 * Get an Execution handle.
	 * If programs are being deployed on the fly, an Execution should
	 * only get a handle after it has finished deploying its program.
	 * @throws RemoteException
	 */
	public abstract Execution getNewExecution() throws RemoteException;

	/**
	 * Runs one step of the specified Execution.
	 * Caution! since multiple steps maybe executed on different
	 * machines, the Execution should not be modified
	 * except by an officially authorized API.
	 * @param execution
	 * @return updated execution
	 * @throws RemoteException
	 */
	public abstract Execution executeNextStep(Execution execution)
			throws RemoteException;

	/**
	 * Runs the specified Execution to completion,
	 * or until error occurs.
	 * Caution! since multiple steps maybe executed on different
	 * machines, the Execution should not be modified
	 * except by an officially authorized API
	 * @param execution
	 * @return updated execution
	 * @throws RemoteException
	 */
	public abstract Execution runToCompletion(Execution execution)
			throws RemoteException;

	/**
	 * Get the number of IceCubes of the specified type,
	 * or -1 for all types of IceCubes.
	 * @param rootElementType the root element type, or -1 for all
	 * @return the count of IceCubes
	 * @throws RemoteException
	 */
	public Integer getIceCubeCount(QName rootElementType)
	throws RemoteException;

	/**
	 * This returns an array containing an amount
	 * of IceCubes keys defined by limit. This
	 * should be, if possible, in a consistent random
	 * order or in key/creationTime order.
	 * @param rootElementType the root element type, or -1 for all
	 * @param limit maximum number of IceCubes to return, or -1 for all
	 * @return array containing keys of requested IceCubes
	 */
	public String[] getKeysOfIceCubes(QName rootElementType, Integer limit)
	throws RemoteException;

	/**
	 * Get a single IceCube by key. Keys are string based.
	 * In case the Ice Machine supports variant of IceCubes,
	 * the instance will be returned.
	 * Example keys are:
	 *   {ns}localname#d
	 *   ${uuid}#vvv
	 * @param cubekey
	 * @return IceCube
	 */
	public IceCube getIceCube(String cubekey)
	throws RemoteException;

	/**
	 * Delete a single IceCube by Key.
	 * In case the Ice Machine supports variants of IceCubes,
	 * all variants will be deleted too.
	 * @param cubekey
	 * @return the deleted IceCube
	 * @throws RemoteException
	 * @throws IllegalArgumentException if cubekey does not exist
	 */
	public IceCube deleteIceCube(String cubekey)
	throws RemoteException;

	/**
	 * Delete all IceCubes of a specified type.
	 * Such a mass action may be issued by the management console
	 * to clear the database at the time of an upgrade.
	 * In case the Ice Machine supports variants of IceCubes,
	 * all variants will be deleted too.
	 * @param rootElementType the root element type, or -1 for all
	 * @return the number of deleted IceCubes
	 * @throws RemoteException
	 */
	public Integer deleteAllIceCubes(QName rootElementType)
	throws RemoteException;

}
