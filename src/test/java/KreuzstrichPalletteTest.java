/*
 * Runs a KreuzstrichPallette sketch in a real Processing window and checks what it draws and which
 * pen settings it stores. Each test starts the sketch with its sketch path in a JUnit temporary
 * directory. It then posts key and mouse events through postEvent and reads pixels back with get,
 * or reads the sketch's value and col fields. The key, mouse and paint helpers wait for frames
 * after posting, so the sketch has handled the event and drawn before any assertion runs.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import processing.core.PApplet;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

// Starts the sketch as its main does and sends it Processing's own key and mouse events.
class KreuzstrichPalletteTest {

    @TempDir
    Path dir;
    /**
     * JUnit builds a new test instance for each test method by default, so every test gets its own
     * sketch.
     */
    KreuzstrichPallette s = new KreuzstrichPallette();

    @BeforeEach
    void start() throws Exception {
        // The sketch path points at the temporary directory, so the frame saved by the s key lands
        // where the save test looks for it.
        PApplet.runSketch(new String[] {"--present", "--window-color=#666666", "--hide-stop",
                "--sketch-path=" + dir, "KreuzstrichPallette" }, s);
        frames(3);
    }

    @AfterEach
    void stop() {
        // The loop is stopped and the window hidden, but the surface is not disposed.
        s.noLoop();
        s.getSurface().setVisible(false);
    }

    void frames(int n) throws Exception {
        int end = s.frameCount + n;
        // Gives up after 500 sleeps of 20 ms, about 10 seconds, without failing, so a stalled
        // sketch shows up only as a failed assertion later.
        for (int i = 0; i < 500 && s.frameCount < end; i++) {
            Thread.sleep(20);
        }
    }

    void key(char k) throws Exception {
        s.postEvent(new KeyEvent(null, 0, KeyEvent.PRESS, 0, k, 0));
        frames(2);
    }

    void mouse(int action, int x, int y) throws Exception {
        s.postEvent(new MouseEvent(null, 0, action, 0, x, y, PApplet.LEFT, 1));
        frames(3);
    }

    void paint(int x, int y) throws Exception {
        mouse(MouseEvent.PRESS, x, y);
        mouse(MouseEvent.RELEASE, x, y);
    }

    static int red(int c) {
        // For example, 0xFF646464 gives 0x64, which is 100.
        return c >> 16 & 255;
    }

    // pixels of this grey (within 30) in the box
    int grey(int x0, int y0, int x1, int y1, int level) {
        int n = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                int c = s.get(x, y);
                // A pixel counts when its red equals its blue and its red is within 30 of level;
                // green is not checked. For level 200, red values 171 to 229 count.
                n += red(c) == (c & 255) && Math.abs(red(c) - level) < 30 ? 1 : 0;
            }
        }
        return n;
    }

    int legend() {
        return grey(20, s.height - 140, 250, s.height - 30, 200);
    }

    @Test
    void startShowsLegendHintStripAndButtons() throws Exception {
        s.noLoop(); // each frame paints the strip over the buttons before they are drawn again
        Thread.sleep(200);
        int w = s.width, h = s.height;
        assertEquals(0xFF000000, s.get(w / 2, 10));
        assertTrue(legend() > 200);
        assertTrue(grey(w / 2 - 150, h / 2 - 25, w / 2 + 150, h / 2 + 5, 200) > 200, "hint");
        // The bottom-right pixel lies in the blue strip behind the buttons.
        assertEquals(0xFF001EC8, s.get(w - 95, h - 10));
        for (int y = 35; y <= 210; y += 35) {
            assertEquals(0xFF001EC8, s.get(w - 90, y + 15));
            // The inner box is 56 by 26, which is 1456 pixels, so a count between 1000 and 1400
            // means the light fill is there and label pixels cover part of it.
            int box = grey(w - 78, y + 2, w - 22, y + 28, 230);
            assertTrue(box > 1000 && box < 1400, "button with label at " + y);
        }
    }

    @Test
    void pressedMousePaintsCrossesThatStayAndMovingPaintsNothing() throws Exception {
        mouse(MouseEvent.MOVE, 300, 200);
        // This point is 3 pixels below the pointer, and it stays black because moving without a
        // press paints nothing.
        assertEquals(0xFF000000, s.get(300, 203));
        paint(300, 300);
        mouse(MouseEvent.MOVE, 400, 300);
        assertTrue(red(s.get(300, 303)) > 50);
        assertEquals(0xFF000000, s.get(300, 310));
    }

    @Test
    void digitKeysSetPenSize() throws Exception {
        for (int i = 1; i <= 9; i++) {
            key((char) ('0' + i));
            assertEquals(10 * i, s.value);
        }
        key('0');
        assertEquals(1, s.value);
    }

    @Test
    void colourKeysSetPenColourAndBGivesBlack() throws Exception {
        int[] colours = {0x64C81E1E, 0x641EC81E, 0xC8FFC800, 0x64FFFFFF, 0x64000000 };
        for (int i = 0; i < 5; i++) {
            key("rgywb".charAt(i));
            assertEquals(colours[i], s.col);
        }
    }

    @Test
    void buttonClicksSetPenColourAndClicksBesideSetNothing() throws Exception {
        int[] colours = {0x64C81E1E, 0x641EC81E, 0x641E1EC8, 0x64FFC800, 0x64FFFFFF, 0x64000000 };
        // This point is left of the buttons' light boxes, so col keeps its starting value.
        mouse(MouseEvent.CLICK, s.width - 90, 50);
        assertEquals(0xFF646464, s.col);
        for (int i = 0; i < 6; i++) {
            mouse(MouseEvent.CLICK, s.width - 50, 50 + 35 * i);
            assertEquals(colours[i], s.col);
        }
    }

    @Test
    void hTogglesBackgroundOverEverything() throws Exception {
        paint(300, 300);
        key('h');
        assertEquals(0xFFFFFFFF, s.get(300, 303));
        // A count of zero means the legend is no longer drawn.
        assertEquals(0, legend());
        key('h');
        assertEquals(0xFF000000, s.get(300, 303));
    }

    @Test
    void lClearsPaintingAndLegendAndKeepsBackground() throws Exception {
        key('l');
        assertEquals(0, legend());
        key('h');
        paint(300, 300);
        key('l');
        // The white background chosen with h survives the clear.
        assertEquals(0xFFFFFFFF, s.get(300, 303));
    }

    @Test
    void qErasesWithThickBlackCrossesUntilAnotherKey() throws Exception {
        key('h');
        key('r');
        paint(300, 300);
        key('q');
        paint(300, 300);
        // Both the centre and a point 2 pixels to the side are dark, so the eraser's cross is
        // wider than the red one.
        assertTrue(red(s.get(300, 303)) < 60);
        assertTrue(red(s.get(302, 303)) < 60);
        key('3');
        paint(400, 300);
        // After a digit key, painting no longer erases, and the white background stays at this
        // point.
        assertEquals(0xFFFFFFFF, s.get(402, 303));
    }

    @Test
    void sSavesFrameWithPaintingAndBlackStrip() throws Exception {
        paint(300, 300);
        key('s');
        File[] saved = dir.resolve("Bilder").toFile().listFiles();
        assertEquals(1, saved.length);
        // Exactly one file is expected in Bilder, with a four-digit number in its name.
        assertTrue(saved[0].getName().matches("Szene-\\d{4}\\.png"));
        var image = ImageIO.read(saved[0]);
        assertTrue(red(image.getRGB(300, 303)) > 50);
        assertEquals(0xFF000000, image.getRGB(s.width - 50, 20));
    }
}
