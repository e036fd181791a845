#!/usr/bin/env bash
# Explode the AARs that maven-dependency-plugin copied (it cannot unpack type aar itself) and put
# their classes on Maven's class paths: main AARs -> target/classes, test-only AARs -> target/test-classes.
# usage: aars.sh <build directory>
set -euo pipefail
T=$1
x() { # x ARCHIVE DESTDIR [entries...]
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" "${@:3}" -d "$2"
  else (cd "$2" && jar xf "$(realpath "$1")" "${@:3}"); fi
}
for scope in main test; do
  classes=$T/classes; [ $scope = test ] && classes=$T/test-classes
  rm -rf "$T/aars/$scope"; mkdir -p "$T/aars/$scope" "$classes"
  for f in "$T/aars/$scope.files"/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aars/$scope/$(basename "$f" .aar)
    x "$f" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && x "$j" "$classes"
    done
  done
done
# SmartRefreshLayout was built against the old support library: point it at androidx
python3 "$(dirname "$0")/jetify.py" "$T/classes/com/scwang"
echo "aars: $(ls "$T/aars/main" | wc -l) main, $(ls "$T/aars/test" | wc -l) test"
