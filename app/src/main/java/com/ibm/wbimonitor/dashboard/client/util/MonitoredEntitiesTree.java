package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.tree.Tree;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;

import java.io.Writer;
import java.util.ResourceBundle;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 *
 * The Portlets use the MonitoredEntitiesTree class to display the
 * MonitoredEntitiesTree for selecting a measure. A MonitoredEntitiesTree is a
 * container for a tree of selectable measures for a process.
 * 
 * 
 * MonitoredEntitiesTree tree = new MonitoredEntitiesTree(dataBean);
 * tree.init(request, response);
 * 
 */
public class MonitoredEntitiesTree {

    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Joins the fields of each checkbox value, for example "Order.Total#12#3#1#7#Orders". The
     * monitoring context name comes last, so a "#" inside it leaves the earlier fields in place. A
     * "#" in an entity or KPI name shifts them.
     */
    private final String SEPARATOR = "#";
	private MonitoredEntitiesTreeDataBean fDataBean = null;

    private String fTreeTitle = null;
	private boolean fExpandTree = false;
	private Tree fTree = null;
	private ContainerBlox fContainer = null;
	/**
	 * Both counters are filled only by displayTree. fKpiSize is added to on every init call, so a
	 * second init counts the KPIs again and appends another title node.
	 */
	private int fMonitoringContextSize = 0;
	private int fKpiSize = 0;
	
    /**
     * The following resource keys are used to uniquely identify all the text
     * strings used throughout this class. Translation tools use these keys to
     * automatically generate translation files. If you update this file,
     * regenerate the translation files with these tools.
     */
	private static final String MONITOREDENTITIESTREE_TITLE_MONITOREDENTITIES = "monitoredentitiestree.title.monitoredentities";
    /**
     * These are resource bundle keys, not display text.
     */
    public static final String ENTITY_NO_CTXT = "monitoredentitiestree.label.noCtxt";
    public static final String ENTITY_NO_KPIS = "monitoredentitiestree.label.noKpi";

	/**
	 * Constructor for MonitoredEntitiesTree.
	 * 
	 */
	public MonitoredEntitiesTree(MonitoredEntitiesTreeDataBean dataBean) {
		fTree = new Tree();
		this.fDataBean = dataBean;
	}

	/**
	 * Initialize the tree. Set it's default properties and create a TreeNode
	 * tree of selectable kpiInstances.
	 */
	public void init(PortletRequest request, PortletResponse response) throws DashboardException {

        // Retrieve the resource bundle to header messages
        ResourceBundle messages = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.dashboard_resource", request.getLocale());
        this.fTreeTitle = messages.getString(MONITOREDENTITIESTREE_TITLE_MONITOREDENTITIES);
        
        // fTreeTitle must be set first because displayTree labels the title node with it.
        displayTree(messages, response);

		// This runs after displayTree, so 250x350 replaces the 400 width set there.
		this.fTree.setWidth(250);
		this.fTree.setHeight(350);

		this.fTree.setEnableDragDrop(false);
		// This name must match the one given to TreeThemeHandler in display.
		this.fTree.setName(response.encodeNamespace("monitoredEntitiesTree"));

	}

	/**
	 * Render the tree.
     * @param request
     * @param response
     * @param out
	 */
	public void display(PortletRequest request, PortletResponse response, Writer out) throws DashboardException {

		try {
			this.fContainer = new ContainerBlox();
			BloxContext blox = BloxContextFactory.getBloxContext(request, response);
			blox.registerRequest(request, response);
			this.fContainer.init(blox, response.encodeNamespace("treeContainer"));
			BloxModel model = this.fContainer.getBloxModel();
			model.clear();
			// The container uses the same 250x350 size that init gives the tree.
			this.fContainer.setWidth("250");
			this.fContainer.setHeight("350");

			if (this.fExpandTree) {
				this.fTree.expandAll();
			} else {
				this.fTree.collapseAll();
			}


			model.add(this.fTree);

			// define the event handler to change style upon selection
			model.getController().addEventHandler(new TreeThemeHandler(response.encodeNamespace("monitoredEntitiesTree")));

			this.fContainer.display(request, response, out);

		} catch (ServerBloxException e) {
			// Unlike MessageBean, failures here are rethrown without logging.
			throw new CommonDashboardException("dashboards.abx.error.render", e);

		} catch (ModelException e) {
			throw new CommonDashboardException("dashboards.abx.error.render", e);
		}

	}

	/**
	 * Read only in display, so it affects the next render.
	 */
	public void setExpandTree(boolean expand) {
		this.fExpandTree = expand;
	}

