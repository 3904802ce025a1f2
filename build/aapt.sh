#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR into
# target/aars/main/ (compile+runtime scope) and target/aars/test/ (test scope only).
#  0. unzips each into target/aar/<scope>/<name>/;
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
#     target/classes (main) or target/test-classes (test-only AARs);
#  2. runs aapt (v1) over the app's res, the extra res dirs and every AAR's res, writing R.java for the
#     app package and every library package that has resources, plus target/resources.ap_ for Robolectric.
set -euo pipefail
T=target
APP_RES=(src/main/res stubs/res)            # app first: the first -S wins on conflicts
APP_EXTRA_PACKAGES=(com.android.dragonsdk.dragon)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

for scope in main test; do
  for a in "$T"/aars/"$scope"/*.aar; do
    [ -f "$a" ] || continue
    d="$T/aar/$scope/$(basename "$a" .aar)"; rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$OLDPWD/$a")
    # aapt v1 does not know the <id name=".."/> shorthand that newer AARs use
    if [ -d "$d/res" ]; then find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +; fi
  done
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  for j in "$T"/aar/"$scope"/*/classes.jar "$T"/aar/"$scope"/*/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$dest" && jar xf "$OLDPWD/$j"); fi
  done
done

args=(); pkgs=("${APP_EXTRA_PACKAGES[@]}")
for r in "${APP_RES[@]}"; do args+=(-S "$r"); done
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"); fi
done
mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${args[@]}" -A src/main/assets -I "$FRAMEWORK" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
