#!/usr/bin/env bash
# Run by Maven at generate-sources: puts the classes of each AAR that Maven copied to target/aars on
# the class path (main ones in target/classes, test ones in target/test-classes), links the app's
# res/ with every AAR's res/ through Debian's aapt into target/resources.ap_ and one R class per
# package, and tells Robolectric where the manifest and the linked resources are.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD
target=$top/target
rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=(-S "$top/src/main/res")
packages=com.lorvevan.tsdd.demo:com.chat.base:com.chat.uikit
for scope in main test; do
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    for aar in "$target/aars/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        unpacked=$target/aar-unpacked/$(basename "$aar" .aar)
        mkdir -p "$unpacked"
        (cd "$unpacked" && jar xf "$aar")
        for jar in "$unpacked"/classes.jar "$unpacked"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$classes" && jar xf "$jar")
        done
        if [ "$scope" = main ] && [ -d "$unpacked/res" ] && [ -n "$(ls -A "$unpacked/res")" ]; then
            # aapt v1 knows <item type="id"> but not the short <id> tag some AARs use.
            find "$unpacked/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
            res_args+=(-S "$unpacked/res")
            packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$unpacked/AndroidManifest.xml" | head -n 1)
        fi
    done
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
EOF
