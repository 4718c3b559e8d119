/*
 * Supplies the Polish display texts for a set of administrative commands and their parameters
 * through the standard Java resource bundle mechanism. When `ResourceBundle.getBundle` is asked
 * for this bundle family with a Polish locale, it finds this class by the `_pl` suffix and calls
 * the protected `getContents` to get the key and text pairs. The bundle then answers `getString`
 * calls from those pairs. Keys not found here are looked up in any parent bundle the lookup chain
 * attaches. No state changes after class loading; the only shared data is the static array of
 * pairs.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * Extends `ListResourceBundle`, so the only thing it must supply is the array of pairs; the base
 * class does the key lookup, the parent fallback and the enumeration of keys. Per the
 * `ResourceBundle` contract, `getString` with a null key throws `NullPointerException`. A key
 * absent from this bundle and from every parent throws `MissingResourceException` rather than
 * returning null. A caller asking for `CEI.CMD.TITLE` under a Polish locale gets the Polish title
 * text stored below.
 */
public class Resources_pl extends ListResourceBundle {

    public static final String COPYRIGHT = "Copyright Example Vendor 2009.";

	/**
	 * Called by the `ListResourceBundle` machinery, not meant for direct callers, which is why it
	 * keeps the protected access of the method it overrides. The base class turns the returned
	 * rows into its internal key table when the bundle is first queried. Each row must be a
	 * two-element array whose first element is a non-null `String` key and whose second is a
	 * non-null value, or building that table fails.
	 */
	protected Object[][] getContents() {
		// Hands back the shared static array itself, with no copy made on each call. Changing the
		// array contents after the bundle has first been queried would therefore not be reflected
		// in lookups that the base class has already indexed.
		return resources;
	}

