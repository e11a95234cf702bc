-- The translations both parts read: table translatet, key column strt, one column per language
-- (the column names modglobal reads). Part K picks the column by its language code.
-- Serbian and English are written out; the other languages repeat the English (last statement).
-- Build: tools/make-translate-db.sh (writes src/main/assets/translate.db).
CREATE TABLE translatet (strt TEXT PRIMARY KEY, srpskib TEXT, engleskib TEXT, makedosnkib TEXT,
  crnogorskib TEXT, bosanskib TEXT, hrvatskib TEXT, slovenackib TEXT, rumunskib TEXT,
  francuskib TEXT, nemackib TEXT, norveskib TEXT, turskib TEXT);

-- part K
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('aplikacija_se_inicijalizuje', 'Aplikacija se inicijalizuje...', 'The app is initializing...');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('preuzimam_bazu', 'Preuzimam bazu stanica...', 'Downloading the stations...');
-- ServisPlayer
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('naziv_pesme_nije_dostupan', 'Naziv pesme nije dostupan', 'Song title not available');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ucitavam', 'Učitavam...', 'Loading...');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('radio_je_pauziran', 'Radio je pauziran', 'The radio is paused');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('radio_stanica_trenutno_nije_dostupna', 'Radio stanica trenutno nije dostupna', 'The radio station is not available at the moment');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('zabrana_notifikacije_kanal', 'Obaveštenje plejera: stanica i pesma; ovde se može isključiti', 'The player notification: station and song; it can be turned off here');

-- part B

UPDATE translatet SET makedosnkib = engleskib, crnogorskib = engleskib, bosanskib = engleskib,
  hrvatskib = engleskib, slovenackib = engleskib, rumunskib = engleskib, francuskib = engleskib,
  nemackib = engleskib, norveskib = engleskib, turskib = engleskib;
