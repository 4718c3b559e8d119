/*
 * Builds and drives a portlet configuration form where the user picks an observation model, then a
 * monitoring context group under it, then which measures to show and which to mark as admin
 * measures. display assembles a component tree of two drop-down lists and two checkbox containers,
 * fills each from the repository handler and the MonitorConfigBean held by the manager, and
 * renders it. When the user changes a drop-down, handleSelectionChangedEvent resets the dependent
 * selections in that config bean and refills the lists below it, so the bean's ids drive every
 * refill. display has to run first, since it creates the component tree and sets the namespace
 * that the event handler and the select-all link rely on.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.DropDownList;
import com.alphablox.blox.uimodel.core.GridLayout;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.event.SelectionChangedEvent;
import com.ibm.wbimonitor.dashboard.jsr168.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardConstants;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.Writer;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Registered in display as the controller of the root container, which is how
 * handleSelectionChangedEvent is tied to the drop-down lists.
 */
public class ModelsContainer extends Controller implements DashboardConstants {
	
	
	/*==========================================================================*
	 * Static String variables
	 *==========================================================================*/
	public static final String
	COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Resource key looked up in the request's locale at the start of display.
	 */
	private static final String OMTREE_TITLE_OBSERVATIONMODEL = "omtree.title.observationmodel";

	/*==========================================================================*
	 * Static Variables
	 *==========================================================================*/
	static Class modelsContainerClass;

	/**
	 * Logger named after this class, which is resolved once through classForName and cached in
	 * modelsContainerClass; its messages come from the dashboard message bundle.
	 */
	private static Logger logger = Logger.getLogger((modelsContainerClass == null ? modelsContainerClass = classForName("com.ibm.wbimonitor.dashboard.jsr168.instances.ModelsContainer") : modelsContainerClass).getName(),
			"com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");
	/*==========================================================================*
	 * Private Properties
	 *==========================================================================*/
	private RepositoryHandler fRepositoryHandler;

	/**
	 * Supplies the MonitorConfigBean through getConfigBean().getConfigBean(); both display and the
	 * event handler read selections from it, and the handler writes them.
	 */
	private InstancesPortletManager manager;
	
	/**
	 * Chooses between the process-list and context-list error keys that getMCs logs and throws on
	 * a database failure.
	 */
	private boolean fIsProcessOnly = false;
	
	private ResourceBundle fResourceBundle;
		
	/**
	 * Root container built by display; the event handler finds children inside it by the names
	 * Models, Groups, Measures and Admin, so it is null until display has run.
	 */
	private ComponentContainer components;
	
	/*==========================================================================*
	 * Constructors
	 *==========================================================================*/
	public ModelsContainer(ResourceBundle aResourceBundle, InstancesPortletManager aManager, RepositoryHandler aRepositoryHandler) throws DashboardException
	{
		fRepositoryHandler = aRepositoryHandler;
		this.fResourceBundle = aResourceBundle;	
		manager = aManager;	
	}

