/*
 * Drives debug launches of a monitor model against a remote debug server. It also turns workbench
 * debug actions into sequences of single-step requests to that server. A launch validates and
 * loads the model file, then compiles it into an ICE program, connects, and checks that the server
 * is idle. It may clear old server data, then uploads the program and its function libraries.
 * Finally it opens the editors and starts a poll client that reports new executions back through
 * handlePollingCompleted. After that, handleDebugEvents maps step, resume, terminate and
 * model-specific events to the matching session in a shared map keyed by monitor id plus
 * timestamp. It steps the server until a stop condition is met. Part listener callbacks reattach
 * or detach the editor and its debug tab while a session lives.
 */
package com.ibm.wbimonitor.xml.editor.debug;

import com.ibm.wbimonitor.ice.AugmentedString;
import com.ibm.wbimonitor.ice.XPathFunctionLibrary;
import com.ibm.wbimonitor.ice.program.Execution;
import com.ibm.wbimonitor.ice.program.TargetKeys;
import com.ibm.wbimonitor.ute.itc.ITCEditorInput;
import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter;
import com.ibm.wbimonitor.xml.core.udf.MonitorXPathFunctionLocationResolver;
import com.ibm.wbimonitor.xml.core.validation.MonitorServerValidator;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.debug.breakpoints.BreakpointHelper;
import com.ibm.wbimonitor.xml.editor.debug.breakpoints.IStatementBreakpoint;
import com.ibm.wbimonitor.xml.editor.debug.message.DebugRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.DebugServerConnection;
import com.ibm.wbimonitor.xml.editor.debug.message.DeleteMCInstanceRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.DeleteProgramRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.DeleteQueuedEventsRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.GetCurrentMCInstanceRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.GetEventClassificationsInQueueRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.GetEventsInQueueRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.GetInputQueueSizeRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.GetInstanceKeysForTypeRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.GetMCInstanceRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.GetNewDebugExecutionRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.GetProgramRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.IDebugRequestPollHandler;
import com.ibm.wbimonitor.xml.editor.debug.message.PostStepRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.PutEnqueueEventRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.PutFunctionLibraryRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.message.PutProgramRequestResponse;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorModelDebugTarget;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorProcess;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitoringContextInstanceStackFrame;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitoringContextThread;
import com.ibm.wbimonitor.xml.editor.debug.page.DebugPage;
import com.ibm.wbimonitor.xml.editor.debug.platform.MonitorSourceLocator;
import com.ibm.wbimonitor.xml.editor.debug.poll.DebugRequestPollClient;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.editor.debug.util.HelpUtil;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;
import com.ibm.wbimonitor.xml.editor.debug.util.SimpleValidationErrorReporter;
import com.ibm.wbimonitor.xml.editor.debug.views.MonitorEventQueue;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.Ice;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.compiler.MmPersistentFieldNamesGeneratorImpl;
import com.ibm.wbimonitor.xml.ice.compiler.MmToIceCompiler;
import com.ibm.wbimonitor.xml.ice.compiler.MmToIceCompilerException;
import com.ibm.wbimonitor.xml.ice.compiler.MmToIceCompilerOptions;
import com.ibm.wbimonitor.xml.ice.m2i.M2i;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.util.IXPathFunctionLocationResolver;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointManager;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Lazily created singleton. It receives workbench part events, every debug event fired through
 * DebugPlugin, and poll callbacks from each session's DebugRequestPollClient, so one instance
 * coordinates all active debug sessions.
 */
