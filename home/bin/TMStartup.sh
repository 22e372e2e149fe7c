#!/bin/sh
# Trap manager (GUI, RMI registry and trap server in one JVM); the main application's
# Tools > Trap Server runs this script from bin/.
exec "$(dirname "$0")/run.sh" com.tn.trapmanager.client.entry.TMStartup "$@"
