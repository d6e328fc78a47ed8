#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt (v1): unpacks the AARs that Maven copied to
# target/aars, puts their classes into target/classes, writes R for the app, for
# com.landalia.pluginmain and for each library package, and packs target/resources.ap_
# (resources and assets) for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/gen-res/values $T/generated-sources/r

for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
  # aapt v1 reads neither <id name=".."/> nor format= on android: attributes.
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
  fi
  touch "$dir/.done"
done

# Every id declared once, so that layouts and public.xml may name ids before their @+id.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { cat $T/aar/*/R.txt 2>/dev/null | awk '$2=="id"{print $3}'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res | sed 's#@+id/##' || true; } | sort -u |
    { grep -vxF -f <(grep -rhoE 'type="id" name="[^"]+"' src/main/res/values* | sed -E 's/.*name="([^"]+)"/\1/'; echo '#') || true; } |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > $T/gen-res/values/ids.xml

libres=()
for dir in $T/aar/*/; do [ -d "$dir/res" ] && libres+=(-S "$dir/res"); done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $T/gen-res/values/.. \
  "${libres[@]}" -A src/main/assets -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --output-text-symbols $T

python3 tools/write_r.py $T
