#!/usr/bin/env bash
# Unpacks the Android libraries' AARs (copied to target/aar-files by Maven) and puts their classes
# in target/classes, where the compiler and the tests find them. Builds the resource APK and the R
# classes with Debian's aapt2 (package aapt), linked against Debian's framework-res.apk (package
# android-framework-res), and tells Robolectric where they are. Maven runs it in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/res-flat" "$T/generated-sources/r" "$T/classes/com/android/tools" "$T/robolectric-config/com/android/tools"

packages=()
flats=()
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$f" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
    # API 29's aapt2 and framework lack what -v31 and later folders name.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)' -exec rm -rf {} + 2>/dev/null || true
    touch "$dir/.unpacked"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # androidx.cardview keeps the R of the first commit (src/main/java/androidx/cardview/R.java).
  [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    out="$T/res-flat/$name.zip"
    [ -f "$out" ] && [ "$out" -nt "$dir/.unpacked" ] || aapt2 compile --dir "$dir/res" -o "$out"
    flats+=("$out")
  fi
done

aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"

# Fixed ids of androidx/cardview/R.java, so that the resource table matches it.
python3 - src/main/java/androidx/cardview/R.java > "$T/stable-ids.txt" <<'PY'
import re, sys
kind = None
for line in open(sys.argv[1]):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: kind = m.group(1); continue
    m = re.match(r'\s*public static final int (\w+) = (\d+);', line)
    if m and kind != 'styleable':
        name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
        print(f'com.dranolix.mobile.app:{kind}/{name} = 0x{int(m.group(2)):08x}')
PY

extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --min-sdk-version 24 --target-sdk-version 34 \
  --stable-ids "$T/stable-ids.txt" --extra-packages "$extra" --java "$T/generated-sources/r" \
  -R "$T/res-flat/app.zip" $(printf -- '-R %s ' "${flats[@]}") -o "$T/resources.apk"

cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dranolix.mobile.app
PROPS
cp "$T/classes/com/android/tools/test_config.properties" "$T/robolectric-config/com/android/tools/"
