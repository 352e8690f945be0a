// Replacement for the Interfascia library: only what KreuzstrichPallette calls.
package interfascia;

public class GUIEvent {

    private final Object source;

    GUIEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
