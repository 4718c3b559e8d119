package com.ibm.wbimonitor.web.report;

import java.util.Calendar;

/**
 * Builds the MDX row-axis set for a date range: one member per year, with month and day members
 * added at finer resolution, optionally crossjoined with a breakdown attribute.
 */
public class RowAxis {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2010.";
    /**
     * Defines the time dimension for the row axis. 
     */
    private  String fTimeDimension;
    
    public String getBreakdownAttr() {
		return fBreakdownAttr;
	}

	public String getTimeDimension() {
		return fTimeDimension;
	}

	/**
     * Attribute for the breakdown dimension 
     */
    private  String fBreakdownAttr;
    
    private long fFrom;
    
    private long fTo;
    
    /**
     * Resolution of the row axis: "daily" or "monthly"; any other value yields years only
     */
    private  String fFrequency;
    private String months[];
    private String [] timeDimensionRoot;

    /**Creates an instance with the specified time dimension for day, month, or year resolution */
    public RowAxis(String timeDimension, long from, long to, String frequency)
    {
        setTimeDimension(timeDimension);
        setFromDate(from);
        setToDate(to);
        setFrequency(frequency);
    }
     
    /**
     * Creates an instance with the specified time dimension at the day, month, or year resolution and
     * with the breakdown attribute.  
     * 
     * @param timeDimension
     * @param breakdownAttr
     */
    
    public RowAxis(String timeDimension, String breakdownAttr, long from, long to, String frequency)
    {
    	this(timeDimension,from,to,frequency);
    	setBreakdownAttr(breakdownAttr);
    }
    
    public RowAxis(String timeDimension, String breakdownAttr, long from, long to, String frequency, String[] monthNames)
    {
    	setTimeDimension(timeDimension);
        setFromDate(from);
        setToDate(to);
        setFrequency(frequency);
        setBreakdownAttr(breakdownAttr);
        setMonthNames(monthNames);
    }
      
    public RowAxis(String timeDimension, long from, long to, String frequency, String[] monthNames)
    {
        setTimeDimension(timeDimension);
        setFromDate(from);
        setToDate(to);
        setFrequency(frequency);
        setMonthNames(monthNames);
    }
    
    private void setMonthNames(String [] mNames) {
    	months = mNames;
    }
    
    /**
     * monthIndex is 1-based, so 1 returns the first entry. Only the constructors taking monthNames
     * fill this array, and "monthly" and "daily" generation call it.
     */
    public String getMonthName(int monthIndex) {
    	return months[monthIndex-1];
    }
    
    public void setBreakdownAttr(String attr) {
    	fBreakdownAttr = attr;
    }
    
    public void setTimeDimension(String timeDimension) {
    	fTimeDimension = timeDimension;
    }
    
    
   /**
     * Generates the row axis mdx string for the given dimension date range
     * using the selected resolution
     */
    public String generate() {
    	String tmp = generateTimeDimension();
		String mdx =  tmp;
		
		// A null breakdown or the literal "none" returns the time set without a crossjoin.
		if ( fBreakdownAttr!=null && !fBreakdownAttr.equals("none") )
		{
			mdx = "crossjoin ( " + tmp +"," + fBreakdownAttr + " ) ";
		}
		return mdx;
		
	}
	

