/*
 * Abstract base for dashboard portlet managers, holding one portlet's request-derived state and
 * its service handlers. init must run first: it takes the Blox context from the request and
 * response, takes the namespace only from a render response, sets a right-to-left flag from the
 * request locale, and marks the manager initialized. deleteBloxControls then removes every Blox in
 * that context whose name starts with the stored namespace. The four handler getters create their
 * handler on first use and cache it in a field, so a later call reuses it. Failures are sent to
 * FFDC and rethrown as dashboard exceptions that carry a message key.
 */
package com.ibm.wbimonitor.dashboard.jsr168;

import com.alphablox.blox.Blox;
import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.ibm.wbimonitor.dashboard.services.AlertsHandler;
import com.ibm.wbimonitor.dashboard.services.CatalogNotInitializedException;
import com.ibm.wbimonitor.dashboard.services.HistoricalHandler;
import com.ibm.wbimonitor.dashboard.services.RepositoryDataSourceNotFound;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.RepositoryNotInitializedException;
import com.ibm.wbimonitor.dashboard.services.RepositorySchemaNotFound;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.ReadOnlyException;
import javax.portlet.RenderResponse;
import javax.portlet.ValidatorException;

/**
 * The class is Serializable, but every instance field is transient, so a deserialized copy starts
 * with null references and false flags until init and the setters run again.
 */
public abstract class PortletManager implements Serializable{

  public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Transient, so it is null after deserialization; init re-creates it with the same message
   * bundle before anything logs.
   */
  private transient Logger logger = Logger.getLogger(PortletManager.class.getName(),"com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");

  /**
   * Set true only by a successful init or by an explicit setInitialized call; a failed init leaves
   * the previous value in place.
   */
  private transient boolean isInitialized = false;
  private transient ResourceBundle resourceBundle;
  private transient ResourceBundle messageBundle;
  /**
   * Replaced on each init from the current request and response; setBloxContext lets a caller
   * supply one directly.
   */
  private transient BloxContext bloxContext;
  /**
   * Each handler field stays null until its getter succeeds, and stays null after a failed
   * construction, so the next call retries it.
   */
  private transient RepositoryHandler repositoryHandler = null;
  private transient AlertsHandler alertsHandler = null;
  /**
   * Prefix of the Blox names owned by this portlet; it is set only from a render response, so
   * deleteBloxControls depends on a render having happened.
   */
  private transient String namespace = null;
  private transient HistoricalHandler historicalHandler = null;
  private transient RuntimeHandler runtimeHandler = null;
  private transient boolean bidi;

  public void setBloxContext(BloxContext bc){
    bloxContext = bc; 
  }

