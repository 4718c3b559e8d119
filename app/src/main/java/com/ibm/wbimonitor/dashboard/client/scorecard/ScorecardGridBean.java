package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.GridBlox;
import com.alphablox.blox.ResultSetBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.GridBrixModel;
import com.alphablox.util.DataException;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.client.util.GridThemeHandler;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * 
 *  This bean contains the information needed for displayed Scorecard grid. This bean is also 
 *  being used for rendering the preview grid on config_preview.jsp as well as the view grid on 
 *  view.jsp.
 */
public class ScorecardGridBean {

    public static final String COPYRIGHT 	= "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    /**
     * Because the logger is tied to MESSAGE_BUNDLE, the SEVERE calls below pass
     * "scorecard.abx.error.render" as a bundle key.
     */
    private static Logger logger 		= Logger.getLogger(ScorecardGridBean.class.getName(),ScorecardConstants.MESSAGE_BUNDLE);
    private GridBlox fGrid              		= null;
    private NormalizedResultSet fRs                             = null;
    private Perspective fPerspective            = null;
    private ScorecardConfigBean fBean           = null; 
    private ResourceBundle fResource            = null;
    private Formatter fFormatter                = null;
    
    /**
     * 
     * @param bean the scorecard configuration
     * @param index index of the perspective to display
     * @param rs the result set holding the grid data
     * @param resource the resource bundle for labels
     * @param formatter the formatter for values
     */    
    public ScorecardGridBean(ScorecardConfigBean bean,int index, NormalizedResultSet rs, ResourceBundle resource, Formatter formatter){
       
        fBean           = bean;
        // The perspective is looked up once, here, so index must be valid for bean. Later changes
        // to the bean's perspective list are not seen by this instance.
        fPerspective    = bean.getPerspective(index);
        fRs             = rs;
        fResource       = resource;
        fFormatter      = formatter;
       
    }
    
