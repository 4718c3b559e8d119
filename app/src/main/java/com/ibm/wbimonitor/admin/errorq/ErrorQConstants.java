/*
 * Shared constants for the error queue console. They cover session and request attribute names,
 * breadcrumb page keys, numeric action codes, request parameter names, status strings and browser
 * names. ErrorQAdmin reads MODEL_KEY and VERSION_NUMBER from the session and returns the browser
 * names. ErrorQBreadCrumbHandler reads BREADCRUMB_KEY, REF_ID, MODEL_NAME, VERSION_NAME and the
 * three collection keys.
 */
package com.ibm.wbimonitor.admin.errorq;

/**
 * Constants.
 *
 */
public final class ErrorQConstants {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	// Model Key
	public static final String MODEL_KEY = "modelKey";
	
	// Model Name
	public static final String MODEL_NAME = "modelName";
	
	// Version Number
	public static final String VERSION_NUMBER = "versionNumber";
	
	//	Version Name
	public static final String VERSION_NAME = "versionName";
	
	// Line break after the model version name
	public static final String LINE_BREAK_AFTER_MODEL_VERSION_NAME = "lineBreakAfter";
	
	// Unrecoverable event selected
	public static final String UNRECOVERABLE_EVENT_SELECTED = "UnrecoverableEventSelected";
	
	/**
	 * Request attribute holding a page key; ErrorQBreadCrumbHandler changes the title only when
	 * the value equals one of the three collection keys below.
	 */
	public static final String BREADCRUMB_KEY = "mon.eq.breadcrumb.key";
    public static final String EQ_INSTANCE_COLLECTION = "mon.eq.failed.instances.collection";
    public static final String EQ_EVENTS_COLLECTION = "mon.eq.failed.events.collection";
    public static final String DQ_EVENTS_COLLECTION = "mon.eq.dead.events.collection";
	
	// Actions
	public static final int UNKNOWN_ACTION = 0;
	/**
	 * Action codes 0 through 17 are all distinct, with paging, sort and search taking 14 to 17
	 * after the detail and table actions. Any new code must avoid reusing a value.
	 */
	public static final int NEXT_PAGE = 14;
	public static final int PREVIOUS_PAGE = 15;
	public static final int SORT = 16;
	public static final int SEARCH = 17;
	public static final int UNRECOVERABLE_EVENT_DETAIL_ACTION = 1;
	public static final int FAILED_EVENT_DETAIL_ACTION = 2;
	public static final int INSTANCE_TABLE_LINK_ACTION = 3;
	public static final int UNRECOVERABLE_EVENTS_TABLE_LINK_ACTION = 4;
	public static final int FAILED_EVENTS_TABLE_LINK_ACTION = 5;
	public static final int DELETE_ACTION = 6;
	public static final int RESUME_PROCESSING_ACTION = 7;
	public static final int RESUBMIT_ACTION = 8;
	public static final int MOVE_UP_ACTION = 9;
	public static final int MOVE_DOWN_ACTION = 10;
	public static final int IMPORT_REPLACE_ACTION = 11;
	public static final int EXPORT_ACTION = 12;
	public static final int IMPORT_NEW_EVENT_ACTION = 13;
	
	public static final String FILTER_VIEW_STR = "searchAction";
	public static final String FILTER_VIEW_SEARCH_STR = "searchFilter";
	public static final String FILTER_VIEW_PATTERN_STR = "searchPattern";
	public static final String PAGING_VISIBLE_ROWS = "paging.visibleRows";
	public static final String SORT_VIEW_STR = "SortAction";
	public static final String PREVIOUS_PAGE_STR = "previousAction";
	public static final String NEXT_PAGE_STR = "nextAction";
	/**
	 * Session attribute holding a '^'-separated reference whose third token is the instance id
	 * used for the failed-events breadcrumb title.
	 */
	public static final String REF_ID = "RefId";
	
	/**
	 * mapStatusToLocalizedString compares against SubStatus values rather than these strings, so
	 * editing them does not change that mapping.
	 */
	public static final String BATCH_FAILED = "SOME SUCCESS BUT BATCH FAILED";
	public static final String NA =	"NA";
	public static final String RESUBMITTED = "RESUBMITTED";
	public static final String SUCCESS = "SUCCESS";
	public static final String BATCH_UNPROCESSED = "UNPROCESSED, BATCH FAILED"; 
	public static final String FAILED = "FAILED"; 
	public static final String PARTIAL = "PARTIAL"; 
	
	/**
	 * getBrowser returns one of these two values. It returns BROWSER_IE when the User-Agent header
	 * is absent or unmatched, and BROWSER_FIREFOX for both Gecko and Opera agents.
	 */
	public static final String BROWSER_FIREFOX = "FireFox";
	public static final String BROWSER_IE = "Internet Explorer";
}
