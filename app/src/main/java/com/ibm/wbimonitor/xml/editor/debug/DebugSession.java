package com.ibm.wbimonitor.xml.editor.debug;

import com.ibm.wbimonitor.ice.AugmentedString;
import com.ibm.wbimonitor.ice.program.Execution;
import com.ibm.wbimonitor.ice.program.StatementNumber;
import com.ibm.wbimonitor.xml.editor.debug.message.DebugServerConnection;
import com.ibm.wbimonitor.xml.editor.debug.poll.DebugRequestPollClient;
import com.ibm.wbimonitor.xml.editor.debug.util.DebugUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.ice.Ice;
import com.ibm.wbimonitor.xml.ice.m2i.M2i;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.debug.core.ILaunch;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xsd.XSDSchema;
import org.w3c.dom.Document;

/**
 * Holds the state of one debug session: the source model, the launch, the compiled model and the
 * connection. It also holds the current execution state and documents parsed from that state.
 * Registered listeners are told about updates.
 */
public class DebugSession {

	public static final String COPYRIGHT = "Copyright Example Corp 2008."; //$NON-NLS-1$

	/**
	 * A shared placeholder with no step and no ICE statement. This class uses it instead of null
	 * whenever there is no valid current statement.
	 */
	private static final ExecutionStatement NULL_STMT = new ExecutionStatement(null, null);

	// ================================
	// Member Data
	// ================================

	// The debug session data
	private MonitorType fMonitor;
	private ILaunch fLaunch;
	private BusinessMeasuresEditor fEditorPart;
	private DebugServerConnection fDebugServerConnection = null;
	private M2i fMonitorStepsModel;
	private Ice fIceProgram;
	private XSDSchema fMonitorTypes;
	private DebugRequestPollClient fDebugRequestPollClient;
	private Document fVariablesDoc;
	private Document fCurrentEvent;
	private ExecutionStatement fCurrentStatement = NULL_STMT; // Initialize to null object
	/**
	 * Values are XML strings keyed by instance key. They are parsed only when requested.
	 */
	private Map<String, String> fContextInstances = new HashMap<String, String>();
	private List<MmStep> fTopLevelM2iSteps;
	private List<IDebugSessionListener> fDebugSessionListeners;
	private Execution fExecutionState = null;
	private boolean fNotificationEnabled = true;
	private boolean fTerminated = false;
	private NamedElementType fLastTargetMonitorModelElement;

	// ==========================
	// Constructor(s)
	// ==========================
	DebugSession(MonitorType monitor, ILaunch launch) {
		fMonitor = monitor;
		fLaunch = launch;

		fDebugSessionListeners = new ArrayList<IDebugSessionListener>();
	}

	// ==========================
	// Methods
	// ==========================
	
	/**
	 * Returns the model that the debug session was initiated from.
	 * @return Model that was this debug session was initiated from.
	 */
	public MonitorType getMonitor() {
		return fMonitor;
	}

	/**
	 * Launch that was used to initiate the debug session request.
	 * @return Launch that was used to initiate the debug session request.
	 */
	public ILaunch getLaunch() {
		return fLaunch;
	}

	/**
	 * Must be called before loadMonitorSteps, setTopLevelM2iSteps or setCurrentStep, because those
	 * methods read the compiled models.
	 */
	void setCompiledModel(M2i monitorSteps, Ice iceProgram, XSDSchema monitorTypes) {
		fMonitorStepsModel = monitorSteps;
		fIceProgram = iceProgram;
		fMonitorTypes = monitorTypes;
	}

	/**
	 * @return The monitorSteps
	 */
	public M2i getMonitorStepsModel() {
		return fMonitorStepsModel;
	}

	/**
	 * @return The iceProgram
	 */
	public Ice getIceProgram() {
		return fIceProgram;
	}

	/**
	 * @return The monitorTypes
	 */
	public XSDSchema getMonitorTypes() {
		return fMonitorTypes;
	}

	/**
	 * @param debugServerConnection
	 */
	void setDebugServerConnection(DebugServerConnection debugServerConnection) {
		fDebugServerConnection = debugServerConnection;
	}

	/**
	 * @return The DebugServerConnection
	 */
	public DebugServerConnection getDebugServerConnection() {
		return fDebugServerConnection;
	}

	/**
	 * @param pollClient
	 */
	public void setDebugRequestPollClient(DebugRequestPollClient pollClient) {
		fDebugRequestPollClient = pollClient;
	}

