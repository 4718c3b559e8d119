/*
 * Supplies a fixed table of localized text keyed by dotted strings, for lookup through the
 * standard java.util.ResourceBundle machinery. Keys are grouped by prefix: one group describes the
 * command group itself, one the REGISTER.CEISERVER.CMD command and its parameters, and one the
 * QUEUEBASED.DEST.CMD command and its parameters. Each command or parameter has a .TITLE entry and
 * a .DESCRIPTION entry. ResourceBundle.getBundle finds this class by its locale-suffixed name,
 * then calls getContents once to build its lookup map. After that, getString answers from that
 * map, or falls back to parent bundles.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so all lookup, caching and parent fallback come from the library.
 * This class only has to hand back its key/value pairs. A key that is absent here and in every
 * parent bundle makes getString throw MissingResourceException rather than return null. Any key
 * added here should also exist in the base bundle, so that other locales have text for it too.
 */
public class ResourcesLocal_ko extends ListResourceBundle {
    /**
     * A public compile-time constant, so referencing classes copy its value in at compile time. It
     * is not returned by getContents, so no ResourceBundle lookup can reach it.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
    
    /**
     * ListResourceBundle calls this lazily, under its own lock, the first time a key is looked up,
     * and copies the pairs into a HashMap. Each row must hold exactly a String key at index 0 and
     * a non-null value at index 1. A null key or value causes a NullPointerException while the map
     * is built. If a key appears twice, the later row overwrites the earlier one without any
     * error, because the map is filled in array order.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself rather than building a new one. That is enough
        // here because the library reads it only once per bundle instance. The static field is
        // declared below this method, but it is still set during class initialization, before any
        // instance can call this.
        return resources;
    }

    private static final Object[][] resources = {
        { "COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", 
          "WebSphere Business Monitor \uad50\ucc28 \uc140 \uad6c\uc131"},

        { "COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", 
          "\ub2e4\ub978 \uc140\uc758 \ubaa8\ub2c8\ud130\ub9c1 \uc774\ubca4\ud2b8\uc5d0 "
          + "\ub300\ud574 WebSphere Business Monitor\ub97c \uad6c\uc131\ud569\ub2c8\ub2e4. "},

        { "REGISTER.CEISERVER.CMD.TITLE", 
          "CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4 \uc18c\uc2a4 \ub4f1\ub85d"},
          
        { "REGISTER.CEISERVER.CMD.DESCRIPTION", 
          "\ub85c\uceec \ub610\ub294 \uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\ub97c \uc774\ubca4\ud2b8 "
            + "\uc18c\uc2a4\ub85c \ub4f1\ub85d\ud569\ub2c8\ub2e4."},

        { "REGISTER.CEISERVER.CMD.ALIAS.TITLE", 
          "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130\uc758 \ubcc4\uba85"},
          
        { "REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", 
          "CEI \uc11c\ubc84 \ub610\ub294 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uac00 \uc704\uce58\ud558\ub294 "
            + "\ud074\ub7ec\uc2a4\ud130\uc5d0 \ub300\ud55c \ubcc4\uba85 \uc774\ub984"},

        { "REGISTER.CEISERVER.CMD.DESC.TITLE", 
          "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130 \uc124\uba85"},
          
        { "REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", 
          "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130\uc758 \uc124\uba85"},

        { "REGISTER.CEISERVER.CMD.LOCATION.TITLE", 
          "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130 \uc704\uce58"},
          
        { "REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", 
          "\ub85c\uceec \ub610\ub294 \uc6d0\uaca9\uc744 \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},

        { "REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", 
          "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130\uc758 \ud638\uc2a4\ud2b8 \uc774\ub984"},
          
        { "REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", 
          "\uc704\uce58\uac00 \uc6d0\uaca9\uc778 \uacbd\uc6b0 \ud638\uc2a4\ud2b8 \uc774\ub984\uc774 "
            + "\ud544\uc694\ud569\ub2c8\ub2e4."},
            
        { "REGISTER.CEISERVER.CMD.RMIPORT.TITLE", 
          "CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130\uc758 RMI \ud3ec\ud2b8 \ubc88\ud638"},
          
        { "REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", 
          "\uc704\uce58\uac00 \uc6d0\uaca9\uc778 \uacbd\uc6b0 RMI \ud3ec\ud2b8 \ubc88\ud638\uac00 "
            + "\ud544\uc694\ud569\ub2c8\ub2e4."},

        { "REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", 
          "\uae00\ub85c\ubc8c \ubcf4\uc548 \uc0ac\uc6a9 \uc5ec\ubd80"},
          
        { "REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", 
          "true \ub610\ub294 false\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},

        { "REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", 
          "\uc778\uc99d \ubcc4\uba85"},
          
        { "REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", 
          "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0, \uc778\uc99d \ubcc4\uba85\uc744 "
            + "\uc9c0\uc815\ud558\uac70\ub098 \uc6d0\uaca9 CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud2b8\uc758 "
            + "\uc0ac\uc6a9\uc790 \uc774\ub984 \ubc0f \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c "
            + "\ud569\ub2c8\ub2e4."},

        { "REGISTER.CEISERVER.CMD.USERID.TITLE", 
          "\uc0ac\uc6a9\uc790 \uc774\ub984"},
          
        { "REGISTER.CEISERVER.CMD.USERID.DESCRIPTION", 
          "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0, \uc778\uc99d \ubcc4\uba85\uc744 "
            + "\uc9c0\uc815\ud558\uac70\ub098 \uc6d0\uaca9 CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud2b8\uc758 "
            + "\uc0ac\uc6a9\uc790 \uc774\ub984 \ubc0f \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c "
            + "\ud569\ub2c8\ub2e4."},

        { "REGISTER.CEISERVER.CMD.PASSWORD.TITLE", 
          "\uc0ac\uc6a9\uc790 \uc774\ub984 \ube44\ubc00\ubc88\ud638"},
          
        { "REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", 
          "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0, \uc778\uc99d \ubcc4\uba85\uc744 "
            + "\uc9c0\uc815\ud558\uac70\ub098 \uc6d0\uaca9 CEI \uc11c\ubc84 \ub610\ub294 \ud074\ub7ec\uc2a4\ud2b8\uc758 "
            + "\uc0ac\uc6a9\uc790 \uc774\ub984 \ubc0f \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c "
            + "\ud569\ub2c8\ub2e4."},

        { "REGISTER.CEISERVER.CMD.CLUSTER.TITLE", 
          "\ud074\ub7ec\uc2a4\ud130 \uc774\ub984"},
          
        { "REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", 
          "CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \ud074\ub7ec\uc2a4\ud130 \uc774\ub984\uc785\ub2c8\ub2e4. "
            + "\ud074\ub7ec\uc2a4\ud130\ub97c \uc9c0\uc815\ud558\uac70\ub098 \uc11c\ubc84 \ubc0f \ub178\ub4dc\ub97c "
            + "\uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},

        { "REGISTER.CEISERVER.CMD.SERVER.TITLE", 
          "\uc11c\ubc84 \uc774\ub984"},
          
        { "REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", 
          "CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \uc11c\ubc84 \uc774\ub984\uc785\ub2c8\ub2e4. "
            + "\ud074\ub7ec\uc2a4\ud130\ub97c \uc9c0\uc815\ud558\uac70\ub098 \uc11c\ubc84 \ubc0f \ub178\ub4dc\ub97c "
            + "\uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},

        { "REGISTER.CEISERVER.CMD.NODE.TITLE", 
          "\ub178\ub4dc \uc774\ub984"},
          
        { "REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", 
          "CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \ub178\ub4dc \uc774\ub984\uc785\ub2c8\ub2e4. "
            + "\ud074\ub7ec\uc2a4\ud130\ub97c \uc9c0\uc815\ud558\uac70\ub098 \uc11c\ubc84 \ubc0f \ub178\ub4dc\ub97c "
            + "\uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},

        { "REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", 
          "\uc774\ubca4\ud2b8 \uadf8\ub8f9 \ud504\ub85c\ud30c\uc77c \ubaa9\ub85d"},

        { "REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", 
          "\uc774 \ub9e4\uac1c\ubcc0\uc218\ub97c \uc0dd\ub7b5\ud558\uba74 \uae30\ubcf8\uac12\uc740 CEI \uc11c\ubc84 "
            + "\ub610\ub294 \ud074\ub7ec\uc2a4\ud130\uc5d0\uc11c \uc120\ud0dd\ub429\ub2c8\ub2e4."},

        { "QUEUEBASED.DEST.CMD.TITLE", 
          "\uc774\ubca4\ud2b8 \ub300\uc0c1\uc5d0\uc11c \ud050 \uae30\ubc18 \ud1b5\uc2e0 \uad6c\uc131"},
          
        { "QUEUEBASED.DEST.CMD.DESCRIPTION", 
          "WebSphere Business Monitor \uc11c\ubc84\uc640 \uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4 "
            + "\uac04\uc758 \ud050 \uae30\ubc18 \ud1b5\uc2e0\uc744 \uc0ac\uc6a9\ud558\uae30 \uc704\ud574 "
            + "\ud544\uc694\ud55c \uc678\ubd80 \ubc84\uc2a4\ub97c \uc791\uc131\ud569\ub2c8\ub2e4."},

        { "QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", 
          "\uc6d0\uaca9 \uc140 \uc774\ub984"},
          
        { "QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", 
          "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \uc140 \uc774\ub984"},

        { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", 
          "\uc6d0\uaca9 \ud074\ub7ec\uc2a4\ud130 \uc774\ub984"},
          
        { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", 
          "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \ud074\ub7ec\uc2a4\ud130 \uc774\ub984\uc785\ub2c8\ub2e4. "
            + "\ud074\ub7ec\uc2a4\ud130\ub97c \uc9c0\uc815\ud558\uac70\ub098 \uc11c\ubc84 \ubc0f \ub178\ub4dc\ub97c "
            + "\uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},

        { "QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", 
          "\uc6d0\uaca9 \ub178\ub4dc \uc774\ub984"},
          
        { "QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", 
          "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \ub178\ub4dc \uc774\ub984\uc785\ub2c8\ub2e4. "
            + "\ud074\ub7ec\uc2a4\ud130\ub97c \uc9c0\uc815\ud558\uac70\ub098 \uc11c\ubc84 \ubc0f \ub178\ub4dc\ub97c "
            + "\uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},

        { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", 
          "\uc6d0\uaca9 \uc11c\ubc84 \uc774\ub984"},
          
        { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", 
          "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \uc11c\ubc84 \uc774\ub984\uc785\ub2c8\ub2e4. "
            + "\ud074\ub7ec\uc2a4\ud130\ub97c \uc9c0\uc815\ud558\uac70\ub098 \uc11c\ubc84 \ubc0f \ub178\ub4dc\ub97c "
            + "\uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4."},

        { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", 
          "\uc6d0\uaca9 \ud638\uc2a4\ud2b8 \uc774\ub984"},
          
        { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", 
          "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 \ud638\uc2a4\ud2b8 \uc774\ub984"},

        { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", 
          "\uc6d0\uaca9 SIB \uc5d4\ub4dc\ud3ec\uc778\ud2b8 \ud3ec\ud2b8 \ubc88\ud638"},
          
        { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", 
          "\uc6d0\uaca9 CEI \uc774\ubca4\ud2b8 \uc11c\ube44\uc2a4\uc758 SIB(\uc11c\ube44\uc2a4 \ud1b5\ud569 \ubc84\uc2a4) "
            + "\uc5d4\ub4dc\ud3ec\uc778\ud2b8 \ud3ec\ud2b8 \ubc88\ud638"},

        { "QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", 
          "\uae00\ub85c\ubc8c \ubcf4\uc548 \uc0ac\uc6a9 \uc5ec\ubd80"},
          
        { "QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", 
          "true \ub610\ub294 false\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},

        { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", 
          "\ubc84\uc2a4 \ub9c1\ud06c\uc758 \uc778\uc99d \ubcc4\uba85"},
          
        { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", 
          "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0, \uc778\uc99d \ubcc4\uba85\uc744 \uc9c0\uc815\ud558\uac70\ub098 "
            + "\ubaa8\ub2c8\ud130 SI \ubc84\uc2a4\uc640 \uc6d0\uaca9 SI \ubc84\uc2a4 \uac04\uc758 \uc11c\ube44\uc2a4 \ud1b5\ud569 \ubc84\uc2a4 "
            + "\ub9c1\ud06c\uc758 \uc0ac\uc6a9\uc790 \uc774\ub984 \ubc0f \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c "
            + "\ud569\ub2c8\ub2e4."},

        { "QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", 
          "\ubc84\uc2a4 \ub9c1\ud06c\uc758 \uc0ac\uc6a9\uc790 \uc774\ub984"},
          
        { "QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", 
          "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0, \uc778\uc99d \ubcc4\uba85\uc744 \uc9c0\uc815\ud558\uac70\ub098 "
            + "\ubaa8\ub2c8\ud130 SI \ubc84\uc2a4\uc640 \uc6d0\uaca9 SI \ubc84\uc2a4 \uac04\uc758 \uc11c\ube44\uc2a4 \ud1b5\ud569 \ubc84\uc2a4 "
            + "\ub9c1\ud06c\uc758 \uc0ac\uc6a9\uc790 \uc774\ub984 \ubc0f \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c "
            + "\ud569\ub2c8\ub2e4."},

        { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", 
          "\ubc84\uc2a4 \ub9c1\ud06c \uc0ac\uc6a9\uc790 \uc774\ub984\uc758 \ube44\ubc00\ubc88\ud638"},
          
        { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", 
          "\ubcf4\uc548\uc744 \uc0ac\uc6a9\ud558\ub294 \uacbd\uc6b0, \uc778\uc99d \ubcc4\uba85\uc744 \uc9c0\uc815\ud558\uac70\ub098 "
            + "\ubaa8\ub2c8\ud130 SI \ubc84\uc2a4\uc640 \uc6d0\uaca9 SI \ubc84\uc2a4 \uac04\uc758 \uc11c\ube44\uc2a4 \ud1b5\ud569 \ubc84\uc2a4 "
            + "\ub9c1\ud06c\uc758 \uc0ac\uc6a9\uc790 \uc774\ub984 \ubc0f \ube44\ubc00\ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc57c "
            + "\ud569\ub2c8\ub2e4."},
    };

}
