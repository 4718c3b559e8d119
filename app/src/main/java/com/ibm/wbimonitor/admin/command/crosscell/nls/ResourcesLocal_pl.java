/*
 * Supplies Polish display text for the cross-cell configuration admin commands through the
 * standard ResourceBundle mechanism. ResourceBundle.getBundle picks this class when the requested
 * locale is Polish, matched by the _pl suffix on the class name. Each key maps to one string, and
 * the keys come in TITLE and DESCRIPTION pairs, one pair per command group, command or command
 * parameter. ListResourceBundle calls getContents on the first lookup and caches the pairs in a
 * map, so the static array is read once per bundle instance and nothing changes after class
 * initialization.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Found by name rather than referenced directly: the class must keep the name ResourcesLocal plus
 * the _pl suffix in this package, and it relies on the implicit public no-argument constructor,
 * because ResourceBundle.getBundle builds the name from the base name and locale and instantiates
 * the class reflectively. Renaming it or adding only a constructor with arguments would make
 * Polish lookups fall back to another bundle.
 */
public class ResourcesLocal_pl extends ListResourceBundle{
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2009.";

	/**
	 * Invoked by ListResourceBundle the first time any key is requested. It copies every row into
	 * a lookup map: a null key or null text throws NullPointerException, a key that is not a
	 * String throws ClassCastException, and a key listed twice keeps only the later row's text.
	 */
	@Override
	protected Object[][] getContents() {
		// Every call hands back the same static array, not a copy, so the cached map reflects
		// whatever the array holds at the moment of the first lookup.
		return resources;
	}
	
