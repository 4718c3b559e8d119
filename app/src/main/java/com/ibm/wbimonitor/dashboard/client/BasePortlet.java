package com.ibm.wbimonitor.dashboard.client;

import com.alphablox.server.Server;
import com.alphablox.server.adapter.BaseAdapter;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.services.AlertsHandler;
import com.ibm.wbimonitor.dashboard.services.CatalogNotInitializedException;
import com.ibm.wbimonitor.dashboard.services.HistoricalHandler;
import com.ibm.wbimonitor.dashboard.services.RepositoryDataSourceNotFound;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.RepositoryNotInitializedException;
import com.ibm.wbimonitor.dashboard.services.RepositorySchemaNotFound;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.jetspeed.portlet.AccessDeniedException;
import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletConfig;
import org.apache.jetspeed.portlet.PortletData;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSettings;
import org.apache.jetspeed.portlet.UnavailableException;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.event.ActionListener;

/**
 * Base for dashboard portlets. It routes rendering by portlet mode and routes actions by mode to
 * the handle*Actions methods. It caches service handlers in the portlet session and renders
 * failures through ERROR_PAGE.
 */
public abstract class BasePortlet
    extends PortletAdapter
    implements ActionListener, DashboardConstants {

  public static final String COPYRIGHT =
      "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright" +
      " Examplesoft Ltd. 2005. All rights reserved.  US Government Users " +
      "Restricted Rights - Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

  /**
   *
   * @param aConfig PortletConfig
   * @throws UnavailableException
   */
  public void init(PortletConfig aConfig) throws UnavailableException {
    // Must run first, because include later reads the stored config through getPortletConfig.
    super.init(aConfig);

    // how often the charting server checks its cache for new data
    Server server = Server.getServer();
    // The cast assumes the charting server's WAS adapter is a BaseAdapter; any other type fails
    // init with a ClassCastException.
    BaseAdapter wasAdapter = (BaseAdapter) server.getWASAdapter();
    wasAdapter.setCacheUpdateRate(60);
  }

  /**
   *
   * @param aRequest PortletRequest
   * @param aResponse PortletResponse
   * @throws PortletException
   * @throws IOException
   */
  public void service(PortletRequest aRequest, PortletResponse aResponse)
      throws PortletException, IOException {
    try {
      // Set before dispatch so that the JSPs of every mode can read the formatter under
      // FORMATTER_ATTR.
      aRequest.setAttribute(FORMATTER_ATTR, getFormatter(aRequest));

      // delegate the call to the appropriate method type
      if (aRequest.getMode().equals(Mode.EDIT)) {
        doEdit(aRequest, aResponse);
      } else if (aRequest.getMode().equals(Mode.CONFIGURE)) {
        doConfigure(aRequest, aResponse);
      } else if (aRequest.getMode().equals(Mode.HELP)) {
        doHelp(aRequest, aResponse);
      } else {
        // Any mode other than EDIT, CONFIGURE and HELP, including VIEW, renders the view.
        doView(aRequest, aResponse);
      }
    } catch (Exception e) {
      // Every failure is wrapped in a new PortletException, including IOException and
      // PortletException, so callers never see a bare IOException from here.
      throw new PortletException(e);
    }

  }

  /**
   *
   * @param aEvent ActionEvent
   * @throws PortletException
   */
  public void actionPerformed(ActionEvent aEvent) throws PortletException {
    PortletRequest request = aEvent.getRequest();
    try {
      // delegate the call to the appropriate method type
      if (request.getMode().equals(Mode.EDIT)) {
        handleEditActions(aEvent);
      } else if (request.getMode().equals(Mode.CONFIGURE)) {
        handleConfigActions(aEvent);
      } else {
        handleViewActions(aEvent);
      }
    } catch (Exception e) {
      // A PortletException thrown by a handler is wrapped a second time here.
      throw new PortletException(e);
    }
  }

  /**
   *
   * @param aEvent ActionEvent
   * @throws PortletException
   */
  public abstract void handleEditActions(ActionEvent aEvent)
      throws PortletException;

  /**
   *
   * @param aEvent ActionEvent
   * @throws PortletException
   */
  public abstract void handleConfigActions(ActionEvent aEvent)
      throws PortletException;

  /**
   *
   * @param aEvent ActionEvent
   * @throws PortletException
   */
  public abstract void handleViewActions(ActionEvent aEvent)
      throws PortletException;

  /**
   *
   * @param aSettings PortletSettings
   * @return HashMap
   */
  final public HashMap getPortletSettings(PortletSettings aSettings) {
    // Returns null rather than an empty map when no settings exist. getConfiguration relies on
    // that null to fall back to defaults.
    HashMap attributes = null;
    Enumeration settingNames = aSettings.getAttributeNames();

    if (settingNames.hasMoreElements()) {
      attributes = new HashMap();
    } else {
      return attributes;
    }

    while (settingNames.hasMoreElements()) {
      String attrName = (String) settingNames.nextElement();
      attributes.put(attrName, aSettings.getAttribute(attrName));
    }

    return attributes;
  }

  /**
   *
   * @param aData PortletData
   * @return HashMap
   */
  final public HashMap getPortletData(PortletData aData) {
    // Unlike getPortletSettings, this always returns a map, empty when no data is stored.
    HashMap attributes = new HashMap();

    Enumeration dataNames = aData.getAttributeNames();
    while (dataNames.hasMoreElements()) {
      String attrName = (String) dataNames.nextElement();
      attributes.put(attrName, aData.getAttribute(attrName));
    }

    return attributes;
  }

  /**
   *
   * @param aURI String
   * @param aRequest PortletRequest
   * @param aResponse PortletResponse
   * @throws PortletException
   * @throws IOException
   */
  private final void include(String aURI, PortletRequest aRequest,
                             PortletResponse aResponse)
      throws PortletException, IOException {
    this.getPortletConfig().getContext().include(aURI, aRequest, aResponse);
  }

  /**
   *
   * @param aURI String
   * @param aRequest PortletRequest
   * @param aResponse PortletResponse
   * @throws PortletException
   * @throws IOException
   */
  public void forward(String aURI, PortletRequest aRequest,
                      PortletResponse aResponse)
      throws PortletException, IOException {
    // The exception is localized before the error page is included, so the JSP can show getMessage
    // directly. CommonDashboardException is tested first because it is a DashboardException too.
    // Swapping the tests would resolve common keys against the portlet's own bundle.
    try {
      if (aURI != null && aURI.equals(ERROR_PAGE)) {
        Object o = aRequest.getAttribute(EXCEPTION_ATTR);
        if (o != null) {
          if (o instanceof CommonDashboardException) {
            // format exception
            formatException( (CommonDashboardException) o,
                            DASHBOARD_MESSAGE_BUNDLE,
                            aRequest.getLocale());
          } else if (o instanceof DashboardException) {
            // format exception
            formatException( (DashboardException) o,
                            this.getMessageBundleBaseName(),
                            aRequest.getLocale());
          }
        }
      }

      include(aURI, aRequest, aResponse);

    } catch (Exception e) {
      // A PortletException with no exception on the request is rethrown unchanged. If one is
      // present, the error page is shown instead. A failure while including the error page still
      // propagates.
      if (e instanceof PortletException) {
        // if no exception was set on the request the portlet container threw
        // the exception so bail, otherwise try to continue
        Object o = aRequest.getAttribute(EXCEPTION_ATTR);
        if (o == null) {
          throw (PortletException) e;
        } else {
          if (o instanceof CommonDashboardException) {
            // format exception
            formatException( (CommonDashboardException) o,
                            DASHBOARD_MESSAGE_BUNDLE,
                            aRequest.getLocale());
          } else if (o instanceof DashboardException) {
            // format exception
            formatException( (DashboardException) o,
                            this.getMessageBundleBaseName(),
                            aRequest.getLocale());
          }

          // forward exception to the error page
          include(ERROR_PAGE, aRequest, aResponse);
        }
      } else if (e instanceof IOException) {
        // IOException is rethrown as is, with no error page.
        throw (IOException) e;
      } else {
        // any other error: wrap in a render exception and forward to
        // error page
        DashboardException ex =
            new CommonDashboardException("dashboards.abx.error.render", e);
        // format exception
        formatException(ex, DASHBOARD_MESSAGE_BUNDLE, aRequest.getLocale());

        // Stored after formatting so the error page finds an already localized exception.
        aRequest.setAttribute(EXCEPTION_ATTR, ex);

        // forward exception to the error page
        include(ERROR_PAGE, aRequest, aResponse);
      }
    }

  }

  /**
   * Returns the message bundle base name for the portlet currently being
   * invoked.  This is the name of the bundle containing key value pairs
   * for the messages specific to the portlet.  If a class is deriving from
   * this base portlet to implement its own custom messages resource bundle
   * this method needs to be overriden to return the bundle name.
   *
   * @return String
   */
  public String getMessageBundleBaseName() {
    // Null makes formatException use the message key itself as the text.
    return null;
  }

  /**
   * This method retrieves attribute values from the portlet data store
   * as well as the portlet settings store.  First it reads the settings store
   * to find out all the attribute names that need to be retrieved.
   * The attributes retrieved include generic dashboard attributes, as well as
   *  page specific ones derived from the BasePortlet class.
   * It then iterates over the names and queries for the value for each
   * attribute.  First it looks for a value in the data store then if
   * a value is not found it queries the settings store.
   * If no attributes are found in the settings store <b>null</b> is returned.
   *
   * @return HashMap
   */
  final protected HashMap getViewConfiguration(PortletRequest aRequest) {
    // Result rules: null when settings are empty; a copy of the settings when no user data exists;
    // otherwise one entry per setting name. For each name, the data value wins when it is non-null
    // and the settings value is used otherwise.
    HashMap configuration = null;
    PortletSettings settings = aRequest.getPortletSettings();
    PortletData data = aRequest.getData();

    if (settings.getAttributeNames() == null ||
        !settings.getAttributeNames().hasMoreElements()) {
      return configuration;
    }

    if (data.getAttributeNames() == null ||
        !data.getAttributeNames().hasMoreElements()) {
      configuration = getPortletSettings(settings);
      return configuration;
    }

    configuration = new HashMap();

    Enumeration settingNames = settings.getAttributeNames();

    // Only names from the settings store are read. Data attributes with no matching setting never
    // appear in the result.
    while (settingNames.hasMoreElements()) {
      String attrName = (String) settingNames.nextElement();

      Object dataAttribute = data.getAttribute(attrName);

      if (dataAttribute != null) {
        configuration.put(attrName, data.getAttribute(attrName));
      } else {
        configuration.put(attrName, settings.getAttribute(attrName));
      }
    }

    return configuration;
  }

  /**
   *
   * @param aRequest PortletRequest
   * @return HashMap
   */
  final protected HashMap getEditConfiguration(PortletRequest aRequest) {
    // Null when settings are empty, otherwise one entry per name from getPortletDataAttributes.
    // Data values override settings. A name found in neither store maps to null.
    // getPortletDataAttributes must return an array, empty for none, because its length is read
    // directly.
    HashMap configuration = null;
    PortletSettings settings = aRequest.getPortletSettings();
    PortletData data = aRequest.getData();
    String[] dataAttributes = getPortletDataAttributes();
    if (settings.getAttributeNames().hasMoreElements()) {
      if (dataAttributes.length > 0) {
        configuration = new HashMap();
        for (int i = 0; i < dataAttributes.length; i++) {
          String name = dataAttributes[i];
          Object dataAttribute = data.getAttribute(name);

          if (dataAttribute != null) {
            configuration.put(name, dataAttribute);
          } else {
            configuration.put(name, settings.getAttribute(name));
          }
        }
      } else {
        configuration = new HashMap();
      }
    }

    return configuration;
  }

  /**
   * Returns default configuration settings for the portlet.  Override this method to provide
   * application specific default settings.
   * @return HashMap
   */
  protected HashMap getDefaultConfiguration() {
    // Null unless overridden, so getConfiguration can return null.
    return null;
  }

  /**
   * Returns a list of attribute names that are stored in the portlet data store.  This is used by
   * the child class service methods to persist user changes for the current mode.
   * @return String[]
   */
  protected abstract String[] getPortletDataAttributes();

  /**
   * This method is used by child class service methods to store any user changes for the
   * current mode or page.
   * @param aRequest PortletRequest
   * @param aAttrs HashMap
   * @throws CommonDashboardException
   */
  final public void savePortletData(PortletRequest aRequest, HashMap aAttrs) throws
      CommonDashboardException {
    // Every key and value is cast to String. A non-String entry throws ClassCastException, which
    // is not converted to CommonDashboardException. store runs once after all values are set, even
    // for an empty map.
    try {
      PortletData data = aRequest.getData();

      Set entrySet = aAttrs.entrySet();

      for (Iterator i = entrySet.iterator(); i.hasNext(); ) {
        Map.Entry entry = (Map.Entry) i.next();
        data.setAttribute( (String) entry.getKey(), (String) entry.getValue());
      }

      data.store();
    } catch (AccessDeniedException ex) {
      throw new CommonDashboardException(
          "dashboards.data.error.accessDenied", ex);
    } catch (IOException ex) {
      throw new CommonDashboardException(
          "dashboards.data.error.io", ex);
    }
  }

  /**
   * This method is used by child class service methods to store any user changes that the
   * administrator would have made in the Edit or Config modes.
   * @param aRequest PortletRequest
   * @param aAttrs HashMap
   * @throws CommonDashboardException
   */
  final public void savePortletSettings(PortletRequest aRequest, HashMap aAttrs)
      throws CommonDashboardException {
    // Same rules as savePortletData, but it writes the settings store shared by all instances of
    // the portlet.
    try {
      PortletSettings settings = aRequest.getPortletSettings();

      Set entrySet = aAttrs.entrySet();

      for (Iterator i = entrySet.iterator(); i.hasNext(); ) {
        Map.Entry entry = (Map.Entry) i.next();
        settings.setAttribute( (String) entry.getKey(), (String) entry.getValue());
      }

      settings.store();
    } catch (AccessDeniedException ex) {
      throw new CommonDashboardException(
          "dashboards.settings.error.accessDenied", ex);
    } catch (IOException ex) {
      throw new CommonDashboardException(
          "dashboards.settings.error.io", ex);
    }
  }

  /**
   * Returns the list of page attributes stored in the shared portlet settings store.
   * Override this method if your portlet implements custom attributes that need to be
   * stored and shared between all instances of the portlet.
   * @return String[]
   */
  public String[] getPortletSettingsAttributes() {
    // Null unless overridden.
    return null;
  }

  /**
   * This method returns the configuration settings for the portlet.
   * First it looks for any attributes (settings) stored in the portlet store.
   * If no values are found returns a default set of values (null).
   *
   * @param aSettings PortletSettings
   * @return HashMap
   */
  public HashMap getConfiguration(PortletSettings aSettings) {
    // Defaults are used only when the settings store is empty. A non-empty store is returned
    // without being merged with the defaults.
    HashMap settings = getPortletSettings(aSettings);
    if (settings == null) {
      settings = getDefaultConfiguration();
    }
    return settings;
  }

  /**
   *
   * @param aRequest PortletRequest
   * @return RepositoryHandler
   * @throws DashboardException
   */
  public RepositoryHandler getRepositoryHandler(PortletRequest aRequest)
      throws DashboardException {
    // One handler per portlet session, created on first use. It is stored only after construction
    // succeeds, so a failed construction is retried on the next call. Constructor failures become
    // CommonDashboardException keys, which forward resolves against DASHBOARD_MESSAGE_BUNDLE.
    RepositoryHandler handler = null;
    handler = (RepositoryHandler) aRequest.getPortletSession().
        getAttribute(REPOSITORY_HANDLER_ATTR);
    if (handler == null) {
      try {
        handler = new RepositoryHandler();
        aRequest.getPortletSession().setAttribute(REPOSITORY_HANDLER_ATTR, handler);
      } catch (RepositoryDataSourceNotFound ex) {
        throw new CommonDashboardException(
            "dashboards.datasource.error.reposLookup", ex);
      } catch (RepositorySchemaNotFound ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.reposSchemaNotFound", ex);
      } catch (RepositoryNotInitializedException ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.connectRepos", ex);
      } catch (ServicesDatabaseException ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.connectRepos", ex);
      }
    }

    return handler;
  }

  /**
   *
   * @param aRequest PortletRequest
   * @return RuntimeHandler
   * @throws DashboardException
   */
  public RuntimeHandler getRuntimeHandler(PortletRequest aRequest) throws
      DashboardException {
    // Same per-session caching as getRepositoryHandler. Here ServicesDatabaseException maps to
    // connectRuntime rather than connectRepos.
    RuntimeHandler handler = null;
    handler = (RuntimeHandler) aRequest.getPortletSession().getAttribute(RUNTIME_HANDLER_ATTR);
    if (handler == null) {
      try {
        handler = new RuntimeHandler();
        aRequest.getPortletSession().setAttribute(RUNTIME_HANDLER_ATTR, handler);
      } catch (CatalogNotInitializedException ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.runtimeCatalogNotInit", ex);
      } catch (ServicesDatabaseException ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.connectRuntime", ex);
      } catch (RepositoryDataSourceNotFound ex) {
        throw new CommonDashboardException(
            "dashboards.datasource.error.reposLookup", ex);
      } catch (RepositorySchemaNotFound ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.reposSchemaNotFound", ex);
      } catch (RepositoryNotInitializedException ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.connectRepos", ex);
      }
    }

    return handler;
  }

  /**
   *
   * @param aRequest PortletRequest
   * @return AlertsHandler
   * @throws DashboardException
   */
  public AlertsHandler getAlertsHandler(PortletRequest aRequest) throws
      DashboardException {
    // Same caching and exception-to-key mapping as getRuntimeHandler.
    AlertsHandler handler = null;
    handler = (AlertsHandler) aRequest.getPortletSession().getAttribute(ALERTS_HANDLER_ATTR);

    if (handler == null) {
      try {
        handler = new AlertsHandler();
        aRequest.getPortletSession().setAttribute(ALERTS_HANDLER_ATTR, handler);
      } catch (CatalogNotInitializedException ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.runtimeCatalogNotInit", ex);
      } catch (ServicesDatabaseException ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.connectRuntime", ex);
      } catch (RepositoryDataSourceNotFound ex) {
        throw new CommonDashboardException(
            "dashboards.datasource.error.reposLookup", ex);
      } catch (RepositorySchemaNotFound ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.reposSchemaNotFound", ex);
      } catch (RepositoryNotInitializedException ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.connectRepos", ex);
      }
    }

    return handler;
  }

  /**
   *
   * @param aRequest PortletRequest
   * @return HistoricalHandler
   * @throws CommonDashboardException
   */
  public HistoricalHandler getHistoricalHandler(PortletRequest aRequest) throws
      CommonDashboardException {
    // Declared as CommonDashboardException because every failure path throws that subclass.
    HistoricalHandler handler = null;
    handler = (HistoricalHandler) aRequest.getPortletSession().
        getAttribute(HISTORICAL_HANDLER_ATTR);
    if (handler == null) {
      try {
        handler = new HistoricalHandler();
        aRequest.getPortletSession().setAttribute(HISTORICAL_HANDLER_ATTR, handler);
      } catch (RepositoryDataSourceNotFound ex) {
        throw new CommonDashboardException(
            "dashboards.datasource.error.reposLookup", ex);
      } catch (RepositorySchemaNotFound ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.reposSchemaNotFound", ex);
      } catch (RepositoryNotInitializedException ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.connectRepos", ex);
      } catch (ServicesDatabaseException ex) {
        throw new CommonDashboardException(
            "dashboards.database.error.connectRuntime", ex);
      }
    }

    return handler;
  }

  /**
   *
   * @param aRequest PortletRequest
   * @return Formatter
   */
  public Formatter getFormatter(PortletRequest aRequest) {
    // There are four cases by which user attributes are present. Only the case with a time zone
    // but no calendar substitutes "gregorian". With neither attribute, only the locale is used.
    Formatter formatter = null;
    Locale locale = aRequest.getLocale();
    String tzUser =
        (String) aRequest.getUser().getAttribute(
        "ibm-timeZone");
    String calUser =
        (String) aRequest.getUser().getAttribute(
        "ibm-preferredCalendar");

    // no preferred user attributes
    if (tzUser == null && calUser == null) {
      formatter = new Formatter(locale);
    }
    else if (calUser != null && tzUser == null) {
        formatter = new Formatter(locale, calUser);
      }
      // no calendar given, assume gregorian
      else if (calUser == null && tzUser != null) {
        formatter = new Formatter(locale, "gregorian", tzUser);
      }
      // user supplied complete preferences
      else {
        formatter = new Formatter(locale, calUser, tzUser);
      }

    return formatter;
  }

  /**
   * Fills in the localized message of the passed DashboardException.
   * @param aException DashboardException
   * @param aResourceBundleBaseName String
   * @param aLocale Locale
   * @return DashboardException
   */
  public DashboardException formatException(DashboardException aException,
      String aResourceBundleBaseName, Locale aLocale) {
    // Mutates and returns the same exception. With a null bundle name the message stays the key.
    // Otherwise a key missing from the bundle throws MissingResourceException. MessageFormat runs
    // only when parameters exist; for example, "Cannot open {0}" with {"x"} gives "Cannot open x".
    // Without parameters the pattern text is used as stored, so a doubled quote such as "can''t"
    // is not reduced.
    String message = null;

    if (aResourceBundleBaseName == null) {
      message = aException.getMessageKey();
      aException.setLocalizedMessage(message);
    }
    else {
      String messageKey = aException.getMessageKey();
      String keyValue =
          ResourceBundle.getBundle(aResourceBundleBaseName, aLocale).getString(
          messageKey);
      if (aException.getParameters() != null) {
        MessageFormat messageFormat = new MessageFormat(keyValue, aLocale);
        keyValue = messageFormat.format(aException.getParameters());
      }
      aException.setLocalizedMessage(keyValue);
    }

    return aException;
  }
}
