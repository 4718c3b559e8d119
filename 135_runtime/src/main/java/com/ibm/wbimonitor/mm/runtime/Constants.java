/*
 * Holds shared, immutable XPath-typed values (strings, integers, decimals, booleans and durations)
 * that other runtime code reads directly by field name. The class has no methods and needs no
 * instance. Every field is public static final and is built once, in declaration order, when the
 * class is first initialized, so all callers share the same objects. Several fields are aliases
 * that point at an earlier field's object rather than a new one. The strings fall into a few
 * groups: five-digit codes, sets of codes packed into space-separated lists, state and event
 * words, fragments for building display text and HTML, and XML tags, namespace declarations and
 * XPath or concat expressions.
 */
package com.ibm.wbimonitor.mm.runtime;

import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;

/**
* This is a placeholder for constants.
*/
public class Constants {
	
    /**
     * Unlike the other fields, this value is computed at class initialization. The model id
     * returned by FormattingUtils.monitorModelId() is passed through
     * JAXBMarshall.instance.unmarshall and cast to XsString. Because it is the first static field,
     * this call runs before any other constant exists. If it throws, initialization fails with
     * ExceptionInInitializerError, later uses of the class fail with NoClassDefFoundError, and
     * none of the other constants can be reached. The cast throws ClassCastException if unmarshall
     * returns another type.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant1 = (com.ibm.wbimonitor.xml.server.gen.exp.XsString) com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall.instance.unmarshall(com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils.monitorModelId(),com.ibm.wbimonitor.xml.server.gen.exp.XsString.class);
    /**
     * Integers are written as decimal text passed to the XsInteger constructor, here zero.
     * constant4 reuses this exact object.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsInteger constant2 = new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger("0");
    /**
     * The integer one as an XsInteger. It differs in type from constant95, which holds the text
     * "1" as an XsString.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsInteger constant3 = new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger("1");
    /**
     * An alias, not a copy: constant4 refers to the same object as constant2, so an identity check
     * between them is true. Java forbids a simple-name forward reference in a static initializer,
     * so an alias must stay below the field it names. The same holds for constant6, constant8,
     * constant10, constant118, constant164, constant168 and constant205.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsInteger constant4 = constant2;
    /**
     * A single space character, aliased by constant6. It differs from the two spaces in
     * constant87.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant5 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString(" "); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant6 = constant5;
    /**
     * A zero-length XsString, aliased by constant8.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant7 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString(""); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant8 = constant7;
    /**
     * Builds a dayTimeDuration in three steps. The lexical text is wrapped as an XsString,
     * InternalMarshall turns it into an XsAnyAtomicType, and xsDayTimeDurationAtomicNew casts that
     * atomic value to the duration type. PT0S is the ISO 8601 form for zero seconds. The explicit
     * cast after marshall throws ClassCastException during class initialization if marshall
     * returns anything else. constant159 and constant166 repeat the same pattern.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsDuration constant9 = 
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
        (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)
          com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new com.ibm.wbimonitor.xml.server.gen.exp.XsString("PT0S"),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));    
    /**
     * Alias of the zero-second duration in constant9.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsDuration constant10 = constant9;
    
    // message codes
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant11 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21006"); 
    /**
     * Codes are kept as XsString text, not numbers, so a code only equals text with the same five
     * characters. Leading zeros or spaces produce a different string.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant12 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21021"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant13 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42020"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant14 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21007"); 
    /**
     * A label in the form number, dash, state name. constant128 carries the same state name with a
     * different number, "2 - STATE_RUNNING". constant39 shares the "2 - " prefix with constant128.
     * So only the full string, not the leading number alone, tells these labels apart.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant15 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("3 - STATE_RUNNING"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant16 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21011"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant17 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42026"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant18 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42036");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant19 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42005");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant20 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42021");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant21 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21080");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant22 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42022");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant23 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42023");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant24 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21027");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant25 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42024");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant26 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21022");
    /**
     * Prefix text ending in a space, so a name can follow directly: "CLAIMED by " plus a name
     * gives the full phrase. constant28 holds the bare word without the suffix.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant27 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("CLAIMED by "); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant28 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("CLAIMED"); 
    /**
     * Another numbered state label, this one for number 11, in the same format as constant15.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant29 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("11 - STATE_WAITING"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant30 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21081");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant31 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42015");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant32 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42066");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant33 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42043");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant34 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42044");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant35 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42045");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant36 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42031");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant37 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42068");
    /**
     * Numbered state labels in the same number, dash, name form. They are declared out of numeric
     * order (1, 2, 13, 5, 4, 6), so callers should match them by full text or field, not by
     * position in this class.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant38 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("1 - STATE_INACTIVE"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant39 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("2 - STATE_READY"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant40 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("13 - STATE_STOPPED"); 
    /**
     * A set of five codes stored as one string, with every code, including the last, followed by
     * exactly one space. Each entry therefore takes six characters, and the k-th code (from 0)
     * starts at offset 6k. For example, 42050 at index 2 starts at offset 12, and the whole string
     * is 30 characters. Thanks to the trailing space, searching for a code plus one space finds a
     * whole entry.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant41 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42032");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant42 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42067");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant43 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("5 - STATE_FINISHED"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant44 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("4 - STATE_SKIPPED"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant45 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("6 - STATE_FAILED"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant46 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42037"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant47 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42038");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant48 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42057");
    /**
     * Two fragments that surround a count when concatenated: "FINISHED (" + "3" + " branches)"
     * gives "FINISHED (3 branches)". The leading space in constant50 supplies the gap after the
     * number.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant49 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("FINISHED (");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant50 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString(" branches)");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant51 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42061");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant52 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42062");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant53 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42064");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant54 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42065");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant55 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42070");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant56 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42039 42040 42050 42054 42055 ");
    
    /**
     * Plain state and outcome words without number prefixes, unlike the numbered labels above.
     * This group runs through constant86.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant57 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("INACTIVE");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant58 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("SKIPPED_ON_EXIT_CONDITION_TRUE");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant59 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("SKIPPED_ON_REQUEST");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant60 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("SKIP_REQUESTED");
    /**
     * Both of these start with FINISHED, as does the exact word in constant84. A prefix test on
     * "FINISHED" would therefore match all three, while an equality test matches only one.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant61 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("FINISHED_ALLCONDFALSE");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant62 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("FINISHED_CONDTRUE");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant63 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("LOOP_CONDITION_FALSE");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant64 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("LOOP_CONDITION_TRUE");
    /**
     * Each word here joins a base state with a suffix after an underscore. For example,
     * STOPPED_FCOMPLETED begins with the same text as STOPPED in constant77. As whole strings they
     * are never equal to the bare word.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant65 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("STOPPED_FCOMPLETED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant66 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("FAILED_FCOMPLETED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant67 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("SKIPPED_FCOMPLETED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant68 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("FINISHED_FCOMPLETED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant69 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("STOPPED_FRETRIED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant70 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WAITING_FRETRIED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant71 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("RUNNING_FRETRIED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant72 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("READY_FRETRIED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant73 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("INACTIVE_FRETRIED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant74 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("COMPFAILED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant75 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("COMPENSATED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant76 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("COMPENSATING");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant77 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("STOPPED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant78 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("EXPIRED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant79 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WAITING");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant80 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("TERMINATED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant81 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("FAILING");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant82 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("FAILED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant83 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("SKIPPED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant84 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("FINISHED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant85 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("RUNNING");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant86 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("READY");
    /**
     * Two spaces, distinct from the single space in constant5.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant87 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("  "); 
    /**
     * An HTML line break with no space before the slash. constant103 holds the same break with a
     * space, "<br />". The two strings are not equal even though they mark up the same element.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant88 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("<br/>");
    /**
     * 4000 as an XsInteger. Like 256 in constant156 and 2048 in constant157, it is a bare number
     * with no unit given in this class.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsInteger constant89 = new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger("4000");

    /**
     * Five and six as XsInteger values.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsInteger constant90 = new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger("5");     
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsInteger constant91 = new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger("6");     

    /**
     * An arrow separator with a space on each side, so "a" + " <- " + "b" gives "a <- b".
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant92 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString(" <- ");     
    /**
     * The same five codes as constant56 in a different order, with 42040 first. As strings the two
     * are unequal, though searching for one code plus a space finds it in either.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant93 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42040 42039 42050 42054 42055 ");
        /**
         * Single codes from the list above, each kept as its own field.
         */
        public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant94 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42040");
            /**
             * The digit one as text rather than the integer in constant3. An XsString and an
             * XsInteger holding one are different types.
             */
            public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant95 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("1");
        public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant96 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42039");
        public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant97 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42054");
        public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant98 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42055");

