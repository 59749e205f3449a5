#!/bin/bash
# Packages Android resources with Debian's aapt (v1) for Robolectric (binary resources mode).
# In: src/main/AndroidManifest.xml, src/main/res, the hand-kept src/main/java/<pkg>/R.java,
#     the unpacked AARs under target/aars/{main,test}/*/ (maven-dependency-plugin).
# Out: target/android/resources.ap_, target/generated-sources/library-r/** (R classes of the libraries),
#      target/test-classes/com/android/tools/test_config.properties.
set -euo pipefail
BASE=${1:-$(pwd)}; TARGET=${2:-$BASE/target}
MANIFEST=$BASE/src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_R=$BASE/src/main/java/${APP_PKG//.//}/R.java
OUT=$TARGET/android; RGEN=$TARGET/generated-sources/library-r
rm -rf "$OUT" "$RGEN"; mkdir -p "$OUT/public-res/values" "$OUT/r" "$OUT/probe" "$RGEN" "$OUT/libres"

# 0. unpack the AARs copied by maven-dependency-plugin; their classes.jar and libs/*.jar go to the class paths
#    (main AARs -> target/classes, test-only AARs -> target/test-classes)
for scope in main test; do
  dest=$TARGET/classes; [ $scope = test ] && dest=$TARGET/test-classes
  mkdir -p "$dest"
  for f in "$TARGET"/aars/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qq -o "$f" -d "$d" -x 'jni/*' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*/module-info.class' 2>/dev/null || [ $? -eq 11 ]
    done
  done
done

# duplicate classes between AARs mean two versions of one library family: the later unzip wins, so warn
dups=$(for j in "$TARGET"/aars/*/*/classes.jar; do unzip -Z1 "$j" 2>/dev/null | grep '\.class$' || true; done | sort | uniq -d | head -5 || true)
[ -z "$dups" ] || echo "WARNING: classes present in more than one AAR (align versions in tools/deps.txt): $dups" >&2

# 1. library resource dirs (copied, then patched for aapt v1 / API 29 framework) and their packages
RES_ARGS=(-S "$OUT/public-res" -S "$BASE/src/main/res"); PKGS=()
for f in "$TARGET"/aars/main/*.aar "$TARGET"/aars/test/*.aar; do
  aar=${f%.aar}; [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -s "$aar/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    dst="$OUT/libres/$(basename "$aar")"; cp -r "$aar/res" "$dst"; RES_ARGS+=(-S "$dst")
  fi
done
python3 "$BASE/tools/patch-res-for-aapt1.py" "$OUT/libres"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
AAPT=(aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}"
      --min-sdk-version 26 --target-sdk-version 35)

# 2. pin the committed ids of R.java ("public static int name = <decimal>;" inside "class <type>") for every
#    resource that the app or a library defines: a first pass lists them, public.xml pins them. aapt v1 must
#    number attr as the first type, so the types that R.java numbers up to attr are left to it; so are ids (layouts
#    make them after public.xml is read) and styles (R.txt names them with "_" for "."): no code names these
"${AAPT[@]}" -J "$OUT/probe" --output-text-symbols "$OUT/probe" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log" >&2; exit 1; }
awk '{ print $2 " " $3 }' "$OUT/probe/R.txt" | sort -u > "$OUT/defined.txt"
awk 'BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
     FNR == NR { defined[$0] = 1; next }
     /static final class [a-z_]+/ { match($0, /class [a-z_]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
     /static int [A-Za-z0-9_]+ *= *21[0-9]+;/ && type !~ /^(styleable|anim|animator|array|attr|id|style)$/ {
        match($0, /int [A-Za-z0-9_]+/); name = substr($0, RSTART + 4, RLENGTH - 4)
        match($0, /= *[0-9]+/); id = substr($0, RSTART + 1, RLENGTH - 1) + 0
        if ((type " " name) in defined) {
          printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id
          printf "%s=0x%08x\n", name, id > "'"$OUT"'/committed-ids.txt" } }
     END { print "</resources>" }' "$OUT/defined.txt" "$APP_R" > "$OUT/public-res/values/public.xml"

# 3. package
"${AAPT[@]}" --extra-packages "$EXTRA" -J "$OUT/r" -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log" >&2; exit 1; }

# 4. library R classes to the generated sources; the app's R stays the committed one (check the ids agree)
( cd "$OUT/r" && find . -name R.java ! -path "./${APP_PKG//.//}/R.java" -exec cp --parents {} "$RGEN" \; )
grep -o 'int [A-Za-z0-9_]*=0x7f[0-9a-f]*' "$OUT/r/${APP_PKG//.//}/R.java" | sed 's/int //' | sort > "$OUT/aapt-ids.txt"
missing=$(sort "$OUT/committed-ids.txt" | comm -23 - "$OUT/aapt-ids.txt" || true)
[ -z "$missing" ] || { echo "ids of committed R.java not honoured by aapt:" >&2; echo "$missing" >&2; exit 1; }

# 5. Robolectric build-system API
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(unzip -l "$OUT/resources.ap_" | tail -1 | awk '{print $2}') files in resources.ap_, ${#PKGS[@]} library R packages"
