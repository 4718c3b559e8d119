/*
 * Builds one date picker for either the start or the end of an export range, plus two text edits
 * that mirror the picked date as numbers. The constructor fills only the fields for the side named
 * by calendarType. The create methods then add those components to whichever container is passed
 * in, matched by the container's model name. When the user picks a new date, an inner controller
 * rewrites both edits and marks them changed. Callers must construct the object before calling
 * either create method.
 */
package com.ibm.wbimonitor.dashboard.client.export.actuals;

import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.core.CalendarAdapter;
import com.alphablox.blox.uimodel.core.Controller;
import com.alphablox.blox.uimodel.core.DateChooser;
import com.alphablox.blox.uimodel.core.DateFormatAdapter;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.event.ContentsChangedEvent;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * This is the view for the Date chooser panel. This class constructs the From and To Datechooser components.
 */

public class ExportDateChooser{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * Each side has three components: a chooser, an edit holding the full millisecond value, and
     * an edit holding that value with its last five digits dropped. An instance sets only one
     * side, so the other side's three fields stay null.
     */
    private Edit fToCalendarEdit;
    private Edit fToEdit;
    private DateChooser fToDateChooser;
    private Edit fFromCalendarEdit;
    private Edit fFromEdit;
    private DateChooser fFromDateChooser;

    
    // Logger
    private static Logger fLogger = Logger.getLogger(
            ExportDateChooser.class.getName(),
            "com.ibm.wbimonitor.dashboard.client.i18n.exportactuals_message"
            );
    
    /** Constructor. **/
    public ExportDateChooser(Locale locale, String calendarType)
            throws DashboardException {
        // Log method entry
        if( fLogger.isLoggable( WsLevel.FINER ) ) {
        	fLogger.logp( WsLevel.FINER, ExportDateChooser.class.getName(),
                    "ExportDateChooser(Locale locale, String calendarType)", "Method Started" ); 
        }
        // Holds the chooser's millisecond value as decimal text; the shorter calendar edit value
        // is cut from it.
        String formattedDate;
        try 
        {
            // The calendar and date format are built for the caller's locale, so the chooser shows
            // dates in that locale's long style.
            Calendar calendar = new GregorianCalendar(locale);
            CalendarAdapter calAdapter = new CalendarAdapter(calendar);
            // In ICU, -1 is DateFormat.NONE, so this format shows only the date, with no time
            // part.
            DateFormat df = calendar.getDateTimeFormat(DateFormat.LONG, -1,locale);
            DateFormatAdapter dfAdapter = new DateFormatAdapter(df);
            // The match ignores case, so "FromDate" also selects this branch. A type other than
            // "fromDate" or "toDate" builds nothing, and no error is raised.
            if(calendarType.equalsIgnoreCase("fromDate"))
            {
            	// The chooser starts on the current date and time.
            	fFromDateChooser=DateChooser.getInstanceWithDateLocale(new Date(),calAdapter,dfAdapter, locale);
           
            	fFromDateChooser.setName("fromFormattedDate");
            	fFromDateChooser.setWidth(150);

            	// The controller is what keeps the two edits in step with later date picks.
            	fFromDateChooser.setController(new FromDateChooserEventHandler());
            	// Right-to-left locales get a mirrored layout.
            	if (DashboardUtil.isRtl(locale)) {
            		fFromDateChooser.setBidiDirection(DateChooser.RTL);
            		fFromDateChooser.setDirection(2);
            	}
            	formattedDate = String.valueOf(fFromDateChooser.getMilliseconds());
            	
            	// Dropping the last five characters is integer division by 100000. For example,
            	// 1136073600000 becomes "11360736".
            	String calendarEditText=((formattedDate.subSequence(0,formattedDate.length() - 5)).toString());
            	fFromCalendarEdit = new Edit ("fromCalendarEdit", calendarEditText);
            	fFromEdit = new Edit ("fromEdit", String.valueOf(fFromDateChooser.getMilliseconds()));
               
              	
            }
            if(calendarType.equalsIgnoreCase("toDate"))
            {
            	 fToDateChooser= DateChooser.getInstanceWithDateLocale(new Date(),calAdapter,dfAdapter,  locale);
                 fToDateChooser.setName("toformattedDate");
                 fToDateChooser.setWidth(150);
                 fToDateChooser.setController(new ToDateChooserEventHandler());
                 if (DashboardUtil.isRtl(locale)) {
     	            fToDateChooser.setBidiDirection(DateChooser.RTL);
     	            fToDateChooser.setDirection(2);
     	          }
                 formattedDate = String.valueOf(fToDateChooser.getMilliseconds());
                 
                 String calendarEditText=((formattedDate.subSequence(0,formattedDate.length() - 5)).toString());
                 
                fToCalendarEdit = new Edit ("toCalendarEdit", calendarEditText);
                fToEdit = new Edit ("toEdit", String.valueOf(fToDateChooser.getMilliseconds()));
            	
            }
           
            }
        catch (Throwable t)
        {
        	// pass the buck up to the calling code
        	FFDCFilter.processException(t,"com.ibm.wbimonitor.dashboard.client.export.actuals.ExportDateChooser.ExportDateChooser","124",this);
        	// Every failure, including runtime errors, leaves here as a DashboardException. One
        	// that is already a DashboardException is rethrown as it is; anything else is wrapped
        	// with the message key as its cause.
        	if (t instanceof DashboardException) {
        		throw (DashboardException) t;
        	} else {
        		throw new DashboardException("exception.exportActual.view.setup",t);
        	}
        }

        // Log method exit
        if( fLogger.isLoggable( WsLevel.FINER ) ) {
        	fLogger.logp( WsLevel.FINER, ExportDateChooser.class.getName(),
                    "ExportDateChooser(Locale locale, String calendarType)", "Method Ended" ); 
        }
	}
    
