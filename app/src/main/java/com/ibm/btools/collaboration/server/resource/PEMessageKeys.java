/*
 * Holds the string keys that name entries of translatable user-interface text: labels, tab and
 * section titles, button captions, column headings, dialog instructions and error messages. No
 * lookup happens here. Other code passes one of these keys to whatever reads the resource property
 * file and gets back the text. Every member is a String field of an interface, so each is
 * implicitly public, static and final, and is a compile-time constant that the Java compiler
 * copies into each class that reads it. Changing a value therefore means rebuilding those readers
 * too. Many constants share one key value, so the pairs below resolve to identical text.
 */
package com.ibm.btools.collaboration.server.resource;

/**
 * Because the members are interface constants, a class can implement this interface to use the
 * names unqualified, or refer to them as PEMessageKeys.NAME. Either way the compiler inlines the
 * string, so no instance and no class loading of the interface is needed at run time.
 */
public interface PEMessageKeys
{

	/**
	 * This constant is the copyright string.
	 */
	static final String COPYRIGHT = "(c) Copyright Example Corp 2005.";
	/**
	 * This constant represents the name of the resource property file.
	 */
	static final String RESOURCE_PROPERTY_FILE = "resources.gui";

	/**
	 * From here through EXPORT_AS_A_RECORD_LIST the keys run as COL plus five digits plus S,
	 * numbered 00001 to 00072 in declaration order with no gaps. For example, ATTACHMENT_TAB_TITLE
	 * is 00001, ALL_COMMENTS_VIEW_HEADER is 00020 and RETURN_TO_COMMENT is 00069. A key added to
	 * this run must take an unused number or it will show another constant's text.
	 */
	static final String ATTACHMENT_TAB_TITLE = "COL00001S";
	static final String ATTACHMENT_ERROR = "COL00002S";
	static final String DELETE_ATTACHMENT_ERROR = "COL00003S";
	static final String DELETE_ATT_MSG_CONFIRMATION = "COL00004S";	
	static final String ADD_ATTACHMENT_BUTTON = "COL00005S";
	static final String DELETE_ATTACHMENT = "COL00006S";
	static final String ATT_TABLE_NAME = "COL00007S";
	static final String ATT_TABLE_SIZE = "COL00008S";
	static final String ATT_TABLE_DATE = "COL00009S";
	static final String ATT_TABLE_AUTHOR = "COL00010S";
	static final String BACK_BUTTON = "COL00011S";
	static final String ROOT_BUTTON = "COL00012S";
	static final String ADD_URL_BUTTON = "COL00013S";
	static final String PRIORITY = "COL00014S";
	static final String STATUS = "COL00015S";
	static final String ADD_COMMENT = "COL00016S";
	static final String ADD_RESPONSE = "COL00017S";
	static final String REMOVE_TREE_HIR = "COL00018S";
	static final String VIEW_SUB_ELM_COMMENTS = "COL00019S";
	/**
	 * The comment-view keys that follow share the COL000 range with the attachment keys above. The
	 * key strings alone do not mark which screen uses them; only the constant name suggests it.
	 */
	static final String ALL_COMMENTS_VIEW_HEADER = "COL00020S";
	static final String SUBMIT = "COL00021S";
	static final String CANCEL = "COL00022S";
	static final String RESPONSE_ON = "COL00023S";
	static final String TOPIC = "COL00024S";
	static final String RESPONSE_BODY = "COL00025S";
	static final String COMMENT_BODY = "COL00026S";
	static final String CORRECTIVE_ACTION_REQUEST = "COL00027S";
	static final String INFORMATION_REQUEST = "COL00028S";
	static final String NEW_SUGGESTION = "COL00029S";
	static final String OTHER = "COL00030S";
	static final String HIGH = "COL00031S";
	static final String MEDUIM = "COL00032S";
	static final String LOW = "COL00033S";
	static final String OPEN = "COL00034S";
	static final String CLOSE = "COL00035S";
	static final String AUTHOR = "COL00036S";
	static final String CREATION_DATE = "COL00037S";
	static final String LAST_MODIFIED = "COL00038S";
	static final String ELEMENT_NAME = "COL00039S";
	static final String ELEMENT_PATH = "COL00040S";
	static final String NO_OF_RESPONSES = "COL00041S";
	static final String BODY = "COL00042S";
	static final String RESPONSES = "COL00043S";
	static final String RESPONSE = "COL00044S";
	static final String EDIT_BUTTON = "COL00045S";
	static final String UNKOWN = "COL00046S";
	static final String NOTAPPLICABLE = "COL00047S";
	static final String SELECTCOMMENT_ERROR = "COL00048S";
	static final String BACK_TO_MAIN_COMMENT = "COL00049S";
	static final String COMMENTS_ON = "COL00050S";
	static final String ALL_SUB_ELEMENTS = "COL00051S";
	static final String COMMENTS_ATTACHMENT = "COL00052S";
	static final String EDIT_COMMENT = "COL00053S";
	static final String INVALID_VALUE = "COL00054S";
	static final String NO_SUBJECT = "COL00055S";	
	static final String SUBJECT_DETAILS_REQUIRED = "COL00056S";
	static final String GO_TO_PARENT_COMMENT = "COL00057S";
	static final String EXPORT_COMMENTS = "COL00058S";	
	static final String ROOT_ELEMENT_COLUMN_TITLE= "COL00059S";
	static final String VIEW_COMMENTS_ON_LABEL = "COL00060S";
	/**
	 * ALL_COMMENTS_HEADER (COL00061S) and ALL_COMMENTS_VIEW_HEADER (COL00020S) are different keys,
	 * so the two headers can carry different text even though the names are close.
	 */
	static final String ALL_COMMENTS_HEADER = "COL00061S";
	static final String PROJECT_NAME_COLUMN = "COL00062S";
	static final String DELETE_COMMENT_ERROR = "COL00063S";
	static final String DELETE_COMMENT = "COL00064S";
	static final String COPY_DETAILS_TO_RESPONSE = "COL00065S";
	static final String MORE_TWISTIE = "COL00066S";
	static final String ADD_RESPONSE_TO_CLOSED_COMMENT_ERROR = "COL00067S";
	static final String REVIEW_AUTHORIZED_ERROR = "COL00068S";
	static final String RETURN_TO_COMMENT = "COL00069S";
	
	/**
	 * The export keys continue the same numbering at 00070 to 00072, directly after
	 * RETURN_TO_COMMENT. The blank line before them has no effect on the values.
	 */
	static final String EXPORT_OPTIONS = "COL00070S";
	static final String EXPORT_AS_TABSEPERATED_VALUES = "COL00071S";
	static final String EXPORT_AS_A_RECORD_LIST = "COL00072S"; 
	
	
	/**
	 * The authorization keys jump to the COL01 range, and COL01004S is not used between them and
	 * RESET_SECTION_TITLE.
	 */
	static final String AUTHORIZATION_VIEW_PERMISSION = "COL01002S";
	static final String AUTHORIZATION_REVIEW_PERMISSION = "COL01003S";
	
