package com.ibm.wbimonitor.actionmgr.handling;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.actionmgr.util.AAMLogger;
import com.ibm.wbimonitor.actionmgr.util.AAMTr;
import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.XspException;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * Parses the HTML templates for any embedded CBE properties.  Returns a new
 * string with all properties "filled in"
 */
public class TemplateParser {

    /**
     * Parses the HTML templates for any embedded CBE properties.  For example,
     * a template may contain a statement like "...%someNameInACommonEventExtension%..."
     * as its message content (where "%...%" is an embedded CBE property expression).
     * This method will take a template (e.g. "The value is: %someNameInACommonEventExtension%"),
     * and replace the embedded CBE property expression tokens with the actual value
     * from the CBE.
     * @param cbe the event to base the replacement values on
     * @param template the template on which the properties will be parsed out and replaced
     * with actual CBE Property values
     * @param namespaceMap the namespace prefixes used by XPath expressions in the template
     * @param info the action handler the template belongs to
     * @return A copy of the template with CBE Property embedded names turned into values
     */
    public static String parseTemplate(CommonBaseEvent cbe, String template, Map<String, String> namespaceMap, VOActionHandlerInfo info) {
        AAMTr.entry(tc, "parseTemplate(CommonBaseEvent, String, Map, VOActionHandler)",
            "Entry: Parameters are: " + "\n\tcbe " + AAMLogger.stringify(cbe) + "\n\ttemplate " + template + "\n\tnsMap "
                + namespaceMap + "\n\tinfo " + info);
        // A null or empty template gives two spaces rather than an empty string.
        if (template == null || "".equals(template)) {
            return "  ";
        }
        StringBuffer result = new StringBuffer(template.length());
        // Split the template on % and #, keeping the delimiters.
        // %name% is replaced by a CBE property, %%xpath% by the XPath result on the CBE XML,
        // and # escapes the following token
        StringTokenizer tokens = new StringTokenizer(template, "%#", true);
        StringBuffer cbeProperty = new StringBuffer();
        StringBuffer cbePath = new StringBuffer();
        String cbePropertyValue = null;
        XmlDocumentFragment cbeFragment = null;
        NamespaceContextImpl nsContext = null;
        XPathAndNamespaceContext xpc = null;
        State state = new State();
        int stateChange = state.state;
        // Because delimiters are returned, each % and # arrives as its own token. "%%" comes as
        // two tokens and moves START to START_X.
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            boolean isTokenSeperator = "%".equals(token);
            boolean isHashSeperator = "#".equals(token);
            if (isTokenSeperator) {
                stateChange = state.delimiter();
            } else if (isHashSeperator) {
                stateChange = state.escape();
            } else {
                stateChange = state.other();
            }
            // The ESCAPE states and END_X fall to default here, so the # token is dropped and
            // END_X is handled below. A property or path still open when the template ends
            // produces no output.
            switch (stateChange) {
            case State.NORMAL:
                result.append(token);
                break;
            case State.END:
                if (cbeProperty.length() > 0) {
                    // The name stays in the buffer until the next START clears it.
                    cbePropertyValue = lookupProperty(cbe, cbeProperty.toString(), info);
                    if (cbePropertyValue != null) {
                        result.append(cbePropertyValue);
                    }
                }
                break;
            case State.START:
                //starting to read a property name
                cbeProperty.delete(0, cbeProperty.length());
                break;
            case State.START_X:
                //starting to read the path
                cbePath.delete(0, cbePath.length());
                break;
            case State.PROP:
                cbeProperty.append(token);
                break;
            case State.PROP_X:
                cbePath.append(token);
                break;
            default:
            }
            // "%%%" reaches END_X with an empty path and adds nothing.
            if (stateChange == State.END_X) {
                if (cbePath.length() > 0) {
                    try {
                        // The CBE is serialized and parsed only once, on the first path. The
                        // fragment and namespace context are then reused for every later path in
                        // the same template.
                        if (cbeFragment == null) {
                            String cbeString = AAMLogger.cbeToFullXMLString(cbe);
                            nsContext = new NamespaceContextImpl(namespaceMap);
                            cbeFragment = new XmlDocumentFragment(cbeString);
                        }
                        xpc = new XPathAndNamespaceContext(cbePath.toString(), nsContext);
                        List<XPathAndNamespaceContext> exp = new ArrayList<XPathAndNamespaceContext>();
                        exp.add(xpc);
                        // The fragment is prepared with a compiler holding only the current
                        // expression before its value is read.
                        cbeFragment.prepare(new XPathCompiler(exp));
                        List<String> realValue = cbeFragment.getValueOf(xpc, String.class);
                        // Multiple XPath results are joined with ", ", so ["a", "b"] gives "a, b".
                        // No match adds nothing.
                        for (int i = 0; i < realValue.size(); i++) {
                            result.append(realValue.get(i));
                            if (i < realValue.size() - 1) {
                                result.append(", ");
                            }
                        }
                    } catch (XspException | com.ibm.xml.xlxp.api.wbm.xpath.XPathException ex) {
                        // A failing path is logged and skipped, and parsing continues with the
                        // next token.
                        Object[] data = new Object[] { cbePath.toString(), info.getHandlerName(), info.getTemplateName(),
                                                       info.getTemplateKey(), info.getSeId() };
                        AAMTr.exception(tc, "parseTemplate(CommonBaseEvent, String, Map, VOActionHandler)", "Cannot get CBE value "
                                    + cbePath.toString() + " because, " + ex.toString(), ex);
                        AAMTr.warning(tc, "warn.0004", data);
                        //No result, we'll ignore this path with empty result
                    }
                }
            }
        }
        // The exit trace records the result before the padding below.
        AAMTr.exit(tc, "parseTemplate(CommonBaseEvent, String, Map, VOActionHandler)", result.toString());
        // An expansion that produced no text is also returned as two spaces, so this method never
        // returns an empty string.
        if ("".equals(result.toString())) {
            return result.append("  ").toString();
        }
        return result.toString();
    }

    /**
     * Looks up a single property of the CBE and returns it as a string.
     * Dates are formatted with the default date/time format.
     * @param cbe the event to read the property from
     * @param property the name of the CBE property
     * @param info the action handler the lookup is done for
     * @return the property value, or an empty string if it is missing or cannot be read
     */
    public static String lookupProperty(CommonBaseEvent cbe, String property, VOActionHandlerInfo info) {
        AAMTr.entry(tc, "parseTemplate(CommonBaseEvent, String)",
            "Entry: Parameters are: " + "\n\tcbe " + AAMLogger.stringify(cbe) + "\n\tpropName " + property);
        Object cbeProperty = null;
        String propertyValue = "";
        try {
            cbeProperty = CBEUtil.getCbeProperty(cbe, property.toString(), (byte) 2);
            if (cbeProperty != null) {
                if (cbeProperty instanceof GregorianCalendar) {
                    AAMTr.debug(tc, "parseTemplate(CommonBaseEvent, String)", "We're a date, format us");
                    // Calendar values are formatted in the default date-time style, using the
                    // JVM's default locale and time zone.
                    propertyValue = DateFormat.getDateTimeInstance()
                            .format(new Date(((GregorianCalendar) cbeProperty).getTimeInMillis()));
                } else {
                    propertyValue = cbeProperty.toString();
                }
            }
        } catch (CEIAccessLayerException ex) {
            // A read failure is logged as a warning and yields an empty string, so the template
            // still renders.
            Object[] data = new Object[] { property.toString(), info.getHandlerName(), info.getTemplateName(),
                                           info.getTemplateKey(), info.getSeId() };
            AAMTr.exception(tc, "parseTemplate(CommonBaseEvent, String)", "Cannot get CBE value " + property.toString()
                        + " because, " + ex.toString(), ex);
            AAMTr.warning(tc, "warn.0004", data);
            propertyValue = "";
        }
        AAMTr.exit(tc, "parseTemplate(CommonBaseEvent, String)", propertyValue);
        return propertyValue;
    }

    /**
     * Character-level state machine for template tokens. Each transition table is indexed by the
     * current state, so the ten constants must stay 0 to 9 in this order and every table needs
     * exactly ten entries. Example: "a%b%c" moves NORMAL, START, PROP, END, NORMAL.
     */
    public static class State {
        /**
         * Initial state
         */
        public static final int NORMAL = 0;
        /**
         * Seen one # outside a property
         */
        public static final int ESCAPE = 1;
        /**
         * Seen a # while reading a property name
         */
        public static final int ESCAPE_PROP = 2;
        /**
         * Seen a # while reading a path
         */
        public static final int ESCAPE_PROP_X = 3;
        /**
         * Seen one % (but not two %%)
         */
        public static final int START = 4;
        /**
         * Seen two %%
         */
        public static final int START_X = 5;
        /**
         * Reading a property name
         */
        public static final int PROP = 6;
        /**
         * Reading a path
         */
        public static final int PROP_X = 7;
        /**
         * Seen the closing % of the property, (but not the second %)
         */
        public static final int END = 8;
        /**
         * Seen the closing % of a path
         */
        public static final int END_X = 9;
        /**
         * The current state.
         */
        public int state = NORMAL;
        // The next state transition tables
        private int[] tran_delim = { START, NORMAL, PROP, PROP_X, START_X, END_X, END, END_X, START, START };
        /**
         * A # makes the next token literal. "#%" ends in NORMAL and emits "%", and "##" emits "#".
         * Inside a name or path, "#%" returns to PROP or PROP_X, so the % becomes part of the
         * name. The # itself is never emitted.
         */
        private int[] tran_escape = { ESCAPE, NORMAL, PROP, PROP_X, ESCAPE_PROP, ESCAPE_PROP_X, ESCAPE_PROP,
                                     ESCAPE_PROP_X, ESCAPE, ESCAPE };
        /**
         * After END or END_X, plain text returns to NORMAL, so text following a closed property or
         * path is copied through.
         */
        private int[] tran_other = { NORMAL, NORMAL, PROP, PROP_X, PROP, PROP_X, PROP, PROP_X, NORMAL, NORMAL };

        public State() {
            state = NORMAL;
        }

        public int delimiter() {
            state = tran_delim[state];
            return state;
        }

        public int escape() {
            state = tran_escape[state];
            return state;
        }

        public int other() {
            state = tran_other[state];
            return state;
        }
    }

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2008.";
    // Standard Trace component
    private static final TraceComponent tc;
    static {
        tc = AAMTr.register(TemplateParser.class, "com.ibm.wbimonitor.actionmgr.actionmanager");
        if (tc.isDebugEnabled()) {
            AAMTr.debug(tc, "init", "Source info: @(#)MONSRVR/ws/code/ActionMgr/src/com/ibm/wbimonitor/actionmgr/handling/TemplateParser.java, mon.Action_Manager, MON61.MONSRVR 1.15");
        }
    }
}
