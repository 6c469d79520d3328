#!/usr/bin/env bash
# The start command: builds the app, starts the replacement server and lets Robolectric start the
# app as Android does, then prints the screen's texts and, where the machine can draw (x86_64),
# saves a screenshot to target/screen.png. Extra arguments go to the app's JVM, e.g.
# -Dlogin=anna@example.com -Dpassword=Anna-1234 to start with a member's stored credentials.
set -euo pipefail
cd "$(dirname "$0")/.."
args="$*"
if [ "$(uname -m)" = x86_64 ]; then
    args="$args -Drobolectric.graphicsMode=NATIVE -Dscreenshot=true"
fi
mvn -B -ntp -q test -Dtest=StartApp -Dstart.args="$args"
