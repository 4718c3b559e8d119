/*
 * Holds the state of the action binding list for one situation event: its id plus display values
 * such as name, title and agent type, on top of what GenericCollectionForm provides.
 */
package com.ibm.wbimonitor.actionmgr.admin;

/**
 * This form holds the list of action bindings of a situation event. Extends 
 * <class>GenericCollectionForm</class> and adds the situation event id and
 * a few display properties.
 */

public class ActionBindingCollectionForm extends GenericCollectionForm {
    
    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2004, 2006.";
    
    private String name ;
    /**
     * Starts as an empty array rather than null. Because it is transient, default Java
     * serialization of the form skips it, and a deserialized form holds null here.
     */
    private transient String[] selectedItems = new String[0];
    
    private int agentType;
    
    private String templateCollectionAction = "";
    private String title;
    
    /**
     * Empty until set; the collection action passes it to the catalog as the situation event whose
     * bindings are deleted.
     */
    private String seId = "";
    
    public String getName(){
        return name;
    }
    
    public String[] getSelectedItems(){
        return selectedItems;
    }
    
    public String getTemplateCollectionAction(){
        return templateCollectionAction; 
    }
    
    public int getAgentType() {
        return agentType;
    }
    
    public String getTitle() {
        return title;
    }
        
    public void setName(String name){
        this.name = name;
    }
    
    public void setSelectedItems(String[] selectedItems){
        this.selectedItems = selectedItems;
    }
    
    public void setTemplateCollectionAction(String templateCollectionAction){
        this.templateCollectionAction = templateCollectionAction;
    }
    
    public void setAgentType(int agentType) {
        this.agentType = agentType;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getSeId() {
        return seId;
    }
    
    public void setSeId(String seId) {
        this.seId = seId;
    }    
}
