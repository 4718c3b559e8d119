/*
 * Finds fine-grain security providers registered on an Eclipse extension point and keeps them in
 * one list ordered by their startup value. It also picks the provider for a model name, converts
 * JSON to and from text, and builds user and group details for a user. The constructor gets the
 * extensions and walks their configuration trees, wraps each component in a SecurityProvider and
 * inserts it by startup. Subclasses pass the extension point name and may append a default
 * provider afterwards. getFGSProvider then reads the shared list from the front, so list order
 * decides which provider answers.
 */
package com.ibm.wbimonitor.security.finegrainsecurity;

import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.rest.util.MemberHelper;
import com.ibm.wbimonitor.rest.util.User;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

public abstract class SecurityManagerBase {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";
	private static final String CLASSNAME = SecurityManagerBase.class.getName();
	private static final Logger logger = Logger.getLogger(CLASSNAME);

	/**
	 * Holds providers in ascending startup order after construction; only
	 * addDefaultSecurityProvider changes it later, and it appends at the end.
	 */
	private List<SecurityProvider> scurityProviders = null;

	/**
	 * Any component that cannot be built or is not an IFineGrainSecurityProvider makes this throw,
	 * so no manager is created from a partly valid registry.
	 */
	protected SecurityManagerBase(String extensionPointName) throws FGSRegistrationException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "SecurityManagerBase(String extensionPoint)", new Object[] {extensionPointName});
		}

		// The list must exist before the extensions are processed, because addSecurityProvider
		// reads its size while inserting.
		scurityProviders = new ArrayList<SecurityProvider>();
		
		IExtension[] fgsProviders = getExtensions(extensionPointName);
		for (IExtension fgsProvider : fgsProviders) {			
			processConfigElements(fgsProvider.getConfigurationElements());
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "SecurityManagerBase(String extensionPoint)");
		}
	}

	/**
	 * Searches depth-first: elements named "component" (any case) become providers, and any other
	 * element is searched through its children. A null array is skipped.
	 */
	private void processConfigElements(IConfigurationElement[] elements) throws FGSRegistrationException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "processConfigElements(IConfigurationElement[] elements)", new Object[]{elements});
		}
		
		if (elements != null) {
			for (IConfigurationElement element : elements) {
				if (element.getName().equalsIgnoreCase("component")) {
					// Set before the try so the catch block can put the class name in its message.
					String className = "";
					try {
						className = element.getAttribute("class");
						// A missing or non-integer startup attribute throws NumberFormatException,
						// which the CoreException handler below does not catch.
						int startup = Integer.parseInt(element.getAttribute("startup"));
						// Creates an instance of the class named by the "class" attribute; a
						// failure here arrives as CoreException.
						Object object = element.createExecutableExtension("class");
						if (isValidSecurityProvider(object)) {
							SecurityProvider securityProvider = new SecurityProvider((IFineGrainSecurityProvider) object, startup, className);
							addSecurityProvider(securityProvider);
						} else {
							String message = FGSMessages.getMessage("CWMDS6650E", className);
							if (logger.isLoggable(WsLevel.SEVERE)) {
								logger.logp(WsLevel.SEVERE, CLASSNAME, "processConfigElements(IConfigurationElement[] elements)", message);
							}
							// One invalid component stops all registration rather than being
							// skipped.
							throw new FGSRegistrationException(message);
						}
					} catch (CoreException e) {
						FFDCFilter.processException(e, "com.ibm.wbimonitor.security.finegrainsecurity.SecurityManagerBase.processConfigElements", "77", this);
						if (logger.isLoggable(WsLevel.SEVERE)) {
							String message = FGSMessages.getMessage("CWMDS6651E", className);
							logger.logp(WsLevel.SEVERE, CLASSNAME, "processConfigElements(IConfigurationElement[] elements)", message, e);
						}
						// The SEVERE log depends on the level, but the wrapped exception is thrown
						// in every case.
						throw new FGSRegistrationException(e);
					}
				} else {
					processConfigElements(element.getChildren());
				}
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "processConfigElements(IConfigurationElement[] elements)");
		}
	}

	private IExtension[] getExtensions(String extensionPointName) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getExtensions(String extensionPointName)", new Object[] { extensionPointName });
		}
		
		IExtension[] extensions = Platform.getExtensionRegistry().getExtensionPoint(extensionPointName).getExtensions();
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "getExtensions(String extensionPointName)", extensions);
		}
		return extensions;
	}
	
	/**
	 * The cast where the provider is built relies on this returning true only for
	 * IFineGrainSecurityProvider instances; an override that accepts other objects would cause a
	 * ClassCastException there.
	 */
	protected boolean isValidSecurityProvider(Object object) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "isValidSecurityProvider(Object object)", new Object[]{object});
		}

		boolean result =  object instanceof IFineGrainSecurityProvider;
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "isValidSecurityProvider(Object object)", Boolean.valueOf(result));
		}
		return result;
	}
	
	private void addSecurityProvider(SecurityProvider securityProvider) {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addSecurityProvider(SecurityProvider securityProvider)", new Object[]{securityProvider});
		}
		
		// keep the list ordered by ascending startup value
		for (int i = 0; i < scurityProviders.size(); i++) {
			SecurityProvider existingProvider = scurityProviders.get(i);
			int startup = securityProvider.getStartup();
			if (startup <= existingProvider.getStartup()) {
				scurityProviders.add(i, securityProvider);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.exiting(CLASSNAME, "addSecurityProvider(SecurityProvider securityProvider)");
				}
				return;
			}
		}
		scurityProviders.add(securityProvider);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addSecurityProvider(SecurityProvider securityProvider)");
		}
	}
	
	protected void addDefaultSecurityProvider(IFineGrainSecurityProvider securityProviderOjbect) throws FGSRegistrationException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "addDefaultSecurityProvider(IFineGrainSecurityProvider securityProviderOjbect)", new Object[]{securityProviderOjbect});
		}

		// Startup 0 is stored but not used for placement: the direct append puts this provider
		// after all extension providers, so it is consulted last.
		SecurityProvider defaultSecurityProvider = new SecurityProvider(securityProviderOjbect, 0, "DefaultSecurityProvider");
		scurityProviders.add(defaultSecurityProvider);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "addDefaultSecurityProvider(IFineGrainSecurityProvider securityProviderOjbect)");
		}
	}
	
	/**
	 * Returns the first provider in list order that lists modelName, or whose model list is null.
	 * For example, with A supporting ["m1"] and B with a null list, "m1" gives A and "m2" gives B.
	 * A null modelName never equals a listed model, so it matches only null-list providers.
	 */
	protected IFineGrainSecurityProvider getFGSProvider(String modelName) throws FGSRegistrationException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getFGSProvider(String modelId)", new Object[]{modelName});
		}
		
		IFineGrainSecurityProvider fgsProvider = null;
		for (SecurityProvider securityProvider : scurityProviders) {
			List<String> modelList = securityProvider.getModelList();
			if (modelList != null) {
				for (String providerModel : modelList) {
					if (providerModel.equals(modelName)) {
						fgsProvider = securityProvider.getFGSProvider();
						// Leaves only the inner loop; the non-null check below returns the match.
						break;
					}
				}
			} else {
				// modelList is null, which indicates the provider does not care about models,
				// accept the request.
				fgsProvider = securityProvider.getFGSProvider();
			}
			if (fgsProvider != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.exiting(CLASSNAME, "getFGSProvider(String modelId)", fgsProvider);
				}
				return fgsProvider;
			}
		}
		// Reached when no provider accepts the model.
		String message = FGSMessages.getMessage("CWMDS6652E", modelName);
		if (logger.isLoggable(WsLevel.SEVERE)) {
			logger.logp(WsLevel.SEVERE, CLASSNAME, "getFGSProvider(String modelId)", message);
		}
		throw new FGSRegistrationException(message);
	}
	
	
	/**
	 * Returns null for null or blank input such as "   ", without calling the parser.
	 */
	protected JSONObject getJSONObject(String jsonStr) throws IOException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getJSONObject(String jsonStr)", jsonStr);
		}
		
		JSONObject jo = null;
		try {
			if (jsonStr != null && !jsonStr.trim().isEmpty()) {
				jo = JSONObject.parse(jsonStr);				
			}
		} catch (IOException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.security.finegrainsecurity.SecurityManagerBase.getJSONObject", "241", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				String message = FGSMessages.getMessage("CWMDS6659E", jsonStr);
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getJSONObject(String jsonStr)", message, e);
			}
			// The original exception is rethrown after FFDC and logging.
			throw e;
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "getJSONObject(String jsonStr)", jo);
		}
		return jo;
	}
	
	/**
	 * A null object gives a null string.
	 */
	protected String getJSONString(JSONObject jo) throws IOException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getJSONString(String json)", jo);
		}
		
		String jsonStr = null;
		try {
			if (jo != null) {
				jsonStr = jo.serialize();
			}
		} catch (IOException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.security.finegrainsecurity.SecurityManagerBase.getJSONString", "270", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				String message = FGSMessages.getMessage("CWMDS6660E", jo);
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getJSONString(String json)", message, e);
			}
			throw e;
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.exiting(CLASSNAME, "getJSONString(String json)", jsonStr);
		}
		return jsonStr;
	}
	
	/**
	 * Picks the user in three ways. A given DN wins, and its UID is derived from it, so a UID
	 * passed with it is ignored. A UID alone is resolved to a DN through MemberHelper. With
	 * neither, the user logged on to the server is used. Group CNs and DNs are then looked up from
	 * the chosen DN.
	 */
	protected UserInfoBean getUserInfo(String userDN, String userUID) throws FGSWSSecException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASSNAME, "getUserInfo(String userDN, String userId)", new Object[]{userDN, userUID});
		}
		
		try {
			String userId = null;
			
			if (userDN != null) {
				// userDN is passed in, use it as the userIdentifier.
				userId = userDN;
				// get the UID from the userDN
				userUID = MemberHelper.getUIDFromUserDN(userId);
			} else if (userUID != null) {
				// get the userDN by the UID from VMM
				List<User> users = MemberHelper.getAllUserDNs(userUID);
				// If only one match with UID found, set it to userId (assumed uniquely match a user)
				if (users.size() == 1) {
					// Zero matches, or two or more, leave userId null and lead to the error below.
					userId = users.get(0).getDN();
				}
				
				if (userId == null) {
					// failed to get the userDN from VMM using UID, return error.
					String message = FGSMessages.getMessage("CWMDS6658E", userUID);
					if (logger.isLoggable(WsLevel.SEVERE)) {
						logger.logp(WsLevel.SEVERE, CLASSNAME, "getUserInfo(String userDN, String userId)", message);
					}
					throw new FGSWSSecException(message);
				}
			} else {
				// using the current logon user info
				userUID = MemberHelper.getUIDFromWAS();
				userId = MemberHelper.getUserDNFromWAS();
			}
			
			// Both group lookups use the DN; userUID is used only to build the bean.
			List<String> userGroupCNs = MemberHelper.getGroupCNsFromUserDN(userId);
			List<String> userGroupDNs = MemberHelper.getGroupDNsFromUserDN(userId);
			
			// The UID is passed first, so it is stored in the bean's userId field and the DN in
			// userDN.
			UserInfoBean uib = new UserInfoBean(userUID, userId, userGroupCNs, userGroupDNs);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASSNAME, "getUserInfo(String userDN, String userId)", uib);
			}
			
			return uib;
		} catch (WSSecurityException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.security.finegrainsecurity.ObjectSecurityManager.getUserInfo", "265", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				String message = FGSMessages.getMessage("CWMDS6653E");
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getUserInfo(String userDN, String userId)", message, e);
			}
			throw new FGSWSSecException(e);
		} catch (RemoteException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.security.finegrainsecurity.ObjectSecurityManager.getUserInfo", "270", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				String message = FGSMessages.getMessage("CWMDS6654E");
				logger.logp(WsLevel.SEVERE, CLASSNAME, "getUserInfo(String userDN, String userId)", message, e);
			}
			throw new FGSWSSecException(e);
		}
	}
	
	/**
	 * Holds the user results of getUserInfo; the group lists are stored and returned as the
	 * references passed in.
	 */
	protected class UserInfoBean {
		private String userId;
		private String userDN;
		private List<String> groupCNs;
		private List<String> groupDNs;
		
		public UserInfoBean(String userId, String userDN, List<String> groupCNs, List<String> groupDNs) {
			this.userId = userId;
			this.userDN = userDN;
			this.groupCNs = groupCNs;
			this.groupDNs = groupDNs;
		}

		public String getUserId() {
			return userId;
		}
		
		public String getUserDN() {
			return userDN;
		}
		
		public List<String> getGroupCNs() {
			return groupCNs;
		}
		
		public List<String> getGroupDNs() {
			return groupDNs;
		}
		
		@Override
		public String toString() {
			return "UserId: " + userId +
			" UserDN: " + userDN +
			" GroupCNs: " + groupCNs +
			" GroupDNs: " + groupDNs;
		}
	}
	
	
	/**
	 * Wraps one registered provider together with its startup order, class name, and the name,
	 * description and supported models it reports.
	 */
	private class SecurityProvider {
		private IFineGrainSecurityProvider fgsProvider = null;
		private int startup = 0;
		private String className = null;
		private	String providerDescription = null;
		private String providerName = null;
		private List<String> modelList;

		/**
		 * Calls the provider's own methods, so an exception from them ends registration in
		 * processConfigElements.
		 */
		SecurityProvider (IFineGrainSecurityProvider fgsProvider, int startup, String className) throws FGSRegistrationException {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.entering(CLASSNAME, "SecurityProvider(IFineGrainSecurityProvider fgsProvider, int startup, String className)", new Object[]{fgsProvider, Integer.valueOf(startup), className});
			}
			
			this.fgsProvider = fgsProvider;
			this.startup = startup;
			this.className = className;

			providerDescription = fgsProvider.getFGSProviderDescription();
			providerName = fgsProvider.getFGSProviderName();
			
			// Read once here; a null list is what lets getFGSProvider accept any model for this
			// provider.
			modelList = fgsProvider.getSupportedModels();
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASSNAME, "SecurityProvider(IFineGrainSecurityProvider fgsProvider, int startup, String className)");
			}
		}
		
		public IFineGrainSecurityProvider getFGSProvider() {
			return fgsProvider;
		}

		public int getStartup() {
			return startup;
		}

		public String getClassName() {
			return className;
		}

		public String getProviderDescription() {
			return providerDescription;
		}

		public String getProviderName() {
			return providerName;
		}

		public List<String> getModelList() {
			return modelList;
		}
	}
}
