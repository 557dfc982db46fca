#!/usr/bin/env bash
# Android build step, run by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin has copied the AARs into target/aars (main) and target/test-aars (all).
#  1. unzips each main AAR; its classes.jar (and libs/*.jar) go into target/classes;
#  2. runs aapt on src/main/res plus each AAR's res: R sources into target/generated-sources/r,
#     the resource apk into target/resources.ap_;
#  3. unzips test-only AARs' classes (androidx.test) into target/test-libs;
#  4. writes com/android/tools/test_config.properties for Robolectric into target/generated-test-config.
# Idempotent: each step is skipped when its outputs are newer than its inputs.
set -euo pipefail
shopt -s inherit_errexit nullglob

base="$(cd "${1:-$(dirname "$0")/..}" && pwd)"
target="$base/target"
manifest="$base/src/main/AndroidManifest.xml"
res="$base/src/main/res"
framework="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
aapt="${AAPT:-aapt}"
exploded="$target/aar-exploded"
classes="$target/classes"
gen="$target/generated-sources/r"
apk="$target/resources.ap_"
testlibs="$target/test-libs"
config_dir="$target/generated-test-config/com/android/tools"

command -v "$aapt" >/dev/null || { echo "android-build: aapt not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$framework" ] || { echo "android-build: $framework missing (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$manifest" ] || { echo "android-build: $manifest missing" >&2; exit 1; }

mkdir -p "$exploded" "$classes" "$gen" "$testlibs" "$config_dir"

# Unzip an AAR into $exploded/<name> once (again only when the AAR changes).
explode() {
  local aar="$1" dir="$exploded/$(basename "$1" .aar)"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  printf '%s\n' "$dir"
}

# Put an exploded AAR's classes into a class folder; a marker per AAR in that folder
# (so a wiped folder, e.g. after mvn clean, is filled again).
add_classes() {
  local dir="$1" out="$2" jar entries
  local mark="$out/.aar-classes/$(basename "$dir")"
  [ -f "$mark" ] && [ "$mark" -nt "$dir/.done" ] && return 0
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    entries="$(unzip -Z1 "$jar")"
    if ! grep -qv '^META-INF/' <<<"$entries"; then
      continue  # nothing but META-INF (support-v4 is an empty umbrella)
    elif grep -q '^META-INF/' <<<"$entries"; then
      unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
    else
      unzip -q -o "$jar" -d "$out"
    fi
  done
  mkdir -p "$out/.aar-classes" && touch "$mark"
}

main_aars=("$target"/aars/*.aar)
res_dirs=()
packages=()
for aar in "${main_aars[@]}"; do
  dir="$(explode "$aar")"
  add_classes "$dir" "$classes"
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    res_dirs+=("$dir/res")
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)"
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

# aapt: only when the manifest, the app's res or an AAR is newer than the resource apk.
stale=1
if [ -f "$apk" ] && [ -f "$gen/.done" ]; then
  stale=0
  [ "$manifest" -nt "$apk" ] && stale=1
  [ -d "$res" ] && [ -n "$(find "$res" -newer "$apk" -print -quit)" ] && stale=1
  for aar in "${main_aars[@]}"; do [ "$aar" -nt "$apk" ] && stale=1; done
fi
if [ "$stale" = 1 ]; then
  args=(package -f -m --auto-add-overlay -M "$manifest")
  [ -d "$res" ] && args+=(-S "$res")
  for d in "${res_dirs[@]}"; do args+=(-S "$d"); done
  args+=(-I "$framework")
  if [ "${#packages[@]}" -gt 0 ]; then
    args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
  fi
  rm -rf "$gen" && mkdir -p "$gen"
  "$aapt" "${args[@]}" -J "$gen" -F "$apk.tmp"
  mv -f "$apk.tmp" "$apk"
  touch "$gen/.done"
  echo "android-build: aapt linked $((${#res_dirs[@]})) AAR resource sets, R for ${#packages[@]} library packages"
fi

# Test-only AARs (Robolectric's androidx.test:monitor, espresso-idling-resource): own class folder.
for aar in "$target"/test-aars/*.aar; do
  [ -f "$target/aars/$(basename "$aar")" ] && continue
  dir="$(explode "$aar")"
  add_classes "$dir" "$testlibs"
done

# Robolectric 4.18.1 reads these three keys from the test class path.
config="$config_dir/test_config.properties"
want="android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=melravio.dmitry.com.grannyby"
if [ ! -f "$config" ] || [ "$(cat "$config")" != "$want" ]; then
  printf '%s\n' "$want" > "$config"
fi
