#!/bin/sh
# ナナエディタ（CalroVel）を起動する。作業フォルダはこのフォルダで、lib/ に絵と dama.jar を置く。
# 先に一番上のフォルダで mvn -B install しておくこと。例のホスト名は stubs/hosts でこの機械に向け、
# 代役の更新サイト（stubs/update-site.sh）の証明書は stubs/update-site.p12 で信頼する。
cd "$(dirname "$0")"
# dama.jar は初回だけビルドから置く（言霊コンパイラの更新が lib/dama.jar を置き換える）
[ -f lib/dama.jar ] || cp ../001_lang/target/dama.jar lib/dama.jar
exec java -Djdk.net.hosts.file=../stubs/hosts \
  -Djavax.net.ssl.trustStore=../stubs/update-site.p12 -Djavax.net.ssl.trustStorePassword=changeit -cp "target/classes:target/lib/*:lib/dama.jar" calrovel.editor.CalroVel "$@"
