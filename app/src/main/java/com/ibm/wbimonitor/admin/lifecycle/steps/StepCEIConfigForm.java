package com.ibm.wbimonitor.admin.lifecycle.steps;

import com.ibm.ws.console.core.form.AbstractDetailForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionMapping;

/**
 * Form bean for the event service (CEI) configuration step: where the model version's events
 * go, the state chosen for the version, and the flags the page reads to disable its inputs.
 */
public class StepCEIConfigForm extends AbstractDetailForm {

	private static final long serialVersionUID = 1L;

	/** The event group profile the model version's events are emitted under. */
	private String eventGroupProfile;
	/** Whether the event service runs in this cell; host and port then stay unused. */
	private boolean locationLocal;
	private String host;
	/** Kept as text, as the page posts it. */
	private String port;
	private boolean securityDisabled;
	private String userID;
	private String password;
	private String currentCell;
	private String currentNode;
	private String currentCluster;
	private String currentServer;
	/** URI of the configuration context the page was opened in. */
	private String currentScope;
	private String localDefaultCell;
	/** The servers of each node, "node:server1:server2" entries the page script splits. */
	private String nodeServerList;
	private String serverListInit;
	/** "true" when the cell has one node and one application server, so nothing is browsed. */
	private String isSingleSelect;
	private String browseNodesMsg;
	private String browseServersMsg;
	/** The node, server and cluster chosen in the browse lists. */
	private String browseNodesAction;
	private String browseServersAction;
	private String browseClustersAction;
	/** The version's current state, as shown. */
	private String currentMode;
	/** The state chosen for the version: a message key such as "mon.lc.STATE_ACTIVE". */
	private String targetMode;
	/** The message keys of the states that may be chosen, separated by ":". */
	private String targetModeList;
	/** Disables the apply button. */
	private boolean disabled;
	/** Disables every input while a version of the model is active. */
	private boolean userInputDisabled;
	private boolean locationLocalDisabled;
	private boolean locationRemoteDisabled;
	private boolean securityRadiosDisabled;

	/**
	 * A page posts nothing for an unticked checkbox, so the two flags are cleared before each
	 * request's values are populated; the controllers fill them from the stored configuration.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		locationLocal = false;
		securityDisabled = false;
	}

	public String getEventGroupProfile() {
		return eventGroupProfile;
	}

	public void setEventGroupProfile(String eventGroupProfile) {
		this.eventGroupProfile = eventGroupProfile;
	}

	public boolean isLocationLocal() {
		return locationLocal;
	}

	public void setLocationLocal(boolean locationLocal) {
		this.locationLocal = locationLocal;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public boolean isSecurityDisabled() {
		return securityDisabled;
	}

	public void setSecurityDisabled(boolean securityDisabled) {
		this.securityDisabled = securityDisabled;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCurrentCell() {
		return currentCell;
	}

	public void setCurrentCell(String currentCell) {
		this.currentCell = currentCell;
	}

	public String getCurrentNode() {
		return currentNode;
	}

	public void setCurrentNode(String currentNode) {
		this.currentNode = currentNode;
	}

	public String getCurrentCluster() {
		return currentCluster;
	}

	public void setCurrentCluster(String currentCluster) {
		this.currentCluster = currentCluster;
	}

	public String getCurrentServer() {
		return currentServer;
	}

	public void setCurrentServer(String currentServer) {
		this.currentServer = currentServer;
	}

	public String getCurrentScope() {
		return currentScope;
	}

	public void setCurrentScope(String currentScope) {
		this.currentScope = currentScope;
	}

	public String getLocalDefaultCell() {
		return localDefaultCell;
	}

	public void setLocalDefaultCell(String localDefaultCell) {
		this.localDefaultCell = localDefaultCell;
	}

	public String getNodeServerList() {
		return nodeServerList;
	}

	public void setNodeServerList(String nodeServerList) {
		this.nodeServerList = nodeServerList;
	}

	public String getServerListInit() {
		return serverListInit;
	}

	public void setServerListInit(String serverListInit) {
		this.serverListInit = serverListInit;
	}

	public String getIsSingleSelect() {
		return isSingleSelect;
	}

	public void setIsSingleSelect(String isSingleSelect) {
		this.isSingleSelect = isSingleSelect;
	}

	public String getBrowseNodesMsg() {
		return browseNodesMsg;
	}

	public void setBrowseNodesMsg(String browseNodesMsg) {
		this.browseNodesMsg = browseNodesMsg;
	}

	public String getBrowseServersMsg() {
		return browseServersMsg;
	}

	public void setBrowseServersMsg(String browseServersMsg) {
		this.browseServersMsg = browseServersMsg;
	}

	public String getBrowseNodesAction() {
		return browseNodesAction;
	}

	public void setBrowseNodesAction(String browseNodesAction) {
		this.browseNodesAction = browseNodesAction;
	}

	public String getBrowseServersAction() {
		return browseServersAction;
	}

	public void setBrowseServersAction(String browseServersAction) {
		this.browseServersAction = browseServersAction;
	}

	public String getBrowseClustersAction() {
		return browseClustersAction;
	}

	public void setBrowseClustersAction(String browseClustersAction) {
		this.browseClustersAction = browseClustersAction;
	}

	public String getCurrentMode() {
		return currentMode;
	}

	public void setCurrentMode(String currentMode) {
		this.currentMode = currentMode;
	}

	public String getTargetMode() {
		return targetMode;
	}

	public void setTargetMode(String targetMode) {
		this.targetMode = targetMode;
	}

	public String getTargetModeList() {
		return targetModeList;
	}

	public void setTargetModeList(String targetModeList) {
		this.targetModeList = targetModeList;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean getUserInputDisabled() {
		return userInputDisabled;
	}

	public void setUserInputDisabled(boolean userInputDisabled) {
		this.userInputDisabled = userInputDisabled;
	}

	public boolean isLocationLocalDisabled() {
		return locationLocalDisabled;
	}

	public void setLocationLocalDisabled(boolean locationLocalDisabled) {
		this.locationLocalDisabled = locationLocalDisabled;
	}

	public boolean isLocationRemoteDisabled() {
		return locationRemoteDisabled;
	}

	public void setLocationRemoteDisabled(boolean locationRemoteDisabled) {
		this.locationRemoteDisabled = locationRemoteDisabled;
	}

	public boolean isSecurityRadiosDisabled() {
		return securityRadiosDisabled;
	}

	public void setSecurityRadiosDisabled(boolean securityRadiosDisabled) {
		this.securityRadiosDisabled = securityRadiosDisabled;
	}
}
