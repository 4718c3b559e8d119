package com.ibm.wbimonitor.ute.itc;

import com.ibm.wbimonitor.ute.itc.emitter.EventEmitter.EMITTER_EVENT_TYPE;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Input of the integrated test client editor: the monitor model file to send events for, the
 * server to send them to and whether they go to the event service or to the debugger. It is no
 * file editor input, so opening the model file's own editor never matches a test client.
 */
public class ITCEditorInput extends PlatformObject implements IEditorInput {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	private final IFile model;
	private final String serverId;
	private EMITTER_EVENT_TYPE emitterType = EMITTER_EVENT_TYPE.CEI_EVENT;
	private boolean debuggerMode = false;

	/**
	 * @param model the monitor model file
	 * @param modelLocation the file's location in the file system
	 * @param serverId the server to preset, or null to let the user choose
	 */
	public ITCEditorInput(IFile model, String modelLocation, String serverId) {
		this.model = model;
		this.serverId = serverId;
	}

	public IFile getModel() {
		return model;
	}

	public boolean exists() {
		return model.exists();
	}

	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.getMissingImageDescriptor();
	}

	public String getName() {
		return model.getName();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return model.getFullPath().toString();
	}

	public String getServerId() {
		return serverId;
	}

	public EMITTER_EVENT_TYPE getEmmiterType() {
		return emitterType;
	}

	public void setEmmiterType(EMITTER_EVENT_TYPE emitterType) {
		this.emitterType = emitterType;
	}

	public boolean isDebuggerMode() {
		return debuggerMode;
	}

	public void setDebuggerMode(boolean debuggerMode) {
		this.debuggerMode = debuggerMode;
	}
}
