/* Stand-in for the admin console's message factory: the text is the key's message from the Struts resources, with the values filled in. */
package com.ibm.ws.console.core.error;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.struts.util.MessageResources;

public class IBMErrorMessages {

    public static IBMErrorMessage createErrorMessage(Locale locale, MessageResources resources, String key, Object[] values) {
        return new IBMErrorMessage(IBMErrorMessage.ERROR, text(locale, resources, key, values));
    }

    public static IBMErrorMessage createWarningMessage(Locale locale, MessageResources resources, String key, Object[] values) {
        return new IBMErrorMessage(IBMErrorMessage.WARNING, text(locale, resources, key, values));
    }

    public static IBMErrorMessage createInfoMessage(Locale locale, MessageResources resources, String key, Object[] values) {
        return new IBMErrorMessage(IBMErrorMessage.INFO, text(locale, resources, key, values));
    }

    private static String text(Locale locale, MessageResources resources, String key, Object[] values) {
        String text = resources == null ? null : resources.getMessage(locale, key, values);
        return text == null ? key : text;
    }

    private final List messages = new ArrayList();

    public void addErrorMessage(Locale locale, MessageResources resources, String key, Object[] values) {
        messages.add(createErrorMessage(locale, resources, key, values));
    }

    public void addWarningMessage(Locale locale, MessageResources resources, String key, Object[] values) {
        messages.add(createWarningMessage(locale, resources, key, values));
    }

    public void addInfoMessage(Locale locale, MessageResources resources, String key, Object[] values) {
        messages.add(createInfoMessage(locale, resources, key, values));
    }

    /** The messages added so far, to be set on the request for the page. */
    public IBMErrorMessage[] getValidationErrors() {
        return (IBMErrorMessage[]) messages.toArray(new IBMErrorMessage[messages.size()]);
    }

    public void clear() {
        messages.clear();
    }
}
