#!/bin/sh
# The model deploy tool: builds a monitor model's application (EAR) from a project interchange file with the program's
# MonitorModelDeployLauncher, on the IDE installation beside it (ide/, written on first use), and exits with its result.
#   mmdeploy.sh -pi <pifile.zip> [-ear <earfile.ear>] [-w <workingdir>] [-keep] [-trace] [-ignorevalidation]
# The class path of the program and its libraries is the image's bin/mmdeploy.classpath, written by the build.
ROOT=$(cd "$(dirname "$0")/.." && pwd)
CP=$(cat "$ROOT/bin/mmdeploy.classpath") || exit 1
JAVA=${JAVA_HOME:+$JAVA_HOME/bin/}java
[ -f "$ROOT/ide/configuration/config.ini" ] || "$JAVA" -cp "$CP" org.eclipse.equinox.launcher.headless.IdeInstallation "$ROOT/ide" program.mmdeploy || exit 1
exec "$JAVA" -Dosgi.install.area="$ROOT/ide" -Dwas.install.root="$ROOT" -cp "$CP" com.ibm.wbimonitor.deploy.mmdeploy.launcher.MonitorModelDeployLauncher "$@"
