#!/usr/bin/env bash
# Makes target/resources.ap_ and R.java (app package, app-side packages, every AAR package with res/)
# with Debian's aapt against the API 29 framework-res.
# usage: aapt-package.sh <basedir> <builddir> <extra app-side packages, ':'-separated>
set -euo pipefail
base=$1 build=$2 extra=${3:-}
aars=$build/aars gen=$build/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
apk=$build/resources.ap_
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" "$build/aar-files" -newer "$apk" -print -quit 2>/dev/null)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$gen" "$apk"; mkdir -p "$gen"
# aapt1 can't read some aapt2-era syntax in AAR res: rewrite it in place (idempotent)
find "$aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"( */?>)#<item type="id" name="\1"\2#g' \
  -e 's#</id>#</item>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
# layouts of libraries built against the support library name androidx's classes
find "$aars" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g' \
  -e 's#android\.support\.v7\.widget\.RecyclerView#androidx.recyclerview.widget.RecyclerView#g' \
  -e 's#android\.support\.v7\.widget\.AppCompat#androidx.appcompat.widget.AppCompat#g'
res=(-S "$base/src/main/res")
pkgs=$extra
for d in "$aars"/*/; do
  [ -d "${d}res" ] || continue
  res+=(-S "${d}res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  pkgs="${pkgs:+$pkgs:}$p"
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res[@]}" "${assets[@]}" \
  -J "$gen" --output-text-symbols "$build" \
  --extra-packages "$pkgs" \
  -F "$apk"
