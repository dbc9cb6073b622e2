/*
 * Holds one shared, mutable array of twelve attribute resource ids, where each id's position in
 * the array is its index.
 */
package app.attrs;

/**
 * Attribute resource IDs of a styleable.
 */
public final class AttributeIds {
    public static final int[] attributeIds = new int[]{
        16842948,
        16842987,
        16842993,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969234,
        2130969536,
        2130969600,
        2130969621,
    };
}