	/**
	 * The reset, release, rename and delete blocks run consecutively from COL01005S to COL01018S.
	 * Each block has its own title and submit key, for example RESET_SUBMIT COL01009S and
	 * RELEASE_SUBMIT COL01011S, so their buttons can be labelled differently.
	 */
	static final String RESET_SECTION_TITLE = "COL01005S";
	static final String MODEL_ELEMENT_DATABASE_OPTION = "COL01006S";
	static final String COMMENT_DATABASE_OPTION = "COL01007S";
	static final String USER_DATABASE_OPTION = "COL01008S";
	static final String RESET_SUBMIT = "COL01009S";
	
	static final String RELEASE_SECTION_TITLE = "COL01010S";
	static final String RELEASE_SUBMIT = "COL01011S";
	
	static final String RENAME_SECTION_TITLE = "COL01012S";
	static final String RENAME_SUBMIT = "COL01013S";
	
	static final String DELETE_SECTION_TITLE = "COL01014S";
	static final String DELETE_ELEMENTS = "COL01015S";
	static final String DELETE_COMMENTS = "COL01016S";
	static final String DELETE_SUBMIT = "COL01017S";
	static final String DATAMANAGEMENT_SUBMIT_ERROR = "COL01018S";	

	/**
	 * The two directory titles take COL01019S and COL01020S, closing the consecutive run that
	 * started at COL01005S.
	 */
	static final String LDAP_USERS_TITLE = "COL01019S";
	static final String LDAP_GROUPS_TITLE = "COL01020S"; 
	
	/**
	 * These two values carry six digits after COL. COL010200S is therefore a different string from
	 * COL01020S just above, and a lookup must use the exact characters.
	 */
	static final String CALENDAR_ZOOMIN = "COL010200S";
	static final String CALENDAR_ZOOMOUT = "COL010201S"; 
	
	/**
	 * ERROR_KEY_TITLE stays in the COL range. The two DME keys after it have no trailing letter,
	 * so their whole value, without any suffix, is what gets looked up.
	 */
	static final String ERROR_KEY_TITLE = "COL01300S";
	static final String DB_CONN_ERR = "DME00500"; 
	static final String DB_ELEMENT_NOTEXIST_ERR = "DME00501"; 
	
	/**
	 * The upload and download error keys end in E rather than S. They are not declared in numeric
	 * order: downLoadFail is COL00306E while notMultiPart below it is COL00303E, and COL00304E and
	 * COL00305E are not used here. Declaration order never affects a value.
	 */
	static final String ZeroFileSize = "COL00300E";
	static final String moreThanMax = "COL00301E";
	/**
	 * The explicit public on this and some neighbouring constants changes nothing, since every
	 * interface field is already public. The constants without it are exactly as visible.
	 */
	public static final String uploadFail = "COL00302E";
	public static final String downLoadFail = "COL00306E";	
	static final String notMultiPart = "COL00303E";
	/**
	 * The attachment label keys run from COL00500S to COL00503S. The tab before the equals sign on
	 * ATTACHMENTS_LABEL is plain whitespace and not part of the key.
	 */
	public static final String ATTACHMENTS_LABEL 	= "COL00500S";
	public static final String ADD_ATTACHMENTS_LABEL = "COL00501S";
	public static final String ADD_FILE_ATTACHMENT_LABEL = "COL00502S";
	public static final String ADD_URL_ATTACHMENT_LABEL = "COL00503S";
	
	/**
	 * The three confirmation messages take COL00511S to COL00513S, and ZOOM follows at COL00514S.
	 * ZOOM is a separate key from CALENDAR_ZOOMIN and CALENDAR_ZOOMOUT above, so each can have its
	 * own text.
	 */
	static final String RESET_CONFIRMATION_MESSAGE = "COL00511S";
	static final String RELEASE_CONFIRMATION_MESSAGE = "COL00512S";
	static final String DELETE_CONFIRMATION_MESSAGE = "COL00513S";
	static final String ZOOM = "COL00514S";
	
	/**
	 * The three loop names here use COL00600S to COL00602S. WHILE_LOOP_TAG and
	 * WHILE_LOOP_NAME_LABEL further down use different keys, so each of the three while-loop
	 * constants can show different text.
	 */
	static final String WHILE_LOOP = "COL00600S";
	static final String FOR_LOOP = "COL00601S";
	static final String DO_WHIL_LOOP = "COL00602S";
	
	static final String RESUABLE_PROCESS = "COL00603S";
	static final String LOCAL_PROCESS = "COL00604S";
	static final String REUSABLE_PROCESS = "COL00605S";
			
	static final String COMMENT_DELETE = "COL00605S";
	static final String ELEMENT_DELETE = "COL00606S";
	
	/**
	 * Most tab titles here have the same value as a section header declared later. For example,
	 * PRECONDITIONS_TAB_TITLE and PRECONDITIONS_SECTION_HEADER are both UTL0289S, and
	 * INPUT_CRITERIA_TAB_TITLE, INPUT_CRITERIA_SECTION_HEADER and INPUT_CRITERIA_DIALOG_TITLE are
	 * all UTL0119S. A tab and its header therefore read alike, and editing only one of the values
	 * would make them differ.
	 */
	static final String GENERAL_TAB_TITLE = "UTL0200S";
	static final String PRECONDITIONS_TAB_TITLE = "UTL0289S";
	static final String POSTCONDITIONS_TAB_TITLE = "UTL0288S";
	static final String CONTROL_INPUT_TAB_TITLE = "UTL0117S";
	static final String DATA_INPUT_TAB_TITLE = "UTL0115S";
	static final String INPUT_CRITERIA_TAB_TITLE = "UTL0119S";
	static final String INPUT_BRANCH_TAB_TITLE = "UTL0139S";
	static final String CONTROL_OUTPUT_TAB_TITLE = "UTL0118S";
	static final String DATA_OUTPUT_TAB_TITLE = "UTL0116S";
	static final String OUTPUT_CRITERIA_TAB_TITLE = "UTL0120S";
	static final String OUTPUT_BRANCHES_TAB_TITLE = "UTL0140S";
	static final String SIGNAL_FILTER_TAB_TITLE = "UTL0129S";

