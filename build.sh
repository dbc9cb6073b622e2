#!/bin/sh
# One command from a clean checkout: tools, then Maven (default goal: test).
set -e
cd "$(dirname "$0")"
sh scripts/setup-android-tools.sh
[ $# -gt 0 ] || set -- test
exec mvn -B "$@"
