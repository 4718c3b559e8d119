/*
 * Stand-in for the application server's wsadmin Ant task: it runs the scripting client of the
 * installation (<wasHome>/bin/wsadmin.sh, or wsadmin.bat on Windows) for the profile, with the script
 * or command and the connection settings the build file gives, logs what the client prints and fails
 * the build when the client fails. No scripting client is installed with this program.
 */
package com.ibm.websphere.ant.tasks;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class WsAdmin extends Task {

    private String wasHome;
    private String profileName;
    private String script;
    private String command;
    private String lang;
    private String conntype;
    private String host;
    private String port;
    private String user;
    private String password;
    private String properties;

    public void setWasHome(String wasHome) {
        this.wasHome = wasHome;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setConntype(String conntype) {
        this.conntype = conntype;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void execute() throws BuildException {
        File client = new File(wasHome, "bin/wsadmin" + (File.separatorChar == '\\' ? ".bat" : ".sh"));
        List<String> line = new ArrayList<String>();
        line.add(client.getPath());
        String[][] options = { { "-profileName", profileName }, { "-f", script }, { "-c", command }, { "-lang", lang }, { "-conntype", conntype },
                { "-host", host }, { "-port", port }, { "-user", user }, { "-password", password }, { "-p", properties } };
        for (String[] option : options) {
            if (option[1] != null) {
                line.add(option[0]);
                line.add(option[1]);
            }
        }
        log("wsadmin " + String.join(" ", line.subList(1, line.size())).replace(password == null ? "\0" : password, "****") + " on profile " + profileName
                + " of " + wasHome);
        try {
            Process process = new ProcessBuilder(line).redirectErrorStream(true).start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String printed = out.readLine(); printed != null; printed = out.readLine()) {
                    log(printed);
                }
            }
            if (process.waitFor() != 0) {
                throw new BuildException("wsadmin on profile " + profileName + " ended with " + process.exitValue());
            }
        } catch (IOException | InterruptedException e) {
            throw new BuildException("wsadmin on profile " + profileName + ": " + e, e);
        }
    }
}
