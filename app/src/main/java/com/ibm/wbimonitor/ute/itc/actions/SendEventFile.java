/*
 * Replays events stored in a file: execute builds a template-based generator for the named file,
 * emits each event it yields in order, and logs the total. A missing or badly formatted file is
 * reported on the console at SEVERE level, and nothing is emitted.
 */
package com.ibm.wbimonitor.ute.itc.actions;

import com.ibm.wbimonitor.ute.itc.ITCMessages;
import com.ibm.wbimonitor.ute.itc.LoggerUtility;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;
import com.ibm.wbimonitor.ute.itc.emitter.EventGenerator;
import com.ibm.wbimonitor.ute.itc.emitter.TemplateBasedEventGenerator;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.FormattingException;

public class SendEventFile extends Action {


	  public static final String COPYRIGHT = "Copyright IBM Corporation 2011.";


  /**
   * One logger shared by all instances, used for per-event detail; the console gets only the
   * summary and the errors.
   */
  private static Logger logger = LoggerUtility.getLogger();

  private String importName;


  public String
  getImportName()
  {
    return this.importName;
  }


  public void
  setImportName( String importName )
  {
    this.importName = importName;
  }


	public SendEventFile( String importName ) {
		super();
		this.importName = importName;
	}


	@Override
	public void execute( EventEmitter emitter )
	{
		logger.info( "Create event generator." );
	    String importFile = this.importName;
		EventGenerator eventGenerator;
		try {
			// The file is opened afresh on every execute, so edits to the file between runs are
			// picked up.
			eventGenerator = new TemplateBasedEventGenerator( new File( importFile ),
							1 );
		} catch( FormattingException fe )	{
		  LoggerUtility.console(Level.SEVERE, "The format of imported event is invalid, please check the event file: " + importFile );
		  return;
		} catch( FileNotFoundException fne ) {
		  LoggerUtility.console(Level.SEVERE, "The event file doesn't exist: " + importFile );
		  return;
		}

		int count = 1;
		// count exists only to number the log lines, starting at 1.
		for (CommonBaseEvent event : eventGenerator) {
		  logger.info( "Calling emitEvents with an import event #" + count );
		  emitter.emit( event );
		  count++;
		}
		// The total comes from the generator's own count, not from the loop counter.
		LoggerUtility.console(Level.INFO, "Emitting " + eventGenerator.getEventCount() + " events imported from " + importFile );

	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.ute.itc.actions.Action#displayName()
	 */
	@Override
	public String displayName() {
		return ITCMessages.getString("EmitterEventListEditor.step_label_import", this.importName);
	}

}
