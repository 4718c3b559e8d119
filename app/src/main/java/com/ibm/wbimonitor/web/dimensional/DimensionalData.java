/*
 * Wraps the data blox behind a dimensional dashboard view, configured by a DimensionalConfigBean.
 * propagate reads the cube name and the page, row and column dimension lists from the bean's
 * settings. It then configures the given PresentBlox, builds a query through WBMABXPlugInUtil,
 * runs it on the present blox's data blox, and narrows the measures shown. isPageFilter checks a
 * display name against the selectable slicers of the data blox held here, and destruct deletes
 * that blox. Failures go to FFDC and the log and are rethrown, with errors other than
 * DashboardException wrapped in one.
 */
package com.ibm.wbimonitor.web.dimensional;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.data.mdb.Dimension;
import com.alphablox.blox.data.mdb.MDBMetaData;
import com.alphablox.blox.data.mdb.Member;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.ibm.wbimonitor.web.common.WBMABXPlugInUtil;
import com.ibm.wbimonitor.web.report.DashboardException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DimensionalData extends ComponentContainer implements DimensionalConstants  {

    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2010.";

    private static Logger logger = Logger.getLogger(DimensionalData.class.getName(), "com.ibm.wbimonitor.web.i18n.dimensional_message");

    /**
     * Set only by the constructor; getDataBlox, isPageFilter and destruct all act on this
     * instance.
     */
    private DataBlox dataBlox = null;

    private DimensionalConfigBean configBean = null;

    /**
     * Holds the query text from the last successful propagate call; it stays empty until then.
     */
    private String propagatedQuery = "";

    private static AdminBlox adminBlox = new AdminBlox();

    /**
     * Only stores the two references; nothing is checked here, so a null data blox makes destruct
     * a no-op and makes isPageFilter fail.
     */
    public DimensionalData(DimensionalConfigBean config, DataBlox dData) throws DashboardException{
        configBean = config;
        dataBlox = dData;
    }

    /**
     * Deletes the held data blox when there is one. Any failure is recorded in FFDC and logged at
     * SEVERE, then the same exception is rethrown unchanged.
     */
    public void destruct() throws Exception{
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Started");
        try{

            if(dataBlox!=null){

                if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, this.getClass().getName(), "destruct()", "destroying DataBlox = " + dataBlox.getBloxName());

                dataBlox.deleteBlox();
            }
        }
        catch(Exception e){
            FFDCFilter.processException(e, "com.ibm.wbimonitor.web.dimensional.DimensionalData.destruct", "102", this);
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, this.getClass().getName(), "destruct()", "CWMDC1000E", e);
            throw e;
        }
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, this.getClass().getName(), "destruct()", "Method Ended");
    }

    public DataBlox getDataBlox(){
        return dataBlox;
    }

    /**
     * Matches by display name, not unique name, against every selectable slicer dimension; the
     * loop does not stop early, so duplicates are harmless. A null displayName with at least one
     * slicer throws a NullPointerException, which the catch wraps as a DashboardException with key
     * exception.config.pageDimension.
     */
    public boolean isPageFilter(String displayName) throws DashboardException{
        boolean isPage = false;
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, this.getClass().getName(), "isPageFilter(String displayName = " + displayName + ")", "Method Started" );
        try{

            Dimension[] selectableSlicers = getDataBlox().getSelectableSlicerDimensions();

            if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, this.getClass().getName(), "isPageFilter()", "checking if " +  displayName + " is a page filter.");

            for(int i=0; i< selectableSlicers.length; i++){

                if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, this.getClass().getName(), "isPageFilter()", "slicer = " + selectableSlicers[i].getDisplayName() + " " + selectableSlicers[i].getUniqueName());

                if(displayName.equals(selectableSlicers[i].getDisplayName())){
                    isPage = true;
                }
            }

        }
        catch(Throwable e){
            FFDCFilter.processException(e, "com.ibm.wbimonitor.web.dimensional.DimensionalData.isPageFilter", "163", this);
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, this.getClass().getName(), "isPageFilter(String displayName = " + displayName + ")", "CWMDC1000E", e);
            // DashboardExceptions pass through as they are, so callers see their original message
            // key rather than the generic one.
            if(e instanceof DashboardException){
                throw (DashboardException)e;
            }
            else{
                throw new DashboardException("exception.config.pageDimension", e);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, this.getClass().getName(), "isPageFilter(String displayName = " + displayName + ")", "Method Ended - return value = " + isPage);

        return isPage;
    }

    /**
     * Returns true whenever it returns normally; every failure is thrown as a DashboardException
     * instead of yielding false.
     */
    public boolean propagate(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, PresentBlox presentBlox) throws DashboardException{
        boolean isPropagated = true;
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, this.getClass().getName(), "propagate(PresentBlox presentBlox = " + presentBlox + ")", "Method Started" );

        try{
            presentBlox.setChartFirst(true);
            presentBlox.getDataLayoutBlox().setVisible(false);
            // Settings are read by fixed keys; a missing key gives null, which is passed on as-is
            // to the plug-in helpers below.
            HashMap settings = configBean.getSettings();
            String cubeName = (String)settings.get("CubeNameKey");
            String pageDims = (String)settings.get("PageDimsKey");
            String rowDims = (String)settings.get("RowDimsKey");
            String columnDims = (String)settings.get("ColumnDimsKey");
                
            String formattedPageSlicers = "";

            // Only a non-empty page list is formatted; otherwise an empty string is set as the
            // slicer list.
            if(pageDims != null && pageDims.length() >0){
                formattedPageSlicers = formatSelectedDimensions(cubeName, pageDims);
            }

            if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, this.getClass().getName(), "propagate()", "setting slicers " + formattedPageSlicers);

            // This local shadows the dataBlox field, so the slicers, data source, query and result
            // set below apply to the present blox's own data blox, not the one held by this
            // object.
            DataBlox dataBlox = presentBlox.getDataBlox();
            dataBlox.setSelectableSlicerDimensions(formattedPageSlicers);


            // Removing menu actions and buttons from the view
            WBMABXPlugInUtil plugInUtil = WBMABXPlugInUtil.getInstance(httpServletRequest);
            plugInUtil.removeMenuActions(httpServletRequest, presentBlox);
            plugInUtil.removeButton(httpServletRequest, presentBlox);


            // Hiding members of the selected dimensions on the view
            plugInUtil.setHiddenMembers(httpServletRequest, cubeName, rowDims, columnDims, pageDims, presentBlox);
                
            // Building the dimension root members to be applied on the data blox
            Hashtable dimensionRootHash = plugInUtil.buildDimensionRootHash( httpServletRequest,cubeName,rowDims,columnDims, pageDims, presentBlox);
                
            plugInUtil.setDimenstionRoot(dimensionRootHash, presentBlox);

            propagatedQuery = WBMABXPlugInUtil.buildMDXQuery(dimensionRootHash, cubeName, rowDims, columnDims, pageDims);

            if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, this.getClass().getName(), "propagate()", "propagatedQuery = " + propagatedQuery);

            // The data source name is set before the query, and the result set is refreshed only
            // after both are in place.
            dataBlox.setDataSourceName("MONITOR_CUBE");

            dataBlox.setQuery(propagatedQuery);

            dataBlox.updateResultSet();

            // Notifies the present blox model after the result set is refreshed so the view picks
            // up the new data.
            presentBlox.getBloxModel().changed();

            // Reads the metadata of the data blox that was just queried; when it is null, the
            // measure selection step is skipped.
            MDBMetaData mdbmetaDataTmp = (MDBMetaData)presentBlox.getDataBlox().getMetaData();
            if(mdbmetaDataTmp != null) {
                Dimension dimensionTmp = null;
                dimensionTmp = mdbmetaDataTmp.resolveDimension("[" + cubeName + "].[Measures]"); //$NON-NLS-1$ //$NON-NLS-2$
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, DimensionalWebUtil.class.getName(), "generate()", "Resolved dimension is  " + dimensionTmp); //$NON-NLS-1$
                if (dimensionTmp != null) {
                    Member[] selectedMembers;
                    // Root values for the Measures dimension are expected as a String array of
                    // bracketed names such as "[Count]".
                    String[] values = (String[])dimensionRootHash.get("[" + cubeName + "].[Measures]");
                    if(values != null) {
                        // A member is kept when "[" + its display name + "]" is in the values. For
                        // example, with values {"[Count]","[Duration]"} and first-level members
                        // Count, Total, Duration, the selection is Count then Duration. The order
                        // follows the level's member order, not the values array.
                        ArrayList valuesAl = new ArrayList(Arrays.asList(values));
                        Member memberArr[] = dimensionTmp.getLevels()[0].getMembers();
                        ArrayList members = new ArrayList();
                        for(int index1=0; index1<memberArr.length; index1++) {
                            String memberUniqueName = "[" + memberArr[index1].getDisplayName() + "]";
                            if(valuesAl.contains(memberUniqueName)) {
                                members.add(memberArr[index1]);
                            }
                        }
                        selectedMembers = new Member[members.size()];
                        members.toArray(selectedMembers);
                    } else {
                        selectedMembers = (dimensionTmp.getLevels()[0]).getMembers();
                    }
                    presentBlox.getDataBlox().setSelectedMembers(selectedMembers);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, DimensionalWebUtil.class.getName(), "generate()", "Added Measures to the view"); //$NON-NLS-1$
                }
            }

            // Generates the query from the blox's current state only for FINEST logging, so it can
            // be compared with propagatedQuery.
            if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, this.getClass().getName(), "propagate()", "ABX generated query = " + presentBlox.getDataBlox().generateQuery());
        }
        catch(Throwable e){
            FFDCFilter.processException(e, "com.ibm.wbimonitor.web.dimensional.DimensionalData.propagate", "254", this);
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, this.getClass().getName(), "propagate(PresentBlox presentBlox = " + presentBlox + ")", "CWMDC1000E", e);
            // Resetting the flag has no effect on the result, because both branches below throw.
            isPropagated = false;
            if(e instanceof DashboardException){
                throw (DashboardException)e;
            }
            else{
                throw new DashboardException("exception.config.propagate", e);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, this.getClass().getName(), "propagate(PresentBlox presentBlox = " + presentBlox + ")", "Method Ended - return value = " + isPropagated );
        return isPropagated;
    }

    /**
     * Formats the comma separated dimension names as [cube].[dimension] entries.
     */
    private String formatSelectedDimensions(String cubeName, String selectedDims){
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, this.getClass().getName(), "formatSelectedDimensions(String cubeName = "
                + cubeName + ", String dimensions = " + selectedDims + ")", "Method Started" );
        String dimensionNames[] = selectedDims.split(",");
        StringBuffer queryString = new StringBuffer();

        for(int index=0; index< dimensionNames.length; index++) {
            if(dimensionNames[index] != null && !dimensionNames[index].equals("")) {
                // Adds a separator only after a first entry, so the result never starts or ends
                // with a comma.
                if(queryString.length()>0) {
                    queryString.append(",");
                }
                queryString.append("[").append(cubeName).append("].").append("[").append(dimensionNames[index]).append("]");
            }
        }

        String result = queryString.toString();

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, this.getClass().getName(), "formatSelectedDimensions(String cubeName = "
                + cubeName + ", String dimensions = " + selectedDims + ")", "Method Ended - return value = " + result );

        return result;
    }

    /**
     * Joins already-qualified dimension names into a query string. For columns "[C].[A],[C].[B]",
     * rows "[C].[R]" and no pages with cube "C", the result is "SELECT {([C].[A], [C].[B])} ON
     * COLUMNS, {([C].[R])} ON ROWS FROM [C]".
     */
    private String buildMDXQuery(String rowDimensions, String columnDimensions, String pageDimensions, String cubeName) {
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, this.getClass().getName(), "buildMDXQuery(String rowDims = "
                + rowDimensions + ", String columnDims = " + columnDimensions + ", String pageDims = " + pageDimensions + ", String cubeName = " + cubeName + ")", "Method Started" );

        if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, this.getClass().getName(), "buildMDXQuery()", "building query for rowDims = " +
                rowDimensions + " columnDims = " + columnDimensions + " pageDims = " + pageDimensions + " cubeName = " + cubeName );

        StringBuffer queryString = new StringBuffer("SELECT ");

        if((columnDimensions == null) || (columnDimensions.equals(""))) {
            // Nothing on columns
        }else {
            // Unlike split, StringTokenizer drops empty tokens, so ",," adds nothing; a string of
            // only commas yields zero tokens and no COLUMNS clause.
            StringTokenizer dimensionToks = new StringTokenizer(columnDimensions,",",false);
            int dimCount = dimensionToks.countTokens();
            if(dimCount>0) {
                // tempBuffer is the same buffer as queryString, not a copy, so these appends go
                // straight into the query.
                StringBuffer tempBuffer = queryString;
                tempBuffer.append("{(");
                tempBuffer.append((String)dimensionToks.nextElement());
                while(dimensionToks.hasMoreElements()) {
                    tempBuffer.append(", ");
                    tempBuffer.append((String)dimensionToks.nextElement());
                }
                tempBuffer.append(")} ");
                tempBuffer.append("ON COLUMNS");
            }
        }

        if((rowDimensions == null) || (rowDimensions.equals(""))) {
            // Nothing on rows
        } else {
            StringTokenizer dimensionToks = new StringTokenizer(rowDimensions,",",false);
            StringBuffer tempBuffer = null;
            int dimCount = dimensionToks.countTokens();
            if(dimCount>0) {
                tempBuffer = queryString;
                // The leading ", " separates this clause from the COLUMNS clause appended before
                // it.
                tempBuffer.append(", {(");
                tempBuffer.append((String)dimensionToks.nextElement());
                while(dimensionToks.hasMoreElements()) {
                    tempBuffer.append(", ");
                    tempBuffer.append((String)dimensionToks.nextElement());
                }
                tempBuffer.append(")} ");
                tempBuffer.append("ON ROWS");
            }
        }

        // The FROM clause is always added, even when neither axis produced a clause.
        queryString.append(" FROM ").append("[").append(cubeName).append("]");

        if((pageDimensions != null) && (!pageDimensions.equals(""))) {
            StringTokenizer dimensionToks = new StringTokenizer(pageDimensions,",",false);
            int dimCount = dimensionToks.countTokens();
            if(dimCount>0) {
                // Page dimensions become a WHERE tuple, for example "[C].[P1],[C].[P2]" gives "
                // WHERE ([C].[P1], [C].[P2])"; tokens are inserted without trimming.
                queryString.append(" WHERE (");
                queryString.append((String)dimensionToks.nextElement());
                while(dimensionToks.hasMoreElements()) {
                    queryString.append(", ");
                    queryString.append((String)dimensionToks.nextElement());
                }
                queryString.append(")");
            }
        }

        String query = queryString.toString();

        if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, this.getClass().getName(), "buildMDXQuery()", "query = " +
                queryString.toString() );

        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, this.getClass().getName(), "buildMDXQuery(String rowDims = "
                + rowDimensions + ", String columnDims = " + columnDimensions + ", String pageDims = " + pageDimensions + ", String cubeName = " + cubeName + ")", "Method Ended - return value = " + query );

        return query;
    }



}
