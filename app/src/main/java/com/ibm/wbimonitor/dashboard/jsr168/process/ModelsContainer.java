package com.ibm.wbimonitor.dashboard.jsr168.process;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.DropDownList;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.SelectionChangedEvent;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardConstants;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.wbimonitor.repository.kpi.KpiContextBean;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 *
 *	This class implements handling for the Models container,
 *	as part of the Blox implementation.
 *
 */
public class ModelsContainer extends Controller
					implements DashboardConstants {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Logging facility.
     */
    private static Logger logger = Logger.getLogger(ModelsContainer.class
            .getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");

    // Repository Handler (to handle access to the repository)
	private RepositoryHandler fRepositoryHandler;
	private ProcessPortletManager manager;

	//Text to be used for displaing messages on page
	private ResourceBundle fResourceBundle;


	/**
	 * These fields are set by display and read by the event handlers, so display must have run on
	 * this instance first.
	 */
	private ComponentContainer components;
	private ComponentContainer buttonContainer;
	private String namespace;
	private Button configNextBtn;
	private DropDownList diagrams;

	//Action specific links for client events (like button click, list selection changed)
	private String nextBtnLink;
	private String cancelBtnLink;

	//Bean to store data while navigation between pages
	private ProcessConfigBean bean;

    /**
     * Constructor.
     */
    public ModelsContainer(ResourceBundle resourceBundle,
											 RepositoryHandler repositoryHandler) throws DashboardException {
    	fRepositoryHandler = repositoryHandler;
    	fResourceBundle = resourceBundle;
    }



	   /**
	    * Main method for displaying the portlet content
	    *
	    */
    public void display(RenderRequest renderRequest,
    					RenderResponse renderResponse, Writer writer, String jsName)
    	throws ModelException,ServerBloxException, DashboardException {

    		// The bundle returned here is not kept; every label on this page is read from
    		// fResourceBundle, which is passed to the constructor.
    		ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource", renderRequest.getLocale());
    		namespace = renderResponse.getNamespace();
	    	// Create ContainerBlox, Blox Context and Blox Request
	        ContainerBlox blox = new ContainerBlox();
	        BloxContext bloxContext = BloxContextFactory.getBloxContext(renderRequest, renderResponse);
	        BloxRequest bloxRequest = bloxContext.registerRequest(renderRequest, renderResponse);
	        // The blox name starts with the portlet namespace, so two portlet windows on one page
	        // get separate blox instances.
	        blox.init(bloxContext, renderResponse.getNamespace()+"monitor_config_diagram");

	        // Get BloxModel from blox
	        BloxModel model = blox.getBloxModel();
	        // The model is cleared so that it holds only the containers added by this render.
	        model.clear();

	        // A ProcessConfigBean must already be stored in the session under this key, because
	        // both populate methods and the selection handler use it.
	        bean = (ProcessConfigBean)renderRequest.getPortletSession().getAttribute(ProcessConstants.SESSION_CONFIG_BEAN);

	        // Create a component container (top level container)
	        components = new ComponentContainer();

	        // All events will be routed to this controller
	        components.setController(this);

	        // Add containers to the model
	        model.add(components);



			Static chooseModelLabel = new Static(fResourceBundle.getString(ProcessConstants.CONFIG_TEXT_CHOOSE_MODEL));
			chooseModelLabel.setThemeClass("csLblFnt");
			components.add(chooseModelLabel);

			components.add(new Spacer(5, 0));

	    	// Models
	        DropDownList models = new DropDownList("Models");
			models.setThemeClass("csFntSpc");
	        models.setSorted(false);
	        components.add(models);
	        // This must run before populateDiagrams, because populateModels sets qualMMId on the
	        // bean and populateDiagrams queries the repository with it.
	        populateModels(models, bean);

	        components.add(new Spacer());


			Static chooseDiagramLabel = new Static(fResourceBundle.getString(ProcessConstants.CONFIG_TEXT_CHOOSE_DIAGRAM));
			chooseDiagramLabel.setThemeClass("csLblFnt");
			components.add(chooseDiagramLabel);

			components.add(new Spacer(5, 0));

	    	diagrams = new DropDownList("Diagrams");
	    	diagrams.setThemeClass("csFntSpc");
	        diagrams.setSorted(false);
	        components.add(diagrams);
	        populateDiagrams(diagrams, bean);

	        components.add(new Spacer());

			Static svgReminderLabel = new Static(fResourceBundle.getString("config.reminder.svgViewer"));
			svgReminderLabel.setThemeClass("csLblFnt");
			components.add(svgReminderLabel);

	        components.add(new Spacer());
	        components.add(new Spacer());

			buttonContainer = new ComponentContainer();
			buttonContainer.setThemeClass("wbmonitorBtnSpacing csFntSpc");

			// All events will be routed to this controller
			buttonContainer.setController(this);

	        // Create our layout manager
			buttonContainer.setLayout(new HorizontalLayout());

	        // Add button container to the model
	        model.add(buttonContainer);


	        // This page is the first configuration step, so Back and Finish are always disabled
	        // here.
	        Button backBtn = new Button(renderResponse.getNamespace()+"configBackBtn",fResourceBundle.getString(ProcessConstants.CONFIG_BACK_BUTTON));
	        backBtn.setDisabled(true);
	        buttonContainer.add(backBtn);


	        configNextBtn = new Button(renderResponse.getNamespace()+"configNextBtn",fResourceBundle.getString(ProcessConstants.CONFIG_NEXT_BUTTON));
	        nextBtnLink = getClientLink(renderResponse, ProcessConstants.ACTION_NEXT_CONFIG_DATA, jsName);
	        configNextBtn.setClientLink(new ClientLink(nextBtnLink));
	        // Index 0 of each list is the placeholder entry, so Next starts enabled only when the
	        // bean already held a real model and a real diagram.
	        if(models.getSelected()>0 && diagrams.getSelected() > 0){
	        	configNextBtn.setDisabled(false);
	        }else{
		        configNextBtn.setDisabled(true);
	        }
	        buttonContainer.add(configNextBtn);

	        Button finishBtn = new Button(renderResponse.getNamespace()+"configFinishBtn",fResourceBundle.getString(ProcessConstants.CONFIG_FINISH_BUTTON));
	        finishBtn.setDisabled(true);
	        buttonContainer.add(finishBtn);

	        cancelBtnLink = getClientLink(renderResponse, ProcessConstants.ACTION_CANCEL, jsName);
	        Button cancelBtn = new Button(renderResponse.getNamespace()+"configCancelBtn",fResourceBundle.getString(ProcessConstants.CONFIG_CANCEL_BUTTON));
	        cancelBtn.setClientLink(new ClientLink(cancelBtnLink));
	        buttonContainer.add(cancelBtn);


	        // Render (paint) the model
	        blox.display(bloxRequest, bloxRequest.getBloxResponse(), writer);
	}

    /**
     * Return the Link for the different commands.
     * The link calls the same portlet in order to process the request.
     *
     * @param response The portlet response object
     * @param action The action name
     */
    protected String getClientLink(RenderResponse response, String action, String jsName) {
        PortletURL portletURL = response.createActionURL();
        // The action name is used as both the parameter name and its value, for example
        // config_cancel=config_cancel.
        portletURL.setParameter(action, action);
        // If the namespace is "ns_" and jsName is "form1", this yields
        // javascript:ns_sendAction(form1, "<action url>"). jsName goes in unquoted, so it must be
        // a script expression, while the URL is quoted.
        String url = new StringBuffer("javascript:").append(response.getNamespace()).append("sendAction(").append(jsName).append(", \"").
                append(portletURL.toString()).append("\")").toString();
        return url;
    }


	/**
	 * Inserts the OM in the dropdown list according to their name.
	 * It also selects the OM if already selected.
	 * @param models
	 */
	protected void populateModels(DropDownList models, ProcessConfigBean bean)
							throws ModelException,DashboardException{
		models.clear();
		models.add(fResourceBundle
                .getString(ProcessConstants.CONFIG_NO_MODEL_SELECTED), "");
		ObservationModelID rootOMs[] = getRootOMs();
		for (int i = 0; i < rootOMs.length; i++) {
			ObservationModelID currentOM = rootOMs[i];
			models.add(currentOM.getName(), currentOM);
			// Root model i is shown at list index i+1 because of the placeholder. For example, i=2
			// is selected as index 3. Its full id becomes the bean's qualMMId.
			if (bean.getSelectedOMId() == currentOM.getId()) {
				models.setSelected(i+1);
				bean.setQualMMId(currentOM.getFullId());
			}
		}
        models.changed();
	}

	/**
	 * Populates the Diagrams Drop Down list with those kpi contexts which have related diagrams.
	 * @param diagramList
	 */
	protected void populateDiagrams(DropDownList diagramList, ProcessConfigBean bean)
							throws ModelException,DashboardException{
		diagramList.clear();
		diagramList.add(fResourceBundle
                .getString(ProcessConstants.CONFIG_NO_DIAGRAM_SELECTED), "");

		// -1 is the no-model value, so in that case the list keeps only the placeholder.
		if (bean.getSelectedOMId() != -1) {
			// Get the list of Kpi Contexts
			KpiContextBean[] kpiBeanList;
			try {
				kpiBeanList = fRepositoryHandler.getKpiContextBeansWithDiagramsByMonitoringModelId(bean.getQualMMId());
				//Populate the Diagrams Dropdown list
				if(kpiBeanList.length > 0){
					for (int i = 0; i < kpiBeanList.length; i++) {
						KpiContextBean currentDiagram = kpiBeanList[i];

						diagramList.add(currentDiagram.getKpiContextName(), currentDiagram);
						if(bean.getSelectedKpiContextId().equals(currentDiagram.getKpiContextId())){
							// Context i is shown at index i+1, one after the placeholder.
							diagramList.setSelected(i+1);
						}
					}
					diagramList.setDisabled(false);
				}else{
					// With no diagram contexts, the placeholder is replaced by a single disabled
					// "none available" entry.
					diagramList.clear();
					diagramList.add(fResourceBundle
			                .getString(ProcessConstants.CONFIG_NO_DIAGRAM_AVAILABLE));
					diagramList.setDisabled(true);
				}
			} catch (ServicesDatabaseException e1) {
				// If the lookup fails, the error is printed and the list keeps only the
				// placeholder.
				e1.printStackTrace();
			}
		}

        diagramList.changed();
	}


	/**
	 * Gets a list of the root OMs
	 * @return ObservationModelID[] - array of root Observation Models
	 * @throws DashboardException
	 */
	public ObservationModelID[] getRootOMs() throws DashboardException {
		ObservationModelID[] array = null;
		try {
			array = this.fRepositoryHandler.getRootObservationModelIDs();
		} catch (ServicesDatabaseException se) {
			// Repository failures reach the caller wrapped under this message key.
			throw new DashboardException("dashboards.database.error.rerieveOMList", se);
		}
		return array;
	}


	/**
	 * Invoked when the selection of the Models or Diagrams list changes
	 */
	public boolean handleSelectionChangedEvent(SelectionChangedEvent sce) throws Exception {

		try {
			if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, ModelsContainer.class
	                    .getName(), "handleSelectionChangedEvent", "Method Started");

			Component c = sce.getComponent();

			// The lists are found by the names "Models" and "Diagrams" given to them in display.
			DropDownList OMList = components.getDropDownList("Models");

			DropDownList DiagramList = components.getDropDownList("Diagrams");
			//If a specific Observation Model has been selected

			if(OMList!=null && c.equals(OMList))
			{
				int OMListIndex = OMList.getSelected();

				// Any real change first clears the stored model and context. Choosing the
				// placeholder leaves them at -1 and "".
				if (OMListIndex != -1){
					bean.setSelectedOMId(-1);
					bean.setSelectedKpiContextId("");
				}

				//update the current Observation Model
				if (OMListIndex > 0)
				{
					ObservationModelID OM = (ObservationModelID)OMList.getUserObject(OMListIndex);
					bean.setSelectedOMId(OM.getId());
					bean.setQualMMId(OM.getFullId());
					populateDiagrams(DiagramList, bean);
				}else{

					DiagramList.clear();
					DiagramList.add(fResourceBundle
			                .getString(ProcessConstants.CONFIG_NO_DIAGRAM_SELECTED), "");
				}
				// After a model change the diagram list returns to its placeholder, so Next stays
				// off until a diagram is picked.
				configNextBtn.setDisabled(true);
				DiagramList.setSelected(0);
				DiagramList.changed();
				buttonContainer.changed();
			}

			if(DiagramList != null && c.equals(DiagramList)){
				int DiagramListIndex = DiagramList.getSelected();

				if (DiagramListIndex != -1){
					bean.setSelectedKpiContextId("");
				}

				//update the selected diagram
				if (DiagramListIndex > 0 && OMList.getSelected() > 0)
				{
					KpiContextBean kpiBean = (KpiContextBean)DiagramList.getUserObject(DiagramListIndex);
					bean.setSelectedKpiContextId(kpiBean.getKpiContextId());
					bean.setSelectedContextName(kpiBean.getKpiContextName());
					configNextBtn.setDisabled(false);
				}else{
					configNextBtn.setDisabled(true);
				}
				buttonContainer.changed();
			}
   		} catch (Exception e) {
    		// Failures are printed and swallowed, so this method returns false on every path.
    		e.printStackTrace();
    	}

		return false;
	}

	/**
	 * The method for handling onclick events
	 *
	 */
    public boolean handleClickEvent(ClickEvent ce) throws Exception {

        return false;
    }

}
