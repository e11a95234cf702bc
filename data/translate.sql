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

-- GlavniActivity
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ukucajte_naziv_stanice', 'Ukucajte naziv stanice', 'Type a station name');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('stanice', 'Stanice', 'Stations');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('zanrovi', 'Žanrovi', 'Genres');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('istorija', 'Istorija', 'History');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('favoriti', 'Omiljene', 'Favourites');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('slusate', 'Slušate', 'Listening');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('obavestenje', 'Obaveštenje', 'Notice');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('notifikacije_su_blokirane', 'Obaveštenja su blokirana. Uključite ih da biste upravljali radiom iz obaveštenja.', 'Notifications are blocked. Turn them on to control the radio from the notification.');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('odustani', 'Odustani', 'Cancel');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('podesi_notifikacije', 'Podesi obaveštenja', 'Notification settings');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('info', 'Info', 'Info');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('postovani_korisnici_nova_verzija', 'Poštovani korisnici, dostupna je nova verzija aplikacije.', 'Dear listeners, a new version of the app is available.');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('azuriraj_sada', 'Ažuriraj sada', 'Update now');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('podsetime_kasnije', 'Podseti me kasnije', 'Remind me later');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('izlaz', 'Izlaz', 'Exit');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('zelite_da_radio_stanica_ostane_da_radi', 'Želite li da radio stanica nastavi da svira?', 'Do you want the radio station to keep playing?');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('da', 'Da', 'Yes');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ne', 'Ne', 'No');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ucitavanje_stanice', 'Učitavam...', 'Loading...');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('meni_podesavanja', 'Podešavanja', 'Settings');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('meni_ekvilajzer', 'Ekvilajzer', 'Equalizer');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('meni_premium', 'Premium verzija', 'Premium version');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('preporuka_aplikacije', 'Slušam EX-YU radio stanice uz ovu aplikaciju:', 'I listen to EX-YU radio stations with this app:');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('podeli_aplikaciju', 'Podeli aplikaciju', 'Share the app');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('istorija_je_prazna', 'Još niste slušali nijednu stanicu.', 'You have not listened to any station yet.');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('nema_omiljenih_stanica', 'Nemate omiljenih stanica.', 'You have no favourite stations.');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('izaberite_stanicu', 'Izaberite stanicu', 'Choose a station');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('pusti', 'Pusti', 'Play');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('zaustavi', 'Zaustavi', 'Stop');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('dodaj_u_omiljene', 'Dodaj u omiljene', 'Add to favourites');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ukloni_iz_omiljenih', 'Ukloni iz omiljenih', 'Remove from favourites');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ocenite_aplikaciju', 'Ocenite aplikaciju', 'Rate the app');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ako_vam_se_dopada_aplikacija', 'Ako vam se dopada aplikacija, ocenite je u prodavnici.', 'If you like the app, please rate it in the store.');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('oceni', 'Oceni', 'Rate');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('kasnije', 'Kasnije', 'Later');

-- part B

UPDATE translatet SET makedosnkib = engleskib, crnogorskib = engleskib, bosanskib = engleskib,
  hrvatskib = engleskib, slovenackib = engleskib, rumunskib = engleskib, francuskib = engleskib,
  nemackib = engleskib, norveskib = engleskib, turskib = engleskib;
