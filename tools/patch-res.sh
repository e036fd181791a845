#!/usr/bin/env bash
# Make AAR resources linkable by aapt v1 (Debian's Android 10 aapt, framework-res API 29).
# Runs on the copies under target/aapt/res/<aar>/, never on the AARs themselves.
# usage: patch-res.sh <dir holding one res/ copy per AAR>
set -euo pipefail
RES=$1
shopt -s nullglob
values=("$RES"/*/values*/*.xml)

# 1. <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
# 2. <attr format=".." name="android:x"/> inside declare-styleable: aapt v1 rejects re-declaring a framework attr's format
# 3. <dimen name="x">30%</dimen>: aapt v1 takes a fraction only as <item type="dimen">
sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
  "${values[@]}"

# 4. <macro name="m">value</macro> (aapt2 only): expand @macro/m everywhere, then drop the definitions
macros=$(cat "${values[@]}" | sed -n -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#\1\t\2#p')
if [ -n "$macros" ]; then
  script=$(printf '%s\n' "$macros" | awk -F'\t' '{ gsub(/[&|\\]/, "\\\\&", $2); printf "s|@macro/%s([^A-Za-z0-9_]\\|$)|%s\\1|g\n", $1, $2 }')
  files=$(grep -rl '@macro/' "$RES" || true)
  for pass in 1 2 3; do   # macros may name macros
    [ -n "$files" ] && printf '%s\n' "$files" | xargs sed -i -E "$script"
  done
  sed -i -E '/<macro name=/d' "${values[@]}"
fi

# 5. resource folders for API 30+ (-v31, -v33, -v34, ...) name framework attrs/colors API 29 lacks: drop them
find "$RES" -mindepth 2 -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +

# 6. aapt v1 wants ids defined before "@id/x" uses them (aapt2 does not): let every use define it
grep -rl --include='*.xml' '"@id/' "$RES" | xargs -r sed -i 's#"@id/#"@+id/#g'

# 7. framework attributes newer than API 29 (android:lStar, ...), found by checking against framework-res:
#    - in <declare-styleable>: <attr name="android:X"/> -> a local attr "android_X", so the styleable index
#      field keeps its name (Styleable_android_X) for the library's bytecode and simply never has a value
#    - in styles: <item name="android:X"> lines are dropped; in XML files: android:X="..." is dropped
FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
known=$(mktemp)
aapt dump resources "$FRAMEWORK" | sed -n -E 's#.*spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z0-9_]+):.*#\1#p' | sort -u > "$known"
used=$(mktemp)
grep -rhoE --include='*.xml' '(name="|[[:space:]])android:[A-Za-z0-9_]+' "$RES" | sed -E 's#.*android:##' | sort -u > "$used"
unknown=$(comm -23 "$used" "$known")
rm -f "$known" "$used"
for a in $unknown; do
  files=$(grep -rlE --include='*.xml' "android:$a\\b" "$RES" || true)
  [ -n "$files" ] || continue
  echo "patch-res: android:$a is newer than the aapt framework: $(echo "$files" | wc -l) file(s)" >&2
  printf '%s\n' "$files" | xargs sed -i -E \
    -e "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>#g" \
    -e "/<item name=\"android:$a\"/d" \
    -e "s#[[:space:]]android:$a=\"[^\"]*\"##g"
done
