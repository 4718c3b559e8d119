package com.ibm.wbimonitor.rest.security.filter;

import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Overrides only getAllModelIds, so the list of model IDs is narrowed to those the caller may GET.
 * All other repository calls are inherited unchanged.
 */
public class FilteredRepositoryAccess extends RepositoryAccess {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011.";
	private static final Logger logger = Logger.getLogger("com.ibm.wbimonitor.rest.security.filter.FilteredRepositoryAccess");
	private static final String CLASSNAME = FilteredRepositoryAccess.class.getName();

	/**
	 * Constructor for class that controls data access to the underlying
	 * model and resource repository, while filtering what data the
	 * calling entity is allowed to see based on it's authorization
	 * @throws DataAccessException
	 * @throws SQLException
	 */
	public FilteredRepositoryAccess() throws DataAccessException, SQLException {
		super();
	}
	
	/**
	 * Returns only the model IDs the caller is allowed to GET when server
	 * security is enabled; otherwise returns all model IDs.
	 */
	@Override
	public String[] getAllModelIds() throws DataAccessException {

		String[] modelIDs = super.getAllModelIds();

		if (logger.isLoggable(WsLevel.FINE)) {
			for (int i = 0; i < modelIDs.length; i++) {
				FilteredRepositoryAccess.logFine(CLASSNAME, "getAllModelIds()", " incoming modelIDs[" + Integer.toString(i) + "]=" + modelIDs[i]);
			}
		}
		// The security check comes before the empty-result shortcut. With security off, the
		// superclass result is returned exactly as it came back.
		if (!WSSecurityHelper.isServerSecurityEnabled()) {
			FilteredRepositoryAccess.logFine(CLASSNAME, "getAllModelIds()" , " Security Disabled");
			// If security is not enabled return the entire set of model IDs
			return modelIDs;
		}
		if (modelIDs==null || modelIDs.length==0) return new String[0];   // Shortcut for the case where no models exist
		
		
		ArrayList<String> list = new ArrayList<String>(modelIDs.length); 
		for (int i = 0; i < modelIDs.length; i++) {
			if (logger.isLoggable(WsLevel.FINE)) {
				FilteredRepositoryAccess.logFine(CLASSNAME, "getAllModelIds()" , " modelIDs[x] = " + modelIDs[i]);
			}
			String idToTest = modelIDs[i];
			// IDs are accepted with or without a leading slash. For example, "M1" and "/M1" both
			// become the resource path "/models/M1/".
			if (!idToTest.startsWith("/")) {
				idToTest = "/" + idToTest;
			}
			// Each model is checked on its own for the GET action. A denied model is dropped, and
			// the allowed ones keep their incoming order.
			if (AuthorizationService.isActionAllowed("/models" + idToTest + "/", "GET", null)) {
				// The original ID is added, not the slash-prefixed one, so callers see IDs in the
				// repository's own form.
				list.add(modelIDs[i]);
			}
		}
		// When nothing is allowed, an empty array is returned rather than null.
		if (list.size() == 0){
			return new String[0];
		}
		String[] filteredModelIDs = new String[list.size()];
		for (int i=0; i < list.size(); i++) {
			filteredModelIDs[i] = list.get(i);
		}
		if (logger.isLoggable(WsLevel.FINE)) {
			for (int i = 0; i < filteredModelIDs.length; i++) {
				logger.logp(WsLevel.FINE, CLASSNAME, "getAllModelIds()" , " filteredModelIDs[" + Integer.toString(i) + "]=" + filteredModelIDs[i]);
			}
		}
		return filteredModelIDs;
	}

	
	public static void logInfo(String msg) {
        if (logger.isLoggable(WsLevel.INFO)) logger.info(msg);
    }

	
	public static void logWarning(String msg) {
        if (logger.isLoggable(WsLevel.WARNING)) logger.warning(msg);
    }

	
	public static void logSevere(String msg) {
        if (logger.isLoggable(WsLevel.SEVERE)) logger.severe(msg);
    }

	
	public static void logFine(String className, String methodName, String args) {
        if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, className, methodName, args);
    }

	
	public static void logFiner(String className, String methodName, String args) {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, methodName, args);
    }

	
	public static void logFinest(String className, String methodName, String args) {
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, className, methodName, args);
    }

}
