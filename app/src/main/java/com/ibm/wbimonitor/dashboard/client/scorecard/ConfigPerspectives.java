package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Button;
import com.alphablox.blox.uimodel.core.ClientLink;
import com.alphablox.blox.uimodel.core.DropDownList;
import com.alphablox.blox.uimodel.core.GridLayout;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ListBox;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.io.Writer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * Renders the parts of the config perspectives dialog, each as its own ContainerBlox written
 * straight to the given Writer: the add and remove buttons, the up and down arrows, the
 * perspective drop-down and the KPI list box. The drop-down and list box are emitted with no
 * entries, and every control only calls page-level JavaScript. Filling the lists and acting on
 * clicks is therefore left to script on the page.
 */
public class ConfigPerspectives
{
   public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
   
   //Logger for the class
   private static Logger logger = Logger.getLogger( ConfigPerspectives.class.getName(),
                 "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
   
   /**
    * This constructor simply captures the config bean and the resource bundle.
    *
    * This bean is used to render the three main UI components of the 
    * config perspective dialog box.  These are the combo box that is
    * used to select the current perspective, the list box that is used
    * to show the set of KPIs that can be selected and the set of three
    * action buttons...namely the add button, reomove button, and the 
    * up/down scroll button.
    * 
    * @param bean ScorecardConfigBean This bean is needed for access to the
    *             set of available KPI and Perspectives.
    * 
    * @param resource ResourceBundle This resource bundle is set and captured
    *                 for use with all UI elements.
    */
   public ConfigPerspectives( ScorecardConfigBean bean, ResourceBundle resource )
   {
      fBean = bean;
      fResource = resource;  
   }
   
   //fBean is the scorecard config bean passed in to the class.
   private ScorecardConfigBean fBean = null;
   
   //fResource is the resource bundle passed in to the class.
   //It is used for access to all required messages.
   private ResourceBundle fResource = null;   

   /**
    * Displays the set of action buttons...namely the add button, reomove 
    * button.  These buttons together with the other display methods 
    * make up the primary elements of the UI.
    * 
    * @param request - PortletRequest for the current session.
    *
    * @param response - PortletResponse for the current session.
    *
    * @param out - Stream used for writing HTML out to.    
    */
   public void displayButtons( PortletRequest request, PortletResponse response, Writer out )
       throws DashboardException
   {
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectives.class.getName(), 
               "displayButtons(PortletRequest request = " + request + ", " +
                     "PortletResponse response = " + response + ", " +
                     "Writer out = " + out + ")",
               "Method Started" );
      }       
      