	/**
	 * Portlet namespace from the latest render, prefixed to the client-side selectAll function
	 * name in populateMeasures.
	 */
	private String namespace;
	public void display(RenderRequest request, RenderResponse response, Writer writer,String bloxName) throws ModelException, ServerBloxException, DashboardException{
		
		try{
			String tmpString = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource", request.getLocale()).getString(OMTREE_TITLE_OBSERVATIONMODEL);
			
			namespace = response.getNamespace();
			
		    ContainerBlox blox = new ContainerBlox();
		    
		    // Registers this portlet request with the blox context and initializes the container
		    // under a namespaced name, so each portlet instance keeps its own blox.
		    BloxContext bloxContext = BloxContextFactory.getBloxContext(request, response);
		    BloxRequest bloxRequest = bloxContext.registerRequest(request,response);
		    blox.init(bloxContext, response.getNamespace() + "monitor_config_tree_oms");
		    
		           
			BloxModel bloxModel = blox.getBloxModel();
			// Clears the model so a repeated render rebuilds the tree instead of appending a
			// second copy.
			bloxModel.clear();
			// Every populate call below reads the current selections from this bean, so groups
			// depend on the saved model id and both checkbox areas on the saved context id.
			MonitorConfigBean model = manager.getConfigBean().getConfigBean();
			components = new ComponentContainer();
			components.setController(this);
			components.setThemeClass("csFntSpc");
			bloxModel.add(components);	
			
			components.add(new Static(fResourceBundle.getString("config.text.choose.model")));			
			DropDownList modelList = new DropDownList("Models");
			modelList.setThemeClass("csFntSpc csLblFnt");
			components.add(modelList);
			populateModels(modelList, model);			
			components.add(new Spacer());
			
			components.add(new Static(fResourceBundle.getString("config.text.choose.group"))); 
			DropDownList groupList = new DropDownList("Groups");
			groupList.setThemeClass("csFntSpc csLblFnt");
			components.add(groupList);
			populateGroups(groupList, model);
			components.add(new Spacer());
			
			components.add(new Static(fResourceBundle.getString("config.text.choose.measures"))); 
			
			ComponentContainer measuresContainerParent = new ComponentContainer();
			ComponentContainer measuresContainer = new ComponentContainer("Measures");
			measuresContainer.setScrollingEnabled(true);
			measuresContainer.setThemeClass("csFntSpc");
			components.add(measuresContainer);		
			populateMeasures(measuresContainer, model);
			components.add(new Spacer());

			components.add(new Static(fResourceBundle.getString("config.text.choose.admin"))); 
			ComponentContainer adminContainer = new ComponentContainer("Admin");
			adminContainer.setLayout(new GridLayout(8));
			adminContainer.setScrollingEnabled(true);
			adminContainer.setThemeClass("csFntSpc");
			components.add(adminContainer);	
			populateAdmin(adminContainer, model);
			
			blox.display(bloxRequest, bloxRequest.getBloxResponse(), writer);
			
		}catch(Exception e){
			// Any failure while building or rendering is recorded through FFDC and printed, not
			// rethrown, so exceptions from this block never reach the caller.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.instances.ModelsContainer.display", "145", this);
			e.printStackTrace();
		}
	}
	
	/**
	 * Puts a blank entry at index 0, then each root observation model with its ID object as the
	 * entry's user object. Because of the blank entry, model i sits at list index i+1; for
	 * example, if the saved id matches the third model (i=2), index 3 is selected. If no id
	 * matches, no selection is set here.
	 */
	protected void populateModels(DropDownList models, MonitorConfigBean model) throws ModelException, CommonDashboardException{
		models.clear();
		models.add("", "");
		ObservationModelID[] omids = getRootOMs();
		for (int i = 0; i < omids.length; i++){
			ObservationModelID omid = omids[i];
			models.add(omid.getName(), omid);
			if (model.getSelectedOMId() == omid.getId())
				models.setSelected(i+1);	
		}
		models.changed();
	}
	
	/**
	 * Uses the same blank-first layout as populateModels, listing the contexts of the selected
	 * model in the order getMCs returns. With no model selected (id -1), only the blank entry
	 * remains.
	 */
	protected void populateGroups(DropDownList groups, MonitorConfigBean model) throws ModelException, CommonDashboardException, DashboardException{
		groups.clear();
		groups.add("", "");
		if (model.getSelectedOMId() != -1){
			MonitorContextID[] mcids = getMCs(model.getSelectedOMId());
			if (mcids.length > 0){			
				for (int i = 0; i < mcids.length; i++){
					MonitorContextID mcid = mcids[i];
					groups.add(mcid.getName(), mcid);
					if (model.getSelectedContextId() == mcid.getId())
						groups.setSelected(i+1);	
				}
			}
		}
		groups.changed();
	}	
	
