#!/bin/sh
# Unpacks the AndroidX AARs copied to target/aar, puts their classes beside the app's, and has aapt
# build the resource package and the R classes of the app and of every library package.
set -e
cd "$1"
aar=target/aar
res="" pkgs=""
for a in $aar/*.aar; do
  n=${a%.aar}
  rm -rf "$n"; mkdir -p "$n"; unzip -qo "$a" -d "$n"
  unzip -qo "$n/classes.jar" -d target/classes
  if [ -d "$n/res" ]; then
    # aapt reads <item type="id"/>, not the short <id/> form
    find "$n/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' {} +
    res="$res -S $n/res"
  fi
  [ -s "$n/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1)"
done
# AARs whose resources need newer AndroidX ones than aapt links: their classes only, for calls that use no resource
for a in target/aar-classes/*.aar; do
  [ -e "$a" ] || continue
  unzip -qo "$a" classes.jar -d "${a%.aar}" && unzip -qo "${a%.aar}/classes.jar" -d target/classes
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "${pkgs#:}"
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=math.puzzle.games.crossmath.number.puzzles.free
P