    /**
     * Adds the chooser only when the container's model name is "fromDateContainer" or
     * "toDateContainer", ignoring case. Any other container is left unchanged. The matching side
     * must have been built by the constructor.
     */
    public void createDateChooser(ContainerBlox container) throws Exception 
    
    {
      if( fLogger.isLoggable( WsLevel.FINER ) ) {
    	  	fLogger.logp( WsLevel.FINER, ExportDateChooser.class.getName(),
                  "createDateChooser(ContainerBlox container)", "Method Started" ); 
      }
     
     if(container.getBloxModel().getName().equalsIgnoreCase("fromDateContainer"))
     {
  	   container.getBloxModel().add(fFromDateChooser);
     }
     
    if( container.getBloxModel().getName().equalsIgnoreCase("toDateContainer"))
    {
  	   container.getBloxModel().add(fToDateChooser);
    }
    
   if( fLogger.isLoggable( WsLevel.FINER ) ) {
       	fLogger.logp( WsLevel.FINER, ExportDateChooser.class.getName(),
                "createDateChooser(ContainerBlox container)", "Method Ended" ); 
   }	  
}
    
    /**
     * Each of the four container names gets exactly one edit. The two "hidden" names take the
     * shortened values and the two "DateEdit" names take the full millisecond values. Other names
     * add nothing.
     */
    public void createCalendarHiddenEdit(ContainerBlox container) throws ModelException, ServerBloxException
    {
    	if( fLogger.isLoggable( WsLevel.FINER ) ) {
	        fLogger.logp( WsLevel.FINER, ExportDateChooser.class.getName(),
	                "createCalendarHiddenEdit(ContainerBlox container)", "Method Started" ); 
    	}
    	
        if(container.getBloxModel().getName().equalsIgnoreCase("fromHiddenEditContainer"))
        {
        	container.getBloxModel().add(fFromCalendarEdit);
      	}
        
       if( container.getBloxModel().getName().equalsIgnoreCase("toHiddenEditContainer"))
       {
           	container.getBloxModel().add(fToCalendarEdit);
       }
       
       if(container.getBloxModel().getName().equalsIgnoreCase("fromDateEditContainer"))
       {
        	container.getBloxModel().add(fFromEdit);
      	}
        
       if( container.getBloxModel().getName().equalsIgnoreCase("toDateEditContainer"))
       {
           	container.getBloxModel().add(fToEdit);
       }
       
       if( fLogger.isLoggable( WsLevel.FINER ) ) {
          	fLogger.logp( WsLevel.FINER, ExportDateChooser.class.getName(),
                    "createCalendarHiddenEdit(ContainerBlox container)", "Method Ended" ); 
      }	 
    }

    /**
     * Fires on the from chooser's content changes and reads the chooser's current value. It is
     * only ever attached to a from-side chooser, so its fields are set.
     */
    public class FromDateChooserEventHandler extends Controller{
        
        /** handle ContentsChangedEvent**/
        public boolean handleContentsChangedEvent(ContentsChangedEvent event) throws ModelException
        {
       	 	  	// The same five-digit truncation as in the constructor keeps both edits consistent
       	 	  	// with the first value they got.
       	 	  	String formattedDate1 = String.valueOf(fFromDateChooser.getMilliseconds());
	          	String calendarEditText1=((formattedDate1.subSequence(0,formattedDate1.length() - 5)).toString());
	        	fFromEdit.setValue(formattedDate1);
	          	// changed() follows each setValue so that the new value is flagged as modified in
	          	// the model.
	          	fFromEdit.changed();
	          	fFromCalendarEdit.setValue(calendarEditText1);
	          	fFromCalendarEdit.changed();
	           
	           return false;  
      
   	   }

    }
    
    /**
     * The to-side twin of the from handler; it updates only the to-side edits.
     */
    public class ToDateChooserEventHandler extends Controller{
	    
	    /** handle ContentsChangedEvent**/
	    public boolean handleContentsChangedEvent(ContentsChangedEvent event) throws ModelException
	    {
		 // Recomputes both values from the to chooser, the same way the constructor first derived
		 // them.
		 String formattedDate1 =String.valueOf(fToDateChooser.getMilliseconds());			  					
		 String calendarEditText1=((formattedDate1.subSequence(0,formattedDate1.length() - 5)).toString());
		 fToEdit.setValue(formattedDate1);
		 fToEdit.changed();
		 fToCalendarEdit.setValue(calendarEditText1);
		 fToCalendarEdit.changed();	           
		 	return false;
      
    }

    }
    
}
