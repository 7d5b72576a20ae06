package app.collect;

/** Where a collected value comes from. */
public interface Source {
    Object requestValue();

    Object requestAlternateValue();
}
