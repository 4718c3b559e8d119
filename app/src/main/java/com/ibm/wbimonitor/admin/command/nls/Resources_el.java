/*
 * Supplies Greek-language display text for a set of administrative configuration commands, their
 * command group and their parameters, as a Java ResourceBundle. Each entry pairs a dotted key,
 * which ends in TITLE for a short label or DESC for a longer help text, with the translated
 * string. The standard ResourceBundle lookup selects this class when the requested or fallback
 * locale has language "el". ListResourceBundle then reads the table through getContents and
 * answers getString and getObject calls for these keys. Keys are shared across locale variants, so
 * a key renamed here stops matching the same key in other bundles of the family.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle locates this class by appending "_el" to the base name, so the class
 * name and package must stay exactly as they are for Greek lookups to find it. For example,
 * getBundle("com.ibm.wbimonitor.admin.command.nls.Resources", new Locale("el")) tries Resources_el
 * and instantiates it reflectively through the implicit public no-argument constructor. Adding a
 * constructor that takes arguments without keeping a public no-argument one would make that
 * instantiation fail. A key absent here is looked up in the parent bundle that getBundle links in,
 * such as one for the bare base name if it exists, and getString throws MissingResourceException
 * when no bundle in the chain has the key.
 */
public class Resources_el extends ListResourceBundle
{
    /**
     * This public compile-time constant is not part of the table that getContents returns, so no
     * bundle lookup can ever return it. The Java compiler copies such constant values into any
     * class that references them. Changing the text therefore only reaches those classes after
     * they are recompiled.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";
    /**
     * ListResourceBundle calls this method, not client code, the first time any key is looked up
     * on an instance. It copies every key and value pair into its own hash map, and all later
     * lookups use that map. Each row must be a two-element array holding a non-null String key
     * followed by a non-null value; a null in either position makes that first load throw
     * NullPointerException. If a key appears twice, the later row's value replaces the earlier one
     * in the map. Rows can appear in any order, because lookup goes by key and not by position.
     */
    protected Object[][] getContents()
    {
      // Returns the shared static table itself rather than a copy, so every instance of this
      // bundle works from the same rows. Because the base class builds its lookup map only once
      // per instance, the cost of reading this table is paid on the first lookup and not on every
      // getString call. A caller that wants the text for a key should go through getString or
      // getObject. Those methods also handle fallback to parent bundles, which reading this array
      // directly would bypass.
      return resources;
    }

/**
 * Static field initializers run when the class is initialized, before any instance exists, so this
 * table is always filled in by the time getContents can be called, even though it is declared
 * after that method. Rows come in TITLE and DESC pairs sharing a key prefix, for example
 * "CEI.CMD.DATASTORE.PORT.TITLE" and "CEI.CMD.DATASTORE.PORT.DESC" for a label and its help text.
 * Several help texts describe rules between parameters, such as giving a cluster or else a server
 * together with a node. Those rules are only words shown to the user; nothing in this class checks
 * them. The values are plain strings with no {0}-style placeholders.
 */
private static final Object[][] resources = new Object[][] {
       { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",  "Ρύθμιση του WebSphere Business Monitor" },
       { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC",   "Εντολές και εργασίες ρύθμισης του WebSphere Business Monitor" }, 

       { "CEI.CMD.TITLE",                                     "Υλοποίηση υπηρεσίας συμβάντων CEI" },
       { "CEI.CMD.DESC",                                      "Υλοποίηση υπηρεσίας συμβάντων CEI, ορίζοντας προαιρετικά το πού θα δημιουργηθεί ο μηχανισμός ανταλλαγής μηνυμάτων" },
       { "CEI.CMD.BUSMEMBER.TITLE",                           "Ρύθμιση διαύλου υπηρεσίας συμβάντων" },
       { "CEI.CMD.BUSMEMBER.DESC",                            "Ρύθμιση του μηχανισμού ανταλλαγής μηνυμάτων για το δίαυλο υπηρεσίας συμβάντων" },
       { "CEI.CMD.BUSMEMBER.CLUSTER.TITLE",                   "Σύμπλεγμα προορισμού για μηχανισμό ανταλλαγής μηνυμάτων" },
       { "CEI.CMD.BUSMEMBER.CLUSTER.DESC",                    "Το σύμπλεγμα στο οποίο θα δημιουργηθεί ο μηχανισμός ανταλλαγής μηνυμάτων (ΜΗΝ καθορίσετε τον εξυπηρετητή ή τον κόμβο)" },
       { "CEI.CMD.BUSMEMBER.SERVER.TITLE",                    "Εξυπηρετητής προορισμού για μηχανισμό ανταλλαγής μηνυμάτων" },
       { "CEI.CMD.BUSMEMBER.SERVER.DESC",                     "Ο εξυπηρετητής στον οποίο θα δημιουργηθεί ο μηχανισμός ανταλλαγής μηνυμάτων (καθορίστε επίσης τον κόμβο αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)" },
       { "CEI.CMD.BUSMEMBER.NODE.TITLE",                      "Κόμβος προορισμού για μηχανισμό ανταλλαγής μηνυμάτων" },
       { "CEI.CMD.BUSMEMBER.NODE.DESC",                       "Ο κόμβος στον οποίο θα δημιουργηθεί ο μηχανισμός ανταλλαγής μηνυμάτων" },
       { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE",   "Δημιουργία προεπιλεγμένης προέλευσης δεδομένων" },
       { "CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC",    "Δημιουργία προεπιλεγμένης προέλευσης δεδομένων Derby. Η εντολή αυτή είναι έγκυρη μόνο αν ο προορισμός είναι εξυπηρετητής." },
       { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE",        "Όνομα JNDI προέλευσης δεδομένων" },
       { "CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC",         "Το όνομα JNDI μιας υπάρχουσας προέλευσης δεδομένων στην οποία μπορεί να γίνεται παραπομπή από το χώρο αποθήκευσης δεδομένων του μηχανισμού ανταλλαγής μηνυμάτων." },
       { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE",       "Ψευδώνυμο εξακρίβωσης στοιχείων προέλευσης δεδομένων" },
       { "CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC",        "Το όνομα του ψευδωνύμου εξακρίβωσης στοιχείων που θα χρησιμοποιείται για την εξακρίβωση των στοιχείων του μηχανισμού ανταλλαγής μηνυμάτων από την προέλευση δεδομένων." },
       { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE",            "Σχήμα βάσης δεδομένων προέλευσης δεδομένων" },
       { "CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC",             "Το όνομα του σχήματος βάσης δεδομένων που θα χρησιμοποιείται για τους πίνακες του χώρου αποθήκευσης δεδομένων του μηχανισμού ανταλλαγής μηνυμάτων." },
       { "CEI.CMD.BUSMEMBER.CREATETABLES.TITLE",              "Δημιουργία πινάκων χώρου αποθήκευσης μηχανισμού ανταλλαγής μηνυμάτων" },
       { "CEI.CMD.BUSMEMBER.CREATETABLES.DESC",               "Χρήση των δεδομένων εξακρίβωσης στοιχείων που παρέχονται μέσω του ψευδωνύμου εξακρίβωσης στοιχείων της προέλευσης δεδομένων για τη δημιουργία των πινάκων του χώρου αποθήκευσης δεδομένων του μηχανισμού ανταλλαγής μηνυμάτων. Διαφορετικά, ο διαχειριστής της βάσης δεδομένων πρέπει να δημιουργήσει τους πίνακες βάσης δεδομένων." },

       { "CEI.CMD.DATASTORE.TITLE",                           "Ρύθμιση χώρου αποθήκευσης δεδομένων υπηρεσίας συμβάντων" },
       { "CEI.CMD.DATASTORE.DESC",                            "Ρύθμιση του χώρου αποθήκευσης δεδομένων υπηρεσίας συμβάντων για την υπηρεσία συμβάντων CEI" },
       { "CEI.CMD.DATASTORE.DATABASETYPE.TITLE",              "Είδος βάσης δεδομένων χώρου αποθήκευσης δεδομένων" },
       { "CEI.CMD.DATASTORE.DATABASETYPE.DESC",               "Οι έγκυρες τιμές για το είδος βάσης δεδομένων είναι db2, oracle και derby" },
       { "CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE",             "Διαδρομή προγράμματος οδήγησης JDBC" },
       { "CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC",              "Η διαδρομή του προγράμματος οδήγησης JDBC της βάσης δεδομένων του χώρου αποθήκευσης δεδομένων" },
       { "CEI.CMD.DATASTORE.DATABASENAME.TITLE",              "Όνομα βάσης δεδομένων" },
       { "CEI.CMD.DATASTORE.DATABASENAME.DESC",               "Το όνομα της βάσης δεδομένων του χώρου αποθήκευσης δεδομένων" },
       { "CEI.CMD.DATASTORE.HOST.TITLE",                      "Όνομα υπολογιστή βάσης δεδομένων" },
       { "CEI.CMD.DATASTORE.HOST.DESC",                       "Το όνομα υπολογιστή (host name) του συστήματος όπου βρίσκεται η βάση δεδομένων του χώρου αποθήκευσης" },
       { "CEI.CMD.DATASTORE.PORT.TITLE",                      "Θύρα βάσης δεδομένων" },
       { "CEI.CMD.DATASTORE.PORT.DESC",                       "Ο αριθμός θύρας της βάσης δεδομένων του χώρου αποθήκευσης δεδομένων. Για βάσεις δεδομένων DB2, η προεπιλεγμένη τιμή είναι 50000. Για βάσεις δεδομένων Oracle, η προεπιλεγμένη τιμή είναι 5121." },
       { "CEI.CMD.DATASTORE.USER.TITLE",                      "Όνομα χρήστη βάσης δεδομένων" },
       { "CEI.CMD.DATASTORE.USER.DESC",                       "Ένα όνομα χρήστη που διαθέτει επαρκή δικαιώματα για την ανάγνωση πληροφοριών από τη βάση δεδομένων του χώρου αποθήκευσης δεδομένων" },
       { "CEI.CMD.DATASTORE.PASSWORD.TITLE",                  "Κωδικός πρόσβασης βάσης δεδομένων" },
       { "CEI.CMD.DATASTORE.PASSWORD.DESC",                   "Ο κωδικός πρόσβασης που αντιστοιχεί στο καθορισμένο όνομα χρήστη" },
       { "CEI.CMD.DATASTORE.CREATETABLES.TITLE",              "Δημιουργία πινάκων χώρου αποθήκευσης δεδομένων" },
       { "CEI.CMD.DATASTORE.CREATETABLES.DESC",               "Αυτόματη δημιουργία των πινάκων του χώρου αποθήκευσης δεδομένων με χρήση του καθορισμένου ονόματος χρήστη και κωδικού πρόσβασης. Η εντολή αυτή είναι έγκυρη μόνο όταν το καθορισμένο όνομα χρήστη διαθέτει άδεια για τη δημιουργία πινάκων." },

       { "CEI.CMD.EVENTSERVICE.TITLE",                        "Ρύθμιση της υπηρεσίας συμβάντων" },
       { "CEI.CMD.EVENTSERVICE.DESC",                         "Ρύθμιση του σημείου υλοποίησης της υπηρεσίας συμβάντων CEI" },
       { "CEI.CMD.EVENTSERVICE.CLUSTER.TITLE",                "Σύμπλεγμα προορισμού για την υπηρεσία συμβάντων" },
       { "CEI.CMD.EVENTSERVICE.CLUSTER.DESC",                 "Το σύμπλεγμα στο οποίο θα υλοποιηθεί το CEI (ΜΗΝ καθορίσετε τον εξυπηρετητή ή τον κόμβο)" },
       { "CEI.CMD.EVENTSERVICE.SERVER.TITLE",                 "Εξυπηρετητής προορισμού για υπηρεσία συμβάντων" },
       { "CEI.CMD.EVENTSERVICE.SERVER.DESC",                  "Ο εξυπηρετητής στον οποίο θα υλοποιηθεί το CEI (καθορίστε επίσης τον κόμβο αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)" },
       { "CEI.CMD.EVENTSERVICE.NODE.TITLE",                   "Κόμβος προορισμού για υπηρεσία συμβάντων" },
       { "CEI.CMD.EVENTSERVICE.NODE.DESC",                    "Ο κόμβος στον οποίο θα υλοποιηθεί το CEI" },
       { "CEI.CMD.EVENTSERVICE.DISABLED.TITLE",               "Απενεργοποίηση υπηρεσίας συμβάντων" },
       { "CEI.CMD.EVENTSERVICE.DISABLED.DESC",                "Εάν επιλέξετε την τιμή true για την επιλογή αυτή, δεν θα γίνεται έναρξη της υπηρεσίας συμβάντων κατά την εκκίνηση του εξυπηρετητή." },
       { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE",       "Ενεργοποίηση χώρου αποθήκευσης δεδομένων" },
       { "CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC",        "Συνήθως, ο χώρος αποθήκευσης δεδομένων παραμένει απενεργοποιημένος. Εάν ορίσετε την τιμή true για την επιλογή αυτή, αποστέλλεται από ένα αντίγραφο κάθε συμβάντος στο χώρο αποθήκευσης δεδομένων συμβάντων." },

       { "CEI.CMD.JMSAUTHALIAS.TITLE",                        "Δημιουργία ψευδωνύμου εξακρίβωσης στοιχείων για πόρους JMS" },
       { "CEI.CMD.JMSAUTHALIAS.DESC",                         "Δημιουργία ψευδωνύμου εξακρίβωσης στοιχείων (authentication alias) για την ασφάλιση του διαύλου υπηρεσίας συμβάντων" },
       { "CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE",               "Όνομα χρήστη" },
       { "CEI.CMD.JMSAUTHALIAS.USERNAME.DESC",                "Το όνομα χρήστη για ψευδώνυμο εξακρίβωσης στοιχείων για πόρους JMS" },
       { "CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE",               "Κωδικός πρόσβασης" },
       { "CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC",                "Ο κωδικός πρόσβασης που αντιστοιχεί στο καθορισμένο όνομα χρήστη" },

       { "CEI.CMD.CREATETABLES.TITLE",                        "Δημιουργία πινάκων βάσης δεδομένων" },
       { "CEI.CMD.CREATETABLES.DESC",                         "Με την επιλογή αυτή δημιουργούνται οι πίνακες βάσης δεδομένων και σας ζητείται να συμπληρώσετε το όνομα χρήστη και ο κωδικός πρόσβασης ενός χρήστη που διαθέτει άδεια για τη δημιουργία πινάκων" },
       { "CEI.CMD.CREATETABLES.TYPE.TITLE",                   "Λειτουργικό τμήμα" },
       { "CEI.CMD.CREATETABLES.TYPE.DESC",                    "Οι έγκυρες τιμές είναι messaging (για τους πίνακες του μηχανισμού ανταλλαγής μηνυμάτων) ή cei (για τον πίνακα της υπηρεσίας συμβάντων CEI)" },
       { "CEI.CMD.CREATETABLES.CREATETABLES.TITLE",           "Να δημιουργηθούν;" },
       { "CEI.CMD.CREATETABLES.CREATETABLES.DESC",            "Καθορίστε την τιμή true για να δημιουργηθούν οι πίνακες βάσης δεδομένων" },
       { "CEI.CMD.CREATETABLES.ADMINUSER.TITLE",              "Όνομα χρήστη διαχειριστή βάσης δεδομένων" },
       { "CEI.CMD.CREATETABLES.ADMINUSER.DESC",               "Το όνομα ενός χρήστη της βάσης δεδομένων που διαθέτει άδεια για τη δημιουργία πινάκων" },
       { "CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE",          "Κωδικός πρόσβασης διαχειριστή βάσης δεδομένων" },
       { "CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC",           "Ο κωδικός πρόσβασης που αντιστοιχεί στο καθορισμένο όνομα χρήστη" },

       { "ASS.CMD.TITLE",                                     "Υλοποίηση υπηρεσιών ενεργειών" },
       { "ASS.CMD.DESC",                                      "Εγκατάσταση και ρύθμιση της εφαρμογής υπηρεσιών ενεργειών του WebSphere Business Monitor" },
       { "ASS.CMD.CLUSTER.TITLE",                             "Σύμπλεγμα προορισμού για τις υπηρεσίες ενεργειών" },
       { "ASS.CMD.CLUSTER.DESC",                              "Το σύμπλεγμα στο οποίο θα υλοποιηθούν οι υπηρεσίες ενεργειών (ΜΗΝ καθορίσετε τον εξυπηρετητή ή τον κόμβο)" },
       { "ASS.CMD.SERVER.TITLE",                              "Εξυπηρετητής προορισμού για τις υπηρεσίες ενεργειών" },
       { "ASS.CMD.SERVER.DESC",                               "Ο εξυπηρετητής στον οποίο θα υλοποιηθούν οι υπηρεσίες ενεργειών (καθορίστε επίσης τον κόμβο αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)" },
       { "ASS.CMD.NODE.TITLE",                                "Κόμβος προορισμού για τις υπηρεσίες ενεργειών" },
       { "ASS.CMD.NODE.DESC",                                 "Ο κόμβος στον οποίο θα υλοποιηθούν οι υπηρεσίες ενεργειών" },
       { "MSS.CMD.TITLE",                                     "Υλοποίηση προγραμματισμένων υπηρεσιών του Monitor" },
       { "MSS.CMD.DESC",                                      "Εγκατάσταση και ρύθμιση της εφαρμογής προγραμματισμένων υπηρεσιών του WebSphere Business Monitor" },
       { "MSS.CMD.CLUSTER.TITLE",                             "Σύμπλεγμα προορισμού για τις προγραμματισμένες υπηρεσίες του Monitor" },
       { "MSS.CMD.CLUSTER.DESC",                              "Το σύμπλεγμα στο οποίο θα υλοποιηθούν οι προγραμματισμένες υπηρεσίες του Monitor (ΜΗΝ καθορίσετε τον εξυπηρετητή ή τον κόμβο)" },
       { "MSS.CMD.SERVER.TITLE",                              "Εξυπηρετητής προορισμού για τις προγραμματισμένες υπηρεσίες του Monitor" },
       { "MSS.CMD.SERVER.DESC",                               "Ο εξυπηρετητής στον οποίο θα υλοποιηθούν οι προγραμματισμένες υπηρεσίες του Monitor (καθορίστε επίσης τον κόμβο αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)" },
       { "MSS.CMD.NODE.TITLE",                                "Κόμβος προορισμού για τις προγραμματισμένες υπηρεσίες του Monitor" },
       { "MSS.CMD.NODE.DESC",                                 "Ο κόμβος στον οποίο θα υλοποιηθούν οι προγραμματισμένες υπηρεσίες του Monitor" },
       { "EES.CMD.DESC",                                      "Υλοποίηση υπηρεσιών εκπομπής συμβάντων του WebSphere Business Monitor για την αποστολή συμβάντων" },
       { "EES.CMD.TITLE",                                     "Υλοποίηση υπηρεσιών εκπομπής συμβάντων" },
       { "EES.CMD.CLUSTER.TITLE",                             "Σύμπλεγμα προορισμού για τις υπηρεσίες εκπομπής συμβάντων" },
       { "EES.CMD.CLUSTER.DESC",                              "Το σύμπλεγμα στο οποίο θα υλοποιηθούν οι υπηρεσίες εκπομπής συμβάντων (ΜΗΝ καθορίσετε τον εξυπηρετητή ή τον κόμβο)" },
       { "EES.CMD.SERVER.TITLE",                              "Εξυπηρετητής προορισμού για τις υπηρεσίες εκπομπής συμβάντων" },
       { "EES.CMD.SERVER.DESC",                               "Ο εξυπηρετητής στον οποίο θα ρυθμιστούν οι υπηρεσίες εκπομπής συμβάντων (καθορίστε επίσης τον κόμβο αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)" },
       { "EES.CMD.NODE.TITLE",                                "Κόμβος προορισμού για τις υπηρεσίες εκπομπής συμβάντων" },
       { "EES.CMD.NODE.DESC",                                 "Ο κόμβος στον οποίο θα ρυθμιστούν οι υπηρεσίες εκπομπής συμβάντων" },
       { "DMD.CMD.DESC",                                      "Εγκατάσταση και ρύθμιση των χειριστηρίων του WebSphere Business Monitor για κινητές συσκευές" },
       { "DMD.CMD.TITLE",                                     "Υλοποίηση χειριστηρίων για κινητές συσκευές" },
       { "DMD.CMD.CLUSTER.TITLE",                             "Σύμπλεγμα προορισμού για χειριστήρια για κινητές συσκευές" },
       { "DMD.CMD.CLUSTER.DESC",                              "Το σύμπλεγμα στο οποίο θα υλοποιηθούν τα χειριστήρια για κινητές συσκευές (ΜΗΝ καθορίσετε τον εξυπηρετητή ή τον κόμβο)" },
       { "DMD.CMD.SERVER.TITLE",                              "Εξυπηρετητής προορισμού για χειριστήρια για κινητές συσκευές" },
       { "DMD.CMD.SERVER.DESC",                               "Ο εξυπηρετητής στον οποίο θα υλοποιηθούν για χειριστήρια για κινητές συσκευές (καθορίστε επίσης τον κόμβο αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)" },
       { "DMD.CMD.NODE.TITLE",                                "Κόμβος προορισμού για τα χειριστήρια για κινητές συσκευές" },
       { "DMD.CMD.NODE.DESC",                                 "Ο κόμβος στον οποίο θα υλοποιηθούν τα χειριστήρια για κινητές συσκευές" },
       { "MSE.CMD.DESC",                                      "Εγκατάσταση και ρύθμιση του μηχανισμού/διαύλου ανταλλαγής μηνυμάτων του WebSphere Business Monitor" },
       { "MSE.CMD.TITLE",                                     "Υλοποίηση μηχανισμού ανταλλαγής μηνυμάτων" },
       { "MSE.CMD.CLUSTER.TITLE",                             "Σύμπλεγμα προορισμού για μηχανισμό ανταλλαγής μηνυμάτων" },
       { "MSE.CMD.CLUSTER.DESC",                              "Το σύμπλεγμα στο οποίο θα υλοποιηθεί ο μηχανισμός ανταλλαγής μηνυμάτων (ΜΗΝ καθορίσετε τον εξυπηρετητή ή τον κόμβο)" },
       { "MSE.CMD.SERVER.TITLE",                              "Εξυπηρετητής προορισμού για μηχανισμό ανταλλαγής μηνυμάτων" },
       { "MSE.CMD.SERVER.DESC",                               "Ο εξυπηρετητής στον οποίο θα υλοποιηθεί ο μηχανισμός ανταλλαγής μηνυμάτων (καθορίστε επίσης τον κόμβο αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)" },
       { "MSE.CMD.NODE.TITLE",                                "Κόμβος προορισμού για μηχανισμό ανταλλαγής μηνυμάτων" },
       { "MSE.CMD.NODE.DESC",                                 "Ο κόμβος στον οποίο θα υλοποιηθεί ο μηχανισμός ανταλλαγής μηνυμάτων" },
       { "MSE.CMD.FILESTORE.TITLE",                           "Αποθήκευση σε αρχεία" },
       { "MSE.CMD.FILESTORE.DESC",                            "Χρήση αρχείων στο σύστημα αρχείων για την αποθήκευση των μηνυμάτων. Η επιλογή αυτή είναι έγκυρη μόνο αν ο προορισμός είναι εξυπηρετητής." },
       { "MSE.CMD.DATASTORE.TITLE",                           "Αποθήκευση σε βάση δεδομένων" },
       { "MSE.CMD.DATASTORE.DESC",                            "Χρήση πινάκων βάσης δεδομένων για την αποθήκευση των μηνυμάτων. Τα μηνύματα μπορούν να χρησιμοποιηθούν από κοινού από τα μέλη ενός συμπλέγματος." },
       { "MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE",            "Δημιουργία προεπιλεγμένης προέλευσης δεδομένων" },
       { "MSE.CMD.CREATEDEFAULTDATASOURCE.DESC",              "Δημιουργία προεπιλεγμένης προέλευσης δεδομένων Derby. Η εντολή αυτή είναι έγκυρη μόνο αν ο προορισμός είναι εξυπηρετητής." },
       { "MSE.CMD.DATASOURCEJNDINAME.TITLE",                  "Όνομα JNDI προέλευσης δεδομένων" },
       { "MSE.CMD.DATASOURCEJNDINAME.DESC",                   "Το όνομα JNDI μιας υπάρχουσας προέλευσης δεδομένων στην οποία μπορεί να γίνεται παραπομπή από το χώρο αποθήκευσης δεδομένων του μηχανισμού ανταλλαγής μηνυμάτων." },
       { "MSE.CMD.DATASOURCEAUTHALIAS.TITLE",                 "Ψευδώνυμο εξακρίβωσης στοιχείων" },
       { "MSE.CMD.DATASOURCEAUTHALIAS.DESC",                  "Το όνομα του ψευδωνύμου εξακρίβωσης στοιχείων που θα χρησιμοποιείται για την εξακρίβωση των στοιχείων του μηχανισμού ανταλλαγής μηνυμάτων από την προέλευση δεδομένων." },
       { "MSE.CMD.DATABASESCHEMA.TITLE",                      "Σχήμα βάσης δεδομένων προέλευσης δεδομένων" },
       { "MSE.CMD.DATABASESCHEMA.DESC",                       "Το όνομα του σχήματος βάσης δεδομένων που θα χρησιμοποιείται για τους πίνακες του χώρου αποθήκευσης δεδομένων του μηχανισμού ανταλλαγής μηνυμάτων." },
       { "MSE.CMD.CREATETABLES.TITLE",                        "Δημιουργία πινάκων χώρου αποθήκευσης δεδομένων" },
       { "MSE.CMD.CREATETABLES.DESC",                         "Χρήση των δεδομένων εξακρίβωσης στοιχείων που παρέχονται μέσω του ψευδωνύμου εξακρίβωσης στοιχείων της προέλευσης δεδομένων για τη δημιουργία των πινάκων του χώρου αποθήκευσης δεδομένων του μηχανισμού ανταλλαγής μηνυμάτων. Διαφορετικά, ο διαχειριστής της βάσης δεδομένων πρέπει να δημιουργήσει τους πίνακες βάσης δεδομένων." },
       { "EEF.CMD.DESC",                                      "Ρύθμιση της μεθόδου κατασκευής εκπομπών συμβάντων του WebSphere Business Monitor για την αποστολή συμβάντων" },
       { "EEF.CMD.TITLE",                                     "Ρύθμιση μεθόδου κατασκευής εκπομπών συμβάντων" },
       { "EEF.CMD.CLUSTER.TITLE",                             "Σύμπλεγμα προορισμού για τη μέθοδο κατασκευής εκπομπών συμβάντων" },
       { "EEF.CMD.CLUSTER.DESC",                              "Το σύμπλεγμα στο οποίο θα ρυθμιστεί η μέθοδος κατασκευής εκπομπών συμβάντων (ΜΗΝ καθορίσετε τον εξυπηρετητή ή τον κόμβο)" },
       { "EEF.CMD.SERVER.TITLE",                              "Εξυπηρετητής προορισμού για τη μέθοδο κατασκευής εκπομπών συμβάντων" },
       { "EEF.CMD.SERVER.DESC",                               "Ο εξυπηρετητής στον οποίο θα ρυθμιστεί η μέθοδος κατασκευής εκπομπών συμβάντων (καθορίστε επίσης τον κόμβο αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)" },
       { "EEF.CMD.NODE.TITLE",                                "Κόμβος προορισμού για τη μέθοδο κατασκευής εκπομπών συμβάντων" },
       { "EEF.CMD.NODE.DESC",                                 "Ο κόμβος στον οποίο θα ρυθμιστεί η μέθοδος κατασκευής εκπομπών συμβάντων" },
       { "BSS.CMD.DESC",                                      "Εγκατάσταση και ρύθμιση του Business Space για WebSphere Business Monitor" },
       { "BSS.CMD.TITLE",                                     "Υλοποίηση του Business Space" },
       { "BSS.CMD.CLUSTER.TITLE",                             "Σύμπλεγμα προορισμού για το Business Space" },
       { "BSS.CMD.CLUSTER.DESC",                              "Το σύμπλεγμα στο οποίο θα υλοποιηθεί το Business Space (ΜΗΝ καθορίσετε τον εξυπηρετητή ή τον κόμβο)" },
       { "BSS.CMD.SERVER.TITLE",                              "Εξυπηρετητής προορισμού για το Business Space" },
       { "BSS.CMD.SERVER.DESC",                               "Ο εξυπηρετητής στον οποίο θα υλοποιηθεί το Business Space (καθορίστε επίσης τον κόμβο αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)" },
       { "BSS.CMD.NODE.TITLE",                                "Κόμβος προορισμού για το Business Space" },
       { "BSS.CMD.NODE.DESC",                                 "Ο κόμβος στον οποίο θα υλοποιηθεί το Business Space" }
    };
}