  /**
   * Takes the Blox context, namespace and reading direction from the current request; call it
   * before deleteBloxControls or isBiDi so they see this request's values.
   */
  public void init(PortletRequest request,PortletResponse response)
    throws DashboardException{

    // Covers a manager restored from serialization, where the transient logger field is null.
    if( logger == null ){
      logger = Logger.getLogger(PortletManager.class.getName(),"com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message");
    }
    try{
      // Fetched on every call, so the stored context always belongs to the most recent request
      // passed in.
      bloxContext = BloxContextFactory.getBloxContext(request, response);
      // Only a RenderResponse carries the namespace; an action keeps the one of the last render.
      if( response instanceof RenderResponse ){
        setNamespace(((RenderResponse)response).getNamespace());
      }

      // Arabic and Hebrew locales render right-to-left
      String language = request.getLocale().getLanguage();
      // Compares the locale's language code, for example "ar" gives bidi true and "en" gives
      // false; the flag is recomputed on every init.
      if( !language.equals("ar") && !language.equals("he") ){
        bidi = false;
      }
      else{
        bidi = true;
      }
      // Reached only when no step above threw; a failure leaves isInitialized unchanged.
      setInitialized(true);
    }
    catch(Throwable t){
      // The Throwable is recorded through FFDC before it is rethrown or wrapped, so even Errors
      // are reported once here.
      FFDCFilter.processException(t,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.init","89",this);
      // A DashboardException passes through as it is; anything else is wrapped under the
      // "manager.init.failed" key with the dashboard message bundle.
      if( t instanceof DashboardException){
        throw (DashboardException)t;
      }
      else{
        ResourceBundle res = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message" );
        throw new DashboardException("manager.init.failed",res,t);
      }
    }
  }
  
  /**
   * Removes this portlet's Blox from the shared Blox context; the context must already be set by
   * init or setBloxContext, and the namespace by a render-phase init.
   */
  public void deleteBloxControls()
    throws DashboardException{

    try{
      //Delete all blox controls that start with the namespace
      Blox[] blox = bloxContext.getBlox();
      // Only logs the Blox present before deletion, and only when FINEST logging is enabled.
      for( int i = 0; i < blox.length; i++ ){
        if (logger.isLoggable(WsLevel.FINEST)){
          logger.logp(WsLevel.FINEST,getClass().getName(),"deleteBloxControls()","Existing Blox = " + blox[i]);
        }
      }
      
      for( int i = 0; i < blox.length; i++ ){
        // Prefix test on the Blox name: with namespace "ns1_", a Blox named "ns1_chart" is deleted
        // and "ns2_chart" is kept.
        if( blox[ i ].getBloxName().startsWith( namespace ) ){
          if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST,getClass().getName(),"deleteBloxControls()","Deleting Blox = " + blox[i]);
          }
          blox[ i ].deleteBlox();
        }
      }
      // The array is read again after deleting so the FINEST log shows what remains; these logging
      // loops do not change the result.
      blox = bloxContext.getBlox();
      
      if (blox.length == 0){
        if (logger.isLoggable(WsLevel.FINEST)){
          logger.logp(WsLevel.FINEST,getClass().getName(),"deleteBloxControls()","No remaining blox after deletion");
        }
      }
      else{
        for (int i=0; i<blox.length; i++){
          if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST,getClass().getName(),"deleteBloxControls()","Remaining Blox = " + blox[i]);
          }
        }
      }
    }
    catch(Throwable t){
      // Same reporting pattern as init, but the wrapped failure uses the "manager.delete.failed"
      // key.
      FFDCFilter.processException(t,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.deleteBloxControls","138",this);
      if( t instanceof DashboardException){
        throw (DashboardException)t;
      }
      else{
        ResourceBundle res = ResourceBundle.getBundle( "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_message" );
        throw new DashboardException("manager.delete.failed",res,t);
      }  
    }
  }

  /** The portlet preferences a new portlet instance starts with. */
  protected abstract HashMap getDefaultConfiguration();

  public boolean isInitialized(){
    return isInitialized;
  }
  /**
   * Public, so code outside init can also mark the manager initialized or not.
   */
  public void setInitialized(boolean newInitialized){
    isInitialized = newInitialized;
  }

  public BloxContext getBloxContext(){
    return bloxContext;
  }

  public ResourceBundle getResourceBundle(){
    return resourceBundle;
  }

  public void setResourceBundle(ResourceBundle newResourceBundle){
    resourceBundle = newResourceBundle;
  }

  public ResourceBundle getMessageBundle(){
    return messageBundle;
  }

  public void setMessageBundle(ResourceBundle newMessageBundle){
    this.messageBundle = newMessageBundle;
  }

  // Implementation for setNamespace
  public void setNamespace(String namespace){
    this.namespace = namespace;
  }
  
  // Implementation for getNamespace
  public String getNamespace(){
    return this.namespace;
  }

  // Implementation for isBiDi
  /**
   * Returns the BiDi flag
   */
  public boolean isBiDi(){
    // Returns the value from the last init; it is false before any init and after deserialization.
    return bidi;
  }  

