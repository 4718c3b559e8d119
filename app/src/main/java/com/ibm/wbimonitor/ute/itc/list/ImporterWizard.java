/*
 * Imports events into a file by one of three routes chosen on the first page: a plain file choice
 * that only records the file name, a CEI query that runs a batch script under the server profile
 * and filters its output into a CommonBaseEvents XML document, or an export of recorded events
 * through a record/playback client. performFinish runs the CEI and record routes inside the
 * container's progress runnable. Those routes report back through the shared fields status, count
 * and errorMessage, which performFinish then turns into page messages or dialogs. addPages must
 * run before canFinish or performFinish, since both read the page fields it sets.
 */
package com.ibm.wbimonitor.ute.itc.list;

import com.ibm.wbimonitor.ute.itc.ITCMessages;
import com.ibm.wbimonitor.ute.itc.LoggerUtility;
import com.ibm.wbimonitor.ute.itc.ServerInfo;
import com.ibm.wbimonitor.ute.itc.recordplayback.RecordPlaybackClient;
import com.ibm.wbimonitor.ute.itc.recordplayback.RecordPlaybackClientFactory;
import com.ibm.websphere.management.exception.ConnectorException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;

/**
 * ImporterWizard for importing events
 */
public class ImporterWizard extends Wizard {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011.";

	/** Logger **/
	private static Logger logger = LoggerUtility.getLogger();

	/** wizard pages **/
	protected WhichImporterPage whichPage;

	protected CeiImporterPage ceiPage;

	protected FileImporterPage filePage;

	/** type of app - file, cei, or record **/
	public static final int FILETYPE = 0;
	public static final int CEITYPE = 1;
	public static final int RECORDTYPE = 2;

	/** file type to import: 0 = file, 1 - cei, 2 - record **/
	protected int whichImportType = -1;

	protected boolean complete = false;

	protected String fileName = null;

	protected String path = null;

	protected String userName = null;

	protected String userPass = null;

	protected ServerInfo serverInfo = null;

	/** import status values **/
	static final int RUN = 0;
	/**
	 * Status values written by doCEIFinish and doRecordFinish and read afterwards by the switch in
	 * performFinish.
	 */
	static final int FOUND = 1;
	static final int PROBLEM = 2;
	static final int NONEFOUND = 3;
	static final int CANCELLED = 4;

	/**
	 * Constructor
	 */
	public ImporterWizard(ServerInfo serverInfo) {
		// The profile directory becomes the root of the eventquery script path, and the user name
		// and password are appended to its command line.
		this.path = serverInfo.getProfileDir();
		this.userName = serverInfo.getWasUser();
		this.userPass = serverInfo.getWasPass();
		this.serverInfo = serverInfo;
		setWindowTitle(ITCMessages.getString("EmitterEventListEditor.import_event"));
		// Gives getContainer().run in performFinish a progress monitor to pass to the import
		// routines.
		setNeedsProgressMonitor(true);
	}

	/**
	 * No help available
	 */
	public boolean isHelpAvailable() {
		return false;
	}

