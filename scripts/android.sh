#!/usr/bin/env bash
# The Android steps of the Maven build (pom.xml runs it in generate-sources), for want of the Android
# Gradle plug-in: unpack the AARs that dependency:copy-dependencies put in target/aars, put their classes
# on the class paths, build R and the resource APK with Debian's aapt, and tell Robolectric where they are.
set -euo pipefail
base=$(cd "$1" && pwd)
t=$base/target
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
work=$t/aar
mkdir -p "$work/test" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/res"

# classes.jar and libs/*.jar of an AAR, into a class folder (kotlin_module files kept for kotlinc)
unpack_classes() {
  local d=$1 out=$2 j
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  return 0
}

if [ ! -f "$work/.done" ]; then
  for a in "$t"/aars/main/*.aar; do
    d=$work/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    unpack_classes "$d" "$t/classes"
    if [ -d "$d/res" ]; then
      # three things that aapt 1 rejects in newer AARs
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  for a in "$t"/aars/test/*.aar; do
    [ -f "$t/aars/main/$(basename "$a")" ] && continue
    d=$work/test/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    unpack_classes "$d" "$t/test-classes"
  done
  touch "$work/.done"
fi

# R for the app and for each library whose R.txt names resources; the app's res comes first and wins
args=(-S "$base/src/main/res")
pkgs=()
for d in "$work"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
rm -rf "$t/generated-sources/r"/*
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" -I "$fw" \
  --extra-packages "$extra" -J "$t/generated-sources/r" --output-text-symbols "$t/res" -F "$t/res/resources.ap_"
# BuildConfig, as the Android Gradle plug-in writes it, from the manifest's version
mkdir -p "$t/generated-sources/r/com/zallalio/wcea"
code=$(grep -o 'android:versionCode="[0-9]*"' "$base/src/main/AndroidManifest.xml" | cut -d'"' -f2)
name=$(grep -o 'android:versionName="[^"]*"' "$base/src/main/AndroidManifest.xml" | cut -d'"' -f2)
cat > "$t/generated-sources/r/com/zallalio/wcea/BuildConfig.java" <<JAVA
package com.zallalio.wcea;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zallalio.wcea";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = $code;
  public static final String VERSION_NAME = "$name";
}
JAVA
find "$t/generated-sources/r" -name '*.java' > "$t/res/r-sources.txt"
javac -J-Xmx2g -nowarn -Xlint:-options -encoding UTF-8 -source 8 -target 8 -d "$t/classes" @"$t/res/r-sources.txt"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/res/resources.ap_
android_custom_package=com.zallalio.wcea
PROPS
