package com.ibm.wbm.install.splash;

/**
 * This thread checks to see if a given <code>Process</code> has finished within a given time period
 */
public class ProcessTimeoutThread extends Thread {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	/**
	 * Constructor
	 *
	 */
	public ProcessTimeoutThread(Process processToTimeout, int nTimeoutPeriod) {
		m_processToTimeout = processToTimeout;
		m_nTimeoutPeriod = nTimeoutPeriod;
	}
	
	public void run() {
		int nElapsedTime = 0;

		while ((m_fStopTimingProcess == false) && (m_nTimeoutPeriod > nElapsedTime) ) {
			try {
				sleep(N_DEFAULT_SLEEP);
				nElapsedTime += N_DEFAULT_SLEEP;
			} catch (InterruptedException e) {
			}
		}
		
		synchronized (this) {
			if (m_fStopTimingProcess == false) {
				m_processToTimeout.destroy();
			}
		}
	}
	
	/**
	 * starts the timing process
	 */
	public void startTiming() {
		m_fStopTimingProcess = false;
		start();
	}
	
	/**
	 * stops the timing process
	 *
	 */
	public synchronized void stopTiming() {
		m_fStopTimingProcess = true;
		m_processToTimeout = null;
	}

	/**
	 * member variables
	 */
	private Process m_processToTimeout = null;
	private int m_nTimeoutPeriod = 0;
	private volatile boolean m_fStopTimingProcess = true; // assume everything's okay.
	
	/**
	 * CLASS CONSTANTS
	 */
	private static final int N_DEFAULT_SLEEP = 5; // number of milliseconds to wait between checking for finish and kill
}
