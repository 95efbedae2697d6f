#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project root: compiles src/main/res together with the
# resources of the aars in target/aars with Debian's aapt, writes the R classes (the app's and
# each library's, with the same ids) and the resources apk that Robolectric reads, and puts each
# aar's classes on the classpath (target/classes).
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/aar-ids/values" "$t/test-classes/com/android/tools"

res=(-S src/main/res)
packages=()
for aar in "$t"/aars/*.aar; do
  dir="$t/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$t/classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads none of these aapt2 forms: <id name/>, a format on an android: attr.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# An @id/x that a library uses before its @+id/x: declared in a lowest-priority values dir.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+"' "$t"/aar/*/res src/main/res 2>/dev/null | sort -u |
    sed 's|"@id/\(.*\)"|  <item type="id" name="\1"/>|'
  echo '</resources>'
} > "$t/aar-ids/values/ids.xml"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -S "$t/aar-ids" \
  -I "$framework" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

# Robolectric's binary resource mode reads these three keys.
root=$(pwd)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$t/resources.ap_
android_custom_package=com.brararo.student.parent.portal.app
EOF
