#!/usr/bin/env bash
# Pom-driven (exec-maven-plugin, phase generate-sources) AAR + resource step.
#  1. unzips each AAR that maven-dependency-plugin copied (main: target/aar-files/main, test-only: target/aar-files/test)
#  2. puts classes.jar (+ libs/*.jar) of main AARs into target/classes, of test AARs into target/test-classes
#  3. patches library res/ for aapt1 (see PATCHES below)
#  4. runs Debian aapt1 on app res + library res -> R.java (target/generated-sources/r) and target/resources.ap_
#  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
# Usage: aar-prep.sh <basedir> <app-package>
set -euo pipefail
BASE="$1"; APP_PKG="$2"
T="$BASE/target"
AAPT="${AAPT:-aapt}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v "$AAPT" >/dev/null || { echo "aar-prep: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "aar-prep: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

X="$T/aar-x"                       # exploded AARs
GEN="$T/generated-sources/r"
rm -rf "$X" "$GEN"; mkdir -p "$X/main" "$X/test" "$GEN" "$T/classes" "$T/test-classes"

explode() { # $1 = main|test, $2 = classes dest
  local kind="$1" dest="$2" f n d
  shopt -s nullglob
  for f in "$T/aar-files/$kind"/*.aar; do
    n="$(basename "$f" .aar)"; d="$X/$kind/$n"; mkdir -p "$d"
    unzip -qq -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$dest"
    for j in "$d"/libs/*.jar; do unzip -qq -o "$j" -d "$dest"; done
    rm -f "$dest/META-INF/MANIFEST.MF"
  done
}
explode main "$T/classes"
# the Cast stand-in in stubs/java replaces play-services-base's GoogleApiAvailability
rm -f "$T/classes/com/google/android/gms/common/GoogleApiAvailability.class"
explode test "$T/test-classes"

# ---- PATCHES: make AndroidX/Material res (written for aapt2) acceptable to aapt1 ----
#  a) <id name="x"/>                       -> <item type="id" name="x"/>      (aapt1: "Found tag id where item is expected")
#  b) <attr format=".." name="android:x"/> -> <attr name="android:x"/>        (aapt1: "Attribute android:x has already been defined")
#  c) "@id/x" in layout/xml/menu files    -> "@+id/x"                         (aapt1 has no forward id references)
#  d) android:lStar (API 31, not in API-29 framework-res; androidx.core >= 1.7.0, material >= 1.5):
#     drop <attr name="android:lStar"/> from styleables and android:lStar="..." from color files;
#     after aapt, R.styleable.ColorStateListItem_android_lStar is re-added as an alias of ColorStateListItem_lStar
shopt -s nullglob
for d in "$X"/main/*/res; do
  find "$d" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
    s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
    s#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="$1"/>#g;
    s#<attr name="(android:[^"]+)" format="[^"]*"\s*/>#<attr name="$1"/>#g;
    s#<attr name="android:lStar"\s*/>##g;'
  find "$d" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g; s#\s+android:lStar="[^"]*"##g'
done

# ---- aapt1 ----
RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
for d in "$X"/main/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES_ARGS+=(-S "$d/res")
  p="$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
done
ASSET_ARGS=(); [ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
for d in "$X"/main/*/assets; do ASSET_ARGS+=(-A "$d"); done   # library assets (libphonenumber's metadata)
EXTRA="$(IFS=:; echo "${PKGS[*]:-}")"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" \
  -F "$T/resources.ap_"
set +x
# (d) alias for the dropped android:lStar styleable index (keeps androidx.core >= 1.7 bytecode linkable)
{ grep -rl 'ColorStateListItem_lStar' "$GEN" || true; } | xargs -r perl -0pi -e 's#(public static (?:final )?int ColorStateListItem_lStar = (\d+);)(?![\s\S]*ColorStateListItem_android_lStar)#$1\n        public static final int ColorStateListItem_android_lStar = $2;#'

# ---- Robolectric binary-resources config (keys read by org.robolectric.internal.DefaultManifestFactory, 4.18.1) ----
CFG="$T/test-classes/com/android/tools"; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
MAIN_AARS=("$T"/aar-files/main/*.aar); TEST_AARS=("$T"/aar-files/test/*.aar)
echo "aar-prep: ${#MAIN_AARS[@]} main AARs, ${#TEST_AARS[@]} test AARs, ${#PKGS[@]} extra R packages"