	private static final Object[][] resources = {



			{ "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",
					"Konfiguracja programu WebSphere Business Monitor" },

			{
					"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC",
					"Komendy i czynno\u015bci konfiguracyjne programu WebSphere Business Monitor" },

			{ "CEI.CMD.TITLE",
					"Wdr\u00F3\u017C us\u0142ug\u0119 zdarze\u0144 infrastruktury CEI" },

			{
					"CEI.CMD.DESC",
					"Wdr\u00F3\u017C us\u0142ug\u0119 zdarze\u0144 infrastruktury CEI, opcjonalnie okre\u015Blaj\u0105c miejsce, w kt\u00F3rym ma zosta\u0107 utworzony mechanizm przesy\u0142ania komunikat\u00F3w." },

			{ "CEI.CMD.BUSMEMBER.TITLE", "Konfiguruj magistral\u0119 us\u0142ugi zdarze\u0144" },

			{ "CEI.CMD.BUSMEMBER.DESC",
					"Skonfiguruj mechanizm przesy\u0142ania komunikat\u00F3w dla magistrali us\u0142ugi zdarze\u0144." },

			{ "CEI.CMD.BUSMEMBER.CLUSTER.TITLE",
					"Klaster docelowy dla mechanizmu przesy\u0142ania komunikat\u00F3w" },

			{
					"CEI.CMD.BUSMEMBER.CLUSTER.DESC",
					"Klaster, w kt\u00F3rym ma zosta\u0107 utworzony mechanizm przesy\u0142ania komunikat\u00F3w (nie okre\u015Blaj serwera ani w\u0119z\u0142a)." },

			{ "CEI.CMD.BUSMEMBER.SERVER.TITLE",
					"Serwer docelowy dla mechanizmu przesy\u0142ania komunikat\u00F3w" },

			{
					"CEI.CMD.BUSMEMBER.SERVER.DESC",
					"Serwer, na kt\u00F3rym ma zosta\u0107 utworzony mechanizm przesy\u0142ania komunikat\u00F3w (okre\u015Bl tak\u017Ce w\u0119ze\u0142, ale nie okre\u015Blaj klastra)." },

			{ "CEI.CMD.BUSMEMBER.NODE.TITLE",
					"W\u0119ze\u0142 docelowy dla mechanizmu przesy\u0142ania komunikat\u00F3w" },

			{
					"CEI.CMD.BUSMEMBER.NODE.DESC",
					"W\u0119ze\u0142, w kt\u00F3rym ma zosta\u0107 utworzony mechanizm przesy\u0142ania komunikat\u00F3w." },

			{ "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE",
					"Utw\u00F3rz domy\u015Blne \u017Ar\u00F3d\u0142o danych" },

			{
					"CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC",
					"Utw\u00F3rz domy\u015Blne \u017Ar\u00F3d\u0142o danych oparte na bazie danych Derby. Ta komenda jest poprawna tylko w przypadku, gdy docelowym elementem jest serwer." },

			{ "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE",
					"Nazwa JNDI \u017Ar\u00F3d\u0142a danych" },

			{
					"CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC",
					"Nazwa JNDI istniej\u0105cego \u017Ar\u00F3d\u0142a danych, kt\u00F3ra b\u0119dzie przywo\u0142ywana ze sk\u0142adnicy danych mechanizmu przesy\u0142ania komunikat\u00F3w." },

			{ "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE",
					"Alias uwierzytelniania \u017Ar\u00F3d\u0142a danych" },

			{
					"CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC",
					"Nazwa aliasu uwierzytelniania u\u017Cywana do uwierzytelniania mechanizmu przesy\u0142ania komunikat\u00F3w wzgl\u0119dem \u017Ar\u00F3d\u0142a danych." },

			{ "CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE",
					"Schemat bazy danych \u017Ar\u00F3d\u0142a danych" },

			{
					"CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC",
					"Nazwa schematu bazy danych u\u017Cywanego do przechowywania tabel dla sk\u0142adnicy danych mechanizmu przesy\u0142ania komunikat\u00F3w." },

			{ "CEI.CMD.BUSMEMBER.CREATETABLES.TITLE",
					"Utw\u00F3rz tabele sk\u0142adnicy danych mechanizmu przesy\u0142ania komunikat\u00F3w" },

			{
					"CEI.CMD.BUSMEMBER.CREATETABLES.DESC",
					"U\u017Cyj danych uwierzytelniania, podanych w aliasie uwierzytelniania \u017Ar\u00F3d\u0142a danych, w celu utworzenia tabel sk\u0142adnicy danych mechanizmu przesy\u0142ania komunikat\u00F3w. W przeciwnym razie administrator musi utworzy\u0107 tabele bazy danych." },

			{ "CEI.CMD.DATASTORE.TITLE",
					"Konfiguruj sk\u0142adnic\u0119 danych us\u0142ugi zdarze\u0144" },

			{
					"CEI.CMD.DATASTORE.DESC",
					"Skonfiguruj sk\u0142adnic\u0119 danych us\u0142ugi zdarze\u0144 dla us\u0142ugi zdarze\u0144 infrastruktury CEI." },

			{ "CEI.CMD.DATASTORE.DATABASETYPE.TITLE",
					"Typ bazy danych sk\u0142adnicy danych" },

			{ "CEI.CMD.DATASTORE.DATABASETYPE.DESC",
					"Poprawne warto\u015Bci typu bazy danych to: db2, oracle i derby." },

			{ "CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE",
					"\u015Acie\u017Cka do sterownika JDBC" },

			{
					"CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC",
					"\u015Acie\u017Cka do sterownika JDBC bazy danych sk\u0142adnicy danych." },

			{ "CEI.CMD.DATASTORE.DATABASENAME.TITLE",
					"Nazwa bazy danych" },

			{ "CEI.CMD.DATASTORE.DATABASENAME.DESC",
					"Nazwa bazy danych sk\u0142adnicy danych." },

			{ "CEI.CMD.DATASTORE.HOST.TITLE",
					"Nazwa hosta bazy danych" },

			{ "CEI.CMD.DATASTORE.HOST.DESC",
					"Nazwa hosta bazy danych sk\u0142adnicy danych." },

			{ "CEI.CMD.DATASTORE.PORT.TITLE",
					"Port bazy danych" },

			{
					"CEI.CMD.DATASTORE.PORT.DESC",
					"Numer portu dla bazy danych sk\u0142adnicy danych. W przypadku baz danych DB2 warto\u015Bci\u0105 domy\u015Bln\u0105 jest 50000. W przypadku bazy danych Oracle warto\u015Bci\u0105 domy\u015Bln\u0105 jest 1521." },

			{ "CEI.CMD.DATASTORE.USER.TITLE",
					"Nazwa u\u017Cytkownika bazy danych" },

			{
					"CEI.CMD.DATASTORE.USER.DESC",
					"Nazwa u\u017Cytkownika z uprawnieniami wystarczaj\u0105cymi do odczytu z bazy danych sk\u0142adnicy danych." },

			{ "CEI.CMD.DATASTORE.PASSWORD.TITLE",
					"Has\u0142o bazy danych" },

			{ "CEI.CMD.DATASTORE.PASSWORD.DESC",
					"Has\u0142o dla okre\u015Blonej nazwy u\u017Cytkownika." },

			{ "CEI.CMD.DATASTORE.CREATETABLES.TITLE",
					"Utw\u00F3rz tabele sk\u0142adnicy danych" },

			{
					"CEI.CMD.DATASTORE.CREATETABLES.DESC",
					"Automatycznie utw\u00F3rz tabele sk\u0142adnicy danych przy u\u017Cyciu okre\u015Blonej nazwy u\u017Cytkownika i has\u0142a. Ta komenda jest poprawna tylko w przypadku, gdy okre\u015Blony u\u017Cytkownik ma uprawnienia do tworzenia tabel." },

			{ "CEI.CMD.EVENTSERVICE.TITLE",
					"Skonfiguruj us\u0142ug\u0119 zdarze\u0144" },

			{ "CEI.CMD.EVENTSERVICE.DESC",
					"Skonfiguruj miejsce wdro\u017Cenia us\u0142ugi zdarze\u0144 CEI" },

			{ "CEI.CMD.EVENTSERVICE.CLUSTER.TITLE",
					"Klaster docelowy dla us\u0142ugi zdarze\u0144" },

			{
					"CEI.CMD.EVENTSERVICE.CLUSTER.DESC",
					"Klaster, w kt\u00F3rym ma zosta\u0107 wdro\u017Cona infrastruktura CEI (nie okre\u015Blaj serwera ani w\u0119z\u0142a)." },

			{ "CEI.CMD.EVENTSERVICE.SERVER.TITLE",
					"Serwer docelowy dla us\u0142ugi zdarze\u0144" },

			{
					"CEI.CMD.EVENTSERVICE.SERVER.DESC",
					"Serwer, na kt\u00F3rym ma zosta\u0107 wdro\u017Cona infrastruktura CEI (okre\u015Bl tak\u017Ce w\u0119ze\u0142, ale nie okre\u015Blaj klastra)." },

			{ "CEI.CMD.EVENTSERVICE.NODE.TITLE",
					"W\u0119ze\u0142 docelowy dla us\u0142ugi zdarze\u0144" },

			{
					"CEI.CMD.EVENTSERVICE.NODE.DESC",
					"W\u0119ze\u0142, w kt\u00F3rym ma zosta\u0107 wdro\u017Cona infrastruktura CEI." },

			{ "CEI.CMD.EVENTSERVICE.DISABLED.TITLE",
					"Wy\u0142\u0105cz us\u0142ug\u0119 zdarze\u0144" },

			{
					"CEI.CMD.EVENTSERVICE.DISABLED.DESC",
					"W przypadku ustawienia tej opcji na warto\u015B\u0107 true us\u0142uga zdarze\u0144 nie b\u0119dzie uruchamiana podczas uruchamiania serwera." },

			{ "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE",
					"W\u0142\u0105cz sk\u0142adnic\u0119 danych" },

			{
					"CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC",
					"Sk\u0142adnica danych jest zwykle pozostawiana wy\u0142\u0105czona. W przypadku ustawienia tej opcji na warto\u015B\u0107 true kopia ka\u017Cdego zdarzenia jest wysy\u0142ana do sk\u0142adnicy danych zdarze\u0144." },

			{ "CEI.CMD.JMSAUTHALIAS.TITLE",
					"Utw\u00F3rz alias uwierzytelniania zasob\u00F3w JMS" },

			{
					"CEI.CMD.JMSAUTHALIAS.DESC",
					"Utw\u00F3rz alias uwierzytelniania w celu zabezpieczenia magistrali us\u0142ugi zdarze\u0144." },

			{ "CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE",
					"Nazwa u\u017Cytkownika" },

			{
					"CEI.CMD.JMSAUTHALIAS.USERNAME.DESC",
					"Nazwa u\u017Cytkownika dla aliasu uwierzytelniania zasob\u00F3w JMS." },

			{ "CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE",
					"Has\u0142o" },

			{ "CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC",
					"Has\u0142o dla okre\u015Blonej nazwy u\u017Cytkownika." },

			{ "CEI.CMD.CREATETABLES.TITLE",
					"Utw\u00F3rz tabele bazy danych" },

			{
					"CEI.CMD.CREATETABLES.DESC",
					"Ta opcja tworzy tabele bazy danych, wy\u015Bwietlaj\u0105c najpierw pro\u015Bb\u0119 o podanie nazwy i has\u0142a u\u017Cytkownika z uprawnieniami do tworzenia tabel." },

			{ "CEI.CMD.CREATETABLES.TYPE.TITLE", "Komponent" },

			{
					"CEI.CMD.CREATETABLES.TYPE.DESC",
					"Poprawne warto\u015Bci to Przesy\u0142anie komunikat\u00F3w (messaging) w przypadku tabel mechanizmu przesy\u0142ania komunikat\u00F3w lub CEI w przypadku tabeli us\u0142ugi zdarze\u0144 infrastruktury CEI." },

			{ "CEI.CMD.CREATETABLES.CREATETABLES.TITLE",
					"Czy utworzy\u0107?" },

			{ "CEI.CMD.CREATETABLES.CREATETABLES.DESC",
					"Okre\u015Bl warto\u015B\u0107 Prawda (true), aby utworzy\u0107 tabele bazy danych." },

			{ "CEI.CMD.CREATETABLES.ADMINUSER.TITLE",
					"Nazwa administratora bazy danych" },

			{
					"CEI.CMD.CREATETABLES.ADMINUSER.DESC",
					"Nazwa u\u017Cytkownika bazy danych, kt\u00F3ry ma uprawnienia do tworzenia tabel." },

			{ "CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE",
					"Has\u0142o administratora bazy danych" },

			{ "CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC",
					"Has\u0142o okre\u015Blonego u\u017Cytkownika." },

			{ "ASS.CMD.TITLE", "Wdr\u00F3\u017C us\u0142ugi dzia\u0142a\u0144" },

			{ "ASS.CMD.DESC",
					"Zainstaluj i skonfiguruj aplikacj\u0119 us\u0142ug dzia\u0142a\u0144 programu WebSphere Business Monitor." },

			{ "ASS.CMD.CLUSTER.TITLE",
					"Klaster docelowy dla us\u0142ug dzia\u0142a\u0144" },

			{
					"ASS.CMD.CLUSTER.DESC",
					"Klaster, w kt\u00F3rym maj\u0105 zosta\u0107 wdro\u017Cone us\u0142ugi dzia\u0142a\u0144 (nie okre\u015Blaj serwera ani w\u0119z\u0142a)." },

			{ "ASS.CMD.SERVER.TITLE",
					"Serwer docelowy dla us\u0142ug dzia\u0142a\u0144" },

			{
					"ASS.CMD.SERVER.DESC",
					"Serwer, na kt\u00F3rym maj\u0105 zosta\u0107 wdro\u017Cone us\u0142ugi dzia\u0142a\u0144 (okre\u015Bl tak\u017Ce w\u0119ze\u0142, ale nie okre\u015Blaj klastra)." },

			{ "ASS.CMD.NODE.TITLE",
					"W\u0119ze\u0142 docelowy dla us\u0142ug dzia\u0142a\u0144" },

			{
					"ASS.CMD.NODE.DESC",
					"W\u0119ze\u0142, w kt\u00F3rym maj\u0105 zosta\u0107 wdro\u017Cone us\u0142ugi dzia\u0142a\u0144." },

			{ "MSS.CMD.TITLE",
					"Wdr\u00F3\u017C us\u0142ugi planowane programu Monitor" },

			{
					"MSS.CMD.DESC",
					"Zainstaluj i skonfiguruj aplikacj\u0119 us\u0142ug planowanych programu WebSphere Business Monitor." },

			{ "MSS.CMD.CLUSTER.TITLE",
					"Klaster docelowy dla us\u0142ug planowanych programu Monitor" },

			{
					"MSS.CMD.CLUSTER.DESC",
					"Klaster, w kt\u00F3rym maj\u0105 zosta\u0107 wdro\u017Cone us\u0142ugi planowane programu Monitor (nie okre\u015Blaj serwera ani w\u0119z\u0142a)." },

			{ "MSS.CMD.SERVER.TITLE",
					"Serwer docelowy dla us\u0142ug planowanych programu Monitor" },

			{
					"MSS.CMD.SERVER.DESC",
					"Serwer, na kt\u00F3rym maj\u0105 zosta\u0107 wdro\u017Cone us\u0142ugi planowane programu Monitor (okre\u015Bl tak\u017Ce w\u0119ze\u0142, ale nie okre\u015Blaj klastra)." },

			{ "MSS.CMD.NODE.TITLE",
					"W\u0119ze\u0142 docelowy dla us\u0142ug planowanych programu Monitor" },

			{
					"MSS.CMD.NODE.DESC",
					"W\u0119ze\u0142, w kt\u00F3rym maj\u0105 zosta\u0107 wdro\u017Cone us\u0142ugi planowane programu Monitor." },

			{
					"EES.CMD.DESC",
					"Wdr\u00F3\u017C us\u0142ugi emiter\u00F3w zdarze\u0144 programu WebSphere Business Monitor na potrzeby wysy\u0142ania zdarze\u0144." },

			{ "EES.CMD.TITLE",
					"Wdr\u00F3\u017C us\u0142ugi emiter\u00F3w zdarze\u0144" },

			{ "EES.CMD.CLUSTER.TITLE",
					"Klaster docelowy dla us\u0142ug emiter\u00F3w zdarze\u0144" },

			{
					"EES.CMD.CLUSTER.DESC",
					"Klaster, w kt\u00F3rym maj\u0105 zosta\u0107 wdro\u017Cone us\u0142ugi emiter\u00F3w zdarze\u0144 (nie okre\u015Blaj serwera ani w\u0119z\u0142a)." },

			{ "EES.CMD.SERVER.TITLE",
					"Serwer docelowy dla us\u0142ug emiter\u00F3w zdarze\u0144" },

			{
					"EES.CMD.SERVER.DESC",
					"Serwer, na kt\u00F3rym maj\u0105 zosta\u0107 skonfigurowane us\u0142ugi emiter\u00F3w zdarze\u0144 (okre\u015Bl tak\u017Ce w\u0119ze\u0142, ale nie okre\u015Blaj klastra)." },

			{ "EES.CMD.NODE.TITLE",
					"W\u0119ze\u0142 docelowy dla us\u0142ug emiter\u00F3w zdarze\u0144" },

			{
					"EES.CMD.NODE.DESC",
					"W\u0119ze\u0142, w kt\u00F3rym maj\u0105 zosta\u0107 skonfigurowane us\u0142ugi emiter\u00F3w zdarze\u0144." },

			{
					"DMD.CMD.DESC",
					"Zainstaluj i skonfiguruj panele kontrolne dla urz\u0105dze\u0144 przeno\u015Bnych programu WebSphere Business Monitor." },

			{ "DMD.CMD.TITLE",
					"Wdr\u00F3\u017C panele kontrolne dla urz\u0105dze\u0144 przeno\u015Bnych" },

			{ "DMD.CMD.CLUSTER.TITLE",
					"Klaster docelowy dla paneli kontrolnych na potrzeby urz\u0105dze\u0144 przeno\u015Bnych" },

			{
					"DMD.CMD.CLUSTER.DESC",
					"Klaster, w kt\u00F3rym maj\u0105 zosta\u0107 wdro\u017Cone panele kontrolne dla urz\u0105dze\u0144 przeno\u015Bnych (nie okre\u015Blaj serwera ani w\u0119z\u0142a)." },

			{ "DMD.CMD.SERVER.TITLE",
					"Serwer docelowy dla paneli kontrolnych na potrzeby urz\u0105dze\u0144 przeno\u015Bnych" },

			{
					"DMD.CMD.SERVER.DESC",
					"Serwer, na kt\u00F3rym maj\u0105 zosta\u0107 wdro\u017Cone panele kontrolne dla urz\u0105dze\u0144 przeno\u015Bnych (okre\u015Bl tak\u017Ce w\u0119ze\u0142, ale nie okre\u015Blaj klastra)." },

			{ "DMD.CMD.NODE.TITLE",
					"W\u0119ze\u0142 docelowy dla paneli kontrolnych na potrzeby urz\u0105dze\u0144 przeno\u015Bnych" },

			{
					"DMD.CMD.NODE.DESC",
					"W\u0119ze\u0142, w kt\u00F3rym maj\u0105 zosta\u0107 wdro\u017Cone panele kontrolne dla urz\u0105dze\u0144 przeno\u015Bnych." },

			{
					"MSE.CMD.DESC",
					"Zainstaluj i skonfiguruj mechanizm przesy\u0142ania komunikat\u00F3w i magistral\u0119 programu WebSphere Business Monitor." },

			{ "MSE.CMD.TITLE",
					"Wdr\u00F3\u017C mechanizm przesy\u0142ania komunikat\u00F3w" },

			{ "MSE.CMD.CLUSTER.TITLE",
					"Klaster docelowy dla mechanizmu przesy\u0142ania komunikat\u00F3w" },

			{
					"MSE.CMD.CLUSTER.DESC",
					"Klaster, w kt\u00F3rym ma zosta\u0107 wdro\u017Cony mechanizm przesy\u0142ania komunikat\u00F3w (nie okre\u015Blaj serwera ani w\u0119z\u0142a)." },

			{ "MSE.CMD.SERVER.TITLE",
					"Serwer docelowy dla mechanizmu przesy\u0142ania komunikat\u00F3w" },

			{
					"MSE.CMD.SERVER.DESC",
					"Serwer, na kt\u00F3rym ma zosta\u0107 wdro\u017Cony mechanizm przesy\u0142ania komunikat\u00F3w (okre\u015Bl tak\u017Ce w\u0119ze\u0142, ale nie okre\u015Blaj klastra)." },

			{ "MSE.CMD.NODE.TITLE",
					"W\u0119ze\u0142 docelowy dla mechanizmu przesy\u0142ania komunikat\u00F3w" },

			{
					"MSE.CMD.NODE.DESC",
					"W\u0119ze\u0142, w kt\u00F3rym ma zosta\u0107 wdro\u017Cony mechanizm przesy\u0142ania komunikat\u00F3w." },

			{ "MSE.CMD.FILESTORE.TITLE",
					"U\u017Cyj sk\u0142adnicy plik\u00F3w" },

			{
					"MSE.CMD.FILESTORE.DESC",
					"U\u017Cyj plik\u00F3w w systemie plik\u00F3w do przechowywania komunikat\u00F3w. Ta opcja jest poprawna tylko w przypadku, gdy docelowym elementem jest serwer." },

			{ "MSE.CMD.DATASTORE.TITLE",
					"U\u017Cyj sk\u0142adnicy danych" },

			{
					"MSE.CMD.DATASTORE.DESC",
					"U\u017Cyj tabel w bazie danych do przechowywania komunikat\u00F3w. Komunikaty mog\u0105 by\u0107 wsp\u00F3\u0142u\u017Cytkowane przez elementy klastra." },

			{ "MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE",
					"Utw\u00F3rz domy\u015Blne \u017Ar\u00F3d\u0142o danych" },

			{
					"MSE.CMD.CREATEDEFAULTDATASOURCE.DESC",
					"Utw\u00F3rz domy\u015Blne \u017Ar\u00F3d\u0142o danych oparte na bazie danych Derby. Ta komenda jest poprawna tylko w przypadku, gdy docelowym elementem jest serwer." },

			{ "MSE.CMD.DATASOURCEJNDINAME.TITLE",
					"Nazwa JNDI \u017Ar\u00F3d\u0142a danych" },

			{
					"MSE.CMD.DATASOURCEJNDINAME.DESC",
					"Nazwa JNDI istniej\u0105cego \u017Ar\u00F3d\u0142a danych, kt\u00F3ra b\u0119dzie przywo\u0142ywana ze sk\u0142adnicy danych mechanizmu przesy\u0142ania komunikat\u00F3w." },

			{ "MSE.CMD.DATASOURCEAUTHALIAS.TITLE",
					"Alias uwierzytelniania" },

			{
					"MSE.CMD.DATASOURCEAUTHALIAS.DESC",
					"Nazwa aliasu uwierzytelniania u\u017Cywana do uwierzytelniania mechanizmu przesy\u0142ania komunikat\u00F3w wzgl\u0119dem \u017Ar\u00F3d\u0142a danych." },

			{ "MSE.CMD.DATABASESCHEMA.TITLE",
					"Schemat bazy danych \u017Ar\u00F3d\u0142a danych" },

			{
					"MSE.CMD.DATABASESCHEMA.DESC",
					"Nazwa schematu bazy danych u\u017Cywanego do przechowywania tabel dla sk\u0142adnicy danych mechanizmu przesy\u0142ania komunikat\u00F3w." },

			{ "MSE.CMD.CREATETABLES.TITLE",
					"Utw\u00F3rz tabele sk\u0142adnicy danych" },

			{
					"MSE.CMD.CREATETABLES.DESC",
					"U\u017Cyj danych uwierzytelniania, podanych w aliasie uwierzytelniania \u017Ar\u00F3d\u0142a danych, w celu utworzenia tabel sk\u0142adnicy danych mechanizmu przesy\u0142ania komunikat\u00F3w. W przeciwnym razie administrator musi utworzy\u0107 tabele bazy danych." },

			{
					"EEF.CMD.DESC",
					"Skonfiguruj fabryk\u0119 emiter\u00F3w zdarze\u0144 programu WebSphere Business Monitor na potrzeby wysy\u0142ania zdarze\u0144." },

			{ "EEF.CMD.TITLE",
					"Konfiguruj fabryk\u0119 emiter\u00F3w zdarze\u0144" },

			{ "EEF.CMD.CLUSTER.TITLE",
					"Klaster docelowy dla fabryki emiter\u00F3w zdarze\u0144" },

			{
					"EEF.CMD.CLUSTER.DESC",
					"Klaster, w kt\u00F3rym ma zosta\u0107 skonfigurowana fabryka emiter\u00F3w zdarze\u0144 (nie okre\u015Blaj serwera ani w\u0119z\u0142a)." },

			{ "EEF.CMD.SERVER.TITLE",
					"Serwer docelowy dla fabryki emiter\u00F3w zdarze\u0144" },

			{
					"EEF.CMD.SERVER.DESC",
					"Serwer, na kt\u00F3rym ma zosta\u0107 skonfigurowana fabryka emiter\u00F3w zdarze\u0144 (okre\u015Bl tak\u017Ce w\u0119ze\u0142, ale nie okre\u015Blaj klastra)." },

			{ "EEF.CMD.NODE.TITLE",
					"W\u0119ze\u0142 docelowy dla fabryki emiter\u00F3w zdarze\u0144" },

			{
					"EEF.CMD.NODE.DESC",
					"W\u0119ze\u0142, w kt\u00F3rym ma zosta\u0107 skonfigurowana fabryka emiter\u00F3w zdarze\u0144." },

			{
					"BSS.CMD.DESC",
					"Zainstaluj i skonfiguruj produkt Business Space dla programu WebSphere Business Monitor." },

			{ "BSS.CMD.TITLE", "Wdr\u00F3\u017C produkt Business Space" },

			{ "BSS.CMD.CLUSTER.TITLE",
					"Klaster docelowy dla produktu Business Space" },

			{
					"BSS.CMD.CLUSTER.DESC",
					"Klaster, w kt\u00F3rym ma zosta\u0107 wdro\u017Cony produkt Business Space (nie okre\u015Blaj serwera ani w\u0119z\u0142a)." },

			{ "BSS.CMD.SERVER.TITLE",
					"Serwer docelowy dla produktu Business Space" },

			{
					"BSS.CMD.SERVER.DESC",
					"Serwer, na kt\u00F3rym ma zosta\u0107 wdro\u017Cony produkt Business Space (okre\u015Bl tak\u017Ce w\u0119ze\u0142, ale nie okre\u015Blaj klastra)." },

			{ "BSS.CMD.NODE.TITLE",
					"W\u0119ze\u0142 docelowy dla produktu Business Space" }, {
					"BSS.CMD.NODE.DESC",
					"W\u0119ze\u0142, w kt\u00F3rym ma zosta\u0107 wdro\u017Cony produkt Business Space." } };
}
