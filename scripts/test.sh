#!/usr/bin/env bash
# Builds the app and runs its tests on a clean checkout: installs Debian's aapt and
# android-framework-res when they are missing, then runs Maven (extra arguments go to Maven).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res
fi
exec mvn -B test "$@"