	/*
	 * Wraps the path segments that contain spaces in quotes
	 */
	public static String putQuotesAroundSpaces(String originalPath) {
		// The path is split on the platform separator, and again on "/" if that yields a single
		// segment. Each segment containing a space is quoted, and the segments are rejoined with
		// File.separator. substring(1) then drops the leading separator. Example on Windows:
		// "C:\Program Files\p1" gives the segments C:, Program Files and p1, which build
		// "\C:\"Program Files"\p1" and then C:\"Program Files"\p1. An empty path yields no
		// segments, so substring(1, 0) throws.
		StringTokenizer st = new StringTokenizer(originalPath, File.separator);
		if (st.countTokens() == 1) {
			st = new StringTokenizer(originalPath, "/");
		}
		String newPath = "";
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (token.contains(" ")) {
				newPath += File.separator + "\"" + token + "\"";
			} else {
				newPath += File.separator + token;
			}
		}
		return newPath
				.substring(1, newPath.length());
	}

	/**
	 * Log method
	 * 
	 * @param msg
	 */
	public void myLog(String msg) {
		logger.info(msg);
	}

	/**
	 * Add list of pages
	 */
	public void addPages() {
		// The first page gets the profile path and the server display name. The CEI page is added
		// second.
		whichPage = new WhichImporterPage("page1");
		whichPage.setPath(path);
		whichPage.setServerDisplayName(serverInfo.getDisplayName());
		addPage(whichPage);
		ceiPage = new CeiImporterPage("page3");
		addPage(ceiPage);
	}

	// need to override this so we can have enabled the finish button early
	public boolean canFinish() {
		// On the first page, finishing depends only on that page for file and record imports. A
		// CEI import can finish only from the CEI page.
		if (getContainer().getCurrentPage() == whichPage) {
			if (whichImportType == FILETYPE || whichImportType == RECORDTYPE)
				return whichPage.isPageComplete();
		}

		if (getContainer().getCurrentPage() == ceiPage)
			return ceiPage.isPageComplete();

		return false;
	}

	/**
	 * Finish it
	 */
	public boolean performFinish() {
		// A file import does no work here; it only keeps the file name chosen on the first page.
		if (whichImportType == FILETYPE) {
			fileName = whichPage.getFileName();
			return true;
		}

		myLog(" CEI import starting");

		// Any exception from the import routine is printed and wrapped in
		// InvocationTargetException. The catch below shows it in an error dialog.
		IRunnableWithProgress op = new IRunnableWithProgress() {

			public void run(IProgressMonitor monitor)
					throws InvocationTargetException {

				try {
					if (whichImportType == CEITYPE)
						doCEIFinish(monitor);
					else if (whichImportType == RECORDTYPE)
						doRecordFinish(monitor);

				} catch (Exception e) {
					e.printStackTrace();
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Forked and cancelable; this blocks until the runnable ends. An InterruptedException
			// leaves the wizard open by returning false.
			getContainer().run(true, true, op);
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			Throwable realException = e.getTargetException();
			MessageDialog.openError(getShell(), ITCMessages
					.getString("Importer.unknownProblem"), realException
					.getMessage());
			return false;
		}

		boolean results = false;
		myLog(" CEI import status:" + status);
		// Only FOUND returns true and closes the wizard. RUN and NONEFOUND share the "no events"
		// message, and PROBLEM shows errorMessage in a dialog.
		switch (status) {
		case RUN:
		case NONEFOUND:
			ceiPage.setMessage(ITCMessages.getString("Importer.noEventsFound"),
					IMessageProvider.INFORMATION);
			ceiPage.setErrorMessage(null);
			break;
		case FOUND:
			ceiPage.setMessage(MessageFormat.format(ITCMessages
					.getString("Importer.numberEventsFound"), count),
					IMessageProvider.INFORMATION);
			ceiPage.setErrorMessage(null);
			MessageDialog.openInformation(
							getShell(),
							ITCMessages
									.getString("EmitterEventListEditor.import_event"),
							MessageFormat
									.format(ITCMessages
											.getString("Importer.numberEventsFound"),
											count));

			results = true;
			break;
		case PROBLEM:
			MessageDialog.openError(getShell(), ITCMessages
					.getString("EmitterEventListEditor.import_event"),
					MessageFormat.format(ITCMessages
							.getString("Importer.retrieveProblem"),
							errorMessage));
			ceiPage.setMessage(null);
			ceiPage.setErrorMessage(null);
			break;
		case CANCELLED:
			ceiPage.setMessage(null);
			ceiPage.setErrorMessage(null);
			results = false;
			break;
		default:
			MessageDialog.openError(getShell(), ITCMessages
					.getString("EmitterEventListEditor.import_event"),
					ITCMessages.getString("Importer.unknownProblem"));
			break;
		}

		return results;

	}

	/**
	 * Collects the lines of script output that are not part of an event. It is shown after a
	 * failing return code or exception.
	 */
	String errorMessage = null;

	int status = RUN;

	/**
	 * Stays -1 until an import sets it, and is the number formatted into the "events found"
	 * message.
	 */
	int count = -1;

	Runtime runtime = null;

	/**
	 * Set on the launcher thread in doCEIFinish and read by the worker thread after the polling
	 * loop.
	 */
	Process p = null;

	/**
	 * Runs eventquery on the server profile and writes the found events to
	 * the chosen file
	 */
	public void doCEIFinish(IProgressMonitor monitor) {
		myLog(" CEI staring doFinish");
		monitor.beginTask("", 100);

		final String tempCommand;
		fileName = ceiPage.getFileName();
		errorMessage = "";
		status = RUN;
		// A stopped server ends the import before the output file is opened.
		if (!serverInfo.isServerStarted()) {
			status = PROBLEM;
			errorMessage = "[The target server is not running]";
			return;
		}

		runtime = Runtime.getRuntime();

		BufferedReader input = null;
		BufferedWriter output = null;

		try {
			// FileWriter creates or truncates the file before the query runs, so a query with no
			// events leaves an empty file.
			output = new BufferedWriter(new FileWriter(fileName));
			// The -username and -password options are added only when those values are non-null
			// and non-empty.
			tempCommand = ceiPage.getCommandParms()
					+ ((userName != null && userName.length() > 0) ? " -username "
							+ userName
							: "")
					+ ((userPass != null && userPass.length() > 0) ? " -password "
							+ userPass
							: "");

			Runnable runner = new Runnable() {
				public void run() {
					try {
						String parms = "cmd /c "
								+ putQuotesAroundSpaces(path)
								+ "\\bin\\eventquery.bat " + tempCommand;
						// keep the password out of the log
						String logParms = (userPass != null && userPass.length() > 0) ? parms
								.replace(" -password " + userPass, " -password ****")
								: parms;
						myLog(" about to execute ==>" + logParms + "<==");
						// The process is started on a helper thread. If that thread was
						// interrupted meanwhile, the new process is destroyed at once.
						p = runtime.exec(parms);
						if (Thread.currentThread().isInterrupted())
							p.destroy();
					} catch (Exception ee) {
						ee.printStackTrace();
						errorMessage = ee.toString();
						myLog(" Problem with getting the runtime "
								+ ee.getMessage());
					}
				}
			};

			// Polls once a second, adding one unit of work per poll. It stops when the launcher
			// thread ends, when the user cancels, or after 60 polls while the launch is still
			// pending. It waits for the launch only, not for the query to end.
			p = null;
			Thread exec = new Thread(runner);
			exec.start();
			int pass = 0;
			boolean good = true;
			while (true) {
				monitor.worked(1);
				Thread.sleep(1000);
				pass++;
				if (exec.isAlive()) {
					if (monitor.isCanceled()) {
						good = false;
						break;
					}
					if (pass == 60) { // put in a force wait of 60 seconds
						exec.interrupt();
						good = false;
						break;
					}
				} else
					break;
			}
			// On cancel or timeout, the launcher is interrupted and any process it already started
			// is destroyed.
			if (!good) {
				status = CANCELLED;
				exec.interrupt();
				if (p != null)
					p.destroy();
				return;
			}
			// A null process means exec failed; errorMessage then holds the exception text set by
			// the launcher.
			if (p == null) {
				status = PROBLEM;
				return;
			}

			// stderr is drained on its own thread so the process cannot stall on a full error pipe
			// while stdout is read here.
			final InputStream errStream = p.getErrorStream();
			new Thread(new Runnable() {
				public void run() {
					try {
						byte[] buf = new byte[1024];
						while (errStream.read(buf) != -1)
							;
					} catch (IOException e) {
					}
				}
			}).start();
			input = new BufferedReader(new InputStreamReader(p
					.getInputStream()));

			monitor.worked(20);

			String line = null;
			// startCBE is true from an event's start tag through its end tag. endCBE marks the
			// line holding that end tag, and first stays true until the XML header is written.
			boolean startCBE = false;
			boolean endCBE = false;
			count = 0;
			boolean first = true;

			// reader output
			boolean cdata = false;
			int cdataStartIndex = -1;
			int cdataEndIndex = -1;
			int cbeStartIndex = -1;
			int cbeEndIndex = -1;
			for (;;) {
				line = input.readLine();

				if (line != null) {
					// Cancellation is checked before each line, destroying the process and leaving
					// the file as written so far.
					if (monitor.isCanceled()) {
						status = CANCELLED;
						myLog(" cancelling read of events");
						p.destroy();
						return;
					}
					// have to make sure this is in cbe format, also handling
					// CDATA sections in the eventQuery output
					monitor.worked(1);
					myLog(" Looking at new line==>" + line + "<==");
					if (!cdata) { // don't have CDATA yet
						// With no "]]" on the line, cdataEndIndex becomes the line length, so
						// markers after an unclosed CDATA start count as inside it. Example: in
						// "<a><![CDATA[ <CommonBaseEvent", the CDATA starts at 3 and the tag lies
						// between 3 and the line end, so it is not counted.
						cdataStartIndex = line.indexOf("<![CDATA[");
						cdataEndIndex = line.indexOf("]]");
						if (cdataStartIndex > -1 && cdataEndIndex == -1)
							cdata = true;
						if (cdataEndIndex == -1)
							cdataEndIndex = line.length();

						cbeStartIndex = line.indexOf("<CommonBaseEvent");
						if (cbeStartIndex > -1) {
							if (cdataStartIndex > -1) {
								if (cbeStartIndex <= cdataStartIndex
										|| cbeStartIndex >= cdataEndIndex) {
									status = FOUND;
									startCBE = true;
									count++;
								}
							} else {
								status = FOUND;
								startCBE = true;
								count++;
							}
						}
						cbeEndIndex = line.indexOf("</CommonBaseEvent>");
						if (cbeEndIndex > -1) {
							if (cdataStartIndex > -1) {
								if (cbeEndIndex <= cdataStartIndex
										|| cbeEndIndex >= cdataEndIndex)
									endCBE = true;
							} else
								endCBE = true;
						}
						// A line is added to the error text only when it is outside any event.
						if (!startCBE && !endCBE) {
							errorMessage += "\n" + line;
						}
					} else { // processing CDATA
						// Inside a multi-line CDATA, only a line with "]]" ends it, and tags count
						// only after that point. Other such lines change no state but are still
						// copied below if an event is open.
						int cdataIndex = line.indexOf("]]");
						if (cdataIndex > -1) {
							cdata = false; // no longer a CDATA
							cbeStartIndex = line.indexOf("<CommonBaseEvent");
							if (cbeStartIndex > -1
									&& cbeStartIndex > cdataIndex) { // makes
																		// sure
																		// the
																		// start
																		// of
																		// the
																		// CBE
																		// is
																		// after
																		// the
																		// CDATA
								status = FOUND;
								startCBE = true;
								count++;
							}
							cbeEndIndex = line.indexOf("</CommonBaseEvent>");
							if (cbeEndIndex > -1 && cbeEndIndex > cdataIndex) { // makes
																				// sure
																				// the
																				// end
																				// of
																				// the
																				// CBE
																				// is
																				// after
																				// the
																				// CDATA
								endCBE = true;
							}
							if (!startCBE && !endCBE) {
								errorMessage += "\n" + line;
							}
						}
					}
					// The XML declaration and root element are written once, just before the first
					// event line.
					if (startCBE && first) {
						first = false;
						output.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
						output.newLine();
						output.write("<CommonBaseEvents>");
						output.newLine();
					}
					// Every line from a start tag through its end tag is copied. Both flags are
					// reset after the end line so the next start tag begins a new event.
					if (startCBE) {
						output.write(line);
						output.newLine();
						if (endCBE) {
							endCBE = false;
							startCBE = false;
						}
					}
				} else /* line == null */{
					// The root is closed only if a header was written; otherwise the file stays
					// empty.
					if (!first) {
						output.write("</CommonBaseEvents>");
						output.newLine();
					}
					output.flush();

					// Return codes 0 and 1 are accepted. A higher code makes the import a PROBLEM,
					// with the badRC message prefixed to the collected non-event lines.
					int rc = p.waitFor();
					if (rc > 1) {
						status = PROBLEM;
						errorMessage = MessageFormat.format(ITCMessages
								.getString("Importer.badRC"), rc) + errorMessage;
						myLog(" problem RC=" + rc);
					} else {
						if (status == FOUND)
							;
						else {
							status = NONEFOUND;
							myLog(" None found");
						}
					}
					return;
				}
			} // end for-loop
		} catch (Exception e) {
			// Any I/O or interruption failure becomes PROBLEM with the exception's message.
			status = PROBLEM;
			errorMessage = e.getMessage();

			e.printStackTrace();
		} finally {
			// The reader and writer are closed whether or not the query succeeded, ignoring errors
			// from close.
			if (input != null) {
				try {
					input.close();
				} catch (Exception e) {
				}
				;

			}

			if (output != null) {
				try {
					output.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Exports the recorded events from the server to the chosen file
	 */
	public void doRecordFinish(IProgressMonitor monitor) {
		myLog(" Recorded events import starting doFinish");
		monitor.beginTask("", 100);
		// Record imports take their file name from the first page, not the CEI page.
		fileName = whichPage.getFileName();
		errorMessage = "";
		status = RUN;
		if (!serverInfo.isServerStarted()) {
			status = PROBLEM;
			errorMessage = "[The target server is not running]";
			return;
		}

		RecordPlaybackClient rpc = null;
		try {
			// A connector failure is reported as PROBLEM before any export is attempted.
			rpc = createRecordPlaybackClient();
		} catch (ConnectorException ce) {
			status = PROBLEM;
			errorMessage = "[Failed to connect to the server]";
			ce.printStackTrace();
			return;
		}

		// After the export, the status is FOUND whatever the count, so performFinish reports
		// success even for zero events.
		rpc.exportRecordedEvents(getFileName());
		count = rpc.getNumberofRecordedEvents();
		status = FOUND;
	}

	public String getFileName() {
		return fileName;
	}

	/*
	 * Creates the EventRecorderPlayerClient and establishes a connection to the
	 * server via a SOAP connection
	 */
	private RecordPlaybackClient createRecordPlaybackClient()
			throws ConnectorException {
		// convert port to int
		int port = 8880;
		try {
			// Port 8880 is kept when the SOAP port does not parse as an integer.
			port = Integer.parseInt(serverInfo.getSOAPPort());
		} catch (NumberFormatException e) {
			/* ignore */
		}

		// create the client based on security settings of server
		RecordPlaybackClient client = null;
		// The WAS user and password are passed only when server security is enabled; otherwise
		// both are null.
		if (serverInfo.isSecurityEnabled()) {
			client = RecordPlaybackClientFactory.createRecordPlaybackClient(
					serverInfo.getHostName(), port, serverInfo.getWasUser(),
					serverInfo.getWasPass());
		} else {
			client = RecordPlaybackClientFactory.createRecordPlaybackClient(
					serverInfo.getHostName(), port, null, null);
		}
		return client;
	}

}
