#!/usr/bin/env bash
# Called by the build (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars (their classes go into target/classes, so javac, kotlinc and Robolectric see them),
# then makes R for com.fenroza.moschool and each AAR package with Debian's aapt, and the resource
# package that Robolectric loads (target/resources.ap_, named in test_config.properties).
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
unpacked=$target/aar
mkdir -p "$target/classes" "$unpacked"

stamp=$unpacked/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
  done
  python3 "$root/build/fixres.py" "$unpacked"
  touch "$stamp"
fi

manifest=$root/src/main/AndroidManifest.xml
[ -f "$manifest" ] || { echo "aars.sh: no $manifest yet, R not made"; exit 0; }

# The old support library and account kit (built on it) clash with AndroidX and material over the
# same attributes: their classes are on the class path, their resources are not linked.
resdirs=()
packages=()
for dir in "$unpacked"/*/; do
  name=$(basename "$dir")
  case $name in support-*|appcompat-v7-*|design-25*|recyclerview-v7-*|animated-vector-drawable-*|transition-25*|account-kit-*) continue ;; esac
  [ -d "$dir/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  resdirs+=(-S "$dir/res")
  packages+=("$pkg")
done

gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen" "$target/classes/com/android/tools"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
# The assets Robolectric reads: the app's own, then each linked AAR's (libphonenumber's metadata).
assets=$target/assets
rm -rf "$assets"
mkdir -p "$assets"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$assets/"
for dir in "$unpacked"/*/assets; do
  case $dir in */support-*|*/appcompat-v7-*|*/design-25*|*/recyclerview-v7-*|*/animated-vector-drawable-*|*/transition-25*|*/account-kit-*) continue ;; esac
  [ -d "$dir" ] && cp -rn "$dir/." "$assets/"
done
assetargs=(-A "$assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$root/src/main/res" "${resdirs[@]}" "${assetargs[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_merged_assets=${assets}
android_resource_apk=$target/resources.ap_
android_custom_package=com.fenroza.moschool
EOF
