/*
 * Supplies the Greek-locale text for a group of administrative commands that deploy, remove,
 * migrate and check the install of a service, and for each of their parameters. The Java resource
 * bundle mechanism picks this class by its "_el" suffix when the Greek locale is requested, then
 * calls getContents to get the key/value table. Keys come in TITLE and DESCRIPTION pairs, one pair
 * per command or per command parameter (cluster, server, node, credentials, schema, cluster port).
 * A key not found here is looked up in the parent bundle, which is normally the same base name
 * without a locale suffix.
 */
package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * Alphablox resource bundle
 */
public class Resources_el extends ListResourceBundle
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static table itself rather than a fresh array, so every lookup sees
        // the same rows. ListResourceBundle reads this table on the first key lookup and builds
        // its key-to-value map from it. Each row must be a two-element array of key then value,
        // and a null key or value makes that step throw. For example,
        // getString("COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE") under the Greek locale returns the
        // second element of that row. A missing key falls through to the parent bundle, or a
        // MissingResourceException if no bundle has it.
        return resources;
    }

    /*
     * The strings that are externalized for NLS support.  
     * Note:  For greater readibility, please keep 4 space indentation around strings
     * (i.e. NOT auto-formatted as regular source code) since these strings constitute
     * tabular data (string id, string value). 
     */
    private static final Object[][] resources = {
        {
            "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE",
            "Υλοποίηση υπηρεσίας Alphablox του WebSphere Business Monitor"
        },
        {
            "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION",
            "Εντολές και εργασίες υλοποίησης του WebSphere Business Monitor"
        },
        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", 
            "Υλοποίηση υπηρεσίας Alphablox"
        }, 
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", 
            "Υλοποίηση της υπηρεσίας Alphablox"
        }, 
                
        {
            "COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", 
            "Αφαίρεση υπηρεσίας Alphablox"
        }, 
        {
            "COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", 
            "Αφαίρεση της υπηρεσίας Alphablox"
        }, 
        
        {
            "COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", 
            "Μετάβαση υπηρεσίας Alphablox"
        }, 
        {
            "COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", 
            "Μετάβαση της υπηρεσίας Alphablox"
        }, 
        
        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", 
            "Σύμπλεγμα προορισμού για την υπηρεσία Alphablox"
        }, 
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", 
            "Το σύμπλεγμα στο οποίο θα υλοποιηθεί η υπηρεσία Alphablox (ΜΗΝ καθορίσετε τον εξυπηρετητή ή τον κόμβο)"
        }, 
        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", 
            "Εξυπηρετητής προορισμού για την υπηρεσία Alphablox"
        }, 
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", 
            "Ο εξυπηρετητής στον οποίο θα υλοποιηθεί η υπηρεσία Alphablox (καθορίστε επίσης τον κόμβο αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)"
        }, 
        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", 
            "Κόμβος προορισμού για την υπηρεσία Alphablox"
        }, 
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", 
            "Ο κόμβος στον οποίο θα υλοποιηθεί η υπηρεσία Alphablox (καθορίστε επίσης τον εξυπηρετητή αλλά ΜΗΝ καθορίσετε το σύμπλεγμα)"
        }, 
        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", 
            "Όνομα χρήστη του διαχειριστή του Alphablox"
        }, 
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", 
            "Ένα όνομα χρήστη με δικαιώματα διαχειριστή επί της διαχειριστικής κονσόλας του Alphablox"
        }, 
        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", 
            "Κωδικός πρόσβασης του διαχειριστή του Alphablox"
        }, 
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", 
            "Ο κωδικός πρόσβασης που αντιστοιχεί στο καθορισμένο όνομα χρήστη"
        }, 
        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", 
            "Όνομα χρήστη του διαχειριστή του WebSphere Application Server"
        }, 
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", 
            "Ένα όνομα χρήστη με δικαιώματα διαχειριστή επί της διαχειριστικής κονσόλας του WebSphere Application Server"
        }, 
        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", 
            "Κωδικός πρόσβασης του διαχειριστή του WebSphere Application Server"
        }, 
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", 
            "Ο κωδικός πρόσβασης που αντιστοιχεί στο καθορισμένο όνομα χρήστη"
        }, 
        
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", 
            "Προσδιοριστικό σχήματος βάσης δεδομένων"
        }, 
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", 
            "Το προσδιοριστικό του σχήματος που χρησιμοποιείται για την πρόσβαση στους πίνακες βάσης δεδομένων του Monitor (απαιτείται όταν δεν έχει εγκατασταθεί το Business Monitor)"
        }, 
        

        {
            "COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE", 
            "Κόμβος ελέγχου για την εγκατάσταση του Alphablox"
        }, 
        {
            "COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION", 
            "Κόμβος ελέγχου για την εγκατάσταση του Alphablox"
        }, 
        
        
        {
            "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE", 
            "Δοκιμαστική σειρά χαρακτήρων που θα αποσταλεί στον κόμβο"
        }, 
        {
            "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION", 
            "Δοκιμαστική σειρά χαρακτήρων που θα αποσταλεί στον κόμβο"
        }, 

        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE",
            "Πρόκειται για σύμπλεγμα Alphablox"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION",
            "Αυτή η υλοποίηση του Alphablox θα πραγματοποιηθεί σε ένα σύμπλεγμα εξυπηρετητών Alphablox."
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE",
            "Η θύρα για αυτό το σύμπλεγμα Alphablox"
        },
        {
            "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION",
            "Ο αριθμός θύρας που χρησιμοποιείται για την επικοινωνία μεταξύ των εξυπηρετητών Alphablox σε ένα σύμπλεγμα."
        },
        {
            "COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE",
            "Δημιουργία μέλους σε σύμπλεγμα Alphablox"
        },
        {
            "COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION",
            "Προσθήκη του νέου μέλους σε ένα σύμπλεγμα Alphablox, σε περίπτωση που το Alphablox έχει υλοποιηθεί σε σύμπλεγμα."
        } 

        

    };
}
