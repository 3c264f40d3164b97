/*
 * Declares only a private JSONObject field, with no constructor or accessors.
 */
package py.com.grupocoati.climaenencarnacion;

import org.json.JSONObject;

public class JSONData {

    private JSONObject jObject;
}