	/**
	 * RESOURCES_TAB_TITLE shares UTL0158S with RESOURCE_DIALOG_TITLE.
	 * LOOP_NODE_EXPRESSION_TAB_TITLE shares UTL0137S with LOOP_CONDITION_PRESET_NAME and
	 * LOOP_CONDITION_SECTION_HEADER.
	 */
	static final String RESOURCES_TAB_TITLE = "UTL0158S";
	static final String LOOP_NODE_EXPRESSION_TAB_TITLE ="UTL0137S";
	/**
	 * The tab titles from here on leave the UTL range and run consecutively from ATT0015S to
	 * ATT0024S.
	 */
	static final String OBSERVATION_EXPRESSION_TAB_TITLE = "ATT0015S";
	static final String TIMER_EXPRESSION_TAB_TITLE = "ATT0016S";
	static final String REPOSITORY_DETAILS_TAB_TITLE = "ATT0017S";
	static final String INPUT_TAB_TITLE = "ATT0018S";
	static final String OUTPUT_TAB_TITLE = "ATT0019S";
	static final String INPUT_LOGIC_TAB_TITLE = "ATT0020S";
	static final String OUTPUT_LOGIC_TAB_TITLE = "ATT0021S";
	static final String ADVANCED_INPUT_LOGIC_TAB_TITLE = "ATT0022S";
	static final String ADVANCED_OUTPUT_LOGIC_TAB_TITLE = "ATT0023S";
	static final String OBSERVATION_POINTS_TAB_TITLE = "ATT0024S";

	/**
	 * The four name-prefix keys use ATT0101S to ATT0104S. The code that adds a prefix to a
	 * generated name works from the text these keys resolve to, not from the key strings
	 * themselves.
	 */
	static final String INPUT_SET_CONSTRAINT_NAME_PREFIX = "ATT0101S";
	static final String PRECONDITION_NAME_PREFIX = "ATT0102S";
	static final String POSTCONDITION_NAME_PREFIX = "ATT0103S";
	static final String THROW_EXCEPTION_PREFIX = "ATT0104S";

	/**
	 * The first two preset names reuse the tab-title values UTL0137S and ATT0015S.
	 * TIMER_EXPRESSION_PRESET_NAME is ATT0106S, not the ATT0016S of TIMER_EXPRESSION_TAB_TITLE, so
	 * the timer preset and the timer tab are separate entries.
	 */
	static final String LOOP_CONDITION_PRESET_NAME = "UTL0137S";
	static final String OBSERVATION_EXPRESSION_PRESET_NAME = "ATT0015S";
	static final String TIMER_EXPRESSION_PRESET_NAME = "ATT0106S";

	/**
	 * The type-name keys mix ATT and UTL numbers. DURATION_TYPE has the same value, UTL0010S, as
	 * UTIL_DURATION, and UNLIMITED_TYPE has UTL0248S, the same as UNLIMITED.
	 */
	static final String BOOLEAN_TYPE = "ATT0111S";
	static final String DURATION_TYPE = "UTL0010S";
	static final String INTEGER_TYPE = "ATT0113S";
	static final String REAL_TYPE = "ATT0114S";
	static final String STRING_TYPE = "ATT0115S";
	static final String TIME_TYPE = "UTL0008S";
	static final String UNLIMITED_TYPE = "UTL0248S";

	/**
	 * The node and flow tags end in A and lie between UTL0165A and UTL0185A. They are listed in no
	 * numeric order; DECISION_TAG, for instance, is UTL0169A while TASK_TAG is UTL0166A.
	 */
	static final String DECISION_TAG = "UTL0169A";
	static final String JOIN_TAG = "UTL0168A";
	static final String FORK_TAG = "UTL0167A";
	static final String MERGE_TAG = "UTL0185A";
	static final String VARIABLE_TAG = "UTL0184A";
	static final String DATASTORE_TAG = "UTL0180A";
	static final String TASK_TAG = "UTL0166A";
	static final String REUSABLE_TASK_TAG = "UTL0183A";
	static final String CONTROL_FLOW_TAG = "UTL0178A";
	static final String OBJECT_FLOW_TAG = "UTL0179A";
	static final String INITIAL_NODE_TAG = "UTL0181A";
	static final String TERMINATION_NODE_TAG = "UTL0182A";
	static final String SIGNAL_REVEIVER_NODE_TAG = "UTL0173A";
	static final String SIGNAL_BROADCASTER_NODE_TAG = "UTL0174A";
	static final String TIMER_NODE_TAG = "UTL0175A";	
	static final String OBSERVER_NODE_TAG = "UTL0176A";
	
	
	static final String WHILE_LOOP_TAG = "UTL0170A";
	static final String DO_WHILE_LOOP_TAG = "UTL0171A";
	static final String FOR_LOOP_TAG = "UTL0172A";	
	/**
	 * PROCESS_TAG and ACTIVITY_TAG both hold UTL0165A. Equal string literals are interned, so the
	 * two constants are the same String object, and neither equals nor == can tell which name
	 * produced a key.
	 */
	static final String PROCESS_TAG = "UTL0165A";
	static final String MAP_NODE_TAG = "UTL0177A";
	static final String ACTIVITY_TAG = "UTL0165A";
	/**
	 * The pin, comment, reusable-element and branch tags run consecutively from ATT0223S to
	 * ATT0238S. Unlike the tags above, they end in S.
	 */
	static final String INPUT_CONTROL_PIN_TAG = "ATT0223S";
	static final String INPUT_OBJECT_PIN_TAG = "ATT0224S";
	static final String OUTPUT_CONTROL_PIN_TAG = "ATT0225S";
	static final String OUTPUT_OBJECT_PIN_TAG = "ATT0226S";
	static final String INPUT_PIN_SET_NODE_TAG = "ATT0227S";
	static final String OUTPUT_PIN_SET_NODE_TAG = "ATT0228S";
	static final String INPUT_VALUE_PIN_TAG = "ATT0229S";
	static final String RETRIEVE_ARTIFACT_PIN_TAG = "ATT0230S";
	static final String STORE_ARTIFACT_PIN_TAG = "ATT0231S";
	static final String FLOW_FINAL_NODE_TAG = "ATT0232S";
	static final String COMMENT_TAG = "ATT0233S";
	static final String COMMENT_NAME_TAG = "ATT0234S";	
	static final String REUSABLE_PROCESS_TAG = "ATT0235S";
	static final String REUSABLE_SERVICE_TAG = "ATT0236S";
	static final String INPUT_BRANCH_TAG = "ATT0237S";
	static final String OUTPUT_BRANCH_TAG = "ATT0238S";
	/**
	 * NAME_LABEL, RES_COLUMN_NAME and Name all hold UTL0207S. DESCRIPTION_LABEL matches
	 * Description (UTL0241S), and TYPE_LABEL matches Type (UTL0226S).
	 */
	static final String NAME_LABEL = "UTL0207S";
	static final String DESCRIPTION_LABEL = "UTL0241S";
	static final String TYPE_LABEL = "UTL0226S";
	/**
	 * The ordering, uniqueness and occurrence keys take ATT0304S to ATT0307S. The value-pin and
	 * object-pin variants further down use their own ATT033x keys, so those checkboxes can be
	 * labelled apart from these.
	 */
	static final String ISORDERED_BUTTON = "ATT0304S";
	static final String ISUNIQUE_BUTTON = "ATT0305S";
	static final String MIN_OCCURRENCES = "ATT0306S";
	static final String MAX_OCCURRENCES = "ATT0307S";
	/**
	 * UNLIMITED and LIMITED are adjacent keys, UTL0248S and UTL0247S. MINIMUM_LABEL and
	 * MAXIMUM_LABEL match Minimum and Maximum later on.
	 */
	static final String UNLIMITED = "UTL0248S";
	static final String LIMITED = "UTL0247S";
	static final String BROWSE_BUTTON = "UTL0237S";
	static final String MINIMUM_LABEL = "UTL0228S";
	static final String MAXIMUM_LABEL = "UTL0227S";
	static final String INPUT_KIND_LABEL = "ATT0313S";
	static final String CONTENTS_LABEL = "UTL0223S";
	static final String EXPRESSION_LABEL = "UTL0236S";
	static final String EDIT_EXPRESSION_BUTTON = "ATT0316S";	
	/**
	 * DATA_DETAILS_SECTION_TITLE, DETAILS_BUTTON and Details all hold UTL0238S, so that section
	 * title and both buttons show one text.
	 */
	static final String DATA_DETAILS_SECTION_TITLE= "UTL0238S";
	static final String ADD_BUTTON = "UTL0201S";
	static final String REMOVE_BUTTON = "UTL0202S";
	static final String IS_STREAMING_OUTPUT_BUTTON = "ATT0320S";
	static final String IS_EXCEPTION_OUTPUT_BUTTON = "UTL0141S";
	static final String CAPACITY_LABEL = "ATT0322S";
	static final String ATTRIBUTESVIEW_TITLE_SUFFIX = "ATT0323S";
	static final String ATTRIBUTESVIEW_TITLE_DEFAULT = "ATT0324S";
	static final String SIM_ATTRIBUTESVIEW_TITLE_DEFAULT = "ATT0325S";
	static final String ANNOTATION_LABEL = "ATT0326S";
	/**
	 * NULL is an ordinary String constant holding ATT0327S, not a null reference. Java's null
	 * keyword is lower case, so the two never collide.
	 */
	static final String NULL = "ATT0327S";
	static final String OUTPUT_KIND_LABEL = "ATT0328S";
	static final String MIN_OCCURRENCES_VALUE_PIN = "ATT0329S";
	static final String MAX_OCCURRENCES_VALUE_PIN = "ATT0330S";
	static final String ISORDERED_BUTTON_VALUE_PIN = "ATT0331S";
	static final String ISUNIQUE_BUTTON_VALUE_PIN = "ATT0332S";
	static final String ISORDERED_BUTTON_OBJECT_PIN = "ATT0333S";
	static final String ISUNIQUE_BUTTON_OBJECT_PIN = "ATT0334S";	
	static final String REUSABLE_SERVICE_LABEL = "ATT0335S";
	static final String END_NODE_LABEL = "ATT0336S";
	static final String REPOSITORY_CONNECTION_LABEL = "ATT0337S";
	static final String IS_REGULAR_OUTPUT_BUTTON = "ATT0338S";
	
