# Unpacks the AARs (classes into target/classes, resources for aapt), makes R with Debian's aapt for the
# app's package and a stub R (nested classes extend the app's) for each library and module package,
# and writes Robolectric's test_config.properties. Arguments: extra packages that need an R.
set -euo pipefail
T=target; FW=/usr/share/android-framework-res/framework-res.apk; GEN=$T/generated-sources/r
mkdir -p $T/classes $T/android/lib; rm -rf $GEN; mkdir -p $GEN; S=(); P=()
for aar in $T/aar/*.aar; do d=$T/android/lib/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi; done
    rm -f $T/classes/META-INF/MANIFEST.MF; touch "$d/.done"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S+=(-S "$d/res"); fi
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
A=(); if [ -d src/main/assets ]; then A=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  "${A[@]}" -I $FW -J $GEN -F $T/android/resources.ap_
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
RJ=$GEN/${APP//.//}/R.java; sed -i 's/public static final class /public static class /' "$RJ"
TYPES=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$RJ")
for p in $(printf '%s\n' "${P[@]}" "$@" | sort -u); do [ "$p" = "$APP" ] && continue
  mkdir -p "$GEN/${p//.//}"; { echo "package $p;"; echo "public final class R {"
  for t in $TYPES; do echo "  public static class $t extends $APP.R.$t {}"; done; echo "}"; } > "$GEN/${p//.//}/R.java"; done
mkdir -p $T/test-classes/com/android/tools
for aar in $T/aar-test/*.aar; do [ -f "$aar" ] || continue
  unzip -p "$aar" classes.jar > $T/android/t.jar; unzip -qo $T/android/t.jar -d $T/test-classes; done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/android/resources.ap_" "$APP" \
  > $T/test-classes/com/android/tools/test_config.properties
