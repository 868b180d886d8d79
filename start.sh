#!/usr/bin/env bash
# Starts the app on its host here (Robolectric): the stand-in server, then the start example
# (src/test/java/com/prirara/mcsxl/StartExample.java); the server stops when the example ends.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile
java -cp target/test-classes stub.server.StubServer &
server=$!
trap 'kill $server' EXIT
mvn -B -q surefire:test -Dtest=StartExample
