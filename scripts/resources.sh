#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar-files and puts their classes into target/classes.
# Links the app's resources (src/main/res, src/main/AndroidManifest.xml) with the res/ of every unpacked AAR
# (target/aars, app last so it wins) through Debian's aapt2, into target/resources.ap_, the R classes
# (target/generated-sources/r) and the Robolectric config that points at them. Run by pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/flat $T/generated-sources/r $T/classes/com/android/tools
for aar in $T/aar-files/*.aar; do
  dir=$T/aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d $T/classes; fi
    done
  fi
done
rm -rf $T/classes/META-INF
libraries=()
for dir in $T/aars/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f $T/flat/$name.zip ]; then
      aapt2 compile --dir "$dir/res" -o $T/flat/$name.zip
    fi
    libraries+=(-R $T/flat/$name.zip)
  fi
done
rm -f $T/flat/app.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --output-text-symbols $T/R.txt --auto-add-overlay \
  --extra-packages cn.raltano.pyro.payments:com.karumi.dexter:io.intercom.android.sdk "${libraries[@]}" -A src/main/assets -R $T/flat/app.zip
python3 scripts/library_r.py $T/R.txt $T/aars $T/generated-sources/r
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=cn.raltano.pyro
PROPS