      try
      {
         ContainerBlox myBlox = new ContainerBlox();
         // A new ContainerBlox and context lookup are made on every call; nothing from an earlier
         // call is held in this object.
         BloxContext context = BloxContextFactory.getBloxContext( request, response );
         context.registerRequest( request, response );
         // The blox name goes through encodeNamespace so that each portlet instance on a page gets
         // its own blox. The suffix differs per display method, which keeps the four blox of this
         // dialog apart within one response.
         myBlox.init( context, response.encodeNamespace("configPerspectivesButtons") );
         
         //Get BloxModel for Blox and clear out previous components.
         BloxModel model = myBlox.getBloxModel();
         // Every component below is added unconditionally. If the model still held components from
         // an earlier render of the same named blox, they would appear twice without this clear.
         model.clear();
         
         //Set the layout of the Blox to be a grid layout with three columns.
         GridLayout layout = new GridLayout(3);
         // Components fill the grid three per row in the order added, so the nine adds below give
         // three rows: the add button in the middle of the first row, a spacer row, and the remove
         // button in the middle of the third. Adding or removing one component shifts every later
         // one into another cell.
         model.setLayout(layout);
         
         //Set up the Remove button.
         Button remove = new Button( "removeButton", fResource.getString( "config.perspectives.button.remove" ));
         remove.setAlignment(3);
         remove.setWidth(-100);
         // The handler name is prefixed with the portlet namespace, so the page must define the
         // function under the same prefix, for example <namespace>deleteSelected(). Changing the
         // prefix here without changing the script leaves the button calling an undefined
         // function.
         ClientLink removeFunction = new ClientLink( "javascript:" + response.encodeNamespace("") + 
                                                     "deleteSelected();" );
         remove.setClientLink( removeFunction );         

         //Set up the Add button.
         Button add = new Button( "addButton", fResource.getString( "config.perspectives.button.add" ));
         add.setAlignment(1);
         add.setWidth(-100);
         ClientLink addFunction = new ClientLink( "javascript:" + response.encodeNamespace("") + 
                                                  "addSelected();" );
         add.setClientLink( addFunction );
         
         //Add all components to the spaces in the grid.
         model.add( new Spacer( 1, 30 ) );
         model.add( add );
         model.add( new Spacer( 1, 30 ) );
         model.add( new Spacer( 1, 1 ) );
         
         // The middle row holds only spacers and sets the gap between the two buttons.
         model.add( new Spacer( 8, 8 ) );
         model.add( new Spacer( 1, 1 ) );
         
         model.add( new Spacer( 1, 1 ) );
         model.add( remove );
         model.add( new Spacer( 1, 1 ) );
         
         //Display the items defined in the previous lines of the method.
         myBlox.display(request, response, out);         
      }
      catch ( ModelException mE )
      {
         //This exception is thrown on any error getting BloxModel or clearing model
         // or loading the paint methods.
         if ( logger.isLoggable( WsLevel.SEVERE ) )
         {
            logger.logp( WsLevel.SEVERE, ConfigPerspectives.class.getName(), 
                  "displayButtons(PortletRequest request = " + request + ", " +
                        "PortletResponse response = " + response + ", " +
                        "Writer out = " + out + ")", 
                  "scorecard.abx.error.render", mE );              
         }  
         // The original exception stays attached as the cause of the DashboardException. The
         // "Method Ended" trace is skipped on this path.
         throw new DashboardException( "scorecard.abx.error.render", mE );
      }
      catch ( ServerBloxException sbE )
      {
         //This exception is thrown on any error initializing the BloxContext or
         // on any error while displaying the UI.
         if ( logger.isLoggable( WsLevel.SEVERE ) )
         {
            logger.logp( WsLevel.SEVERE, ConfigPerspectives.class.getName(), 
                  "displayButtons(PortletRequest request = " + request + ", " +
                        "PortletResponse response = " + response + ", " +
                        "Writer out = " + out + ")", 
                  "scorecard.abx.error.render", sbE );              
         }  
         throw new DashboardException( "scorecard.abx.error.render", sbE );
      }  
      
