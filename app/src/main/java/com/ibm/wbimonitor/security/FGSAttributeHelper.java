package com.ibm.wbimonitor.security;

import com.ibm.wbimonitor.security.finegrainsecurity.FGSException;
import com.ibm.wbimonitor.security.spi.SecurityAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Matcher;

/**
 * Holds the result of one attribute substitution. Fields are only ever set, never cleared, so on a
 * reused instance filterValues keeps growing and multipleValues stays true.
 */
public class FGSAttributeHelper {
	public final static String COPYRIGHT = "Copyright Example Vendor 2010, 2011.";
	private static final String CLASSNAME = FGSAttributeHelper.class.getName();
	
	private boolean multipleValues = false;
	private String filterOperator = null; 	// operator to use against the filter value(s)
	private String filterValue = null;		// filter string with the attribute substituted
	private List<String> filterValues = new ArrayList<String>();

	public boolean isMultipleValues() {
		return multipleValues;
	}

	public List<String> getFilterValues() {
		return filterValues;
	}

	public String getFilterValue() {
		return filterValue;
	}

	public String getResultOperator() {
		return filterOperator;
	}

	//This message bundle will have all the messages for the logger
	private static final String FGS_MESSAGE_BUNDLE = "com.ibm.wbimonitor.kpi.messages";

    protected static Logger logger = Logger
    	.getLogger(FGSAttributeHelper.class.getName(), FGS_MESSAGE_BUNDLE);

	/**
	 * Substitute the user's attribute value(s) for the #$&lt;attribute&gt;# marker
	 * in the filter string. A single result is stored as the filter value;
	 * several results are stored as filter values and the operator is
	 * switched to its IN form.
	 * 
	 * @param filterString - the filter containing the attribute marker
	 * @param filterOperator - the operator used with the filter
	 * @param dn - the DN of the user whose attribute is looked up
	 * @throws SecurityAccessException if the attribute lookup failed
	 */
	public void replaceAttribute(String filterString, String filterOperator, String dn) 
		throws SecurityAccessException, FGSException {
		
		final String methodName = "getFGSMetricsFromFilterSet()";

		if (logger.isLoggable(WsLevel.FINER)) {
		  logger.logp(WsLevel.FINER, CLASSNAME, methodName,
				     "Entry");
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName
					, "filterString: " +  filterString + ",  filterOperator: " + filterOperator );
		}
		
		//Check if the filter string contains an attribute marker
		if(filterString.indexOf("#$") >= 0 && filterString.indexOf("#", (filterString.indexOf("#$") + 2)) > 0) {
			//Extract the attribute from the filterString, starting at the $ of
			//#$<attribute># up to the closing #
			String attribute = filterString.substring(filterString.indexOf("#$")+1,
						filterString.indexOf("#", (filterString.indexOf("#$") + 2)));
			if (logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName
						, "Attribute found for substitution: " +  attribute);
			}
			//Lookup the attribute for the user and substitute it into the filterString
			String substitute = "";
			List<String> subMult = new ArrayList<String>();

			// The operator is recorded before the lookup, so it is set even when the lookup fails.
			this.filterOperator = filterOperator;
			String returnAttr = filterString.substring(filterString.indexOf("#$")+2,
					filterString.indexOf("#", (filterString.indexOf("#$") + 2)));
							
			try {
				// Only these four operators can take a list of values. Any other operator gets a
				// single value and leaves filterValues empty. A null operator throws inside the
				// try and reaches the caller as SecurityAccessException.
				if(filterOperator.equalsIgnoreCase("in") || filterOperator.equalsIgnoreCase("notIn") ||
					filterOperator.equalsIgnoreCase("equals") || filterOperator.equalsIgnoreCase("notEquals") ) {
					//ok to have more than one attribute value
					subMult = FGSAttributeUtility.getAttributeListFromUserDN(dn, attribute);
					if(subMult.size() == 0){
						//There is no value associated with user for attribute
						Object[] objs = {attribute};
						if (logger.isLoggable(WsLevel.SEVERE)){
							logger.logp(WsLevel.SEVERE, CLASSNAME, methodName
									, FGSInterfaceMessageHelper.getMessage("CWMDS7052E", objs));
						}
						// This FGSException is caught by the generic handler below and reaches the
						// caller wrapped in SecurityAccessException.
						throw new FGSException( FGSInterfaceMessageHelper.getMessage("CWMDS7052E", objs) );
					}
				}
				else{
					substitute = FGSAttributeUtility.getAttributeFromUserDN(dn, attribute);
					if (logger.isLoggable(WsLevel.FINEST)){
						logger.logp(WsLevel.FINEST, CLASSNAME, methodName
								, "Attribute value returned following substitution: " +  substitute);
					}
					// The pattern matches two punctuation characters, the name, then one more
					// punctuation character, which covers the whole #$name# marker. returnAttr is
					// used as regex text, and the value is quoted so that it is inserted literally.
					filterValue = filterString.replaceAll("\\p{Punct}\\p{Punct}"+returnAttr + "\\p{Punct}", Matcher.quoteReplacement(substitute));
				}
				
				if (subMult.size() > 0) {
					if (subMult.size() > 1) {
						//More than one attribute value found to substitute
						multipleValues = true;
						if (logger.isLoggable(WsLevel.FINEST)){
							logger.logp(WsLevel.FINEST, CLASSNAME, methodName
									, "More than one attribute was found to substitute."  );
						}
						//Convert EQUALS to the IN operator since multiple values were found
						if(filterOperator.equalsIgnoreCase("equals")) {
							this.filterOperator = "in";
						}
						if(filterOperator.equalsIgnoreCase("notEquals")) {
							//Convert NOT EQUALS to the NOT IN operator since multiple values were found
							this.filterOperator = "notIn";
						}

						// One complete filter string is added for each value, and filterValue ends
						// up holding the last one. For example, values "A" and "B" for "dept =
						// #$org#" add "dept = A" and "dept = B".
						for(int i=0; i < subMult.size(); i++){
							filterValue = filterString.replaceAll("\\p{Punct}\\p{Punct}"+returnAttr + "\\p{Punct}", Matcher.quoteReplacement(subMult.get(i)));

							if (logger.isLoggable(WsLevel.FINEST)){
								logger.logp(WsLevel.FINEST, CLASSNAME, methodName
										, "Adding attibute value: " + filterValue);
							}
							filterValues.add(filterValue);
						}
						
					} else {
						if (logger.isLoggable(WsLevel.FINEST)){
							logger.logp(WsLevel.FINEST, CLASSNAME, methodName
									, "One attribute was found to substitute."  );
						}
						//Only one attribute was found for the user so the
						//filter operator is left unchanged
						substitute = subMult.get(0);
						filterValue = filterString.replaceAll("\\p{Punct}\\p{Punct}"+returnAttr + "\\p{Punct}", Matcher.quoteReplacement(substitute));
					}
				}
			} catch (WSSecurityException e) {
			      // the attribute lookup failed in the security layer
				FFDCFilter.processException(e, CLASSNAME + "." +
						"getFGSMetricsFromFilterSet()", "741", e);
				throw new SecurityAccessException(e);
			}
			catch (Exception e) {
				// unanticipated exception occurring
				FFDCFilter.processException(e, CLASSNAME + "." +
						"getFGSMetricsFromFilterSet()", "749", e);
				throw new SecurityAccessException(e);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
		  logger.logp(WsLevel.FINER, CLASSNAME, methodName,
				     "Exit");
		}
		
	}
  
}
