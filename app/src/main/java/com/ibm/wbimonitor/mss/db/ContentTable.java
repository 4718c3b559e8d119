/*
 * Defines the two-column content table, keyed by item id, and exposes it as one instance built
 * when the class loads. init runs from the private constructor, so the schema-qualified name and
 * the column arrays are set before any SQL is generated.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;
import com.ibm.wbimonitor.util.ProfileUtil;

/**
 * 
 * Table holding the project interchange content of deployed items.
 *
 */
public class ContentTable extends AbstractTable<Content> implements Constants{
    public static final String COPYRIGHT = "Copyright Example Corporation 2008.";
    
    public static ContentTable instance = new ContentTable();
    
    public static final String ITEM_ID ="ITEM_ID";
    /**
     * These index constants must match the positions in columns set by init, since rows are read
     * and written by position.
     */
    public static final int I_ITEM_ID =0;
    
    public static final String CONTENT_PI ="PI";
    public static final int I_CONTENT_PI =1;
   
    @Override
    public void init() {
    	// Qualify the table name with the configured schema
    	String qualifier = ProfileUtil.getSchemaQualifier();
    	TABLE_NAME = qualifier + ".D2D_CONTENT";
    	
        columns = new String[] {ITEM_ID, CONTENT_PI};
        
        // ITEM_ID is both the only key and the first column, which is the layout
        // getUpdateStatement needs.
        keyColumns = new String[] {ITEM_ID};
        
        foreign_keys = new ForeignKey[] { new ForeignKey(ITEM_ID, "ID", this)}; 
    }
    
    private ContentTable(){
        init();
    }
    
    @Override
    public Content createRow() {
        return new Content(this);
    }  

}
