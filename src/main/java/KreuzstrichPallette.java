/*
 * Paints cross-shaped marks at the mouse position on a full-screen canvas that draw never clears,
 * so the crosses build up over time. Keyboard keys and six interfascia buttons write shared
 * fields: value sets the cross arm length, col sets the stroke colour and bg sets the background
 * shade. setup paints the background and legend once, then registers the sketch as the listener
 * for every button. keyPressed and actionPerformed change the fields that the next draw call
 * reads, and keyPressed also clears or saves the canvas directly.
 */
import interfascia.GUIController;
import interfascia.GUIEvent;
import interfascia.IFButton;
import interfascia.IFLabel;

import processing.core.PApplet;

public class KreuzstrichPallette extends PApplet {

    GUIController gui;

    IFButton b0, b1, b2, b3, b4, b5;
    IFLabel l;


    /**
     * value is the half-length of each cross arm in pixels; digit keys set it to ten times the
     * digit, and '0' sets it to 1.
     */
    int value = 5;
    int num = 0;
    /**
     * color(0) is packed opaque black, not 255, so the first 'h' press switches to white; after
     * 'h' or 'l', bg holds only 0 or 255.
     */
    int bg = color(0);
    int c = color(0);
    int col = color(100);

    boolean visible = true; //To show buttons


    public void setup() {

        background(bg);
        noFill();
        cursor(CROSS);

        //Textes Intro
        fill(200);
        stroke(1);
        textSize(20);
        text("Hintergrund: 'h'", 20, height - 120);
        text("Stiftgrösse: 0 ,1 ,2,3,4...9", 20, height - 100);
        text("Radierkreuz: 'q'", 20, height - 80);
        text("Szene löschen: 'l'", 20, height - 60);
        text("Bild speichern: 's'", 20, height - 40);

        textSize(25);

        text("Lösche die Legende mit der 'L'-Taste auf dem Keyboard.", width / 2 - 150, height / 2);


        //Buttons

        gui = new GUIController(this);

        // With buttons 60 wide at width - 80, each sits 20 pixels inside the 100-pixel panel; y
        // steps by 35 for 30-high buttons, giving tops at 35, 70, …, 210.
        int x = width - 80;
        int y = 35;
        int abstand = 35;


        b0 = new IFButton("Rot", x, y, 60, 30);
        y += abstand;
        b1 = new IFButton("Green", x, y, 60, 30);
        y += abstand;
        b2 = new IFButton("Blau", x, y, 60, 30);
        y += abstand;
        b3 = new IFButton("Gelb", x, y, 60, 30);
        y += abstand;
        b4 = new IFButton("Weiss", x, y, 60, 30);
        y += abstand;
        b5 = new IFButton("Schwarz", x, y, 60, 30);


        // Makes interfascia call actionPerformed on this sketch when a button is clicked.
        b0.addActionListener(this);
        b1.addActionListener(this);
        b2.addActionListener(this);
        b3.addActionListener(this);
        b4.addActionListener(this);
        b5.addActionListener(this);


        if (visible) {

            gui.add(b0);
            gui.add(b1);
            gui.add(b2);
            gui.add(b3);
            gui.add(b4);
            gui.add(b5);

        }

    }

    public void draw() {


        //Buttons Background
        fill(0, 30, 200);
        // Repainted every frame, so crosses drawn over the strip are covered.
        rect(width - 100, 0, 100, height);

        //Paint Brush
        if (mousePressed) {
            stroke(col);  //While the mouse is pressed, draw with the chosen color.
        } else {
            noStroke();
        }

        //Crosses to paint
        line(mouseX - value + 10, mouseY, mouseX + value, mouseY); //Horizontal line/cross
        line(mouseX, mouseY - value, mouseX, mouseY + value); //Vertical line/cross


    }


    public void keyPressed() {

        if (key == 's' || key == 'S') {

            //Save Pictures

            fill(0);
            // Blackens the panel strip in the saved image; draw repaints it blue on the next
            // frame.
            rect(width - 100, 0, 100, height);

            // #### becomes the frame number, so each save writes a separate file under Bilder.
            saveFrame("Bilder/Szene-####.png");
        }


        //Clear the scene (and the legend texts)
        if (key == 'l') {

            // Repaints the whole canvas in the current background shade, erasing crosses and
            // legend without switching the shade.
            if (bg == 255) {
                bg = 255;
                background(bg);
            } else {

                bg = 0;
                background(bg);
            }
        }


        //Toggle background between black and white
        if (key == 'h') {

            if (bg == 255) {
                bg = 0;
                background(bg);
            } else {
                bg = 255;
                background(bg);
            }


        }


        //Erase Painting
        if (key == 'q') {
            // Any key other than 'q' resets the weight to 1 but keeps the erase colour until
            // another colour is chosen.
            strokeWeight(5);
            col = color(0, 200);
        } else {
            strokeWeight(1);
        }

        //Pen Size

        if (key == '1') {
            value = 10;
        }

        if (key == '2') {
            value = 20;
        }

        if (key == '3') {
            value = 30;
        }

        if (key == '4') {
            value = 40;
        }

        if (key == '5') {
            value = 50;
        }

        if (key == '6') {
            value = 60;
        }

        if (key == '7') {
            value = 70;
        }

        if (key == '8') {
            value = 80;
        }

        if (key == '9') {
            value = 90;
        }

        if (key == '0') {
            value = 1;
        }


        //Color Chooser

        if (key == 'r') {
            col = color(200, 30, 30, 100);
        }

        if (key == 'g') {
            col = color(30, 200, 30, 100);
        }

        if (key == 'b') {
            col = color(30, 30, 200, 100);
        }

        if (key == 'y') {
            col = color(255, 200, 0, 200);
        }
        if (key == 'w') {
            col = color(255, 255, 255, 100);
        }

        if (key == 'b') {
            col = color(0, 0, 0, 100);
        }


    }


    public void actionPerformed(GUIEvent e) {


        // Matches the event source by reference; events from anything else leave col unchanged.
        if (e.getSource() == b0) {
            col = color(200, 30, 30, 100);
        } else if (e.getSource() == b1) {
            col = color(30, 200, 30, 100);
        } else if (e.getSource() == b2) {
            col = color(30, 30, 200, 100);
        } else if (e.getSource() == b3) {
            col = color(255, 200, 0, 100);
        } else if (e.getSource() == b4) {
            col = color(255, 255, 255, 100);
        } else if (e.getSource() == b5) {
            col = color(0, 0, 0, 100);
        }

    }


    public void settings() {
        // Processing requires fullScreen in settings, which runs before setup, so width and height
        // already hold the screen size when the legend and buttons are placed.
        fullScreen();
    }

    static public void main(String[] passedArgs) {
        // The sketch class name must be the last built-in argument; caller arguments are appended
        // after it.
        String[] appletArgs = new String[] {"--present", "--window-color=#666666", "--hide-stop", "KreuzstrichPallette" };
        if (passedArgs != null) {
            PApplet.main(concat(appletArgs, passedArgs));
        } else {
            PApplet.main(appletArgs);
        }
    }
}
