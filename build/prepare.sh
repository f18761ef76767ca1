#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aars (classes into target/classes, res into target/aar/NAME),
# makes R and the resource package with Debian's aapt, and lays the sources to compile in target/src
# (src/main/java and stubs/, less the files named in $1).
set -euo pipefail
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -qq -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -x 'META-INF/MANIFEST.MF' -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d $T/classes; done
  if [ -d "$d/res" ]; then
    find "$d/res" -name 'values*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  fi
done
res=(-S src/main/res); pkgs=com.facebook
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$pkgs"
rm -rf $T/src && mkdir -p $T/src && cp -r src/main/java/. $T/src/
[ -d stubs ] && find stubs -mindepth 1 -maxdepth 1 -type d ! -name server -exec cp -r {}/. $T/src/ \;
for f in ${1:-}; do rm -f "$T/src/$f"; done
