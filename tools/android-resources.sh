#!/bin/bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, merges their
# classes into target/aar-classes, makes R with Debian's aapt from the app's res/ and every AAR's
# res/, packs the resources that Robolectric loads, and writes Robolectric's test_config.properties.
# $1: the class path of the test jars, which holds ASM, (for the support-library remapping).
set -e
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
jars="$1"
framework=/usr/share/android-framework-res/framework-res.apk

stamp="$t/aar-unpacked/.done"
if [ ! -f "$stamp" ] || [ -n "$(find "$t/aars" -newer "$stamp" -name '*.aar')" ]; then
    rm -rf "$t/aar-unpacked" "$t/aar-classes"
    mkdir -p "$t/aar-unpacked" "$t/aar-classes"
    for aar in "$t"/aars/*.aar; do
        d="$t/aar-unpacked/$(basename "$aar" .aar)"
        unzip -q -o "$aar" -d "$d"
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -q -o "$j" -d "$t/aar-classes"
        done
        # aapt 1 rejects some newer resource syntax: rewrite the unpacked copies
        if [ -d "$d/res" ]; then
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
            find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
        fi
    done
    # SmartRefreshLayout's jars are compiled against the old support library
    asm=$(echo "$jars" | tr ':' '\n' | grep -E '/asm(-commons|-tree)?-[0-9.]+\.jar$' | tr '\n' ':')
    java -cp "$asm" "$base/tools/SupportToAndroidx.java" "$t/aar-classes"
    touch "$stamp"
fi

res_args=(-S "$base/src/main/res")
packages=()
for d in "$t"/aar-unpacked/*/; do
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.telneno.citymall$' | paste -sd: -)

rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$base/src/main/assets" \
    -I "$framework" -J "$t/generated-sources/r" \
    --extra-packages "$extra" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.telneno.citymall
PROPS
