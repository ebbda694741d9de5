#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, expands their classes into the class
# output folders, and links the app's res with the AARs' res through Debian's aapt into R.java
# and target/zyys.ap_ (read by Robolectric through test_config.properties).
set -euo pipefail
base="$1"; target="$2"
framework=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-prep: $tool is missing (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-prep: $framework is missing (apt-get install android-framework-res)" >&2; exit 1; }
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/tmp" "$target/generated-sources/r"
res_dirs=(); packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    case "$name" in androidx.test*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # exit code 11: nothing left to extract once META-INF is left out
      unzip -q -o "$jar" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
rm -f "$target/generated-sources/r/com/zalronix/zyys/R.java"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/zyys.ap_" \
  ${extra:+--extra-packages "$extra"} 2>&1 | grep -v 'iCCP' || true
[ -f "$target/generated-sources/r/com/zalronix/zyys/R.java" ] || { echo "android-prep: aapt failed" >&2; exit 1; }