	/**
	 * GENERAL_SECTION_HEADER reuses a UTL key, while its description and the checkbox and label
	 * keys below take their own ATT04xx numbers.
	 */
	static final String GENERAL_SECTION_HEADER = "UTL0280S";
	static final String GENERAL_SECTION_DESCRIPTION = "ATT0402S";
	static final String ISREADONLY_BUTTON = "ATT0403S";
	static final String SOURCE_LABEL = "ATT0404S";
	static final String TARGET_LABEL = "ATT0405S";
	static final String SIGNAL_LABEL = "UTL0161S";
	static final String SCOPE_LABEL = "UTL0246S";
	static final String OUTPUTSET_OUTCOME_LABEL = "ATT0408S";
	static final String IS_SYNCHRONOUSCALL_BUTTON = "ATT0409S";
	static final String IS_MULTIOUTPUT_BUTTON = "UTL0234S";
	static final String IS_REPEATING_BUTTON = "ATT0411S";
	static final String OBSERVATION_EXPRESSION_TITLE = "ATT0412S";
	
	static final String INPUTSET_ENTRY_POINT_LABEL = "ATT0413S";
	static final String GENERAL_SECTION_DESCRIPTION_FOR_REPOSITORY_CONNECTION = "ATT0414S";
	/**
	 * Each header here holds the same value as its tab title above, while each description has its
	 * own ATT key. For example, the pair ATT0432S and ATT0442S keep the precondition and
	 * postcondition descriptions apart.
	 */
	static final String PRECONDITIONS_SECTION_HEADER = "UTL0289S";
	static final String PRECONDITIONS_SECTION_DESCRIPTION = "ATT0432S";
	static final String POSTCONDITIONS_SECTION_HEADER = "UTL0288S";
	static final String POSTCONDITIONS_SECTION_DESCRIPTION = "ATT0442S";
	static final String CONTROL_INPUT_HEADER = "UTL0117S";
	static final String CONTROL_INPUT_DESCRIPTION = "ATT0452S";
	static final String ADD_INPUT_CONTROL_PIN= "ATT0453S";
	static final String SELECT_AN_INPUT_BRANCH_LABEL = "ATT0454S"; 
	static final String DATA_INPUT_HEADER = "UTL0115S";
	static final String DATA_INPUT_DESCRIPTION = "ATT0462S";
	static final String DATA_VALUES_SECTION_TITLE = "UTL0240S";
	
	static final String FLOW_CONSTANT_VALUE_LABEL = "ATT0464S";

	/**
	 * The four retrieve-artifact options are ATT0465S to ATT0468S. The matching store-artifact
	 * options further down are separate keys, ATT0503S to ATT0506S.
	 */
	static final String RETRIEVE_ARTIFACTPIN_READ_BUTTON = "ATT0465S";
	static final String RETRIEVE_ARTIFACTPIN_READ_AND_REMOVE_BUTTON = "ATT0466S";
	static final String RETRIEVE_ARTIFACTPIN_READ_FROM_BEGINNING_BUTTON = "ATT0467S";
	static final String RETRIEVE_ARTIFACTPIN_READ_FROM_END_BUTTON = "ATT0468S";
	
