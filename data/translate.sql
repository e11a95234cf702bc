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

UPDATE translatet SET makedosnkib = engleskib, crnogorskib = engleskib, bosanskib = engleskib,
  hrvatskib = engleskib, slovenackib = engleskib, rumunskib = engleskib, francuskib = engleskib,
  nemackib = engleskib, norveskib = engleskib, turskib = engleskib;
