// Replacement for the Interfascia library: only what KreuzstrichPallette calls.
package interfascia;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;

public class IFButton {

    private final String label;
    private final int x, y, w, h;
    private final List<Object> listeners = new ArrayList<>();

    public IFButton(String label, int x, int y, int w, int h) {
        this.label = label;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    /** The listener's public actionPerformed(GUIEvent) is called on each click. */
    public void addActionListener(Object listener) {
        listeners.add(listener);
    }

    void draw(PApplet sketch) {
        sketch.stroke(0);
        sketch.strokeWeight(1);
        sketch.fill(230);
        sketch.rect(x, y, w, h);
        sketch.fill(0);
        sketch.textSize(12);
        sketch.textAlign(PApplet.CENTER, PApplet.CENTER);
        sketch.text(label, x + w / 2f, y + h / 2f);
    }

    boolean contains(int px, int py) {
        return px >= x && px < x + w && py >= y && py < y + h;
    }

    void fire() {
        for (Object listener : listeners) {
            try {
                listener.getClass().getMethod("actionPerformed", GUIEvent.class).invoke(listener, new GUIEvent(this));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
