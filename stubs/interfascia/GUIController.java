// Replacement for the Interfascia library: only what KreuzstrichPallette calls.
package interfascia;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;
import processing.event.MouseEvent;

public class GUIController {

    private final PApplet sketch;
    private final List<IFButton> buttons = new ArrayList<>();

    public GUIController(PApplet sketch) {
        this.sketch = sketch;
        sketch.registerMethod("draw", this);
        sketch.registerMethod("mouseEvent", this);
    }

    public void add(IFButton button) {
        buttons.add(button);
    }

    /** Called by Processing after the sketch's draw(); the sketch's style is left as it was. */
    public void draw() {
        sketch.pushStyle();
        for (IFButton button : buttons) {
            button.draw(sketch);
        }
        sketch.popStyle();
    }

    public void mouseEvent(MouseEvent event) {
        if (event.getAction() == MouseEvent.CLICK) {
            for (IFButton button : buttons) {
                if (button.contains(event.getX(), event.getY())) {
                    button.fire();
                }
            }
        }
    }
}
