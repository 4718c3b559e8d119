package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.icu.util.Currency;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Utility to aid in managing the list of valid currency codes required by KPIs.
 *   
 */
public class CurrencyCodesUtil
{

    public static final String COPYRIGHT = "Copyright Example Vendor 2008.";

    // Name of the properties file that hold currency codes
    private static final String CURRENCY_CODES_PROPERTIES = "CurrencyCodes.properties";

    // Currency code properties
    private static Properties currencyCodesProperties;

    // Sorted currency code values
    private static SortedSet sortedCurrencyCodes;

    // Empty String array to return
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * Runs once per class load, and nothing reloads later. A missing or unreadable file leaves the
     * lists empty for the life of the class.
     */
    static
    {
        loadCurrencyCodes();
    }

    // load the currency codes from the CURRENCY_CODES_PROPERTIES file
    // located next to this class.
    private static void loadCurrencyCodes()
    {
        // Reset the currency codes
        currencyCodesProperties = new Properties();

        // The file is looked up next to this class on the classpath. For this package the resource
        // is "com/ibm/wbimonitor/xml/editor/util/CurrencyCodes.properties", with no leading slash,
        // as ClassLoader expects.
        ClassLoader currentLoader = CurrencyCodesUtil.class.getClassLoader();
        String pkg = CurrencyCodesUtil.class.getPackage().getName();
        String resource = pkg.replace('.', '/') + '/' + CURRENCY_CODES_PROPERTIES;

        // Load the data from the properties file
        InputStream propertiesStream = currentLoader.getResourceAsStream(resource);

        if (propertiesStream != null)
        {
            // Only the property keys are used as codes; the values are not read here. The TreeSet
            // puts them in natural String order, e.g. "EUR" before "USD".
            try
            {
                // do load...
                currencyCodesProperties.load(propertiesStream);

                // Set the sorted currency codes
                sortedCurrencyCodes = new TreeSet(currencyCodesProperties.keySet());
            }
            catch (IOException e)
            {
                // After a read error sortedCurrencyCodes stays null, so getCurrencyCodes returns
                // an empty array.
                Logger.log(4, Messages.getString("ERR_LOADING_RESOURCE", new String[] {resource}), e);
            }
            finally
            {
                try
                {
                    propertiesStream.close();
                }
                catch (IOException e)
                {
                    // nothing more to do
                }
            }
        }
        else
        {
            Logger.log(4, Messages.getString("ERR_LOADING_RESOURCE", new String[] {resource}));
        }
    }

    /**
     * Returns the sorted list of the ISO-4217 currency codes, suitable for display to the user.
     * 
     * @return The sorted list of the currency codes, represented as Strings.
     */
    public static String[] getCurrencyCodes()
    {
        // A new array is returned on each call; the empty case shares one zero-length array.
        if (sortedCurrencyCodes != null && sortedCurrencyCodes.size() > 0)
        {
            return (String[])sortedCurrencyCodes.toArray(new String[0]);
        }

        return EMPTY_STRING_ARRAY;
    }

    /**
     * Returns a Map of currency names, suitable for display to the user, keyed by
     * ISO-4217 currency codes.
     * 
     * @param locale
     *            The requested Locale for the currency code names.
     *            
     * @return
     *            A Map containing currency names keyed by international currency codes.
     */
    public static Map<String, String> getCurrencyCodeNameMap(final Locale locale)
    {
        return getCurrencyCodeDisplayMap(locale, Currency.LONG_NAME);
    }

    /**
     * Returns a Map of currency symbols, suitable for display to the user, keyed by
     * ISO-4217 currency codes.
     * 
     * @param locale
     *            The requested Locale for the currency code names.
     *            
     * @return
     *            A Map containing currency symbols keyed by international currency codes.
     */
    public static Map<String, String> getCurrencyCodeSymbolMap(final Locale locale)
    {
        return getCurrencyCodeDisplayMap(locale, Currency.SYMBOL_NAME);
    }

    /**
     * Returns a Map of currency names or symbols, suitable for display to the user, keyed by
     * ISO-4217 currency codes.
     * 
     * @param locale
     *            The requested Locale for the currency code names.
     *            
     * @param type
     *            The type of currency name.  Must be either Currency.LONG_NAME (1) or Currency.SYMBOL_NAME (0).
     * 
     * @return
     *            A Map containing currency names or symbols keyed by international currency codes.
     */
    private static Map<String, String> getCurrencyCodeDisplayMap(final Locale locale, final int type)
    {
        // A HashMap keeps no order, so callers that need sorted codes should iterate
        // getCurrencyCodes.
        Map<String, String> currencyCodeDisplayMap = new HashMap<String, String>();

        String[] currencyCodes = getCurrencyCodes();

        // Get the appropriate Locale
        Locale currencyLocale = (locale == null) ? Locale.getDefault() : locale;

        // iterate through each currency code
        String currencyCodeDisplay;
        for (String currencyCode : currencyCodes)
        {
            // ignore invalid ISO-4217 currency codes
            if (currencyCode.length() == 3)
            {
                Currency currency = Currency.getInstance(currencyCode);
                
                // Display currency name or symbol
                currencyCodeDisplay = currency.getName(currencyLocale, type, new boolean[1]);
                
                // No display name known for this code: use a fallback message
                if (currencyCodeDisplay.equals(currencyCode))
                {
                    // ICU returns the code itself when it has no display text. The code is passed
                    // to the message pattern as its first argument.
                    currencyCodeDisplay = Messages.getString("KPIInfoSection.CurrencyCode.MissingName", new String[] { currencyCode });
                }                
                // Replace apostrophes in the currency name with ASCII versions
                else if (currencyCode.equals("TOP"))
                {
                    // Replace Tongan Pa'anga apostrophes with ASCII versions
                    currencyCodeDisplay = currencyCodeDisplay.replace('\u2019','\'').replace('\u02BB','\'');
                }
                
                // The codes come from a set, so each code is put only once.
                currencyCodeDisplayMap.put(currencyCode, currencyCodeDisplay);
            }

        }

        return currencyCodeDisplayMap;
    }
}
