/*
 * Serialises any object with a new Gson instance on each call, using Gson's default settings.
 */
package json;

import com.google.gson.Gson;

public class JsonEncoder {

    public String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
