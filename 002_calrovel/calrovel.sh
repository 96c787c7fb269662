#!/bin/sh
# ナナエディタ（CalroVel）を起動する。作業フォルダはこのフォルダで、lib/ に絵と dama.jar を置く。
# 先に一番上のフォルダで mvn -B install しておくこと。例のホスト名は stubs/hosts でこの機械に向ける。
cd "$(dirname "$0")"
# dama.jar は初回だけビルドから置く（言霊コンパイラの更新が lib/dama.jar を置き換える）
[ -f lib/dama.jar ] || cp ../001_lang/target/dama.jar lib/dama.jar
exec java -Djdk.net.hosts.file=../stubs/hosts -cp "target/classes:target/lib/*:lib/dama.jar" calrovel.editor.CalroVel "$@"
