/*
 * Stand-in for an IDE installation, which the served Equinox launcher (org.eclipse.equinox.launcher.Main)
 * needs: IdeInstallation <folder> <application id> writes one, whose configuration names the
 * application (configuration/config.ini) and whose framework (plugins/org.eclipse.osgi_*.jar) holds
 * IdeStarter as the framework's EclipseStarter, so the launcher runs the application in the headless
 * IDE host. A launcher finds it with -Dosgi.install.area=<folder>.
 */
package org.eclipse.equinox.launcher.headless;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

public class IdeInstallation {

    private static final String STARTER = "org/eclipse/core/runtime/adaptor/EclipseStarter";

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.out.println("Usage: IdeInstallation <installation folder> <application id>"); //$NON-NLS-1$
            return;
        }
        File folder = new File(args[0]).getAbsoluteFile();
        new File(folder, "configuration").mkdirs(); //$NON-NLS-1$
        new File(folder, "plugins").mkdirs(); //$NON-NLS-1$
        try (PrintWriter config = new PrintWriter(new File(folder, "configuration/config.ini"), "UTF-8")) { //$NON-NLS-1$ //$NON-NLS-2$
            config.println("eclipse.application=" + args[1]); //$NON-NLS-1$
        }
        try (JarOutputStream framework = new JarOutputStream(new FileOutputStream(new File(folder, "plugins/org.eclipse.osgi_1.0.0.jar")))) { //$NON-NLS-1$
            framework.putNextEntry(new JarEntry(STARTER + ".class")); //$NON-NLS-1$
            framework.write(renamed(IdeStarter.class.getName().replace('.', '/'), STARTER));
        }
        System.out.println("IDE installation written to " + folder); //$NON-NLS-1$
    }

    /** The class file of the class, under the other name: its constant pool's entry of the name replaced. */
    private static byte[] renamed(String name, String newName) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream resource = IdeInstallation.class.getClassLoader().getResourceAsStream(name + ".class"); //$NON-NLS-1$
                DataInputStream in = new DataInputStream(resource); DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(in.readInt());
            out.writeInt(in.readInt());
            int count = in.readUnsignedShort();
            out.writeShort(count);
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                out.writeByte(tag);
                if (tag == 1) {
                    String text = in.readUTF();
                    out.writeUTF(text.equals(name) ? newName : text);
                } else {
                    // the sizes of the other entries: long and double take two slots
                    int size = tag == 5 || tag == 6 ? 8 : tag == 3 || tag == 4 || tag >= 9 && tag <= 12 || tag == 17 || tag == 18 ? 4 : tag == 15 ? 3 : 2;
                    byte[] entry = new byte[size];
                    in.readFully(entry);
                    out.write(entry);
                    i += tag == 5 || tag == 6 ? 1 : 0;
                }
            }
            in.transferTo(out);
        }
        return bytes.toByteArray();
    }
}
