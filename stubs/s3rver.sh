#!/usr/bin/env bash
# Stand-in (stubs/) for Amazon S3: installs s3rver from npm (the @20minutes fork, which decodes the
# chunked uploads of the AWS SDK), starts it on 127.0.0.1 at the port of aws.s3.endPoint with the
# bucket of aws.s3.bucketName, exports the keys that the SDK reads, runs the command it is given,
# then stops the server.
# Usage: bash stubs/s3rver.sh COMMAND [ARGS...]
set -euo pipefail
stubs="$(cd "$(dirname "$0")" && pwd)"
settings="$stubs/../src/main/resources/application.properties"
bucket="$(sed -n 's/^aws\.s3\.bucketName=//p' "$settings")"
port="$(sed -n 's/^aws\.s3\.endPoint=.*:\([0-9]*\)$/\1/p' "$settings")"

[ -d "$stubs/node_modules/@20minutes/s3rver" ] || npm ci --prefix "$stubs" --no-audit --no-fund
data="$(mktemp -d)"
(cd "$stubs" && exec node -e '
  const S3rver = require("@20minutes/s3rver");
  const [port, directory, bucket] = process.argv.slice(1);
  new S3rver({ address: "127.0.0.1", port: Number(port), directory, silent: true,
    configureBuckets: [{ name: bucket }] }).run();
' "$port" "$data" "$bucket") &
server=$!
trap 'kill "$server"; rm -rf "$data"' EXIT
for _ in $(seq 100); do
  (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
  sleep 0.1
done

export AWS_ACCESS_KEY_ID=S3RVER AWS_SECRET_ACCESS_KEY=S3RVER
"$@"