	/**
	 * @return The DebugRequestPollClient
	 */
	public DebugRequestPollClient getDebugRequestPollClient() {
		return fDebugRequestPollClient;
	}

	/**
	 * @param editor
	 *            the BusinessMeasuresEditor to set
	 */
	public void setEditorPart(BusinessMeasuresEditor editor) {
		fEditorPart = editor;
	}

	/**
	 * @return The BusinessMeasuresEditor
	 */
	public BusinessMeasuresEditor getEditorPart() {
		return fEditorPart;
	}

	/**
	 * Only sets a cached doc. The getter rebuilds it from the execution state if null
	 * @param variablesDoc
	 */
	protected void setVariablesDocument(Document variablesDoc) {
		fVariablesDoc = variablesDoc;
	}

	/**
	 * Builds the document from the execution state if null
	 * @return Document
	 * @throws DebugClientException
	 */
	public Document getVariablesDocument() throws DebugClientException {
		// Cached until the next non-null execution state clears it.
		if (fVariablesDoc == null && getExecutionState() != null) {
			fVariablesDoc = toDoc(getExecutionState().getVariables());
		}
		return fVariablesDoc;
	}

	/**
	 * Only sets a cached doc. The getter rebuilds it from the execution state if null
	 * @param event
	 */
	protected void setCurrentEvent(Document event) {
		fCurrentEvent = event;
	}

	/**
	 * Builds the document from the execution state input if null
	 * @return Document
	 * @throws DebugClientException
	 */
	public Document getCurrentEvent() throws DebugClientException {
		// If the state has no input, the document stays null and the lookup is retried on every
		// call.
		if (fCurrentEvent == null && getExecutionState() != null) {

			AugmentedString augmentedEvent = getExecutionState().getInput();
			if (augmentedEvent != null) {
				fCurrentEvent = toDoc(augmentedEvent.getTheString());
			}

		}
		return fCurrentEvent;
	}

	/**
	 * @param statement
	 */
	protected void setCurrentSatement(ExecutionStatement statement) {
		fCurrentStatement = statement;
	}

	/**
	 * @return The current execution statement
	 */
	public ExecutionStatement getCurrentStatement() {
		return fCurrentStatement;
	}

	/**
	 * Returns the contents of a context instance for a given key
	 * @param instanceKey Key of the context instance
	 * @return Contents of the context instance. Null if there is no current value for the given key
	 * @throws DebugClientException
	 */
	public Document getContextInstanceDocument(String instanceKey) throws DebugClientException {
		// The stored string is parsed again on every call; the result is not cached.
		if (fContextInstances.containsKey(instanceKey)) {
			return toDoc(fContextInstances.get(instanceKey));
		} else {
			return null;
		}
	}

	/**
	 * @param topLevelM2iSteps
	 *            URIs of the M2I steps to set, clears any existing data
	 */
	public void setTopLevelM2iSteps(List<URI> topLevelM2iSteps) {
		// The same list instance is kept and cleared, so a list already returned by
		// getTopLevelM2iSteps sees the new content.
		if (fTopLevelM2iSteps == null) {
			fTopLevelM2iSteps = new ArrayList<MmStep>();
		}

		fTopLevelM2iSteps.clear();

		// Resolve URI to actual step and store
		ResourceSet rs = fMonitorStepsModel.eResource().getResourceSet();
		for (URI uri : topLevelM2iSteps) {
			fTopLevelM2iSteps.add((MmStep) rs.getEObject(uri, true));
		}
	}

	/**
	 * @return The top level M2I steps
	 */
	public List<MmStep> getTopLevelM2iSteps() {
		return fTopLevelM2iSteps;
	}

	/**
	 * @param listener
	 */
	public void addDebugSessionListener(IDebugSessionListener listener) {
		// Duplicates are skipped, compared by equals.
		if (!fDebugSessionListeners.contains(listener)) {
			fDebugSessionListeners.add(listener);
		}
	}

	/**
	 * @param listener
	 */
	public void removeDebugSessionListener(IDebugSessionListener listener) {
		if (fDebugSessionListeners.contains(listener)) {
			fDebugSessionListeners.remove(listener);
		}
	}

	/**
	 * Notifies all session listeners that the session data has been updated.
	 */
	void fireDebugSessionUpdated() {
		// Iterates the live list. A listener that adds or removes listeners during the callback
		// causes a ConcurrentModificationException.
		for (IDebugSessionListener listener : fDebugSessionListeners) {
			listener.sessionUpdated(this);
		}
	}

