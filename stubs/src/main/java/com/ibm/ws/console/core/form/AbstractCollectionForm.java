/*
 * Stand-in for the admin console's base form of a collection panel: all rows, the rows the search
 * kept, the page of rows shown, the sort and search settings and the ids of the checked rows.
 */
package com.ibm.ws.console.core.form;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

public abstract class AbstractCollectionForm extends ActionForm {

    private List contents = new ArrayList();
    private List queryResultList = new ArrayList();
    private List subsetList = new ArrayList();
    private String[] selectedObjectIds;
    private String column = "";
    private String order = "";
    private String searchFilter = "";
    private String searchPattern = "";
    private String contextId;
    private String resourceUri;
    private String pageNumber = "1";
    private String totalRows = "0";
    private String filteredRows = "0";
    private int lowerBound = 1;
    private int upperBound;
    private String perspective;
    private String contextType;

    public void add(Object row) {
        contents.add(row);
    }

    public void clear() {
        contents.clear();
    }

    public List getContents() {
        return contents;
    }

    public List getQueryResultList() {
        return queryResultList;
    }

    public void setQueryResultList(List queryResultList) {
        this.queryResultList = queryResultList;
    }

    public void setSubsetList(List subsetList) {
        this.subsetList = subsetList;
    }

    public String[] getSelectedObjectIds() {
        return selectedObjectIds;
    }

    public void setSelectedObjectIds(String[] selectedObjectIds) {
        this.selectedObjectIds = selectedObjectIds;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getSearchFilter() {
        return searchFilter;
    }

    public void setSearchFilter(String searchFilter) {
        this.searchFilter = searchFilter;
    }

    public void setSearchPattern(String searchPattern) {
        this.searchPattern = searchPattern;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public String getOrder() {
        return order;
    }

    public String getSearchPattern() {
        return searchPattern;
    }

    /** The page of rows shown, from 1. */
    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    /** The count of all rows, as shown. */
    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    /** The count of the rows the search kept, as shown. */
    public String getFilteredRows() {
        return filteredRows;
    }

    public void setFilteredRows(String filteredRows) {
        this.filteredRows = filteredRows;
    }

    /** The first row shown, from 1. */
    public int getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(int lowerBound) {
        this.lowerBound = lowerBound;
    }

    /** The last row shown. */
    public int getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(int upperBound) {
        this.upperBound = upperBound;
    }

    public String getPerspective() {
        return perspective;
    }

    public void setPerspective(String perspective) {
        this.perspective = perspective;
    }

    public String getContextType() {
        return contextType;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public List getSubsetList() {
        return subsetList;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    private String sfname;
    private String parentUri;
    private String parentRefId;

    /** Name of the parent's property that holds the listed objects. */
    public void setSfname(String sfname) {
        this.sfname = sfname;
    }

    public void setParentUri(String parentUri) {
        this.parentUri = parentUri;
    }

    public void setParentRefId(String parentRefId) {
        this.parentRefId = parentRefId;
    }

    public void setContents(List contents) {
        this.contents = contents;
    }
}
