#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs onto the class path, makes R and the resource apk
# with Debian's aapt, and links the compile set (src/main/java and stubs/java less build/pending/*.txt) into target/srcset.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r
# 1. AARs: classes on the class path, resources rewritten where aapt 1 rejects them
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$a" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then python3 build/fix_res.py "$d/res" "$FW"; fi
  touch "$d/.done"
done
for a in $T/test-aars/*.aar; do  # test-only AARs: classes onto the test class path
  [ -f "$a" ] || continue; [ -f "$T/aars/${a##*/}" ] && continue
  mkdir -p $T/test-classes; unzip -qo "$a" classes.jar -d $T/test-aar-tmp && unzip -qo $T/test-aar-tmp/classes.jar -d $T/test-classes
  rm -rf $T/test-aar-tmp
done
# 2. R for the app and each AAR package (the first commit ships its own R for these three), and the resource apk
skip='^(androidx\.cardview|androidx\.lifecycle\.runtime|androidx\.lifecycle\.viewmodel\.savedstate)$'
res=(); pk=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && ! [[ $p =~ $skip ]] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && pk+=("$p")
done
extra=$(printf '%s\n' "${pk[@]}" | sort -u | paste -sd:)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
# 3. the compile set: src/main/java and stubs/java, less the files listed in build/pending (stubs.txt for stubs/java)
rm -rf $T/srcset; mkdir -p $T/srcset
link() { # folder, pending list
  (cd "$1" && find . -name '*.java' | sed 's|^\./||' | sort) | comm -23 - "$2" | while read -r f; do
    mkdir -p "$T/srcset/$(dirname "$f")"; ln -s "$PWD/$1/$f" "$T/srcset/$f"
  done
}
for f in build/pending/*.txt; do [ -f "$f" ] && [ "${f##*/}" != stubs.txt ] && cat "$f" || true; done | sed '/^#/d' | sort -u > $T/pending.txt
{ cat build/pending/stubs.txt 2>/dev/null || true; } | sed '/^#/d' | sort -u > $T/pending-stubs.txt
link src/main/java $T/pending.txt
link stubs/java $T/pending-stubs.txt
