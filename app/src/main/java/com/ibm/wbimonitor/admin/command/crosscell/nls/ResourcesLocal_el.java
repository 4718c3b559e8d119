/*
 * Supplies Greek display text for the cross-cell configuration admin commands as a standard Java
 * resource bundle. ResourceBundle.getBundle selects this class for the el locale by its _el name
 * suffix. It calls getContents once and builds a key-to-text lookup from the returned rows. Keys
 * follow a dotted pattern ending in TITLE or DESCRIPTION, pairing a short label with longer help
 * text. They cover the command group, the CEI event-service registration command and the
 * queue-based destination command, plus each of their parameters. A key absent here is resolved
 * through the bundle's parent chain under ResourceBundle's usual fallback rules.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Greek (el) resources for the cross-cell configuration commands.
 */
public class ResourcesLocal_el extends ListResourceBundle
{
    /**
     * Compile-time constant kept outside the resources array, so no bundle lookup ever returns it.
     * Being a static final String literal, its value is inlined into any class that reads it.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
    
    /**
     * ListResourceBundle calls this lazily on the first key lookup and caches the result in its
     * own map. The rows are therefore read once per bundle instance rather than on every getString
     * or getObject call.
     */
    @Override
    protected Object[][] getContents ()
    {
        // Returns the shared static array itself rather than a copy. The bundle only reads it to
        // fill its lookup map, so later changes to the array do not reach a bundle that has
        // already loaded.
        return resources;
    }
    
