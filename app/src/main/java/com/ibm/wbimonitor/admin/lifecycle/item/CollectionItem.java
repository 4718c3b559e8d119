/*
 * Stores a menu item's display properties and packs three settings into its value, separated by
 * ':': the column field, a sortable flag and a translate flag. Each derived getter re-parses the
 * value on every call, so it always reflects the latest setValue. The value must be non-null
 * before those getters are called, because the tokenizer is built from it.
 */
package com.ibm.wbimonitor.admin.lifecycle.item;

import java.io.Serializable;
import java.util.StringTokenizer;

import org.apache.struts.tiles.beans.MenuItem;

/**
 * MenuItem bean whose value also carries the column field, the sortable flag
 * and the translate flag, separated by ':'.
 */

public class CollectionItem implements Serializable, MenuItem {

    private static final long serialVersionUID = -8946436198519947211L;
    private String value;
    private String link;
    private String icon;
    private String tooltip;
    private String hoverText;
    private String _column;
    private String _sortable;
    private String _translate;
    
    private String statusServlet;
    public void setStatusServlet(String s) {statusServlet = s;}
    public String getStatusServlet() {return statusServlet;}

    public void setValue(String value) {this.value = value;}
    public String getValue() {return value;}
    public void setLink(String link) {this.link = link;}
    public String getLink() {return this.link;}
    public void setIcon(String icon) {
        this.icon = icon;}
    public String getIcon() {return this.icon;}
    public void setTooltip(String tooltip) {this.tooltip = tooltip;}
    public String getTooltip() {return this.tooltip;}
    public void setHoverText(String hoverText) {this.hoverText = hoverText;}
    public String getHoverText() {return this.hoverText;}

    /**
     * An item is sortable unless the second part is exactly "nosort" or "false"; for example,
     * "name:nosort" gives "false", while "name" gives "true".
     */
    public String getIsSortable() {
        parseValue();
        if (_sortable == null ||
            !(_sortable.equals("nosort") || _sortable.equals("false"))) {
            return "true";
        }
        return "false";
    }    

    /**
     * Only a third part equal to "yes" enables translation.
     */
    public boolean getTranslate() {
        parseValue();
        if (_translate != null && _translate.equals("yes")) {
            return true;
        } else {
            return false;
        }
    }

    public String getColumnField() {
        parseValue();
        return _column;
    }
    
    protected void parseValue() {
        // The tokenizer skips empty parts, so "a::yes" reads "yes" as the sortable part.
        StringTokenizer tok = new StringTokenizer(value, ":");
        // Resetting first makes parts missing from a shorter value read as null instead of keeping
        // earlier results.
        _column = _sortable = _translate = null;
        String t;
        int i = 0;
        while (tok.hasMoreTokens()) {
            t = tok.nextToken();
            switch(i) {
            // Parts after the third are ignored.
            default: break;
            case 0:  _column = t; break;
            case 1:  _sortable = t; break;
            case 2:  _translate = t; break;
            }
            i++;
        }
    }
}
