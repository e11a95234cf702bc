#!/usr/bin/env bash
# Builds src/main/assets/exyuradionb.db (part B's station database) from data/exyuradionb.sql.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -f src/main/assets/exyuradionb.db
python3 -c 'import sqlite3,sys; c=sqlite3.connect(sys.argv[1]); c.executescript(open(sys.argv[2]).read()); c.commit()' \
  src/main/assets/exyuradionb.db data/exyuradionb.sql
