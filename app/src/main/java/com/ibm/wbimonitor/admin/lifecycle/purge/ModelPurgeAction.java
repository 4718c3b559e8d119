package com.ibm.wbimonitor.admin.lifecycle.purge;

import com.ibm.wbimonitor.admin.lifecycle.BAMAdminConsoleAction;
import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleResultsBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.console.core.ConfigFileHelper;

import java.util.logging.Logger;

import org.apache.struts.action.ActionForward;

/**
 * <p>Struts Action class for the model purge page of the UI.</p>
 * <p>The executeAction() method performs the specific actions depending on
 * the button selected (cancel or purge).</p>
 * <p>Depending on what the user has selected, the user will be forwarded
 * to the proper page or pane.</p>
 */
public class ModelPurgeAction extends BAMAdminConsoleAction
{
	/**
	 * copyright
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * wslogger
	 */
	private static Logger wslogger = Logger.getLogger(ModelPurgeAction.class
			.getName(), "com.ibm.ws.console.core.resources.ConsoleAppResources");

	/**
	 * Button code for the purge button
	 */
	protected static final int PURGE_BUTTON = 7;

	/**
	 * reference to the form for this Action class
	 */
	private ModelPurgeDetailForm purgeForm = null;

	/**
	 * Maps the submitted button to a code. Cancel is tested first, so a request carrying both
	 * parameters counts as cancel. If neither parameter is present, button is left as it was.
	 */
	protected void setActionParameters()
	{
		// The cast requires this action to be mapped to a ModelPurgeDetailForm. Any other form
		// type throws ClassCastException here.
		this.purgeForm = (ModelPurgeDetailForm) this.getActionForm();
		
		if (this.getRequest().getParameter("cancelAction") != null)
			{
				// cancel button code
				this.button = 2;
			}
		else if (this.getRequest().getParameter("purgeAction") != null)
			{
				this.button = PURGE_BUTTON;
			}
	} // setActionParameters

	/**
	 * Does the actual work.
	 *  
	 */
	protected void executeAction()
	{
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"executeAction()", "Entry");

