/*
 * Renders two HTML fragments with the Blox UI library for a portlet that configures measures. The
 * first is a horizontal label and edit box for the row count. The second is a grid with one row
 * per measure, holding a sortable checkbox, a default-sorting radio button and a sort-order
 * drop-down; in configure mode it also shows an index icon, a currency checkbox and a currency
 * drop-down. Both display methods read the data bean and resource bundle passed to the
 * constructor, then bind a blox to the request and response. Each builds a model and writes its
 * HTML to the given writer. Form field names join a prefix and the measure id with "#", for
 * example "issortable#42".
 */
package com.ibm.wbimonitor.dashboard.client.monitor;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.CheckBox;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.DropDownList;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.RadioButton;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridColumn;
import com.alphablox.blox.uimodel.core.grid.GridRow;
import com.ibm.icu.util.Currency;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.GridThemeHandler;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class MeasuresGrid {

	public static final String COPYRIGHT = "Licensed Material - Property of Sample Ltd 5724-M24 (c) Copyright Sample Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Ltd.";

	/**
	 * Source of the row count, the measure list and the sorting and currency settings; both
	 * display methods only read it.
	 */
	private MeasuresGridDataBean fDataBean;
	/**
	 * Supplies every visible label. A key it lacks makes getString throw, which displayGrid wraps
	 * in a DashboardException; displayEditBox does not catch it.
	 */
	private ResourceBundle fResourceBundle;
	/**
	 * Bound to a message bundle, so message keys passed to logp such as "view.exception.createABX"
	 * are resolved through that bundle.
	 */
	private static Logger logger = Logger.getLogger(MeasuresGrid.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");
	
	/**
	 * @param mgDataBean
	 * @param bundle
	 */
	public MeasuresGrid(MeasuresGridDataBean mgDataBean, ResourceBundle bundle) {
		// References are stored without checks; a null bean or bundle only fails once a display
		// method uses it.
		fDataBean = mgDataBean;
		fResourceBundle = bundle;
	}
	/**
	 * Generates the part of html that displays the edit box that is used to cofigure the number of lines displayed on each page.
	 * 
	 * @param req
	 *            the portlet request
	 * @param resp
	 *            the portlet response
	 * @param out
	 *            the writer
	 * @throws DashboardException
	 */
	public void displayEditBox(PortletRequest req, PortletResponse resp, Writer out) throws DashboardException {
		
		// The level check avoids building the long concatenated parameter string when FINER
		// logging is off.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
					"displayEditBox(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Started");
		}
		try {
			ContainerBlox blox = new ContainerBlox();
			// The context is taken from the request and response, and the request is registered
			// with it before the blox is initialised.
			BloxContext con = BloxContextFactory.getBloxContext(req, resp);
			con.registerRequest(req, resp);
			// The id is prefixed with the portlet namespace, so each portlet instance on a page
			// gets its own blox id.
			blox.init(con, resp.encodeNamespace("") + "norows_config_parameters");

			BloxModel model = blox.getBloxModel();
			// Clearing first means the model holds only the label, spacer and edit box added
			// below.
			model.clear();
			// Set a layout so that elements are arranged next to each other when displayed.
			model.setLayout(new HorizontalLayout());
			model.setAlignment(1);
			model.add(new Static(fResourceBundle.getString("config_measures.label.numberOfRows")));
			model.add(new Spacer(1, 5));
			// The edit box is named "noOfRows" and prefilled with the current count as decimal
			// text, e.g. a count of 25 shows "25".
			Edit edit = new Edit("noOfRows", String.valueOf(fDataBean.getRowsCount()));
			edit.setWidth(50);
			model.add(edit);

			// Output is written only after the model is fully built; any exception above leaves
			// the writer untouched by this blox.
			blox.display(req, resp, out);
			
		} catch (ServerBloxException e) {
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
						"displayEditBox(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "view.exception.createABX", e);
			}
			// Both catch blocks wrap with the same message key, so callers cannot tell the two
			// failure kinds apart. The "Method Ended" trace is logged only on success.
			throw new DashboardException("view.exception.createABX", e);
		} catch (ModelException e) {
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
						"displayEditBox(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "view.exception.createABX", e);
			}
			throw new DashboardException("view.exception.createABX", e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
					"displayEditBox(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Ended");
		}
	}
	
	/**
	 * Generates the part of HTML that displays the grid.
	 * 
	 * @param req
	 *            the portlet request
	 * @param resp
	 *            the portlet response
	 * @param out
	 *            the writer
	 * @throws DashboardException
	 */
	public void displayGrid(PortletRequest req, PortletResponse resp, Writer out) throws DashboardException {
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
					"displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Started");
		}
		
		try {
			// The portlet mode decides the layout. CONFIGURE yields seven columns, and any other
			// mode yields four. The header row and every data row below add their cells under the
			// same condition, in the same order.
			boolean isConfigMode = req.getMode().equals(Portlet.Mode.CONFIGURE);
			
			GridBlox blox = new GridBlox();
			BloxContext con = BloxContextFactory.getBloxContext(req, resp);
			con.registerRequest(req, resp);
			// A namespaced id, as in displayEditBox, keeps this grid distinct per portlet
			// instance.
			blox.init(con, resp.encodeNamespace("") + "monitor_config_grid_measures");

			// set width and height of grid. 
			// 100% guarantees expansion to fill parent divs
			blox.setWidth("100%");
			blox.setHeight("100%");

			blox.setVisible(false);

			// Get rid of the (data) menubar.
			blox.setMenubarVisible(false);

			// Get rid of the (Blox) toolbar
			blox.getToolbarBlox().setVisible(false);

			BloxModel model = blox.getBloxModel();
			
			// remove "Advanced" menu
            if(model.getMainMenu().searchForComponent("dataAdvancedMenu") != null){
            	model.getMainMenu().searchForComponent("dataAdvancedMenu").delete();
            }
			
			GridBrixModel grid = model.getGrid();

			// Clearing before adding columns ensures the grid holds only the columns and rows
			// built in this call.
			grid.clear();
			grid.setCellBordersVisible(true);

			// make sure grid supports scrolling.
			grid.setScrollingEnabled(true);		
			
			// Column order here must match the cell order of the header row and of each data row.
			if (isConfigMode) {
				// add columns
				grid.addColumn(new GridColumn("Measure"));
				grid.addColumn(new GridColumn("Has Index"));
				grid.addColumn(new GridColumn("Is Sortable"));
				grid.addColumn(new GridColumn("Default Sorting"));
				grid.addColumn(new GridColumn("Sorting Order"));
				grid.addColumn(new GridColumn("Is Currency"));
				grid.addColumn(new GridColumn("Select Currency"));
			} else {
				// add columns
				grid.addColumn(new GridColumn("Measure"));
				grid.addColumn(new GridColumn("Is Sortable"));
				grid.addColumn(new GridColumn("Default Sorting"));
				grid.addColumn(new GridColumn("Sorting Order"));
			}
						
			GridRow row = new GridRow();
			row.setHeader(true);
			// center in perpendicular (vertical) direction
			row.setAlignment(2);
			
			// A single variable is reused for each data cell; a fresh GridCell is assigned before
			// each column.
			GridCell cell = null;
			
			GridCell mNameHdrCell = new GridCell();
			mNameHdrCell.add(new Static(fResourceBundle.getString("config_measures.label.measureNameColumn")));
			// center in perpendicular (vertical) direction
			mNameHdrCell.setAlignment(2);
			row.add(mNameHdrCell);
			
			// Index and currency headers are only added in configure mode, matching the column set
			// chosen above.
			if (isConfigMode) {
				GridCell indexedHdrCell = new GridCell();
				indexedHdrCell.add(new Static(fResourceBundle.getString("config_measures.label.hasIndexColumn")));
				// center in perpendicular (vertical) direction
				indexedHdrCell.setAlignment(2);
				row.add(indexedHdrCell);
			}
			
			GridCell sortableHdrCell = new GridCell();
			sortableHdrCell.add(new Static(fResourceBundle.getString("config_measures.label.isSortableColumn")));
			// center in perpendicular (vertical) direction
			sortableHdrCell.setAlignment(2);
			row.add(sortableHdrCell);
			
			GridCell defaultSortHdrCell = new GridCell();
			defaultSortHdrCell.add(new Static(fResourceBundle.getString("config_measures.label.defaultSortingColumn")));
			// center in perpendicular (vertical) direction
			defaultSortHdrCell.setAlignment(2);
			row.add(defaultSortHdrCell);
			
			GridCell sortingOrderHdrCell = new GridCell();
			sortingOrderHdrCell.add(new Static(fResourceBundle.getString("config_measures.label.sortingOrderColumn")));
			// center in perpendicular (vertical) direction
			sortingOrderHdrCell.setAlignment(2);
			row.add(sortingOrderHdrCell);
			
			if (isConfigMode) { 
				GridCell isCurrencyHdrCell = new GridCell();
				isCurrencyHdrCell.add(new Static(fResourceBundle.getString("config_measures.label.isCurrencyColumn")));
				// center in perpendicular (vertical) direction
				isCurrencyHdrCell.setAlignment(2);
				row.add(isCurrencyHdrCell);
				
				GridCell currencyHdrCell = new GridCell();
				currencyHdrCell.add(new Static(fResourceBundle.getString("config_measures.label.currencyColumn")));
				// center in perpendicular (vertical) direction
				currencyHdrCell.setAlignment(2);
				row.add(currencyHdrCell);
			}
			
			row.setThemeClass("csClXt csClmnHdrs wbmonitorGridHdr");
			grid.addRow(row);

			// Iterate over the measures. Add one row for each measure.
			for (int i = 0; i < fDataBean.getMeasuresCount(); i++) {								
				long mId = fDataBean.getMeasureId(i);
				
				// set the style to be used for each row. The style alternates
				// between even and odd rows.
				String rowStyle = (i % 2 == 0) ? "csClXt csDtClBnd" : "csClXt csDtClNnBnd";

				GridRow gridRow = new GridRow();
				cell = new GridCell();
				cell.setThemeClass(rowStyle);
				// center in perpendicular (vertical) direction
				cell.setAlignment(2);
				String measureToDisplay = fDataBean.getMeasureName(i);
				
				// translate predefined elements
				if (!isConfigMode) {
					String predefElemKind = fDataBean.getMeasurePredefElemKind(i);
					
					if (predefElemKind != null) {
						String predefElemBundleKey = MonitorUtils.getPredefinedMetricBundleKey(fDataBean.getMcType(),
																				predefElemKind);
						if (predefElemBundleKey != null) {
							measureToDisplay = fResourceBundle.getString(predefElemBundleKey);							
						}
					}									
				}
				
				Static measureName = new Static(measureToDisplay);
				measureName.setAlignment(1);
				cell.add(measureName);
				gridRow.add(cell);
												
				if (isConfigMode) {
					cell = new GridCell();
					// The icon path depends only on isMeasureIndexed; the default indexed image is
					// replaced for non-indexed measures.
					String imageName = "/images/clm_indexed.gif";
					if (!fDataBean.isMeasureIndexed(i)) {
						imageName = "/images/clm_not_indexed.gif";
					}
	
					// The image path is encoded whole.
					Image measureImg = new Image(resp.encodeURL(imageName));
					// center in perpendicular (vertical) direction
					measureImg.setAlignment(2);
					cell.add(measureImg);
					cell.setThemeClass(rowStyle);
					gridRow.add(cell);					
				}
				
				cell = new GridCell();
				// The checkbox name carries the measure id, e.g. id 42 gives "issortable#42". Its
				// state starts from the bean's sortable flag, but the default-sorting logic below
				// may force it on.
				CheckBox isSortable = new CheckBox("issortable#" + mId, "");
				isSortable.setChecked(fDataBean.isMeasureSortable(i));
				// center in perpendicular (vertical) direction
				isSortable.setAlignment(2);
				isSortable.setGenerateFormField(true);
				// The click calls the namespaced isIndexed script function with the field name and
				// an index flag, e.g. isIndexed("issortable#42","indexed").
				ClientLink ceIsSortable = new ClientLink("javascript:" + resp.encodeNamespace("isIndexed") + "(" + "\"" + "issortable" + "#" + mId + "\",\"" + 
						((fDataBean.isMeasureIndexed(i)) ? "indexed" : "notIndexed") +
						"\"" + ")");
				isSortable.setClientLink(ceIsSortable);
				cell.add(isSortable);
				cell.setThemeClass(rowStyle);
				gridRow.add(cell);					

				// Outside configure mode the checkbox is disabled, so the sortable flag is shown
				// but cannot be changed.
				if (!isConfigMode)
				{
					isSortable.setDisabled(true);
				}
				
				cell = new GridCell();
				// Every row's radio button uses the same group name, "defaultSortingGroup_", so
				// the rows share one selection.
				RadioButton defaultSorting = new RadioButton("defaultsorting#" + mId, "", "defaultSortingGroup_");
				// center in perpendicular (vertical) direction
				defaultSorting.setAlignment(2);
				defaultSorting.setGenerateFormField(true);
				// The script call passes the "sortingorder" prefix, the id unquoted and the index
				// flag, e.g. modifyStateRadioButton("sortingorder", 42, "indexed").
				ClientLink ceDefaultSorting = new ClientLink("javascript:" + resp.encodeNamespace("modifyStateRadioButton") + "(" +
					     									 "\"" + "sortingorder" + "\"" + ", " + mId + "," + "\"" + 
															((fDataBean.isMeasureIndexed(i)) ? "indexed" : "notIndexed") +
					     									 "\"" + ")");	 
				
				defaultSorting.setClientLink(ceDefaultSorting);		
				
				// Outside configure mode the radio is disabled for non-sortable measures; in
				// configure mode it stays enabled for all.
				if (!isConfigMode)
					defaultSorting.setDisabled(!fDataBean.isMeasureSortable(i));
				cell.add(defaultSorting);
				cell.setThemeClass(rowStyle);				
				gridRow.add(cell);
				
				cell = new GridCell();
				// Entry 0 is ascending with user object "ASC" and entry 1 is descending with
				// "DESC". getIndexFromDropDownList finds an entry by these user objects.
				DropDownList defaultSortingOrder = new DropDownList();
				defaultSortingOrder.setName("sortingorder#" + mId);
				defaultSortingOrder.add(fResourceBundle.getString("config_measures.label.ascending"));
				defaultSortingOrder.setUserObject(0, "ASC");
				defaultSortingOrder.add(fResourceBundle.getString("config_measures.label.descending"));
				defaultSortingOrder.setUserObject(1, "DESC");
				defaultSortingOrder.setAlignment(2);
				defaultSortingOrder.setGenerateFormField(true);
				ClientLink ceDefaultSortingOrderOrder = new ClientLink("");
				defaultSortingOrder.setClientLink(ceDefaultSortingOrderOrder);
				
				// Every order list starts disabled; only the row chosen as default sorting enables
				// it below.
				defaultSortingOrder.setDisabled(true);
				cell.add(defaultSortingOrder);
				cell.setThemeClass(rowStyle);
				gridRow.add(cell);

				// no default sorting attribute: the first measure becomes the default sorting column.
				if (fDataBean.getDefaultSortingMeasureId() < 0 && i == 0) {
					defaultSorting.setChecked(true);
					defaultSortingOrder.setDisabled(false);
					isSortable.setChecked(true);
				} else if (fDataBean.getDefaultSortingMeasureId() == mId) {
					// default sorting measure is this measure
					defaultSorting.setChecked(true);
					defaultSortingOrder.setDisabled(false);
					// select the right order of sorting
					defaultSortingOrder.setSelected(getIndexFromDropDownList(defaultSortingOrder,
																			 fDataBean.isAscendingSoritngOrder() ? "ASC" : "DESC"));
				}					
						
				// Currency controls appear only in configure mode, filling the last two of the
				// seven columns.
				if (isConfigMode) {
					cell = new GridCell();
					String checkBoxName = "iscurrency#" + mId;
					CheckBox iscurrency = new CheckBox(checkBoxName, "");
					// The box is checked when the bean holds a currency code for the measure, and
					// disabled for non-numeric metrics.
					iscurrency.setChecked(fDataBean.getMeasureCurrency(i)!=null);
					// center in perpendicular (vertical) direction
					iscurrency.setAlignment(2);
					iscurrency.setGenerateFormField(true);
					ClientLink linkIsCurrency = new ClientLink("javascript:" + resp.encodeNamespace("modifyStateCheckBox") + "(" +
															   "\"" + checkBoxName + "\"" + ", " +  "\"" + "currency" + "\"" + ", " + mId + ")");
					iscurrency.setClientLink(linkIsCurrency);
					iscurrency.setDisabled(!fDataBean.isMetricNumeric(i));
					cell.add(iscurrency);
					cell.setThemeClass(rowStyle);					
					gridRow.add(cell);
					
					cell = new GridCell();
					DropDownList currency = new DropDownList();
					currency.setName("currency" + "#" + mId);
					fillListWithCurrencies(currency);
					currency.setAlignment(2);
					currency.setGenerateFormField(true);
					ClientLink ceCurrency = new ClientLink("");
					currency.setClientLink(ceCurrency);
					// if the measure is not currency, disable the DropDownList
					currency.setDisabled(fDataBean.getMeasureCurrency(i)==null);
					// select the right currency in the drop-down list
					if (fDataBean.getMeasureCurrency(i)!=null)
						currency.setSelected(getIndexFromDropDownList(currency, fDataBean.getMeasureCurrency(i)));
					cell.add(currency);
					cell.setThemeClass(rowStyle);
					gridRow.add(cell);				
				}
				
				gridRow.setThemeClass("csClXt csDtCl");
				grid.addRow(gridRow);
			}
			
			
			// Depending on whether the grid carries a user object, either a GridThemeHandler is
			// registered on the controller or the controller is synchronized.
			if(null == grid.getUserObject()) {
				model.getController().addEventHandler(new GridThemeHandler());
			} else {
				model.getController().synchronize();
			}

			blox.display(req, resp, out);			
		} catch (ModelException e) {
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
						"displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "view.exception.createABX", e);
			}
			throw new DashboardException("view.exception.createABX", e);
		} catch (Exception e) {
			if (logger.isLoggable(WsLevel.SEVERE)){
				logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
						"displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "view.exception.createABX", e);
			}
			throw new DashboardException("view.exception.createABX", e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
					"displayGrid(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Ended");
		}		
	}

	/**
	 * Returns the index of the entry whose user object equals the given value,
	 * or -1 if there is none.
	 * 
	 * @param dl
	 *            - DropDownList
	 * @param value
	 *            - string
	 * @throws Exception
	 */	
	private int getIndexFromDropDownList(DropDownList dl, String value) throws Exception {
		// The scan is linear and returns the first match; e.g. looking up "DESC" in a sort-order
		// list returns 1.
		for (int i = 0; i < dl.size(); i++) {
			if (dl.getUserObject(i).equals(value)) {
				return i;
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
					"getIndexFromDropDownList(value = " + value + ")", "Element not found.");
		}
		
		return -1;
	}	
	
	/**
	 * Fills a drop-down with one blank entry followed by every distinct currency code known for
	 * the available locales, sorted alphabetically. Each entry's label and user object are the
	 * same code.
	 */
	private void fillListWithCurrencies(DropDownList dl) {
		
		// The blank entry at index 0 has user object "-1" (i is -1 here), so it stands for "no
		// currency".
		int i = -1;
		dl.add("");
		dl.setUserObject(0, i + "");
	
		// j tracks the next list index; it starts at 1 because index 0 holds the blank entry.
		int j = 1;
		// Many locales share one currency, so codes are collected into a set to remove duplicates;
		// locales without a currency are skipped.
		Locale[] locales = Currency.getAvailableLocales();
		Set currencies = Collections.synchronizedSet(new HashSet());
		Currency currency;
		for (i = 0; i < locales.length; i++) {
			currency = Currency.getInstance(locales[i]);
			if (currency != null)
				currencies.add(currency.getCurrencyCode());
		}
		Object[] array = currencies.toArray();
		// Sorting gives a stable alphabetical order. Because each code is also its entry's user
		// object, a stored code such as "EUR" is found by getIndexFromDropDownList.
		Arrays.sort(array);
		
		for (i = 0; i < array.length; i++) {
			String temp = (String) array[i];
			dl.add(temp);
			dl.setUserObject(j, temp);
			j++;
		}
	}	
}