      // Reached only when rendering succeeded, since both catch blocks rethrow.
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectives.class.getName(), 
               "displayButtons(PortletRequest request = " + request + ", " +
                     "PortletResponse response = " + response + ", " +
                     "Writer out = " + out + ")",
               "Method Ended" );
      }      
   }
   
   /**
    * Displays the up and down navigation images used to change the order
    * of the selected KPIs.
    * 
    * @param request - PortletRequest for the current session.
    *
    * @param response - PortletResponse for the current session.
    *
    * @param out - Stream used for writing HTML out to.    
    */
   public void displaySortButtons( PortletRequest request, PortletResponse response, Writer out )
       throws DashboardException
   {
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectives.class.getName(), 
               "displaySortButtons(PortletRequest request = " + request + ", " +
                     "PortletResponse response = " + response + ", " +
                     "Writer out = " + out + ")",
               "Method Started" );
      }       
      
      try
      {
         ContainerBlox myBlox = new ContainerBlox();
         BloxContext context = BloxContextFactory.getBloxContext( request, response );
         context.registerRequest( request, response );
         myBlox.init( context, response.encodeNamespace("configPerspectivesSortButtons") );
      
         //Get BloxModel for Blox and clear out previous components.
         BloxModel model = myBlox.getBloxModel();
         model.clear();
      
         //Set the layout of the Blox to be a grid layout with three columns.
         GridLayout layout = new GridLayout(3);
         // Same three-by-three arrangement as displayButtons, with the up arrow in the middle of
         // the first row and the down arrow in the middle of the third. The up arrow takes the
         // remove button's alignment and width values, and the down arrow takes the add button's.
         model.setLayout(layout);
      
         //Set up the Up navigation button.
         // Image URLs are encoded whole, so anything the container adds to the URL comes after
         // the image path.
         Image upArrow = new Image( response.encodeURL("/images/up_nav.gif") );
         ClientLink upNavigation = new ClientLink( "javascript:" + response.encodeNamespace("") + "up();");
         upArrow.setClientLink(upNavigation);    
         upArrow.setAlignment(3);
         upArrow.setWidth(-100);
         // The arrows are made tab stops so they can be reached with the Tab key.
         upArrow.setTabStop(true);
      
         //Set up the Down navigation button.
         Image downArrow = new Image( response.encodeURL("/images/down_nav.gif") );
         ClientLink downNavigation = new ClientLink( "javascript:" + response.encodeNamespace("") + "down();");
         downArrow.setClientLink(downNavigation);    
         downArrow.setAlignment(1);
         downArrow.setWidth(-100);
         downArrow.setTabStop(true);
      
         //Add all components to the spaces in the grid.
         model.add( new Spacer( 1, 8 ) );
         model.add( upArrow );
         model.add( new Spacer( 1, 8 ) );
         model.add( new Spacer( 1, 1 ) );
      
         model.add( new Spacer( 8, 8 ) );
         model.add( new Spacer( 1, 1 ) );
      
         model.add( new Spacer( 1, 1 ) );
         model.add( downArrow );
         model.add( new Spacer( 1, 1 ) );
      
         //Display the items defined in the previous lines of the method.
         myBlox.display(request, response, out);         
      }
      catch ( ModelException mE )
      {
         //This exception is thrown on any error getting BloxModel or clearing model
         // or loading the paint methods.
         if ( logger.isLoggable( WsLevel.SEVERE ) )
         {
            logger.logp( WsLevel.SEVERE, ConfigPerspectives.class.getName(), 
                  "displaySortButtons(PortletRequest request = " + request + ", " +
                        "PortletResponse response = " + response + ", " +
                        "Writer out = " + out + ")", 
                  "scorecard.abx.error.render", mE );              
         }  
         // Same handling as in displayButtons: logged at SEVERE, then rethrown with the render
         // message key.
         throw new DashboardException( "scorecard.abx.error.render", mE );
      }
      catch ( ServerBloxException sbE )
      {
         //This exception is thrown on any error initializing the BloxContext or
         // on any error while displaying the UI.
         if ( logger.isLoggable( WsLevel.SEVERE ) )
         {
            logger.logp( WsLevel.SEVERE, ConfigPerspectives.class.getName(), 
                  "displaySortButtons(PortletRequest request = " + request + ", " +
                        "PortletResponse response = " + response + ", " +
                        "Writer out = " + out + ")", 
                  "scorecard.abx.error.render", sbE );              
         }  
         throw new DashboardException( "scorecard.abx.error.render", sbE );
      }  
      
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectives.class.getName(), 
               "displaySortButtons(PortletRequest request = " + request + ", " +
                     "PortletResponse response = " + response + ", " +
                     "Writer out = " + out + ")",
               "Method Ended" );
      }      
   }
   
   /**
    * Displays the drop down combo box used to select the current perspective.
    * 
    * @param request - PortletRequest for the current session.
    *
    * @param response - PortletResponse for the current session.
    *
    * @param out - Stream used for writing HTML out to.    
    */
   public void displayCombo( PortletRequest request, PortletResponse response, Writer out )
       throws DashboardException
   {
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectives.class.getName(), 
               "displayCombo(PortletRequest request = " + request + ", " +
                     "PortletResponse response = " + response + ", " +
                     "Writer out = " + out + ")",
               "Method Started" );
      }      
      
      try
      {
         ContainerBlox myBlox = new ContainerBlox();
         BloxContext context = BloxContextFactory.getBloxContext( request, response );
         context.registerRequest( request, response );
         myBlox.init( context, response.encodeNamespace("configPerspectivesCombo") );
        
         //Get BloxModel for Blox and clear out previous components.
         BloxModel model = myBlox.getBloxModel();   
         model.clear();
         
         //Set the layout of the Blox to be a vertical layout.
         VerticalLayout layout = new VerticalLayout();   
         model.setLayout( layout );
         
         //Set up the combo box that contains the list of perspectives.
         DropDownList perspectives = new DropDownList( "perspectives" );
         perspectives.setThemeClass( "csSlct" );
         perspectives.setWidth( 200 );
         
         //Set up client call function for when an item is selected in the drop down.
         ClientLink selectFunction = new ClientLink( "javascript:selectPerspective(this);" );
         perspectives.setClientLink( selectFunction );
         
         //Set up spacer for the Blox.
         Spacer horizontalRule5 = new Spacer( 5, 1 );
         
         //Add all components to the layout.
         model.add( horizontalRule5 );
         // The spacer is added before the drop-down, so it sits above it in the vertical layout.
         model.add( perspectives );
         
         //Display the items defined in the previous lines of the method.
         myBlox.display(request, response, out);         
      }
      catch ( ModelException mE )
      {
         //This exception is thrown on any error getting BloxModel or clearing model
         // or loading the paint methods.
         if ( logger.isLoggable( WsLevel.SEVERE ) )
         {
            logger.logp( WsLevel.SEVERE, ConfigPerspectives.class.getName(), 
                  "displayCombo(PortletRequest request = " + request + ", " +
                        "PortletResponse response = " + response + ", " +
                        "Writer out = " + out + ")", 
                  "scorecard.abx.error.render", mE );              
         }  
         throw new DashboardException( "scorecard.abx.error.render", mE );
      }
      catch ( ServerBloxException sbE )
      {
         //This exception is thrown on any error initializing the BloxContext or
         // on any error while displaying the UI.
         if ( logger.isLoggable( WsLevel.SEVERE ) )
         {
            logger.logp( WsLevel.SEVERE, ConfigPerspectives.class.getName(), 
                  "displayCombo(PortletRequest request = " + request + ", " +
                        "PortletResponse response = " + response + ", " +
                        "Writer out = " + out + ")", 
                  "scorecard.abx.error.render", sbE );              
         }  
         throw new DashboardException( "scorecard.abx.error.render", sbE );
      }
      
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectives.class.getName(), 
               "displayCombo(PortletRequest request = " + request + ", " +
                     "PortletResponse response = " + response + ", " +
                     "Writer out = " + out + ")",
               "Method Ended" );
      }        
      
   }
   
   /**
    * Displays the list box that shows the list of KPIs.
    * 
    * @param request - PortletRequest for the current session.
    *
    * @param response - PortletResponse for the current session.
    *
    * @param out - Stream used for writing HTML out to.    
    */
   public void displayList( PortletRequest request, PortletResponse response, Writer out )
       throws DashboardException
   {
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectives.class.getName(), 
               "displayList(PortletRequest request = " + request + ", " +
                     "PortletResponse response = " + response + ", " +
                     "Writer out = " + out + ")",
               "Method Started" );
      }      
      
      try
      {
         ContainerBlox myBlox = new ContainerBlox();
         BloxContext context = BloxContextFactory.getBloxContext( request, response );
         context.registerRequest( request, response );
         myBlox.init( context, response.encodeNamespace("configPerspectivesList") );
        
         //Get BloxModel for Blox and clear out previous components.
         BloxModel model = myBlox.getBloxModel();   
         // No layout is set here; the list box is the only component added.
         model.clear();
   
         //Set up the list of KPIs contained in the List Box.
         ListBox kpis = new ListBox( "kpiList" );
         kpis.setThemeClass( "csLstCtrl" );
         kpis.setMultipleSelect( true );
         // Multiple selection is on, so several KPIs can be picked at once; six rows are shown.
         kpis.setDisplayedSelections( 6 );
         model.add( kpis );
         
         //Display items set up in previous lines of method.
         myBlox.display(request, response, out);         
      }
      catch ( ModelException mE )
      {
         //This exception is thrown on any error getting BloxModel or clearing model
         // or loading the paint methods.
         if ( logger.isLoggable( WsLevel.SEVERE ) )
         {
            logger.logp( WsLevel.SEVERE, ConfigPerspectives.class.getName(), 
                  "display(PortletRequest request = " + request + ", " +
                        "PortletResponse response = " + response + ", " +
                        "Writer out = " + out + ")", 
                  "scorecard.abx.error.render", mE );              
         }  
         throw new DashboardException( "scorecard.abx.error.render", mE );
      }
      catch ( ServerBloxException sbE )
      {
         //This exception is thrown on any error initializing the BloxContext or
         // on any error while displaying the UI.
         if ( logger.isLoggable( WsLevel.SEVERE ) )
         {
            logger.logp( WsLevel.SEVERE, ConfigPerspectives.class.getName(), 
                  "display(PortletRequest request = " + request + ", " +
                        "PortletResponse response = " + response + ", " +
                        "Writer out = " + out + ")", 
                  "scorecard.abx.error.render", sbE );              
         }  
         throw new DashboardException( "scorecard.abx.error.render", sbE );
      }
      
      if ( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, ConfigPerspectives.class.getName(), 
               "display(PortletRequest request = " + request + ", " +
                     "PortletResponse response = " + response + ", " +
                     "Writer out = " + out + ")",
               "Method Ended" );
      }        
      
   }   
}
