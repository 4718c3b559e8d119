/*
 * Builds, during class initialization, lookup tables for showing time zones: GMT offset labels to
 * zone codes, zone codes to the locations that share that offset, and locations to localized names
 * in both directions. All of this happens in static initializers, which run in textual order. The
 * two localization maps are created first. The code-to-location array is then built, and each
 * getLocation call fills those maps as a side effect. Finally the two static blocks copy both
 * arrays into HashMaps. Nothing in the class rebuilds these tables, and any exception thrown
 * during setup surfaces as ExceptionInInitializerError when the class is first used.
 */
package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Time zone mappings used for display:
 *   1. Display names in the format of GMT{+|-}HH:MM mapped to the time zone code with the same offset.
 *   2. Each time zone code mapped to the Area/Location time zones it covers, whose localized names
 *      locationToLocationNLMap gives
 *      (Australia/Sydney, US/Aleutian).
 */
public class TimeZoneConstants {

    /**
     * The NON-NLS marker stops Eclipse string-externalization checks from flagging this literal as
     * text that needs translation.
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2008."; //$NON-NLS-1$

    /**
     * Each row is {display label, zone code}, ordered from the most western offset to the most
     * eastern. Whole-hour offsets use Etc/GMT zones, whose sign is inverted by tz database
     * convention, so "GMT-05:00" maps to "Etc/GMT+5". Etc zones exist only for whole hours, so
     * fractional offsets such as GMT+05:45 map to a named zone with that offset. Each row needs at
     * least two elements, because the first static block reads indexes 0 and 1.
     */
    public static final String[][] TZ_DISPLAY_TO_CODE_MAP_ARRAY = { 
        { "GMT-12:00", "Etc/GMT+12" },
        { "GMT-11:00", "Etc/GMT+11" },
        { "GMT-10:00", "Etc/GMT+10" },
        { "GMT-09:30", "Pacific/Marquesas" },
        { "GMT-09:00", "Etc/GMT+9" },
        { "GMT-08:00", "Etc/GMT+8" },
        { "GMT-07:00", "Etc/GMT+7" },
        { "GMT-06:00", "Etc/GMT+6" },
        { "GMT-05:00", "Etc/GMT+5" },
        { "GMT-04:00", "Etc/GMT+4" },
        { "GMT-03:30", "CNT" },
        { "GMT-03:00", "Etc/GMT+3" },
        { "GMT-02:00", "Etc/GMT+2" },
        { "GMT-01:00", "Etc/GMT+1" },
        { "GMT", "Etc/GMT0" },
        { "GMT+01:00", "Etc/GMT-1" },
        { "GMT+02:00", "Etc/GMT-2" },
        { "GMT+03:00", "Etc/GMT-3" },
        { "GMT+03:30", "Iran" },
        { "GMT+04:00", "Etc/GMT-4" },
        { "GMT+04:30", "Asia/Kabul" },
        { "GMT+05:00", "Etc/GMT-5" },
        { "GMT+05:30", "IST" },
        { "GMT+05:45", "Asia/Katmandu" },
        { "GMT+06:00", "Etc/GMT-6" },
        { "GMT+06:30", "Asia/Rangoon" },
        { "GMT+07:00", "Etc/GMT-7" },
        { "GMT+08:00", "Etc/GMT-8" },
        { "GMT+09:00", "Etc/GMT-9" },
        { "GMT+09:30", "ACT" },
        { "GMT+10:00", "Etc/GMT-10" },
        { "GMT+10:30", "Australia/Lord_Howe" },
        { "GMT+11:00", "Etc/GMT-11" },
        { "GMT+11:30", "Pacific/Norfolk" },
        { "GMT+12:00", "Etc/GMT-12" },
        { "GMT+12:45", "Pacific/Chatham" },
        { "GMT+13:00", "Etc/GMT-13" },
        { "GMT+14:00", "Etc/GMT-14" },
    };

    // Location : its localized name, and back
    public static HashMap<String, String> locationToLocationNLMap = new HashMap<String, String>();
    /**
     * Both localization maps must stay declared above TZ_CODE_TO_LOCATION_MAP_ARRAY. Static fields
     * initialize in textual order, and that array's getLocation calls write into these maps, so
     * moving them below it would leave them null at that moment and class initialization would
     * fail with a NullPointerException. This reverse map is keyed on translated text, so if two
     * locations share one translation, the location that comes later in array order replaces the
     * earlier one.
     */
    public static HashMap<String, String> locationNLtoLocationMap = new HashMap<String, String>();

