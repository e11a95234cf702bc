-- Part B's station database (src/main/assets/exyuradionb.db): the five ims_* tables that actdownload's
-- SyncDatabase replaces from the downloaded ExYuRadio.db (INSERT ... SELECT *, so the downloaded tables
-- have these columns in this order). Shipped empty: the first download fills it.
-- Build: tools/make-exyuradionb-db.sh.
CREATE TABLE ims_countries (id INTEGER PRIMARY KEY, name TEXT, ordinance INTEGER);
CREATE TABLE ims_cities (id INTEGER PRIMARY KEY, country_id INTEGER, name TEXT);
CREATE TABLE ims_genres (id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE ims_stations (id INTEGER PRIMARY KEY, city_id INTEGER, country_id INTEGER, name TEXT, path TEXT,
  stream TEXT, recommended TEXT, picture TEXT, ordinance INTEGER);
CREATE TABLE ims_connections (id_genre INTEGER, id_station INTEGER);
