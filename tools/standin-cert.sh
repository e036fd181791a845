#!/usr/bin/env bash
# Makes what the stand-in server (stubs/server) and the test JVM need, from the stand-in config:
#   <out>/hosts       for -Djdk.net.hosts.file: every host name the app uses -> 127.0.0.1
#   <out>/server.jks  the server's key and self-signed certificate (its names = those host names)
#   <out>/trust.jks   that certificate alone, for -Djavax.net.ssl.trustStore (password changeit)
# The names come from Server.java --names (config.json's lanzou section, the coupon API hosts, localhost).
# Usage: tools/standin-cert.sh [basedir] [outdir]     (defaults: . and target/standin). Skips the work when up to date.
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
out=${2:-$base/target/standin}
bin=${JAVA_HOME:+$JAVA_HOME/bin/}
src=$base/stubs/server/standin/Server.java
data=$base/stubs/server/data
mkdir -p "$out"
if [ "$out/trust.jks" -nt "$data/config.json" ] && [ "$out/trust.jks" -nt "$src" ] && [ -s "$out/hosts" ] && [ -s "$out/server.jks" ]; then
  exit 0
fi
names=$("${bin}java" -Dstandin.data="$data" "$src" --names)
host=$(hostname 2>/dev/null || true)
{
  echo "# -Djdk.net.hosts.file for the tests: only these names resolve (tools/standin-cert.sh)"
  echo "127.0.0.1 $names${host:+ $host}"
} > "$out/hosts"
san=$(for n in $names; do printf 'dns:%s,' "$n"; done)ip:127.0.0.1
rm -f "$out/server.jks" "$out/trust.jks" "$out/standin.cer"
"${bin}keytool" -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in" -ext "SAN=$san" \
  -keystore "$out/server.jks" -storetype JKS -storepass changeit -keypass changeit 2>/dev/null
"${bin}keytool" -exportcert -alias standin -keystore "$out/server.jks" -storepass changeit -rfc -file "$out/standin.cer" >/dev/null 2>&1
"${bin}keytool" -importcert -noprompt -alias standin -file "$out/standin.cer" -keystore "$out/trust.jks" -storetype JKS -storepass changeit >/dev/null 2>&1
echo "stand-in certificate for: $names"
