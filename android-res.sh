#!/usr/bin/env bash
# Android build step without Gradle, run by Maven in generate-sources (pom.xml):
# unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes,
# and runs Debian's aapt over the app's and the AARs' resources and the app's assets. It writes the R classes
# (cn.opip.tool.R, com.qq.e.R and each AAR's own R) to target/generated-sources/r and the
# compiled resources, which Robolectric reads, to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"
res=() packages=(com.qq.e)
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    # aapt1 reads <item type="id" name="x"/>, not <id name="x"/>
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    touch "$d/.unpacked"
  fi
  if [ ! -f "$t/classes/.aar-$(basename "$d")" ]; then
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'
    done
    touch "$t/classes/.aar-$(basename "$d")"
  fi
  if [ ! -f "$t/classes/.kmod-$(basename "$d")" ]; then
    # Kotlin finds an AAR's top-level functions (lifecycleScope, ...) through its META-INF/*.kotlin_module
    [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$t/classes" 2>/dev/null || true; }
    touch "$t/classes/.kmod-$(basename "$d")"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I "$framework" -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$t/resources.ap_"
