-- The translations both parts read: table translatet, key column strt, one column per language
-- (the column names modglobal reads). Part K picks the column by its language code.
-- Serbian and English are written out; the other languages repeat the English (last statement).
-- Build: tools/make-translate-db.sh (writes src/main/assets/translate.db).
CREATE TABLE translatet (strt TEXT PRIMARY KEY, srpskib TEXT, engleskib TEXT, makedosnkib TEXT,
  crnogorskib TEXT, bosanskib TEXT, hrvatskib TEXT, slovenackib TEXT, rumunskib TEXT,
  francuskib TEXT, nemackib TEXT, norveskib TEXT, turskib TEXT);

-- part K
-- MainActivity
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('aplikacija_se_inicijalizuje', 'Aplikacija se inicijalizuje...', 'The app is initializing...');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('preuzimam_bazu', 'Preuzimam bazu stanica...', 'Downloading the stations...');
-- ServisPlayer
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('naziv_pesme_nije_dostupan', 'Naziv pesme nije dostupan', 'Song title not available');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ucitavam', 'Učitavam...', 'Loading...');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('radio_je_pauziran', 'Radio je pauziran', 'The radio is paused');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('radio_stanica_trenutno_nije_dostupna', 'Radio stanica trenutno nije dostupna', 'The radio station is not available at the moment');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('zabrana_notifikacije_kanal', 'Obaveštenje plejera: stanica i pesma; ovde se može isključiti', 'The player notification: station and song; it can be turned off here');

-- PaymentActivity
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ime_pretplate_godisnja', 'Godišnja pretplata', 'Yearly subscription');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ime_pretplate_mesecna', 'Mesečna pretplata', 'Monthly subscription');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('opis_pretplate_godisnja', 'Slušajte radio bez reklama. Pretplata se obnavlja automatski i možete je otkazati u prodavnici.', 'Listen to the radio without ads. The subscription renews automatically and can be cancelled in the store.');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('kupovina_nije_dostupna', 'Kupovina trenutno nije dostupna.', 'Purchases are not available right now.');

-- SubscriptionActivity
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('dugme_premium_verzija', 'Premium verzija', 'Premium version');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ispod_premium_dugme', 'Bez reklama, uz mesečnu ili godišnju pretplatu.', 'No ads, with a monthly or yearly subscription.');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('dugme_besplatna_verzija', 'Besplatna verzija', 'Free version');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ispod_besplatnog_dugme', 'Sve stanice besplatno, uz reklame.', 'All stations for free, with ads.');

-- SettingsActivity
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('podesavanja', 'Podešavanja', 'Settings');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('izaberi_jezik', 'Izaberi jezik', 'Choose the language');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('vesti', 'Vesti', 'News');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('prikazivanje_najnovijih_vesti_pri_startovanju_aplikacije', 'Prikazivanje najnovijih vesti pri startovanju aplikacije', 'Show the latest news when the app starts');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('prikazi_logotipe_radio_stanica', 'Prikaži logotipe radio stanica', 'Show the radio stations'' logos');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('prikazivanje_logotipa_u_listi_stanica', 'Prikazivanje logotipa u listi stanica', 'Show the logos in the station lists');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('sacuvaj', 'Sačuvaj', 'Save');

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

-- EqualizerActivity
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ekvilajzeri', 'Ekvilajzer', 'Equalizer');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ekvilajzeri_greska_tekst', 'Ekvilajzer nije dostupan. Pustite neku stanicu, pa ga otvorite ponovo.', 'The equalizer is not available. Play a station, then open it again.');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('korisnik', 'Korisnički', 'Custom');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ok', 'U redu', 'OK');

-- part B
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('ceseugasitiu', 'će se ugasiti u', 'will turn off at');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('eksternamemorija', 'Eksterna memorija', 'External storage');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('internamemorija', 'Interna memorija', 'Internal storage');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('izaberijezik', 'Izaberi jezik', 'Choose a language');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('neuspesnasinhronizacijabaze', 'Neuspešna sinhronizacija baze', 'The database could not be synchronised');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('podsetniknotifikacija', 'Dugo niste slušali radio. Vaše omiljene stanice vas čekaju!', 'You haven''t listened for a while. Your favourite stations are waiting!');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('preuzimambazu', 'Preuzimam bazu stanica...', 'Downloading the stations...');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('preuzimamlogotipe', 'Preuzimam logotipe stanica...', 'Downloading the station logos...');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('prikazilogotiperadiostanica', 'Prikaži logotipe radio stanica', 'Show the radio station logos');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('prikazivanjelogotipaulististanica', 'Prikazivanje logotipa u listi stanica', 'Logos shown in the station list');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('prikazivanjenajnovijihvestipristartovanjuaplikacije', 'Prikazivanje najnovijih vesti pri startovanju aplikacije', 'Show the latest news when the app starts');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('prikazivesti', 'Prikaži vesti', 'Show news');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('radiostanicatrenutnonijedostupna', 'Radio stanica trenutno nije dostupna', 'The radio station is not available right now');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('sinhronizujembazu', 'Sinhronizujem bazu stanica...', 'Synchronising the stations...');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('sinhronizujemlogotipe', 'Sinhronizujem logotipe stanica...', 'Synchronising the station logos...');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('skladistenjeslikastanica', 'Skladištenje slika stanica', 'Where the station pictures are kept');
INSERT INTO translatet (strt, srpskib, engleskib) VALUES ('slusajtenajboljestanice', 'Slušajte najbolje radio stanice', 'Listen to the best radio stations');

UPDATE translatet SET makedosnkib = engleskib, crnogorskib = engleskib, bosanskib = engleskib,
  hrvatskib = engleskib, slovenackib = engleskib, rumunskib = engleskib, francuskib = engleskib,
  nemackib = engleskib, norveskib = engleskib, turskib = engleskib;