	static final String INPUT_CRITERIA_SECTION_HEADER = "UTL0119S";
	static final String INPUT_CRITERIA_SECTION_DESCRIPTION = "ATT0472S";
	static final String CLEAR_BUTTON = "ATT0473S";
	static final String NO_CORRELATION_MATCHES_LABEL = "ATT0474S";
	static final String MULTIPLE_CORRELATION_MATCHES_LABEL = "ATT0475S";
	static final String INPUTSET_NAME_LABEL = "ATT0476S";	
	static final String INPUT_CRITERIA_DETAIL = "ATT0477S";
	static final String INPUT_BRANCH_SECTION_HEADER = "UTL0139S";
	static final String INPUT_BRANCH_SECTION_DESCRIPTION = "ATT0482S";
	static final String CONTROL_OUTPUT_HEADER = "UTL0118S";
	static final String CONTROL_OUTPUT_DESCRIPTION = "ATT0492S";
	static final String SELECT_AN_OUTPUT_BRANCH_LABEL = "ATT0493S";
	static final String ADD_OUTPUT_CONTROL_PIN= "ATT0494S";
	static final String DATA_OUTPUT_HEADER = "UTL0116S";
	static final String DATA_OUTPUT_DESCRIPTION = "ATT0502S";
	/**
	 * These store options are distinct from the retrieve options above, so the same wording on
	 * both must be entered twice in the property file.
	 */
	static final String STORE_ARTIFACTPIN_INSERT_BUTTON = "ATT0503S";
	static final String STORE_ARTIFACTPIN_OVERWRITE_BUTTON = "ATT0504S";
	static final String STORE_ARTIFACTPIN_READ_AT_BEGINNING_BUTTON = "ATT0505S";
	static final String STORE_ARTIFACTPIN_READ_AT_END_BUTTON = "ATT0506S";
	static final String OUTPUT_CRITERIA_SECTION_HEADER = "UTL0120S";
	static final String OUTPUT_CRITERIA_SECTION_DESCRIPTION = "ATT0512S";
	static final String LIST_OF_INPUT_CRITERIA_LABEL = "ATT0513S";
	static final String LIST_OF_CORRELATED_INPUT_CRITERIA_LABEL = "ATT0514S";
	static final String OUTPUTSET_NAME_LABEL = "ATT0515S";
	static final String OUTPUT_CRITERIA_DETAIL = "ATT0516S";
	static final String OUTPUT_BRANCH_SECTION_HEADER = "UTL0140S";
	static final String OUTPUT_BRANCH_SECTION_DESCRIPTION = "ATT0522S";
	/**
	 * CONDITION_LABEL reuses the shared UTL0222S. The decision-branch condition next to it has its
	 * own key, ATT0524S.
	 */
	static final String CONDITION_LABEL = "UTL0222S";
	static final String OUTPUTSET_DECISION_BRANCHCONDITION = "ATT0524S";
	static final String CORRELATION_SECTION_HEADER = "UTL0160S";
	static final String CORRELATION_SECTION_DESCRIPTION = "ATT0532S";
	static final String CONSTRAINTS_SECTION_HEADER = "UTL0159S";
	static final String CONSTRAINTS_SECTION_DESCRIPTION = "ATT0542S";
	static final String SIGNAL_FILTER_SECTION_HEADER = "UTL0129S";
	static final String SIGNAL_FILTER_SECTION_DESCRIPTION = "ATT0552S";
	/**
	 * The filter-expression keys run from ATT0553S to ATT0555S and belong with the signal-filter
	 * header and description just above.
	 */
	static final String FILTER_EXPRESSION_TITLE = "ATT0553S";
	static final String FILTER_EXPRESSION_PRESET_NAME = "ATT0554S";
	static final String HAS_FILTER_EXPRESSION_LABEL = "ATT0555S";
	/**
	 * LOOP_CONDITION_SECTION_HEADER is the third constant holding UTL0137S, together with
	 * LOOP_NODE_EXPRESSION_TAB_TITLE and LOOP_CONDITION_PRESET_NAME.
	 */
	static final String LOOP_CONDITION_SECTION_HEADER = "UTL0137S";
	static final String LOOP_CONDITION_SECTION_DESCRIPTION ="ATT0562S";
	static final String LOOPNODE_COUNTER_GROUP_TITLE = "ATT0563S";
	static final String INITIAL_COUNTER_LABEL = "ATT0564S";
	static final String FINAL_COUNTER_LABEL = "ATT0565S";
	static final String COUNTER_INCREMENT_LABEL = "ATT0566S";
	static final String ADDITIONAL_CONDITION_LABEL = "ATT0567S";
	static final String LOOPNODE_EXPRESSION_CONDITION_GROUP_TITLE = "ATT0568S";
	/**
	 * The loop-name labels use UTL0106S to UTL0108S. These are distinct from both the COL0060x
	 * loop names and the UTL017xA loop tags.
	 */
	static final String WHILE_LOOP_NAME_LABEL = "UTL0106S";
	static final String DO_WHILE_LOOP_NAME_LABEL = "UTL0107S";
	static final String FOR_LOOP_NAME_LABEL = "UTL0108S";
	/**
	 * The resource section descriptions run from ATT0581S to ATT0585S, and the headers follow from
	 * ATT0586S to ATT0590S in the same order. For example, individual pairs ATT0581S with
	 * ATT0586S, and role pairs ATT0585S with ATT0590S.
	 */
	static final String RES_INDIVIDUAL_SECTION_DESCRIPTION = "ATT0581S";
	static final String RES_INDIVIDUAL_TYPE_SECTION_DESCRIPTION = "ATT0582S";
	static final String RES_BULK_SECTION_DESCRIPTION = "ATT0583S";
	static final String RES_BULK_TYPE_SECTION_DESCRIPTION = "ATT0584S";
	static final String RES_ROLE_SECTION_DESCRIPTION = "ATT0585S";
	static final String RES_INDIVIDUAL_SECTION_HEADER = "ATT0586S";
	static final String RES_INDIVIDUAL_TYPE_SECTION_HEADER = "ATT0587S";
	static final String RES_BULK_SECTION_HEADER = "ATT0588S";
	static final String RES_BULK_TYPE_SECTION_HEADER = "ATT0589S";
	static final String RES_ROLE_SECTION_HEADER = "ATT0590S";
	
	/**
	 * The resource column keys mix shared UTL keys with ATT059x keys. RES_COLUMN_NAME is UTL0207S,
	 * the same as NAME_LABEL and Name.
	 */
	static final String RES_COLUMN_NAME = "UTL0207S";
	static final String RES_COLUMN_INDIVIDUAL_RESOURCE = "ATT0592S";
	static final String RES_COLUMN_TIME_REQUIRED = "UTL0054S";
	static final String RES_INDIVIDUAL_REQUIREMENT = "ATT0594S";
	static final String RES_COLUMN_BULK_RESOURCE = "ATT0595S";
	static final String RES_COLUMN_QUANTITY = "UTL0214S";
	static final String RES_COLUMN_UNITOFMEASURE = "UTL0215S";
	static final String RES_COLUMN_ROLE = "UTL0155S";
	static final String RES_BULK_REQUIREMENT = "ATT0599S";
	static final String RES_ROLE_REQUIREMENT = "ATT0600S";
	static final String RES_COLUMN_CRITERIA = "ATT0601S";
	static final String RES_EDIT_SCOPE = "ATT0602S";
	
