#!/bin/sh
# 代役：言霊コンパイラの更新サイト（http://updates.example/compiler/update/）。
# stubs/update-site/ を python3 の http.server でポート 80 から配る。配る jar はこのビルドの dama.jar で、
# latest-version.txt に書いたバージョンの名前（dama-<version>.jar）で置く。
cd "$(dirname "$0")/update-site/compiler/update" || exit 1
version=$(cat latest-version.txt)
cp ../../../../001_lang/target/dama.jar "dama-$version.jar" || exit 1
exec python3 -m http.server 80 --directory ../..
