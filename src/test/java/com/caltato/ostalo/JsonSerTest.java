/*
 * Parses the sample stations JSON with Gson into JsonSer and spot-checks table sizes and fields,
 * showing the field names match the file's keys. The path is relative, so the test must run with
 * the module folder as working directory.
 */
package com.caltato.ostalo;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import java.io.FileReader;
import java.io.Reader;
import org.junit.Test;

public class JsonSerTest {
    @Test
    public void readsTheSampleStationsFile() throws Exception {
        JsonSer data;
        try (Reader in = new FileReader("stubs/standin/files/files.example/radio/android_stations_v1/android_stations_v1.json")) {
            data = new Gson().fromJson(in, JsonSer.class);
        }
        assertEquals(5, data.getTabelaConnect().size());
        assertEquals(3, data.getTabelaGenres().size());
        // Indices are zero-based: this is the second state, and below the third city.
        assertEquals("Hrvatska", data.getTabelaStates().get(1).getName());
        assertEquals(2, data.getTabelaCities().get(2).getCountry_id());
        TabelaStations first = data.getTabelaStations().get(0);
        assertEquals("http://stream.station-data.example/stanica1.mp3", first.getStream());
        assertEquals("stanica1.png", first.getPicture());
        assertEquals(90, data.getTabelaConfig().getInterstitial_ads_time());
        assertEquals(100L, data.getTabelaConfig().getVersion_android());
    }
}
