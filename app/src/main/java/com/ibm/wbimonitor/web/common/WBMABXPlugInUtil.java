/*
 * Connects a pluggable WBMABXInterface hook to Alphablox blox objects and builds MDX query text
 * from dimension lists. getInstance keeps one instance per HTTP session, holding a hook created
 * from the class name that MonABXStartupServlet resolved. The proxy methods call the hook, turn
 * any exception into a DashboardException and log results at FINER. The dimension-root and
 * hidden-member paths share one flow: split comma lists into dimensions, ask the hook for member
 * arrays, key them as "[cube].[dimension]", format them into "key:members;" text and set that text
 * on the DataBlox. The static MDX builders use the same key form, so a hashtable from
 * buildDimensionRootHash can drive buildMDXQuery.
 */
package com.ibm.wbimonitor.web.common;

import com.alphablox.blox.DataBlox;
import com.alphablox.blox.InvalidBloxPropertyValueException;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.ServerBloxMissingResourceException;
import com.ibm.wbimonitor.web.abx.common.WBMABXDefaultImpl;
import com.ibm.wbimonitor.web.abx.common.WBMABXInterface;
import com.ibm.wbimonitor.web.report.DashboardException;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

@SuppressWarnings("nls")
public class WBMABXPlugInUtil {
	
	/**
	 * Hook instance owned by this object; never null after construction, because any failure falls
	 * back to WBMABXDefaultImpl.
	 */
	private WBMABXInterface abxHookClass = null;			
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";
	public static final String CLASS_NAME = loadClass("com.ibm.wbimonitor.web.common.WBMABXPlugInUtil").getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.web.i18n.dimensional_message");
	/**
	 * Static, so every construction overwrites it with the current startup value for all
	 * instances.
	 */
	private static String wbmABXClassName = null;
	

	private WBMABXPlugInUtil(HttpServletRequest request){

		// The hook class name is resolved at startup by MonABXStartupServlet;
		// fall back to the default implementation if it cannot be instantiated.
		wbmABXClassName = MonABXStartupServlet.wbmABXClassName;
		try {
			// Class.forName throws on a null or unknown name and the cast throws on a wrong type;
			// the catch covers each of these cases.
			this.abxHookClass = (WBMABXInterface)Class.forName(WBMABXPlugInUtil.wbmABXClassName).newInstance();
		} catch (Exception e1) {
			this.abxHookClass = new WBMABXDefaultImpl();
		}
	}

	@SuppressWarnings("nls")
	public static WBMABXPlugInUtil getInstance(HttpServletRequest request){
		// getSession() creates a session when none exists, so every request gets an instance bound
		// to its session under this attribute name.
		WBMABXPlugInUtil util = (WBMABXPlugInUtil)request.getSession().getAttribute("WBMABXPlugInUtil");
		if (util == null){
			util = new WBMABXPlugInUtil(request);
			request.getSession().setAttribute("WBMABXPlugInUtil", util);
		}
		return util;
	}

	/**
	 * Each proxy returns the hook's array unchanged, null included. Any exception from the hook is
	 * logged at WARNING with the remote user and rethrown as DashboardException with the message
	 * key "exception.wbmabx.interface".
	 */
	private String[] removeMenuArrayProxy(HttpServletRequest request, DataBlox dataBlox) throws DashboardException{
		String[] value = null;
		try {
			value = this.abxHookClass.removeMenuArray(request, dataBlox);
		}
		catch (Exception e) {
			if (logger.isLoggable(WsLevel.WARNING))
				logger.logp(WsLevel.WARNING, CLASS_NAME, "removeMenuArrayProxy", "Exception occured for user '" + request.getRemoteUser() + "' message: " + e.getMessage());
			throw new DashboardException("exception.wbmabx.interface");
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "removeMenuArrayProxy", " user: " + request.getRemoteUser() + " value:" + Arrays.toString(value));
		return value;
	}


