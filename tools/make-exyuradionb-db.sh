#!/usr/bin/env bash
# Builds src/main/assets/exyuradionb.db (part B's station database) from data/exyuradionb.sql, and the
# sample ExYuRadio.db the stand-in server serves (the same tables with stubs/standin/station-db.sql's rows).
set -euo pipefail
cd "$(dirname "$0")/.."
make_db() {
  rm -f "$1"
  python3 -c 'import sqlite3,sys; c=sqlite3.connect(sys.argv[1]); [c.executescript(open(f).read()) for f in sys.argv[2:]]; c.commit()' "$@"
}
make_db src/main/assets/exyuradionb.db data/exyuradionb.sql
make_db stubs/standin/files/www.station-data.example/ExYuR4di0_d8_4ndr01d_m3u8/ExYuRadio.db data/exyuradionb.sql stubs/standin/station-db.sql
