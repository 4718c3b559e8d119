/*
 * Stand-in for the admin console's base Struts action of a collection panel: searching, sorting
 * and paging the rows of the panel's collection form, maxRows rows a page.
 */
package com.ibm.ws.console.core.action;

import com.ibm.ws.console.core.ConfigFileHelper;
import com.ibm.ws.console.core.form.AbstractCollectionForm;

import java.util.List;

public abstract class GenericCollectionAction extends GenericAction {

    protected int maxRows = 20;

    /** Searches the form's rows, sorts the matches and shows rows lower to upper of them. */
    public void fillList(AbstractCollectionForm form, int lower, int upper) {
        List found = ConfigFileHelper.sort(ConfigFileHelper.search(form.getContents(), form.getSearchFilter(), form.getSearchPattern()),
                form.getColumn(), form.getOrder());
        form.setQueryResultList(found);
        form.setTotalRows(String.valueOf(form.getContents().size()));
        form.setFilteredRows(String.valueOf(found.size()));
        form.setLowerBound(lower);
        form.setUpperBound(Math.min(upper, found.size()));
        form.setSubsetList(ConfigFileHelper.filter(found, lower, upper));
    }

    /** Shows the next ("Next") or the previous page of rows. */
    public void scrollView(AbstractCollectionForm form, String direction) {
        List found = form.getQueryResultList();
        int lower = "Next".equals(direction) ? form.getLowerBound() + maxRows : form.getLowerBound() - maxRows;
        lower = Math.max(1, Math.min(lower, Math.max(found.size() - maxRows + 1, 1)));
        form.setLowerBound(lower);
        form.setUpperBound(Math.min(lower + maxRows - 1, found.size()));
        form.setPageNumber(String.valueOf((lower - 1) / maxRows + 1));
        form.setSubsetList(ConfigFileHelper.filter(found, lower, lower + maxRows - 1));
    }

    /** Shows the first page of the rows that match the form's search. */
    public void searchView(AbstractCollectionForm form) {
        form.setPageNumber("1");
        fillList(form, 1, maxRows);
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }
}
