/*
 * Builds and renders the three Alphablox pieces of the perspective configuration view: a bar with
 * three buttons, a three-column grid listing the perspectives held by the ScorecardConfigBean, and
 * an edit form that starts hidden. init must run before anything else, because it creates the blox
 * fields, fills the grid and attaches one PerController to the button bar, the edit form and the
 * select-all checkbox. After that, each display method writes one piece to the portlet's Writer.
 * addRow, replaceRow and refreshTable keep the data rows' banded theme classes alternating by grid
 * index, with row 0 as the header, and the locale captured in init decides text alignment in each
 * new row.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridColumn;
import com.alphablox.blox.uimodel.core.grid.GridRow;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;
import com.ibm.wbimonitor.dashboard.client.util.GridThemeHandler;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * Instances hold state: the three blox fields stay null until init runs, so calling a display,
 * refresh or row method first ends in a NullPointerException.
 */
public class PerspectivesBean {
	
	public static final String COPYRIGHT = "Licensed Material - Property of IBM " +
	"5724-M24 " +
	"(c) Copyright IBM Corp. 2005. " +
	"All rights reserved.  " +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
	"by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * The logger is bound to a resource bundle, so message keys passed to logp, such as
	 * "scorecard.abx.error.render", are resolved through that bundle when the record is formatted.
	 */
	private static Logger fLogger = 
		Logger.getLogger(PerspectivesBean.class.getName(), 
		"com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	/**
	 * Source of the grid's rows: init reads perspectives by index from 0 up to
	 * getPerspectivesCount() minus one.
	 */
	private ScorecardConfigBean fScorecardConfigBean = null;
	/**
	 * Supplies every button and label text; both bundles are also handed to the PerController
	 * built in init.
	 */
	private ResourceBundle fResource = null;
	private ResourceBundle fMessageResource = null;
	private GridBlox fPerspectiveTable = null;
	private ContainerBlox fEditContainer = null;
	private ContainerBlox fButtonContainer = null;
	/**
	 * Captured at the start of init, before any row is built, because createRow uses it to choose
	 * left or right alignment.
	 */
	private Locale fLocale = null;
	
	/**
	 * Only stores references; no blox or model exists until init is called.
	 */
	public PerspectivesBean(ScorecardConfigBean scBean, ResourceBundle resource, ResourceBundle messageResource) {
		fScorecardConfigBean = scBean;
		fResource = resource;
		fMessageResource = messageResource;
	}
	
	/**
	 * Create the button panel, grid and edit panel for the perspective portlet.
	 * Also set the theme handler and controllers, and disable private label
	 * branding for all components that will be rendered
	 * 
	 * @param request the PortletRequest object
	 * @param response the PortletResponse object
	 * @param out the output Writer
	 * @throws DashboardException 
	 */
	public void init (PortletRequest request, PortletResponse response, Writer out) 
	throws DashboardException {
		// The method name string embeds the arguments' toString values and is built on every call,
		// even when FINER logging is off.
		final String methodName = "init(PortletRequest request = " + request + ", PortletResponse response = " +
		response +  ", Writer out = " + out + ")";
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Started");    			
		}
		try{
			
			// This must come before the grid-filling loop below, since createRow reads fLocale.
			fLocale = request.getLocale();
			
			//Create buttons panel
			fButtonContainer = new ContainerBlox();
			// Each blox gets its context and a registered request before init; encodeNamespace
			// ties the blox name to this portlet instance.
			BloxContext bloxContext = BloxContextFactory.getBloxContext(request, response);
			bloxContext.registerRequest(request, response);
			fButtonContainer.init(bloxContext, response.encodeNamespace("addPerspectives"));
			BloxModel model = fButtonContainer.getBloxModel();
			// Clearing removes any components already in the model before the layout and buttons
			// are added again.
			model.clear();

			// Get the VerticalLayout.
			VerticalLayout vertLyt = new VerticalLayout();
			model.setLayout(vertLyt);
			
			// Three action buttons are laid out horizontally, with 5 by 5 spacers between them.
			Button newPerspectiveButton = new Button ("newButton", 
					fResource.getString("config.addperspectives.button.new"));
			Button deletePerspectiveButton = new Button ("deleteButton", 
					fResource.getString("config.addperspectives.button.delete"));
			Button editPerspectiveButton = new Button ("editButton", 
					fResource.getString("config.addperspectives.button.edit"));
			ComponentContainer buttonContainer = new ComponentContainer();
			HorizontalLayout horizLyt = new HorizontalLayout();
			buttonContainer.setLayout(horizLyt);
			buttonContainer.add(newPerspectiveButton);
			Spacer spacer1 = new Spacer(5, 5);
			buttonContainer.add(spacer1);
			buttonContainer.add(deletePerspectiveButton);
			Spacer spacer2 = new Spacer(5, 5);
			buttonContainer.add(spacer2);
			buttonContainer.add(editPerspectiveButton);
			model.add(buttonContainer);
			Spacer spacer3 = new Spacer(15, 1);
			model.add(spacer3);
			
			//Create perspective grid
			fPerspectiveTable = new GridBlox();
			bloxContext = BloxContextFactory.getBloxContext(request, response);
			bloxContext.registerRequest(request, response);
			fPerspectiveTable.init(bloxContext, response.encodeNamespace("perspectivesTable"));
			fPerspectiveTable.setMenubarVisible(false);
			// The grid starts hidden, as do its menubar and toolbar; width is given as a
			// percentage string and height as a bare number string.
			fPerspectiveTable.setVisible(false);
			fPerspectiveTable.getToolbarBlox().setVisible(false);
			fPerspectiveTable.setWidth("100%");
			fPerspectiveTable.setHeight("150");
			
			GridBrixModel grid = fPerspectiveTable.getBloxModel().getGrid();
			// After clearing, exactly three columns are added, matching the three cells built for
			// the header and for every row in createRow: checkbox, name, description.
			grid.clear();
			GridColumn col = new GridColumn();
			grid.addColumn(col);
			col = new GridColumn();
			grid.addColumn(col);
			col = new GridColumn();
			grid.addColumn(col);
			
			grid.setCellBordersVisible(true);
			grid.setScrollingEnabled(true);
			
			//Set the headers
			GridCell hdrCell = new GridCell();
			// The header checkbox named "selectAll" receives the shared controller further down.
			CheckBox checkTable = new CheckBox();
			checkTable.setName("selectAll");
			hdrCell.add(checkTable);
			
			GridCell hdrCell2 = new GridCell();
			Static label = new Static(fResource.getString("config.addperspectives.label.perspective"));
			label.setValignment(2);
			label.setAlignment(2);
			hdrCell2.add(label);
			
			GridCell hdrCell3 = new GridCell();
			label = new Static(fResource.getString("config.addperspectives.label.description"));
			label.setValignment(2);
			label.setAlignment(2);
			hdrCell3.add(label);
			
			// Row 0 is the header. refreshTable starts at index 1 and getNewRowTheme counts this
			// row, so data rows band by their grid index.
			GridRow row1 = new GridRow();
			row1.setThemeClass("csClXt csClmnHdrs wbmonitorGridHdr");
			row1.add(hdrCell);
			row1.add(hdrCell2);
			row1.add(hdrCell3);
			row1.setHeader(true);
			
			grid.addRow(row1);

			// Each addRow picks its theme from the current row count. With only the header
			// present, the count is 1, so the first perspective gets the non-banded class; the
			// second sees a count of 2 and gets the banded one.
			for(int i = 0; i < fScorecardConfigBean.getPerspectivesCount(); ++i) {
				addRow(fScorecardConfigBean.getPerspective(i));
			}

			
			//Create edit panel
			fEditContainer = new ContainerBlox();
			bloxContext = BloxContextFactory.getBloxContext(request, response);
			bloxContext.registerRequest(request, response);
			fEditContainer.init(bloxContext, response.encodeNamespace("editPerspectives"));
			model = fEditContainer.getBloxModel();
			model.clear();

			// Get the VerticalLayout.
			vertLyt = new VerticalLayout();
			model.setLayout(vertLyt);

			// The named edit container holds a name field, a four-line description field and a
			// save button, and it is hidden before being added to the model.
			ComponentContainer editContainer = new ComponentContainer("editContainer");
			Static labelName = new Static(fResource.getString("config.addperspectives.label.enterName"));
			editContainer.add(labelName);
			Spacer spacer5 = new Spacer(5, 1);
			editContainer.add(spacer5);
			Edit perspectiveName = new Edit("perspectiveName");
			perspectiveName.setWidth(400);
			editContainer.add(perspectiveName);

			Spacer spacerLr1 = new Spacer(15, 1);
			editContainer.add(spacerLr1);
			
			Static labelDescription = new Static(fResource.getString("config.addperspectives.label.enterDescription"));
			editContainer.add(labelDescription);
			Spacer spacer6 = new Spacer(5, 1);
			editContainer.add(spacer6);
			// This component name is used exactly as spelled here, so any lookup of the
			// description field by name must use the same spelling.
			Edit perspectiveDescription = new Edit("perspecitveDescription");
			perspectiveDescription.setWidth(400);
			perspectiveDescription.setLines(4);
			editContainer.add(perspectiveDescription);
			
			spacerLr1 = new Spacer(15, 1);
			editContainer.add(spacerLr1);
			
			ComponentContainer buttonsContainer = new ComponentContainer();
			horizLyt = new HorizontalLayout();
			buttonsContainer.setLayout(horizLyt);
			buttonsContainer.setAlignment(3);
			Static save = new Static(fResource.getString("config.addperspectives.button.save"));
			Button saveButton = new Button ("saveButton", 
					fResource.getString ("config.addperspectives.label.ok"));
			buttonsContainer.add(save);
			Spacer spacer4 = new Spacer(1, 5);
			buttonsContainer.add(spacer4);
			buttonsContainer.add(saveButton);
			editContainer.add(buttonsContainer);

			spacerLr1 = new Spacer(15, 1);
			editContainer.add(spacerLr1);

			editContainer.setVisible(false);
			
			model.add(editContainer);
			
			//Disable branding, then add the controllers and the theme handler
			fButtonContainer.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
			fPerspectiveTable.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
			fEditContainer.getBloxModel().setUserModelProperty("privateLabelBranding", "enabled", false);
			
			model = fButtonContainer.getBloxModel();
			// One controller instance serves the button bar, the edit form model and the
			// select-all checkbox, so events from any of them reach the same PerController, which
			// holds this bean.
			PerController controller = new PerController (this, 
					fResource, fMessageResource);
			model.setController(controller);
			
			model = fEditContainer.getBloxModel();
			model.setController(controller);
			checkTable.setController(controller);
			
			GridBrixModel gridModel = fPerspectiveTable.getBloxModel().getGrid();
			// The grid model's user object acts as a marker. The first time through, a
			// GridThemeHandler is registered and stored there; if one is already set, the
			// controller is only synchronized, so a second handler is not added.
			if (gridModel.getUserObject() == null) {
				GridThemeHandler handler = new GridThemeHandler();
				fPerspectiveTable.getBloxModel().getController().addEventHandler(handler);
				gridModel.setUserObject(handler);
			} else {
				fPerspectiveTable.getBloxModel().getController().synchronize();
			}
		} catch (ServerBloxException e) {
			if (fLogger.isLoggable(WsLevel.SEVERE)) {
				fLogger.logp(WsLevel.SEVERE,
						PerspectivesBean.class.getName(), methodName, "scorecard.abx.error.render", e);
			}
			throw new DashboardException("scorecard.abx.error.render", e);
		} catch (ModelException e) {
			if (fLogger.isLoggable(WsLevel.SEVERE)) {
				fLogger.logp(WsLevel.SEVERE,
						PerspectivesBean.class.getName(), methodName, "scorecard.abx.error.render", e);
			}
			throw new DashboardException("scorecard.abx.error.render", e);
		} catch (Exception e){
			if (fLogger.isLoggable(WsLevel.SEVERE)) {
				fLogger.logp(WsLevel.SEVERE,
						PerspectivesBean.class.getName(), methodName, "scorecard.abx.error.render", e);
			}
			throw new DashboardException("scorecard.abx.error.render", e);
		}
		// "Method Ended" is logged only when init succeeds, since every failure path throws.
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Ended");
		}
	}
	
	/**	
	 * Displays the button panel
	 * @param request the PortletRequest object
	 * @param response the PortletResponse object
	 * @param out the output Writer
	 * @throws DashboardException 
	 */
	public void displayButtonsContainer (PortletRequest request, PortletResponse response, Writer out) 
	throws DashboardException {
		final String methodName = "displayButtonsContainer(PortletRequest request = " + request + ", PortletResponse response = " +
		response +  ", Writer out = " + out + ")";
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Started");
		}
		try {
			// This needs init to have created fButtonContainer; a rendering failure is logged and
			// rethrown as a DashboardException.
			fButtonContainer.display(request, response, out);
		} catch (ServerBloxException e) {
			if (fLogger.isLoggable(WsLevel.SEVERE)) {
				fLogger.logp(WsLevel.SEVERE,
						PerspectivesBean.class.getName(), methodName, "scorecard.abx.error.render", e);
			}
			throw new DashboardException("scorecard.abx.error.render", e);
		}
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Ended");
		}
	}
	
	/**	
	 * Displays the perspective table
	 * @param request the PortletRequest object
	 * @param response the PortletResponse object
	 * @param out the output Writer
	 * @throws DashboardException 
	 */
	public void displayPerspectiveTable (PortletRequest request, PortletResponse response, 
			Writer out) throws DashboardException {
		final String methodName = "displayPerspectiveTable(PortletRequest request = " + request + ", PortletResponse response = " +
		response +  ", Writer out = " + out + ")";
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Started");
		}
		try {
			// Writes the grid using the current rows and theme classes. The grid was created
			// hidden in init, so it renders only if made visible elsewhere.
			fPerspectiveTable.display(request, response, out);
		} catch (ServerBloxException e) {
			if (fLogger.isLoggable(WsLevel.SEVERE)) {
				fLogger.logp(WsLevel.SEVERE,
						PerspectivesBean.class.getName(), methodName, "scorecard.abx.error.render", e);
			}
			throw new DashboardException("scorecard.abx.error.render", e);
		}
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Ended");
		}
	}
	
	/**	
	 * Displays the edit panel
	 * @param request the PortletRequest object
	 * @param response the PortletResponse object
	 * @param out the output Writer
	 * @throws DashboardException 
	 */
	public void displayEditContainer (PortletRequest request, PortletResponse response, 
			Writer out) throws DashboardException {
		final String methodName = "displayEditContainer(PortletRequest request = " + request + ", PortletResponse response = " +
		response +  ", Writer out = " + out + ")";
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Started");
		}
		try {
			// Writes the edit form, whose inner container stays hidden unless its visibility is
			// changed after init.
			fEditContainer.display(request, response, out);
		} catch (ServerBloxException e) {
			if (fLogger.isLoggable(WsLevel.SEVERE)) {
				fLogger.logp(WsLevel.SEVERE,
						PerspectivesBean.class.getName(), methodName, "scorecard.abx.error.render", e);
			}
			throw new DashboardException("scorecard.abx.error.render", e);
		}
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Ended");
		}
	}
	
	/**
	 * Update the theme class of all data rows of the table
	 */
	void refreshTable() throws Exception {
		
		// The loop starts at 1 to skip the header. Even indexes get the banded class and odd ones
		// the non-banded class, so rows 1, 2 and 3 become non-banded, banded, non-banded. Calling
		// this after rows are removed restores the alternation.
		GridBrixModel grid = fPerspectiveTable.getBloxModel().getGrid();
		for(int i = 1; i < grid.getRowCount(); ++i) {
			GridRow row = grid.getRow(i);
			if(i%2 == 0){
				row.setThemeClass("csClXt csDtClBnd");
			} else {
				row.setThemeClass("csClXt csDtClNnBnd");
			}
		}
	}
	
	/**
	 * Determine the row theme class to be used by the new row
	 */
	private String getNewRowTheme() throws Exception {
		// The count is taken before the row is appended, so it equals the new row's index. This
		// keeps the result consistent with refreshTable: a count of 3 gives index 3, which is odd,
		// so the row is non-banded.
		if (fPerspectiveTable.getBloxModel().getGrid().getRowCount() % 2 == 0) {
			return "csClXt csDtClBnd";
		} else {
			return "csClXt csDtClNnBnd";
		}
	}
	
	/**
	 * Add a row of perspective data to the grid.
	 */
	protected void addRow(Perspective perspective) throws Exception {
		
		// The new row is always appended after the last existing row.
		GridRow addRow = createRow(perspective);
		addRow.setThemeClass(getNewRowTheme());
		fPerspectiveTable.getBloxModel().getGrid().addRow(addRow);
	}
	
	/**
	 * Update perspective data in the row
	 */
	protected void replaceRow(Perspective perspective, int rowIndex) throws Exception {
		final String methodName = "replaceRow(Perspective perspective = " + perspective + ", int rowIndex = " +
        rowIndex + ")";
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Started");
		}
		GridRow row = createRow (perspective);
		// rowIndex is a grid index that includes the header, so data rows run from 1 to rowCount
		// minus one. The old row's theme class is copied first because deleteRow discards it.
		// Inserting at the same index then keeps the row's position and banding.
		row.setThemeClass(fPerspectiveTable.getBloxModel().getGrid().getRow(rowIndex).getThemeClass());
		fPerspectiveTable.getBloxModel().getGrid().deleteRow(rowIndex);
		fPerspectiveTable.getBloxModel().getGrid().insertRow(rowIndex, row);
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Ended");
		}
	}
	
	/**
	 * Use the perspective passed in to create a row that will be used in the grid.
	 */
	private GridRow createRow(Perspective perspective) throws Exception {
		final String methodName = "createRow(Perspective perspective = " + perspective + ")";
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Started");
		}

		GridRow row = new GridRow();
		GridCell checkCell = new GridCell();
		checkCell.setValignment(2);
		checkCell.setAlignment(2);
		GridCell cell1 = new GridCell();
		cell1.setValignment(1);
		cell1.setAlignment(1);
		GridCell descriptionCell = new GridCell();
		descriptionCell.setValignment(1);
		descriptionCell.setAlignment(1);
		
		// The checkbox is named by the perspective id, carries the Perspective as its user object
		// and is emitted as a form field. Its own CheckController receives both the checkbox and
		// the grid.
		CheckBox check = new CheckBox (perspective.getId(), ""); //$NON-NLS-1$

		check.setValignment(2);
		check.setAlignment(2);
		check.setUserObject(perspective);
		check.setGenerateFormField(true);
		check.setController(new CheckController (check, fPerspectiveTable));
		checkCell.add(check);

		Static nameField = new Static (perspective.getName());
		nameField.setAlignment(1);
		nameField.setValignment(1);
		cell1.add(nameField);
		
		Static descriptionField = new Static (perspective.getDescription());		
		descriptionField.setAlignment(1);
		descriptionField.setValignment(2);
		descriptionCell.add(descriptionField);
		
		// Right-align text for right-to-left locales
		if (DashboardUtil.isRtl(fLocale)) {
			cell1.setAlignment(3);
			descriptionCell.setAlignment(3);
			nameField.setAlignment(3);
			descriptionField.setAlignment(3);
		} else {
			cell1.setAlignment(1);
			descriptionCell.setAlignment(1);
			nameField.setAlignment(1);
			descriptionField.setAlignment(1);
		}

		// The cells are added in column order: checkbox, name, description, matching the header
		// row.
		row.add(checkCell);
		row.add(cell1);
		row.add(descriptionCell);
		
		if(fLogger.isLoggable(WsLevel.FINER)) {
			fLogger.logp(WsLevel.FINER,
					PerspectivesBean.class.getName(), methodName, "Method Ended - return value = " + row);
		}
		return row;
	}
	
	/**
	 * Returns null until init has run.
	 */
	public ContainerBlox getEditContainer() {
		return fEditContainer;
	}
	
	/**
	 * Returns the grid built by init, or null before then.
	 */
	public GridBlox getPerspectiveTable() {
		return fPerspectiveTable;
	}

	public ScorecardConfigBean getScorecardConfigBean() {
		return fScorecardConfigBean;
	}

}
