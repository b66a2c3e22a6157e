# Resources for the build: unpacks each AAR that Maven copied to target/aars, puts its classes on the
# class path (target/classes), rewrites the resource forms Debian's aapt (v1, API 29) cannot read
# (scripts/fixres.py), then has aapt make R for the app and each library package, and the binary
# resource package target/resources.ap_ that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/classes target/generated-sources/r target/aar
res=""; packages=""
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="target/aar/$name"
  if [ ! -f "$out/.done" ]; then
    mkdir -p "$out"
    (cd "$out" && unzip -qo "../../aars/$name.aar" classes.jar "res/*" "libs/*" AndroidManifest.xml 2>/dev/null || true)
    [ -f "$out/classes.jar" ] && (cd target/classes && unzip -qo "../aar/$name/classes.jar" -x "META-INF/MANIFEST.MF" || true)
    for jar in "$out"/libs/*.jar; do [ -f "$jar" ] && (cd target/classes && unzip -qo "../../$jar" -x "META-INF/MANIFEST.MF"); done
    touch "$out/.done"
  fi
done
python3 scripts/fixres.py target/aar
# nothing to do when R and the resource package are newer than every app resource
if [ -f target/resources.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml scripts -newer target/resources.ap_ 2>/dev/null | head -1)" ]; then
  exit 0
fi
for dir in target/aar/*/; do
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && packages="$packages:$package"
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
# aapt's framework lacks android:lStar (fixres.py drops it); androidx.core still reads the index
app_r=target/generated-sources/r/app/velroria/Velroria/R.java
sed -i -E 's/(public static (final )?int ColorStateListItem_)lStar( ?= ?[0-9]+;)/&\n        \1android_lStar\3/' $app_r
# Library code reads its own package's R at run time (AARs ship none): each library R's classes extend
# the app's, which hold every id, so the fields resolve through the superclass.
sed -i -E 's/public static final class ([a-z]+) \{/public static class \1 {/' $app_r
kinds=$(sed -n -E 's/^    public static class ([a-z]+) \{/\1/p' $app_r)
for package in ${packages//:/ }; do
  [ "$package" = "app.velroria.Velroria" ] && continue
  dir=target/generated-sources/r/${package//.//}; mkdir -p "$dir"
  { echo "package $package;"; echo "public final class R {"
    for kind in $kinds; do echo "    public static final class $kind extends app.velroria.Velroria.R.$kind {}"; done
    echo "}"; } > "$dir/R.java"
done
