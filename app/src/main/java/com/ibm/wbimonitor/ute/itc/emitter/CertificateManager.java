/*
 * Builds an in-memory trust store from the JVM's cacerts file, adds the certificate a server
 * presents during a TLS handshake, and can write the result to a temporary file. The constructor
 * loads cacerts into keyStore, which every other method then reads or changes. createCertificate
 * wraps the default trust manager in SavingTrustManager, connects to host:port, and stores the
 * recorded leaf certificate under a "host-port" alias. createTempCertificate calls
 * createCertificate and then writes the whole keystore to disk. Both socket-building paths pick
 * their protocol through getSSLProtocol and fall back to "TLS" when it fails.
 */
package com.ibm.wbimonitor.ute.itc.emitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertificateManager {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

    /**
     * Used both to load cacerts and to protect any keystore written by createTempCertificate.
     */
    public final String PASSWORD;
    private final KeyStore keyStore;

    /**
     * Loads the JVM keystore (cacerts) with the given password.
     * 
     * @param pwd
     *            keystore password
     */

    public CertificateManager(String pwd) {
        PASSWORD = pwd;
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        } catch (KeyStoreException kse) {
            // Every JVM provides a keystore of its default type, so this failure is not expected.
            throw new AssertionError(kse);
        }

        try {
            char separator = File.separatorChar;
            // Resolves to <java.home>/lib/security/cacerts.
            File dir = new File(System.getProperty("java.home") + separator + "lib" + separator + "security");
            File file = new File(dir, "cacerts");

            char[] password = PASSWORD.toCharArray();
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                // If this load throws, the failure is swallowed below and keyStore stays unloaded.
                // Later keystore calls such as containsAlias then throw KeyStoreException.
                keyStore.load(in, password);
            } finally {
                if (in != null)
                    try {
                        in.close();
                    } catch (IOException ioe) {
                        // can't do much now
                    }
            }
        } catch (IOException ioe) { /* this is okay for now */
        } catch (NoSuchAlgorithmException nsae) { /* this is okay for now */
        } catch (CertificateException ce) { /* this is okay for now */
        }
    }

    /**
     * Gets a SSLSocketfactory based on the trusted store
     * 
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     * @throws KeyManagementException
     */

    public SSLSocketFactory getSSLSocketFactory() throws KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        // Use the default CA certificates trust manager for certificate
        // validations.
        TrustManagerFactory defaultTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The factory is built from keyStore as it is at call time, so certificates added earlier
        // by createCertificate are included.
        defaultTrustManagerFactory.init(keyStore);

        // Takes the first manager and assumes it is an X509TrustManager, which the default
        // algorithm supplies.
        X509TrustManager defaultTrustManager = (X509TrustManager) defaultTrustManagerFactory.getTrustManagers()[0];
        SavingTrustManager trustManager = new SavingTrustManager(defaultTrustManager);

        String sslProtocol;
        try {
            sslProtocol = getSSLProtocol();
        } catch (Exception e) {
            // Any failure reading the configured protocol, including an unset system property,
            // falls back to "TLS".
            sslProtocol = "TLS";
        }

        System.out.println("sslProtocol=" + sslProtocol);

        SSLContext ctx = SSLContext.getInstance(sslProtocol);
        // Null key managers mean no client certificate is offered. A null SecureRandom selects the
        // default source.
        ctx.init(null, new TrustManager[] { trustManager }, null);
        return ctx.getSocketFactory();
    }

    /**
     * creates temporary keystore
     * 
     * @param host
     * @param port
     * @return file
     */
    public File createTempCertificate(String host, int port) {
        File f = null;
        FileOutputStream fos = null;
        try {
            f = File.createTempFile("tempTrust", ".store");
            fos = new FileOutputStream(f);
            if (createCertificate(host, port)) {
                // Writes every entry, the cacerts contents plus any added server certificate, not
                // only the new one.
                keyStore.store(fos, PASSWORD.toCharArray());
            } else {
                // Thrown so the catch below deletes the empty temp file and the method returns
                // null.
                throw new IOException("No certificate chain offered by " + host + ":" + port);
            }
        } catch (Exception e) {
            if (fos != null) {
                try {
                    // Closed before delete because an open stream can stop deletion on some
                    // platforms. The finally block closes it again, which does nothing for a
                    // stream that is already closed.
                    fos.close();
                } catch (IOException ioe) {
                }
            }
            if (f != null) {
                f.delete();
            }
            f = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ioe) {
                }
            }
        }

        return f;
    }
    
    /**
     * Trusts the certificates that are offered when making a handshake with host:port
     * 
     * @param host
     * @param port
     * @return false if the server offered no certificate chain
     * @throws KeyStoreException 
     * @throws NoSuchAlgorithmException 
     * @throws IOException 
     * @throws KeyManagementException 
     */

    public boolean createCertificate(String host, int port) throws KeyStoreException, NoSuchAlgorithmException, IOException, KeyManagementException {
        String alias = getAlias(host, port);
        // An alias already present skips the network round trip entirely.
        if (keyStore.containsAlias(alias)) {
            return true;
        }
        // Use the default CA certificates trust manager for certificate
        // validations.
        TrustManagerFactory defaultTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        defaultTrustManagerFactory.init(keyStore);

        X509TrustManager defaultTrustManager = (X509TrustManager) defaultTrustManagerFactory.getTrustManagers()[0];
        SavingTrustManager trustManager = new SavingTrustManager(defaultTrustManager);

        String sslProtocol;
        try {
            sslProtocol = getSSLProtocol();
        } catch (Exception e) {
            System.out.println("IOException while retrieving ssl protocol, setting to TLS");
            sslProtocol = "TLS";
        }

        System.out.println("sslProtocol=" + sslProtocol);

        SSLContext contextSSL = SSLContext.getInstance(sslProtocol);
        contextSSL.init(null, new TrustManager[] { trustManager }, null);
        SSLSocketFactory factory = contextSSL.getSocketFactory();

        SSLSocket socket = null;
        try {
            socket = (SSLSocket) factory.createSocket(host, port);
            // Read timeout of 10000 ms, so a silent server cannot block the handshake forever.
            socket.setSoTimeout(10000);
            // The handshake calls checkServerTrusted, which records the server chain before the
            // default trust check runs.
            socket.startHandshake();
            socket.close();
        } catch (SSLException e) {
            // Certificate was already obtained by trustManager and if its not
            // trusted
            // we need to ignore this exception with signalizing that at least
            // one cert was not trusted
        } finally {
            // Reached when the handshake threw, because the close on the success path was skipped.
            if (socket != null && !socket.isClosed()) {
                socket.close();
            }
        }

        X509Certificate[] chain = trustManager.chain;
        // Null when the handshake failed before the server's certificate was checked.
        if (chain == null) {
            return false;
        }

        // Only the leaf certificate is stored; any intermediate certificates in the chain are
        // dropped.
        X509Certificate cert = chain[0];
        // Later calls with the same host and port hit the containsAlias check and return true at
        // once.
        keyStore.setCertificateEntry(alias, cert);
        return true;
    }

    private static String getAlias(String host, int port) {
        // For example, host "example.com" and port 443 give "example.com-443".
        return host + "-" + port;
    }

    private String getSSLProtocol() throws IOException, URISyntaxException {
        // If the system property is unset, this throws MalformedURLException, which the callers
        // catch.
        URL sslClientPropsFile = new URL(System.getProperty("com.ibm.SSL.ConfigURL"));
        System.out.println("sslClientPropsFile=" + sslClientPropsFile);

        FileInputStream clientStream = null;
        Properties sslClientProperties = new Properties();
        try {
            // getFile keeps only the path part of the URL, so for example
            // "file:/opt/ssl.client.props" is read as "/opt/ssl.client.props".
            clientStream = new FileInputStream(sslClientPropsFile.getFile());
            sslClientProperties.load(clientStream);
            // Returns "Default" when the properties file has no protocol key.
            return sslClientProperties.getProperty("com.ibm.ssl.protocol", "Default");
        } finally {
            if (clientStream != null) {
                clientStream.close();
            }
        }
    }

    /*
     * Provides functionality to capture and save the certificate from the server.
     */
    private static class SavingTrustManager implements X509TrustManager {
        public final X509TrustManager tm;
        /**
         * Null until a server certificate check runs, and overwritten on each check.
         */
        public X509Certificate[] chain;

        public SavingTrustManager(X509TrustManager tm) {
            this.tm = tm;
        }

        public X509Certificate[] getAcceptedIssuers() {
            return tm.getAcceptedIssuers();
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Only server authentication is used here, so client checks are rejected.
            throw new UnsupportedOperationException();
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // The chain is saved before delegating, so it is kept even when tm rejects it with an
            // exception.
            this.chain = chain;
            tm.checkServerTrusted(chain, authType);
        }
    }
}
