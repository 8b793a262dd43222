#!/usr/bin/env bash
# Build step for the Android parts that Maven can't handle: unpacks each aar that Maven copied to
# target/aars, puts its classes (and libs/*.jar) in target/classes, with slidinguppanel's old
# support-library references renamed to androidx, then makes one aapt call that merges the app's res
# with every aar's res into target/resources.apk and writes R for the app and each library package.
set -euo pipefail
T=target; X=$T/aar-unpacked; R=$T/generated-sources/r
rm -rf "$X" "$R"; mkdir -p "$X" "$R" "$T/classes"
printf '%s\n' 'rule android.support.v4.view.** androidx.core.view.@1' \
    'rule android.support.v4.widget.** androidx.core.widget.@1' \
    'rule android.support.v7.widget.** androidx.recyclerview.widget.@1' > "$X/jarjar-rules.txt"
res=(); pkgs=()
for aar in $(cd "$T/aars" && find . -name '*.aar' | sort); do
  d=$X/$(echo "${aar#./}" | tr / _); unzip -qo "$T/aars/$aar" -d "$d"
  jar=$d/classes.jar
  if [[ $aar == */slidinguppanel/* ]]; then
    java -jar "$T/tools/jarjar.jar" process "$X/jarjar-rules.txt" "$jar" "$d/androidx.jar"; jar=$d/androidx.jar
  fi
  for j in "$jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' > /dev/null; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J "$R" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.apk"
