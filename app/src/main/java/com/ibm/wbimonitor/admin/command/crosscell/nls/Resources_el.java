/*
 * Supplies Greek display text for the cross-cell configuration admin commands as a Java resource
 * bundle, mapping fixed string keys to translated titles and descriptions. The bundle builds its
 * lookup table from the two-column array returned by getContents, so adding or changing a message
 * only means editing that array. Keys come in TITLE and DESCRIPTION pairs, grouped by key prefix:
 * the command group, CEI server registration, queue-bypass data source setup, and queue-based
 * setup at the event destination and at the event source. A lookup for a key absent here falls
 * through to the bundle's parent under normal ResourceBundle rules.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The class name ends in the "el" locale suffix, which is how ResourceBundle.getBundle finds this
 * class for a Greek locale alongside a base bundle of the same family name. Renaming the class or
 * moving its package would stop that lookup from reaching it.
 */
public class Resources_el extends ListResourceBundle {

    /**
     * This constant is not part of the array, so bundle lookups never see it. Because it is a
     * compile-time String constant, other classes that read it get its text inlined when they
     * compile.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /**
     * Return the resources array
     */
    protected Object[][] getContents() {
        // ListResourceBundle calls this once, on the first key lookup, and loads each two-element
        // row into its own map, so changes to the array after that have no effect on lookups. The
        // static array is returned directly rather than copied. In the JDK's loader a null key or
        // value in a row throws NullPointerException, and a key that appears twice keeps the later
        // row's value. Because the field is static and initialized when the class loads, it is
        // already filled by the time any instance calls this method, even though it is declared
        // further down.
        return resources;

    }

