/*
 * Handles the reply from a message box. On "yes" it asks the given PerController to delete its
 * selected rows and then to clear the select-all check box. A failure in that second step is
 * logged and not rethrown.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.alphablox.blox.uimodel.core.IMessageCallback;
import com.alphablox.blox.uimodel.core.MessageBox;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

class DeleteMessageCallback implements IMessageCallback{
	 private static Logger logger = Logger.getLogger(DeleteMessageCallback.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	 
	 PerController fController = null;
	 
	 public DeleteMessageCallback(PerController controller){
		 fController  = controller;
	 }
	 public boolean action(MessageBox messageBox, String action)
	 {
		// A null action throws NullPointerException here, and any reply other than "yes" does
		// nothing.
		if(action.equals("yes")){
			fController.deleteSelectedRows();
			try{
				fController.setSelectAllCheckBox(false);
			}
			catch(Exception e){
				if(logger.isLoggable(WsLevel.SEVERE)) 
					logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.scorecard.DeleteMessageCallback", "action(MessageBox messageBox = " + messageBox + ", String action = " +  action + ")", "Exception Occured", e);
			}
		}
		// Returns false for every reply, including "yes".
		return false;
	}
}
