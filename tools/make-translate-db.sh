#!/usr/bin/env bash
# Builds src/main/assets/translate.db from data/translate.sql (run it after editing the SQL).
set -euo pipefail
cd "$(dirname "$0")/.."
rm -f src/main/assets/translate.db
python3 -c 'import sqlite3,sys; c=sqlite3.connect(sys.argv[1]); c.executescript(open(sys.argv[2]).read()); c.commit()' \
  src/main/assets/translate.db data/translate.sql