		// The default branch covers any button code other than purge and cancel, including a
		// request that submitted neither parameter.
		switch (this.button)
			{
				case PURGE_BUTTON:
					// The purge runs for the model name held by the form, under the logged-on user
					// of this session. The returned bean may be null, and setResultsMessages
					// handles that case.
					LifecycleResultsBean uiBean = null;

					//TODO: verify the model name exists else message error
					uiBean = LifeCycleAdmin
							.getServicesMBean(getRequest())
							.purge(
									this.purgeForm.getModelName(),
									LifeCycleAdmin
											.getLogonUserID(this.getRequest()
													.getSession()));

					this.setResultsMessages(uiBean);

					break;

				case 2:
					if (wslogger.isLoggable(WsLevel.FINER))
						wslogger.logp(WsLevel.FINER, this.getClass().getName(),
								"executeAction()", "cancel Exit");

					break;

				default:
					//simply return (nothing to do)
					if (wslogger.isLoggable(WsLevel.FINER))
						wslogger.logp(WsLevel.FINER, this.getClass().getName(),
								"executeAction()",
								"default Exit");

					break;
			}

	} //executeAction

	/**
	 * Forwards user to appropriate page.
	 * 
	 * @return ActionForward object.
	 */
	protected ActionForward forwardToNextStep()
	{
		// Each forward name must exist in the Struts mapping. An unrecognised button code goes to
		// "default".
		switch (this.button)
			{
				case 2:
					return forwardToView("cancel");

				case PURGE_BUTTON:
					return forwardToView("purgeAction");

				default:
					return forwardToView("default");
			}

	} //forwardToNextStep

	/**
	 * Posts messages from the Purge step to the page. Success or failure of
	 * the overall Model Purge operation is added as an infolet on the page.
	 * 
	 * @param bean
	 *            the purge results, which may be null
	 */
	protected void setResultsMessages(LifecycleResultsBean bean)
	{
		final String METHOD_NAME = "setResultsMessages";

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					METHOD_NAME, "Entry");

		//Determine status of result via ResultsBean code.
		//If null, the service did not run!
		long resultCode = 99L;

		// With a null bean, 99 is kept. It matches none of 1, 0 or -1, so it is logged as UNKNOWN
		// and reported as a failure.
		if (bean != null)
			resultCode = bean.getResultCode();

		// 1 = success, 0 = warning, -1 = failure
		if (wslogger.isLoggable(WsLevel.FINEST))
			{
				if (resultCode == 1L)
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							METHOD_NAME, "Result code: " + resultCode + " = "
									+ "SUCCESS");
				else if (resultCode == 0L)
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							METHOD_NAME, "Result code: " + resultCode + " = "
									+ "WARNING");
				else if (resultCode == -1L)
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							METHOD_NAME, "Result code: " + resultCode + " = "
									+ "FAILURE");
				else
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							METHOD_NAME, "Result code: " + resultCode + " = "
									+ "UNKNOWN");
			}

		//update form with results
		ModelPurgeDetailForm form = this.getModelPurgeDetailForm();

		// Only success (1) and warning (0) disable the form. Any other code, including -1 and the
		// null-bean case, posts an error and leaves the disabled flag unchanged.
		if (resultCode == 1L)
			{
				LifeCycleAdmin.addInfoMessage(getRequest(),
						"mon.lc.info.purge.succeeded", null);
                // disable the purge step if it succeeds.
                form.setDisabled(true);
			}
		else if (resultCode == 0L)
			{
				LifeCycleAdmin.addInfoMessage(getRequest(),
						"mon.lc.info.purge.succeededWarning", null);
                // disable the purge step if it succeeds.
                form.setDisabled(true);
			}
		else
			LifeCycleAdmin.addErrorMessage(getRequest(),
					"mon.lc.error.purge.failed", null);

		//Add detailed information messages returned by the model service
		LifeCycleAdmin.addResultsMessages(getRequest(), bean);
		
		//put this form back into the session so it can be re-accessed by the controller.
		this.getRequest().getSession().setAttribute(
				ModelPurgeController.MODEL_PURGE_DETAIL_FORM_SESSION_KEY,
				form);

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					METHOD_NAME, "Exit");

	} // setResultsMessages


	/**
	 * Obtains the ModelPurgeDetailForm object from the session, or creates a new one
	 * if not found.
	 * 
	 * @return ModelPurgeDetailForm object
	 */
	public ModelPurgeDetailForm getModelPurgeDetailForm()
	{
		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"getModelPurgeDetailForm()", "Entry");

		// This uses the same session key as ModelPurgeController, so the action and the controller
		// work on one form instance per session.
		ModelPurgeDetailForm rc = (ModelPurgeDetailForm) this.getRequest()
				.getSession().getAttribute(
						ModelPurgeController.MODEL_PURGE_DETAIL_FORM_SESSION_KEY);

		if (rc == null)
			{
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger
							.logp(WsLevel.FINEST, this.getClass().getName(),
									"getModelPurgeDetailForm()",
									"ModelPurgeDetailForm not found in session, creating new form.");

				// A form created here is also registered with ConfigFileHelper, the same as in
				// ModelPurgeController.getDetailForm.
				rc = new ModelPurgeDetailForm();

				// store the new form in the session
				this.getRequest().getSession().setAttribute(
						ModelPurgeController.MODEL_PURGE_DETAIL_FORM_SESSION_KEY, rc);
					
				// register the form bean key with the session
				ConfigFileHelper.addFormBeanKey(
						this.getRequest().getSession(), ModelPurgeController.MODEL_PURGE_DETAIL_FORM_SESSION_KEY);
			}
		else
			{
				if (wslogger.isLoggable(WsLevel.FINEST))
					wslogger.logp(WsLevel.FINEST, this.getClass().getName(),
							"getModelPurgeDetailForm()",
							"ModelPurgeDetailForm found in session.");
			}

		if (wslogger.isLoggable(WsLevel.FINER))
			wslogger.logp(WsLevel.FINER, this.getClass().getName(),
					"getModelPurgeDetailForm()", "Exit");

		return rc;
	} // getModelPurgeDetailForm
} // ModelPurgeAction
