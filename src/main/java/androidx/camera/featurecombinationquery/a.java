/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.camera.featurecombinationquery;

public final class a {
}
