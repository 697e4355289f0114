/*
 * Holds a mutable shape code, starting at 1.
 */
package brush

class BrushShape {
    var shape = 1
}
