package com.ibm.wbimonitor.dashboard.client.export.actuals;

/**
 * Holds the export actuals selection: the selected OM id
 * and the from/to date range.
 */
public class ExportActualsConfigBean {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM " +
            "5724-M24 " + "(c) Copyright IBM Corp. 2005. All rights reserved.  " +
            "US Government Users Restricted Rights - Use, duplication or disclosure " +
            "restricted by GSA ADP Schedule Contract with IBM Corp.";


     /**
     * selected OM id
     */
    private long fSelectedOMId = -1;
    
    /**
     * selected from date
     */
    private long fSelectedFromDate = -1;

    /**
     * selected toDate
     */
    private long fSelectedToDate = -1;

    /**
     * default constructor.
     */
    public ExportActualsConfigBean() {
    }

    /**
     * constructor with initial settings
     * @param inOMId - id of the OM instance to be selected initially
     * @param inFromDate - fromDate value
     * @param inToDate - toDate value
     */
    public ExportActualsConfigBean(long inOMId, 
                                   long inFromDate, long inToDate) {
        // Stores the values as given. No check is made that from precedes to, and the dates keep
        // whatever unit the caller used.
        fSelectedOMId = inOMId;
        fSelectedFromDate = inFromDate;
        fSelectedToDate = inToDate;
    }

    /**
     * @return the selectedOMId value
     */
    public long getOMId() {
        // Returns -1 until a value is set through the constructor or setOMId.
        return fSelectedOMId;
    }

    /**
     * @return the selectedFromDate value
     */
    public long getFromDate() {
        return fSelectedFromDate;
    }

    /**
     * @return the selectedToDate value
     */
    public long getToDate() {
        return fSelectedToDate;
    }

     /**
     * sets the selected OM ID
     */
    public void setOMId(long inOMOd) {
        // The portlet sets only the OM id when a tree node is picked. The from and to dates keep
        // their earlier values, which is -1 for a new bean.
        fSelectedOMId = inOMOd;
    }

    /**
     * sets  the selected from Date
     */
    public void setFromDate(long inFromDate) {
        fSelectedFromDate = inFromDate;
    }

    /**
     * sets  the selected to Date
     */
    public void setToDate(long inToDate) {
        fSelectedToDate = inToDate;
    }

}
