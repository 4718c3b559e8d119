package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 * Shared, immutable XPath-typed values used by the generated model code. Some fields reuse an
 * earlier field, so both names refer to the same object. Java rejects a static initializer that
 * reads a field declared below it by simple name, so an alias must stay below the field it copies.
 */
public class Constants {

	/**
	 * A single space, kept as an xs:string value.
	 */
	public final static XsString constant1 =  new XsString (" ");         //value type: xs:string
	/**
	 * Two-letter codes, constant2 through constant21. The full names in constant22 to constant42
	 * are listed in the reverse order of these codes, with "others" placed between the first two
	 * names.
	 */
	public final static XsString constant2 =  new XsString ("TX");        //value type: xs:string
	public final static XsString constant3 =  new XsString ("TN");        //value type: xs:string
	public final static XsString constant4 =  new XsString ("MT");        //value type: xs:string
	public final static XsString constant5 =  new XsString ("ND");        //value type: xs:string
	public final static XsString constant6 =  new XsString ("MN");        //value type: xs:string
	public final static XsString constant7 =  new XsString ("OR");        //value type: xs:string
	public final static XsString constant8 =  new XsString ("ID");        //value type: xs:string
	public final static XsString constant9 =  new XsString ("WY");        //value type: xs:string
	public final static XsString constant10 = new XsString ("SD");        //value type: xs:string
	public final static XsString constant11 = new XsString ("IA");        //value type: xs:string
	public final static XsString constant12 = new XsString ("MO");        //value type: xs:string
	public final static XsString constant13 = new XsString ("KS");        //value type: xs:string
	public final static XsString constant14 = new XsString ("CO");        //value type: xs:string
	public final static XsString constant15 = new XsString ("UT");        //value type: xs:string
	public final static XsString constant16 = new XsString ("NV");        //value type: xs:string
	public final static XsString constant17 = new XsString ("CA");        //value type: xs:string
	public final static XsString constant18 = new XsString ("AZ");        //value type: xs:string
	public final static XsString constant19 = new XsString ("NM");        //value type: xs:string
	public final static XsString constant20 = new XsString ("GA");        //value type: xs:string
	public final static XsString constant21 = new XsString ("AR");        //value type: xs:string
	/**
	 * Full names. Arkansas comes first, matching the last code above (AR), and Texas comes last,
	 * matching the first code (TX).
	 */
	public final static XsString constant22 = new XsString ("Arkansas");  //value type: xs:string
	public final static XsString constant23 = new XsString ("others");    //value type: xs:string
	public final static XsString constant24 = new XsString ("Georgia");   //value type: xs:string
	public final static XsString constant25 = new XsString ("New Mexico"); //value type: xs:string
	public final static XsString constant26 = new XsString ("Arizona");   //value type: xs:string
	public final static XsString constant27 = new XsString ("California"); //value type: xs:string
	public final static XsString constant28 = new XsString ("Nevada");    //value type: xs:string
	public final static XsString constant29 = new XsString ("Utah");      //value type: xs:string
	public final static XsString constant30 = new XsString ("Colorado");  //value type: xs:string
	public final static XsString constant31 = new XsString ("Kansas");    //value type: xs:string
	public final static XsString constant32 = new XsString ("Missouri");  //value type: xs:string
	public final static XsString constant33 = new XsString ("Iowa");      //value type: xs:string
	public final static XsString constant34 = new XsString ("South Dakota"); //value type: xs:string
	public final static XsString constant35 = new XsString ("Wyoming");   //value type: xs:string
	public final static XsString constant36 = new XsString ("Idaho");     //value type: xs:string
	public final static XsString constant37 = new XsString ("Oregon");    //value type: xs:string
	public final static XsString constant38 = new XsString ("Minnesota"); //value type: xs:string
	public final static XsString constant39 = new XsString ("North Dakota"); //value type: xs:string
	public final static XsString constant40 = new XsString ("Montana");   //value type: xs:string
	public final static XsString constant41 = new XsString ("Tennessee"); //value type: xs:string
	public final static XsString constant42 = new XsString ("Texas");     //value type: xs:string
	public final static XsInteger constant43 = new XsInteger ("1");       //value type: xs:integer
	/**
	 * Same object as constant43. Any code that compares by identity sees the two as equal.
	 */
	public final static XsInteger constant44 = constant43;                //value type: xs:integer
	public final static XsString constant45 = new XsString ("Yes");       //value type: xs:string
	public final static XsInteger constant46 = new XsInteger ("0");       //value type: xs:integer
	/**
	 * Casting integer zero gives the same numeric value but the xs:decimal type. If castTo
	 * returned anything other than an XsDecimal, this cast would throw while the class
	 * initializes, and every field in the class would become unusable.
	 */
	public final static XsDecimal constant47 = (XsDecimal) XPathFunctionsAndOperators.castTo(XsDecimal.class, new XsInteger ("0")); //value type: xs:decimal
	public final static XsString constant48 = new XsString ("Approve");   //value type: xs:string
	public final static XsString constant49 = new XsString ("-");         //value type: xs:string
	public final static XsString constant50 = constant49;                 //value type: xs:string
	public final static XsDecimal constant51 = constant47;                //value type: xs:decimal
	public final static XsInteger constant52 = constant46;                //value type: xs:integer
	/**
	 * xs:boolean false, built through the XPath fn:false function rather than a constructor.
	 */
	public final static XsBoolean constant53 = XPathFunctionsAndOperators.fnFalse (); //value type: xs:boolean
	public final static XsBoolean constant54 = constant53;                //value type: xs:boolean
	public final static XsString constant55 = new XsString ("ENTRY");     //value type: xs:string
	public final static XsString constant56 = new XsString ("21000");     //value type: xs:string
	public final static XsString constant57 = new XsString ("MortgageRefinancing"); //value type: xs:string
	/**
	 * The timestamp is stored as an xs:string, so it compares as text, not as a point in time.
	 */
	public final static XsString constant58 = new XsString ("Thu 2009-10-01 12:52:44.000"); //value type: xs:string
	public final static XsString constant59 = new XsString ("EXIT");      //value type: xs:string
	public final static XsString constant60 = new XsString ("21004");     //value type: xs:string
	public final static XsString constant61 = new XsString ("CHANGED");   //value type: xs:string
	/**
	 * These numeric-looking values are xs:string, so they match only as exact text. A leading
	 * minus sign is part of that text.
	 */
	public final static XsString constant62 = new XsString ("-1131285003"); //value type: xs:string
	public final static XsString constant63 = new XsString ("921741027"); //value type: xs:string
	public final static XsString constant64 = new XsString ("1473722523"); //value type: xs:string
	public final static XsString constant65 = new XsString ("WI_CREATED"); //value type: xs:string
	public final static XsString constant66 = new XsString ("-397221273"); //value type: xs:string
	public final static XsString constant67 = new XsString ("-209881510"); //value type: xs:string
	public final static XsString constant68 = new XsString ("1384461567"); //value type: xs:string
	public final static XsString constant69 = new XsString ("1250588078"); //value type: xs:string
	public final static XsString constant70 = new XsString ("1051160958"); //value type: xs:string
	public final static XsString constant71 = new XsString ("CollateMortgageDetails"); //value type: xs:string
	public final static XsString constant72 = new XsString ("Thu 2009-10-01 13:05:04.000"); //value type: xs:string
	public final static XsString constant73 = new XsString ("2090294313"); //value type: xs:string
	public final static XsString constant74 = new XsString ("EXPIRED");   //value type: xs:string
	public final static XsString constant75 = new XsString ("FAILED");    //value type: xs:string
	public final static XsString constant76 = new XsString ("FCOMPLETED"); //value type: xs:string
	public final static XsString constant77 = new XsString ("FRETRIED");  //value type: xs:string
	public final static XsString constant78 = new XsString ("SKIPPED");   //value type: xs:string
	public final static XsString constant79 = new XsString ("SKIPPED_ON_EXIT_CONDITION_TRUE"); //value type: xs:string
	public final static XsString constant80 = new XsString ("STOPPED");   //value type: xs:string
	public final static XsString constant81 = new XsString ("TERMINATED"); //value type: xs:string
	public final static XsString constant82 = new XsString ("-908755625"); //value type: xs:string
	public final static XsString constant83 = new XsString ("Mortgage_Approved"); //value type: xs:string
	/**
	 * Same object as constant83.
	 */
	public final static XsString constant84 = constant83;                 //value type: xs:string
	public final static XsString constant85 = new XsString ("Mortgage_Rejected"); //value type: xs:string
	/**
	 * Same object as constant85.
	 */
	public final static XsString constant86 = constant85;                 //value type: xs:string
	public final static XsString constant87 = new XsString ("UnderwriteMortgage"); //value type: xs:string
	public final static XsString constant88 = new XsString ("Thu 2009-10-01 13:06:47.000"); //value type: xs:string
	public final static XsString constant89 = new XsString ("475153497"); //value type: xs:string
	public final static XsString constant90 = new XsString ("-419775272"); //value type: xs:string
	public final static XsString constant91 = new XsString ("1571129808"); //value type: xs:string
	public final static XsString constant92 = new XsString ("-1952286862"); //value type: xs:string
	public final static XsString constant93 = new XsString ("1038292928"); //value type: xs:string
	public final static XsString constant94 = new XsString ("InitiateMortgageRefinancing"); //value type: xs:string
	public final static XsString constant95 = new XsString ("Thu 2009-10-01 13:34:37.000"); //value type: xs:string
	public final static XsString constant96 = new XsString ("WI_DELETED"); //value type: xs:string

}
