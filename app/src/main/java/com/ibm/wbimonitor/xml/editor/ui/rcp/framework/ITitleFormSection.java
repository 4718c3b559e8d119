package com.ibm.wbimonitor.xml.editor.ui.rcp.framework;

/**
 * Contract for a titled form section: title and description, the expandable flag with setters, and
 * dispose.
 */
public interface ITitleFormSection {
    public static final String COPYRIGHT = "(C) Copyright Example Software 2006, 2007."; //$NON-NLS-1$
    
    /**
     * Gets the section title.
     * 
     * @return The section title
     */
    public String getTitle();

    /**
     * Gets the section description.
     * 
     * @return The section description
     */
    public String getDescription();

    /**
     * Whether the section is expandable.
     * 
     * @return True if the section is expandable
     */
    public boolean isExpandable();

    /**
     * Sets the title of the section.
     * 
     * @param title The section title
     */
    public void setTitle(String title);

    /**
     * Sets the description of the section.
     * 
     * @param description The section description
     */
    public void setDescription(String description);

    /**
     * Sets whether the section is expandable.
     * 
     * @param newExpandable Is expandable
     */
    public void setExpandable(boolean newExpandable);

    public void dispose();
}
