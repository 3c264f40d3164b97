/*
 * Checks the three outcomes of JSONManager.getJSONfromURL against documents served by Estacion. A
 * valid JSON body is parsed. An HTML body fails to parse, and a missing document gets a 404; both
 * failures give null.
 */
package py.com.grupocoati.climaenencarnacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONManagerTest {

    @Test
    public void devuelveElDocumentoONullSiNoEsJSONONoEsta() throws Exception {
        Estacion.servir("avisosespeciales", "{\"realTimeDataAlert\": []}", "datosactuales", "<html>error</html>");
        assertEquals(0, JSONManager.getJSONfromURL("http://clima.example/avisosespeciales.php").getJSONArray("realTimeDataAlert").length());
        assertNull(JSONManager.getJSONfromURL("http://clima.example/datosactuales.php"));
        assertNull(JSONManager.getJSONfromURL("http://clima.example/pronosticoweb.php"));
    }
}
