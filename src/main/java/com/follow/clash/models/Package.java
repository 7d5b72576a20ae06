package com.follow.clash.models;

/** An installed app as the Dart side receives it (Gson-serialised). */
public class Package {
    public final String packageName;
    public final String label;
    public final boolean system;

    public Package(String packageName, String label, boolean system) {
        this.packageName = packageName;
        this.label = label;
        this.system = system;
    }

    public String getPackageName() {
        return packageName;
    }
}
