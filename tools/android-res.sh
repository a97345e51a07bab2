#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to $1/aars, puts their
# classes on the class paths, links the app's and the AARs' resources with Debian's aapt into R sources and
# a resource package, and writes the config that Robolectric's binary-resources mode reads.
set -euo pipefail
out=$1; base=$(cd "$(dirname "$0")/.." && pwd)
res_args=(-S "$base/src/main/res"); pkgs=()
mkdir -p "$out/aar-unpacked" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/assets"
for aar in "$out"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")"); dir="$out/aar-unpacked/$(basename "$aar" .aar)"
  [ "$scope" = test ] && classes="$out/test-classes" || classes="$out/classes"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
  fi
  [ "$scope" = test ] && continue
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" -A "$out/assets" \
  -J "$out/generated-sources/r" ${extra:+--extra-packages "$extra"} -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_custom_package=eltebex.studio.oceanofdevotion2
PROPS
