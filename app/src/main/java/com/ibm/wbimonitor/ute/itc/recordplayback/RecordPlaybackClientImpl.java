/*
 * Wraps a JMX AdminClient to drive event recording and playback on a server. Each public method
 * builds an operation name, an argument array and a matching array of type names, then passes them
 * to the shared invoke helper. The helper targets one of two MBean object names fixed at
 * construction: recording control, counting, import, export and pruning go to the record/playback
 * agent, while event queries go to the event access agent. Invocation failures are logged and
 * turned into a null result, which callers either ignore or unwrap.
 */
package com.ibm.wbimonitor.ute.itc.recordplayback;

import com.ibm.wbimonitor.xml.core.Logger;
import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.exception.ConnectorException;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class RecordPlaybackClientImpl implements RecordPlaybackClient {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008,2009.";

	/**
	 * Size limit passed to exportEvents: 256 * 1024 = 262144, autoboxed to a Long to match the
	 * "long" entry in that operation's signature.
	 */
	private static final long MAX_FILE_SIZE = 256 * 1024;

	/**
	 * Type name declared for the first exportEvents argument; JMX matches the operation by these
	 * signature strings, so it must equal the server-side parameter type exactly.
	 */
	private static final String RECORD_PLAYBACK_QUERY_BEAN_SIGNATURE =
		"com.ibm.wbimonitor.lifecycle.spi.beans.RecordPlaybackQueryBean"; //$NON-NLS-1$

	private AdminClient adminClient = null;

	private ObjectName recordPlaybackAgent = null;

	private ObjectName eventAccessAgent = null;

	public RecordPlaybackClientImpl(
		AdminClient client,
		ObjectName recordPlaybackAgent,
		ObjectName eventAccessAgent) {
		// These checks only run when assertions are enabled; otherwise null arguments are stored
		// and fail on the first invoke.
		assert (client != null);
		assert (recordPlaybackAgent != null);
		assert (eventAccessAgent != null);
		this.adminClient = client;
		this.recordPlaybackAgent = recordPlaybackAgent;
		this.eventAccessAgent = eventAccessAgent;

	}

	/**
	 * Formats a call for log messages by pairing each signature entry with the argument at the
	 * same index and stripping the trailing comma. For example, importEvents with
	 * {"java.lang.String"} and {"in.xml"} yields "importEvents(java.lang.String=in.xml)", and an
	 * empty signature yields "pruneArchivedEvents()". params must be at least as long as
	 * signature.
	 */
	private String printOp(String opName, Object[] params, String[] signature) {
		String op = ""; //$NON-NLS-1$
		for (int i = 0; i < signature.length; i++) {
			op =
				op
					+ signature[i]
					+ "=" //$NON-NLS-1$
					+ params[i]
					+ ","; //$NON-NLS-1$
		}
		if(op.endsWith(",")) { //$NON-NLS-1$
			op = op.substring(0, op.length() -1);
		}
		op = opName + "(" + op + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		return op;
	}

	/**
	 * Every MBean call goes through here. It returns the operation's result, or null after logging
	 * at level 4 when one of the four checked JMX or connector exceptions occurs, so callers
	 * cannot tell a failure from an operation that returns null. Unchecked exceptions are not
	 * caught.
	 */
	private Object invoke(ObjectName agent, String opName, Object[] params, String[] signature) {
		try {
			return adminClient.invoke(
				agent,
				opName,
				params,
				signature);
		} catch (InstanceNotFoundException e) {
			Logger.log(
				4,
				"Error invoking the operation "
					+ printOp(
					opName,
					params,
					signature
				),
				e);
		} catch (MBeanException e) {
			Logger.log(
				4,
				"Error invoking the operation " //$NON-NLS-1$
				+ printOp(
					opName,
					params,
					signature
				),
				e);
		} catch (ReflectionException e) {
			Logger.log(
				4,
				"Error invoking the operation " //$NON-NLS-1$
				+ printOp(
					opName,
					params,
					signature
				),
				e);
		} catch (ConnectorException e) {
			Logger.log(
				4,
				"Error invoking the operation " //$NON-NLS-1$
				+ printOp(
					opName,
					params,
					signature
				),
				e);
		}
		return null;
	}

	public void clearRecordedEvents() {
		Object[] params = new Object[0];
		String[] signature = new String[0];
		invoke(this.recordPlaybackAgent,
				"pruneArchivedEvents", //$NON-NLS-1$
				params,
				signature
		);
	}

	public CommonBaseEvent[] queryCEIEvents(
			String groupName,
			String eventSelector,
			Integer maxNumber) {
		// The literal true is autoboxed to Boolean for the third signature entry; each position
		// here must line up with the same position in the signature array.
		Object[] params = {
				groupName,
				eventSelector,
				true,
				maxNumber
		};
		String[] signature = {
				"java.lang.String", //$NON-NLS-1$
				"java.lang.String", //$NON-NLS-1$
				"java.lang.Boolean", //$NON-NLS-1$
				"java.lang.Integer" //$NON-NLS-1$
		};
		Object obj = invoke(
				this.eventAccessAgent,
				"queryEventsByEventGroup", //$NON-NLS-1$
				params,
				signature
		);

		// The operation may return one event or an array of them; a single event is wrapped so
		// callers see an array either way, and null, including a failed invoke, is returned as
		// null.
		CommonBaseEvent[] events = null;
		if (obj != null) {
			if (obj instanceof CommonBaseEvent) {
				events = new CommonBaseEvent[] { (CommonBaseEvent)obj };
			} else {
				events = (CommonBaseEvent[])obj;
			}
		}
		return events;
	}

	public void disableRecording() {
		Object[] params = new Object[0];
		String[] signature = new String[0];
		Integer rc = (Integer) invoke(
			this.recordPlaybackAgent,
			"disableEventsArchive", //$NON-NLS-1$
			params,
			signature
		);
		// The returned status code is unboxed but its value is not examined.
		rc.intValue();
	}

	public void enableRecording() {
		Object[] params = new Object[0];
		String[] signature = new String[0];
		 Integer rc = (Integer) invoke(
			this.recordPlaybackAgent,
			"enableEventsArchive", //$NON-NLS-1$
			params,
			signature
		);
		rc.intValue();
	}

	public void exportRecordedEvents(String destinationFilename) {
		// Slot 0, declared as the query bean type, stays null; slot 1 carries the destination file
		// and slot 2 the size limit.
		Object[] values = new Object[3];
		values[1] = destinationFilename;
		values[2] = MAX_FILE_SIZE;
		Object[] params = values;
		String[] signature =
			{
					RECORD_PLAYBACK_QUERY_BEAN_SIGNATURE,
				"java.lang.String", //$NON-NLS-1$
				"long" //$NON-NLS-1$
		};
		invoke(
				this.recordPlaybackAgent,
				"exportEvents", //$NON-NLS-1$
				params,
				signature
		);
	}

	public int getNumberofRecordedEvents() {
		Object[] params = new Object[0];
		String[] signature = new String[0];
		Integer numberOfRecordedEvents = (Integer) invoke(
			this.recordPlaybackAgent,
			"fetchEventCount", //$NON-NLS-1$
			params,
			signature
		);
		return numberOfRecordedEvents.intValue();
	}

	public boolean isEventRecordingEnabled() {
		Object[] params = new Object[0];
		String[] signature = new String[0];
		Integer rc = (Integer) invoke(
			this.recordPlaybackAgent,
			"isEventsArchiveEnabled", //$NON-NLS-1$
			params,
			signature
		);
		// A status of 0 from isEventsArchiveEnabled means recording is on; any other value reads
		// as off.
		if (rc.intValue() == 0) {
			return true;
		} else
			return false;
	}

	public void importRecordedEvents(String sourceFilename) {
		Object[] params = new Object[] { sourceFilename };
		String[] signature = new String[] { "java.lang.String" }; //$NON-NLS-1$
		invoke(
				this.recordPlaybackAgent,
				"importEvents", //$NON-NLS-1$
				params,
				signature
		);
	}
}
