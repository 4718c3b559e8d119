/*
 * Runs an action by calling a SOAP web service through the JAX-RPC dynamic Call interface, sending
 * the triggering CommonBaseEvent to it as one XML string. handleEvent is the entry point: it loads
 * the action template by id, resolves the situation event and its first binding through the
 * inherited cat, builds a VOActionHandlerInfo and the template properties, then calls
 * startWebService. startWebService reads the connection settings with getProp, which rejects
 * absent or empty values, and then builds ServiceFactory, Service and Call in that order before
 * invoking. Each failure it catches is logged and rethrown as ActionExecutionException, and
 * handleEvent turns the outcome into a VOActionHandlerStatus instead of letting exceptions escape.
 */
package com.ibm.wbimonitor.actionmgr.handling;

import com.ibm.wbimonitor.actionmgr.Crypto;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOActionTemplate;
import com.ibm.wbimonitor.actionmgr.catalog.valueobject.VOETAACtrl;
import com.ibm.wbimonitor.actionmgr.exception.ActionExecutionException;
import com.ibm.wbimonitor.actionmgr.exception.ActionManagerException;
import com.ibm.wbimonitor.actionmgr.util.AAMLogger;
import com.ibm.wbimonitor.actionmgr.util.StaticDictionary;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.ServiceFactory;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

/**
 * Keeps no per-call state of its own; everything a call needs is passed down from handleEvent to
 * startWebService as arguments, so one instance can serve many events one after another.
 */
public class WebServicesHandler extends AbstractActionHandler {

	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008.";
    /**
     * The logger is bound to a resource bundle, so SEVERE records that pass a key such as
     * "error.0046" with an argument array are localized from that bundle when formatted.
     */
    private static Logger wslogger = Logger.getLogger(WebServicesHandler.class.getName(), "com.ibm.wbimonitor.actionmgr.actionmanager");
    /**
     * Property key under which startWebService stores the SOAP encoding URI before reading the
     * template settings.
     */
    public static final String ENCODING_STYLE = "encodingStyle";
	
	public WebServicesHandler() {
		super();
		// The handler's display name comes from the inherited runtimeBundle rather than being
		// hard-coded.
		name = runtimeBundle.getString("Handler.WebServices.Name");
	}
	
