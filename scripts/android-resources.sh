#!/usr/bin/env bash
# Build step (generate-sources): unpacks each AAR (classes into target/classes, res and manifest beside),
# makes R with Debian's aapt into the app package and every other package the code or the AARs read,
# and compiles the R classes first, as Kotlin needs them.
# Arguments: basedir, build directory.
set -e
base=$1; out=$2; aars=$out/aar; gen=$out/generated-sources/r
mkdir -p "$out/classes" "$aars" "$gen"
res=()
for f in "$out"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$f" 'res/*' AndroidManifest.xml classes.jar -d "$d" 2>/dev/null || true
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out/classes"; fi
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aars"/*/AndroidManifest.xml | sort -u | tr '\n' ':')
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/mediaplayers.ap_" \
  --extra-packages "${packages}media.mp3.musicplayer.audioplayer.themob"
javac -nowarn -d "$out/classes" $(find "$gen" -name R.java)
