#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs and the number picker apklib that
# maven-dependency-plugin copied to target/aars, puts the AARs' classes into target/classes
# (so Maven has them on the compile and test class paths), then has aapt make R and the
# resources apk that Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar" "$out/numberpicker" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/numberpicker" "$out/generated-sources/r"
res=(-S src/main/res)
packages=com.valvalio.liblotto
for aar in "$out"/aars/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$OLDPWD/$aar")
  if [ -f "$dir/classes.jar" ]; then
    (cd "$out/classes" && jar xf "$OLDPWD/$dir/classes.jar")
  fi
  if [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ]; then
    res+=(-S "$dir/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
apklib=$(ls "$out"/aars/*android-numberpicker*.apklib)
(cd "$out/numberpicker" && jar xf "$OLDPWD/$apklib")
res+=(-S "$out/numberpicker/res")
packages+=":net.simonvt.numberpicker"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$packages"
