/*
 * Supplies Greek display text for administrative commands, command groups and command parameters.
 * The text is exposed through the standard ListResourceBundle lookup. A single static table of
 * key/value pairs is returned by getContents, and the base class turns it into a key lookup on
 * first use. Most commands and parameters have a pair of entries ending in TITLE and DESCRIPTION.
 * Two key styles coexist: upper-case keys under COMMAND. and keys that begin with a mixed-case
 * command or parameter name. Callers must ask for exactly the spelling used here.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * The _el suffix is what ResourceBundle.getBundle matches for a Greek-language locale under the
 * base name Resources in this package. A key absent from this table is searched for in whatever
 * parent bundle the loader links, so an untranslated key falls back instead of failing
 * immediately.
 */
public class Resources_el extends ListResourceBundle {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010,2013.";
	
	/**
	 * ListResourceBundle calls this when it first needs a key and builds its lookup map from the
	 * returned rows. In each row, element 0 is the key String and element 1 is the value. A null
	 * key or value makes that build throw NullPointerException. If a key appeared twice, the later
	 * row would replace the earlier one.
	 */
	@Override
	protected Object[][] getContents() {
		// The shared static array is returned as is, without building a new one per call. The
		// field is declared below, but it is initialised during class initialisation, before any
		// instance can call this method.
		return resources;
	}