    /**
     * Each row is a two-element pair: the key first, then the translated text. Every key and every
     * value must be non-null, or loading the bundle throws NullPointerException. If a key appeared
     * twice, the later row would replace the earlier one in the lookup map. Parameters that share
     * help text repeat it row by row, as the AUTHALIAS, USERID and PASSWORD descriptions do,
     * because each key is looked up on its own. Keys are case-sensitive and must match the
     * caller's strings exactly. The field is declared after getContents but is set during class
     * initialization, before any instance can call that method. The trailing comma after the final
     * row is legal Java and adds no empty entry.
     */
    private static final Object[][] resources =
    {
      {"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "Ρύθμιση πολλαπλών κελιών για το WebSphere Business Monitor"},
      {"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "Ρύθμιση του WebSphere Business Monitor για την παρακολούθηση συμβάντων από άλλα κελιά"},
      {"REGISTER.CEISERVER.CMD.TITLE", "Καταχώρηση προέλευσης υπηρεσίας συμβάντων CEI"},
      {"REGISTER.CEISERVER.CMD.DESCRIPTION", "Καταχώρηση τοπικής ή απομακρυσμένης υπηρεσίας συμβάντων CEI ως προέλευσης συμβάντων"},
      {"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "Ψευδώνυμο εξυπηρετητή ή συμπλέγματος CEI"},
      {"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "Το όνομα του ψευδωνύμου για τον εξυπηρετητή ή σύμπλεγμα CEI όπου βρίσκεται η υπηρεσία συμβάντων CEI"},
      {"REGISTER.CEISERVER.CMD.DESC.TITLE", "Περιγραφή εξυπηρετητή ή συμπλέγματος CEI"},
      {"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "Η περιγραφή του εξυπηρετητή ή συπλέγματος CEI"},
      {"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "Θέση εξυπηρετητή ή συμπλέγματος CEI"},
      {"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "Καθορίστε είτε 'local' είτε 'remote'"},
      {"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "Όνομα υπολογιστή εξυπηρετητή ή συμπλέγματος CEI"},
      {"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "Εάν η θέση είναι 'remote', τότε απαιτείται το όνομα υπολογιστή."},
      {"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "Αριθμός θύρας RMI για τον εξυπηρετητή ή σύμπλεγμα CEI"},
      {"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "Εάν η θέση είναι απομακρυσμένη, τότε απαιτείται ο αριθμός θύρας RMI"},
      {"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "Έχει ενεργοποιηθεί γενική ασφάλεια;"},
      {"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "Καθορίστε είτε 'true' είτε 'false'"},
      {"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "Ψευδώνυμο εξακρίβωσης στοιχείων"},
      {"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης για τον απομακρυσμένο εξυπηρετητή CEI ή σύμπλεγμα"},
      {"REGISTER.CEISERVER.CMD.USERID.TITLE", "Όνομα χρήστη"},
      {"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION", "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης για τον απομακρυσμένο εξυπηρετητή CEI ή σύμπλεγμα"},
      {"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "Κωδικός πρόσβασης για το όνομα χρήστη"},
      {"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης για τον απομακρυσμένο εξυπηρετητή CEI ή σύμπλεγμα"},
      {"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "Όνομα συμπλέγματος"},
      {"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "Το όνομα συμπλέγματος της υπηρεσίας συμβάντων CEI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε τον εξυπηρετητή και τον κόμβο."},
      {"REGISTER.CEISERVER.CMD.SERVER.TITLE", "Όνομα εξυπηρετητή"},
      {"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "Το όνομα εξυπηρετητή της υπηρεσίας συμβάντων CEI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε τον εξυπηρετητή και τον κόμβο."},
      {"REGISTER.CEISERVER.CMD.NODE.TITLE", "Όνομα κόμβου"},
      {"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "Το όνομα κόμβου της υπηρεσίας συμβάντων CEI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε τον εξυπηρετητή και τον κόμβο."},
      {"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "Λίστα προφίλ ομάδων συμβάντων"},
      {"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION", "Εάν παραλείψετε αυτή την παράμετρο, θα χρησιμοποιηθεί μια προεπιλεγμένη τιμή από τον εξυπηρετητή ή σύμπλεγμα CEI"},

      {"QUEUEBASED.DEST.CMD.TITLE", "Ρύθμιση επικοινωνίας βάσει ουράς στον προορισμό συμβάντων"},
      {"QUEUEBASED.DEST.CMD.DESCRIPTION", "Δημιουργία του εξωτερικού διαύλου που απαιτείται για να είναι δυνατή η επικοινωνία βάσει ουράς μεταξύ του εξυπηρετητή του WebSphere Business Monitor και μιας απομακρυσμένης υπηρεσίας συμβάντων CEI."},
      {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Όνομα απομακρυσμένου κελιού"},
      {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "Το όνομα κελιού της απομακρυσμένης υπηρεσίας συμβάντων CEI."},
      {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Όνομα απομακρυσμένου συμπλέγματος"},
      {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "Το όνομα συμπλέγματος της απομακρυσμένης υπηρεσίας συμβάντων CEI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε τον εξυπηρετητή και τον κόμβο."},
      {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Όνομα απομακρυσμένου κόμβου"},
      {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "Το όνομα κόμβου της απομακρυσμένης υπηρεσίας συμβάντων CEI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε τον εξυπηρετητή και τον κόμβο."},
      {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Όνομα απομακρυσμένου εξυπηρετητή"},
      {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "Το όνομα εξυπηρετητή της απομακρυσμένης υπηρεσίας συμβάντων CEI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε τον εξυπηρετητή και τον κόμβο."},
      {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Όνομα αποκρυσμένου υπολογιστή"},
      {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "Το όνομα υπολογιστή (host name) της απομακρυσμένης υπηρεσίας συμβάντων CEI."},
      {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Αριθμός θύρας απομακρυσμένου τελικού σημείου SIB"},
      {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "Ο αριθμός θύρας τελικού σημείου SIB (Service Integration Bus) της απομακρυσμένης υπηρεσίας συμβάντων CEI."},
      {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "Έχει ενεργοποιηθεί γενική ασφάλεια;"},
      {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Καθορίστε είτε 'true' είτε 'false'"},
      {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Ψευδώνυμο εξακρίβωσης στοιχείων για διασύνδεση διαύλου"},
      {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης για τη διασύνδεση SIB (Service Integration Bus) μεταξύ του διαύλου SI του Monitor και του απομακρυσμένου διαύλου SI"},
      {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Όνομα χρήστη για διασύνδεση διαύλου"},
      {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης για τη διασύνδεση SIB (Service Integration Bus) μεταξύ του διαύλου SI του Monitor και του απομακρυσμένου διαύλου SI"},
      {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Κωδικός πρόσβασης για όνομα χρήση διασύνδεσης διαύλου"},
      {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης για τη διασύνδεση SIB (Service Integration Bus) μεταξύ του διαύλου SI του Monitor και του απομακρυσμένου διαύλου SI"},

      };    

}
