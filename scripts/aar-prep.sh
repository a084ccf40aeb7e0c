#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources:  aar-prep.sh <basedir> <build-dir> [exclude-file]
# Input : <build-dir>/aars/main/*.aar  (compile+runtime AARs, copied by maven-dependency-plugin)
#         <build-dir>/aars/test/*.aar  (test-only AARs, e.g. androidx.test:monitor from Robolectric)
# Output: <build-dir>/src-main, src-stubs: src/main/java and stubs/ less the files listed in pending-sources.txt
#         (paths relative to src/main/java), or less those in the exclude-file (relative to <basedir>) if given
#         AAR classes.jar + libs/*.jar unzipped into target/classes (main) / target/test-classes (test)
#         target/generated-sources/r/**/R.java  (app package, extra app packages, every AAR package)
#         target/app-res.apk                    (compiled resources for Robolectric binary mode)
#         target/classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1
T=$2
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKGS_EXTRA=${APP_PKGS_EXTRA:-com.lihang:com.cy.cyrvadapter:com.base.core:com.allen.library:com.hyphenate.easeui:top.zibin.luban:com.base.tmvp:com.uuzuche.lib_zxing}
EXPL=$T/aars/exploded
GEN=$T/generated-sources/r

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# the sources to compile: hard links to src/main/java and stubs/, less pending-sources.txt (or, where given,
# less the exclude-file instead)
EXCL=${3:-none}
rm -rf "$T/src-main" "$T/src-stubs"
cp -al "$BASE/src/main/java" "$T/src-main"
mkdir -p "$T/src-stubs"    # stubs/<library>/<package dirs>: one tree of all the libraries
for lib in "$BASE"/stubs/*/; do if [ -d "$lib" ]; then cp -al "$lib." "$T/src-stubs/"; fi; done
if [ -f "$BASE/pending-sources.txt" ] && [ ! -f "$EXCL" ]; then
  (cd "$T/src-main" && { grep -v '^\s*\(#\|$\)' "$BASE/pending-sources.txt" || true; } | tr -d '\r' | xargs -r rm -f --)
fi
if [ -f "$EXCL" ]; then
  { grep -v '^\s*\(#\|$\)' "$EXCL" || true; } | sed -e 's#^src/main/java/#src-main/#' -e 's#^stubs/[^/]*/#src-stubs/#' \
    | (cd "$T" && xargs -r rm -f --)
fi

APP=$T/aars/app          # working copy of the app's manifest + res (fixed for aapt1 like the AARs')
rm -rf "$EXPL" "$GEN" "$APP"
mkdir -p "$EXPL" "$GEN" "$APP" "$T/classes/com/android/tools" "$T/test-classes"
cp "$BASE/src/main/AndroidManifest.xml" "$APP/AndroidManifest.xml"
cp -r "$BASE/src/main/res" "$APP/res"

res_args=()
pkgs=()
for kind in main test; do
  dest=$T/classes
  [ "$kind" = test ] && dest=$T/test-classes
  for aar in "$T/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    d=$EXPL/$kind/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # keeps META-INF/*.kotlin_module (Kotlin top-level functions) and META-INF/services
      unzip -q -o "$j" -d "$dest"
    done
    [ "$kind" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
    fi
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  done
done

# AARs are built for aapt2 and a newer framework: rewrite what aapt1 + the API 29 framework-res reject
aapt dump resources "$FW" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$T/aars/fw-attrs.txt"
FW_ATTRS="$T/aars/fw-attrs.txt" ALIASES="$T/aars/styleable-aliases.txt" \
  perl "$BASE/scripts/aapt1-fix.pl" "$APP/AndroidManifest.xml" "$APP/res" $(printf '%s\n' "${res_args[@]}" | grep -v '^-S$')
# aapt1 rejects forward references (@id/x used above the @+id/x that defines it, legal for aapt2):
# declare every id named anywhere in a values file of its own, given as the last -S.
IDS=$T/aars/ids-res
mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$APP/res" "$EXPL/main" --include='*.xml' 2>/dev/null \
    | sed -E 's/^@\+?id\///' | sort -u | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'; } > "$IDS/values/ids.xml"
res_args+=(-S "$IDS")

rm -f "$T"/classes/META-INF/MANIFEST.MF "$T"/classes/META-INF/*.{SF,RSA,DSA} "$T"/test-classes/META-INF/*.{SF,RSA,DSA}
extra=$(printf '%s\n' "$APP_PKGS_EXTRA" "${pkgs[@]}" | tr ':' '\n' | grep -v '^$' | sort -u | paste -sd:)
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

# App res first: with aapt1 the first -S wins on duplicates; AAR res are overlays.
aapt package -f -m --auto-add-overlay \
  -M "$APP/AndroidManifest.xml" \
  -S "$APP/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$FW" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$T/app-res.apk"

# R.styleable.S_android_X for a framework attr the -I framework lacks: alias it to S_X (same-named
# library attr, e.g. ColorStateListItem_android_lStar -> ColorStateListItem_lStar) so library code links.
if [ -s "$T/aars/styleable-aliases.txt" ]; then
  while read -r sty attr; do
    find "$GEN" -name R.java -exec perl -pi -e \
      "s{^(\s*public static (?:final )?int ${sty}_${attr}\s*=\s*(\w+);)}{\$1\n        public static final int ${sty}_android_${attr}=\$2;}" {} +
  done < "$T/aars/styleable-aliases.txt"
fi

# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys from the class path resource
# com/android/tools/test_config.properties; assets travel inside the apk (aapt -A). android_merged_resources /
# android_merged_assets are legacy keys it no longer reads.
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$APP/AndroidManifest.xml
android_resource_apk=$T/app-res.apk
android_custom_package=com.caldalio.countrymeet
EOF
echo "aar-prep: $(ls "$T/aars/main" | wc -l) main AARs, $(ls "$T/aars/test" 2>/dev/null | wc -l) test AARs, R packages: $extra"
