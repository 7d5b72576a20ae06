// Stand-in for com.google.gson.Gson; hands on to the real one: e is toJson, b is fromJson with its
// arguments swapped.
package m5;

import com.google.gson.Gson;

public final class m_2 {
    private final Gson gson = new Gson();

    public String e(Object value) {
        return gson.toJson(value);
    }

    public Object b(Class type, String json) {
        return gson.fromJson(json, type);
    }
}
