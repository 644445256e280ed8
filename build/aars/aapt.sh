#!/bin/bash
# Links src/main/res with the AARs' res against Debian's framework-res.apk (aapt v1), writes R for the app
# and for every AAR's package, and the resource package that Robolectric reads.
# Usage: aapt.sh <repo root> <unpacked AARs dir> <target dir> <framework-res.apk>
set -e
root=$1; aar=$2; target=$3; fw=$4
mkdir -p "$target/generated-sources/r" "$target/classes/com/android/tools"
res=(); pkgs=(); assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
for d in "$aar"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
done
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" --auto-add-overlay \
  "${assets[@]}" -I "$fw" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.branetor.selfhelp
PROPS
