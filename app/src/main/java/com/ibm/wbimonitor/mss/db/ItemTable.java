/*
 * Describes the item table: its schema-qualified name, column order and id key, and its metadata,
 * content and progress child tables, all set once when the singleton is built. Rows come back as
 * ItemRow objects. Each row read through getRow or getRows also loads its properties, which costs
 * one extra query per row. Two finders select items by state, with or without an application
 * filter.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;
import com.ibm.wbimonitor.mss.util.FileUtil;
import com.ibm.wbimonitor.util.ProfileUtil;

import java.sql.Connection;
import java.util.List;

public class ItemTable extends AbstractTable<ItemRow> implements Constants {
    public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
    
    public static ItemTable instance = new ItemTable ();
  
    /**
     * Each I_ index must equal its column's position in the columns array set in init, because
     * rows store values by position.
     */
    public static final String ITEM_ID        = "ID";     public static final int    I_ITEM_ID         = 0;
    public static final String ITEM_STATE     = "STATE";  public static final int    I_ITEM_STATE      = 1;
    public static final String ITEM_LEVEL     = "ITEM_LEVEL";  public static final int    I_ITEM_LEVEL      = 2;
    public static final String ITEM_MODULE_NAME  = "MODULE_NAME";  public static final int    I_ITEM_MODULE_NAME = 3;
    public static final String ITEM_APP_NAME  = "APPLICATION_NAME";  public static final int  I_ITEM_APP_NAME = 4;
    public static final String ITEM_VERSION   = "VERSION";  public static final int    I_ITEM_VERSION     = 5;
    static final String ITEM_NEW_APP_NAME     = "NEW_APP_NAME";  public static final int    I_ITEM_NEW_APP_NAME = 6;
    
    protected void init() {
        FileUtil.debug( " ItemTable.init: start");
        
        String schema = ProfileUtil.getSchemaQualifier();
        
        TABLE_NAME = schema + ".D2D_ITEM";
        columns = new String[] {ITEM_ID, ITEM_STATE, ITEM_LEVEL,
                ITEM_MODULE_NAME, ITEM_APP_NAME,ITEM_VERSION,ITEM_NEW_APP_NAME
                };
        // The id key is the first column, as GenericRow.update expects key columns to come first.
        keyColumns = new String[] {ITEM_ID};
        childTables.add(MetaDataTable.instance);
        childTables.add(ContentTable.instance);
        childTables.add(ProgressTable.instance);
    }
    
    private ItemTable(){
        init();
    }

    public ItemRow createRow() {
        return new ItemRow(this);
    }
    
    public ItemRow getRow(Object[] keys, Connection con) {
        FileUtil.debug( " ItemTable.getRow: start");
        
        ItemRow it = super.getRow(keys, con);
        if (it!=null) {
            FileUtil.debug( " ItemTable.getRow: item NOT null");
            it.loadProperties(con);
        }
        
        return it;
    }
    
    public List<ItemRow> getRows(Object[] values, String[] columns, Connection con) {
        FileUtil.debug( " ItemTable.getRowS: start");
        
        List<ItemRow> ret = super.getRows(values, columns, con);
        for (ItemRow row : ret) { 
            row.loadProperties(con);
        }
        return ret;
    }
    
    /**
     * Parameter values follow the condition's order: the app name first, then one value per state.
     * For app A and states {X, Y}, vals is {A, X, Y}, matched against APPLICATION_NAME = ? AND
     * STATE NOT IN with 2 values.
     */
    public List<ItemRow> getItemNotInStatesForApp(String appName, String[] states, Connection con) {
        assert states!=null;
        Object[] vals = new Object[states.length+1];
        vals[0] = appName;
        
        for (int i = 1; i<=states.length; i++) {
            vals[i] = states[i-1];
        }
        Condition cond = new Condition(ITEM_APP_NAME, Condition.Operator.equal);
        cond.addCondition(Condition.ConditionOperator.and, new Condition(ITEM_STATE, Condition.Operator.not_in, states.length));
        
        List<ItemRow> items = getRows(vals, cond, con);

        return (items);
    }
    
    /**
     * Copies the states into the parameter array for a STATE IN condition with one value per
     * state.
     */
    public List<ItemRow> getItemsInStates(String[] states, Connection con) {
        assert states!=null;
        Object[] vals = new Object[states.length];
        
        for (int i = 0; i<states.length; i++) {
            vals[i] = states[i];
        }
        return getRows(vals, new Condition(ITEM_STATE,Condition.Operator.in,states.length), con);
    }
}
