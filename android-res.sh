#!/bin/sh
# Unpacks the AAR dependencies (copied to target/aars by Maven): their classes go into
# target/classes, their resources are linked with the app's by Debian's aapt2 into
# target/resources.ap_, and R classes are generated for the app and every library package.
# Four R classes are committed (COMMITTED below): their generated twins are dropped, and aapt2 is
# given their numbers as stable ids, so that the resource table agrees with them.
set -e
cd "$(dirname "$0")"
T=target; rm -rf $T/aar $T/flat $T/generated-sources/r; mkdir -p $T/aar $T/flat $T/generated-sources/r $T/classes
COMMITTED="de/oblelix/flatexde de/oblelix/awf/core de/valvidex/android/eid androidx/cardview"
FW=/usr/share/android-framework-res/framework-res.apk
R=""; P="de.oblelix.awf.core:de.valvidex.android.eid:de.valvidex.sdk"
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n; mkdir -p $d
  unzip -q -o "$a" -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    # This aapt2 links against API 29 and knows no newer resource syntax: rewrite the copies.
    grep -rlZ '<id name' $d/res | xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    grep -rlZ "android:lStar" $d/res | xargs -0 -r sed -i -E -e "/<attr name=\"android:lStar\"[^>]*\/>/d" -e "s/ android:lStar=\"[^\"]*\"//g"
    rm -rf $d/res/*-v3[0-9] $d/res/*-v3[0-9]-*
    aapt2 compile --legacy --dir $d/res -o $T/flat/$n.zip
    R="$R -R $T/flat/$n.zip"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  P="$P:$p"
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
# The manifest as this aapt2 (API 29) reads it: without the later <queries> and foreground-service
# types (camera, microphone).
sed -e '/<queries>/,/<\/queries>/d' -e 's/ android:foregroundServiceType="[^"]*"//' src/main/AndroidManifest.xml > $T/AndroidManifest.xml
LINK="aapt2 link -I $FW --manifest $T/AndroidManifest.xml --auto-add-overlay $R -R $T/flat/app.zip"
# First pass: which resources the table holds.
$LINK -o $T/ids.ap_ --emit-ids $T/ids.txt
# Stable ids: every committed R number whose resource the table holds.
python3 - $T/ids.txt $T/stable-ids.txt $COMMITTED <<'EOF'
import re, sys
# R fields write a resource name's dots as underscores (style AppTheme.NoActionBar).
held = {(m.group(1), m.group(2).replace(".", "_")): m.group(2) for m in re.finditer(r":(\w+)/([\w.]+) =", open(sys.argv[1]).read())}
ids = {}
for pkg in sys.argv[3:]:
    kind = None
    for line in open("src/main/java/%s/R.java" % pkg, encoding="utf-8"):
        m = re.search(r"class (\w+)", line)
        if m: kind = m.group(1); continue
        m = re.search(r"public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and (kind, m.group(1)) in held: ids[(kind, held[(kind, m.group(1))])] = int(m.group(2), 0)
with open(sys.argv[2], "w") as f:
    for (kind, name), value in sorted(ids.items(), key=lambda e: e[1]):
        f.write("de.oblelix.flatexde:%s/%s = 0x%08x\n" % (kind, name, value))
EOF
$LINK -o $T/resources.ap_ --stable-ids $T/stable-ids.txt -A src/main/assets \
  --java $T/generated-sources/r --non-final-ids --extra-packages "$P"
for c in $COMMITTED; do rm -f $T/generated-sources/r/$c/R.java; done
# androidx.core reads the dropped android:lStar's index on API >= 31: its own lStar stands in.
sed -i 's/public static int ColorStateListItem_lStar=\([0-9]*\);/&\n    public static int ColorStateListItem_android_lStar=\1;/' $T/generated-sources/r/androidx/core/R.java
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=de.oblelix.flatexde
EOT
