/*
 * Models one item row, with typed accessors over the item table's columns plus a list of MetaData
 * property rows tied to the item's id. loadProperties reads the properties, and setProperties
 * replaces them and marks them changed. save(DBConnector) then writes the item and commits. It
 * rewrites the properties in a new transaction by deleting the stored ones and saving each row in
 * the list. updateState changes the state only if the stored state and level still match this
 * object.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.helper.DBConnector;
import com.ibm.wbimonitor.mss.impl.Constants;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ItemRow extends GenericRow implements Constants {
    public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
    private List<MetaData> myProperties;
    private boolean propertyChanged = false;
    
    ItemRow(AbstractTable it) {
        super(it);
        // Starts empty so getProperties has a list before any load.
        myProperties = new ArrayList<MetaData>(0);
    }
    
    public String getId() {
        return (String)get(ItemTable.I_ITEM_ID);
    }
    public void setId(String id) {
        set(ItemTable.I_ITEM_ID,id);
    }
    
    public String getState() {
        return (String)get(ItemTable.I_ITEM_STATE);
    }
    public void setState(String state) {
        set(ItemTable.I_ITEM_STATE,state);
    }
    
    public int getLevel() {
        // Unboxes the stored Integer, so a row whose level was never set throws
        // NullPointerException.
        return ((Integer)get(ItemTable.I_ITEM_LEVEL)).intValue();
    }
    public void setLevel(int level) {
        set(ItemTable.I_ITEM_LEVEL,level);
    }
    
    public String getModuleName() {
        return (String)get(ItemTable.I_ITEM_MODULE_NAME);
    }
    public void setModuleName(String moduleName) {
        set(ItemTable.I_ITEM_MODULE_NAME,moduleName);
    }
    
    public String getAppName() {
        return (String)get(ItemTable.I_ITEM_APP_NAME);
    }
    public void setAppName(String appName) {
        set(ItemTable.I_ITEM_APP_NAME,appName);
    }

    public String getVersion() {
        return (String)get(ItemTable.I_ITEM_VERSION);
    }
    public void setVersion(String version) {
        set(ItemTable.I_ITEM_VERSION,version);
    }
    
    public String getNewAppName() {
        return (String)get(ItemTable.I_ITEM_NEW_APP_NAME);
    }
    public void setNewAppName(String appName) {
        set(ItemTable.I_ITEM_NEW_APP_NAME,appName);
    }
    
    public List<MetaData> getProperties () {
        assert myProperties!=null;
        return myProperties;
    }
    
    public void loadProperties(Connection con ) {
        myProperties = AbstractTable.getRowsFromDb(MetaDataTable.instance, getId(), "ITEM_ID",con);
    }

    public void setProperties (List<MetaData> props) {
        myProperties = props;
        propertyChanged = true;
    }
    
    /**
     * Builds a property row for this item, with the item id as column 0; the row is neither added
     * to the list nor saved.
     */
    public MetaData createProperty(String name, String value) {
        MetaData md = MetaDataTable.instance.createRow();
        md.set(0, getId());
        md.setName(name);
        md.setValueg(value);
        return md;
    }
    
    private static final String UPDATE_STATE = 
        "UPDATE "+ItemTable.instance.TABLE_NAME + ' ' +
        "SET " + ItemTable.ITEM_STATE + " = ? " + 
        "WHERE " + ItemTable.ITEM_ID + " = ? AND " +
        ItemTable.ITEM_STATE + " = ? AND " +
        ItemTable.ITEM_LEVEL + " = ?";
        
    
    /**
     * A conditional update: the where clause repeats the id, state and level held here, so nothing
     * is updated if another writer changed the row. Only a count of 1 moves the local state. For
     * example, if the local state is A but the stored state is already B, the count is 0 and the
     * local state stays A.
     */
    public int updateState(String state, Connection con) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = con.prepareStatement(UPDATE_STATE);
            stmt.setString(1, state);
            stmt.setString(2, getId());
            stmt.setString(3, getState());
            stmt.setInt(4, getLevel());
            int updateCount = stmt.executeUpdate();
            if (updateCount==1) {
                setState(state);
            }
            return updateCount;
        } catch (SQLException sqle) {
            throw new RuntimeException(sqle);
        } finally {
            close(rs);
            close(stmt);
        }
        
    }

    
    public int save(DBConnector con) {
        int ret = super.save(con.getConnection());
        // The item write is committed first. The property writes run in a fresh transaction that
        // this method does not commit itself.
        if (propertyChanged) {
            con.commit();
            con.beginTA();
            Connection c = con.getConnection();
            MetaDataTable.instance.remove(new Object[]{getId()},
                    new String[]{"ITEM_ID"}, c, true);
            for (MetaData md : myProperties) {
                md.save(c);
            }
            propertyChanged = false;
        }
        return ret;
    }
    
    /**
     * Properties are deep-copied through each MetaData clone, so the copy's list can change
     * without touching this one.
     */
    public Object clone() {
        ItemRow ret = (ItemRow)super.clone();
        ret.propertyChanged = propertyChanged;
        
        if (myProperties!=null) {
            ret.myProperties = new ArrayList<MetaData>();
        
            for (MetaData md :myProperties ) {
                ret.myProperties.add((MetaData)md.clone());
            }
        }
        return ret;
    }
}