/**
 * Saves a Map as key/value pairs to the Portlets Preferences
 * @throws CommonDashboardException 
 */
  public final void savePortletPreferences(PortletRequest request, HashMap oHashMap) throws CommonDashboardException{
    // Each map entry is written with setValue, and store is called once at the end, so the values
    // are saved together; an empty map still calls store. Keys and values must be Strings, or the
    // casts throw a ClassCastException, which none of the catch blocks below handle.
    try{
      PortletPreferences prefs = request.getPreferences();
      
      for( Map.Entry oEntry : (Set<Map.Entry>) oHashMap.entrySet() ){
        prefs.setValue((String) oEntry.getKey(), (String) oEntry.getValue());
      }
      prefs.store();
    }
    catch(ReadOnlyException e) {

      // A ReadOnlyException from setValue means the preference cannot be changed, so it is
      // reported under the access-denied key.
      FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.savePortletPreferences","193",this);
      throw new CommonDashboardException("dashboards.data.error.accessDenied", e);
    }
    catch(ValidatorException e) {

      // Validation failures during store are reported under the same "io" key as IOException, so
      // the message alone does not tell them apart.
      FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.savePortletPreferences","198",this);
      throw new CommonDashboardException("dashboards.data.error.io", e);
    }
    catch(IOException e){

      FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.savePortletPreferences","203",this);
      throw new CommonDashboardException("dashboards.data.error.io", e);
    }
  }

  /**
   * @return a RepositoryHandler object set up for the WebSphere Business Monitor Dashboards repository
   * @throws CommonDashboardException
   */
  public RepositoryHandler getRepositoryHandler() 
  throws DashboardException
  {
    // If we haven't created yet, create now

    if(repositoryHandler == null)
    {
      // The handler is built only when the field is null; if the constructor throws, the field
      // stays null and the exception is mapped to a message key.
      try
      {
        // Connect to the WebSphere Business Monitor Dashboards repository
        repositoryHandler = new RepositoryHandler();
      }
      catch (RepositoryDataSourceNotFound e)
      {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getRepositoryHandler","215",this);
        throw new CommonDashboardException("dashboards.datasource.error.reposLookup", e); 
      }
      catch (RepositorySchemaNotFound e)
      {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getRepositoryHandler","220",this);
        throw new CommonDashboardException("dashboards.database.error.reposSchemaNotFound", e); 
      }
      catch (RepositoryNotInitializedException  e)
      {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getRepositoryHandler","224",this);
        // RepositoryNotInitializedException and ServicesDatabaseException both map to the
        // "connectRepos" key.
        throw new CommonDashboardException("dashboards.database.error.connectRepos", e); 
      }
      catch (ServicesDatabaseException  e)
      {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getRepositoryHandler","228",this);
        throw new CommonDashboardException("dashboards.database.error.connectRepos", e); 
      }
    }

    // Later calls return this same cached instance without constructing it again.
    return repositoryHandler;
  }
  
  /**
   * @param request - Portlet request
   * @return the AlertsHandler object.
   *  	If AlertsHandler has already been created then that one is returned instead 
   *  	of creating another
   * @throws CommonDashboardException
   */
  public AlertsHandler getAlertsHandler(PortletRequest request)
  throws DashboardException
  {
    // If we haven't created yet, create now
    if(alertsHandler == null)
    {
      // Alerts construction adds catalog failures, which are reported under the datamart keys, to
      // the repository failures handled by the other getters.
      try
      {
        // Connect to the Alerts infrastructure
        alertsHandler = new AlertsHandler();
      }
      catch (CatalogNotInitializedException e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getAlertsHandler","242",this);
        throw new CommonDashboardException("dashboards.database.error.datamartCatalogNotInit", e);
      }
      catch(ServicesDatabaseException e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getAlertsHandler","247",this);
        throw new CommonDashboardException("dashboards.database.error.connectDatamart", e);
      }
      catch(RepositoryDataSourceNotFound e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getAlertsHandler","251",this);
        throw new CommonDashboardException("dashboards.datasource.error.reposLookup", e); 
      }
      catch (RepositorySchemaNotFound e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getAlertsHandler","256",this);
        throw new CommonDashboardException("dashboards.database.error.reposSchemaNotFound", e); 
      }
      catch (RepositoryNotInitializedException e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getAlertsHandler","260",this);
        throw new CommonDashboardException("dashboards.database.error.connectRepos", e); 
      }
    }
    // The request parameter is not read; the cached handler is returned whatever the request is.
    return alertsHandler;
  }
  
  /**
   * @return the HistoricalHandler object
   * 	If HistoricalHandler has already been created then that one is returned instead 
   *  	of creating another
   * @throws CommonDashboardException
   */
  public HistoricalHandler getHistoricalHandler()
  throws CommonDashboardException
  {
    // Create the HistoricalHandler the first time
    // or if there was an error in initialization, try again

    if(historicalHandler == null)
    {
      // Here a ServicesDatabaseException maps to "connectRuntime", unlike getRepositoryHandler,
      // which maps it to "connectRepos".
      try
      {
        // open connection to the Historical data source
        historicalHandler = new HistoricalHandler();
      }
      catch (RepositoryDataSourceNotFound e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getHistoricalHandler","274",this);
        throw new CommonDashboardException("dashboards.datasource.error.reposLookup", e); 
      }
      catch (RepositorySchemaNotFound e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getHistoricalHandler","279",this);
        throw new CommonDashboardException("dashboards.database.error.reposSchemaNotFound", e); 
      }
      catch (RepositoryNotInitializedException e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getHistoricalHandler","283",this);
        throw new CommonDashboardException("dashboards.database.error.connectRepos", e); 
      }
      catch (ServicesDatabaseException e) {
         FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getHistoricalHandler","287",this);
        throw new CommonDashboardException("dashboards.database.error.connectRuntime", e); 
      }
    }
    // Returns the cached instance on later calls, so construction and its failure handling run
    // only until the first success.
    return historicalHandler;
  }
  
  /**
   * @return the RuntimeHandler object
   * 	If RuntimeHandler has already been created then that one is returned instead 
   *  of creating another
   * @throws CommonDashboardException
   */
  public RuntimeHandler getRuntimeHandler()
  throws CommonDashboardException
  {
    // Create the runtimeHandler the first time
    // or if there was an error in initialization, try again

    if(runtimeHandler == null)
    {
      // Catalog and database failures use the runtime keys, while repository failures use the same
      // keys as the other getters.
      try
      {
        // open connection to the Runtime data source
        runtimeHandler = new RuntimeHandler();
      }
      catch (CatalogNotInitializedException e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getRuntimeHandler","301",this);
        throw new CommonDashboardException("dashboards.database.error.runtimeCatalogNotInit", e);
      }
      catch (ServicesDatabaseException e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getRuntimeHandler","306",this);
        throw new CommonDashboardException("dashboards.database.error.connectRuntime", e);
      }
      catch (RepositoryDataSourceNotFound e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getRuntimeHandler","310",this);
        throw new CommonDashboardException("dashboards.datasource.error.reposLookup", e); 
      }
      catch (RepositorySchemaNotFound e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getRuntimeHandler","315",this);
        throw new CommonDashboardException("dashboards.database.error.reposSchemaNotFound", e); 
      }
      catch (RepositoryNotInitializedException e) {

        FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.jsr168.PortletManager.getRuntimeHandler","319",this);
        throw new CommonDashboardException("dashboards.database.error.connectRepos", e); 
      }
    }
    // The handler is cached like the others: built once on the first successful call and reused
    // afterward.
    return runtimeHandler;
  }

}
