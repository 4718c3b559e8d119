/*
 * Handles clicks from the year-to-date and month-to-date buttons by replacing the contents of two
 * date models. A click is matched by component name. The start model gets a date chooser set to
 * the first day of the current year or month, and the end model gets one set to the current
 * moment. Dates are computed in the time zone and locale fixed at construction. Errors while
 * filling a model are printed and swallowed, so a matched click is still reported as handled.
 */
package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.DateChooser;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.event.ClickEvent;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.websphere.logging.WsLevel;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * MYTD button event handler
 */
public class MYTDEventHandler implements IEventHandler {
	public static final String	COPYRIGHT	= "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    private static Logger logger = Logger.getLogger(MYTDEventHandler.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.report_message"); //$NON-NLS-1$
    /**
     * Models owned by the caller; each handled click clears and refills them.
     */
    private BloxModel fromDateModel = null;
    private BloxModel toDateModel = null;
    private TimeZone timeZone;
    private Locale locale;
    
	public MYTDEventHandler(BloxModel fromDateModel, BloxModel toDateModel, String timeZone, Locale locale){
		this.fromDateModel = fromDateModel;
		this.toDateModel = toDateModel;
		// A null zone ID falls back to the default time zone of the running JVM.
		this.timeZone = timeZone!=null?TimeZone.getTimeZone(timeZone):TimeZone.getDefault();
		this.locale = locale;
	}
	
	/* (non-Javadoc)
	 * @see com.alphablox.blox.uimodel.core.event.IEventHandler#handleClickEvent(com.alphablox.blox.uimodel.core.event.ClickEvent)
	 */
	public boolean handleClickEvent(ClickEvent clickEvent) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.MYTDEventHandler", "handleClickEvent (ClickEvent clickEvent = " + clickEvent + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
        // These names match the ones given to the buttons in MYTDComponent; a click on any other
        // component falls through, and false is returned.
        if(clickEvent.getComponent().getName().equals("ytd_button_name")){ //$NON-NLS-1$
            if (logger.isLoggable(WsLevel.FINEST)) {
	            logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.MYTDEventHandler", "handleClickEvent (ClickEvent clickEvent = " + clickEvent + ")", "YTD Component fires event"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        	}
            // The start date is set before the end date, and each method builds its own Calendar,
            // so each one reads the current time separately.
            setFromYTD(fromDateModel);
            setToDate(toDateModel);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.MYTDEventHandler", "handleClickEvent (ClickEvent clickEvent = " + clickEvent + ")", "Method ended - return value = " + true); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }
            return true;
        }else if(clickEvent.getComponent().getName().equals("mtd_button_name")){ //$NON-NLS-1$
        	if (logger.isLoggable(WsLevel.FINEST)) {
	            logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.MYTDEventHandler", "handleClickEvent (ClickEvent clickEvent = " + clickEvent + ")", "MTD Component fires event"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        	}
            setFromMTD(fromDateModel);
            setToDate(toDateModel);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.MYTDEventHandler", "handleClickEvent (ClickEvent clickEvent = " + clickEvent + ")", "Method ended - return value = " + true); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }
            return true;
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.MYTDEventHandler", "handleClickEvent (ClickEvent clickEvent = " + clickEvent + ")", "Method ended - return value = " + false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
        return false;
	}

	private void setFromMTD(BloxModel fromDateModel) {
		 // getInstance starts at the current moment and only the day of month is reset, so the
		 // time of day is kept: day 17 at 14:30 becomes day 1 at 14:30 of the same month.
		 Calendar cal = Calendar.getInstance(timeZone, locale);
		 cal.set(Calendar.DATE, 1);
		 // The clear happens outside the try, so if adding the chooser fails, the model is left
		 // empty and the exception is only printed.
		 fromDateModel.clear();
		 try {
             fromDateModel.add(new DateChooser(cal.getTime(), 1));
             fromDateModel.changed();
         } catch (ModelException e) {
                 e.printStackTrace();
         }
         catch (Exception e){
                 e.printStackTrace();
         }
	}
	
	private void setToDate(BloxModel toDateModel){
		 // The end value is the current moment in the configured zone, not the end of a day.
		 Calendar cal = Calendar.getInstance(timeZone, locale);
		 toDateModel.clear();
		 try {
             toDateModel.add(new DateChooser(cal.getTime(), 1));
             toDateModel.changed();
         } catch (ModelException e) {
                 e.printStackTrace();
         }
         catch (Exception e){
                 e.printStackTrace();
         }
	}
	
	private void setFromYTD(BloxModel fromDateModel) {
		 Calendar cal = Calendar.getInstance(timeZone, locale);
		 // Calendar resolves competing fields by the one set last, so DAY_OF_YEAR decides. The
		 // result is the first day of the current year, keeping the current time of day.
		 cal.set(Calendar.MONTH, 0);
		 cal.set(Calendar.DAY_OF_YEAR, 1);
		 fromDateModel.clear();
		 try {
             fromDateModel.add(new DateChooser(cal.getTime(), 1));
             fromDateModel.changed();
         } catch (ModelException e) {
                 // As in the other setters, both catches only print, and the second one also
                 // absorbs any other runtime failure from the add or changed call.
                 e.printStackTrace();
         }
         catch (Exception e){
                 e.printStackTrace();
         }

	}
}
