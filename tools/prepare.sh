#!/usr/bin/env bash
# Runs in generate-sources: AAR classes into target/classes, the chosen sources and the stand-ins under target/,
# then the resource table (Debian's aapt v1) that Robolectric reads, and the libraries' R classes.
# usage: tools/prepare.sh TARGET_DIR COMPILED_ROOTS RES_STRICT
set -euo pipefail
cd "$(dirname "$0")/.."
T=$1; ROOTS=$2; export RES_STRICT=${3:-false}
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.soldevik.guestapp
command -v aapt >/dev/null && [ -f $FW ] || { echo "needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)"; exit 1; }
mkdir -p $T/classes
# 1. AARs: unpacked anew whenever the set of AARs changes; classes.jar and libs/*.jar go into target/classes
stamp=$(ls $T/aars | md5sum | cut -c1-32)
if [ "$(cat $T/aar/.stamp 2>/dev/null)" != "$stamp" ]; then
  rm -rf $T/aar $T/aar-res $T/classes; mkdir -p $T/aar $T/classes
  for f in $T/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class'
    done
  done
  grep -oE "spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+" <(aapt dump resources $FW) | sed 's/.*attr\///' | sort -u > $T/fw-attrs.txt
  FW_ATTRS=$T/fw-attrs.txt python3 tools/fix_res_aapt1.py $T/aar-res $T/aar/*/ > $T/aar-res.log
  echo "$stamp" > $T/aar/.stamp
fi
# 2. the compiled parts (and the tests of those parts) and the stand-ins of outside libraries (stubs/*/src; the backend runs apart)
python3 tools/select_sources.py src/main/java $T/selected-src "$ROOTS"
mkdir -p src/test/java && python3 tools/select_sources.py src/test/java $T/selected-test "$ROOTS" --tests
rm -rf $T/stub-src; mkdir -p $T/stub-src
for d in stubs/*/src; do [ "$d" = stubs/backend/src ] || cp -r "$d"/. $T/stub-src/; done
# 3. resources: pins from the R.java files, link, swap attr/anim type bytes back, library R classes
rm -rf $T/app-res-gen $T/generated-sources/r $T/aapt-r; mkdir -p $T/generated-sources/r $T/aapt-r $T/aapt-txt
mkdir -p src/main/res
python3 tools/resources.py src/main/java src/main/res $T/app-res-gen $T/aar-res/*/res
S=(-S src/main/res -S $T/app-res-gen); for r in $T/aar-res/*/res; do S+=(-S "$r"); done
# assets: every AAR's, then the app's own over them (the app's wins on a clash), as a Gradle merge does
rm -rf $T/merged-assets; mkdir -p $T/merged-assets
for a in $T/aar/*/assets src/main/assets; do if [ -d "$a" ]; then cp -r "$a"/. $T/merged-assets/; fi; done
A=(-A $T/merged-assets)
aapt package -f -M src/main/AndroidManifest.xml -I $FW "${S[@]}" "${A[@]}" --auto-add-overlay \
  -F $T/resources-aapt.ap_ -J $T/aapt-r --output-text-symbols $T/aapt-txt > $T/aapt.log 2>&1 || { cat $T/aapt.log; exit 1; }
python3 tools/swap_types.py $T/resources-aapt.ap_ $T/resources.ap_ $T/aapt-r 1 4
python3 tools/lib_r.py $T/aapt-txt/R.txt $T/generated-sources/r $T/aar/*/
{ grep -rl zzfw_android_ $T/generated-sources/r || true; } | xargs -r sed -i "s/_zzfw_android_/_android_/g"
rm -rf $T/generated-sources/r/$(echo $APP_PKG | tr . /)