    /**
     * Invokes the web service described by the action template data, passing the CBE
     * as a single string parameter.
     * 
     * @param cbe - CBE Event for action
     * @param atData - Action Template Data (name/Value pairs from GUI) 
     * @param info - ActionHandlerInfo 
     * @throws ActionManagerException
     */
    public void startWebService(CommonBaseEvent cbe, Properties atData, VOActionHandlerInfo info) throws ActionManagerException {
        // Every trace in this class is guarded by isLoggable, so the costly stringify calls and
        // string concatenation happen only when that level is enabled.
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)",
                                "Entry: Parameters are:\n" + 
                                "\tevent = " + AAMLogger.stringify(cbe) + "\n" +
                                "\ttemplateData = " + atData + "\n" + 
                                "\tinfo = " + AAMLogger.stringify(info));
        }

        // Overwrites any encodingStyle the template supplied with the SOAP encoding URI, changing
        // the caller's Properties object; as a result the getProp call for encodingStyle below
        // always finds a value.
        atData.setProperty(ENCODING_STYLE, "http://schemas.xmlsoap.org/soap/encoding/");
        
        // Stuff some properties into local variables
        String serviceName = getProp(atData, info, "serviceName");
         
        // Each getProp call throws error.0045 before any SOAP work starts if its key is absent or
        // empty, so the first missing key in this sequence is the one reported.
        String endPointAddress = getProp(atData, info, "endPointAddress");
         
        String portType = getProp(atData, info, "portType");
         
        String namespace = getProp(atData, info, "namespace");
         
        String operationName = getProp(atData, info, "operationName");
         
        String encodingStyle = getProp(atData, info, "encodingStyle");
         
        // parameterName becomes the name of the single IN parameter added to the Call further
        // down.
        String parameterName = getProp(atData, info, "parameterName");

        // isSecure is optional and defaults to "no"; only "yes", in any letter case, turns on
        // credentials, so values such as "true" or "1" leave the call unauthenticated.
        String isSecure = atData.getProperty("isSecure", "no");
        String username = "";
        String password = "";
         
        if (isSecure.equalsIgnoreCase("yes")) {
            username = getProp(atData, info, "username");
             
            // Username and password are required only when security is on, so a non-secure
            // template may omit both; the stored password is passed through Crypto.decryptPBE
            // before use.
            password = Crypto.decryptPBE(getProp(atData, info, "password"));
        }

        // The username is included in this trace but the password is not.
        if (wslogger.isLoggable(WsLevel.FINEST)) {
            wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)",
                            "Properties are:\n" +
                            "\tserviceName=" + serviceName + "\n" +
                            "\tendPointAddress=" + endPointAddress + "\n" +
                            "\tportType=" + portType + "\n" +
                            "\tnamespace=" + namespace + "\n" +
                            "\toperationName=" + operationName + "\n" +
                            "\tencodingStyle=" + encodingStyle + "\n" +
                            "\tparamName=" + parameterName + "\n" +
                            "\tuseSecurity=" + isSecure + "\n" +
                            "\tusername=" + username);
        }

         // This outer try converts any RuntimeException raised while building or invoking the call
         // into an ActionExecutionException keyed error.0108.
         try {
             
              ServiceFactory factory = null;
              // Invoke via SOAP
              try { 
                          // The factory implementation is chosen by the standard JAX-RPC
                          // ServiceFactory lookup.
                          factory = ServiceFactory.newInstance();
                      } catch(ServiceException se) {
                        // Every failure branch in this method follows the same pattern: hand the
                        // exception and the template data to FFDCFilter, trace it at FINE, log the
                        // keyed SEVERE message, then throw with the same message text rendered by
                        // StaticDictionary.
                        FFDCFilter.processException(se, "com.ibm.wbimonitor.actionmgr.handling.WebServicesHandler.startWebService", "203", this, new Object[] { atData });
                        
                          // Arguments for error.0046 are, in order, template name, template key,
                          // seId and the exception text.
                          Object[] os = new Object[] {info.getTemplateName(), info.getTemplateKey(), info.getSeId(), se.toString()};
                          if (wslogger.isLoggable(WsLevel.FINE)) {
                              wslogger.logp(WsLevel.FINE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)",
                                              "Exception in ServiceFactory.newInstance(). Exception is " + se.toString(), se);
                          }
                          if (wslogger.isLoggable(WsLevel.SEVERE)) {
                              wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "error.0046", os);
                          }
                          throw new ActionExecutionException(se, StaticDictionary.getString("error.0046", os));
                      }
              // Covers a factory that comes back null without an exception; the exception-text
              // slot is left empty and a new NullPointerException is attached as the cause.
              if (factory == null) { 
                  Object[] os = new Object[] {info.getTemplateName(), info.getTemplateKey(), info.getSeId(), ""};
                  if (wslogger.isLoggable(WsLevel.FINE)) {
                      wslogger.logp(WsLevel.FINE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "Service Factory is null");
                  }
                  throw new ActionExecutionException(new NullPointerException(), StaticDictionary.getString("error.0046", os));
              }

                  // Obtain the service representation
                  Service service = null;
              try { 
                         // The service QName joins namespace and serviceName; for example,
                         // namespace "ns1" with serviceName "Notify" gives the local part Notify
                         // in namespace ns1.
                         service = factory.createService(new QName(namespace, serviceName) );
                   } catch(ServiceException se) {
                        FFDCFilter.processException(se, "com.ibm.wbimonitor.actionmgr.handling.WebServicesHandler.startWebService", "222", this, new Object[] { atData });
                        
                        // error.0047 takes two arguments beyond the usual four: the namespace and
                        // the service name, in that order.
                        Object[] os = new Object[] {info.getTemplateName(), info.getTemplateKey(), info.getSeId(), se.toString(), namespace, serviceName};
                        if (wslogger.isLoggable(WsLevel.FINE)) {
                            wslogger.logp(WsLevel.FINE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)",
                                            "Exception in createService.  Exception is " + se, se);
                        }
                        if (wslogger.isLoggable(WsLevel.SEVERE)) {
                            wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "error.0047", os);
                        }
                        throw new ActionExecutionException(se, StaticDictionary.getString("error.0047", os));
                   }
                   // Same null guard as for the factory, with an empty exception-text slot and the
                   // same six error.0047 arguments.
                   if (service == null) {
                         Object[] os = new Object[] {info.getTemplateName(), info.getTemplateKey(), info.getSeId(), "", namespace, serviceName};
                         if (wslogger.isLoggable(WsLevel.FINE)) {
                             wslogger.logp(WsLevel.FINE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", " Service is null");
                         }
                          throw new ActionExecutionException(new NullPointerException(), StaticDictionary.getString("error.0047", os));
                   }
             
                   // Build a QName from the port type string
                   QName portName = new QName(portType);
                   // portName was built from portType alone, so it has an empty namespace;
                   // portType "NotifyPort" gives the local part NotifyPort with no namespace,
                   // unlike the service and operation names, which both use namespace.
                   if (wslogger.isLoggable(WsLevel.FINEST)) {
                       wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "got port QName");
                   }
                   // Create a call instance from the port Qname

                   Call call = null;
                   try { 
                         // The Call is created for that port, and everything below configures this
                         // one Call before invoke.
                         call = service.createCall(portName);
                       } catch(ServiceException se) {
                        FFDCFilter.processException(se, "com.ibm.wbimonitor.actionmgr.handling.WebServicesHandler.startWebService", "248", this, new Object[] { atData });
                        
                             // error.0048 adds portType as its fifth argument.
                             Object[] os = new Object[] {info.getTemplateName(), info.getTemplateKey(), info.getSeId(), se.toString(), portType};
                          if (wslogger.isLoggable(WsLevel.FINE)) {
                              wslogger.logp(WsLevel.FINE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)",
                                                " service.createCall() exception: " + se, se);
                          }
                          if (wslogger.isLoggable(WsLevel.SEVERE)) {
                              wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "error.0048", os);
                          }
                          throw new ActionExecutionException(se, StaticDictionary.getString("error.0048", os));
                      }
                      // Null guard for createCall, using the same empty-text convention as the
                      // guards above.
                      if (call == null) { 
                          Object[] os = new Object[] {info.getTemplateName(), info.getTemplateKey(), info.getSeId(), "", portType};
                          if (wslogger.isLoggable(WsLevel.FINE)) {
                              wslogger.logp(WsLevel.FINE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", " unable to create Call ");
                          }
                           throw new ActionExecutionException(new NullPointerException(), StaticDictionary.getString("error.0048", os));
                      }
                      // Add the endpoint address
                      call.setTargetEndpointAddress(endPointAddress);
                      // With SOAPAction use switched on and an empty SOAPAction URI, requests to
                      // the endpoint set just above are sent with an empty SOAPAction value.
                      call.setProperty(Call.SOAPACTION_USE_PROPERTY, Boolean.valueOf(true));
                      call.setProperty(Call.SOAPACTION_URI_PROPERTY, "");
                  
                      // Add the encoding style.
                      call.setProperty(Call.ENCODINGSTYLE_URI_PROPERTY, encodingStyle);
                  
                      // If security is enabled, add user credentials
                      if (isSecure.equalsIgnoreCase("yes")) {
                          // Credentials go into the standard JAX-RPC username and password
                          // properties, and only when isSecure is "yes"; otherwise both locals
                          // stay "" and are never applied.
                          call.setProperty(Call.USERNAME_PROPERTY, username);
                          call.setProperty(Call.PASSWORD_PROPERTY, password);
                      }
                  
                      // The return type is always an XML Schema string
                      QName returnType = new QName("http://www.w3.org/2001/XMLSchema", "string");
                      // The reply is declared as an XML Schema string.
                      if (wslogger.isLoggable(WsLevel.FINEST)) {
                          wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "got QName_TYPE_STRING");
                      }
                      call.setReturnType(returnType);
                  
                      // Build a QName for the operation to invoke.
                      QName operation = new QName(namespace, operationName);
                      // The operation uses the same namespace as the service; namespace "ns1" with
                      // operationName "notify" gives the local part notify in namespace ns1.
                      call.setOperationName(operation);
                  
                      // Setup the parameters of the call.
                      if (wslogger.isLoggable(WsLevel.FINEST)) {
                          wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", " building parameters");
                      }

                      // The single parameter is always an XML Schema string
                      QName paramTypeQNAME = new QName("http://www.w3.org/2001/XMLSchema", "string");
                      // The single parameter is declared as an XML Schema string, matching the
                      // one-element array passed to invoke.
                      if (wslogger.isLoggable(WsLevel.FINEST)) {
                          wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "got paramTypeQNAME");
                      }
                      // pass the event as the parameter to the web service
                      String cbeasString = EventFormatter.toCanonicalXMLString(cbe);
                      // If the event cannot be serialized to canonical XML, an empty string is
                      // sent instead, so invoke still gets exactly one non-null argument.
                      if (cbeasString == null) { 
                          if (wslogger.isLoggable(WsLevel.FINE)) {
                              wslogger.logp(WsLevel.FINE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", " CBE Event String is null");
                          }
                          // Since event is null put empty quotes
                          cbeasString = "";
                        
                      }
              
                   
                      // Build the parms
                      Object [] parameters = {cbeasString};
                  
                      // assign this parameter to the input of the call
                      call.addParameter(parameterName, paramTypeQNAME, ParameterMode.IN);
                  
                      // The result is used only for the FINEST trace; the method returns nothing,
                      // and the reply content is never checked.
                      Object result = null; 
              try {
                           if (wslogger.isLoggable(WsLevel.FINEST)) {
                              wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", " invoking");
                           }
                           // The array length must match the single addParameter call above;
                           // faults reported by the service and transport errors arrive here as
                           // RemoteException.
                           result = call.invoke(parameters);
                           if (wslogger.isLoggable(WsLevel.FINEST)) {
                              wslogger.logp(WsLevel.FINEST, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "call.invoke completed successfully.  Got back: " + AAMLogger.stringify(result));
                           }
                     } catch(RemoteException re) {
                       // error.0044 uses the usual four arguments, with the RemoteException text
                       // last.
                       FFDCFilter.processException(re, "com.ibm.wbimonitor.actionmgr.handling.WebServicesHandler.startWebService", "316", this, new Object[] { atData });
                       Object[] os = new Object[] {info.getTemplateName(), info.getTemplateKey(), info.getSeId(), re.toString()};
                       if (wslogger.isLoggable(WsLevel.FINE)) {
                           wslogger.logp(WsLevel.FINE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", 
                                               " call.invoke() excpetion: " + re, re);
                       }
                       if (wslogger.isLoggable(WsLevel.SEVERE)) {
                           wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "error.0044", os);
                       }
                       throw new ActionExecutionException(re, StaticDictionary.getString("error.0044", os));
                     }
              // Reached only when invoke returned normally.
              if (wslogger.isLoggable(WsLevel.FINER)) {
                  wslogger.logp(WsLevel.FINER, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "Exiting successfully.");
              }
         } catch(RuntimeException re) {
             // Unlike the other branches, the fourth error argument here is the full stack trace
             // text from AAMLogger.makeStackTrace rather than toString.
             FFDCFilter.processException(re, "com.ibm.wbimonitor.actionmgr.handling.WebServicesHandler.startWebService", "227", this, new Object[] { atData });
             Object[] os = new Object[] {info.getTemplateName(), info.getTemplateKey(), info.getSeId(), AAMLogger.makeStackTrace(re)};
             if (wslogger.isLoggable(WsLevel.FINE)) {
                 wslogger.logp(WsLevel.FINE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "runtime exception: " + re, re);
             }
             if (wslogger.isLoggable(WsLevel.SEVERE)) {
                 wslogger.logp(WsLevel.SEVERE, this.getClass().getName(), "startWebService(CommonBaseEvent, Properties, VOActionHandlerInfo)", "error.0108", os);
             }
             throw new ActionExecutionException(re, StaticDictionary.getString("error.0108", os));
         }
    }

    /**
     * Get value of a property and throw an exception if the value doesn't exist
     * 
     * @param atData
     * @param info
     * @param propName
     * @return Extracted value
     * @throws ActionManagerException
     */
    private String getProp(Properties atData, VOActionHandlerInfo info, String propName) throws ActionManagerException{
        String result = "";
        // Reads the raw value; no default is applied here, unlike the isSecure lookup.
        String value = atData.getProperty(propName);
        // An empty string is treated the same as an absent key; a value of only spaces passes and
        // is returned unchanged, so namespace "" throws but namespace " " is used as is.
        if (value == null || "".equals(value)) {
            // error.0045 arguments are, in order, handler name, template name, template key and
            // the missing property name.
            Object[] os = new Object[] { getName(), info.getTemplateName(), info.getTemplateKey(), propName};
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                        "getProp(Properties, VOActionHandlerInfo, String)",
                        "getProperty() is missing.  Property name = "+ propName);
            }
            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(WsLevel.SEVERE, this.getClass()
                    .getName(), "getProp(Properties, VOActionHandlerInfo, String)", "error.0045", os);
            }
            // An IllegalArgumentException is attached as the cause so callers see an argument
            // problem rather than a service failure.
            throw new ActionExecutionException(
                new IllegalArgumentException(), StaticDictionary.getString("error.0045", os));
        }
        return value;
    }

	/**
	 * Reports success or failure only through the returned VOActionHandlerStatus; catalog and
	 * template errors and any Exception from startWebService are caught below and turned into an
	 * "ActionInvocationUnsuccessful" status.
	 */
	public VOActionHandlerStatus handleEvent(CommonBaseEvent cbe, String atID, String seID, Hashtable discriminatorHash) {

        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(), "handleEvent(CommonBaseEvent, int, Hashtable)",
                                "Entry: Parameters are: \n\t" +
                                "cbe " +  AAMLogger.stringify(cbe) + "\n\t" +
                                "template " + atID);
        }
        // Declared outside the inner try so that the inner catch can still put the template name
        // into its status.
        VOActionTemplate at;
        try {
            // If this lookup throws ActionManagerException, control skips to the outer catch,
            // whose status has an empty template name because no template was loaded.
            at = ActionManagerUtils.getActionTemplate(atID);
            
        try {
            // A null event is rejected before any catalog lookup, giving the reason "Null CBE" and
            // error.0025 with handler name, template name and template id.
            if (cbe == null) {
                Object[] os = new Object[] { getName(), at.getName(), at.getId()};
                if (wslogger.isLoggable(WsLevel.FINE)) {
                    wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                                "handleEvent(CommonBaseEvent, int, Hashtable)",
                                "The cbe is null.");
                }
                if (wslogger.isLoggable(WsLevel.SEVERE)) {
                    wslogger.logp(WsLevel.SEVERE, this.getClass()
                        .getName(), "handleEvent(CommonBaseEvent, int, Hashtable)", "error.0025", os);
                }
                if (wslogger.isLoggable(WsLevel.FINER)) {
                    wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                                        "handleEvent(CommonBaseEvent, int, Hashtable)",
                                        "Exit on Null CBE");
                }
                return new VOActionHandlerStatus(
                    "ActionInvocationUnsuccessful",
                    getName(),
                    at.getName(), "Null CBE", StaticDictionary.getString("error.0025", os));
            }
            
            // The event's situation name is resolved to a catalog id, then the bindings for seID
            // and that id are looked up; only the first binding is used, and its id goes into the
            // handler info.
            String situationName = ActionManagerUtils.getSituationEventName(cbe);
            String situationId = cat.getSituationEventByExtensionName(situationName).getId();
            VOETAACtrl eta = cat.getSituationEventBindingsByActionIdAndETAMId(seID, situationId).get(0);
    
            VOActionHandlerInfo ahi = new VOActionHandlerInfo(
                    at.getName(), at.getId(),
                    situationId, getName(), seID, eta.getId(), "");            

            // Produces the name/value pairs that startWebService reads through getProp, including
            // connection settings, isSecure and the credentials.
            Properties ht = ActionManagerUtils.getActionTemplateProperties(at, ahi);
				
	           /*
	            *  NOTE: The discriminator is not used by the web service action; discriminatorHash is ignored.
	            */
				
				startWebService(cbe, ht, ahi);
				
            // Success means only that startWebService returned without throwing; the service's
            // reply is not examined.
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                                    "handleEvent(CommonBaseEvent, int, Hashtable)",
                                    "Exit");
            }
            return new VOActionHandlerStatus(
                "ActionInvocationSuccessful",
                getName(),
                at.getName(), "", "");
        } catch (ActionManagerException ame) {
            // This catch sees ActionManagerExceptions from the catalog calls, the property build
            // and startWebService; since the template is known, its name is reported along with
            // the exception's message and application message.
            FFDCFilter.processException(ame, "com.ibm.wbimonitor.actionmgr.handling.WebServicesHandler.handleEvent", "207", this, new Object[] { atID, at});
            if (wslogger.isLoggable(WsLevel.FINE)) {
                wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                    "handleEvent(CommonBaseEvent, int, Hashtable)", ame.toString(), ame);
            }
            if (wslogger.isLoggable(WsLevel.SEVERE)) {
                wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
                    "handleEvent(CommonBaseEvent, int, Hashtable)", "error.0019",
                    new Object[] { ame.toString()});
            }
            if (wslogger.isLoggable(WsLevel.FINER)) {
                wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                                    "handleEvent(CommonBaseEvent, int, Hashtable)",
                                    "Exit");
            }
            return new VOActionHandlerStatus(
				"ActionInvocationUnsuccessful",
                getName(),
                at.getName(), ame.getMessage(), ame.getApplicationMsg());
		}
    } catch (ActionManagerException ame) {
        // This catch covers ActionManagerExceptions from getActionTemplate only, because the inner
        // catch handles those thrown later, so the template name is left empty.
        FFDCFilter.processException(ame, "com.ibm.wbimonitor.actionmgr.handling.WebServicesHandler.handleEvent", "214", this, new Object[] { atID});
        if (wslogger.isLoggable(WsLevel.FINE)) {
            wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                "handleEvent(CommonBaseEvent, int, Hashtable)", ame.toString(), ame);
        }
        if (wslogger.isLoggable(WsLevel.SEVERE)) {
            wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
                "handleEvent(CommonBaseEvent, int, Hashtable)", "error.0019",
                new Object[] { ame.toString()});
        }
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                                "handleEvent(CommonBaseEvent, int, Hashtable)",
                                "Exit");
        }
        return new VOActionHandlerStatus(
            "ActionInvocationUnsuccessful",
            getName(),
            "", ame.getMessage(), ame.getApplicationMsg());

    } catch (Exception e) {
        // Catches every other Exception, including runtime exceptions from the catalog lookups
        // inside the inner try; even when the template was already loaded, the status leaves its
        // name empty and error.0006 carries the full stack trace.
        FFDCFilter.processException(e, "com.ibm.wbimonitor.actionmgr.handling.WebServicesHandler.handleEvent", "220", this, new Object[] { atID});
        if (wslogger.isLoggable(WsLevel.FINE)) {
            wslogger.logp(WsLevel.FINE, this.getClass().getName(),
                "handleEvent(CommonBaseEvent, int, Hashtable)", e.toString(), e);
        }
        if (wslogger.isLoggable(WsLevel.SEVERE)) {
            wslogger.logp(WsLevel.SEVERE, this.getClass().getName(),
                "handleEvent(CommonBaseEvent, int, Hashtable)", "error.0006",
                new Object[] {AAMLogger.makeStackTrace(e)});
        }
        if (wslogger.isLoggable(WsLevel.FINER)) {
            wslogger.logp(WsLevel.FINER, this.getClass().getName(),
                                "handleEvent(CommonBaseEvent, int, Hashtable)",
                                "Exit");
        }
        return new VOActionHandlerStatus(
            "ActionInvocationUnsuccessful",
            getName(),
            "", e.getMessage(), 
            StaticDictionary.getString("error.0006",
                new Object[] {AAMLogger.makeStackTrace(e)}));
    }
	}

}