    // Pairs of rows: the time zone code, followed by the locations it covers
    public static String[][] TZ_CODE_TO_LOCATION_MAP_ARRAY = {
        { "Etc/GMT+11" }, { getLocation("Pacific/Midway"), getLocation("Pacific/Niue"), getLocation("Pacific/Pago_Pago"), getLocation("Pacific/Samoa") },
        { "Etc/GMT+10" }, { getLocation("Pacific/Fakaofo"), getLocation("Pacific/Rarotonga"), getLocation("Pacific/Tahiti"), getLocation("US/Aleutian"), getLocation("US/Hawaii") },
        { "Pacific/Marquesas" }, { getLocation("Pacific/Marquesas") }, 
        { "Etc/GMT+9" }, { getLocation("Pacific/Gambier"), getLocation("US/Alaska") },
        { "Etc/GMT+8" }, { getLocation("America/Los_Angeles"), getLocation("America/Tijuana"), getLocation("America/Vancouver"), getLocation("Pacific/Pitcairn") },
        { "Etc/GMT+7" }, { getLocation("America/Chihuahua"), getLocation("America/Dawson_Creek"), getLocation("America/Denver"), getLocation("America/Edmonton"), getLocation("America/Hermosillo"), getLocation("America/Phoenix"), getLocation("Navajo") },
        { "Etc/GMT+6" }, { getLocation("America/Belize"), getLocation("America/Chicago"), getLocation("America/Costa_Rica"), getLocation("America/El_Salvador"), getLocation("America/Guatemala"), getLocation("America/Managua"), getLocation("America/Mexico_City"), getLocation("America/Regina"), getLocation("America/Tegucigalpa"), getLocation("America/Winnipeg"), getLocation("Chile/EasterIsland"), getLocation("Pacific/Galapagos") },
        { "Etc/GMT+5" }, { getLocation("America/Bogota"), getLocation("America/Cayman"), getLocation("America/Coral_Harbour"), getLocation("America/Grand_Turk"), getLocation("America/Guayaquil"), getLocation("America/Havana"), getLocation("America/Jamaica"), getLocation("America/Lima"), getLocation("America/Nassau"), getLocation("America/New_York"), getLocation("America/Panama"), Messages.getString("AMERICA_PORT_AU_PRINCE"), getLocation("America/Porto_Acre"), getLocation("America/Toronto") },
        { "Etc/GMT+4" }, { getLocation("America/Anguilla"), getLocation("America/Antigua"), getLocation("America/Aruba"), getLocation("America/Asuncion"), getLocation("America/Barbados"), getLocation("America/Boa_Vista"), getLocation("America/Caracas"), getLocation("America/Cuiaba"), getLocation("America/Curacao"), getLocation("America/Dominica"), getLocation("America/Grenada"), getLocation("America/Guadeloupe"), getLocation("America/Guyana"), getLocation("America/Halifax"), getLocation("America/La_Paz"), getLocation("America/Martinique"), getLocation("America/Montserrat"), getLocation("America/Port_of_Spain"), getLocation("America/Porto_Velho"), getLocation("America/Puerto_Rico"), getLocation("America/Santiago"), getLocation("America/Santo_Domingo"), getLocation("America/St_Kitts"), getLocation("America/St_Lucia"), getLocation("America/St_Thomas"), getLocation("America/St_Vincent"), getLocation("America/Tortola"), getLocation("America/Virgin"), getLocation("Atlantic/Bermuda"), getLocation("Atlantic/Stanley") },
        { "CNT" }, { getLocation("Canada/Newfoundland") },
        { "Etc/GMT+3" }, { getLocation("America/Buenos_Aires"), getLocation("America/Cayenne"), getLocation("America/Fortaleza"), getLocation("America/Godthab"), getLocation("America/Miquelon"), getLocation("America/Montevideo"), getLocation("America/Paramaribo"), getLocation("America/Recife"), getLocation("America/Rosario"), getLocation("America/Sao_Paulo"), getLocation("Antarctica/Rothera") },
        { "Etc/GMT+2" }, { getLocation("America/Noronha"), getLocation("Atlantic/South_Georgia") },
        { "Etc/GMT+1" }, { getLocation("America/Scoresbysund"), getLocation("Atlantic/Azores"), getLocation("Atlantic/Cape_Verde") },
        { "Etc/GMT0" }, { getLocation("Africa/Abidjan"), getLocation("Africa/Accra"), getLocation("Africa/Bamako"), getLocation("Africa/Banjul"), getLocation("Africa/Bissau"), getLocation("Africa/Casablanca"), getLocation("Africa/Conakry"), getLocation("Africa/Dakar"), getLocation("Africa/El_Aaiun"), getLocation("Africa/Freetown"), getLocation("Africa/Lome"), getLocation("Africa/Monrovia"), getLocation("Africa/Nouakchott"), getLocation("Africa/Ouagadougou"), getLocation("Africa/Sao_Tome"), getLocation("Africa/Timbuktu"), getLocation("America/Danmarkshavn"), getLocation("Atlantic/Canary"), getLocation("Atlantic/Faeroe"), getLocation("Atlantic/Madeira"), getLocation("Atlantic/Reykjavik"), getLocation("Atlantic/St_Helena"), getLocation("Europe/Belfast"), getLocation("Europe/Dublin"), getLocation("Europe/Lisbon"), getLocation("Europe/London") },
        { "Etc/GMT-1" }, { getLocation("Africa/Algiers"), getLocation("Africa/Bangui"), getLocation("Africa/Brazzaville"), getLocation("Africa/Ceuta"), getLocation("Africa/Douala"), getLocation("Africa/Kinshasa"), getLocation("Africa/Libreville"), getLocation("Africa/Luanda"), getLocation("Africa/Malabo"), getLocation("Africa/Ndjamena"), getLocation("Africa/Niamey"), Messages.getString("AFRICA_PORTO_NOVO"), getLocation("Africa/Tunis"), getLocation("Africa/Windhoek"), getLocation("Arctic/Longyearbyen"), getLocation("Atlantic/Jan_Mayen"), getLocation("Europe/Amsterdam"), getLocation("Europe/Andorra"), getLocation("Europe/Belgrade"), getLocation("Europe/Berlin"), getLocation("Europe/Bratislava"), getLocation("Europe/Brussels"), getLocation("Europe/Budapest"), getLocation("Europe/Copenhagen"), getLocation("Europe/Gibraltar"), getLocation("Europe/Ljubljana"), getLocation("Europe/Luxembourg"), getLocation("Europe/Madrid"), getLocation("Europe/Malta"), getLocation("Europe/Monaco"), getLocation("Europe/Oslo"), getLocation("Europe/Paris"), getLocation("Europe/Prague"), getLocation("Europe/Rome"), getLocation("Europe/San_Marino"), getLocation("Europe/Sarajevo"), getLocation("Europe/Skopje"), getLocation("Europe/Stockholm"), getLocation("Europe/Tirane"), getLocation("Europe/Vaduz"), getLocation("Europe/Vatican"), getLocation("Europe/Vienna"), getLocation("Europe/Warsaw"), getLocation("Europe/Zagreb"), getLocation("Europe/Zurich") },
        { "Etc/GMT-2" }, { getLocation("Africa/Blantyre"), getLocation("Africa/Bujumbura"), getLocation("Africa/Cairo"), getLocation("Africa/Gaborone"), getLocation("Africa/Harare"), getLocation("Africa/Johannesburg"), getLocation("Africa/Kigali"), getLocation("Africa/Lubumbashi"), getLocation("Africa/Lusaka"), getLocation("Africa/Maputo"), getLocation("Africa/Maseru"), getLocation("Africa/Mbabane"), getLocation("Africa/Tripoli"), getLocation("Asia/Amman"), getLocation("Asia/Beirut"), getLocation("Asia/Damascus"), getLocation("Asia/Gaza"), getLocation("Asia/Nicosia"), getLocation("Asia/Tel_Aviv"), getLocation("Europe/Athens"), getLocation("Europe/Bucharest"), getLocation("Europe/Chisinau"), getLocation("Europe/Helsinki"), getLocation("Europe/Istanbul"), getLocation("Europe/Kaliningrad"), getLocation("Europe/Kiev"), getLocation("Europe/Mariehamn"), getLocation("Europe/Minsk"), getLocation("Europe/Nicosia"), getLocation("Europe/Riga"), getLocation("Europe/Simferopol"), getLocation("Europe/Sofia"), getLocation("Europe/Tallinn"), getLocation("Europe/Tiraspol"), getLocation("Europe/Uzhgorod"), getLocation("Europe/Vilnius"), getLocation("Europe/Zaporozhye") },
        { "Etc/GMT-3" }, { getLocation("Africa/Addis_Ababa"), getLocation("Africa/Asmera"), getLocation("Africa/Dar_es_Salaam"), getLocation("Africa/Djibouti"), getLocation("Africa/Kampala"), getLocation("Africa/Khartoum"), getLocation("Africa/Mogadishu"), getLocation("Africa/Nairobi"), getLocation("Antarctica/Syowa"), getLocation("Asia/Aden"), getLocation("Asia/Baghdad"), getLocation("Asia/Bahrain"), getLocation("Asia/Kuwait"), getLocation("Asia/Qatar"), getLocation("Asia/Riyadh"), getLocation("Europe/Moscow"), getLocation("Indian/Antananarivo"), getLocation("Indian/Comoro"), getLocation("Indian/Mayotte") },
        { "Iran" }, { getLocation("Asia/Tehran") },
        { "Etc/GMT-4" }, { getLocation("Asia/Baku"), getLocation("Asia/Dubai"), getLocation("Asia/Muscat"), getLocation("Asia/Tbilisi"), getLocation("Asia/Yerevan"), getLocation("Europe/Samara"), getLocation("Indian/Mahe"), getLocation("Indian/Mauritius"), getLocation("Indian/Reunion") },
        { "Asia/Kabul" }, { getLocation("Asia/Kabul") },
        { "Etc/GMT-5" }, { getLocation("Asia/Aqtau"), getLocation("Asia/Aqtobe"), getLocation("Asia/Ashgabat"), getLocation("Asia/Dushanbe"), getLocation("Asia/Karachi"), getLocation("Asia/Oral"), getLocation("Asia/Tashkent"), getLocation("Asia/Yekaterinburg"), getLocation("Indian/Kerguelen"), getLocation("Indian/Maldives") },
        { "IST" }, { getLocation("Asia/Calcutta") },
        { "Asia/Katmandu" }, { getLocation("Asia/Katmandu") },
        { "Etc/GMT-6" }, { getLocation("Antarctica/Mawson"), getLocation("Antarctica/Vostok"), getLocation("Asia/Almaty"), getLocation("Asia/Bishkek"), getLocation("Asia/Dacca"), getLocation("Asia/Novosibirsk"), getLocation("Asia/Omsk"), getLocation("Asia/Qyzylorda"), getLocation("Asia/Thimbu"), getLocation("Indian/Chagos") },
        { "Asia/Rangoon" }, { getLocation("Asia/Rangoon"), getLocation("Indian/Cocos") },
        { "Etc/GMT-7" }, { getLocation("Antarctica/Davis"), getLocation("Asia/Bangkok"), getLocation("Asia/Hovd"), getLocation("Asia/Jakarta"), getLocation("Asia/Krasnoyarsk"), getLocation("Asia/Saigon"), getLocation("Indian/Christmas") },
        { "Etc/GMT-8" }, { getLocation("Antarctica/Casey"), getLocation("Asia/Brunei"), getLocation("Asia/Hong_Kong"), getLocation("Asia/Irkutsk"), getLocation("Asia/Kuala_Lumpur"), getLocation("Asia/Makassar"), getLocation("Asia/Manila"), getLocation("Asia/Shanghai"), getLocation("Asia/Singapore"), getLocation("Asia/Taipei"), getLocation("Asia/Ulaanbaatar"), getLocation("Asia/Ulan_Bator"), getLocation("Asia/Urumqi"), getLocation("Australia/Perth") },
        { "Etc/GMT-9" }, { getLocation("Asia/Choibalsan"), getLocation("Asia/Dili"), getLocation("Asia/Jayapura"), getLocation("Asia/Pyongyang"), getLocation("Asia/Seoul"), getLocation("Asia/Tokyo"), getLocation("Asia/Yakutsk"), getLocation("Pacific/Palau") },
        { "ACT" }, { getLocation("Australia/Adelaide"), getLocation("Australia/Darwin") },
        { "Etc/GMT-10" }, { getLocation("Antarctica/DumontDUrville"), getLocation("Asia/Sakhalin"), getLocation("Asia/Vladivostok"), getLocation("Australia/Brisbane"), getLocation("Australia/Sydney"), getLocation("Australia/Tasmania"), getLocation("Pacific/Guam"), getLocation("Pacific/Port_Moresby"), getLocation("Pacific/Saipan"), getLocation("Pacific/Truk"), getLocation("Pacific/Yap") },
        { "Australia/Lord_Howe" }, { getLocation("Australia/Lord_Howe") },
        { "Etc/GMT-11" }, { getLocation("Asia/Magadan"), getLocation("Pacific/Efate"), getLocation("Pacific/Guadalcanal"), getLocation("Pacific/Kosrae"), getLocation("Pacific/Noumea"), getLocation("Pacific/Ponape") },
        { "Pacific/Norfolk" }, { getLocation("Pacific/Norfolk") },
        { "Etc/GMT-12" }, { getLocation("Antarctica/McMurdo"), getLocation("Antarctica/South_Pole"), getLocation("Asia/Anadyr"), getLocation("Asia/Kamchatka"), getLocation("Kwajalein"), getLocation("Pacific/Auckland"), getLocation("Pacific/Fiji"), getLocation("Pacific/Funafuti"), getLocation("Pacific/Kwajalein"), getLocation("Pacific/Majuro"), getLocation("Pacific/Nauru"), getLocation("Pacific/Tarawa"), getLocation("Pacific/Wake"), getLocation("Pacific/Wallis") },
        { "Pacific/Chatham" }, { getLocation("Pacific/Chatham") },
        { "Etc/GMT-13" }, { getLocation("Pacific/Enderbury"), getLocation("Pacific/Tongatapu") },
        { "Etc/GMT-14" }, { getLocation("Pacific/Kiritimati") },
    };

