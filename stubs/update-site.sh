#!/bin/sh
# 代役：言霊コンパイラの更新サイト（https://updates.example/compiler/update/）。
# stubs/update-site/ を python3 の http.server で HTTPS（ポート 443）から配る。証明書は初回にこの機械で作る自己署名のもので、
# JVM はそれだけを入れた stubs/update-site.p12 を信頼する（calrovel.sh と README の Updater のコマンドが渡す）。
# 配る jar はこのビルドの dama.jar で、latest-version.txt に書いたバージョンの名前（dama-<version>.jar）で置く。
cd "$(dirname "$0")" || exit 1
if [ ! -f update-site.p12 ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=updates.example \
    -addext subjectAltName=DNS:updates.example -keyout update-site.key -out update-site.pem 2>/dev/null || exit 1
  keytool -importcert -noprompt -alias updates.example -file update-site.pem \
    -keystore update-site.p12 -storetype PKCS12 -storepass changeit >/dev/null 2>&1 || exit 1
fi
cd update-site/compiler/update || exit 1
version=$(cat latest-version.txt)
cp ../../../../001_lang/target/dama.jar "dama-$version.jar" || exit 1
cd ../.. && exec python3 -c '
import http.server, ssl
server = http.server.ThreadingHTTPServer(("", 443), http.server.SimpleHTTPRequestHandler)
context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
context.load_cert_chain("../update-site.pem", "../update-site.key")
server.socket = context.wrap_socket(server.socket, server_side=True)
server.serve_forever()'
