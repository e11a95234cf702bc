-- The sample station database the stand-in server serves to part B's download screen (actdownload):
-- files/www.station-data.example/ExYuR4di0_d8_4ndr01d_m3u8/ExYuRadio.db, zipped on request. Its tables
-- are data/exyuradionb.sql's; these are the rows. Build: tools/make-exyuradionb-db.sh.
INSERT INTO ims_countries VALUES (1, 'Srbija', 1), (2, 'Hrvatska', 2), (3, 'Bosna i Hercegovina', 3);
INSERT INTO ims_cities VALUES (1, 1, 'Beograd'), (2, 1, 'Novi Sad'), (3, 2, 'Zagreb'), (4, 3, 'Sarajevo');
INSERT INTO ims_genres VALUES (1, 'Pop'), (2, 'Rock'), (3, 'Narodna');
INSERT INTO ims_stations VALUES
  (1, 1, 1, 'Radio Beograd 1', 'stanica1', 'http://stream.station-data.example/stanica1.mp3', 'yes', 'stanica1.png', 1),
  (2, 1, 1, 'Rock Radio', 'stanica2', 'http://stream.station-data.example/stanica2.mp3', 'no', 'stanica2.png', 2),
  (3, 2, 1, 'Radio Novi Sad', 'stanica3', 'http://stream.station-data.example/stanica3.mp3', 'no', 'stanica3.png', 3),
  (4, 3, 2, 'Radio Zagreb', 'stanica4', 'http://stream.station-data.example/stanica4.mp3', 'yes', 'stanica4.png', 4),
  (5, 4, 3, 'Radio Sarajevo', 'stanica5', 'http://stream.station-data.example/stanica5.mp3', 'no', 'stanica5.png', 5);
INSERT INTO ims_connections VALUES (1, 1), (1, 4), (2, 2), (3, 5), (1, 3);
-- small pages keep the served file small
PRAGMA page_size = 512;
VACUUM;
