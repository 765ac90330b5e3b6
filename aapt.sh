#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies put in
# target/aar, puts their classes on the class path and makes R with Debian's aapt.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/test-classes target/generated-sources/r
res=() packages=()
for aar in target/aar/*/*.aar; do
  dir=${aar%/*}
  unzip -qo "$aar" -d "$dir"
  out=target/classes
  case $dir in *monitor-*|*espresso-*) out=target/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    rm -rf "$out"/META-INF "$out"/module-info.class
  done
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
  fi
done
# aapt v1 takes ids only as <item type="id" .../>
grep -rl '<id name=' target/aar/*/res 2>/dev/null | xargs -r sed -i 's/<id name="\([^"]*\)"[^>]*>/<item type="id" name="\1"\/>/g'
IFS=:
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  -J target/generated-sources/r -F target/app.ap_ --extra-packages "${packages[*]}" \
  -S src/main/res "${res[@]}"