    // GMT timezone offset : Canonical Name
    public static HashMap<String, String> TZ_DISPLAY_TO_CODE_MAP = new HashMap<String, String>();
    // Canonical Name : list of locations
    public static HashMap<String, List<String>> TZ_CODE_TO_LOCATION_MAP = new HashMap<String, List<String>>();

    // populate display name to code map.
    static {
        // By now every field declared above has been initialized, so the array is complete. Each
        // row becomes one map entry, for example "GMT+05:30" mapped to "IST".
        for (int i = 0; i < TZ_DISPLAY_TO_CODE_MAP_ARRAY.length; i++) {
            // If a label is repeated, only the code from its last row survives. Any element past
            // index 1 in a row is ignored.
            TZ_DISPLAY_TO_CODE_MAP.put(TZ_DISPLAY_TO_CODE_MAP_ARRAY[i][0], TZ_DISPLAY_TO_CODE_MAP_ARRAY[i][1]);
        }
    }

    // populate code to location list map.
    static {
        // Walks the array two rows at a time: row i holds the code in element 0, and row i + 1
        // holds its locations. For example, i = 0 gives "Etc/GMT+11" with Pacific/Midway,
        // Pacific/Niue, Pacific/Pago_Pago and Pacific/Samoa, and i = 2 gives "Etc/GMT+10". The
        // array length must be even; an unpaired last row would make i + 1 run past the end and
        // fail class initialization with ArrayIndexOutOfBoundsException.
        for (int i = 0; i < TZ_CODE_TO_LOCATION_MAP_ARRAY.length; i += 2) {            
            // Each code gets its own new ArrayList, separate from the array row, so changing a
            // list in the map does not change TZ_CODE_TO_LOCATION_MAP_ARRAY.
            List<String> list = new ArrayList<String>();
            // Copies the locations in array order, so each list keeps the order written in its
            // row.
            for (int location = 0; location < TZ_CODE_TO_LOCATION_MAP_ARRAY[i + 1].length; location++) {
                // Each element is whatever the row holds, which for getLocation entries is the
                // unchanged tz ID, not its localized name.
                list.add(TZ_CODE_TO_LOCATION_MAP_ARRAY[i + 1][location]);
            }
            // Only element 0 of the code row is used as the key. If a code were listed twice, its
            // earlier list would be replaced. A code that appears in the display table but is
            // never paired here, such as Etc/GMT+12, gets no entry, so TZ_CODE_TO_LOCATION_MAP.get
            // returns null for it.
            TZ_CODE_TO_LOCATION_MAP.put(TZ_CODE_TO_LOCATION_MAP_ARRAY[i][0], list);
        }
    }
    
