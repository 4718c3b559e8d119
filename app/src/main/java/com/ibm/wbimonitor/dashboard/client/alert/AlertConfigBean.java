/*
 * Holds the alert portlet's display settings and passes itself to the grid, colour-layout and
 * parameter-layout objects it builds, so they read the current values from it. The settings are
 * the read and unread colours, the refresh rate, the rows per page and two display flags. Settings
 * arrive as a map of strings, through the constructor or setSettings, and leave in the same string
 * form through getSettingsHashMap, keyed by AlertConstants names. Each configure method has to run
 * before its matching refresh method, which does nothing while its layout is still null.
 * popupConfigErrorMsg draws through the colour layout's grid, so it needs configureColorsLayout to
 * have run first.
 */
package com.ibm.wbimonitor.dashboard.client.alert;

import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.alert.AlertGridDataBean;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.Locale;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.Portlet;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class AlertConfigBean {
    
    /**
     * The logger is bound to MESSAGE_BUNDLE, so message arguments such as "exception.occurred" are
     * looked up as keys in that bundle when a record is formatted.
     */
    private static Logger logger = Logger.getLogger(AlertConfigBean.class.getName(), AlertConstants.MESSAGE_BUNDLE);
    public static final String COPYRIGHT =
    	"Licensed Material - Property of Example Corp " +
    	"5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  " +
    	"US Government Users Restricted Rights - " +
    	"Use, duplication or disclosure restricted by " +
    	"GSA ADP Schedule Contract with Example Corp.";
    
    private String fReadColor;
    private String fUnreadColor;
    
    /**
     * The only constructor always overwrites these two values with parsed ones, so 60 and 10 are
     * never seen through a constructed bean.
     */
    int fRefreshRate = 60;
    int fNoRows = 10;
    
    private String fReadButtonImage =null;
    private String fUnreadButtonImage =null;

    private Portlet.Mode fMode;
    /**
     * Created lazily by configureAlertGrid and kept across calls. refreshGridData does nothing
     * while it is null.
     */
    private AlertGrid grid=null;
    private AlertColorsLayout colorsLayout=null;
    private AlertParametersLayout paramsLayout=null;
    private AlertGridDataBean fDataBean = null;
    private Locale locale;
    
    /**
     * The constructor replaces both of the first two flags. Boolean.valueOf yields TRUE only for
     * "true" in any letter case, so a missing or different value turns a flag off. wbTheme is not
     * part of the settings map and changes only through setWbTheme.
     */
    private Boolean showCBE = Boolean.TRUE;
    private Boolean showInstText =Boolean.FALSE;
    private Boolean wbTheme = Boolean.FALSE;

    /**
     * Precondition: REFRESH_RATE and NUMBER_OF_ROWS must map to decimal integer strings.
     * Integer.parseInt throws NumberFormatException for a missing (null) value or one like "60s",
     * and then no bean is created. For example, {"RefreshRate"="30", "RowsToDisplay"="25",
     * "DisplayCBE"="TRUE"} gives 30, 25 and Boolean.TRUE. A missing colour just leaves its field
     * null, and a value that is not a String fails the cast.
     */
    public AlertConfigBean(HashMap settings) {
       // Set configuration data
        fReadColor = (String)settings.get(AlertConstants.READ_COLOR);
        fUnreadColor = (String)settings.get(AlertConstants.UNREAD_COLOR);
        fRefreshRate = Integer.parseInt( (String)settings.get(AlertConstants.REFRESH_RATE));
        fNoRows = Integer.parseInt( (String)settings.get(AlertConstants.NUMBER_OF_ROWS));
       showCBE = Boolean.valueOf((String)settings.get(AlertConstants.DISPLAY_CBE));
       showInstText = Boolean.valueOf((String)settings.get(AlertConstants.DISPLAY_TEXT));
    }
    
    
    /**
     * Persist the settings parameter.
     * @param settings hash map containing key value pairs of settings
     */
    public void setSettings(java.util.HashMap settings) {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, this.getClass().getName(), "setSettings(HashMap settings = "+settings+")", "Method Started");
    	}
        // Assignments run in order, so if a parse below throws, both colours have already been
        // replaced while the numeric and flag fields keep their earlier values.
        fReadColor = (String)settings.get(AlertConstants.READ_COLOR);
        fUnreadColor = (String)settings.get(AlertConstants.UNREAD_COLOR);
        fRefreshRate = Integer.parseInt( (String)settings.get(AlertConstants.REFRESH_RATE));
        fNoRows = Integer.parseInt( (String)settings.get(AlertConstants.NUMBER_OF_ROWS));
        showCBE =Boolean.valueOf( (String)settings.get(AlertConstants.DISPLAY_CBE));
        showInstText =Boolean.valueOf( (String)settings.get(AlertConstants.DISPLAY_TEXT));
        if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, this.getClass().getName(), "setSettings(HashMap settings = "+settings+")", "Method Ended");
    	}
    }
    
    /**
     * Utility method to display an error message box.
     * @param translatedTitle
     * @param translatedMessage
     */
    public void popupConfigErrorMsg (String translatedTitle, String translatedMessage) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), "popupConfigErrorMsg(String translatedTitle = "
		    		+translatedTitle+", String translatedMessage = "+translatedMessage+")", "Method Started");
		}
		try {
			// colorsLayout is null until configureColorsLayout runs. The resulting
			// NullPointerException, like any other failure of the dialog, is caught below, logged
			// at SEVERE and not rethrown, so the caller cannot tell whether the box appeared.
			MessageBox.message(colorsLayout.gridBlox.getBloxModel(), translatedTitle, translatedMessage);
		}catch ( Throwable e) {
            //  Log & eat exceptions
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, this.getClass().getName(), "popupConfigErrorMsg(String translatedTitle = "
			    		+translatedTitle+", String translatedMessage = "+translatedMessage+")", "exception.occurred", e);
            }
        }
		 
		if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER, this.getClass().getName(), "popupErrorMsg(String translatedTitle = "
	    		    		+translatedTitle+", String translatedMessage = "+translatedMessage+")", "Method Ended");
		}
	}
    
  
    
    public void configureAlertGrid(GridBlox gridBlox, PortletRequest request, PortletResponse response) throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "configureAlertGrid(GridBlox gridBlox = " + gridBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Started");
		}
        try
		{
            // The first call builds the grid from this bean. Later calls keep the same AlertGrid
            // and rebind it to this bean before configuring it with the new blox, request and
            // response.
            if( grid == null )
			{
       			grid = new AlertGrid(this); 	// this call passes config parameters in this bean to grid
            }
			else
			{
            	grid.setConfigBean(this);
            }
            grid.configureAlertGrid(gridBlox, request, response );
        }
		catch ( Throwable e)
		{
            if (logger.isLoggable(WsLevel.SEVERE)) 
            {
            	logger.logp(WsLevel.SEVERE, this.getClass().getName(), "configureAlertGrid(GridBlox gridBlox = " + gridBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "exception.occurred", e);
            }
            // Callers only ever see DashboardException. One of that type is rethrown unchanged;
            // anything else, runtime errors included, is wrapped under the message key
            // "alert.exception.config.grid" with the original as its cause.
            if (e instanceof DashboardException)
			{
            	throw (DashboardException) e;
            }
            else
    		{
            	throw new DashboardException ("alert.exception.config.grid", e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
		{
        	logger.logp(WsLevel.FINER, this.getClass().getName(), "configureAlertGrid(GridBlox gridBlox = " + gridBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Ended");
        }
    }

	/**
	 * Delegates to the grid built by configureAlertGrid. Before that first call nothing happens
	 * and nothing is thrown.
	 */
	public void refreshGridData() throws DashboardException 
	{
		if( grid != null )
		{
			grid.refreshGridData();
		}
	}
	
	
	public void configureColorsLayout(GridBlox gridBlox, PortletRequest request, PortletResponse response) throws DashboardException 
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "configureColorsLayout(GridBlox gridBlox = " + gridBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Started");
		}
        try
		{
            // As with the grid, the colour layout is created once and then reused. The gridBlox
            // passed in replaces the one it holds, so popupConfigErrorMsg draws into the most
            // recently supplied blox.
            if( colorsLayout == null )
			{
            	colorsLayout = new AlertColorsLayout(this, gridBlox);
            }
			else
			{
            	colorsLayout.setConfigBean(this);
            	colorsLayout.setGridBlox(gridBlox);
            }
            colorsLayout.displayColorControls(request, response);
        }
        catch ( Throwable e)
		{
            if (logger.isLoggable(WsLevel.SEVERE)) 
            {
            	logger.logp(WsLevel.SEVERE, this.getClass().getName(), "configureColorsLayout(GridBlox gridBlox = " + gridBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "exception.occurred", e);
            }
            // Same translation as in configureAlertGrid, with the key
            // "alert.exception.config.colors".
            if (e instanceof DashboardException)
			{
            	throw (DashboardException) e;
            }
            else
    		{
            	throw new DashboardException ("alert.exception.config.colors", e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
		{
        	logger.logp(WsLevel.FINER, this.getClass().getName(), "configureColorsLayout(GridBlox gridBlox = " + gridBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Ended");
        }
    }
    
    /**
     * Does nothing until configureColorsLayout has created the layout.
     */
    public void refreshColorsGrid() throws DashboardException {
    	if( colorsLayout != null ) {
    		colorsLayout.refreshColorsGrid();
    	}
    }
    
    /**
     * Does nothing until configureParamsLayout has run at least once.
     */
    public void refreshConfigParams() throws DashboardException {
    	if( paramsLayout != null ) {
    	    paramsLayout.refreshConfigParams();
    	}
    }
    
 
    public void configureParamsLayout(ContainerBlox containerBlox, PortletRequest request, PortletResponse response) throws DashboardException {
    	if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "configureParamsLayout(ContainerBlox containerBlox = " + containerBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Started");
		}
        try
		{
            // Unlike the grid and colour layout, a fresh AlertParametersLayout replaces the
            // previous one on every call, so a later refreshConfigParams acts on the newest
            // instance. If the constructor throws, paramsLayout keeps its earlier value.
            paramsLayout = new AlertParametersLayout(this);
            paramsLayout.displayParametersControls( containerBlox, request, response);
        }
        catch ( Throwable e)
		{
            if (logger.isLoggable(WsLevel.SEVERE)) 
            {
            	logger.logp(WsLevel.SEVERE, this.getClass().getName(), "configureParamsLayout(ContainerBlox containerBlox = " + containerBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "exception.occurred", e);
            }
            if (e instanceof DashboardException)
			{
            	throw (DashboardException) e;
            }
            else
    		{
            	// Failures that are not DashboardException are wrapped under
            	// "alert.exception.config.parameters".
            	throw new DashboardException ("alert.exception.config.parameters", e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
		{
        	logger.logp(WsLevel.FINER, this.getClass().getName(), "configureParamsLayout(ContainerBlox containerBlox = " + containerBlox + ", PortletRequest request = " + request + ", PortletResponse response = " + response + ")", "Method Ended");
        }
    }  
    
    
    public java.lang.String getReadColor() {
        return fReadColor;
    }
    public java.lang.String getUnreadColor() {
        return fUnreadColor;
    }
    
    /**
     * @param readColor The readColor to set.
     */
    public void setReadColor(String readColor) {
        fReadColor = readColor;
    }
    /**
     * @param unreadColor The unreadColor to set.
     */
    public void setUnreadColor(String unreadColor) {
        fUnreadColor = unreadColor;
    }
 
    
    /**
     * Creates hashmap containing configuration settings
     * @return hashmap of settings
     */
    public java.util.HashMap getSettingsHashMap () {
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, this.getClass().getName(), "getSettingsHashMap()", "Method Started");
		}
        // A new map is built on each call, so a caller changing it does not affect this bean. It
        // is the inverse of setSettings: numbers and flags are written as strings so the map can
        // be fed back to the constructor or setSettings. For example, fRefreshRate 60 and showCBE
        // TRUE become "60" and "true". A null flag becomes "null", which parses back as false.
        // wbTheme, the button images, mode, locale and data bean are not written.
        java.util.HashMap settings = new java.util.HashMap();
        settings.put(AlertConstants.READ_COLOR, fReadColor);
        settings.put(AlertConstants.UNREAD_COLOR,fUnreadColor);
        settings.put(AlertConstants.REFRESH_RATE,String.valueOf(fRefreshRate) );
        settings.put(AlertConstants.NUMBER_OF_ROWS,String.valueOf(fNoRows) );
        settings.put(AlertConstants.DISPLAY_CBE,String.valueOf(showCBE));
        settings.put(AlertConstants.DISPLAY_TEXT,String.valueOf(showInstText));

        if (logger.isLoggable(WsLevel.FINER))
		{
        	logger.logp(WsLevel.FINER, this.getClass().getName(), "getSettingsHashMap()", "Method Ended - return value = "+settings );
        }
        return settings;
    }
    
    public int getNoRows() {
        return fNoRows;
    }
    
    public int getRefreshRate() {
        return fRefreshRate;
    }
    
    /**
     * No range check is made, so zero or negative values are stored as given and later written out
     * by getSettingsHashMap.
     */
    public void setNoRows(int noRows) {
        fNoRows = noRows;
    }

    public void setRefreshRate(int refreshRate) {
        fRefreshRate = refreshRate;
    }
    
    public String getReadButtonImage() {
        return fReadButtonImage;
    }
    public String getUnreadButtonImage() {
        return fUnreadButtonImage;
    }
    
    /**
     * @param readButtonImage The readButtonImage to set.
     */
    public void setReadButtonImage(String readButtonImage) {
        fReadButtonImage = readButtonImage;
    }
    /**
     * @param unreadButtonImage The unreadButtonImage to set.
     */
    public void setUnreadButtonImage(String unreadButtonImage) {
        fUnreadButtonImage = unreadButtonImage;
    }

    /**
     * The data bean is stored by callers and handed back unchanged; no other method in this class
     * reads it.
     */
    public AlertGridDataBean getDataBean()
    {
        return fDataBean;
    }
    /**
     * @param dataBean
     *            The dataBean to set.
     */
    public void setDataBean( AlertGridDataBean dataBean )
    {
        fDataBean = dataBean;
    }

    /**
     * @return Portlet.Mode
     */
    public Portlet.Mode getMode() {
        // Like locale, the mode is only held here for callers; neither affects the settings map or
        // the configure methods.
        return fMode;
    }

    /**
     * @param mode The mode to set.
     */
    public void setMode(Portlet.Mode mode) {
        fMode = mode;
    }

	/**
	 * @return java.util.Locale
	 */
	public Locale getLocale() {
		return locale;
	}
	

	/**
	 * @param locale The locale to set.
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}
	/**
	 * @return Returns the showCBE.
	 */
	public Boolean isShowCBE() {
		return showCBE;
	}

	

	/**
	 * @return Returns the showInstText.
	 */
	public Boolean isShowInstText() {
		return showInstText;
	}

	

	/**
	 * @param showCBE The showCBE to set.
	 */
	public void setShowCBE(Boolean showCBE) {
		this.showCBE = showCBE;
	}

	

	/**
	 * @param showInstText The showInstText to set.
	 */
	public void setShowInstText(Boolean showInstText) {
		this.showInstText = showInstText;
	}

	

	/**
	 * @return Returns the wbTheme.
	 */
	public Boolean getWbTheme() {
		// Defaults to FALSE. Unlike the other two flags, it is neither read from nor written to
		// the settings map.
		return wbTheme;
	}

	

	/**
	 * @param wbTheme The wbTheme to set.
	 */
	public void setWbTheme(Boolean wbTheme) {
		this.wbTheme = wbTheme;
	}

}
