package com.ibm.wbimonitor.xml.editor.debug.poll;

import com.ibm.wbimonitor.xml.editor.debug.DebugClientException;
import com.ibm.wbimonitor.xml.editor.debug.DebugSession;
import com.ibm.wbimonitor.xml.editor.debug.message.GetNewDebugExecutionRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.IDebugRequestPollHandler;

/**
 * Asks the debug server, in the background, for a new execution until it has one: an event
 * that the machine takes from its input queue. The handler then gets the response; polling
 * stops, and is started again once that execution has ended. A failed request stops polling and
 * is reported to the handler.
 */
public class DebugRequestPollClient implements Runnable {

	/** Pause between two requests, in milliseconds */
	private static final long POLL_INTERVAL = 500;

	private final DebugSession fSession;
	private final GetNewDebugExecutionRequestResponse fRequest;
	private IDebugRequestPollHandler fHandler;
	private Thread fThread = null;
	private volatile boolean fRunning = false;

	public DebugRequestPollClient(DebugSession session, IDebugRequestPollHandler handler, GetNewDebugExecutionRequestResponse request) {
		fSession = session;
		fHandler = handler;
		fRequest = request;
	}

	public synchronized void setRequestHandler(IDebugRequestPollHandler handler) {
		fHandler = handler;
	}

	public synchronized void start() {
		if (!fRunning) {
			fRunning = true;
			fThread = new Thread(this, "Monitor model debugger poll"); //$NON-NLS-1$
			fThread.setDaemon(true);
			fThread.start();
		}
	}

	public synchronized void stop() {
		fRunning = false;
		if (fThread != null) {
			fThread.interrupt();
		}
	}

	public boolean isRunning() {
		return fRunning;
	}

	public void run() {
		try {
			while (fRunning) {
				fSession.getDebugServerConnection().sendRequest(fRequest);
				if (fRequest.getExecutionState() != null) {
					fRunning = false;
					IDebugRequestPollHandler handler = fHandler;
					if (handler != null) {
						handler.handlePollingCompleted(fSession, fRequest);
					}
					return;
				}
				Thread.sleep(POLL_INTERVAL);
			}
		} catch (InterruptedException e) {
			// stopped
		} catch (DebugClientException e) {
			IDebugRequestPollHandler handler = fHandler;
			if (fRunning && handler != null) {
				fRunning = false;
				handler.handleError(fSession, e);
			}
			fRunning = false;
		}
	}
}
