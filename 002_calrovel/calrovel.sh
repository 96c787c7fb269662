#!/bin/sh
# ナナエディタ（CalroVel）を起動する。作業フォルダはこのフォルダで、lib/ に絵と dama.jar を置く。
# 先に一番上のフォルダで mvn -B install しておくこと。
cd "$(dirname "$0")"
# dama.jar は初回だけビルドから置く（言霊コンパイラの更新が lib/dama.jar を置き換える）
[ -f lib/dama.jar ] || cp ../001_lang/target/dama.jar lib/dama.jar
exec java ${CALROVEL_JAVA_OPTS:-} -cp "target/classes:target/lib/*:lib/dama.jar" calrovel.editor.CalroVel "$@"
