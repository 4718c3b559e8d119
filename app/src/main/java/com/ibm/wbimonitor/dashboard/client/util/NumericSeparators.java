/*
 * Builds, once at class load, a table from a locale to a small character map, and serves it by
 * exact locale lookup. The map turns the decimal and grouping separators that ICU reports for that
 * locale into fixed target characters. For each listed locale the static block reads the two
 * separators from ICU's DecimalFormatSymbols and puts them in as keys, each with a hard-coded
 * replacement as its value. Two target styles recur: comma decimal with space or dot grouping, and
 * dot decimal with comma grouping. The Arabic entry uses a third grouping character. A caller
 * translates a character by looking it up in the returned map.
 */
package com.ibm.wbimonitor.dashboard.client.util;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.DecimalFormatSymbols;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * All state and behaviour are static and are reached through getLocaleSeparatorsMap.
 */
public class NumericSeparators {
    /**
     * Keys are Locale objects and values are HashMaps from Character to Character. Only the static
     * block below adds entries, so the set of locales is fixed once class initialization finishes.
     */
    private static Map separators = new HashMap();
        
    static {
        // fr -- French locale
        DecimalFormatSymbols symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("fr"))).getDecimalFormatSymbols();
        // The two separators are whatever ICU reports for this locale and become the map keys, so
        // the keys follow the ICU data while the output characters stay fixed.
        char decimalSeparator = symbols.getDecimalSeparator();
        char groupingSeparator = symbols.getGroupingSeparator();
        // A fresh map is needed for each locale because the same variable is reused in every block
        // below; without it, entries would leak between locales.
        Map localeSeparators = new HashMap();
        // If ICU reported the same character for both separators, the grouping put on the next
        // line would overwrite this entry, and the map would hold one pair.
        localeSeparators.put(new Character(decimalSeparator), new Character(','));
        // Grouping maps to a plain space. Any character that is neither separator, such as a
        // digit, has no entry, so looking it up returns null.
        localeSeparators.put(new Character(groupingSeparator), new Character(' '));
        // The key is a language-only Locale. Locale equality compares language, country and
        // variant, so a lookup with Locale("fr", "FR") finds nothing here.
        separators.put(new Locale("fr"), localeSeparators);
        
        // cs -- Czech locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("cs"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character(','));
        localeSeparators.put(new Character(groupingSeparator), new Character(' '));
        separators.put(new Locale("cs"), localeSeparators);
        
        // pl -- Polish locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("pl"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character(','));
        localeSeparators.put(new Character(groupingSeparator), new Character(' '));
        separators.put(new Locale("pl"), localeSeparators);
        
        // hu -- Hungarian locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("hu"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character(','));
        localeSeparators.put(new Character(groupingSeparator), new Character(' '));
        separators.put(new Locale("hu"), localeSeparators);
        
        // en -- English locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("en"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        // From English through Hebrew the target style is dot decimal with comma grouping: the
        // decimal separator maps to '.' and the grouping separator to ','.
        localeSeparators.put(new Character(decimalSeparator), new Character('.'));
        localeSeparators.put(new Character(groupingSeparator), new Character(','));
        separators.put(new Locale("en"), localeSeparators);
        
        // es -- Spanish locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("es"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character('.'));
        localeSeparators.put(new Character(groupingSeparator), new Character(','));
        separators.put(new Locale("es"), localeSeparators);
        
        // zh -- Simplified Chinese locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("zh"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character('.'));
        localeSeparators.put(new Character(groupingSeparator), new Character(','));
        separators.put(new Locale("zh"), localeSeparators);
        
        // zh_TW -- Traditional Chinese locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("zh","TW"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character('.'));
        localeSeparators.put(new Character(groupingSeparator), new Character(','));
        // This key includes the country, so only Locale("zh", "TW") matches it; plain zh resolves
        // to the entry above.
        separators.put(new Locale("zh", "TW"), localeSeparators);
        
        // ja -- Japanese locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("ja"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character('.'));
        localeSeparators.put(new Character(groupingSeparator), new Character(','));
        separators.put(new Locale("ja"), localeSeparators);
        
        // ko -- Korean locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("ko"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character('.'));
        localeSeparators.put(new Character(groupingSeparator), new Character(','));
        separators.put(new Locale("ko"), localeSeparators);
        
        // ru -- Russian locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("ru"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character('.'));
        localeSeparators.put(new Character(groupingSeparator), new Character(','));
        separators.put(new Locale("ru"), localeSeparators);
        
        // iw -- Hebrew locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("iw"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character('.'));
        localeSeparators.put(new Character(groupingSeparator), new Character(','));
        separators.put(new Locale("iw"), localeSeparators);
        
        // de -- German locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("de"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        // From German through Turkish the target is comma decimal with dot grouping. For example,
        // if ICU reports ',' and '.' for de, each entry maps a character to itself and translation
        // leaves the text unchanged.
        localeSeparators.put(new Character(decimalSeparator), new Character(','));
        localeSeparators.put(new Character(groupingSeparator), new Character('.'));
        separators.put(new Locale("de"), localeSeparators);
        
        // it -- Italian locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("it"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character(','));
        localeSeparators.put(new Character(groupingSeparator), new Character('.'));
        separators.put(new Locale("it"), localeSeparators);
        
        // pt -- Portuguese-Brazilian locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("pt","BR"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character(','));
        localeSeparators.put(new Character(groupingSeparator), new Character('.'));
        // The key is pt_BR, so a lookup with Locale("pt") or Locale("pt", "PT") returns null.
        separators.put(new Locale("pt", "BR"), localeSeparators);
        
        // el -- Greek locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("el"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character(','));
        localeSeparators.put(new Character(groupingSeparator), new Character('.'));
        separators.put(new Locale("el"), localeSeparators);
        
        // tr -- Turkish locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("tr"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character(','));
        localeSeparators.put(new Character(groupingSeparator), new Character('.'));
        separators.put(new Locale("tr"), localeSeparators);
        
        // ar -- Arabic locale
        symbols = ((DecimalFormat)DecimalFormat.getInstance(new Locale("ar"))).getDecimalFormatSymbols();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        localeSeparators = new HashMap();
        localeSeparators.put(new Character(decimalSeparator), new Character(','));
        localeSeparators.put(new Character(groupingSeparator), new Character('\u060C'));
        separators.put(new Locale("ar"), localeSeparators);
    }
    
    /**
     * Returns the inner map stored for exactly this locale, or null when the locale is not one of
     * the keys above. The stored map itself is handed out, so a change made by one caller is seen
     * by every later caller for that locale.
     */
    public static Map getLocaleSeparatorsMap(Locale locale) {
        // The cast to HashMap succeeds for every key because each value put into separators is a
        // HashMap, and casting null yields null.
        return (HashMap)separators.get(locale);
    }
}
