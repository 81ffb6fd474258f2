#!/usr/bin/env bash
# Compiles the app's resources with every AAR's into one table with Debian's aapt, writes an R class
# for each library package (the app's R is src/main/java's), unzips each AAR's classes into
# target/classes and points Robolectric at the table.
set -euo pipefail
t=target
rm -rf $t/aar $t/r
mkdir -p $t/aar $t/r $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for aar in $t/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $t/classes; fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/app.ap_
rm $t/r/com/nortaria/exorcism/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.nortaria.exorcism
PROPERTIES