	/**
	 * The pin-selection keys take ATT0701S to ATT0709S, with available and selected lists for both
	 * output and input pins.
	 */
	static final String CRITERIA_LABEL = "ATT0701S";
	static final String AVAILABLE_OUTPUT_PINS = "ATT0702S";
	static final String SELECTED_OUTPUT_PINS = "ATT0703S";
	static final String ADD_ONE_PIN = "ATT0704S";
	static final String REMOVE_ONE_PIN = "ATT0705S";
	static final String ADD_ALL_PINS = "ATT0706S";
	static final String REMOVE_ALL_PINS = "ATT0707S";
	static final String AVAILABLE_INPUT_PINS = "ATT0708S";
	static final String SELECTED_INPUT_PINS= "ATT0709S";
	static final String MODIFY_BUTTON = "UTL0235S";
	/**
	 * DETAILS_BUTTON reuses UTL0238S, the value of DATA_DETAILS_SECTION_TITLE, and is not numbered
	 * near MODIFY_BUTTON (UTL0235S).
	 */
	static final String DETAILS_BUTTON = "UTL0238S";
	static final String REPOSITORY_VALUE_LABEL = "ATT0721S";
	
	/**
	 * The column keys run from ATT0731S to ATT0736S, then pass through three shared UTL item keys
	 * before CONTENTS_COL and CONDITION_COL at ATT0739S and ATT0740S.
	 */
	static final String NAME_COL = "ATT0731S";
	static final String TYPE_COL = "ATT0732S";
	static final String MINIMUM_COL = "ATT0733S";
	static final String MAXIMUM_COL = "ATT0734S";
	static final String INPUT_KIND_COL = "ATT0735S";
	static final String OUTPUT_KIND_COL = "ATT0736S";
	static final String FLOW_ITEM = "UTL0225S";
	static final String CONSTANT_ITEM = "UTL0224S";
	static final String REPOSITORY_ITEM = "UTL0128S";
	static final String CONTENTS_COL = "ATT0739S";
	static final String CONDITION_COL = "ATT0740S";
	
	static final String CONTROL_PIN = "ATT0741S";	
	static final String FLOW_PIN = "ATT0742S";
	
	/**
	 * The logic and delivery choice keys run consecutively from ATT0751S to ATT0757S.
	 */
	static final String AND = "ATT0751S";
	static final String OR = "ATT0752S";
	static final String CREATE_NEW_INSTANCE = "ATT0753S";
	static final String DISCARD = "ATT0754S";
	static final String RAISE_EXCEPTION = "ATT0755S";
	static final String DELIVER_TO_ANY = "ATT0756S";
	static final String DELIVER_TO_ALL = "ATT0757S";
	
	/**
	 * Most dialog titles reuse a UTL key shared with another constant. REPOSITORY_DIALOG_TITLE is
	 * UTL0128S, like REPOSITORY_ITEM, and INPUT_CRITERIA_DIALOG_TITLE is UTL0119S, like the
	 * input-criteria tab and header. The instruction keys each have their own ATT077x or ATT078x
	 * number.
	 */
	static final String BUSINESS_ITEM_SEPARATOR = "ATT0758S";
	static final String BUSINESS_ITEMS_DIALOG_TITLE = "UTL0144S";
	static final String SELECT_TYPE_INSTRUCTIONS = "ATT0772S";
	static final String SIGNAL_DIALOG_TITLE = "UTL0162S";
	static final String SELECT_SIGNAL_INSTRUCTIONS = "ATT0774S";
	static final String BUSINESS_ITEM_INSTANCES_DIALOG_TITLE = "ATT0775S";
	static final String SELECT_INSTANCE_TYPE_INSTRUCTIONS = "ATT0776S";
	static final String REPOSITORY_DIALOG_TITLE = "UTL0128S";
	static final String SELECT_REPOSITORY_INSTRUCTIONS = "ATT0778S";
	static final String INPUT_CRITERIA_DIALOG_TITLE = "UTL0119S";
	static final String OUTPUT_CRITERIA_DIALOG_TITLE = "UTL0120S";
	static final String VALUE_INPUT_DIALOG_TITLE = "ATT0781S";
	static final String RESOURCE_DIALOG_TITLE = "UTL0158S";
	static final String RESOURCE_DIALOG_INSTRUCTIONS = "ATT0783S";
	static final String ROLE_DIALOG_TITLE = "UTL0156S";
	static final String ROLE_DIALOG_INSTRUCTIONS = "ATT0785S";
	static final String ORGANIZATION_UNIT_DIALOG_INSTRUCTIONS = "ATT0786S";
	static final String LOCATION_DIALOG_INSTRUCTIONS = "ATT0787S";
	
	/**
	 * The organization and location section keys use ATT1503S to ATT1508S. They are declared among
	 * the ATT08xx observation keys without affecting either set of values.
	 */
	static final String ORGANIZATIONS_SECTION_TITLE = "ATT1503S";
	static final String ORGANIZATIONS_SECTION_DESCRIPTION = "ATT1504S";
	static final String ORGANIZATION_UNITS_SECTION_TITLE = "ATT1505S";
	static final String ORGANIZATION_UNITS_SECTION_DESCRIPTION = "ATT1506S";
	static final String LOCATIONS_SECTION_TITLE = "ATT1507S";
	static final String LOCATIONS_SECTION_DESCRIPTION = "ATT1508S";
	static final String OBSERVATION_EXPRESSION_SECTION_HEADER = "ATT0801S";
	static final String OBSERVATION_EXPRESSION_SECTION_DESCRIPTION = "ATT0802S";
	static final String OBSERVATION_EXPRESSION_GROUP_TITLE = "ATT0803S";
	
	/**
	 * The timer keys use ATT0790S to ATT0798S, a lower range than the observation expression keys
	 * above them.
	 */
	static final String TIMER_EXPRESSION_SECTION_HEADER = "ATT0790S";
	static final String TIMER_EXPRESSION_SECTION_DESCRIPTION = "ATT0791S";	
	static final String TIMER_TIME_INTERVALS_LABEL = "ATT0792S";
	static final String TIMER_CURRENT_TIME_OFFSET_LABEL = "ATT0793S";
	static final String TIMER_ACTIV_TIME_OFFSET_LABEL = "ATT0794S";
	static final String TIMER_DEACTIV_TIME_OFFSET_LABEL = "ATT0795S";
	static final String TIMER_OTHER_LABEL = "ATT0796S";	
	static final String SELECT_TIMETABLE = "ATT0797S";
	static final String TIME_TABLE = "ATT0798S";
	
	static final String DESCRIPTION_CONTENT_SECTION_TITLE = "ATT0811S";
	static final String DESCRIPTION_CONTENT_SECTION_DESCRIPTION = "ATT0812S";
	
