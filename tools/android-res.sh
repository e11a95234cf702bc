#!/usr/bin/env bash
# Android resource step for a Maven build without the Android SDK.
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies
# has copied the AARs: compile/runtime ones into target/aar/, test-only ones into target/aar-test/.
#   0. unzips each AAR into target/aars/<name>/ and fixes its res/ for aapt v1 (see below);
#   1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs: into
#      target/test-classes), so kotlinc, javac and surefire see them (Maven puts no AAR on a
#      class path);
#   2. writes target/AndroidManifest.xml: src/main/AndroidManifest.xml with package= and
#      <uses-sdk> added when missing (AGP-8-style manifests have neither; aapt needs the
#      package, Robolectric reads targetSdkVersion from this file);
#   3. runs Debian's aapt over the app's res/ and every main AAR's res/ against
#      framework-res.apk, writing R.java for the app package and for every library package
#      that has resources (--extra-packages), and target/resources.ap_ (what Robolectric loads).
# Usage: android-res.sh <basedir> <builddir> <framework-res.apk> <package> <minSdk> <targetSdk>
set -euo pipefail

BASE=$1
OUT=$2
FRAMEWORK=$3
PACKAGE=$4
MIN_SDK=$5
TARGET_SDK=$6
AARS="$OUT/aars"
GEN="$OUT/generated-sources/aapt"
MANIFEST="$OUT/AndroidManifest.xml"

command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK not found (apt-get install android-framework-res)" >&2; exit 1; }
mkdir -p "$AARS" "$GEN" "$OUT/classes" "$OUT/test-classes"
shopt -s nullglob

# --- 0. unzip (only new or changed AARs) ---------------------------------------------------
fresh=()
main_dirs=()
test_dirs=()
for kind in aar aar-test; do
  for aar in "$OUT/$kind"/*.aar; do
    name=$(basename "$aar" .aar)
    if [ ! -f "$AARS/$name/.done" ] || [ "$aar" -nt "$AARS/$name/.done" ]; then
      rm -rf "$AARS/$name"
      unzip -qo "$aar" -d "$AARS/$name"
      fresh+=("$AARS/$name")
    fi
    if [ "$kind" = aar ]; then main_dirs+=("$AARS/$name"); else test_dirs+=("$AARS/$name"); fi
  done
done

# AAR resources are written for aapt2; tools/aapt1-compat.pl rewrites them for Debian's aapt v1
# (Android 10 = API 29): see the fixes listed at its top. It needs the public resources of
# framework-res.apk, as "type/name" lines.
FW_PUBLIC="$OUT/framework-public.txt"
if [ ! -s "$FW_PUBLIC" ] || [ "$FRAMEWORK" -nt "$FW_PUBLIC" ]; then
  aapt dump resources "$FRAMEWORK" \
    | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\): flags=0x[4567cdef][0-9a-f]*.*/\1/p' \
    | sort -u > "$FW_PUBLIC"
fi
if [ ${#fresh[@]} -gt 0 ]; then
  perl "$BASE/tools/aapt1-compat.pl" "$FW_PUBLIC" "${fresh[@]}"
  for d in "${fresh[@]}"; do touch "$d/.done"; done
fi

# --- 1. classes ------------------------------------------------------------------------------
unpack_classes() { # <dest> <aar dirs...>
  local dest=$1; shift
  for d in "$@"; do
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      unzip -qo "$jar" -d "$dest"
    done
  done
  rm -f "$dest"/META-INF/MANIFEST.MF "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
}
unpack_classes "$OUT/classes" "${main_dirs[@]}"
unpack_classes "$OUT/test-classes" "${test_dirs[@]}"

# --- 2. the manifest given to aapt and to Robolectric ----------------------------------------
PACKAGE="$PACKAGE" MIN_SDK="$MIN_SDK" TARGET_SDK="$TARGET_SDK" perl -0777 -pe '
  s{(<manifest\b)(?![^>]*\bpackage=)}{$1 package="$ENV{PACKAGE}"};
  s{(<manifest\b[^>]*>)}{$1\n    <uses-sdk android:minSdkVersion="$ENV{MIN_SDK}" android:targetSdkVersion="$ENV{TARGET_SDK}" />} unless /<uses-sdk\b/;
' "$BASE/src/main/AndroidManifest.xml" > "$MANIFEST"

# --- 3. aapt ---------------------------------------------------------------------------------
res_args=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
pkgs=()
for d in "${main_dirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=()
[ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  "${extra[@]}" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

echo "android-res.sh: ${#main_dirs[@]} AARs (+${#test_dirs[@]} test), R.java for $(( ${#pkgs[@]} + 1 )) packages, $OUT/resources.ap_"
