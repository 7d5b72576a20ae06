package components;

import java.util.ArrayList;
import java.util.List;

/** The components a service has attached, in order. */
public final class ServiceComponents {
    public final List<Object> components = new ArrayList<>();
}
