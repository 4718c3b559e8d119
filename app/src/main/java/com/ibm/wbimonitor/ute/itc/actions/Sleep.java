/*
 * Pauses the action sequence for a fixed number of milliseconds, after logging the length of the
 * pause to the console.
 */
package com.ibm.wbimonitor.ute.itc.actions;

import com.ibm.wbimonitor.ute.itc.ITCMessages;
import com.ibm.wbimonitor.ute.itc.LoggerUtility;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;

import java.util.logging.Level;

public class Sleep extends Action {

	  public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";


	/**
	 * In milliseconds and passed straight to Thread.sleep, which throws IllegalArgumentException
	 * for a negative value.
	 */
	private long sleepTime;


	public long getSleepTime() {
		return sleepTime;
	}


	public void setSleepTime(long sleepTime) {
		this.sleepTime = sleepTime;
	}


	public Sleep(long sleepTime) {
		super();
		this.sleepTime = sleepTime;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.ute.itc.actions.Action#execute(EventEmitter)
	 */
	@Override
	public void execute(EventEmitter emitter) {

		try {
			LoggerUtility.console(Level.INFO, "Sleeping for " + this.sleepTime + " milliseconds");
          // An interrupt ends the pause early and the step returns normally, so the remaining
          // actions still run.
          Thread.sleep(this.sleepTime);
        } catch( InterruptedException ie ) {
          // execution was interrupted: set interrupt flag and continue
          Thread.currentThread().interrupt();
        }
	}
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.ute.itc.actions.Action#displayName()
	 */
	@Override
	public String displayName() {
		// Boxed as a Long so the message lookup can format it as an argument.
		return ITCMessages.getString("EmitterEventListEditor.step_label_sleep", Long.valueOf(sleepTime));
	}

}
