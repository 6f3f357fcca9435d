#!/usr/bin/env bash
# Build step run by Maven (generate-sources): what the Android Gradle plugin would do for this app.
#  1. target/main-src: src/main/java less the files listed in build-excludes.txt (one place, each with its reason)
#  2. each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs into target/test-classes), res kept for aapt
#  3. aapt: R classes for the app's R packages and each AAR's, and target/resources.ap_ for Robolectric
#  4. target/assets: src/main/assets with the replacement server's port
#  5. target/test-classes/com/android/tools/test_config.properties, so Robolectric finds the app
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p "${1:-target}"; T=$(realpath "${1:-target}")
EXCLUDES=${2:-build-excludes.txt}
PORT=${3:-18080}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R_PACKAGES="com.prirofen.sis com.github.galnobex.basic com.github.galnobex.address com.github.galnobex.uc
 com.github.galnobex.platform com.github.galnobex.core.order com.github.galnobex.core.aftersale com.prirofen.lib.ui
 com.ody.bridge cn.torvirex.sczbar com.rabbit.doctor.ubt"

rm -rf $T/main-src && mkdir -p $T/main-src && cp -r src/main/java/. $T/main-src/
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$EXCLUDES" | while read -r path; do
  if [ -n "$path" ]; then rm -rf "$T/main-src/$path"; fi
done

unpack() { # unpack <aar dir> <classes dir>
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    aar=$(realpath "$aar"); dir=$T/aar/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then jar=$(realpath "$jar"); (cd "$2" && jar xf "$jar"); fi
    done
    rm -rf "$2/META-INF"
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes

res_args=(-S src/main/res)
packages=$APP_R_PACKAGES
for aar in $T/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
rm -rf $T/assets && cp -r src/main/assets $T/assets
sed -i "s#127.0.0.1:18080#127.0.0.1:$PORT#g" $T/assets/config.properties
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -A $T/assets \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(echo $packages | tr ' ' ':')"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.pelmelix.sg
PROPS
