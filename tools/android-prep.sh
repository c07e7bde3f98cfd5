#!/usr/bin/env bash
# Prepares an Android app for a plain-Maven + Robolectric build.
# Called by exec-maven-plugin in generate-sources:  android-prep.sh <basedir> <build dir>
#  1. unzips every AAR that maven-dependency-plugin copied into target/aars/{main,all}
#  2. puts the classes of compile/runtime AARs into target/classes, of test-only AARs into target/test-classes
#  3. runs Debian's aapt over app res + every AAR res -> R.java (app + library packages) and a resource APK
#  4. writes com/android/tools/test_config.properties for Robolectric's binary-resources mode
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$(cd "$2" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
X=$T/aar-x; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

unpack() { # $1=aar  $2=dir for its classes
  local d="$X/$(basename "$1" .aar)"; mkdir -p "$d"
  unzip -q -o "$1" -d "$d"
  local j
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]   # 11: nothing but META-INF (umbrella AARs)
  done
  return 0
}

RES=(-S "$BASE/src/main/res"); PKGS=()
for a in "$T"/aars/main/*.aar; do
  unpack "$a" "$T/classes"
  d="$X/$(basename "$a" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for a in "$T"/aars/all/*.aar; do           # test-scope-only AARs (androidx.test:monitor, ...)
  [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" com.syrator.garylianglib android.support.v4 | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
P
