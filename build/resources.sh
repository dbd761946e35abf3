#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes onto the class path,
# links src/main/res with the AARs' res through Debian's aapt2 into the resource APK that
# Robolectric reads, and generates the R classes.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes/com/android/tools" "$target/aar" "$target/res" "$target/generated-sources/r"

packages="com.welveno.wallpaper:com.welveno.tools:com.welveno.ad:com.welveno.startover_lib:com.welveno.sign_utils:com.welveno.android.extrainfo"
overlays=()
unpacked=
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unpacked=1
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$target/res/$name.zip"
    fi
  fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -f "$target/res/$name.zip" ] && overlays+=(-R "$target/res/$name.zip")
done
# support-library names left in served AARs, renamed to androidx as Gradle's Jetifier would
[ -z "$unpacked" ] || java "$root/build/Jetify.java" "$target/classes"

rm -f "$target/res/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$target/res/app.zip"
rm -rf "$target/generated-sources/r"/*
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  "${overlays[@]}" -R "$target/res/app.zip" --auto-add-overlay \
  --java "$target/generated-sources/r" --extra-packages "$packages" \
  $( [ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets" ) -o "$target/app.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.zzxx.wallpaperelf
PROPS