    private String generateTimeDimension() {
    	// Calendar.getInstance uses the default time zone, so the year, month and day taken from
    	// fFrom and fTo follow the JVM's zone.
    	Calendar calFrom = Calendar.getInstance();
    	Calendar calTo = Calendar.getInstance();
    	
    	calFrom.setTimeInMillis(fFrom);
    	calTo.setTimeInMillis(fTo);   	
    	
		// Calendar.MONTH is 0-based; adding 1 matches getMonthName and the 1..12 month loops.
		int startingMonth = calFrom.get(Calendar.MONTH)+1;
		int startingYear = calFrom.get(Calendar.YEAR);
		int staringDay = calFrom.get(Calendar.DAY_OF_MONTH);
		
		int endingMonth = calTo.get(Calendar.MONTH)+1;
		int endingYear = calTo.get(Calendar.YEAR);
		int endingDay = calTo.get(Calendar.DAY_OF_MONTH);
		
		
		boolean adjustStartMonth = false;
		// The start day applies only to the first month expanded and is reset to 1 once that month
		// is done. For example, daily from 30 Jan to 2 Mar of one year gives Jan 30-31, every day
		// of Feb, then Mar 1-2.
		int tmpDay = staringDay;
		
		String mdxDM = "";
		/**
		 * Walk the years from the 'from' year to the 'to' year. At month or day
		 * resolution every year but the last is expanded from the current start
		 * month to December; the last year runs up to the ending month (and day).
		 */
		for ( int j=startingYear; j<=endingYear; j++ )
		{
			int year = j;
			String tmpDM = "[" + year + "]";
			if (levelStartsWith(tmpDM)) {
				mdxDM += "[" + fTimeDimension + "]" + "."+tmpDM;
			}
			// fFrequency must be non-null here. For "yearly" over 2008 to 2009 with dimension T,
			// the result is {[T].[2008],[T].[2009]}. With "monthly" from Nov 2008 to Jan 2009, it
			// is {[T].[2008],[T].[2008].[Nov],[T].[2008].[Dec],[T].[2009],[T].[2009].[Jan]}.
			if ( (fFrequency.equals("monthly")||fFrequency.equals("daily") ||
					 j!=endingYear) && mdxDM.trim().length()>0 ) {
				mdxDM+=",";
			}
			// month and day members of the current year
			if ( fFrequency.equals("monthly")||fFrequency.equals("daily") )
			{
				if ( j==endingYear )
				{
					for ( int i=startingMonth; i<=endingMonth;i++)
					{
						int monthIndex = i;
						String monthName = getMonthName(i); 
						String tmpStr = "[" + year + "]" + "."+"[" + monthName + "]";
						if (levelStartsWith(tmpStr)) {
							mdxDM += "[" + fTimeDimension + "]" + "."+tmpStr;
						}
						// The non-empty check keeps a comma from leading the set when earlier
						// members were filtered out.
						if ( (fFrequency.equals("daily") || i!=endingMonth) && mdxDM.trim().length()>0 ) {
							mdxDM+=",";
						}
						if ( fFrequency.equals("daily"))
						{
							if ( i==endingMonth)
							{
								for ( int k=tmpDay; k<=endingDay; k++ )
								{
									mdxDM += "[" + fTimeDimension + "]" + "."+"[" + year + "]" + "."+ "[" + monthName + "]" + "." + "[" + k + "]";
									if ( k!=endingDay && mdxDM.trim().length()>0 ) {
									 mdxDM+=",";
									}
								}
							}
							else
							{
								int lastDayOfMonth = ReportUtil.lastDayInMonth(monthIndex, year);

								for ( int k=tmpDay; k<=lastDayOfMonth; k++ )
								{
									// create the day path
									tmpStr = "[" + year + "]" + "."+"[" + monthName + "]" + "." + "[" + k + "]";
									if (levelStartsWith(tmpStr)) {
									mdxDM += "[" + fTimeDimension + "]" + "."+tmpStr; 
									}
									if ( k!=lastDayOfMonth && mdxDM.trim().length()>0 )
										mdxDM+=",";
								}
								
								tmpDay = 1;
							}

							if ( i!=endingMonth && mdxDM.trim().length()>0 ) {
								mdxDM+=",";
							}

						}
					}
				}
				else
				{
					for ( int i=startingMonth; i<=12;i++)
					{
						int monthIndex = i;
						String monthToken = getMonthName(i);
						
						monthToken = "[" + monthToken + "]";

						mdxDM += "[" + fTimeDimension + "]" + "."+"[" + year + "]" + "." + monthToken;
						
						if ( (fFrequency.equals("daily") || i!=12) && mdxDM.trim().length()>0) {
							mdxDM+=",";
						}

						if ( fFrequency.equals("daily"))
						{
							int lastDayOfMonth = ReportUtil.lastDayInMonth(monthIndex, year);
							
							for ( int k=tmpDay;k<=lastDayOfMonth;k++)
							{
								tmpDM = "[" + year + "]" + "."+ monthToken + "." + "[" + k + "]";
								mdxDM += "[" + fTimeDimension + "]" + "."+tmpDM;
								if ( k!=lastDayOfMonth && mdxDM.trim().length()>0 ) {
									mdxDM+=",";
								}
							}
							tmpDay = 1;
							if ( i!=12 && mdxDM.trim().length()>0 ) {
								mdxDM+=",";
							}

						}
					}
					
					adjustStartMonth = true;
				}

				if (j!=endingYear && mdxDM.trim().length()>0) {
					mdxDM+=",";
				}

				if ( adjustStartMonth )
				{
					// Every year after the first starts at January.
					startingMonth = 1;
					adjustStartMonth = false;
				}
			}
        	
     }
		
		// The braces make an MDX set. An end year before the start year yields "{}".
		mdxDM = "{" + mdxDM + "}";
		return mdxDM;
	}
    
   
    /**
     * A null or empty root accepts every member. Otherwise the member must equal one entry
     * or lie beneath it, that is, start with it.
     */
    private boolean levelStartsWith(String level) {
    	if (timeDimensionRoot == null || timeDimensionRoot.length ==0)
    		return true;
    	
    	for (int i = 0; i < timeDimensionRoot.length; i ++) {
    		if ( level.startsWith(timeDimensionRoot[i]))
    			return true;
    	}
    	return false;
    }
    /**
     * @return the fFrequency
     */
    public String getFrequency() {
        return fFrequency;
    }

    /**
     * @return the fFrom
     */
    public long getFromDate() {
        return fFrom;
    }

    /**
     * @return the fTo
     */
    public long getToDate() {
        return fTo;
    }

    /**
     * @param frequency the Frequency to set
     */
    public void setFrequency(String frequency) {
        fFrequency = frequency;
    }

    /**
     * @param from the start date
     */
    public void setFromDate(long from) {
        fFrom = from;
    }

    /**
     * @param to the End Date
     */
    public void setToDate(long to) {
        fTo = to;
    }
    
    public void setDimensionRoot(String[] dimensions) {
    	timeDimensionRoot = dimensions;
    }
    
}
