/*
 * A progress row for one item, holding a percentage, a message text, an error code and an ordered
 * list of child Message rows. lastCommitedMsg splits that list into a stored prefix and an unsaved
 * tail, and save writes only the tail, in a second transaction begun after the row is committed.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.helper.DBConnector;
import com.ibm.wbimonitor.mss.impl.Constants;
import com.ibm.wbimonitor.mss.util.FileUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

public class Progress extends GenericRow implements Constants
{

	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";
	
	List<Message> myMessages;

	int lastCommitedMsg = 0;
	
	public Progress(AbstractTable table)
	{
		super(table);
		myMessages = new ArrayList<Message>(0);
	}
	
	public String getId() {
		return (String) get(ProgressTable.I_ITEM_ID);
	}
	public void setId(String id) {
		set(ProgressTable.I_ITEM_ID, id);
	}
	
	public int getProgress() {
		Integer val = (Integer) get(ProgressTable.I_PROGRESS_PROGRESS);
		if( val == null ) return 0;
		else return val.intValue();
	}
	public void setProgress(int progress) {
		set(ProgressTable.I_PROGRESS_PROGRESS, progress);
	}
	public String getProgressMsg() {
		return (String) get(ProgressTable.I_PROGRESS_MSG);
	}
	public void setProgressMsg(String msg) {
		set(ProgressTable.I_PROGRESS_MSG, msg);
	}
	public String getErrorCode() {
		return (String) get(ProgressTable.I_PROGRESS_ERROR_CODE);
	}
	public void setErrorCode(String code) {
		set(ProgressTable.I_PROGRESS_ERROR_CODE, code);
	}
	public List<Message> getMessages() 
	{
		assert myMessages != null;
		return myMessages;
	}

	void loadMessages(Connection con)
	{
		// Marks every loaded message as stored, so a later save does not insert them again.
		myMessages = AbstractTable.getRowsFromDb(MessageTable.instance, getId(), "ITEM_ID", con);
		lastCommitedMsg = myMessages.size();
	}
	
	public void appendMessage(Message msg)
	{
		assert myMessages != null;
		myMessages.add(msg);
	}
	
	/**
	 * The connector must be ACTIVE, because getConnection throws in any other state; when new
	 * messages exist, it is left ACTIVE in a new transaction that the caller must still end. Only
	 * the row save's count is returned.
	 */
	public int save(final DBConnector connector)
	{
		FileUtil.debug("CS??? Progress.save: b4 getConn");
		Connection con = connector.getConnection();
		FileUtil.debug("CS??? Progress.save: b4 super.save");
		int result =  super.save(con);
		FileUtil.debug("CS??? Progress.save: aft super.save");
		if( myMessages != null && myMessages.size() > lastCommitedMsg ) 
		{
			// commit the row, then save the new messages in a new transaction
			FileUtil.debug("CS??? Progress.save: b4 commit" );
			// Commit moves the connector to COMMITTED, where beginTA is allowed, and
			// AutoCommitDBConnector and DefaultDBConnector both close their connection on commit,
			// hence the fresh getConnection.
			connector.commit();
			FileUtil.debug("CS??? Progress.save: b4 beginTA" );
			connector.beginTA();
			con = connector.getConnection();

			FileUtil.debug("CS??? Progress.save: b4 msg loop" );
			for( int i = lastCommitedMsg; i < myMessages.size(); i++)
			{
				Message msg =  myMessages.get(i);
				// Seq is the list index: with 3 loaded and 2 appended messages, the new ones get 3
				// and 4.
				msg.setSeq(i);
				FileUtil.debug("CS??? Progress.save: b4 msg.save, text="+msg.getDescription());
				msg.save(con);
				FileUtil.debug("CS??? Progress.save: aft msg.save");
			}
			lastCommitedMsg = myMessages.size();
		}
		return result;
	}


	/**
	 * The message is not added to the list; pass it to appendMessage so that save writes it.
	 */
	public Message createMessage()
	{
		Message msg = MessageTable.instance.createRow();
		msg.setId(getId());
		return msg;
	}
	
	public Object clone() 
	{
		Progress progress = (Progress) super.clone();
		progress.lastCommitedMsg = this.lastCommitedMsg;
		if( myMessages != null ) {
			progress.myMessages = new ArrayList<Message>();
			for( Message m : myMessages )
			{
				progress.myMessages.add((Message)m.clone()); 
				
			}
		}
		
		return progress;
	}
}