	static final String REPOSITORY_DETAILS_SECTION_HEADER = "ATT0821S";
	static final String REPOSITORY_DETAILS_SECTION_DESCRIPTION = "ATT0822S";
	/**
	 * Tab headers and descriptions are paired by number, as ATT1001S with ATT1002S and ATT1101S
	 * with ATT1102S. The advanced logic and observation point sections follow the same pattern.
	 */
	static final String INPUT_TAB_HEADER = "ATT1001S";
	static final String INPUT_TAB_DESCRIPTION = "ATT1002S";
	static final String OUTPUT_TAB_HEADER = "ATT1101S";
	static final String OUTPUT_TAB_DESCRIPTION = "ATT1102S";
	static final String ADVANCED_INPUT_LOGIC_SECTION_HEADER = "ATT1201S";
	static final String ADVANCED_INPUT_LOGIC_SECTION_DESCRIPTION = "ATT1202S";
	static final String INPUT_CRITERION_NAME_LABEL = "ATT1203S";
	static final String CRITERION_TEXT_LABEL = "ATT1204S";
	static final String HAS_CORRELATION_LOGIC_LABEL = "ATT1205S";
	static final String ADVANCED_OUTPUT_LOGIC_SECTION_HEADER = "ATT1301S";
	static final String ADVANCED_OUTPUT_LOGIC_SECTION_DESCRIPTION = "ATT1302S";
	static final String OUTPUT_CRITERION_NAME_LABEL = "ATT1303S";
	static final String OBSERVATION_POINT_SECTION_HEADER = "ATT1401S";
	static final String OBSERVATION_POINT_SECTION_DESCRIPTION = "ATT1402S";
	static final String OBSERVATION_POINT_CRITERIA_TABLE_LABEL = "ATT1405S";
	static final String OBSERVATION_POINT_INCLUDE_TIMESTAMP = "ATT1407S";
	static final String OBSERVATION_POINT_DATA_TO_INCLUDE = "ATT1408S";
	/**
	 * OBSERVATION_POINT_ASSOCIATED_DATA is ATT0303S, outside the ATT14xx run of its neighbours.
	 */
	static final String OBSERVATION_POINT_ASSOCIATED_DATA = "ATT0303S";
	static final String INPUT_SETS = "ATT1403S";
	static final String OUTPUT_SETS = "ATT1404S";
	static final String MAXIMUM_VALUE_MUST_BE_GREATER_THAN_ZERO = "ATT2001S";
	static final String CBA_SYNC_ASYNC_SWITCHING_MESSAGE = "ATT2002S";
	/**
	 * The value of DefaultOrganizationCatalogName is its own name spelled out. The key used in the
	 * property file is exactly that string.
	 */
	static final String DefaultOrganizationCatalogName = "DefaultOrganizationCatalogName";
	static final String NO_INFORMATION_TO_DISPLAY_MESSAGE = "ATT2003S";

	/**
	 * These keys append descriptive text after the TRE or TSE number. The whole value, including
	 * that tail, is the key, so TRE00060S alone would not match.
	 */
	static final String Label_General_Tab = "TRE00060S_Label_General_Tab";
	static final String General_Header_Section = "TRE00061S_General_Header_Section";
	static final String General_Description_Section = "TRE00062S_General_Description_Section";
	static final String Label_Annotation_Description = "TRE00063S_Label_Annotation_Description";
	static final String Label_Parent = "TRE00064S_Label_Parent";
	static final String Label_Child = "TRE00065S_Label_Child";
	static final String Label_Node_Name = "TRE00066S_Label_Node_Name";
	static final String Label_Root_Name = "TRE00067S_Label_Root_Name";
	static final String Label_TreeStructure_Definition = "TRE00068S_Label_TreeStructure_Definition";
	static final String Label_NodeType = "TRE00069S_Label_NodeType";
	static final String Label_NodeElement = "TRE00070S_Label_NodeElement";
	static final String Label_None = "TRE00073S_Label_None";
	static final String Label_Use_Default_Tree = "TRE00080S_Label_Use_Default_Tree";
	static final String Label_Use_Tree_Structure = "TRE00081S_Label_Use_Tree_Structure";
	static final String Label_Description = "TSE00055S_Label_Description";
	static final String Label_NodeType_Name = "TSE00058S_Label_NodeType_Name";
	static final String Label_Type = "TSE00060S_Label_Type";
	static final String Label_Is_Recursive = "TSE00062S_Label_Is_Recursive";
	static final String Label_Constraints = "TSE00063S_Label_Constraints";
	static final String Label_Category_Type = "TSE00064S_Label_Category_Type";
	static final String Label_Role_Type = "TSE00065S_Label_Role_Type";
	static final String Label_SkillProfile_Type = "TSE00066S_Label_SkillProfile_Type";
	/**
	 * The mixed-case constants from here on repeat many earlier values. For example, Name is
	 * UTL0207S, Expression is UTL0236S, Type is UTL0226S and Values is UTL0240S, so they show the
	 * same text as their upper-case counterparts.
	 */
	static final String Name = "UTL0207S";
	static final String Body = "UTL0243S";
	static final String Parent_Template = "BIE0006S";
	static final String NONE = "BIE0015S";
	static final String Documentation = "UTL0266S";
	static final String Rules = "UTL0260S";
	static final String Rule_Name = "UTL0261S";
	static final String Expression = "UTL0236S";
	static final String Attributes = "UTL0263S";
	static final String Type = "UTL0226S";
	static final String Description = "UTL0241S";
	static final String Minimum = "UTL0228S";
	static final String Maximum = "UTL0227S";
	/**
	 * The four property flags use UTL0252S to UTL0255S, but they are declared in a different order
	 * from their numbers.
	 */
	static final String Read_only = "UTL0255S";
	static final String Static = "UTL0254S";
	static final String Ordered = "UTL0252S";
	static final String Unique = "UTL0253S";
	static final String Default_value = "BIE0104S";
	static final String Rule = "BIE0601S";
	static final String Values = "UTL0240S";
	static final String Value = "UTL0239S";
	static final String Instance_Of = "UTL0268S";
	static final String Currency = "UTL0407S";
	static final String Cost = "UTL0403S";
	/**
	 * These RSE keys have no trailing letter, unlike most keys in this interface, so their values
	 * must be looked up exactly as written.
	 */
	static final String Availability = "RSE0137";
	static final String Qualification = "RSE0185";
	static final String Scope_Dimensions = "RSE0180";
	static final String Details = "UTL0238S";
	static final String When_Applicable = "RSE0136";
	/**
	 * Number_Of_Rep, Repetition_Period and Beginning_On hold CAL0003S to CAL0005S.
	 * NUMBER_OF_REPEATS, REPEAT_EVERY and BEGINNING_ON below hold the same three values.
	 */
	static final String Number_Of_Rep = "CAL0003S";
	static final String Repetition_Period = "CAL0004S";
	static final String Beginning_On = "CAL0005S";
	static final String Capacity = "UTL0271S";
	static final String Default_Values = "IRE0003S";
	static final String Computed_Values = "IRE0004S";
	/**
	 * TRUE and False are key strings, not boolean values. TRUE does not clash with the literal
	 * true because Java is case-sensitive.
	 */
	static final String TRUE = "UTL0290S";
	static final String False = "UTL0291S";
	/**
	 * The calendar keys run from CAL0001S to CAL0015S across this block and the next. CAL0010S is
	 * not declared anywhere in this interface.
	 */
	static final String INTERVALS = "CAL0001S";
	static final String EXEMPTION_PERIODS = "CAL0002S";
	static final String NUMBER_OF_REPEATS = "CAL0003S";
	static final String REPEAT_EVERY = "CAL0004S";
	static final String BEGINNING_ON = "CAL0005S";
	static final String FOREVER = "CAL0006S";
	
