/*
 * Two crop outlines, CIRCLE and SQUARE, with an empty implicit-private constructor.
 */
package common;

public enum CropShape {
    CIRCLE, SQUARE;

    CropShape() {
    }
}
