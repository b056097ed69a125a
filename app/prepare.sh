#!/usr/bin/env bash
# Lays out what the app module compiles and links, as Android's Gradle plugin would:
#  1. the sources of src/main/java that are not on left-out.txt, and the library stand-ins of stubs/libs, into target/app-src;
#  2. BuildConfig for the prod flavour's release build;
#  3. resources: aapt2 compiles src/main/res and every library's res, links them with the manifest and src/main/assets into
#     target/app.ap_ and writes R for the app and for each library package;
#  4. the test config that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
APP="$(cd "$(dirname "$0")" && pwd)"; ROOT="$(dirname "$APP")"; T="$APP/target"
PKG=ai.homework.app.ncert.cbse.maths.science; PKGDIR=${PKG//.//}
ANDROID_JAR="$1"; AARS="$ROOT/aar-classes/target/aar"
OUT="$T/app-src"; rm -rf "$OUT"; mkdir -p "$OUT" "$T/res"

# 1. sources
(cd "$ROOT/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$T/sources-all.txt"
sed -e 's/[[:space:]]*#.*//' -e '/^[[:space:]]*$/d' "$APP/left-out.txt" | sort > "$T/sources-left-out.txt"
comm -23 "$T/sources-all.txt" "$T/sources-left-out.txt" > "$T/sources-in.txt"
tar -C "$ROOT/src/main/java" -cf - -T "$T/sources-in.txt" | tar -C "$OUT" -xf -
[ -d "$ROOT/stubs/libs" ] && cp -r "$ROOT/stubs/libs/." "$OUT/"

# 2. BuildConfig
mkdir -p "$OUT/$PKGDIR"
cat > "$OUT/$PKGDIR/BuildConfig.java" <<JAVA
package $PKG;

public final class BuildConfig {
  public static final String FLAVOR = "prod";
  public static final String BUILD_TYPE = "release";
}
JAVA

# 3. resources (library res are compiled once; the app's each time)
overlays=(); packages=()
for d in "$AARS"/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d"); z="$T/res/lib-$n.zip"
  [ -f "$z" ] || aapt2 compile --dir "$d/res" -o "$z" 2>/dev/null
  overlays+=(-R "$z"); packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -f "$T/res/app.zip"
aapt2 compile --dir "$ROOT/src/main/res" -o "$T/res/app.zip"
packages+=(com.razorpay.razorpay_flutter com.facebook)  # four bindings take an id (progressBar, progress_circular) from these R classes
assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
aapt2 link -I "$ANDROID_JAR" --manifest "$ROOT/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${overlays[@]}" -R "$T/res/app.zip" "${assets[@]}" --min-sdk-version 24 --target-sdk-version 34 \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" --java "$OUT" -o "$T/app.ap_" 2> >(grep -v 'Unknown chunk type' >&2)

# 4. Robolectric's test config
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
PROPS
