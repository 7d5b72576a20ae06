// Stand-in for the camera plugin's texture registry.
package q6;

public final class m_2 {
}
