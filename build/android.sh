#!/bin/bash
# Build step run by Maven in generate-sources: jetifies the non-androidx AARs, puts every AAR's classes
# on the class path, and has Debian's aapt make R and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
BASE=$(pwd)
T=$BASE/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/jetified" && mkdir -p "$T/aar" "$T/jetified" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

args=()
for aar in "$T"/aars/main/*.aar; do
    case $(basename "$aar") in androidx.*|com.google.*) ;; *) args+=("$aar" "$T/jetified/$(basename "$aar")") ;; esac
done
java -cp "$T/jetifier/*" build/Jetify.java "${args[@]}"

resources=(-S src/main/res)
packages=()
unpack() { # aar, folder for its classes
    local name dir
    name=$(basename "$1" .aar)
    dir=$T/aar/$name
    [ -f "$T/jetified/$name.aar" ] && set -- "$T/jetified/$name.aar" "$2"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$2"
    done
    if [ -d "$dir/res" ]; then resources+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aars/test/*.aar; do [ -e "$aar" ] && unpack "$aar" "$T/test-classes"; done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${resources[@]}" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.example.entertainment
PROPS