	private String[] removeButtonArrayProxy(HttpServletRequest request, DataBlox dataBlox) throws DashboardException{
		String[] value = null;
		try {
			value = this.abxHookClass.removeButtonArray(request, dataBlox);
		}
		catch (Exception e) {
			if (logger.isLoggable(WsLevel.WARNING))
				logger.logp(WsLevel.WARNING, CLASS_NAME, "removeButtonArrayProxy", "Exception occured for user '" + request.getRemoteUser() + "' message: " + e.getMessage());
			throw new DashboardException("exception.wbmabx.interface");
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "removeButtonArrayProxy", " user: " + request.getRemoteUser() + " value:" + Arrays.toString(value));
		return value;
	}


	/**
	 * A null result means the hook sets no root for that dimension; buildDimensionRootHash skips
	 * such dimensions and filterSelectedMeasures then returns the selection unchanged.
	 */
	public String[] getDimensionRootProxy(HttpServletRequest request, DataBlox dataBlox, String cube, String dimension) throws DashboardException{
		String[] value = null;
		try {
			value = this.abxHookClass.getDimensionRoot(request, dataBlox, cube, dimension);
		}
		catch (Exception e) {
			if (logger.isLoggable(WsLevel.WARNING))
				logger.logp(WsLevel.WARNING, CLASS_NAME, "getDimensionRootProxy", "Exception occured for user '" + request.getRemoteUser() + "' message: " + e.getMessage());
			throw new DashboardException("exception.wbmabx.interface");
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "getDimensionRootProxy", " user: " + request.getRemoteUser() + " value:" + Arrays.toString(value));
		return value;
	}