public class DebugManager implements IPartListener, IDebugEventSetListener,
		IDebugRequestPollHandler {
	
	/**
	 * Editor id used both to search for an already open test editor and to open one, so the two
	 * calls agree on which editor type is meant.
	 */
	private static final String ITC_EDITOR_ID = "com.ibm.wbimonitor.ute.itc.forms.itcformeditor"; //$NON-NLS-1$
	/**
	 * Appended to the monitor id to name the program deleted on the server when a session
	 * terminates.
	 */
	private static final String _ICE_SUFFIX = "_ice";
	private static final boolean GENERATE_DUMMY_STEP = true;
	/**
	 * Question dialog run through Display.syncExec. Because syncExec blocks until run returns, the
	 * caller can read isPerformClear right afterwards; performClear starts false until the user
	 * answers.
	 */
	private class PromptForClearData implements Runnable {
		private boolean performClear;
		private String fServerName;
		public PromptForClearData(String serverName) {
			performClear = false;
			fServerName = serverName;
		}
		
		public boolean isPerformClear() {
			return performClear;
		}
		
		public void run() {
			// True only when the user chooses Yes; closing the dialog counts as No.
			boolean msgReturnYes = MessageDialog.openQuestion(UiUtils
					.getActiveShell(), Messages.getString("DEBUG_TITLE"),
					Messages.getString("DEBUG_LAUNCH_PROMPT_CLEAR", fServerName)); //$NON-NLS-1$ //$NON-NLS-2$
			performClear = msgReturnYes;
		}
	}
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static DebugManager sInstance = null;
	/**
	 * Live sessions keyed by getModelIdentifier, so two launches of the same model id and
	 * timestamp map to one key; debug rejects the second launch with that key.
	 */
	private HashMap<String, DebugSession> fDebugSessionMap;
	/**
	 * Resource listeners keyed by the model file's full workspace path, so terminate can find and
	 * unregister the listener added for a session's file.
	 */
	private HashMap<String, MonitorResourceChangeListener> fMonitorResourceChangeListeners = new HashMap<String, MonitorResourceChangeListener>();
	
	/**
	 * One console shared by all sessions; handleErrorTermination writes step error reports here.
	 */
	private MessageConsole fMessageConsole = new MessageConsole(Messages
			.getString("DEBUG_CONSOLE_TITLE"), //$NON-NLS-1$
			EditorPlugin.getDefault().getImageDescriptor("observation_model")); //$NON-NLS-1$
	private MessageConsoleStream fMsgConsoleStream = fMessageConsole
			.newMessageStream();
	
	/**
	 * Registered for POST_CHANGE events once a debug launch has found the model editor. It warns
	 * the user when the model file being debugged is changed on disk.
	 */
	class MonitorResourceChangeListener implements IResourceChangeListener {
		private IFile fMonitorModelFile = null;
		
		MonitorResourceChangeListener(IFile mmfile) {
			this.fMonitorModelFile = mmfile;
		}
		
		public void resourceChanged(IResourceChangeEvent event) {
			IResourceDelta delta = event.getDelta();
			// findMember returns null when this event does not touch the watched file. Only a
			// CHANGED delta triggers the warning, so added or removed deltas for the path are
			// ignored.
			IResourceDelta deltaContainingFile = delta.findMember(fMonitorModelFile.getFullPath());
			if(deltaContainingFile != null && deltaContainingFile.getKind() == IResourceDelta.CHANGED) {
				handleMonitorResourceChanged();
			}
		}
		
		/**
		 * Scans every session and warns only if one of them has an editor whose file input is the
		 * watched file. The break keeps it to one dialog per resource event even if several
		 * sessions match.
		 */
		private void handleMonitorResourceChanged() {
			Collection<DebugSession> sessions = fDebugSessionMap.values();
			for (DebugSession ds : sessions) {
				if(ds.getEditorPart() != null && ds.getEditorPart().getEditorInput() instanceof IFileEditorInput && 
						((IFileEditorInput)ds.getEditorPart().getEditorInput()).getFile().equals(fMonitorModelFile)) {
					MessageDialog.openWarning(UiUtils.getActiveShell(), Messages.getString("DEBUG_TITLE"), 
							Messages.getMessage("CWMDB0040W", fMonitorModelFile.getName())); //$NON-NLS-1$
					break;
				}
			}
		}
	}
	
	/**
	 * Constructor side effects: it adds and shows the console and subscribes this instance to
	 * debug events. From the first getInstance call onward, handleDebugEvents sees every debug
	 * event in the workbench.
	 */
	private DebugManager() {
		fDebugSessionMap = new HashMap<String, DebugSession>();
		// open console

		IConsoleManager consoleMgr = ConsolePlugin.getDefault()
				.getConsoleManager();
		consoleMgr.addConsoles(new IConsole[] { fMessageConsole });
		
		consoleMgr.showConsoleView(fMessageConsole);

		// Makes the console come forward whenever a step error is printed to it.
		fMsgConsoleStream.setActivateOnWrite(true);
		// Registering here, rather than per launch, keeps one listener for all sessions.
		DebugPlugin.getDefault().addDebugEventListener(this);
	}

	/**
	 * Not synchronized: the first call creates the instance and later calls return the same one.
	 */
	public static DebugManager getInstance() {
		if (sInstance == null) {
			sInstance = new DebugManager();
		}
		return sInstance;
	}

	/**
	 * Launch sequence. The order matters: process and target are attached to the launch first so
	 * the catch block can terminate them. The model is validated before it is loaded and compiled.
	 * start runs before loadProgram because start checks that the server holds no program and may
	 * clear its data. The poll client is started only after the editor and debug tab are set up
	 * and steps are loaded, and the session enters the map after that.
	 */
	public void debug(ILaunch launch, ILaunchConfiguration configuration,
			IProgressMonitor progressMonitor) throws DebugClientException {
		DebugSession session = null;

		try {
			MonitorProcess process = new MonitorProcess(null, launch);
			MonitorModelDebugTarget debugTarget = new MonitorModelDebugTarget(null,
					process);
			// Attaching the target and process before any failing step lets launch.terminate in
			// the catch block clean them up.
			launch.addDebugTarget(debugTarget);
			launch.addProcess(process);
			launch.setSourceLocator(new MonitorSourceLocator());

			// get the monitor model file
			IFile monitorModelFile = getMonitorModelFile(configuration);

			// Validate the monitor model
			validate(monitorModelFile, progressMonitor);

			// Loading happens only after validation has passed, so the compiler and the later code
			// get a model that MonitorServerValidator accepted.
			MonitorType monitor = loadMonitorModel(monitorModelFile);
			session = new DebugSession(monitor, launch);

			// configure the server connection
			configureServerConnection(configuration, session);

			// Example: monitor id "Order" with timestamp "T1" gives key "OrderT1". If that key
			// already has a live session, the launch fails with CWMDB0020E before compiling or
			// talking to the server in start.
			String id = getModelIdentifier(monitor);
			if (fDebugSessionMap.containsKey(id)) {
				String msg = Messages
						.getMessage(
								"CWMDB0020E", new String[] { monitor.getId(), monitor.getTimestamp(), session.getDebugServerConnection().toString() }); //$NON-NLS-1$
				// Setting the session to null keeps the catch block from touching a poll client
				// that this launch never started.
				session = null;
				Logger.log(4, msg);
				throw new DebugClientException(msg);
			}
			
			process.setMonitor(monitor);
			debugTarget.setMonitor(monitor);
			// Starts true and stays true if reading the attribute throws, so a broken
			// configuration still compiles with event-based time.
			boolean useEventBasedTime = true;
			try {
				useEventBasedTime = configuration.getAttribute("LAUNCH_CONFIG_USE_EVENT_BASED_TIME", true); //$NON-NLS-1$
			} catch (CoreException ex2) {
				Logger.log(4, "Could not load the configuration attribute " + //$NON-NLS-1$
						"LAUNCH_CONFIG_USE_EVENT_BASED_TIME" + ". Using event based time as default"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			// Compiling before start means a model that fails to compile never causes server data
			// to be cleared.
			compileMonitorModel(monitor, session, useEventBasedTime);
			
			// Determine whether the server data should be cleared before the program is loaded
			
			boolean clearMonitorData = getClearMonitorDataOption(configuration, 
					session.getDebugServerConnection().getDebugServerHostName() + ":" +  //$NON-NLS-1$
					session.getDebugServerConnection().getDebugServerPort());
			// The host:port string built in the previous statement is used only as the server name
			// in the clear-data prompt.
			start(session, clearMonitorData);
			
			loadProgram(session);
			// The target needs the session before populateThreads, which runs next.
			debugTarget.setDebugSession(session);
			debugTarget.populateThreads();
			
			// Copy into a final variable so the anonymous Runnable below can use the session.
			final DebugSession finalSession = session;
			// syncExec blocks this launch thread until the UI work finishes, so the editor part
			// and debug page are attached before loadMonitorSteps runs below.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					// hook part listeners
					try {
						// A NullPointerException here means there is no active window or page; it
						// is printed and the rest of the UI setup continues.
						PlatformUI.getWorkbench().getActiveWorkbenchWindow()
								.getActivePage().addPartListener(
										DebugManager.this);
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
					
					String targetServerId = null;
					try {
						targetServerId = finalSession.getLaunch().getLaunchConfiguration()
								.getAttribute("LAUNCH_CONFIG_SERVER_ID", ""); //$NON-NLS-1$ //$NON-NLS-2$
						// An empty server id from the configuration becomes null, so the test
						// editor input gets no preset target server.
						if (targetServerId != null && targetServerId.length() == 0) {
							targetServerId = null;
						}
					} catch (CoreException ex2) {
						Logger.log(4,
								"Non-Fatal: Could not preset target server on ITC because unable " //$NON-NLS-1$
								+ "to obtain a target server Id from the launch configuration", ex2); //$NON-NLS-1$
					}
					
					// Check if ITC is already open, if its not open, open it, so that user gets to see parameters. 
					try {
						// The input is marked for debugger mode and the debugger event emitter, so
						// events sent from that editor go to the debug session.
						ITCEditorInput itcEditorInput = new ITCEditorInput(monitorModelFile, monitorModelFile.getLocation().toString(), targetServerId);
						itcEditorInput.setDebuggerMode(true);
						itcEditorInput.setEmmiterType(EventEmitter.EMITTER_EVENT_TYPE.DEBUGGER_EVENT);
						
						boolean isAlreadyOpen = false;
						// findEditors matches by editor id only, so each match's model is compared
						// to avoid opening a second editor for the same model.
						for(IEditorReference ref : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findEditors(itcEditorInput, ITC_EDITOR_ID, IWorkbenchPage.MATCH_ID)) {
							if(ref.getEditorInput() instanceof ITCEditorInput ) {
								ITCEditorInput itcInput = (ITCEditorInput)ref.getEditorInput();
								if(itcInput.getModel().equals(itcEditorInput.getModel())){
									isAlreadyOpen = true;
									break;
								}
							}
						}
						if(!isAlreadyOpen)
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(itcEditorInput, ITC_EDITOR_ID);
					}
					catch(PartInitException ex) {
						//Even if ITC is not opened, its OK, no exception shown to user.
						Logger.log(4, "Failed to open the ITC Editor.", ex); //$NON-NLS-1$
					}
					// May return null when the editor cannot be opened; then the session has no
					// editor, no debug tab and no resource change listener.
					final BusinessMeasuresEditor editorPart = findAndOpenMMEditorPart(monitor);
					finalSession.setEditorPart(editorPart);
					if (editorPart != null) {
						
						// activate MM editor part
						if(!PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor().equals(editorPart))
						{
							// Activation is skipped when this editor is already the active one.
							PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getActivePage().activate(editorPart);
						}
						
						// The debug page becomes a session listener so it is notified when the
						// session's state changes; if the tab could not be added, no listener is
						// registered.
						DebugPage debugPage = addDebugTab(editorPart);
						if(debugPage != null) {
							finalSession.addDebugSessionListener(debugPage);
						}					
						
						// Keyed by full path so terminate can remove exactly this listener when
						// the session ends.
						MonitorResourceChangeListener mrcl = new MonitorResourceChangeListener(monitorModelFile);
						fMonitorResourceChangeListeners.put(monitorModelFile.getFullPath().toString(), mrcl);
						monitorModelFile.getWorkspace().addResourceChangeListener(mrcl, IResourceChangeEvent.POST_CHANGE);
					}
				}
			});

			// Runs after the UI block so the debug page listener registered there is already
			// attached.
			session.loadMonitorSteps();
			
			// Start polling client
			session.getDebugRequestPollClient().start();
			
			// Only after this put can handleDebugEvents, partOpened and partClosed find the
			// session.
			fDebugSessionMap.put(id, session);
			debugTarget.started();
			
			// check to see if we need to display mini-welcome page
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				public void run() {
					HelpUtil.showMiniWelcome();
				}
			});
		} catch (DebugClientException e) {
			// Clearing the request handler before stopping keeps a poll that is still in progress
			// from calling back into this manager for a failed launch.
			if ((session != null)
					&& (session.getDebugRequestPollClient() != null)
					&& (session.getDebugRequestPollClient().isRunning())) {

				session.getDebugRequestPollClient().setRequestHandler(null);
				session.getDebugRequestPollClient().stop();
			}
			try {
				// Any failure while terminating is printed and swallowed, so the original
				// DebugClientException is the one rethrown.
				launch.terminate();
				for (IDebugTarget target : launch.getDebugTargets()) {
					target.terminate();
				}
			} catch (Exception eatThis) {
				eatThis.printStackTrace();
			}
			
			throw e;
		}
	}

	/**
	 * Decides whether server data is cleared before loading. Example outcomes: clear attribute
	 * false gives false; clear true with confirm false gives true; clear true with confirm true
	 * gives the user's answer. Each attribute keeps its initial value (true for clear, false for
	 * confirm) if reading it throws.
	 */
	private boolean getClearMonitorDataOption(
			ILaunchConfiguration configuration,
			String msgServerName) {
		boolean isClearData = true;
		try {
			isClearData = configuration.getAttribute("LAUNCH_CONFIG_CLEAR_DATA", true); //$NON-NLS-1$
		} catch (CoreException e) {
			Logger.log(4, "Could not load the configuration attribute " + //$NON-NLS-1$
					"LAUNCH_CONFIG_CLEAR_DATA" + ". Do not clear data."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if(isClearData) {
			boolean isPromptToClear = false;
			try {
				isPromptToClear = configuration.getAttribute("LAUNCH_CONFIG_CLEAR_CONFIRM", false); //$NON-NLS-1$
			} catch (CoreException e) {
				Logger.log(4, "Could not load the configuration attribute " + //$NON-NLS-1$
						"LAUNCH_CONFIG_CLEAR_CONFIRM" + ". Default to prompt."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if(isPromptToClear) {
				// syncExec blocks until the dialog closes, so isPerformClear already holds the
				// answer when read.
				PromptForClearData promptForClear = new PromptForClearData(msgServerName);
				PlatformUI.getWorkbench().getDisplay().syncExec(promptForClear);
				return promptForClear.isPerformClear();
			}
			else {
				// we will fall back to true as the default if someone deletes
				// the attributes but clear data was set to true
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Sends one instance-delete request with a null argument, then one delete for each of the
	 * INPUT, RETRY and ERROR event queues. The success flag of these responses is not read.
	 */
	private void doClearServerMonitorData(DebugServerConnection conn) 
			throws DebugClientException {
		DeleteMCInstanceRequestResponse deleteIceCubes = 
				new DeleteMCInstanceRequestResponse(null);
		conn.sendRequest(deleteIceCubes);
		
		DeleteQueuedEventsRequestResponse deleteEvents = 
				new DeleteQueuedEventsRequestResponse(MonitorEventQueue.INPUT.toString());
		conn.sendRequest(deleteEvents);
		
		// The same request object is reused by changing its queue name between sends.
		deleteEvents.setQueueName(MonitorEventQueue.RETRY.toString());
		conn.sendRequest(deleteEvents);
		
		deleteEvents.setQueueName(MonitorEventQueue.ERROR.toString());
		conn.sendRequest(deleteEvents);
	}
	
	private MonitorType loadMonitorModel(IFile monitorModelFile)
			throws DebugClientException {
		MonitorType monitor;
		// Load the model into the resource set
		MmResourceFactoryImpl factory = new MmResourceFactoryImpl();
		// The resource URI is built from the file's workspace path and encoded as a platform
		// resource URI.
		Resource mmres = factory.createResource(URIAdapterUtil
				.encodePlatformResourceURI(monitorModelFile.getFullPath()
						.toString()));
		try {
			mmres.load(null);
			// Expects the first root object of the loaded resource to be the DocumentRoot; the
			// monitor is taken from it.
			DocumentRoot docRoot = (DocumentRoot) mmres.getContents().get(0);
			monitor = docRoot.getMonitor();
		} catch (IOException e) {
			Logger
					.log(
							4,
							"Failed to load the monitor model from file " + monitorModelFile, e); //$NON-NLS-1$
			// Load failures are logged and rethrown as DebugClientException so debug's catch block
			// shuts the launch down.
			throw new DebugClientException(e);
		}
		return monitor;
	}
	
	/**
	 * Uploads the compiled ICE program and fails with CWMDB0060E when the server reports failure.
	 * It then uploads each user-defined function jar the resolver finds, followed by that jar's
	 * dependencies.
	 */
	private void loadProgram(DebugSession session) throws DebugClientException {
		// perform server program loading
		PutProgramRequestResponse loadProgram = new PutProgramRequestResponse(
				session.getIceProgram());
		// Must run after start, which checked that the server held no program.
		session.getDebugServerConnection().sendRequest(loadProgram);

		if (!loadProgram.isSuccess()) {
			throw new DebugClientException(Messages
					.getMessage("CWMDB0060E", loadProgram.getErrorMessage())); //$NON-NLS-1$
		}
		
		// load the user defined function libraries
		IXPathFunctionLocationResolver jarResolver = new MonitorXPathFunctionLocationResolver(); 
		Set<IXPathFunctionLocationResolver.UDFClasspath> classpathSet = jarResolver.resolveJars(session.getMonitor());
		for (IXPathFunctionLocationResolver.UDFClasspath cp : classpathSet) {
			// Entries without a classpath are skipped entirely, dependencies included.
			if(cp.getClasspath() == null) {
				continue;
			}
			
			this.putFunctionLibrary(cp.getClassNames(), cp.getClasspath(), session);

			// load any dependencies that exist
			if(cp.getClasspathDependencies() != null && !cp.getClasspathDependencies().isEmpty()) {
				// Dependencies are sent with null class names, so putFunctionLibrary builds them
				// with the name-only constructor.
				for(URI dependUri : cp.getClasspathDependencies()) {
					this.putFunctionLibrary(null, dependUri, session);
				}
			}
		}
	}
	
	/**
	 * Turns the library URI into an absolute local file path and wraps it in an
	 * XPathFunctionLibrary. It sends the library's string form to the server; the response's
	 * success flag is not checked.
	 */
	private void putFunctionLibrary(Set<String> classNames, URI libraryUri, DebugSession session) throws DebugClientException {
		String libraryName = URIAdapterUtil.toFile(libraryUri).getAbsolutePath();
		// With class names, the library is built from the path plus the names copied into an
		// array; without them, from the path alone.
		XPathFunctionLibrary xpFuncLib = (classNames == null) ? new XPathFunctionLibrary(libraryName)
				: new XPathFunctionLibrary(libraryName, classNames.toArray(new String[0]));
		PutFunctionLibraryRequestResponse putFuncLib = 
			new PutFunctionLibraryRequestResponse(xpFuncLib.toString(), "null"); //$NON-NLS-1$
		session.getDebugServerConnection().sendRequest(putFuncLib);
	}
	
	/**
	 * Runs the server validator over a one-element list holding the model file. Any reported error
	 * aborts the launch with CWMDB0030E naming the file.
	 */
	private void validate(IFile monitorModelFile,
			IProgressMonitor progressMonitor) throws DebugClientException {
		// Validate the monitor model
		SimpleValidationErrorReporter errorReporter = new SimpleValidationErrorReporter();
		MonitorServerValidator validator = new MonitorServerValidator();

		// create a file list
		ArrayList mmfileList = new ArrayList();
		mmfileList.add(monitorModelFile);

		// validate the monitor model
		validator.validate(mmfileList, errorReporter, progressMonitor);
		
		// if there are any errors, abort startup
		if (errorReporter.hasErrors()) {
			DebugClientException e = new DebugClientException(Messages.getMessage(
					"CWMDB0030E", monitorModelFile.getName())); //$NON-NLS-1$
			Logger.log(4, e.getMessage());
			throw e;
		}
	}

	/**
	 * Resolves the model's full path from the launch configuration to a workspace file. A file
	 * that does not exist fails with CWMDB0010E. A CoreException from reading the configuration is
	 * logged and wrapped.
	 */
	private IFile getMonitorModelFile(ILaunchConfiguration configuration)
			throws DebugClientException {
		IFile mmFile = null;
		try {
			String filepath = LaunchConfigurationHelper.getMonitorModelFullPath(configuration);
			mmFile = ResourcesPlugin.getWorkspace().getRoot().getFile(
					new Path(filepath));

			if ((mmFile == null) || !mmFile.exists()) {
				DebugClientException e = new DebugClientException(Messages
						.getMessage("CWMDB0010E", mmFile.getFullPath())); //$NON-NLS-1$
				Logger.log(4, e.getMessage());
				throw e;
			}
		} catch (CoreException e) {
			// could not get project name or filename
			Logger
					.log(
							4,
							"Could not get the project name or the MM file name from the launch configuration", e); //$NON-NLS-1$
			throw new DebugClientException(e);
		}
		return mmFile;

	}

	/**
	 * Compiles the model file into a resource set and picks out three results by URI suffix: the
	 * m2i mapping, the ICE program and the XSD types. They are stored on the session together. Any
	 * kind that is not produced stays null. If the model's resource does not map to an existing
	 * workspace file, nothing is compiled and the session's compiled model is not set.
	 */
	private void compileMonitorModel(MonitorType monitor,
			DebugSession session, boolean useEventBasedTime) throws DebugClientException {
		try {
			M2i m2i = null;
			Ice ice = null;
			XSDSchema types = null;

			IFile mmFile = getMonitorModelFile(monitor);

			if (mmFile != null) {
				List<IFile> mmList = new ArrayList<IFile>();
				mmList.add(mmFile);
				
				MmToIceCompilerOptions compilerOptions = 
					new MmToIceCompilerOptions(MmPersistentFieldNamesGeneratorImpl.INSTANCE, 
							useEventBasedTime, true);

				ResourceSet rs = (new MmToIceCompiler(compilerOptions)).compile(mmList);
				
				for (Resource r : rs.getResources()) {
					// Suffix checks go in order m2i, ice, xsd, so a URI like "x.m2i" is handled by
					// the first branch and "x.ice" by the second.
					if (r.getURI().toString().endsWith("m2i")) { //$NON-NLS-1$
						// Breakpoints are reconciled against the newly compiled mapping before it
						// is stored, so stale breakpoints are gone before stepping starts.
						updateBreakpointMarkers(r);
						m2i = ((com.ibm.wbimonitor.xml.ice.m2i.DocumentRoot) r
								.getContents().get(0)).getM2i();
					} else if (r.getURI().toString().endsWith("ice")) { //$NON-NLS-1$
						ice = ((com.ibm.wbimonitor.xml.ice.DocumentRoot) r
								.getContents().get(0)).getIce();
					} else if (r.getURI().toString().endsWith("xsd") && r instanceof XSDResourceImpl) {  //$NON-NLS-1$
						// There should only be 1 xsd file in the
						// compiled model
						types = ((XSDResourceImpl)r).getSchema();
					}
				}
				
				// The three compiled parts are set in one call, so the session receives them
				// together.
				session.setCompiledModel(m2i, ice, types);
			}
		} catch (MmToIceCompilerException e) {
			Logger
					.log(
							4,
							"An error occurred while compiling the monitor model into an ICE format.", e); //$NON-NLS-1$
			throw new DebugClientException(e);
		}
	}
	/**
	 * Reconciles statement breakpoint markers on the compiled m2i file with the new compilation. A
	 * breakpoint whose step no longer resolves is removed. A breakpoint whose ICE object resolves
	 * but is not one of the step's ICE references is also removed. The rest get refreshed
	 * descriptions.
	 */
	private void updateBreakpointMarkers(Resource r) {
		IFile m2iFile = URIAdapterUtil.toIFile(r.getURI());
		if((m2iFile != null) && (m2iFile.exists())) {
			CoreException ex = null;
			try {
				// Marker subtypes are excluded, and only markers on this file or its direct
				// children are returned.
				IMarker[] markers = m2iFile.findMarkers("com.ibm.wbimonitor.xml.editor.debug.monitorModelStatementBreakpointMarker", false, IResource.DEPTH_ONE); //$NON-NLS-1$
				
				IBreakpointManager bm = DebugPlugin.getDefault().getBreakpointManager();
				
				for(IMarker m : markers) {
					IBreakpoint b = bm.getBreakpoint(m);
					
					if((b != null) && (b instanceof IStatementBreakpoint)) {
						IStatementBreakpoint bp = (IStatementBreakpoint)b;
						// With loadOnDemand false, the URI is resolved only against resources
						// already in the compiled resource set.
						EObject step = r.getResourceSet().getEObject(URI.createURI(bp.getStepUri()), false);
						if(step == null) {
							bm.removeBreakpoint(bp, true);
							Logger.log(1, "Removing breakpoint " + BreakpointHelper.getStatementBreakpointDescription(bp)); //$NON-NLS-1$
						}
						else {
							MmStep mmstep = (MmStep)step;
							EObject ice = r.getResourceSet().getEObject(URI.createURI(bp.getIceUri()), false);
							// A breakpoint whose ICE URI does not resolve is kept and only has its
							// description updated.
							if((ice == null) || mmstep.getIceRefs().contains(ice)) {
								BreakpointHelper.updateStatementBreakpointDescription(bp, mmstep, ice);
							}
							else {
								bm.removeBreakpoint(bp, true);
								Logger.log(1, "Removing breakpoint " + BreakpointHelper.getStatementBreakpointDescription(bp)); //$NON-NLS-1$
							}
						}
					}
				}
			}
			catch(CoreException e) {
				// The first CoreException ends the loop; markers after it are left as they were,
				// and the error is logged below.
				ex = e;
			}
			if(ex != null) {
				Logger.log(4, "An error occurred while updating the breakpoint markers for " + m2iFile.getFullPath(), ex); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Prepares the server for a new session in order: probe the connection, refuse if a program is
	 * already loaded, optionally clear data, then create the poll client. The poll client is
	 * created and given this manager as handler but not started; debug starts it later.
	 */
	private void start(DebugSession session, boolean clearMonitorData) 
			throws DebugClientException {
		DebugServerConnection dsp = session.getDebugServerConnection();
		
		testServerConnect(dsp);

		// Make sure the server does not already hold a program
		validateServerReady(dsp);
		   
		if (clearMonitorData) {
			doClearServerMonitorData(dsp);
		}
		
		session.setDebugRequestPollClient(new DebugRequestPollClient(session,
				this, new GetNewDebugExecutionRequestResponse()));
		session.getDebugRequestPollClient().setRequestHandler(this);
	}
	
	/**
	 * Uses an input queue size request only as a reachability probe. Both a thrown exception and
	 * an unsuccessful response become CWMDB0050E naming host:port.
	 */
	private void testServerConnect(DebugServerConnection conn) 
			throws DebugClientException {		  
		GetInputQueueSizeRequestResponse test = 
				new GetInputQueueSizeRequestResponse();
		try {
			conn.sendRequest(test);
		} catch (DebugClientException e) {
			throw new DebugClientException(Messages.getMessage(
					"CWMDB0050E", 
					conn.getDebugServerHostName() + ":" + //$NON-NLS-1$
					conn.getDebugServerPort()), e);
		}
		if (!test.isSuccess()) {
			throw new DebugClientException(Messages.getMessage(
					"CWMDB0050E", 
					conn.getDebugServerHostName() + ":" + //$NON-NLS-1$
					conn.getDebugServerPort()));
		}
	}
	
	/**
	 * Builds a connection from the configured host, port and context path and stores it on the
	 * session. A bad port number, a CoreException or any other exception is logged and rethrown as
	 * CWMDB0070E.
	 */
	private DebugServerConnection configureServerConnection(
			ILaunchConfiguration configuration, DebugSession session) throws DebugClientException {
		try {

			String serverAddr = LaunchConfigurationHelper.getServerHostName(configuration);
			int serverPort = LaunchConfigurationHelper.getServerPortNumber(configuration);
			String contextPath = LaunchConfigurationHelper.getServerContextPath(configuration);

			DebugServerConnection dsp = DebugServerConnection.createInstance(serverAddr, serverPort, contextPath);
			session.setDebugServerConnection(dsp);
			return dsp;
		} catch (NumberFormatException e) {
			Exception ex = new Exception(Messages
					.getString("DEBUG_NO_VALID_WTE")); //$NON-NLS-1$
			Logger.log(4,
					"An error occurred trying to get the server port number", e); //$NON-NLS-1$
			throw new DebugClientException(Messages
					.getMessage("CWMDB0070E", //$NON-NLS-1$
							Messages
									.getString("DEBUG_LAUNCH_MONITOR_MODEL")), //$NON-NLS-1$
					ex);
		} catch (CoreException e) {
			Logger
					.log(
							4,
							"An error occurred trying to get the launch configuration attributes", e); //$NON-NLS-1$
			throw new DebugClientException(Messages
					.getMessage("CWMDB0070E", //$NON-NLS-1$
							Messages
									.getString("DEBUG_LAUNCH_MONITOR_MODEL")), //$NON-NLS-1$
					e);
		} catch (Exception e) {
			Logger
					.log(
							4,
							"An error occurred trying to get the launch configuration attributes", e); //$NON-NLS-1$
			throw new DebugClientException(Messages
					.getMessage("CWMDB0070E", //$NON-NLS-1$
							Messages
									.getString("DEBUG_LAUNCH_MONITOR_MODEL")), //$NON-NLS-1$
					e);
		}
	}
	
	/**
	 * Fails with CWMDB0090E only when the server answers successfully with a non-empty program. A
	 * failed request or an empty program lets startup continue.
	 */
	private void validateServerReady(DebugServerConnection server) throws DebugClientException {
		// Check to see if the server is already loaded with a program			
		GetProgramRequestResponse checkProgramRequest = new GetProgramRequestResponse();
		server.sendRequest(checkProgramRequest);

		if (checkProgramRequest.isSuccess() && (checkProgramRequest.getProgram() != null) && (checkProgramRequest.getProgram().length() > 0)) {
			// The server already contains a program which must be stopped.
			throw new DebugClientException(Messages.getMessage(
					"CWMDB0090E")); //$NON-NLS-1$
		}
	}

	/**
	 * Maps the model's resource URI to a workspace file, returning null when there is no mapping
	 * or the file does not exist.
	 */
	private IFile getMonitorModelFile(MonitorType monitor) {
		URI mmURI = monitor.eResource().getURI();
		IFile mmFile = URIAdapterUtil.toIFile(mmURI);
		if((mmFile != null) && (mmFile.exists())) {
			return mmFile;
		}
		else {
			return null;
		}
	}

	/**
	 * Routes debug events to sessions by the monitor model of the event source. Step into, over
	 * and return run synchronously on the firing thread and terminate the target and launch if
	 * stepping fails. A thread resume schedules a background ResumeJob. Process termination tears
	 * the session down. Model-specific events with detail 0 are forwarded to the server as events.
	 * Events whose model has no live session are skipped.
	 */
	public void handleDebugEvents(DebugEvent[] events) {
		for (int i = 0; i < events.length; i++) {
			// Only resume events whose source is a stack frame count as step requests; the frame's
			// debug target supplies the monitor model.
			if (events[i].getKind() == DebugEvent.RESUME
					&& events[i].getDetail() == DebugEvent.STEP_INTO
					&& events[i].getSource() instanceof MonitoringContextInstanceStackFrame) {
				MonitorType monitor = 
					((MonitorModelDebugTarget) 
							((MonitoringContextInstanceStackFrame) events[i]
							     .getSource()).getDebugTarget()).getMonitorModel();
				String id = getModelIdentifier(monitor);
				DebugSession session = fDebugSessionMap.get(id);
				if(session==null) {
					continue;
				}
				
				try {
					handleStepRequest(session);
				} catch (DebugClientException e) {
					Logger.log(4, "Exception while handling Step Into request.  Terminating session", e); //$NON-NLS-1$
					// Terminating both the target and the launch ends the session; the resulting
					// process TERMINATE event then reaches the teardown branch below.
					try {
					((MonitorModelDebugTarget) 
							((MonitoringContextInstanceStackFrame) events[i]
							     .getSource()).getDebugTarget()).terminate();
					((MonitorModelDebugTarget) 
							((MonitoringContextInstanceStackFrame) events[i]
							     .getSource()).getDebugTarget()).getLaunch().terminate();
					}
					catch(DebugException ex) {
						Logger.log(4, "Failed to terminate the launch", e);					 //$NON-NLS-1$
					}
				}
			} else if (events[i].getKind() == DebugEvent.RESUME
					&& events[i].getDetail() == DebugEvent.STEP_OVER
					&& events[i].getSource() instanceof MonitoringContextInstanceStackFrame) {
				
				MonitorType monitor = ((MonitorModelDebugTarget) ((MonitoringContextInstanceStackFrame) events[i]
								.getSource()).getDebugTarget()).getMonitorModel();
				String id = getModelIdentifier(monitor);
				DebugSession session = fDebugSessionMap.get(id);
				
				if(session==null) {
					continue;
				}
				
				try {
					handleStepOverRequest(session);
				} catch (DebugClientException e) {
					Logger
							.log(
									4,
									"Exception while handling Step Over request.  Terminating session", e); //$NON-NLS-1$
					try {
						((MonitorModelDebugTarget) 
								((MonitoringContextInstanceStackFrame) events[i]
								     .getSource()).getDebugTarget()).terminate();
						((MonitorModelDebugTarget) 
								((MonitoringContextInstanceStackFrame) events[i]
								     .getSource()).getDebugTarget()).getLaunch().terminate();
					}
					catch(DebugException ex) {
						Logger.log(4, "Failed to terminate the launch", e);					 //$NON-NLS-1$						
					}
					
				}
			} else if (events[i].getKind() == DebugEvent.RESUME
					&& events[i].getDetail() == DebugEvent.STEP_RETURN
					&& events[i].getSource() instanceof MonitoringContextInstanceStackFrame) {
				MonitorType monitor = 
					((MonitorModelDebugTarget) 
							((MonitoringContextInstanceStackFrame) events[i]
							     .getSource()).getDebugTarget()).getMonitorModel();
				String id = getModelIdentifier(monitor);
				DebugSession session = fDebugSessionMap.get(id);
				
				if(session==null) {
					continue;
				}
				
				try {
					handleStepReturnRequest(session);
				} catch (DebugClientException e) {
					Logger
							.log(
									4,
									"Exception while handling Step Return request.  Terminating session", e); //$NON-NLS-1$
					try {
						((MonitorModelDebugTarget) 
								((MonitoringContextInstanceStackFrame) events[i]
								     .getSource()).getDebugTarget()).terminate();
						((MonitorModelDebugTarget) 
								((MonitoringContextInstanceStackFrame) events[i]
								     .getSource()).getDebugTarget()).getLaunch().terminate();
					}
					catch(DebugException ex) {
						Logger.log(4, "Failed to terminate the launch", e);					 //$NON-NLS-1$
					}
				}
			}
			 else if (events[i].getKind() == DebugEvent.RESUME
						&& events[i].getDetail() == DebugEvent.CLIENT_REQUEST
						&& events[i].getSource() instanceof MonitoringContextThread) {
					MonitorType monitor = 
						((MonitorModelDebugTarget) 
								((MonitoringContextThread) events[i]
								     .getSource()).getDebugTarget()).getMonitorModel();
					
					
					String id = getModelIdentifier(monitor);
					DebugSession session = fDebugSessionMap.get(id);
					
					if(session != null) {
						// Jobs belong to the session family through ResumeJob.belongsTo, so a
						// second resume is ignored while one is still running for this session.
						if(Job.getJobManager().find(session).length == 0) {
							ResumeJob resumeJob = null;
							resumeJob = new ResumeJob(session);
							resumeJob.schedule();
						}
						
												
					} else {
						continue;
					}
			 }
			else if (events[i].getKind() == DebugEvent.TERMINATE
					&& events[i].getSource() instanceof MonitorProcess) {
				MonitorType monitor = 
					((MonitorProcess)events[i].getSource()).getMonitor();
				if(monitor != null) {
					String id = getModelIdentifier(monitor);
					DebugSession session = fDebugSessionMap.get(id);
					if(session != null) {
						// The isTerminated check keeps a repeated TERMINATE event from sending a
						// second delete to the server.
						if(!session.isTerminated()) {
							try {
								terminate(session);
							} catch (DebugClientException e) {
								Logger.log(4, "Exception while terminating the debug session", e); //$NON-NLS-1$
							}
							if(session.getEditorPart() != null) {
								IFormPage debugPage = 
									session.getEditorPart().findPage("MM_DEBUG_PAGE_ID"); //$NON-NLS-1$
								if(debugPage!= null) {					
									// The page index is read before syncExec so the Runnable
									// removes the page found here and then returns to the business
									// measures page.
									final int index = debugPage.getIndex();
									PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
										public void run() {
											session.getEditorPart().removePage(index);
											session.getEditorPart().setActivePage("BUSINESS_MEASURES_PAGE"); //$NON-NLS-1$
										}
									});
								}
							}
							// The session leaves the map even when terminate threw, because that
							// exception is caught and logged above.
							fDebugSessionMap.remove(id);
						}
					}
				}
				((MonitorProcess)events[i].getSource()).getLaunch().getLaunchConfiguration();
			} 
			else if(events[i].getKind() == DebugEvent.MODEL_SPECIFIC) {
				// Check for event time from tick and send to the server.
				if(events[i].getDetail() == 0) {
						
					// Debugger client only sends command to resource that is MonitorType
					EObject source = (EObject)events[i].getSource();
					// The source is cast to EObject, and its monitor is looked up; sources with no
					// monitor are ignored.
					MonitorType monitor = DebugUtils.getMonitorType(source);
					
					if(monitor != null) {
						String id = getModelIdentifier(monitor);
					
						DebugSession session = fDebugSessionMap.get(id);
											
						if(session != null) {
							// The event's data is taken as the serialized event text and enqueued
							// on the server for this session.
							try {
								// Send the current event time to the server.
								sendEvent(session, (String)(events[i].getData()));
							} catch (DebugClientException e) {
								Logger.log(4, "Failed to emit the time check event", e); //$NON-NLS-1$
							}
						}
					}	
				}
			}
		}
	}

	/**
	 * Enqueues one serialized event on the server's input queue; the response's success flag is
	 * not checked.
	 */
	private void sendEvent(DebugSession session, String event) throws DebugClientException {
		PutEnqueueEventRequestResponse ereq = new PutEnqueueEventRequestResponse(event);
		session.getDebugServerConnection().sendRequest(ereq);
	}
	
	/**
	 * Background job for a thread resume: it steps the server until a stop condition and then
	 * suspends or resumes the target. If stepping fails, it terminates the launch and target and
	 * reports an ERROR status. The job name is the model identifier.
	 */
	public class ResumeJob extends Job {
		private DebugSession fSession = null;

		public ResumeJob(DebugSession session) {
			super(getModelIdentifier(session.getMonitor()));
			fSession = session;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(IProgressMonitor monitor) {
			try {
				handleResume(fSession, monitor);
			} catch (DebugClientException e) {
				try {
					fSession.getLaunch().terminate();
					fSession.getLaunch().getDebugTarget().terminate();
				} catch (DebugException e2) {
					Logger.log(4, "Failed to terminate the debug session upon occurrence of an exception", e2); //$NON-NLS-1$
				}
					
				return new Status(Status.ERROR, "com.ibm.wbimonitor.xml.editor.debug", 0, e //$NON-NLS-1$
						.getLocalizedMessage(), e);
			}
			return Status.OK_STATUS;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.jobs.Job#belongsTo(java.lang.Object)
		 */
		public boolean belongsTo(Object family) {
			// Identity comparison, so Job.getJobManager().find(session) and cancel(session) match
			// only jobs created for that exact session object.
			if (family == fSession) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Tears a session down in order: cancel its resume jobs, unregister the model file listener,
	 * stop polling, then ask the server to delete the program. For monitor id "Order" the deleted
	 * program is "Order_ice". It fails if the server reports failure or returns any error message.
	 */
	private void terminate(DebugSession session) throws DebugClientException {
		// Stop any resume jobs
		Job.getJobManager().cancel(session);
		
		// Remove the MM change listener
		IFile mmFile = URIAdapterUtil.toIFile(session.getMonitor().eResource().getURI());
		// The listener is looked up by the same full-path key that debug used to store it.
		if(mmFile != null) {
			String mmpath = mmFile.getFullPath().toString();
			if(fMonitorResourceChangeListeners.containsKey(mmpath)) {
				mmFile.getWorkspace().removeResourceChangeListener(fMonitorResourceChangeListeners.get(mmpath));
				fMonitorResourceChangeListeners.remove(mmpath);
			}
		}
		
		// Shut down polling
		if ((session.getDebugRequestPollClient() != null)
				&& (session.getDebugRequestPollClient().isRunning())) {
			session.getDebugRequestPollClient().stop();
		}
				
		// Send the disconnect message to the server to clean up the compiled program
		DeleteProgramRequestResponse req = 
			new DeleteProgramRequestResponse(session.getMonitor().getId() + _ICE_SUFFIX);
		session.getDebugServerConnection().sendRequest(req);
		
		// A successful response that still carries an error message is treated as a failure.
		if (!req.isSuccess() || (req.getErrorMessage() != null)) {
			DebugClientException e = new DebugClientException(
					"An error occurred while trying to disconnect from server.  Server response: " + req.getErrorMessage()); //$NON-NLS-1$
			Logger.log(4, e.getMessage(), e);
			throw e;
		}
	}

	/**
	 * Looks for an open editor in the active page whose file input is the model file and restores
	 * it if needed. If none is found, it opens one with the workbench's default editor for the
	 * file's path. A PartInitException gives null.
	 */
	private BusinessMeasuresEditor findAndOpenMMEditorPart(MonitorType monitor) {
		BusinessMeasuresEditor returnEditor = null;

		try {
			IWorkbenchPage activePage = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage();

			IEditorReference[] edRefs = activePage.getEditorReferences();
			for (int i = 0; i < edRefs.length; i++) {
				IEditorInput input = edRefs[i].getEditorInput();
				if (input instanceof FileEditorInput) {
					if (((FileEditorInput) input).getFile().equals(
							getMonitorModelFile(monitor))) {
						// getEditor(true) restores an editor that is only referenced, so a match
						// in a lazily restored tab is still found.
						IEditorPart editorPart = edRefs[i].getEditor(true);
						if (editorPart instanceof BusinessMeasuresEditor) {
							returnEditor = (BusinessMeasuresEditor) editorPart;
							break;
						}
					}
				}
			}
			// The opened editor is cast to BusinessMeasuresEditor, so the registry's default
			// editor for the file must be that editor type.
			if (returnEditor == null) {
				returnEditor = (BusinessMeasuresEditor) activePage
						.openEditor(new FileEditorInput(
								getMonitorModelFile(monitor)), 
						PlatformUI.getWorkbench().getEditorRegistry()
								.getDefaultEditor(
										getMonitorModelFile(monitor)
												.getFullPath().toString())
								.getId());
			}

		} catch (PartInitException e) {
			Logger
					.log(
							4,
							"An error occurred while looking for the Monitor Model Editor window to debug", e); //$NON-NLS-1$
			return null;
		}
		return returnEditor;
	}

	/**
	 * Adds a new debug page to the editor and makes it the active page. It returns null when the
	 * page cannot be created, and callers then skip registering it as a session listener.
	 */
	private DebugPage addDebugTab(BusinessMeasuresEditor editorPart) {
		try {
			DebugPage debugPage = new DebugPage(editorPart);
			editorPart.addPage(debugPage);
            editorPart.setActivePage(debugPage.getId());
			return debugPage;
		} catch (PartInitException e) {
			Logger
					.log(
							4,
							"An error occurred while adding the 'debug' tab to the Monitor Model Editor.", e); //$NON-NLS-1$
			return null;
		}
	}

	public void partActivated(IWorkbenchPart part) {
	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	/**
	 * When a model editor closes during a session, the session keeps running but loses its editor
	 * and its debug page listener. The key comes from the editor's own model, so it must match the
	 * model id and timestamp of the launch.
	 */
	public void partClosed(IWorkbenchPart part) {
		if (part instanceof BusinessMeasuresEditor) {
			BusinessMeasuresEditor editorPart = (BusinessMeasuresEditor) part;
			MMEEditingDomain ed = (MMEEditingDomain) editorPart
					.getEditingDomain();
			String id = getModelIdentifier(ed.getDocumentRoot().getMonitor());

			if (fDebugSessionMap.containsKey(id)) {
				DebugSession debugSession = fDebugSessionMap.get(id);
				// Clearing the editor part keeps the TERMINATE branch and the resource listener
				// from using a closed editor.
				debugSession.setEditorPart(null);
				DebugPage page = (DebugPage) editorPart
						.findPage("MM_DEBUG_PAGE_ID"); //$NON-NLS-1$
				debugSession.removeDebugSessionListener(page);
			}
		}

	}

	public void partDeactivated(IWorkbenchPart part) {
	}

	/**
	 * Reopening a model editor for a live session gives it a fresh debug tab. It registers the tab
	 * as a listener and reloads the steps so the new tab starts with the current state.
	 */
	public void partOpened(IWorkbenchPart part) {
		if (part instanceof BusinessMeasuresEditor) {
			BusinessMeasuresEditor editorPart = (BusinessMeasuresEditor) part;
			MMEEditingDomain ed = (MMEEditingDomain) editorPart
					.getEditingDomain();
			String id = getModelIdentifier(ed.getDocumentRoot().getMonitor());

			if (fDebugSessionMap.containsKey(id)) {
				DebugSession debugSession = fDebugSessionMap.get(id);
				debugSession
						.setEditorPart((BusinessMeasuresEditor) part);
				DebugPage debugPage = addDebugTab(((BusinessMeasuresEditor) part));
				if(debugPage != null) {
					debugSession.addDebugSessionListener(debugPage);
					// Steps are reloaded only when the tab was added, since the tab is the
					// listener that displays them.
					debugSession.loadMonitorSteps();
				}
			}
		}
	}

	/**
	 * Session map key: id and timestamp joined with no separator, e.g. "Order" and "T1" give
	 * "OrderT1".
	 */
	private String getModelIdentifier(MonitorType monitor) {
		return getModelIdentifier(monitor.getId(), monitor.getTimestamp());
	}

	private String getModelIdentifier(String monitorId, String timestamp) {
		return monitorId + timestamp;
	}

	/**
	 * Step into: records the current named model element as the last target unless the current
	 * step is a closing step. It then runs one macro step and suspends or resumes the target.
	 */
	private void handleStepRequest(DebugSession session) throws DebugClientException {	
		if(!DebugUtils.isClosingStep((session.getCurrentStatement()).getMonitorModelStep())) {
			session.setLastTargetMonitorModelElement(DebugUtils.getNamedElement((session.getCurrentStatement()).getMonitorModelStep()));
		}
		
		stepMacro(session);
		suspend(session);
	}

	/**
	 * If the server's execution has finished, polling is restarted and the target resumed so the
	 * next execution can be picked up. Otherwise the target is suspended at the new statement. A
	 * DebugException is logged and rethrown as DebugClientException.
	 */
	private void suspend(DebugSession session) throws DebugClientException {
		try {
			if(session.getExecutionState().hasTerminated()) {
				// Restart polling and resume execution if the debug session was terminated in the server
				session.getDebugRequestPollClient().start();
				session.getLaunch().getDebugTarget().resume();
			}
			else {
				session.getLaunch().getDebugTarget().suspend();
			}
		} catch (DebugException e) {
			Logger.log(4, e.getLocalizedMessage(), e);
			throw new DebugClientException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Step over with no current model step returns at once, without suspending. An OnEvent steps
	 * past the event filter and a FanOut runs one macro step. Any other statement runs until
	 * execution leaves the current step's subtree.
	 */
	private void handleStepOverRequest(DebugSession session) throws DebugClientException {
		
		MmStep curStep = (session.getCurrentStatement()).getMonitorModelStep();
		
		if(curStep == null) {
			return;
		}
		
		if((session.getCurrentStatement()).getIceStatement() instanceof OnEvent) {
			stepEvalFilter(session);
		}
		else if ((session.getCurrentStatement()).getIceStatement() instanceof FanOut) {
			stepMacro(session);
		}
		else {
			if(!DebugUtils.isClosingStep((session.getCurrentStatement()).getMonitorModelStep())) {
				session.setLastTargetMonitorModelElement((DebugUtils.getNamedElement(curStep)));
			}			
			stepOutOfSubTree(session, curStep);
		}
		
		suspend(session);
	}

	/**
	 * Step return leaves the parent step's subtree when the current step sits inside another
	 * MmStep, otherwise the current step's own subtree. The target is suspended or resumed even
	 * when there is no current step.
	 */
	private void handleStepReturnRequest(DebugSession session) throws DebugClientException  {
		
		MmStep curStep = (session.getCurrentStatement()).getMonitorModelStep();
		if (curStep != null) {
			if((curStep.eContainer() instanceof MmStep)) {
				stepOutOfSubTree(session, (MmStep)curStep.eContainer());
			}
			else {
				stepOutOfSubTree(session, curStep);
			}
		}
		
		suspend(session);
	}

	/**
	 * Runs the resume loop and then suspends the target, or resumes it if the server execution has
	 * finished.
	 */
	private void handleResume(DebugSession session, IProgressMonitor monitor) throws DebugClientException {
		resume(session, monitor);

		suspend(session);
	}

	/**
	 * Fetches the current monitoring context instance as XML, trims it, and parses the UTF-8 bytes
	 * into a DOM stored as the session's variables document. An unsuccessful response leaves the
	 * stored document unchanged.
	 */
	private void refreshInstanceValues(DebugSession session)
			throws DebugClientException, UnsupportedEncodingException,
			SAXException, IOException, ParserConfigurationException {
		GetCurrentMCInstanceRequestResponse getCurMC = 
				new GetCurrentMCInstanceRequestResponse();
		session.getDebugServerConnection().sendRequest(getCurMC);

		if (getCurMC.isSuccess()) {
			String curMC = getCurMC.getCurrentMCInstance();

			ByteArrayInputStream bais = new ByteArrayInputStream(curMC.trim()
					.getBytes("UTF-8")); //$NON-NLS-1$
			DocumentBuilderFactoryImpl factory = new DocumentBuilderFactoryImpl();
			// do not resolve external entities in the server response
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			DocumentBuilder builder = factory.newDocumentBuilder();
			
			Document doc = builder.parse(bais);
			session.setVariablesDocument(doc);
		}
	}
	
	/**
	 * One server step: posts the serialized execution state and replaces it with the state the
	 * server returns, after checking that state for an error termination. It returns true when the
	 * server accepted the step; on failure the session state is left as it was and false is
	 * returned.
	 */
	private boolean step(DebugSession session) throws DebugClientException {
		// post execution state to the server and receive executionState in return
		PostStepRequestResponse putNextStep = 
				new PostStepRequestResponse((session.getExecutionState()).toString());
		session.getDebugServerConnection().sendRequest(putNextStep);
		
		if(putNextStep.isSuccess()) {
			String executionState = putNextStep.getExecutionState();
			 
			// Called before setExecutionState, so the error report still describes the statement
			// that was just executed.
			Execution exec = this.handleErrorTermination(session, executionState);
			session.setExecutionState(exec);
			return true;
		}
		return false;
	}
	/**
	 * Parses the returned state. When it has terminated with an error message, it builds a report
	 * with the error code and message, the statement that was running, the execution state and the
	 * instance data. It writes the report to the console and the log and fires a model-specific
	 * debug event with detail 2 and the session as data. The parsed state is returned in every
	 * case.
	 */
	private Execution handleErrorTermination(DebugSession session, 
			String newExecutionState) throws DebugClientException {
		// Check the new execution state to find out if the step caused an error.  If it did, the state will
		// include an error code, error message and "diagnostic info" (the serialized input event).
		Execution newState = new Execution(newExecutionState);
		if(newState.hasTerminated() && (newState.getErrorMessage() != null)) {
			// The session still holds the previous state here, so this is the statement that
			// failed.
			ExecutionStatement errStmt = session.getCurrentStatement();
			String statementText = errStmt.getDisplayText();
			
			String diagnosticInfo = newState.getDiagnosticInfo();
			
			StringWriter msgWriter = new StringWriter();
			PrintWriter pw = new PrintWriter(msgWriter);
			// First line format is code:message, for example code "E1" and message "bad" give
			// "E1:bad".
			pw.println(newState.getErrorCode() + ":" + newState.getErrorMessage() + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
			pw.println(Messages.getString("DEBUG_STEP_STEP") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
			// With statement number 7 the prefix is "[7] "; with no number it is empty.
			String stmtNoPrefix = session.getExecutionState().getStatementNumber() != null ?
					"[" + session.getExecutionState().getStatementNumber().toString() + "] " : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			pw.println(stmtNoPrefix + statementText);
			pw.println();
			String msg = msgWriter.toString();
			
			// A missing diagnostic value becomes empty text so the log message has no "null" in
			// it.
			if(diagnosticInfo == null) {
				diagnosticInfo = ""; //$NON-NLS-1$
			}
			
			// May ask the server for instance data, which is why this method can throw
			// DebugClientException.
			String monitorData = getMonitorData(session);
			String consoleMsg = msg + monitorData;
			String diagnosticMsg = msg + Messages.getString("DEBUG_ERROR_QUEUE_DIAGNOSTIC") + ":\r\n" + diagnosticInfo + "\r\n" + monitorData; //$NON-NLS-1$ //$NON-NLS-2$
			
			String displayMsg = msg;
			// Locales such as "en_US" also get the execution state and instance data on the
			// console; other locales see only the error and statement. The log always receives the
			// full diagnostic text.
			if (Platform.getNL().startsWith("en")) { //$NON-NLS-1$
				displayMsg = consoleMsg;
			}
			
			fMsgConsoleStream.println(getCurrentFormattedTime());
			fMsgConsoleStream.println(displayMsg);
			fMsgConsoleStream.println("--------------------------------------------------------------"); //$NON-NLS-1$
			
			Logger.log(4, diagnosticMsg);
			
			// The debug target is the event source and the session the data, so listeners can tell
			// which session failed.
			DebugEvent debugEvent = 
					new DebugEvent(session.getLaunch().getDebugTarget(), 
							DebugEvent.MODEL_SPECIFIC, 2);
			debugEvent.setData(session);
			DebugPlugin.getDefault().fireDebugEventSet(new DebugEvent[] { debugEvent });
		}
		return newState;
	}

	/**
	 * Formats the current date and time in LONG style, using a Locale built from the whole
	 * platform NL string as its language.
	 */
	private String getCurrentFormattedTime() {
		Locale thisLocale = new Locale(Platform.getNL());
		Date rightNow = new Date();
		
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, thisLocale);
		
		return df.format(rightNow);
	}

	/**
	 * Formats the execution state followed by each cached instance key and its data, one per line.
	 * The instance cache is refreshed from the server only when it is empty and the target key
	 * stack is not, meaning execution is mid-way.
	 */
	private String getMonitorData(DebugSession session) throws DebugClientException {
		StringWriter msgWriter = new StringWriter();
		PrintWriter pw = new PrintWriter(msgWriter);
		
		pw.println(Messages.getString("DEBUG_VARIABLES_DATA_TITLE") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
		pw.println(session.getExecutionState().toString());
		
		// A non-empty cache is used as it is, with no server request.
		if(!session.getContextInstanceData().isEmpty()) {
			// no-op
		} 
		else if(!session.getExecutionState().getTargetKeyStack().isEmpty()) {
			// We are in the middle of the execution, so a refresh is
			// required.
			refreshCurrentContextInstanceData(session);
		} 
		
		// The instance section header is printed only when there is at least one instance.
		Map<String,String> instanceDataMap = session.getContextInstanceData();
		if(!instanceDataMap.isEmpty()) {
			pw.println();
			pw.println(Messages.getString("DEBUG_STEP_INSTANCES_CONTAINER") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		for(Map.Entry<String,String> me : instanceDataMap.entrySet()) {
			pw.println(me.getKey());
			pw.println(me.getValue());
		}
		
		return msgWriter.toString();
	}
	/**
	 * Issues a request to the debug server for all instances running under a
	 * context identified by <code>contextId</code>.
	 * 
	 * @param session -
	 *            the current debug session
	 * @param contextId -
	 *            the containing type for which all available instances need to
	 *            be returned
	 */
	public List<String> getInstanceKeys(DebugSession session, String contextId) 
			throws DebugClientException {
		
		// A null context id returns an empty list without contacting the server; otherwise the
		// keys from the response are added whatever its success flag.
		List<String> instanceKeys = new ArrayList<String>();
		
		if (contextId != null) {
			GetInstanceKeysForTypeRequestResponse getKeys = 
					new GetInstanceKeysForTypeRequestResponse(contextId);
			session.getDebugServerConnection().sendRequest(getKeys);
			instanceKeys.addAll(getKeys.getInstanceKeysList());
		}
		return instanceKeys;
	}
	
	/**
	 * Gets the instance data for a particular context instance from the
	 * debug server.
	 * 
	 * @param session -
	 * 			the current debug session
	 * @param instanceKey -
	 * 			the specific instance for which data needs to be retrieved
	 */
	public String getInstanceData(DebugSession session,
			String instanceKey) throws DebugClientException {
		
		// Returns the instance XML only when the key is non-null and the server reports success;
		// otherwise null.
		String instanceData = null;
		
		if(instanceKey != null) {
			GetMCInstanceRequestResponse getMCInstance = 
					new GetMCInstanceRequestResponse(instanceKey);
			session.getDebugServerConnection().sendRequest(getMCInstance);

			if (getMCInstance.isSuccess()) {
				return getMCInstance.getCurrentMCInstance();
			}
		}
		return instanceData;
	}

	/**
	 * Returns the events in the named queue, or null when the server reports failure.
	 */
	public List<AugmentedString> getEventData(DebugSession session,
			MonitorEventQueue queueType) throws DebugClientException {
		
		GetEventsInQueueRequestResponse getEvents = 
			new GetEventsInQueueRequestResponse(queueType.toString());
		
		session.getDebugServerConnection().sendRequest(getEvents);
		
		if(getEvents.isSuccess()) {
			return getEvents.getEventList();
		}
		return null;
	}
	
	/**
	 * Returns the classification array for the named queue, or null when the server reports
	 * failure.
	 */
	public int[] getEventClassifications(DebugSession session,
			MonitorEventQueue queueType) throws DebugClientException {
		
		GetEventClassificationsInQueueRequestResponse getEvents = 
			new GetEventClassificationsInQueueRequestResponse(queueType.toString());
		
		session.getDebugServerConnection().sendRequest(getEvents);
		
		if(getEvents.isSuccess()) {
			return getEvents.getEventClassifications();
		}
		return null;
	}
	
	/**
	 * Rebuilds the instance cache from scratch, fetching one instance per target key entry that
	 * has a current key. Stack iteration runs from the bottom entry to the top. Keys repeated
	 * across entries overwrite one map slot, and failed fetches are left out.
	 */
	private void refreshCurrentContextInstanceData(DebugSession session) 
			throws DebugClientException {
		session.getContextInstanceData().clear();
		
		Stack<TargetKeys> targetKeysStack = (session.getExecutionState()).getTargetKeyStack();
		String currentContextKey = null;
		
		for(TargetKeys tk : targetKeysStack) {
			currentContextKey = tk.getCurrentKey();
			if(currentContextKey != null) {
				GetMCInstanceRequestResponse getMCInstance = 
						new GetMCInstanceRequestResponse(currentContextKey);
				session.getDebugServerConnection().sendRequest(getMCInstance);
				if (getMCInstance.isSuccess()) {
					session.getContextInstanceData().put(currentContextKey,
							getMCInstance.getCurrentMCInstance());
				}
			}
		}
	}

	private void stepEvalFilter(DebugSession session) throws DebugClientException {				
		// step out of the event filter expression
		EObject startStmt = session.getCurrentStatement().getIceStatement();
		// Starting from an OnEvent, steps until execution ends or reaches a FanOut or a different
		// OnEvent. Example: OnEvent A, filter statements, then FanOut B stops at B. Meeting A
		// again does not stop. Notification and instance refresh are left to the caller.
		EObject nextStmt = startStmt;
		
		if(startStmt instanceof OnEvent) {
			while(!session.getExecutionState().hasTerminated() && !(nextStmt instanceof FanOut) && !((nextStmt instanceof OnEvent) && (nextStmt != startStmt))) {
				step(session);
				nextStmt = session.getCurrentStatement().getIceStatement();
			}
			return;
		}
	}
	
	private void stepMacro(DebugSession session) throws DebugClientException {
		EObject icestmt = session.getCurrentStatement().getIceStatement();

		if(icestmt instanceof OnEvent) {
			stepEvalFilter(session);
			return;
		}
		
		// Make a note of the current server-side processing unit context
		String initialIceKey = getCurrentIceKey(session);
				
		// Notifications are turned off so each single step does not update listeners; the saved
		// flag is restored at the end and at most one update is fired.
		boolean notifyEnabled = session.isNotificationEnabled();
		session.setNotificationEnabled(false);
		
		MmStep curStep = session.getCurrentStatement().getMonitorModelStep();
		MmStep nextStep = curStep;
		String currentIceKey = initialIceKey;
		// Records whether any step succeeded, which decides whether instance data is refreshed and
		// listeners notified once after the loop.
		boolean sessionUpdated = false;
		
		// Loop through the macro until the statement/step has changed and the 
		// server-side processing unit context has changed OR until the execution has come to a full stop.
		// This implementation assumes that, even if there is only one monitor model element/step represented
		// in the ice program, there could be any number of "server-side" processing unit contexts.
		// Furthermore, each server-side processing unit context is associated with a single ice statement.
		// Thus, the combination of current monitor model element and "server-side" processing context 
		// map uniquely to each ice statement in the compiled program.

		while((nextStep != null) && (!session.getExecutionState().hasTerminated()) && (nextStep.equals(curStep) && currentIceKey.equals(initialIceKey))) {
			// Loops while the model step and server target key are unchanged. Example: step S with
			// key K1 keeps stepping until either the step differs from S or the key differs from
			// K1, or the step is null or execution has terminated.
			sessionUpdated |= step(session);
			nextStep = session.getCurrentStatement().getMonitorModelStep();
			// When the starting key is empty, the current key stays empty, so only a change of
			// model step ends the loop.
			if (!"".equals(initialIceKey)) { //$NON-NLS-1$
				currentIceKey = getCurrentIceKey(session);
			}
		}
		if(sessionUpdated) {
		    refreshCurrentContextInstanceData(session);
			if(notifyEnabled) {
				session.fireDebugSessionUpdated();
			}
		}
		// Restored after fireDebugSessionUpdated so the single update above is the only
		// notification from this macro step.
		session.setNotificationEnabled(notifyEnabled);
	}
	private void stepOutOfSubTree(DebugSession session, MmStep rootStep) 
			throws DebugClientException {
		// Make a note of the current server-side processing unit context
		String initialIceKey = getCurrentIceKey(session);
		
		// Same notification handling as stepMacro: off during the loop, restored at the end, one
		// update if any step succeeded.
		boolean notifyEnabled = session.isNotificationEnabled();
		session.setNotificationEnabled(false);
				
		// Loop through the macro until the statement has changed and the 
		// server-side processing unit context has changed OR until the execution has come to a full stop.
		// This implementation assumes that, even if there is only one monitor model element/step represented
		// in the ice program, there could be any number of "server-side" processing unit contexts.  Furthermore,
		// each server-side processing unit context is associated with a single ice statement.  Thus, the combination
		// of current monitor model element and "server-side" processing context map uniquely to each ice statement
		// in the compiled program.
		
		String currentIceKey = initialIceKey;
		// startStep follows the most recent step seen, so the breakpoint checks below run only
		// when the step changes or a FanOut is reached.
		MmStep startStep = session.getCurrentStatement().getMonitorModelStep();
		MmStep nextStep = startStep;
		boolean sessionUpdated = false;
		// Keeps stepping while the current step is still inside rootStep's subtree and the server
		// target key is unchanged, stopping early if execution ends or no step is current.
		while((nextStep != null ) && (!session.getExecutionState().hasTerminated()) && 
				(DebugUtils.isContained(rootStep, nextStep)) &&
				currentIceKey.equals(initialIceKey)) {
				sessionUpdated |= step(session);
				nextStep = session.getCurrentStatement().getMonitorModelStep();
				if (!"".equals(initialIceKey)) { //$NON-NLS-1$
					currentIceKey = getCurrentIceKey(session);
				}
				if(!startStep.equals(nextStep) || (session.getCurrentStatement().getIceStatement() instanceof FanOut)) {
					// Stops at a step that has an enabled breakpoint, using the ICE statement only
					// when it is an OnEvent or FanOut.
					if(BreakpointHelper.hasEnabledStatementBreakpoint(nextStep, filterSupportedIceStatements(session.getCurrentStatement().getIceStatement()))) {
						break;
					}
					// With step filters enabled, a FanOut directly inside an OnEvent also stops
					// the loop, so the user lands on it.
					if((session.getCurrentStatement().getIceStatement() instanceof FanOut) && (session.getCurrentStatement().getIceStatement().eContainer() instanceof OnEvent) && ((MonitorModelDebugTarget)session.getLaunch().getDebugTarget()).isStepFiltersEnabled()) {
						break;
					}
					startStep = nextStep;						
				}
		}
		if(sessionUpdated) {
			refreshCurrentContextInstanceData(session);
			if(notifyEnabled) {
				session.fireDebugSessionUpdated();
			}
		}
		
		session.setNotificationEnabled(notifyEnabled);
	}

	/**
	 * Treats a missing target key as the empty string, which the stepping loops read as "no key to
	 * track".
	 */
	private String getCurrentIceKey(DebugSession session) {
		String iceKey = (session.getExecutionState()).getTargetKey();
		return (iceKey == null) ? "" : iceKey; //$NON-NLS-1$
	}
	
	/**
	 * Steps until the current model step equals the target, no step is current, or execution
	 * terminates. It uses the same notification handling as the other stepping loops.
	 */
	private void stepUntil(DebugSession session, MmStep target) 
			throws DebugClientException {
		MmStep curStep = (session.getCurrentStatement()).getMonitorModelStep();
		MmStep nextStep = curStep;
		boolean notifyEnabled = session.isNotificationEnabled();
		session.setNotificationEnabled(false);
		boolean sessionUpdated = false;
		while((nextStep != null) && (!nextStep.equals(target)) && (!session.getExecutionState().hasTerminated())) {
			sessionUpdated |= step(session);
			nextStep = session.getCurrentStatement().getMonitorModelStep();
		}
		if(sessionUpdated) {
			refreshCurrentContextInstanceData(session);
			if(notifyEnabled) {
				session.fireDebugSessionUpdated();
			}
		}
		session.setNotificationEnabled(notifyEnabled);
	}

	/**
	 * Resume loop: steps until the progress monitor is cancelled, execution terminates, or a new
	 * step or FanOut hits an enabled breakpoint or the step-filter FanOut stop. A null monitor
	 * skips the loop entirely.
	 */
	private void resume(DebugSession session, IProgressMonitor monitor) 
			throws DebugClientException {
		
		boolean notifyEnabled = session.isNotificationEnabled();
		session.setNotificationEnabled(false);
		MmStep startStep = (session.getCurrentStatement()).getMonitorModelStep();
		MmStep nextStep = startStep;
		boolean sessionUpdated = false;
		while((monitor!= null) && (!monitor.isCanceled()) && (!session.getExecutionState().hasTerminated())) {
			sessionUpdated |= step(session);
			nextStep = session.getCurrentStatement().getMonitorModelStep();
			// Breakpoints are checked only on transitions, so a breakpoint on the step where
			// resume began does not stop it again right away.
			if(!startStep.equals(nextStep) || (session.getCurrentStatement().getIceStatement() instanceof FanOut)) {
				if(BreakpointHelper.hasEnabledStatementBreakpoint(nextStep, filterSupportedIceStatements(session.getCurrentStatement().getIceStatement()))) {
					break;
				}
				if((session.getCurrentStatement().getIceStatement() instanceof FanOut) && (session.getCurrentStatement().getIceStatement().eContainer() instanceof OnEvent) && ((MonitorModelDebugTarget)session.getLaunch().getDebugTarget()).isStepFiltersEnabled()) {
					break;
				}
				startStep = nextStep;
			}
		}
		// On cancel the notification flag is restored first, then the session is terminated
		// without refreshing instance data.
		if((monitor!= null) && (monitor.isCanceled())) {
			// The resume was canceled, so terminate the execution in the server
			session.setNotificationEnabled(notifyEnabled);
			session.terminate();
			return;
		}
		
		if(sessionUpdated) {
			refreshCurrentContextInstanceData(session);
			if(notifyEnabled) {
				session.fireDebugSessionUpdated();
			}
		}
		
		session.setNotificationEnabled(notifyEnabled);
	}

	/**
	 * Only OnEvent and FanOut statements are passed on to the breakpoint lookup; any other
	 * statement becomes null.
	 */
	private EObject filterSupportedIceStatements(EObject iceStatement) {
		if(!(iceStatement instanceof OnEvent) && !(iceStatement instanceof FanOut)) {
			return null;
		}
		else {
			return iceStatement;
		}
	}

	/**
	 * Poll callback. Anything other than a new execution state is ignored. Otherwise it fires a
	 * model-specific event with detail 1 and stores the state with notifications off. It then
	 * resumes every thread unless the first statement has an enabled breakpoint and notifications
	 * were on, in which case it notifies listeners so the UI shows the stop.
	 */
	public void handlePollingCompleted(DebugSession session,
			DebugRequestResponse message) {
		try {
			if ((session == null)
					|| !(message instanceof GetNewDebugExecutionRequestResponse)
					|| (((GetNewDebugExecutionRequestResponse) message)
							.getExecutionState() == null)) {
				return;
			}

			DebugEvent debugEvent =
					new DebugEvent(session.getLaunch().getDebugTarget(),
							DebugEvent.MODEL_SPECIFIC, 1);
			debugEvent.setData(session);
			DebugPlugin.getDefault().fireDebugEventSet(new DebugEvent[] { debugEvent });

			// The state is set with notifications off, so listeners are not updated before the
			// breakpoint decision below.
			boolean notify = session.isNotificationEnabled();
			session.setNotificationEnabled(false);
			session
					.setExecutionState(((GetNewDebugExecutionRequestResponse) message)
							.getExecutionState());

			session.setNotificationEnabled(notify);

			MmStep firstStep = (session.getCurrentStatement())
					.getMonitorModelStep();
			
			// With notifications off the threads are resumed even when a breakpoint is set on the
			// first statement.
			if (!BreakpointHelper
					.hasEnabledStatementBreakpoint(firstStep,
							filterSupportedIceStatements((session
									.getCurrentStatement()).getIceStatement()))
					|| !notify) {

				// Each thread resume fires a debug event that handleDebugEvents can pick up to run
				// the steps in a ResumeJob.
				IThread[] runningThreads =
						session.getLaunch().getDebugTarget().getThreads();
				for (IThread t : runningThreads) {
					t.resume();
				}

			} else {
				session.fireDebugSessionUpdated();
			}
		} catch (DebugClientException e) {
			Logger.log(4, e.getLocalizedMessage(), e);
		} catch (DebugException e) {
			Logger.log(4, e.getLocalizedMessage(), e);
		}

	}

	/**
	 * Poll error callback: on the UI thread, shows CWMDB0060E with the server's host:port, then
	 * terminates the target and the launch. A termination failure is only logged.
	 */
	public void handleError(final DebugSession session, final Exception e) {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				try {
					MessageDialog
							.openError(
									UiUtils.getActiveShell(),
									Messages.getString("DEBUG_TITLE"), //$NON-NLS-1$
									Messages
											.getMessage("CWMDB0060E", //$NON-NLS-1$
													session
															.getDebugServerConnection()
															.getDebugServerHostName()
															+ ":" //$NON-NLS-1$
															+ session
																	.getDebugServerConnection()
																	.getDebugServerPort()));

					session.getLaunch().getDebugTarget().terminate();
					session.getLaunch().terminate();
				} catch (DebugException de) {
					Logger.log(4, "Failed to terminate debug session while handling error duing polling. " + //$NON-NLS-1$
							"This may be normal if the server was unexpectedly stopped.", de); //$NON-NLS-1$
				}
			}
		});
	}
	
	/**
	 * Builds a QName from the schema's target namespace and its file name without extension; for
	 * "types.xsd" with extension "xsd" the local part is "types".
	 */
	@SuppressWarnings("unused")
	private QName getSchemaQName(XSDSchema schema) {
		String ext = schema.eResource().getURI().fileExtension();
		String name = schema.eResource().getURI().lastSegment();
		// The extension is stripped only when the name ends with a dot plus that extension.
		if (name.endsWith("." + ext)) { //$NON-NLS-1$
			name = name.substring(0, name.length() - (ext.length() + 1));
		}
		return new QName(schema.getTargetNamespace(), name);
	}

	/**
	 * Shows the no-server error on the UI thread, using the active window's shell, or a new Shell
	 * when there is no active window. Any exception from building or opening the dialog is
	 * ignored.
	 */
	public void showNoServerDialog() {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				try {
					Shell activeShell = null;

					IWorkbenchWindow win = PlatformUI
							.getWorkbench().getActiveWorkbenchWindow();
					if (win != null) {
						activeShell = win.getShell();
					}
					else {
						// If a Shell cannot be created here, activeShell stays null and the dialog
						// is opened with no parent.
						try {
							activeShell = new Shell();
						}
						catch (SWTException e) {
							// leave as null
						}
					}
					String title = Messages.getString("DEBUG_TITLE"); //$NON-NLS-1$
					String message = Messages.getString("DEBUG_NO_VALID_WTE"); //$NON-NLS-1$
					MessageDialog.openError(activeShell, title, message);
				} catch (Exception e) {
					// ignore
				}

			}
		});
	}
}