    /**
     * A four-code list that leaves out 42050, which constant102 holds on its own. constant209 has
     * exactly the same text in a separate object, so the two are equal by value but not by
     * identity.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant99 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42040 42039 42054 42055 ");
        /**
         * Kind names with the KIND_ prefix, in the same form as constant210.
         */
        public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant100 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("KIND_REPEAT_UNTIL");
        public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant101 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("KIND_WHILE");

    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant102 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42050");

    /**
     * A line break written with a space before the slash; compare constant88.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant103 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("<br />");

        /**
         * Brackets that frame a value with a space after the closing one: "[" + "x" + "] " gives
         * "[x] ". constant212 is another closing form that adds " id = " after the bracket.
         */
        public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant104 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("[");
        public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant105 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("] ");
 
        /**
         * 32 as an XsInteger, the same width as each name slot in constant167.
         */
        public final static com.ibm.wbimonitor.xml.server.gen.exp.XsInteger constant106 = new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger("32");

    /**
     * A separator placed before a role name. It begins with a semicolon and ends with a space.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant107 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("; role: ");
    /**
     * Work item labels. constant108 ends in a colon and a space, while constant109 ends in a space
     * with no colon, so text built from them differs in that character.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant108 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WORK_ITEMS_CREATED for user: ");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant109 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WORK_ITEMS_DELETED for user ");
    /**
     * With constant111 these frame two names: "WORK_ITEMS_TRANSFERRED from " + "a" + " to " + "b"
     * gives "WORK_ITEMS_TRANSFERRED from a to b".
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant110 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WORK_ITEMS_TRANSFERRED from ");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant111 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString(" to ");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant112 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WORK_ITEMS_REFRESHED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant113 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("ESCALATED");
    /**
     * Braces that wrap a value when concatenated: "{" + "x" + "}" gives "{x}".
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant114 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("{");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant115 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("}");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant116 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("LOOP_CONDITION");
            
            
    /**
     * Boolean false, obtained from fnFalse rather than constructed. constant118 aliases it, and
     * constant163 holds the matching true.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean constant117 = XPathFunctionsAndOperators.fnFalse();    
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean constant118 = constant117;
    
    
    /**
     * 34 codes in ascending numeric order, each followed by one space in the same six-character
     * layout as constant56, for 204 characters in all.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant119 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21006 21007 21011 21021 21022 21027 21080 21081 42005 42015 42020 42021 42022 42024 42026 42031 42032 42036 42037 42038 42039 42040 42050 42054 42055 42057 42061 42062 42064 42065 42066 42067 42068 42070 ");
    /**
     * More single codes, kept as text like the ones above.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant120 =new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21090"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant121 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42047");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant122 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42048");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant123 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("_");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant124 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42080");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant125 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42079");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant126 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21000");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant127 =new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21002");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant128 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("2 - STATE_RUNNING"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant129 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21019"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant130 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21001");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant131 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42010");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant132 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("9 - STATE_FAILING"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant133 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42001");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant134 =new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42009");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant135 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21005");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant136 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21004");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant137 =new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21020");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant138 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42003"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant139 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42004"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant140 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42046");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant141 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("DELETED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant142 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("TERMINATING");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant143 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("SUSPENDED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant144 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42027");
    /**
     * Start and end tags of a called element in the evt prefix. They declare no namespace
     * themselves, so they only parse inside an element that binds evt, such as the root opened by
     * constant147.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant145 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("<evt:called>");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant146 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("</evt:called>");
    /**
     * Opens a root element and binds the evt prefix to the events namespace; constant148 closes
     * it. Concatenating constant147, constant145, a value, constant146 and constant148 gives a
     * document whose root holds one called element. This works as long as the value contains no
     * unescaped markup characters.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant147 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("<evt:root xmlns:evt=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor\">");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant148 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("</evt:root>");
    /**
     * Namespace declarations and a path expression packed into one string. The prefixes declared
     * at the front (wbi, xs, fct, bpc, xsi, xsd, fn, cbe, evt, wbm, htm and mm) bind the names
     * used in the trailing path /evt:root/evt:called. That path selects the called elements
     * directly under a root like the one built from constant147.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant149 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("xmlns:wbi=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:fct=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions/Global_Process_Monitor\" xmlns:bpc=\"http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema-datatypes\" xmlns:fn=\"http://www.w3.org/2005/xpath-functions\" xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\" xmlns:evt=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor\" xmlns:wbm=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions\" xmlns:htm=\"http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0\" xmlns:mm=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm\" /evt:root/evt:called");
    /**
     * The same declarations, then an fn:concat expression that emits four sibling elements:
     * called, main, depth and monitorModelId. They are filled from $currentItem/text(), $var2,
     * $var3 and $var4 in that order. $var1 is inserted right after each element name and before
     * its closing ">", so it can carry attribute text. constant151, which begins with a space,
     * fits there and makes each start tag declare evt.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant150 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("xmlns:wbi=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:fct=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions/Global_Process_Monitor\" xmlns:bpc=\"http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema-datatypes\" xmlns:fn=\"http://www.w3.org/2005/xpath-functions\" xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\" xmlns:evt=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor\" xmlns:wbm=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions\" xmlns:htm=\"http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0\" xmlns:mm=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm\" fn:concat( \"<evt:called\", $var1, \">\", $currentItem/text(), \"</evt:called><evt:main\", $var1, \">\", $var2, \"</evt:main><evt:depth\", $var1, \">\", $var3, \"</evt:depth><evt:monitorModelId\", $var1, \">\", $var4, \"</evt:monitorModelId>\" )");
    /**
     * Attribute text with a leading space and a single-quoted value, so it can sit inside a
     * double-quoted expression without escaping.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant151 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString(" xmlns:evt='http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor'");
   
    
    
    /**
     * Start tag of a called element that declares the evt prefix itself, so it parses on its own
     * without an enclosing root. constant153 selects such an element with the path /evt:called.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant152 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("<evt:called xmlns:evt=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor\">");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant153 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("xmlns:wbi=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:fct=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions/Global_Process_Monitor\" xmlns:bpc=\"http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema-datatypes\" xmlns:fn=\"http://www.w3.org/2005/xpath-functions\" xmlns:cbe=\"http://www.ibm.com/AC/commonbaseevent1_0_1\" xmlns:evt=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/events/Global_Process_Monitor\" xmlns:wbm=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions\" xmlns:htm=\"http://www.ibm.com/xmlns/prod/websphere/scdl/human-task/6.0.0\" xmlns:mm=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mm\" /evt:called");    
    /**
     * An HTML fragment for a gray marker: a font element whose content is the &deg; and &nbsp;
     * entities, a degree sign followed by a non-breaking space.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant154 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("<font color=\"#c6c6c6\">&deg;&nbsp;</font>");
    
    /**
     * A long run of underscores stored as one value. Its length is fixed by this literal alone,
     * not by any number in the class.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant155 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________________");
    /**
     * 256 and 2048 as XsInteger values.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsInteger constant156 = new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger("256");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsInteger constant157 = new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger("2048");
    
    /**
     * 21 codes in ascending numeric order with the six-character layout of constant56, for 126
     * characters. Several codes in this list have no single-code field in this class.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant158 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21000 21001 21002 21004 21005 21019 21020 21090 42001 42003 42004 42009 42010 42027 42041 42042 42046 42047 42056 42079 42080 ");
    
    /**
     * One second, from PT1S, built in the same three steps as constant9.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsDuration constant159 = 
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
        (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)
          com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new com.ibm.wbimonitor.xml.server.gen.exp.XsString("PT1S"),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));    
    
    
    /**
     * Pieces of the duration lexical form: "PT" + "45" + "S" gives "PT45S", which reads as 45
     * seconds.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant160 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("PT");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant161 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("S");
    
    
    /**
     * Decimal zero, parsed from "0.0" and aliased by constant164. It differs in type from the
     * integer zero in constant2.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal constant162 = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal("0.0");
    /**
     * Boolean true from fnTrue, the counterpart of constant117.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean constant163 = XPathFunctionsAndOperators.fnTrue();
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal constant164 = constant162;
    
    /**
     * Label text with a space at each end, so it can sit between two values, e.g. name + " --
     * deployed at " + time.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant165 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString(" -- deployed at ");
    
    /**
     * Ninety days, from P90D, built in the same three steps as constant9. A day-time duration
     * counts a day as 24 hours, so this equals 2160 hours.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsDuration constant166 = 
        com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDayTimeDurationAtomicNew(
        (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)
          com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new com.ibm.wbimonitor.xml.server.gen.exp.XsString("P90D"),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class));    
    
    
    // role names, each padded to a fixed-width slot
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant167 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString(
            "NONE                            POTENTIAL_OWNER                 EDITOR                          READER                          OWNER                           POTENTIAL_STARTER               STARTER                         ADMINISTRATOR                                                   ORIGINATOR                      ESCALATION_RECEIVER             POTENTIAL_INSTANCE_CREATOR      ");
    
    
    /**
     * Alias of the role-name table in constant167. Slots are 32 characters wide, matching
     * constant106; for example, POTENTIAL_INSTANCE_CREATOR has 26 letters plus six spaces. The
     * name at position n (from 0) therefore starts at offset 32n, so EDITOR at position 2 starts
     * at 64. The run of spaces after ADMINISTRATOR is one slot longer than the others, leaving an
     * all-space slot at position 8 before ORIGINATOR at 9.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant168 = constant167; 
            
    /**
     * Codes declared beside event words: 53202 next to WORK_ITEMS_CREATED and 53201 next to
     * WORK_ITEMS_DELETED. Nothing in this class links a code to a word beyond that order.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant169 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("53202"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant170 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WORK_ITEMS_CREATED"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant171 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("53201"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant172 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WORK_ITEMS_DELETED"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant173 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("53205");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant174 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("53204");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant175 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WORK_ITEMS_TRANSFERRED");
    
    
    /**
     * Five codes in the six-characters-per-entry layout, 30 characters in all. 53001 has no
     * single-code field here and appears only in this list.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant176 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("53001 53201 53202 53204 53205 ");
    
    
    /**
     * Single codes declared out of numeric order (51014 comes before 51004), so refer to them by
     * field name, not by position.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant177 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51001"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant178 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51003"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant179 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51005"); 
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant180 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51014");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant181 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51004");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant182 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51015");    
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant183 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51006");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant184 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51007");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant185 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51008");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant186 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51009");   
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant187 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51010");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant188 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51011");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant189 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51012");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant190 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51013");   
    /**
     * State words in the plain, unnumbered form, like constants 57 to 86.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant191 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("RESTARTED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant192 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("SUBTASKS_COMPLETED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant193 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WAITING_FOR_SUBTASK");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant194 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("CREATED");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant195 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51002");
    
    /**
     * Fixed text with a space between its two words.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant196 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("INTERNAL ERROR");
    
    /**
     * Eight codes, 48 characters in the same layout. The last four, 53201, 53202, 53204 and 53205,
     * also appear in constant176.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant197 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51201 51202 51204 51205 53201 53202 53204 53205 ");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant198 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51202");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant199 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51201");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant200 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51205");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant201 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51204");
    /**
     * Shorter prefixes than constant108 and constant109. They end in "for " with no user word, so
     * the joined text follows the space directly.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant202 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WORK_ITEMS_CREATED for ");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant203 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("WORK_ITEMS_DELETED for ");    
    /**
     * Fixed fallback word, aliased by constant205.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant204 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("UNKNOWN");

    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant205 = constant204;   
        
    /**
     * Eighteen codes in ascending order, 108 characters in the same layout. The first fourteen run
     * from 51001 to 51015; the last four match the 512xx entries of constant197.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant206 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("51001 51003 51004 51005 51006 51007 51008 51009 51010 51011 51012 51013 51014 51015 51201 51202 51204 51205 ");

    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant207 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("FREE-FORM");
    /**
     * A single slash character.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant208 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("/");
           
    /**
     * The same text as constant99, kept as a separate object. KIND_STAFF below is a kind name in
     * the same KIND_ form as constant100 and constant101.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant209 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("42039 42040 42054 42055 ");
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant210 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("KIND_STAFF");

    /**
     * Nineteen codes, 114 characters in the same layout. Every code in this list also appears in
     * constant119.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant211 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("21006 21011 21021 21022 21027 21080 21081 42005 42015 42031 42032 42039 42040 42050 42054 42055 42064 42065 42070 ");


    /**
     * Closing bracket followed by " id = ", so "[" + "x" + "] id = " + "7" gives "[x] id = 7".
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant212 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("] id = ");
    
    /**
     * Timestamp text in the xs:dateTime lexical form, ending in Z for UTC. It is stored as an
     * XsString, not as a date value.
     */
    public final static com.ibm.wbimonitor.xml.server.gen.exp.XsString constant213 = new com.ibm.wbimonitor.xml.server.gen.exp.XsString("0001-01-01T00:00:00Z");
        
    
}
