// Stand-in for AndroidX DataStore's Preferences.Key (a key named by a String).
package n1;

public final class d_2 {
    public final String a;

    public d_2(String name) {
        a = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && ((d_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