    /**
     * Called from the initializer of TZ_CODE_TO_LOCATION_MAP_ARRAY. It records one location's
     * localized name in both maps and returns the key unchanged, so the array and the lists built
     * from it hold tz IDs rather than translated text. Callers that need the display text get it
     * through locationToLocationNLMap, and can map that text back through locationNLtoLocationMap.
     */
    private static String getLocation(String key) {    	
    	// Derives the message key by upper-casing the ID and replacing every slash with an
    	// underscore: "America/New_York" becomes "AMERICA_NEW_YORK", and "Chile/EasterIsland"
    	// becomes "CHILE_EASTERISLAND". replaceAll takes a regular expression, but "/" has no
    	// special meaning in one, so it matches literally.
    	String translatedValue = Messages.getString(key.toUpperCase().replaceAll("/", "_"));    	
    	// Forward map from tz ID to localized name; the stored value is whatever
    	// Messages.getString returns for the derived key. A location passed twice simply rewrites
    	// its own entry.
    	locationToLocationNLMap.put(key, translatedValue);
    	// The reverse entry lets a localized name be turned back into its tz ID, for example to
    	// get from a displayed location name to the ID that the code-to-location lists contain.
    	locationNLtoLocationMap.put(translatedValue, key);
    	return key;
    }

}
