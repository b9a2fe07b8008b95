#!/usr/bin/env bash
# Android build step for Maven (generate-sources): unpacks the AAR libraries that Maven leaves off
# the class path, makes R and the libraries' R classes with aapt, and writes Robolectric's
# test_config.properties. Run by exec-maven-plugin from the project root.
set -euo pipefail
framework_res="$1"
target=target
aars="$target/aar"
mkdir -p "$aars" "$target/classes" "$target/test-aar-classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# Unpacks one AAR and puts its classes (and any bundled jars) into the given classes folder.
unpack() {
    local aar="$1" classes="$2" dir="$aars/$(basename "$1" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    echo "$dir"
}

res_args=(-S src/main/res -S stubs/res)
packages=()
main_list=$(tr ':' '\n' < "$target/aars-main.txt")
for aar in $main_list; do
    dir=$(unpack "$aar" "$target/classes")
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in $(tr ':' '\n' < "$target/aars-test.txt"); do
    grep -qxF "$aar" <<< "$main_list" || unpack "$aar" "$target/test-aar-classes" > /dev/null
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -A src/main/assets -I "$framework_res" -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"

root=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$target/resources.ap_
android_custom_package=com.quatero.bookaflat
EOF
