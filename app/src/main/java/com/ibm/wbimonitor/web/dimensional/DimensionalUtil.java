package com.ibm.wbimonitor.web.dimensional;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.data.mdb.MDBMetaData;
import com.alphablox.blox.repository.Cube;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * The DimensionalUtil contains methods that are utility methods used by the
 * Alphablox related classes.
 *
 */
public class DimensionalUtil implements DimensionalConstants {

	/**
	 * Logger	 
	 */
	private static Logger logger = Logger.getLogger(DimensionalUtil.class.getName(), "com.ibm.wbimonitor.web.i18n.dimensional_message");
	private static AdminBlox adminBlox = new AdminBlox();

	/************************************* start of Public Methods **********************************************************/

	/**
	 * returns query with saved dimensions (if any) that are still
	 * accessible by the current user.
	 * 
	 * @param settings
	 * @param dataBlox
	 * @return String (empty string if saved axis members are not accessible)
	 */
	public static String getSavedQuery(HashMap settings, DataBlox dataBlox) {

        if (logger.isLoggable(WsLevel.FINER)) { 
            logger.logp(WsLevel.FINER, DimensionalUtil.class.getName(), "getSavedQuery(HashMap settings = "+settings+", DataBlox dataBlox = "+dataBlox +")", "Method Started");
        }

        // With null settings or no QueryKey the query stays empty, fails the cube check and yields
        // an empty string.
        String savedQuery = "";
		String returnQuery = "";
		if (settings != null) {
			if (settings.containsKey("QueryKey")) {
				savedQuery = (String) settings.get("QueryKey");
				if (logger.isLoggable(WsLevel.FINEST)) {
		            logger.logp(WsLevel.FINEST, DimensionalUtil.class.getName(), "getSavedQuery()", "saved query = "+savedQuery);
		        }
			}
		}

		MDBMetaData metaData = null;
		try {
			// The metadata is read after refresh, so dimensions are resolved against the data
			// source's current state.
			dataBlox.refresh();
			metaData = (MDBMetaData) dataBlox.getMetaData();
			// If the cube cannot be found, returnQuery stays empty, so a saved query on a removed
			// cube is dropped entirely.
			if (isCubeNameValid(savedQuery, metaData) == true) {
				char currentChar = '\0';
				char[] queryChars = savedQuery.toCharArray();
				for (int i=0; i < queryChars.length; i++) {
					currentChar = queryChars[i];
					// 123 and 40 are the character codes of '{' and '('.
					if ((currentChar == 123) || (currentChar == 40)) {
						// if a saved query contains { as first character - then a set of dimensions : should be in the form {(dim1, dim2, dim3)}
						// if a saved query contains ( as first character - then a set of dimensions : should be in the form (dim1, dim2, dim3)
						String dimensionList = null;
						String openingMark = "";
						String closingMark = "";
						int finalIndex = -1;
						if (currentChar == 123) { // * {
							openingMark = "{(";
							closingMark = ")}";
							finalIndex = savedQuery.indexOf(125, i); // indexOf(125) ==> }
							// Worked example: for "{(a, b)}" at i=0 the closing brace is at 7, so
							// substring(2, 6) gives "a, b" without the "{(" and ")}" marks.
							dimensionList = savedQuery.substring(i+2, finalIndex-1);
						} else if (currentChar == 40) { // *
							openingMark = "(";
							closingMark = ")";
							finalIndex = savedQuery.indexOf(41, i); // indexOf(41) ==> )
							// Worked example: for "(a,b)" at i=0 the closing parenthesis is at 4,
							// so substring(1, 4) gives "a,b".
							dimensionList = savedQuery.substring(i+1, finalIndex);
						}
						String validDimensions = getValidDimensions(dimensionList, metaData);
						if (validDimensions.length() > 0 ) {
							// if valid dimensions appended - build string
							returnQuery += openingMark + validDimensions + closingMark;
							// The loop's i++ then resumes just past the closing mark, so the
							// original set text is not copied a second time.
							i = finalIndex;
							// else discard entire query (also pertains to query which only contains a set of dimensions)
						} else {
							// A set with an unresolvable dimension discards everything built so
							// far, not just that set, so the method returns an empty string.
							returnQuery = "";
							break;
						}
					} else { // * append rest of query
						// Characters outside a dimension set are copied through unchanged.
						returnQuery += currentChar;
					}
				}
			}
		} catch (Throwable ex) {
	        if (logger.isLoggable(WsLevel.SEVERE)) {
	            logger.logp(WsLevel.SEVERE, DimensionalUtil.class.getName(), "getSavedQuery(HashMap settings = "+ settings +", DataBlox dataBlox = "+ dataBlox +")", "exception.occurred", ex);
	        }
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, DimensionalUtil.class.getName(), "getSavedQuery()", "saved query with dimensions no longer available removed = "+returnQuery);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, DimensionalUtil.class.getName(),  "getSavedQuery(HashMap settings = "+ settings +", DataBlox dataBlox = "+ dataBlox +")", "Method Ended - return value = " + returnQuery);
        }
		return returnQuery;
	}

	/**
	 * returns query with only saved dimensions (if any) that are still
	 * accessible by the current user.
	 * 
	 * @param settings
	 * @param key - the key of the axis
	 * @param dataBlox
	 * @return String (empty string if saved axis members are not accessible, null if the key is not present)
	 */
	public static String getValidatedSavedAxisDimensions(HashMap settings, String key, DataBlox dataBlox) {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, DimensionalUtil.class.getName(), "getValidatedSavedAxisDimensions(HashMap settings = "+settings+", String key = "+key+", DataBlox dataBlox = "+dataBlox +")", "Method Started");
        }

        String validatedAxisDims = null;
		// settings must not be null, since this check is outside the try. The result is null when
		// the key is absent and an empty string when any saved dimension no longer resolves.
		if (settings.containsKey(key)) {	
			MDBMetaData metaData = null;
			try {
				dataBlox.refresh();
				metaData = (MDBMetaData) dataBlox.getMetaData();
				if (logger.isLoggable(WsLevel.FINEST)) {
		            logger.logp(WsLevel.FINEST, DimensionalUtil.class.getName(), "getValidatedSavedAxisDimensions()", "saved dimensions = "+(String) settings.get(key));
		        }
				validatedAxisDims = getValidDimensions((String) settings.get(key), metaData);
			} catch (Throwable ex) {
		        if (logger.isLoggable(WsLevel.SEVERE)) { 
		            logger.logp(WsLevel.SEVERE, DimensionalUtil.class.getName(), "getValidatedSavedAxisDimensions(HashMap settings = "+ settings +", String key = "+ key +", DataBlox dataBlox = "+ dataBlox +")", "exception.occurred", ex);
		        }
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, DimensionalUtil.class.getName(),  "getValidatedSavedAxisDimensions(HashMap settings = "+ settings +", String key = "+ key +", DataBlox dataBlox = "+ dataBlox +")", "Method Ended - return value = " + validatedAxisDims);
        }
		return validatedAxisDims;
	}

	/************************************* end of Public Methods ***********************************************************/

	/************************************* start of Private Methods ********************************************************/

	/**
	 * returns dimensions (if any) that are still
	 * accessible by the current user.
	 * 
	 * @param dimensions
	 * @param metaData
	 * @return String (empty string if saved axis members are not accessible)
	 */
	private static String getValidDimensions(String dimensions, MDBMetaData metaData) {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, DimensionalUtil.class.getName(), "getValidDimensions(String dimensions = " + dimensions + ", MDBMetaData metaData = "+ metaData +")", "Method Started");
        }

	    String returnDimensions = "";
		try {
			// each comma separated dimension must resolve, otherwise the whole list is discarded
			StringTokenizer dimTok = new StringTokenizer(dimensions, ",", false);
			Object dimension = null;
			boolean firstLoop = true;
			String dim = null;
			if (dimTok.countTokens() > 0) {
				while (dimTok.hasMoreElements()) {

					// A separator goes before every token after the first, and firstLoop only
					// clears once a token has resolved.
					if (firstLoop == true) {
						returnDimensions = "";
					} else {
						returnDimensions += ",";
					}

					// Tokens are trimmed and rejoined with "," only, so a saved "a , b" comes back
					// as "a,b".
					dim = ((String) dimTok.nextElement()).trim();
					dimension = metaData.resolveDimension(dim);
					if (dimension != null) {
						returnDimensions += dim;
						firstLoop = false;
					} else {
						returnDimensions = "";
						break;
					}

				}
			}
		} catch (Throwable ex) {
	        if (logger.isLoggable(WsLevel.SEVERE)) { 
	            logger.logp(WsLevel.SEVERE, DimensionalUtil.class.getName(), "getValidDimensions(String dimensions = " + dimensions + ", MDBMetaData metaData = "+ metaData +")", "exception.occurred", ex);
	        }
		}
		if (logger.isLoggable(WsLevel.FINEST)) { 
            logger.logp(WsLevel.FINEST, DimensionalUtil.class.getName(), "getValidDimensions()", "dimensions with those no longer available removed = "+returnDimensions);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, DimensionalUtil.class.getName(),  "getValidDimensions(String dimensions = " + dimensions + ", MDBMetaData metaData = "+ metaData +")", "Method Ended - return value = " + returnDimensions);
        }
		return returnDimensions;
	}

	/**
	 * Returns true only when the cube named between the first "FROM [" and the next "]" can be
	 * obtained from AdminBlox. A missing marker, an empty name or any exception returns false.
	 */
	private static boolean isCubeNameValid(String defaultQuery, MDBMetaData metaData) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, DimensionalUtil.class.getName(), "isCubeNameValid(String defaultQuery = " + defaultQuery + ", MDBMetaData metaData = "+ metaData +")", "Method Started");
        }
		boolean valid = false;
		String cubeName = null;
		try {
			int fromIndex;
			int toIndex;
			fromIndex = defaultQuery.indexOf("FROM [");
			// The search for "]" starts at the FROM position, so a "]" earlier in the query is not
			// taken as the end of the cube name.
			toIndex = defaultQuery.indexOf(93, fromIndex); // indexOf(93) ==> ]
			metaData.getCubes();
			if (!(fromIndex <= -1) && !(toIndex <= -1)) {
				// 6 is the length of "FROM [". For "... FROM [Sales]" the name is the text from
				// just after "[" up to "]", which is "Sales".
				fromIndex += 6;
				if (logger.isLoggable(WsLevel.FINEST)) {
		            logger.logp(WsLevel.FINEST, DimensionalUtil.class.getName(), "isCubeNameValid()", "defaultQuery = "+ defaultQuery +" fromIndex = " + fromIndex + " toIndex = " + toIndex);
		        }
				cubeName = defaultQuery.substring(fromIndex, toIndex);
				if (logger.isLoggable(WsLevel.FINEST)) {
		            logger.logp(WsLevel.FINEST, DimensionalUtil.class.getName(), "isCubeNameValid()", "cube name = "+ cubeName);
		        }
			}
			if (cubeName != null && cubeName.length() > 0) {
				Cube cube = null;
				try {
					cube = adminBlox.getCube(cubeName);
				} catch (Throwable ex) {
		            if (logger.isLoggable(WsLevel.FINEST)) {
		                logger.logp(WsLevel.FINEST, DimensionalUtil.class.getName(), "isCubeNameValid()", "Could not obtain cube = "+ cubeName +" from AdminBlox " + ex.getMessage());
		            }
				}
				if (cube != null) {	
					valid = true;
					if (logger.isLoggable(WsLevel.FINEST)) {
			            logger.logp(WsLevel.FINEST, DimensionalUtil.class.getName(), "isCubeNameValid()", "This is still a valid cube name.");
			        }
				}
			}
		} catch (Throwable ex) {
	        if (logger.isLoggable(WsLevel.SEVERE)) { 
	            logger.logp(WsLevel.SEVERE, DimensionalUtil.class.getName(), "isCubeNameValid(String defaultQuery = " + defaultQuery + ", MDBMetaData metaData = "+ metaData +")", "exception.occurred", ex);
	        }
		}
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, DimensionalUtil.class.getName(),  "isCubeNameValid(String defaultQuery = " + defaultQuery + ", MDBMetaData metaData = "+ metaData +")", "Method Ended - return value = " + valid);
        }
		return valid;
	}

	/**********************************************end of Private Methods ***************************************************************/
}