	/**
	 * Sets the top level steps from the inbound event steps of the monitor steps model
	 */
	void loadMonitorSteps() {
		// Only direct children of the M2I root whose reference is an inbound event become
		// top-level steps. Nested steps are not included.
		ArrayList<URI> topLevelStepURIs = new ArrayList<URI>();

		// We need to add the top level InboundEventSteps only.
		for (MmStep step : fMonitorStepsModel.getMmStep()) {
			if (step.getMmRef() instanceof InboundEventType) {
				topLevelStepURIs.add(EcoreUtil.getURI(step));
			}
		}

		setTopLevelM2iSteps(topLevelStepURIs);

		// Turning notification off lets callers make several changes before firing one update
		// themselves.
		if (isNotificationEnabled()) {
			fireDebugSessionUpdated();
		}
	}

	/**
	 * @return The current program state, or null if the program is not running
	 */
	public Execution getExecutionState() {
		return fExecutionState;
	}

	/**
	 * @param executionState A new execution state
	 */
	void setExecutionState(Execution executionState) throws DebugClientException {

		// The state is stored first. If setCurrentStep throws, the caches are not cleared and
		// listeners are not notified. A null state leaves the current statement and the cached
		// documents unchanged.
		fExecutionState = executionState;
		if (fExecutionState != null) {
			setCurrentStep(fExecutionState.getStatementNumber());

			// Clear cache
			setCurrentEvent(null);
			setVariablesDocument(null);
		}

		if (isNotificationEnabled()) {
			fireDebugSessionUpdated();
		}
	}

	/**
	 * @param document
	 *            String representing an XML document to convert
	 * @return The XML document
	 * @throws DebugClientException
	 */
	private Document toDoc(String document) throws DebugClientException {
		return DebugUtils.toDoc(document);
	}

	/**
	 * @param statementNumber
	 *            set the current statements based on a statement number
	 * @throws DebugClientException
	 */
	protected void setCurrentStep(StatementNumber statementNumber) throws DebugClientException {

		try {

			if (statementNumber != null) {
				setCurrentSatement(ExecutionStatement.create(statementNumber, fIceProgram, fMonitorStepsModel));
			} else {
				setCurrentSatement(NULL_STMT);
			}

		} catch (StatementNumberOutOfBoundsException ex) {
			setCurrentSatement(NULL_STMT);
			throw new DebugClientException(ex.getMessage());
		}

	}

	/**
	 * @param executionState
	 *            A serialized execution object
	 * @throws DebugClientException
	 */
	void setExecutionState(String executionState) throws DebugClientException {
		setExecutionState(new Execution(executionState));
	}

	/**
	 * @param instances
	 */
	void setContextInstanceData(Map<String, String> instances) {
		// Replaces all existing instances with the given ones.
		fContextInstances.clear();
		fContextInstances.putAll(instances);
	}

	/**
	 * Set a single context instance directly
	 * @param key
	 * @param instance
	 */
	void setContextInstance(String key, String instance) {
		// Discards every other instance, leaving exactly this one.
		fContextInstances.clear();
		fContextInstances.put(key, instance);
	}

	/**
	 * @return The context instance data
	 */
	Map<String, String> getContextInstanceData() {
		// Returns the live map, so changes made by a caller affect the session.
		return fContextInstances;
	}

	/**
	 * @return last target monitor model element 
	 */
	public NamedElementType getLastTargetMonitorModelElement() {
		return fLastTargetMonitorModelElement;
	}

	/**
	 * Sets the last target monitor model element 
	 * NOTE: a null value is valid to indicate that there was no target on the last step excecution
	 * @param element
	 */
	public void setLastTargetMonitorModelElement(NamedElementType element) {
		fLastTargetMonitorModelElement = element;
	}

	public boolean isNotificationEnabled() {
		return fNotificationEnabled;
	}

	public void setNotificationEnabled(boolean notificationEnabled) {
		fNotificationEnabled = notificationEnabled;
	}

	/**
	 * terminate and isTerminated are synchronized so the flag is seen across threads. No other
	 * field in this class is guarded.
	 */
	public synchronized void terminate() {
		fTerminated = true;
	}

	synchronized boolean isTerminated() {
		return fTerminated;
	}
}
