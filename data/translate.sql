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