    /**
     * This method renders the Scorecard grid in the context of a given request context.
     * @param req
     * @param resp
     * @param out
     * @throws DashboardException
     */
    public void display(PortletRequest req,PortletResponse resp,Writer out)throws DashboardException{
    	
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, ScorecardGridBean.class.getName(), "display(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Started");  
        }
        
        try
        {
        
            /*
             * Create and set the data blox which will be used by the resultset blox and the grid blox
             */
            DataBlox dataBlox = new DataBlox();
            // The request must be registered with the context before any blox is initialised
            // against it.
            BloxContext bloxContext = BloxContextFactory.getBloxContext( req, resp );
            bloxContext.registerRequest( req, resp );
            // This dataBlox is never connected.
            dataBlox.init( bloxContext, resp.encodeNamespace( fPerspective.getId() + "data" ) );
            dataBlox.setConnectOnStartup(false);
                        
            /*
             * Next we create a ResultSetBlox, set its dataBlox and load the
             * normalized result set into it
             */
            ResultSetBlox resultSetBlox = new ResultSetBlox();
            // Each blox name is the perspective id plus a fixed suffix, namespaced per portlet.
            // This keeps grids for different perspectives on one page apart, so the suffixes must
            // stay distinct.
            resultSetBlox.init(bloxContext, resp.encodeNamespace( fPerspective.getId() + "Resource"));
            resultSetBlox.setDataBlox(dataBlox);
            // Grid data comes only from fRs, loaded into memory, and not from a data source
            // connection.
            resultSetBlox.loadResultSet( fRs );
            
            // Define GridBlox
            GridBlox gridBlox = new GridBlox();
            // initialize the gridBlox using the bloxContext and blox instance name
            gridBlox.init( bloxContext, resp.encodeNamespace( fPerspective.getId() + "grid" ) );
            
            // Set the gridBlox properties 
            gridBlox.setWidth( "100%" );
            gridBlox.setHeight( "100%" );
            gridBlox.getBloxModel().setUserModelProperty("privateLabelBranding", 
                "enabled", false);
            gridBlox.setVisible(false);

            gridBlox.setMenubarVisible(false);
            // A missing "view.label.na" key makes getString throw. The general catch below turns
            // that into a DashboardException.
            gridBlox.setMissingValueString(fResource.getString("view.label.na"));
            gridBlox.getToolbarBlox().setVisible(false);
            
            // Set the dataBlox
            gridBlox.setDataBlox( dataBlox );
            
            // The portlet's base URL is handed to the event handler on every render.
            String uri = resp.encodeURL("");
            
            /**
             * The following lines extract the index of the score column        
             */
            NormalizedMetaData metaData = null;
            try {
				metaData = (NormalizedMetaData) fRs.getMetaData();
			} catch (SQLException e) {
				// passed on to the general catch below
				throw e;
			}
            
            // The metadata column number is 1-based and the grid index is 0-based. For example, a
            // score column of 3 gives index 2.
            int score_col = metaData.getScoreCol()-1;
            GridBrixModel model = gridBlox.getBloxModel().getGrid();
			Double score_column[] = fRs.getScoreColumn();
            
            /**
             * The grid's UserObject holds the ScorecardGridEventHandler; on the first
             * render it is created and registered, afterwards it is reused and updated
             */
            if(model.getUserObject() == null)
            {
                // First render: the handler is added at the end of the chain and kept as the
                // model's user object, so later renders find it. The theme handler is also added
                // only on this path, so it is never registered twice.
                ScorecardGridEventHandler eventHandler = new ScorecardGridEventHandler(gridBlox.getGridBloxModel(),uri,score_col,score_column,fResource,fFormatter);
                eventHandler.setBelowURL(fBean.getLowerImgURL());
                eventHandler.setOnURL(fBean.getWithinImgURL());
                eventHandler.setAboveURL(fBean.getUpperImgURL());
                model.getController().addEventHandlerToEnd(eventHandler);
                model.setUserObject(eventHandler);
                gridBlox.getBloxModel().getController().addEventHandler(new GridThemeHandler());
            }
            else
            {
                // Later renders reuse the stored handler. Every per-request value, such as the
                // bundle, URL, score data and image URLs, must be reset here or the previous
                // request's values stay in use.
                ScorecardGridEventHandler eventHandler = (ScorecardGridEventHandler) model.getUserObject();
                eventHandler.setResourceBundle(fResource);
                eventHandler.setUri(uri);
                eventHandler.setScoreCol(score_col);
                eventHandler.setScoreColumn(score_column);
                eventHandler.setBelowURL(fBean.getLowerImgURL());
                eventHandler.setOnURL(fBean.getWithinImgURL());
                eventHandler.setAboveURL(fBean.getUpperImgURL());
                
                // The model is replaced before synchronize so the controller works on the current
                // grid model.
                eventHandler.setModel(gridBlox.getGridBloxModel());
                gridBlox.getBloxModel().getController().synchronize();
            }      
    
            // Rendering happens only after the handler holds this request's data.
            gridBlox.display(req, resp, out);
        } 
        catch (ServerBloxException e)
        {
            if (logger.isLoggable(WsLevel.SEVERE))
            {  logger.logp(WsLevel.SEVERE, ScorecardGridBean.class.getName(), "display(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "scorecard.abx.error.render", e);
            }

            // Each failure is logged and then rethrown with the perspective name as the single
            // message argument.
            Object arr[] = new Object[1];
            arr[0] = fPerspective.getName();
            throw new DashboardException("scorecard.abx.error.render", arr, e);
        }
        catch(DataException  e)
        {
            if (logger.isLoggable(WsLevel.SEVERE))
            {
            	logger.logp(WsLevel.SEVERE, ScorecardGridBean.class.getName(), "display(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "scorecard.abx.error.render", e);  
            }

            Object arr[] = new Object[1];
            arr[0] = fPerspective.getName();
            throw new DashboardException("scorecard.abx.error.render", arr, e); 
        }
        catch(Exception e)
        {
            if (logger.isLoggable(WsLevel.SEVERE))
            {  logger.logp(WsLevel.SEVERE, ScorecardGridBean.class.getName(), "display(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "scorecard.abx.error.render", e);
            }

            Object arr[] = new Object[1];
            arr[0] = fPerspective.getName();
            throw new DashboardException("scorecard.abx.error.render", arr, e);
        }
        
        // This is reached only on success; every failure leaves through a throw above.
        if (logger.isLoggable(WsLevel.FINER))
        {
        	logger.logp(WsLevel.FINER, ScorecardGridBean.class.getName(), "display(PortletRequest req = " + req + ", PortletResponse resp = " + resp + ", Writer out = " + out + ")", "Method Ended");  
        }
        
    }
   
}