    private static final Object[][] resources = {
        {"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE",             "Ρύθμιση πολλαπλών κελιών για το WebSphere Business Monitor" },
        {"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION",  "Ρύθμιση του WebSphere Business Monitor για την παρακολούθηση συμβάντων από άλλα κελιά" },
        
        {"COMMAND.REGISTERCEISERVER.TITLE",                        "Καταχώρηση προέλευσης υπηρεσίας συμβάντων CEI" },
        {"COMMAND.REGISTERCEISERVER.DESCRIPTION",
         "Καταχώρηση τοπικής ή απομακρυσμένης υπηρεσίας συμβάντων CEI ως προέλευσης συμβάντων" },

        {"COMMAND.REGISTERCEISERVER.ALIAS.TITLE",                  "Ψευδώνυμο εξυπηρετητή ή συμπλέγματος CEI" },
        {"COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION",            
         "Το όνομα του ψευδωνύμου για τον εξυπηρετητή ή σύμπλεγμα CEI όπου βρίσκεται η υπηρεσία συμβάντων CEI" },

        {"COMMAND.REGISTERCEISERVER.DESC.TITLE",                   "Περιγραφή εξυπηρετητή ή συμπλέγματος CEI" },
        {"COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION",             "Η περιγραφή του εξυπηρετητή ή συπλέγματος CEI" },

        {"COMMAND.REGISTERCEISERVER.LOCATION.TITLE",               "Θέση εξυπηρετητή ή συμπλέγματος CEI" },
        {"COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION",         "Καθορίστε είτε 'local' είτε 'remote'" },

        {"COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE",               "Όνομα υπολογιστή εξυπηρετητή ή συμπλέγματος CEI" },
        {"COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION",         "Εάν η θέση είναι 'remote', τότε απαιτείται το όνομα υπολογιστή." },

        {"COMMAND.REGISTERCEISERVER.RMIPORT.TITLE",               "Αριθμός θύρας RMI για τον εξυπηρετητή ή σύμπλεγμα CEI" },
        {"COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION",         "Εάν η θέση είναι απομακρυσμένη, τότε απαιτείται ο αριθμός θύρας RMI" },

        {"COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE",        "Έχει ενεργοποιηθεί γενική ασφάλεια;" },
        {"COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION",        "Καθορίστε είτε 'true' είτε 'false'" },

        {"COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE",              "Ψευδώνυμο εξακρίβωσης στοιχείων" },
        {"COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION",        "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"COMMAND.REGISTERCEISERVER.USERID.TITLE",                  "Όνομα χρήστη" },
        {"COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"COMMAND.REGISTERCEISERVER.PASSWORD.TITLE",                   "Κωδικός πρόσβασης για το όνομα χρήστη" },
        {"COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE",     "Λίστα προφίλ ομάδων συμβάντων" },
        {"COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION",       "Εάν παραλείψετε αυτή την παράμετρο, θα χρησιμοποιηθεί μια προεπιλεγμένη τιμή από τον εξυπηρετητή ή σύμπλεγμα CEI" },

        {"QUEUEBYPASS.CMD.TITLE",                            "Ρύθμιση της προέλευσης δεδομένων παράκαμψης ουράς" },
        {"QUEUEBYPASS.CMD.DESCRIPTION",                      "Δημιουργία της προέλευσης δεδομένων που απαιτείται για την επικοινωνία παράκαμψης ουράς με τον εξυπηρετητή του WebSphere Business Monitor" },

        {"QUEUEBYPASS.CMD.CELL.TITLE",                       "Όνομα κελιού του Monitor" },
        {"QUEUEBYPASS.CMD.CELL.DESCRIPTION",                 "Το όνομα του κελιού όπου έχει εγκατασταθεί το Monitor" },

        {"QUEUEBYPASS.CMD.DBTYPE.TITLE",                     "Είδος βάσης δεδομένων" },
        {"QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION",               "Καθορίστε είτε 'db2' είτε 'oracle'" },

        {"QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE",               "Παροχέας JDBC" },
        {"QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION",         "Το όνομα του παροχέα JDBC που υποστηρίζει το είδος βάσης δεδομένων. Ο παροχέας JDBC πρέπει να οριστεί στην εμβέλεια του κελιού." },

        {"QUEUEBYPASS.CMD.DRIVERTYPE.TITLE",                 "Είδος προγράμματος οδήγησης" },
        {"QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION",           "Καθορίστε είτε 2 είτε 4" },

        {"QUEUEBYPASS.CMD.DBNAME.TITLE",                     "Όνομα βάσης δεδομένων" },
        {"QUEUEBYPASS.CMD.DBNAME.DESCRIPTION",               "Το όνομα της βάσης δεδομένων του Monitor" },

        {"QUEUEBYPASS.CMD.SERVERNAME.TITLE",                 "Όνομα εξυπηρετητή βάσης δεδομένων" },
        {"QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION",           "Το όνομα υπολογιστή του εξυπηρετητή βάσης δεδομένων" },

        {"QUEUEBYPASS.CMD.SERVERPORT.TITLE",                 "Θύρα εξυπηρετητή βάσης δεδομένων" },
        {"QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION",           "Η θύρα του εξυπηρετητή βάσης δεδομένων" },

        {"QUEUEBYPASS.CMD.SECURITYENABLED.TITLE",            "Έχει ενεργοποιηθεί γενική ασφάλεια;" },
        {"QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION",      "Καθορίστε είτε 'true' είτε 'false'" },

        {"QUEUEBYPASS.CMD.AUTHALIAS.TITLE",                  "Ψευδώνυμο εξακρίβωσης στοιχείων" },
        {"QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"QUEUEBYPASS.CMD.USERID.TITLE",                     "Όνομα χρήστη" },
        {"QUEUEBYPASS.CMD.USERID.DESCRIPTION",               "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"QUEUEBYPASS.CMD.PASSWORD.TITLE",                   "Κωδικός πρόσβασης για το όνομα χρήστη" },
        {"QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION",             "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },
        
         // Following is for queue-based connectivity from a Monitor cell to a remote CEI service on SI destination
        {"QUEUEBASED.DEST.CMD.TITLE",                     "Ρύθμιση επικοινωνίας βάσει ουράς στον προορισμό συμβάντων" },
        {"QUEUEBASED.DEST.CMD.DESCRIPTION",
         "Δημιουργία του εξωτερικού διαύλου που απαιτείται για να είναι δυνατή η επικοινωνία βάσει ουράς μεταξύ του εξυπηρετητή του WebSphere Business Monitor και μιας απομακρυσμένης υπηρεσίας συμβάντων CEI." },

        {"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE",                 "Όνομα απομακρυσμένου κελιού" },
        {"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION",           "Το όνομα κελιού της απομακρυσμένης υπηρεσίας συμβάντων CEI." },

        {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE",                 "Όνομα απομακρυσμένου συμπλέγματος" },
        {"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION",           "Το όνομα συμπλέγματος της απομακρυσμένης υπηρεσίας συμβάντων CEI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε έναν κόμβο και εξυπηρετητή. " },

        {"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE",                 "Όνομα απομακρυσμένου κόμβου" },
        {"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION",           "Το όνομα κόμβου της απομακρυσμένης υπηρεσίας συμβάντων CEI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε έναν κόμβο και εξυπηρετητή. " },

        {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE",                 "Όνομα απομακρυσμένου εξυπηρετητή" },
        {"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION",           "Το όνομα εξυπηρετητή της απομακρυσμένης υπηρεσίας συμβάντων CEI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε έναν κόμβο και εξυπηρετητή. " },

        {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE",               "Όνομα αποκρυσμένου υπολογιστή" },
        {"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION",         "Το όνομα υπολογιστή (host name) της απομακρυσμένης υπηρεσίας συμβάντων CEI." },

        {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE",            "Αριθμός θύρας απομακρυσμένου τελικού σημείου SIB" },
        {"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION",      "Ο αριθμός θύρας τελικού σημείου SIB της απομακρυσμένης υπηρεσίας συμβάντων CEI." },


        {"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE",            "Έχει ενεργοποιηθεί γενική ασφάλεια;" },
        {"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION",      "Καθορίστε είτε 'true' είτε 'false'" },

        {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE",                  "Ψευδώνυμο εξακρίβωσης στοιχείων για διασύνδεση διαύλου" },
        {"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE",                  "Όνομα χρήστη για διασύνδεση διαύλου" },
        {"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE",                   "Κωδικός πρόσβασης για όνομα χρήση διασύνδεσης διαύλου" },
        {"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        // Following is for queue-based connectivity from a CEI source to a Monitor cell.
        {"QUEUEBASED.SRC.CMD.TITLE",                     "Ρύθμιση επικοινωνίας βάσει ουράς στην προέλευση συμβάντων" },
        {"QUEUEBASED.SRC.CMD.DESCRIPTION",
         "Δημιουργία του διαύλου SI και του εξωτερικού διαύλου που είναι απαραίτητοι για να είναι δυνατή η επικοινωνία βάσει ουράς μεταξύ αυτής της προέλευσης συμβάντων και του εξυπηρετητή του WebSphere Business Monitor." },
        
        {"QUEUEBASED.SRC.CMD.CLUSTER.TITLE",                "Όνομα συμπλέγματος" },
        {"QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION",
         "Το όνομα του συμπλέγματος που θα προστεθεί στο δίαυλο SI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε έναν κόμβο και εξυπηρετητή. " },

        {"QUEUEBASED.SRC.CMD.NODE.TITLE",                "Όνομα κόμβου" },
        {"QUEUEBASED.SRC.CMD.NODE.DESCRIPTION",          
         "Το όνομα του κόμβου που θα προστεθεί στο δίαυλο SI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε έναν κόμβο και εξυπηρετητή. " },

        {"QUEUEBASED.SRC.CMD.SERVER.TITLE",                "Όνομα εξυπηρετητή" },
        {"QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION",          
         "Το όνομα του εξυπηρετητή που θα προστεθεί στο δίαυλο SI. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε έναν κόμβο και εξυπηρετητή. " },

        {"QUEUEBASED.SRC.CMD.MON.CELL.TITLE",                "Όνομα κελιού του Monitor" },
        {"QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION",          "Το όνομα κελιού του εξυπηρετητή του Monitor" },

        {"QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE",                "Όνομα συμπλέγματος του Monitor" },
        {"QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION",
         "Το όνομα συμπλέγματος του εξυπηρετητή του Monitor. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε έναν κόμβο και εξυπηρετητή. " },

        {"QUEUEBASED.SRC.CMD.MON.NODE.TITLE",                "Όνομα κόμβου του Monitor" },
        {"QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION",          
         "Το όνομα κόμβου του εξυπηρετητή του Monitor. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε έναν κόμβο και εξυπηρετητή. " },

        {"QUEUEBASED.SRC.CMD.MON.SERVER.TITLE",                "Όνομα εξυπηρετητή του Monitor" },
        {"QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION",          
         "Το όνομα εξυπηρετητή του εξυπηρετητή του Monitor. Θα πρέπει να καθορίσετε είτε ένα σύμπλεγμα είτε έναν κόμβο και εξυπηρετητή. " },

        {"QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE",               "Όνομα υπολογιστή του Monitor" },
        {"QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION",         "Το όνομα υπολογιστή του εξυπηρετητή του Monitor" },

        {"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE",            "Αριθμός θύρας τελικού σημείου SIB του Monitor" },
        {"QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION",      "Ο αριθμός θύρας τελικού σημείου SIB του εξυπηρετητή του Monitor" },

        {"QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE",            "Έχει ενεργοποιηθεί γενική ασφάλεια;" },
        {"QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION",      "Καθορίστε είτε 'true' είτε 'false'" },

        {"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE",                  "Ψευδώνυμο εξακρίβωσης στοιχείων για δίαυλο SI" },
        {"QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"QUEUEBASED.SRC.CMD.BUS.USERID.TITLE",                  "Όνομα χρήστη για δίαυλο SI" },
        {"QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE",                   "Κωδικός πρόσβασης για όνομα χρήση διαύλου SI" },
        {"QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE",                  "Ψευδώνυμο εξακρίβωσης στοιχείων για διασύνδεση διαύλου" },
        {"QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"QUEUEBASED.SRC.CMD.LINK.USERID.TITLE",                  "Όνομα χρήστη για διασύνδεση διαύλου" },
        {"QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE",                   "Κωδικός πρόσβασης για όνομα χρήση διασύνδεσης διαύλου" },
        {"QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION",            "Εάν έχει ενεργοποιηθεί η ασφάλεια, θα πρέπει να καθορίσετε είτε το ψευδώνυμο εξακρίβωσης στοιχείων είτε το όνομα χρήστη και τον κωδικό πρόσβασης" },

        {"QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE",            "Είδος χώρου αποθήκευσης μηνυμάτων" },
        {"QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION",      "Καθορίστε είτε 'file' είτε 'data'" },

        {"QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE",            "Όνομα JNDI προέλευσης δεδομένων" },
        {"QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION",      "Εάν η τιμή για το χώρο αποθήκευσης μηνυμάτων (messageStore) είναι 'data', θα πρέπει να καθορίσετε το όνομα JNDI της προέλευσης δεδομένων. " },

        {"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE",            "Ψευδώνυμο εξακρίβωσης στοιχείων προέλευσης δεδομένων" },
        {"QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION",      "Εάν η τιμή για το χώρο αποθήκευσης μηνυμάτων (messageStore) είναι 'data', θα πρέπει να καθορίσετε το ψευδώνυμο εξακρίβωσης στοιχείων για την προέλευση δεδομένων. " },

        {"QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE",            "Όνομα σχήματος βάσης δεδομένων" },
        {"QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION",      "Εάν η τιμή για το χώρο αποθήκευσης μηνυμάτων (messageStore) είναι 'data', μπορείτε να καθορίσετε το όνομα σχήματος." },

        {"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE",            "Αυτόματη δημιουργία πινάκων για την προέλευση δεδομένων;" },
        {"QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION",      "Εάν η τιμή για το χώρο αποθήκευσης μηνυμάτων (messageStore) είναι 'data', μπορείτε να καθορίσετε είτε 'true' είτε 'false'." },

    };
}
