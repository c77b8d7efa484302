#!/usr/bin/env bash
# Unpacks the AAR dependencies and makes R (and R2 of com.norverio.connection) with Debian's aapt.
# Usage: build/aapt.sh <build directory> <framework-res.apk>
set -euo pipefail
target=$1; framework=$2
aars=$target/aars; gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes" "$gen" "$target/test-classes/com/android/tools"
res=(-S src/main/res); packages=com.norverio.connection
for aar in "$aars"/*.aar; do
  dir=$aars/x/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
# AARs that only the tests use (Robolectric's): their classes go to the test class path.
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] && unzip -qo -p "$aar" classes.jar > "$target/test.jar" && unzip -qo "$target/test.jar" -d "$target/test-classes" -x 'META-INF/*' 2>/dev/null || true
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  --extra-packages "$packages" -J "$gen" -F "$target/resources.ap_"
sed 's/public final class R {/public final class R2 {/' "$gen/com/norverio/connection/R.java" \
  > "$gen/com/norverio/connection/R2.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.pelvenix.operation
PROPS