	private static final Object[][] resources = {
	{"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "Konfiguracja mi\u0119dzykom\u00f3rkowa programu WebSphere Business Monitor"},
	{"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "Skonfiguruj program WebSphere Business Monitor w celu monitorowania zdarze\u0144 z innej kom\u00f3rki."},
	{"REGISTER.CEISERVER.CMD.TITLE", "Rejestrowanie \u017ar\u00f3d\u0142a us\u0142ugi zdarze\u0144 CEI"},
	{"REGISTER.CEISERVER.CMD.DESCRIPTION", "Zarejestruj lokaln\u0105 lub zdaln\u0105 us\u0142ug\u0119 zdarze\u0144 CEI jako \u017ar\u00f3d\u0142o zdarze\u0144."},
	{"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "Alias serwera lub klastra CEI"},
	{"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "Alias serwera lub klastra CEI, w kt\u00f3rym znajduje si\u0119 us\u0142uga zdarze\u0144 CEI." },
	{"REGISTER.CEISERVER.CMD.DESC.TITLE", "Opis serwera lub klastra CEI"},
	{"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "Opis serwera lub klastra CEI."},
	{"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "Po\u0142o\u017cenie serwera lub klastra CEI"},
	{"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "Okre\u015bl lokalne lub zdalne po\u0142o\u017cenie." },
	{"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "Nazwa hosta serwera lub klastra CEI"},
	{"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "W przypadku zdalnego po\u0142o\u017cenia wymagana jest nazwa hosta." },
	{"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "Numer portu RMI dla serwera lub klastra CEI"},
	{"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "W przypadku zdalnego po\u0142o\u017cenia wymagany jest numer portu RMI." },
	{"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "Czy w\u0142\u0105czono globalne zabezpieczenia?"},
	{"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "Okre\u015bl warto\u015b\u0107 prawda lub fa\u0142sz." },
	{"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "Alias uwierzytelniania"},
	{"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "Je\u015bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017cy okre\u015bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017cytkownika i has\u0142o dla zdalnego serwera lub klastra CEI."  },
	{"REGISTER.CEISERVER.CMD.USERID.TITLE", "Nazwa u\u017cytkownika"},
	{"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION","Je\u015bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017cy okre\u015bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017cytkownika i has\u0142o dla zdalnego serwera lub klastra CEI."},
	{"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "Has\u0142o dla nazwy u\u017cytkownika"},
	{"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "Je\u015bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017cy okre\u015bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017cytkownika i has\u0142o dla zdalnego serwera lub klastra CEI."},
	{"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "Nazwa klastra"},
	{"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "Nazwa klastra us\u0142ugi zdarze\u0144 CEI. Okre\u015bl klaster lub w\u0119ze\u0142 i serwer."},
	{"REGISTER.CEISERVER.CMD.SERVER.TITLE", "Nazwa serwera"},
	{"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "Nazwa serwera zdalnej us\u0142ugi zdarze\u0144 CEI. Okre\u015bl klaster lub w\u0119ze\u0142 i serwer."},
	{"REGISTER.CEISERVER.CMD.NODE.TITLE", "Nazwa w\u0119z\u0142a"},
	{"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "Nazwa w\u0119z\u0142a us\u0142ugi zdarze\u0144 CEI. Okre\u015bl klaster lub w\u0119ze\u0142 i serwer."},
	{"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "Lista profili grupy zdarze\u0144"},
	{"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION","Je\u015bli pomini\u0119to ten parametr, zostanie wybrana warto\u015b\u0107 domy\u015blna z serwera lub klastra CEI." },
	{"QUEUEBASED.DEST.CMD.TITLE", "Konfiguracja komunikacji opartej na kolejce dla lokalizacji docelowej zdarze\u0144"},
	{"QUEUEBASED.DEST.CMD.DESCRIPTION", "Utw\u00f3rz magistral\u0119 obc\u0105, kt\u00f3ra jest wymagana w celu w\u0142\u0105czenia komunikacji opartej na kolejce mi\u0119dzy serwerem programu WebSphere Business Monitor a zdaln\u0105 us\u0142ug\u0105 zdarze\u0144 CEI." },
	{"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Nazwa kom\u00f3rki zdalnej"},
	{"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "Nazwa kom\u00f3rki zdalnej us\u0142ugi zdarze\u0144 CEI." },
	{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Nazwa klastra zdalnego"},
	{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "Nazwa klastra zdalnej us\u0142ugi zdarze\u0144 CEI. Okre\u015bl klaster lub w\u0119ze\u0142 i serwer."},
	{"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Nazwa w\u0119z\u0142a zdalnego"},
	{"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "Nazwa w\u0119z\u0142a zdalnej us\u0142ugi zdarze\u0144 CEI. Okre\u015bl klaster lub w\u0119ze\u0142 i serwer." },
	{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Nazwa serwera zdalnego"},
	{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "Nazwa serwera zdalnej us\u0142ugi zdarze\u0144 CEI. Okre\u015bl klaster lub w\u0119ze\u0142 i serwer." },
	{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Nazwa hosta zdalnego"},
	{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "Nazwa hosta zdalnej us\u0142ugi zdarze\u0144 CEI." },
	{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Numer portu zdalnego punktu ko\u0144cowego SIB"},
	{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "Numer portu punktu ko\u0144cowego SIB (magistrali integracji us\u0142ug) serwera zdalnej us\u0142ugi zdarze\u0144 CEI." },
	{"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "Czy w\u0142\u0105czono globalne zabezpieczenia?"},
	{"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Okre\u015bl warto\u015b\u0107 prawda lub fa\u0142sz." },
	{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Alias uwierzytelniania dla \u0142\u0105cza magistrali"},
	{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Je\u015bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017cy okre\u015bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017cytkownika i has\u0142o dla magistrali integracji us\u0142ug mi\u0119dzy magistral\u0105 SI programu WebSphere Business Monitor i zdaln\u0105 magistral\u0105 SI"  },
	{"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Nazwa u\u017cytkownika dla \u0142\u0105cza magistrali"},
	{"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Je\u015bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017cy okre\u015bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017cytkownika i has\u0142o dla magistrali integracji us\u0142ug mi\u0119dzy magistral\u0105 SI programu WebSphere Business Monitor i zdaln\u0105 magistral\u0105 SI" },
	{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Has\u0142o dla nazwy u\u017cytkownika \u0142\u0105cza magistrali"},
	{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Je\u015bli zabezpieczenia s\u0105 w\u0142\u0105czone, nale\u017cy okre\u015bli\u0107 alias uwierzytelniania lub nazw\u0119 u\u017cytkownika i has\u0142o dla magistrali integracji us\u0142ug mi\u0119dzy magistral\u0105 SI programu WebSphere Business Monitor i zdaln\u0105 magistral\u0105 SI" },
	};
}
