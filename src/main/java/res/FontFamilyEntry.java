/*
 * Collects parsed fonts in document order; each Font keeps its resource id, weight and slant.
 */
package res;

import java.util.ArrayList;

/** The fonts of a parsed font-family; slant as in FontStyle. */
public final class FontFamilyEntry {
    public final ArrayList<Font> fonts = new ArrayList<>();

    public record Font(int id, int weight, int slant) {}
}