	private static final Object[][] resources = {
		{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "Υλοποίηση υπηρεσίας Cognos του IBM Business Monitor"},
		{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "Εντολές και εργασίες υλοποίησης Cognos του IBM Business Monitor"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "Υλοποίηση υπηρεσίας Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "Υλοποίηση της υπηρεσίας Cognos"},
		{"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", "Αφαίρεση υπηρεσίας Cognos"},
		{"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION", "Αφαίρεση της υπηρεσίας Cognos"},
		{"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "Μετάβαση υπηρεσίας Cognos"},
		{"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "Μετάβαση της υπηρεσίας Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Σύμπλεγμα προορισμού για την υπηρεσία Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "Το σύμπλεγμα στο οποίο θα υλοποιηθεί η υπηρεσία Cognos (ΜΗΝ καθορίσετε τον εξυπηρετητή ή τον κόμβο)"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Εξυπηρετητής προορισμού για την υπηρεσία Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "Ο εξυπηρετητής στον οποίο θα υλοποιηθεί η υπηρεσία Cognos (καθορίστε επίσης τον κόμβο αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "Κόμβος προορισμού για την υπηρεσία Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "Ο κόμβος στον οποίο θα υλοποιηθεί η υπηρεσία Cognos (καθορίστε επίσης τον εξυπηρετητή αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "Το όνομα βάσης δεδομένων του χώρου αποθήκευσης περιεχομένου"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "Το όνομα βάσης δεδομένων ή το όνομα υπηρεσίας που χρησιμοποιείται για την πρόσβαση στο χώρο αποθήκευσης περιεχομένου του Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "Το όνομα χρήστη για τη βάση δεδομένων του χώρου αποθήκευσης περιεχομένου"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "Το όνομα χρήστη που χρησιμοποιείται για την πρόσβαση στη βάση δεδομένων του χώρου αποθήκευσης περιεχομένου του Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "Ο κωδικός πρόσβασης για το χρήστη της βάσης δεδομένων"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "Ο κωδικός πρόσβασης που αντιστοιχεί στο όνομα χρήστη που χρησιμοποιείται για την πρόσβαση στο χώρο αποθήκευσης περιεχομένου του Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "Ο χώρος ονομάτων για την πρόσβαση στη διαχείριση του Cognos [προεπιλογή=WBM_Provider]"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "Ο χώρος ονομάτων που περιέχει το όνομα χρήστη που χρησιμοποιείται για την πρόσβαση στη διαχείριση του Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "Το όνομα χρήστη για την πρόσβαση στη διαχείριση του Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "Το όνομα χρήστη που χρησιμοποιείται για την πρόσβαση στη διαχείριση του Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "Ο κωδικός πρόσβασης του διαχειριστή του Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "Ο κωδικός πρόσβασης που αντιστοιχεί στο όνομα χρήστη που χρησιμοποιείται για την πρόσβαση στη διαχείριση του Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "Ο κεντρικός κατάλογος εγκατάστασης του Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "Ο κεντρικός κατάλογος όπου έχει εγκατασταθεί το Cognos (καθορίστε το αν το Cognos δεν εγκαταστάθηκε με το IBM Business Monitor)"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "URI αποστολέα Cognos"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "Καθορισμός του URI του αποστολέα του Cognos"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "To URI του αποστολέα που χρησιμοποιείται για την αποστολή εντολών διαχείρισης πλαισίου στο Cognos"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "URI αποστολέα Cognos"},
		{"COMMAND.WBMCREATECOGNOSMEMBER.TITLE", "Προσθήκη μέλους σε σύμπλεγμα Cognos"},
		{"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION", "Προσθήκη του νέου μέλους σε ένα σύμπλεγμα Cognos, σε περίπτωση που το Cognos έχει υλοποιηθεί σε σύμπλεγμα."},
		{"wbmSetCognosDatabaseUser.TITLE", "Ορισμός ονόματος χρήστη και κωδικού πρόσβασης για τη βάση δεδομένων του Cognos"},
		{"wbmSetCognosDatabaseUser.DESCRIPTION", "Πρόσβαση στη βάση δεδομένων για το χώρο αποθήκευσης περιεχομένου του Cognos"},
		{"wbmSetCognosAdminUser.TITLE", "Ορισμός ονόματος χρήστη και κωδικού πρόσβασης για τη διαχείριση του Cognos"},
		{"wbmSetCognosAdminUser.DESCRIPTION", "Πρόσβαση στις διαχειριστικές λειτουργίες του Cognos από ενέργειες κύκλου ζωής του Monitor"},
		{"wbmCreateCognosCubes.TITLE", "Δημιουργία κύβων στην υπηρεσία Cognos"},
		{"wbmCreateCognosCubes.DESCRIPTION", "Δημιουργία κύβων στην υπηρεσία Cognos"},
		{"wbmRemoveCognosCubes.TITLE", "Αφαίρεση κύβων από την υπηρεσία Cognos"},
		{"wbmRemoveCognosCubes.DESCRIPTION", "Αφαίρεση κύβων από την υπηρεσία Cognos"},
		{"wbmPurgeCognosCubes.TITLE", "Εκκαθάριση κύβων στην υπηρεσία Cognos"},
		{"wbmPurgeCognosCubes.DESCRIPTION", "Εκκαθάριση κύβων στην υπηρεσία Cognos"},
		{"wbmGetCognosCubes.TITLE", "Ανάκτηση κύβων από την υπηρεσία Cognos"},
		{"wbmGetCognosCubes.DESCRIPTION", "Ανάκτηση κύβων από την υπηρεσία Cognos"},
		{"wbmGetCognosCubeStatus.TITLE", "Ανάκτηση κατάστασης κύβου"},
		{"wbmGetCognosCubeStatus.DESCRIPTION", "Ανάκτηση της κατάστασης ενός κύβου από την υπηρεσία Cognos"},
		{"wbmGetCognosStatus.TITLE", "K\u03b1τάσταση Cognos"},
		{"wbmGetCognosStatus.DESCRIPTION", "Ανάκτηση της κατάστασης της υπηρεσίας Cognos"},
		{"wbmPublishCognosCubesAllVersion.TITLE", "Δημοσίευση κύβων του Cognos για όλες τις εκδοχές του μοντέλου παρακολούθησης στην υπηρεσία Cognos"},
		{"wbmPublishCognosCubesAllVersion.DESCRIPTION", "Δημοσίευση κύβων του Cognos για όλες τις εκδοχές του μοντέλου παρακολούθησης στην υπηρεσία Cognos"},
		{"wbmUpdatePackageSecurity.TITLE", "Ενημέρωση ρυθμίσεων ασφάλειας πακέτων του Cognos για όλες τις εκδοχές του μοντέλου παρακολούθησης στην υπηρεσία Cognos"},
		{"wbmUpdatePackageSecurity.DESCRIPTION", "Ενημέρωση ρυθμίσεων ασφάλειας πακέτων του Cognos για όλες τις εκδοχές του μοντέλου παρακολούθησης στην υπηρεσία Cognos"},
		{"wbmClearCognosCache.TITLE", "Εκκαθάριση της λανθάνουσας μνήμης κύβων για ένα δημοσιευμένο πακέτο στο Cognos"},
		{"wbmClearCognosCache.DESCRIPTION", "Εκκαθάριση της λανθάνουσας μνήμης κύβων για ένα δημοσιευμένο πακέτο στο Cognos"},
		{"modelID.TITLE", "Ταυτότητα μοντέλου"},
		{"modelID.DESCRIPTION", "Ταυτότητα μοντέλου"},
		{"versionDate.TITLE", "Ημερομηνία εκδοχής"},
		{"versionDate.DESCRIPTION", "Ημερομηνία εκδοχής σε μορφή μεγάλου αριθμού"},
		{"option.TITLE", "Επιλογή κατάστασης"},
		{"option.DESCRIPTION", "Επιλογή κατάστασης"},
		{"bitMode.TITLE", "bit mode αρχιτεκτονικής πλατφόρμας (32 ή 64)"},
		{"bitMode.DESCRIPTION", "bit mode αρχιτεκτονικής πλατφόρμας (32 ή 64)"},
		{"contextRoot.TITLE", "Η σχετική διαδρομή που χρησιμοποιείται για την εφαρμογή Cognos"},
		{"contextRoot.DESCRIPTION", "Η σχετική διαδρομή που χρησιμοποιείται για την εφαρμογή Cognos"}
	};	
}
