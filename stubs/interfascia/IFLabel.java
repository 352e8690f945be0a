// Replacement for the Interfascia library: the sketch declares a field of this type and never builds one.
package interfascia;

public class IFLabel {
}