	/*
	 * Builds the tree nodes: monitoring contexts, their monitored entities and
	 * a selectable checkbox per KPI.
	 */
	private void displayTree(ResourceBundle messages, PortletResponse response) throws CommonDashboardException {

        boolean leaf = false;
        TreeNode entityInstance = null;
        CheckBox cb = null;

        // This stays a childless title node when the observation model is INVALID_OM. It is
        // replaced when no monitoring contexts exist.
        TreeNode titleNode = new TreeNode(null, this.fTreeTitle, false);

        if (this.fDataBean.getOmId() != MonitoredEntitiesTreeDataBean.INVALID_OM) {
            try {

                // For each monitoring context retrieved create tree nodes
                MonitorContextID[] monitoringContexts = this.fDataBean.getMonitoringContexts();
                // getMonitoringContexts returns null for an empty result, so both cases reach the
                // no-context branch.
                if ((monitoringContexts != null) && (monitoringContexts.length > 0)) {
                    // Stays 0 when there are no monitoring contexts.
                    this.fMonitoringContextSize = monitoringContexts.length;

                    for (int i = 0; i < monitoringContexts.length; i++) {
                        long mcId = monitoringContexts[i].getId();
                        String mcName = monitoringContexts[i].getName();

                        String[] monitoredEntitiesNames = this.fDataBean.getMonitoredEntities(mcId);
                        MetricID[] kpiNames = this.fDataBean.getKPIs(mcId);

                        TreeNode mcNode = null;
                        Static msgWrap = null;

                        // Place the message on noKpisDefined inline with the monitoring context
                        if (kpiNames.length == 0) {

                            // Display name of monitoring context with the no-KPI message below it
                            mcNode = new TreeNode(null, null, false);
                            Static kpiName = new Static(mcName);
                            Static noKpiMsg = new Static(messages.getString(ENTITY_NO_KPIS));
                            noKpiMsg.setThemeClass("csDtLytLbl");
                            ComponentContainer msgWrapper = new ComponentContainer();
                            msgWrapper.setLayout(new VerticalLayout());
                            msgWrapper.add(kpiName);
                            msgWrapper.add(noKpiMsg);
                            mcNode.add(msgWrapper);
                        } else {
                            mcNode = new TreeNode(null, mcName, false);
                        }

                        // Add the number of kpis found in this monitoring context to the kpi counter 
                        this.fKpiSize += kpiNames.length;
                            
                        // A null entity list leaves the monitoring context node without children.
                        if (monitoredEntitiesNames != null) {

                            // For each entity found given a monitoring context, create a
                            // tree node and create checkboxes for each kpi that originated from the current monitoring context
                            for (int j = 0; j < monitoredEntitiesNames.length; j++) {
                                String monitoredEntityName = monitoredEntitiesNames[j];
                                entityInstance = new TreeNode(null, monitoredEntityName, false);

                                // Within each entityinstance node add leaf kpiInstance nodes - which are really a checkboxes of kpis
                                for (int metricIdx = 0; metricIdx < kpiNames.length; metricIdx++) {
                                    long kpiId = kpiNames[metricIdx].getId();
                                    byte kpiType = kpiNames[metricIdx].getType();
                                    String kpiName = kpiNames[metricIdx].getName();
                                    // Always 1 in this tree.
                                    long unitsOfTime = 1l;
                                    leaf = true;
                                    TreeNode kpiInstanceNode = new TreeNode(null, null, leaf);
                                    kpiInstanceNode.setNodeImageURL(null);

                                    // we need to store the measure/process context here as we do not know it until the user selects it.
                                    // To make it into a parseable string we separate the values with the SEPARATOR
                                    String selectString = monitoredEntityName + "." + kpiName + SEPARATOR + kpiId + SEPARATOR + kpiType + SEPARATOR + unitsOfTime
                                            + SEPARATOR + mcId + SEPARATOR + mcName;
                                    cb = new CheckBox(selectString, "");

                                    // some user selections have been made, pre-select the appropriate leaf nodes that
                                    // appear in the selected measures list
                                    boolean selected = this.fDataBean.isSelectedMeasure(kpiId, monitoredEntityName);
                                    cb.setChecked(selected);
                                    // The checkbox takes the label container's theme class so it
                                    // is styled like the node label.
                                    cb.setThemeClass(kpiInstanceNode.getLabelContainer().getThemeClass());

                                    kpiInstanceNode.setNodeImageURL(null);
                                    kpiInstanceNode.add(cb);

                                    // next add a kpi image so it stands out as a kpi and not just text
                                    kpiInstanceNode.add(new Image(response.encodeURL("/images/kpiInstance.gif")));
                                    kpiInstanceNode.add(new Spacer(1, 8));
                                    kpiInstanceNode.add(new Static(kpiName));

                                    kpiInstanceNode.setThemeBasedImage(false);

                                    entityInstance.addNode(kpiInstanceNode);
                                }

                                entityInstance.setNodeImageURL(response.encodeURL("/images/kpis_grp2.gif"));
                                entityInstance.setThemeBasedImage(false);
                                // add the node to the monitoring context tree node
                                mcNode.addNode(entityInstance);
                            }
                        }
                        // add the monitoring context tree node to the title node (monitoredEntities) tree node
                        mcNode.setNodeImageURL(response.encodeURL("/images/kpis_grp1.gif"));
                        mcNode.setThemeBasedImage(false);
                        titleNode.addNode(mcNode);
                    }

                // If no monitoring contexts were retrieved place a "no monitoring contexts message"
                } else {
                    // The title node is replaced, so the tree shows only the no-context message,
                    // not fTreeTitle.
                    titleNode = new TreeNode(null, messages.getString(ENTITY_NO_CTXT), false);
                }

            } catch (ModelException ex) {
                throw new CommonDashboardException("dashboards.abx.error.render", ex);
            }
        }

		// set appropriate image url and theme properties on titleNode
		titleNode.setNodeImageURL(response.encodeURL("/images/kpis.gif"));
		titleNode.setThemeBasedImage(false);

        // add the titlenode to the tree
		try {
			// The title node is the single root of fTree. Every node above hangs under it.
			fTree.addNode(titleNode);
		} catch (ModelException e) {
			throw new CommonDashboardException("dashboards.abx.error.render");
		}
        
		// init overwrites the width with 250 after this returns.
		fTree.setWidth(400);
		fTree.setHeight(350);

	}

	/**
	 * @return the kpi size
	 */
	public int getKpiSize() {
		return this.fKpiSize;
	}

	/**
	 * @return the monitoring context size
	 */
	public int getMonitoringContextSize() {
		return this.fMonitoringContextSize;
	}

}