	private String[] getHiddenMembersProxy(HttpServletRequest request, DataBlox dataBlox, String cube, String dimension) throws DashboardException{
		String[] value = null;
		try {
			value = this.abxHookClass.getHiddenMembers(request, dataBlox, cube, dimension);
		}
		catch (Exception e) {
			if (logger.isLoggable(WsLevel.WARNING))
				logger.logp(WsLevel.WARNING, CLASS_NAME, "getHiddenMembersProxy", "Exception occured for user '" + request.getRemoteUser() + "' message: " + e.getMessage());
			throw new DashboardException("exception.wbmabx.interface");
		}
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "getHiddenMembersProxy", " user: " + request.getRemoteUser() + " value:" + Arrays.toString(value));
		return value;
	}

	public String[] getHiddenMembers(HttpServletRequest request, DataBlox dataBlox, String cube, String dimension) throws DashboardException{
		return getHiddenMembersProxy(request, dataBlox, cube, dimension);
	}

	public void setDimenstionRoot(Hashtable dimRootHash, PresentBlox presentBlox)throws InvalidBloxPropertyValueException, ServerBloxException, ServerBloxMissingResourceException {

		// An empty hash leaves the DataBlox untouched rather than setting an empty dimension root.
		if (dimRootHash.size() == 0)
			return ;
		String dimenstionRoot = formatDimensionsForDimRootAndHide(dimRootHash);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "setDimenstionRoot", dimenstionRoot);
		if (dimenstionRoot != null && dimenstionRoot.trim().length() > 0)
			presentBlox.getDataBlox().setDimensionRoot(dimenstionRoot);
	}


	public Hashtable buildDimensionRootHash(HttpServletRequest request, String cube,
			String allDynamicRows, String allDynamicColumns,
			String allDynamicLayer, PresentBlox presentBlox)
			throws ServerBloxMissingResourceException, ServerBloxException, DashboardException {

		Hashtable dimRootHash = new Hashtable();
		// Null lists become empty, so concatenation never produces the text "null" as a dimension.
		if (allDynamicRows == null)
			allDynamicRows = "";
		if (allDynamicColumns == null)
			allDynamicColumns = "";
		if (allDynamicLayer == null)
			allDynamicLayer = "";
		String dimsList = allDynamicRows + "," + allDynamicColumns + "," + allDynamicLayer;

		// StringTokenizer skips empty tokens, so missing lists and doubled commas add nothing.
		// Example: rows "Region", columns null, layer "Time" give "Region,,Time", which yields the
		// tokens Region and Time.
		StringTokenizer tokenizer = new StringTokenizer(dimsList, ",");
		while(tokenizer.hasMoreTokens()) {
			String dimension = tokenizer.nextToken();

			//get dimension root for dynamically added dimensions.
			String[] dimRoots = getDimensionRootProxy(request, presentBlox.getDataBlox(), cube, dimension);
			if (dimRoots != null)
				dimRootHash.put("[" + cube + "].[" + dimension + "]", dimRoots);
		}
		return dimRootHash;
	}

	/**
	 * Build the MDX set expression (crossjoin of the dimensions) for the dimensions passed in
	 * @param dimRootHash
	 * @param tokenizer
	 * @return the MDX set expression
	 */
	public static String getQueryForDims(Hashtable dimRootHash, StringTokenizer tokenizer){
    	// Precondition: the tokenizer has at least one token, or nextElement throws; buildMDXQuery
    	// checks countTokens first.
    	String dimName = (String)tokenizer.nextElement();
    	String[] names =  (String[])dimRootHash.get(dimName);
    	String partialQuery = "{" + getSingleDimQueryPart(dimName, names) + "}";

    	while(tokenizer.hasMoreElements()){
    		dimName = (String)tokenizer.nextElement();
        	names = (String[])dimRootHash.get(dimName);
        	// Each extra dimension wraps the query built so far, so three dimensions nest as
        	// crossjoin(crossjoin({a},{b}),{c}). Example: [C].[A] with roots {"[x]","[y]"} and
        	// [C].[B] absent from the hash give
        	// crossjoin({([C].[A].[x]),([C].[A].[y])},{([C].[B])}).
        	partialQuery = "crossjoin(" + partialQuery + ",{" + getSingleDimQueryPart(dimName, names) + "})";
    	}
    	return partialQuery;
	}

		/**
		 * Iterate over the given member list and build the
		 * MDX query string.

		 * @param dimName is the dimension name
		 * @return the to be added to the mdx query
		 */
	public static String getSingleDimQueryPart(String dimName, String[] selectedDimValues){
			StringBuffer queryPart = new StringBuffer();
			 // With values, each member becomes a tuple "(dim.member)" and the tuples are
			 // comma-joined. An empty array yields an empty string.
			 if (selectedDimValues != null){
				 for (int j = 0; j < selectedDimValues.length; j++){
					 if(j > 0)
						 queryPart.append(",");
					 queryPart.append("(" + dimName + "." + selectedDimValues[j] + ")");
				 }
			 }else{
				 // Without values, the whole dimension is used as a single tuple.
				 queryPart.append("(" + dimName + ")");
			 }
			return queryPart.toString();
	}

	private static String formatDimensionsForDimRootAndHide(Hashtable dimRootHash){

		// Hashtable enumeration order is not insertion order, so the segments of the result appear
		// in hash order.
		Enumeration keys = dimRootHash.keys();
		StringBuffer dimenstionRoot = new StringBuffer();

		while(keys.hasMoreElements()){
			String dimKey = (String)keys.nextElement();
			// The text from the last "[" onward is the dimension part of the key, e.g. "[Region]"
			// from "[Cube].[Region]".
			String dimName = dimKey.substring(dimKey.lastIndexOf("["));

			//add [All ...] to all the dimensions besides [Measures]
			if (!dimName.equals("[Measures]") || dimName.equals("[CreationTime]") || dimName.equals("[TerminationTime]"))
				dimName = "[All " + dimName.substring(1);

			String[] dimRootValues = (String[])dimRootHash.get(dimKey);

			// Within a segment members are comma-separated, and each segment ends with ";".
			if (dimRootValues != null){
				dimenstionRoot.append(dimKey + ":");
				for (int j = 0; j < dimRootValues.length; j++){
					// Only "[Measures]" reaches this branch unchanged, so its values attach
					// directly to the key, e.g. "[Cube].[Measures]:[Cube].[Measures].[Count];".
					if ((dimName.equals("[Measures]")) && !(dimName.equals("[CreationTime]") || dimName.equals("[TerminationTime]"))){
						dimenstionRoot.append(dimKey + "." + dimRootValues[j]);
					}
					else {
						// Other dimensions pass through the All level. For example, key
						// "[Cube].[Region]" with {"[East]"} gives
						// "[Cube].[Region]:[Cube].[Region].[All Region].[East];".
						dimenstionRoot.append(dimKey + "." + dimName + "." + dimRootValues[j]);
					}

					if(j < dimRootValues.length - 1)
						 dimenstionRoot.append(",");
				}
				dimenstionRoot.append(";");
			}
		}

	 return dimenstionRoot.toString();

	}

	/**
	 * Turns a comma list of bare names into qualified names. For example, cube "Orders" and
	 * "Region,Time" give "[Orders].[Region],[Orders].[Time]". A null dimensions argument throws,
	 * so buildMDXQuery calls this only for non-empty lists.
	 */
	public static String formatSelectedDimensions(String cubeName, String dimensions){
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "formatSelectedDimensions(String cubeName = " + cubeName + ", String dimensions = " + dimensions + ")", "Method Started");
		String[] dimensionsArray = dimensions.split(",");
		StringBuffer formattedDimensions = new StringBuffer();
		for(int i=0; i < dimensionsArray.length; i++) {
			if (dimensionsArray[i]!= null && !dimensionsArray[i].equals("")){
				if(i > 0)
					formattedDimensions.append(",");
				formattedDimensions.append("[" + cubeName + "]." + "[" + dimensionsArray[i] + "]");
			}
		}
		String returnValue = formattedDimensions.toString();
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "formatSelectedDimensions(String cubeName = " + cubeName + ", String dimensions = " + dimensions + ")", "Method Ended, formattedDimensions = " + returnValue);
		return returnValue;
	}

    /**
	 * The following method handles removing the denied measure for a given user.
	 * @param request
	 * @param dataBlox
	 * @param cube
	 * @param selectedMeasures selected measures from UI
	 * @return the selected measures the user is allowed to see
	 * @throws DashboardException
	 */
	public String[] filterSelectedMeasures(HttpServletRequest request, DataBlox dataBlox, String cube, String[] selectedMeasures) throws DashboardException{

		// The allowed measures are the dimension root that the hook returns for the "Measures"
		// dimension of the cube.
		String[] measures = getDimensionRootProxy(request, dataBlox, cube, "Measures");
	    if (measures == null){
	    	// no measure restriction is defined, keep the selection as is
	    	return selectedMeasures;
	    }

	    // Works on a clone so that the hook's array stays unchanged while its brackets are
	    // stripped.
	    String[] actualMeasures = measures.clone();
	    for(int i=0; i < actualMeasures.length; i++){
	       	// Every bracket is removed, e.g. "[Count]" becomes "Count", so the entries compare
	       	// against the bare names that the UI sends.
	       	actualMeasures[i] = measures[i].replace("[", "");
	    	actualMeasures[i] = actualMeasures[i].replace("]", "");
	    }

	    ArrayList allowMeasures = new ArrayList();
	    List measureList = Arrays.asList(actualMeasures);
	    for(int j = 0; j < selectedMeasures.length; j++){
	    	// Exact, case-sensitive match. The selection order and any duplicates are kept, and
	    	// the result may be an empty array.
	    	if ( measureList.contains(selectedMeasures[j])){
	    			allowMeasures.add(selectedMeasures[j]);
	    	 }
	    }
	    selectedMeasures = new String[allowMeasures.size()];
	    allowMeasures.toArray(selectedMeasures);
		return selectedMeasures;
	}

	public void removeMenuActions(HttpServletRequest request, PresentBlox presentBlox) throws ServerBloxMissingResourceException, ServerBloxException, InvalidBloxPropertyValueException, DashboardException{
		// A null array leaves the PresentBlox as it is. Otherwise the entries are comma-joined,
		// e.g. {"a","b"} becomes "a,b", and an empty array sets "".
		String[] measureActionHashtable = removeMenuArrayProxy(request, presentBlox.getDataBlox());
		if(measureActionHashtable!= null){
			StringBuffer removeActionBuffer = new StringBuffer();
			for(int i =0; i < measureActionHashtable.length; i ++){
				if(i > 0)
					removeActionBuffer.append(",");
				removeActionBuffer.append(measureActionHashtable[i]);
			}
			presentBlox.setRemoveAction(removeActionBuffer.toString());
		}
	}

	public void removeButton(HttpServletRequest request, PresentBlox presentBlox) throws ServerBloxMissingResourceException, ServerBloxException, InvalidBloxPropertyValueException, DashboardException{
		String[] buttonArray = removeButtonArrayProxy(request, presentBlox.getDataBlox());
		if(buttonArray!= null){
			StringBuffer removeButtonBuffer = new StringBuffer();
			for(int i =0; i < buttonArray.length; i ++){
				if(i > 0)
					removeButtonBuffer.append(",");
				removeButtonBuffer.append(buttonArray[i]);
			}
			// Same joining as in removeMenuActions, applied to the toolbar of the PresentBlox
			// instead of its menu actions.
			presentBlox.getToolbarBlox().setRemoveButton(removeButtonBuffer.toString());
		}

	}

	/**
	 * Same tokenizing and keying as buildDimensionRootHash, but with the hook's hidden members.
	 * The formatted text goes to the DataBlox at once and is not returned.
	 */
	public void setHiddenMembers(HttpServletRequest request, String cube, String allDynamicRows, String allDynamicColumns, String allDynamicLayer,
								PresentBlox presentBlox)throws ServerBloxMissingResourceException, ServerBloxException, DashboardException {

		Hashtable hiddenMembersHash = new Hashtable();
		if (allDynamicRows == null)
			allDynamicRows = "";
		if (allDynamicColumns == null)
			allDynamicColumns = "";
		if (allDynamicLayer == null)
			allDynamicLayer = "";
		String dimsList = allDynamicRows + "," + allDynamicColumns + "," + allDynamicLayer;

		StringTokenizer tokenizer = new StringTokenizer(dimsList, ",");
		while(tokenizer.hasMoreTokens()) {
			String dimension = tokenizer.nextToken();

			//get hidden Members for dynamically added dimensions.
			String[] hiddenMembers = getHiddenMembersProxy(request, presentBlox.getDataBlox(), cube, dimension);
			if (hiddenMembers != null)
				hiddenMembersHash.put("[" + cube + "].[" + dimension + "]", hiddenMembers);
		}
		// No hidden members for any dimension means the DataBlox hidden-members setting is left
		// untouched.
		if (hiddenMembersHash.size() != 0){
			String hiddenMembers = formatDimensionsForDimRootAndHide(hiddenMembersHash);
			if (hiddenMembers != null && hiddenMembers.trim().length() > 0)
				presentBlox.getDataBlox().setHiddenMembers(hiddenMembers);
		}
	}

	/**
	 * Builds "SELECT cols ON COLUMNS , rows ON ROWS FROM [cube] WHERE (pages)". Each axis and the
	 * slicer appear only when their list is non-empty. Column and row dimensions take member sets
	 * from dimRootHash, while page dimensions appear as whole qualified names.
	 */
	public static String buildMDXQuery(Hashtable dimRootHash, String cubeName, String rowDims, String columnDims, String pageDims){

		String dynamicRowDimensions = "";
		String dynamicColumnDimensions = "";
		String dynamicLayerDimensions = "";

		if(rowDims != null && rowDims.length() > 0){
			dynamicRowDimensions = formatSelectedDimensions(cubeName, rowDims);
		}

		if(columnDims != null && columnDims.length() > 0){
			dynamicColumnDimensions = formatSelectedDimensions(cubeName, columnDims);
		}

		if(pageDims != null && pageDims.length() > 0){
			dynamicLayerDimensions = formatSelectedDimensions(cubeName, pageDims);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "buildMDXQuery(String cubeName = "  + cubeName + ", String columnDims = " + dynamicColumnDimensions +
				", String rowDims = " + dynamicRowDimensions + ", String pageDims = " + dynamicLayerDimensions + ")", "Method Started");

		String query = "SELECT ";
		StringTokenizer tokenizer;

		// Column axis, only when column dimensions are given
		if (dynamicColumnDimensions != null && !dynamicColumnDimensions.equals("")){
			tokenizer = new StringTokenizer(dynamicColumnDimensions, ",", false);
    		if(tokenizer.countTokens() > 0){
	    		String partialQuery = getQueryForDims(dimRootHash, tokenizer);
	    		query += partialQuery + " ON COLUMNS";
    		}
		}

		// Row axis, only when row dimensions are given
		if(dynamicRowDimensions != null && !dynamicRowDimensions.equals("")){
    		tokenizer = new StringTokenizer(dynamicRowDimensions, ",", false);
    		if(tokenizer.countTokens() > 0){
	    		String partialQuery = getQueryForDims(dimRootHash, tokenizer);
	    		// The comma separator is added only when a column axis was already appended;
	    		// otherwise the rows follow "SELECT " directly. With neither axis, the result is
	    		// "SELECT  FROM [cube]".
	    		query += (query.equals("SELECT ") ? "" : " , ") + partialQuery + " ON ROWS ";
	    	}
		}

		query += " FROM [" + cubeName + "]";

		// Slicer only when page dimensions are given, so no empty "WHERE ()" is produced
		if(dynamicLayerDimensions != null && !dynamicLayerDimensions.equals("")){
    		tokenizer = new StringTokenizer(dynamicLayerDimensions, ",", false);
    		String partialQueryWithSlicerMemDimPairs = null;
    		if(tokenizer.countTokens() > 0){
    			String dimName = (String)tokenizer.nextElement();
    			// Slicer dimensions are listed by name without member restriction. For example,
    			// pages "Time" in cube "Orders" append " WHERE ([Orders].[Time])".
    			partialQueryWithSlicerMemDimPairs = query + " WHERE (" + dimName;
		    	while(tokenizer.hasMoreElements()){
		    		dimName = (String)tokenizer.nextElement();
		    		partialQueryWithSlicerMemDimPairs += ", " + dimName;
		    	}
		    	query = partialQueryWithSlicerMemDimPairs + ")";
	    	}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASS_NAME, "buildMDXQuery(String cubeName = "  + cubeName + ", String columnDims = " + dynamicColumnDimensions +
				", String rowDims = " + dynamicRowDimensions + ", String pageDims = " + dynamicLayerDimensions + ")", "Method Ended , query = " + query);

		return query;
	}

	/**
	 * Same loader as in MonABXStartupServlet: an unknown class name surfaces as a
	 * NoClassDefFoundError carrying the original cause.
	 */
	static Class loadClass(String className) {
	    try {
	        try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError().initCause(e);
			}
	    }
	    catch (Throwable t) {
	        throw rethrow(t);
	    }
	}

	/**
	 * Throws its argument undeclared through the unchecked cast; the return type exists only for
	 * the throw rethrow(t) form.
	 */
	private static <T extends Throwable> RuntimeException  rethrow(Throwable t) throws T {
	    throw (T) t;
	}
}
