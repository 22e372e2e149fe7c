#!/bin/sh
# Starts one of the suite's programs from this install folder, with bin/ as the working
# directory (the programs read ../log, ../db and ../mibs from there):
#   ./run.sh <main class> [arguments]
# The install folder is on the class path (the classic apps read their logo images/tnLogoFile
# from there). Classes and libraries come from the build (mvn package): ../../target/classes and ../../target/lib.
# java.library.path is ../../stubs/browser, where the Point System screens find their browser command.
cd "$(dirname "$0")" || exit 1
FP2HOME=$(cd .. && pwd)
exec java --add-exports java.desktop/sun.swing=ALL-UNNAMED -Djava.library.path="$FP2HOME/../stubs/browser" \
  $JAVA_OPTS -DFP2HOME="$FP2HOME" \
  -cp "$FP2HOME:$FP2HOME/../target/classes:$FP2HOME/../target/lib/*" "$@"