	/**
	 * Rebuilds the measures area for the selected context: a select-all checkbox, then a grid with
	 * one checkbox per visible metric, each followed by a spacer. With no context selected, or no
	 * visible metrics, the container is left empty.
	 */
	protected void populateMeasures(ComponentContainer measures,  MonitorConfigBean model) throws DashboardException, ModelException{
		measures.clear();
		if (model.getSelectedContextId() != -1){
			MetricBean[] mcMeasures = getMCMeasures(model.getSelectedContextId());
			if (mcMeasures.length > 0){			
				// select all box
				String name = "selectAllCheckBox";
					CheckBox selectAllcb = new CheckBox(name, fResourceBundle.getString("config_data.label.select.all"));
					// The link calls a client script function named by the portlet namespace plus
					// selectAll, passing this checkbox's name.
					selectAllcb.setClientLink(new ClientLink("javascript:" + namespace+"selectAll"+ "(\"" + name + "\")"));
					selectAllcb.setThemeClass("csLblFnt wbmonitorChkBxSpacing");
					measures.add(selectAllcb);
				// the actual list of measures
				ComponentContainer listMeasures = new ComponentContainer();
				listMeasures.setThemeClass("csFntSpc");
				listMeasures.setLayout(new GridLayout(8));
				measures.add(listMeasures);
				for (int i = 0; i < mcMeasures.length; i++){
					MetricBean measure = mcMeasures[i];
					String measureName = measure.getName();
					// Packs id, name, type code and sortable flag into the checkbox name,
					// separated by '#'; for example, id 7, name Cost, type 3 and sortable 1 give
					// measurescb#7#Cost#3#true.
					name = "measurescb#" + measure.getId()+"#"+ measureName+"#"+measure.getTypeCode()+"#"+String.valueOf(measure.getSortable() != 0);
					CheckBox cb = new CheckBox(name,measureName);
					// Pre-checked when the id appears among the bean's saved measure ids.
					cb.setChecked(isSelectedMeasure(measure.getId(), model));
					cb.setThemeClass("csLblFnt wbmonitorChkBxSpacing");
					listMeasures.add(cb);				
					listMeasures.add(new Spacer(1, 30));
				}
			}
		}
		measures.changed();
	}	
	
	/**
	 * Lists the same visible metrics as populateMeasures, but as admincb#<id> checkboxes with no
	 * select-all box. Each box is checked when its id is found by a linear scan of the bean's
	 * selected admin metric ids.
	 */
	protected void populateAdmin(ComponentContainer admin, MonitorConfigBean model) throws DashboardException, ModelException{
		admin.clear();
		
		if (model.getSelectedContextId() != -1){
			MetricBean[] mcMeasures = getMCMeasures(model.getSelectedContextId());
			
			long[] selectedAdminMetricIds = model.getSelectedAdminMetricIds();
			for (int i = 0; i < mcMeasures.length; i++){
				MetricBean measure = mcMeasures[i];
				String name = measure.getName();
				CheckBox cb = new CheckBox("admincb#" + measure.getId(), name);
				boolean isSelected = false;
				for (int j = 0; j < selectedAdminMetricIds.length; j++){
					if (selectedAdminMetricIds[j] == measure.getId()) {
						isSelected = true; break;
					}
				}
				 
				cb.setChecked(isSelected);
				cb.setThemeClass("csLblFnt wbmonitorChkBxSpacing");
				admin.add(cb);
				admin.add(new Spacer(1, 30));
			}
		}
		admin.changed();
	}	

	/*==========================================================================*
	 * Public Methods
	 *==========================================================================*/

