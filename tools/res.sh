#!/usr/bin/env bash
# Resources without Gradle/AGP: merge app res + every AAR's res, link with Debian's aapt (v1),
# write the app's R.java (+ the same R under extra package names), app.ap_ for Robolectric,
# and one R class per library package (only that library's symbols, ids from the app link).
# usage: res.sh <project basedir> <build directory>
set -euo pipefail
BASE=$1 T=$2
AARS=$T/aars/main
OUT=$T/aapt                       # merged manifest, patched library res, app.ap_, R.txt, assets
GEN=$T/generated-sources/r        # app R.java: compiled by kotlinc + javac
LIBR=$T/aapt/lib-r                # library R.java: compiled here by javac alone
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
EXTRA_PACKAGES=${EXTRA_PACKAGES:-com.app.baige:unnamed}

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$OUT" "$GEN"
mkdir -p "$OUT/res" "$OUT/assets" "$GEN" "$LIBR"

cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"

# --- copy every AAR's res (patched below); app res comes first on the aapt command line = wins
sargs=()
for d in "$AARS"/*/; do
  name=$(basename "$d")
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$OUT/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$OUT/res/$name"
    sargs+=(-S "$OUT/res/$name")
  fi
done

# --- patch: what aapt v1 (Android 10, framework API 29) cannot link
bash "$BASE/tools/patch-res.sh" "$OUT/res"

# --- link
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${sargs[@]}" \
  -A "$OUT/assets" \
  -m -J "$GEN" --extra-packages "$EXTRA_PACKAGES" \
  --output-text-symbols "$OUT" \
  -F "$OUT/app.ap_"

# --- library R classes from each AAR's R.txt, ids taken from the app's R.txt
rm -rf "$LIBR"; mkdir -p "$LIBR"
declare -A pkgfiles=()
for d in "$AARS"/*/ "$T"/aars/test/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  pkgfiles[$pkg]+=" $d/R.txt"
done
missing=0
for pkg in "${!pkgfiles[@]}"; do
  dir="$LIBR/${pkg//.//}"; mkdir -p "$dir"
  # shellcheck disable=SC2086
  sort -u ${pkgfiles[$pkg]} | awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = ($1 == "int[]"); next }
    {
      k = $2 " " $3
      if (!(k in val)) {
        # not in the final resource set (dropped -v31+ resource, or gone in a newer dependency):
        # keep the field so the library bytecode links; using it throws Resources.NotFoundException
        print "missing " pkg ".R." $2 "." $3 > "/dev/stderr"
        arr[k] = ($1 == "int[]"); val[k] = arr[k] ? "{ }" : "0"
      }
      t = $2
      if (!(t in body)) order[++n] = t
      body[t] = body[t] "    public static final " (arr[k] ? "int[] " : "int ") $3 " = " val[k] ";\n"
    }
    END {
      print "package " pkg ";\npublic final class R {"
      for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
      print "}"
    }' "$OUT/R.txt" - > "$dir/R.java"
done 2> "$OUT/lib-r-missing.txt" || true
find "$LIBR" -name R.java > "$OUT/lib-r.list"
mkdir -p "$T/classes"
javac -nowarn -d "$T/classes" @"$OUT/lib-r.list"
echo "aapt: $(wc -l < "$OUT/R.txt") symbols; library R classes: $(wc -l < "$OUT/lib-r.list"); symbols missing from the link: $(wc -l < "$OUT/lib-r-missing.txt")"
