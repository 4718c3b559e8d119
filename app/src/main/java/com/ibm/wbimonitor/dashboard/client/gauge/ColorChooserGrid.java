/*
 * Renders a gauge's color settings as a small grid with a header row and one row each for the
 * below, within and above sectors. The constructor builds three spacer swatches colored from the
 * config bean. These same spacer objects are placed into the grid on every display call, so a
 * color painted onto a swatch is still shown on the next render. Each row holds a label, its
 * swatch and a selection image whose ImageController receives the container, the bean and that
 * row's spacer. display builds the grid model from scratch, attaches a theme handler the first
 * time the grid carries no user object, and renders through the blox's own display. Exceptions
 * inside it are logged and swallowed.
 */
package com.ibm.wbimonitor.dashboard.client.gauge;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBloxCannotConnectException;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.InvalidBloxPropertyValueException;
import com.alphablox.blox.InvalidParameterException;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.ServerBloxMissingResourceException;
import com.alphablox.blox.ToolbarBloxUnavailableException;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.alphablox.blox.uimodel.core.grid.GridColumn;
import com.alphablox.blox.uimodel.core.grid.GridRow;
import com.ibm.wbimonitor.dashboard.client.util.GridThemeHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.jsp.JspWriter;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class ColorChooserGrid {

	public static final String COPYRIGHT = "Licensed Material - Property of Sample Vendor 5724-M24 (c) Copyright Sample Vendor Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
    
    /**
     * Source of the three initial swatch colors; it is also handed to every ImageController that
     * display creates.
     */
    private GaugeConfigBean configBean = null;
    
    /**
     * Created once in the constructor and reused by every display call, so color changes made to
     * them carry over between renders.
     */
    private Spacer belowSpacer, withinSpacer, aboveSpacer;
    
    /**
     * Passed through unchanged to each ImageController.
     */
    private ComponentContainer container;

    /**
     * Logger bound to the gauge message bundle; all calls are guarded by isLoggable.
     */
    private static Logger	logger = Logger.getLogger(ColorChooserGrid.class.getName(),"com.ibm.wbimonitor.dashboard.client.i18n.gauge_message" ) ;


    /**
     * Custom constructor that instantiates Spacers and sets color according to the configBean.
     */
    public ColorChooserGrid(ComponentContainer container, GaugeConfigBean configBean) {
        // Each spacer gets its background from the matching bean color; the alignment and width
        // values are the same for all three swatches.
        this.configBean = configBean;
        belowSpacer = new Spacer();
        belowSpacer.getStyle().setBackgroundColor(this.configBean.getBelowColor());
        belowSpacer.setAlignment(2);
        belowSpacer.setWidth(-100);
        withinSpacer = new Spacer();
        withinSpacer.getStyle().setBackgroundColor(this.configBean.getWithinColor());
        withinSpacer.setAlignment(2);
        withinSpacer.setWidth(-100);
        aboveSpacer = new Spacer();
        aboveSpacer.getStyle().setBackgroundColor(this.configBean.getAboveColor());
        aboveSpacer.setAlignment(2);
        aboveSpacer.setWidth(-100);
    
        // Stored after the spacers are set up; nothing in the constructor uses it, it only feeds
        // the controllers built in display.
        this.container = container;
        
    }
    
    /**
     * Builds and writes the color grid for one portlet request; on any failure before the final
     * render it logs the error and writes no grid.
     */
    public void display(PortletRequest request, PortletResponse response, JspWriter writer) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,ColorChooserGrid.class.getName(), "display(PortletRequest request = " + request +
					                                                   ", PortletResponse response = " + response +
					                                                   ", JspWriter out = " + writer + ")", "Method Started" ) ;
		}
		// Localized labels and alt text come from this bundle; it is loaded before the try, so a
		// missing bundle or locale error reaches the caller instead of the catches below.
		ResourceBundle rb = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.gauge_resource", request.getLocale());

		try {
			// Blox context is obtained for this request and response, and the request is
			// registered with it before any blox is created.
			BloxContext context = BloxContextFactory.getBloxContext(request, response);
			context.registerRequest(request, response);

			GridBlox colorChooserGrid = new GridBlox();
			// Namespacing the blox name through the portlet response keeps it distinct for this
			// portlet instance on the page.
			colorChooserGrid.init(context, response.encodeNamespace("ColorChooserGrid"));

			colorChooserGrid.setWidth("260");
			colorChooserGrid.setHeight("105");
			colorChooserGrid.setVisible(false);
			colorChooserGrid.setMenubarVisible(false);
			// The menubar and the toolbar are both switched off, so only the grid cells are shown;
			// getToolbarBlox can raise ToolbarBloxUnavailableException, handled below.
			colorChooserGrid.getToolbarBlox().setVisible(false);

			GridBrixModel grid = colorChooserGrid.getBloxModel().getGrid();
			// Clearing first means the model ends up with exactly the header and the three sector
			// rows added below.
			grid.clear();
			grid.setCellBordersVisible(true);
			
		    GridRow headerRow = new GridRow();
		    GridRow belowRow = new GridRow();
		    GridRow withinRow = new GridRow();
		    GridRow aboveRow = new GridRow();
		    
			// All three images share the same alt text and picture; only the first argument
			// differs between them.
			Image belowImage = new Image("belowColor", rb.getString("config_colors.alt.select_color"), response.encodeURI("/images/select_color.gif"));
			Image withinImage = new Image("withinColor", rb.getString("config_colors.alt.select_color"), response.encodeURI("/images/select_color.gif"));
			Image aboveImage = new Image("aboveColor", rb.getString("config_colors.alt.select_color"), response.encodeURI("/images/select_color.gif"));
			
			// Each controller is given the swatch from its own row, so a pick made through the
			// below image affects only belowSpacer, and likewise for the others.
			belowImage.setController(new ImageController(container, configBean, belowSpacer));
			withinImage.setController(new ImageController(container, configBean, withinSpacer));
			aboveImage.setController(new ImageController(container, configBean, aboveSpacer));

			belowImage.setAlignment(2);
			withinImage.setAlignment(2);
			aboveImage.setAlignment(2);
	        
			
			// Marks the first row as a header; it holds the three column titles built next.
			headerRow.setHeader(true);
		        
			Static topLabel = new Static(rb.getString("config_color.label.sector"));
			topLabel.setTextWrapped(false);
			Static midLabel = new Static(rb.getString("config_color.label.gauge_color"));
			midLabel.setTextWrapped(false);
			Static endLabel = new Static(rb.getString("config_color.label.color_palette"));
			endLabel.setTextWrapped(false);
			
			// Header cells follow the column order used by the data rows: label, swatch, image.
			headerRow.add(getCell(topLabel));
			headerRow.add(getCell(midLabel));
			headerRow.add(getCell(endLabel));
	
			headerRow.setThemeClass("csClXt csClmnHdrs wbmonitorGridHdr");
		    
			Static belowLabel = new Static(rb.getString("config_color.label.below_sector"));
			belowLabel.setTextWrapped(false);
			belowLabel.setAlignment(1);
		    // Each sector row is label, then shared swatch, then selection image, matching the
		    // header titles.
		    belowRow.add(getCell(belowLabel));
		    belowRow.add(getCell(belowSpacer));
		    belowRow.add(getCell(belowImage));
		        
		    belowRow.setThemeClass("csClXt csDtClNnBnd");
		        
			Static withinLabel = new Static(rb.getString("config_color.label.within_sector"));
			withinLabel.setTextWrapped(false);
			withinLabel.setAlignment(1);
		    withinRow.add(getCell(withinLabel));
		    withinRow.add(getCell(withinSpacer));
		    withinRow.add(getCell(withinImage));
		    
		    withinRow.setThemeClass("csClXt csDtClNnBnd");
		    
			Static aboveLabel = new Static(rb.getString("config_color.label.above_sector"));
			aboveLabel.setTextWrapped(false);
			aboveLabel.setAlignment(1);
		    aboveRow.add(getCell(aboveLabel));
		    aboveRow.add(getCell(aboveSpacer));
		    aboveRow.add(getCell(aboveImage));
		    
		    aboveRow.setThemeClass("csClXt csDtClNnBnd");
		    
			// Three columns are added, one per cell in each row.
			grid.addColumn(new GridColumn());
			grid.addColumn(new GridColumn());
			grid.addColumn(new GridColumn());
			
	        // Add Rows to the grid.
			grid.addRow(headerRow);
		    // Rows are added in the order below, within, above, which is the order they appear on
		    // screen after the header.
		    grid.addRow(belowRow);
		    grid.addRow(withinRow);
		    grid.addRow(aboveRow);
		    grid.setScrollingEnabled(true);

		    // A null user object marks a grid that has no theme handler yet, so the handler is
		    // added once and stored there as the marker; later renders only synchronize the
		    // controller.
		    if (grid.getUserObject() == null) {
		        // set the theme class for the grid
		        GridThemeHandler themeHandler = new GridThemeHandler();
		        colorChooserGrid.getBloxModel().getController().addEventHandler(themeHandler);
		        grid.setUserObject(themeHandler);    
		    } 
		    else {
		    	colorChooserGrid.getBloxModel().getController().synchronize();
		    	}	
		        
			// Rendering happens only after the model is fully built; an exception in any earlier
			// step skips this call.
			colorChooserGrid.display(request, response,	writer);
		}
		catch (InvalidBloxPropertyValueException ibpve) {
			// Each typed catch logs at SEVERE with the method's arguments and prints the stack
			// trace; none rethrows, so display always returns normally.
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, ColorChooserGrid.class.getName(), "display(PortletRequest request = " + request +
			                                                              ", PortletResponse response = " + response +
			                                                              ", JspWriter out = " + writer + ")", 
			                                                              "InvalidBloxPropertyValueException Occured", ibpve);
			ibpve.printStackTrace();			
		}
		catch (ToolbarBloxUnavailableException tbue) {
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, ColorChooserGrid.class.getName(), "display(PortletRequest request = " + request +
										                                      ", PortletResponse response = " + response +
										                                      ", JspWriter out = " + writer + ")", 										                                     
										                                      "ToolbarBloxUnavailableException Occured", tbue);
			tbue.printStackTrace();
		}
		catch (InvalidParameterException ipe) {
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, ColorChooserGrid.class.getName(), "display(PortletRequest request = " + request +
		                                                                      ", PortletResponse response = " + response +
		                                                                      ", JspWriter out = " + writer + ")", 										                                     
		                                                                      "InvalidParameterException Occured", ipe);
			ipe.printStackTrace();
		}
		catch (DataBloxCannotConnectException dbe) {
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, ColorChooserGrid.class.getName(), "display(PortletRequest request = " + request +
		                                                                      ", PortletResponse response = " + response +
		                                                                      ", JspWriter out = " + writer + ")", 										                                     
		                                                                      "DataBloxCannotConnectException Occured", dbe);
			dbe.printStackTrace();
		}
		catch (ServerBloxMissingResourceException smre) {
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, ColorChooserGrid.class.getName(), "display(PortletRequest request = " + request +
		                ", PortletResponse response = " + response +
		                ", JspWriter out = " + writer + ")", 										                                     
		                "ServerBloxMissingResourceException Occured", smre);
			smre.printStackTrace();
		}
		catch (ServerBloxException sbe) {
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, ColorChooserGrid.class.getName(), "display(PortletRequest request = " + request +
		                ", PortletResponse response = " + response +
		                ", JspWriter out = " + writer + ")", 										                                     
		                "ServerBloxException Occured", sbe);
			sbe.printStackTrace();
		}
		catch (ModelException me) {
			if (logger.isLoggable(WsLevel.SEVERE)) 
				logger.logp(WsLevel.SEVERE, ColorChooserGrid.class.getName(), "display(PortletRequest request = " + request +
		                ", PortletResponse response = " + response +
		                ", JspWriter out = " + writer + ")", 										                                     
		                "ModelException Occured", me);
			me.printStackTrace();
		}
        catch (Exception e) {
            // Catch-all for anything not matched above, handled the same way: logged and printed,
            // then the method ends.
            if (logger.isLoggable(WsLevel.SEVERE)) 
            	logger.logp(WsLevel.SEVERE, ColorChooserGrid.class.getName(), "display(PortletRequest request = " + request +
		                                                                      ", PortletResponse response = " + response +
		                                                                      ", JspWriter out = " + writer + ")", 										                                     
		                                                                      "Exception Occured", e);
            e.printStackTrace();
		}

        // Runs on both the success and the failure paths, because every exception is caught above.
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER,ColorChooserGrid.class.getName(),"display(PortletRequest request = " + request +
		                                                               ", PortletResponse response = " + response +
		                                                               ", JspWriter out = " + writer + ")", "Method Ended");
    }

	/**
	 * Wraps one component in a new cell; a ModelException from add propagates to display, whose
	 * catch handles it.
	 */
	private GridCell getCell(Component component) throws ModelException {
		GridCell ret = new GridCell();
		ret.setAlignment(2);
		ret.setAlignment(2);
		ret.add(component);
		return ret;
	}  

}