	public ObservationModelID[] getRootOMs() throws CommonDashboardException
	{
		ObservationModelID[] rootOms = null;
		try {
			
			// The repository result is returned as is, without the empty check that
			// ModelsDataBean.getRootOMs applies; a database failure is recorded through FFDC and
			// rethrown as CommonDashboardException.
			rootOms = fRepositoryHandler.getRootObservationModelIDs();
		} catch (ServicesDatabaseException sde) {
			FFDCFilter.processException(sde, "com.ibm.wbimonitor.dashboard.jsr168.instances.ModelsContainer.getRootOMs", "264", this);
			throw new CommonDashboardException("dashboards.database.error.rerieveOMList", sde);
		}
		return rootOms;
	}	
	
	
	/**
	 * Returns the full context tree of the given model, flattened depth-first. For roots A and B,
	 * where A has child A1 and A1 has child A11, the list grows A,B then A,A1,B then A,A1,A11,B.
	 * Because the loop re-reads the list size on each pass, newly inserted children are visited
	 * too.
	 */
	public MonitorContextID[] getMCs(long omId) throws DashboardException
	{
		ArrayList mcCollaborationDataList = new ArrayList();
		long observationModelId = omId; 
	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean",
					"getMCs()", "Method Started");
		}
		try {
			
			MonitorContextID[] monitoringContextRoots = fRepositoryHandler.getRootMonitorContextIDs(observationModelId);
			
			for (int i=0; i<monitoringContextRoots.length; i++) {
				mcCollaborationDataList.add(monitoringContextRoots[i]); 
			}
			
			// children are inserted right after their parent, so they get expanded in turn
			for (int i = 0; i < mcCollaborationDataList.size(); i++)
			{
				MonitorContextID mcData = (MonitorContextID)mcCollaborationDataList.get(i); 

				MonitorContextID[] mcChildren = fRepositoryHandler.getMonitoringContextChildren(mcData.getId(), true);
				
				for (int j=0; j<mcChildren.length; j++) {
					mcCollaborationDataList.add(i+1+j, mcChildren[j]);
				}
			}
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean"
						, "getMCs()", new StringBuffer(
						"return length = ").append(mcCollaborationDataList.size()).toString());
			}
		} 
		catch (ServicesDatabaseException sde) {
			FFDCFilter.processException(sde, "com.ibm.wbimonitor.dashboard.jsr168.instances.ModelsContainer.getMCs", "296", this);
			if (logger.isLoggable(WsLevel.SEVERE))
			logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean", "getMCs()",
					(fIsProcessOnly ? "dashboards.database.error.retrieveProcessList" : "dashboards.database.error.retrieveMCList"), sde);
			// Logged at SEVERE and rethrown with the process or context error key, depending on
			// fIsProcessOnly.
			throw new CommonDashboardException(fIsProcessOnly ? "dashboards.database.error.retrieveProcessList" : "dashboards.database.error.retrieveMCList", sde);
		}
		if (logger.isLoggable(WsLevel.FINER))
		
		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean", "getMCs()", "MethodEnded");	
		return (MonitorContextID[]) mcCollaborationDataList.toArray(new MonitorContextID[0]);
	}

	/**
	 * Resolves each visible metric id of the context to its full MetricBean with one repository
	 * call per id, keeping the repository's order; an empty id array yields an empty array.
	 * populateMeasures and populateAdmin each call this, so one context change fetches the metrics
	 * twice.
	 */
	public MetricBean[] getMCMeasures(long mcId) throws DashboardException
	{
		MetricBean[] allMeasures = null;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresTreeDataBean", "getMCMeasures()", "Method Started");

		try {
			MetricID[] allMeasuresIds = fRepositoryHandler.getVisibleMetrics(mcId);
			allMeasures = new MetricBean[allMeasuresIds.length];
			for (int i=0; i<allMeasuresIds.length; i++) {
				allMeasures[i] = fRepositoryHandler.getMetricO(allMeasuresIds[i].getId());
			}

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresTreeDataBean", "getMCMeasures()", "Method Ended - return value = " + allMeasures);
		}catch (ServicesDatabaseException sde){
			FFDCFilter.processException(sde, "com.ibm.wbimonitor.dashboard.jsr168.instances.ModelsContainer.getMCMeasures", "352", this);
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresTreeDataBean", "getMCMeasures()", "view.exception.servicesErrorAllMeasures", sde);
			}
			throw new DashboardException("view.exception.servicesErrorAllMeasures", sde);
			
		}
		
		return allMeasures;
	}
	
	/**
	 * Linear search of the bean's saved measure ids; a null array means nothing is selected.
	 */
	private boolean isSelectedMeasure(long measureId, MonitorConfigBean model){
		boolean isSelected = false;
		System.out.println("measureId is " + measureId);
		long[] selectedMeasuresIds = model.getSelectedMeasuresIds();
		if (selectedMeasuresIds == null) return isSelected;
		for (int i = 0; i < selectedMeasuresIds.length; i++){
			System.out.println("selectedMeasure is " + selectedMeasuresIds[i]);
	
			if (selectedMeasuresIds[i] == measureId)
				return true;
		}//for loop end
		return isSelected;
	}
	
	/**
	 * Reacts only to the Models and Groups lists; events from other components fall through. A
	 * model change clears the model, context, context name and measures in the bean, sets the new
	 * model id when a real entry (index above 0) is picked, then refills groups, measures and
	 * admin. Picking the blank entry at index 0 therefore leaves everything cleared, while index
	 * -1 skips the reset. A group change does the same from the context down. Failures are
	 * recorded and rethrown, and otherwise the method returns false.
	 */
	public boolean handleSelectionChangedEvent(SelectionChangedEvent event) throws Exception{
		try {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean",
						"handleSelectionChangedEvent",
						"Method Started");
	
			Component component = event.getComponent();
			DropDownList model = components.getDropDownList("Models");
			DropDownList group = components.getDropDownList("Groups");
			ComponentContainer measures = components.getComponentContainer("Measures");
			ComponentContainer admin = components.getComponentContainer("Admin");
			MonitorConfigBean configBean = manager.getConfigBean().getConfigBean();
			
			if (model != null && component.equals(model)){
				int selected = model.getSelected();
				if (selected != -1) {
					configBean.setSelectedOMId(-1);
					configBean.setSelectedContextId(-1);
					configBean.setSelectedContextName("");						
					configBean.setSelectedMeasures(new ArrayList());
				}
				System.out.println("selected is "+selected);
				
				if (selected > 0) {
					// The user object at this index is the ObservationModelID stored by
					// populateModels.
					configBean.setSelectedOMId(((ObservationModelID)model.getUserObject(selected)).getId());
				}
				populateGroups(group, configBean);
				populateMeasures(measures, configBean);
				populateAdmin(admin, configBean);
			}else if (group != null && component.equals(group)){
				int selected = group.getSelected();
				if (selected != -1) {
					configBean.setSelectedContextId(-1);
					configBean.setSelectedContextName("");	
					configBean.setSelectedMeasures(new ArrayList());
				}
				System.out.println("selected is "+selected);
				
				if (selected > 0){
					// The user object here is the MonitorContextID stored by populateGroups, which
					// supplies both the id and the name saved in the bean.
					MonitorContextID mcid = (MonitorContextID)group.getUserObject(selected);
					configBean.setSelectedContextId(mcid.getId());
					configBean.setSelectedContextName(mcid.getName());
				}
				
				populateMeasures(measures, configBean);
				populateAdmin(admin, configBean);
			}
		}catch(Exception e){
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.jsr168.instances.ModelsContainer.handleSelectionChangedEvent", "443", this);
			throw e;
		}
	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.util.MonitoringContextsTreeDataBean",
					"handleSelectionChangedEvent",
					"Method Started - return value = " + false);
		return false;
	}

	/**
	 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError with the
	 * cause attached, so the static logger initializer needs no checked-exception handling.
	 */
	static Class classForName(String name) {
	   try {
	       return Class.forName(name);
	   } catch (ClassNotFoundException e) {
	       throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	   }
	}
}
