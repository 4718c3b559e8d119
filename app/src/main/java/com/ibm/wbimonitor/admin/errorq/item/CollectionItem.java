/*
 * Holds the display attributes of one console collection entry and exposes them through the Struts
 * Tiles MenuItem getters and setters. The value string also packs up to three colon-separated
 * settings: column name, sort flag and translate flag. getColumnField, getIsSortable and
 * getTranslate each re-parse value on every call, so they always reflect the latest setValue.
 * value must be set before any of those three getters is called.
 */
package com.ibm.wbimonitor.admin.errorq.item;

import java.io.Serializable;
import java.util.StringTokenizer;

import org.apache.struts.tiles.beans.MenuItem;

public class CollectionItem extends com.ibm.ws.console.core.item.CollectionItem implements Serializable, MenuItem {
	
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
    
    private static final long serialVersionUID = -8946436198519947211L;
    /**
     * Serves both as the menu item value and as the packed "column:sort:translate" string, e.g.
     * "status:nosort:yes".
     */
    private String value;
    private String link;
    private String icon;
    private String tooltip;
    private String hoverText;
    private String _column;
    private String _sortable;
    private String _translate;
    private String statusServlet;
    
    
    public void setStatusServlet(String statustServlet) {
        this.statusServlet = statustServlet;
    }

    public String getStatusServlet() {
        return statusServlet;
    }
    /**
     * @see org.apache.struts.tiles.beans.MenuItem#setValue(java.lang.String)
     */
    public void setValue(String value) {
        this.value = value;
    }
    /**
     * @see org.apache.struts.tiles.beans.MenuItem#getValue()
     */
    public String getValue() {
        return value;
    }
    /**
     * @see org.apache.struts.tiles.beans.MenuItem#setLink(java.lang.String)
     */
    public void setLink(String link) {
        this.link = link;
    }
    /**
     * @see org.apache.struts.tiles.beans.MenuItem#getLink()
     */
    public String getLink() {
        return link;
    }
    /**
     * @see org.apache.struts.tiles.beans.MenuItem#setIcon(java.lang.String)
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }
    /**
     * @see org.apache.struts.tiles.beans.MenuItem#getIcon()
     */
    public String getIcon() {
        return icon;
    }
    /**
     * @see org.apache.struts.tiles.beans.MenuItem#setTooltip(java.lang.String)
     */
    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
    /**
     * @see org.apache.struts.tiles.beans.MenuItem#getTooltip()
     */
    public String getTooltip() {
        return tooltip;
    }
    /**
     * @see org.apache.struts.tiles.beans.MenuItem#setHoverText(java.lang.String)
     */
    public void setHoverText(String hoverText) {
        this.hoverText = hoverText;
    }
    /**
     * @see org.apache.struts.tiles.beans.MenuItem#getHoverText()
     */
    public String getHoverText() {
        return hoverText;
    }
    
    /**
     * Returns "true" if the column can be sorted or "false" if it cannot be
     */
    public String getIsSortable() {
        // Any second token other than "nosort" or "false" reports "true", and so does a missing
        // second token. Example: "status:nosort:yes" gives "false", while "status" alone gives
        // "true".
        parseValue();
        if (_sortable != null) {
            if ("nosort".equals(_sortable) || "false".equals(_sortable)) {
                return "false";
            }
        }
        return "true";
    }
    
    public boolean getTranslate() {
        // The match is exact and case-sensitive: only a third token of "yes" enables translation,
        // so "Yes" or a missing token gives false.
        parseValue();
        if (_translate != null && "yes".equals(_translate)) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns the column description parsed out of "value" attribute
     */
    public String getColumnField() {
        // For "status:nosort:yes" this returns "status". For a value with no colon, it returns the
        // whole value.
        parseValue();
        return _column;
        
    }
    
    /**
     * This method will parse the value field and assign the values into the appropriate fields.
     */
    protected void parseValue() {
        // StringTokenizer collapses consecutive delimiters. So "name::yes" yields only two tokens,
        // and "yes" lands in _sortable rather than _translate. A null value makes the
        // StringTokenizer constructor throw NullPointerException.
        String delimiter = ":";
        StringTokenizer tokenizer = new StringTokenizer(value, delimiter);
        // Reset first so a value with fewer tokens than the previous one does not leave stale sort
        // or translate settings behind.
        _column = _sortable = _translate = null;
        int idx = 0;
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            // Tokens after the third have no case and are ignored.
            switch(idx) {
            case 0:
                _column = token; 
                break;
            case 1:
                _sortable = token;
                break;
            case 2:
                _translate = token;
                break;
            }
            idx++;
        }
    }
}
