/*
 * Builds, with the Alphablox blox library, the portlet markup for configuring how measures are
 * listed: a labelled edit box holding a row count, and a grid with one row per measure from the
 * data bean. Both display methods get a blox context for the portlet request and response, reuse
 * the blox stored there under a name prefixed by the response namespace or create and initialise
 * it, rebuild its model, and write it to the supplied writer. In configure mode the grid shows
 * index status and currency controls; in other modes it shows only the measure name and sorting
 * controls. Form controls are named with the measure id after '#' and call JavaScript functions
 * prefixed by the namespace. Rendering failures are recorded through FFDC and the logger, then
 * rethrown as DashboardException with the message key view.exception.createABX.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.BloxRequest;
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
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.GridThemeHandler;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.Writer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class MeasuresGrid {
    public final static String COPYRIGHT = 
        "Licensed Material - Property of ExampleSoft 5724-M24 (c) Copyright ExampleSoft Ltd. " +
        "2005, 2006. All rights reserved.  US Government Users Restricted " +
        "Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with ExampleSoft Ltd."; 

    /**
     * The logger is bound to the instances message bundle, so keys such as
     * view.exception.createABX passed as log messages are resolved through that bundle.
     */
    private static Logger logger = Logger.getLogger(
    		MeasuresGrid.class.getName(), 
                "com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message");

    /**
     * Supplies every value the grid and edit box show: the row count, each measure's id, name,
     * flags and currency, and the default sorting choice.
     */
    private MeasuresGridDataBean fDataBean;
    /**
     * Supplies the localized label text; a key absent from the bundle makes getString throw
     * MissingResourceException.
     */
    private ResourceBundle fResourceBundle;
    
    /**
     * Neither argument is checked here; both are first dereferenced when one of the display
     * methods runs.
     */
    public MeasuresGrid (MeasuresGridDataBean dataBean, ResourceBundle bundle)
    {
        fDataBean = dataBean;
        fResourceBundle = bundle;
    }
    
    /**
     * Renders a single horizontal line with a label, a spacer and a text field named noOfRows
     * whose initial text is the bean's row count, so a count of 25 shows as "25".
     */
    public void displayEditBox (RenderRequest req, RenderResponse resp, Writer out) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
                    "displayEditBox(" + "PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Started");
        
        try
        {            
            // Registering the portlet request with the blox context yields the BloxRequest whose
            // response the display call at the end writes through.
            BloxContext  context = BloxContextFactory.getBloxContext(req, resp);
            BloxRequest breq = context.registerRequest(req, resp);

            // Prefixing with the response namespace keeps the blox name distinct for each portlet
            // instance sharing the same context.
            String bloxName = resp.getNamespace() + "norows_config_parameters";
            ContainerBlox containerBlox = (ContainerBlox)context.getBlox(bloxName);
            
            // The blox is created only on the first render for this name; later renders get the
            // existing one back from the context.
            if ( containerBlox == null ) {
                containerBlox = new ContainerBlox();
                containerBlox.init(context,bloxName);
            }
            
            BloxModel bloxModel = containerBlox.getBloxModel();
            // Because the container can be reused across renders, its model is cleared before the
            // label, spacer and edit box are added again.
            bloxModel.clear();

            HorizontalLayout layout = new HorizontalLayout();
            bloxModel.setLayout(layout);
            bloxModel.setAlignment(1);
            Static statText = new Static(fResourceBundle.getString("config_measures.label.numberOfRows"));
            bloxModel.add(statText);
            bloxModel.add (new Spacer (1,5));
            Edit editBox = new Edit ("noOfRows", String.valueOf(fDataBean.getRowsCount()));
            editBox.setWidth(50);
            bloxModel.add(editBox);
            
            // Display happens inside the try so that a failure while writing is wrapped like a
            // failure while building.
            containerBlox.display(breq, breq.getBloxResponse(), out);            
        } catch (ServerBloxException e) {
            // Both catch blocks follow the same pattern: FFDC record, SEVERE log when enabled,
            // then a DashboardException carrying the cause.
            FFDCFilter.processException( e, "com.ibm.wbimonitor.dashboard.jsr168.instances.MeasuresGrid.displayEditBox", "111", this );
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid",
                        "displayEditBox(" + "PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", 
                        "view.exception.createABX", e);
            throw new DashboardException("view.exception.createABX", e);
        } catch (ModelException e) {
            FFDCFilter.processException( e, "com.ibm.wbimonitor.dashboard.jsr168.instances.MeasuresGrid.displayEditBox", "125", this );
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid",
                        "displayEditBox(" + "PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")",
                        "view.exception.createABX", e);
            throw new DashboardException("view.exception.createABX", e);
        }
        
        // This end-of-method trace is reached only when no exception was thrown.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
                    "displayEditBox(" + "PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Ended");
    }
    
    /**
     * Renders the measure grid; the column list, the header cells and the cells of every data row
     * must be added in the same order, and the configure-mode checks below appear in all three
     * places so that each row has seven cells in configure mode and four otherwise.
     */
    public void displayGrid (RenderRequest req, RenderResponse resp, Writer out) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
                    "displayGrid(" + "PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Started");
        
        try
        {
        // The portlet mode decides the whole layout: CONFIGURE adds the index, currency flag and
        // currency selection columns and enables editing of sortability.
        boolean isConfiguration = req.getPortletMode().equals(BaseJSR168Portlet.CONFIGURE); 
            
        BloxContext  context = BloxContextFactory.getBloxContext(req, resp);
        BloxRequest breq = context.registerRequest(req, resp);

        String bloxName = resp.getNamespace() + "monitor_config_grid_measures";
        GridBlox gridBlox = (GridBlox)context.getBlox(bloxName);

        // Width, height, visibility, menubar and toolbar are set only when the blox is first
        // created; a reused grid keeps whatever settings it already had.
        if ( gridBlox == null ) {
            gridBlox = new GridBlox ();
            gridBlox.init (context,bloxName);
            gridBlox.setWidth("100%");
            gridBlox.setHeight("100%");
            gridBlox.setVisible(false);
            gridBlox.setMenubarVisible(false);
            gridBlox.getToolbarBlox().setVisible(false);
        }

        BloxModel bloxModel = gridBlox.getBloxModel();
        // The advanced data menu entry is removed whenever the model's main menu still contains
        // it.
        if (bloxModel.getMainMenu().searchForComponent("dataAdvancedMenu") != null)
            bloxModel.getMainMenu().searchForComponent("dataAdvancedMenu").delete();

        
        GridBrixModel gridBrix = bloxModel.getGrid();
        // Clearing the grid before adding columns and rows stops a reused blox from showing the
        // previous render's rows alongside the new ones.
        gridBrix.clear();
        gridBrix.setCellBordersVisible(true);
        gridBrix.setScrollingEnabled(true);
                
        
        // Column titles here are fixed English strings; the visible header text comes from the
        // localized header row built below.
        if (isConfiguration){
            gridBrix.addColumn (new GridColumn("Measure"));
            gridBrix.addColumn (new GridColumn("Has Index"));
            gridBrix.addColumn (new GridColumn("Is Sortable"));
            gridBrix.addColumn (new GridColumn("Default Sorting"));
            gridBrix.addColumn (new GridColumn("Sorting Order"));
            gridBrix.addColumn (new GridColumn("Is Currency"));
            gridBrix.addColumn (new GridColumn("Select Currency"));
        }
        else
        {
            gridBrix.addColumn (new GridColumn("Measure"));
            gridBrix.addColumn (new GridColumn("Is Sortable"));
            gridBrix.addColumn (new GridColumn("Default Sorting"));
            gridBrix.addColumn (new GridColumn("Sorting Order"));
        }
        
        
        // Create the grid header
        GridRow headerRow = new GridRow();
        headerRow.setHeader(true);
        headerRow.setAlignment(2);
        Image imgIndexed = null;
        Image imgNotIndexed = null;

      // Creates the measure column
        GridCell cellMeasureHeader = new GridCell();
        Static statMeasure = new Static(fResourceBundle.getString("config_measures.label.measureNameColumn"));
        statMeasure.setAlignment(2);
        cellMeasureHeader.add (statMeasure);
        cellMeasureHeader.setAlignment(2);
        headerRow.add (cellMeasureHeader);
        
        
        // Header cells are added in the same conditional order as the columns above, so the
        // has-index title sits in the second column only in configure mode.
        if (isConfiguration){
        // Creates the has index column
        GridCell cellHasIndexHeader = new GridCell();
        Static statHasIndex = new Static(fResourceBundle.getString("config_measures.label.hasIndexColumn"));
        statHasIndex.setAlignment(2);
        cellHasIndexHeader.add (statHasIndex );
        cellHasIndexHeader.setAlignment(2);
        headerRow.add (cellHasIndexHeader );
        }
        
        // Creates the sortable column
        GridCell cellSortableHeader = new GridCell();
        Static statSortable = new Static(fResourceBundle.getString("config_measures.label.isSortableColumn"));
        statSortable.setAlignment(2);
        cellSortableHeader.add (statSortable);
        cellSortableHeader.setAlignment(2);
        headerRow.add (cellSortableHeader);
        
        // Creates the default sorting column
        GridCell cellDefaultSortingHeader = new GridCell();
        Static statDefaultSorting = new Static(fResourceBundle.getString("config_measures.label.defaultSortingColumn"));
        statDefaultSorting.setAlignment(2);
        cellDefaultSortingHeader.add (statDefaultSorting);
        cellDefaultSortingHeader.setAlignment(2);
        headerRow.add (cellDefaultSortingHeader);
        
        //  Creates the sorting order column
        GridCell cellSortingOrderHeader = new GridCell();
        Static statSortintOrder = new Static(fResourceBundle.getString("config_measures.label.sortingOrderColumn"));
        statSortintOrder.setAlignment(2);
        cellSortingOrderHeader.add (statSortintOrder);
        cellSortingOrderHeader.setAlignment(2);
        headerRow.add (cellSortingOrderHeader);
        
        // The two currency headers close the configure-mode header, matching the last two columns
        // added above.
        if (isConfiguration){
        // Creates the isCurrency column
        GridCell cellIsCurrencyHeader = new GridCell();
        Static statIsCurrency = new Static(fResourceBundle.getString("config_measures.label.isCurrencyColumn"));
        statIsCurrency.setAlignment(2);
        cellIsCurrencyHeader.add (statIsCurrency);
        cellIsCurrencyHeader.setAlignment(2);
        headerRow.add (cellIsCurrencyHeader);
        
        // Creates the selected Currency column
        GridCell cellCurrencyHeader = new GridCell();
        Static statSelectCurrency = new Static(fResourceBundle.getString("config_measures.label.currencyColumn"));
        statSelectCurrency.setAlignment(2);
        cellCurrencyHeader.add (statSelectCurrency);
        cellCurrencyHeader.setAlignment(2);
        headerRow.add (cellCurrencyHeader);
        }
                
        // The header row is added before the loop, so with a measure count of zero the grid holds
        // only this header.
        headerRow.setThemeClass("csClXt csClmnHdrs" + " wbmonitorGridHdr");
        gridBrix.addRow(headerRow);
        
        // Each iteration builds one data row for measure i; all control names and script arguments
        // use the measure id rather than the loop index.
        for (int i =0; i<fDataBean.getMeasuresCount(); ++i)
        {
            long id = fDataBean.getMeasureId(i);
            String nameClass;
            // Rows alternate theme classes: i=0 gets csDtClNnBnd, i=1 gets csDtClBnd, i=2
            // csDtClNnBnd again, and so on.
            if(i%2 != 0)
                nameClass = "csClXt" + " " + "csDtClBnd";
            else            
                nameClass = "csClXt" + " " + "csDtClNnBnd";

            GridRow row = new GridRow();
            GridCell cellMeasure = new GridCell();
            CheckBox checkBoxSortable = null;
            RadioButton radioBtnDefaultSorting = null;
            DropDownList listSortingOrder = null;             
            
            //Add cell for MeasureName
            cellMeasure.setThemeClass(nameClass);
            // Only the language part of the request locale is tested, so any Arabic or Hebrew
            // locale gets alignment value 3 on both the cell and its text, while every other
            // language gets 2 on the cell and 1 on the text.
            String language = req.getLocale().getLanguage();
            if(language.equals("ar") || language.equals("he")){ 				
				cellMeasure.setAlignment(3);
			}			
			else{ //the rest of the languages are LTR
				cellMeasure.setAlignment(2);
			}			
			
			String measureName = fDataBean.getMeasureName(i);
			
			// if it's not configuration mode and there is predefined element kind for this measure,
			// substitute the measure name with predefined KPI name
			if(!isConfiguration){
				String predefElemKind = fDataBean.getMeasurePredefElemKind(i);
				if(predefElemKind != null){
					// When either the element kind or the bundle key is null, the measure keeps
					// the name from the data bean.
					String bundleKey = MonitorUtils.getPredefinedMetricBundleKey(fDataBean.getMcType(), predefElemKind);
					if(bundleKey != null){
						measureName = fResourceBundle.getString(bundleKey);
					}
				}
			}
			            
            Static statMeasureName = new Static(measureName);
            if(language.equals("ar") || language.equals("he"))
			{ 				
				statMeasureName.setAlignment(3);
			}			
			else //the rest of the languages are LTR
			{
				statMeasureName.setAlignment(1);
			}
            cellMeasure.add(statMeasureName);
            row.add (cellMeasure);
            
            // In configure mode an image shows the index status; the path is built under the web
            // application's context path and passed through encodeURL.
            if (isConfiguration)
            {
                // Add image to indicate whether the measure has index
                GridCell cellHasIndex = new GridCell();
                String hasIndexPath = "/images/instances/";
                // An indexed measure gets /images/instances/clm_indexed.gif, any other gets
                // /images/instances/clm_not_indexed.gif.
                hasIndexPath += (fDataBean.isMeasureIndexed(i))?"clm_indexed.gif":"clm_not_indexed.gif";
                Image imgHasIndex = new Image( resp.encodeURL( req.getContextPath() + hasIndexPath ));
                imgHasIndex.setAlignment(2);           
                cellHasIndex.add(imgHasIndex);
                cellHasIndex.setThemeClass(nameClass);
                row.add (cellHasIndex);
            }

            // Add sortable checkbox
            GridCell cellSortable = new GridCell();            
            // For a measure with id 42 the checkbox is named issortable#42, so every row's form
            // field name is distinct.
            String isSortMeasureName = "issortable" + "#" + id;
            checkBoxSortable = new CheckBox(isSortMeasureName,"");
            checkBoxSortable.setChecked(fDataBean.isMeasureSortable(i));//boolean
            checkBoxSortable.setAlignment(2);
            checkBoxSortable.setGenerateFormField(true);
            // For id 42 on an indexed measure the link calls the namespaced function
            // isIndexed("issortable#42","indexed"); a non-indexed measure passes "notIndexed"
            // instead.
            checkBoxSortable.setClientLink(new ClientLink("javascript:" 
                    + resp.getNamespace()
                    + "isIndexed" 
                    + "(\"" 
                    + "issortable"
                    + "#"
                    + id
                    + "\",\"" 
                    +(fDataBean.isMeasureIndexed(i)?"indexed":"notIndexed")
                    +"\")"
            ));
            cellSortable.add(checkBoxSortable);
            cellSortable.setThemeClass(nameClass);
            row.add (cellSortable);
            // Outside configure mode the sortable flag is shown but cannot be changed.
            if (!isConfiguration)
                checkBoxSortable.setDisabled(true);
            
            
            // Add default sorting radio button
            GridCell cellDefaultSorting = new GridCell();
            String defaultSortingMeasureName = "defaultsorting" + "#" + id;
            // Every row's radio button uses the same group name defaultSortingGroup_, which is
            // what lets at most one measure be chosen as the default sort.
            radioBtnDefaultSorting = new RadioButton(defaultSortingMeasureName, "","defaultSortingGroup"+"_");//boolean
            radioBtnDefaultSorting.setAlignment(2);
            radioBtnDefaultSorting.setGenerateFormField(true);
            radioBtnDefaultSorting.setClientLink(new ClientLink ("javascript:" 
                    + resp.getNamespace()
                    + "modifyStateRadioButton" 
                    + "(\"" 
                    + "sortingorder"
                    + "\", "                    
                    + id
                    + "," +"\"" 
                    +(fDataBean.isMeasureIndexed(i)?"indexed":"notIndexed")
                    +"\"" + ")" 
            ));
            // Outside configure mode a measure that is not sortable cannot be picked as the
            // default; in configure mode the radio button stays enabled for every measure.
            if (!isConfiguration)
                radioBtnDefaultSorting.setDisabled(!fDataBean.isMeasureSortable(i));
            cellDefaultSorting.add(radioBtnDefaultSorting);
            cellDefaultSorting.setThemeClass(nameClass);
            row.add (cellDefaultSorting);

            
            // Add list to choose order by type of the default sorting measure
            GridCell cellSortingOrder = new GridCell();
            listSortingOrder = new DropDownList();
            listSortingOrder.setThemeClass("csFntSpc" + " " + "csLblFnt");
            String sortMeasureName = "sortingorder" + "#" +  id;
            listSortingOrder.setName(sortMeasureName);
            listSortingOrder.add(fResourceBundle.getString("config_measures.label.ascending"));
            // User objects, not display labels, identify the options: position 0 carries ASC and
            // position 1 carries DESC, which is what getIndexFromDropDownList matches against.
            listSortingOrder.setUserObject(0,"ASC");
            listSortingOrder.add(fResourceBundle.getString("config_measures.label.descending"));
            listSortingOrder.setUserObject(1,"DESC");
            listSortingOrder.setAlignment(2);
            listSortingOrder.setGenerateFormField(true);
            listSortingOrder.setClientLink(new ClientLink (""));
            // Every sorting order list starts disabled; only the row chosen as default sort
            // enables its list below.
            listSortingOrder.setDisabled(true);
            cellSortingOrder.add(listSortingOrder);
            cellSortingOrder.setThemeClass(nameClass);
            row.add (cellSortingOrder);
                        
            // Selects the default sorting measure
            if ((fDataBean.getDefaultSortingMeasureId() < 0) && (i==0)){
                radioBtnDefaultSorting.setChecked(true);
                listSortingOrder.setDisabled(false);
                // Ensures the default sorting measure is sortable
                checkBoxSortable.setChecked(true);
            }
            // Checks which measure is configured as default sorting measure 
            else if ( fDataBean.getDefaultSortingMeasureId()  == id){                
                radioBtnDefaultSorting.setChecked(true);
                listSortingOrder.setDisabled(false);
                // For the configured default, the bean's ascending flag picks the option: true
                // selects ASC at index 0, false selects DESC at index 1.
                String optionInTheList = (fDataBean.isAscendingSoritngOrder()) ? "ASC" : "DESC";
                listSortingOrder.setSelected(getIndexFromDropDownList(listSortingOrder, optionInTheList));
            }
            if (isConfiguration){
            // Add is Currency checkbox
            GridCell cellIsCurrency = new GridCell();
            String isCurrencyCheckBoxName = "iscurrency" + "#" + id;
            CheckBox checkBoxIsCurrency = new CheckBox(isCurrencyCheckBoxName,"");
            checkBoxIsCurrency.setChecked(false);
            // The currency checkbox is checked exactly when the bean returns a currency for the
            // measure.
            if (fDataBean.getMeasureCurrency(i) != null){
            	checkBoxIsCurrency.setChecked(true);
            }
            cellIsCurrency.add(checkBoxIsCurrency);
            checkBoxIsCurrency.setAlignment(2);
            checkBoxIsCurrency.setGenerateFormField(true);
            // For id 42 the link calls the namespaced function
            // modifyStateCheckBox("iscurrency#42", "currency", 42), naming the checkbox and the
            // currency list that belongs to it.
            checkBoxIsCurrency.setClientLink(
                    new ClientLink("javascript:" 
                            + resp.getNamespace()
                            + "modifyStateCheckBox" 
                            + "(" 
                            + "\""  + isCurrencyCheckBoxName + "\", "
                            + "\"" + "currency" + "\", "
                            + id
                            + ")"
                            ));
            //checkbox is enabled only for numeric measures.
            checkBoxIsCurrency.setDisabled(!fDataBean.isMetricNumeric(i));
            cellIsCurrency.setThemeClass(nameClass);
            row.add (cellIsCurrency);
            
            // Add the select Currency for a measure
            GridCell cellSelectCurrency = new GridCell();
            // Each row gets its own freshly filled currency list named currency#id, for example
            // currency#42.
            DropDownList listCurrencies = new DropDownList();
            listCurrencies.setThemeClass("csFntSpc" + " " + "csLblFnt");
            String selectedCurrencyName = "currency" + "#" +  id;
            listCurrencies.setName(selectedCurrencyName);
            this.fillListWithCurrencies(listCurrencies);
            listCurrencies.setAlignment(2);
            listCurrencies.setGenerateFormField(true);
            listCurrencies.setClientLink(new ClientLink (""));
            // The list is disabled when the measure has no currency, which leaves it on the blank
            // first entry.
            listCurrencies.setDisabled(fDataBean.getMeasureCurrency(i) == null); 
            // Selecting the currency that is specified for the measure.
            if (fDataBean.getMeasureCurrency(i) != null)
            	listCurrencies.setSelected(getIndexFromDropDownList(listCurrencies,fDataBean.getMeasureCurrency(i)));
            cellSelectCurrency.add(listCurrencies);
            cellSelectCurrency.setThemeClass(nameClass);
            row.add (cellSelectCurrency);
            }
            
            row.setThemeClass("csClXt" + " " + "csDtCl");
            gridBrix.addRow(row);
        }
        
        // The theme event handler is added when the grid's user object is null; otherwise the
        // controller is synchronized with the rebuilt model.
        if ( gridBrix.getUserObject() == null ) {
            // add the theme event handler to the model
            bloxModel.getController().addEventHandler(new GridThemeHandler());
        } else {
            bloxModel.getController().synchronize();
        }            
        
        // Rendering happens inside the try, so errors raised while writing are wrapped the same
        // way as errors raised while building.
        gridBlox.display(breq, breq.getBloxResponse(), out);            
        } catch (ModelException e) {
            // ModelException is caught before the general handler; both log and rethrow
            // identically apart from their FFDC probe ids.
            FFDCFilter.processException( e, "com.ibm.wbimonitor.dashboard.jsr168.instances.MeasuresGrid.displayGrid", "464", this );
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid",
                        "displayGrid(" + "PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")",
                        "view.exception.createABX", e);
            throw new DashboardException("view.exception.createABX", e);
        }
        catch (Exception e)
        {
            // This branch also catches the Exception declared by getIndexFromDropDownList and
            // runtime failures such as a missing bundle key.
            FFDCFilter.processException( e, "com.ibm.wbimonitor.dashboard.jsr168.instances.MeasuresGrid.displayGrid", "478", this );
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE,"com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid",
                        "displayGrid(" + "PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")",
                        "view.exception.createABX", e);
            throw new DashboardException("view.exception.createABX", e);
        }
        // The end trace is skipped when either catch block rethrows.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid", 
                "displayGrid(" + "PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Ended");
    }
    
    /**
     * Scans the list from position 0 and returns the first position whose user object equals the
     * value, so "DESC" in the ASC/DESC list gives 1; when nothing matches it logs at FINEST and
     * returns -1.
     */
    private int getIndexFromDropDownList(DropDownList list, String value) throws Exception{
        for(int m = 0; m < list.size(); m++)
        {
            if (list.getUserObject(m).equals(value))
            	return m;
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.monitor.MeasuresGrid",
                "getIndexFromDropDownList(" + "value = " + value + ")",
                "Element not found.");
        // The caller passes this result straight to setSelected, including -1 when the value is
        // absent.
        return -1;
    }
    
    /**
     * Fills a currency list with a blank first entry followed by the sorted, de-duplicated ICU
     * currency codes of every available locale; user objects equal the codes so selection by code
     * works through getIndexFromDropDownList.
     */
    private void fillListWithCurrencies(DropDownList listCurrencies){
    
    	final int EMPTY_LIST_VALUE = -1; 
    	listCurrencies.add(""); 
    	// The blank entry's user object is the string "-1", built by concatenating the constant
    	// with an empty string.
    	listCurrencies.setUserObject(0,EMPTY_LIST_VALUE+"");
        int index = 1;
        
        // Locales for which ICU returns no currency are skipped by the null check below.
        Locale[ ] locales = Currency.getAvailableLocales();
        Set ss = Collections.synchronizedSet (new HashSet ());
       
        //Several locales share the same currency code,
        //so the codes are collected in a set to drop duplicates.
        for (int i=0; i < locales.length; i++) {
            Currency currency = Currency.getInstance(locales[i]);
            if (currency != null) {
            	ss.add(currency.getCurrencyCode());
            }
        }
        
        Object[] currencies = ss.toArray();
        // Sorting uses String natural order, so the codes appear alphabetically, for example CHF
        // before EUR before USD.
        Arrays.sort(currencies);
        for (int i =0; i< currencies.length; i++){
        	String currency = (String)currencies[i]; 
        	listCurrencies.add(currency);
            // The index starts at 1 because position 0 holds the blank entry, keeping each user
            // object on the same position as its visible code.
            listCurrencies.setUserObject(index, currency);
            index++;
        }
    }
}
