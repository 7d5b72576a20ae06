// Stand-in for ML Kit's BarcodeScannerOptions.
package b6;

public final class b_2 {
}