	static final String SELECT_TIME = "CAL0007S";
	static final String OFFSET = "CAL0008S";
	static final String STARTING_ON = "CAL0009S";
	static final String EDIT_EXEMPTION_PERIOD = "CAL0011S";
	static final String SELECT_DURATION = "CAL0012S";
	static final String IN_WEEK_NUMBER = "CAL0013S";
	static final String SELECTED_INTERVAL_DETAILS = "CAL0014S";
	static final String SELECTED_EXEMPTION_PERIOD_DETAILS = "CAL0015S";
	
	/**
	 * YES and NO use plain words as keys rather than a prefixed number.
	 */
	static final String YES = "EXPORT_IMPORT_YES";
	static final String NO = "EXPORT_IMPORT_NO";
	/**
	 * The extra tabs and spaces before the equals signs here are layout only and do not change any
	 * value.
	 */
	static final String INTERVALS_SECTION_DESCRIPTION	    = "CAL0101S";
	static final String UTIL_START_TIME					    = "UTL0022S";
	static final String UTIL_DAY_OF_WEEK	 				= "UTL0021S";
	/**
	 * These cost keys are upper-case phrases. CostPerQuantityAndTimeUnit and the two words after
	 * it switch back to numbered RSE keys.
	 */
	static final String OneTimeCost							= "NM_INDIVIDUALRESOURCE_COST_ONETIMECOST";
	static final String CostPerTimeUnit						= "NM_INDIVIDUALRESOURCE_COST_COSTPERTIMEUNIT";
	static final String CostPerQuantity						= "NM_BULKRESOURCE_COST_COSTPERQUANTITY";
	static final String CostPerQuantityAndTimeUnit			= "RSE0151";
	static final String Per									= "RSE0152";
	static final String ForEvery							= "RSE0148";
	static final String UTIL_CATEGORIES						= "UTL0194S";
        
    	/**
    	 * The deeper indentation from here has no effect on the constants; they remain members of
    	 * the same interface.
    	 */
    	static final String CLASSIFIER_SECTION_TITLE 				= "ATT1601S";
    	static final String UTIL_CLASSIFIER_VALUE_SENTENCE_STYLE 	= "UTL0329S";
    	static final String UTIL_DURATION 							= "UTL0010S"; // value is Duration
    	static final String UTIL_PROCESSING_TIME_TITLE				= "UTL0310S";
    	static final String UTIL_UNSPECIFIED						= "UTL0305S";
    	static final String UTIL_DAYS								= "UTL0034S";
    	static final String UTIL_HOURS								= "UTL0035S";
    	static final String UTIL_MINUTES							= "UTL0036S";
    	static final String UTIL_SECONDS							= "UTL0037S";
    	static final String UTIL_MINUTES_LOWER						= "UTL0074S";
    	/**
    	 * The distribution attribute keys mix upper-case phrases with the numbered UTL1010A to
    	 * UTL1013A. Mean, Std and Probability use phrases, while Alpha, Beta and the two log
    	 * parameters use numbers.
    	 */
    	static final String DistributionAttributeMean				= "DISTRIBUTION_ATTRIBUTE_MEAN";
    	static final String DistributionAttributeAlpha				= "UTL1010A";
    	static final String DistributionAttributeBeta				= "UTL1011A";
    	static final String DistributionAttributeLogMean			= "UTL1012A";
    	static final String DistributionAttributeLogStd				= "UTL1013A";
    	static final String DistributionAttributeStd				= "DISTRIBUTION_ATTRIBUTE_STD";
    	static final String DistributionAttributeProbability		= "DISTRIBUTION_ATTRIBUTE_PROBABILITY";
    	static final String UTIL_MAXIMUM_WAITING_TIME_TITLE			= "UTL0311S";
    	static final String UTIL_NONE								= "UTL0195S";
    	static final String UTIL_LITERAL_VALUE						= "UTL0303S";
    	static final String UTIL_DISTRIBUTION						= "UTL0304S";
    	/**
    	 * Each distribution choice key is an upper-case phrase ending in AS_SELECTION. The
    	 * property file must contain that exact phrase for the choice to show text.
    	 */
    	static final String ExponentialDistributionAsSelection		= "EXPONENTIAL_DISRIBUTION_AS_SELECTION";
	static final String GammaDistributionAsSelection			= "GAMMA_DISTRIBUTION_AS_SELECTION";
	static final String LognormalDistributionAsSelection		= "LOGNORMAL_DISTRIBUTION_AS_SELECTION";
	static final String NormalDistributionAsSelection			= "NORMAL_DISTRIBUTION_AS_SELECTION";
	static final String PoissonDistributionAsSelection			= "POISSON_DISTRIBUTION_AS_SELECTION";
	static final String RandomListDistributionAsSelection		= "RANDOM_LIST_DISTRIBUTION_AS_SELECTION";
	static final String UniformDistributionAsSelection			= "UNIFORM_DISTRIBUTION_AS_SELECTION";
	static final String WeightedListDistributionAsSelection		= "WEIGHTED_LIST_DISTRIBUTION_AS_SELECTION";
	/**
	 * The cost, revenue and timing title keys span UTL0302S to UTL0311S. Some of them, such as
	 * UTIL_PROCESSING_TIME_TITLE (UTL0310S) and UTIL_LITERAL_VALUE (UTL0303S), are declared
	 * earlier in the interface, so numeric order and declaration order differ.
	 */
	static final String UTIL_COST_AND_REVENUE					= "UTL0302S";
	static final String UTIL_EXECUTION_COST_TITLE				= "UTL0306S";
	static final String UTIL_STARTUP_COST_TITLE					= "UTL0307S";
	static final String UTIL_REVENUE_TITLE						= "UTL0309S";
	static final String UTIL_RESOURCE_AWAITING_COST_TITLE		= "UTL0308S";
	static final String UTIL_PROBABILITY_LABEL					= "UTL0320S";
	/**
	 * RESOURCE_DEFINITION holds its own name as its key, in the same way as
	 * DefaultOrganizationCatalogName.
	 */
	static final String RESOURCE_DEFINITION						= "RESOURCE_DEFINITION";
}
